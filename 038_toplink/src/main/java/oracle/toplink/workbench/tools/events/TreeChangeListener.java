/*
 * Joins Swing tree model callbacks and bean property change callbacks in one listener type, adding
 * three methods that each take a TreeModelEvent.
 */
package oracle.toplink.workbench.tools.events;

import java.beans.PropertyChangeListener;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

public interface TreeChangeListener extends TreeModelListener, PropertyChangeListener {
	public void treeNodeChanged(TreeModelEvent e);

	public void treeNodeInserted(TreeModelEvent e);

	public void treeNodeRemoved(TreeModelEvent e);
}
