// Stand-in for the IDE host's explorer context keys: the selected tree nodes a navigator puts in its context.
package oracle.ide.explorer;

import oracle.ide.Context;

public final class ExplorerContext
{
  public static final String TNODES = "ExplorerContext.TNODES";

  private ExplorerContext()
  {
  }

  public static TNode[] getTNodes(Context context)
  {
    Object o = context.getProperty(TNODES);
    return o instanceof TNode[] ? (TNode[]) o : new TNode[0];
  }

  /** The one selected tree node, or null when none or several are selected. */
  public static TNode getSingleTNode(Context context)
  {
    TNode[] nodes = getTNodes(context);
    return nodes.length == 1 ? nodes[0] : null;
  }

  /** The elements of the expanded nodes at and below node. */
  public static java.util.List storeExpansionState(TNode node, TreeExplorer tree)
  {
    java.util.List expanded = new java.util.ArrayList();
    java.util.Enumeration paths =
      tree.getTree().getExpandedDescendants(new javax.swing.tree.TreePath(node.getPath()));
    while (paths != null && paths.hasMoreElements())
      expanded.add(((TNode) ((javax.swing.tree.TreePath) paths.nextElement()).getLastPathComponent()).getData());
    return expanded;
  }

  /** Expands again the nodes below node that show the elements of a stored state. */
  public static void restoreExpansionState(TNode node, TreeExplorer tree, java.util.List expanded)
  {
    for (Object e : expanded)
    {
      TNode n = tree.findTNode((oracle.ide.model.Element) e, node);
      if (n != null)
        tree.expand(n, false);
    }
  }

  public static void setTNodes(Context context, TNode[] nodes)
  {
    context.setProperty(TNODES, nodes);
  }
}
