// Stand-in for the IDE's code editor: the name of one edit of the text (what undo shows).
package oracle.javatools.editor;

public class EditDescriptor
{
  private final String _name;

  public EditDescriptor(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }
}
