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
}
