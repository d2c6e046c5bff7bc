package oracle.toplink.tsceditor.ui.utility;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.MutableTreeNode;

import oracle.toplink.tsceditor.model.EditableObject;

/**
 * <code>EditableObjectTreeNode</code> defines the core interface for all
 * editable tree nodes.
 */
public interface EditableObjectTreeNode extends MutableTreeNode, Comparable {
    /**
     * Nodes are Comparable, which gives siblings an order that reorder can apply.
     */
    public void add(EditableObjectTreeNode node);
    public void addAll(Collection nodes);

    /**
     * Perform any setup work after the node has been added to a viewable
     * model like a tree and its model as well.
     */
    public void addNotify();

    /**
     * Create a copy of the receiver.
     */
    public EditableObjectTreeNode copy();

    /**
     * Create a deep copy of the receiver and its children.
     */
    public EditableObjectTreeNode deepCopy();

    /**
     * Callers treat a null return as meaning no child holds the given object.
     */
    public EditableObjectTreeNode getChild(EditableObject editableObject);
    public EditableObject getEditableObject();
    public Iterator getChildren();
    public String getId();
    public EditableObjectTreeModel getModel();
    public Iterator iterator();

    /**
     * Indicate if the node is a child of the receiver.
     */
    public boolean isChild(EditableObjectTreeNode node);

    public void removeAll();
    public void removeAll(Collection nodes);

    /**
     * Perform any clean up work after the node has been removed from a
     * viewable model like a tree and its model as well.
     */
    public void removeNotify();

    /**
     * Reorder the children of the node.
     */
    public void reorder();
    /**
     * The model should be set so the node can reach the model that contains it.
     */
    public void setModel(EditableObjectTreeModel model);
}
