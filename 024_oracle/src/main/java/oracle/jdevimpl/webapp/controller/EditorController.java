package oracle.jdevimpl.webapp.controller;

import oracle.jdevimpl.webapp.editor.XmlGuiEditor;

/**
 * The input controller of a page editor: it holds the editor's commands (CommandManager).
 */
public class EditorController
{
  private XmlGuiEditor _mEditor;
  private final CommandManager _mCommandManager = new CommandManager();

  public EditorController(XmlGuiEditor editor)
  {
    _mEditor = editor;
  }

  public CommandManager getCommandManager()
  {
    return _mCommandManager;
  }

  /**
   * Lets go of the editor.
   */
  public void destroy()
  {
    _mEditor = null;
  }
}
