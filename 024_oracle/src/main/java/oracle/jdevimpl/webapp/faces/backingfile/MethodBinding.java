package oracle.jdevimpl.webapp.faces.backingfile;

/**
 * The signature a JSF method-binding attribute expects of its backing-bean method: the return
 * type and the parameters, each parameter as {type, name}.
 */
public class MethodBinding
{
  private final String m_returnType;
  private final String[][] m_parameters;

  public MethodBinding(String returnType, String[][] parameters)
  {
    m_returnType = returnType;
    m_parameters = parameters == null ? new String[0][] : parameters;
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
