package oracle.jdevimpl.webapp.css.explorer;

import oracle.ide.model.DefaultElement;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;

/**
 * A node of the CSS structure that stands for a piece of the style sheet's text: it knows where
 * the piece starts and ends (marks that follow edits), as lines and columns counted from 1.
 */
public class CSSExplorerNode
  extends DefaultElement
{
  protected CSSExplorerNode(CSSExplorer explorer, OffsetMark startOffset, OffsetMark endOffset)
  {
    this.explorer = explorer;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  public CSSExplorer getExplorer()
  {
    return explorer;
  }

  public int getStartLine()
  {
    return getLineFromOffset(startOffset.getOffset());
  }

  public int getStartColumn()
  {
    return getColumnFromOffset(startOffset.getOffset());
  }

  public int getEndLine()
  {
    return getLineFromOffset(endOffset.getOffset());
  }

  public int getEndColumn()
  {
    return getColumnFromOffset(endOffset.getOffset());
  }

  protected int getLineFromOffset(int offset)
  {
    return getLineMap().getLineFromOffset(offset) + 1;
  }

  protected int getColumnFromOffset(int offset)
  {
    LineMap lines = getLineMap();
    return offset - lines.getLineStartOffset(lines.getLineFromOffset(offset)) + 1;
  }

  private LineMap getLineMap()
  {
    return explorer.getTextBuffer().getLineMap();
  }

  /**
   * Lets go of the marks in the text.
   */
  public void release()
  {
    TextBuffer buffer = explorer.getTextBuffer();
    buffer.removeOffsetMark(startOffset);
    buffer.removeOffsetMark(endOffset);
  }

  private final CSSExplorer explorer;
  private final OffsetMark startOffset;
  private final OffsetMark endOffset;
}
