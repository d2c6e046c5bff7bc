package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/**
 * Wraps one navigation-rule element and exposes its navigation-case children as NavigationCaseImpl
 * objects.
 */
public class NavigationRuleImpl extends ToolInfoImpl
  implements NavigationRule {
  /**
   * Create a <code>NavigationRuleImpl</code>
   * instance for the given XML node and model.
   * 
   * @param model  The model to use.
   * @param node The node to use.
   */
  public NavigationRuleImpl(XmlModel model, Node node, XmlKey key) {
    super(model, node, key);
  }

  // Get the <code>from-view-id</code> element
  public String getFromViewId() {
    return getNamedChildValue(_ID);
  }

  // Set the <code>from-view-id</code> element
  public void setFromViewId(String fromViewID) {
    setNamedChildValue(_ID, fromViewID);
  }

  /**
   * Get the list of <code>navigation-case</code> elements.
   * 
   * @return A List of {@link NavigationCase} objects.
   */
  public List getNavigationCases() {
    // The list is built on the first call, and that same instance is returned afterwards. The case
    // class is resolved by name once and kept in a static field shared by all rules.
    if (_cases == null)
        _cases = createNameList(
          _CASE, 
          navigationCaseImplClass == null 
            ? (navigationCaseImplClass = 
                loadClass("oracle.jdevimpl.webapp.faces.config."
                  + "modelimpl.navigation.NavigationCaseImpl"))
            : navigationCaseImplClass,
          NavigationCaseImpl.XML_KEY);

    return _cases;
  }

  /**
   * Create a new navigation-case. The return value
   * is the newly created navigation-case.
   * 
   * @param toViewID The to-view-id value for the navigation case
   * @return The new navigation case.
   */
  public NavigationCase createNavigationCase(String toViewID) {
    // An empty toViewID makes createNavigationCaseNode throw IllegalArgumentException before any
    // node is created.
    Node parentNode = getNode();
    Node caseNode = NavigationCaseImpl.createNavigationCaseNode(parentNode, 
      toViewID);

    return new NavigationCaseImpl(getModel(), caseNode, 
      NavigationCaseImpl.XML_KEY);
  }

  /**
   * Helper method to load a class.
   */
  static Class loadClass(String name) {
    try {
      // ClassNotFoundException is checked. Rethrowing it as NoClassDefFoundError lets callers of
      // getNavigationCases go without a throws clause.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public static final XmlKey XML_KEY = createKey("navigation-rule");

  // Name of the XML element
  private static final String _RULE = "navigation-rule";
  // name of the NavigationCase child elements
  private static final String _CASE = "navigation-case";
  // name of the from-view-id child element
  private static final String _ID = "from-view-id";

  // Contains NavigationCase children objects
  private List _cases;

  // Class of a <code>navigation-case</code> element
  private static Class navigationCaseImplClass;
}
