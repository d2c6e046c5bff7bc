package oracle.toplink.tsceditor.ui.event;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.utility.ExceptionHandler;

/**
 * Unlike the other handlers in this package, propertyChange is not final, so a subclass that
 * overrides it also replaces the exception wrapping and the event clearing.
 */
public abstract  class PropertyChangeHandler
	implements java.beans.PropertyChangeListener
{

	/**
	 * The property change event that triggered the execution.
	 */
	private java.beans.PropertyChangeEvent propertyChangeEvent;


	/**
	 * The value of the property has been changed, execute the handler.
	 */
	public abstract void execute() throws java.lang.Exception;


	/**
	 * Returns the property change event that triggered the execution.
	 */
	protected java.beans.PropertyChangeEvent getPropertyChangeEvent() {
		return this.propertyChangeEvent;
	}


	/**
	 * The value of the property has been changed, execute the handler.
	 * If an exception is thrown,
	 * handle it using the exception handler.  The property change event that
	 * triggered the execution is stored.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent propertyChangeEvent) {
		setPropertyChangeEvent(propertyChangeEvent);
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
		// Cleared afterwards, so getPropertyChangeEvent() returns null outside a notification.
		setPropertyChangeEvent(null);
	}


	/**
	 * Set the property change event that triggered the execution.
	 */
	protected void setPropertyChangeEvent(java.beans.PropertyChangeEvent propertyChangeEvent) {
		this.propertyChangeEvent = propertyChangeEvent;
	}


}
