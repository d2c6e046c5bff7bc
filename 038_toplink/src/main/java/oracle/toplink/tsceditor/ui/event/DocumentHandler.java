package oracle.toplink.tsceditor.ui.event;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.utility.ExceptionHandler;

/**
 * Runs execute() for text insertions and removals only; attribute changes never reach it.
 */
public abstract  class DocumentHandler
	implements javax.swing.event.DocumentListener
{

	/**
	 * The document event that triggered the execution.
	 */
	private javax.swing.event.DocumentEvent documentEvent;


	/**
	 * Attribute changes are ignored.
	 */
	public final void changedUpdate(javax.swing.event.DocumentEvent e) {
		// Do nothing.
	}


	/**
	 * Execute the document handler.  If an exception is thrown,
	 * handle it using the exception handler.  The document event that
	 * triggered the execution is stored.
	 */
	public final void documentChanged(javax.swing.event.DocumentEvent documentEvent) {
		setDocumentEvent(documentEvent);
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
		// Cleared afterwards, so getDocumentEvent() returns null outside a notification.
		setDocumentEvent(null);
	}


	/**
	 * Perform the action.
	 */
	public abstract void execute() throws java.lang.Exception;


	/**
	 * Returns the document event that triggered the execution.
	 */
	protected javax.swing.event.DocumentEvent getDocumentEvent() {
		return this.documentEvent;
	}


	/**
	 * The text has been inserted into the text component, execute the
	 * handler.
	 */
	public final void insertUpdate(javax.swing.event.DocumentEvent e) {
		// Insertions and removals share one path, so execute() cannot tell them apart except
		// through getDocumentEvent().
		documentChanged(e);
	}


	/**
	 * The text has been removed from the text component, execute the
	 * handler.
	 */
	public final void removeUpdate(javax.swing.event.DocumentEvent e) {
		documentChanged(e);
	}


	/**
	 * Set the document event that triggered the execution.
	 */
	private void setDocumentEvent(javax.swing.event.DocumentEvent documentEvent) {
		this.documentEvent = documentEvent;
	}


}
