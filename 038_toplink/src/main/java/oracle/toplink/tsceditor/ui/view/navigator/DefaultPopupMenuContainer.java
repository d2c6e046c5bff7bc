/*
 * Builds a popup menu holding only what the actions registered with TreeViewActionManager for
 * every selected editable-object type have in common. populate intersects the per-type lists with
 * merge, then mergeMenuCategories folds several menu categories into one holding only their shared
 * children. The action factory is set before populate runs. createPopupMenu returns a new
 * container for each selection.
 */
package oracle.toplink.tsceditor.ui.view.navigator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.toplink.tsceditor.ui.action.ActionManager;
import oracle.toplink.uitools.action.MenuCategory;
import oracle.toplink.uitools.action.PopupMenuAction;

/**
 * <p>A new default popup menu container used to generate a popup menu.</p>
 */
public class DefaultPopupMenuContainer
  extends PopupMenuAction
  implements TreeViewPopupMenuContainer
{
  public DefaultPopupMenuContainer() {
    super();

    // Menu items and the merged category resolve actions through the shared ActionManager
    // singleton.
    this.setActionFactory(ActionManager.getManager());
  }

 /**
  * <p>Initialize this instance and populate it using the selected
  * editable object types.</p>
  */
  protected DefaultPopupMenuContainer(Set editableObjects) {
    this();
    // Chaining to this() first means the action factory is already set when items are added here.
    this.populate(editableObjects);
  }

 /**
  * <p>Creates a new popup menu.</p>
  *
  * @return   oracle.toplink.uitools.action.PopupMenuAction
  * @see oracle.toplink.tsceditor.ui.view.navigator.ExtendedPopupMenu
  */
  public PopupMenuAction createPopupMenu(Set editableObjects) {
    return new DefaultPopupMenuContainer(editableObjects);
  }

  /**
   * Takes every MenuCategory out of the collection and works on clones of them. One category, or
   * none, goes back unchanged. Two or more are replaced by a single new category holding the
   * intersection of their children. Either way the categories end up after the plain items.
   */
  protected void mergeMenuCategories(Collection item) {
    Iterator iter = item.iterator();
    Vector menuCategories = new Vector();
    
    while (iter.hasNext()) {
      Object object = iter.next();
      if (object instanceof MenuCategory) {
        MenuCategory menuCategory = (MenuCategory) object;
        menuCategories.add(menuCategory.clone());
        iter.remove();
      }
    }
    
    // With fewer than two categories there is nothing to intersect.
    if (menuCategories.size() < 2) {
      item.addAll(menuCategories);
      return;
    }
    
    MenuCategory result = new MenuCategory();
    item.add(result);
    result.setActionFactory(ActionManager.getManager());
    
    List newItems = null;
    iter = menuCategories.iterator();
    
    while (iter.hasNext()) {
      MenuCategory menuCategory = (MenuCategory) iter.next();
      List children = menuCategory.getItems();
      
      // The first non-null child list seeds the result, and each later one narrows it with
      // retainAll; children [x, y] and [y, z] leave [y]. A category whose child list is null is
      // skipped.
      if ((newItems != null) && (children != null)) {
        newItems.retainAll(children);
      } else if (newItems == null) {
        newItems = children;
      }
    }
    
    if (newItems != null) {
      result.addAll(newItems);
    }
  }
  
 /**
  * The default popup menu container populates its popup menu using the
  * select <code>EditableObject</code>.
  */
  protected void populate(Set selectedEditableObjectTypes) {
    TreeViewActionManager manager = TreeViewActionManager.getManager();
    Iterator iter = selectedEditableObjectTypes.iterator();
    Collection items = null;

    while (iter.hasNext()) {
      String editableObjectType = iter.next().toString();
      Collection newItems = manager.getPopupMenuActions(editableObjectType);
      
      // items is null only before the first type, so with an empty set nothing is added to the
      // menu.
      if ((items != null) && (newItems != null)) {
        items = this.merge(items, newItems);
      } else if (items == null) {
        items = newItems;
      }
    }
    
    if (items != null) {
      this.mergeMenuCategories(items);
      this.addAll(items);
    }
  }

  /**
   * Keeps the plain items of items1 that also occur in items2, plus every MenuCategory from either
   * list; items1's order comes first. Types holding [cut, cat1] and [cut, paste] give [cut, cat1].
   */
  private Collection merge(Collection items1, Collection items2) {
    Vector items = new Vector(items1.size() + items2.size());
    Iterator iter = items1.iterator();

    while (iter.hasNext()) {
      Object item = iter.next();
      
      if (item instanceof MenuCategory) {
        items.add(item);
        continue;
      }
      
      if (items2.contains(item)) {
        items.add(item);
        // Removing the matched item means a duplicate in items1 matches only once. items2 is the
        // copy returned by getPopupMenuActions, so the registry is not altered.
        items2.remove(item);
      }
    }
    
    // This just takes care of adding the unique menu categories.
    iter = items2.iterator();
    
    while (iter.hasNext()) {
      Object item = iter.next();
      
      if (item instanceof MenuCategory) {
        items.add(item);
      }
    }
    
    return items;
  }
  
}
