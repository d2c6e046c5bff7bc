package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.toplink.uitools.action.ActionFactory;
import oracle.toplink.uitools.action.DropDownAction;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/**
 *  A push button with an attached drop-down list.  The items of the
 *  drop-down list are held by a {@link DropDownModel}; each item is shown as
 *  a menu component.  When the user selects an item of the drop-down list, a
 *  {@link DropDownActionEvent} is fired to the registered
 *  {@link DropDownActionListener drop down action listeners}.
 *
 *  @see DropDownActionEvent
 *  @see DropDownActionListener
 *  @see DropDownAction
 *  @see DropDownModel
 */
public class DropDownButton extends PushButton
{
  /** The clickOnFirstItemAllowed boolean property name */
  public static final String CLICK_FIRST_ITEM_ALLOWED_CHANGED_PROPERTY = "clickOnFirstItemAllowed";
  /** The drop down model property name */
  public static final String DROP_DOWN_MODEL_CHANGED_PROPERTY = "dropDownModel";
  /** The button model's action listener */
  private ActionListener actionListener;
  /** The cache mapping the model's objects to their menu items */
  private Hashtable cache;
  /** The clickOnFirstItemAllowed boolean property */
  private boolean clickOnFirstItemAllowed;
  /** The drop down model property */
  private DropDownModel dropDownModel;
  /** The drop down model listener */
  private ListDataListener dropDownModelListener;
  /** The menu component's action listener */
  private ActionListener menuActionListener;

/**
 *  Create a new instance of this class.  Set the drop down model property to a
 *  default instance of the {@link #createDropDownModel} and arrange for the action
 *  performed method to call the {@link #doClick} method when clicking on the
 *  first item is allowed.
 */
public DropDownButton() {
  super();
}

/**
 *  Create a new instance of this class.  Set the drop down model property to a
 *  default instance of the {@link #createDropDownModel} and arrange for the action
 *  performed method to call the {@link #doClick} method when clicking on the
 *  first item is allowed.
 *
 *  @param action  The action used to create this button
 */
public DropDownButton(Action action) {
  super(action);
}

/**
 *  Create a new instance of this class.  Set the drop down model property to a
 *  default instance of the {@link #createDropDownModel} and arrange for the action
 *  performed method to call the {@link #doClick} method when clicking on the
 *  first item is allowed.
 *
 *  @param iconResource  The icon resource specification
 */
public DropDownButton(IconResource iconResource) {
  super(iconResource);
}

/**
 *  Create a new instance of this class.  Set the drop down model property to a
 *  default instance of the {@link #createDropDownModel} and arrange for the action
 *  performed method to call the {@link #doClick} method when clicking on the
 *  first item is allowed.
 *
 *  @param label  The string used for the new button's <i>label</i> property
 */
public DropDownButton(String label) {
  super(label);
}

/**
 *  Create a new instance of this class.  Set the drop down model property to a
 *  default instance of the {@link #createDropDownModel} and arrange for the action
 *  performed method to call the {@link #doClick} method when clicking on the
 *  first item is allowed.
 *
 *  @param label       The string used for the new button's <i>label</i>
 *                     property
 *  @param iconResource  The icon resource specification
 */
public DropDownButton(String label, IconResource iconResource) {
  super(label, iconResource);
}

/**
 *  Add an action to the end of the drop-down list.
 *
 *  @param description  The action to add
 *  @return  The new menu component or <code>null</code> if none was created
 */
public JMenuItem add(Action description)
{
  // Appends by passing the model's current size as the insertion index.
  return add(description, getDropDownModel().getSize());
}

/**
 *  Add an action to the drop-down list at the specified index.
 *
 *  @param description  The action to add
 *  @param index               The insertion point index beginning at 0 for the
 *                             first element
 *
 *  @return  The new menu component or <code>null</code> if none was created
 */
public JMenuItem add(Action description, int index) {
    // The menu item is read back from the cache that addItems fills when the model reports the
    // insertion. The result is null when no item was cached for the action.
    getDropDownModel().add(index, description);
    return (JMenuItem)cache.get(description);
}

/**
 *  Add an item to the drop-down list and return the component added.
 *
 *  @param component  The item to add to the drop-down list
 *  @return  The component to add
 */
public Component add(Component component) {
  return add(component, getDropDownModel().getSize());
}

/**
 *  Add an item to the drop-down list and return the component added.  This
 *  simply adds the given component to the drop-down list at the specified
 *  index.
 *
 *  @param component  The item to add at the specified index to the drop-down list
 *  @param index               The insertion point index beginning at 0 for the
 *                             first element
 *
 *  @return  The component to add
 */
public Component add(Component component, int index) {
  // The model holds the component itself, so addItems inserts it as is and MenuActionHandler finds
  // it with indexOf.
  getDropDownModel().add(index, component);
  return component;
}

/**
 *  Add a menu item to the end of the drop-down list and return it.
 *
 *  @param item  The item to add to the drop-down list
 *  @return  The menu component to add
 */
public JMenuItem add(JMenuItem item) {
  getDropDownModel().add(item);
  return item;
}

/**
 *  Add a lazy action to the end of the drop-down list.
 *
 *  @param description  The lazy action to add
 *  @return  The new menu component or <code>null</code> if none was created
 */
public JMenuItem add(LazyAction description) {
  getDropDownModel().add(description);
  return (JMenuItem)cache.get(description);
}

/**
 *  Add a lazy action to the drop-down list at the specified index.
 *
 *  @param description  The lazy action to add
 *  @param index               The insertion point index beginning at 0 for the
 *                             first element
 *
 *  @return  The new menu component or <code>null</code> if none was created
 */
public JMenuItem add(LazyAction description, int index) {
  getDropDownModel().add(index, description);
  return (JMenuItem)cache.get(description);
}

/**
 *  Add an item for the given text to the end of the drop-down list.  If the
 *  drop down model has an action factory, the text is used as the key of the
 *  action in the factory, otherwise it is used as the menu item's text.
 *
 *  @param item  The text or action factory key of the item
 *  @return  The new menu component
 */
public JMenuItem add(String item) {
  getDropDownModel().add(item);
  // The new element is the last one in the model, so its menu component is read at index size - 1.
  // This matches only while every model element has a menu component.
  return (JMenuItem)getMenuComponent(getDropDownModel().getSize() - 1);
}

/**
 *  Add a check box item for the given action to the end of the drop-down list.
 *
 *  @param description  The action of the check box item
 *  @return  The new menu component
 */
public JCheckBoxMenuItem addCheckBoxAction(Action description) {
  return addCheckBoxAction(description, getMenuComponentCount());
}

/**
 *  Add a check box item for the given action to the drop-down list at the
 *  specified index.
 *
 *  @param description  The action of the check box item
 *  @param index               The insertion point index beginning at 0 for the
 *                             first element
 *
 *  @return  The new menu component
 */
public JCheckBoxMenuItem addCheckBoxAction(Action description, int index) {
    ButtonFactory factory = ButtonFactory.getFactory();
    JCheckBoxMenuItem item = factory.createCheckBoxMenuItem(description);

    // Going through add(Component, int) puts the item itself into the model, so it gets no cache
    // entry.
    return (JCheckBoxMenuItem)add(item, index);
}

/**
 *  Add a check box item for the action of the given lazy action to the end of
 *  the drop-down list.
 *
 *  @param description  The lazy action holding the check box item's action
 *  @return  The new menu component
 */
public JCheckBoxMenuItem addCheckBoxAction(LazyAction description) {
  return addCheckBoxAction(description.getAction());
}

/**
 *  Add a check box item for the action of the given lazy action to the
 *  drop-down list at the specified index.
 *
 *  @param description  The lazy action holding the check box item's action
 *  @param index                       The insertion point index beginning at 0
 *                                     for the first element
 *
 *  @return  The new menu component
 */
public JCheckBoxMenuItem addCheckBoxAction(
  LazyAction description,
  int        index
) {
  return addCheckBoxAction(description.getAction(), index);
}

/**
 *  Add a drop down action listener to the event listener list.
 *
 *  @param listener  The new listener to add
 */
public synchronized void addDropDownActionListener(DropDownActionListener listener) {
  // The listener class is looked up once and kept in a static field. Add, remove and fire must all
  // use this same class key, or listeners are not found.
  getListeners().add(dropDownActionListenerClass != null ? dropDownActionListenerClass : (dropDownActionListenerClass = classForName("oracle.toplink.uitools.DropDownActionListener")), listener);
}

/**
 *  A helper method that adds menu components to the drop-down list for the
 *  specified range of the drop down model.
 *
 *  @param index0  The index of the earliest object in the range
 *  @param index1  The index of the latest object in the range
 */
private void addItems(
  int index0,
  int index1
) {
  ActionListener actionHandler = getMenuActionListener();
  ButtonFactory  factory       = ButtonFactory.getFactory();
  DropDownModel  model         = getDropDownModel();
  ActionFactory  actions       = model.getActionFactory();

  // index2 is the menu position for the next component and advances only when one is inserted, so
  // an element that yields no item takes no slot. Model and menu indices agree only while every
  // element yields a component; removeItems and add(String) treat them as the same index.
  for (int index = index0, index2 = index0; index <= index1; index += 1) {
    Object object = model.get(index);

    // Compared by identity, so only the interned literal "separator" marks a separator. An equal
    // string built at run time is treated as a key or as text.
    if (object == "separator") {
      super.add(new JPopupMenu.Separator(), index2++);
    }
    else if (object instanceof Component) {
      super.add((Component)object, index2++);

      // Buttons added directly are hooked to the menu action handler so that selecting them fires
      // a drop down action event. They are not cached, because the model holds the component
      // itself.
      if (object instanceof AbstractButton) {
        ((AbstractButton)object).addActionListener(actionHandler);
      }
    }
    else {
      JMenuItem item = null;

      if (object instanceof LazyAction) {
        item = factory.createMenuItem((LazyAction)object);
      }
      else if (object instanceof Action) {
        item = factory.createMenuItem((Action)object);
      }
      else if (actions != null) {
        // With an action factory, the element's string form is the action key.
        Action action = actions.getAction(object.toString());

        if (action != null) {
          item = factory.createMenuItem(action);
        }
        else {
          // There is no action for the key, so the element gets a hidden menu component that keeps
          // model and menu indices aligned.
          item = factory.createMenuItem(object.toString());
          item.setVisible(false);
        }
      }
      else {
        // Without an action factory, the element's string form becomes the menu item's text.
        item = factory.createMenuItem(object.toString());
      }

      // the cache maps the model's object to the menu item created for it
      if (item != null) {
        cache.put(object, item);
        item.addActionListener(actionHandler);
        super.add(item, index2++);
      }
    }
  }
}

/**
 *  Add a radio button item for the given action to the end of the drop-down
 *  list.
 *
 *  @param description  The action of the radio button item
 *  @return  The new menu component
 */
public JRadioButtonMenuItem addRadioButtonAction(Action description) {
  return addRadioButtonAction(description, getMenuComponentCount());
}

/**
 *  Add a radio button item for the given action to the drop-down list at the
 *  specified index.
 *
 *  @param description  The action of the radio button item
 *  @param index               The insertion point index beginning at 0 for the
 *                             first element
 *
 *  @return  The new menu component
 */
public JRadioButtonMenuItem addRadioButtonAction(Action description, int index) {
    ButtonFactory factory = ButtonFactory.getFactory();
    JRadioButtonMenuItem item = factory.createRadioButtonMenuItem(description);
    return (JRadioButtonMenuItem)add(item, index);
}

/**
 *  Add a radio button item for the action of the given lazy action to the end
 *  of the drop-down list.
 * 
 *  @param description  The lazy action holding the radio button item's action
 * 
 *  @return  The new menu component
 */
public JRadioButtonMenuItem addRadioButtonAction(LazyAction description) {
  return addRadioButtonAction(description.getAction());
}

/**
 *  Add a radio button item for the action of the given lazy action to the
 *  drop-down list at the specified index.
 *
 *  @param description  The lazy action holding the radio button item's action
 *  @param index                       The insertion point index beginning at 0
 *                                     for the first element
 *
 *  @return  The new menu component
 */
public JRadioButtonMenuItem addRadioButtonAction(
  LazyAction description,
  int        index
) {
  return addRadioButtonAction(description.getAction(), index);
}

/**
 *  Adds a separator to the menu.
 */
public void addSeparator() {
  getDropDownModel().addSeparator();
}

/**
 *  Checks the menu to see if there is more than one separator together, or a
 *  separator beginning the menu, or a separator ending the menu.  If so, the
 *  extra separator(s) are not visible.
 */
protected void checkSeparator() {
  // index2 is the last visible non-separator seen; index3 is the last separator left visible.
  int     index     = 0;
  int     index2    = -1;
  int     index3    = -1;
  int     menuCount = getMenuComponentCount();

  if (menuCount == 0) {
    return;
  }

  // For [sep, A, sep, sep, B, sep] with all visible, only A, the separator at 2 and B stay
  // visible. The first separator has no visible item before it, the one at 3 has no visible item
  // since the one at 2, and the last one ends the menu.
  for (index = 0; index < menuCount; index += 1) {
    Component item        = getMenuComponent(index);
    boolean   isSeparator = item instanceof JSeparator;
    boolean   visible     = item.isVisible();

    if (!isSeparator) {
      if (visible) {
        index2 = index;
      }
    }
    else {
      // Only the final menu component counts as ending the menu. A separator followed only by
      // hidden items stays visible.
      if (isSeparator && ((index + 1) == menuCount)) {
        if (visible) {
          item.setVisible(false);
        }
      }
      else if ((index2 == -1) || (index2 >= index)) {
        if (visible) {
          item.setVisible(false);
        }
      }
      else if (index2 > index3) {
        // A visible item came after the last kept separator, so this one divides two groups. A
        // hidden separator is shown again here, so the method can be rerun after visibility
        // changes.
        if (!visible) {
          item.setVisible(true);
        }

        index3 = index;
      }
      else if (visible) {
        item.setVisible(false);
      }
    }
  }
}

/**
 *  Create the action listener property that is added to the button model.
 *
 *  @return  A newly created action handler
 */
protected ActionListener createActionListener() {
  return new ActionHandler();
}

/**
 *  Create the drop down model object.  This property is initialized when the
 *  object is constructed.
 *
 *  @return  A newly created drop down model
 */
protected DropDownModel createDropDownModel() {
  return new DefaultDropDownModel();
}

/**
 *  Create the list data listener that is added to the drop down model.
 *
 *  @return  A newly created drop down model handler
 */
protected ListDataListener createDropDownModelListener() {
  return new DropDownModelHandler();
}

/**
 *  Create the menu action listener property that is added to the menu
 *  components of the drop-down list.
 *
 *  @return  A newly created menu action handler
 */
protected ActionListener createMenuActionListener() {
  return new MenuActionHandler();
}

/** Fires a drop down action event for the item at the given index */
protected void fireDropDownActionEvent(int index) {
  Object[]                  listeners = getListeners().getListeners(
    dropDownActionListenerClass != null ? dropDownActionListenerClass : (dropDownActionListenerClass = classForName("oracle.toplink.uitools.DropDownActionListener"))
  );
  int                       count = listeners.length;
  // No event is built when nobody listens.
  if (count == 0) {
    return;
  }
  // The event carries the model element at index, not the menu component.
  DropDownActionEvent       event = new DropDownActionEvent(this, getActionCommand(), index, getDropDownModel().get(index));
  // Listeners are notified from the last registered to the first.
  for (int i = listeners.length; --i >= 0;) {
    ((DropDownActionListener)listeners[i]).actionPerformed(event);
  }
}

/**
 *  Returns the <code>AccessibleContext</code> associated with this
 *  <code>DropDownButton</code>. For drop down buttons, the
 *  <code>AccessibleContext</code> takes the form of an
 *  <code>AccessibleDropDownButton</code>.
 *  A new <code>AccessibleDropDownButton</code> instance is created
 *  if necessary.
 *
 *  @return  An <code>AccessibleDropDownButton</code> that serves as the
 *           <code>AccessibleContext</code> of this <code>DropDownButton</code>
 *
 *  @see AccessibleDropDownButton
 */
public AccessibleContext getAccessibleContext()
{
  // Created on first request and reused afterwards.
  if (accessibleContext == null) {
    accessibleContext = new AccessibleDropDownButton();
  }

  return accessibleContext;
}

/**
 *  Get the cache mapping the model's objects to their menu items.
 *
 *  @return  The cache of menu items
 */
protected Hashtable getCache() {
  return cache;
}

/**
 *  Get the drop down model property.
 *
 *  @return  The drop down model property
 */
public DropDownModel getDropDownModel() {
  return dropDownModel;
}

/**
 *  Get the drop down model listener.
 *
 *  @return  The drop down model object listener
 */
protected ListDataListener getDropDownModelListener() {
  // Created once so that the instance removed from a model is the same one that was added.
  if (dropDownModelListener == null) {
    dropDownModelListener = createDropDownModelListener();
  }

  return dropDownModelListener;
}

/**
 *  Get the menu action handler property.
 *
 *  @return  The menu action listener
 */
protected ActionListener getMenuActionListener() {
  // Created once so that removeItems detaches the same instance that addItems attached.
  if (menuActionListener == null) {
    menuActionListener = createMenuActionListener();
  }

  return menuActionListener;
}

/**
 *  A helper method that returns the count of menu items.  Only those items
 *  that are visible are counted.
 * 
 *  @return  The count of visible menu items
 */
public int getVisibleComponentCount() {
  int count = 0;

  // Separators are counted too, as long as they are visible.
  for (int index = getMenuComponentCount(); --index >= 0;) {
    if (getMenuComponent(index).isVisible()) {
      count += 1;
    }
  }

  return count;
}

/**
 *  Initialize the button.  Allow clicking on the first item, create the cache
 *  and set the drop down model property to a default instance of the
 *  {@link #createDropDownModel}.
 *
 *  @param text  The text of the button
 *  @param icon  The <code>Icon</code> image to display on the button
 */
protected void init(String text, Icon icon) {
  super.init(text, icon);

  clickOnFirstItemAllowed = true;
  // The cache must exist before setDropDownModel, because addItems stores the created menu items
  // in it.
  cache = new Hashtable();
  setDropDownModel(createDropDownModel());
}

/**
 *  Return the clickOnFirstItemAllowed boolean property.
 *
 *  @return  The <code>clickOnFirstItemAllowed</code> boolean property
 */
public boolean isClickOnFirstItemAllowed() {
  return clickOnFirstItemAllowed;
}

/**
 *  Remove an item from the drop-down list.
 *
 *  @param descriptionOrMenuItem  The component to remove
 */
public void remove(Component descriptionOrMenuItem) {
  // Menu components follow through the model's list data events, not here.
  getDropDownModel().remove(descriptionOrMenuItem);
}

/**
 *  Remove an item from the drop-down list.
 *
 *  @param index  The index of the element to remove
 */
public void remove(int index) {
  getDropDownModel().remove(index);
}

/**
 *  Remove an item from the drop-down list.
 *
 *  @param descriptionOrResourceKey  The item to remove
 *  @return  <code>TRUE</code> if this drop-down list contained the element
 */
public boolean remove(Object descriptionOrResourceKey) {
  return getDropDownModel().remove(descriptionOrResourceKey);
}

/**
 *  Remove all items from the drop-down list.
 */
public void removeAll() {
  getDropDownModel().removeAll();
}

/**
 *  Remove a drop down action listener from the event listener list.
 *
 *  @param listener  The listener to be removed
 */
public synchronized void removeDropDownActionListener(DropDownActionListener listener) {
  getListeners().remove(
    dropDownActionListenerClass != null ? dropDownActionListenerClass : (dropDownActionListenerClass = classForName("oracle.toplink.uitools.DropDownActionListener")),
    listener);
}

/**
 *  A helper method that removes menu items from the drop-down list for the
 *  specified range.
 *
 *  @param index0  The index of the earliest object in the range
 *  @param index1  The index of the latest object in the range
 */
private void removeItems(
  int index0,
  int index1
) {
  Hashtable      cache = getCache();
  ActionListener actionHandler = getMenuActionListener();

  // Runs from index1 down to index0, so each super.remove(index) does not shift the components
  // still to be removed.
  for (int index = index1 + 1; --index >= index0;) {
    Component item = getMenuComponent(index);

    // Detaches the handler added in addItems, so a removed item no longer fires drop down events.
    if (item instanceof AbstractButton) {
      ((AbstractButton)item).removeActionListener(actionHandler);
    }

    // The cache maps element to item, so finding the element takes a scan of the keys. Only the
    // first key mapped to this item is dropped.
    if (cache.containsValue(item)) {
      Enumeration                  keys = cache.keys();

      while (keys.hasMoreElements()) {
        Object object = keys.nextElement();

        if (cache.get(object) == item) {
          cache.remove(object);

          break;
        }
      }
    }
    super.remove(index);
  }
}

/**
 *  Set the button's action.  If the old action implements the drop down
 *  action listener interface, it is removed from the event listener list; if
 *  the new action implements it, it is added.  If the new action is a
 *  {@link DropDownAction} that uses its model, that model becomes the drop
 *  down model of this button.
 *
 *  @param action  The button's action
 */
public void setAction(Action action) {
  Action oldAction = getAction();

  // The old action is unregistered before super.setAction, and the new one registered after.
  // Setting the same action again removes it and then adds it back.
  if (oldAction instanceof DropDownActionListener) {
    removeDropDownActionListener((DropDownActionListener)oldAction);
  }

  super.setAction(action);

  if (action instanceof DropDownActionListener) {
    addDropDownActionListener((DropDownActionListener)action);
  }

  // A DropDownAction that uses its model makes this button share that model, which then drives
  // this button's menu through the model listener.
  if (action instanceof DropDownAction) {
    DropDownAction mustDo = (DropDownAction)action;

    if (mustDo.isUseModel()) {
      setDropDownModel(mustDo.getDropDownModel());
    }
  }

}

/**
 *  Set the clickOnFirstItemAllowed boolean property.  Changing the property
 *  causes this class to notify the {@link #firePropertyChange property change
 *  listeners}.
 *
 *  @param onOffFlag  The property value
 */
public void setClickOnFirstItemAllowed(boolean onOffFlag) {
  boolean oldClickOnFirstItemAllowed = isClickOnFirstItemAllowed();
  clickOnFirstItemAllowed = onOffFlag;
  // Component.firePropertyChange with booleans sends nothing when the value is unchanged.
  firePropertyChange(CLICK_FIRST_ITEM_ALLOWED_CHANGED_PROPERTY, oldClickOnFirstItemAllowed, onOffFlag);
}

/**
 *  Set the drop down model property if it is different.  Changing the
 *  property causes this class to stop listening to the old model, to listen
 *  to the new model and to notify the {@link #firePropertyChange property
 *  change listeners}.
 *
 *  @param model  The new drop down model
 *
 *  @throws NullPointerException if the model is <code>NULL</code>
 */
public void setDropDownModel(DropDownModel model) {
  // A null model is rejected with a message from the exception resource bundle.
  if (model == null) {
    ResourceBundle resources = UIToolsCore.getCore().getExceptionResourceBundle();
    String         message = resources.getString("dropDownButton.setDropDownModel.npe");

    throw new NullPointerException(message);
  }

  DropDownModel oldModel = getDropDownModel();

  // Setting the same model again does nothing and fires no event.
  if (model == oldModel) {
    return;
  }

  // oldModel is null only on the first call from init, since a null model is never stored.
  if (oldModel != null) {
    // This button stops listening before the old components are removed, and listens to the new
    // model only after its items are built.
    oldModel.removeListDataListener(getDropDownModelListener());

    int count = oldModel.getSize();

    if (count > 0) {
      removeItems(0, count - 1);
    }
  }

  dropDownModel = model;
  // An empty model gives index1 = -1, so nothing is added.
  addItems(0, model.getSize() - 1);

  // The button is enabled only while it has a visible menu component.
  boolean enableCommand = getVisibleComponentCount() > 0;

  setEnabled(enableCommand);
  checkSeparator();

  model.addListDataListener(getDropDownModelListener());
  // oldModel is null on the first call.
  firePropertyChange(DROP_DOWN_MODEL_CHANGED_PROPERTY, oldModel, model);
}

/**
 *  Set the button model property.  The action listener is removed from the
 *  old button model and a new action listener is added to the new button
 *  model if it is not <code>NULL</code>.
 * 
 *  @param model  The new button model property
 */
public void setModel(ButtonModel model) {
  ButtonModel oldModel = getModel();

  // Only one ActionHandler is attached at a time; the old button model's handler is removed before
  // the model is replaced.
  if ((oldModel != null) && (actionListener != null)) {
    oldModel.removeActionListener(actionListener);
    actionListener = null;
  }

  super.setModel(model);

  // A null button model gets no handler, and actionListener stays null.
  if (model != null) {
    actionListener = createActionListener();
    model.addActionListener(actionListener);
  }
}

/**
 *  This class handles the actions associated with the button model.  It
 *  clicks the button when clicking on the first item is allowed.
 */

protected class ActionHandler implements ActionListener
{
/**
 *  Default constructor.
 */
protected ActionHandler() {
  super();
}

/**
 *  Clicks the button if clicking on the first item is allowed.
 * 
 *  @param event  The action event
 */
public void actionPerformed(ActionEvent event) {
  if (isClickOnFirstItemAllowed()) {
    doClick();
  }
}

}


/**
 *  This class keeps the menu components in sync with the drop down model.
 */

protected class DropDownModelHandler implements ListDataListener
{
/**
 *  Default constructor.
 */
protected DropDownModelHandler() {
  super();
}

/** Rebuilds all menu components when the contents of the model changed */
public void contentsChanged(ListDataEvent event) {
  int model_count = getDropDownModel().getSize();
  // The model's old size is no longer known, so the range to remove is taken from the current menu
  // component count.
  removeItems(0, DropDownButton.super.getMenuComponentCount() - 1);
  // Every element of the model is then built again.
  addItems(0, model_count - 1);
  setEnabled(getVisibleComponentCount() > 0);
  checkSeparator();
}

/**
 *  Adds the menu components for an interval that has been added.
 */
public void intervalAdded(ListDataEvent event) {
  // The event indices are used directly as menu component indices.
  addItems(event.getIndex0(), event.getIndex1());
  setEnabled(getVisibleComponentCount() > 0);
  checkSeparator();
}

/**
 *  Removes the menu components for an interval that has been removed.
 */
public void intervalRemoved(ListDataEvent event) {
  removeItems(event.getIndex0(), event.getIndex1());
  setEnabled(getVisibleComponentCount() > 0);
  checkSeparator();
}

}


/**
 *  This class fires a drop down action event when an item of the drop-down
 *  list is selected.
 */

protected class MenuActionHandler implements ActionListener
{
/**
 *  Default constructor.
  */
protected MenuActionHandler() {
  super();
}

/**
 *  Finds the model index of the selected item and fires a drop down action
 *  event for it.
 *
 *  @param event  The action event
 */
public void actionPerformed(ActionEvent event) {
  int                    index = -1;
  DropDownModel          model = getDropDownModel();
  Hashtable              cache = getCache();
  Object                 object = event.getSource();
  // A component added directly is itself a model element. For created menu items, the element that
  // produced them is looked up in the cache instead.
  index = model.indexOf(object);

  // The cache is scanned by identity to find the element whose menu item is the source.
  if ((index == -1) && cache.containsValue(object)) {
    Enumeration                            keys = cache.keys();

    while (keys.hasMoreElements()) {
      Object key = keys.nextElement();

      if (cache.get(key) == object) {
        index = model.indexOf(key);

        break;
      }
    }

  }
  // If neither lookup succeeds, the event is fired with index -1.
  fireDropDownActionEvent(index);
}

}


protected class AccessibleDropDownButton extends PushButton.AccessiblePushButton
{
  protected AccessibleDropDownButton()
  {
    super();
  }
}

  /** The lazily loaded DropDownActionListener class */
  private static Class dropDownActionListenerClass;
  static Class classForName(String cname) {
    try {
      // A missing class becomes a NoClassDefFoundError, which is unchecked, so callers need no try
      // block.
      return Class.forName(cname);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
