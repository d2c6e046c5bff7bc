/*
 * Base for database browser folders that are tied to one object type taken from the folder URL.
 * The constructor stores the database and derives the display name and icon from that type. It
 * also restores a ConnectionFilter that the IDE's ConnectionOptions settings cache per folder URL,
 * or falls back to getDefaultFilter. Each later change made through setFilter is written back to
 * that cache and reported to the tracker. createChild builds a child URL that keeps the folder's
 * connection, catalog, user and object type, and asks JdbcNodeFactory for the node.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionFilter;
import oracle.jdeveloper.cm.dt.browser.CBBaseFolder;
import oracle.jdevimpl.cm.dt.config.ConnectionOptions;

/**
 * Base class for all database folders.
 */
public abstract class OCBBaseFolder extends CBBaseFolder {
    private Database _db;
    private String _dbObjectType;
    private ConnectionFilter _filter;

    /**
     * Construct a new OCBBaseFolder.
     *
     * @param url The resource URL of the object.
     * @param db The database interface.
     */
    protected OCBBaseFolder (URL url, Database db) {
        _db = db;
        _dbObjectType = CmUtil.getDbObjectType(url);
        setName(DBUtil.getDisplayName(_dbObjectType));
        // setURL must run before loadCachedFilter, which reads getURL to find the cached filter. A
        // subclass override of getDefaultFilter runs here, before the subclass constructor body.
        setURL (url);
        loadCachedFilter();
    }

    /**
     * Returns the database interface for the folder.
     */
    public Database getDatabase () {
        return _db;
    }
         
    /**
     *  Returns the object type of the folder.
     */
    protected String getObjectType() {
        return _dbObjectType;
    }
    
    //--------------------------------------------------------------------------
    //------------------------- Overidden Methods ------------------------------
    //--------------------------------------------------------------------------
    
    /**
     * Returns the icon for the node.
     */
    public Icon getIcon () {
        return DBUtil.getFolderIcon (_dbObjectType);
    }
         
    //--------------------------------------------------------------------------
    //---------------------- OCBBaseFolder Interface ---------------------------
    //--------------------------------------------------------------------------
         
    /**
     * Sets the filter; a change is cached and the tracker updated.
     */
    final public void setFilter (ConnectionFilter filter) {
        // The cache and tracker are touched only when the new filter differs from the current one.
        if (ModelUtil.areDifferent(_filter, filter)) {
            _filter = filter;
            updateCache();
            updateTracker();
        }
    }
    
    final public ConnectionFilter getFilter () {
        return _filter;
    }
    
    public boolean canBeFiltered () {
        return true;
    }
    
    public boolean isFiltered () {
        // Any non-null filter counts as filtering here; ObjectFolder narrows this rule.
        return _filter != null;
    }
    
    public Node createChild(String name) {
        URL url = getURL();
        // The child URL reuses this folder's object type, so each child node is of the folder's
        // own kind.
        url = CmUtil.getNodeURL (CmUtil.getConnName(url), CmUtil.getCatalog(url), 
            CmUtil.getUserName(url), _dbObjectType, name);
        return JdbcNodeFactory.getNode(_db, url);
    }
    
    /**
     * No default filter unless a subclass supplies one.
     */
    protected ConnectionFilter getDefaultFilter () {
        return null;
    }
         
    /**
     * A null filter removes the URL's cache entry and a non-null filter replaces it. Nothing is
     * stored if the ConnectionOptions settings are absent.
     */
    private final void updateCache () {
        ConnectionOptions opts = (ConnectionOptions) Ide.getSettings().
            getData("ConnectionOptions");
        if (opts != null) {
            URL url = getURL();
            ConnectionFilter filter = getFilter();
            if (filter == null) {
                opts.uncacheFilter(url);
            } else {
                opts.cacheFilter(url, filter);
            }
        }
    }
         
    /**
     * _filter is still null during construction, so a non-null cached or default filter passes the
     * change check in setFilter. It is then written back to the cache and the tracker is updated.
     */
    private final void loadCachedFilter () {
        ConnectionOptions opts = (ConnectionOptions) Ide.getSettings().
            getData("ConnectionOptions");
        if (opts != null) {
            URL url = getURL();
            ConnectionFilter filter = opts.getFilter(url);
            if (filter == null) {
                filter = getDefaultFilter();
            }
            setFilter(filter);
        }
    }
}
