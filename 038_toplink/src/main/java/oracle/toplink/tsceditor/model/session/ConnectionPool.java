package oracle.toplink.tsceditor.model.session;

import java.math.BigInteger;
import java.util.Hashtable;

import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.tsceditor.model.AbstractModelObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.model.xml.session.ConnectionPoolNode;
import oracle.toplink.tsceditor.model.xml.session.LoginNode;
import oracle.toplink.tsceditor.ui.dnd.session.ConnectionPoolTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.session.ConnectionPoolTransferable;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.TriStateBoolean;

/**
 * Model object backed by a ConnectionPoolNode. Each count field keeps its value when its use flag
 * is off, but the count is written to the node only while the flag is on.
 */
public class ConnectionPool extends AbstractModelObject {

    private Login login;
    private BigInteger maximumConnectionCount;
    private BigInteger minimumConnectionCount;
    private boolean useMaximumConnectionCount;
    private boolean useMinimumConnectionCount;
    private ConnectionPoolNode node;

    /**
     * The login model object's neediness key.
     * This property's neediness refers to the state of the login model object only.
     * To access the entire neediness state of this model object and its
     * children, use "connectionPool" and its primary neediness methods on
     * NeedinessState
     */
    public static final String LOGIN = "login";

    /** The connection pool maximum connection count property name */
    public static final String MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY = "connectionPool.maximumConnectionCount";

    /** The connection pool minimum connection count property name */
    public static final String MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY = "connectionPool.minimumConnectionCount";

    /**
     * The connection pool read connection pool property name.
     */
    public static final String READ_CONNECTION_POOL_CHANGED_PROPERTY = "connectionPool.readConnectionPool";

    /** The connection pool use maximum connection count property name */
    public static final String USE_MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY = "connectionPool.useMaximumConnectionCount";

    /** The connection pool use minimum connection count property name */
    public static final String USE_MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY = "connectionPool.useMinimumConnectionCount";

    /**
     * Create a new instance of a ConnectionPool.
     */
    ConnectionPool() {
        // Only this constructor creates a Login; one built from a node has a null login until
        // updateModelObject() runs.
        this(new ConnectionPoolNode());
        initializeLogin();
    }

    /**
     * Create a new instance of a ConnectionPool.
     */
    ConnectionPool(ConnectionPoolNode node) {
        super();
        setNode(node);
    }

    /**
     * Create a new instance of a ConnectionPool.
     */
    ConnectionPool(String name) {
        // setName also writes the name into the new node.
        this();
        setName(name);
    }

    /**
     * @see AbstractModelObject#clearChildrenModifiedState()
     */
    protected void clearChildrenModifiedState() {
        // Assumes a Login exists, so it fails for a node-built pool not yet loaded.
        getLogin().clearModifiedState();
    }

    public ModelObject copy() {
        // The copy gets its own fresh node; the values reach it through setters.
        ConnectionPool copy = new ConnectionPool();
        updateModelObject(copy);
        return copy;
    }

    /**
     * Create a new Login object for this ConnectionPool model object
     */
    protected Login createLogin() {
        return new Login();
    }

    /**
     * Create a new Login object for this ConnectionPool model object
     */
    protected Login createLogin(LoginNode node) {
        // A missing login element yields a default Login rather than null.
        if (node != null) {
            return new Login(node);
        }
        return new Login();
    }

    /**
     * Return the Login object for this ConnectionPool model object
     */
    public Login getLogin() {
        return login;
    }

    /**
     * Return the maximum connection count
     */
    public BigInteger getMaximumConnectionCount() {
        return maximumConnectionCount;
    }

    /**
     * Return the minimum connection count
     */
    public BigInteger getMinimumConnectionCount() {
        return minimumConnectionCount;
    }

    /**
     * Return the xml node that this model object represents
     */
    public ConnectionPoolNode getNode() {
        return node;
    }

    /**
     * @see AbstractModelObject#initialize()
     */
    protected void initialize() {
        super.initialize();

        setIconKey("connectionPool");
        setTransferable(new ConnectionPoolTransferable());
        setTransferHandler(new ConnectionPoolTransferHandler(this));
        getNeedinessState().setPrimaryNeedinessKey("connectionPool");
    }

    /**
     * Initialize the Login object for this ConnectionPool model object
     */
    protected void initializeLogin() {
        login = createLogin();
    }

    public boolean isChildrenModified() {
        return getLogin().isModified();
    }

    /**
     * Return whether this ConnectionPool is a read connection pool
     */
    public boolean isReadConnectionPool() {
        // Any value other than TriStateBoolean.TRUE, the unset one included, counts as not a read
        // pool.
        return this.getNode().isReadConnectionPool() == TriStateBoolean.TRUE;
    }

    /**
     * Set the maximum connection count for this ConnectionPool object
     */
    public void setMaximumConnectionCount(BigInteger maximumConnectionCount) {
        BigInteger oldMaximumConnectionCount = getMaximumConnectionCount();
        this.maximumConnectionCount = maximumConnectionCount;

        // The field is always updated; the node is updated only while the flag is on.
        if (useMaximumConnectionCount()) {
            getNode().setMaxConnections(maximumConnectionCount);
        }
        firePropertyChange(MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY, oldMaximumConnectionCount, maximumConnectionCount);

        // Update Neediness
        updateNeedinessState(MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
        // Both keys are updated because a minimum above the maximum makes both needy.
        updateNeedinessState(MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);

    }

    /**
     * Set the minimum connection count for this ConnectionPool object
     */
    public void setMinimumConnectionCount(BigInteger minimumConnectionCount) {
        BigInteger oldMinimumConnectionCount = getMinimumConnectionCount();

        this.minimumConnectionCount = minimumConnectionCount;

        if (useMinimumConnectionCount()) {
            getNode().setMinConnections(minimumConnectionCount);
        }
        firePropertyChange(MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY, oldMinimumConnectionCount, minimumConnectionCount);

        // Update Neediness
        updateNeedinessState(MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
        updateNeedinessState(MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);

    }

    public void setName(String name) {
        String oldName = getName();
        // Same name means no node write and no change event.
        if (StringUtility.equals(oldName, name)) {
            return;
        }
        // The node is written before the superclass records the new name.
        getNode().setName(name);
        super.setName(name);
    }

    /**
     * Set the xml node for this ConnectionPool object; it can only be set once
     */
    public void setNode(ConnectionPoolNode node) {
        // Set-once rule: a second non-null set throws, while passing null when unset leaves it
        // unset.
        if (getNode() != null) {
            throw new IllegalStateException(
                "The DOM object of this ConnectionPool object has already been set:" + getNode());
        }
        this.node = node;
    }

    /**
     * Set whether or not this connection pool will be used as a read connection pool
     */
    public void setReadConnectionPool(boolean readConnectionPool) {
        // Compared against the node's state, so an unchanged value changes no icon and fires no
        // event.
        boolean oldReadConnectionPool = isReadConnectionPool();

        if (oldReadConnectionPool == readConnectionPool) {
            return;
        }

        if (readConnectionPool) {
            setIconKey("connectionPool.read");
        } else {
            setIconKey("connectionPool");
        }
        // Always writes an explicit TRUE or FALSE, never the unset value.
        getNode().isReadConnectionPool(readConnectionPool ? TriStateBoolean.TRUE : TriStateBoolean.FALSE);
        firePropertyChange(READ_CONNECTION_POOL_CHANGED_PROPERTY, oldReadConnectionPool, readConnectionPool);
    }

    /**
     * Set whether the maximum connection count is written to this object's xml record
     */
    public void setUseMaximumConnectionCount(boolean useMaximumConnectionCount) {
        boolean oldUseMaximumConnectionCount = useMaximumConnectionCount();
        this.useMaximumConnectionCount = useMaximumConnectionCount;

        if (useMaximumConnectionCount) {
            getNode().setMaxConnections(getMaximumConnectionCount());
        } else {
            // Clearing only the node keeps the field, so turning the flag back on writes the old
            // count again.
            getNode().setMaxConnections((BigInteger)null);
        }

        firePropertyChange(
            USE_MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY,
            oldUseMaximumConnectionCount,
            useMaximumConnectionCount);

        // Update Neediness
        updateNeedinessState(MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
        updateNeedinessState(MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
    }

    /**
     * Set whether the minimum connection count is written to this object's xml record
     */
    public void setUseMinimumConnectionCount(boolean useMinimumConnectionCount) {
        boolean oldUseMinimumConnectionCount = useMinimumConnectionCount();
        this.useMinimumConnectionCount = useMinimumConnectionCount;

        if (useMinimumConnectionCount) {
            getNode().setMinConnections(getMinimumConnectionCount());
        } else {
            getNode().setMinConnections((BigInteger)null);
        }

        firePropertyChange(
            USE_MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY,
            oldUseMinimumConnectionCount,
            useMinimumConnectionCount);

        // Update Neediness
        updateNeedinessState(MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
        updateNeedinessState(MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
    }

    /**
     * Load this model object's information from its xml node.
     */
    public void updateModelObject() {
        ConnectionPoolNode node = getNode();

        if (node == null) {
            throw new IllegalStateException("The node has not yet been set");
        }

        // Replaces the Login outright, with no property event; the new one is parented and loaded
        // before use.
        login = createLogin(node.getLogin());
        login.setParent(this);
        login.updateModelObject();

        maximumConnectionCount = node.getMaxConnections();
        // A missing attribute means the flag is off, and the count becomes 0 so the getter never
        // returns null. Example: no max attribute gives useMaximumConnectionCount false and a
        // count of 0.
        useMaximumConnectionCount = maximumConnectionCount != null;

        if (maximumConnectionCount == null) {
            maximumConnectionCount = new BigInteger("0");
        }

        minimumConnectionCount = node.getMinConnections();
        useMinimumConnectionCount = minimumConnectionCount != null;

        if (minimumConnectionCount == null) {
            minimumConnectionCount = new BigInteger("0");
        }

        // Assigned directly, so the node is not rewritten and no name event fires.
        name = node.getName();

        setIconKey(isReadConnectionPool() ? "connectionPool.read" : "connectionPool");
        updateDisplayString();
        updateNeedinessState();
    }

    /**
     * Make the given model object's information match this model object.
     */
    protected void updateModelObject(ModelObject modelObject) {
        // The superclass step runs before the type check below.
        super.updateModelObject(modelObject);
        if (!(modelObject instanceof ConnectionPool)) {
            throw new IllegalArgumentException("The given model object is not an instance of ConnectionPool");
        }

        ConnectionPool object = (ConnectionPool)modelObject;
        // Counts are set before the use flags: the copy's flags start off, so these calls only
        // store the fields, and the flag setters below then write those counts to the copy's node.
        object.setMaximumConnectionCount(getMaximumConnectionCount());
        object.setMinimumConnectionCount(getMinimumConnectionCount());
        object.setReadConnectionPool(isReadConnectionPool());
        object.setUseMaximumConnectionCount(useMaximumConnectionCount());
        object.setUseMinimumConnectionCount(useMinimumConnectionCount());
        // Assigned directly, replacing the copy's default Login without an event.
        object.login = (Login)getLogin().copy();
    }

    /**
     * Update the display string from the name
     */
    protected void updateDisplayString() {
        setDisplayString(getName());
    }

    /** @see ModelObject#updateNeedinessState() */
    public void updateNeedinessState() {
        updateNeedinessState(LOGIN);
        updateNeedinessState(MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
        updateNeedinessState(MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
    }

    /** @see ModelObject#updateNeedinessState(ModelObject) */
    public void updateNeedinessState(ModelObject child) {
        // Identity check; any other child only raises an assertion.
        if (child == getLogin()) {
            updateNeedinessState(LOGIN);
        } else {
            Assertion.ASSERT(
                new WorkbenchException(),
                "updateNeedinessState(ModelObject) was invoked for "
                    + child
                    + ", when that model object is not a child of this model object");
        }
    }

    /**
     * Update the neediness for the given property, which may be LOGIN or one of
     * the connection count properties.
     * NOTE: LOGIN is for setting the whole neediness state of the LOGIN child object
     *       of this model object.
     */
    protected void updateNeedinessState(String propertyName) {
        ConnectionPoolNode node = getNode();

        // Compared by identity, so only these constants match; an equal string built elsewhere
        // falls through to the assertion branch.
        if (propertyName == LOGIN) {
            Hashtable needinessStates = getNeedinessState().getStates(LOGIN);

            // The existing table is reused and emptied rather than replaced.
            if (needinessStates == null) {
                needinessStates = new Hashtable();
                getNeedinessState().setStates(LOGIN, needinessStates);
            } else {
                needinessStates.clear();
            }

            Login login = getLogin();
            boolean needy = (login != null) && login.isNeedy();

            // Only a needy login is recorded, so an empty table means a null or complete login.
            if (needy && (login != null)) {
                needinessStates.put(login, needy ? Boolean.TRUE : Boolean.FALSE);
            }

        } else if (propertyName == MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
            // Reads the node, not the fields, so an unused count is seen as null.
            BigInteger maxConnections = node.getMaxConnections();
            BigInteger minConnections = node.getMinConnections();

            // Based on this value, determine whether it is needy or not
            boolean needy = useMaximumConnectionCount() && (maxConnections == null);
            if (!needy) {
                if (useMinimumConnectionCount() && (minConnections != null) && (maxConnections != null)) {
                    // intValue keeps only the low 32 bits, so the check holds for counts within
                    // int range. Example: min 5 and max 3 make both properties needy.
                    if (minConnections.intValue() > maxConnections.intValue()) {
                        needy = true;
                    }
                }
            }

            // An unchanged state returns early and skips the aggregate update.
            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(MAXIMUM_CONNECTION_COUNT_CHANGED_PROPERTY, needy);
        } else if (propertyName == MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY) {
            boolean wasNeedy = getNeedinessState(MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY);
            BigInteger maxConnections = node.getMaxConnections();
            BigInteger minConnections = node.getMinConnections();

            // Based on this value, determine whether it is needy or not
            boolean needy = useMinimumConnectionCount() && (minConnections == null);

            if (!needy) {
                if (useMinimumConnectionCount() && (minConnections != null) && (maxConnections != null)) {
                    if (minConnections.intValue() > maxConnections.intValue()) {
                        needy = true;
                    }
                }
            }

            if (needy == wasNeedy) {
                return;
            }

            setNeedinessState(MINIMUM_CONNECTION_COUNT_CHANGED_PROPERTY, needy);
        } else {
            Assertion.ASSERT(
                new WorkbenchException(),
                "updateNeedinessState(String) was invoked for "
                    + propertyName
                    + ", when that value is not a property name of this class");
            // Unknown names skip the aggregate update as well.
            return;
        }

        // Reached only when a count state changed or after the LOGIN table was rebuilt.
        updateNeedinessStates();
    }

    /**
     * Return whether the user wants to use the maximum number of connections
     * in this object
     */
    public boolean useMaximumConnectionCount() {
        return useMaximumConnectionCount;
    }

    /**
     * Return whether the user wants to use the minimum number of connections
     * in this object
     */
    public boolean useMinimumConnectionCount() {
        return useMinimumConnectionCount;
    }
}
