package oracle.security.sso.server;

import static oracle.security.sso.server.RunningServer.*;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(RunningServer.class)
class ExploreTest
{
    static void show(String what, HttpResponse<String> r)
    {
        System.out.println("=== " + what + ": " + r.statusCode() + " " + r.headers().allValues("Location") + " " + r.headers().allValues("Set-Cookie") + "\n" + r.body());
    }

    @Test
    void explore() throws Exception
    {
        String t = partnerToken("1000", "http://portal.localhost/page");
        show("nopwd", post("/sso/auth", "site2pstoretoken=" + enc(t) + "&ssousername=jdoe", null));
        show("badpwd", post("/sso/auth", "site2pstoretoken=" + enc(t) + "&ssousername=jdoe&password=nope", null));
        HttpResponse<String> r = post("/sso/auth", "site2pstoretoken=" + enc(t) + "&ssousername=jdoe&password=Secret01", null);
        String c = cookie(r, "SSO_ID");
        show("reentry", post("/sso/auth", "site2pstoretoken=" + enc(partnerToken("1000", "http://portal.localhost/other")), c));
        show("eappslist", get("/sso/eappslist", c));
        show("ealogin", get("/sso/ealogin?ID=2000", c));
        show("ealogin save", post("/sso/ealogin", "ID=2000&p_app_username=mailuser&p_app_pwd=mailpw&p_remember_credentials=Y&extappfieldname1=lang&extappfieldvalue1=de", c));
        show("ealogin again", get("/sso/ealogin?ID=2000", c));
        show("legacy", get("/pls/orasso/orasso.wwsso_app_admin.ls_login?site2pstoretoken=" + enc(t), null));
        show("legacy lang", get("/pls/orasso/orasso.wwctx_app_language.set_language?p_http_language=fr&p_requested_url=/sso/x", null));
        show("help", get("/sso/help/fr?topic=a%20b", null));
        show("chpwd mismatch", post("/sso/ChangePwdServlet", "p_action=OK&p_pwd_is_exp=&p_username=jdoe&p_old_password=Secret01&p_new_password=Newpass1&p_new_password_confirm=Other1&p_done_url=" + enc("http://localhost/done") + "&p_submit_url=/sso/ChangePwdServlet&site2pstoretoken=" + enc(t), null));
        show("chpwd", post("/sso/ChangePwdServlet", "p_action=OK&p_pwd_is_exp=&p_username=jdoe&p_old_password=Secret01&p_new_password=Newpass1&p_new_password_confirm=Newpass1&p_done_url=" + enc("http://localhost/done") + "&p_submit_url=/sso/ChangePwdServlet&site2pstoretoken=" + enc(t), null));
        show("logout", get("/sso/logout", c));
        show("logout nocookie", get("/sso/logout?p_done_url=" + enc("http://portal.localhost/bye"), null));
    }
}
