// A tree model whose nodes carry check boxes; checking a node checks the nodes under it, and a node is shown checked as its own state says.
package oracle.jdevimpl.audit.swing;

import java.util.HashSet;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class CheckBoxTreeModel extends DefaultTreeModel implements CheckBoxTree.Model
{
  private final Set _checked = new HashSet();

  public CheckBoxTreeModel(DefaultMutableTreeNode root)
  {
    super(root);
  }

  public boolean isChecked(Object node)
  {
    return _checked.contains(node);
  }

  /** Checks or clears the node and every node under it. */
  public void setChecked(Object node, boolean checked)
  {
    if (checked)
      _checked.add(node);
    else
      _checked.remove(node);
    if (node instanceof DefaultMutableTreeNode)
    {
      DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) node;
      for (int i = 0; i < treeNode.getChildCount(); i++)
        setChecked(treeNode.getChildAt(i), checked);
      nodeChanged(treeNode);
    }
  }
}
