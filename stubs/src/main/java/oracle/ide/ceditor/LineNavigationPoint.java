// Stand-in for the IDE host's line navigation point: an offset in the code editor of a context; navigating to it puts the caret there.
package oracle.ide.ceditor;

import oracle.ide.Context;

public class LineNavigationPoint extends oracle.ide.navigation.DefaultNavigationPoint
{
  private final int offset;

  /** The place offset in the editor of context (isOffset: offset is a character offset, not a line). */
  public LineNavigationPoint(Context context, int offset, boolean isOffset)
  {
    setContext(context);
    this.offset = offset;
  }

  public int getOffset()
  {
    return offset;
  }

  /** Puts the caret of the context's code editor at the offset; a context with no code editor as view opens its node's, shown in the main window. */
  public void navigate()
  {
    if (getContext() != null && getContext().getView() instanceof CodeEditor)
      ((CodeEditor) getContext().getView()).setCaretPosition(offset);
    else if (getContext() != null && getContext().getNode() != null)
    {
      CodeEditor editor = oracle.ide.editor.EditorManager.getEditorManager().getCodeEditor(getContext().getNode());
      if (editor == null)
        return;
      if (oracle.ide.Ide.getMainWindow() != null)
        oracle.ide.Ide.getMainWindow().showEditorGUI(editor);
      editor.setCaretPosition(offset);
    }
  }
}
