package oracle.jdeveloper.webservices;

import java.util.HashMap;
import java.util.Map;

/**
 * The JAX-RPC view of a Java web service. Schema primitive names that are no Java type are
 * mapped to the Java type JAX-RPC binds them to.
 */
public class JAXRPCJavaModel extends JAXRPCSvcModel
{
  private String m_className;
  private String m_serviceInterface;
  private java.util.List m_untaggedMethodsPublished;
  private int m_scope;
  private boolean m_stateless = true;
  private long m_timeout;

  public JAXRPCJavaModel(boolean newModel)
  {
    super(newModel);
  }

  private static final Map s_primitives = new HashMap();

  static
  {
    // JAX-RPC 1.1 mapping of the XML Schema unsigned types
    s_primitives.put("unsignedByte", "short");
    s_primitives.put("unsignedShort", "int");
    s_primitives.put("unsignedInt", "long");
    s_primitives.put("unsignedLong", "java.math.BigInteger");
  }

  /** The Java type a schema primitive name stands for; any other name unchanged. */
  public static String resolvePrimitives(String typeName)
  {
    String resolved = (String) s_primitives.get(typeName);
    return resolved != null ? resolved : typeName;
  }

  public int getType()
  {
    return TYPE_JAVA;
  }

  /**
   * The qualified name of the class the service is published from.
   */
  public String getClassName()
  {
    return m_className;
  }

  public void setClassName(String className)
  {
    m_className = className;
  }

  /**
   * The qualified name of the service interface, for the platforms that have one.
   */
  public String getServiceInterface()
  {
    return m_serviceInterface;
  }

  public void setServiceInterface(String serviceInterface)
  {
    m_serviceInterface = serviceInterface;
  }

  /**
   * The methods published (MethodSignature), in the order they were given.
   */
  public java.util.List getUntaggedMethodsPublished()
  {
    return m_untaggedMethodsPublished;
  }

  public void setUntaggedMethodsPublished(java.util.List methods)
  {
    m_untaggedMethodsPublished = methods;
  }

  /**
   * The scope of the service object: 0 application, 1 session, 2 request.
   */
  public int getScope()
  {
    return m_scope;
  }

  public void setScope(int scope)
  {
    m_scope = scope;
  }

  public boolean getStateless()
  {
    return m_stateless;
  }

  public void setStateless(boolean stateless)
  {
    m_stateless = stateless;
  }

  /**
   * The session timeout of a stateful service, in seconds.
   */
  public long getTimeout()
  {
    return m_timeout;
  }

  public void setTimeout(long timeout)
  {
    m_timeout = timeout;
  }
}
