// Stand-in for the IDE host's record of an open editor.
package oracle.ide.editor;

public class EditorInfo
{
  private final Editor editor;

  public EditorInfo(Editor editor)
  {
    this.editor = editor;
  }

  public Editor _getEditor()
  {
    return editor;
  }
}
