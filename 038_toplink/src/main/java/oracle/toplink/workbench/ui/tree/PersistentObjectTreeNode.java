package oracle.toplink.workbench.ui.tree;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.tools.Displayable;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 *  An object representing a node in a tree view of the Mapping Workbench
 *  model.  This class uses a properties panel, which is a JPanel containing
 *  the property entries.
 *
 *@see        TreeViewModel
 */

public abstract class PersistentObjectTreeNode implements MutableTreeNode, PropertyChangeListener {
	/**
	 * Held as Object, but getUserObject casts it. Only MWPersistentObject or null may be stored,
	 * or the cast throws.
	 */
	protected Object userObject;
	private MutableTreeNode parent;
	/**
	 * Null for a leaf (see initializeChildren). getChildCount and childIterator allow for null.
	 * getIndex, insert, children and the add methods require a non-leaf node.
	 */
	protected Vector children;
	/**
	 *  Names of properties that correspond to this node's children.
	 *  When those properties change on the user object, we will need
	 *  to update the children of this node.
	 */
	private Vector childrenPropertyNames;
	private TreeViewModel model;
	private JPanel propertiesPanel;


	/**
	 *  This constructor initializes this tree node with the specified
	 *  user object and tree view model.
	 *
	 *@param  object             The user object
	 *@param  model              The tree view model
	 */
	public PersistentObjectTreeNode(Displayable object, TreeViewModel model) {
		// The model must be set first. setUserObject ends by notifying getModel(), and it reads
		// the children property names through initializeChildren. Note that isLeaf runs here,
		// before any subclass constructor body.
		this(model);
		setUserObject(object);
	}

	/**
	 *  This constructor initializes this tree node with the specified
	 *  tree view model.  Additional setup will be required before
	 *  this is ready to be a member of a tree view widget.
	 *
	 *@param  model              The tree view model
	 */
	public PersistentObjectTreeNode(TreeViewModel model) {
		this.setModel(model);
		this.setChildrenPropertyNames(new Vector());
	}

	/**
	 *  Add the given node as a child of this node, and
	 *  trigger notifications.
	 *
	 *@param  childNode  The node to be added as a child
	 */
	public void addChild(PersistentObjectTreeNode childNode) {
		// Insert before looking up the index, so the notification carries the child's sorted
		// position rather than -1.
		this.insertChildInOrder(childNode);
		//send add notification for this child
		int[] i = { this.getIndex(childNode)};
		this.getModel().nodesWereInserted(this, i);
	}

	/**
	 *  Add the given collection of nodes as children of this
	 *  node.  No parenting checks are done.
	 *
	 *@param  nodes  The collection of children
	 */
	public void addChildren(Collection nodes) {
		// Appends without sorting or setting parents. With 3 existing children and 2 new ones, the
		// model is told indices {3, 4}.
		Iterator kids = nodes.iterator();
		int[] indices = new int[nodes.size()];
		int i = 0;
		while (kids.hasNext()) {
			this.getChildren().addElement(kids.next());
			indices[i++] = this.getChildren().size() - 1;
		}
		this.getModel().nodesWereInserted(this, indices);
	}

	/**
	 *  Add the specified property name to my collection
	 *  of children property names.
	 *
	 *@param  name
	 */
	public void addChildrenPropertyName(String name) {
		this.getChildrenPropertyNames().addElement(name);
	}

	/**
	 *  Return a tree node enumerator over the
	 *  children of this node.
	 *
	 *@return    An enumeration over this node's children
	 */
	public Enumeration children() {
		return this.getChildren().elements();
	}

	/**
	 * A leaf has no list, so an empty iterator stands in for it.
	 */
	protected Iterator childIterator() {
		if (children == null) {
			return NullIterator.instance();
		}
		return children.iterator();
	}

	/**
	 *  Return a property name enumerator over the
	 *  properties that correspond to this node's
	 *  children.
	 *
	 *@return    An enumeration over my children properties
	 */
	public Enumeration childrenPropertyNames() {
		return getChildrenPropertyNames().elements();
	}

	/**
	 * Ordering comes from the user objects, so both nodes must have one.
	 */
	public int compareTo(PersistentObjectTreeNode otherNode) {
		MWPersistentObject obj = getUserObject();
		MWPersistentObject otherObj = otherNode.getUserObject();
		return obj.compareTo(otherObj);
	}

	/**
	 *  Return true, indicating that a child may have any
	 *  number of children.
	 *
	 *@return    True, indicating that children are allowed
	 */
	public boolean getAllowsChildren() {
		return true;
	}

	public TreeNode getChildAt(int childIndex) {
		return (TreeNode)getChildren().elementAt(childIndex);
	}

	public int getChildCount() {
		if (this.getChildren() == null) {
			return 0;
		} else {
			return this.getChildren().size();
		}
	}

	public Vector getChildren() {
		return children;
	}

	protected Vector getChildrenPropertyNames() {
		return childrenPropertyNames;
	}

	public int getIndex(TreeNode node) {
		return this.getChildren().indexOf(node);
	}

	public TreeViewModel getModel() {
		return model;
	}

	public TreeNode getParent() {
		return parent;
	}

	public TreeNode[] getPath() {
		return getPathToRoot(this, 0);
	}

	/**
	 * For root -> A -> this, the recursion reaches null at depth 3 and makes a 3-slot array. On
	 * the way back, this fills slot 2, A slot 1 and root slot 0. It returns null only when called
	 * with a null node at depth 0.
	 */
	protected TreeNode[] getPathToRoot(TreeNode aNode, int depth) {
		TreeNode[] retNodes;

		// This method recurses, traversing towards the root in order
		// size the array. On the way back, it fills in the nodes,
		// starting from the root and working back to the original node.

		if (aNode == null) {
			if (depth == 0)
				return null;
			else
				retNodes = new TreeNode[depth];
		} else {
			depth++;
			retNodes = getPathToRoot(aNode.getParent(), depth);
			retNodes[retNodes.length - depth] = aNode;
		}
		return retNodes;
	}

	public JPanel getPropertiesPanel() {
		return this.propertiesPanel;
	}

	/**
	 *  Return the object associated with this tree node.
	 *
	 *@return    The user object.
	 */
	public MWPersistentObject getUserObject() {
		return (MWPersistentObject)this.userObject;
	}

	/**
	 *  Initialize this node's list of children: a leaf has none,
	 *  otherwise the list is created or cleared.
	 */
	public void initializeChildren() {
		// A leaf drops its list entirely. A first-time list needs no notification. Clearing an
		// existing list must be reported as a structure change so views drop the old rows.
		// Children are not repopulated here.
		if (this.isLeaf()) {
			this.children = null;
		} else if (children == null) {
			this.setChildren(new Vector());
		} else {
			children.removeAllElements();
			this.getModel().nodeStructureChanged(this);
		}

	}

	/**
	 *  Insert the specified child at the given index and
	 *  make this node its parent.
	 *
	 *@param  child
	 *@param  index
	 */
	public void insert(MutableTreeNode child, int index) {
		// Does not notify the model; addChild does that. The index must be from 0 to the child
		// count.
		this.getChildren().insertElementAt(child, index);
		child.setParent(this);
	}

	/**
	 *  Insert the given node as a child of this node, before
	 *  the first child that compares greater than it.
	 *
	 *@param  child  The child
	 */
	public void insertChildInOrder(PersistentObjectTreeNode child) {//iterate over a copy so inserting does not disturb the iteration
		Vector kinder = new Vector(this.getChildren());
		Iterator it = kinder.iterator();
		while (it.hasNext()) {
			PersistentObjectTreeNode nextChild = (PersistentObjectTreeNode)it.next();
			// Only a strictly greater child goes after the new one. Equal children keep the new
			// node after them, so sorted order stays stable.
			int comparison = child.compareTo(nextChild);
			if (comparison < 0) {
				// Nothing has changed the live list yet, so this index equals the loop position in
				// the copy.
				int index = this.getIndex(nextChild);
				this.insert(child, index);
				return;
			}
		}
		this.insert(child, getChildCount());//if nothing was bigger than me i go to the end of the list
	}

	public boolean isMappingDescriptorNode() {
		return false;
	}

	/**
	 *  Assign any children to the node that's beneath
	 *  this one.
	 */
	public abstract void populate();

	/**
	 *  This is the method that is invoked to notify us
	 *  that one of our user object's properties has changed.
	 *  Certain properties on some subclass instances will
	 *  correspond to our children, and if that's the case
	 *  we will want to update the children accordingly.
	 *
	 *@param  event  The change event.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		String name = event.getPropertyName();
		// These properties change how the node displays, so the node row is redrawn. The loop
		// below still runs for the same event.
		if (name == "name" || name == "needy" || name == "needinessMessage") {
			this.getModel().nodeChanged(this);
		}
		for (Enumeration childrenPropertyNames = this.childrenPropertyNames();
				childrenPropertyNames.hasMoreElements();
				) {
			String propertyName = (String)childrenPropertyNames.nextElement();

			// Stops at the first match, so updateChildren runs at most once per event.
			if (propertyName.equals(name)) {
				this.updateChildren(event);
				return;
			}
		}
		return ;
	}

	/**
	 *  Refresh our node and recur down the children refreshing.
	 */
	public void refresh() {
		// Without a model nothing is notified, and the children are not visited either.
		if (this.getModel() == null) {
			return ;
		}
		this.getModel().nodeChanged(this);
		if (this.getChildren() != null) {
			Iterator it = this.getChildren().iterator();
			while (it.hasNext()) {
				((PersistentObjectTreeNode)it.next()).refresh();
			}
		}
	}

	/**
	 *  Remove the specified child, triggering all relevant notifications.
	 *  This is the method invoked to cause the GUI to update itself.
	 *
	 *@param  index
	 */
	public void remove(int index) {
		PersistentObjectTreeNode childNode = (PersistentObjectTreeNode)this.getChildAt(index);

		this.removeChild(childNode);
	}

	//javax.swing.tree.MutableTreeNode
	public void remove(MutableTreeNode node) {
		this.getChildren().removeElement(node);
		node.setParent((MutableTreeNode)null);
	}

	/**
	 *  Remove the specified child, triggering all relevant notifications.
	 *  This is the method invoked to cause the GUI to update itself.
	 *
	 *@param  childNode
	 */
	public void removeChild(TreeNode childNode) {
		// The index must be taken before removal; afterwards getIndex returns -1.
		int[] indices = { this.getIndex(childNode)};
		Object[] removedNodes = { childNode };

		remove((MutableTreeNode)childNode);

		this.getModel().nodesWereRemoved(this, indices, removedNodes);
	}

	/**
	 *  Remove myself as a child from my parent.  The parent
	 *  check is done here, relieving the client of this
	 *  responsibility.  The notifications are taken care of
	 *  by the parent's version of this method.
	 */
	public void removeFromParent() {
		// Assumes the parent is a PersistentObjectTreeNode.
		if (this.getParent() != null) {
			((PersistentObjectTreeNode)this.getParent()).removeChild(this);
		}
	}

	public void setChildren(Vector newValue) {
		this.children = newValue;
	}

	protected void setChildrenPropertyNames(Vector newValue) {
		this.childrenPropertyNames = newValue;
	}

	public void setModel(TreeViewModel newValue) {
		this.model = newValue;
	}

	public void setParent(MutableTreeNode newParent) {
		this.parent = newParent;
	}

	public void setPropertiesPanel(JPanel panel) {
		this.propertiesPanel = panel;
	}

	/**
	 *  Assign the given object as the object associated with
	 *  this tree node.  Any listeners lurking behind the
	 *  existing user object must be removed, and those waiting
	 *  around for the new one installed.  Of course, there's
	 *  the check to be sure that there's something to do to
	 *  begin with.
	 *
	 *@param  newObject  The new user object
	 */
	public void setUserObject(Object newObject) {
		MWPersistentObject oldUserObject = this.getUserObject();
		MWPersistentObject newUserObject = (MWPersistentObject)newObject;
		// Identity check. Setting the same object again keeps listeners and children but still
		// fires the context change below.
		if (oldUserObject != newUserObject) {
			this.userObject = newObject;
			// remove the "old" beasties

			if (oldUserObject != null) {
				// Move the listener so this node hears only its current object.
				oldUserObject.removePropertyChangeListener(this);
			}
			// install the "New" beasties
			if (newUserObject != null) {
				newUserObject.addPropertyChangeListener(this);
			}

			this.initializeChildren();

		}

		// Always fires, even when the object did not change. A model must already be set.
		this.getModel().nodeContextChanged(this);
	}

	public String toString() {
		// Requires a non-null user object.
		return this.getUserObject().displayString();
	}

	/**
	 *  Update my children for the given property change event.
	 *
	 *@param  event
	 */
	public void updateChildren(PropertyChangeEvent event) {
		//by defaults redefine the children if we get this method called
		//only support important default behavior no need for property events here
		//clients wishing optimization should override this method to add/remove just those changed
		this.initializeChildren();
	}
}
