/*
 * Checks that the server answers the /pls/orasso procedure URLs and the help path with redirects,
 * using the shared running server. The client never follows redirects, so each assertion reads the
 * Location header. The server writes that header as an absolute URL on its own port, which is why
 * the expected values are built with url().
 */
package oracle.security.sso.server;

import static oracle.security.sso.server.RunningServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The older release's URLs and the help redirect, through the running server. */
@ExtendWith(RunningServer.class)
class RedirectsTest
{
    @Test
    void legacyUrlsRedirectToTheirNewPlaces() throws Exception
    {
        // The token passes through unchanged, and appctx, locale and v are appended with empty
        // values.
        HttpResponse<String> login = get("/pls/orasso/orasso.wwsso_app_admin.ls_login?site2pstoretoken=v1.2~1000~AB", null);
        assertEquals(url("/sso/auth?site2pstoretoken=v1.2~1000~AB&appctx=&locale=&v="), login.headers().firstValue("Location").get());
        assertEquals(url("/sso/logout"), get("/pls/orasso/orasso.wwsso_app_admin.ls_logout", null).headers().firstValue("Location").get());
        assertEquals(url("/sso/eappslist"),
                     get("/pls/orasso/orasso.wwsso_app_admin.external_apps_list", null).headers().firstValue("Location").get());
        // A procedure with no mapping of its own falls back to the /sso root.
        assertEquals(url("/sso"), get("/pls/orasso/orasso.unknown", null).headers().firstValue("Location").get());

        HttpResponse<String> lang = get("/pls/orasso/orasso.wwctx_app_language.set_language?p_http_language=fr&p_requested_url=/sso/x", null);
        assertEquals(url("/sso/x"), lang.headers().firstValue("Location").get());
        // Besides redirecting, set_language stores the chosen language in the LOGIN_NLS cookie.
        // cookie() returns only its name=value part.
        assertEquals("LOGIN_NLS=fr", cookie(lang, "LOGIN_NLS"));
        // A requested URL on another host is not followed, and the redirect goes to /sso instead.
        assertEquals(url("/sso"), get("/pls/orasso/orasso.wwctx_app_language.set_language?p_http_language=fr&p_requested_url="
                                      + enc("http://elsewhere.localhost/x"), null).headers().firstValue("Location").get());
    }

    @Test
    void helpTopicsRedirectToTheHelpApplication() throws Exception
    {
        HttpResponse<String> r = get("/sso/help/fr?topic=a%20b", null);
        assertEquals(302, r.statusCode());
        // The %20 in the topic is decoded and written back as '+'. The locale comes from the path
        // segment after /help/.
        assertEquals(url("/ssohelp/ohw/?topic=a+b&locale=fr"), r.headers().firstValue("Location").get());
    }
}
