package oracle.jdevimpl.help;

import javax.swing.tree.DefaultMutableTreeNode;

/** A node of the cue card tree holding a category name; its children are the category's sets. */
public final class CueCardCategoryNode extends DefaultMutableTreeNode
{
  public CueCardCategoryNode(String categoryName)
  {
    super(categoryName, true);
  }
}
