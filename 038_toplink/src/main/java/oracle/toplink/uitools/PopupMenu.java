package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.plaf.ActionMapUIResource;

import oracle.toplink.uitools.action.ActionFactory;
import oracle.toplink.uitools.action.DropDownAction;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.action.MenuCategory;
import oracle.toplink.uitools.action.PopupMenuAction;
import oracle.toplink.uitools.action.PopupMenuActionDataHandler;
import oracle.toplink.uitools.action.UpdatePopupMenuFromPopupMenuAction;

/**
 * This popup menu can be populated with actions, lazy actions, strings and
 * menu categories. Menu categories are tracked so that their items are
 * added and removed as the category changes.
 */
public class PopupMenu extends JPopupMenu
{
    //A hashtable holding a reference to [action, menuitem] elements
    private Hashtable cache;

    //A listener retaining data list events of the menu category
    private ListDataListener menuCategoryListDataListener;

    //The action filling up the popup's menu system
    private PopupMenuAction popupMenuAction;

    // Listen to popup menu action list data event to update the layout of this popup.
    private PopupMenuActionDataHandler popupMenuActionDataHandler;

    /**
     * Creates an empty popup menu.
     */
    public PopupMenu()
    {
        super();
        initialize();
    }

    /**
     * Populates to this popup menu the menus and items contained
     * in the popup menu action.
     *
     * @param popupMenuAction A supplier of action to add to this popup menu
     */
    public PopupMenu(PopupMenuAction popupMenuAction)
    {
        super();
        initialize();
        setPopupMenuAction(popupMenuAction);
    }

    /**
     * Creates an empty popup menu with the given popup menu label.
     *
     * @param popupMenuLabel The popup menu label
     */
    public PopupMenu(String popupMenuLabel)
    {
        super(popupMenuLabel);
        initialize();
    }

    /**
     * Appends a menu item to this popup menu.
     *
     * @param action The action to create the <code>JMenuItem</code> with and to
     *               insert this menu item to this popup menu
     * @return The <code>JMenuItem</code> inserted to this popup menu
     */
    public JMenuItem add(Action action)
    {
        JMenuItem component = createActionComponent(action);
        add(component);
        return component;
    }

    /**
     * Inserts a menu item to this popup menu at the specified index position.
     *
     * @param action The action to create the <code>JMenuItem</code> with and to
     *               insert this menu item to this popup menu
     * @param index  The position in the popup menu where to insert this new menu
     *               item to
     * @return The <code>JMenuItem</code> inserted to this popup menu
     */
    public JMenuItem add(Action action, int index)
    {
        JMenuItem component = createActionComponent(action);
        add(component, index);
        return component;
    }

    /**
     * Appends a lazy menu item to this popup menu.
     *
     * @param lazyAction The lazy action to create the <code>JMenuItem</code> with and to
     *                   insert this menu item to this popup menu
     * @return The <code>JMenuItem</code> inserted to this popup menu
     */
    public JMenuItem add(LazyAction lazyAction)
    {
        // The lazy action is resolved right away, with getAction called once for each add.
        JMenuItem component = createActionComponent(lazyAction.getAction());
        add(component);
        return component;
    }

    /**
     * Inserts a lazy menu item to this popup menu at the specified index
     * position.
     *
     * @param lazyAction The lazy action to create the <code>JMenuItem</code> with
     *                   and to insert this menu item to this popup menu
     * @param index      The position in the popup menu where to insert this new menu
     *                   item to
     * @return The <code>JMenuItem</code> inserted to this popup menu
     */
    public JMenuItem add(LazyAction lazyAction, int index)
    {
        JMenuItem component = createActionComponent(lazyAction.getAction());
        add(component, index);
        return component;
    }

    /**
     * Appends a menu category to this popup menu.
     *
     * @param menuCategory The menu category to append the items to this popup
     *                     menu
     */
    public void add(MenuCategory menuCategory)
    {
        // Appending places the category's marker at the current end of the menu.
        add(menuCategory, getComponentCount());
    }

    /**
     * Inserts a menu category at the specified index in this popup menu.
     *
     * @param menuCategory The menu category to insert the items to this popup
     *                     menu
     * @param index        The position in the popup menu where to add the items
     *                     into
     */
    public void add(MenuCategory menuCategory, int index)
    {
        // Listen to menu items to add and remove to the menu.
        menuCategory.addListDataListener(getMenuCategoryListDataListener());

        // The category is represented by an invisible menu item carrying its disabled text. The
        // cache maps the category to this item, and the item's component index is how remove and
        // the list data handler locate the category's entries.
        JMenuItem itemToDiscardBecauseCategoryIsDisabled = ButtonFactory.getFactory().createMenuItem("");
        itemToDiscardBecauseCategoryIsDisabled.setText(menuCategory.getDisabledText());
        itemToDiscardBecauseCategoryIsDisabled.setVisible(false);

        // A hidden item marks the position of the category in this menu.
        super.add(itemToDiscardBecauseCategoryIsDisabled, index);
        getCache().put(menuCategory, itemToDiscardBecauseCategoryIsDisabled);

        // Add each and every element of this menu category.
        int itemCount = menuCategory.getItemCount();
        // An empty category adds only the hidden marker.
        if (itemCount > 0) {
            addItems(menuCategory, index + 1, 0, itemCount - 1);
        }
    }

    /**
     * Appends a menu item to this popup menu.
     *
     * @param item The string to create the <code>JMenuItem</code> with
     * @return The <code>JMenuItem</code> inserted to this popup menu
     */
    public JMenuItem add(String item)
    {
        JMenuItem component = ButtonFactory.getFactory().createMenuItem(item);
        add(component);
        return component;
    }

    /**
     * Inserts a menu item to this popup menu at the specified index position.
     *
     * @param item  The string to create the <code>JMenuItem</code> with and to
     *              insert a menu item with
     * @param index The position in the popup menu where to insert this new menu
     *              item to
     * @return The <code>JMenuItem</code> inserted to this popup menu
     */
    public JMenuItem add(String item, int index)
    {
        JMenuItem component = ButtonFactory.getFactory().createMenuItem(item);
        add(component, index);
        return component;
    }

    /**
     * Adds a range of items contained in a menu category into this popup menu.
     */
    private void addItems(MenuCategory menuCategory, int firstIndex, int index0, int index1)
    {
        ButtonFactory factory = ButtonFactory.getFactory();
        ActionFactory actionFactory = menuCategory.getActionFactory();

        Hashtable cache = getCache();

        // Each item is inserted at its own index, offset by the position of the category.
        for (int index = index0; index <= index1; ++index) {
            Object item = menuCategory.get(index);

            if (item == "separator") {
                add(new JPopupMenu.Separator(), firstIndex + index);
            }
            // Components are added as they are.
            else if (item instanceof Component) {
                super.add((Component)item, firstIndex + index);
            }
            // Otherwise a menu item is created for it.
            else {
                JMenuItem menuItem = null;

                // If it is a lazy action, we need to preprocess it to create the action.
                if (item instanceof LazyAction) {
                    menuItem = factory.createMenuItem((LazyAction)item);
                }
                // Simply create it as a regular action.
                else if (item instanceof Action) {
                    menuItem = factory.createMenuItem((Action)item);
                }
                // A nested category is added as a category of its own.
                else if (item instanceof MenuCategory) {
                    add((MenuCategory)item, index);
                    continue;
                }
                // Use the item as the key of its action in the action factory.
                else if (actionFactory != null) {
                    Action a = actionFactory.getAction(item.toString());
                    if (a != null) {
                        menuItem = factory.createMenuItem(a);
                    }
                }
                // Default: use it as a text entry.
                else {
                    menuItem = factory.createMenuItem(item.toString());
                }

                // A skipped item takes no slot, so the offset shrinks by one to keep later items
                // contiguous. For example, with firstIndex 3, if item 1 has no action, firstIndex
                // becomes 2 and item 2 goes to position 4 instead of 5.
                if (menuItem == null) {
                    --firstIndex;
                } else {
                    // The item itself is the cache key. An equal item added again replaces the
                    // earlier mapping, and Hashtable refuses null keys and values.
                    cache.put(item, menuItem);
                    super.add(menuItem, firstIndex + index);
                }
            }
        }
    }

    /**
     * Configures the properties of this popup menu from the given popup menu
     * action.
     *
     * @param popupMenuAction The popup menu action
     */
    protected void configurePropertiesFromPopupMenuAction(PopupMenuAction popupMenuAction)
    {
        UpdatePopupMenuFromPopupMenuAction.update(this, popupMenuAction);
    }

    /**
     * Creates the listener for this popup menu in regards to its menu
     * category.
     *
     * @return A data handler for this popup menu
     */
    protected ListDataListener createMenuCategoryListDataListener()
    {
        return new MenuCategoryListDataHandler();
    }

    /**
     * Creates the listener for this popup menu in regards to its popup menu
     * action.
     *
     * @return A data handler for this popup menu
     */
    protected PopupMenuActionDataHandler createPopupMenuActionListDataListener(PopupMenuAction popupMenuAction)
    {
        return new PopupMenuActionDataHandler(this, popupMenuAction);
    }

    /**
     * This method is not used, <code>ToolBarMenuItem</code> provides the proper
     * property change listener by default.
     */
    protected PropertyChangeListener createActionChangeListener(JMenuItem menuItem)
    {
        // This always throws, so any caller of this hook fails at runtime. The menu items created
        // here keep track of their actions themselves.
        throw new RuntimeException("This method is not used, ToolBarMenuItem provides the proper property change listener by default");
    }

    //Creates the appropriate component for the action at hand.
    //Subclasses can override this if desired.
    protected JMenuItem createActionComponent(Action action)
    {
        JMenuItem menuItem;

        // Create the drop down menus.
        if (action instanceof DropDownAction) {
            // A DropDownAction becomes a submenu and any other action becomes a plain item. Both
            // get their text after the icon, centered vertically.
            menuItem = ButtonFactory.getFactory().createMenu((DropDownAction)action);
        } else {
            menuItem = ButtonFactory.getFactory().createMenuItem(action);
        }

        // TRAILING follows the component orientation, so in a right-to-left menu the text sits
        // left of the icon.
        menuItem.setHorizontalTextPosition(JButton.TRAILING);
        menuItem.setVerticalTextPosition(JButton.CENTER);

        return menuItem;
    }

    /**
     * Provides access to the accessible context for this popup menu.
     *
     * @return The <code>AccessibleContext</code> for this popup menu
     */
    public AccessibleContext getAccessibleContext()
    {
        // The inherited accessibleContext field is filled on first use, so later calls return the
        // same AccessiblePopupMenu.
        if (accessibleContext == null) {
            accessibleContext = new AccessiblePopupMenu();
        }

        return accessibleContext;
    }

    protected Hashtable getCache()
    {
        if (cache == null) {
            cache = new Hashtable();
        }

        return cache;
    }

    protected ListDataListener getMenuCategoryListDataListener()
    {
        // One listener instance serves every category and tells them apart by the event source.
        // The same instance must be used to detach it.
        if (menuCategoryListDataListener == null) {
            menuCategoryListDataListener = createMenuCategoryListDataListener();
        }

        return menuCategoryListDataListener;
    }

    public PopupMenuAction getPopupMenuAction()
    {
        return popupMenuAction;
    }

    protected PopupMenuActionDataHandler getPopupMenuActionDataListener()
    {
        return popupMenuActionDataHandler;
    }

    /**
     * Prepares and installs the <code>ActionMap</code> of this popup menu.
     * Its own map holds the necessary actions; the one defined in the
     * UIresource, if there is one, is only its parent, so it is shared with
     * other menus unchanged.
     */
    protected void initialize()
    {
        // 'cancel' in this menu's own map hides the entry the parent holds under that key.
        ActionMap actionMap = new ActionMapUIResource();
        actionMap.setParent((ActionMap)UIManager.get("PopupMenu.actionMap"));

        actionMap.put("cancel", new CancelAction());
        SwingUtilities.replaceUIActionMap(this, actionMap);
    }

    /**
     * Removes a menu category to this popup menu.
     *
     * @param menuCategory The menu category to remove the items from this popup
     *                     menu
     */
    public void remove(MenuCategory menuCategory)
    {
        // The listener is detached first, so no list event from the category reaches this menu
        // while its entries are being taken out.
        menuCategory.removeListDataListener(getMenuCategoryListDataListener());

        // The category must have been added to this menu, because its marker is found through the
        // cache.
        JMenuItem menuItem = (JMenuItem)getCache().get(menuCategory);
        int itemCount = menuCategory.getItemCount();
        int itemIndex = getComponentIndex(menuItem);

        if (itemCount > 0) {
            // The range is the itemCount components right after the marker. For example, a marker
            // at 4 with 3 items removes positions 5 to 7, after which the marker and its cache
            // entry go.
            removeItems(itemIndex + 1, itemIndex + itemCount);
        }

        super.remove(menuItem);
        getCache().remove(menuCategory);
    }

    /**
     * Removes the range of items contained in a menu category from this
     * popup menu.
     */
    private void removeItems(int index0, int index1)
    {
        Hashtable cache = getCache();

        // The loop is running backwards so that the removal at any time is always done in regards to the current index.
        for (int i = index1 + 1; --i >= index0; ) {
            // Remove the component from the popup menu and the hash cache if it present in it.
            Component component = getComponent(i);
            // This is a reverse lookup over the whole cache, and only the first key mapped to this
            // component is dropped. Components not created for a cached item, such as separators,
            // are simply removed.
            if (cache.containsValue(component)) {
                Enumeration e = cache.keys();
                while (e.hasMoreElements()) {
                    Object object = e.nextElement();
                    if (cache.get(object) == component) {
                        cache.remove(object);
                        break;
                    }
                }
            }

            // With index0 3 and index1 5, the removals happen at 5, 4, then 3.
            super.remove(i);
        }
    }

    /**
     * Sets a new popup menu action for this popup menu. Every time a event
     * occurs against the specified popup menu action, this popup menu
     * updates its layout.
     *
     * @param newPopupMenuAction The popup menu action to be used.
     */
    public void setPopupMenuAction(PopupMenuAction newPopupMenuAction)
    {
        PopupMenuAction oldPopupMenuAction = getPopupMenuAction();

        if (oldPopupMenuAction != null) {
            // Detaching the old handler before switching stops the previous action from still
            // rearranging this menu. A null argument just clears the action.
            oldPopupMenuAction.removeListDataListener(getPopupMenuActionDataListener());
            popupMenuActionDataHandler = null;
        }

        this.popupMenuAction = newPopupMenuAction;

        if (newPopupMenuAction != null) {
            // Properties are copied before the new handler is attached, so events fired while
            // configuring do not reach it.
            configurePropertiesFromPopupMenuAction(newPopupMenuAction);

            popupMenuActionDataHandler = createPopupMenuActionListDataListener(newPopupMenuAction);
            // Passing the current action again detaches it, reconfigures from it and attaches a
            // fresh handler.
            newPopupMenuAction.addListDataListener(popupMenuActionDataHandler);
        }
    }

    /**
     * Displays this popup menu at the position x,y within the coordinate
     * system of the specified component.
     *
     * @param invoker The component in whose space the popup menu is to appear
     * @param x       The x-coordinate in invoker's coordinate space at which the
     *                popup menu is to be displayed
     * @param y       The y-coordinate in invoker's coordinate space at which the
     *                popup menu is to be displayed
     */
    public void show(Component invoker, int x, int y)
    {
        // The orientation follows the default locale, e.g. right-to-left for a Hebrew locale.
        // applyComponentOrientation also walks every child, so it runs only when the orientation
        // actually differs.
        ComponentOrientation orientation = ComponentOrientation.getOrientation(Locale.getDefault());

        if (getComponentOrientation() != orientation) {
            applyComponentOrientation(orientation);
        }

        // Let SwingUtility compute where the popup menu is shown in regards to the invoker.
        Point location = SwingUtility.getPopupMenuLocation(this, invoker, x, y);

        // The menu appears at the location SwingUtility returns, which need not be x and y.
        super.show(invoker, location.x, location.y);
    }

    // PROTECTED INNER CLASS: CLASS ACCESSIBLE POPUP MENU
    /**
     * Implementation of popup menu accessibility abstraction.
     */
    protected class AccessiblePopupMenu extends AccessibleJPopupMenu
    {
    }


    // PROTECTED INNER CLASS: CLASS CANCEL ACTION
    /**
     * The class that defines the cancel action to be applied in regards to
     * this popup menu. The innermost submenu is closed, or the whole menu
     * selection is cleared.
     */
    protected class CancelAction extends AbstractAction
    {
        /**
         * Cancels this popup menu and closes the innermost open submenu, or
         * clears the menu selection.
         *
         * @param event The action event occuring against this popup menu
         */
        public void actionPerformed(ActionEvent event)
        {
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();

            // Listeners are told of the cancel before the selection changes, whichever branch
            // follows.
            PopupMenu.this.firePopupMenuCanceled();

            // A path longer than 4 keeps all but its last two elements, e.g. a path of 6 keeps its
            // first 4. A path of 4 or fewer clears the whole selection.
            if (path.length > 4) {
                // Close only the innermost submenu.
                MenuElement[] newPath = new MenuElement[path.length - 2];
                System.arraycopy(path, 0, newPath, 0, path.length - 2);
                MenuSelectionManager.defaultManager().setSelectedPath(newPath);
            } else {
                MenuSelectionManager.defaultManager().clearSelectedPath();
            }
        }
    }


    // PROTECTED INNER CLASS: CLASS MENU CATEGORY LIST DATA HANDLER
    /**
     * This class will populates this popup menu with the data list of a menu
     * category as they are added and removed.
     */
    protected class MenuCategoryListDataHandler implements ListDataListener
    {
        /**
         * The contents of a menu category have changed; its items are added
         * to this menu.
         *
         * @param event The data event from the source the changes are occuring
         *              against
         */
        public void contentsChanged(ListDataEvent event)
        {
            // Coming from the menu category we need to look to.
            MenuCategory menuCategory = (MenuCategory)event.getSource();

            // How many items we need to add.
            int itemCount = menuCategory.getItemCount();

            // The current register of the menu category itself.
            JMenuItem category = (JMenuItem)getCache().get(menuCategory);

            // Upon correct positioning of the menu category itself, we can set the actions to them.
            int categoryIndex = getComponentIndex(category);

            // The event's range, the category's former items, is removed after the marker, then the
            // whole category, items 0 to itemCount - 1, is inserted after it. An empty category
            // inserts nothing.
            removeItems(categoryIndex + event.getIndex0() + 1, categoryIndex + event.getIndex1() + 1);
            if (itemCount > 0) {
                addItems(menuCategory, categoryIndex + 1, 0, itemCount - 1);
            }
        }

        /**
         * Items of a menu category are being added to this menu.
         *
         * @param event The data event from the source the changes are occuring
         *              against
         */
        public void intervalAdded(ListDataEvent event)
        {
            // Coming from the menu category we need to look to.
            MenuCategory menuCategory = (MenuCategory)event.getSource();

            // The current register of the menu category itself.
            JMenuItem category = (JMenuItem)getCache().get(menuCategory);

            // Upon correct positioning of the menu category itself, we can add its item to the menu.
            int categoryIndex = getComponentIndex(category);

            // Now that we got the inserting position and the range of elements to insert, we can add these items.
            addItems(menuCategory, categoryIndex + 1, event.getIndex0(), event.getIndex1());
        }

        /**
         * Items of a menu category are being removed to this menu.
         *
         * @param event The data event from the source the changes are occuring
         *              against
         */
        public void intervalRemoved(ListDataEvent event)
        {
            // The current register of the menu category itself.
            JMenuItem category = (JMenuItem)getCache().get(event.getSource());

            // Upon correct positioning of the menu category itself, we can remove its item to the menu.
            int categoryIndex = getComponentIndex(category);

            // Now that we got the removing position and the range of elements to remove, we can remove these items.
            removeItems(categoryIndex + event.getIndex0() + 1, categoryIndex + event.getIndex1() + 1);
        }
    }
}
