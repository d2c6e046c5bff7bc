/*
 * Folder that lists one type of database object for the user named in its URL and creates a
 * browser node for each object. getObjects asks the database for objects of the folder's type that
 * match the ObjectFilter pattern, or all of them when there is no pattern. createNodes turns each
 * listed object into a node through JdbcNodeFactory and attaches the listed object to each
 * OCBBaseNode. getChildrenList chains the two.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionFilter;

/**
 * General database folder.
 */
public class ObjectFolder extends OCBBaseFolder {
    /**
     * Wildcard pattern that matches every name; it is sent when there is no filter text and is
     * treated as "not filtered".
     */
    public static final String NO_FILTER = "%";

    public ObjectFolder (URL url, Database db) {
        super (url, db);
    }
    
    //--------------------------------------------------------------------------
    //------------------------- Overridden Methods -----------------------------
    //--------------------------------------------------------------------------
    
    public boolean isFiltered () {
        ConnectionFilter filter = getFilter();
        // A filter that is not an ObjectFilter, or whose pattern is exactly "%", does not count as
        // filtered.
        return filter instanceof ObjectFilter && 
            ModelUtil.areDifferent(NO_FILTER, ((ObjectFilter) filter).getFilter());
    }
    
    protected final SchemaObject[] getObjects (String userName) throws CMException {
        Database db = getDatabase();
        String type = getObjectType();
        ConnectionFilter filter = getFilter();
        String filterTxt = (filter instanceof ObjectFilter) ? ((ObjectFilter)filter).getFilter() : null;
        SchemaObject[] objects = null;
        
        try {
            // A null or empty pattern becomes "%"; a pattern such as "EMP%" is passed through
            // unchanged.
            objects = db.listObjects (new String[] {type}, 
                db.getSchema(userName), (ModelUtil.hasLength(filterTxt) ? filterTxt : NO_FILTER));
            if (userName == null) {
                userName = db.getUserName();
            }
        } catch (DBException ex) {
            // An Exception cause is unwrapped so the CMException carries the underlying error;
            // otherwise the DBException itself is wrapped.
            Throwable cause = ex.getCause();
            if (cause instanceof Exception) {
                throw new CMException ((Exception) cause);
            }
            throw new CMException(ex);
        }
        return objects == null ? null : objects;
    }
    
    /**
     * objects must be non-null. Child URLs use a null catalog, and a null result from the factory
     * is left out of the list.
     */
    protected final void createNodes(String userName, SchemaObject[] objects, List nodes) {
        Database db = getDatabase();
        String type = getObjectType();
        String cName = CmUtil.getConnName(getURL());
        URL url;
        Node node;
        
        for (int i = 0, count = objects.length; i < count; i++) {
            url = CmUtil.getNodeURL(cName, null, userName, type, objects[i].getName());
			node = JdbcNodeFactory.getNode(db, url);
	        if (node != null) {
                if (node instanceof OCBBaseNode) {
                    ((OCBBaseNode) node).setSchemaObject (objects[i]);
                }
                nodes.add (node);
            }
        }
    }
    
    //--------------------------------------------------------------------------
    //------------------------------- Protected --------------------------------
    //--------------------------------------------------------------------------
    
    /*
     * Returns a list of child nodes which are owned by the specified user,
     * may be null if no objects were listed.
     */
    protected List getChildrenList () throws CMException {
        // Returns null rather than an empty list when the database listing yields null.
        String userName = CmUtil.getUserName(getURL());
        SchemaObject[] objects = getObjects (userName);
        List nodes = null;
        
        if (objects != null) {
            nodes = new ArrayList(objects.length);
            createNodes(userName, objects, nodes);
        }
        return nodes;
    }
}
