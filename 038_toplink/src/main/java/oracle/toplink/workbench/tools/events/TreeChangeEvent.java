/*
 * Extends Swing's TreeModelEvent with a tree name. Each of the four constructors passes the
 * source, the path and any child indices and children to the superclass, then stores the name,
 * which getTreeName returns.
 */
package oracle.toplink.workbench.tools.events;

import javax.swing.event.TreeModelEvent;
import javax.swing.tree.TreePath;

public class TreeChangeEvent extends TreeModelEvent {
	private String treeName;

	public TreeChangeEvent (Object source, String treeName, Object[] path, int[] childIndices, Object[] children) {
        super(source, path, childIndices, children);
		this.treeName = treeName;
	}

	public TreeChangeEvent (Object source, String treeName, TreePath path, int[] childIndices, Object[] children) {
        super(source, path, childIndices, children);
		this.treeName = treeName;
	}

	/**
	 * This form gives the superclass only a path, with no child indices or children.
	 */
	public TreeChangeEvent (Object source, String treeName, Object[] path) {
        super(source, path);
		this.treeName = treeName;
	}

	public TreeChangeEvent (Object source, String treeName, TreePath path) {
        super(source, path);
		this.treeName = treeName;
	}

	public String getTreeName() {
		return treeName;
	}
}
