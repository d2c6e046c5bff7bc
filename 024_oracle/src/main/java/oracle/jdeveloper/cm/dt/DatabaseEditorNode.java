package oracle.jdeveloper.cm.dt;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.db.Database;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdeveloper.cm.dt.net.JDevCmURLFileSystemHelper;

/**
 * Base class that represents database resources.
 *
 * All database resource implementations should extend from this class by
 * overriding the <code>Node</code> methods: <code>openImpl</code> and
 * <code>closeImpl</code>.
 *
 * Subclasses are responsible for obtaining the label, icon, and share instance
 * via their implementations of the respective <code>Node</code> methods.
 *
 * @see oracle.ide.model.Node
 */
public abstract class DatabaseEditorNode extends Node {

    /**
     * Return <code>true</code> if the given <code>URL</code> represents a
     * database-editor node.
     *
     * The decision about valid protocols is made based on registrations via the
     * same protocol pattern used in <code>NodeFactory</code>.
     *
     * @see oracle.ide.model.NodeFactory
     */
    public static boolean isDatabaseEditorNodeURL(URL url) {
        // A null URL yields false rather than throwing; otherwise only the protocol decides.
        return (url != null && isDatabaseEditorProtocol(url.getProtocol()));
    }

    /**
     * Return <code>true</code> if the given protocol represents a database-editor node URL.
     *
     * The caller must ensure a valid protocol is passed to this method.
     *
     * The decision about valid protocols is made based on registrations via the
     * same protocol pattern used in <code>NodeFactory</code>.
     * 
     * @see oracle.ide.model.NodeFactory
     */
    public static boolean isDatabaseEditorProtocol(String protocol) {
        // Only protocols passed to registerProtocol count, matched exactly as HashMap keys, so
        // matching is case-sensitive.
        return _protocols.containsKey(protocol);
    }

    /**
     * Registers a protocol to associate with the given node class. The node
     * class must be a subclass of this base class, <code>DatabaseEditorNode</code>.
     *
     * Calling this method repeatedly with the same protocol will result in a
     * final registration with the last argument nodeClass in the call sequence.
     * 
     * @see oracle.ide.model.NodeFactory
     */
    public static void registerProtocol(String protocol, Class nodeClass) {
        // The base class is loaded by name on first use and cached; a null nodeClass or one
        // outside this hierarchy is rejected before anything is registered.
        if (nodeClass != null && 
            (databaseEditorNodeClass != null ?
             databaseEditorNodeClass 
             : (databaseEditorNodeClass = loadClass("oracle.jdeveloper.cm.dt.DatabaseEditorNode")))
             .isAssignableFrom(nodeClass)) {

            // put replaces any earlier class for the same protocol, so the last registration wins;
            // the shared file-system helper is bound to the protocol as well.
            _protocols.put(protocol, nodeClass);
            URLFileSystem.registerHelper(protocol, JDevCmURLFileSystemHelper.getInstance());
        } else {
            throw new IllegalArgumentException("The nodeClass must be a subclass of DatabaseEditorNode");
        }
    }

    /**
     * Returns the connection name given a protocol-specific URL.
     *
     * If the input is non-null, this method calls <code>url.getPath</code>.
     *
     * @see #isDatabaseEditorNodeURL
     */
    public static String getConnectionName(URL url) {
       // The URL path is taken as the connection name unchanged.
       return (url != null ? url.getPath() : null);
    }
    
    /**
     * Returns a <code>DatabaseEditorNode</code> object for the given protocol-specific URL,
     * or <code>null</code> if the protocol is not registered or the node cannot be created.
     */
    public static final DatabaseEditorNode findOrCreateNode(URL url) {
        DatabaseEditorNode node = null;
        if (url != null) {
            String protocol = url.getProtocol(); 
            // An unregistered protocol leaves node null, so callers get null instead of an
            // exception.
            Class cls = (Class)_protocols.get(protocol);
            if (cls != null) {
                try {
                    // These three creation failures only show up as a null return; any other
                    // exception propagates.
                    node = (DatabaseEditorNode)NodeFactory.findOrCreate(cls, url);
                } catch (ClassCastException ex) {
                    // The node was incompatible with the expected node class.
                } catch (IllegalAccessException ex) {
                    // The constructor is not accessible.
                } catch (InstantiationException ex) {
                    // Failed to create the node object.
                }
            }
        }
        return node;
    }

    //
    // Non-public members
    //
    
    private static Map _protocols = new HashMap();

    /**
     * A missing class becomes an Error rather than a checked exception, since the base class name
     * is expected to resolve.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

	/**
	 * Set on the first registerProtocol call and reused afterwards.
	 */
	private static Class databaseEditorNodeClass = null;

    //
    // Instance members
    //

	private Database _db;

    protected DatabaseEditorNode() {
    }

    //
    // Public methods
    //

    public String getConnectionName() {
        return DatabaseEditorNode.getConnectionName(getURL());
    }

    /**
     * Opens the node on demand; still returns null if creating the database failed.
     */
    public Database getDatabase() {
        if (_db == null) {
            ensureOpen();
        }
        return _db;
    }

    /**
     * Close errors are dropped, but the finally block still clears _db, so a later open creates a
     * new database instead of keeping a closed one.
     */
    private void _cleanupClose()
    {
        if (_db != null) {
            try {
                _db.close ();
            } catch ( Exception ex ) {
                return;
            } finally {
                /*
                 * Don't lose the null assignment!
                 */
                _db = null;
            }
        }
    }

    //
    // <Node> overrides methods.
    //

    protected void closeImpl() throws IOException {
        // The database is released before the base close, so a closed node never holds one.
        _cleanupClose ();
        super.closeImpl();
    }

    protected void openImpl() throws IOException {
        // The database is created only when none is held, so reopening keeps the existing one.
        super.openImpl();
        if (_db == null) {
            try {
                final String connName = getConnectionName();
                ProgressRunnable runnable = new ProgressRunnable() {
                    // finish stores the result only if it is a Database; a null or other result
                    // leaves _db null.
                    protected Object doWork() throws CMException
                    {
                        return DatabaseFactory.createDatabase(connName);
                    }
                    protected void finish(Object result) {
                        if (result instanceof Database) {
                            _db = (Database)result;
                        }
                    }
                };

                runnable.setMessage(ConnectionArb.format(ConnectionArb.MESSAGE_CONNECTING,
                                                         connName));
                runnable.setTitle(ConnectionArb.
                                  getString(429));
                // Failures in doWork reach this method as ProgressException.
                runnable.start(true);
            } catch (ProgressException ex) {
                // No IOException is thrown here: the error is shown and open completes with _db
                // null.
                _cleanupClose ();
                Throwable t = ex.getCause ();
                // A wrapped CMException is unwrapped so that an underlying SQLException gets the
                // SQL error dialog.
                if ( t instanceof CMException && ((CMException)t).isWrapper () ) {
                    t = ((CMException)t).unwrap ();
                }
                if ( t instanceof SQLException ) {
                    SQLErrorDialog.showErrorDialog (IdeUtil.getMainWindow(),
                                                       ConnectionArb.
                                                       getString(431),
                                                    (SQLException)t
                                                    );
                } else {
                    ExceptionDialog.showExceptionDialog (IdeUtil.getMainWindow(),
                                                            t);
                }
            }
        }
    }

    public long getTimestamp() {
        // A constant -1, because no modification time is kept for database resources.
        return -1;
    }

}
