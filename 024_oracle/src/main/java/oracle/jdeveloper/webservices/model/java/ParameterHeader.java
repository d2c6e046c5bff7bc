package oracle.jdeveloper.webservices.model.java;

import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.SOAPHeader;
import oracle.jdeveloper.webservices.model.SOAPOperationBinding;

/**
 * A SOAP header of an operation binding that carries one of the Java method's parameters: its
 * element is the parameter's WSDL name.
 */
public class ParameterHeader extends SOAPHeader
{
  private static final String HD_PARAMETER = "HD_PARAMETER";

  private JavaParameter m_parameter;

  public ParameterHeader(HashStructure storage)
  {
    super(storage);
  }

  public ParameterHeader(JavaParameter parameter, SOAPOperationBinding opBd)
  {
    super(parameter.getWSDLName());
    m_parameter = parameter;
    m_storage.putString(HD_PARAMETER, parameter.getName());
    setOwner(opBd);
  }

  /**
   * The parameter carried; after reloading it is found by its name among the parameters of the
   * operation bound.
   */
  public JavaParameter getParameter()
  {
    if (m_parameter == null && getOwner() != null
        && getOwner().getOperation() instanceof JavaOperation)
    {
      String name = m_storage.getString(HD_PARAMETER);
      List params = ((JavaOperation) getOwner().getOperation()).getJavaParameters();
      for (int i = 0; i < params.size(); i++)
      {
        JavaParameter next = (JavaParameter) params.get(i);
        if (next.getName().equals(name))
          m_parameter = next;
      }
    }
    return m_parameter;
  }
}
