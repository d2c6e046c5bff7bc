// Stand-in for the IDE editor's highlighted range: start and end offsets painted in one style.
package oracle.javatools.editor.highlight;

public class HighlightedText
{
  private final HighlightStyle style;
  private final int start;
  private final int end;

  public HighlightedText(HighlightStyle style, int start, int end)
  {
    this.style = style;
    this.start = start;
    this.end = end;
  }

  public HighlightStyle getStyle()
  {
    return style;
  }

  public int getStartOffset()
  {
    return start;
  }

  public int getEndOffset()
  {
    return end;
  }
}
