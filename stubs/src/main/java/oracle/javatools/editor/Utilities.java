// Stand-in for the IDE's code editor utilities: columns of offsets in a text buffer.
package oracle.javatools.editor;

import oracle.javatools.buffer.TextBuffer;

public final class Utilities
{
  private Utilities()
  {
  }

  /** The column of offset on line, a tab advancing to the next multiple of tabSize. */
  public static int getColumnFromOffset(TextBuffer buffer, int line, int offset, int tabSize)
  {
    int column = 0;
    for (int i = buffer.getLineMap().getLineStartOffset(line); i < offset; i++)
    {
      if (buffer.getChar(i) == '\t' && tabSize > 0)
        column = (column / tabSize + 1) * tabSize;
      else
        column++;
    }
    return column;
  }
}
