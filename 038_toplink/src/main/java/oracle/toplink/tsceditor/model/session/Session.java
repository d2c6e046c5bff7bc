package oracle.toplink.tsceditor.model.session;

import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.tsceditor.model.AbstractCollectionModelObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.model.xml.session.CacheSynchronizationManagerNode;
import oracle.toplink.tsceditor.model.xml.session.ConnectionPoolNode;
import oracle.toplink.tsceditor.model.xml.session.DatabaseSessionNode;
import oracle.toplink.tsceditor.model.xml.session.LoggingOptionsNode;
import oracle.toplink.tsceditor.model.xml.session.LoginNode;
import oracle.toplink.tsceditor.model.xml.session.ServerSessionNode;
import oracle.toplink.tsceditor.model.xml.session.SessionNode;
import oracle.toplink.tsceditor.model.xml.session.SessionTypeNode;
import oracle.toplink.tsceditor.ui.dnd.session.SessionTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.session.SessionTransferable;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 * Contains the actual DOM data for a persistent session from the amendment meta structure.
 *
 */
public class Session extends AbstractCollectionModelObject implements TopLinkMapContainer {

    /** The CacheSynchronizationManager object as a child. */
    private CacheSynchronizationManager cacheSynchronizationManager;

    /** The ConnectionPool objects. */
    private Vector connectionPools;

    /** The fully-qualified exception handler class name. */
    private String exceptionHandlerClass;

    /** The fully-qualified external transaction controller class. */
    private String externalTransactionControllerClass;

    /** The logging options that effect how TopLink logs messages. */
    private LoggingOptions loggingOptions;

    /** The Login for this session. */
    private Login login;

    /** The DOM object containing the data for this session. */
    private SessionNode node;

    /**
     * This is the in memory cache of the logging options.  This is used
     * only for creating the logging options when one is not in the node but
     * is required.
     */
    private LoggingOptions previousLoggingOptions;

    /**
     * The class implementing the project interface.  This is here as a quick
     * way to get/restore the project class name in the node.
     */
    private String projectClass;

    /**
     * One of PROJECT_CLASS, PROJECT_XML or TOPLINK_PROJECT_CONTEXT, or null.
     */
    private String projectType;

    /** The filename of the Project XML. */
    private String projectXml;

    /**
     * The project context that this session is using to store its session
     * definition.  This is here as a quick way to get/restore the project
     * xml name in the node, so this will be null if it is not valid.
     */
    private TopLinkProjectContext topLinkProjectContext;

    /** Whether the exception handler class is used. */
    private boolean useExceptionHandlerClass;

    /** Whether the external transaction controller class is used. */
    private boolean useExternalTransactionControllerClass;

    // Property constants.

    /**
     * This is the property name that represents the cacheSynchronizationManager
     * property.
     */
    public static final String CACHE_SYNCHRONIZATION_MANAGER_CHANGED_PROPERTY
        = "session.cacheSyncronizationManager";

    /**
     * This is the event type passed to fireContentsChanged() which describes
     * that the content of the ConnectionPool collection has changed.
     */
    public static final int CONNECTION_POOL_CONTENT_CHANGED = 1;

    /**
     * This is the event type passed to fireItemAdded() which describes
     * that a ConnectionPool has been added to this Session.
     */
    public static final int CONNECTION_POOL_INTERVAL_ADDED = 2;

    /**
     * This is the event type passed to fireItemRemoved() which describes
     * that a ConnectionPool has been removed from this Session.
     */
    public static final int CONNECTION_POOL_INTERVAL_REMOVED = 3;

    /**
     * This is the property name that represents the connection pools for this
     * session.
     */
    public static final String CONNECTION_POOLS = "connectionPools";

    /**
     * This is the value which would be returned by getSessionType() if the
     * the existing connection has a database session.
     */
    public static final String DATABASE_SESSION = "database-session";

    /**
     * This is the property name that represents the enableLogging property.
     */
    public static final String ENABLE_LOGGING_CHANGED_PROPERTY
        = "session.enableLogging";

    /** This event type represents that the event listener classes have changed such that
     * the content of the collection has changed entirely.  Some or all of the
     * elements have changed.
     */
    public static final int EVENT_LISTENER_CLASSES_CONTENT_CHANGED = 4;

    /** This event type represents that the event listener classes have
     * changed such that one or more have been added, since the index.
     */
    public static final int EVENT_LISTENER_CLASSES_INTERVAL_ADDED = 5;

    /** This event type represents that the event listener classes have
     * changed such that one or more have been removed from an index.
     */
    public static final int EVENT_LISTENER_CLASSES_INTERVAL_REMOVED = 6;

    /**
     * This is the property name that represents the exceptionHandlerClass
     * property.
     */
    public static final String EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY
        = "session.exceptionHandlerClass";

    /**
     * This is the property name that represents the externalTransactionControllerClass
     * property.
     */
    public static final String EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY
        = "session.externalTransactionControllerClass";

    /**
     * This is the property name that represents the loggingOptions
     * property.
     */
    public static final String LOGGING_OPTIONS_CHANGED_PROPERTY
        = "session.loggingOptions";

    /** This is the property name that represents the login of its session. */
    public static final String LOGIN_CHANGED_PROPERTY = "session.login";

    /**
     * This is the property name that represents the profilerClass property.
     */
    public static final String PROFILER_CLASS_CHANGED_PROPERTY
        = "session.profilerClass";

    /**
     * This is the value that getProjectType() will return if the session is
     * using the form of <code>project-class</code>.
     */
    public static final String PROJECT_CLASS = "project-class";

    /**
     * This is the property name that represents the projectClass property.
     */
    public static final String PROJECT_CLASS_CHANGED_PROPERTY
        = "session.projectClass";

    /**
     * This is the property name that represents the projectType property.
     */
    public static final String PROJECT_TYPE_CHANGED_PROPERTY
        = "session.projectType";

    /**
     * This is the value that getProjectType() will return if the session is
     * using the form of <code>project-xml</code>.
     */
    public static final String PROJECT_XML = "project-xml";

    /**
     * This is the property name that represents the projectXml property.
     */
    public static final String PROJECT_XML_CHANGED_PROPERTY
        = "session.projectXml";

    /**
     * This is the value which would be returned by getSessionType() if the
     * the existing connection has a server session.
     */
    public static final String SERVER_SESSION = "server-session";

    /**
     * This is the property name that represents the sessionType property.
     */
    public static final String SESSION_TYPE_CHANGED_PROPERTY
        = "session.sessionType";

    /**
     * This is the value that getProjectType() will return if the session is
     * using a project that is found in the current TopLink project context.
     */
    public static final String TOPLINK_PROJECT_CONTEXT = "session.topLinkProjectContext";

    /**
     * This is the property name that represents the TopLinkProjectContext property.
     */
    public static final String TOPLINK_PROJECT_CONTEXT_CHANGED_PROPERTY
        = "session.topLinkProjectContext";

    /**
     * A temporary object, shared by all sessions, used to access methods
     * that behave like static ones.
     */
    private static TemporaryTopLinkObject topLinkObject;

    /**
     * This is the property name that represents the useExceptionHandlerClass
     * property.
     */
    public static final String USE_EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY
        = "session.useExceptionHandlerClass";

    /**
     * This is the property name that represents the useExternalTransactionControllerClass
     * property.
     */
    public static final String USE_EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY
        = "session.useExternalTransactionControllerClass";

    /**
     * This is the property name that represents the useProfilerClass property.
     */
    public static final String USE_PROFILER_CLASS_CHANGED_PROPERTY
        = "session.useProfilerClass";

    /**
     * Creates a new Session object with a new node.
     */
    Session() {
        this(new SessionNode());
    }

    /**
     * Creates a new Session object containing data based on the given node.
     */
    Session(SessionNode node) {
        this.setNode(node);
    }

    /**
     * Creates a new Session object with the given name.
     */
    Session(String name) {
        this();
        setName(name);
    }

    /**
     * Adds the given collection of connection pools to this session.
     */
    public void addAllConnectionPools(Collection connectionPools) {

        // Get each ConnectionPool object, and make this session their parent.
        Iterator iter = connectionPools.iterator();

        // Parents are set before the pools join the list, so listeners and needy checks already
        // see this session as the owner.
        while (iter.hasNext()) {
            ConnectionPool connectionPool = (ConnectionPool) iter.next();
            connectionPool.setParent(this);
        }

        // The old list and size are read before the add, so the event can describe the added
        // range. For example, with 2 pools and 3 added, the range runs from 2 to 4.
        Collection oldConnectionPools = getConnectionPools();
        int size = getConnectionPoolCount();
        getConnectionPoolsImp().addAll(connectionPools);
        updateNodeFromConnectionPools(connectionPools, true);
        fireItemsAdded(
            this,
            CONNECTION_POOL_INTERVAL_ADDED,
            oldConnectionPools,
            getConnectionPools(),
            connectionPools,
            size,
            getConnectionPoolCount() - 1);
    }

    /**
     * Adds the given collection of strings representing event listener classes
     * to this session's collection.
     */
    public void addAllEventListenerClasses(Collection eventListenerClasses) {
        Collection oldEventListenerClasses = this.getEventListenerClasses();
        // The count is read before the add, so the event range starts at the first new index. An
        // empty collection gives a range such as 3 to 2.
        int size = getEventListenerClassesCount();
        getNode().addAllEventListenerClasses(eventListenerClasses);
        fireItemsAdded(
            this,
            EVENT_LISTENER_CLASSES_INTERVAL_ADDED,
            oldEventListenerClasses,
            this.getEventListenerClasses(),
            eventListenerClasses,
            size,
            getEventListenerClassesCount() - 1);
    }

    /**
     * Adds the given connection pool to this session.
     */
    public void addConnectionPool(ConnectionPool connectionPool) {
        connectionPool.setParent(this);
        getConnectionPoolsImp().add(connectionPool);
        getNode().addConnectionPool(connectionPool.getNode());
        fireItemAdded(
            this,
            CONNECTION_POOL_INTERVAL_ADDED,
            getConnectionPools(),
            connectionPool,
            getConnectionPoolCount() - 1);
    }

    /**
     * Adds a connection pool to this session with the given name.
     */
    public ConnectionPool addConnectionPool(String name) {
        ConnectionPool connectionPool = new ConnectionPool(name);
        // The new pool is synchronized with its fresh node before it is added and announced.
        connectionPool.updateModelObject();
        addConnectionPool(connectionPool);
        return connectionPool;
    }

    /**
     * Adds the given String to the class of event listener classes.
     */
    public void addEventListenerClass(String eventListenerClass) {
        getNode().addEventListenerClass(eventListenerClass);
        fireItemAdded(
            this,
            EVENT_LISTENER_CLASSES_INTERVAL_ADDED,
            getEventListenerClasses(),
            eventListenerClass,
            getEventListenerClassesCount() - 1);
    }

    /**
     * Makes sure that the given project type is valid, returning that valid
     * value, or null if it is not one of <code>PROJECT_CLASS</code>,
     * <code>PROJECT_XML</code> or <code>TOPLINK_PROJECT_CONTEXT</code>.
     */
    protected String checkProjectType(String projectType) {
        if (projectType == null) {
            return null;
        } else if (PROJECT_CLASS.equals(projectType)) {
            return PROJECT_CLASS;
        } else if (PROJECT_XML.equals(projectType)) {
            return PROJECT_XML;
        } else if (TOPLINK_PROJECT_CONTEXT.equals(projectType)) {
            return TOPLINK_PROJECT_CONTEXT;
        } else {
            return null;
        }
    }

    /** Clear the modified state of all children of this session. */
    protected void clearChildrenModifiedState() {
        ModelObject modelObject = getLogin();

        if (modelObject != null) {
            modelObject.clearModifiedState();
        }

        modelObject = getCacheSynchronizationManager();

        if (modelObject != null) {
            modelObject.clearModifiedState();
        }

        modelObject = getLoggingOptions();

        if (modelObject != null) {
            modelObject.clearModifiedState();
        }

        // Connection pools are cleared here as well as the single-object children.
        clearModifiedState(getConnectionPoolsImp());
    }

    /**
     * Returns an iterator containing the connection pools for this session.
     */
    public Iterator connectionPools() {
        return getConnectionPoolsImp().iterator();
    }

    /**
     * Returns a copy of this Session object.
     * @see  oracle.toplink.tsceditor.model.ModelObject#copy()
     */
    public ModelObject copy() {

        // Create a copy of this session.
        Session copy = new Session();

        // Copy all the data from this session to the copy.
        updateModelObject(copy);

        return copy;
    }

    /**
     * This method creates a new CacheSynchronizationManager object.
     */
    public CacheSynchronizationManager createCacheSynchronizationManager() {

        // Create the cacheSynchronizationManager
        CacheSynchronizationManager cacheSynchronizationManager = new CacheSynchronizationManager();
        cacheSynchronizationManager.updateModelObject();
        return cacheSynchronizationManager;
    }

    /**
     * Creates a new CacheSynchronizationManager object from the given node.
     */
    protected CacheSynchronizationManager createCacheSynchronizationManager(CacheSynchronizationManagerNode node) {
        return new CacheSynchronizationManager(node);
    }

    /**
     * This method creates a new LoggingOptions object.
     */
    public LoggingOptions createLoggingOptions() {
        return new LoggingOptions();
    }

    /**
     * Creates a new LoggingOptions object using the given node.
     */
    protected LoggingOptions createLoggingOptions(LoggingOptionsNode node) {
        return new LoggingOptions(node);
    }

    /**
     * This method creates a new Login object.
     */
    public Login createLogin() {
        return new Login();
    }

    /**
     * Creates a new Login using the given node, or a default one if the node
     * is null.
     */
    protected Login createLogin(LoginNode node) {
        // A null node gives a default Login, so the caller always gets an object.
        if (node != null) {
            return new Login(node);
        } else {
            return new Login();
        }
    }

    //==========================================================================
    // Begin getters
    //==========================================================================

    /**
     * Returns an iterator containing the classes which should be loaded for
     * event listeners.
     */
    public Iterator eventListenerClasses() {
        return getEventListenerClasses().iterator();
    }

    private TopLinkProjectContext findTopLinkProjectContext(String projectXml) {
        if (StringUtility.isEmptyString(projectXml)) {
            return null;
        }

        // The loop walks a copy of the mediator's contexts and returns the first one whose derived
        // path equals projectXml exactly.
        Iterator iter = MWJDeveloperMediator.instance().toplinkProjectContextsCopy();

        while (iter.hasNext()) {
            TopLinkProjectContext context = (TopLinkProjectContext) iter.next();

            if (projectXml.equals(getProjectXmlFromTopLinkProjectContextImp(context))) {
                return context;
            }
        }

        return null;
    }

    /**
     * Returns the cache synchronization manager, or null if one is not
     * defined for this session.
     */
    public CacheSynchronizationManager getCacheSynchronizationManager() {
        return cacheSynchronizationManager;
    }

    /**
     * Returns the number of connection pools which are defined for this
     * session.
     */
    public int getConnectionPoolCount() {
        return getConnectionPoolsImp().size();
    }

    /**
     * Returns the names of the connection pools as strings.
     */
    public Collection getConnectionPoolNames() {
        Vector names = new Vector(getConnectionPoolCount());
        Iterator iter = connectionPools();

        while (iter.hasNext()) {
            ConnectionPool connectionPool = (ConnectionPool) iter.next();
            names.add(connectionPool.getName());
        }

        return names;
    }

    /**
     * Returns a collection of the connection pool nodes.
     */
    protected Collection getConnectionPoolNodes() {
        return getConnectionPoolNodes(getConnectionPoolsImp());
    }

    /**
     * Returns a collection of the connection pool nodes from the given
     * connection pools.
     */
    protected Collection getConnectionPoolNodes(Collection connectionPools) {
        Vector connectionPoolNodes = new Vector(connectionPools.size());
        Iterator iter = connectionPools.iterator();

        while (iter.hasNext()) {
            ConnectionPool connectionPool = (ConnectionPool) iter.next();
            connectionPoolNodes.add(connectionPool.getNode());
        }

        return connectionPoolNodes;
    }

    /**
     * This returns a collection containing all of the connection pools.  This
     * is a copy of the Vector maintained by the session, so changes to this
     * do not effect this object.
     */
    public List getConnectionPools() {
        // A new Vector is built on each call, so changing it does not alter this session's pools.
        return new Vector(getConnectionPoolsImp());
    }

    /** This returns a Vector containing all of the connection pools. */
    protected Vector getConnectionPoolsImp() {
        return connectionPools;
    }

    /**
     * Returns the deployment descriptor for the shared session;
     */
    public TopLinkProjectContext getDeploymentDescriptor() {
        return topLinkProjectContext;
    }

    /**
     * Returns the state of whether logging is enabled or not (yes, no, or
     * unknown if it not found).
     */
    public TriStateBoolean getEnableLoggingState() {
        return getNode().isLoggingEnabled();
    }

    /**
     * Returns all of the event listener classes as a Collection of
     * fully-qualified class names in a Collection of String objects.
     */
    public List getEventListenerClasses() {
        // This is a shallow clone, so the caller may change the list without touching the node.
        return (Vector) getEventListenerClassesImp().clone();
    }

    /**
     * Returns the number of event listener Strings.
     */
    public int getEventListenerClassesCount() {
        return getEventListenerClassesImp().size();
    }

    /**
     * Returns the event listener class names.  These would be the actual Vector
     * defined in the node, so changes to the objects in here will effect this
     * object.  Don't use this if this Vector is changing.
     */
    protected Vector getEventListenerClassesImp() {
        // When the node has no list, a new empty Vector is returned. Changes made to that Vector
        // never reach the node.
        Vector classes = getNode().getEventListenerClasses();

        if (classes == null) {
            return new Vector();
        } else {
            return classes;
        }
    }

    /**
     * Returns the fully-qualified class name of the exception handler
     * strategy.
     */
    public String getExceptionHandlerClass() {

        return exceptionHandlerClass;
    }

    /**
     * Returns the fully-qualified class name of the external transaction
     * controller.
     */
    public String getExternalTransactionControllerClass() {

        return externalTransactionControllerClass;
    }

    /**
     * Returns the logging options that effect how TopLink logs messages.
     */
    public LoggingOptions getLoggingOptions() {
        return loggingOptions;
    }

    /**
     * This returns the Login for this session.
     */
    public Login getLogin() {
        return login;
    }

    /**
     * This returns the node containing the data for this Session object.
     */
    public SessionNode getNode() {
        return node;
    }

    /**
     * This returns the previously used logging options.
     * @return  The previous logging options, or null if none are cached.
     */
    protected LoggingOptions getPreviousLoggingOptions() {
        return previousLoggingOptions;
    }

    /**
     * Returns the fully-qualified class name of the session profiler.
     */
    public String getProfilerClass() {
        // This returns the fixed profiler class name whether or not the node has a profiler set.
        // Use useProfilerClass() to learn whether one is set.
        return "oracle.toplink.tools.profiler.PerformanceProfiler";
    }

    /**
     * This returns the class, which implements the <code>project</code>
     * interface, containing the project information.
     */
    public String getProjectClass() {
        return projectClass;
    }

    /**
     * This returns one of three values: <code>PROJECT_CLASS</code>,
     * <code>PROJECT_XML</code>, or <code>TOPLINK_PROJECT_CONTEXT</code>.
     */
    public String getProjectType() {
        return projectType;
    }

    /**
     * Returns the XML file name of the TopLink project definition.
     */
    public String getProjectXML() {
        return projectXml;
    }

    /**
     * Returns the projectXml path from the current TopLinkProjectContext.
     */
    private String getProjectXmlFromTopLinkProjectContext() {
        return getProjectXmlFromTopLinkProjectContextImp(topLinkProjectContext);
    }

    /**
     * Returns the projectXml path from the given TopLinkProjectContext.
     */
    private String getProjectXmlFromTopLinkProjectContextImp(TopLinkProjectContext topLinkProjectContext) {
        if (topLinkProjectContext == null) {
            return null;
        }

        MWProject mwProject = topLinkProjectContext.getMwProject();
        // The two parts are joined as they are, with no separator added. For example, "deploy/"
        // and "p.xml" give "deploy/p.xml". The result is compared by exact string equality in
        // findTopLinkProjectContext.
        return mwProject.getProjectDeploymentXmlDirectory() + mwProject.getProjectDeploymentXmlFileName();
    }

    /**
     * This returns one of the constants defined in this class which specifies
     * the session type, either database session or server session.
     * Possible values are <code>DATABASE_SESSION</code> and <code>SERVER_SESSION</code>.
     */
    public String getSessionType() {
        SessionTypeNode sessionType = getNode().getSessionType();
        DatabaseSessionNode databaseSessionNode = sessionType.getDatabaseSession();
        ServerSessionNode serverSessionNode = sessionType.getServerSession();

        // Exactly one of the two session nodes must be present. Neither, or both, gives null.
        if ((databaseSessionNode != null) && (serverSessionNode == null)) {
            return DATABASE_SESSION;
        } else if ((databaseSessionNode == null) && (serverSessionNode != null)) {
            return SERVER_SESSION;
        } else {
            return null;
        }
    }

    /**
     * Returns the temporary object shared by all sessions.
     */
    public TemporaryTopLinkObject getTopLinkObject() {
        return topLinkObject;
    }

    /**
     * Initializes this object.
     * @see  oracle.toplink.tsceditor.model.ModelObject#initialize()
     */
    protected void initialize() {
        super.initialize();
        this.connectionPools = new Vector();
        setIconKey("session.server");
        setTransferable(new SessionTransferable());
        setTransferHandler(new SessionTransferHandler(this));

        // Set the need key to allow looking up the needy help.
        this.getNeedinessState().setPrimaryNeedinessKey("session");

        // One instance is created when the first session initializes, and every session then
        // shares it.
        if (topLinkObject == null) {
            topLinkObject = new TemporaryTopLinkObject();
        }
    }

    /**
     * Returns true of any of the children are modified, or false if they are
     * not.
     */
    public boolean isChildrenModified() {
        // Children are checked in order and the first modified one ends the check. Connection
        // pools are not covered here; isCollectionModified() covers them.
        boolean modified = false;

        ModelObject modelObject = getLogin();

        if (modelObject != null) {
            modified = modelObject.isModified();
        }

        if (modified) {
            return modified;
        }

        modelObject = getCacheSynchronizationManager();

        if (modelObject != null) {
            modified = modelObject.isModified();
        }

        if (modified) {
            return modified;
        }

        modelObject = getLoggingOptions();

        if (modelObject != null) {
            modified = modelObject.isModified();
        }

        if (modified) {
            return modified;
        }

        return modified;
    }

    /**
     * Returns whether any of the connection pools of this object are modified.
     */
    protected boolean isCollectionModified() {
        boolean modified = isCollectionModified(getConnectionPoolsImp());

        if (modified) {
            return modified;
        }

        return modified;
    }

    /**
     * Removes all connection pools from this session.
     */
    public void removeAllConnectionPools() {
        // The snapshot is taken before clearing. The event needs the old list, and the node
        // removal needs the pool objects.
        List connectionPools = getConnectionPools();
        getConnectionPoolsImp().clear();
        updateNodeFromConnectionPools(connectionPools, false);
        fireContentsChanged(
            this,
            CONNECTION_POOL_CONTENT_CHANGED,
            connectionPools,
            getConnectionPools());
        updateNeedinessState(CONNECTION_POOLS);
    }

    /**
     * Removes the given collection of connection pools from this session.
     */
    public void removeAllConnectionPools(Collection connectionPools) {
        // Nothing is done and no event is fired when none of the given pools was in the list.
        // Otherwise the node removal is asked for every given pool.
        boolean removed = getConnectionPoolsImp().removeAll(connectionPools);

        if (!removed) {
            return;
        }

        updateNodeFromConnectionPools(connectionPools, false);
        fireContentsChanged(this, CONNECTION_POOL_CONTENT_CHANGED, null, getConnectionPools(), connectionPools);
        updateNeedinessState(CONNECTION_POOLS);
    }

    /**
     * Removes all of the String objects from the collection of event listener
     * classes for this session.
     */
    public void removeAllEventListenerClasses() {
        Collection eventListenerClasses = this.getEventListenerClasses();
        getNode().removeAllEventListenerClasses();
        fireContentsChanged(
            this,
            EVENT_LISTENER_CLASSES_CONTENT_CHANGED,
            eventListenerClasses,
            this.getEventListenerClasses());
    }

    /**
     * Removes the given collection of strings from the collection of event
     * listener classes for this session.
     */
    public void removeAllEventListenerClasses(Collection eventListenerClasses) {
        Collection oldEventListenerClasses = this.getEventListenerClasses();
        // The event fires only when the node reports that something was removed.
        boolean removed = getNode().removeAllEventListenerClasses(eventListenerClasses);

        if (removed) {
            fireContentsChanged(
                this,
                EVENT_LISTENER_CLASSES_CONTENT_CHANGED,
                oldEventListenerClasses,
                this.getEventListenerClasses(),
                eventListenerClasses);
        }
    }

    /**
     * Removes the given connection pool from this session.
     */
    public void removeConnectionPool(ConnectionPool connectionPool) {
        List connectionPools = getConnectionPoolsImp();
        // The index is taken before removal so the removed event can report where the pool was. A
        // pool not in the list is ignored.
        int index = connectionPools.indexOf(connectionPool);

        if (index == -1) {
            return;
        }

        connectionPools.remove(connectionPool);

        getNode().removeConnectionPool(connectionPool.getNode());
        fireItemRemoved(this, CONNECTION_POOL_INTERVAL_REMOVED, getConnectionPools(), connectionPool, index);
        updateNeedinessState(CONNECTION_POOLS);
    }

    /**
     * Removes the given event listener class from this session.
     */
    public void removeEventListenerClass(String eventListenerClass) {
        // Nothing fires when the class name was not present.
        boolean removed = getNode().removeEventListenerClass(eventListenerClass);

        if (removed) {
            fireItemRemoved(
                this,
                EVENT_LISTENER_CLASSES_INTERVAL_REMOVED,
                getEventListenerClasses(),
                eventListenerClass);
        }
    }

    //==========================================================================
    // Begin setters
    //==========================================================================

    /**
     * Set the cache synchronization manager for this session.  If the given
     * cacheSynchronizationManager is null, this will remove the current one, if one
     * exists.
     */
    public void setCacheSynchronizationManager(CacheSynchronizationManager cacheSynchronizationManager) {
        CacheSynchronizationManager oldCacheSynchronizationManager = getCacheSynchronizationManager();
        this.cacheSynchronizationManager = cacheSynchronizationManager;

        // Make this object the parent of the cache synchronization manager object.
        if (cacheSynchronizationManager != null) {
            cacheSynchronizationManager.setParent(this);
        }

        if (cacheSynchronizationManager != null) {
            // Make this object the parent of the cache synchronization manager object.
            cacheSynchronizationManager.setParent(this);
            getNode().setCacheSynchronizationManager(cacheSynchronizationManager.getNode());
        } else {
            getNode().setCacheSynchronizationManager(null);
        }

        firePropertyChange(CACHE_SYNCHRONIZATION_MANAGER_CHANGED_PROPERTY, oldCacheSynchronizationManager, this.cacheSynchronizationManager);
        updateNeedinessState(CACHE_SYNCHRONIZATION_MANAGER_CHANGED_PROPERTY);
    }

    /**
     * Set the state of whether logging is enabled or not (yes, no, or
     * unknown if it not found).
     */
    public void setEnableLoggingState(TriStateBoolean enableLoggingState) {
        TriStateBoolean oldEnableLoggingState = getEnableLoggingState();
        getNode().setLoggingEnabled(enableLoggingState);
        firePropertyChange(ENABLE_LOGGING_CHANGED_PROPERTY, oldEnableLoggingState, enableLoggingState);
        // enableLoggingState must not be null, since isTrue() is called on it. Only a true state
        // attaches logging options; false and unknown both detach them.
        updateLoggingOptions(enableLoggingState.isTrue());
    }

    /**
     * Sets the fully-qualified class name of the exception handler
     * strategy.
     */
    public void setExceptionHandlerClass(String exceptionHandlerClass) {
        String oldExceptionHandlerClass = getExceptionHandlerClass();
        this.exceptionHandlerClass = exceptionHandlerClass;

        // The class name is always kept in the field, but it is written to the node only while the
        // use flag is on. Turning the flag off and on again restores the same name.
        if (useExceptionHandlerClass()) {
            getNode().setExceptionHandlerClass(exceptionHandlerClass);
        }

        firePropertyChange(EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY, oldExceptionHandlerClass, exceptionHandlerClass);
        updateNeedinessState(EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY);
    }

    /**
     * Sets the fully-qualified class name of the external transaction
     * controller.
     */
    public void setExternalTransactionControllerClass(String externalTransactionControllerClass) {
        String oldExternalTransactionControllerClass = getExternalTransactionControllerClass();
        this.externalTransactionControllerClass = externalTransactionControllerClass;

        // Same rule as the exception handler: the field always holds the name, and the node only
        // holds it while useExternalTransactionControllerClass() is true.
        if (useExternalTransactionControllerClass()) {
            getNode().setExternalTransactionControllerClass(externalTransactionControllerClass);
        }

        firePropertyChange(EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY, oldExternalTransactionControllerClass, externalTransactionControllerClass);
        updateNeedinessState(EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY);
    }

    /**
     * Sets the logging options that effect how TopLink logs messages.
     */
    public void setLoggingOptions(LoggingOptions loggingOptions) {
        LoggingOptions oldLoggingOptions = getLoggingOptions();
        this.loggingOptions = loggingOptions;

        if (loggingOptions != null) {
            getNode().setLoggingOptions(loggingOptions.getNode());
        } else {
            getNode().setLoggingOptions(null);
        }

        firePropertyChange(LOGGING_OPTIONS_CHANGED_PROPERTY, oldLoggingOptions, loggingOptions);
    }

    /**
     * Sets the login for this session to the given Login.
     * If <code>null</code> is set, then the login is removed and not used.
     */
    public void setLogin(Login login) {
        Login oldLogin = getLogin();
        this.login = login;

        if (login != null) {
            login.setParent(this);
            getNode().setLogin(login.getNode());
        } else {
            getNode().setLogin(null);
        }

        firePropertyChange(LOGIN_CHANGED_PROPERTY, oldLogin, login);
        updateNeedinessState(LOGIN_CHANGED_PROPERTY);
    }

    /** Sets the name to the given name, or null. */
    public void setName(String name) {
        String oldName = getName();

        // An equal name, including null against null, returns without writing the node or calling
        // super.setName.
        if (StringUtility.equals(oldName, name)) {
            return;
        }

        getNode().setName(name);
        super.setName(name);
    }

    /**
     * This sets the DOM node containing the data for this Session object.
     */
    public void setNode(SessionNode node) {
        // A Session's node can be set only once. The constructors set it, so any later call throws
        // IllegalStateException, even when the same node is passed again.
        if (getNode() != null) {
            throw new IllegalStateException("The DOM object of this Session object has already been set:" + getNode());
        }

        this.node = node;
    }

    /**
     * Sets the previously used logging options.
     */
    protected void setPreviousLoggingOptions(LoggingOptions previousLoggingOptions) {
        this.previousLoggingOptions = previousLoggingOptions;
    }

    /**
     * This sets the class in which the project information is defined.  It's
     * assumed that this class implements the <code>project</code> interface.
     */
    public void setProjectClass(String projectClass) {
        String oldProjectClass = getProjectClass();
        this.projectClass = projectClass;

        // The node receives the class name only while the project type is PROJECT_CLASS. The field
        // is always updated.
        if (getProjectType() == PROJECT_CLASS) {
            getNode().setProjectClass(projectClass);
        }

        firePropertyChange(PROJECT_CLASS_CHANGED_PROPERTY, oldProjectClass, projectClass);
        updateNeedinessState(PROJECT_CLASS_CHANGED_PROPERTY);
    }

    /**
     * This sets the type of project definition lookup - one of three values:
     * <code>PROJECT_CLASS</code>, <code>PROJECT_XML</code>, or
     * <code>TOPLINK_PROJECT_CONTEXT</code>.
     * @param  projectType  The new project type.
     * @exception  IllegalArgumentException  If the given project type is not
     * one of the three values listed above.
     */
    public void setProjectType(String projectType) {
        String oldProjectType = getProjectType();
        // checkProjectType hands back the class constant itself, not the caller's string. This is
        // why the later == tests work: an equal string built elsewhere is swapped for the constant
        // first.
        projectType = checkProjectType(projectType);

        // Only PROJECT_CLASS, PROJECT_XML and TOPLINK_PROJECT_CONTEXT get past this check. A null
        // type is rejected too, so a session's project type can never be cleared back to null
        // through this method.
        if (projectType == null) {
            throw new IllegalArgumentException(
                "The project type is not valid, must be either PROJECT_CLASS or PROJECT_XML");
        }

        this.projectType = projectType;

        SessionNode node = getNode();

        // Only the field of the chosen type is written to the node, and the other is cleared. The
        // in-memory projectClass, projectXml and topLinkProjectContext are all kept, so switching
        // back to an earlier type writes its old value again.
        if (projectType == PROJECT_CLASS) {
            node.setProjectClass(getProjectClass());
            node.setProjectXML(null);
        } else if (projectType == PROJECT_XML) {
            node.setProjectClass(null);
            node.setProjectXML(getProjectXML());
        } else if (projectType == TOPLINK_PROJECT_CONTEXT) {
            node.setProjectClass(null);
            node.setProjectXML(getProjectXmlFromTopLinkProjectContext());
        }

        firePropertyChange(PROJECT_TYPE_CHANGED_PROPERTY, oldProjectType, projectType);

        // Update the neediness state since we have changed the properties used
        // to calculate the neediness.
        updateNeedinessState(PROJECT_CLASS_CHANGED_PROPERTY);
        updateNeedinessState(PROJECT_XML_CHANGED_PROPERTY);
        updateNeedinessState(TOPLINK_PROJECT_CONTEXT_CHANGED_PROPERTY);
        updateNeedinessState(PROJECT_TYPE_CHANGED_PROPERTY);
    }

    /**
     * This sets the file name which contains the definition of this session.
     * If the file belongs to a known TopLink project context, that context is
     * used as the project type.
     */
    public void setProjectXML(String projectXml) {
        // A path that matches a known project context switches the session to that context. The
        // recursive call with null ends at once, because findTopLinkProjectContext returns null
        // for an empty or null path.
        TopLinkProjectContext topLinkProjectContext = findTopLinkProjectContext(projectXml);

        if (topLinkProjectContext != null) {
            setProjectType(TOPLINK_PROJECT_CONTEXT);
            setTopLinkProjectContext(topLinkProjectContext);

            setProjectXML(null);
            return;
        }

        String oldProjectXml = getProjectXML();
        this.projectXml = projectXml;

        // The node gets the path only under PROJECT_XML, with backslashes turned into slashes,
        // e.g. "C:\p\a.xml" becomes "C:/p/a.xml". The field keeps the string exactly as given.
        if (getProjectType() == PROJECT_XML) {
            if (projectXml != null) {
                projectXml = projectXml.replace('\\', '/');
            }

            getNode().setProjectXML(projectXml);
        }

        // Under PROJECT_XML the new value in the event is the slash-converted path, not the
        // argument as passed.
        firePropertyChange(PROJECT_XML_CHANGED_PROPERTY, oldProjectXml, projectXml);
        updateNeedinessState(PROJECT_XML_CHANGED_PROPERTY);
    }

    /**
     * Makes an object the given type that represents the actual connection
     * type.  Possible values are DATABASE_SESSION or SERVER_SESSION.
     */
    public void setSessionType(String sessionType) {
        String oldSessionType = getSessionType();

        // The comparison is by identity, so sessionType must be DATABASE_SESSION or SERVER_SESSION
        // itself; any other string, including null, throws unless it is identical to the current
        // type.
        if (oldSessionType == sessionType) {
            return;
        }

        // Only the chosen kind's node is set here. The other kind's node is not touched by this
        // method.
        if (sessionType == DATABASE_SESSION) {
            setIconKey("session.database");
            getNode().getSessionType().setDatabaseSession(new DatabaseSessionNode());
        } else if (sessionType == SERVER_SESSION) {
            setIconKey("session.server");
            getNode().getSessionType().setServerSession(new ServerSessionNode());
        } else {
            throw new IllegalArgumentException(
                "The server type is not valid, must be either DATABASE_SESSION or SERVER_SESSION");
        }

        firePropertyChange(SESSION_TYPE_CHANGED_PROPERTY, oldSessionType, sessionType);
        updateNeedinessState(SESSION_TYPE_CHANGED_PROPERTY);
    }

    /**
     * Sets the TopLinkProjectContext object for this session, which is really the
     * deployment descriptor for the shared session.
     */
    public void setTopLinkProjectContext(TopLinkProjectContext topLinkProjectContext) {
        TopLinkProjectContext oldDeploymentDescriptor = getDeploymentDescriptor();
        this.topLinkProjectContext = topLinkProjectContext;

        // The node's project xml is taken from the context only while the type is
        // TOPLINK_PROJECT_CONTEXT.
        if (getProjectType() == TOPLINK_PROJECT_CONTEXT) {
            getNode().setProjectXML(getProjectXmlFromTopLinkProjectContext());
        }

        firePropertyChange(TOPLINK_PROJECT_CONTEXT_CHANGED_PROPERTY, oldDeploymentDescriptor, topLinkProjectContext);
        updateNeedinessState(TOPLINK_PROJECT_CONTEXT_CHANGED_PROPERTY);
    }

    /** Sets whether this is a database session or a server session. */
    public void setUseDatabaseSession(boolean useDatabaseSession) {
        // False selects a server session, so the session always ends with one of the two types.
        if (useDatabaseSession) {
            setSessionType(DATABASE_SESSION);
        } else {
            setSessionType(SERVER_SESSION);
        }
    }

    /**
     * Sets whether to use the exception handler class.
     */
    public void setUseExceptionHandlerClass(boolean useExceptionHandlerClass) {
        boolean oldUseExceptionHandlerClass = useExceptionHandlerClass();

        // An unchanged flag returns at once, with no node write and no event.
        if (oldUseExceptionHandlerClass == useExceptionHandlerClass) {
            return;
        }

        this.useExceptionHandlerClass = useExceptionHandlerClass;

        // The class name kept in the field is copied into the node, or the node entry is removed.
        if (useExceptionHandlerClass) {
            getNode().setExceptionHandlerClass(getExceptionHandlerClass());
        } else {
            getNode().setExceptionHandlerClass(null);
        }

        firePropertyChange(USE_EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY, oldUseExceptionHandlerClass, useExceptionHandlerClass);
        updateNeedinessState(EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY);
    }

    /**
     * Sets whether to use the external transaction controller class.
     */
    public void setUseExternalTransactionControllerClass(boolean useExternalTransactionControllerClass) {
        boolean oldUseExternalTransactionControllerClass = useExternalTransactionControllerClass();

        if (oldUseExternalTransactionControllerClass == useExternalTransactionControllerClass) {
            return;
        }

        this.useExternalTransactionControllerClass = useExternalTransactionControllerClass;

        if (useExternalTransactionControllerClass) {
            getNode().setExternalTransactionControllerClass(getExternalTransactionControllerClass());
        } else {
            getNode().setExternalTransactionControllerClass(null);
        }

        firePropertyChange(USE_EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY, oldUseExternalTransactionControllerClass, useExternalTransactionControllerClass);
        updateNeedinessState(EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY);
    }

    /**
     * Sets whether to use the session profiler class.
     */
    public void setUseProfilerClass(boolean useProfilerClass) {
        boolean oldUseProfilerClass = useProfilerClass();

        if (oldUseProfilerClass == useProfilerClass) {
            return;
        }

        // Turning the profiler on always writes the same fixed profiler class name into the node.
        if (useProfilerClass) {
            // Need to set the profiler class name.
            getNode().setProfilerClass("oracle.toplink.tools.profiler.PerformanceProfiler");
        } else {
            getNode().setProfilerClass(null);
        }

        firePropertyChange(USE_PROFILER_CLASS_CHANGED_PROPERTY, oldUseProfilerClass, useProfilerClass);
    }

    /**
     * Sets whether the project used by this session a class and will set the
     * project type accordingly.
     */
    public void setUseProjectClass(boolean useProjectClass) {
        // False does nothing, because another setUseProject method selects the other type.
        if (useProjectClass) {
            setProjectType(PROJECT_CLASS);
        }
    }

    /**
     * Sets whether the project used by this session is in the current
     * TopLink project context and will set the project type accordingly.
     */
    public void setUseProjectTopLinkContext(boolean useProjectTopLinkContext) {
        if (useProjectTopLinkContext) {
            setProjectType(TOPLINK_PROJECT_CONTEXT);
        }
    }

    /** Sets whether the project used by this session is in an xml file. */
    public void setUseProjectXML(boolean useProjectXml) {
        if (useProjectXml) {
            setProjectType(PROJECT_XML);
        }
    }

    /** Sets whether this is a server session or a database session. */
    public void setUseServerSession(boolean useServerSession) {
        if (useServerSession) {
            setSessionType(SERVER_SESSION);
        } else {
            setSessionType(DATABASE_SESSION);
        }
    }

    /**
     * Set the instance variables which refer to class names from the data
     * in the node.
     */
    private void updateClassNames() {
        SessionNode node = getNode();

        // Get the exceptionHandlerClass.
        String exceptionHandlerClass = node.getExceptionHandlerClass();
        this.exceptionHandlerClass = exceptionHandlerClass;
        // A class name present in the node means its use flag is on. An absent name means the flag
        // is off.
        useExceptionHandlerClass = (exceptionHandlerClass != null);

        // Get the externalTransactionControllerClass.
        String externalTransactionControllerClass = node.getExternalTransactionControllerClass();
        this.externalTransactionControllerClass = externalTransactionControllerClass;
        useExternalTransactionControllerClass = (externalTransactionControllerClass != null);
    }

    /**
     * Update the connection pool model objects to match the nodes.
     */
    private void updateConnectionPools() {
        SessionNode node = getNode();
        Vector connectionPools = node.getConnectionPools();

        if (connectionPools == null) {
            return;
        }

        Vector connectionPoolsImp = getConnectionPoolsImp();
        Iterator iter = connectionPools.iterator();

        while (iter.hasNext()) {
            ConnectionPoolNode connectionPoolNode = (ConnectionPoolNode) iter.next();
            ConnectionPool connectionPool = new ConnectionPool(connectionPoolNode);
            connectionPool.setParent(this);
            connectionPoolsImp.add(connectionPool);
            connectionPool.updateModelObject();
        }
    }

    /**
     * Updates the display to the name of this session.
     * @see  oracle.toplink.tsceditor.model.ModelObject#updateDisplayString()
     */
    protected void updateDisplayString() {
        setDisplayString(getName());
    }

    /**
     * Set the instance variable for the logging options.
     */
    private void updateLoggingOptions() {
        SessionNode node = getNode();
        LoggingOptionsNode loggingOptionsNode = node.getLoggingOptions();
        LoggingOptions loggingOptions;

        // When the node has no logging options, a default object is built. It is only cached as
        // the previous options, so loggingOptions stays unchanged and a later enable can restore
        // it.
        if (loggingOptionsNode != null) {
            loggingOptions = createLoggingOptions(loggingOptionsNode);
            this.loggingOptions = loggingOptions;
        } else {
            loggingOptions = createLoggingOptions();
        }

        loggingOptions.updateModelObject();
        setPreviousLoggingOptions(loggingOptions);
    }

    /**
     * Sets the logging options for this object to either the previous logging
     * options or the new (default) logging options, essentially creating a
     * new object if required.
     */
    protected void updateLoggingOptions(boolean useLoggingOptions) {
        // Turning logging on reuses the cached options, or a new default object if none is cached.
        // Turning it off caches the current options before detaching them, so a later re-enable
        // brings them back.
        if (useLoggingOptions) {
            LoggingOptions loggingOptions = getPreviousLoggingOptions();

            if (loggingOptions == null) {
                loggingOptions = createLoggingOptions();
            }

            setLoggingOptions(loggingOptions);
        } else {
            LoggingOptions loggingOptions = getLoggingOptions();

            if (loggingOptions != null) {
                setPreviousLoggingOptions(loggingOptions);
            }

            setLoggingOptions(null);
        }
    }

    /**
     * Update the model object to be in sync with the node.
     * @see  oracle.toplink.tsceditor.model.ModelObject#updateModelObject()
     */
    public void updateModelObject() {
        SessionNode node = getNode();

        if (node == null) {
            throw new IllegalStateException("The node has not yet been set");
        }

        // The name is assigned straight to the field. Going through setName would write it back
        // into the same node.
        name = node.getName();
        updateDisplayString();

        updateLoggingOptions();
        updateClassNames();
        updateProjectType();
        // Pools built from the node are appended to the current list; the list is not cleared
        // first.
        updateConnectionPools();

        SessionTypeNode sessionTypeNode = node.getSessionType();
        DatabaseSessionNode databaseSessionNode = sessionTypeNode.getDatabaseSession();
        ServerSessionNode serverSessionNode = sessionTypeNode.getServerSession();

        // A session type that is missing, or that names both kinds at once, marks the session
        // modified and leaves the icon unchanged.
        if (((databaseSessionNode == null) && (serverSessionNode == null))
            || ((databaseSessionNode != null) && (serverSessionNode != null))) {
            setModified();
        } else if (databaseSessionNode != null) {
            setIconKey("session.database");
        } else if (serverSessionNode != null) {
            setIconKey("session.server");
        }

        // If there is a login, then create a new model object for it, then
        // make this object its parent, and then call updateModelObject() to
        // set it up, and finally save it off.
        LoginNode loginNode = node.getLogin();

        if (loginNode != null) {
            // Login and cache synchronization manager are only created when the node has them. A
            // missing node entry leaves the current field as it is.
            login = createLogin(loginNode);
            login.setParent(this);
            login.updateModelObject();
        }

        // If there is a cacheSynchronizationManager, then create a new model object for it,
        // then make this object its parent, and then call updateModelObject() to
        // set it up, and finally save it off.
        CacheSynchronizationManagerNode cacheSynchronizationManagerNode = node.getCacheSynchronizationManager();

        if (cacheSynchronizationManagerNode != null) {
            cacheSynchronizationManager = createCacheSynchronizationManager(cacheSynchronizationManagerNode);
            cacheSynchronizationManager.setParent(this);
            cacheSynchronizationManager.updateModelObject();
        }

        updateNeedinessState();
    }

    /**
     * Update the given model object from this object, making them the same.
     * @see  oracle.toplink.tsceditor.model.ModelObject#updateModelObject(oracle.toplink.tsceditor.model.ModelObject)
     */
    protected void updateModelObject(ModelObject modelObject) {
        super.updateModelObject(modelObject);

        if (!(modelObject instanceof Session)) {
            throw new IllegalArgumentException("The given model object is not an instance of Session");
        }

        Session object = (Session) modelObject;
        // The copy is filled through its public setters, so node writes and events happen as they
        // would for an edit.
        object.addAllEventListenerClasses(getEventListenerClasses());
        object.setEnableLoggingState(getEnableLoggingState());
        object.setExceptionHandlerClass(getExceptionHandlerClass());
        object.setExternalTransactionControllerClass(getExternalTransactionControllerClass());
        object.setName(getName());
        object.setProjectClass(getProjectClass());
        // setProjectType rejects null, so it is only called when a project type is set. It runs
        // before setProjectXML and setTopLinkProjectContext because those write the node only
        // when the type matches.
        if (getProjectType() != null) {
            object.setProjectType(getProjectType());
        }
        object.setProjectXML(getProjectXML());
        object.setTopLinkProjectContext(getDeploymentDescriptor());
        object.setSessionType(getSessionType());
        // These flags are set after the class names. Turning a flag on copies the name already
        // stored in the copy's field into its node.
        object.setUseExceptionHandlerClass(useExceptionHandlerClass());
        object.setUseExternalTransactionControllerClass(useExternalTransactionControllerClass());
        object.setUseProfilerClass(useProfilerClass());

        CacheSynchronizationManager manager = getCacheSynchronizationManager();

        if (manager != null) {
            // Children are copied with copy(), so the two sessions never share a manager, logging
            // options, login or pool object.
            object.setCacheSynchronizationManager((CacheSynchronizationManager) manager.copy());
        }

        LoggingOptions loggingOptions = getLoggingOptions();

        if (loggingOptions != null) {
            object.setLoggingOptions((LoggingOptions) loggingOptions.copy());
        }

        Login login = getLogin();

        if (login != null) {
            object.setLogin((Login) login.copy());
        }

        // Copy all the connection pools to the given object.
        Vector connectionPools = new Vector(getConnectionPoolCount());
        Iterator iter = connectionPools();

        while (iter.hasNext()) {
            ConnectionPool connectionPool = (ConnectionPool) iter.next();
            connectionPool = (ConnectionPool) connectionPool.copy();
            connectionPools.add(connectionPool);
        }

        // The copied pools are added in one batch, so one added-items event covers them all.
        object.addAllConnectionPools(connectionPools);
    }

    //==========================================================================
    // Begin update methods
    //==========================================================================

    /**
     * Update the neediness state for this object.
     */
    public void updateNeedinessState() {
        updateNeedinessState(CACHE_SYNCHRONIZATION_MANAGER_CHANGED_PROPERTY);
        updateNeedinessState(CONNECTION_POOLS);
        updateNeedinessState(EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY);
        updateNeedinessState(EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY);
        updateNeedinessState(LOGGING_OPTIONS_CHANGED_PROPERTY);
        updateNeedinessState(LOGIN_CHANGED_PROPERTY);
        updateNeedinessState("name");
        updateNeedinessState(PROJECT_CLASS_CHANGED_PROPERTY);
        updateNeedinessState(PROJECT_XML_CHANGED_PROPERTY);
        updateNeedinessState(TOPLINK_PROJECT_CONTEXT_CHANGED_PROPERTY);
        updateNeedinessState(PROJECT_TYPE_CHANGED_PROPERTY);
        updateNeedinessState(SESSION_TYPE_CHANGED_PROPERTY);
    }

    /**
     * Update the neediness of the given child.
     */
    public void updateNeedinessState(ModelObject child) {
        // Children are matched by identity, in this order. An object that is not a child trips the
        // assertion.
        if (child == getCacheSynchronizationManager()) {
            updateNeedinessState(CACHE_SYNCHRONIZATION_MANAGER_CHANGED_PROPERTY);
        } else if (child == getLoggingOptions()) {
            updateNeedinessState(LOGGING_OPTIONS_CHANGED_PROPERTY);
        } else if (child == getLogin()) {
            updateNeedinessState(LOGIN_CHANGED_PROPERTY);
        } else if (getConnectionPoolsImp().contains(child)) {
            updateNeedinessState(CONNECTION_POOLS);
        } else {
            Assertion.ASSERT(
                new WorkbenchException(),
                "updateNeedinessState(ModelObject) was invoked for "
                    + child
                    + ", when that model object is not a child of this model object");
        }
    }

    /**
     * Update the neediness for the given property.
     */
    public void updateNeedinessState(String propertyName) {
        // Every branch compares propertyName with ==. Callers must pass the class constants, or
        // the literal "name", and not a copy built at runtime; any other string falls through to
        // the assertion.
        SessionNode node = getNode();

        // Each simple branch returns early when the neediness is unchanged. Only a real change
        // goes on to updateNeedinessStates() below.
        if (propertyName == "name") {
            boolean wasNeedy = getNeedinessState("name");
            String value = node.getName();
            boolean needy = (value == null);

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState("name", needy);
        } else if (propertyName == PROJECT_TYPE_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(PROJECT_TYPE_CHANGED_PROPERTY);
            boolean needy = (getProjectType() == null);

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(PROJECT_TYPE_CHANGED_PROPERTY, needy);
        } else if (propertyName == PROJECT_CLASS_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(PROJECT_CLASS_CHANGED_PROPERTY);
            String value = node.getProjectClass();
            boolean needy = ((getProjectType() == PROJECT_CLASS) && (value == null));

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(PROJECT_CLASS_CHANGED_PROPERTY, needy);
        } else if (propertyName == PROJECT_XML_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(PROJECT_XML_CHANGED_PROPERTY);
            String value = node.getProjectXML();
            boolean needy = ((getProjectType() == PROJECT_XML) && (value == null));

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(PROJECT_XML_CHANGED_PROPERTY, needy);
        } else if (propertyName == TOPLINK_PROJECT_CONTEXT_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(TOPLINK_PROJECT_CONTEXT_CHANGED_PROPERTY);
            String value = node.getProjectXML();
            boolean needy = ((getProjectType() == TOPLINK_PROJECT_CONTEXT) && (value == null));

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(TOPLINK_PROJECT_CONTEXT_CHANGED_PROPERTY, needy);
        } else if (propertyName == SESSION_TYPE_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(SESSION_TYPE_CHANGED_PROPERTY);
            SessionTypeNode sessionTypeNode = node.getSessionType();
            DatabaseSessionNode databaseSessionNode = sessionTypeNode.getDatabaseSession();
            ServerSessionNode serverSessionNode = sessionTypeNode.getServerSession();
            boolean needy = ((((databaseSessionNode == null) && (serverSessionNode == null)))
                || ((databaseSessionNode != null) && (serverSessionNode != null)));

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(SESSION_TYPE_CHANGED_PROPERTY, needy);
        } else if (propertyName == LOGIN_CHANGED_PROPERTY) {
            // The login's table is rebuilt on every call. It is cleared first and then holds the
            // login only while the login is needy, so this branch always goes on to
            // updateNeedinessStates().
            Hashtable needinessStates = getNeedinessState().getStates(LOGIN_CHANGED_PROPERTY);

            if (needinessStates == null) {
                needinessStates = new Hashtable();
                getNeedinessState().setStates(LOGIN_CHANGED_PROPERTY, needinessStates);
            } else {
                needinessStates.clear();
            }

            Login login = getLogin();
            boolean needy = (login != null) && login.isNeedy();

            if (needy && (login != null)) {
                needinessStates.put(login, needy ? Boolean.TRUE : Boolean.FALSE);
            }
        } else if (propertyName == CACHE_SYNCHRONIZATION_MANAGER_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(CACHE_SYNCHRONIZATION_MANAGER_CHANGED_PROPERTY);
            CacheSynchronizationManager manager = getCacheSynchronizationManager();
            boolean needy = (manager != null) && manager.isNeedy();

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(CACHE_SYNCHRONIZATION_MANAGER_CHANGED_PROPERTY, needy);
        } else if (propertyName == PROFILER_CLASS_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(PROFILER_CLASS_CHANGED_PROPERTY);
            String value = getNode().getProfilerClass();
            // The profiler class is needy only when it is set to something other than the one
            // fixed profiler class name. An unset profiler is never needy.
            boolean needy = ((value != null)
                && !value.equals("oracle.toplink.tools.profiler.PerformanceProfiler"));

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(PROFILER_CLASS_CHANGED_PROPERTY, needy);
        } else if (propertyName == EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY);
            String value = getNode().getExternalTransactionControllerClass();
            boolean needy = useExternalTransactionControllerClass() && (value == null);

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(EXTERNAL_TRANSACTION_CONTROLLER_CLASS_CHANGED_PROPERTY, needy);
        } else if (propertyName == EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY);
            String value = getNode().getExceptionHandlerClass();
            boolean needy = useExceptionHandlerClass() && (value == null);

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(EXCEPTION_HANDLER_CLASS_CHANGED_PROPERTY, needy);
        } else if (propertyName == CONNECTION_POOLS) {
            // Only needy pools are put in the table, and it is created on the first pass. With no
            // pools the loop never runs, so no table is created.
            Hashtable oldNeedinessStates = getNeedinessState().getStates(CONNECTION_POOLS);

            if (oldNeedinessStates != null) {
                oldNeedinessStates.clear();
            }

            for (Iterator iter = connectionPools(); iter.hasNext();) {
                Hashtable needinessStates = getNeedinessState().getStates(CONNECTION_POOLS);

                if (needinessStates == null) {
                    needinessStates = new Hashtable();
                    getNeedinessState().setStates(CONNECTION_POOLS, needinessStates);
                }

                ConnectionPool connectionPool = (ConnectionPool) iter.next();
                Boolean needy = connectionPool.isNeedy() ? Boolean.TRUE : Boolean.FALSE;

                if (needy.booleanValue()) {
                    needinessStates.put(connectionPool, needy);
                }
            }
        } else if (propertyName == LOGGING_OPTIONS_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(LOGGING_OPTIONS_CHANGED_PROPERTY);
            LoggingOptions loggingOptions = getLoggingOptions();
            boolean needy = (loggingOptions != null) && loggingOptions.isNeedy();

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(LOGGING_OPTIONS_CHANGED_PROPERTY, needy);
        } else {
            Assertion.ASSERT(
                new WorkbenchException(),
                "updateNeedinessState(String) was invoked for "
                    + propertyName
                    + ", when that value is not a property name of this class");

            return;
        }

        // Reached only when the neediness may have changed.
        updateNeedinessStates();
    }

    /** Updates the connection pool nodes from the given connection pools. */
    private void updateNodeFromConnectionPools(Collection connectionPools, boolean added) {
        SessionNode node = getNode();

        // Get the correct node collection to update from the given pools.
        Collection collectionPoolNodes = getConnectionPoolNodes(connectionPools);

        // Add all the nodes if we are to add them.
        // Or remove all the nodes if we are to remove them.
        Iterator iter = collectionPoolNodes.iterator();

        while (iter.hasNext()) {
            ConnectionPoolNode collectionPoolNode = (ConnectionPoolNode) iter.next();

            if (added) {
                node.addConnectionPool(collectionPoolNode);
            } else {
                node.removeConnectionPool(collectionPoolNode);
            }
        }
    }

    /**
     * Set the instance variables which refer to the project type from the data
     * in the node.
     */
    private void updateProjectType() {
        SessionNode node = getNode();
        // Precedence is project class, then project xml, then project context. If none of the
        // three is present, projectType keeps its current value.
        String projectClass = node.getProjectClass();
        String projectXml = node.getProjectXML();
        this.projectClass = projectClass;

        // Look for a TopLink project context matching the project xml.
        topLinkProjectContext = findTopLinkProjectContext(projectXml);

        // A matching project context replaces the project xml.
        if (topLinkProjectContext != null) {
            projectXml = null;
        }

        this.projectXml = projectXml;

        if (projectClass != null) {
            projectType = PROJECT_CLASS;
        } else if (projectXml != null) {
            projectType = PROJECT_XML;
        } else if (topLinkProjectContext != null) {
            projectType = TOPLINK_PROJECT_CONTEXT;
        }
    }

    /**
     * Returns the status of using the exception handler class or not.
     */
    public boolean useExceptionHandlerClass() {
        return useExceptionHandlerClass;
    }

    /**
     * Returns the status of using the external transaction controller class
     * or not.
     */
    public boolean useExternalTransactionControllerClass() {
        return useExternalTransactionControllerClass;
    }

    /**
     * Returns the status of using the logging properties or not.
     */
    public boolean useLoggingOptions() {
        return getLoggingOptions() != null;
    }

    /**
     * Returns whether or not to use the profiler class.
     */
    public boolean useProfilerClass() {
        return getNode().getProfilerClass() != null;
    }

    public Iterator toplinkProjectContexts() {
        if (this.getDeploymentDescriptor() != null) {
            // The iterator yields at most one context, the one this session uses.
            return Collections.singleton(this.getDeploymentDescriptor()).iterator();
        } else {
            return NullIterator.instance();
        }
    }

    public final class TemporaryTopLinkObject {

        /**
         * Always false: logging is never enabled through this object.
         */
        public boolean shouldLogMessages() {

            // Do not do any logging.
            return false;
        }
    }

}
