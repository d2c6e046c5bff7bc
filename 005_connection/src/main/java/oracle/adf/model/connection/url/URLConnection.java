/*
 * Declares a named connection bound to one URL, with an open, close and release lifecycle, an
 * optional proxy, and access to its interaction object and authentication scheme.
 */
package oracle.adf.model.connection.url;

import java.net.URL;

import oracle.adf.model.connection.ConnectionException;

public interface URLConnection {

    /**
     * Attribute keys that URLProviderFactory.newInstance reads: "name" gives the connection name
     * and "url" gives its endpoint.
     */
    public static final String ATTR_NAME = "name";
    public static final String ATTR_URL  = "url";

    public String getName();
    public void open() throws ConnectionException;
    public void setProxy(Proxy p);
    public Object getInteraction() throws ConnectionException;
    public AuthenticationScheme getAuthenticationScheme();
    public URL getURL();
    public void close() throws ConnectionException;
    public void release() throws ConnectionException;

}
