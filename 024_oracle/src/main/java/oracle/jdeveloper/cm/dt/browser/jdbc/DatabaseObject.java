/*
 * Static helpers for dropping database objects and creating users. Only the three Java object
 * types are dropped here, through the loadjava drop tool run with arguments built from the named
 * connection's descriptor; the other listed types and both createUser forms throw
 * UnsupportedOperationException pointing to DBObjectProvider. Failures while dropping are caught
 * and reported as false.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.aurora.server.tools.loadjava.DropJavaMain;
import oracle.jdeveloper.cm.CMUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;

public class DatabaseObject {

    static final String USER = "USER";

    /**
     * A private constructor, so the class is used only through its static methods.
     */
    private DatabaseObject() {
    }
    
    public static boolean drop(String type, String schema, String name, String connName) {
        // The listed types are refused with an exception, Java types are dropped, and any other
        // type returns false.
        if ("FUNCTION".equals(type)
          || "PACKAGE".equals(type)
          || "PROCEDURE".equals(type)
          || "TYPE".equals(type)
         || "VIEW".equals(type)
          || "TABLE".equals(type)
          || "SEQUENCE".equals(type)
          || "TRIGGER".equals(type)
          || "SYNONYM".equals(type)
          || "MATERIALIZED VIEW".equals(type)
          || "MATERIALIZED VIEW LOG".equals(type)
          || "USER".equals(type))
            throw new UnsupportedOperationException("Use DBObjectProvider.deleteObject to drop object");
        else if ("JAVA CLASS".equals(type)
              || "JAVA SOURCE".equals(type)
              || "JAVA RESOURCE".equals(type)) {
            // Any exception from the connection lookup or the drop ends in false.
            try {
                ConnectionManager cm = ConnectionManager.getInstance();
                ConnectionDescriptor desc = cm.getConnectionDescriptor(connName);
                
                return dropJavaObject(schema, name, desc);
            } catch (Exception e) { /* handled below */ }
        }
        return false;
    }

    private static boolean dropJavaObject(String schema, String name, ConnectionDescriptor desc) {

        boolean result = false;
        
        try {
            String origUrl = CMUtils.getUrl("JDBC", desc);
            // Keeps the text after the first '@'; when there is none, indexOf gives -1 and the
            // whole URL is kept. Example: "jdbc:oracle:thin:@host:1521:sid" gives "host:1521:sid".
            int first = origUrl.indexOf("@") + 1;
            String url = origUrl.substring(first);
            ArrayList args = new ArrayList(8);

            args.add("-t");
            args.add("-u");
            // Credentials go to the tool as one user/password@url argument.
            args.add(new StringBuffer().append(desc.getUsername()).append("/").append(desc.getPassword()).append("@").append(url).toString());
            args.add("-schema");
            args.add(schema);
            
            // Strips a leading '/' and a trailing ".class". Example: "/com/x/A.class" has last 8
            // and startPos 1, giving "com/x/A"; a name without ".class" only loses the leading
            // slash.
            int last = name.indexOf(".class");
            int startPos = (name.startsWith("/")) ? 1 : 0;
            String realName = (last > startPos) ? name.substring(startPos, last) : name.substring(startPos);
            
            args.add(realName);
        
            String[] sargs = new String[args.size()];
            args.toArray(sargs);
            DropJavaMain.main(sargs);

            // True whenever DropJavaMain.main returns without throwing.
            result = true;
        } catch (Exception ex) {}
        
        return result;
    }
    
    public static boolean createUser(String username, String password, String tablespace, String tempTablespace,
      Connection conn) {

        boolean result = false;
        
        try {
            // The seven-argument form always throws, and that exception is caught here, so this
            // form returns false.
            result = createUser(username, password, tablespace, tempTablespace, null, null, conn);
        } catch (Exception ex) {}
        
        return result;
    }
    
    public static boolean createUser(String username, String password, String tablespace, String tempTablespace,
      String[] privs, String[] roles, Connection conn) throws SQLException {
        throw new UnsupportedOperationException("Use DBObjectProvider.createSchema()");
    }
}
