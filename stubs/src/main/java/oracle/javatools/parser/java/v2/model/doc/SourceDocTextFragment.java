// Stand-in for the IDE's doc comment part SourceDocTextFragment: its text (see SourceDocText).
package oracle.javatools.parser.java.v2.model.doc;

public class SourceDocTextFragment extends SourceDocText
{
  public SourceDocTextFragment(String text)
  {
    super(text);
  }
}
