/*
 * Implements a singleton controller that executes and updates the five menu-canvas commands for
 * the item selected in the active menu designer. Both handleEvent and update find that item by
 * following the chain from context to view, to UIEditor, to active canvas, to GUI component, and
 * they get null if any link is missing. handleEvent applies the matching edit to the item, while
 * update sets the enabled flag, label, mnemonic and check state. The enablement rules match the
 * ones MenuCanvas.menuWillShow uses to decide which items appear. Returning true claims a command;
 * returning false leaves it to other controllers.
 */
package oracle.jdevimpl.uieditor.menucanvas;

import java.awt.Component;

import javax.swing.Action;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.view.View;
import oracle.jdeveloper.uieditor.AbstractCanvasController;
import oracle.jdeveloper.uieditor.ModelFactory;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.UIEditorCanvas;
import oracle.jdeveloper.uieditor.UIManager;

final class MenuController extends AbstractCanvasController {

  /**
   * These label and mnemonic pairs are swapped in by update, depending on whether the selected
   * item is top-level.
   */
  private static final String INSERT_ITEM_NAME =
    Res.getString(Res.insertMenuItem);
  private static final String INSERT_MENU_NAME =
    Res.getString(Res.insertMenu);
  private static final Integer INSERT_ITEM_MNEMONIC =
    Res.getInteger(Res.insertMenuItemMnemonic);
  private static final Integer INSERT_MENU_MNEMONIC =
    Res.getInteger(Res.insertMenuMnemonic);


  private static Class menuDesignerModelClass;

  private static MenuController INSTANCE;

  private MenuController() {}

  /**
   * Synchronized lazy creation, so every caller shares one instance.
   */
  static synchronized MenuController getInstance() {
    if (INSTANCE == null)
      INSTANCE = new MenuController();
    return INSTANCE;
  }

  /**
   * Caches the class in a static field without locking. A race between first callers only repeats
   * the lookup.
   */
  protected ModelFactory getModelFactory() {
    Class clazz = menuDesignerModelClass;
    if (clazz == null) {
      clazz = loadClass("oracle.jdevimpl.uieditor.menucanvas.MenuDesignerModel");
      menuDesignerModelClass = clazz;
    }
    return UIManager.getFactory(clazz);
  }
  
  /**
   * A null action maps to -1. Each recognized command returns true even when no item is selected
   * or the edit throws, so the command still counts as handled and the exception is discarded.
   */
  public boolean handleEvent(IdeAction ideAction, Context context) {
    int id = ideAction != null ? ideAction.getCommandId() : -1;

    if (id == MenuCanvas.INSERT_ITEM_CMD_ID) {
      try {
      EditMenuItem item = getItem(context);
        if (item != null)
          item.insertItem();
      } catch (Exception e) {
        return true;
      }
      return true;
    } else if (id == MenuCanvas.INSERT_SEPARATOR_CMD_ID) {
      try {
        EditMenuItem item = getItem(context);
        if (item != null)
          item.insertSeperator();
      } catch (Exception e) {
        return true;
      }
      return true;
    } else if (id == MenuCanvas.INSERT_POPUP_CMD_ID) {
      try {
        EditMenuItem item = getItem(context);
        if (item != null)
          item.insertPopup();
      } catch (Exception e) {
        return true;
      }
      return true;
    } else if (id == MenuCanvas.TOGGLE_CHECKED_CMD_ID) {
      try {
        EditMenuItem item = getItem(context);
        if (item != null)
          item.toggleCheck();
      } catch (Exception e) {
        return true;
      }
      return true;
    } else if (id == MenuCanvas.TOGGLE_ENABLED_CMD_ID) {
      try {
        EditMenuItem item = getItem(context);
        if (item != null)
          item.toggleEnable();
      } catch (Exception e) {
        return true;
      }
      return true;
    }
    return false;
  }

  /**
   * Insert Item is enabled for any selected item and is relabelled as Insert Menu for top-level
   * items. Insert Separator needs a non-top-level item. Insert Popup and Toggle Checked also need
   * an item that is not a separator, not blank and has no popup, while Toggle Enabled drops the
   * popup condition. Example: a child item with a submenu disables Insert Popup and Toggle Checked
   * but keeps Toggle Enabled active.
   */
  public boolean update(IdeAction ideAction, Context context) {
    int id = ideAction != null ? ideAction.getCommandId() : -1;

    if (id == MenuCanvas.INSERT_ITEM_CMD_ID) {
      Item item = getItem(context);
      if (item != null) {
        if (item.isToplevel()) {
          ideAction.putValue(Action.NAME,INSERT_MENU_NAME);
          ideAction.putValue(Action.MNEMONIC_KEY, INSERT_MENU_MNEMONIC);
        } else {
          ideAction.putValue(Action.NAME,INSERT_ITEM_NAME);
          ideAction.putValue(Action.MNEMONIC_KEY, INSERT_ITEM_MNEMONIC);
        }
        ideAction.setEnabled(true);
      }
      else
        ideAction.setEnabled(false);
      return true;
    } else if (id == MenuCanvas.INSERT_SEPARATOR_CMD_ID) {
      Item item = getItem(context);
      if (item != null) {
        ideAction.setEnabled(!item.isToplevel());
      }
      else
        ideAction.setEnabled(false);
      return true;
    } else if (id == MenuCanvas.INSERT_POPUP_CMD_ID) {
      Item item = getItem(context);
      if (item != null) {
        ideAction.setEnabled(!item.isToplevel() &&
                             !(item instanceof EditMenuItemSeperator) &&
                             !item.isBlank() && item.getPopup() == null);
      }
      else
        ideAction.setEnabled(false);
      return true;
    } else if (id == MenuCanvas.TOGGLE_CHECKED_CMD_ID) {
      Item item = getItem(context);
      if (item != null) {
        ideAction.setEnabled(!item.isToplevel() &&
                             !(item instanceof EditMenuItemSeperator) &&
                             !item.isBlank() && item.getPopup() == null);
         // The state is forced to false while the action is disabled, so a disabled toggle never
         // shows as checked.
         boolean check =  ideAction.isEnabled() ? item.isChecked() : false;
         ideAction.putValue("State", check ? Boolean.TRUE : Boolean.FALSE);
       }
      else {
        ideAction.setEnabled(false);
        ideAction.putValue("State", Boolean.FALSE);
      }
      return true;
    } else if (id == MenuCanvas.TOGGLE_ENABLED_CMD_ID) {
      Item item = getItem(context);
      if (item != null) {
        ideAction.setEnabled(!item.isToplevel() &&
                             !(item instanceof EditMenuItemSeperator) &&
                             !item.isBlank());
        // Same rule as for Toggle Checked: a disabled action reports false whatever the item's own
        // enabled flag is.
        boolean enabled = ideAction.isEnabled() ? item.isItemEnabled() : false;
        ideAction.putValue("State", enabled ? Boolean.TRUE : Boolean.FALSE);
      }
      else {
        ideAction.setEnabled(false);
        ideAction.putValue("State", Boolean.FALSE);
      }
      return true;
    }
    return false;
  }

  /**
   * Returns null at the first missing link, or when the active canvas's GUI is not a MenuDesigner.
   * The selected item is cast to EditMenuItem.
   */
  private static EditMenuItem getItem(Context context) {
    
    View view = context != null ? context.getView() : null;
    UIEditor uiEditor = view instanceof UIEditor ? (UIEditor)view : null;
    UIEditorCanvas design = uiEditor != null ? uiEditor.getActiveCanvas() : null;
    Component component = design != null ? design.getGUI() : null;
    return component instanceof MenuDesigner ?
           (EditMenuItem)((MenuDesigner)component).getSelectedItem() : null;
  }

  /**
   * Same as MenuCanvas.loadClass: a missing class is rethrown as NoClassDefFoundError.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
