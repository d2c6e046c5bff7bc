package oracle.toplink.tsceditor.ui.event;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.utility.ExceptionHandler;

public abstract  class ListSelectionHandler
	implements javax.swing.event.ListSelectionListener
{

	/**
	 * The list selection event that triggered the execution.
	 */
	private javax.swing.event.ListSelectionEvent listSelectionEvent;


	/**
	 * Perform the action.
	 */
	public abstract void execute() throws java.lang.Exception;


	/**
	 * Returns the list selection event that triggered the execution.
	 */
	protected javax.swing.event.ListSelectionEvent getListSelectionEvent() {
		return this.listSelectionEvent;
	}


	/**
	 * Set the list selection event that triggered the execution.
	 */
	protected void setListSelectionEvent(javax.swing.event.ListSelectionEvent listSelectionEvent) {
		this.listSelectionEvent = listSelectionEvent;
	}


	/**
	 * Execute the list selection handler.  If an exception is thrown,
	 * handle it using the exception handler.  The list selection event that
	 * triggered the execution is stored.
	 */
	public final void valueChanged(javax.swing.event.ListSelectionEvent listSelectionEvent) {
		// Intermediate events of a multi-step selection change are skipped, so execute() runs
		// once, on the final event; no event is stored for them.
		if (listSelectionEvent.getValueIsAdjusting()) {
			return;
		}
		setListSelectionEvent(listSelectionEvent);
		try {
			execute();
		} catch (Throwable ex) {
			Throwable ex2 = ex;
			if (!(ex2 instanceof ApplicationException)) {
				// Every Throwable, Errors included, goes to the exception handler; anything that
				// is not already an ApplicationException is wrapped first.
				ex2 = new WorkbenchException(ex, 80, ApplicationException.SEVERE);
			}
			ExceptionHandler.getHandler().handleException(ex2);
		}
		// Cleared afterwards, so getListSelectionEvent() returns null outside a notification.
		setListSelectionEvent(null);
	}


}
