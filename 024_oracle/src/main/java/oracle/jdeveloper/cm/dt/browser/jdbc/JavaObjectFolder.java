/*
 * A browser folder that lists the Java classes, sources and resources deployed in a database
 * schema, one package level at a time. Its URL supplies the connection, the user and, below the
 * top level, a slash-separated package path. getChildrenList runs a single UNION query whose rows
 * are either next-level package names, which become subfolders, or objects sitting directly in
 * this package, which become leaf nodes, each built through JdbcNodeFactory. remove hands an
 * element lying deeper down to the matching package subfolder and removes that subfolder once it
 * is empty.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.dt.CmUtil;

public class JavaObjectFolder extends OCBBaseFolder implements Comparable {

    /**
     * MessageFormat replaces {0} with the depth and turns each doubled quote into a single one.
     * The first branch cuts each name before its depth-th '/' to give package rows (IS_LEAF 0),
     * and the second gives full names under the prefix that have no further '/' (IS_LEAF 1); the
     * outer join on javasnm supplies long names for shortened object names.
     */
    private static final String QUERY_LIST_DEPLOYED_JAVA =
        "SELECT DISTINCT SUBSTR(NVL(longname,object_name), 1,                        INSTR(NVL(longname, object_name),                              ''/'', 1, {0}) - 1) AS NAME,        0 AS IS_LEAF,       ''JAVA CLASS'' AS UNUSED_OBJECT_TYPE   FROM all_objects, javasnm WHERE owner = ?   AND (object_type = ''JAVA CLASS'' OR        object_type = ''JAVA SOURCE'' OR        object_type = ''JAVA RESOURCE'')   AND object_name = short(+)   AND NVL(longname,object_name) LIKE ? UNION SELECT DISTINCT NVL(longname,object_name), 1, OBJECT_TYPE  FROM all_objects, javasnm WHERE owner = ?   AND (object_type = ''JAVA CLASS'' OR        object_type = ''JAVA SOURCE'' OR        object_type = ''JAVA RESOURCE'')   AND object_name = short(+)   AND NVL(longname,object_name) LIKE ?    AND NVL(longname,object_name) NOT LIKE ?  ORDER BY 2, 1";

    public JavaObjectFolder(URL url, Database db) {

        super(url, db);
        
        // A folder with a package path is named after its last segment, so "com/acme/util" becomes
        // "util"; a top-level folder keeps its default name.
        if (!CmUtil.isFolder(url)) {
            String clsPath = CmUtil.getName(url);
            if (ModelUtil.hasLength(clsPath)) {
                int idx = clsPath.lastIndexOf('/');
                setName(clsPath.substring(idx+1));
            }
        }
    }

    public boolean canBeFiltered() {

        return false;
    }

    protected List getChildrenList() {

        List children = new ArrayList();
        URL myURL = getURL();
        Database db = getDatabase();
        String connName = CmUtil.getConnName(myURL);
        String userName = CmUtil.getUserName(myURL);
        String classPath = (CmUtil.isFolder(myURL)) ? null : CmUtil.getName(myURL);
        Connection conn = db.getConnection();
        // Serialize use of the shared connection.
        synchronized (conn) {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                int depth = 1;

                if (classPath != null) {
                    // Strip any leading '/'
                    if (classPath.startsWith("/"))
                        classPath = classPath.substring(1);

                    // Make sure classPath ends with '/'
                    if (!classPath.endsWith("/"))
                        classPath = new StringBuffer().append(classPath).append("/").toString();

                    // Depth is one more than the number of slashes in the normalized path.
                    // Example: "com/acme" becomes "com/acme/", which gives depth 3, and INSTR then
                    // cuts "com/acme/util/X" to "com/acme/util". At the top level the depth is 1
                    // and the prefix is empty, so only first segments such as "com" come back.
                    String path = classPath;
                    int idx = path.indexOf('/');
                    while (idx >= 0) {
                        depth++;
                        path = path.substring(idx+1);
                        idx = path.indexOf('/');
                    }
                }
                else
                    classPath = "";

                Object[] args = { new Integer(depth) };
                String query = MessageFormat.format(QUERY_LIST_DEPLOYED_JAVA, args);
                stmt = conn.prepareStatement(query);
                stmt.setString(1, userName);
                // The five parameters are the owner, the prefix with "%/%" for package rows, the
                // owner, the prefix with "%" for objects, and the prefix with "%/%" again to
                // exclude deeper objects.
                stmt.setString(2, new StringBuffer().append(classPath).append("%/%").toString());
                stmt.setString(3, userName);
                stmt.setString(4, new StringBuffer().append(classPath).append("%").toString());
                stmt.setString(5, new StringBuffer().append(classPath).append("%/%").toString());
                rs = stmt.executeQuery();
                while (rs.next()) {
                    String name = rs.getString(1);
                    String type;
                    // Leaf classes gain ".class" and sources ".java", resources keep their name,
                    // and package rows get the type "JAVA".
                    if (rs.getInt(2) == 1) {
                        type = rs.getString(3);
                        if ("JAVA CLASS".equals(type))
                            name = new StringBuffer().append(name).append(".class").toString();
                        else if ("JAVA SOURCE".equals(type))
                            name = new StringBuffer().append(name).append(".java").toString();
                    }
                    else
                        type = "JAVA";

                    URL url = CmUtil.getNodeURL(connName, null, userName, type, new StringBuffer().append("/").append(name).toString());
                    // Package rows become folders and leaf rows become nodes.
                    Node child = ( "JAVA".equals(type) ) ? JdbcNodeFactory.getFolder( url, db, null ) : JdbcNodeFactory.getNode( db, url );
                    children.add(child);
                }
            } catch (SQLException ex) {
                // On an SQL error the partly built list is discarded and an empty list is
                // returned.
                children.clear();
            } finally {
                // Errors from closing are ignored so that both close calls are tried.
                if (rs != null)
                    try { rs.close(); } catch (SQLException e) { }
                if (stmt != null)
                    try { stmt.close(); } catch (SQLException e) { }
            }
        }
        return children;
    }
    
    /**
     * @inheritDoc
     */
    public Icon getIcon( ) {
        // Only a top-level folder, whose URL has no package path, shows an icon; package folders
        // return null.
        return CmUtil.isFolder( getURL() ) ? super.getIcon() : null;
    }

    public int compareTo(Object o) {
        
        // Package folders sort before Java object leaves.
        if (o instanceof JavaObjectNode)
            return -1;
        return super.compareTo(o);
    }
    
    public boolean remove(Element element) {
        // A direct child is removed in the usual way; otherwise the element lies deeper and is
        // passed down.
        if (containsChild(element))
            return super.remove(element);
        
        boolean result = false;
        URL childUrl = ((Locatable)element).getURL();
        String objName = CmUtil.getName(childUrl);
        URL myURL = getURL();
        // Example: in the top-level folder classPath is "", so "/com/acme/A.class" gives relPath
        // start 1 and idx 4, and pkg becomes "/com", matching the URL given to that subfolder.
        String classPath = (CmUtil.isFolder(myURL)) ? "" : CmUtil.getName(myURL);
        if (objName.startsWith(classPath)) {
            String relPath = objName.substring(classPath.length());
            int start = relPath.startsWith("/") ? 1 : 0;
            int idx = relPath.indexOf("/", start);
            if (idx != -1) {
                String pkg = new StringBuffer().append(classPath)
                    .append((start == 1 ? "/" : ""))
                    .append(relPath.substring(start, idx)).toString();
                String connName = CmUtil.getConnName(myURL);
                String userName = CmUtil.getUserName(myURL);
                URL pkgURL = CmUtil.getNodeURL(connName, null, userName, "JAVA", pkg);
                JavaObjectFolder pkgFolder = (JavaObjectFolder)findChild(pkgURL);
                // The removal recurses down the package folders; each level fires childRemoved,
                // and a subfolder left empty is itself removed and reported by its parent.
                if (pkgFolder != null && pkgFolder.remove(element)) {
                    UpdateMessage.fireChildRemoved(pkgFolder, element);
                    if (pkgFolder.size() == 0 && remove(pkgFolder))
                        UpdateMessage.fireChildRemoved(this, pkgFolder);
                    result = true;
                }
            }
        }
        return result;
    }
}
