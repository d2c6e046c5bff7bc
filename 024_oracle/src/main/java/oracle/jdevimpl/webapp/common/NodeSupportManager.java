package oracle.jdevimpl.webapp.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.ide.model.TextNode;

//CHECKSTYLE:OFF

/**
 * This class defines the logic required to support new TextNode classes in 
 * the WebApp-specific XML tooling.  This class contains methods for registering 
 * NodeSupport classes
 */
public final class NodeSupportManager
{
  /**
   * This method will return a singleton instance of this class.
   *
   * @return returns a singleton instance of this class.
   */
  public static NodeSupportManager getNodeSupportManager()
  {
    // Created eagerly when the class is initialized.
    return m_NodeSupportManager;
  }

  /**
   * This method will register the specified textNodeClass using the
   * XmlSourceNodeSupport class.
   *
   * @param   textNodeClass  The class to register
   */
  public void registerNodeSupport(Class textNodeClass)
  {
    if (textNodeClass == null)
    {
      throw new IllegalArgumentException("Argument textNodeClass cannot be " +
                                         "null");
    }

    // Resolved by name on first use and cached in a static field shared by all instances. An
    // unresolvable name surfaces as NoClassDefFoundError.
    Class xmlSourceNodeClass = xmlSourceNodeClassCache;
    if (xmlSourceNodeClass == null)
    {
      xmlSourceNodeClass = loadClass("oracle.bali.xml.addin.XMLSourceNode");
      xmlSourceNodeClassCache = xmlSourceNodeClass;
    }
    if (!xmlSourceNodeClass.isAssignableFrom(textNodeClass))
    {
      throw new IllegalArgumentException("Argument textNodeClass is not a " +
                                         "XMLSourceNode.");
    }

    // A second registration for the same class throws, even if the first has already been
    // instantiated.
    if (m_ClassToNodeSupport.containsKey(textNodeClass))
    {
      throw new IllegalStateException(
                              "A NodeSupport is already registered for " +
                              textNodeClass);
    }

    HashMap m_ClassToNodeSupport = this.m_ClassToNodeSupport;
    Class xmlSourceNodeSupportClass = xmlSourceNodeSupportClassCache;
    if (xmlSourceNodeSupportClass == null)
    {
      xmlSourceNodeSupportClass = loadClass("oracle.jdevimpl.webapp.common." +
                                            "XmlSourceNodeSupport");
      xmlSourceNodeSupportClassCache = xmlSourceNodeSupportClass;
    }
    // Stores the support Class, not an instance. getNodeSupport creates the instance on first
    // request.
    m_ClassToNodeSupport.put(textNodeClass, xmlSourceNodeSupportClass);
  }

  /**
   * This method will return the node support handler for the specified node.
   *
   * @param textNode is the textNode for which a node support handler will be 
   *        returned.
   *
   * @return is the node support handler for the specified node.
   */
  public NodeSupport getNodeSupport(TextNode textNode)
  {
    // Matches the exact runtime class; subclasses of a registered class are not found.
    return getNodeSupport(textNode.getClass());
  }

  /**
   * This method will return the node support handler for the specified node.
   *
   * @param textNodeClass is the class to return support for.
   *
   * @return is the node support handler for the specified node.
   */
  public NodeSupport getNodeSupport(Class textNodeClass)
  {
    // Values are either a Class awaiting instantiation or a NodeSupport instance.
    Object nodeSupportObject = null;
    nodeSupportObject = m_ClassToNodeSupport.get(textNodeClass);
    if (nodeSupportObject != null)
    {
      if (nodeSupportObject instanceof Class)
      {
        try
        {
          // Needs an accessible no-argument constructor. The instance replaces the Class, so later
          // calls reuse it.
          NodeSupport nodeSupport = (NodeSupport)
                                    ((Class)nodeSupportObject).newInstance();
          m_ClassToNodeSupport.put(textNodeClass, nodeSupport);
          return nodeSupport;
        }
        catch (Exception e)
        {
          // On failure the registration is dropped, so this and later lookups return null and
          // isSupportedNodeClass turns false.
          m_ClassToNodeSupport.remove(textNodeClass);
          e.printStackTrace();
        }
      }
      else
      {
        return (NodeSupport)nodeSupportObject;
      }
    }
    return null;
  }

  /**
   * This method will return if the specified textNode is a supported node class.
   *
   * @return returns if the specified textNode is a supported node class.
   */
  public boolean isSupportedNodeClass(Class textNodeClass)
  {
    return m_ClassToNodeSupport.containsKey(textNodeClass);
  }

  /**
   * This method will return the text node classes that are registered.
   *
   * @return returns the text node classes that are registered.
   */
  public List getSupportNodeClasses()
  {
    // A snapshot; changing it does not affect the registry.
    return new ArrayList(m_ClassToNodeSupport.keySet());
  }

  private NodeSupportManager()
  {
    init();
  }

  void init()
  {
    m_ClassToNodeSupport = new HashMap();
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked exception into an Error, so callers need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static final NodeSupportManager m_NodeSupportManager = new NodeSupportManager();

  private HashMap m_ClassToNodeSupport;

  private static Class xmlSourceNodeClassCache;

  private static Class xmlSourceNodeSupportClassCache;
}

//CHECKSTYLE:ON
