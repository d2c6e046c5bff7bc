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

  // the context's node in its default editor; flags say how (kept, the stand-in has one way)
  private int flags;

  public OpenEditorOptions(Context context)
  {
    this(context, null);
  }

  public void setFlags(int flags)
  {
    this.flags = flags;
  }

  public int getFlags()
  {
    return flags;
  }

  /** Opens the editor placed relative to the one at path (the stand-in has one editor area). */
  public void setPosition(EditorPath path, int position)
  {
  }
}
