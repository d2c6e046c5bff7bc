/*
 * Maps the database object type encoded in a browser URL to the folder or node class that
 * represents it. getFolder picks a folder class directly and returns null for Java source, class
 * and resource types. getNode first resolves the node class, loading it by name on first use and
 * keeping it in a static field. It then hands the class and URL to NodeFactory.findOrCreate and,
 * when the result is a DatabaseNode, calls init with the given database. Folders reach getNode
 * through their createChild and child-listing methods.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;

import javax.naming.Context;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.dt.CmUtil;

final public class JdbcNodeFactory {
    /**
     * Each of these fields holds one node class, null until the first getNode call that needs it,
     * after which the loaded class is reused.
     */
    private static Class javaObjectNodeClass;
    private static Class plSqlNodeClass;
    private static Class plSqlBodyClass;
    private static Class plSqlFolderClass;
    private static Class triggerNodeClass;
    private static Class tableNodeClass;
    private static Class viewNodeClass;
    private static Class synonymNodeClass;
    private static Class sequenceNodeClass;
    private static Class mViewNodeClass;
    private static Class mViewLogNodeClass;
    private static Class ocbBaseNodeClass;
    
    /**
     * Only static members are used, so no instance is ever created.
     */
    private JdbcNodeFactory() {
        super ();
    }
    
    /**
     * Unknown type strings, including a null type, fall through to ObjectFolder; for example
     * "SEQUENCE" gets an ObjectFolder while "TYPE" gets a PackageFolder.
     */
    public static OCBBaseFolder getFolder(URL url, Database db, Context ctx) {
        OCBBaseFolder folder = null;
        String type = CmUtil.getDbObjectType(url);
        
        // Java source, class and resource objects get no folder, so the method returns null for
        // them.
        if (!"JAVA SOURCE".equals(type) && !"JAVA CLASS".equals(type) && !"JAVA RESOURCE".equals(type)) {
            if ("JAVA".equals(type)) {
                folder = new JavaObjectFolder (url, db);
            } else if ("SYNONYM".equals(type)) {
                folder = new SynonymFolder (url, db);
            } else if ("PACKAGE".equals(type) || "TYPE".equals(type)) {
                folder = new PackageFolder (url, db);
            } else {
                folder = new ObjectFolder (url, db);
            }
        }
        return folder;
    }

    /**
     * Returns null when the type's class cannot be created or findOrCreate throws, because the
     * catch below swallows every Exception.
     */
    public static Node getNode(Database db, URL url) {
        Node node = null;
        String type = CmUtil.getDbObjectType(url);
        String subtype = CmUtil.getSubType(url);
        
        try {
            if ("JAVA SOURCE".equals(type) || "JAVA CLASS".equals(type) || "JAVA RESOURCE".equals(type)) {
                try {
                    // A node type registered for the URL is tried first; if that lookup fails by
                    // reflection or yields nothing, the JavaObjectNode class is used as the
                    // fallback.
                    node = NodeFactory.findOrCreate(url);
                } catch (IllegalAccessException ignore) {
                } catch (InstantiationException ignore) {
                }
                
                if (node == null) {
                    Class cls = javaObjectNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.JavaObjectNode");
                        javaObjectNodeClass = cls;
                    }
                    node = NodeFactory.findOrCreate(cls, url);
                }
            } else {
                Class cls = null;
                
                if ("PROCEDURE".equals(type) || "FUNCTION".equals(type) || "BLOCK".equals(type)) {
                    cls = plSqlNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlNode");
                        plSqlNodeClass = cls;
                    }
                } else if ("PACKAGE".equals(type) || "TYPE".equals(type)) {
                    // Only the exact subtype "Body" selects PlSqlBody; a null or any other subtype
                    // uses PlSqlNode, the same class as procedures and functions.
                    if (subtype != null && "Body".equals(subtype)) {
                        cls = plSqlBodyClass;
                        if (cls == null) {
                            cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBody");
                            plSqlBodyClass = cls;
                        }
                    } else {
                        cls = plSqlNodeClass;
                        if (cls == null) {
                            cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlNode");
                            plSqlNodeClass = cls;
                        }
                    }
                } else if ("PACKAGE_FOLDER".equals(type) || "TYPE_FOLDER".equals(type)) {
                    cls = plSqlFolderClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlFolder");
                        plSqlFolderClass = cls;
                    }
                } else if ("TRIGGER".equals(type)) {
                    cls = triggerNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.TriggerNode");
                        triggerNodeClass = cls;
                    }
                } else if ("TABLE".equals(type)) {
                    cls = tableNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.TableNode");
                        tableNodeClass = cls;
                    }
                } else if ("VIEW".equals(type)) {
                    cls = viewNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.ViewNode");
                        viewNodeClass = cls;
                    }
                } else if ("SYNONYM".equals(type)) {
                    cls = synonymNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.SynonymNode");
                        synonymNodeClass = cls;
                    }
                } else if ("SEQUENCE".equals(type)) {
                    cls = sequenceNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.SequenceNode");
                        sequenceNodeClass = cls;
                    }
                } else if ("MATERIALIZED VIEW".equals(type)) {
                    cls = mViewNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.MViewNode");
                        mViewNodeClass = cls;
                    }
                } else if ("MATERIALIZED VIEW LOG".equals(type)) {
                    cls = mViewLogNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.MViewLogNode");
                        mViewLogNodeClass = cls;
                    }
                } else {
                    // Any type not matched above, including a null type, gets the generic
                    // OCBBaseNode.
                    cls = ocbBaseNodeClass;
                    if (cls == null) {
                        cls = classForName("oracle.jdeveloper.cm.dt.browser.jdbc.OCBBaseNode");
                        ocbBaseNodeClass = cls;
                    }
                }
                node = NodeFactory.findOrCreate(cls, url);
            }
        } catch (Exception ex) {
            // creation failures leave the node unset
        }
        
        // A null node fails instanceof, so init is skipped and null is returned.
        if (node instanceof DatabaseNode) {
            ((DatabaseNode) node).init(db);
        }
        return node;
    }
    
    /**
     * The checked ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so the
     * catch of Exception in getNode does not absorb it and it reaches the caller.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
