package oracle.toplink.tsceditor.utility;

import java.util.EventListener;

/**
 * This listener is used to listen when the state changes.
 */
public interface StateChangedListener extends EventListener
{
	/**
	 * Notify the listener that the state of the source of the event has changed.
	 *
	 * e - the event that identifies the source of the change.
	 */
	public void stateChanged(StateChangedEvent e);
}
