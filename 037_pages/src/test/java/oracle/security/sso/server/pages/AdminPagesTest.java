/*
 * Tests the server's administration and login JSP pages over real HTTP. Setup starts the server on
 * a freshly dropped database and signs on an administrator and an ordinary user once, keeping each
 * SSO_ID cookie for all tests. send issues a GET, or a form POST when a body is given, with an
 * optional cookie. Redirects are not followed, so tests assert on status codes, Location headers
 * and fragments of the returned HTML. The tests cover access to the admin pages, partner and
 * external application create/modify/delete, validation messages, session settings, and the login,
 * external login and logout pages. All tests share one server and database, so data changed by one
 * test is seen by the others.
 */
package oracle.security.sso.server.pages;

import static org.junit.jupiter.api.Assertions.*;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.security.sso.server.SSOServer;
import oracle.security.sso.util.SSOUtil;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The pages (their beans in JSPs) of the running server, used over HTTP. */
class AdminPagesTest
{
    /**
     * Redirects are never followed, so each 302 and its Location header reach the assertions.
     */
    private static final HttpClient HTTP = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NEVER).build();
    private static SSOServer server;
    /**
     * Each holds a cookie pair in the form SSO_ID=value, sent as the Cookie header.
     */
    private static String admin;
    private static String user;

    @BeforeAll
    static void start() throws Exception
    {
        Properties p = new Properties();
        p.setProperty("sso.http.port", "0");
        p.setProperty("sso.ldap.port", "0");
        p.setProperty("sso.db.name", "sso_test037");
        server = new SSOServer(p);
        Class.forName("org.postgresql.Driver");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + server.setting("sso.db.host") + ":"
                 + server.setting("sso.db.port") + "/postgres", server.setting("sso.db.admin.user"), server.setting("sso.db.admin.password")))
        {
            c.createStatement().execute("drop database if exists sso_test037");
        }
        server.start();
        admin = signOn("orcladmin", "Welcome1");
        user = signOn("jdoe", "Secret01");
    }

    @AfterAll
    static void stop() throws Exception
    {
        server.stop();
    }

    private static String url(String path)
    {
        // Absolute URL on the server's actual HTTP port; the server's Location headers are
        // compared with it, so they must be absolute too.
        return "http://localhost:" + server.getHttpPort() + path;
    }

    private static HttpResponse<String> send(String path, String form, String cookie) throws Exception
    {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url(path))).header("User-Agent", "Mozilla/5.0");
        if (cookie != null)
        {
            b.header("Cookie", cookie);
        }
        // With a body the request becomes a URL-encoded form POST; without one the builder's
        // default GET is sent.
        if (form != null)
        {
            b.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        }
        return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String enc(String s)
    {
        // UTF-8 form encoding; characters such as ':', '/' and '~' in URLs and tokens become
        // percent escapes.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Signs on through the seeded partner (its token built with its keys) and returns the SSO_ID cookie. */
    private static String signOn(String name, String password) throws Exception
    {
        // Builds the token as the seeded partner 1000 would. It joins its fields with '~', appends
        // their hash, pads with '@' to a multiple of 8, encrypts with the partner's key and masks,
        // and prefixes the version and site id. The result is posted to /sso/auth with the
        // credentials. The SSO_ID cookie's name=value part is returned; no such cookie fails the
        // test.
        String siteToken, key, pre, post;
        try (Connection c = server.connectDatabase();
             PreparedStatement ps = c.prepareStatement("select site_token, encryption_key, encryption_mask_pre, encryption_mask_post "
                                                       + "from wwsso_papp_configuration_inf_t where site_id = ?"))
        {
            ps.setString(1, "1000");
            ResultSet rs = ps.executeQuery();
            rs.next();
            siteToken = rs.getString(1);
            key = rs.getString(2);
            pre = rs.getString(3);
            post = rs.getString(4);
        }
        // The fields are x, the site token, the current UTC date string, a success URL, a cancel
        // URL and 0.
        String fields = "x~" + siteToken + "~" + SSOUtil.getUtcDateString(new java.util.Date())
                        + "~http://portal.localhost/page~http://portal.localhost/cancel~0";
        String clear = fields + "~" + SSOUtil.hashString(fields);
        // Padding length is (8 - length % 8) % 8: a 61-character string gets 3 '@' to reach 64,
        // while a 64-character one gets none because the outer % 8 turns 8 into 0.
        clear = SSOUtil.rpad(clear, clear.length() + (8 - clear.length() % 8) % 8, "@");
        String token = "v1.2~1000~" + SSOUtil.encrypt(clear, key, pre, post);
        HttpResponse<String> r = send("/sso/auth", "site2pstoretoken=" + enc(token) + "&ssousername=" + name + "&password=" + password, null);
        for (String h : r.headers().allValues("Set-Cookie"))
        {
            if (h.startsWith("SSO_ID="))
            {
                // Keeps only the part before the first ';', dropping attributes such as Path.
                return h.substring(0, h.indexOf(';'));
            }
        }
        throw new AssertionError("no sign-on for " + name);
    }

    private static String location(HttpResponse<String> r)
    {
        // Null when no Location header was sent, so assertEquals reports a mismatch rather than
        // throwing.
        return r.headers().firstValue("Location").orElse(null);
    }

    @Test
    void onlyAdministratorsGetThePages() throws Exception
    {
        // A signed-on non-administrator and a request without any cookie are both sent to
        // home.jsp; only the administrator gets the page.
        assertEquals(url("/sso/pages/home.jsp"), location(send("/sso/pages/papp.jsp", null, user)));
        assertEquals(url("/sso/pages/home.jsp"), location(send("/sso/pages/ssocfg.jsp", null, null)));
        assertEquals(200, send("/sso/pages/admin.jsp", null, admin).statusCode());
    }

    @Test
    void partnerApplicationsAreListedAddedModifiedAndDeleted() throws Exception
    {
        assertTrue(send("/sso/pages/papp.jsp", null, admin).body().contains("<tr id=\"papp-1000\"><td>Portal</td>"));

        // APPLY with an empty id creates a partner and shows it again with its new id and key; the
        // id is scraped from the page for the later steps.
        HttpResponse<String> added = send("/sso/pages/pappcfg.jsp", "p_action=APPLY&id=&p_site_name=Wiki&p_home_url=" + enc("http://wiki.localhost/")
            + "&p_success_url=" + enc("http://wiki.localhost/sso") + "&p_logout_url=" + enc("http://wiki.localhost/logout")
            + "&p_start_date=5-JAN-2005&p_end_date=&p_admin_id=wikiadmin&p_admin_info=ops", admin);
        Matcher id = Pattern.compile("<dd id=\"site_id\">(\\d+)</dd>").matcher(added.body());
        assertTrue(id.find(), added.body());
        String site = id.group(1);
        // The key must be sixteen upper-case hexadecimal characters.
        assertTrue(added.body().matches("(?s).*<dd id=\"site_key\">[0-9A-F]{16}</dd>.*"), "the database made the partner's key");

        // OK with an existing id saves the changes and redirects to the list.
        HttpResponse<String> modified = send("/sso/pages/pappcfg.jsp", "p_action=OK&id=" + site + "&p_site_name=Wiki2&p_home_url="
            + enc("http://wiki.localhost/") + "&p_success_url=" + enc("http://wiki.localhost/sso2") + "&p_logout_url="
            + enc("http://wiki.localhost/logout") + "&p_start_date=5-JAN-2005&p_end_date=&p_admin_id=wikiadmin&p_admin_info=ops", admin);
        assertEquals(url("/sso/pages/papp.jsp"), location(modified));
        String list = send("/sso/pages/papp.jsp", null, admin).body();
        assertTrue(list.contains("<tr id=\"papp-" + site + "\"><td>Wiki2</td>") && list.contains("http://wiki.localhost/sso2"), list);

        // Deletion is a GET with mode=delete; the returned list must no longer hold the row.
        String afterDelete = send("/sso/pages/papp.jsp?mode=delete&id=" + site, null, admin).body();
        assertFalse(afterDelete.contains("papp-" + site), afterDelete);
        // short site ids (the seeded ones) are not deleted
        assertTrue(send("/sso/pages/papp.jsp?mode=delete&id=1000", null, admin).body().contains("papp-1000"));
    }

    /** The nine extra-field rows of the page's form, the first one set. */
    private static String fields(String name, String value)
    {
        // Returns the first row with the given name and value, then eight empty rows, e.g.
        // fields("lang", "en") gives "&exfName=lang&exfValue=en" followed by eight
        // "&exfName=&exfValue=". Values are appended without URL encoding.
        StringBuilder b = new StringBuilder("&exfName=" + name + "&exfValue=" + value);
        for (int i = 1; i < 9; i++)
        {
            b.append("&exfName=&exfValue=");
        }
        return b.toString();
    }

    @Test
    void externalApplicationsAreListedAddedModifiedAndDeleted() throws Exception
    {
        assertTrue(send("/sso/pages/eapp.jsp", null, admin).body().contains("<tr id=\"eapp-2000\"><td>Mail</td>"));

        // OK on an add redirects without showing the new id, so the id is taken from the list row
        // named Forum.
        HttpResponse<String> added = send("/sso/pages/eappcfg.jsp", "p_action=OK&id=&eappName=Forum&loginURL=" + enc("http://forum.localhost/login")
            + "&authType=GET&usrField=u&pwdField=p" + fields("lang", "en") + "&exfVisible=0", admin);
        assertEquals(url("/sso/pages/eapp.jsp"), location(added));
        Matcher id = Pattern.compile("<tr id=\"eapp-(\\d+)\"><td>Forum</td>").matcher(send("/sso/pages/eapp.jsp", null, admin).body());
        assertTrue(id.find());
        String app = id.group(1);

        // Opening the form by id must show the stored authentication type selected and the stored
        // extra field value.
        String form = send("/sso/pages/eappcfg.jsp?id=" + app, null, admin).body();
        assertTrue(form.contains("<option value=\"GET\" selected>") && form.contains("name=\"exfValue\" value=\"en\""), form);

        // The response is not checked; the list row afterwards must show the new name, the id and
        // the https login URL.
        send("/sso/pages/eappcfg.jsp", "p_action=OK&id=" + app + "&eappName=Forum2&loginURL=" + enc("https://forum.localhost/login")
             + "&authType=BASICAUTH&usrField=u&pwdField=p" + fields("lang", "de"), admin);
        assertTrue(send("/sso/pages/eapp.jsp", null, admin).body().contains("<tr id=\"eapp-" + app + "\"><td>Forum2</td><td>" + app
                                                                           + "</td><td>https://forum.localhost/login</td>"));

        // only http and https login URLs are taken
        String refused = send("/sso/pages/eappcfg.jsp", "p_action=APPLY&id=&eappName=Bad&loginURL=" + enc("ftp://x/")
            + "&authType=POST&usrField=u&pwdField=p" + fields("", ""), admin).body();
        assertTrue(refused.contains("<p id=\"error\">"), refused);

        assertFalse(send("/sso/pages/eapp.jsp?mode=delete&id=" + app, null, admin).body().contains("eapp-" + app));
    }

    @Test
    void refusedEntriesShowTheirMessages() throws Exception
    {
        // An empty partner name is refused with its message; the partner is not created.
        String partner = send("/sso/pages/pappcfg.jsp", "p_action=APPLY&id=&p_site_name=&p_home_url=" + enc("http://wiki.localhost/")
            + "&p_success_url=" + enc("http://wiki.localhost/sso") + "&p_logout_url=" + enc("http://wiki.localhost/logout")
            + "&p_start_date=5-JAN-2005&p_end_date=&p_admin_id=&p_admin_info=", admin).body();
        assertTrue(partner.contains("<p id=\"error\">You must enter a valid value for the partner application name.</p>"), partner);

        // An empty external application name is refused with its own message.
        String external = send("/sso/pages/eappcfg.jsp", "p_action=APPLY&id=&eappName=&loginURL=" + enc("http://forum.localhost/login")
            + "&authType=POST&usrField=u&pwdField=p" + fields("", ""), admin).body();
        assertTrue(external.contains("<p id=\"error\">You must specify a value for the Application Name field.</p>"), external);
    }

    @Test
    void sessionSettingsAreReadAndSaved() throws Exception
    {
        // The seeded session duration is shown as 8.0.
        assertTrue(send("/sso/pages/ssocfg.jsp", null, admin).body().contains("id=\"p_cookie_life\" value=\"8.0\""));
        // OK saves a 12-hour duration with the IP check on and redirects to admin.jsp; reading the
        // page again shows 12.0 and Y checked.
        HttpResponse<String> saved = send("/sso/pages/ssocfg.jsp", "p_action=OK&p_cookie_life=12&p_cookie_ip_check=Y", admin);
        assertEquals(url("/sso/pages/admin.jsp"), location(saved));
        String page = send("/sso/pages/ssocfg.jsp", null, admin).body();
        assertTrue(page.contains("value=\"12.0\"") && page.contains("value=\"Y\" checked"), page);

        // 10000 is refused with the duration message.
        String refused = send("/sso/pages/ssocfg.jsp", "p_action=APPLY&p_cookie_life=10000", admin).body();
        assertTrue(refused.contains("<p id=\"error\">Please enter a valid value for the Single Sign-On session duration field.</p>"), refused);
        // Sets the duration back to 8; the IP check setting is left as Y.
        send("/sso/pages/ssocfg.jsp", "p_action=OK&p_cookie_life=8", admin);
    }

    @Test
    void theLoginPageShowsTheErrorAndPostsBackToTheServer() throws Exception
    {
        // The login page gets its token, error code, submit URL and user name from the query. It
        // must post to that submit URL, echo the token in a field, and show a non-empty error
        // paragraph.
        HttpResponse<String> r = send("/sso/jsp/login.jsp?site2pstoretoken=v1.2~1000~AB&p_error_code=auth_fail_exception&p_submit_url="
                                      + enc(url("/sso/auth")) + "&ssousername=jdoe", null, null);
        assertEquals(200, r.statusCode());
        assertTrue(r.body().contains("<form method=\"POST\" action=\"" + url("/sso/auth") + "\">"), r.body());
        assertTrue(r.body().contains("name=\"site2pstoretoken\" value=\"v1.2~1000~AB\""));
        assertTrue(r.body().matches("(?s).*<p id=\"error\">[^<]+</p>.*"), r.body());

        // The external login page, opened with the user's cookie, posts to /sso/ealogin and shows
        // extra field 1 with its label because its display flag is true.
        HttpResponse<String> vault = send("/sso/jsp/eapplogin.jsp?ID=2000&p_app_name=Mail&extappfieldname1=lang&extappfieldvalue1=en"
                                          + "&extappfielddisplay1=true", null, user);
        assertTrue(vault.body().contains("<form method=\"POST\" action=\"/sso/ealogin\">"), vault.body());
        assertTrue(vault.body().contains("lang: <input type=\"text\" name=\"extappfieldvalue1\" value=\"en\">"), vault.body());

        // A done URL on the portal host is followed. One on another host, or one sent under the
        // parameter name done instead of p_done_url, leads to the server's index page.
        HttpResponse<String> back = send("/sso/jsp/logout.jsp", "p_action=RETURN&p_done_url=" + enc("http://portal.localhost/"), null);
        assertEquals("http://portal.localhost/", location(back));
        assertEquals(url("/sso/jsp/index.jsp"), location(send("/sso/jsp/logout.jsp", "p_action=RETURN&p_done_url="
                                                              + enc("http://elsewhere.localhost/"), null)));
        assertEquals(url("/sso/jsp/index.jsp"), location(send("/sso/jsp/logout.jsp", "p_action=RETURN&done="
                                                              + enc("http://elsewhere.localhost/"), null)));
    }
}
