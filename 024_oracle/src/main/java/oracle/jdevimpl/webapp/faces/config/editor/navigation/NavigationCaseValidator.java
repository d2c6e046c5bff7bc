package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.util.JDevXmlContextVetoableChangeAdapter;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.validator.UniqueException;
import oracle.bali.xml.validator.ValidatorCallback;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * A ValidatorCallback for validating NavigationCase elements.
 * 
 * The behavior is similar to the 'unique' attributes of an XML Schema element definition,
 * which defines a set of nodes as unique.  The unique nodes for NavigationCase elements
 * are the nodes to the children to-view-id, from-action, and from-outcome.
 */
public class NavigationCaseValidator
  extends JDevXmlContextVetoableChangeAdapter
  implements ValidatorCallback
{
  /** Convenience for navigation-rule DOM element name */
  private static final String _RULE = "navigation-rule";
  
  /** Convenience for from-action */
  private static final String _ACTION = "from-action";
  
  /** Convenience for from-outcome */
  private static final String _OUTCOME = "from-outcome";
  
  /** Convenience for to-view-id */
  private static final String _ID = "to-view-id";
  
  /** Convenience for from-view-id */
  private static final String _FROM_ID = "from-view-id";
  
  /**
   * Determines if the rule within which navigationCase node is found contains
   * any other navigationCase with an identical
   * from-view-id to-view-id, from-action, and from-outcome.
   * 
   * @param navigationRule The navigation-rule node which contains navigationCase
   * @param toViewId The value of the navigationCase's to-view-id node.
   *   This may be null.
   * @param fromAction The value of the navigationCase's from-action node.
   *   This may be null.
   * @param fromOutcome The value of the navigationCase's from-outcome node.
   *   This may be null.
   * @param navigationCase The navigationCase node with a to-view-id,
   *   from-action, and from-outcome equal to the passed-in values.
   * @return true if a single navigationCase contains a unique set of 
   *   to-view-id, from-action, and from-outcome.
   */
  public static boolean isUnique(
    Node navigationRule, 
    String toViewId, 
    String fromAction, 
    String fromOutcome, 
    Node navigationCase)
  {
    // A null result means no other case with the same to-view-id exists under any rule with this
    // rule's from-view-id, so the case is unique without checking action or outcome.
    Node[] matchingIds = _getMatchingToViewIds(navigationRule, toViewId, navigationCase);
    if (matchingIds == null)
    {
      return true;
    }
    // A duplicate needs a same-to-view-id case whose from-action and from-outcome also both match,
    // where a missing child matches a null value.
    return !_foundMatch(matchingIds, fromAction, fromOutcome);
  }
  
  /**
   * Returns the translated error message concatentating the passed-in nodes
   * to-view-id, from-action, and from-outcome.
   * @param toViewId The value of to-view-id
   * @param fromAction The value of from-action
   * @param fromOutcome The value of from-outcome
   * @return The translated error message
   */
  public static String getUniqueErrorMessage(String toViewId, String fromAction, String fromOutcome)
  {
    // Only action and outcome get the literal text "null" for display; toViewId is passed through
    // unchanged.
    if (fromAction == null) fromAction = "null";
    if (fromOutcome == null) fromOutcome = "null";
    
    String message = 
      FacesConfigAddin.getTranslatedString("ERROR_DUPLICATE_NAVIGATION_CASE");
    // Pairs of element name and value in positions 0 to 5; the placeholders in the translated
    // pattern depend on this order.
    String[] args = { 
      _ID, toViewId, _ACTION, fromAction, _OUTCOME, fromOutcome };
    FastMessageFormat fmf = new FastMessageFormat(message);
    return fmf.format(args);
  }
  
  /**
   * Validates that the passed in navigation-case node contains unique children.
   * 
   * Used when the user changes the value of one of the node's children; the
   * change is vetoed if it would make the navigation-case a duplicate.
   * 
   * @param navigationCase The navigationCase to validate
   * @param path the path of the child to set below the node.
   * @param oldValue The old value of the child.
   * @param newValue The new value of the child.
   * @throws PropertyVetoException Thrown if the children to the node are not unique.
   */
  public static void validateChild(
    Node navigationCase,
    String path, 
    Object oldValue, 
    Object newValue) 
    throws PropertyVetoException
  {
    // newValue must be a String or null; any other type throws ClassCastException here.
    String newString = (String)newValue;
    
    // Children are looked up in the JSF configuration namespace only; same-named children in
    // another namespace count as missing.
    String ns = "http://java.sun.com/JSF/Configuration";
    Node idNode = DomUtils.getNamedChild(navigationCase, ns, _ID);
    String id = (idNode == null) ? null: DomUtils.getTextNodeValue(idNode);
    Node actionNode = DomUtils.getNamedChild(navigationCase, ns, _ACTION);
    String action = (actionNode == null) ? null: DomUtils.getTextNodeValue(actionNode);
    Node outcomeNode = DomUtils.getNamedChild(navigationCase, ns, _OUTCOME);
    String outcome = (outcomeNode == null) ? null: DomUtils.getTextNodeValue(outcomeNode);
    
    // The proposed value replaces the current one so the check runs against the state after the
    // edit. A path naming none of the three children leaves all current values in place.
    if (_ID.equals(path))
    {
      id = newString;
    }
    else if (_ACTION.equals(path))
    {
      action = newString;
    }
    else if (_OUTCOME.equals(path))
    {
      outcome = newString;  
    }
    
    // The parent navigation-rule supplies the from-view-id that decides which rules are compared.
    Node rule = navigationCase.getParentNode();
    
    if (!isUnique(rule, id, action, outcome, navigationCase))
    {
      // Throwing vetoes the change, so the DOM keeps the old value.
      throw new PropertyVetoException(getUniqueErrorMessage(id, action, outcome), null);  
    }
  }
  
  /**
   * Invoked when an attribute on an element is changed.
   */
  protected void vetoableChange(JDevXmlContext context, Node node,
                                String path, Object oldValue,
                                Object newValue)
    throws PropertyVetoException
  {
    // The node is treated as the navigation-case itself, and path picks which of its children is
    // being changed.
    validateChild(node, path, oldValue, newValue);  
  }
  
  /**
   * Validates the passed-in element.
   * 
   * This will add a UniqueException to the errorHandler if
   * the value is the same.
   * 
   * @param navigationCase The element to validate
   * @param eh If the values of children are not unique, it will be added to eh
   *   as a UniqueException. 
   */
  public void validateElement(Element navigationCase, ErrorHandler eh)
  {
    String ns = "http://java.sun.com/JSF/Configuration";
    Node idNode = DomUtils.getNamedChild(navigationCase, ns, _ID);
    String id = (idNode == null) ? null: DomUtils.getTextNodeValue(idNode);
    Node actionNode = DomUtils.getNamedChild(navigationCase, ns, _ACTION);
    String action = (actionNode == null) ? null: DomUtils.getTextNodeValue(actionNode);
    Node outcomeNode = DomUtils.getNamedChild(navigationCase, ns, _OUTCOME);
    String outcome = (outcomeNode == null) ? null: DomUtils.getTextNodeValue(outcomeNode);
    
    Node navigationRule = navigationCase.getParentNode();
    if (!isUnique(navigationRule, id, action, outcome, navigationCase))
    {
      // Reported through the handler's warning channel, and a SAXException from the handler is
      // discarded, so this method never throws.
      UniqueException ve = new UniqueException(
        103,
        getUniqueErrorMessage(id, action, outcome),
        navigationCase);

      try
      {
        eh.warning(ve);
      }
      catch (SAXException se) {}
    }
  }
  
  /**
   * Empty method (required by interface)
   */
  public void validateDocument(Document doc, ErrorHandler eh)
  {
    // not used
  }
  
  /**
   * Empty method (required by interface)
   */
  public void validateAttribute(Attr att, ErrorHandler eh)
  {
    // not used  
  }
 
  /**
   * Returns all of the nodes matching the passed-in to-view-id.
   * 
   * @param navigationRule Used to find the basis of the matching rule: from-view-id
   * @param toViewId The view id
   * @param navigationCase Need to exclude this in search for matching navigationCases
   * @return The NavigationCases matching the nodes specified, or null if there are none
   */
  private static Node[] _getMatchingToViewIds(
    Node navigationRule, 
    String toViewId,
    Node navigationCase)
  {
    String ns = "http://java.sun.com/JSF/Configuration";
    List list = null;
    
    // With no from-view-id this is null, and _checkEqual then matches only rules that also lack
    // one.
    Node fromViewIdNode = DomUtils.getNamedChild(navigationRule, ns, _FROM_ID);
    String fromViewID = (fromViewIdNode == null) ? null: DomUtils.getTextNodeValue(fromViewIdNode);
    
    // Every navigation-rule under the same parent is searched, not just this case's own rule. Two
    // rules with equal from-view-id therefore share one uniqueness scope.
    Node parent = navigationRule.getParentNode();
    NodeList children = parent.getChildNodes();
    
    for (int i = 0; i < children.getLength(); i++)
    {
      Node ruleChild = children.item(i);
      
      // getLocalName is null for text and comment nodes, so only navigation-rule elements pass
      // this test.
      if (_RULE.equals(ruleChild.getLocalName()) && _checkEqual(ruleChild, _FROM_ID, fromViewID))
      {
        /* gather all nodes specifying to-view-id */
        
        NodeList caseChildren = ruleChild.getChildNodes();
        for (int j = 0; j < caseChildren.getLength(); j++)
        {
          Node caseChild = caseChildren.item(j);
          
          // Identity comparison excludes the case being validated, so a case never matches itself.
          if (caseChild != navigationCase)
          {
            Node idChild = DomUtils.getNamedChild(caseChild, ns, _ID);
            if (idChild != null)
            {
              // A null toViewId never matches, so a case without to-view-id is always reported
              // unique.
              if (toViewId != null && toViewId.equals(DomUtils.getTextNodeValue(idChild)))
              {
                // The list is created on the first match only, which lets a null return mean "no
                // matches".
                if (list == null)
                {
                  list = new ArrayList();  
                }
                list.add(caseChild);
              }
            }
          }
        }
      }
    }
    
    return (list == null) ? null : (Node[])list.toArray(new Node[0]);
  }
  
  /**
   * Determines if any of the passed-in Nodes matches the from-action and from-outcome specified.
   * To match, both the node's from-action and from-outcome must equal the passed-in
   * values, where null matches a missing value.
   * @param nodes The nodes to check
   * @param fromAction The action to match
   * @param fromOutcome The outcome to match
   * @return true If a node matches both the fromAction and fromOutcome passed in.
   */
  private static boolean _foundMatch(Node[] nodes, String fromAction, String fromOutcome)
  {
    for (int i = 0; i < nodes.length; i++)
    {
      Node n = nodes[i];
      
      // Both children must match; matching only one of them is not a duplicate.
      if (_checkEqual(n, _ACTION, fromAction) &&
          _checkEqual(n, _OUTCOME, fromOutcome))
      {
        return true;
      }
    }

    return false;
  }
  
  /**
   * Null-aware equality of a named child's text with toCheck. For example, a missing child and
   * null gives true, while a missing child and "a" gives false.
   */
  private static boolean _checkEqual(Node node, String childName, String toCheck)
  {
    String ns = "http://java.sun.com/JSF/Configuration";
    Node childNode = DomUtils.getNamedChild(node, ns, childName);
    String childValue = (childNode == null) ? null: DomUtils.getTextNodeValue(childNode);
    
    // The reference check also covers both values being null.
    if (toCheck == childValue)
    {
      return true;
    }
    return (toCheck != null) && toCheck.equals(childValue);
  }
}
