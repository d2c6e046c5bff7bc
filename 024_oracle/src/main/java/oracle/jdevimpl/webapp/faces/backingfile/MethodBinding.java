package oracle.jdevimpl.webapp.faces.backingfile;

/**
 * The signature a JSF method-binding attribute expects of its backing-bean method: the return
 * type and the parameters, each parameter as {type, name}; and the attribute it is the binding of
 * (null when not known).
 */
public class MethodBinding
{
  private final String m_returnType;
  private final String[][] m_parameters;
  private final String m_attributeName;

  public MethodBinding(String returnType, String[][] parameters)
  {
    this(returnType, parameters, null);
  }

  public MethodBinding(String returnType, String[][] parameters, String attributeName)
  {
    m_returnType = returnType;
    m_parameters = parameters == null ? new String[0][] : parameters;
    m_attributeName = attributeName;
  }

  /** The local name of the attribute whose value binds the method ("action"), or null. */
  public String getAttributeName()
  {
    return m_attributeName;
  }

  /** The method's return type, as a Java type name ("void", "java.lang.String"). */
  public String getReturnType()
  {
    return m_returnType;
  }

  /** The method's parameters in order, each {type, name}. */
  public String[][] getParameters()
  {
    return m_parameters;
  }
}
