package oracle.toplink.workbench.tools.events;

import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Keeps the tree model listeners of a tree model and tells them of the
 * changes of the tree: nodes inserted, removed or changed, a changed
 * structure below a node, or a new root.
 */
public class TreeChangeSupport
{
	private final Object source;
	private final Vector treeModelListeners = new Vector();

	public TreeChangeSupport(Object source) {
		super();
		this.source = source;
	}

	public synchronized void addTreeModelListener(TreeModelListener listener) {
		this.treeModelListeners.add(listener);
	}

	public synchronized void removeTreeModelListener(TreeModelListener listener) {
		this.treeModelListeners.remove(listener);
	}

	private synchronized TreeModelListener[] listeners() {
		return (TreeModelListener[]) this.treeModelListeners.toArray(new TreeModelListener[this.treeModelListeners.size()]);
	}

	public void fireTreeNodeChanged(String treeName, TreePath parentPath, int index, Object node) {
		TreeModelEvent event = new TreeChangeEvent(this.source, treeName, parentPath, new int[] {index}, new Object[] {node});
		TreeModelListener[] listeners = this.listeners();
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeNodesChanged(event);
		}
	}

	public void fireTreeNodeInserted(String treeName, TreePath parentPath, int index, Object node) {
		TreeModelEvent event = new TreeChangeEvent(this.source, treeName, parentPath, new int[] {index}, new Object[] {node});
		TreeModelListener[] listeners = this.listeners();
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeNodesInserted(event);
		}
	}

	public void fireTreeNodeRemoved(String treeName, TreePath parentPath, int index, Object node) {
		TreeModelEvent event = new TreeChangeEvent(this.source, treeName, parentPath, new int[] {index}, new Object[] {node});
		TreeModelListener[] listeners = this.listeners();
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeNodesRemoved(event);
		}
	}

	/**
	 * The tree has a new root: its whole structure changed.
	 */
	public void fireTreeRootChanged(String treeName, Object root) {
		this.fireTreeStructureChanged(treeName, (root == null) ? null : new TreePath(root));
	}

	/**
	 * The structure below the node at the end of the path changed; a null path
	 * means the whole tree.
	 */
	public void fireTreeStructureChanged(String treeName, TreePath path) {
		TreeModelEvent event = new TreeChangeEvent(this.source, treeName, path);
		TreeModelListener[] listeners = this.listeners();
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].treeStructureChanged(event);
		}
	}
}
