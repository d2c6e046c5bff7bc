/*
 * Connects the Insert Row, Delete Row, Commit Changes and Rollback Changes commands to whichever
 * RelationDataEditor is currently active. One shared instance is created lazily and, when
 * constructed, registers itself for editor context menus and main-window dynamic menus.
 * setActiveEditor stores the editor that update and handleEvent act on. update enables each
 * command from that editor's state. handleEvent runs the matching editor operation and then
 * refreshes the toolbar, which calls update again so button states follow the edit.
 * gatherDynamicActions adds menu items for the same four actions whenever the view in the context
 * is a RelationDataEditor.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import java.awt.Component;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.editor.EditorManager;
import oracle.ide.view.View;
import oracle.jdeveloper.cm.dt.editor.RefreshableEditor;
import oracle.jdeveloper.cm.dt.editor.RelationEditorController;

public class RelationDataEditorController extends RelationEditorController
  implements DynamicMenuListener
{
  /**
   * Shared instance returned by getInstance; it stays null until the first call.
   */
  private static RelationDataEditorController _instance;
  /**
   * A single zero-length array returned whenever there are no dynamic menu items, so no new array
   * is allocated per request.
   */
  private static final JComponent[] EMPTY_MENUS;
  static final int INSERT_ROW_CMD_ID;
  static final int DELETE_ROW_CMD_ID;
  static final int COMMIT_CHANGES_CMD_ID;
  static final int ROLLBACK_CHANGES_CMD_ID;

  protected RelationDataEditorController()
  {
    // These two registrations happen only once, because only getInstance calls this constructor
    // and it does so only while _instance is null.
    EditorManager.getEditorManager().getContextMenu().addContextMenuListener(this);
    Ide.getMainWindow().addDynamicMenuListener(this);
  }

  /**
   * Synchronized so that two threads calling at the same time cannot both create an instance and
   * register duplicate listeners.
   */
  static synchronized RelationDataEditorController getInstance()
  {
    if (_instance == null) {
      _instance = new RelationDataEditorController();
    }
    return _instance;
  }

  /**
   * Each of the four row and transaction commands returns true after its enabled state is set, so
   * super.update is consulted only for other command ids. Each is disabled when the active editor
   * is not a RelationDataEditor, including when none is set.
   */
  public boolean update(IdeAction action, Context context) {
    int cmdId = action.getCommandId();
    if (cmdId == INSERT_ROW_CMD_ID)
    {
      if ((this._editor instanceof RelationDataEditor)) {
        RelationDataEditor ed = (RelationDataEditor)this._editor;
        action.setEnabled(ed.isValid());
      } else {
        action.setEnabled(false);
      }
      return true;
    }
    if (cmdId == DELETE_ROW_CMD_ID)
    {
      if ((this._editor instanceof RelationDataEditor)) {
        RelationDataEditor ed = (RelationDataEditor)this._editor;
        // Deleting needs both a valid editor and a valid row selection.
        action.setEnabled((ed.isValid()) && (ed.validSelection()));
      } else {
        action.setEnabled(false);
      }
      return true;
    }
    if (cmdId == COMMIT_CHANGES_CMD_ID)
    {
      if ((this._editor instanceof RelationDataEditor)) {
        RelationDataEditor ed = (RelationDataEditor)this._editor;
        // Commit and Rollback are enabled only when there are unsaved changes, so they stay off
        // right after a save or a rollback.
        action.setEnabled((ed.isValid()) && (ed.getChanged()));
      } else {
        action.setEnabled(false);
      }
      return true;
    }
    if (cmdId == ROLLBACK_CHANGES_CMD_ID)
    {
      if ((this._editor instanceof RelationDataEditor)) {
        RelationDataEditor ed = (RelationDataEditor)this._editor;
        action.setEnabled((ed.isValid()) && (ed.getChanged()));
      } else {
        action.setEnabled(false);
      }
      return true;
    }
    return super.update(action, context);
  }

  /**
   * Each of the four commands is reported as handled even when the active editor is not a
   * RelationDataEditor; in that case nothing happens and super.handleEvent is not called.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();

    if (cmdId == INSERT_ROW_CMD_ID)
    {
      if ((this._editor instanceof RelationDataEditor)) {
        RelationDataEditor ed = (RelationDataEditor)this._editor;
        ed.insertRow();
        // Refreshing right after the edit lets Commit and Rollback become enabled as soon as a row
        // is inserted.
        View.updateToolbarActions(ed.getToolbar());
      }
      return true;
    }
    if (cmdId == DELETE_ROW_CMD_ID)
    {
      if ((this._editor instanceof RelationDataEditor)) {
        RelationDataEditor ed = (RelationDataEditor)this._editor;
        ed.deleteRow();
        View.updateToolbarActions(ed.getToolbar());
      }
      return true;
    }
    if (cmdId == COMMIT_CHANGES_CMD_ID)
    {
      if ((this._editor instanceof RelationDataEditor)) {
        RelationDataEditor ed = (RelationDataEditor)this._editor;
        ed.saveChanges();
        View.updateToolbarActions(ed.getToolbar());
      }
      return true;
    }
    if (cmdId == ROLLBACK_CHANGES_CMD_ID)
    {
      if ((this._editor instanceof RelationDataEditor)) {
        RelationDataEditor ed = (RelationDataEditor)this._editor;
        ed.rollbackChanges();
        View.updateToolbarActions(ed.getToolbar());
      }
      return true;
    }
    return super.handleEvent(action, context);
  }

  /**
   * Menu items are built on every call from the view's own actions, in a fixed order: insert,
   * delete, save, rollback.
   */
  public JComponent[] gatherDynamicActions(Context context)
  {
    View view = context.getView();
    if ((view instanceof RelationDataEditor)) {
      Menubar mbr = Ide.getMenubar();
      RelationDataEditor v = (RelationDataEditor)view;
      IdeAction actInsert = v.getInsertAction();
      IdeAction actDelete = v.getDeleteAction();
      IdeAction actSave = v.getSaveAction();
      IdeAction actRollback = v.getRollbackAction();

      return new JComponent[] { mbr.createMenuItem(actInsert), 
        mbr.createMenuItem(actDelete), 
        mbr.createMenuItem(actSave), 
        mbr.createMenuItem(actRollback) };
    }

    return EMPTY_MENUS;
  }

  /**
   * Stores the editor that update, handleEvent and _getActiveComponent work on; passing null
   * disables all four commands.
   */
  public void setActiveEditor(RefreshableEditor editor) {
    this._editor = editor;
  }
  /**
   * Returns null when no editor is active.
   */
  protected Component _getActiveComponent() {
    return this._editor != null ? this._editor.getLastFocusedComponent() : null;
  }

  static
  {
    EMPTY_MENUS = new JComponent[0];

    // Command ids are looked up or created by name once, when the class loads, and compared
    // against action.getCommandId in update and handleEvent.
    INSERT_ROW_CMD_ID = Ide.findOrCreateCmdID("LDE_Insert_Row");
    DELETE_ROW_CMD_ID = Ide.findOrCreateCmdID("LDE_Delete_Row");
    COMMIT_CHANGES_CMD_ID = Ide.findOrCreateCmdID("LDE_Commit_Changes");
    ROLLBACK_CHANGES_CMD_ID = Ide.findOrCreateCmdID("LDE_Rollback_Changes");
  }
}
