/*
 * Maps the j2eeType key of a JMX ObjectName to a node class, with every mapping built once when
 * the class is initialized. createJ2EENode looks up that class and builds a URL from the
 * connection name, the object's domain and its canonical name. It then asks the IDE NodeFactory
 * for the node at that URL, so the same managed object under the same connection resolves to one
 * shared node. It initializes that node with the name and management access. findJ2EENode builds
 * the same URL but only looks up an existing node and never creates one.
 */
package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.management.ObjectName;

import oracle.ide.model.NodeFactory;
import oracle.jdeveloper.cm.dt.CmUtil;

/**
 * Factory class for creating new instances of ManagedObjectNode-derived classes
 * based on j2ee type.
 *
 * 
 */
public class J2EENodeFactory
{

  /**
   * Keys are j2eeType values such as "Servlet", and values are Class objects. The map is written
   * only in the static initializer and only read afterwards.
   */
  private static Map typeMap = new HashMap();

  /**
   * These fields are set to null before the static block runs, so each null check there finds null
   * and loads the class. The field then holds the loaded class.
   */
  private static Class serverNodeClass = null;
  private static Class jvmNodeClass = null;
  private static Class applicationNodeClass = null;
  private static Class appClientModuleNodeClass = null;
  private static Class ejbModuleNodeClass = null;
  private static Class webModuleNodeClass = null;
  private static Class resourceAdapterModuleNodeClass = null;
  private static Class entityBeanNodeClass = null;
  private static Class statefulSessionBeanNodeClass = null;
  private static Class statelessSessionBeanNodeClass = null;
  private static Class messageDrivenBeanNodeClass = null;
  private static Class resourceAdapterNodeClass = null;
  private static Class servletNodeClass = null;
  private static Class jcaResourceNodeClass = null;
  private static Class jdbcResourceNodeClass = null;

  static
  {

    // Each entry follows the same steps: load the class, cache it in its field, then register it
    // under its j2eeType.
    Class c = serverNodeClass;
    if (c == null)
    {
      // If any listed class cannot be found, classForName throws NoClassDefFoundError. That error
      // makes the factory's class initialization fail, so none of its methods can be used.
      c = classForName("oracle.jdeveloper.cm.dt.browser.j2ee.ServerNode");
      serverNodeClass = c;
    }
    typeMap.put("J2EEServer", c);

    c = jvmNodeClass;
    if (c == null)
    {
      c = classForName("oracle.jdeveloper.cm.dt.browser.j2ee.JVMNode");
      jvmNodeClass = c;
    }
    typeMap.put("JVM", c);

    c = applicationNodeClass;
    if (c == null)
    {
      c = classForName("oracle.jdeveloper.cm.dt.browser.j2ee.ApplicationNode");
      applicationNodeClass = c;
    }
    typeMap.put("J2EEApplication", c);

    c = appClientModuleNodeClass;
    if (c == null)
    {
      c =
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.AppClientModuleNode");
      appClientModuleNodeClass = c;
    }
    typeMap.put("AppClientModule", c);

    c = ejbModuleNodeClass;
    if (c == null)
    {
      c = classForName("oracle.jdeveloper.cm.dt.browser.j2ee.EjbModuleNode");
      ejbModuleNodeClass = c;
    }
    typeMap.put("EJBModule", c);

    c = webModuleNodeClass;
    if (c == null)
    {
      c = classForName("oracle.jdeveloper.cm.dt.browser.j2ee.WebModuleNode");
      webModuleNodeClass = c;
    }
    typeMap.put("WebModule", c);

    c = resourceAdapterModuleNodeClass;
    if (c == null)
    {
      c =
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.ResourceAdapterModuleNode");
      resourceAdapterModuleNodeClass = c;
    }
    typeMap.put("ResourceAdapterModule", c);

    c = entityBeanNodeClass;
    if (c == null)
    {
      c =
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.EntityBeanNode");
      entityBeanNodeClass = c;
    }
    typeMap.put("EntityBean", c);

    c = statefulSessionBeanNodeClass;
    if (c == null)
    {

      c =
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.StatefulSessionBeanNode");
      statefulSessionBeanNodeClass = c;
    }
    typeMap.put("StatefulSessionBean", c);

    c = statelessSessionBeanNodeClass;
    if (c == null)
    {
      c =
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.StatelessSessionBeanNode");
      statelessSessionBeanNodeClass = c;
    }
    typeMap.put("StatelessSessionBean", c);

    c = messageDrivenBeanNodeClass;
    if (c == null)
    {
      c =
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.MessageDrivenBeanNode");
      messageDrivenBeanNodeClass = c;
    }
    typeMap.put("MessageDrivenBean", c);

    c = resourceAdapterNodeClass;
    if (c == null)
    {
      c =
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.ResourceAdapterNode");
      resourceAdapterNodeClass = c;
    }
    typeMap.put("ResourceAdapter", c);

    c = servletNodeClass;
    if (c == null)
    {
      c = classForName("oracle.jdeveloper.cm.dt.browser.j2ee.ServletNode");
      servletNodeClass = c;
    }
    typeMap.put("Servlet", c);

    c = jcaResourceNodeClass;
    if (c == null)
    {
      c =
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.JcaResourceNode");
      jcaResourceNodeClass = c;
    }
    typeMap.put("JCAResource", c);

    c = jdbcResourceNodeClass;
    if (c == null)
    {
      c =
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.JdbcResourceNode");
      jdbcResourceNodeClass = c;
    }
    typeMap.put("JDBCResource", c);

  }

  /**
   * Private because the class exposes only static methods.
   */
  private J2EENodeFactory()
  {
  }

  /**
   * Construct an instance of node subclass corresponding to the given j2ee type
   * @param name the managed object name
   * @param server access used to initialize the node
   * @param connName the connection name
   * @return the node, or null if the j2ee type is unknown
   * @throws Jsr77Exception
   */
  public static ManagedObjectNode createJ2EENode(ObjectName name,
      ManagementAccess server, String connName) throws Jsr77Exception
  {
    ManagedObjectNode node = null;

    // A name with no j2eeType key, or with an unregistered type, leaves c null. The method then
    // returns null rather than throwing.
    String type = name.getKeyProperty("j2eeType");
    Class c = (type != null) ? (Class)typeMap.get(type) : null;
    if (c != null)
    {
      String domain = name.getDomain();
      // getCanonicalName sorts the key properties. So "d:name=x,j2eeType=Servlet" and
      // "d:j2eeType=Servlet,name=x" give the same URL and therefore the same node.
      URL url =
          CmUtil.getNodeURL(connName, null, null, domain, name
              .getCanonicalName());
      try
      {
        // Any exception from the node factory, such as a failure to instantiate c, is rethrown as
        // Jsr77Exception.
        node = (ManagedObjectNode)NodeFactory.findOrCreate(c, url);
      } catch (Exception ex)
      {
        throw new Jsr77Exception(ex);
      }
      if (node != null)
        node.init(name, server);
    }
    return node;
  }

  /**
   * Find the existing j2ee node for the given object name in the node factory.
   * @param name the managed object name
   * @param connName the connection name
   * @return the node, or null if none exists
   * @throws Jsr77Exception
   */
  public static ManagedObjectNode findJ2EENode(ObjectName name, String connName)
      throws Jsr77Exception
  {
    ManagedObjectNode node = null;

    String domain = name.getDomain();
    URL url =
        CmUtil
            .getNodeURL(connName, null, null, domain, name.getCanonicalName());
    try
    {
      // Builds the same URL as createJ2EENode, so a node created there is found here. This call
      // never creates a node.
      node = (ManagedObjectNode)NodeFactory.find(url);
    } catch (Exception ex)
    {
      throw new Jsr77Exception(ex);
    }

    return node;
  }

  static Class classForName(String s)
  {
    Class c;
    try
    {
      c = Class.forName(s);
    } catch (ClassNotFoundException e)
    {
      // Turns the checked exception into an Error so that the static initializer, which cannot
      // throw checked exceptions, can call this method directly.
      throw new NoClassDefFoundError(e.getMessage());
    }

    return c;
  }

}
