package oracle.toplink.tsceditor.model.session;

import oracle.toplink.logging.DefaultSessionLog;
import oracle.toplink.tsceditor.model.AbstractModelObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.model.xml.session.LoggingOptionsNode;
import oracle.toplink.utility.TriStateBoolean;

/**
 * Provide easy access and modification to a LoggingOptions state.
 */
public class LoggingOptions extends AbstractModelObject
{
	/** The DOM equivalent */
	private LoggingOptionsNode node;

	/** The LoggingOptions TopLink object */
	private static DefaultSessionLog topLinkObject;

	// debug flag
	public static final String LOG_DEBUG_CHANGED_PROPERTY = "loggingOptions.logDebug";
	// print exception stack trace flag
	public static final String LOG_EXCEPTION_STACK_TRACE_CHANGED_PROPERTY = "loggingOptions.logExceptionStackTrace";
	// exception flag
	public static final String LOG_EXCEPTIONS_CHANGED_PROPERTY = "loggingOptions.logExceptions";
	// connection flag
	public static final String PRINT_CONNECTION_CHANGED_PROPERTY = "loggingOptions.printConnection";
	// date flag
	public static final String PRINT_DATE_CHANGED_PROPERTY = "loggingOptions.printDate";
	// session flag
	public static final String PRINT_SESSION_CHANGED_PROPERTY = "loggingOptions.printSession";
	// thread flag
	public static final String PRINT_THREAD_CHANGED_PROPERTY = "loggingOptions.printThread";

	/**
	 * Creates a new LoggingOptions.
	 */
	LoggingOptions()
	{
		// The no-argument form starts from a new, empty node, so every flag begins at whatever
		// that node reports.
		this(new LoggingOptionsNode());
	}

	/**
	 * Creates a new LoggingOptions.
	 */
	LoggingOptions(LoggingOptionsNode node)
	{
		// This is the only place the node gets set, because setNode refuses a second call.
		setNode(node);
	}
	
	/**
	 * This object has no children, so there is no child modified state to clear.
	 */
	protected void clearChildrenModifiedState()
	{
	}

	/**
	 * @see AbstractModelObject#copy
	 */
	public ModelObject copy()
	{
		// Each flag is copied onto the copy's own fresh node through its setter, so the copy fires
		// a property change for every flag that differs from the new node's value.
		LoggingOptions copy = new LoggingOptions();
		updateModelObject(copy);
		return copy;
	}

	/**
	 * @see AbstractModelObject#getDisplayString
	 */
	public String getDisplayString()
	{
		return Resources.getResourceBundle().getString("loggingOptions");
	}

	/**
	 * Return whether the debug flag is currently set.
	 */
	public TriStateBoolean getLogDebugState()
	{
		// None of the getters cache anything; every flag is read straight from the node on each
		// call.
		return getNode().shouldLogDebug();
	}
	
	/**
	 * Return whether the logExceptions flag is currently set.
	 */
	public TriStateBoolean getLogExceptionsState()
	{
		return getNode().shouldLogExceptions();
	}
	
	/**
	 * Return whether the logExceptionStackTrace flag is currently set.
	 */
	public TriStateBoolean getLogExceptionStackTraceState()
	{
		return getNode().shouldLogExceptionStackTrace();
	}

	/**
	 * Return whether the printConnection flag is currently set.
	 */
	public TriStateBoolean getPrintConnectionState()
	{
		return getNode().shouldPrintConnection();
	}

	/**
	 * Return whether the printDate flag is currently set.
	 */
	public TriStateBoolean getPrintDateState()
	{
		return getNode().shouldPrintDate();
	}

	/**
	 * Return whether the printSession flag is currently set.
	 */
	public TriStateBoolean getPrintSessionState()
	{
		return getNode().shouldPrintSession();
	}

	/**
	 * Return whether the printThread flag is currently set.
	 */
	public TriStateBoolean getPrintThreadState()
	{
		return getNode().shouldPrintThread();
	}

	/**
	 * @see #setNode(LoggingOptionsNode)
	 */
	public LoggingOptionsNode getNode()
	{
		return node;
	}

	/**
	 * Return the shared TopLink session log.
	 */
	public DefaultSessionLog getTopLinkObject()
	{
		// The log is static, so every LoggingOptions instance returns the same one.
		return topLinkObject;
	}

	/**
	 * @see AbstractModelObject#initialize
	 */
	protected void initialize()
	{
		// The shared log is created by whichever instance initializes first; later instances reuse
		// it.
		super.initialize();

		// created lazily and shared by all instances
		if (topLinkObject == null)
			topLinkObject = new DefaultSessionLog();
	}
	
	/**
	 * With no children, this object never reports a modified child.
	 */
	public boolean isChildrenModified()
	{
		return false;
	}
	

	/**
	 * Set whether the debug state is currently set.
	 * 
	 * @see oracle.toplink.tsceditor.model.session.LoggingOptions for field
	 *      descriptions
	 */
	public void setLogDebugState(TriStateBoolean logDebugState)
	{
		// Null is rejected; the message lists the three accepted states. The other setters follow
		// the same pattern.
		if (logDebugState == null)
			throw new NullPointerException("The Log Debug state cannot be null; either: TriStateBoolean.TRUE, TriStateBoolean.FALSE or TriStateBoolean.UNDEFINED");

		TriStateBoolean oldLogDebugState = getLogDebugState();
		
		// When the same value is passed again, nothing is written to the node and no event fires.
		if (oldLogDebugState == logDebugState)
			return;

		// The node is written before the event fires, so listeners that read the getter see the
		// new value.
		getNode().shouldLogDebug(logDebugState);

		firePropertyChange(LOG_DEBUG_CHANGED_PROPERTY, oldLogDebugState, logDebugState);
	}
	
	/**
	 * Set whether the logExceptions state is currently set.
	 * 
	 * @see oracle.toplink.tsceditor.model.session.LoggingOptions for field
	 *      descriptions
	 */
	public void setLogExceptionsState(TriStateBoolean logExceptionsState)
	{
		if (logExceptionsState == null)
			throw new NullPointerException("The Log Exceptions state cannot be null; either: TriStateBoolean.TRUE, TriStateBoolean.FALSE or TriStateBoolean.UNDEFINED");

		TriStateBoolean oldLogExceptionsState = getLogExceptionsState();
		
		if (oldLogExceptionsState == logExceptionsState)
			return;

		getNode().shouldLogExceptions(logExceptionsState);

		firePropertyChange(LOG_EXCEPTIONS_CHANGED_PROPERTY, oldLogExceptionsState, logExceptionsState);
		
		// Any value other than TRUE resets the stack trace flag to UNDEFINED. This runs after the
		// exceptions event, so listeners see the exceptions change first. If the stack trace flag
		// is already UNDEFINED, no second event fires.
		if (!logExceptionsState.isTrue())
			setLogExceptionStackTraceState(TriStateBoolean.UNDEFINED);
	}
	
	/**
	 * Set whether the logExceptionStackTrace flag is currently set.
	 * 
	 * @see oracle.toplink.tsceditor.model.session.LoggingOptions for field
	 *      descriptions
	 */
	public void setLogExceptionStackTraceState(TriStateBoolean logExceptionStackTraceState)
	{
		if (logExceptionStackTraceState == null)
			throw new NullPointerException("The Print ExceptionStackTrace state cannot be null; either: TriStateBoolean.TRUE, TriStateBoolean.FALSE or TriStateBoolean.UNDEFINED");

		TriStateBoolean oldLogExceptionStackTraceState = getLogExceptionStackTraceState();
		
		if (oldLogExceptionStackTraceState == logExceptionStackTraceState)
			return;

		getNode().shouldLogExceptionStackTrace(logExceptionStackTraceState);

		firePropertyChange(LOG_EXCEPTION_STACK_TRACE_CHANGED_PROPERTY, oldLogExceptionStackTraceState, logExceptionStackTraceState);
	}

	/**
	 * Set the DOM equivalent.
	 * 
	 * @see #getNode
	 */
	public void setNode(LoggingOptionsNode node)
	{
		// The node can be set only once; even passing the same node again throws. Passing null
		// while no node is set is accepted and leaves the field null.
		if (getNode() != null)
			throw new IllegalStateException("The DOM object of this LoggingOptions object has already been set:" + getNode());

		this.node = node;
	}

	/**
	 * Set whether the printConnection flag is currently set.
	 * 
	 * @see oracle.toplink.tsceditor.model.session.LoggingOptions for field
	 *      descriptions
	 */
	public void setPrintConnectionState(TriStateBoolean printConnectionState)
	{
		if (printConnectionState == null)
			throw new NullPointerException("The Print Connection state cannot be null; either: TriStateBoolean.TRUE, TriStateBoolean.FALSE or TriStateBoolean.UNDEFINED");

		TriStateBoolean oldPrintConnectionState = getPrintConnectionState();
		
		if (oldPrintConnectionState == printConnectionState)
			return;

		getNode().shouldPrintConnection(printConnectionState);

		firePropertyChange(PRINT_CONNECTION_CHANGED_PROPERTY, oldPrintConnectionState, printConnectionState);
	}

	/**
	 * Set whether the printDate flag is currently set.
	 * 
	 * @see oracle.toplink.tsceditor.model.session.LoggingOptions for field
	 *      descriptions
	 */
	public void setPrintDateState(TriStateBoolean printDateState)
	{
		if (printDateState == null)
			throw new NullPointerException("The Print Date state cannot be null; either: TriStateBoolean.TRUE, TriStateBoolean.FALSE or TriStateBoolean.UNDEFINED");

		TriStateBoolean oldPrintDateState = getPrintDateState();
		
		if (oldPrintDateState == printDateState)
			return;

		getNode().shouldPrintDate(printDateState);

		firePropertyChange(PRINT_DATE_CHANGED_PROPERTY, oldPrintDateState, printDateState);
	}

	/**
	 * Set whether the printSession flag is currently set.
	 * 
	 * @see oracle.toplink.tsceditor.model.session.LoggingOptions for field
	 *      descriptions
	 */
	public void setPrintSessionState(TriStateBoolean printSessionState)
	{
		if (printSessionState == null)
			throw new NullPointerException("The Print Session state cannot be null; either: TriStateBoolean.TRUE, TriStateBoolean.FALSE or TriStateBoolean.UNDEFINED");

		TriStateBoolean oldPrintSessionState = getPrintSessionState();
		
		if (oldPrintSessionState == printSessionState)
			return;

		getNode().shouldPrintSession(printSessionState);

		firePropertyChange(PRINT_SESSION_CHANGED_PROPERTY, oldPrintSessionState, printSessionState);
	}

	/**
	 * Set whether the printThread flag is currently set.
	 * 
	 * @see oracle.toplink.tsceditor.model.session.LoggingOptions for field
	 *      descriptions
	 */
	public void setPrintThreadState(TriStateBoolean printThreadState)
	{
		if (printThreadState == null)
			throw new NullPointerException("The Print Thread state cannot be null; either: TriStateBoolean.TRUE, TriStateBoolean.FALSE or TriStateBoolean.UNDEFINED");

		TriStateBoolean oldPrintThreadState = getPrintThreadState();
		
		if (oldPrintThreadState == printThreadState)
			return;

		getNode().shouldPrintThread(printThreadState);

		firePropertyChange(PRINT_THREAD_CHANGED_PROPERTY, oldPrintThreadState, printThreadState);
	}

	public void updateModelObject()
	{
	}
	
	/**
	 * @see AbstractModelObject#updateModelObject(ModelObject)
	 */
	protected void updateModelObject(ModelObject modelObject)
	{
		super.updateModelObject(modelObject);

		// The superclass copies its state before the type is checked.
		if (!(modelObject instanceof LoggingOptions))
			throw new IllegalArgumentException("The given model object is not an instance of LoggingOptions");

		LoggingOptions object = (LoggingOptions) modelObject;
		object.setLogDebugState(getLogDebugState());
		// This order matters: setting logExceptions to anything but TRUE resets the stack trace
		// flag. Because the stack trace flag is copied on the next line, the source value wins.
		// For example, exceptions UNDEFINED with stack trace TRUE yields TRUE on the copy.
		object.setLogExceptionsState(getLogExceptionsState());
		object.setLogExceptionStackTraceState(getLogExceptionStackTraceState());
		object.setPrintConnectionState(getPrintConnectionState());
		object.setPrintDateState(getPrintDateState());
		object.setPrintSessionState(getPrintSessionState());
		object.setPrintThreadState(getPrintThreadState());
	}

	/**
	 * This is a no-op for this model object.
	 * 
	 * @see ModelObject#updateNeedinessState
	 */
	public void updateNeedinessState()
	{
	}

	protected void updateNeedinessState(String propertyName)
	{
	}

	/**
	 * @see AbstractModelObject#updateDisplayString()
	 */
	protected void updateDisplayString()
	{
	}
}
