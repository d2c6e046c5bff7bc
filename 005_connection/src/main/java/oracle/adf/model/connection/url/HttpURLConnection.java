/*
 * Holds one HTTP endpoint with an optional proxy and authentication scheme, and moves it in and
 * out of JNDI as an XML description plus a separate secret entry. The description constructor and
 * getReference mirror each other. getReference writes the url, the proxy host and port, and the
 * authentication scheme and username, and replaces the password with a fresh random key whose
 * value rides in a SecureRefAddr. The constructor reads the password back from env under that key.
 * open, close and getInteraction share mConn as the open/closed state: open must come first, and
 * close or release returns to closed so open can run again.
 */
package oracle.adf.model.connection.url;

import HTTPClient.HTTPConnection;
import HTTPClient.ProtocolNotSuppException;

import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;
import java.util.UUID;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.connection.ConnectionException;
import oracle.adf.model.connection.pool.ConnectionPool;
import oracle.adf.model.connection.url.resource.URLConnectionResourceBundle;
import oracle.adf.share.jndi.SecureRefAddr;
import oracle.adf.share.jndi.XmlRefAddr;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A pooled connection to an HTTP endpoint, optionally through a proxy and with an
 * authentication scheme. Its description is an XML element:
 * <pre>
 *   &lt;urlconnection url="..."&gt;
 *     &lt;proxy host="..." port="..."/&gt;
 *     &lt;authentication scheme="basic" username="..." password="(key)"/&gt;
 *   &lt;/urlconnection&gt;
 * </pre>
 * The password is carried apart, in a SecureRefAddr named by the key in the description.
 */
public class HttpURLConnection implements URLConnection, Referenceable {

    /**
     * Resource bundle passed with every message code thrown here; URLConnectionProxy also uses it
     * for its 80003 error.
     */
    static final Class BUNDLE = URLConnectionResourceBundle.class;

    static final String ELEM_CONNECTION = "urlconnection";
    static final String ELEM_PROXY = "proxy";
    static final String ELEM_AUTHENTICATION = "authentication";

    private String mName;
    private URL mURL;
    private Proxy mProxy;
    private AuthenticationScheme mAuth;
    private ConnectionPool mPool;
    /**
     * Non-null exactly while open: set only after connect() succeeds and cleared by close, so
     * every open/closed check reads this field.
     */
    private java.net.URLConnection mConn;

    public HttpURLConnection(String name, URL url) {
        mName = name;
        mURL = url;
    }

    /**
     * Builds the connection from its JNDI description; secrets are looked up in env by the keys
     * the description holds.
     */
    public HttpURLConnection(String name, DocumentFragment xml, Hashtable env)
        throws ConnectionException {
        mName = name;
        // Only the first element child of the fragment is read. A null fragment, or one without a
        // url attribute, is refused with 80005, the same code used for a URL that java.net.URL
        // cannot parse, since MalformedURLException is an IOException.
        Element elem = firstElement(xml);
        if (elem == null || !elem.hasAttribute("url"))
            throw new ConnectionException(BUNDLE, "80005");
        try {
            mURL = new URL(elem.getAttribute("url"));
        } catch (IOException e) {
            throw new ConnectionException(BUNDLE, "80005");
        }
        // Non-element children such as whitespace text are skipped; if proxy or authentication
        // appears more than once, the last one wins because each assignment overwrites the field.
        for (Node n = elem.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element))
                continue;
            Element e = (Element) n;
            // The port attribute must be a decimal integer; otherwise Integer.parseInt throws
            // NumberFormatException, which is not turned into a ConnectionException.
            if (ELEM_PROXY.equals(e.getNodeName()))
                mProxy = new Proxy(e.getAttribute("host"), Integer.parseInt(e.getAttribute("port")));
            else if (ELEM_AUTHENTICATION.equals(e.getNodeName())) {
                String password = null;
                // The password attribute is a key into env, not the password itself; with no
                // attribute, a null env or a key env lacks, the scheme gets a null password.
                if (e.hasAttribute("password") && env != null)
                    password = (String) env.get(e.getAttribute("password"));
                mAuth = new AuthenticationScheme(e.getAttribute("scheme"), e.getAttribute("username"), password);
            }
        }
    }

    public String getName() {
        return mName;
    }

    public URL getURL() {
        return mURL;
    }

    public void setProxy(Proxy p) {
        mProxy = p;
    }

    public Proxy getProxy() {
        return mProxy;
    }

    public AuthenticationScheme getAuthenticationScheme() {
        return mAuth;
    }

    public void setAuthenticationScheme(AuthenticationScheme auth) {
        mAuth = auth;
    }

    public void setPool(ConnectionPool pool) {
        mPool = pool;
    }

    /**
     * Connects to the endpoint through the proxy, with the authentication scheme.
     */
    public void open() throws ConnectionException {
        // Opening twice without close is refused with 80000 rather than replacing the live
        // connection.
        if (mConn != null)
            throw new ConnectionException(BUNDLE, "80000");
        try {
            java.net.URLConnection conn =
                (mProxy != null) ? mURL.openConnection(mProxy.toNetProxy()) : mURL.openConnection();
            // The scheme gets the connection before connect(), since java.net.URLConnection no
            // longer accepts request properties once connected.
            if (mAuth != null)
                mAuth.authenticate(conn);
            conn.connect();
            // Assigned only after connect() succeeds, so a failed open leaves the object closed
            // and open may be tried again.
            mConn = conn;
        } catch (IOException e) {
            // Any I/O failure, such as an unreachable host, becomes 80007 with the URL as the
            // message argument.
            throw new ConnectionException(BUNDLE, "80007", new Object[] { mURL });
        }
    }

    /**
     * An HTTPClient connection to the open endpoint, through the proxy, with the authentication
     * scheme, to send requests on.
     */
    public Object getInteraction() throws ConnectionException {
        if (mConn == null)
            throw new ConnectionException(BUNDLE, "80001");
        try {
            // A fresh HTTPClient connection is built on every call from mURL, the proxy and the
            // scheme; mConn is not reused, only checked as the open state.
            HTTPConnection http = new HTTPConnection(mURL);
            // Turns off user interaction so the HTTPClient library does not prompt for
            // credentials.
            http.setAllowUserInteraction(false);
            if (mProxy != null)
                http.setCurrentProxy(mProxy.getHost(), mProxy.getPort());
            if (mAuth != null)
                mAuth.authorize(http);
            return http;
        } catch (ProtocolNotSuppException e) {
            throw new ConnectionException(BUNDLE, "80007", new Object[] { mURL });
        }
    }

    public void close() throws ConnectionException {
        if (mConn == null)
            throw new ConnectionException(BUNDLE, "80001");
        // Only HTTP connections have disconnect(); other java.net.URLConnection types are simply
        // dropped.
        if (mConn instanceof java.net.HttpURLConnection)
            ((java.net.HttpURLConnection) mConn).disconnect();
        mConn = null;
    }

    /**
     * Closes the connection if it is open and gives it back to its pool.
     */
    public void release() throws ConnectionException {
        // Unlike close, release on a closed connection is allowed; it closes only when open.
        if (mConn != null)
            close();
        // Without a pool, release just closes; with one, this object goes back under mName, so
        // later lookups of that name can get this same instance.
        if (mPool != null)
            mPool.put(mName, this, false);
    }

    public Reference getReference() throws NamingException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            DocumentFragment frag = doc.createDocumentFragment();
            Element elem = doc.createElement(ELEM_CONNECTION);
            elem.setAttribute("url", mURL.toExternalForm());
            frag.appendChild(elem);
            // Stays null unless there is a password; then it is both the password attribute's
            // value and the SecureRefAddr's name, which is how the constructor finds the password
            // in env.
            String secretKey = null;
            if (mProxy != null) {
                Element p = doc.createElement(ELEM_PROXY);
                p.setAttribute("host", mProxy.getHost());
                p.setAttribute("port", Integer.toString(mProxy.getPort()));
                elem.appendChild(p);
            }
            if (mAuth != null) {
                Element a = doc.createElement(ELEM_AUTHENTICATION);
                a.setAttribute("scheme", mAuth.getScheme());
                if (mAuth.getUsername() != null)
                    a.setAttribute("username", mAuth.getUsername());
                if (mAuth.getPassword() != null) {
                    // A new random key on every call, so two references to the same connection
                    // carry different keys, and the password itself never appears in the XML.
                    secretKey = UUID.randomUUID().toString();
                    a.setAttribute("password", secretKey);
                }
                elem.appendChild(a);
            }
            // Names URLConnectionFactory as the object factory, so a JNDI lookup of this reference
            // goes through it.
            Reference ref = new Reference(getClass().getName(), new XmlRefAddr("URLConnection", frag),
                                          URLConnectionFactory.class.getName(), null);
            if (secretKey != null)
                ref.add(new SecureRefAddr(secretKey, mAuth.getPassword()));
            return ref;
        } catch (Exception e) {
            // Any failure building the document or the reference is reported as a NamingException
            // carrying the 80002 message text.
            throw new NamingException(new ConnectionException(BUNDLE, "80002").getMessage());
        }
    }

    /**
     * Returns the first Element child, skipping text and comment nodes, or null for a null
     * fragment or one with no element.
     */
    static Element firstElement(DocumentFragment xml) {
        if (xml == null)
            return null;
        for (Node n = xml.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                return (Element) n;
        return null;
    }
}
