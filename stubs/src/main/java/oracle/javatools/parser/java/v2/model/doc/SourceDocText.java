// Stand-in for the IDE's doc comment parts the source factory makes (text fragments, descriptions, tag names, block tags): their text, added to a doc comment as a line.
package oracle.javatools.parser.java.v2.model.doc;

public class SourceDocText
{
  private String text;

  public SourceDocText(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }

  /** Adds the text (a block tag) as a line at the end of the comment. */
  public void addSelf(SourceDocComment comment)
  {
    int space = text.indexOf(' ');
    comment.addTag(space < 0 ? text : text.substring(0, space), space < 0 ? "" : text.substring(space + 1));
  }

  // a block tag's reference replaced (SourceDocReference.addSelf)
  void setText(String text)
  {
    this.text = text;
  }
}
