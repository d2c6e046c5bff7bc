package oracle.toplink.tsceditor.ui.event;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.utility.ExceptionHandler;

public abstract  class TreeSelectionHandler
	implements javax.swing.event.TreeSelectionListener
{

	/**
	 * The tree selection event that triggered the execution.
	 */
	private javax.swing.event.TreeSelectionEvent treeSelectionEvent;


	/**
	 * Returns the tree selection event that triggered the execution.
	 */
	protected javax.swing.event.TreeSelectionEvent getTreeSelectionEvent() {
		return this.treeSelectionEvent;
	}


	/**
	 * Perform the action.
	 */
	public abstract void execute() throws java.lang.Exception;


	/**
	 * Execute the tree selection handler.  If an exception is thrown,
	 * handle it using the exception handler.  The tree selection event that
	 * triggered the execution is stored.
	 */
	public final void valueChanged(javax.swing.event.TreeSelectionEvent treeSelectionEvent) {
		// The field is written directly because this class has no setter to override.
		this.treeSelectionEvent = treeSelectionEvent;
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
		this.treeSelectionEvent = null;
	}


}
