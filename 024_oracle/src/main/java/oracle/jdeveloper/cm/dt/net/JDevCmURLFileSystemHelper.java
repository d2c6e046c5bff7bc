/*
 * Maps connection URLs onto the IDE's URL file-system interface, so that database objects can be
 * opened, read and saved like files. Most queries pull the object type, schema, name and
 * connection name out of the URL through CmUtil. They then reach a Database by going from the
 * connection name to a ConnectionNode, then to its ConnectionBrowser, and then, when that browser
 * is a DatabaseBrowser, to its Database. Source text is read straight from that Database, and
 * streams are opened through a new CmURLConnection. Directory-style queries report no structure:
 * no parent, no children and no directories, and mkdirs, setLastModified and setReadOnly all
 * report failure.
 */
package oracle.jdeveloper.cm.dt.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import oracle.ide.net.URLFileSystemHelper;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.DatabaseEditorNode;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowser;
import oracle.jdeveloper.cm.dt.browser.DatabaseBrowser;

public class JDevCmURLFileSystemHelper extends URLFileSystemHelper {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static JDevCmURLFileSystemHelper _instance = null;

    public static JDevCmURLFileSystemHelper getInstance() {
        if (_instance == null) {
            _instance = new JDevCmURLFileSystemHelper();
        }
        return _instance;
    }
    
    protected JDevCmURLFileSystemHelper() {
        super();
    }
    
    /**
     * Every URL is reported as readable; a missing connection or object only shows up when
     * createReader or openInputStream actually fetches the source.
     */
    public boolean canRead(URL url) {
        return true;
    }
    
    /**
     * Editor-node URLs and the three Java object types are never writable. PACKAGE, TYPE, FUNCTION
     * and PROCEDURE are writable only when the database grants MODIFY on that type in the URL's
     * schema. Any other type, including a null type, is writable.
     */
    public boolean canWrite(URL url) {
        if ( DatabaseEditorNode.isDatabaseEditorNodeURL( url ) ){
            return false;
        }
        String type = CmUtil.getDbObjectType( url );
        boolean writable;
        if ( "JAVA CLASS".equals( type ) ||
             "JAVA RESOURCE".equals( type ) ||
             "JAVA SOURCE".equals( type ) ) {
            writable = false;
        } else if ( "PACKAGE".equals( type ) ||
                    "TYPE".equals( type ) ||
                    "FUNCTION".equals( type ) ||
                    "PROCEDURE".equals( type ) ) {
            // Starts false, so a URL with no Database or a DBException during the privilege check
            // leaves the object read-only.
            writable = false;                                                                 
            Database db = _getDatabase( url );
            if ( db != null ) {
                try {
                    String sName = CmUtil.getSchema( url );
                    Schema schema = db.getSchema( sName );
                    writable = db.hasPriviledge( type, schema,
                                                 "MODIFY" );
                }
                catch ( DBException ex ) { 
                        // ignore silently
                }
            }
        } else {
            writable = true;
        }
        return writable;
    }
    

    public void delete(URL url) throws IOException {
        // deletion is not supported
    }
    
    /**
     * Only the stored-code types and TRIGGER are looked up in the database. Every other type,
     * editor-node URLs and URLs whose connection yields no Database report false.
     */
    public boolean exists(URL url) {
        if ( DatabaseEditorNode.isDatabaseEditorNodeURL( url ) ) {
            return false;
        }
        String type = CmUtil.getDbObjectType( url );
        if ( "PACKAGE".equals( type ) ||
             "TYPE".equals( type ) ||
             "FUNCTION".equals( type ) ||
             "PROCEDURE".equals( type ) ||
             "TRIGGER".equals( type ) ) {                                            
            String schema = CmUtil.getSchema( url );
            String name = CmUtil.getName( url );
            Database db = _getDatabase( url );
            if ( db != null ) {
                return db.exists( type, schema, name );
            } 
        }
        return false;
    }
    
    /**
     * Database objects have no known byte length, so -1 is returned for every URL.
     */
    public long getLength(URL url) {
        return -1;
    }

    public URL getParent(URL url) {
        return null;
    }
    
    public boolean isDirectory(URL url) {
        return false;
    }
    
    public boolean isHidden(URL url) {
        return false;
    }
    
    public boolean isRegularFile(URL url) {
        return false;
    }
    
    /**
     * Editor-node URLs, URLs without an object type, a missing Database, a DBException and a null
     * timestamp all end in -1.
     */
    public long lastModified(URL url) {
        Long timestamp = null;
        if ( ! DatabaseEditorNode.isDatabaseEditorNodeURL( url ) ){
            String type = CmUtil.getDbObjectType( url );
            if ( type != null ) {
                String schema = CmUtil.getSchema( url );
                String name = CmUtil.getName( url );
                Database db = _getDatabase( url );
                if ( null != db ) {
                    try {
                        timestamp = db.getTimestamp( type,
                                                    db.getSchema(schema), name );
                    }  catch ( DBException ex ) {//ignore silently
                    }                                                                         
                }
            }
        }
        return (timestamp != null)? timestamp.longValue(): -1;
    }

    /**
     * Defined through canWrite, so the two answers stay opposite for every URL.
     */
    public boolean isReadOnly(URL url) {
        return !canWrite(url);
    }
    
    public URL[] list(URL url) {
        return null;
    }
    
    public boolean mkdirs(URL url) {
        return false;
    }
    
    /**
     * Each call builds its own CmURLConnection; nothing is cached between the output and input
     * stream methods.
     */
    public OutputStream openOutputStream(URL url) throws IOException {
        CmURLConnection conn = new CmURLConnection(url);
        return conn.getOutputStream();
    }

    public InputStream openInputStream(URL url) throws IOException {
        CmURLConnection conn = new CmURLConnection(url);
        return conn.getInputStream();
    }    

    
    public boolean setLastModified(URL url, long time) {
        return false;
    }

    public boolean setReadOnly(URL url, boolean readOnly) {
        return false;
    }

    /**
     * Editor nodes and folders use the inherited path, and stored-code types go to
     * _getPlatformPathNameForPlSql. Everything else becomes prefix.name@connection, where the
     * prefix comes from CmUtil.getCatAndUser. For example, prefix HR, name EMP and connection dev
     * give HR.EMP@dev.
     */
    public String getPlatformPathName(URL url) {
        if ( DatabaseEditorNode.isDatabaseEditorNodeURL( url ) ||
             CmUtil.isFolder( url ) ) {
            return super.getPlatformPathName( url );
        }
        String type = CmUtil.getDbObjectType( url );
        if ( "PACKAGE".equals( type ) ||
             "TYPE".equals( type ) ||
             "FUNCTION".equals( type ) ||
             "PROCEDURE".equals( type ) ) {
            return _getPlatformPathNameForPlSql( url );
        }
        String connName = CmUtil.getConnName( url );
        FastStringBuffer buf = new FastStringBuffer();
        String name = CmUtil.getName( url );
        // With no object name the result is the connection name alone; the prefix, the dot and the
        // '@' are added only for named objects.
        if ( ModelUtil.hasLength( name ) ) {
            String schema = CmUtil.getCatAndUser( CmUtil.getCatalog( url ), 
                                                  CmUtil.getSchema( url ) );
            if ( ModelUtil.hasLength( schema ) ) {
                buf.append( schema ).append( '.' );
            }
            buf.append( name );
            buf.append( '@' );
        } 
        buf.append( connName );                                                     
        return buf.toString();
    }

    /**
     * When the caller allows an unconsumed base and the protocols differ, no relative form is
     * attempted and the full display path is returned instead.
     */
    public String toRelativeSpec( URL url, URL base, 
                                  boolean mustConsumeBase ) {
        if ( !mustConsumeBase && !haveSameProtocol( url, base )) {
            return getPlatformPathName( url );
        }
        return super.toRelativeSpec( url, base, mustConsumeBase );        
    }
    
    /**
     * The object name is normalized by getRealName before the lookup. A null source falls back to
     * the inherited reader, and a DBException is rethrown as an IOException with its localized
     * message. A URL whose connection yields no Database raises an IOException naming the
     * connection.
     */
    public Reader createReader(URL url, String encoding) 
        throws IOException {
        Reader reader = null;
        String type = CmUtil.getDbObjectType( url );
        // The schema for the source lookup comes from the URL's user name, not from
        // CmUtil.getSchema as in the other methods.
        String schema = CmUtil.getUserName(url);
        String name = getRealName(type, CmUtil.getName( url ));
        String subType = CmUtil.getSubType( url );
        Database db = _getDatabase( url );
        if ( db != null ){
            try {
                String source = db.getDatabaseSource( type, 
                                                      db.getSchema( schema ), 
                                                      name, subType );
                reader = source!= null? new StringReader( source ) :
                                        super.createReader( url, encoding);
            } catch ( DBException ex ) {
                throw new IOException( ex.getLocalizedMessage() );
            }
        } else {
            throw new java.io.IOException("Connection to " + 
                                          CmUtil.getConnName( url) + 
                                          " not open.");
        }                     
        return reader;
    }

    // -------------- helper methods ----------------------------------------
    
    private static String _getPlatformPathNameForPlSql( URL url ) {
        // Forms type.schema.name.pls, so type PACKAGE, schema HR and name PAY give
        // PACKAGE.HR.PAY.pls. A null schema or name becomes empty, so a missing name gives
        // PACKAGE.HR. with no extension.
        String typeID = CmUtil.getDbObjectType( url );
        String schema = CmUtil.getSchema( url );
        if ( schema == null ) {
            schema = "";
        }
        String name = CmUtil.getName( url );
        if ( name == null ) {
            name = "";
        } else {
            name = name + ".pls";
        }
        return typeID + "." + schema + "." + name;   
    }
    
    /**
     * Returns null when the URL is not a CM URL, carries no connection name, names an unknown
     * connection, or has a browser that is not a DatabaseBrowser. Every caller in this class
     * checks for that null.
     */
    private static Database _getDatabase( URL url ) {
        ConnectionBrowser b = _getBrowser( url );
        return b instanceof DatabaseBrowser ? 
                       ( (DatabaseBrowser) b ).getDatabase() : null;
    }

    /**
     * The connection name from the URL is the only key used to find the ConnectionNode through the
     * shared ConnectionsProvider.
     */
    static ConnectionBrowser _getBrowser( URL url ) {
        ConnectionBrowser cb = null;
        if (CmUtil.isCMUrl(url)) {
            String connName = CmUtil.getConnName( url );
            if ( connName != null ){
                ConnectionsProvider cns = ConnectionsProvider.getInstance();
                ConnectionNode cn = cns.getConnectionNode( connName );
                cb = cn!= null? cn.getConnectionBrowser() :
                                null;
            }
        }
        return cb;
    }

    /**
     * For Java source and class names, a leading '/' and everything from the last '.' on are
     * removed, so /com/x/Foo.java becomes com/x/Foo and Bar stays Bar. For Java resources only the
     * leading '/' is dropped, and other types pass through unchanged.
     */
    public static String getRealName(String type, String name) {
        String result = name;
        // strip certain characters from names for certain types of objects
        if ("JAVA SOURCE".equals(type) ||
            "JAVA CLASS".equals(type)) {
            int start = name.startsWith("/") ? 1 : 0;
            int idx = name.lastIndexOf('.');
            result = name.substring(start, idx >= 0 ? idx : name.length());
        } else if ("JAVA RESOURCE".equals(type) 
            && name.startsWith("/") ) {
            result = name.substring(1);
        }
        return result;
    }

}
