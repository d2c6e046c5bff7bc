package oracle.toplink.uitools.cell;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Listener support and default editing rules for cell editors. initialize() is called from the
 * constructor, before subclass field initializers run.
 */
public abstract class AbstractCellEditor 
{
	private Vector listeners;

    /**
     * Constructs an <code>AbstractCellEditor</code> object and initializes
     * its instance data.
     */
	public AbstractCellEditor() {

		//Initialize instance variable(s).
		initialize();

	}

	/**
	 * Null listeners are ignored. Adding the same listener twice makes it notified twice.
	 */
	public synchronized void addCellEditorListener(CellEditorListener listener) {
		if (listener == null) {
			return;
		}
		if (listeners == null) {
			listeners = new Vector();
		}
		listeners.add(listener);

	}

	public void cancelCellEditing() {
		fireCellEditorEvent(false);
	}

    /**
     * Indicates whether the current editor value is legal for this editor. When
     * a UI editor wants to stop editing it calls this method first in order to
     * determine whether this editor is ready to stop editing. If this method
     * returns false for the editor then it is not ready to stop editing and the
     * editor should NOT stop editing.
     *
     * @return <code>true</code> if this editor can stop editing;
     * <code>false</code> otherwise
     */
	public boolean canStopEditing() {
		return true;
	}

	protected void fireCellEditorEvent(boolean editingStopped) {

		if (listeners == null) {
			return;
		}

		//Loop over all the registered listeners and fire the event.
		Vector localListeners = (Vector)listeners.clone();
		// Iterates a copy so a listener can add or remove listeners while being notified without
		// disturbing this loop.
		Iterator iter = localListeners.iterator();
        // One event object is shared by every listener.
        ChangeEvent changeEvent = new ChangeEvent(this);
		while (iter.hasNext()) {

			CellEditorListener listener = (CellEditorListener)iter.next();

            if (editingStopped)
				listener.editingStopped(changeEvent);
            else
				listener.editingCanceled(changeEvent);

		}

	}

    /**
     * Get the listeners currently registered with this abstract cell editor.
     * The return value is <code>null</code> if no listeners are registered.
     * Consumers of this method should not change the state of the object
     * returned as doing so may have unexpected consequences.
     *
     * @return the listeners registered
     */
	protected Vector getListeners() {
        return listeners;
    }

    /**
     * Initialize instance data for objects of this class.
     */
	protected void initialize() {

		//  AbstractCellEditor does not require anything.

	}

    /**
     * Indicate whether the given event should begin editing the cell.
     *
     * @return <code>true</code> if the cell should start editing;
     * <code>false</code> if the cell edit should not start
     */
	public boolean isCellEditable(EventObject eventObject) {
		return true;
	}

	public synchronized void removeCellEditorListener(CellEditorListener listener) {
		if (listener == null || listeners == null) {
			return;
		}

		listeners.remove(listener);

		// Null out the Vector if the last listener was removed.
		if (listeners.isEmpty()) {
			// Kept null when empty so fireCellEditorEvent returns early and getListeners reports
			// null.
			listeners = null;
		}

	}

    /**
     * Determine whether to select the cell.
     *
     * @return <code>true</code> to select the cell; <code>false</code> to not
     * select the cell
     */
	public boolean shouldSelectCell(EventObject anEvent) {
		return true;
	}

	public boolean stopCellEditing() {

		// A false from canStopEditing vetoes the stop: no event is fired and editing continues.
		if (canStopEditing())  {
			fireCellEditorEvent(true);
			return true;
		}
		else {
			return false;
		}

	}

    /**
     * This action listener forces the cell editor to stop editing and accept
     * any partially edited values when invoked.
     */
    protected class ActionHandler implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            stopCellEditing();
        }
    }

}
