package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.text.Position;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.Assertion;

/**
 * <p><b>Purpose</b>: This tree provides the ability to not select a row when this row is a root 
 * and <code>isRootVisible() == false</code>.<p> 
 *
 * @category JTUToolsExt
 */
public class Tree extends JTree {

	/** Cell renderer adapter used to render cells in this tree instance. */
	private CellRendererAdapter cellRendererAdapter;

	/** 
	 * Cached <code>Class</code> of <code>DoubleClickMouseListener</code>,
	 * loaded on first use.
	 */
	private static Class doubleClickMouseListenerClass;

	/**  
	 * Construct an empty <code>Tree</code>. 
	 */
	public Tree() {
		super();
		initialize();
	}

	/**
	 * Creates a <code>Tree</code> created from a <code>Hashtable</code> which
	 * does not display with root.
	 *
	 * @param value a Hashtable containing the tree's elements
	 */
	public Tree(Hashtable value) {
		super(value);
		initialize();
	}

	/**
	 * Create a <code>Tree</code> with each element of the specified array as
	 * the child of a new root node which is not displayed.<br/>
	 * By default, the tree defines a root node labeled "root",
	 * but it is not displayed.
	 *
	 * @param value an array of <code>Object</code>s containing the tree's elements
	 */
	public Tree(Object[] value) {
		super(value);
		initialize();
	}

	/**
	 * Create a <code>Tree</code> with the specified data model.
	 * Accepts a <code>TreeModel</code> that represents the tree to display.<br/>
	 * The <code>Tree</code> root is not displayed.
	 *
	 * @param newModel the <code>TreeModel</code> to use as the data model
	 */
	public Tree(TreeModel newModel) {
		super(newModel);
		initialize();
	}

	/**
	 * Creates a <code>Tree</code> with the specified root.  The root is not
	 * displayed.
	 * <p>
	 * @param root a TreeNode object
	 */
	public Tree(TreeNode root) {
		super(root);
		initialize();
	}

	/**
	 * Creates a <code>Tree</code> with the specified root, which displays the
	 * root node if <code>asksAllowsChildren</code> is false;
	 * if <code>asksAllowsChildren</code> is true, only displays the root if
	 * it is not a leaf (e.g uses the <code>isLeaf</code> method in 
	 * <code>TreeNode</code>).
	 * <p>
	 * @param root a TreeNode object
	 * @param asksAllowsChildren a boolean, false meaning all nodes are leaf nodes
	 * @see TreeNode
	 */
	public Tree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
		initialize();
	}

	/**
	 * Creates a <code>Tree</code> with every element of the specified
	 * vector as the child of a new root node which is not displayed.
	 *
	 * @param value an array of <code>Object</code>s containing the tree's elements
	 */
	public Tree(Vector value) {
		super(value);
		initialize();
	}	
	
	/**
	 * Add specified mouse listener to receive mouse double click events
	 * from this tree.
	 * 
	 * @param listener The listener.
	 */
	public synchronized void addDoubleClickMouseListener(DoubleClickMouseListener listener) {
		if (listener != null) {
			// Listeners are stored under the DoubleClickMouseListener class, loaded and cached on
			// first use. Add, remove and fire must all use that same key. Null listeners are
			// ignored.
			this.listenerList.add(doubleClickMouseListenerClass != null ? 
					doubleClickMouseListenerClass : 
					(doubleClickMouseListenerClass = classForName("oracle.toplink.uitools.DoubleClickMouseListener")), 
					listener);
 		}
	}
	
    /**
     * Cancels the current editing session.
     *
     */
    public void cancelEditing() {
        if (this.isEditing()) {
            // Focus is taken back before the editor is removed, so it stays in the tree.
            this.requestFocus();
            super.cancelEditing();
        }
    }
    
	/**
	 * Collapse all expanded nodes below the children of the root node.
	 */
	public void collapseAll() {
		// The model's root must be a non-null TreeNode.
		TreeNode root = (TreeNode) this.getModel().getRoot();
		TreePath path = new TreePath(root);
		Enumeration enumeration = this.getExpandedDescendants(path);
        
        // Null means the root path is not expanded, so nothing needs collapsing.
        if (enumeration == null) {
            return;
        }
	
		while (enumeration.hasMoreElements()) {
			path = (TreePath) enumeration.nextElement();
			// Paths of two elements are the root's children and stay expanded; root/A/B, with
			// three elements, is collapsed.
			if (path.getPathCount() > 2) {
				this.collapsePath(path);
			}
		}
	}
    
	/**
     * Expand all nodes below and including the specified node.
     * 
	 * @param node The node to expand.
	 */
	public void expandAll(TreeNode node) {
		// Leaves cannot be expanded and end the recursion, so its depth equals the depth of the
		// subtree.
		if (node.isLeaf()) {
			return;
		}
	
		Object root = this.getModel().getRoot();
		Vector ancestors = new Vector();
		for (TreeNode ancestor = node; ancestor != null; ancestor = (ancestor == root) ? null : ancestor.getParent()) {
			ancestors.add(0, ancestor);
		}
		this.expandPath(new TreePath(ancestors.toArray()));
	
		Enumeration enumeration = node.children();
		while (enumeration.hasMoreElements()) {
			TreeNode childNode = (TreeNode) enumeration.nextElement();
			this.expandAll(childNode);
		}
	}

	/**
	 * Method to fire a mouseDobuleClicked event to all registered
	 * <code>DoubleClickMouseListener</code> objects.
	 * 
	 * @param event
	 *            The event to be fired.
	 */
	protected void fireMouseDoucleClicked(MouseEvent event) {
		// getListeners returns an array of the listener type, so the cast holds. Dispatch runs
		// over this copy even if listeners change meanwhile.
		DoubleClickMouseListener[] listeners = (DoubleClickMouseListener[]) this.getListeners(doubleClickMouseListenerClass != null ? 
				doubleClickMouseListenerClass :
				(doubleClickMouseListenerClass = classForName("oracle.toplink.uitools.DoubleClickMouseListener")));
		
		for(int index = listeners.length; --index >= 0; ) {
			listeners[index].mouseDoubleClicked(event);
        }
	}
    
    /**
     * Pass through method for <code>JTree.getNextMatch(...)</code>, returning
     * <code>null</code> when the superclass rejects the arguments.
     */
    public TreePath getNextMatch(String text, int startIndex, Position.Bias bias) {
        try {
            // JTree rejects a null prefix or an out-of-range start row with
            // IllegalArgumentException; callers get null here, as for no match.
            return super.getNextMatch(text, startIndex, bias);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
    
	/**
	 * Install the listeners, the tool tip support and the cell renderer,
	 * and set the tree properties.
	 */
	protected void initialize() {
		this.addFocusListener(new FocusHandler());
		this.addMouseListener(new DoucleClickMouseHandler());
		this.putClientProperty("JTree.lineStyle", "Angled");
		new TreeToolTip(this);
		this.setAutoscrolls(true);
		this.setCellRenderer(new CellRendererWrapper());
        this.setDoubleBuffered(true);
		// Interrupted edits, for example by a selection change, are committed through
		// stopCellEditing instead of cancelled.
		this.setInvokesStopCellEditing(true);
        // A height of 0 makes each row as tall as its rendered cell.
        this.setRowHeight(0);
        this.setScrollsOnExpand(true);
        this.setExpandsSelectedPaths(true);
	}

    /**
     * Stops the current editing session when the left mouse button is used
     * outside the edited path, then processes the event.
     *
     * @param event the MouseEvent
     */
    protected void processMouseEvent(MouseEvent event) {
        // Stop the editing session before we launch the event
        // to give chance to the editor to commit its value
        // before actual selection take place in the tree
        if ((this.isEditing()) && (event.getButton() == MouseEvent.BUTTON1)) {
            // Only a left click outside the edited path stops editing first, so the editor commits
            // its value before the click changes the selection. Clicks inside reach the editor.
            TreePath path = this.getEditingPath();
            Rectangle rect = this.getPathBounds(path);
    
            if (!rect.contains(event.getX(), event.getY())) {
                this.stopEditing();
            }
        }
        
        super.processMouseEvent(event);
    }
    
	/**
	 * Remove specified mouse listener from receiving mouse double click events
	 * from this tree.
	 * 
	 * @param listener The listener.
	 */
    public synchronized void removeDoubleClickMouseListener(DoubleClickMouseListener listener) {
		if (listener != null) {
			this.listenerList.remove(doubleClickMouseListenerClass != null ? 
					doubleClickMouseListenerClass :
					(doubleClickMouseListenerClass = classForName("oracle.toplink.uitools.DoubleClickMouseListener")), 
					listener);
		}
	}
        
    /**
     * Prevents collapsing the children of a hidden root without handles, and
     * reports a <code>ClassCastException</code> instead of throwing it.
     */
    protected void setExpandedState(TreePath path, boolean state) {

        // the root and its handles are not visible: keep its children expanded
        if (!state && (!this.getShowsRootHandles() && !this.isRootVisible()) && (path != null) && (path.getPathCount() == 2)) {
            // A path count of 2 is a child of the root. With the root and its handles hidden, a
            // collapsed child would have no control to reopen it, so collapse requests for it are
            // dropped.
            return;
        }

        // A ClassCastException from the superclass goes to Assertion.ASSERT instead of reaching
        // the caller.
        try {
            super.setExpandedState(path, state);
        } catch (ClassCastException exception) {
            Assertion.ASSERT(exception);
        }
    }

	/**
	 * Set the cell renderer adapter used for cell renderering.
	 * 
	 * @param adapter The adapter.
	 */
	public void setCellRendererAdapter(CellRendererAdapter adapter) {
		cellRendererAdapter = adapter;
	}

	/**
	 * Load the class with the given name.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnf) {
            // A missing class becomes an unchecked error, so callers need not declare it.
            throw new NoClassDefFoundError(cnf.getMessage());            
		}
	}

	/**
	 * <p><b>Purpose</b>:
	 * Delegate cell rendering to <code>CellRenderer</code> singleton.
	 * 
	 */
	private class CellRendererWrapper implements TreeCellRenderer {

		public synchronized Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			CellRenderer cellRenderer = CellRenderer.DEFAULT_CELL_RENDERER;
			// The renderer is shared, so this tree's adapter is set only for this call and cleared
			// afterwards, leaving no adapter behind for other users.
			cellRenderer.setCellRendererAdapter(cellRendererAdapter);
			Component component = cellRenderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
			cellRenderer.setCellRendererAdapter(null);

			return component;
		}
	}

	/**
	 * <p><b>Purpose</b>:
	 * Fires double click events to the registered
	 * <code>DoubleClickMouseListener</code> objects.
	 * 
	 */
	private class DoucleClickMouseHandler extends MouseAdapter {

		private final DoubleClickTrigger trigger = new DoubleClickTrigger(); 
		
		public DoucleClickMouseHandler() {
		}

		public void mouseReleased(MouseEvent event) {
			// Listeners fire on release, and only when the trigger reports a double click.
			if (trigger.isDoubleClick(event)) {
				fireMouseDoucleClicked(event);
			}
		}
	}

	/**
	 * <p><b>Purpose</b>:
	 * Repaints the selected paths immediately when the focus changes.
	 * 
	 */
	private class FocusHandler implements FocusListener {

		public void focusGained(FocusEvent event) {
			this.paintImmediatelySelectionPaths();
		}

		public void focusLost(FocusEvent event) {
			this.paintImmediatelySelectionPaths();
		}

		/**
		 * Repaint immediately selection paths.
		 */
		private void paintImmediatelySelectionPaths() {
			// Null means nothing is selected. Selected rows are painted immediately, not queued,
			// so the focus-dependent highlight changes at once. Paths without bounds, such as rows
			// not shown, are skipped.
			TreePath[] selectionPaths = getSelectionPaths();

			if (selectionPaths == null) {
				return;
			}

			int length = selectionPaths.length;

			while (--length >= 0) {
				Rectangle rect = getUI().getPathBounds(Tree.this, selectionPaths[length]);

				if (rect != null) {
					paintImmediately(rect);
				}
			}
		}
	}
}
