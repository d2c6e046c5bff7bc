// Stand-in for the IDE's code editor folding: the margin beside an editor pane that shows and toggles its folding blocks.
package oracle.javatools.editor.folding;

import java.util.Iterator;

import javax.swing.JComponent;

public class CodeFoldingMargin extends JComponent
{
  private CodeFoldingModel model;

  public CodeFoldingMargin(CodeFoldingModel model)
  {
    this.model = model;
  }

  public CodeFoldingModel getModel()
  {
    return model;
  }

  public void setModel(CodeFoldingModel model)
  {
    this.model = model;
  }

  public void setExpansionState(FoldingBlock block, boolean expanded)
  {
    block.setExpanded(expanded);
  }

  /** Expands every block that holds offset, so the text there shows. */
  public void expandEnclosingBlocks(int offset)
  {
    if (model == null)
      return;
    model.readLock();
    try
    {
      if (model.getRoot() instanceof FoldingBlock)
        expandEnclosing((FoldingBlock) model.getRoot(), offset);
    }
    finally
    {
      model.readUnlock();
    }
  }

  private void expandEnclosing(FoldingBlock block, int offset)
  {
    for (Iterator it = block.getChildren(); it.hasNext(); )
    {
      FoldingBlock child = (FoldingBlock) it.next();
      if (child.getStartOffset() < offset && offset < child.getEndOffset())
      {
        child.setExpanded(true);
        expandEnclosing(child, offset);
      }
    }
  }
}
