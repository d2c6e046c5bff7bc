// Stand-in for the IDE's editor helpers: opens a node in its default editor.
package oracle.ide.editor;

public final class EditorUtil
{
  private EditorUtil()
  {
  }

  /** Opens node in its default editor, in the editor area. */
  public static void openExplicitDefaultEditorInFrame(oracle.ide.model.Node node)
  {
    if (node != null)
      EditorManager.getEditorManager().openDefaultEditorInFrame(node.getURL());
  }
}
