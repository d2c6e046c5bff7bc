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

  private final java.util.List<Editor> editors = new java.util.ArrayList<Editor>();

  /** The open editors whose context shows the same node as context. */
  public synchronized java.util.Collection findEditors(oracle.ide.Context context)
  {
    java.util.List<Editor> found = new java.util.ArrayList<Editor>();
    for (Editor e : editors)
      if (e.getContext() != null && context != null && e.getContext().getNode() == context.getNode())
        found.add(e);
    return found;
  }

  /** Opens an editor of editorClass (public no-argument constructor) on context, or the one already open. */
  public synchronized Editor openEditorInFrame(Class editorClass, oracle.ide.Context context)
  {
    for (Object o : findEditors(context))
      if (editorClass.isInstance(o))
        return (Editor) o;
    try
    {
      Editor e = (Editor) editorClass.getDeclaredConstructor().newInstance();
      e.setContext(context);
      e.open();
      editors.add(e);
      return e;
    }
    catch (ReflectiveOperationException ex)
    {
      throw new IllegalStateException("cannot open " + editorClass.getName(), ex);
    }
  }

  public synchronized void closeEditor(Editor editor)
  {
    editors.remove(editor);
    editor.close();
  }
}
