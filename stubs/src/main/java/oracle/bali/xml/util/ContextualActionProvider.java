// Stand-in for the IDE's provider of right-click actions on a node of an XML document.
package oracle.bali.xml.util;

import javax.swing.Action;

import org.w3c.dom.Node;

public interface ContextualActionProvider
{
  Action[] getContextualActions(Node node);
}
