package oracle.jdeveloper.webservices.model.java.mapping;

/**
 * One service-endpoint-method mapping of a JAX-RPC mapping file: the WSDL operation, the Java
 * method it maps to, and the Java types of its parameters by position.
 */
public class MethodMapping
{
  private String m_operationName;
  private String m_javaName;
  private String[] m_paramTypes;

  public String getOperationName()
  {
    return m_operationName;
  }

  public void setOperationName(String operationName)
  {
    m_operationName = operationName;
  }

  public String getJavaName()
  {
    return m_javaName;
  }

  public void setJavaName(String javaName)
  {
    m_javaName = javaName;
  }

  public String[] getParamTypes()
  {
    return m_paramTypes;
  }

  public void setParamTypes(String[] paramTypes)
  {
    m_paramTypes = paramTypes;
  }
}
