/*
 * Runs each input handler of the base editor controller inside a transaction on the editor's
 * XmlView. Every override starts a transaction, calls the inherited handler and commits. A commit
 * failure is logged as a warning under the handler's name, and the finally block then rolls back.
 * Because the success flag is set only after the commit, a runtime exception thrown by the handler
 * also triggers a rollback before it propagates. focusGain first makes this editor the active GUI
 * of its JDev XML context.
 */
package oracle.jdevimpl.webapp.controller;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.editor.XmlGuiEditor;
import oracle.jdevimpl.webapp.view.FormControl;

// Wraps the editor controller handlers in a view transaction.
public class XmlGuiEditorController extends EditorController
{
  public XmlGuiEditorController(XmlGuiEditor editor)
  {
    super(editor);
    // Kept here as well as in the superclass so the handlers can reach the XmlGuiEditor's view and
    // GUI context.
    _mXmlGuiEditor = editor;
  }

  public void destroy()
  {
    super.destroy();
    // After destroy the editor reference is null, so no handler may run afterwards; each handler
    // dereferences it first.
    _mXmlGuiEditor = null;
  }

  protected void focusGain()
  {
    if (_mXmlGuiEditor.getGuiContext() instanceof JDevXmlContext)
    {
      JDevXmlContext context = (JDevXmlContext)_mXmlGuiEditor.getGuiContext();
      if (context != null)
      {
        // Done before the transaction starts, so this editor is already the active GUI while the
        // inherited focus handling runs.
        context.acquireActiveGui(_mXmlGuiEditor);
      }
    }
  
    XmlView view = _mXmlGuiEditor.getView();

    // Stays false until commitTransaction returns. The finally block therefore rolls back both on
    // a commit failure and on any exception from the handler.
    boolean txnSucceded = false;
    view.startTransaction(null);
    try
    {
      super.focusGain();
    
      view.commitTransaction();
      txnSucceded = true;
    }
    catch (XmlCommitException commitExc)
    {
      view.getLogger().log(Level.WARNING, "focusGain", commitExc);
      txnSucceded = false;
    }
    finally
    {
      if (!txnSucceded)
        view.rollbackTransaction();
    }
  }

	protected void focusLose()
  {
    XmlView view = _mXmlGuiEditor.getView();

    boolean txnSucceded = false;
    view.startTransaction(null);
    try
    {
      // Same transaction pattern as focusGain, without acquiring the active GUI.
      super.focusLose();
    
      view.commitTransaction();
      txnSucceded = true;
    }
    catch (XmlCommitException commitExc)
    {
      view.getLogger().log(Level.WARNING, "focusLose", commitExc);
      txnSucceded = false;
    }
    finally
    {
      if (!txnSucceded)
        view.rollbackTransaction();
    }
  }
  
  protected void htmlEvent(HTMLEvent htmlEvent, FormControl formControl)
  {
    XmlView view = _mXmlGuiEditor.getView();

    boolean txnSucceded = false;
    view.startTransaction(null);
    try
    {
      // The form control event is dispatched inside the transaction, so any edits it causes commit
      // or roll back together.
      super.htmlEvent(htmlEvent, formControl);
    
      view.commitTransaction();
      txnSucceded = true;
    }
    catch (XmlCommitException commitExc)
    {
      view.getLogger().log(Level.WARNING, "htmlEvent", commitExc);
      txnSucceded = false;
    }
    finally
    {
      if (!txnSucceded)
        view.rollbackTransaction();
    }
  }

  protected void keyPress(KeyEvent e)
  {
    XmlView view = _mXmlGuiEditor.getView();

    boolean txnSucceded = false;
    view.startTransaction(null);
    try
    {
      super.keyPress(e);
    
      view.commitTransaction();
      txnSucceded = true;
    }
    catch (XmlCommitException commitExc)
    {
      view.getLogger().log(Level.WARNING, "keyPress", commitExc);
      txnSucceded = false;
    }
    finally
    {
      if (!txnSucceded)
        view.rollbackTransaction();
    }
  }

  protected void mouseClick(MouseEvent e)
  {
    XmlView view = _mXmlGuiEditor.getView();

    boolean txnSucceded = false;
    view.startTransaction(null);
    try
    {
      super.mouseClick(e);
    
      view.commitTransaction();
      txnSucceded = true;
    }
    catch (XmlCommitException commitExc)
    {
      view.getLogger().log(Level.WARNING, "mouseClick", commitExc);
      txnSucceded = false;
    }
    finally
    {
      if (!txnSucceded)
        view.rollbackTransaction();
    }
  }

  protected void mouseMotion(MouseEvent e)
  {
    XmlView view = _mXmlGuiEditor.getView();

    boolean txnSucceded = false;
    view.startTransaction(null);
    try
    {
      super.mouseMotion(e);
    
      view.commitTransaction();
      txnSucceded = true;
    }
    catch (XmlCommitException commitExc)
    {
      view.getLogger().log(Level.WARNING, "mouseMotion", commitExc);
      txnSucceded = false;
    }
    finally
    {
      if (!txnSucceded)
        view.rollbackTransaction();
    }
  }

  /**
   * Public, unlike the event handlers, but wrapped the same way, so any selection it creates is
   * committed as one transaction.
   */
  public void ensureSelectionExists()
  {
    XmlView view = _mXmlGuiEditor.getView();

    boolean txnSucceded = false;
    view.startTransaction(null);
    try
    {
      super.ensureSelectionExists();
    
      view.commitTransaction();
      txnSucceded = true;
    }
    catch (XmlCommitException commitExc)
    {
      view.getLogger().log(Level.WARNING, "ensureSelectionExists", commitExc);
      txnSucceded = false;
    }
    finally
    {
      if (!txnSucceded)
        view.rollbackTransaction();
    }
  }

  private XmlGuiEditor _mXmlGuiEditor;
}
