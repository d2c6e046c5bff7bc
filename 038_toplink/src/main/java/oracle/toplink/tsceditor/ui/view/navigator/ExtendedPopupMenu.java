package oracle.toplink.tsceditor.ui.view.navigator;

import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.Action;

import oracle.toplink.tsceditor.ui.action.ActionManager;
import oracle.toplink.tsceditor.ui.action.MenuAction;
import oracle.toplink.tsceditor.ui.action.edit.CopyAction;
import oracle.toplink.tsceditor.ui.action.edit.CutAction;
import oracle.toplink.tsceditor.ui.action.edit.DeleteAction;
import oracle.toplink.tsceditor.ui.action.edit.PasteAction;
import oracle.toplink.tsceditor.utility.Utility;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.action.PopupMenuAction;
import oracle.toplink.utility.ResourceBundle;

/**
 * <p>A popup menu holding the "New", "Advanced" and "Refactor" sub menus
 * and the standard edit actions.</p>
 */
public class ExtendedPopupMenu 
  extends PopupMenuAction
  implements TreeViewPopupMenuContainer
{
 /**
  * <p>Local table containing references to the other MenuActions and 
  * Actions.</p>
  */
  private static Hashtable actions;

 /**
  * Key and category of the "Advanced" <code>MenuAction</code>.
  */
  private static final String ADVANCED_MENU = "advanced";
  
 /**
  * System <code>Action</code>s.
  */
  private static final String COPY_ACTION      = "copy";
  private static final String CUT_ACTION       = "cut";
  private static final String DELETE_ACTION    = "delete";
  private static final String NEW_MENU         = "new";
  private static final String PASTE_ACTION     = "paste";
  private static final String REFACTOR_MENU    = "refactor";

  /**
   * Classes are loaded on first use and cached in static fields shared by all instances.
   */
  private static Class lazyActionClass;
  private static Class stringClass;

  public ExtendedPopupMenu() {
    super();
  }
  
  /**
   * populate reads the New, Advanced and Refactor sub menus from the shared table, so initialize
   * must have stored them there first.
   */
  public ExtendedPopupMenu(Collection selectedEditableObjects) {
    this.populate(selectedEditableObjects);
  }
  
 /**
  * <p>Using the list of supplied actions add the actions that have no
  * category.</p>
  *
  * <p>Assumes that popup menu has been reset and that it isn't currently
  * containing any references to the current <code>Collection</code> of actions
  * </p>
  */
  protected void addCustomizedActions(Collection actions) {
    Iterator iter = actions.iterator();
    Action action;

    while (iter.hasNext()) {
      action = this.getAction(iter.next());
      
      // Only actions without a category go straight into this menu; categorized ones are placed in
      // sub menus by the update methods.
      if (action.getValue("category") == null) {
        this.add(action);
      }
    }
  }

 /** 
  * The extended popup menu will always have the standard edit actions.  When
  * we build up the Popup Menu we always add the edit action to the popup menu
  * treating the required actions as dynamic.
  */
  protected void addEditActions() {
    // The four edit actions are created once and reused by every instance through the static
    // table. They are always added in the order cut, copy, paste, delete.
    Action action = (Action) this.getActions().get(CUT_ACTION);
    
    if (action == null) {
      action = new CutAction();
      putAction(CUT_ACTION, action);
    }
    
    add(action);
    
   action = (Action) this.getActions().get(COPY_ACTION);
   
   if (action == null) {
     action = new CopyAction();
     putAction(COPY_ACTION, action);
   }
   
   add(action);

   action = (Action) this.getActions().get(PASTE_ACTION);
   
   if (action == null) {
     action = new PasteAction();
     putAction(PASTE_ACTION, action);
   }
   
   add(action);
   
   action = (Action) this.getActions().get(DELETE_ACTION);
   
   if (action == null) {
     action = new DeleteAction();
     putAction(DELETE_ACTION, action);
   }
   
   add(action);
  }

 /**
  * <p>Assumes that we are rebuilding the entire popup menu and it is clean
  * of old menu actions.</p>
  */
  protected void addGlobalNewActions() {
    // Global New actions go into the New sub menu before any type-specific ones.
    MenuAction newMenuAction = this.getMenuAction(NEW_MENU);
    Collection actions = TreeViewActionManager.getManager().getGlobalActions(
      TreeViewActionManager.NEW_ACTION_TYPE
      );

    if (actions != null) {  
      Iterator iter = actions.iterator();
      Action action;
  
      while (iter.hasNext()) {
        action = this.getAction(iter.next());
        newMenuAction.add(action);
      }
    } else {
      return;
    }
  }

 /**
  * <p>Adds no persistence actions by default.</p>
  */
  protected void addPersistenceActions() {
  }

 /**
  * <p>Create a new instance of the ExtendedPopupMenu class.</p>
  *
  * @return   oracle.toplink.uitools.action.PopupMenuAction
  */
  public PopupMenuAction createPopupMenu(Set editableObjects) {
    return new ExtendedPopupMenu(editableObjects);
  }

  protected Hashtable getActions() {
    return actions;
  }

  protected MenuAction getMenuAction(String menuActionId) {
    Hashtable actions = this.getActions();
    MenuAction menuAction = (MenuAction) actions.get(menuActionId);
    
    return menuAction;
  }

 /**
  * <p>Add some standard stuff out of the top...</p>
  */
  protected void initialize() {
    // The table is static, so it is created on the first call and shared afterwards. Existing sub
    // menus are cleared rather than replaced, so every instance reuses the same MenuAction
    // objects. The resulting layout is New, Advanced, separator, edit actions, separator,
    // Refactor.
    super.initialize();

    ResourceBundle resources = Resources.getResourceBundle();
    MenuAction menuAction;

    if (this.getActions() == null) {
      actions = new Hashtable();
    }

    menuAction = (MenuAction) this.getActions().get(NEW_MENU);

    if (menuAction == null) {
      menuAction = new MenuAction(resources.getString(NEW_MENU));
      
      menuAction.setMnemonic(
        resources.getMnemonic(NEW_MENU)
        );
      
      this.putAction(NEW_MENU, menuAction);
    } else {
      menuAction.clear();
    }

    // The cast selects the Object overload of add.
    this.add((Object) menuAction);

    menuAction = (MenuAction) this.getActions().get(ADVANCED_MENU);

    if (menuAction == null) {
      menuAction = new MenuAction(resources.getString(ADVANCED_MENU));
      
      menuAction.setMnemonic(
        resources.getMnemonic(ADVANCED_MENU)
        );
      
      this.putAction(ADVANCED_MENU, menuAction);
    } else {
      menuAction.clear();
    }

    this.add((Object) menuAction);
    this.addSeparator();

    this.addEditActions();

    this.addSeparator();

    menuAction = (MenuAction) this.getActions().get(REFACTOR_MENU);

    if (menuAction == null) {
      menuAction = new MenuAction(resources.getString(REFACTOR_MENU));
      
      menuAction.setMnemonic(
        resources.getMnemonic(REFACTOR_MENU)
        );
      
      this.putAction(REFACTOR_MENU, menuAction);
    } else {
      menuAction.clear();
    }

    this.add((Object) menuAction);
  }

  protected void populate(Collection selectedEditableObjectTypes) {
    TreeViewActionManager manager = TreeViewActionManager.getManager();
    Iterator iter;
    Collection actions;
    
    //Add the global actions...
    this.addGlobalNewActions();

    // Actions for every selected type are appended, not intersected as in
    // DefaultPopupMenuContainer.
    iter = selectedEditableObjectTypes.iterator();
    
    while (iter.hasNext()) {
      String editableObjectType = iter.next().toString();
      actions = manager.getPopupMenuActions(editableObjectType);

      if (actions == null) {
        continue;
      }

      // Add the actions that have no category...
      this.addCustomizedActions(actions);

      // Add the available actions for ADVANCED_MENU
      this.updateAdvancedMenuAction(actions);

      // Add the available actions for NEW_MENU
      this.updateNewMenuAction(actions);

      // Add the available actions for REFACTOR_MENU
      this.updateRefactorMenuAction(actions);
    }

    // Runs after all types, so its item-count checks decide the final visibility of each sub menu.
    this.finalizePopupMenu();
  }

  protected void putAction(String menuActionId, Action action) {
    this.getActions().put(menuActionId, action);
  }

  /**
   * Makes sure the MenuActions do not show up if there aren't any items
   * to show.
   */
  protected void finalizePopupMenu() {
    // Runs last, so a Refactor sub menu left empty because its single action was placed inline
    // ends up hidden.
    MenuAction menuAction = this.getMenuAction(NEW_MENU);
    menuAction.setVisible(menuAction.getItemCount() > 0);


    menuAction = this.getMenuAction(ADVANCED_MENU);
    menuAction.setVisible(menuAction.getItemCount() > 0);

    menuAction = this.getMenuAction(REFACTOR_MENU);
    menuAction.setVisible(menuAction.getItemCount() > 0);
  }

 /**
  * <p>This checks to to make sure that we have acquired the real action
  * and not the lazy extracted action.</p>
  */
  private Action getAction(Object object) {
    // LazyAction is matched by exact class, so a subclass is not unwrapped by this branch. A
    // String is looked up as an action id in ActionManager, an Action is returned as is, and
    // anything else gives null.
    Class objectClass = object.getClass();
    Class lazyClass = lazyActionClass;
    
    if (lazyClass == null) {
      lazyClass = loadClass("oracle.toplink.uitools.action.LazyAction");
      lazyActionClass = lazyClass;
    }
    
    if (objectClass == lazyClass) {
      LazyAction lazyAction = (LazyAction) object;
      return lazyAction.getAction();
    } else{
      Class objectType = object.getClass();
      Class stringType = stringClass;

      if (stringType == null) {
        stringType = loadClass("java.lang.String");
        stringClass = stringType;
      }
      
      if (objectType == stringType) {
        return ActionManager.getManager().getAction(object.toString());
      }
    }

    if (object instanceof Action) {
      return (Action) object;
    }

    return null;
  }

  protected void updateAdvancedMenuAction(Collection actions) {
    Iterator iter = actions.iterator();
    Vector newActions = new Vector();
    Action action;

    while (iter.hasNext()) {
      action = this.getAction(iter.next());

      // This is a reference comparison, so the category value must be the same String instance as
      // the interned literal "advanced".
      if (ADVANCED_MENU == action.getValue("category")) {
        newActions.add(action);
      }
    }
    
    if (newActions.isEmpty()) {
      return;
    }

    // Sorting happens per selected type, so each type's batch is sorted only within itself.
    Collections.sort(
      newActions,
      Utility.getUtility().getActionComparator()
      );

    MenuAction advancedMenuAction = this.getMenuAction(ADVANCED_MENU);
    advancedMenuAction.addAll(newActions);
  }

  protected void updateNewMenuAction(Collection actions) {
    Iterator iter = actions.iterator();
    Vector newActions = new Vector();
    Action action;

    while (iter.hasNext()) {
      action = this.getAction(iter.next());

      if (NEW_MENU == action.getValue("category")) {
        newActions.add(action);
      }
    }

    if (newActions.isEmpty()) {
      return;
    }

    Collections.sort(
      newActions,
      Utility.getUtility().getActionComparator()
      );

    MenuAction newMenuAction = this.getMenuAction(NEW_MENU);
    newMenuAction.addAll(newActions);
  }

  protected void updateRefactorMenuAction(Collection actions) {
    MenuAction refactorMenuAction = this.getMenuAction(REFACTOR_MENU);
    Iterator iter = actions.iterator();
    Vector newActions = new Vector();
    Action action;
    
    while (iter.hasNext()) {
      action = this.getAction(iter.next());
      
      if (REFACTOR_MENU == action.getValue("category")) {
        newActions.add(action);
      }
    }
    
    // Refactor visibility is reset for every selected type, and finalizePopupMenu settles it at
    // the end.
    int count = newActions.size();
    
    // The sub menu is only shown for more than one action.
    refactorMenuAction.setVisible(count > 1);

    if (count > 1) {
      Collections.sort(
        newActions,
        Utility.getUtility().getActionComparator()
        );
    
      refactorMenuAction.addAll(newActions);
    } else if (count == 1) {
      int index = this.getItemsImp().indexOf(refactorMenuAction);
      
      // A single action takes the place of the sub menu.
      this.add(index, (Action) newActions.firstElement());
    }
  }

  /**
   * Turns the checked exception into an error, so callers need no try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
