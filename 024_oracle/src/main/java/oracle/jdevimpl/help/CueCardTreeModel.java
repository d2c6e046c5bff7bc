package oracle.jdevimpl.help;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/** The cue card tree: category nodes under a hidden root, each with its cue card set nodes. */
public final class CueCardTreeModel extends DefaultTreeModel
{
  public CueCardTreeModel()
  {
    super(new DefaultMutableTreeNode());
  }

  public CueCardCategoryNode addCategoryNode(String categoryName)
  {
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
    CueCardCategoryNode node = new CueCardCategoryNode(categoryName);
    insertNodeInto(node, root, root.getChildCount());
    return node;
  }

  public void addCueCardSetNodes(CueCardCategoryNode categoryNode, CueCardSet[] cueCardSets)
  {
    for (int i = 0; i < cueCardSets.length; i++)
      insertNodeInto(new CueCardSetNode(cueCardSets[i]), categoryNode, categoryNode.getChildCount());
  }
}
