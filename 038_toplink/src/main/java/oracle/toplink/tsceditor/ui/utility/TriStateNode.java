package oracle.toplink.tsceditor.ui.utility;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.toplink.tsceditor.utility.Utility;
import oracle.toplink.utility.TriStateBoolean;

/**
 * Utility class which provides support for three state nodes within a <code>TreeModel</code>.
 * Both parent and children are tri-state nodes.
 * <p>
 * The parent state becomes <code>true</code> or <code>false</code> when all children
 * share that state, and <code>undefined</code> otherwise.
 * <p>
 * The children update to be the parent state.
 */
public class TriStateNode extends DefaultMutableTreeNode {

    /** The <code>TreeModel</code>. */
    private DefaultTreeModel model;

    /** The selected state. */
    private TriStateBoolean selectedState;

    /** Flag indicating whether childrens selected state updates are allowed. */
    private boolean updateChildrenSelectedStateAllowed;

    /** Flag indicating whether selected state updates are allowed. */
    private boolean updateSelectedStateAllowed;

    /**
     * Constructs a <code>TriStateNode</code>.
     */
    public TriStateNode() {
        this(TriStateBoolean.FALSE);
    }

    /**
     * Constructs a <code>TriStateNode</code>.
     * 
     * @param object the user Object for this Node
     */
    public TriStateNode(Object object) {
        this(object, TriStateBoolean.FALSE);
    }

    /**
     * Constructs a <code>TriStateNode</code>.
     * 
     * @param object the user Object for this Node
     * @param selectedState the initial selected state
     */
    public TriStateNode(Object object, TriStateBoolean selectedState) {
        super(object);

        // Both flags must be on before the first set. The stored state starts null, so any
        // non-null initial state differs and is assigned.
        this.setUpdateChildrenSelectedStateAllowed(true);
        this.setUpdateSelectedStateAllowed(true);
        this.setSelectedState(selectedState);
    }

    /**
     * Constructs a <code>TriStateNode</code>.
     * 
     * @param selectedState the initial selected state
     */
    public TriStateNode(TriStateBoolean selectedState) {
        this(null, selectedState);
    }

    /**
     * Logical AND of two <code>TriStateBoolean's</code>.
     * 
     * @param value1 a <code>TriStateBoolean</code>
     * @param value2 a <code>TriStateBoolean</code>
     * @return a <code>TriStateBoolean</code>
     */
    protected TriStateBoolean and(
        TriStateBoolean value1, 
        TriStateBoolean value2) {

        // Include UNDEFINED state in logical AND
        if (value1.isTrue() && value2.isTrue()) {
            return TriStateBoolean.TRUE;
        }

        if (value1.isFalse() && value2.isFalse()) {
            return TriStateBoolean.FALSE;
        }
        return TriStateBoolean.UNDEFINED;
    }

    /**
     * Returns a shallow copy of this Nodes children.
     * 
     * @return a shallow copy of this Nodes children.
     */
    public java.util.List getChildren() {
        if (children == null) {
            return Collections.EMPTY_LIST;
        }
        // Copies the Vector but not the nodes, so changing the returned list does not change the
        // tree.
        return (List) children.clone();
    }

    /**
     * Returns the childrens Vector.
     * 
     * @return the childrens Vector.
     */
    protected Vector getChildrenImp() {
        if (children == null) {
            // The inherited children Vector stays null until the first child, so it is created on
            // demand here.
            children = new Vector();
        }
        return children;
    }

    /**
     * Returns the <code>TreeModel</code>.
     * 
     * @return the <code>TreeModel</code>.
     */
    public DefaultTreeModel getModel() {
        return this.model;
    }

    /**
     * Returns the selected state.
     * 
     * @return the selected state.
     */
    public TriStateBoolean getSelectedState() {
        return this.selectedState;
    }

    /**
     * Returns the <code>TreePath</code>.
     * 
     * @return the <code>TreePath</code>.
     */
    public TreePath getTreePath() {
        return new TreePath(this.getPath());
    }

    /**
     * Is this node not selected.
     * 
     * @return Is this a not selected node.
     */
    public boolean isNotSelected() {
        return this.getSelectedState().isFalse();
    }

    /**
     * Is this node partially selected.
     * 
     * @return Is this a partially selected node.
     */
    public boolean isPartiallySelected() {
        return this.getSelectedState().isUndefined();
    }

    /**
     * Is this node selected.
     * 
     * @return Is this a selected node.
     */
    public boolean isSelected() {
        return this.getSelectedState().isTrue();
    }

    /**
     * Returns the flag indicating whether check state updates of children are allowed.
     */
    protected final boolean isUpdateChildrenSelectedStateAllowed() {
        return this.updateChildrenSelectedStateAllowed;
    }

    /**
     * Returns the flag indicating whether check state updates are allowed
     */
    protected final boolean isUpdateSelectedStateAllowed() {
        return this.updateSelectedStateAllowed;
    }

    /**
     * Returns an Iterator to move through this nodes children.
     * 
     * @return an Iterator to move through this Nodes children.
     */
    public Iterator iterator() {
        if (children == null) {
            return Utility.EMPTY_ITERATOR;
        }
        return children.iterator();
    }

    /**
     * Sets the <code>TreeModel</code>.
     * 
     * @param model The <code>TreeModel</code> to set
     */
    public void setModel(DefaultTreeModel model) {
        this.model = model;
    }

    /**
     * Sets the selected state.
     * 
     * @param selectedState The selected state to set
     */
    public void setSelectedState(TriStateBoolean selectedState) {
        TriStateBoolean oldSelectedState = this.getSelectedState();

        // Compared by identity, so an equal but distinct TriStateBoolean instance counts as a
        // change.
        if (oldSelectedState == selectedState) {
            return;
        }
        // While this node's parent pushes its state down, the parent's flag is off. The child's
        // upward call then returns here instead of resetting the parent.
        if (!this.isUpdateSelectedStateAllowed()) {
            return;
        }

        this.selectedState = selectedState;

        if (this.model != null) {
            // Only nodes with a model send change events. Without one, the change is silent.
            this.model.nodeChanged(this);
        }

        if (this.isUpdateChildrenSelectedStateAllowed()) {
            // UNDEFINED is never pushed down, so the children keep their mixed states.
            if (!selectedState.isUndefined()) {
                this.updateChildrenSelectedState();
            }
        }

        if (!this.isRoot()) {
            // A non-root node's parent must also be a TriStateNode, or this cast throws
            // ClassCastException.
            TriStateNode parent = (TriStateNode) this.getParent();
            parent.updateSelectedState();
        }
    }

    /**
     * Updates the selected state of the children to be that of their parent.
     */
    protected void updateChildrenSelectedState() {
        this.setUpdateSelectedStateAllowed(false);

        TriStateBoolean selected = this.getSelectedState();

        TriStateNode child;
        Iterator iter = this.iterator();
        while (iter.hasNext()) {
            child = (TriStateNode) iter.next();
            // Each child pushes the state on to its own children, so the whole subtree follows.
            child.setSelectedState(selected);
        }

        this.setUpdateSelectedStateAllowed(true);
    }

    /**
     * Updates the selected state of this node from the selected states of its children.
     */
    protected void updateSelectedState() {
        Iterator iter = this.iterator();
        // A node without children keeps its own state.
        if (!iter.hasNext()) {
            return;
        }

        TriStateNode child = (TriStateNode) iter.next();
        TriStateBoolean selected = child.getSelectedState();
        while (iter.hasNext()) {
            child = (TriStateNode) iter.next();
            selected = this.and(selected, child.getSelectedState());
        }

        // The derived state must not be pushed back down. The upward call at the end of
        // setSelectedState still runs, so the change keeps rising toward the root.
        this.setUpdateChildrenSelectedStateAllowed(false);

        this.setSelectedState(selected);

        this.setUpdateChildrenSelectedStateAllowed(true);
    }

    /**
     * Sets the flag indicating whether check state updates of children are allowed.
     */
    protected final void setUpdateChildrenSelectedStateAllowed(boolean updateChildrenSelectedStateAllowed) {
        this.updateChildrenSelectedStateAllowed = updateChildrenSelectedStateAllowed;
    }

    /**
     * Sets the flag indicating whether check state updates are allowed.
     */
    protected final void setUpdateSelectedStateAllowed(boolean updateSelectedStateAllowed) {
        this.updateSelectedStateAllowed = updateSelectedStateAllowed;
    }
}
