package oracle.toplink.uitools;

import javax.swing.JTree;
import javax.swing.ToolTipManager;

/**
 * Gives a tree the tool tips of its cell renderer: the tree is registered
 * with the tool tip manager.
 */
public class TreeToolTip
{
	private final JTree tree;

public TreeToolTip(JTree tree)
{
	super();
	this.tree = tree;
	ToolTipManager.sharedInstance().registerComponent(tree);
}
}
