package oracle.toplink.tsceditor.ui.event;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.utility.ExceptionHandler;

/**
 * Subclasses override only the no-argument notifications they need. Each listener method stores
 * the event, calls the matching notification and then clears the event, so getMouseEvent() and
 * isDoubleClick() are meaningful only inside a notification.
 */
public abstract  class MouseHandler
	implements java.awt.event.MouseListener
{

	/**
	 * This device checks if a specific mouse event is a double click.
	 */
	private final oracle.toplink.uitools.DoubleClickTrigger doubleClickTrigger;

	/**
	 * The mouse event that triggered the execution.
	 */
	private java.awt.event.MouseEvent mouseEvent;


	protected MouseHandler() {
		// One trigger is created per handler and kept for its whole lifetime.
		this.doubleClickTrigger = new oracle.toplink.uitools.DoubleClickTrigger();
	}


	/**
	 * Returns the mouse event that triggered the execution.
	 */
	protected java.awt.event.MouseEvent getMouseEvent() {
		return this.mouseEvent;
	}


	/**
	 * Returns whether the mouse event that triggered the execution is a double
	 * mouse click.
	 */
	protected boolean isDoubleClick() {
		// Uses the stored event, which is null outside a notification.
		return this.doubleClickTrigger.isDoubleClick(this.mouseEvent);
	}


	/**
	 * Perform the mouse clicked mouse action.  If an exception is thrown,
	 * handle it using the exception handler.  The mouse event that
	 * triggered the execution is stored.
	 */
	public final void mouseClicked(java.awt.event.MouseEvent mouseEvent) {
		setMouseEvent(mouseEvent);
		try {
			mouseClicked();
		} catch (Throwable ex) {
			Throwable ex2 = ex;
			if (!(ex2 instanceof ApplicationException)) {
				// Every Throwable, Errors included, goes to the exception handler; anything that
				// is not already an ApplicationException is wrapped first.
				ex2 = new WorkbenchException(ex, 80, ApplicationException.SEVERE);
			}
			ExceptionHandler.getHandler().handleException(ex2);
		}
		// Cleared afterwards, so the next mouse callback never sees this event.
		setMouseEvent(null);
	}


	/**
	 * Notification that the mouse was clicked.
	 */
	public void mouseClicked() {
	}


	/**
	 * Perform the mouse pressed mouse action.  If an exception is thrown,
	 * handle it using the exception handler.  The mouse event that
	 * triggered the execution is stored.
	 */
	public final void mousePressed(java.awt.event.MouseEvent mouseEvent) {
		setMouseEvent(mouseEvent);
		try {
			mousePressed();
		} catch (Throwable ex) {
			Throwable ex2 = ex;
			if (!(ex2 instanceof ApplicationException)) {
				ex2 = new WorkbenchException(ex, 80, ApplicationException.SEVERE);
			}
			ExceptionHandler.getHandler().handleException(ex2);
		}
		setMouseEvent(null);
	}


	/**
	 * Notification that the mouse was pressed.
	 */
	public void mousePressed() {}


	/**
	 * Perform the mouse released mouse action.  If an exception is thrown,
	 * handle it using the exception handler.  The mouse event that
	 * triggered the execution is stored.
	 */
	public final void mouseReleased(java.awt.event.MouseEvent mouseEvent) {
		setMouseEvent(mouseEvent);
		try {
			mouseReleased();
		} catch (Throwable ex) {
			Throwable ex2 = ex;
			if (!(ex2 instanceof ApplicationException)) {
				ex2 = new WorkbenchException(ex, 80, ApplicationException.SEVERE);
			}
			ExceptionHandler.getHandler().handleException(ex2);
		}
		setMouseEvent(null);
	}


	/**
	 * Notification that the mouse was released.
	 */
	public void mouseReleased() {}


	/**
	 * Perform the mouse entered mouse action.  If an exception is thrown,
	 * handle it using the exception handler.  The mouse event that
	 * triggered the execution is stored.
	 */
	public final void mouseEntered(java.awt.event.MouseEvent mouseEvent) {
		setMouseEvent(mouseEvent);
		try {
			mouseEntered();
		} catch (Throwable ex) {
			Throwable ex2 = ex;
			if (!(ex2 instanceof ApplicationException)) {
				ex2 = new WorkbenchException(ex, 80, ApplicationException.SEVERE);
			}
			ExceptionHandler.getHandler().handleException(ex2);
		}
		setMouseEvent(null);
	}


	/**
	 * Notification that the mouse entered the component.
	 */
	public void mouseEntered() {}


	/**
	 * Perform the mouse exited mouse action.  If an exception is thrown,
	 * handle it using the exception handler.  The mouse event that
	 * triggered the execution is stored.
	 */
	public final void mouseExited(java.awt.event.MouseEvent mouseEvent) {
		setMouseEvent(mouseEvent);
		try {
			mouseExited();
		} catch (Throwable ex) {
			Throwable ex2 = ex;
			if (!(ex2 instanceof ApplicationException)) {
				ex2 = new WorkbenchException(ex, 80, ApplicationException.SEVERE);
			}
			ExceptionHandler.getHandler().handleException(ex2);
		}
		setMouseEvent(null);
	}


	/**
	 * Notification that the mouse exited the component.
	 */
	public void mouseExited() {}


	/**
	 * Set the mouse event that triggered the execution.
	 */
	protected void setMouseEvent(java.awt.event.MouseEvent mouseEvent) {
		this.mouseEvent = mouseEvent;
	}


}
