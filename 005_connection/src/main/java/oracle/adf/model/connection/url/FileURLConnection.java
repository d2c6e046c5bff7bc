/*
 * A file: URL handled as a named, pooled connection. open checks that the file exists and connects
 * a java.net.URLConnection. getInteraction wraps that connection for reading, close closes its
 * input stream and forgets it, and release closes if needed and hands this object back to its pool
 * under its name. An instance is built from a URL or from an XML fragment whose first element
 * carries a url attribute, and getReference writes that attribute back for JNDI. Whether mConn is
 * null is the open or closed state that open, getInteraction, close and release check.
 */
package oracle.adf.model.connection.url;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.connection.ConnectionException;
import oracle.adf.model.connection.pool.ConnectionPool;
import oracle.adf.share.jndi.XmlRefAddr;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * A pooled connection to a local file. A file connection takes no proxy (message 80008) and no
 * authentication; its description is &lt;urlconnection url="file:..."/&gt;.
 */
public class FileURLConnection implements URLConnection, Referenceable {

    private String mName;
    private URL mURL;
    private Proxy mProxy;
    private ConnectionPool mPool;
    /**
     * Null while closed; open assigns it only after connect succeeds, so a failed open leaves the
     * object closed.
     */
    private java.net.URLConnection mConn;

    public FileURLConnection(String name, URL url) {
        mName = name;
        mURL = url;
    }

    public FileURLConnection(String name, DocumentFragment xml, Hashtable env)
        throws ConnectionException {
        mName = name;
        // Only the fragment's first element is read; a missing element, a missing url attribute
        // and a malformed URL (an IOException) all give 80005.
        Element elem = HttpURLConnection.firstElement(xml);
        if (elem == null || !elem.hasAttribute("url"))
            throw new ConnectionException(HttpURLConnection.BUNDLE, "80005");
        try {
            mURL = new URL(elem.getAttribute("url"));
        } catch (IOException e) {
            throw new ConnectionException(HttpURLConnection.BUNDLE, "80005");
        }
    }

    public String getName() {
        return mName;
    }

    public URL getURL() {
        return mURL;
    }

    /**
     * Kept to be refused when the connection opens.
     */
    public void setProxy(Proxy p) {
        mProxy = p;
    }

    public AuthenticationScheme getAuthenticationScheme() {
        // No scheme, because a file connection takes no credentials.
        return null;
    }

    public void setPool(ConnectionPool pool) {
        mPool = pool;
    }

    public void open() throws ConnectionException {
        // A second open is refused with 80000 instead of replacing the live connection.
        if (mConn != null)
            throw new ConnectionException(HttpURLConnection.BUNDLE, "80000");
        if (mProxy != null)
            throw new ConnectionException(HttpURLConnection.BUNDLE, "80008");
        try {
            // A non-file or opaque URL such as file:x makes toURI or new File(URI) throw; those
            // failures, a missing file and connect errors all end as 80007 carrying the URL.
            if (!new File(mURL.toURI()).exists())
                throw new ConnectionException(HttpURLConnection.BUNDLE, "80007", new Object[] { mURL });
            java.net.URLConnection conn = mURL.openConnection();
            conn.connect();
            mConn = conn;
        } catch (IOException | URISyntaxException | IllegalArgumentException e) {
            throw new ConnectionException(HttpURLConnection.BUNDLE, "80007", new Object[] { mURL });
        }
    }

    public Object getInteraction() throws ConnectionException {
        if (mConn == null)
            throw new ConnectionException(HttpURLConnection.BUNDLE, "80001");
        // Each call makes a new interaction around the same underlying connection.
        return new FileInteraction(mConn);
    }

    public void close() throws ConnectionException {
        if (mConn == null)
            throw new ConnectionException(HttpURLConnection.BUNDLE, "80001");
        try {
            mConn.getInputStream().close();
        } catch (IOException e) {
            // already closed
        }
        // Cleared even when closing the stream failed, so the object counts as closed and may be
        // opened again.
        mConn = null;
    }

    public void release() throws ConnectionException {
        // Works whether open or closed; closing first means the pooled object always goes back
        // closed.
        if (mConn != null)
            close();
        if (mPool != null)
            mPool.put(mName, this, false);
    }

    public Reference getReference() throws NamingException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            DocumentFragment frag = doc.createDocumentFragment();
            Element elem = doc.createElement(HttpURLConnection.ELEM_CONNECTION);
            // Only the url attribute is written, so the proxy and the pool are not carried in the
            // reference.
            elem.setAttribute("url", mURL.toExternalForm());
            frag.appendChild(elem);
            // Names URLConnectionFactory as the JNDI object factory, with no factory location.
            return new Reference(getClass().getName(), new XmlRefAddr("URLConnection", frag),
                                 URLConnectionFactory.class.getName(), null);
        } catch (Exception e) {
            // Any failure while building the DOM surfaces as a NamingException carrying message
            // 80002's text.
            throw new NamingException(new ConnectionException(HttpURLConnection.BUNDLE, "80002").getMessage());
        }
    }
}
