package oracle.toplink.tsceditor.model.xml.session;

import oracle.toplink.tsceditor.model.xml.DomObject;
import oracle.toplink.utility.TriStateBoolean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;logging-options&gt;</code>
 *		node of a sessions configuration file.<p>
 *		The flags of a session's log.
 */
public class LoggingOptionsNode extends DomObject implements SessionConstants {

	private TriStateBoolean logDebug = TriStateBoolean.UNDEFINED;
	private TriStateBoolean logExceptions = TriStateBoolean.UNDEFINED;
	private TriStateBoolean logExceptionStackTrace = TriStateBoolean.UNDEFINED;
	private TriStateBoolean printConnection = TriStateBoolean.UNDEFINED;
	private TriStateBoolean printDate = TriStateBoolean.UNDEFINED;
	private TriStateBoolean printSession = TriStateBoolean.UNDEFINED;
	private TriStateBoolean printThread = TriStateBoolean.UNDEFINED;

	// -----------------------------------------------------------------------
	// CLASS CONSTRUCTOR
	// -----------------------------------------------------------------------
	public LoggingOptionsNode() {
		super();
	}

	public LoggingOptionsNode(boolean verboseError) {
		super(verboseError);
	}

	// -----------------------------------------------------------------------
	// GET / SET METHODS
	// -----------------------------------------------------------------------
	public TriStateBoolean shouldLogDebug() {
		return logDebug;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldLogDebug(TriStateBoolean logDebug) {
		this.logDebug = (logDebug == null) ? TriStateBoolean.UNDEFINED : logDebug;
	}

	public TriStateBoolean shouldLogExceptions() {
		return logExceptions;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldLogExceptions(TriStateBoolean logExceptions) {
		this.logExceptions = (logExceptions == null) ? TriStateBoolean.UNDEFINED : logExceptions;
	}

	public TriStateBoolean shouldLogExceptionStackTrace() {
		return logExceptionStackTrace;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldLogExceptionStackTrace(TriStateBoolean logExceptionStackTrace) {
		this.logExceptionStackTrace = (logExceptionStackTrace == null) ? TriStateBoolean.UNDEFINED : logExceptionStackTrace;
	}

	public TriStateBoolean shouldPrintConnection() {
		return printConnection;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldPrintConnection(TriStateBoolean printConnection) {
		this.printConnection = (printConnection == null) ? TriStateBoolean.UNDEFINED : printConnection;
	}

	public TriStateBoolean shouldPrintDate() {
		return printDate;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldPrintDate(TriStateBoolean printDate) {
		this.printDate = (printDate == null) ? TriStateBoolean.UNDEFINED : printDate;
	}

	public TriStateBoolean shouldPrintSession() {
		return printSession;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldPrintSession(TriStateBoolean printSession) {
		this.printSession = (printSession == null) ? TriStateBoolean.UNDEFINED : printSession;
	}

	public TriStateBoolean shouldPrintThread() {
		return printThread;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldPrintThread(TriStateBoolean printThread) {
		this.printThread = (printThread == null) ? TriStateBoolean.UNDEFINED : printThread;
	}

	// -----------------------------------------------------------------------
	// INTERFACE OBLIGATIONS : DomObject
	// -----------------------------------------------------------------------
	/**
	 *	Load this DomObject from the supplied Element. Only direct children are read, so a
	 *	nested element of the same tag (for example a connection pool's login or name) is
	 *	never taken for this node's own.
	 */
	public void loadFromElement(Element e) {
		logDebug = optionalChildTriStateBooleanFromElement(e, LOGGINGOPTIONS_LOG_DEBUG);
		logExceptions = optionalChildTriStateBooleanFromElement(e, LOGGINGOPTIONS_LOG_EXCEPTIONS);
		logExceptionStackTrace = optionalChildTriStateBooleanFromElement(e, LOGGINGOPTIONS_LOG_EXCEPTION_STACKTRACE);
		printConnection = optionalChildTriStateBooleanFromElement(e, LOGGINGOPTIONS_PRINT_CONNECTION);
		printDate = optionalChildTriStateBooleanFromElement(e, LOGGINGOPTIONS_PRINT_DATE);
		printSession = optionalChildTriStateBooleanFromElement(e, LOGGINGOPTIONS_PRINT_SESSION);
		printThread = optionalChildTriStateBooleanFromElement(e, LOGGINGOPTIONS_PRINT_THREAD);
	}

	/**
	 *	Return an Element representation of this DomObject. Unset values are left out.
	 */
	public Element toElement(Document doc) {
		Element e = doc.createElement("logging-options");

		optionallyAddTriStateBoolean(doc, e, LOGGINGOPTIONS_LOG_DEBUG, logDebug);
		optionallyAddTriStateBoolean(doc, e, LOGGINGOPTIONS_LOG_EXCEPTIONS, logExceptions);
		optionallyAddTriStateBoolean(doc, e, LOGGINGOPTIONS_LOG_EXCEPTION_STACKTRACE, logExceptionStackTrace);
		optionallyAddTriStateBoolean(doc, e, LOGGINGOPTIONS_PRINT_CONNECTION, printConnection);
		optionallyAddTriStateBoolean(doc, e, LOGGINGOPTIONS_PRINT_DATE, printDate);
		optionallyAddTriStateBoolean(doc, e, LOGGINGOPTIONS_PRINT_SESSION, printSession);
		optionallyAddTriStateBoolean(doc, e, LOGGINGOPTIONS_PRINT_THREAD, printThread);
		return e;
	}

}
