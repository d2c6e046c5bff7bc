/*
 * Shares one SSOServer across the whole test run and gives the tests static helpers to reach it.
 * The first beforeAll builds the server on free ports with database sso_test and drops any
 * leftover database of that name through an admin connection. It then starts the server and
 * registers this instance in the root store, so JUnit calls close() once at the end of the run.
 * get() and post() carry the SSO_ID session as a plain Cookie header taken from cookie().
 * partner() and partnerToken() read a partner's registration and build the token that partner
 * would send.
 */
package oracle.security.sso.server;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import oracle.security.sso.util.SSOUtil;

/**
 * Starts the server once for all test classes (free ports, a fresh database sso_test) and stops it
 * when they are done. The server's code keeps its configuration in statics, so one server serves
 * the whole test run. Helpers talk HTTP with redirects off.
 */
public class RunningServer implements BeforeAllCallback, ExtensionContext.Store.CloseableResource
{
    /**
     * Null until start() has returned; url(), partner() and close() all rely on it being set.
     */
    public static SSOServer server;
    /**
     * Redirects are never followed, so tests see 302 statuses and their Location headers directly.
     */
    static final HttpClient HTTP = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NEVER).build();

    public void beforeAll(ExtensionContext context) throws Exception
    {
        // Locking on the class makes the null check and the start one step, so two test classes
        // beginning together cannot start two servers.
        synchronized (RunningServer.class)
        {
            if (server == null)
            {
                Properties p = new Properties();
                // Port 0 lets the server take free ports; url() later asks for the HTTP port
                // actually bound.
                p.setProperty("sso.http.port", "0");
                p.setProperty("sso.ldap.port", "0");
                p.setProperty("sso.db.name", "sso_test");
                SSOServer s = new SSOServer(p);
                Class.forName("org.postgresql.Driver");
                // The admin connection uses the server's own settings for host, port and admin
                // account, so it can only be opened after the SSOServer is built. It connects to
                // the postgres database because sso_test itself is the one being dropped.
                try (Connection admin = DriverManager.getConnection("jdbc:postgresql://" + s.setting("sso.db.host") + ":"
                         + s.setting("sso.db.port") + "/postgres", s.setting("sso.db.admin.user"), s.setting("sso.db.admin.password")))
                {
                    // Dropping before start() means a run never begins with data left by an
                    // earlier run.
                    admin.createStatement().execute("drop database if exists sso_test");
                }
                s.start();
                // Assigned only after start() returns, so a failed start leaves server null and
                // the next test class tries again.
                server = s;
                // Held in the root context's global store, this object is closed when the root
                // context closes, after every test class has run.
                context.getRoot().getStore(ExtensionContext.Namespace.GLOBAL).put(RunningServer.class.getName(), this);
            }
        }
    }

    public void close() throws Throwable
    {
        server.stop();
    }

    public static String url(String path)
    {
        return "http://localhost:" + server.getHttpPort() + path;
    }

    public static HttpResponse<String> get(String path, String cookie) throws Exception
    {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url(path))).header("User-Agent", "Mozilla/5.0");
        // A null cookie sends no Cookie header, as on a first visit.
        if (cookie != null)
        {
            b.header("Cookie", cookie);
        }
        return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static HttpResponse<String> post(String path, String form, String cookie, String... headers) throws Exception
    {
        // The body is sent as a urlencoded form exactly as given, so callers encode values with
        // enc() themselves.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url(path))).header("User-Agent", "Mozilla/5.0")
            .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        if (cookie != null)
        {
            b.header("Cookie", cookie);
        }
        // Extra headers are name, value pairs handed to the builder in order; the call is skipped
        // when none were given.
        if (headers.length > 0)
        {
            b.headers(headers);
        }
        return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static String enc(String s)
    {
        // Encodes a whole value for a query string or form body, turning a space into '+' and '/'
        // into %2F, for example.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The value of cookie name set by a response ("name=value"), or null. */
    public static String cookie(HttpResponse<String> r, String name)
    {
        for (String h : r.headers().allValues("Set-Cookie"))
        {
            if (h.startsWith(name + "="))
            {
                // Cuts at the first ';' to drop the attributes: "SSO_ID=abc; Path=/" gives
                // "SSO_ID=abc", which get() and post() accept back as a Cookie header.
                return h.substring(0, h.indexOf(';') < 0 ? h.length() : h.indexOf(';'));
            }
        }
        return null;
    }

    /** The partner's registration: site token and keys, as its administrator hands them over. */
    public static String[] partner(String siteId) throws Exception
    {
        // Reads site_token, encryption key, pre mask, post mask and success URL for the site, in
        // that order.
        try (Connection c = server.connectDatabase();
             PreparedStatement ps = c.prepareStatement("select site_token, encryption_key, encryption_mask_pre, "
                 + "encryption_mask_post, success_url from wwsso_papp_configuration_inf_t where site_id = ?"))
        {
            ps.setString(1, siteId);
            try (ResultSet rs = ps.executeQuery())
            {
                rs.next();
                // The columns keep their select order, so partnerToken uses index 0 for the site
                // token and indexes 1 to 3 for the key and masks.
                return new String[] { rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5) };
            }
        }
    }

    /**
     * A site2pstoretoken as a partner application builds it (version v1.2): its fields
     * "x~site token~site time~requested URL~cancel URL~auth type", their MD5, '@' padding,
     * encrypted with the partner's key and masks.
     */
    public static String partnerToken(String siteId, String requestedUrl) throws Exception
    {
        String[] p = partner(siteId);
        // The site time is the current UTC time, while the cancel URL and auth type 0 are fixed.
        String fields = "x~" + p[0] + "~" + SSOUtil.getUtcDateString(new java.util.Date()) + "~" + requestedUrl
                        + "~http://portal.localhost/cancel~0";
        // The MD5 of the fields follows one more '~', so the last '~' separates the fields from
        // the hash.
        String clear = fields + "~" + SSOUtil.hashString(fields);
        // Pads with '@' to a multiple of 8, the DES block size. A 53-character string gets 3 pad
        // characters (53 % 8 = 5, 8 - 5 = 3), while one of 48 gets none because (8 - 0) % 8 is 0.
        clear = SSOUtil.rpad(clear, clear.length() + (8 - clear.length() % 8) % 8, "@");
        // The site id stays in clear between version and ciphertext, so it can be read before
        // anything is decrypted.
        return "v1.2~" + siteId + "~" + SSOUtil.encrypt(clear, p[1], p[2], p[3]);
    }
}
