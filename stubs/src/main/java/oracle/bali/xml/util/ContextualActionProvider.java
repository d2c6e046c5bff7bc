// Stand-in for the IDE's provider of right-click actions on a node of an XML document.
package oracle.bali.xml.util;

import java.util.Arrays;
import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface ContextualActionProvider
{
  /** The actions on a node; none unless the provider gives them. */
  default Action[] getContextualActions(Node node)
  {
    return new Action[0];
  }

  /** The actions on a node of an XML model with its metadata key: the node's actions by default. */
  default List getContextualActions(XmlContext context, XmlKey key, Node node)
  {
    return Arrays.asList(getContextualActions(node));
  }
}
