package oracle.toplink.utility;

import java.util.Collection;
import java.util.Iterator;

/**
 * INTERNAL:
 * A common location for handling exceptions in Java (this handler).
 */
public final class ExceptionHandler {
	/**
	 * Created lazily by getHandler(). The error handler set on it is shared by every caller of
	 * getHandler().
	 */
	private static ExceptionHandler INSTANCE;

	private ErrorHandler errorHandler;

private ExceptionHandler() {
	super();
}
	/**
	 * INTERNAL:
	 * Return the error handler used to handle exceptions.
	 */

	public ErrorHandler getErrorHandler() {
		return this.errorHandler;
	}
	/**
	 * INTERNAL:
	 * Return the single instance of the ExceptionHandler.
	 */
	public static synchronized ExceptionHandler getHandler() {
		if (INSTANCE == null) {
			INSTANCE = new ExceptionHandler();
		}
		return INSTANCE;
	}
	/*
	* INTERNAL:
	* Set the error handler to the one specified; the error handler is responsible for
	* managing/displaying exceptions in Java.
	*/
	public void setErrorHandler(ErrorHandler handler) {
		this.errorHandler = handler;
	}
	/*
	* INTERNAL:
	* Handle the specified exception with the appropriate error handler.
	*/
	public synchronized void handleException(Throwable t) {
		// The throwable must be non-null, since its own message is read here.
		handleException(t, t.getMessage());
	}
	/*
	* INTERNAL:
	* Handle the specified exception with the preset error handler, passing the user message
	* into of the exception into the errorHandler.
	*
	* Note: This method is synchronized because many events may cause exceptions
	*				to be reported; each exception must be sent to the error handler so they
	*				are correctly dealt with, rather than only delivering the last exception.
	*/
	public synchronized void handleException(Throwable exception, String message) {
		ErrorHandler errorHandler = getErrorHandler();
		if (errorHandler != null) {
			// Unlike Assertion, the handler is always told the error is fatal.
			errorHandler.showError(exception, message, true);
		} else {
			if (message != null) {
				System.err.println(message);
			}
			// Without a handler the stack trace is printed even when message is null, so exception
			// must be non-null.
			exception.printStackTrace();
		}
	}
	/*
	* INTERNAL:
	* Handle the specified exception with the preset error handler.
	*/
	public void handleExceptions(Collection exceptions) {
		this.handleExceptions(exceptions, null);
	}
	/*
	* INTERNAL:
	* Handle the specified exception with the preset error handler, passing the user message into of the exception
	* into the errorHandler.
	*
	* Note: This method is synchronized because many events may cause exceptions to be reported;
	* each exception must be sent to the error handler so they are correctly dealt with, rather
	* than only delivering the last exception.
	*/
	public synchronized void handleExceptions(Collection exceptions, String message) {
		ErrorHandler errorHandler = getErrorHandler();
		if (errorHandler == null) {
			if (message != null) {
				System.err.println(message);
			}
			// Every element must be a Throwable. An empty collection prints only the message, if
			// any.
			for (Iterator iter = exceptions.iterator(); iter.hasNext(); ) {
				Throwable t = (Throwable) iter.next();
				t.printStackTrace();
			}
			return;
		}
		// The handler gets the whole collection in one call rather than one call per exception.
		errorHandler.showErrors(exceptions, message, true);
	}
}
