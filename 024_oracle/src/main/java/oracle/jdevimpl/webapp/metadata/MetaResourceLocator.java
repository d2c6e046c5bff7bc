/*
 * Opens a resource from the classpath as a stream, or returns null when the path is null, empty or
 * the lookup throws. Paths starting with "/" are looked up from the classpath root; other paths
 * are looked up under "dtds/" in this package, so "x.dtd" becomes "dtds/x.dtd".
 */
package oracle.jdevimpl.webapp.metadata;

import java.io.InputStream;

import oracle.jdevimpl.webapp.util.Debug;

/**
 * A utility for accessing resources located in the metadata package.
 */
public class MetaResourceLocator
{
    public static InputStream getResource(String resourcePath)
    {
        if (resourcePath == null)
        {
            return null;
        }
        if ("".equals(resourcePath))
        {
            return null;
        }
        try 
        {
            if (resourcePath.startsWith("/"))
            {
                return RESOURCE_CLASS.getResourceAsStream(resourcePath);   
            }
            else 
            {
                // Relative paths are resolved below the DTD folder
                return RESOURCE_CLASS.getResourceAsStream(DTD_BASE + resourcePath);
            }
                       
        }
        catch (Exception e)
        {
            // The logged path always carries the "dtds/" prefix, even for absolute paths.
            Debug.writeErrorLine(DTD_BASE + resourcePath + " Resource Not Found");
            // ignore missing file
        }
        return null;
    }
    private static final Class RESOURCE_CLASS;
    private static final String DTD_BASE;
    static
    {
        // This class is in the same package, so relative lookups resolve against this package's
        // folder.
        RESOURCE_CLASS = MetadataExceptions.class;
        DTD_BASE = "dtds/";
    }
}
