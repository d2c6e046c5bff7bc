// Stand-in for the IDE host's editor utilities: opens a file in its default editor.
package oracle.ide.editor;

import java.net.URL;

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

  /** Opens the file at url in its default editor (the one registered for its node type). */
  public static void openExplicitDefaultEditorInFrame(URL url)
  {
    EditorManager.getEditorManager().openDefaultEditorInFrame(url);
  }

  /** Opens node in its default editor, in the editor area. */
  public static void openDefaultEditorInFrame(oracle.ide.model.Node node)
  {
    openExplicitDefaultEditorInFrame(node);
  }
}
