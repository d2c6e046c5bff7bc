// Stand-in for the IDE's XML library: model operations its views share (delete the selection, set up a new node).
package oracle.bali.xml.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;

import org.w3c.dom.Node;

public final class XmlModelUtils
{
  private XmlModelUtils()
  {
  }

  /**
   * Deletes the model's selected nodes and the nodes of its range selection (in the open
   * transaction); the selection is emptied. The nodes deleted, an empty collection when none were
   * selected.
   */
  public static Collection deleteSelection(AbstractModel model, String transactionName, boolean updateSelection)
  {
    Selection selection = model.getSelection();
    List<Node> nodes = new ArrayList<Node>();
    for (Node n : selection.getSelectedNodesArray())
      nodes.add(n);
    if (selection.hasRangeSelection())
      for (Object o : selection.getRangeSelection().getNodesInRange(model.getTreeTraversal()))
        if (!nodes.contains(o))
          nodes.add((Node) o);
    if (nodes.isEmpty())
      return nodes;
    Collection deleted = model.getBaseModel().deleteNodes(nodes);
    if (updateSelection)
      selection.clear();
    return deleted;
  }

  /** Sets up node, new for key at position; the node. */
  public static Node initializeAndInvokeCreatorIfNeededOrSpecified(AbstractModel model, XmlKey key,
                                                                   DomPosition position, Node node)
  {
    model.getBaseModel().initializeNewNode(node, key);
    return node;
  }
}
