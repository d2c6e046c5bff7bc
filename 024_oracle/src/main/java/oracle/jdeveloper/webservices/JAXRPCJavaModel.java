package oracle.jdeveloper.webservices;

import java.awt.Component;
import java.net.URI;

import oracle.ide.Ide;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.webservices.util.MethodSignature;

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

  /** Sets the service's URI. */
  public void setURI(URI uri)
  {
    setURIString(uri.toString());
  }

  /** The Java classes of the target project. */
  public JavaManager getJavaManager()
  {
    return JavaManager.getJavaManager(getTargetProject());
  }

  /** Whether a service can be published from the class: a public class that can be made (not abstract, no interface). */
  public boolean isPublishable(JavaClass jc)
  {
    return java.lang.reflect.Modifier.isPublic(jc.getModifiers()) && !jc.isAbstract();
  }

  /**
   * The kind of EJB the service is published from: 0, a plain Java class (the EJB publish pages
   * are in no file, so this model publishes classes only).
   */
  public int getEJBType()
  {
    return 0;
  }

  /** The bean class of an EJB service: the class the service is published from. */
  public String getEJBClass()
  {
    return m_className;
  }

  /** The class the service is published from, in the target project; null when it is not found. */
  public JavaClass getClassJOT()
  {
    return m_className == null ? null : getJavaManager().getClass(m_className);
  }

  /**
   * The source files of the project's classes the published methods take or return (the beans
   * packaged with the service), the service class left out; none without published methods.
   */
  public URL[] getBeansFound()
  {
    Set beans = new LinkedHashSet();
    JavaManager manager = getJavaManager();
    for (int i = 0; m_untaggedMethodsPublished != null && i < m_untaggedMethodsPublished.size(); i++)
    {
      MethodSignature method = (MethodSignature) m_untaggedMethodsPublished.get(i);
      List types = new ArrayList(Arrays.asList(method.getParamTypes()));
      types.add(method.getReturnType());
      for (int t = 0; t < types.size(); t++)
      {
        String type = (String) types.get(t);
        type = type == null ? null : type.replace("[]", "");
        JavaClass c = type == null || type.equals(m_className) ? null : manager.getClass(type);
        if (c != null && c.getURL() != null && !c.getURL().getPath().endsWith(".class"))
        {
          beans.add(c.getURL());
        }
      }
    }
    return (URL[]) beans.toArray(new URL[beans.size()]);
  }

  /**
   * The J2EE 1.3 generators (deployment descriptor, web.xml, WAR) read the publish model's
   * generation members, which are in no file here.
   */
  static final String NO_GENERATORS = "The J2EE 1.3 web service generators are not available here; publish as a J2EE 1.4 web service instead";

  protected void generate(boolean reentrant, boolean openFiles, Component parent) throws Exception
  {
    throw new WebServiceException(NO_GENERATORS + ": " + m_className);
  }

  /** The Java publish wizard's method pages are in no file: says so and leaves the model as it is. */
  public boolean invokeWizard(boolean showProgressBar, boolean openFiles, Component parent)
  {
    MessageDialog.showMessageDialog(parent, WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), NO_GENERATORS);
    return false;
  }

  /**
   * A new service of the active project publishing className under uri for platform, generated
   * at once.
   */
  public static JAXRPCJavaModel createWebServiceFromClass(URI uri, String className, int platform, boolean openFiles)
    throws Exception
  {
    JAXRPCJavaModel model = new JAXRPCJavaModel(true);
    model.setURIString(uri.toString());
    model.setClassName(className);
    model.setServicePlatform(platform);
    model.setTargetProject(Ide.getActiveProject());
    model.beginEdit();
    model.saveEdit(false, true, openFiles, Ide.getMainWindow());
    return model;
  }
}
