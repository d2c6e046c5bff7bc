package oracle.toplink.uitools;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** AbstractDropDownModel
*   Provides the registration of ListDataListeners
* 	and the firing of ListDataEvents.
*/
public abstract class AbstractDropDownModel implements DropDownModel{

	/* A Vector containing the model's ListDataListeners */
	private Vector listeners;

	/**
     * Register listener to listen for ListDataEvents
	 * @param ListDataListener listener, the listener to add
	 */
	 public synchronized void addListDataListener(ListDataListener listener) {
		//Exit immediately if the listener is null
		if (listener == null) return;
		
		//Checks to see if this is the listeners first time in
		if (listeners == null) {
			// Created on the first add. A null listener is ignored. A listener added twice is
			// stored twice and notified twice.
			listeners = new Vector();
		}
		
		//Adds the listener to the list
		listeners.add(listener);
	}
	
 /*****************************************************************************
 * 		fire*				
 *****************************************************************************/
 
	/**
	 * Fires a contentsChanged event with the given index range.
	 */
	protected void fireContentsChanged(Object source, int index0, int index1) {
		// No listeners means null rather than an empty Vector, because removing the last listener
		// resets it to null.
		if (listeners == null) {
			return;
		}

		// The caller-supplied source is put into the event.
		ListDataEvent event = new ListDataEvent(source, ListDataEvent.CONTENTS_CHANGED, index0, index1);

		// iterate over a copy so listeners may unregister while being notified
		Vector targets = (Vector)listeners.clone();

		Iterator iter = targets.iterator();
		while (iter.hasNext()) {
			ListDataListener listener = (ListDataListener)(iter.next());
			listener.contentsChanged(event); 
		}
	}

	/**
	 * Fires a intervalAdded event with the given index range.
	 */
	protected void fireIntervalAdded(Object source, int index0, int index1) {
		if (listeners == null) {
			return;
		}
		ListDataEvent event = new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, index0, index1);

		// The copy lets listeners add or remove themselves during notification. A listener removed
		// mid-loop still receives this event.
		Vector targets = (Vector)listeners.clone();

		Iterator iter = targets.iterator();
		while (iter.hasNext()) {
			ListDataListener listener = (ListDataListener)(iter.next());
			listener.intervalAdded(event);                
		} 
	}

	/**
	 * Fires a intervalRemoved event with the given index range.
	 */
	protected void fireIntervalRemoved(Object source, int index0, int index1) {
		if (listeners == null) {
			return;
		}

		ListDataEvent event = new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, index0, index1);

		Vector targets = (Vector)listeners.clone();

		Iterator iter = targets.iterator();
		while (iter.hasNext()) {
			ListDataListener listener = (ListDataListener)(iter.next());
			listener.intervalRemoved(event);
		}
	}
 /*****************************************************************************
 * 		get/set
 *****************************************************************************/

	/**
	 * Returns the list of ListDataListeners.
	 * @returns Vector listeners, the list of listeners
	 */
	protected Vector getListeners() {
			// May be null when no listener is registered. This is the live Vector, not a copy.
			return listeners;
	}

	/**
     * Unregister a listener 
	 * @param ListDataListener listener, the listener to remove
	 */
	public synchronized void removeListDataListener(
		ListDataListener listener) {
		// A null listener, or having no listeners at all, makes this call a no-op.
		if (listeners == null || listener == null) {
			return;
		}
		//Remove the selected listener from the vector
		listeners.remove(listener);
		
		//Reset to null if the vector is empty
		if (listeners.isEmpty()) {
			// Resetting to null keeps null as the only empty state, so the fire methods return
			// early.
			listeners = null;
		}
		
	}
}
