// Stand-in for the IDE host's editor utilities: opens a file in its default editor.
package oracle.ide.editor;

import java.net.URL;

public final class EditorUtil
{
  private EditorUtil()
  {
  }

  /** Opens node in its default editor, in the editor area. */
  public static Editor openExplicitDefaultEditorInFrame(oracle.ide.model.Node node) // returns the editor opened (null when none)
  {
    if (node != null)
      return EditorManager.getEditorManager().openDefaultEditorInFrame(node.getURL());
    return null;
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

  /** Opens element in its default editor when it is a node; other elements have no editor. */
  public static void openDefaultEditorInFrame(oracle.ide.model.Element element)
  {
    if (element instanceof oracle.ide.model.Node)
      openExplicitDefaultEditorInFrame((oracle.ide.model.Node) element);
  }

  /** Opens an editor of editorClass on context in the editor area, as the user's own choice. */
  public static Editor openExplicitEditorInFrame(Class editorClass, oracle.ide.Context context)
  {
    Editor editor = EditorManager.getEditorManager().openEditorInFrame(editorClass, context);
    EditorManager.getEditorManager().setExplicit(editor, true);
    return editor;
  }
}
