/*
 * Routes copy, select-all and refresh commands to the RefreshableEditor last passed to
 * setActiveEditor, and enables or disables those commands for that editor. The single shared
 * INSTANCE registers with the editor manager's context menu when it is built. This lets
 * menuWillShow update the three actions before the popup opens, but only for the active editor's
 * view. Copy and select-all act on the editor's last focused component and do nothing unless that
 * component is a JTable.
 */
package oracle.jdeveloper.cm.dt.editor;

import java.awt.Component;

import javax.swing.JTable;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.CopyableJTableAdapter;
import oracle.ide.editor.EditorManager;
import oracle.ide.view.View;

public class RelationEditorController implements ContextMenuListener, Controller
{
  public static final RelationEditorController INSTANCE = new RelationEditorController();
  
  protected RelationEditorController()
  {
    EditorManager.getEditorManager().getContextMenu().addContextMenuListener(this);
  }

  public void setActiveEditor(RefreshableEditor editor)
  {
    _editor = editor;
  }

  public boolean update(IdeAction action, Context context)
  {
    int command = action.getCommandId();
    // Ids 18, 22 and 51 are handled as copy, select-all and refresh, the same ids used to find the
    // static actions below. Returning false means this controller did not handle the command.
    if (command==18)
    {
      action.setEnabled(canPerformCopy(_getActiveComponent()));
      return true;
    }
    else if (command==22)
    {
      action.setEnabled(canPerformSelectAll(_getActiveComponent()));
      return true;
    }
    else if (command==51)
    {
      action.setEnabled(_editor!=null && _editor.canRefreshView());
      return true;
    }
    return false;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    int command = action.getCommandId();
    if (command==18)
    {
      performCopy(_getActiveComponent());
      return true;
    }
    else if (command==22)
    {
      performSelectAll(_getActiveComponent());
      return true;
    }
    else if (command==51)
    {
      if (_editor!=null)
        _editor.refreshView();
      return true;
    }
    return false;
  }
  
  public void menuWillShow(ContextMenu popup)
  {
    if (_editor!=null)
    {
      Context context = popup.getContext();
      View    view    = context.getView();
      // This is an identity check, so only a popup opened over the editor this controller
      // currently serves is updated.
      if (view==_editor)
      {
        update(ideCopyAction, context);
        update(ideSelectAllAction, context);
        update(ideRefreshAction, context);
      }
    }
  }

  public void menuWillHide(ContextMenu popup)
  {
  }
  
  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  private boolean canPerformCopy(Component component)
  {
    if (component instanceof JTable)
    {
      // Copy is enabled only when the editor supplies a copy adapter and that adapter reports that
      // it can copy. With no editor, the result is false.
      CopyableJTableAdapter copier
        = (_editor!=null) ? _editor.getCopyableJTableAdapter() : null;
      if (copier != null)
        return copier.canCopy();
    }
    return false;
  }

  private static boolean canPerformSelectAll(Component component)
  {
    if (component instanceof JTable)
      return true;
    return false;
  }

  private void performCopy(Component component)
  {
    if (component instanceof JTable)
    {
      // Here the component comes from _getActiveComponent, which returns null when there is no
      // editor, so reaching this line means _editor is set.
      CopyableJTableAdapter copier = _editor.getCopyableJTableAdapter();
      if (copier != null)
        copier.copyToClipboard();
    }
  }

  private void performSelectAll(Component component)
  {
    if (component instanceof JTable)
    {
      JTable table = (JTable)component;
      table.selectAll();
    }
  }

  protected Component _getActiveComponent()
  {
    return (_editor!=null) ? _editor.getLastFocusedComponent() : null;
  }
  
  protected RefreshableEditor _editor;

  
  /**
   * These are looked up once at class load, so menuWillShow can pass them to update.
   */
  private static IdeAction ideCopyAction = IdeAction.find(18);
  private static IdeAction ideSelectAllAction = IdeAction.find(22);
  private static IdeAction ideRefreshAction = IdeAction.find(51);
}
