package oracle.toplink.tsceditor.ui.event;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.utility.ExceptionHandler;

/**
 * Base for action listeners: the event is available through getActionEvent() only while execute()
 * runs.
 */
public abstract class ActionHandler
	implements java.awt.event.ActionListener
{

	/**
	 * The action event that triggered the execution.
	 */
	private java.awt.event.ActionEvent actionEvent;


	/**
	 * Returns the action event that triggered the execution.
	 */
	protected java.awt.event.ActionEvent getActionEvent() {
		return this.actionEvent;
	}


	/**
	 * Execute the action handler.  If an exception is thrown,
	 * handle it using the exception handler.  The action event that
	 * triggered the execution is stored.
	 */
	public final void actionPerformed(java.awt.event.ActionEvent actionEvent) {
		this.setActionEvent(actionEvent);
		try {
			execute();
		} catch (Throwable ex) {
			Throwable ex2 = ex;
			// Every Throwable, Errors included, goes to the exception handler; anything that is
			// not already an ApplicationException is wrapped first.
			if (!(ex2 instanceof ApplicationException)) {
				ex2 = new WorkbenchException(ex, 80, ApplicationException.SEVERE);
			}
			ExceptionHandler.getHandler().handleException(ex2);
		}
		// Cleared afterwards, so getActionEvent() returns null outside a notification.
		this.setActionEvent(null);
	}


	/**
	 * Perform the action.
	 */
	public abstract void execute() throws java.lang.Exception;


	/**
	 * Set the action event that triggered the execution.
	 */
	protected void setActionEvent(java.awt.event.ActionEvent actionEvent) {
		this.actionEvent = actionEvent;
	}


}
