// Stand-in for the IDE's doc comment part SourceDocDescription: its text (see SourceDocText).
package oracle.javatools.parser.java.v2.model.doc;

public class SourceDocDescription extends SourceDocText
{
  public SourceDocDescription(String text)
  {
    super(text);
  }
}
