// Stand-in for the IDE's doc comment part SourceDocBlockTag: its text (see SourceDocText).
package oracle.javatools.parser.java.v2.model.doc;

public class SourceDocBlockTag extends SourceDocText
{
  public SourceDocBlockTag(String text)
  {
    super(text);
  }

  // the tag's name ("@param")
  public String getName()
  {
    String text = getText().trim();
    int space = text.indexOf(' ');
    return space < 0 ? text : text.substring(0, space);
  }

  // the reference the tag names; a tag made from text is in no file yet and names none
  public SourceDocReference getReference()
  {
    return null;
  }
}
