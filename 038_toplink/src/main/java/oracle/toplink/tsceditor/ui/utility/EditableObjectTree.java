package oracle.toplink.tsceditor.ui.utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.tree.TreePath;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.view.navigator.TreeViewNodeManager;
import oracle.toplink.uitools.Tree;

/**
 * <code>EditableObjectTree</code> is a simple extension of Tree that
 * displays <code>EditableObjectTreeNode</code>s under a hidden root node
 * and provides convenience methods to work with their
 * <code>EditableObject</code>s.
 */
public class EditableObjectTree extends Tree {

    /**
     * Creates a new <code>EditableObjectTree</code>.
     */
    public EditableObjectTree() {
        super(new EditableObjectTreeModel());
    }

    /**
     * Inserts the specified nodes.
     */
    public void addAllNodes(Collection nodes) {
        addAllNodes(nodes.iterator());
    }

    /**
     * Inserts the nodes.
     */
    public void addAllNodes(Iterator nodes) {
        while (nodes.hasNext()) {
            // Every element must be an EditableObjectTreeNode, or a ClassCastException is thrown
            // partway through and earlier nodes stay added.
            EditableObjectTreeNode node = (EditableObjectTreeNode) nodes.next();
            addNode(node);
        }
    }

    /**
     * Convenience method to insert a single <code>EditableObject</code>
     * into the tree.
     */
    public void addNode(EditableObject editableObject) {
        TreeViewNodeManager manager = TreeViewNodeManager.getManager();
        EditableObjectTreeNode node = manager.createNode(editableObject);

        // The node manager may return null for an object, and that object is then left out without
        // notice.
        if (node != null) {
            addNode(node);
        }
    }

    /**
     * Inserts the specified node.
     */
    public void addNode(EditableObjectTreeNode node) {
        getTreeModel().addNode(node);
    }

    /**
     * Completely expands the tree.
     */
    public void expandAll() {
        expandAll(getRootNode());
    }

    /**
     * Completely expands the tree beginning from a particular tree node.
     */
    public void expandAll(EditableObject editableObject) {
        EditableObjectTreeNode node = getRootNode().getChild(editableObject);
        expandAll(node);
    }

    /**
     * Completely expands the tree beginning from a particular tree node.
     */
    public void expandAll(EditableObjectTreeNode node) {
        // Leaves are not expanded; the recursion goes as deep as the tree.
        if (node.isLeaf()) {
            return;
        }

        // Expand this path, then drill down to its children
        expandPath(node);

        Iterator iter = node.iterator();

        while (iter.hasNext()) {
            EditableObjectTreeNode child = (EditableObjectTreeNode) iter.next();
            expandAll(child);
        }
    }

    /**
     * Convenience method to expand the tree at a node that contains the
     * specified object.
     */
    public void expandPath(EditableObject editableObject) {
        EditableObjectTreeNode node = getRootNode().getChild(editableObject);

        if (node != null) {
            expandPath(node);
        }
    }

    /**
     * Expand the tree at the specified node.
     */
    public void expandPath(EditableObjectTreeNode node) {
        // Null nodes and leaves are ignored, so expanding a childless node does nothing.
        if ((node == null) || node.isLeaf()) {
            return;
        }

        TreePath path = getTreeModel().getTreePath(node);

        if (path != null) {
            expandPath(path);
        }
    }

    public EditableObjectTreeNode getChildAt(int index) {
        return (EditableObjectTreeNode) getRootNode().getChildAt(index);
    }

    public int getChildCount() {
        return getRootNode().getChildCount();
    }

    public EditableObjectTreeNode getRootNode() {
        return getTreeModel().getRootNode();
    }

    /**
     * If only one item is selected, returns the selected value
     * otherwise returns null.  Returns the underlying <code>EditableObject</code>
     * for the selected <code>EditableObjectTreeNode</code>.
     */
    public EditableObject getSelectedEditableObject() {
        // The count leaves out the hidden root, so selecting only the root gives null here.
        if (getSelectedNodeCount() != 1) {
            return null;
        }

        return getSelectedNode().getEditableObject();
    }

    /**
     * Get the <code>EditableObject</code>s of the selected nodes.
     */
    public Collection getSelectedEditableObjects() {
        // The result follows the iteration order of getSelectedNodes, which is a HashSet and so
        // has no fixed order.
        Collection nodes = getSelectedNodes();
        ArrayList selectedObjects = new ArrayList(nodes.size());
        Iterator selectedNodes = nodes.iterator();

        while (selectedNodes.hasNext()) {
            EditableObjectTreeNode selectedNode = (EditableObjectTreeNode) selectedNodes.next();

            selectedObjects.add(selectedNode.getEditableObject());
        }

        return selectedObjects;
    }

    /**
     * If only one item is selected, returns its EditableObject sub-type
     * otherwise returns null.
     */
    public String getSelectedEditableObjectSubType() {
        // The set holds distinct sub-types, so several selected objects sharing one sub-type still
        // return it; for example, three nodes all of sub-type "a" give "a".
        Collection types = getSelectedEditableObjectSubTypes();

        if (types.size() != 1) {
            return null;
        }

        return (String) types.iterator().next();
    }

    /**
     * Get the selected model object sub-types.
     */
    public Set getSelectedEditableObjectSubTypes() {
        Iterator iter = selectedEditableObjects();
        HashSet types = new HashSet();

        while (iter.hasNext()) {
            EditableObject editableObject = (EditableObject) iter.next();
            String subType = editableObject.getSubType();

            // Null sub-types are skipped, so one object with a null sub-type and one with "a"
            // yield just "a".
            if (subType != null) {
                types.add(editableObject.getSubType());
            }
        }

        return types;
    }

    /**
     * If only one item is selected, returns its EditableObject type
     * otherwise returns null.
     */
    public String getSelectedEditableObjectType() {
        // This returns a type whenever all selected objects share it, however many are selected.
        Collection types = getSelectedEditableObjectTypes();

        if (types.size() != 1) {
            return null;
        }

        return (String) types.iterator().next();
    }

    /**
     * Get the selected model object types.
     */
    public Set getSelectedEditableObjectTypes() {
        Iterator iter = selectedEditableObjects();
        HashSet types = new HashSet();

        while (iter.hasNext()) {
            EditableObject editableObject = (EditableObject) iter.next();

            // Unlike sub-types, a null type is added to the set like any other value.
            types.add(editableObject.getType());
        }

        return types;
    }

    public EditableObjectTreeNode getSelectedNode() {
        TreePath path = getSelectionPath();

        if (path == null) {
            return null;
        } else {
            EditableObjectTreeNode node = (EditableObjectTreeNode) path.getLastPathComponent();

            // Selecting the hidden root counts as no selection.
            return ((node == getRootNode()) ? null : node);
        }
    }

    public int getSelectedNodeCount() {
        int count = getSelectionCount();

        // Only a lone root selection maps to 0; root plus two other nodes still counts as 3.
        return ((count == 1) && (getSelectedNode() == null)) ? 0 : count;
    }

    /**
     * Get the selected nodes.
     */
    public Collection getSelectedNodes() {
        TreePath[] pathArray = getSelectionPaths();

        if ((pathArray == null) || (pathArray.length == 0)) {
            // The empty result is the shared immutable list, so callers must not add to it.
            return Collections.EMPTY_LIST;
        }

        // Collect the selected nodes, leaving out the hidden root node
        Set nodes = new HashSet(pathArray.length);
        int index = pathArray.length;

        while (--index >= 0) {
            Object node = pathArray[index].getLastPathComponent();

            if (node != getRootNode()) {
                nodes.add(node);
            }
        }

        return nodes;
    }

    public EditableObjectTreeModel getTreeModel() {
        return (EditableObjectTreeModel) getModel();
    }

    public void removeAllNodes() {
        getTreeModel().removeAllNodes();
    }

    /**
     * Convenience method to remove a particular <code>EditableObject</code>
     * from the tree.
     */
    public boolean removeNode(EditableObject editableObject) {
        EditableObjectTreeNode node = getRootNode().getChild(editableObject);

        if (node != null) {
            getTreeModel().removeNode(node);
        }

        return node != null;
    }

    /**
     * Remove the specified node.
     */
    public void removeNode(EditableObjectTreeNode node) {
        getTreeModel().removeNode(node);
    }

    public void scrollPathToVisible(EditableObjectTreeNode node) {
        TreePath path = getTreeModel().getTreePath(node);
        scrollPathToVisible(path);
    }

    /**
     * Returns an iterator for all of the selected
     * <code>EditableObject</code>s.
     */
    public Iterator selectedEditableObjects() {
        return getSelectedEditableObjects().iterator();
    }

    /**
     * Returns an iterator for the sub-types of the selected
     * <code>EditableObject</code>s.
     */
    public Iterator selectedEditableObjectSubTypes() {
        return getSelectedEditableObjectSubTypes().iterator();
    }

    /**
     * Returns an iterator for the types of the selected
     * <code>EditableObject</code>s.
     */
    public Iterator selectedEditableObjectTypes() {
        return getSelectedEditableObjectTypes().iterator();
    }

    /**
     * Get the selected nodes.
     */
    public Iterator selectedNodes() {
        return getSelectedNodes().iterator();
    }

    public void setNodesAlphabeticallyOrdered(boolean nodesAlphabeticallyOrdered) {
        // Expanded and selected paths are captured before the model reorders its nodes so they can
        // be reapplied afterward. This is null when the root has no expanded descendants.
        Enumeration expandedPaths = getExpandedDescendants(new TreePath(getRootNode()));
        TreePath[] selectedPaths = getSelectionPaths();

        getTreeModel().setNodesAlphabeticallyOrdered(nodesAlphabeticallyOrdered);

        // Restore the previously expanded and selected paths
        if (expandedPaths != null) {
            while (expandedPaths.hasMoreElements()) {
                TreePath path = (TreePath) expandedPaths.nextElement();

                expandPath(path);
            }
        }

        if (selectedPaths != null) {
            int index = selectedPaths.length;

            // Each call replaces the selection, so the loop ends with only the first saved path
            // selected.
            while (--index >= 0) {
                setSelectionPath(selectedPaths[index]);
            }
        }
    }

    /**
     * Convenience method to set the selection path to the object's node.
     */
    public void setSelectionPath(EditableObject editableObject) {
        EditableObjectTreeNode node = getRootNode().getChild(editableObject);
        // A null node, for an object with no matching child, is ignored by the overload.
        setSelectionPath(node);
    }

    /**
     * Set the selection path to this node.
     */
    public void setSelectionPath(EditableObjectTreeNode node) {
        if (node == null) {
            return;
        }

        TreePath path = getTreeModel().getTreePath(node);

        if (path != null) {
            setSelectionPath(path);
        }
    }

    /**
     * Set the selected nodes.
     */
    public void setSelectionPaths(Collection nodes) {
        // The array matches the collection size; a node with no path leaves a null entry.
        TreePath[] paths = new TreePath[nodes.size()];
        int index = 0;
        Iterator iter = nodes.iterator();

        while (iter.hasNext()) {
            EditableObjectTreeNode node = (EditableObjectTreeNode) iter.next();
            paths[index++] = getTreeModel().getTreePath(node);
        }

        setSelectionPaths(paths);
    }

    /**
     * Set the selection paths to the these objects.  The selected paths
     * are derived from their associated editable object tree nodes.
     */
    public void setSelectionEditableObjects(Collection editableObjects) {
        TreePath[] paths = new TreePath[editableObjects.size()];
        int index = 0;
        Iterator iter = editableObjects.iterator();

        while (iter.hasNext()) {
            EditableObject editableObject = (EditableObject) iter.next();
            // getChild may return null, and getTreePath then gives a null entry in the array.
            EditableObjectTreeNode node = getRootNode().getChild(editableObject);

            paths[index++] = getTreeModel().getTreePath(node);
        }

        setSelectionPaths(paths);
    }

    /**
     * Since the tree model may have changed, inform the UI delegate to
     * to take any appropriate action and expand the first top-level node.
     */
    public void treeDidChange() {
        super.treeDidChange();

        // This guards the case where the tree has no model when it is told of a change.
        if (getModel() == null) {
            return;
        }

        // Expand the first top-level node
        EditableObjectTreeNode node = getRootNode();

        if (node.getChildCount() == 0) {
            // No top-level nodes so do nothing
            return;
        }

        node = (EditableObjectTreeNode) getRootNode().getChildAt(0);

        // Only the first top-level node is expanded, and only if it has children and is not
        // already open.
        if (!isExpanded(getTreeModel().getTreePath(node)) && (node.getChildCount() > 0)) {
            expandPath(node);
        }
    }
}
