/*
 * A menu-style toolbar button whose popup lists toggle actions, while the default action drives
 * the button itself. The constructor adds a menu item for each action. Items whose action has the
 * Boolean property "Hidden" set to true go into hiddenItems instead of the popup. findPopupItem
 * searches both places, which lets add and remove tell where an item lives. updateIcon copies the
 * icon and action of a chosen button onto this one.
 */
package oracle.jdevimpl.vcs.util;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import oracle.ide.Ide;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.ToolButton;
import oracle.ide.controls.ToolbarGroup;

public class CheckBoxMenuToolButton
  extends ToolButton
  implements ToolbarGroup {

  /**
   * The array passed to the constructor. setAction(null) walks it to clear the items' actions, and
   * getActions returns this same array.
   */
  protected ToggleAction[] actions;
  /**
   * Menu items made for hidden actions. It is created lazily and stays null until the first hidden
   * action is added.
   */
  protected ArrayList hiddenItems;

  public CheckBoxMenuToolButton(ToggleAction[] actions,
                                ToggleAction defaultAction) {
    super(defaultAction);
    setMenuStyle(true);
    this.actions = actions;

    // Add actions as popup items
    for (int i = 0; i < actions.length; i++) {
      ToggleAction action = actions[i];
      // A duplicate action in the array gets no second item, because addPopupItem returns the
      // existing one.
      addPopupItem(action);
    }
  } // end CheckBoxMenuToolButton( ToggleAction [], ToggleAction)

  /**
   * Creates the popup on first use. If an item for the action already exists, that item is
   * returned; otherwise a new one is built through the IDE menubar. A null action is accepted and
   * is treated as not hidden.
   */
  public JMenuItem addPopupItem(ToggleAction action) {
    // If necessary, create popup menu
    if (null == popup) {
      createPopupMenu();
    }

    JMenuItem item = findPopupItem(action);
    if (null == item) {
      // Create menu item
      item = Ide.getMenubar().createMenuItem(action);

      // Check for hidden
      Object hidden = (null != action) ? action.getValue("Hidden") : null;
      if ((hidden instanceof Boolean) && ((Boolean) hidden).booleanValue()) {
        if (null == hiddenItems) {
          hiddenItems = new ArrayList(1);
        }

        hiddenItems.add(item);
      }
      else {
        popup.add(item);
        // The toolbar is laid out again only when the visible popup changes, not when an item goes
        // to the hidden list.
        layoutToolbar();
      }
    }

    return item;
  }

  public void removePopupItem(ToggleAction action) {
    JMenuItem item = findPopupItem(action);
    if (null != item) {
      // A hidden item is only dropped from the list. A visible item is removed from the popup, and
      // the toolbar is laid out again.
      if ((null != hiddenItems) && hiddenItems.contains(item)) {
        hiddenItems.remove(item);
      }
      else {
        popup.remove(item);
        layoutToolbar();
      }
    }
  }

  /**
   * Checks visible popup items first, in menu order, and then hidden items from last to first. A
   * match uses equals on the item's action, and items without an action are skipped. Returns null
   * when neither place holds the action.
   */
  public JMenuItem findPopupItem(ToggleAction action) {
    // Search popup menu for menu item that contain the specified action
    if (null != popup) {
      MenuElement[] elements = popup.getSubElements();
      for (int i = 0; i < elements.length; i++) {
        Component c = elements[i].getComponent();
        if (c instanceof JMenuItem) {
          JMenuItem item = (JMenuItem) c;
          Action itemAction = item.getAction();
          if (null != itemAction) {
            // Check action property
            if (itemAction.equals(action)) {
              return item;
            }
          }
        }
      }
    }

    if (null != hiddenItems) {
      // Search hidden menu items
      for (int i = hiddenItems.size() - 1; i >= 0; i--) {
        Object object = hiddenItems.get(i);
        if (object instanceof JMenuItem) {
          JMenuItem item = (JMenuItem) object;
          Action itemAction = item.getAction();
          if (null != itemAction) {
            // Check action property
            if (itemAction.equals(action)) {
              return item;
            }
          }
        }
      }
    }

    return null;
  }

  public void setAction(Action action) {
    super.setAction(action);

    // Items are detached only when the action becomes null; a non-null action leaves the popup
    // items as they are.
    if (null == action) {
      // When the button loses its action, detach the actions from
      // the popup menu items as well.
      for (int i = 0; ((null != actions) && (i < actions.length)); i++) {
        JMenuItem menuItem = findPopupItem(actions[i]);
        if (null != menuItem) {
          Action menuItemAction = menuItem.getAction();
          if (null != menuItemAction) {
            menuItem.setAction(null);
          }
        }
      }
    }
  }

  /**
   * Takes the small icon of the source button's action and uses it for the normal, pressed and
   * selected states, then makes that action this button's own.
   */
  protected void updateIcon(Object source) {
    if (source instanceof AbstractButton) {
      AbstractButton b = (AbstractButton) source;
      Action action = b.getAction();
      Icon icon = (Icon) action.getValue("SmallIcon");
      setIcon(icon);
      setPressedIcon(icon);
      setSelectedIcon(icon);
      setAction(action);
    }
  }

  public Action[] getActions() {
    return actions;
  }
}
