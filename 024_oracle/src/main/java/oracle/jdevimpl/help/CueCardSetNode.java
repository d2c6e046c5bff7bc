package oracle.jdevimpl.help;

import javax.swing.tree.DefaultMutableTreeNode;

/** A node of the cue card tree holding a cue card set. */
public final class CueCardSetNode extends DefaultMutableTreeNode
{
  public CueCardSetNode(CueCardSet cueCardSet)
  {
    super(cueCardSet, false);
  }

  public CueCardSet getCueCardSet()
  {
    return (CueCardSet) getUserObject();
  }
}
