// Stand-in for the IDE's doc comment part SourceDocBlockTag: its text (see SourceDocText).
package oracle.javatools.parser.java.v2.model.doc;

public class SourceDocBlockTag extends SourceDocText
{
  public SourceDocBlockTag(String text)
  {
    super(text);
  }
}
