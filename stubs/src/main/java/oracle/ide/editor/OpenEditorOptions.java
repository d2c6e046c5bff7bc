// Stand-in for the IDE host's open-editor options: the context and editor class to open, and where (next to another editor).
package oracle.ide.editor;

import oracle.ide.Context;

public class OpenEditorOptions
{
  final Context context;
  final Class editorClass;

  public OpenEditorOptions(Context context, Class editorClass)
  {
    this.context = context;
    this.editorClass = editorClass;
  }

  /** Opens the editor placed relative to the one at path (the stand-in has one editor area). */
  public void setPosition(EditorPath path, int position)
  {
  }
}
