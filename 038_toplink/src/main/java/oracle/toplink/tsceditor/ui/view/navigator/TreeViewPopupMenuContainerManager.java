package oracle.toplink.tsceditor.ui.view.navigator;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JSeparator;

import oracle.toplink.uitools.action.PopupMenuAction;
import oracle.toplink.utility.InstanceFactory;
import oracle.toplink.utility.ResourceBundle;

/**
 * <p>
 * This class manages <code>TreeViewPopupMenuContainers</code>s that contribute
 * popup menu actions to <code>TreeView</code>'s tree. For each <code>TreeNode</code>
 * in the <code>TreeView</code>'s tree, a <code>TreeViewPopupMenuContainer</code>
 * (if there is any) will be looked up and will contribute a list of popup menu
 * items to be displayed on right-click.
 * </p>
 *
 * @see oracle.toplink.tsceditor.ui.view.navigator.TreeViewPopupMenuContainer
 */
public final class TreeViewPopupMenuContainerManager
{
    /**
     * Singleton instance of the manager.
     */
    private static TreeViewPopupMenuContainerManager INSTANCE;

    /**
     * Stores a list of <code>TreeViewPopupMenuContainer</code>s.
     */
    private Hashtable popupMenuContainers;

    /**
     * The <code>TreeViewPopupMenuContainer</code> Class -- used for
     * verification when a <code>TreeViewPopupMenuContainer</code> class is registered.
     */
    private static Class treeViewPopupMenuContainerClass;

    /**
     * Do not let anyone else instantiate this class.
     */
    private TreeViewPopupMenuContainerManager()
    {
    }

    /**
     * <p>
     * Create and return a <code>PopupMenuAction</code> for a set of <code>EditableObject</code>
     * types selected in <code>TreeView</code>'s tree. A <code>TreeViewPopupMenuContainer</code> is
     * looked up for each <code>EditableObject</code> type selected.
     * </p>
     * @param treeViewType The type used to look up a container when no menu was built from the selection
     * @param editableObjectTypes The selected <code>EditableObject</code> types
     * @return PopupMenuAction, or null if none could be created
     */
    public PopupMenuAction createPopupMenuAction(String treeViewType, Set editableObjectTypes)
    {
        // The menu is built up across the selected types; null means nothing has been built yet.
        PopupMenuAction popupMenuAction = null;
        Iterator iter = editableObjectTypes.iterator();

        while (iter.hasNext())
        {
            String type = (String) iter.next();
            TreeViewPopupMenuContainer container = getPopupMenuContainer(type);

            // A selected type with no container drops the menu built so far and ends the loop, so
            // whatever the order of the selection, the treeViewType container below builds the menu.
            if (container == null)
            {
                if (popupMenuAction != null)
                    popupMenuAction = null;

                break;
            }

            if (container == null)
                container = new DefaultPopupMenuContainer();

            // Each container gets the whole selection set, not only its own type.
            PopupMenuAction newPopupMenuAction = container.createPopupMenu(editableObjectTypes);

            // Menus from several types are intersected, so only items present in every menu
            // remain.
            if (popupMenuAction != null)
                popupMenuAction = mergePopupMenuActions(popupMenuAction, newPopupMenuAction);
            else
                popupMenuAction = newPopupMenuAction;
        }

        // The treeViewType container is asked only when the selection produced no menu, including
        // when the selection is empty. "default" yields a DefaultPopupMenuContainer.
        if (popupMenuAction == null)
        {
            TreeViewPopupMenuContainer container = getPopupMenuContainer(treeViewType);

            if (container != null)
                popupMenuAction = container.createPopupMenu(editableObjectTypes);
        }

        return popupMenuAction;
    }

    /**
     * <p>
     * Lazily instantiate and return the singleton instance of this class.
     * </p>
     *
     * @return TreeViewPopupMenuContainerManager Singleton
     */
    public static TreeViewPopupMenuContainerManager getManager()
    {
        // The first call creates the instance, and every later call returns that same instance and
        // its registrations.
        if (INSTANCE == null)
            INSTANCE = new TreeViewPopupMenuContainerManager();

        return INSTANCE;
    }

    /**
     * <p>
     * Return the <code>TreeViewPopupMenuContainer</code> registered
     * for the specified <code>EditableObject</code> type.
     * For the type "default" a new <code>DefaultPopupMenuContainer</code> is returned.
     * </p>
     *
     * @param editableObjectType  The <code>EditableObject</code> type
     *
     * @return TreeViewPopupMenuContainer for the given type, or null if there is none
     */
    public TreeViewPopupMenuContainer getPopupMenuContainer(String editableObjectType)
    {
        // "default" is checked before the registry, so a container registered under that key is
        // never returned here. Each call creates a new DefaultPopupMenuContainer.
        if ("default".equals(editableObjectType))
            return new DefaultPopupMenuContainer();

        InstanceFactory instanceFactory = (InstanceFactory) getPopupMenuContainers().get(editableObjectType);

        if (instanceFactory == null)
            return null;
        else
            return (TreeViewPopupMenuContainer) instanceFactory.getInstance();
    }

    /**
     * <p>
     * Return the <code>Hashtable</code> containing the list of registered
     * <code>TreeViewPopupMenuContainer</code>s.
     * </p>
     *
     * @return Hashtable of the popup menu containers
     */
    protected Hashtable getPopupMenuContainers()
    {
        // The map is created on first use, so every method that goes through this getter sees a
        // non-null table.
        if (popupMenuContainers == null)
            popupMenuContainers = new Hashtable();

        return (this.popupMenuContainers);
    }

    /**
     * <p>
     * Check if a <code>TreeViewPopupMenuContainer</code> is
     * responsible for the specified <code>EditableObject</code> type.
     * </p>
     *
     * @param editableObjectType The <code>EditableObject</code> type
     *
     * @return true if it exists, false otherwise
     */
    public boolean isRegistered(String editableObjectType)
    {
        // "default" is not stored in the table, so this returns false for it even though
        // getPopupMenuContainer returns a container.
        return getPopupMenuContainers().containsKey(editableObjectType);
    }

    /**
     * Merge two <code>PopupMenuAction</code>s.
     *
     * @param popupMenuAction1  PopupMenuAction
     * @param popupMenuAction2  PopupMenuAction
     *
     * @return The common items between the 2 <code>PopupMenuAction</code>s
     */
    private PopupMenuAction mergePopupMenuActions(PopupMenuAction popupMenuAction1, PopupMenuAction popupMenuAction2)
    {
        // The result keeps popupMenuAction1's order. Items match only if they are the same
        // instance (==); equals is not used. Example: [A, sep, B] merged with [B] gives
        // [separator, B].
        Iterator iter = popupMenuAction1.iterator();
        PopupMenuAction popupMenuAction = new PopupMenuAction();

        while (iter.hasNext())
        {
            Object item1 = iter.next();
            Iterator iter2 = popupMenuAction2.iterator();
            boolean added = false;

            while (iter2.hasNext())
            {
                Object item2 = iter2.next();

                if (item1 == item2)
                {
                    popupMenuAction.add(item1);
                    added = true;

                    break;
                }
            }

            // A separator with no identical match in the second menu is kept as a fresh separator,
            // so the first menu's grouping survives. This can leave leading or adjacent
            // separators.
            if (!added && (item1 instanceof JSeparator))
                popupMenuAction.addSeparator();
        }

        return popupMenuAction;
    }

    /**
     * <p>
     * Register a new <code>TreeViewPopupMenuContainer</code> for an <code>EditableObject</code>
     * type.
     * </p>
     *
     * @param editableObjectType The <code>EditableObject</code> type
     * @param popupMenuContainerClass The specific class to be registered
     *
     * @throws IllegalArgumentException If the specified class does not implement <code>TreeViewPopupMenuContainer</code>
     * @throws IllegalStateException If a container is already registered for the type
     */
    public void registerPopupMenuContainer(String editableObjectType, Class popupMenuContainerClass)
    {
        // The interface Class is resolved by name once and cached in a static field.
        Class baseClass = treeViewPopupMenuContainerClass;

        if (baseClass == null)
        {
            baseClass =
                    classForName(
                    "oracle.toplink.tsceditor.ui.view.navigator.TreeViewPopupMenuContainer");
            treeViewPopupMenuContainerClass = baseClass;
        }

        // This check makes sure the cast in getPopupMenuContainer cannot fail for classes
        // registered here. A null class throws NullPointerException.
        if (!baseClass.isAssignableFrom(popupMenuContainerClass))
        {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            String message =
                    resourceBundle.getString("registerPopupMenuContainer.isAssignableFrom", popupMenuContainerClass);
            throw new IllegalArgumentException(message);
        }

        // A type can hold only one container. To replace it, call unregisterPopupMenuContainer
        // first.
        if (getPopupMenuContainers().containsKey(editableObjectType))
        {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            String message = resourceBundle.getString("setPopupMenuContainer.registered", editableObjectType);
            throw new IllegalStateException(message);
        }

        getPopupMenuContainers().put(editableObjectType, new InstanceFactory(popupMenuContainerClass));
    }

    /**
     * <p>
     * Register a new <code>TreeViewPopupMenuContainer</code> for an <code>EditableObject</code>
     * type.
     * </p>
     *
     * @param editableObjectType The <code>EditableObject</code> type
     * @param popupMenuContainer The <code>TreeViewPopupMenuContainer</code> to be registered
     *
     * @throws IllegalStateException If a container is already registered for the type
     */
    public void registerPopupMenuContainer(String editableObjectType,
                                           TreeViewPopupMenuContainer popupMenuContainer)
    {
        if (getPopupMenuContainers().containsKey(editableObjectType))
        {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            String message =
                    resourceBundle.getString("registerPopupMenuContainer.registered", editableObjectType);
            throw new IllegalStateException(message);
        }

        // The parameter's type already guarantees a TreeViewPopupMenuContainer, so no class check
        // is done.
        getPopupMenuContainers().put(editableObjectType, new InstanceFactory(popupMenuContainer));
    }

    /**
     * <p>
     * Unregister a <code>TreeViewPopupMenuContainer</code>.
     * If a container is not registered, this method does nothing.
     * </p>
     *
     * @param editableObjectType The <code>EditableObject</code> type
     */
    public void unregisterPopupMenuContainer(String editableObjectType)
    {
        // Removing a type that was never registered does nothing.
        getPopupMenuContainers().remove(editableObjectType);
    }

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // Turning the checked exception into an Error keeps registerPopupMenuContainer free of
            // a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
