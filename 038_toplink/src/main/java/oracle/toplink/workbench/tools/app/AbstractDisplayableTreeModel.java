package oracle.toplink.workbench.tools.app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.Model;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.tools.events.TreeChangeSupport;
import oracle.toplink.workbench.tools.iterators.ChainIterator;

/**
 * A tree model whose root node is held by a ValueModel and whose nodes'
 * children are supplied by an Adapter.
 * 
 * The model installs change listeners on all nodes that are descendents of
 * the root node (including the root itself). These listeners support
 * automated events to the TreeModel's listeners. If any nodes are removed
 * from the root node's sub-tree, the appropriate TreeModel events are fired
 * and the associated change listeners are removed from the removed nodes.
 */
public abstract class AbstractDisplayableTreeModel implements TreeModel
{
	/** handles all listener connections */
	protected TreeChangeSupport treeChangeSupport;
	/** holds the root node of the tree structure */
	protected ValueModel rootHolder;
	/** the root node of the tree structure; it is held by the root holder */
	protected Model root;
	/** listen for changes to the root */
	private PropertyChangeListener rootListener;
	/** supplies each node's children and the name of its children collection */
	protected AbstractDisplayableTreeModel.Adapter adapter;
	/** listens for changes to each node's children */
	private CollectionChangeListener childrenListener;
	/** map of each node to its list of children */
	protected IdentityHashMap childrenMap;	// Map: Model node-> List: Model child
	/** map of each node to its parent */
	protected IdentityHashMap parentMap;	// Map: Model child-> Object parent
	/** listen for changes to a node's display string */
	protected PropertyChangeListener nodeDisplayStringListener;
	/** listen for changes to a node's icon key */
	protected PropertyChangeListener nodeIconKeyListener;
	
	/**
	 * The tree model reads children only through this adapter. It registers its children listener
	 * under the name childrenName returns for each node.
	 */
	public interface Adapter {
		/** Return the specified node's children. */
		public Iterator children(Object node);
		/** Return the name of the property used to identify the node's children. */
		public String childrenName(Object node);
	}
	
	// ********** initialization **********
	
	/**
	 * Construct a blank tree model.
	 */
	protected AbstractDisplayableTreeModel() {
		this.initialize();
	}
	
	/**
	 * Construct a tree model on the specified root holder, using the specified
	 * adapter.
	 */
	protected AbstractDisplayableTreeModel(ValueModel rootHolder, AbstractDisplayableTreeModel.Adapter adapter) {
		// this() runs initialize() first, so the listeners and maps exist before the root is
		// engaged.
		this();
		this.initialize(rootHolder, adapter);
	}

	/**
	 * Initialize the new instance.
	 */
	protected void initialize() {
		this.treeChangeSupport = this.buildTreeChangeSupport();
		this.rootListener = this.buildRootListener();
		this.childrenListener = this.buildChildrenListener();
		this.childrenMap = new IdentityHashMap();
		this.parentMap = new IdentityHashMap();
		this.nodeDisplayStringListener = this.buildNodeDisplayStringListener();
		this.nodeIconKeyListener = this.buildNodeIconKeyListener();
	}
	
	/**
	 * Construct and return the tree model's tree utilities.
	 */
	private TreeChangeSupport buildTreeChangeSupport() {
		return new TreeChangeSupport(this);
	}
	
	/**
	 * Construct and return the root change listener.
	 */
	private PropertyChangeListener buildRootListener() {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				AbstractDisplayableTreeModel.this.rootChangedInternal();
			}
		};
	}
	
	/**
	 * Construct and return the children change listener.
	 */
	private CollectionChangeListener buildChildrenListener() {
		return new CollectionChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				AbstractDisplayableTreeModel.this.childrenChangedInternal(e.getSource());
			}
			
			public void collectionContentsChanged(CollectionChangeEvent e) {
				AbstractDisplayableTreeModel.this.childrenContentsChangedInternal(e.getSource());
			}
			
			public void itemAdded(CollectionChangeEvent e) {
				AbstractDisplayableTreeModel.this.childAddedInternal(e.getSource(), (Model) e.getItem());
			}
			
			public void itemRemoved(CollectionChangeEvent e) {
				AbstractDisplayableTreeModel.this.childRemovedInternal(e.getSource(), (Model) e.getItem());
			}
		};
	}
	
	/**
	 * Construct and return the node display string listener.
	 */
	private PropertyChangeListener buildNodeDisplayStringListener() {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				AbstractDisplayableTreeModel.this.nodeDisplayStringChangedInternal(e.getSource());
			}
		};
	}
	
	/**
	 * Construct and return the node icon key listener.
	 */
	private PropertyChangeListener buildNodeIconKeyListener() {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				AbstractDisplayableTreeModel.this.nodeIconKeyChangedInternal(e.getSource());
			}
		};
	}
	
	/**
	 * Initialize the tree model with the specified root holder and adapter.
	 */
	protected void initialize(ValueModel rootHolder, AbstractDisplayableTreeModel.Adapter adapter) {
		// Both arguments are required. A null is rejected before any listener is registered.
		if ((rootHolder == null) || (adapter == null)) {
			throw new NullPointerException();
		}
		this.adapter = adapter;
		this.rootHolder = rootHolder;
		// Listen for later root replacements, then engage the current root at once so the caches
		// are filled before the first query.
		this.rootHolder.addPropertyChangeListener("value", this.rootListener);
		
		this.rootChangedInternal();
	}
		
	
	// ********** TreeModel implementation **********
	public Object getRoot() {
		return this.root;
	}
	
	public boolean isLeaf(Object node) {
		// The TreeModel queries read only the cached childrenMap. A node not currently in the tree
		// has no entry, so these casts-then-calls throw NullPointerException.
		return ((List) this.childrenMap.get(node)).isEmpty();
	}
	
	public int getChildCount(Object parent) {
		return ((List) this.childrenMap.get(parent)).size();
	}
	
	/**
	 * Return the specified node's child at the specified index.
	 */
	public Object getChild(Object parent, int index) {
		return ((List) this.childrenMap.get(parent)).get(index);
	}
	
	/**
	 * Return the index of the specified node's child.
	 */
	public int getIndexOfChild(Object parent, Object child) {
		return ((List) this.childrenMap.get(parent)).indexOf(child);
	}
	
	public void addTreeModelListener(TreeModelListener listener) {
		this.treeChangeSupport.addTreeModelListener(listener);
	}
	
	public void removeTreeModelListener(TreeModelListener listener) {
		this.treeChangeSupport.removeTreeModelListener(listener);
	}
	
	/**
	 * Pathing is not implemented by the model.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
		throw new UnsupportedOperationException();
	}

	
	// ********** state changers **********
	
	/**
	 * Callback from changes to the root holder's value.
	 */
	private void rootChangedInternal() {
		// disengage the old root tree, if it exists
		if (this.root != null) {
			// The old root is removed while this.root still refers to it. That way removeChild
			// fires a structure-changed event instead of a node-removed event.
			this.childRemovedInternal(null, this.root);
		}
		
		// engage the new root tree, if it exists
		this.root = (Model) this.rootHolder.getValue();
		if (this.root != null) {
			this.childAddedInternal(null, this.root);
		}
	}
	
	/**
	 * Callback from changes to one of a node's children collections.
	 */
	private void childrenChangedInternal(Object parent) {
		// The whole collection was replaced. All cached children are dropped, firing removals, and
		// then re-read from the adapter, firing insertions.
		this.removeChildren(parent);
		this.addChildren(parent);
	}
	
	/**
	 * Callback from changes to the contents of one of a node's children collections.
	 */
	private void childrenContentsChangedInternal(Object parent) {
		this.removeChildren(parent);
		this.addChildren(parent);
	}
	
	/**
	 * Callback from additions to one of a node's children collections.
	 */
	private void childAddedInternal(Object parent, Model child) {
		// first, set up all child listeners
		child.addCollectionChangeListener(this.adapter.childrenName(child), this.childrenListener);
		child.addPropertyChangeListener("display string", this.nodeDisplayStringListener);
		child.addPropertyChangeListener("icon key", this.nodeIconKeyListener);
		
		// second, add the node and kick off the recursion
		this.addChild(parent, child);
	}

	/**
	 * Callback from addition to a node's children. The tree model
	 * caches the appropriate data and fires the corresponding node inserted
	 * event, or tree structure changed event if the added node is the root.
	 */
	protected void addChild(Object parent, Model child) {
		// Entries are recorded before any event fires, so path() can walk parentMap. The root is
		// stored with a null parent.
		this.parentMap.put(child, parent);
		this.childrenMap.put(child, new ArrayList());
		
		if (child == this.root) {
			// if the newly added node is the root, the entire tree (under root) has changed
			this.treeChangeSupport.fireTreeStructureChanged(null, this.path(child));
		} else {
			List children = (List) this.childrenMap.get(parent);
			// The child is appended, so its index is the old size. For example, a parent with 2
			// children reports the new one at index 2.
			int index = children.size();
			children.add(child);
			this.treeChangeSupport.fireTreeNodeInserted(null, this.path(parent), index, child);
		}

		// fire the tree inserted event before recursing down the tree,
		// so the notifications are in parent-to-child order
		this.addChildren(child);
	}
	
	/**
	 * Add each of the specified node's children to the tree.
	 */
	private void addChildren(Object node) {
		// Each child goes through childAddedInternal, so listeners are attached and the recursion
		// continues down the whole sub-tree.
		Iterator stream = this.adapter.children(node);
		while (stream.hasNext()) {
			this.childAddedInternal(node, (Model) stream.next());
		}
	}

	/**
	 * Callback from removal from one of a node's children collections.
	 */
	private void childRemovedInternal(Object parent, Model child) {
		// first, disconnect the child node from the tree structure
		this.removeChild(parent, child);
		
		// second, remove any child listeners
		child.removePropertyChangeListener("icon key", this.nodeIconKeyListener);
		child.removePropertyChangeListener("display string", this.nodeDisplayStringListener);
		child.removeCollectionChangeListener(this.adapter.childrenName(child), this.childrenListener);
	}

	/**
	 * Callback from removal from one of a node's children. The tree
	 * model discards the appropriate data and fires the corresponding node
	 * removed event, or tree structure changed event if the removed node is
	 * the root.
	 */
	protected void removeChild(Object parent, Model child) {
		// remove the descendents first, to ensure correct event order
		this.removeChildren(child);

		if (child == this.root) {
			// if the removed node is the root, the entire tree (under root) has changed
			this.treeChangeSupport.fireTreeStructureChanged(null, (TreePath) null);
		} else {
			// The index is taken before removal, so the event reports the position the child held.
			// For example, removing the second of three children reports index 1.
			List children = (List) this.childrenMap.get(parent);
			int index = children.indexOf(child);
			children.remove(index);
			this.treeChangeSupport.fireTreeNodeRemoved(null, this.path(parent), index, child);
		}
		
		// The child's own entries are dropped only after its descendents and its own removal event
		// have been handled.
		this.childrenMap.remove(child);
		this.parentMap.remove(child);
	}
	
	/**
	 * Remove each of the specified node's children from the tree.
	 */
	private void removeChildren(Object node) {
		// copy the list so it can be modified while we iterate
		List children = new ArrayList((List) this.childrenMap.get(node));	
		// childRemovedInternal removes each child from the live cached list, which is why the copy
		// is iterated.
		Iterator stream = children.iterator();
		while (stream.hasNext()) {
			this.childRemovedInternal(node, (Model) stream.next());
		}
	}
	
	/**
	 * Callback from changes to a node's display string property.
	 */
	private void nodeDisplayStringChangedInternal(Object node) {
		this.nodeChanged(node);
	}
	
	/**
	 * Callback from changes to a node's icon key property.
	 */
	private void nodeIconKeyChangedInternal(Object node) {
		this.nodeChanged(node);
	}
	
	/**
	 * Callback from changes to a node's display string or icon key.
	 */
	protected void nodeChanged(Object node) {
		// The root has no parent list to index into, so it gets a root-changed event instead.
		if (node == this.root) {
			this.treeChangeSupport.fireTreeRootChanged(null, node);
		} else {
			Object parent = this.parentMap.get(node);
			List children = (List) this.childrenMap.get(parent);
			int index = children.indexOf(node);
			this.treeChangeSupport.fireTreeNodeChanged(null, this.path(parent), index, node);
		}
	}
	
	protected TreePath path(Object node) {
		List path = CollectionTools.list(this.lineage(node));
		Collections.reverse(path);
		return new TreePath(path.toArray());
	}
	
	/**
	 * Parents come from the cached parentMap, not from the nodes, so paths match what listeners
	 * have already been told.
	 */
	private Iterator lineage(Object node) {
		return new ChainIterator(node) {
			protected Object nextLink(Object currentLink) {
				return AbstractDisplayableTreeModel.this.parentMap.get(currentLink);
			}
		};
	}
}
