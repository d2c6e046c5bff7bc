package oracle.toplink.tsceditor.ui.utility;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.toplink.tsceditor.model.EditableObject;

/**
 * <code>EditableObjectTreeModel</code> is a DefaultTreeModel that contains
 * EditableObjectTreeNode objects.
 */
public class EditableObjectTreeModel extends DefaultTreeModel {
    /**
     * New models start in alphabetical order.
     */
    private boolean nodesAlphabeticallyOrdered = true;

    /**
     * Creates a new <code>EditableObjectTreeModel</code>.
     */
    public EditableObjectTreeModel() {
        // The root wraps a placeholder object and is hidden by the tree, which filters it from
        // selections.
        super(new DefaultEditableObjectTreeNode(new EditableObject((Object) "RootNode")));
        // The root is given its model so it can reach this model.
        getRootNode().setModel(this);
    }

    /**
     * Add the specified node.
     */
    public void addNode(EditableObjectTreeNode node) {
        getRootNode().add(node);
    }

    public void addNodes(Collection nodes) {
        getRootNode().addAll(nodes);
    }

    public boolean areNodesAlphabeticallyOrdered() {
        return nodesAlphabeticallyOrdered;
    }

    /**
     * Returns the root of the tree.  Returns null only if root is also null.
     */
    public EditableObjectTreeNode getRootNode() {
        return (EditableObjectTreeNode) getRoot();
    }

    public boolean isChild(EditableObjectTreeNode parent, EditableObjectTreeNode child) {
        // getIndex returns -1 when the child is not a direct child of parent.
        return (parent.getIndex(child) != -1);
    }

    public TreePath getTreePath(EditableObjectTreeNode node) {
        TreeNode[] nodes = getPathToRoot(node);

        // getPathToRoot returns null only for a null node.
        if (nodes == null) {
            return null;
        } else {
            return new TreePath(nodes);
        }
    }

    /**
     * Only direct children are checked, and objects are matched by identity (==), not equals.
     */
    public boolean isChild(EditableObjectTreeNode node, EditableObject editableObject) {
        if (node.getChildCount() == 0) {
            return false;
        }

        for (Iterator iter = node.iterator(); iter.hasNext(); ) {
            node = (EditableObjectTreeNode) iter.next();

            if (node.getEditableObject() == editableObject) {
                return true;
            }
        }

        return false;
    }

    /**
     * Convenience method to invoke nodesWereInserted(TreeNode, int[])
     * with only one node.
     */
    public void nodeWasInserted(TreeNode parentNode, int childIndex) {
        nodesWereInserted(parentNode, new int[] { childIndex });
    }

    /**
     * Convenience method to invoke nodesWereInserted(TreeNode, int[])
     * with only one node.
     */
    public void nodeWasInserted(TreeNode parentNode, TreeNode childNode) {
        int childIndex = parentNode.getIndex(childNode);
        nodesWereInserted(parentNode, new int[] { childIndex });
    }

    public void removeAllNodes() {
        getRootNode().removeAll();
    }

    /**
     * Remove the specified nodes.
     */
    public void removeAllNodes(Collection nodes) {
        getRootNode().removeAll(nodes);
    }

    /**
     * Remove the specified node.
     */
    public void removeNode(EditableObjectTreeNode node) {
        getRootNode().remove(node);
    }

    public void setNodesAlphabeticallyOrdered(boolean nodesAlphabeticallyOrdered) {
        boolean oldNodesAlphabeticallyOrdered = areNodesAlphabeticallyOrdered();

        // Since nothing changed, there is no need to continue
        if (oldNodesAlphabeticallyOrdered == nodesAlphabeticallyOrdered) {
            return;
        }

        // The field is set before reorder so anything consulting the model during the reorder sees
        // the new value.
        this.nodesAlphabeticallyOrdered = nodesAlphabeticallyOrdered;

        getRootNode().reorder();
    }
}
