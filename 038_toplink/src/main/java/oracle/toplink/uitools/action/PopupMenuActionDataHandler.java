/*
 * Mirrors a PopupMenuAction's entries into a PopupMenu in response to ListDataEvents and rechecks
 * separators at the end of each event. Categories are added whole, LazyActions are unwrapped to
 * their Action, and String entries become factory actions or are skipped when there is no factory
 * or it returns null. This class attaches no visibility listeners to the items it adds. A handler
 * whose popup is gone removes itself from the action.
 */
package oracle.toplink.uitools.action;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.toplink.uitools.PopupMenu;

/*
 * A helper class used to keep a PopupMenu in sync with the items of a PopupMenuAction.
 */
public class PopupMenuActionDataHandler extends ActionPopupMenuAssociation 
  implements ListDataListener {
  
  public PopupMenuActionDataHandler(PopupMenu menu, 
    PopupMenuAction action) {
    super(menu, action);
  }
  
  /**
   * Follows the same rules as the tool bar menu version, applied to the popup's direct components:
   * a separator is hidden when it comes last, when it has no visible item before it, or when it
   * has no visible item since the previous shown separator.
   */
  protected void checkSeparator() {
    JPopupMenu menu = getPopupMenu();
    int size = menu.getComponentCount();
    if (size == 0) {
      return;
    }
    int lastVisibleIndex = -1;
    int lastVisibleSeparator = -1;
    for (int i = 0; i < size; i++) {
      Component component = menu.getComponent(i);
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
   * Rebuilds the popup from scratch in list order. An entry that matches none of the type tests,
   * such as a String the factory returns null for, adds nothing.
   */
  public void contentsChanged(ListDataEvent e) {
    PopupMenu menu = getPopupMenu();
    PopupMenuAction action = getAction();
    Iterator contents = action.iterator();
    if (menu == null) {
      action.removeListDataListener(this);
      return;
    }
    menu.removeAll();
     
    while (contents.hasNext()) {
      Object nextItem = contents.next();
      if (nextItem instanceof MenuCategory) {
        menu.add((MenuCategory)nextItem);
        continue;
      }
      if (nextItem instanceof String) {
        ActionFactory factory = action.getActionFactory();
        if (factory == null) {
          continue;
        }
        nextItem = factory.getAction((String)nextItem); 
      }
      if (nextItem instanceof LazyAction) {
        // The popup receives the resolved Action rather than the lazy wrapper.
        menu.add(((LazyAction)nextItem).getAction());
      }
      else if (nextItem instanceof Action) {
        menu.add((Action)nextItem);
      }
      else if (nextItem instanceof Component) {
        menu.add((Component)nextItem);
      }
    }
    checkSeparator();
  }

  public void intervalAdded(ListDataEvent e) {
    PopupMenu menu = getPopupMenu();
    PopupMenuAction action = getAction();
    if (menu == null) {
      action.removeListDataListener(this);
      return;
    }
    
    // need to iterate form index0 to index1.
    int index0 = e.getIndex0(); 
    int index1 = e.getIndex1();
    // A category is placed at its list index; other items are appended to the end of the popup.
    for (int index = index0; index <= index1; index++) {
      Object nextItem = action.get(index);
      if (nextItem instanceof MenuCategory) {
        menu.add((MenuCategory)nextItem, index);
      }
      else {
        if (nextItem instanceof String) {
          ActionFactory factory = action.getActionFactory();
          if (factory != null) {
            nextItem = factory.getAction((String)nextItem); 
          }
          else {
            nextItem = null;
          }
          if (nextItem == null) {
            continue;
          }
        }
        if (nextItem instanceof LazyAction) {
          menu.add(((LazyAction)nextItem).getAction());
        }
        else if (nextItem instanceof Action) {
          menu.add((Action)nextItem);
        }
        else if (nextItem instanceof Component) {
          menu.add((Component)nextItem);
        }
      }
    }
    checkSeparator();
  }

  public void intervalRemoved(ListDataEvent e) {
    JPopupMenu menu = getPopupMenu();
    PopupMenuAction action = getAction();
    if (menu == null) {
      action.removeListDataListener(this);
      return;
    }
    
    // iterate backwards from index1 to index0 so that removing a
    // component doesn't shift the indices still to be removed.
    int index0 = e.getIndex0(); 
    int index1 = e.getIndex1();
    int index = index1 + 1;
    // Pre-decrementing from index1 + 1 removes positions index1 down to index0; for the range 0..1
    // it removes 1 and then 0.
    while (--index >= index0) {
      menu.remove(index);
    }
    checkSeparator();
  }
}
