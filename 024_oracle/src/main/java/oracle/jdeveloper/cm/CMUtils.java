package oracle.jdeveloper.cm;

/**
 * Helpers over connection descriptors.
 */
public class CMUtils
{
    /**
     * The URL by which a connection of the descriptor is opened as the given presentation
     * ("JDBC": the descriptor's JDBC URL).
     */
    public static String getUrl(String presentation, ConnectionDescriptor desc) throws CMException
    {
        if (desc == null)
            throw new CMException("No connection for " + presentation);
        String url = desc.getURL();
        if (url == null)
            throw new CMException("No URL for connection " + desc.getConnectionName());
        return url;
    }
}
