package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CascadingContext;

import org.w3c.css.sac.Condition;
import org.w3c.dom.Node;

/**
 * A pseudo-class condition, ":value", of a pseudo-class the CSS level knows. ":first-child" is a
 * structural test of the node; ":link" holds for an element with an href; any other
 * (":hover", ":visited", ":focus" ...) depends on the user and holds for the values kept under
 * its pseudo-class (getDynamicPseudoClasses).
 */
class SacPseudoClassCondition
  extends AbstractSacAttributeCondition
{
  private final CSSMetadata.PseudoClass _mPseudoClass;

  SacPseudoClassCondition(String value, CSSMetadata cssLevel)
  {
    super(Condition.SAC_PSEUDO_CLASS_CONDITION, /* namespaceURI */ null,
          /* localName */ null, /* specified */ false, value);
    _mPseudoClass = cssLevel.findPseudoClass(value);
  }

  protected boolean match(ONode content, CascadingContext context)
  {
    if ("first-child".equals(getValue()))
    {
      ONode parent = content.getParent();
      if (parent == null)
        return false;
      for (java.util.Iterator i = parent.getChildren(); i.hasNext(); )
      {
        ONode child = (ONode)i.next();
        if (child.getOContentType() == 1)
          return child == content;
      }
      return false;
    }
    if ("link".equals(getValue()))
      return content.getOContentType() == 1 &&
             context.getAttributeValue((OElement)content, "href", false) != null;
    return true;
  }

  protected boolean matchNode(Node node, CascadingContext context)
  {
    if ("first-child".equals(getValue()))
    {
      Node previous = node.getPreviousSibling();
      while (previous != null && previous.getNodeType() != Node.ELEMENT_NODE)
        previous = previous.getPreviousSibling();
      return previous == null && node.getParentNode() != null;
    }
    if ("link".equals(getValue()))
      return node.getNodeType() == Node.ELEMENT_NODE &&
             context.getAttributeValue(node, "href", false) != null;
    return true;
  }

  public int getDynamicPseudoClasses()
  {
    if ("first-child".equals(getValue()) || "link".equals(getValue()) || _mPseudoClass == null)
      return 0;
    return _mPseudoClass.getFlag();
  }

  public String toString()
  {
    return ":" + getValue();
  }
}
