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

  private final java.util.Map<Class, java.util.List<EditorAddin>> editorAddins = new java.util.LinkedHashMap<Class, java.util.List<EditorAddin>>();

  /** Registers addin's editor for nodes of the given classes (and their subclasses). */
  public synchronized void register(EditorAddin addin, Class[] nodeClasses)
  {
    for (Class c : nodeClasses)
      editorAddins.computeIfAbsent(c, k -> new java.util.ArrayList<EditorAddin>()).add(addin);
  }

  /** The default editor add-in registered for node's class or a superclass, or null. */
  public synchronized EditorAddin findDefaultEditorAddin(oracle.ide.model.Node node)
  {
    for (Class c = node.getClass(); c != null; c = c.getSuperclass())
    {
      java.util.List<EditorAddin> list = editorAddins.get(c);
      if (list == null)
        continue;
      for (EditorAddin a : list)
        if (a.isDefault())
          return a;
      return list.get(0);
    }
    return null;
  }

  /** Opens the node at url in a new instance of its default editor; null when no editor is registered. */
  public Editor openDefaultEditorInFrame(java.net.URL url)
  {
    try
    {
      oracle.ide.model.Node node = oracle.ide.model.NodeFactory.findOrCreate(url);
      EditorAddin addin = findDefaultEditorAddin(node);
      if (addin == null || addin.getEditorClass() == null)
        return null;
      Editor editor = (Editor) addin.getEditorClass().getDeclaredConstructor().newInstance();
      editor.setContext(oracle.ide.Context.newIdeContext(node));
      editor.open();
      return editor;
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot open an editor for " + url, e);
    }
  }
}
