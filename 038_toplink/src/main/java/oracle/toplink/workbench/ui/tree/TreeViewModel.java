package oracle.toplink.workbench.ui.tree;

import java.util.EventListener;
import java.util.EventObject;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The TreeViewModel adds support for propagation
 * of tree node context change events.
 */
public class TreeViewModel extends DefaultTreeModel {
	public TreeViewModel(TreeNode root) {
		super(root);
	}

	public TreeViewModel(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
	}

	/**
	 * An inner class, so each event holds a reference to the model that made it. The path runs
	 * from the root to the changed node.
	 */
	public class TreeContextEvent extends EventObject {
		/**
		 * Stores TreePath from topmost ancestor to src object.
		 */
		TreePath path;

		public TreeContextEvent(Object source, TreePath originatingObjectPath) {
			super(source);
			this.path = originatingObjectPath;
		}

		public TreeContextEvent(Object source, Object[] originatingObjectPath) {
			this(source, new TreePath(originatingObjectPath));
		}

		public TreePath getTreePath() {
			return this.path;
		}
	}

	/** Classes should register that they want to be notified via this */
	public interface TreeContextListener extends EventListener {
		void treeNodeContextChanged(TreeContextEvent e);
	}

	//-------------------

	// Methods to manage the TreeContextListener list

	public void addTreeContextListener(TreeContextListener l) {
		// Stored in the model's listener list under its own class, so these stay separate from
		// TreeModelListeners.
		listenerList.add(TreeContextListener.class, l);
	}

	protected void fireTreeNodeContextChanged(Object source, TreeNode node) {
		TreeContextEvent treeEvent = null;
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();

		// Process the listeners from last to first
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			// The list is flat pairs of [class, listener], walked two at a time from the end, so
			// the last-added listener is called first.
			if (listeners[i] == TreeContextListener.class) {
				// Lazily generate a TreeContextEvent
				if (treeEvent == null) {
					// Built once, only if a context listener exists, and shared by all listeners.
					treeEvent = new TreeContextEvent(source, getPathToRoot(node));
				}
				((TreeContextListener)listeners[i + 1]).treeNodeContextChanged(treeEvent);
			}
		}
	}

	/**
	 * Report the node as changed and, for a non-null node,
	 * notify the TreeContextListeners.
	 */
	public void nodeContextChanged(TreeNode node) {
		// Views are told of the change before context listeners. For a null node no context event
		// is sent.
		nodeChanged(node);
		if (node != null) {
			fireTreeNodeContextChanged(this, node);
		}
	}

	/**
	 * Compare this method to 'public void addTreeContextListener(TreeContextListener l)'
	 */
	public void removeTreeContextListener(TreeContextListener l) {
		listenerList.remove(TreeContextListener.class, l);
	}

}
