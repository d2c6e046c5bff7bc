// Stand-in for the IDE host's editor manager: owns the editor context menu shown on an open node's editor.
package oracle.ide.editor;

import oracle.ide.controller.ContextMenu;

public class EditorManager
{
  private static final EditorManager instance = new EditorManager();

  private final ContextMenu contextMenu = new ContextMenu();

  public static EditorManager getEditorManager()
  {
    return instance;
  }

  public ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  private final java.util.Map<String, oracle.ide.ceditor.CodeEditor> codeEditors =
    new java.util.HashMap<String, oracle.ide.ceditor.CodeEditor>();

  /**
   * The code editor open on the file at url, opened on its node (NodeFactory) when there is none;
   * null when no node can be made for url.
   */
  public synchronized oracle.ide.ceditor.CodeEditor openDefaultEditorInFrame(java.net.URL url)
  {
    oracle.ide.ceditor.CodeEditor editor = codeEditors.get(url.toString());
    if (editor == null)
    {
      try
      {
        oracle.ide.model.Node node = oracle.ide.model.NodeFactory.findOrCreate(url);
        if (node == null)
          return null;
        if (!node.isOpen())
          node.open();
        editor = new oracle.ide.ceditor.CodeEditor(node);
        codeEditors.put(url.toString(), editor);
      }
      catch (Exception e)
      {
        return null;
      }
    }
    return editor;
  }
}
