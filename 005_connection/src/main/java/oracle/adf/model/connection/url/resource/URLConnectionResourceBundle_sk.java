/*
 * Binds connection error codes 80000 to 80008 to messages under the Slovak locale suffix, giving
 * getBundle a table it resolves by code string.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_sk extends ListResourceBundle
{
    /**
     * Keys must stay identical across the locale variants because callers look up by code; a null
     * key or value would make ListResourceBundle throw NullPointerException when it builds its
     * lookup.
     */
    static final Object[][] contents =
    {
        {
            "80005", "Invalid Connection metadata. Failed to create Connection."
        },
        {
            "80004", "Error initializing the Authentication provider \"{0}\"."
        },
        {
            "80003", "Invalid Operation. Connection already released to the pool. "
        },
        {
            "80002", "Error creating Connection description."
        },
        { 
            "80001", "Connection not Open."
        },
        {
            "80000", "Connection Already Open. "
        },
        {
            "80008", "Proxy is not supported for 'file' protocol."
        },
        { 
            "80007", "Failed to open the connection. Resource endpoint \"{0}\" does not exist."
        },
        {
            "80006", "Cannot create the connection instance. Resource endpoint not provided. "
        },
        
    };

    public URLConnectionResourceBundle_sk()
    {
        super();
    }

    /**
     * Hands the array to ListResourceBundle, which reads it when building its lookup table.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
