/*
 * Keeps the children of a tree node in step with the items of a ValueModel whose value is an
 * Iterator, each child being a childless node holding one item as its user object. An inner
 * adapter listens to the holder for value and list changes: a new value or a contents change
 * clears and rebuilds every child, while a single insert, removal, replacement or move is applied
 * at the event's index. Each structural change edits the children first and then notifies the
 * DefaultTreeModel, so views see indexes that match the node.
 */
package oracle.toplink.workbench.tools.app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.events.ListChangeEvent;
import oracle.toplink.workbench.tools.events.ListChangeListener;

/**
 * TreeNode implementation that displays the items held by a ValueModel
 * as its children. The children are kept in sync with the ValueModel
 * by listening to its property and list changes.
 */
public class PrimitiveListTreeNode extends DefaultMutableTreeNode {
	private ValueModel listHolder;
	private ChangeAdapter  listener;
	private DefaultTreeModel treeModel;

	// ********** constructors/initialization **********

	private PrimitiveListTreeNode() {
		this.initialize();
	}

	public PrimitiveListTreeNode(ValueModel collectionHolder, DefaultTreeModel treeModel) {
		// The no-argument constructor must run first, because it creates the listener that the
		// second initialize registers on the holder.
		this();
		this.initialize(collectionHolder, treeModel);
	}

	private void initialize() {
		this.children = new Vector();
		this.setAllowsChildren(true);	// a "branch" node
		this.listener = this.buildChangeAdapter();
	}

	private void initialize(ValueModel collectionHolder, DefaultTreeModel treeModel) {
		// Both arguments are checked before any listener is added, so a failed construction leaves
		// nothing registered on the holder.
		if (collectionHolder == null || treeModel == null) {
			throw new NullPointerException();
		}
		this.listHolder = collectionHolder;
		this.listHolder.addPropertyChangeListener(ValueModel.VALUE, this.listener);
		this.listHolder.addListChangeListener(ValueModel.VALUE, this.listener);
		this.treeModel = treeModel;

		this.synchronizeChildren();
	}

	private ChangeAdapter buildChangeAdapter() {
		return new ChangeAdapter();
	}

	public boolean isLeaf() {
		return false;	// force the node to be a branch
						// so that children can be added...
	}


	// ********** behaviour **********

	/**
	 * clear all the children and rebuild them
	 */
	private void synchronizeChildren() {
		this.clearChildren();
		this.buildChildren();
	}

	private void buildChildren() {
		// The holder's value is cast to an Iterator, so a holder returning a collection or null
		// fails here.
		for (Iterator i = (Iterator) this.listHolder.getValue(); i.hasNext(); ) {
			this.addChild(i.next());
		}
	}

	private void clearChildren() {
		// The children are gathered into a collection before removal begins, since each removal
		// shifts the indexes of the rest.
		for (Iterator i = CollectionTools.collection(this.children()).iterator(); i.hasNext(); ) {
			this.removeChildNode((DefaultMutableTreeNode) i.next());
		}
	}

	private void addChild(Object childObject) {
		// Appending uses the current count as the index: with three children the new node goes in
		// at 3.
		this.insertChild(childObject, this.getChildCount());
	}

	private void insertChild(Object childObject, int index) {
		// Passing false makes each child refuse children of its own.
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(childObject, false);
		this.insertChildNode(childNode, index);
	}

	private void insertChildNode(DefaultMutableTreeNode childNode, int index) {
		this.insert(childNode, index);
		this.treeModel.nodesWereInserted(this, new int[] {index});
	}

	private void removeChild(int childNodeIndex) {
		// The node is fetched before removal because nodesWereRemoved needs both the old index and
		// the removed node.
		DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) this.getChildAt(childNodeIndex);
		this.remove(childNodeIndex);
		this.treeModel.nodesWereRemoved(this, new int[] {childNodeIndex}, new Object[] {childNode});
	}

	private void removeChildNode(DefaultMutableTreeNode childNode) {
		int childNodeIndex = this.getIndex(childNode);
		this.removeChild(childNodeIndex);
	}

	private void replaceChild(Object newChildObject, int childIndex) {
		DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) this.getChildAt(childIndex);
		// A replacement keeps the same node and only swaps its user object, so one nodeChanged is
		// enough.
		childNode.setUserObject(newChildObject);
		this.treeModel.nodeChanged(childNode);
	}

	private void moveChild(int oldIndex, int newIndex) {
		DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) this.getChildAt(oldIndex);
		// The new index is applied after removal: moving 0 to 2 in A,B,C gives B,C,A and fires a
		// removal then an insertion.
		this.removeChildNode(childNode);
		this.insertChildNode(childNode, newIndex);
	}

	private void listChanged() {
		this.synchronizeChildren();
	}

	private void contentsChanged() {
		this.synchronizeChildren();
	}

	private void itemInserted(Object item, int index) {
		this.insertChild(item, index);
	}

	private void itemRemoved(int index) {
		this.removeChild(index);
	}

	private void itemReplaced(Object item, int index) {
		this.replaceChild(item, index);
	}

	private void itemMoved(int oldIndex, int newIndex) {
		this.moveChild(oldIndex, newIndex);
	}

	protected class ChangeAdapter
		implements ListChangeListener, PropertyChangeListener
	{
		/**
		 * Any change to the holder's value is treated as a whole new list and rebuilds all
		 * children.
		 */
		public void propertyChange(PropertyChangeEvent e) {
			PrimitiveListTreeNode.this.listChanged();
		}

		public void listContentsChanged(ListChangeEvent e) {
			PrimitiveListTreeNode.this.contentsChanged();
		}

		public void itemInserted(ListChangeEvent e) {
			PrimitiveListTreeNode.this.itemInserted(e.getItem(), e.getIndex());
		}

		public void itemRemoved(ListChangeEvent e) {
			PrimitiveListTreeNode.this.itemRemoved(e.getIndex());
		}

		public void itemReplaced(ListChangeEvent e) {
			PrimitiveListTreeNode.this.itemReplaced(e.getItem(), e.getIndex());
		}

		public void itemMoved(ListChangeEvent e) {
			// getOldIndex gives the source position and getIndex the destination.
			PrimitiveListTreeNode.this.itemMoved(e.getOldIndex(), e.getIndex());
		}

	}

}
