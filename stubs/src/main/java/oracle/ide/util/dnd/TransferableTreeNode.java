// Stand-in for the IDE host's dragged tree node: the flavor under which a navigator's dragged node (its element) is offered.
package oracle.ide.util.dnd;

import java.awt.datatransfer.DataFlavor;

public final class TransferableTreeNode
{
  public static final DataFlavor TREE_NODE_FLAVOR =
    new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=java.lang.Object", "tree node");

  private TransferableTreeNode()
  {
  }
}
