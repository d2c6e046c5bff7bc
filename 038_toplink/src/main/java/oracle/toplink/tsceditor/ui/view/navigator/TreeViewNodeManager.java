package oracle.toplink.tsceditor.ui.view.navigator;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.utility.DefaultEditableObjectTreeNode;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTreeNode;
import oracle.toplink.utility.InstanceFactory;
import oracle.toplink.utility.ResourceBundle;

/**
 * <p>
 * This class manages all <code>TreeNodeFactory</code>s used
 * by <code>TreeView</code>. For each <code>EditableObject</code> to
 * be displayed as a node in <code>TreeView</code>, it maps the <code>EditableObject</code>
 * type to the <code>TreeNodeFactory</code> responsible
 * for creating the node representing the <code>EditableObject</code> type.
 * </p>
 *
 * @see oracle.toplink.tsceditor.ui.view.navigator.TreeNodeFactory
 */
public class TreeViewNodeManager
{
    /**
     * Singleton instance of the manager.
     */
    private static TreeViewNodeManager INSTANCE;

    /**
     * Holds a list of node factories for each EditableObject type.
     */
    private Hashtable factories;

    /**
     * <p>
     * Stores instance factories of <code>EditableObjectTreeNodes</code>
     * contributed to <code>TreeView</code>.
     * </p>
     */
    private Hashtable rootTreeNodeContributors;

    /**
     * The TreeNodeFactory Class -- used for verification when a TreeNodeFactory
     * is registered
     */
    private static Class treeNodeFactoryClass;

    /**
     * The EditableObjectTreeNode Class -- used for verification of the
     * <code>EditableObjectTreeNode</code> registered
     */
    private static Class editableObjectTreeNodeClass;

    /**
     * The only constructor is private, so getManager is the only way to get an instance.
     */
    private TreeViewNodeManager()
    {
        // Both maps must exist before any register or lookup call, because their getters return
        // the fields without creating them.
        initialize();
    }

    /**
     * <p>
     * Create and return the <code>EditableObjectTreeNode</code> used to
     * represent the specified <code>EditableObject</code> in <code>TreeView</code>.
     * The <code>EditableObjectTreeNode</code> is created based on the <code>EditableObject</code>
     * type.<br>
     * This method first looks for a <code>TreeNodeFactory</code> registered for the
     * <code>EditableObject</code> type. If one exists the <code>EditableObjectTreeNode</code>
     * is created using the <code>TreeNodeFactory</code>'s <code>createNode()</code> method,
     * otherwise a <code>DefaultEditableObjectTreeNode</code> is created.
     * </p>
     *
     * @param editableObject The EditableObject
     *
     * @return EditableObjectTreeNode for a specific EditableObject, or null if the
     *         EditableObject is temporary
     *
     * @see oracle.toplink.tsceditor.ui.view.navigator.TreeNodeFactory
     * @see oracle.toplink.tsceditor.ui.view.navigator.TreeNodeFactory#createNode
     */
    public EditableObjectTreeNode createNode(EditableObject editableObject)
    {
        // If editableObject is temporary return null.
        if (editableObject.isTemporary())
            return null;

        // The lookup uses editableObject.getType(), so all objects of one type share the factory
        // registered for that type.
        TreeNodeFactory factory = getTreeNodeFactory(editableObject);

        // When no factory is registered for the type, a DefaultEditableObjectTreeNode is used
        // instead of null; only temporary objects produce null.
        if (factory == null)
            return new DefaultEditableObjectTreeNode(editableObject);
        else
            return factory.createNode(editableObject);
    }

    /**
     * <p>
     * Create <code>EditableObjectTreeNodes</code> for the specified <code>EditableObjects</code>.
     * Delegates the creation of each <code>EditableObjectTreeNode</code> to the <code>createNode()</code>
     * method.
     * </p>
     *
     * @param editableObjects  A collection of EditableObjects
     *
     * @return Collection of EditableObjectTreeNodes
     *
     * @see #createNode(EditableObject)
     */
    public Collection createNodes(Collection editableObjects)
    {
        // Nodes keep the input's iteration order. An empty input gives an empty Vector, never
        // null.
        Vector nodes = new Vector();

        for (Iterator iter = editableObjects.iterator(); iter.hasNext(); )
        {
            // Every element must be an EditableObject, or the cast throws ClassCastException; a
            // null element throws NullPointerException in createNode.
            EditableObject editableObject = (EditableObject) iter.next();
            EditableObjectTreeNode node = createNode(editableObject);

            // Temporary objects give no node, so the result can be shorter than the input.
            if (node != null)
                nodes.add(node);
        }

        return nodes;
    }

    /**
     * <p>
     * Return the <code>Hashtable</code> holding the list of registered <code>TreeNodeFactory</code>
     * instances.
     * </p>
     *
     * @return The list of registered node factories.
     */
    protected Hashtable getFactories()
    {
        return factories;
    }

    /**
     * <p>
     * Lazily instantiate and return the singleton instance
     * of this class.
     * </p>
     *
     * @return TreeViewNodeManager Singleton
     */
    public static TreeViewNodeManager getManager()
    {
        // The first call creates the instance and later calls return it, so all registrations live
        // in this one object.
        if (INSTANCE == null)
            INSTANCE = new TreeViewNodeManager();

        return INSTANCE;
    }

    /**
     * <p>
     * Creates and return new <code>EditableObjectTreeNodes</code>
     * for the <code>EditableObjectTreeNodes</code> registered
     * to contribute nodes to the root of <code>TreeView</code>.
     * </p>
     *
     * @return A collection of new <code>EditableObjectTreeNodes</code> to
     *         be added to the root of <code>TreeView</code>.
     *
     * @see #getRootTreeNodeContributorsImp
     * @see #registerRootTreeNodeContributor
     */
    public Collection getRootTreeNodeContributors()
    {
        // One node is built per registered contributor, following the Hashtable's value order,
        // which need not match registration order. An empty registry gives an empty collection.
        Collection values = getRootTreeNodeContributorsImp().values();
        Vector rootTreeNodes = new Vector(values.size());
        Iterator iter = values.iterator();

        while (iter.hasNext())
        {
            InstanceFactory instanceFactory = (InstanceFactory)iter.next();
            rootTreeNodes.add( instanceFactory.getInstance() );
        }

        return rootTreeNodes;
    }

    /**
     * <p>
     * Return the <code>Hashtable</code> holding the <code>InstanceFactory</code>s
     * responsible for creating the <code>EditableObjectTreeNode</code> registered
     * to contribute to the root <code>Node</code>.
     * </p>
     *
     * @return the rootTreeNodeContributors
     *
     * @see #getRootTreeNodeContributors
     * @see #registerRootTreeNodeContributor
     */
    protected Hashtable getRootTreeNodeContributorsImp()
    {
        return rootTreeNodeContributors;
    }

    /**
     * <p>
     * Return the <code>EditableObjectTreeNode</code> to be displayed in <code>TreeView</code>
     * as a child of the root.
     * The lookup is done using the <code>EditableObject</code>'s type.
     * </p>
     *
     * @return EditableObjectTreeNode
     */
    public EditableObjectTreeNode getRootTreeNodeContributor(EditableObject editableObject)
    {
        // A null editableObject throws NullPointerException here, before any lookup.
        return getRootTreeNodeContributor(editableObject.getType());
    }

    /**
     * <p>
     * Return the <code>EditableObjectTreeNode</code> to be displayed in <code>TreeView</code>
     * as a child of the root.
     * The lookup is done using the <code>EditableObject</code>'s type.
     * </p>
     *
     * @return EditableObjectTreeNode, or null if none is registered for the type
     */
    public EditableObjectTreeNode getRootTreeNodeContributor(String editableObjectType)
    {
        // Keys are the type Strings given to registerRootTreeNodeContributor. An unknown type
        // returns null, and a null type throws NullPointerException because Hashtable rejects null
        // keys.
        InstanceFactory instanceFactory = (InstanceFactory)getRootTreeNodeContributorsImp().get(editableObjectType);

        if (instanceFactory == null)
            return null;
        else
            return (EditableObjectTreeNode) instanceFactory.getInstance();
    }

    /**
     * <p>
     * Return the <code>TreeNodeFactory</code> registered
     * for the specified <code>EditableObject</code>.
     * The lookup is done using the <code>EditableObject</code>'s type.
     * </p>
     *
     * @return TreeNodeFactory
     */
    public TreeNodeFactory getTreeNodeFactory(EditableObject editableObject)
    {
        return getTreeNodeFactory(editableObject.getType());
    }

    /**
     * <p>
     * Return the <code>TreeNodeFactory</code> registered
     * for the specified <code>EditableObject</code> type.
     * If no factory is registered for the type, null is returned.
     * </p>
     *
     * @param editableObjectType The <code>EditableObject</code> type
     *
     * @return TreeNodeFactory for the given type, or null if there is none
     */
    public TreeNodeFactory getTreeNodeFactory(String editableObjectType)
    {
        // An unknown type returns null, which createNode turns into a default node. A null type
        // throws NullPointerException from Hashtable.get.
        InstanceFactory instanceFactory = (InstanceFactory)getFactories().get(editableObjectType);

        if (instanceFactory == null)
            return null;
        else
            return (TreeNodeFactory) instanceFactory.getInstance();
    }

    /**
     * <p>
     * Perform additional initialization needed before the manager can be used.
     * At this point the <code>Hashtables</code> holding the node factories and
     * contributed <code>EditableObjectTreeNodes</code> are instantiated.
     * </p>
     */
    protected void initialize()
    {
        this.factories = new Hashtable();
        this.rootTreeNodeContributors = new Hashtable();
    }

    /**
     * Registers an <code>EditableObjectTreeNode</code> on a node given its type.
     * The <code>EditableObjectTreeNode</code> will be a child of the root.
     * The specified class is instantiated when required.
     *
     * @param editableObjectType  The <code>EditableObject</code> type
     * @param treeNodeContributorClass  The <code>EditableObjectTreeNode</code> to be registered
     * @throws IllegalArgumentException if the specified class does not implement <code>EditableObjectTreeNode</code>
     */
    public void registerRootTreeNodeContributor(String editableObjectType,
                                                Class treeNodeContributorClass)
    {
        // The interface Class is looked up by name on first use, then cached in a static field
        // shared by every call.
        Class baseClass = editableObjectTreeNodeClass;

        if (baseClass == null)
        {
            baseClass = classForName("oracle.toplink.tsceditor.ui.utility.EditableObjectTreeNode");
            editableObjectTreeNodeClass = baseClass;
        }

        // isAssignableFrom accepts the interface itself and any implementor. This check at
        // registration is what lets getRootTreeNodeContributor cast without failing later. A null
        // class throws NullPointerException.
        if (!baseClass.isAssignableFrom(treeNodeContributorClass))
        {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            String message = resourceBundle.getString("registerRootTreeNodeContributor.isAssignableFrom",
                                                       treeNodeContributorClass);
            throw new IllegalArgumentException(message);
        }

        // Unlike registerTreeNodeFactory, a second registration for the same type silently
        // replaces the first. Only the class is stored here, and InstanceFactory supplies the node
        // on lookup.
        getRootTreeNodeContributorsImp().put(editableObjectType, new InstanceFactory(treeNodeContributorClass));
    }

    /**
     * <p>
     * Register a new <code>TreeNodeFactory</code> for an <code>EditableObject</code>
     * type.
     * </p>
     *
     * @param editableObjectType The <code>EditableObject</code> type
     * @param factoryClass       The factory to be registered
     *
     * @throws IllegalArgumentException If the specified class does not implement <code>TreeNodeFactory</code>
     * @throws IllegalStateException If a factory is already registered for the type
     */
    public void registerTreeNodeFactory(String editableObjectType, Class factoryClass)
    {
        Class baseClass = treeNodeFactoryClass;

        if (baseClass == null)
        {
            // A missing interface class surfaces as NoClassDefFoundError through classForName.
            baseClass = classForName("oracle.toplink.tsceditor.ui.view.navigator.TreeNodeFactory");
            treeNodeFactoryClass = baseClass;
        }

        // Rejecting a non-TreeNodeFactory class here keeps the cast in getTreeNodeFactory from
        // throwing at display time.
        if (!baseClass.isAssignableFrom(factoryClass))
        {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            String message = resourceBundle.getString("registerTreeNodeFactory.isAssignableFrom", factoryClass);
            throw new IllegalArgumentException(message);
        }

        // Duplicates are rejected rather than replaced. To swap a factory, call
        // unregisterTreeNodeFactory first.
        if (getFactories().containsKey(editableObjectType))
        {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            String message = resourceBundle.getString("registerTreeNodeFactory.registered", editableObjectType);
            throw new IllegalStateException(message);
        }

        getFactories().put(editableObjectType, new InstanceFactory(factoryClass));
    }

    /**
     * <p>
     * Unregister a <code>TreeNodeFactory</code>.
     * If the factory is not registered, this method does nothing.
     * </p>
     *
     * @param editableObjectType The <code>EditableObject</code> type
     */
    public void unregisterTreeNodeFactory(String editableObjectType)
    {
        // Removing a type that was never registered does nothing; a null type throws
        // NullPointerException.
        getFactories().remove(editableObjectType);
    }

    /**
     * <p>
     * Unregisters the <code>EditableObjectTreeNode</code> contributing
     * to the root of <code>TreeView</code>.
     * </p>
     *
     * @param editableObjectClass  The <code>EditableObjectTreeNode</code> class
     *                              to be unregistered
     */
    public void unregisterRootTreeNodeContributor(Class editableObjectClass)
    {
        for (Iterator iter = getRootTreeNodeContributorsImp().values().iterator(); iter.hasNext(); )
        {
            InstanceFactory instanceFactory = (InstanceFactory) iter.next();

            if (instanceFactory.getFactoryClass() == editableObjectClass)
                iter.remove();
        }
    }

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // ClassNotFoundException is checked, and turning it into an Error keeps the register
            // methods free of a throws clause while keeping the message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
