/*
 * Matches a node whose id, as read through the CascadingContext, equals the stored value ignoring
 * case. It counts 100 toward specificity.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.CascadingContext;

import org.w3c.css.sac.Condition;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class SacIdCondition
  extends AbstractSacAttributeCondition
{
  SacIdCondition (String value)
  {
    //id selectors are case sensitive in the CSS2 spec,
    //but here they are matched case insensitively
    super (Condition.SAC_ID_CONDITION, /* namespaceURI */ null, /* localName */ null,
           /* specified */ true, value);
  }

  protected boolean match(ONode content, CascadingContext context)
  {
    String elemID = null;

    // Only content of types 1 and 0 is cast to OElement and asked for its id; any other content
    // leaves elemID null and fails.
    if (   content.getOContentType() == 1
        || content.getOContentType() == 0)
    {
      elemID = context.getID((OElement)content);
    }
    if (elemID == null)
    {
      return false;
    }
    return (getValue().equalsIgnoreCase(elemID));
  }

  
  protected boolean matchNode(Node node, CascadingContext context)
  {
    String elemID = null;

    // A node with an element or document type passes only if it also implements Element; otherwise
    // the cast is skipped and the match fails.
    if (   (node.getNodeType() == Node.ELEMENT_NODE
        || node.getNodeType() == Node.DOCUMENT_NODE)
        && node instanceof Element)
    {
      elemID = context.getID((Element)node);
    }
    if (elemID == null)
    {
      return false;
    }
    return (getValue().equalsIgnoreCase(elemID));
  }

  public int getConditionSpecificity()
  {
    return 100;
  }

  public String toString()
  {
    return new StringBuffer().append("#").append(getValue()).toString();
  }
}
