package oracle.toplink.tsceditor.persistence;

import java.util.EventListener;

/**
 * PersistenceListener
 * 
 * Instances of the interface 'PersistenceListener' need to implement the methods
 * of this interface in order to be notified that a file state event has 
 * occurred.
 *
 */
 
public interface PersistenceListener extends EventListener {
	
	/**
	 * Notification that a file event has occured.
	 */
	void fileStateChanged(PersistenceEvent anEvent);
	
}
