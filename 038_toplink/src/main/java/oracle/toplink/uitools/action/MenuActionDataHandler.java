/*
 * Keeps a ToolBarMenu's components matched, position for position, with the entries of a
 * MenuAction by reacting to its ListDataEvents. intervalAdded inserts components at the event's
 * indices, intervalRemoved deletes them from the highest index down, and contentsChanged clears
 * the menu and rebuilds it from a copy of the list. Each non-separator component gets one shared
 * "visible" listener, and every change ends with checkSeparator, which hides separators that would
 * be leading, trailing or doubled. If the menu is gone, the handler unregisters itself from the
 * action instead of updating.
 */
package oracle.toplink.uitools.action;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.toplink.uitools.toolbar.ToolBarMenu;

/*
 * A helper class used to keep a ToolBarMenu in sync with the items of a MenuAction.
 */
public class MenuActionDataHandler extends ActionComponentAssociation 
  implements ListDataListener {
  
  /*
   * Listens to menu items property changes.
   */
  private PropertyChangeListener propertyChangeListener;
    
  public MenuActionDataHandler(ToolBarMenu menu, MenuAction action) {
    super(menu, action);
  }
  
  protected ToolBarMenu getMenu() {
    return (ToolBarMenu)getTarget();
  }
  
  protected MenuAction getMenuAction() {
    return (MenuAction)getAction();
  }
  
  /**
   * Created once and then reused, so the same listener object attached in the add paths is the one
   * intervalRemoved can later detach.
   */
  protected PropertyChangeListener getPropertyChangeListener() {
    if (propertyChangeListener == null) {
      propertyChangeListener = new PropertyChangeHandler();
    }
    return propertyChangeListener;
  }
  
  /**
   * Walks the components in order, tracking the last visible non-separator and the last separator
   * left shown. A separator is hidden when it is the last component, when no visible item comes
   * before it, or when no visible item lies between it and the previous shown separator; otherwise
   * it is shown. Example: [A, Sep, B hidden, Sep, C, Sep] keeps the first separator shown and
   * hides the other two, which gives A | C.
   */
  protected void checkSeparator() {
    ToolBarMenu menu = getMenu();
    int size = menu.getMenuComponentCount();
    if (size == 0) {
      return;
    }
    int lastVisibleIndex = -1;
    int lastVisibleSeparator = -1;
    for (int i = 0; i < size; i++) {
      Component component = menu.getMenuComponent(i);
      boolean isSeparator = component instanceof JSeparator;
      boolean isVisible = component.isVisible();
      if (!isSeparator) {
        if (isVisible) {
          lastVisibleIndex = i;
        }
      }
      else {      
        if ((isSeparator) && (i + 1 == size)) {
          if (isVisible) {
            component.setVisible(false);
          }
        }
        else if ((lastVisibleIndex == -1) || (lastVisibleIndex > i)) {
          if (isVisible) {
            component.setVisible(false);
          }
        }
        else if (lastVisibleIndex > lastVisibleSeparator) {
          if (!isVisible) {
            component.setVisible(true);
          }
          lastVisibleSeparator = i;
        }
        else if (isVisible) {
          component.setVisible(false);
        }
      }
    }
  }

  /**
   * Rebuilds the whole menu from the action's current items. Strings get a hidden placeholder when
   * there is no factory.
   */
  public void contentsChanged(ListDataEvent e) {
    MenuAction action = getMenuAction();
    Iterator contents = action.items();
    ToolBarMenu menu = getMenu();
    if (menu == null) {
      action.removeListDataListener(this);
      return;
    }
    menu.removeAll();
     
    // listener for the visibility of menu items.
    PropertyChangeListener l = getPropertyChangeListener();
   
    while (contents.hasNext()) {
      Object nextItem = contents.next();
      if (nextItem instanceof String) {
        ActionFactory factory = action.getActionFactory();
        if (factory == null) {
          // A hidden placeholder keeps menu positions aligned with the list indices.
          Component placeholder = new JLabel();
          placeholder.setVisible(false);
          nextItem = placeholder;
        }
        else {
          nextItem = factory.getAction((String)nextItem); 
        }
      }
      if (nextItem instanceof LazyAction) {
        menu.addAction((LazyAction)nextItem);
      }
      else if (nextItem instanceof Action) {
        menu.addAction((Action)nextItem);
      }
      else if (nextItem instanceof JSeparator) {
        menu.addSeparator();
      }
      else if (nextItem instanceof Component) {
        menu.add((Component)nextItem);
      }
      // The branch above placed the entry at the end of the menu, so the last component is the one
      // that gets the visibility listener. Separators get no listener, because checkSeparator's
      // own setVisible calls on them would otherwise re-enter it.
      Component c = 
        menu.getMenuComponent(menu.getMenuComponentCount() - 1);
      if (!(c instanceof JSeparator)) {
        c.addPropertyChangeListener("visible", l);
      }
    }

    checkSeparator();
  }

  public void intervalAdded(ListDataEvent e) {
    MenuAction action = getMenuAction();
    ToolBarMenu menu = getMenu();
    if (menu == null) {
      action.removeListDataListener(this);
      return;
    }
    
    // listener for the visibility of menu items.
    PropertyChangeListener l = getPropertyChangeListener();
    
    // need to iterate form index0 to index1.
    int index0 = e.getIndex0(); 
    int index1 = e.getIndex1();
    // Ascending order keeps each insertion at its final index. For example, an event for 2..3 puts
    // list entry 2 at menu position 2 and then entry 3 at position 3.
    for (int index = index0; index <= index1; index++) {
      Object nextItem = action.get(index);
      // Matches the marker string from MenuAction.addSeparator and inserts a separator component
      // instead of going through the factory.
      if (nextItem == "separator") {
        menu.add(new JPopupMenu.Separator(), index);
      }
      else if (nextItem instanceof MenuCategory) {
        // Categories are handed to the menu whole and get no visibility listener here.
        menu.addMenuCategory((MenuCategory)nextItem, index);
      }
      else {
        if (nextItem instanceof String) {
          ActionFactory factory = action.getActionFactory();
          if (factory == null) {
            // A hidden placeholder keeps menu positions aligned with the list indices.
            Component placeholder = new JLabel();
            placeholder.setVisible(false);
            nextItem = placeholder;
          }
          else {
            nextItem = factory.getAction((String)nextItem); 
          }
        }
        if (nextItem instanceof LazyAction) {
          menu.addAction((LazyAction)nextItem, index);
        }
        else if (nextItem instanceof Action) {
          menu.addAction((Action)nextItem, index);
        }
        else if (nextItem instanceof JSeparator) {
          menu.add(new JPopupMenu.Separator(), index);
        }
        else if (nextItem instanceof Component) {
          menu.add((Component)nextItem, index);
        }
        Component c = menu.getMenuComponent(index);
        if (!(c instanceof JSeparator)) {
          c.addPropertyChangeListener("visible", l);
        }
      }
    }
    checkSeparator();
  }

  public void intervalRemoved(ListDataEvent e) {
    ToolBarMenu menu = getMenu();
    if (menu == null) {
      getMenuAction().removeListDataListener(this);
      return;
    }
    
    // listener for the visibility of menu items.
    PropertyChangeListener l = getPropertyChangeListener();
    
    // iterate backwards from index1 to index0 so that removing a
    // component doesn't shift the indices still to be removed.
    int index0 = e.getIndex0(); 
    int index1 = e.getIndex1();
    // Starts one past index1 because the loop pre-decrements; a 1..3 removal deletes positions 3,
    // 2 and 1, in that order.
    int index = index1 + 1;
    while (--index >= index0) {
      // Detaching the listener first means a removed component no longer triggers separator checks
      // on this menu.
      Component c = menu.getMenuComponent(index);
      if (!(c instanceof JSeparator)) {
        c.removePropertyChangeListener("visible", l);
      }
      menu.remove(index);
    }
    checkSeparator();
  }

  public void setTarget(Component newMenu) {
    // Before switching targets, drains the queue returned by getQueue. Each OwnedWeakReference
    // whose owner is a MenuActionDataHandler has that handler removed from its action's listeners,
    // so it stops receiving list events. Entries with other owners are polled and dropped, and a
    // null queue skips this step.
    if (getQueue() != null) {
      OwnedWeakReference ref = (OwnedWeakReference)getQueue().poll();
      MenuActionDataHandler oldADL;
      MenuAction oldAction;
      while (ref != null) {
        Object owner = ref.getOwner();
        if (owner instanceof MenuActionDataHandler) {
          oldADL = (MenuActionDataHandler)owner;
          oldAction = (MenuAction)oldADL.getAction();
          if (oldAction != null) {
            oldAction.removeListDataListener(oldADL);
          }
        }
        ref = (OwnedWeakReference)getQueue().poll();
      }
    }
    super.setTarget(newMenu);
  }
  
  /*
   * Ensures a separator is visible if necessary.
   */
  protected class PropertyChangeHandler implements PropertyChangeListener {
    /**
     * Any item's visibility change can open or close a gap, so the whole menu is rechecked.
     */
    public void propertyChange(PropertyChangeEvent e) {
      checkSeparator();
    }
  }
}
