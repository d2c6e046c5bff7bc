/*
 * Drives password change, sign-off and the external-application login through the shared running
 * server, as a browser would. signOn() posts a fresh partner token for site 1000 with a user's
 * credentials and returns the SSO_ID cookie. It returns null when no such cookie is set, which is
 * how the tests detect a refused password. The password test changes orcladmin's password and then
 * sets it back, because the database is shared by the whole run. Redirects are checked by their
 * Location headers, since the client never follows them.
 */
package oracle.security.sso.server;

import static oracle.security.sso.server.RunningServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** Password change, single sign-off and the external-application vault, over HTTP. */
@ExtendWith(RunningServer.class)
class UserPagesTest
{
    private static String signOn(String user, String password) throws Exception
    {
        // Each call builds a new token, so the site time inside it is current.
        String token = partnerToken("1000", "http://portal.localhost/page");
        return cookie(post("/sso/auth", "site2pstoretoken=" + enc(token) + "&ssousername=" + user + "&password=" + password, null),
                      "SSO_ID");
    }

    private static HttpResponse<String> changePassword(String user, String old, String new1, String new2) throws Exception
    {
        String token = partnerToken("1000", "http://portal.localhost/page");
        // The done URL points back at this server's /sso/auth. User name and passwords go into the
        // form unencoded, so they must stay free of '&' and '='.
        return post("/sso/ChangePwdServlet", "p_action=OK&p_pwd_is_exp=&p_username=" + user + "&p_old_password=" + old
                    + "&p_new_password=" + new1 + "&p_new_password_confirm=" + new2 + "&p_done_url=" + enc(url("/sso/auth"))
                    + "&site2pstoretoken=" + enc(token), null);
    }

    @Test
    void changePasswordRefusesAMismatchAndThenChangesIt() throws Exception
    {
        HttpResponse<String> mismatch = changePassword("orcladmin", "Welcome1", "Welcome2", "Welcome3");
        String page = mismatch.headers().firstValue("Location").get();
        // Welcome2 against Welcome3 is refused with the confirm_pwd_fail_txt error code on
        // password.jsp, and Welcome1 still signs on afterwards.
        assertTrue(page.startsWith(url("/sso/jsp/password.jsp?")) && page.contains("p_error_code=confirm_pwd_fail_txt"), page);
        assertNotNull(signOn("orcladmin", "Welcome1"), "the password is unchanged");

        HttpResponse<String> wrongOld = changePassword("orcladmin", "Welcome9", "Welcome2", "Welcome2");
        // A wrong old password also lands back on password.jsp.
        assertTrue(wrongOld.headers().firstValue("Location").get().startsWith(url("/sso/jsp/password.jsp?")));

        HttpResponse<String> done = changePassword("orcladmin", "Welcome1", "Welcome2", "Welcome2");
        String back = done.headers().firstValue("Location").get();
        // On success the browser goes on to /sso/auth carrying the token and ssousername.
        assertTrue(back.startsWith(url("/sso/auth?site2pstoretoken=")) && back.contains("ssousername=orcladmin"), back);
        // From here on the old password is refused and the new one accepted.
        assertNull(signOn("orcladmin", "Welcome1"));
        assertNotNull(signOn("orcladmin", "Welcome2"));
        // Sets the password back to Welcome1 so that later sign-ons with it, in this run or a
        // repeated test, still succeed.
        changePassword("orcladmin", "Welcome2", "Welcome1", "Welcome1");

        // CANCEL with a done URL on another host still returns to this server's /sso/auth with the
        // token.
        HttpResponse<String> cancel = post("/sso/ChangePwdServlet", "p_action=CANCEL&p_pwd_is_exp=&p_username=jdoe&p_done_url="
            + enc("http://elsewhere.localhost/") + "&site2pstoretoken=" + enc(partnerToken("1000", "http://portal.localhost/page")), null);
        assertTrue(cancel.headers().firstValue("Location").get().startsWith(url("/sso/auth?site2pstoretoken=")));
    }

    @Test
    void singleSignOffClearsTheCookieAndListsThePartners() throws Exception
    {
        HttpResponse<String> r = get("/sso/logout", signOn("jdoe", "Secret01"));
        assertEquals(200, r.statusCode());
        // The SSO_ID cookie is rewritten with an empty value and Max-Age=0, so the browser deletes
        // it.
        String cleared = r.headers().allValues("Set-Cookie").stream().filter(c -> c.startsWith("SSO_ID=")).findFirst().get();
        assertTrue(cleared.startsWith("SSO_ID=;") && cleared.contains("Max-Age=0"), cleared);
        assertTrue(r.body().contains("ACTION=\"" + url("/sso/jsp/logout.jsp") + "\""), r.body());
        // Partners' logout URLs are handed to logout.jsp as numbered hidden fields;
        // p_app_logout_url1 carries the portal's.
        assertTrue(r.body().contains("NAME=\"p_app_logout_url1\" VALUE=\"http://portal.localhost/logout\""), r.body());
    }

    @Test
    void singleSignOffHandsTheDoneUrlOnWhole() throws Exception
    {
        String done = "http://portal.localhost/back?a=1&b=2";
        HttpResponse<String> r = get("/sso/logout?p_done_url=" + enc(done), null);
        // The done URL stays encoded inside the form action, so its own a=1&b=2 reaches logout.jsp
        // as part of a single p_done_url parameter.
        assertTrue(r.body().contains("ACTION=\"" + url("/sso/jsp/logout.jsp?p_done_url=") + enc(done) + "\""), r.body());
    }

    @Test
    void singleSignOffReturnsOnlyToThisServerOrAPartner() throws Exception
    {
        String partner = "http://portal.localhost/back", other = "http://elsewhere.localhost/back";
        // With p_action=RETURN, a done URL on the partner's host is followed by a redirect.
        assertEquals(partner, get("/sso/logout?p_action=RETURN&p_done_url=" + enc(partner), null).headers().firstValue("Location").get());
        HttpResponse<String> r = get("/sso/logout?p_action=RETURN&p_done_url=" + enc(other), null);
        // A done URL on any other host gets no redirect; the sign-off page with its logout.jsp
        // form is shown instead.
        assertEquals(200, r.statusCode());
        assertTrue(r.body().contains("ACTION=\"" + url("/sso/jsp/logout.jsp") + "\""), r.body());

        assertEquals(partner, get("/sso/authn/logout?doneURL=" + enc(partner), null).headers().firstValue("Location").get());
        // /sso/authn/logout applies the same host rule but falls back to redirecting to
        // /sso/authn/.
        assertEquals(url("/sso/authn/"), get("/sso/authn/logout?doneURL=" + enc(other), null).headers().firstValue("Location").get());
    }

    @Test
    void theVaultSavesCredentialsAndSubmitsThemToTheExternalApplication() throws Exception
    {
        String sso = signOn("jdoe", "Secret01");
        HttpResponse<String> first = get("/sso/ealogin?ID=2000", sso);
        String page = first.headers().firstValue("Location").get();
        // With no saved credentials, the first visit is redirected to eapplogin.jsp with the
        // application's ID and name.
        assertTrue(page.startsWith(url("/sso/jsp/eapplogin.jsp?ID=2000&p_app_name=Mail")), page);

        // p_remember_credentials=Y keeps the entered user name and password for later visits.
        HttpResponse<String> saved = post("/sso/ealogin", "ID=2000&p_app_username=mailuser&p_app_pwd=mailpw&p_remember_credentials=Y", sso);
        // The answer is a form aimed at the external application's own login URL, using that
        // application's field names.
        assertTrue(saved.body().contains("<FORM NAME=\"ExtAppLogin\" METHOD=\"POST\" ACTION=\"http://mail.localhost/login\" >"), saved.body());
        assertTrue(saved.body().contains("NAME=\"user\" VALUE=\"mailuser\""));

        HttpResponse<String> again = get("/sso/ealogin?ID=2000", sso);
        // The second visit asks for nothing: the saved credentials come back in a form that
        // submits itself on load, password included.
        assertTrue(again.body().contains("onLoad=document.ExtAppLogin.submit();"), again.body());
        assertTrue(again.body().contains("NAME=\"pass\" VALUE=\"mailpw\""), again.body());

        // The pattern must match the whole body: IDs, then "; NAMES: ", then names, with 2000 and
        // Mail as whole comma-separated entries. For example, "1999,2000; NAMES: Web,Mail"
        // matches.
        assertTrue(get("/sso/eappslist", sso).body().matches("(.*,)?2000(,.*)?; NAMES: (.*,)?Mail(,.*)?"));

        String cancel = "ID=2000&mode=modify&p_action=CANCEL&p_app_username=mailuser&p_app_pwd=mailpw&done=";
        // CANCEL goes to the done URL only when it is on this server; another host falls back to
        // /sso/.
        assertEquals(url("/sso/x"), post("/sso/ealogin", cancel + enc(url("/sso/x")), sso).headers().firstValue("Location").get());
        assertEquals(url("/sso/"), post("/sso/ealogin", cancel + enc("http://elsewhere.localhost/x"), sso).headers().firstValue("Location").get());
    }
}
