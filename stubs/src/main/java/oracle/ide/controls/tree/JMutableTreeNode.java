// Stand-in for the IDE host's check-box tree node: a tree node whose user object is its cell data (icon, text, check-box state).
package oracle.ide.controls.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public class JMutableTreeNode extends DefaultMutableTreeNode
{
  public JMutableTreeNode(JTreeCellData data)
  {
    super(data);
  }

  // a node without a cell (a tree's hidden root, say), holding userObject
  public JMutableTreeNode(Object userObject)
  {
    super(userObject);
  }

  /** The node's cell data (null for a node without one). */
  public JTreeCellData getModel()
  {
    return getUserObject() instanceof JTreeCellData ? (JTreeCellData) getUserObject() : null;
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
