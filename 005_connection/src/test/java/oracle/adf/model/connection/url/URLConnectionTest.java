/*
 * Exercises URL connections end to end. Each test creates a connection through URLProviderFactory,
 * turns it into a JNDI reference and back through URLConnectionFactory, then opens and reads it.
 * An embedded HTTP server on a free local port records every request URI; it answers 200 with a
 * body only when the request carries the expected Basic credentials, and 401 otherwise. The tests
 * check the error codes for misuse, the password carried apart from the description, proxying, and
 * a released handle dying while its connection stays pooled by name.
 */
package oracle.adf.model.connection.url;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.naming.CompositeName;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.directory.BasicAttributes;

import oracle.adf.model.connection.ConnectionException;
import oracle.adf.share.jndi.SecureRefAddr;
import oracle.adf.share.jndi.XmlRefAddr;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

class URLConnectionTest {

    /**
     * A new server per test, bound to port 0 so the system picks a free port; stop(0) closes it
     * without waiting.
     */
    private HttpServer server;
    /** Request URIs as the server received them: absolute when they came through a proxy. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @BeforeEach
    void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The only Authorization value the handler accepts, built from the same username and
        // password the first test gives its scheme.
        String expected = "Basic " + Base64.getEncoder().encodeToString("scott:tiger".getBytes(StandardCharsets.UTF_8));
        server.createContext("/data", ex -> {
            // The handler runs on the server's threads, hence the thread-safe list.
            requests.add(ex.getRequestURI().toString());
            boolean ok = expected.equals(ex.getRequestHeaders().getFirst("Authorization"));
            byte[] body = (ok ? "hello" : "denied").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(ok ? 200 : 401, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    /**
     * HTTP interactions are HTTPClient connections, read with a GET of the URL's path and query;
     * any other interaction is taken to be a FileInteraction whose stream is read whole.
     */
    private static String read(URLConnection conn) throws Exception {
        Object interaction = conn.getInteraction();
        if (interaction instanceof HTTPClient.HTTPConnection)
            return new String(((HTTPClient.HTTPConnection) interaction).Get(conn.getURL().getFile()).getData(),
                              StandardCharsets.UTF_8);
        try (InputStream in = ((FileInteraction) interaction).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * URLProviderFactory picks the connection class from the URL; the name and authentication
     * attributes are optional.
     */
    private static Referenceable newConnection(Object url, String name, AuthenticationScheme auth) throws Exception {
        BasicAttributes attrs = new BasicAttributes();
        attrs.put(URLConnection.ATTR_URL, url);
        if (name != null)
            attrs.put(URLConnection.ATTR_NAME, name);
        if (auth != null)
            attrs.put("authentication", auth);
        return new URLProviderFactory().newInstance(attrs, null);
    }

    /**
     * Does what a JNDI lookup of name would, through getReference and URLConnectionFactory; env is
     * passed so the factory can place secrets in it.
     */
    private static URLConnection lookup(Referenceable conn, String name, Hashtable env) throws Exception {
        return (URLConnection) new URLConnectionFactory()
            .getObjectInstance(conn.getReference(), new CompositeName(name), null, env);
    }

    @Test
    void httpConnectionThroughJndiWithProxyAndBasicAuthentication() throws Exception {
        int port = server.getAddress().getPort();
        // The .invalid host never resolves, so a successful read shows the request went to the
        // proxy.
        Referenceable created = newConnection("http://origin.invalid/data", "jobs/http",
                                              new AuthenticationScheme("basic", "scott", "tiger"));
        assertTrue(created instanceof HttpURLConnection);

        // The password travels apart from the XML description.
        Reference ref = created.getReference();
        for (int i = 0; i < ref.size(); i++) {
            RefAddr a = ref.get(i);
            if (a instanceof XmlRefAddr) {
                Element e = (Element) ((DocumentFragment) a.getContent()).getFirstChild();
                Element auth = (Element) e.getElementsByTagName("authentication").item(0);
                // The description holds only the password's key, not the password.
                assertFalse("tiger".equals(auth.getAttribute("password")));
            }
        }

        Hashtable env = new Hashtable();
        URLConnection conn = lookup(created, "jobs/http", env);
        // Lookup returns a URLConnectionProxy handle, not the connection object itself.
        assertTrue(conn instanceof URLConnectionProxy);
        assertTrue(env.containsValue("tiger"), "secrets are handed on in the caller's environment");

        // The proxy is set on the handle after lookup and is the local server, which sees the
        // absolute request URI with the default port written out.
        conn.setProxy(new Proxy("127.0.0.1", port));
        conn.open();
        assertEquals("hello", read(conn));
        assertEquals("http://origin.invalid:80/data", requests.get(0), "the request went through the proxy");
        conn.release();
    }

    @Test
    void fileConnectionReadsTheFile(@TempDir Path dir) throws Exception {
        Path f = dir.resolve("data.txt");
        Files.writeString(f, "file content");
        URL url = f.toUri().toURL();
        Referenceable created = newConnection(url, null, null);
        assertTrue(created instanceof FileURLConnection);
        // An unnamed connection takes its URL's string form as its name.
        assertEquals(url.toString(), ((URLConnection) created).getName(), "the URL names an unnamed connection");

        URLConnection conn = lookup(created, "jobs/file", new Hashtable());
        conn.open();
        assertEquals("file content", read(conn));
        conn.close();
    }

    @Test
    void missingEndpointIsRefused() {
        BasicAttributes attrs = new BasicAttributes();
        // A null URL is refused at creation with 80006.
        attrs.put(URLConnection.ATTR_URL, null);
        ConnectionException e = assertThrows(ConnectionException.class,
                                             () -> new URLProviderFactory().newInstance(attrs, null));
        assertEquals("80006", e.getErrorCode());
    }

    @Test
    void fileConnectionRefusesProxyAndMissingFile(@TempDir Path dir) throws Exception {
        URLConnection withProxy = (URLConnection) newConnection(dir.toUri().toURL(), "f", null);
        withProxy.setProxy(new Proxy("127.0.0.1", 8080));
        // A file connection refuses a proxy with 80008 at open, and a missing file fails open with
        // 80007.
        assertEquals("80008", assertThrows(ConnectionException.class, withProxy::open).getErrorCode());

        URLConnection missing = (URLConnection) newConnection(dir.resolve("none.txt").toUri().toURL(), "m", null);
        assertEquals("80007", assertThrows(ConnectionException.class, missing::open).getErrorCode());
    }

    @Test
    void openStateIsEnforced() throws Exception {
        URLConnection conn = (URLConnection) newConnection("http://127.0.0.1:" + server.getAddress().getPort() + "/data",
                                                           "s", null);
        // Call order is enforced: getInteraction before open gives 80001, a second open gives
        // 80000, and a second close gives 80001.
        assertEquals("80001", assertThrows(ConnectionException.class, conn::getInteraction).getErrorCode());
        conn.open();
        assertEquals("80000", assertThrows(ConnectionException.class, conn::open).getErrorCode());
        conn.close();
        assertEquals("80001", assertThrows(ConnectionException.class, conn::close).getErrorCode());
    }

    @Test
    void unknownAuthenticationSchemeIsRefused() throws Exception {
        URLConnection conn = (URLConnection) newConnection("http://127.0.0.1:" + server.getAddress().getPort() + "/data",
                                                           "d", new AuthenticationScheme("digest", "u", "p"));
        // The unsupported scheme is accepted at creation and refused only at open, with 80004 and
        // a message naming the scheme.
        ConnectionException e = assertThrows(ConnectionException.class, conn::open);
        assertEquals("80004", e.getErrorCode());
        assertTrue(e.getMessage().contains("digest"));
    }

    @Test
    void releasedHandleIsDeadAndPooledConnectionIsReused(@TempDir Path dir) throws Exception {
        Path f = dir.resolve("a.txt");
        Files.writeString(f, "a");
        Referenceable first = newConnection(f.toUri().toURL(), "pool/a", null);
        URLConnection handle = lookup(first, "pool/a", new Hashtable());
        handle.release();
        // After release, the handle rejects every call that needs the connection with 80003.
        assertEquals("80003", assertThrows(ConnectionException.class, handle::open).getErrorCode());

        // A second lookup of the name gets the pooled connection, whatever the new reference says.
        Referenceable other = newConnection(dir.resolve("b.txt").toUri().toURL(), "pool/a", null);
        URLConnection again = lookup(other, "pool/a", new Hashtable());
        // The URL is the one a.txt was created with, although the second reference was built from
        // b.txt.
        assertEquals(f.toUri().toURL(), again.getURL());
        assertNotNull(again.getName());
    }
}
