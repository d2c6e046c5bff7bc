package oracle.toplink.workbench.tools.app;

import java.util.Iterator;

import javax.swing.tree.TreePath;

import oracle.toplink.workbench.tools.Displayable;

/**
 * Interface for a node in a tree.
 * Supplies display strings and icons for decoration of a visual representation
 * of the tree.
 * Uses Swing TreePath as one of its "result" objects;
 * so this is a "Swing"-dependent interface.
 * 
 */
public interface DisplayableNode extends Displayable {

	/**
	 * Returns null for a root node; lineage() and path() stop there.
	 */
	DisplayableNode getParent();

	/**
	* Return an Iterator on the immediate children of the receiver.
	* !! The {@link Iterator#remove()} operation is NOT supported !!
	 */
	Iterator children();

	// ***** concrete behavior *****
	/**
	* Return an Iterator on the receiver and its ancestors; consisting of
	* the receiver, its parent, its parent, etc.
	* Stop when you get to a root node (one with a <code>null</code> parent).
	* !! The {@link Iterator#remove()} operation is NOT supported !!
	 */
	Iterator lineage();

	/**
	* Return the tree path from the root of the hierarchy to the receiver.
	 */
	TreePath path();

	// ***** testing *****
	/**
	* Return whether the receiver is a branch.
	* That is, return whether the receiver has any children.
	 */
	boolean isBranch();
	/**
	 * Return whether the receiver is a leaf.
	 * That is, return whether the receiver does not have any child.
	 */
	boolean isLeaf();

	// ***** complex iteration *****
	/**
	* Return an Iterator on the descendents of the receiver;
	* consisting of all its children, its children's children, etc.
	* Null children are <em>not</em> returned.
	* !! The {@link Iterator#remove()} operation is NOT supported !!
	 */
	Iterator descendents();

	/**
	* Return an Iterator on all the nodes in the receiver's sub-tree;
	* that is, the receiver and its descendents.
	* Null children are <em>not</em> returned.
	* !! The {@link Iterator#remove()} operation is NOT supported !!
	 */
	Iterator subTreeNodes();

	/**
	* Return an Iterator on all the leaf nodes in the receiver's sub-tree.
	* That is, return the receiver and any of its descendents that are leaves.
	* !! The {@link Iterator#remove()} operation is NOT supported !!
	 */
	Iterator leaves();

	/**
	* Return an Iterator on all of the branch nodes in the receiver's sub-tree.
	* That is, return the receiver and any of its descendents that are branches.
	* !! The {@link Iterator#remove()} operation is NOT supported !!
	 */
	Iterator branches();

}
