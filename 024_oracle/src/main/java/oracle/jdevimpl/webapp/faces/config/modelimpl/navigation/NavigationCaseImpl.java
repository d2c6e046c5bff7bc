package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Wraps one navigation-case element. NavigationRuleImpl loads this class by its full name, so
 * renaming or moving it fails there only at run time.
 */
public class NavigationCaseImpl extends ToolInfoImpl
  implements NavigationCase {

  /**
   * Create the <code>navigation-case</code> node.
   *
   * @param parentNode  The parent of the created node.
   * @param id The <code>to-view-id</code> value.
   * @return The created node.
   */
  public static final Node createNavigationCaseNode(Node parentNode, 
    String id) {

    // The id is checked before parentNode is touched, so an empty id throws
    // IllegalArgumentException even when parentNode is null.
    if (isEmpty(id))
        throw new IllegalArgumentException("id must be non empty");

    // parentNode only supplies the owner document. The new element is returned unattached, for the
    // caller to insert.
    Document document = parentNode.getOwnerDocument();
    Node caseNode = document.createElementNS(
      "http://java.sun.com/JSF/Configuration", _CASE);
    setNamedChildValue(caseNode, _ID, id);
    return caseNode;
  }

  /**
   * Create a <code>NavigationCaseImpl</code> instance for the given XML
   * node and model.
   *
   * @param model  The model to use.
   * @param node The node to use.
   */
  public NavigationCaseImpl(XmlModel model, Node node, XmlKey key) {
    super(model, node, key);
  }

  // Return the <code>from-action</code> element
  public String getFromAction() {
    return getNamedChildValue(_ACTION);
  }

  // Set the <code>from-action</code> element
  public void setFromAction(String fromAction) {
    setNamedChildValue(_ACTION, fromAction);
  }

  // Return the <code>from-outcome</code> element
  public String getFromOutcome() {
    return getNamedChildValue(_OUTCOME);
  }

  // Set the <code>from-outcome</code> element
  public void setFromOutcome(String fromOutcome) {
    setNamedChildValue(_OUTCOME, fromOutcome);
  }

  // Return the <code>to-view-id</code> element
  public String getToViewId() {
    return getNamedChildValue(_ID);
  }

  // Set the <code>to-view-id</code> element
  public void setToViewID(String toViewID) {
    setNamedChildValue(_ID, toViewID);
  }

  // Whether the <code>redirect</code> element is present
  public boolean isRedirect() {
    // Redirect is a flag carried by the element's presence, not by any text value.
    return findNodeByName(_REDIRECT) != null;
  }

  // Add or remove the <code>redirect</code> element
  public void setRedirect(boolean redirect) {
    if (redirect) {
      // Checking first means repeated calls with true add at most one redirect element.
      if (findNodeByName(_REDIRECT) == null) {
        addChild(_REDIRECT, null);
      }
    } else {
      removeChild(_REDIRECT);
    }
  }

  protected boolean isRequired(String name) {
    // Only to-view-id is required, matching the check in createNavigationCaseNode. The other
    // children are optional.
    if (_ID.equals(name)) return true;

    return false;
  }

  public static final XmlKey XML_KEY = createKey("navigation-case");

  private static final String _CASE = "navigation-case";
  private static final String _ACTION = "from-action";
  private static final String _OUTCOME = "from-outcome";
  private static final String _ID = "to-view-id";
  private static final String _REDIRECT = "redirect";
}
