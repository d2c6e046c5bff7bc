package oracle.jdevimpl.cm.dt.sqlplus;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.model.Node;
import oracle.jdeveloper.cm.dt.CmUtil;

public final class SqlPlusUtils {

    private SqlPlusUtils() {}


    public static String getSqlPlusPath() {
        SqlPlusOptions opts = getSqlPlusOptions();
        return opts != null? opts.getSqlPlusPath(): null;
    }


    /**
     * Any failure reading the settings yields null, which getSqlPlusPath passes on.
     */
    public static SqlPlusOptions getSqlPlusOptions() {
        try {
            IdeSettings settings = Ide.getSettings();
            return (SqlPlusOptions)settings.getData("SqlPlusOptions");
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     *
     * @param context Filesystem context which provides access to the .sql file
     *   as well as its encompassing connection.
     */
    public static boolean canInvokeSqlPlus(Context context) {
        String connName = getConnectionName(context);
        if (connName == null)
            return false;
        // Both checks require a connection-manager URL and a complete SqlPlusInfo. invokeSqlPlus
        // repeats this before launching.
        SqlPlusInfo info = new SqlPlusInfo(getSqlPlusPath(), connName);
        return info.isComplete();
    }

    // returns null if not a valid cm connection
    private static String getConnectionName(Context context) {

        if ( context == null)
            return (null);

        Node node = context.getNode();
        if ( node == null)
            return (null);

        URL url = node.getURL();
        // Only connection-manager URLs carry a connection name.
        if (!CmUtil.isCMUrl(url))
            return (null);

        String connName = CmUtil.getConnName(url);
        return (connName);
    }


    public static URL getSqlFile(Node node) {
        return node != null? node.getURL(): null;
    }


    /**
     *
     * @param context Filesystem context which provides access to the .sql file
     *   as well as its encompassing connection.
     */
    public static boolean invokeSqlPlus(Context context) {
       
        // Filesystem context has file name & encompassing connection
        String connName = getConnectionName(context);
        if (connName == null) {
            return false;
        }
        
        SqlPlusInfo info = new SqlPlusInfo(getSqlPlusPath(), connName);
        if (info.isComplete()) {
            SqlPlusRunner.runPlus(info); 
            // This returns true once runPlus is called, even if the user then cancels the path
            // prompt.
            return true;
        }
        return false;
    }

}
