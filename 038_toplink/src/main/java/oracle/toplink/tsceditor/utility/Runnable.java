package oracle.toplink.tsceditor.utility;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.utility.ExceptionHandler;

/**
 * Provide the wrapping of the "running" methods with the
 * {@link ExceptionHandler}.
 */
public abstract class Runnable implements java.lang.Runnable {

	/**
	 * Execute the runnable. 
	 */
	protected abstract void execute();

	/** 
	 * (non-Javadoc)
	  * @see java.lang.Runnable#run()
	  */
	public final void run() {
		// Every Throwable from execute, errors included, is caught here, so none escapes run.
		try {
			this.execute();
		}
		catch (Throwable e) {
			Throwable exception = e;
			// The wait cursor is hidden before the error is reported.
			WaitCursor.hideCompletely();
			// An ApplicationException is passed on as it is. Anything else is wrapped in a
			// WorkbenchException first.
			if ( ! (exception instanceof ApplicationException)) {
				exception = new WorkbenchException(exception, 3, ApplicationException.SEVERE);
			}
			ExceptionHandler.getHandler().handleException(exception);
		}

	} // run()
}
