package oracle.jdevimpl.webapp.controller;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.XmlGuiEditor;
import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.view.FormControl;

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
   * The handlers of the view's input; the page view's display hands no input on here.
   */
  protected void focusGain()
  {
  }

  protected void focusLose()
  {
  }

  protected void htmlEvent(HTMLEvent htmlEvent, FormControl formControl)
  {
  }

  protected void keyPress(KeyEvent e)
  {
  }

  protected void mouseClick(MouseEvent e)
  {
  }

  protected void mouseMotion(MouseEvent e)
  {
  }

  /**
   * An editor with no selection gets a caret at the start of its page.
   */
  public void ensureSelectionExists()
  {
    if (!(_mEditor instanceof Editor))
      return;
    SelectionModel selection = ((Editor)_mEditor).getSelectionModel();
    ODocument document = ((Editor)_mEditor).getSourceDocument();
    if (selection != null && document != null && selection.isEmpty())
      selection.setSelection(document, 0);
  }

  /**
   * Lets go of the editor.
   */
  public void destroy()
  {
    _mEditor = null;
  }
}
