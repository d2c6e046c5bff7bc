/*
 * Fills a ToolBarMenu with a MenuAction's entries through one lazily created shared instance,
 * appending to whatever the menu already holds. Each added item other than separators and
 * categories gets a shared "visible" listener. When an item's visibility changes, that listener
 * finds the JMenu that owns the item and reruns checkSeparator. That check hides separators with
 * no visible item before them, or with none since the previous shown separator.
 */
package oracle.toplink.uitools.action;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import oracle.toplink.uitools.toolbar.ToolBarMenu;

/*
 * A helper class used to fill a menu with the items of a MenuAction.
 */
public class UpdateMenuFromMenuAction {
    
  /*
   * The instance of this singleton. 
   */
  private static UpdateMenuFromMenuAction INSTANCE;
  
  /*
   * Listens to menu items' visibility.
   */
  private PropertyChangeListener propertyChangeListener; 
  
  protected static UpdateMenuFromMenuAction instance() {
    if (INSTANCE == null) {
      INSTANCE = new UpdateMenuFromMenuAction();
    }
    return INSTANCE;
  }
  
  /**
   * Example: [Sep, A, Sep, Sep, B] hides the first separator because no visible item comes before
   * it. It shows the second and hides the third, because no visible item lies between the third
   * and the shown one.
   */
  public void checkSeparator(JMenu menu) {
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
        if ((lastVisibleIndex == -1) || (lastVisibleIndex > i)) {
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
   * One listener serves every menu this instance fills, because the handler finds the menu from
   * the event source rather than storing it.
   */
  protected PropertyChangeListener getPropertyChangeListener() {
    if (propertyChangeListener == null) {
      propertyChangeListener = new PropertyChangeHandler();
    }
    return propertyChangeListener;
  }
  
  public static void update(ToolBarMenu item, MenuAction action) {
    instance().updateMenu(item, action);
  }
  
  public void updateMenu(ToolBarMenu menu, MenuAction action) {
    // listener for the visibility of menu items.
    PropertyChangeListener l = getPropertyChangeListener();
   
    Iterator contents = action.items();
    while (contents.hasNext()) {
      Object nextItem = contents.next();
      // Matches the marker string from MenuAction.addSeparator.
      if (nextItem == "separator") {
        menu.addSeparator();
        continue;
      } 
      if (nextItem instanceof MenuCategory) {
        menu.addMenuCategory((MenuCategory)nextItem);
        continue;
      }
      
      if (nextItem instanceof String) {
        ActionFactory factory = action.getActionFactory();
        if (factory == null) {
          // A hidden placeholder keeps menu positions aligned with the list indices that
          // MenuActionDataHandler uses afterwards.
          Component placeholder = new JLabel();
          placeholder.setVisible(false);
          nextItem = placeholder;
        }
        else {
          nextItem = factory.getAction((String)nextItem);
        }
      }
      
      // Unwrapped so that the menu receives the Action through the Action branch below.
      if (nextItem instanceof LazyAction) {
        nextItem = ((LazyAction)nextItem).getAction();
      }
      
      if (nextItem instanceof Action) {
        menu.add((Action)nextItem);
      }
      else if (nextItem instanceof JSeparator) {
        menu.addSeparator();
      }
      else if (nextItem instanceof Component) {
        menu.add((Component)nextItem);
      }
      else {
        // Entries of no known type, such as null returned by the factory, add nothing and get no
        // listener.
        continue;
      }

      Component c = 
        menu.getMenuComponent(menu.getMenuComponentCount() - 1);
      if (!(c instanceof JSeparator)) {
        c.addPropertyChangeListener("visible", l);
      }
    }
    checkSeparator(menu);
  }
  
  /*
   * Ensures a separator is visible if necessary.
   */
  protected class PropertyChangeHandler implements PropertyChangeListener {
    /**
     * Climbs the parent chain. An item inside a JMenu sits in that menu's JPopupMenu, so the
     * popup's invoker is taken in its place, and the first JMenu reached is returned. Reaching a
     * null parent or a null invoker returns null.
     */
    public JMenu getMenu(Component component) {
      if (component == null) {
        return null;
      }
      component = component.getParent();
      if (component instanceof JPopupMenu) {
        component = ((JPopupMenu)component).getInvoker();
      }
      if (component instanceof JMenu) {
        return (JMenu)component;
      }
      return getMenu(component);
    }
    
    public void propertyChange(PropertyChangeEvent e) {
      Component source = (Component)e.getSource();
      JMenu menu = getMenu(source);
      // Items that are not inside any JMenu are ignored.
      if (menu == null) {
        return;
      }
      checkSeparator(menu);
    }
  }
}
