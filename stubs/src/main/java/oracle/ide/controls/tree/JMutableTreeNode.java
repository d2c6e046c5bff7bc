// Stand-in for the IDE host's check-box tree node: a tree node whose user object is its cell data (icon, text, check-box state).
package oracle.ide.controls.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public class JMutableTreeNode extends DefaultMutableTreeNode
{
  public JMutableTreeNode(JTreeCellData data)
  {
    super(data);
  }

  /** The node's cell data. */
  public JTreeCellData getModel()
  {
    return (JTreeCellData) getUserObject();
  }

  public JMutableTreeNode(JTreeCellData data, boolean allowsChildren)
  {
    super(data, allowsChildren);
  }

  public void setModel(JTreeCellData data)
  {
    setUserObject(data);
  }

  /** Orders the children by their text. */
  public void sortChildren()
  {
    if (children == null)
      return;
    java.util.List<javax.swing.tree.TreeNode> sorted = new java.util.ArrayList<javax.swing.tree.TreeNode>(children);
    sorted.sort(java.util.Comparator.comparing(n -> String.valueOf(((JMutableTreeNode) n).getModel())));
    children.clear();
    children.addAll(sorted);
  }
}
