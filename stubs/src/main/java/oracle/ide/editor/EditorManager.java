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
}
