// Stand-in for the IDE host's tree explorer: the tree of a navigator window, its nodes holding model elements.
package oracle.ide.explorer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Element;

public class TreeExplorer
{
  private final TNode root;
  private final List<TNode> expanded = new ArrayList<TNode>();

  public TreeExplorer(Element rootElement)
  {
    root = new TNode(rootElement, null);
  }

  public TNode getRoot()
  {
    return root;
  }

  /** The node showing data below from (searched depth-first), or null. */
  public TNode searchTNode(Object data, TNode from)
  {
    if (from.getData() == data)
      return from;
    Element e = from.getData();
    if (e != null && e.mayHaveChildren())
      for (Iterator it = e.getChildren(); it.hasNext(); )
      {
        TNode found = searchTNode(data, new TNode((Element) it.next(), from));
        if (found != null)
          return found;
      }
    return null;
  }

  public void expand(TNode node, boolean all)
  {
    expanded.add(node);
  }

  public boolean isExpanded(Object data)
  {
    for (TNode n : expanded)
      if (n.getData() == data)
        return true;
    return false;
  }
}
