/*
 * Forwards each call to the wrapped connection until release, which drops the reference for good.
 * After release, calls that need the connection throw 80003, getters return null and setProxy does
 * nothing.
 */
package oracle.adf.model.connection.url;

import java.net.URL;

import oracle.adf.model.connection.ConnectionException;

/**
 * The caller's handle on a pooled connection. Once released, the handle no longer reaches the
 * connection, which the pool may hand to another caller (message 80003).
 */
public class URLConnectionProxy implements URLConnection {

    private URLConnection mConn;

    public URLConnectionProxy(URLConnection conn) {
        mConn = conn;
    }

    private URLConnection conn() throws ConnectionException {
        if (mConn == null)
            throw new ConnectionException(HttpURLConnection.BUNDLE, "80003");
        return mConn;
    }

    public String getName() {
        return (mConn != null) ? mConn.getName() : null;
    }

    public void open() throws ConnectionException {
        conn().open();
    }

    public void setProxy(Proxy p) {
        if (mConn != null)
            mConn.setProxy(p);
    }

    public Object getInteraction() throws ConnectionException {
        return conn().getInteraction();
    }

    public AuthenticationScheme getAuthenticationScheme() {
        return (mConn != null) ? mConn.getAuthenticationScheme() : null;
    }

    public URL getURL() {
        return (mConn != null) ? mConn.getURL() : null;
    }

    public void close() throws ConnectionException {
        conn().close();
    }

    public void release() throws ConnectionException {
        URLConnection c = conn();
        // The handle is cleared before the connection is released, so it is dead even if the
        // underlying release throws, and every later call that needs it fails with 80003.
        mConn = null;
        c.release();
    }
}
