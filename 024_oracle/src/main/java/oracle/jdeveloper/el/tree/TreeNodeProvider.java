package oracle.jdeveloper.el.tree;

import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.jdeveloper.el.ELType;

/**
 * Adds nodes of its own (beside the variables of the variable providers) under the root of the
 * EL providers tree.
 */
public interface TreeNodeProvider
{
  public TreeNode[] getTreeNodes(TreeNode parent, Context context, Object location, ELType elType);
}
