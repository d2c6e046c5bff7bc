/*
 * Matches a class selector against both content-model nodes and DOM elements, each through the
 * cascading context's list of that element's classes, and prints itself back as '.value'.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.CascadingContext;

import org.w3c.css.sac.Condition;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The class condition, ".value": the element's class attribute lists value (ignoring case, as ids
 * are matched here).
 */
class SacClassCondition
  extends AbstractSacAttributeCondition
{
  SacClassCondition(String value)
  {
    // Built as an attribute condition on 'class' with no namespace, marked as specified, carrying
    // the class name as its value.
    super(Condition.SAC_CLASS_CONDITION, /* namespaceURI */ null, /* localName */ "class",
          /* specified */ true, value);
  }

  protected boolean match(ONode content, CascadingContext context)
  {
    // Only content of type 1 or 0 is tested, and it is cast to OElement; any other content never
    // matches.
    if (content.getOContentType() != 1 && content.getOContentType() != 0)
      return false;
    return contains(context.getClasses((OElement)content));
  }

  protected boolean matchNode(Node node, CascadingContext context)
  {
    if (node.getNodeType() != Node.ELEMENT_NODE)
      return false;
    return contains(context.getClasses((Element)node));
  }

  private boolean contains(String[] classes)
  {
    // A null class list matches nothing; with classes {"Big", "note"}, both '.note' and '.NOTE'
    // match.
    for (int i = 0; classes != null && i < classes.length; i++)
      if (getValue().equalsIgnoreCase(classes[i]))
        return true;
    return false;
  }

  public String toString()
  {
    return "." + getValue();
  }
}
