/*
 * Holds one registry of tree-view items, kept in three tables. Popup-menu items are keyed by
 * editable-object type, global actions by category such as "new", and toolbar items by
 * editable-object type. Every table maps a string to a Vector that the *Imp getters create and
 * store on first lookup, so a lookup never yields null. The public getters return a shallow clone
 * of that Vector, so callers may remove entries without touching the registry. Single popup
 * registrations append. The other registrations replace an equal entry in place.
 */
package oracle.toplink.tsceditor.ui.view.navigator;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;

import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.action.MenuCategory;
import oracle.toplink.uitools.toolbar.ToolBarModel;

public class TreeViewActionManager {
  /**
   * Created on the first getManager call; every later call returns the same object.
   */
  private static TreeViewActionManager INSTANCE;
  //--------------------------------------------------------------------------
  // TreeViewController Action Categories
  public static final String ADVANCED_ACTION_TYPE = "advanced";
  /**
   * ExtendedPopupMenu passes this key to getGlobalActions to fill its "new" sub menu.
   */
  public static final String NEW_ACTION_TYPE = "new";
  public static final String REFACTOR_ACTION_TYPE = "refactor";
  //--------------------------------------------------------------------------

  private Hashtable popupMenuActions;
  /**
   * Keyed by action category rather than by editable-object type.
   */
  private Hashtable globalActions;
  /**
   * Values may mix actions, lazy actions, action ids and ToolBarModel objects.
   */
  private Hashtable toolBarActions;

  /**
   * Private, so getManager is the only way to obtain the manager.
   */
  private TreeViewActionManager() {
    super();
    this.initialize();
  }

 /**
  * <p>Access point to the single instance of this manager.</p>
  */
  public static TreeViewActionManager getManager() {
    if (INSTANCE == null) {
      INSTANCE = new TreeViewActionManager();
    }
    
    return INSTANCE;
  }

  protected Hashtable getPopupMenuActions() {
    return popupMenuActions;
  }

  public List getPopupMenuActions(String editableObjectType) {
    // Vector implements List, so the cast holds. The clone is a separate list, but its elements
    // are the registered objects themselves.
    return (List) this.getPopupMenuActionsImp(editableObjectType).clone();
  }

  protected Vector getPopupMenuActionsImp(String editableObjectType) {
    // Values are always Vectors, since only the *Imp getters put entries into this table.
    Vector actions = (Vector) this.getPopupMenuActions().get(editableObjectType);

    if (actions == null) {
      // An unknown type gets an empty list, which is stored as a side effect of the lookup.
      actions = new Vector();
      this.getPopupMenuActions().put(editableObjectType, actions);
    }

    return actions;
  }

  protected Hashtable getGlobalActions() {
    return globalActions;
  }

  public List getGlobalActions(String actionCategory) {
    // Same copy-on-read rule as the popup lookup, keyed by category.
    return (List) this.getGlobalActionsImp(actionCategory).clone();
  }

  protected Vector getGlobalActionsImp(String actionCategory) {
    Vector actions = (Vector) this.getGlobalActions().get(actionCategory);

    if (actions == null) {
      actions = new Vector();
      this.getGlobalActions().put(actionCategory, actions);
    }

    return actions;
  }

  protected Hashtable getToolBarActions() {
    return toolBarActions;
  }

  public List getToolBarActions(String editableObjectType) {
    return (List) this.getToolBarActionsImp(editableObjectType).clone();
  }

  protected Vector getToolBarActionsImp(String editableObjectType) {
    // Same lazy-creation rule as the popup and global tables.
    Vector actions = (Vector) this.getToolBarActions().get(editableObjectType);
    
    if (actions == null) {
      actions = new Vector();
      this.getToolBarActions().put(editableObjectType, actions);
    }

    return actions;
  }

  /**
   * Called once from the constructor; calling it again would drop every registration.
   */
  protected void initialize() {
    this.popupMenuActions = new Hashtable();
    this.globalActions = new Hashtable();
    this.toolBarActions = new Hashtable();
  }
  
  /**
   * Matching relies on equals. Registering b2 equal to b into [a, b] gives [a, b2], keeping b's
   * position; an item with no match is appended.
   */
  private void registerItem(List items, Object item) {
    int index = items.indexOf(item);
    
    if (index > -1) {
      items.set(index, item);
    } else {
      items.add(item);
    }
  }

  /**
   * Items are registered in order, so equal items within newItems collapse to the last one.
   */
  private void registerItems(List items, Collection newItems) {
    Iterator iter = newItems.iterator();
    
    while (iter.hasNext()) {
      this.registerItem(items, iter.next());
    }
  }

  public void registerPopupMenuAction(String editableObjectType, Action action) {
    List exitingActions = this.getPopupMenuActionsImp(editableObjectType);
    // Appends with no equality check, so registering the same action twice puts it in the popup
    // twice.
    exitingActions.add(action);
  }

  public void registerPopupMenuAction(
    String editableObjectType,
    LazyAction lazyAction
  ) {
    List exitingActions = this.getPopupMenuActionsImp(editableObjectType);
    exitingActions.add(lazyAction);
  }

  public void registerPopupMenuAction(
    String editableObjectType,
    MenuCategory menuCategory
  ) {
    List exitingActions = this.getPopupMenuActionsImp(editableObjectType);
    exitingActions.add(menuCategory);
  }

  public void registerPopupMenuAction(
    String editableObjectType,
    String actionId
  ) {
    List exitingActions = this.getPopupMenuActionsImp(editableObjectType);
    exitingActions.add(actionId);
  }

  public void registerPopupMenuActions(
    String editableObjectType,
    Collection items
  ) {
    List exitingActions = this.getPopupMenuActionsImp(editableObjectType);
    // Unlike the single-item popup registrations, this path replaces equal entries instead of
    // duplicating them.
    this.registerItems(exitingActions, items);
  }

  public void registerGlobalAction(
    String actionCategory,
    Action action
  ) {
    List actions = this.getGlobalActionsImp(actionCategory);
    // Global registrations replace an equal entry, so re-registering an action is harmless.
    this.registerItem(actions, action);
  }

  public void registerGlobalAction(
    String actionCategory,
    LazyAction lazyAction
  ) {
    List actions = this.getGlobalActionsImp(actionCategory);
    this.registerItem(actions, lazyAction);
  }

  public void registerGlobalAction(
    String actionCategory,
    String actionId
  ) {
    List actions = this.getGlobalActionsImp(actionCategory);
    this.registerItem(actions, actionId);
  }

  public void registerGlobalActions(
    String actionCategory,
    Collection actions
  ) {
    List registeredActions = this.getGlobalActionsImp(actionCategory);
    this.registerItems(registeredActions, actions);
  }

  public void registerToolBarAction(
    String editableObjectType,
    Action action
  ) {
    List actions = this.getToolBarActionsImp(editableObjectType);
    this.registerItem(actions, action);
  }

  public void registerToolBarAction(
    String editableObjectType,
    LazyAction lazyAction
  ) {
    List actions = this.getToolBarActionsImp(editableObjectType);
    this.registerItem(actions, lazyAction);
  }

  public void registerToolBarAction(
    String editableObjectType,
    String actionId
  ) {
    List actions = this.getToolBarActionsImp(editableObjectType);
    // Action ids are stored as plain strings.
    this.registerItem(actions, actionId);
  }

  public void registerToolBarActions(
    String editableObjectType,
    Collection toolbarActions) {
    List actions = this.getToolBarActionsImp(editableObjectType);
    this.registerItems(actions, toolbarActions);
  }

  public void registerToolBarModel(
    String editableObjectType,
    ToolBarModel toolBarModel) {
    List actions = this.getToolBarActionsImp(editableObjectType);
    // The model shares the type's list with the toolbar actions and goes through the same equality
    // replacement.
    this.registerItem(actions, toolBarModel);
  }
}
