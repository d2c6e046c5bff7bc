// Stand-in for the IDE's doc comment part SourceDocTagName: its text (see SourceDocText).
package oracle.javatools.parser.java.v2.model.doc;

public class SourceDocTagName extends SourceDocText
{
  public SourceDocTagName(String text)
  {
    super(text);
  }
}
