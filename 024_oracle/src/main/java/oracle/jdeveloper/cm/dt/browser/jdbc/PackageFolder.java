/*
 * Folder for packages or types whose children are sub-folders rather than object nodes. Each
 * listed package or type name becomes a URL typed PACKAGE_FOLDER or TYPE_FOLDER, which
 * JdbcNodeFactory resolves to a PlSqlFolder node. createChild follows the same route for a single
 * name.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;
import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.dt.CmUtil;

/**
 * Package folder used for both packages and types. This folder lists all
 * the db packages/types for a user and creates a child folder for each
 * package/type.
 */
public class PackageFolder extends ObjectFolder {
    protected PackageFolder(URL url, Database db) {
        super(url, db);
    }
         
    protected List getChildrenList() throws CMException {
        List children = null;
        URL url = getURL();
        String userName = CmUtil.getUserName(url);
        SchemaObject[] objects = getObjects(userName);
        int count;
        
        if (objects != null) {
            children = new ArrayList(count = objects.length);
            for (int i = 0; i < count; i++) {
                // Every listed name yields a sub-folder node built by getFolder; no schema object
                // is attached, unlike the nodes made in ObjectFolder.createNodes.
                children.add(getFolder(url, objects[i].getName()));
            }
        }
        return children;
    }
         
    public Node createChild(String name) {
        return getFolder(getURL(), name);
    }
    
    private Node getFolder (URL baseURL, String name) {
        String connName = CmUtil.getConnName(baseURL);
        String catalog = CmUtil.getCatalog(baseURL);
        String userName = CmUtil.getUserName(baseURL);
        String baseType = CmUtil.getDbObjectType(baseURL);
        String type;
        URL childURL;
        
        // Any base type other than "PACKAGE", including a null type, is treated as a type folder.
        if("PACKAGE".equals(baseType)) {
            type = "PACKAGE_FOLDER";
        } else {
            type = "TYPE_FOLDER";
        }
        childURL = CmUtil.getNodeURL(connName, catalog, userName, type, name);
        return JdbcNodeFactory.getNode(getDatabase(), childURL);
    }
}
