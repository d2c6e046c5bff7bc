// Stand-in for the IDE's doc comment part SourceDocDescription: its text (see SourceDocText).
package oracle.javatools.parser.java.v2.model.doc;

public class SourceDocDescription extends SourceDocText
{
  public SourceDocDescription(String text)
  {
    super(text);
  }
  // a description read from a comment of the file: its text and its offsets there
  private int startOffset = -1;
  private int endOffset = -1;

  public SourceDocDescription(String text, int startOffset, int endOffset)
  {
    super(text);
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  /** The description's text without the comment's line asterisks. */
  public String getDocText()
  {
    return getText().replaceAll("(?m)^\\s*\\*", "");
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public int getEndOffset()
  {
    return endOffset;
  }
}
