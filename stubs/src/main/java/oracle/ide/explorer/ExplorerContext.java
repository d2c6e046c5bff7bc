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

  public static void setTNodes(Context context, TNode[] nodes)
  {
    context.setProperty(TNODES, nodes);
  }
}
