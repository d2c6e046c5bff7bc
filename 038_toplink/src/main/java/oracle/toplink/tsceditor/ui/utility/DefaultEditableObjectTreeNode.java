package oracle.toplink.tsceditor.ui.utility;

import java.util.Iterator;

import oracle.ide.model.Node;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.view.navigator.TreeViewNodeManager;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.Utility;

/**
 * Tree node over an EditableObject whose children are created lazily, the first time isLeaf() is
 * asked. Each node listens to its object while attached, and new children are kept in compareTo
 * order.
 */
public class DefaultEditableObjectTreeNode
	extends Node
	implements EditableObjectTreeNode
{

	/**
	 * A flag indicating if this node allows children.
	 */
	private boolean allowsChildren;

	/**
	 * List of children.
	 */
	private java.util.Vector children;

	/**
	 * Handler for collection change events from the editable object.
	 */
	private oracle.toplink.utility.CollectionChangeListener collectionChangeListener;

	/**
	 * The underlying editable object for this tree node.
	 */
	private oracle.toplink.tsceditor.model.EditableObject editableObject;

	/**
	 * Flag that indicates whether this node has been explored,
	 * This indicates whether the creating of children has been
	 * completed.
	 */
	private boolean explored;

	private String id;

	/**
	 * The model managing this tree.
	 */
	private EditableObjectTreeModel model;

	/**
	 * The parent of this node.
	 */
	private javax.swing.tree.MutableTreeNode parent;

	/**
	 * Handler for state change events from the editable object.
	 */
	private oracle.toplink.tsceditor.utility.StateChangedListener stateChangeListener;


	public DefaultEditableObjectTreeNode() {
		initialize();
	}


	public DefaultEditableObjectTreeNode(oracle.toplink.tsceditor.model.EditableObject editableObject) {
		// initialize() runs first, through this(), so its defaults are in place before the object
		// is set.
		this();
		this.setEditableObject(editableObject);
	}


	public void add(EditableObjectTreeNode node) {
		if (!getAllowsChildren()) {
			ResourceBundle resourceBundle = Resources.getResourceBundle();
			throw new IllegalStateException(resourceBundle.getString("add.null"));
		}
		// Inserts the node before the first child that compares greater, so siblings stay sorted.
		int position = positionOfInsertion(node);
		this.insert(node, position);
	}


	/**
	 * Adds a set of nodes to this node.
	 */
	public void addAll(java.util.Collection c) {
		Iterator iter = c.iterator();
		while (iter.hasNext()) {
			this.add((EditableObjectTreeNode) iter.next());
		}
	}


	/**
	 * Registers the listeners on the editable object.
	 */
	public void addNotify() {
		// Registers the same cached listener instances that removeNotify() later removes.
		oracle.toplink.tsceditor.model.EditableObject editableObject = getEditableObject();
		if (editableObject == null) {
			return;
		}
		editableObject.addStateChangeListener(getStateChangeListener());
		editableObject.addCollectionChangeListener(getCollectionChangeListener());
	}


	/**
	 * Returns an enumeration of the children.
	 */
	public java.util.Enumeration children() {
		if (this.getChildrenImp() == null) {
			return javax.swing.tree.DefaultMutableTreeNode.EMPTY_ENUMERATION;
		}
		else {
			return new oracle.toplink.workbench.tools.iterators.IteratorEnumeration(getChildren());
		}
	}


	/**
	 * Compares this node to the specified object.
	 */
	public int compareTo(Object o) {
		if (o instanceof EditableObjectTreeNode) {
			oracle.toplink.tsceditor.model.EditableObject e2 = ((EditableObjectTreeNode) o).getEditableObject();
			Object e1 = getEditableObject();
			if (e1 instanceof java.lang.Comparable) {
				return (((java.lang.Comparable) e1).compareTo(e2));
			}
		}
		// Also returned when this node's object is not Comparable, so such a node sorts before
		// every existing child.
		return -1;
	}


	/**
	 * Creates a copy of the tree node.
	 */
	public EditableObjectTreeNode copy() {
		DefaultEditableObjectTreeNode node = (DefaultEditableObjectTreeNode) createNode();
		node.setAllowsChildren(getAllowsChildren());
		// Only the object and the allows-children flag are copied; id, model, parent and children
		// are not.
		node.setEditableObject(getEditableObject());
		return node;
	}


	protected void createChildren() {
		TreeViewNodeManager manager = TreeViewNodeManager.getManager();
		// Requires an editable object to be set, because getEditableObject() is dereferenced here.
		java.util.Collection c = getEditableObject().getChildren();
		if (c.isEmpty()) {
			return;
		}
		// Drops, from the collection the object returned, every object that already has a node
		// anywhere below this one; that collection must support Iterator.remove.
		this.removeExistingChildren(c);
		c = manager.createNodes(c);
		addAll(c);
	}


	/**
	 * Creates an empty node.
	 */
	protected EditableObjectTreeNode createNode() {
		return new DefaultEditableObjectTreeNode();
	}


	/**
	 * Creates a deep copy of the tree node.
	 */
	public EditableObjectTreeNode deepCopy() {
		DefaultEditableObjectTreeNode node = (DefaultEditableObjectTreeNode) copy();
		// Marked explored so the copy never builds children from its object on top of the copied
		// ones.
		node.setExplored(true);
		Iterator iter = this.iterator();
		int index = 0;
		while (iter.hasNext()) {
			EditableObjectTreeNode node2 = ((EditableObjectTreeNode) iter.next()).deepCopy();
			// notifyModel is false, so the copies get no model and fire no insertion events; the
			// running index keeps the original order.
			node.insertImp(node2, index++, false);
		}
		return node;
	}


	/**
	 * Returns the allows children of the node.
	 */
	public boolean getAllowsChildren() {
		return this.allowsChildren;
	}


	public EditableObjectTreeNode getChild(oracle.toplink.tsceditor.model.EditableObject editableObject) {
		Iterator iter = this.iterator();
		EditableObjectTreeNode node;
		while (iter.hasNext()) {
			node = (EditableObjectTreeNode) iter.next();
			// Compared by identity, not equals; the search is depth-first over the whole subtree
			// and returns null when nothing matches.
			if (node.getEditableObject() == editableObject) {
				return node;
			}

			node = node.getChild(editableObject);
			if (node != null) {
				return node;
			}
		}
		return null;
	}


	public javax.swing.tree.TreeNode getChildAt(int childIndex) {
		return (javax.swing.tree.TreeNode) this.getChildrenImp().get(childIndex);
	}


	public int getChildCount() {
		// The children vector is created only on the first insert, so a node with no vector has
		// zero children.
		if (this.children == null) {
			return 0;
		}
		return getChildrenImp().size();
	}


	/**
	 * Returns an iterator of the nodes children.
	 * Use the related methods on Iterator to navigate the iteration.
	 */
	public Iterator getChildren() {
		if (this.children == null) {
			return oracle.toplink.workbench.tools.iterators.NullIterator.instance();
		}
		else {
			return new oracle.toplink.workbench.tools.iterators.CloneIterator(children);
		}
	}


	protected java.util.Vector getChildrenImp() {
		return this.children;
	}


	private java.util.List getChildrenList() {
		if (this.children == null) {
			return java.util.Collections.EMPTY_LIST;
		}
		else {
			// A clone, so removeAll() can detach children while iterating without changing the
			// list it walks.
			return (java.util.List) children.clone();
		}
	}


	/**
	 * Returns the collection change handler for the editable object.
	 */
	protected oracle.toplink.utility.CollectionChangeListener getCollectionChangeListener() {
		if (this.collectionChangeListener == null) {
			this.collectionChangeListener = new CollectionChangeHandler();
		}
		return this.collectionChangeListener;
	}


	/**
	 * Returns the editable object.
	 */
	public oracle.toplink.tsceditor.model.EditableObject getEditableObject() {
		return this.editableObject;
	}


	/**
	 * Returns a collection of the editable objects of the nodes children.
	 */
	public java.util.Collection getEditableObjectFromChildren() {
		java.util.Collection children = new java.util.Vector(this.getChildCount());
		Iterator iter = this.iterator();
		while (iter.hasNext()) {
			EditableObjectTreeNode node = (EditableObjectTreeNode) iter.next();
			children.add(node.getEditableObject());
		}
		return children;
	}


	public String getId() {
		return this.id;
	}


	public int getIndex(javax.swing.tree.TreeNode node) {
		if (this.getChildCount() == 0) {
			return -1;
		}
		return getChildrenImp().indexOf(node);
	}


	/**
	 * Returns the model managing this tree.
	 */
	public EditableObjectTreeModel getModel() {
		return this.model;
	}


	public javax.swing.tree.TreeNode getParent() {
		return this.parent;
	}


	/**
	 * Returns the state change handler for the editable object.
	 */
	protected oracle.toplink.tsceditor.utility.StateChangedListener getStateChangeListener() {
		if (this.stateChangeListener == null) {
			this.stateChangeListener = new StateChangeHandler();
		}
		return this.stateChangeListener;
	}


	/**
	 * Initialize the node.
	 */
	protected void initialize() {
		// New nodes allow children by default.
		this.setAllowsChildren(true);
	}


	protected void insert(java.util.Collection c, int childIndex) {
		Iterator iter = c.iterator();
		while (iter.hasNext()) {
			// The index advances with each insert, so the collection keeps its own order from
			// childIndex onward.
			this.insert((EditableObjectTreeNode) iter.next(), childIndex++);
		}
	}


	public void insert(javax.swing.tree.MutableTreeNode newChild, int childIndex) {
		insertImp(newChild, childIndex, true);
	}


	protected void insertImp(javax.swing.tree.MutableTreeNode newChild, int childIndex, boolean notifyModel) {
		if (!getAllowsChildren()) {
			ResourceBundle resourceBundle = Resources.getResourceBundle();
			throw new IllegalStateException(resourceBundle.getString("insert.null"));
		}
		EditableObjectTreeNode child = (EditableObjectTreeNode) newChild;
		EditableObjectTreeModel model = getModel();
		//explore the element and create all its children
		//before adding it to the model.
		child.isLeaf();
		if (notifyModel) {
			child.setModel(model);
		}
		// setParent first detaches the child from any previous parent, so a node sits in at most
		// one children list.
		child.setParent(this);
		child.addNotify();
		if (getChildrenImp() == null) {
			this.children = new java.util.Vector();
		}
		// childIndex must lie between 0 and the current child count, or Vector.add throws.
		getChildrenImp().add(childIndex, newChild);
		if (notifyModel && model != null) {
			model.nodeWasInserted(this, childIndex);
		}
	}


	public boolean isChild(EditableObjectTreeNode child) {
		return (getIndex(child) != -1);
	}


	protected boolean isExplored() {
		return this.explored;
	}


	public boolean isLeaf() {
		if (!isExplored() && getAllowsChildren()) {
			// The flag is set before createChildren() so a nested isLeaf() call on this node
			// cannot explore it twice.
			this.setExplored(true);
			createChildren();
		}
		return (this.getChildCount() == 0);
	}


	public Iterator iterator() {
		return this.getChildren();
	}


	protected int positionOfInsertion(EditableObjectTreeNode node) {
		//Manually find where to insert
		int position = this.getChildCount();
		boolean ordered = true;
		int compare;
		EditableObjectTreeNode node2;
		for (int i = 0; i < position; i++) {
			node2 = (EditableObjectTreeNode) this.getChildAt(i);
			compare = node.compareTo(node2);
			// The ordered flag is always true here, so only compare < 0 matters. Example: for
			// children b, d, f, inserting c gives position 1.
			if (((compare < 0) && ordered) || ((compare > 0) && !ordered)) {
				position = i;
				break;
			}
		}
		return position;
	}


	public void remove(int childIndex) {
		// An index of -1 or an empty node is ignored, which makes remove(node) a no-op for a node
		// that is not a child.
		if ((childIndex == -1) || (this.getChildCount() == 0)) {
			return;
		}
		EditableObjectTreeNode node = (EditableObjectTreeNode) this.getChildrenImp().remove(childIndex);
		// Unhooks the listeners and detaches the whole subtree before the model is notified with
		// the original index.
		node.removeNotify();
		node.removeAll();
		// Already out of the vector, so removeFromParent finds index -1 and does not remove it a
		// second time.
		node.setParent(null);
		if (this.getModel() != null) {
			getModel().nodesWereRemoved(this, new int[]{childIndex}, new Object[]{node});
		}
	}


	public void remove(javax.swing.tree.MutableTreeNode aChild) {
		int index = this.getIndex(aChild);
		if (index != -1) {
			this.remove(index);
		}
	}


	public void removeAll() {
		if (this.getChildCount() > 0) {
			removeAll(this.getChildrenList());
		}
	}


	/**
	 * Removes a collection of children from the node.
	 */
	public void removeAll(java.util.Collection c) {
		if (this.getChildCount() == 0) {
			return;
		}
		//iterate over a copy of the collection
		java.util.Vector v = new java.util.Vector(c);
		Iterator iter = v.iterator();
		EditableObjectTreeNode node;
		while (iter.hasNext()) {
			node = (EditableObjectTreeNode) iter.next();
			// Detaching goes through removeFromParent(), so each node runs through its parent's
			// remove path; a node is detached from whatever parent it has.
			node.setParent(null);
		}
	}


	protected void removeChild(oracle.toplink.tsceditor.model.EditableObject editableObject) {
		EditableObjectTreeNode node = this.getChild(editableObject);
		// A null result is harmless: getIndex(null) yields -1, so nothing is removed.
		remove(node);
	}


	private void removeExistingChildren(java.util.Collection children) {
		Iterator iter = children.iterator();
		EditableObject possibleChild;
		while (iter.hasNext()) {
			possibleChild = (EditableObject) iter.next();
			if (this.getChild(possibleChild) != null) {
				iter.remove();
			}
		}
	}


	public void removeFromParent() {
		if (getParent() != null) {
			((javax.swing.tree.MutableTreeNode) getParent()).remove(this);
		}

	}


	/**
	 * Unregisters the listeners from the editable object.
	 */
	public void removeNotify() {
		oracle.toplink.tsceditor.model.EditableObject editableObject = getEditableObject();
		if (editableObject == null) {
			return;
		}
		// The getters return the cached instances, so these calls match the ones made in
		// addNotify().
		editableObject.removeStateChangeListener(getStateChangeListener());
		editableObject.removeCollectionChangeListener(getCollectionChangeListener());
	}


	/**
	 * Re-order the children of this node and its children.
	 */
	public void reorder() {
		if (this.getChildCount() == 0) {
			return;
		}

		java.util.Vector children = this.getChildrenImp();
		EditableObjectTreeModel model = getModel();
		// Requires a model, which is dereferenced without a null check.
		boolean ordered = model.areNodesAlphabeticallyOrdered();
		java.util.Collections.sort(children, Utility.getComparator(ordered));
		// The children are sorted in place before the model is told, then each child reorders its
		// own children.
		model.nodeStructureChanged(this);
		Iterator iter = this.iterator();
		EditableObjectTreeNode child;
		while (iter.hasNext()) {
			child = (EditableObjectTreeNode) iter.next();
			child.reorder();
		}
	}


	/**
	 * Sets whether the node allows children.
	 */
	public void setAllowsChildren(boolean allowsChildren) {
		this.allowsChildren = allowsChildren;
	}


	/**
	 * Sets the editable object.
	 * An exception is thrown if the editable is null.
	 */
	public void setEditableObject(oracle.toplink.tsceditor.model.EditableObject editableObject) {
		if (editableObject == null) {
			ResourceBundle resourceBundle = Resources.getResourceBundle();
			// A node never holds a null editable object once one has been set.
			throw new NullPointerException(resourceBundle.getString("setEditableObject.null"));
		}
		this.editableObject = editableObject;
	}


	/**
	 * Sets whether the node has been explored.
	 */
	protected void setExplored(boolean explored) {
		this.explored = explored;
	}


	public void setId(String id) {
		this.id = id;
	}


	/**
	 * Sets the model that is controlling this tree.
	 * The model is added to the node and all of its children.
	 */
	public void setModel(EditableObjectTreeModel model) {
		this.model = model;
		Iterator iter = this.iterator();
		EditableObjectTreeNode child;
		while (iter.hasNext()) {
			child = (EditableObjectTreeNode) iter.next();
			// The model is pushed down to every existing child, so a subtree always shares one
			// model.
			child.setModel(model);
		}
	}


	public void setParent(javax.swing.tree.MutableTreeNode newParent) {
		// Leaves the old parent's children list before the reference changes; passing null just
		// detaches the node.
		this.removeFromParent();
		this.parent = newParent;
	}


	/**
	 * Sets the user object.  The user object must be of type
	 * EditableObject.  An exception will be thrown if this
	 * is not the case.
	 * 
	 * @param userObject The user object set on the node.
	 */
	public void setUserObject(Object userObject) {
		// A null argument also fails this test and is rejected with IllegalArgumentException.
		if (!(userObject instanceof EditableObject)) {
			ResourceBundle resourceBundle = Resources.getResourceBundle();
			throw new IllegalArgumentException(resourceBundle.getString("setUserObject.instanceof"));
		}
		setEditableObject((EditableObject) userObject);
	}


	public String toString() {
		String string = null;
		if (getEditableObject() != null) {
			string = getEditableObject().toString();
		}
		// Falls back to the default string when there is no object or its toString() returns null.
		if (string == null) {
			string = super.toString();
		}
		return string;
	}


	/**
	 * This class handles collection change notification from an editable object
	 * for a node.
	 */
	protected class CollectionChangeHandler
		implements oracle.toplink.utility.CollectionChangeListener
	{

		public void contentsChanged(oracle.toplink.utility.CollectionChangeEvent e) {
			// The children are rebuilt from the object's current children; the explored flag stays
			// set.
			removeAll();
			createChildren();
		}


		public void itemsAdded(oracle.toplink.utility.CollectionChangeEvent e) {
			TreeViewNodeManager manager = TreeViewNodeManager.getManager();
			java.util.Collection c = manager.createNodes(e.getItems());
			// Each new node goes to its sorted position; items that already have nodes are not
			// filtered out here.
			addAll(c);
		}


		public void itemsRemoved(oracle.toplink.utility.CollectionChangeEvent e) {
			Iterator iter = e.getItems().iterator();
			Object next;
			EditableObjectTreeNode node;
			java.util.Vector nodes = new java.util.Vector();
			while (iter.hasNext()) {
				next = iter.next();
				// The lookup searches the whole subtree, so matching descendants at any depth are
				// removed; items without a node are skipped.
				node = getChild((EditableObject) next);
				if (node != null) {
					nodes.add(node);
				}
			}
			removeAll(nodes);
		}


	}


	/**
	 * This class handles state change notifications from the editable object
	 * for the node.
	 */
	protected class StateChangeHandler
		implements oracle.toplink.tsceditor.utility.StateChangedListener
	{

		public void stateChanged(oracle.toplink.tsceditor.utility.StateChangedEvent e) {
			// A node without a model has no tree to notify, so the event is ignored.
			if (getModel() != null) {
				getModel().nodeChanged(DefaultEditableObjectTreeNode.this);
			}
		}


	}


}
