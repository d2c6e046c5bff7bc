/*
 * Supplies a fixed table of key-value strings to the standard ListResourceBundle lookup, which
 * calls getContents to build its map and then answers getString by key.
 */
package oracle.jdevimpl;

import java.util.ListResourceBundle;

public class DBDevExtensionResource extends ListResourceBundle
{
    public DBDevExtensionResource()
    {
    }

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a key followed by its value; the two image entries hold classpath resource
     * paths.
     */
    static final Object contents[][] = new Object[][] {
        {
            "EXTENSION_NAME", "Database Developer"
        }, {
            "OFFLINEDB_EXTENSION_NAME", "Offline Database"
        }, {
            "EXTENSION_OWNER",
            "Oracle Corporation"
        }, {
            "EXTENSION_DESCRIPTION",
            "Oracle support for database development."
        }, {
            "PRODUCT_ICON", "/oracle/jdeveloper/icons/images/db/dbconn.png"
        }, {
            "PRODUCT_ABOUT_BANNER_IMAGE", "/oracle/jdevimpl/icons/images/db/dbdev-banner.png"
        }, {
            "PRODUCT_COPYRIGHT",
            "Copyright \251 1997, 2006 Oracle.  All Rights Reserved."
        }
    };
}
