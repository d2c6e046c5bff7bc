/*
 * Default (base) message table for URL connection errors, keyed by the codes "80000" to "80008".
 * ResourceBundle falls back to it when no locale-specific table matches.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle extends ListResourceBundle {

    /**
     * Returns an array of this Resource Bundle contents.
     * @return Object[][]
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys are looked up by string, so their order here is irrelevant; "{0}" marks where a
     * caller-supplied argument, such as an endpoint, is inserted.
     */
    static final Object[][] contents = {
        //LOCALIZE THIS
        {"80005", "Invalid Connection metadata. Failed to create Connection."},
        {"80004", "Error initializing the Authentication provider \"{0}\"."},
        {"80003", "Invalid Operation. Connection already released to the pool. "},
	 {"80002","Error creating Connection description."},
        {"80001", "Connection not Open."},
        {"80000", "Connection Already Open. "},
        {"80008", "Proxy is not supported for 'file' protocol."},
        {"80007", "Failed to open the connection. Resource endpoint \"{0}\" does not exist."},
        {"80006", "Cannot create the connection instance. Resource endpoint not provided. "}
    };
}
