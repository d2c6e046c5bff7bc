package oracle.security.sso.server;

import static oracle.security.sso.server.RunningServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(RunningServer.class)
class PartnerLoginTest
{
    @Test
    void partnerLoginSetsTheCookieAndReturnsToThePartnerWithUrlc() throws Exception
    {
        String token = partnerToken("1000", "http://portal.localhost/page");
        HttpResponse<String> r = post("/sso/auth", "site2pstoretoken=" + enc(token) + "&ssousername=jdoe&password=Secret01", null);
        System.out.println(r.statusCode() + " " + r.headers().map() + "\n" + r.body());
        assertEquals(302, r.statusCode());
        assertTrue(r.headers().firstValue("Location").get().startsWith("http://portal.localhost/success?urlc="));
        assertNotNull(cookie(r, "SSO_ID"));
    }
}
