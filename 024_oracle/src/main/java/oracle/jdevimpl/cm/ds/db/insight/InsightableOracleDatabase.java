/*
 * Builds a tree of Oracle schema objects for code insight by querying the data dictionary views
 * over one JDBC connection, then expands parts of it only when asked. The root gets a SCHEMA item
 * for PUBLIC and one for each user. Objects, synonyms, two pseudo functions and the driver's
 * numeric and string function names are then hung under their schema. loadChildren later fills in
 * columns, sequence pseudo-columns, package subprograms and object type members. Every query holds
 * the connection's monitor, and close() raises a volatile cancel flag so running loops stop before
 * the connection is closed on another thread.
 */
package oracle.jdevimpl.cm.ds.db.insight;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

import oracle.javatools.db.Database;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.ds.db.insight.BaseInsightableItem;
import oracle.jdeveloper.cm.ds.db.insight.InsightableDatabase;

public final class InsightableOracleDatabase implements InsightableDatabase {
    /**
     * Shared by every query and also used as the lock that serializes them, so only one statement
     * runs on it at a time.
     */
    private Connection _conn;
    private OracleDatabase _db;
    /**
     * Root built on the first buildInsightableObjectTree call and returned unchanged afterwards.
     */
    private BaseInsightableItem _tree;
    /**
     * Volatile so a flag set by close on one thread is seen by query loops on another; it is never
     * reset, so after close every loop stops at its first row.
     */
    private volatile boolean _canceled;

    /**
     * Prefers the connection registered under the database's connection name; a CMException is
     * ignored and the database object's own connection is used instead.
     */
    public InsightableOracleDatabase(OracleDatabase db) {
        _db = db;
        try{
            _conn = DatabaseFactory.getConnection(_db.getConnectionName());
        }catch(CMException cme){
        }
        if(_conn == null){
            _conn = _db.getConnection();
        }
    }
    /**
     * Raises the flag first so any running loop breaks and leaves its synchronized block; the new
     * thread then waits for the connection lock, so the close never cuts into a statement in
     * progress. close itself returns at once, and errors from closing are ignored.
     */
    public void close(){
        Runnable r = new Runnable(){
            public void run(){
                synchronized(_conn){
                    try{
                        _conn.close();
                    }catch(Exception ex){
                    }
                }
            }
        };
        _canceled = true;
        Thread t = new Thread(r,"Insight Close Thread");
        t.start();
    }
    
    public Database getDatabase() {
        return _db;
    }
    /**
     * Builds the tree only once; later calls return the same root, including an empty root if the
     * first build failed.
     */
    public BaseInsightableItem buildInsightableObjectTree() {
        if(_tree == null){
            _tree = _buildTree();
        }
        return _tree;
    }
    
    /**
     * Chooses a loader by the item's type and always returns true, whether or not that loader
     * succeeded; items of any other type get no children.
     */
    public boolean loadChildren(BaseInsightableItem item) {
        // Check for tables or views
        String type = item.getType();
        if("TABLE".equals(type) || "VIEW".equals(type)){
             _loadColumns(item);
        }else if("SYNONYM".equals(type)){
            // A synonym has no children of its own: its target is resolved, loaded recursively and
            // its children are copied over. For example, a synonym of a TABLE ends up with that
            // table's columns plus ROWID. If resolution fails the synonym stays empty.
            BaseInsightableItem synItem = _resolveSynonym(item);
            if (synItem != null) {
                this.loadChildren(synItem);
                synItem.copyChildrenTo(item);
            }
        }else if("SEQUENCE".equals(type)){
            _loadSequence(item);
        }else if("PACKAGE".equals(type)){
            _loadPackage(item);
        }else if("TYPE".equals(type)){
            _loadObject(item);
        }
        return true;
    }
    
    /**
     * Schemas must come first, because the later steps find each object's parent with getChild on
     * the root and the function steps need the PUBLIC item.
     */
    private BaseInsightableItem _buildTree(){
        BaseInsightableItem result;
        try{
            BaseInsightableItem tree = new BaseInsightableItem(null,"","");
            _addSchemas(tree);
            _addAllObjects(tree);
            _addTopLevelPseudo(tree);
            _addNumericBuiltinFunctions(tree);
            _addStringBuiltinFunctions(tree);
            result = tree;
        } catch (SQLException ex) {
            boolean closed = false;
            try {
                closed = _conn.isClosed();
            } catch (SQLException ex2) {
            }
            // On any SQLException the partly built tree is dropped and an empty root is returned,
            // so callers never get null.
            result = new BaseInsightableItem(null,"","");
        }
        return result;
    }
    
    private static final String PUBLIC_SCHEMA = "PUBLIC";
    private static final String SQL_LIST_SCHEMAS = "SELECT username FROM all_users ORDER BY username";
    private void _addSchemas(BaseInsightableItem tree) throws SQLException {
        // PUBLIC is added before the query so it exists even though all_users lists only real
        // users.
        tree.putChild(new BaseInsightableItem("SCHEMA", PUBLIC_SCHEMA, PUBLIC_SCHEMA));
        synchronized(_conn){
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = prepareCall( SQL_LIST_SCHEMAS );
                rs = stmt.executeQuery();
                while( rs.next() ) {
                    // A cancel stops the listing but keeps the schemas already added.
                    if( _canceled ) {
                        break;
                    }
                    String schema = rs.getString( 1 );
                    tree.putChild(new BaseInsightableItem("SCHEMA",schema,schema));
                }
            } finally {
                try{
                    if( rs != null ) { rs.close(); }
                }catch( Exception ex ){}
                try{
                    if( stmt != null ) { stmt.close(); }
                }catch( Exception ex ){}
            }
        }
    }
    
    /**
     * Sorted by owner so that rows of the same schema arrive together, which lets the loaders
     * reuse the last schema item they looked up.
     */
    private static final String SQL_ALL_OBJECT_LIST = "SELECT owner, object_name, object_type FROM all_objects WHERE object_type IN ('PACKAGE', 'PROCEDURE', 'SEQUENCE', 'TABLE', 'TYPE', 'VIEW', 'FUNCTION' ) ORDER BY owner, object_name";
    /**
     * The join keeps only synonyms whose target is one of the listed types, and the constant
     * 'SYNONYM' type sends these items through synonym resolution in loadChildren.
     */
    private static final String SQL_ALL_SYNONYM_LIST = "SELECT s.owner, s.synonym_name, 'SYNONYM' as object_type FROM all_synonyms s, all_objects o WHERE s.table_name = o.object_name AND s.table_owner = o.owner AND object_type IN ('PACKAGE', 'PROCEDURE', 'SEQUENCE', 'TABLE', 'TYPE', 'VIEW', 'FUNCTION' ) ORDER BY s.owner, s.synonym_name";
    
    /**
     * Both loaders hang items under schema items that _addSchemas has already created.
     */
    private void _addAllObjects(BaseInsightableItem tree) throws SQLException {
        _addAllNonSynonyms(tree);
        _addAllSynonyms(tree);
    }
    
    /**
     * Relies on _addSchemas having created PUBLIC, because SYSDATE and USER are put under it.
     */
    private static void _addTopLevelPseudo(BaseInsightableItem tree){
        BaseInsightableItem pub = tree.getChild(PUBLIC_SCHEMA);
        // function
        BaseInsightableItem item = new BaseInsightableItem("FUNCTION", PUBLIC_SCHEMA, "SYSDATE");
        pub.putChild(item);
        // constant
        item = new BaseInsightableItem("FUNCTION", PUBLIC_SCHEMA, "USER");
        pub.putChild(item);
    }
    private void _addAllNonSynonyms(BaseInsightableItem tree) throws SQLException {
        synchronized(_conn){
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = prepareCall( SQL_ALL_OBJECT_LIST );
                rs = stmt.executeQuery();
                // Starts at the root, whose schema is "", so the first row always triggers a
                // lookup. For rows SCOTT.DEPT, SCOTT.EMP and SYS.DUAL, the lookup runs for DEPT,
                // is reused for EMP and runs again for DUAL.
                BaseInsightableItem schemaItem = tree;
                while( rs.next() ) {
                    if( _canceled ) {
                        break;
                    }
                    String schema = rs.getString( 1 );
                    String objName = rs.getString( 2 );
                    String objType = rs.getString( 3 );
                    BaseInsightableItem item = new BaseInsightableItem(objType,schema,objName);
                    // Rows with a null owner are skipped, and so are rows whose owner has no
                    // schema child under the root.
                    if( schema != null ) {
                        if( schemaItem == null || !schema.equals( schemaItem.getSchema() ) ) {
                            schemaItem = tree.getChild( schema );
                        }
                        if( schemaItem != null ) {
                            schemaItem.putChild( item );
                        }
                    }
                }
            } catch (RuntimeException ex) {
                // Wrapped as SQLException so _buildTree's handler falls back to an empty tree;
                // only the message is kept.
                throw new SQLException(ex.getLocalizedMessage());
            } finally {
                try{
                    if( rs != null ) { rs.close(); }
                }catch( Exception ex ){}
                try{
                    if( stmt != null ) { stmt.close(); }
                }catch( Exception ex ){}
            }
        }
    }

    /**
     * Same walk as _addAllNonSynonyms, over the synonym query; a synonym goes under the schema
     * that owns the synonym, not under its target's schema.
     */
    private void _addAllSynonyms(BaseInsightableItem tree) throws SQLException {
        synchronized(_conn){
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = prepareCall( SQL_ALL_SYNONYM_LIST );
                rs = stmt.executeQuery();
                // Same cached schema lookup as for objects, relying on the owner ordering of the
                // synonym query.
                BaseInsightableItem schemaItem = tree;
                while( rs.next() ) {
                    if( _canceled ) {
                        break;
                    }
                    String schema = rs.getString( 1 );
                    String objName = rs.getString( 2 );
                    String objType = rs.getString( 3 );
                    BaseInsightableItem item = new BaseInsightableItem(objType,schema,objName);
                    if( schema != null ) {
                        if( schemaItem == null || !schema.equals( schemaItem.getSchema() ) ) {
                            schemaItem = tree.getChild( schema );
                        }
                        if( schemaItem != null ) {
                            schemaItem.putChild( item );
                        }
                    }
                }
            } catch (RuntimeException ex) {
                // Same wrapping as for objects, so _buildTree's fallback catches it.
                throw new SQLException(ex.getLocalizedMessage());
            } finally {
                try{
                    if( rs != null ) { rs.close(); }
                }catch( Exception ex ){}
                try{
                    if( stmt != null ) { stmt.close(); }
                }catch( Exception ex ){}
            }
        }
    }
    
    /**
     * The JDBC driver reports its numeric functions as one comma-separated string. Each token
     * becomes a FUNCTION under PUBLIC exactly as returned, so "ABS, ACOS" would give the names
     * "ABS" and " ACOS".
     */
    private void _addNumericBuiltinFunctions(BaseInsightableItem tree) throws SQLException {
        synchronized ( _conn ) {
            try {
                DatabaseMetaData dmd = _conn.getMetaData();
                BaseInsightableItem pub = tree.getChild(PUBLIC_SCHEMA);
                String s = dmd.getNumericFunctions();
                StringTokenizer st = new StringTokenizer(s,",",false);
                String type = "FUNCTION";
                // Stops early once close has raised the cancel flag.
                while(st.hasMoreTokens() && !_canceled){
                    String tok = st.nextToken();
                    BaseInsightableItem tokItem = new BaseInsightableItem("FUNCTION", PUBLIC_SCHEMA, tok);
                    pub.putChild(tokItem);
                }
            } catch (RuntimeException ex) {
                throw new SQLException(ex.getLocalizedMessage());
            }
        }
    }
    
    /**
     * Same as the numeric case, using the driver's string function list. This loop does not check
     * the cancel flag, so it always runs to the end of the list.
     */
    private void _addStringBuiltinFunctions(BaseInsightableItem tree) throws SQLException {
        synchronized ( _conn ) {
            try {
                DatabaseMetaData dmd = _conn.getMetaData();
                BaseInsightableItem pub = tree.getChild(PUBLIC_SCHEMA);
                String s = dmd.getStringFunctions();
                StringTokenizer st = new StringTokenizer(s,",",false);
                String type = "FUNCTION";
                while(st.hasMoreTokens()){
                    String tok = st.nextToken();
                    BaseInsightableItem tokItem = new BaseInsightableItem("FUNCTION", PUBLIC_SCHEMA, tok);
                    pub.putChild(tokItem);
                }
            } catch (RuntimeException ex) {
                throw new SQLException(ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Matches on the synonym name alone, whatever the owner of the synonym.
     */
    private static final String SQL_RESOLVE_SYNONYM = "select o.owner, o.object_name, o.object_type from all_objects o, all_synonyms s where s.table_name = o.object_name and s.table_owner = o.owner and s.synonym_name = ?";
    /**
     * Return the actual object referenced by the synonym item.
     */
    private BaseInsightableItem _resolveSynonym(BaseInsightableItem item) {
        // Stays null when no row matches or any exception occurs; loadChildren then leaves the
        // synonym without children.
        BaseInsightableItem rsi = null;
        synchronized(_conn){
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = prepareCall(SQL_RESOLVE_SYNONYM,new String[]{item.getName()} );
                rs = stmt.executeQuery();
                // Only the first row is used, so if several schemas hold a synonym of this name,
                // whichever row the database returns first decides the target.
                if(rs.next()) {
                    String schema = rs.getString( 1 );
                    String objName = rs.getString( 2 );
                    String objType = rs.getString( 3 );
                    rsi = new BaseInsightableItem(objType,schema,objName);
                }
            } catch (SQLException sqlEx) {
            } catch (Exception ex) {
            } finally {
                try{
                    if( rs != null ) { rs.close(); }
                }catch( Exception ex ){}
                try{
                    if( stmt != null ) { stmt.close(); }
                }catch( Exception ex ){}
            }
        }
        return rsi;
    }
    
    private static final String SQL_COLUMNS_FOR_TABLE = "SELECT column_name FROM all_tab_columns WHERE owner = ? and table_name = ?";
    /**
     * Adds one COLUMN child per column of the table or view, then ROWID. Returns false on any
     * exception; in that case some columns may already have been added and ROWID may be missing.
     */
    private boolean _loadColumns(BaseInsightableItem item) {
        boolean ok = false;
        synchronized ( _conn ) {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = prepareCall( SQL_COLUMNS_FOR_TABLE, new String[] { item.getSchema(), item.getName() } );
                rs = stmt.executeQuery();
                String type = "COLUMN";
                String schema = item.getSchema();
                while( rs.next() ) {
                    if( _canceled ) {
                        break;
                    }
                    String name = rs.getString( 1 );
                    BaseInsightableItem rsi = new BaseInsightableItem(type,schema,name);
                    item.putChild( rsi );
                }
                // Added after the loop, so it is present even when a cancel stopped the column
                // listing early.
                BaseInsightableItem rowid = new BaseInsightableItem(type,schema,"ROWID");
                item.putChild( rowid );
                ok = true;
            } catch (SQLException sqlEx) {
            } catch (Exception ex) {
            } finally {
                try{
                    if( rs != null ) { rs.close(); }
                }catch( Exception ex ){}
                try{
                    if( stmt != null ) { stmt.close(); }
                }catch( Exception ex ){}
            }
            return ok;
        }
    }
    
    /**
     * Needs no query: CURRVAL and NEXTVAL are added as COLUMN items so they complete after a
     * sequence name the way columns do. Always returns true.
     */
    private boolean _loadSequence(BaseInsightableItem item){
        boolean ok = true;
        String type = "COLUMN";
        String schema = item.getSchema();
        String name = "CURRVAL";
        BaseInsightableItem rsi = new BaseInsightableItem(type,schema,name);
        item.putChild( rsi );
        name = "NEXTVAL";
        rsi = new BaseInsightableItem(type,schema,name);
        item.putChild( rsi );
        return ok;
    }
    
    /**
     * Groups the argument rows of each subprogram. In all_arguments, position 0 holds a function's
     * return value, so a minimum position of 0 marks a FUNCTION and anything else a PROCEDURE.
     * Overloads share one row: if any overload is a function, the name is listed as FUNCTION.
     */
    private static final String SQL_LIST_PACKAGE_SUBPROGRAMS = "select object_name, " +
    "decode( min( position ), 0, 'FUNCTION', 1, 'PROCEDURE', 'PROCEDURE' )" +
    " from all_arguments" +
        " WHERE owner = ? AND package_name = ? group by object_name";

    /**
     * Adds one child per named subprogram of the package, typed by the query's second column;
     * returns false on any exception.
     */
    private boolean _loadPackage(BaseInsightableItem item) {
        boolean ok = false;
        synchronized ( _conn ) {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = prepareCall(SQL_LIST_PACKAGE_SUBPROGRAMS, new String[] { item.getSchema(), item.getName() } );
                rs = stmt.executeQuery();
                String schema = item.getSchema();
                while( rs.next() ) {
                    if( _canceled ) {
                        break;
                    }
                    String name = rs.getString( 1 );
                    String typeAsString = rs.getString( 2 );
                    BaseInsightableItem rsi = new BaseInsightableItem(typeAsString,schema,name);
                    item.putChild( rsi );
                }
                ok = true;
            } catch (SQLException sqlEx) {
            } catch (Exception ex) {
            } finally {
                try{
                    if( rs != null ) { rs.close(); }
                }catch( Exception ex ){}
                try{
                    if( stmt != null ) { stmt.close(); }
                }catch( Exception ex ){}
            }
            return ok;
        }
    }

    /**
     * A method with one result is labeled FUNCTION, and every other result count is labeled
     * PROCEDURE; only rows whose method_type is PUBLIC are listed.
     */
    private static final String SQL_LIST_OBJECT_METHODS = "select method_name, decode( results, 0, 'PROCEDURE', 1, 'FUNCTION', 'PROCEDURE' ) from all_type_methods where owner=? and type_name=? and method_type = 'PUBLIC'";
    /**
     * Adds the object type's methods as children, typed by the query's second column; returns
     * false on any exception.
     */
    private boolean _loadObjectMethods(BaseInsightableItem item) {
        boolean ok = false;
        synchronized ( _conn ) {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = prepareCall(SQL_LIST_OBJECT_METHODS, new String[] { item.getSchema(), item.getName() } );
                rs = stmt.executeQuery();
                String schema = item.getSchema();
                while( rs.next() ) {
                    if( _canceled ) {
                        break;
                    }
                    String name = rs.getString( 1 );
                    String typeAsString = rs.getString( 2 );
                    BaseInsightableItem rsi = new BaseInsightableItem(typeAsString,schema,name);
                    item.putChild( rsi );
                }
                ok = true;
            } catch (SQLException sqlEx) {
            } catch (Exception ex) {
            } finally {
                try{
                    if( rs != null ) { rs.close(); }
                }catch( Exception ex ){}
                try{
                    if( stmt != null ) { stmt.close(); }
                }catch( Exception ex ){}
            }
            return ok;
        }
    }
    /**
     * Both loaders always run, because each result is stored before the && is evaluated; the
     * result is true only if both succeeded, though loadChildren ignores it.
     */
    private boolean _loadObject(BaseInsightableItem item) {
        boolean attrs = _loadObjectAttributes(item);
        boolean methods = _loadObjectMethods(item);
        return attrs && methods;
    }

    private static final String SQL_LIST_OBJECT_ATTRIBUTES = "select attr_name from all_type_attrs where owner = ? and type_name = ?";
    /**
     * Adds each attribute as a COLUMN child and then ROWID, in the same way as table columns;
     * returns false on any exception.
     */
    private boolean _loadObjectAttributes(BaseInsightableItem item) {
        boolean ok = false;
        synchronized ( _conn ) {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = prepareCall( SQL_LIST_OBJECT_ATTRIBUTES, new String[] { item.getSchema(), item.getName() } );
                rs = stmt.executeQuery();
                String type = "COLUMN";
                String schema = item.getSchema();
                while( rs.next() ) {
                    if( _canceled ) {
                        break;
                    }
                    String name = rs.getString( 1 );
                    BaseInsightableItem rsi = new BaseInsightableItem(type,schema,name);
                    item.putChild( rsi );
                }
                BaseInsightableItem rowid = new BaseInsightableItem(type,schema,"ROWID");
                item.putChild( rowid );
                ok = true;
            } catch (SQLException sqlEx) {
            } catch (Exception ex) {
            } finally {
                try{
                    if( rs != null ) { rs.close(); }
                }catch( Exception ex ){}
                try{
                    if( stmt != null ) { stmt.close(); }
                }catch( Exception ex ){}
            }
            return ok;
        }
    }
    /**
     * Binds args in order to the 1-based parameters as strings, so the array must match the SQL's
     * placeholder count. The fetch size of 100 cuts round trips on large dictionary listings. The
     * caller owns the returned statement and must close it; every caller does so in a finally
     * block.
     */
    private PreparedStatement prepareCall(String sql,String[] args) throws SQLException {
        PreparedStatement ps = _conn.prepareStatement(sql);
        ps.setFetchSize( 100 );
        for( int i = 0; i < args.length; i++ ) {
            ps.setString( i + 1, args[i] );
        }
        return ps;
    }
    /**
     * Shared empty array for queries that have no parameters, so nothing gets bound.
     */
    private static final String[] EMPTY_ARGS = new String[0];
    private PreparedStatement prepareCall(String sql) throws SQLException {
        return prepareCall(sql,EMPTY_ARGS);
    }

}
