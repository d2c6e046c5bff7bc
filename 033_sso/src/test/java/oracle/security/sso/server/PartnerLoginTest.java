/*
 * Exercises the sign-on endpoint /sso/auth of a server that the RunningServer extension provides,
 * posting tokens made for partner 1000 and reading redirects, cookies and database rows. A
 * successful login redirects to the partner with a URLC token, which urlc opens with that
 * partner's keys. Failures redirect to login.jsp with an error code and set no SSO_ID cookie. The
 * last two tests read configuration in this JVM through DatabaseConfigReader and ProviderManager
 * rather than over HTTP.
 */
package oracle.security.sso.server;

import static oracle.security.sso.server.RunningServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import oracle.security.sso.server.conf.DatabaseConfigReader;
import oracle.security.sso.server.provider.ProviderManager;
import oracle.security.sso.util.SSOUtil;

/** Partner login over HTTP: password, missing or wrong password, re-entry with the SSO cookie. */
@ExtendWith(RunningServer.class)
class PartnerLoginTest
{
    /**
     * Each login gets a fresh partner token for the same return page; a null password leaves the
     * field out of the form entirely, which is the missing-password case.
     */
    private static HttpResponse<String> login(String user, String password) throws Exception
    {
        String token = partnerToken("1000", "http://portal.localhost/page");
        return post("/sso/auth", "site2pstoretoken=" + enc(token) + "&ssousername=" + user
                    + (password == null ? "" : "&password=" + enc(password)), null);
    }

    /** The URLC token of a redirect to the partner, opened with the partner's keys. */
    private static String urlc(HttpResponse<String> r) throws Exception
    {
        String location = r.headers().firstValue("Location").get();
        // Element 4 of the partner's data begins the expected redirect, and elements 1 to 3 are
        // the arguments that SSOUtil.decrypt needs.
        String prefix = partner("1000")[4] + "?urlc=";
        assertTrue(location.startsWith(prefix), location);
        String[] p = partner("1000");
        String token = location.substring(prefix.length());
        assertTrue(token.startsWith("v1.2~"), token);
        // The version tag v1.2~ is five characters long, so substring(5) leaves the encrypted
        // part.
        return SSOUtil.decrypt(token.substring(5), p[1], p[2], p[3]);
    }

    @Test
    void passwordLoginSetsTheCookieAndReturnsToThePartnerWithUrlc() throws Exception
    {
        HttpResponse<String> r = login("jdoe", "Secret01");
        assertEquals(302, r.statusCode());
        // The user name appears upper-cased between ~ separators, although the login used jdoe.
        assertTrue(urlc(r).contains("~JDOE~"), "the URLC names the user");
        assertNotNull(cookie(r, "SSO_ID"));
        // the login is in the audit log
        try (java.sql.Connection c = server.connectDatabase();
             java.sql.PreparedStatement ps = c.prepareStatement("select count(*) from wwsso_audit_log_table_t where upper(user_name) = ?"))
        {
            ps.setString(1, "JDOE");
            java.sql.ResultSet rs = ps.executeQuery();
            rs.next();
            assertTrue(rs.getInt(1) > 0);
        }
    }

    @Test
    void missingOrWrongPasswordGoesBackToTheLoginPageWithAnErrorCode() throws Exception
    {
        HttpResponse<String> missing = login("jdoe", null);
        assertEquals(302, missing.statusCode());
        String page = missing.headers().firstValue("Location").get();
        assertTrue(page.startsWith(url("/sso/jsp/login.jsp?site2pstoretoken=")), page);
        assertTrue(page.contains("&p_error_code=null_password_err"), page);
        assertNull(cookie(missing, "SSO_ID"));

        HttpResponse<String> wrong = login("jdoe", "Secret02");
        assertTrue(wrong.headers().firstValue("Location").get().contains("&p_error_code=auth_fail_exception"));
        assertNull(cookie(wrong, "SSO_ID"));

        // An unknown user only has to produce some error code; the test does not fix which one.
        HttpResponse<String> nobody = login("nobody", "Secret01");
        assertTrue(nobody.headers().firstValue("Location").get().contains("&p_error_code="));
        assertNull(cookie(nobody, "SSO_ID"));
    }

    @Test
    void reEntryWithTheCookieGetsANewUrlcWithoutAPassword() throws Exception
    {
        String sso = cookie(login("jdoe", "Secret01"), "SSO_ID");
        String token = partnerToken("1000", "http://portal.localhost/other");
        // This request has no user name or password, so the redirect can only come from the cookie
        // of the first login.
        HttpResponse<String> again = post("/sso/auth", "site2pstoretoken=" + enc(token), sso);
        assertEquals(302, again.statusCode());
        String u = urlc(again);
        assertTrue(u.contains("~JDOE~") && u.contains("http://portal.localhost/other"), u);

        // a cookie the server did not make is no sign-on
        HttpResponse<String> forged = post("/sso/auth", "site2pstoretoken=" + enc(token), "SSO_ID=v1.2~1~00112233445566778899AABBCCDDEEFF");
        // The forged cookie has the expected version prefix and shape but was not issued by the
        // server, so the user is sent to log in.
        assertTrue(forged.headers().firstValue("Location").get().startsWith(url("/sso/jsp/login.jsp")));
    }

    @Test
    void cancelGoesBackOnlyToThePartner() throws Exception
    {
        String token = enc(partnerToken("1000", "http://portal.localhost/page"));
        HttpResponse<String> back = post("/sso/auth", "site2pstoretoken=" + token + "&p_action=CANCEL&p_cancel_url=" + enc("http://portal.localhost/cancel"), null);
        assertEquals("http://portal.localhost/cancel", back.headers().firstValue("Location").get());
        // A cancel URL on a host other than the partner's is not followed; the user stays on the
        // login page.
        HttpResponse<String> other = post("/sso/auth", "site2pstoretoken=" + token + "&p_action=CANCEL&p_cancel_url=" + enc("http://elsewhere.localhost/"), null);
        assertTrue(other.headers().firstValue("Location").get().startsWith(url("/sso/jsp/login.jsp")));
    }

    @Test
    void aTokenNotMadeWithThePartnersKeyIsRefused() throws Exception
    {
        String token = partnerToken("1000", "http://portal.localhost/page");
        // The last two characters are replaced by 00, or by 11 when they already are 00, so the
        // token always differs.
        String tampered = token.substring(0, token.length() - 2) + (token.endsWith("00") ? "11" : "00");
        HttpResponse<String> r = post("/sso/auth", "site2pstoretoken=" + enc(tampered) + "&ssousername=jdoe&password=Secret01", null);
        assertNull(cookie(r, "SSO_ID"));
        assertFalse(r.headers().firstValue("Location").orElse("").contains("urlc="));
    }

    @Test
    void aServerWithoutAnIpCheckSettingLoadsItsConfigurationWithTheCheckOff() throws Exception
    {
        try (java.sql.Connection c = server.connectDatabase())
        {
            // The shared database is changed for this test; finally sets the column to N, not to
            // whatever it held before.
            c.createStatement().execute("update wwsso_ls_configuration_info$ set cookie_ip_check = null");
            try
            {
                DatabaseConfigReader reader = new DatabaseConfigReader();
                reader.init();
                assertFalse(reader.getServerConfiguration().getIpCheck());
            }
            finally
            {
                c.createStatement().execute("update wwsso_ls_configuration_info$ set cookie_ip_check = 'N'");
            }
        }
    }

    @Test
    void hostingIsOffWhileItsSwitchIsZero() throws Exception
    {
        assertFalse(ProviderManager.getServerConfigProvider().isHostingEnabled());
    }
}
