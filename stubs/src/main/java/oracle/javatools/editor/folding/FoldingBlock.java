// Stand-in for the IDE's code editor folding: a block of text (start to end offset) that folds to its replacement text, with nested blocks.
package oracle.javatools.editor.folding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FoldingBlock
{
  private int startOffset;
  private int endOffset;
  private boolean expanded = true;
  private Object userObject;
  private FoldingBlock parent;
  private final List<FoldingBlock> children = new ArrayList<FoldingBlock>();

  public FoldingBlock(Object userObject, int startOffset, int endOffset, String replacementText, boolean expanded)
  {
    this.userObject = userObject;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.expanded = expanded;
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public void setStartOffset(int offset)
  {
    startOffset = offset;
  }

  public int getEndOffset()
  {
    return endOffset;
  }

  public void setEndOffset(int offset)
  {
    endOffset = offset;
  }

  public boolean isExpanded()
  {
    return expanded;
  }

  public void setExpanded(boolean expanded)
  {
    this.expanded = expanded;
  }

  public Object getUserObject()
  {
    return userObject;
  }

  public void setUserObject(Object object)
  {
    userObject = object;
  }

  public FoldingBlock getParent()
  {
    return parent;
  }

  /** Adds child as the last nested block. */
  public void add(FoldingBlock child)
  {
    child.parent = this;
    children.add(child);
  }

  public Iterator getChildren()
  {
    return children.iterator();
  }
}
