/*
 * Holds one session entry of a sessions configuration file as plain fields and lists, filled from
 * a DOM element by loadFromElement and written back as a new element by toElement. Simple children
 * become strings or TriStateBoolean values. The session type, login, connection pools, logging
 * options and cache synchronization manager are handed to their own node objects, which read and
 * write their own children. The add and remove methods edit the same vectors that the getters
 * return and that loadFromElement replaces, so a list reference taken before a load no longer sees
 * the loaded entries.
 */
package oracle.toplink.tsceditor.model.xml.session;

import java.util.Collection;
import java.util.Vector;

import oracle.toplink.tsceditor.model.xml.DomObject;
import oracle.toplink.utility.TriStateBoolean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;session&gt;</code>
 *		node of a sessions configuration file.<p>
 *		A named session: its project (class or deployment XML), its type (server or database),
 *		its login and connection pools, logging, profiler, transaction controller, exception
 *		handler, event listeners and cache synchronization manager.
 */
public class SessionNode extends DomObject implements SessionConstants {

	private String name;
	private String projectClass;
	private String projectXML;
	/**
	 * Starts non-null because there is no setter for it, and toElement appends it without a null
	 * check even on a node that was never loaded.
	 */
	private SessionTypeNode sessionType = new SessionTypeNode();
	private LoginNode login;
	/**
	 * ConnectionPoolNode objects. loadFromElement swaps in a new vector rather than adding to this
	 * one.
	 */
	private Vector connectionPools = new Vector();
	/**
	 * UNDEFINED means no logging-enabled element is written.
	 */
	private TriStateBoolean loggingEnabled = TriStateBoolean.UNDEFINED;
	private LoggingOptionsNode loggingOptions;
	private String profilerClass;
	private String externalTransactionControllerClass;
	private String exceptionHandlerClass;
	/**
	 * Class-name strings. A Vector allows duplicates, so the same name can appear twice.
	 */
	private Vector eventListenerClasses = new Vector();
	private CacheSynchronizationManagerNode cacheSynchronizationManager;

	// -----------------------------------------------------------------------
	// CLASS CONSTRUCTOR
	// -----------------------------------------------------------------------
	public SessionNode() {
		super();
	}

	public SessionNode(boolean verboseError) {
		super(verboseError);
	}

	// -----------------------------------------------------------------------
	// ADAPTING METHODS
	// -----------------------------------------------------------------------
	public void addConnectionPool(ConnectionPoolNode connectionPool) {
		// Nothing checks for duplicates, so adding the same pool twice keeps two entries and both
		// are written out.
		connectionPools.add(connectionPool);
	}

	public void removeConnectionPool(ConnectionPoolNode connectionPool) {
		// Vector.remove(Object) drops only the first entry that equals the argument.
		connectionPools.remove(connectionPool);
	}

	public void addEventListenerClass(String eventListenerClass) {
		eventListenerClasses.add(eventListenerClass);
	}

	public void addAllEventListenerClasses(Collection classes) {
		eventListenerClasses.addAll(classes);
	}

	/**
	 * Return whether the class name was in the list.
	 */
	public boolean removeEventListenerClass(String eventListenerClass) {
		// As with pools, only the first equal entry is removed when a name was added more than
		// once.
		return eventListenerClasses.remove(eventListenerClass);
	}

	public void removeAllEventListenerClasses() {
		eventListenerClasses.clear();
	}

	/**
	 * Return whether any of the class names was in the list.
	 */
	public boolean removeAllEventListenerClasses(Collection classes) {
		// Unlike removeEventListenerClass, removeAll drops every occurrence of each given name.
		return eventListenerClasses.removeAll(classes);
	}

	// -----------------------------------------------------------------------
	// GET / SET METHODS
	// -----------------------------------------------------------------------
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProjectClass() {
		return projectClass;
	}

	public void setProjectClass(String projectClass) {
		this.projectClass = projectClass;
	}

	public String getProjectXML() {
		return projectXML;
	}

	public void setProjectXML(String projectXML) {
		this.projectXML = projectXML;
	}

	/**
	 * Never null; a session read without a type holds neither kind.
	 */
	public SessionTypeNode getSessionType() {
		return sessionType;
	}

	public LoginNode getLogin() {
		return login;
	}

	public void setLogin(LoginNode login) {
		this.login = login;
	}

	/**
	 * The ConnectionPoolNodes of this session, in file order.
	 */
	public Vector getConnectionPools() {
		return connectionPools;
	}

	public TriStateBoolean isLoggingEnabled() {
		return loggingEnabled;
	}

	public void setLoggingEnabled(TriStateBoolean loggingEnabled) {
		// Mapping null to UNDEFINED keeps this field non-null, so toElement can hand it on without
		// a check.
		this.loggingEnabled = (loggingEnabled == null) ? TriStateBoolean.UNDEFINED : loggingEnabled;
	}

	public LoggingOptionsNode getLoggingOptions() {
		return loggingOptions;
	}

	public void setLoggingOptions(LoggingOptionsNode loggingOptions) {
		this.loggingOptions = loggingOptions;
	}

	public String getProfilerClass() {
		return profilerClass;
	}

	public void setProfilerClass(String profilerClass) {
		this.profilerClass = profilerClass;
	}

	public String getExternalTransactionControllerClass() {
		return externalTransactionControllerClass;
	}

	public void setExternalTransactionControllerClass(String externalTransactionControllerClass) {
		this.externalTransactionControllerClass = externalTransactionControllerClass;
	}

	public String getExceptionHandlerClass() {
		return exceptionHandlerClass;
	}

	public void setExceptionHandlerClass(String exceptionHandlerClass) {
		this.exceptionHandlerClass = exceptionHandlerClass;
	}

	/**
	 * The list itself (class names), not a copy.
	 */
	public Vector getEventListenerClasses() {
		return eventListenerClasses;
	}

	public CacheSynchronizationManagerNode getCacheSynchronizationManager() {
		return cacheSynchronizationManager;
	}

	public void setCacheSynchronizationManager(CacheSynchronizationManagerNode cacheSynchronizationManager) {
		this.cacheSynchronizationManager = cacheSynchronizationManager;
	}

	// -----------------------------------------------------------------------
	// INTERFACE OBLIGATIONS : DomObject
	// -----------------------------------------------------------------------
	/**
	 *	Load this DomObject from the supplied Element. Only direct children are read, so the
	 *	name and login of a connection pool are never taken for the session's own.
	 */
	public void loadFromElement(Element e) {
		name = optionalChildStringFromElement(e, SESSION_NAME);
		projectClass = optionalChildStringFromElement(e, SESSION_PROJECT_CLASS);
		projectXML = optionalChildStringFromElement(e, SESSION_PROJECT_XML);

		// The fresh SessionTypeNode is passed in as the node to load into. The null check below
		// shows this call can return null.
		sessionType = (SessionTypeNode) optionalChildObjectFromElement(e, SESSIONTYPE, new SessionTypeNode());
		if (sessionType == null) {
			// Falling back to a new node keeps getSessionType and the unchecked append in
			// toElement working when the file has no session type.
			sessionType = new SessionTypeNode();
			// Clearing the server-session value leaves this node holding neither kind, which
			// matches what getSessionType documents for a session read without a type.
			sessionType.setServerSession(null);
		}

		// Can come back null, like the session type above. toElement checks login, loggingOptions
		// and cacheSynchronizationManager before appending them.
		login = (LoginNode) optionalChildObjectFromElement(e, LOGIN, new LoginNode(verboseError));
		// Replaces the whole pool list, so pools added before a reload are dropped.
		connectionPools = optionalObjectsFromElement(e, SESSION_CONNECTION_POOL, new ConnectionPoolNode(verboseError));
		loggingEnabled = optionalChildTriStateBooleanFromElement(e, SESSION_LOGGING_ENABLED);
		loggingOptions = (LoggingOptionsNode) optionalChildObjectFromElement(e, LOGGINGOPTIONS, new LoggingOptionsNode(verboseError));
		profilerClass = optionalChildStringFromElement(e, SESSION_PROFILER_CLASS);
		externalTransactionControllerClass = optionalChildStringFromElement(e, SESSION_EXTERNAL_TRANSACTION_CTRLR_CLASS);
		exceptionHandlerClass = optionalChildStringFromElement(e, SESSION_EXCEPTION_HANDLER_CLASS);
		// A new vector replaces the old one here too, so a list obtained earlier from
		// getEventListenerClasses is left detached.
		eventListenerClasses = optionalStringsFromElement(e, SESSION_EVENT_LISTENER_CLASS);
		cacheSynchronizationManager = (CacheSynchronizationManagerNode) optionalChildObjectFromElement(e, CACHESYNCHMGR, new CacheSynchronizationManagerNode(verboseError));
	}

	/**
	 *	Return an Element representation of this DomObject. Unset values are left out.
	 */
	public Element toElement(Document doc) {
		Element e = doc.createElement(SESSION);

		// Only the name goes through addText rather than optionallyAddText, so it is the one
		// string not treated as optional.
		addText(doc, e, SESSION_NAME, name);
		optionallyAddText(doc, e, SESSION_PROJECT_CLASS, projectClass);
		optionallyAddText(doc, e, SESSION_PROJECT_XML, projectXML);
		// No null check is needed because the field initializer and the fallback in
		// loadFromElement both keep sessionType set.
		e.appendChild(sessionType.toElement(doc));
		if (login != null) {
			e.appendChild(login.toElement(doc));
		}
		// Pools are written from the same vector that addConnectionPool and removeConnectionPool
		// edit, in its current order.
		optionallyAddCollection(doc, e, connectionPools);
		optionallyAddTriStateBoolean(doc, e, SESSION_LOGGING_ENABLED, loggingEnabled);
		if (loggingOptions != null) {
			e.appendChild(loggingOptions.toElement(doc));
		}
		optionallyAddText(doc, e, SESSION_PROFILER_CLASS, profilerClass);
		optionallyAddText(doc, e, SESSION_EXTERNAL_TRANSACTION_CTRLR_CLASS, externalTransactionControllerClass);
		optionallyAddText(doc, e, SESSION_EXCEPTION_HANDLER_CLASS, exceptionHandlerClass);
		// Listener names come from the live list, so edits made through getEventListenerClasses
		// are written too.
		optionallyAddTextCollection(doc, e, SESSION_EVENT_LISTENER_CLASS, eventListenerClasses);
		if (cacheSynchronizationManager != null) {
			e.appendChild(cacheSynchronizationManager.toElement(doc));
		}
		return e;
	}
}
