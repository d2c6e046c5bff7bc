package oracle.toplink.tsceditor.utility;

import java.util.EventObject;

/**
 * This event is fired when a state changes. The event only keeps the
 * reference to the object that fired it.
 */
public class StateChangedEvent extends EventObject {

	/**
	 * Constructor of the class StateChangedEvent
	 * 
	 * @param source - the source of the event.
	 */
	public StateChangedEvent(Object source) {
		// Holds only the source. Listeners must query the source for its new state.
		super(source);
	}
}
