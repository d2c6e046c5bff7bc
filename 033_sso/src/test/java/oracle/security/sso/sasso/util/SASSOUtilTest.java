/*
 * Calls SASSOUtil.sendResponse with a proxy request and response to see where the user is
 * redirected, and checks that SASSOLogger falls back to standard output.
 */
package oracle.security.sso.sasso.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.FakeRequest;
import oracle.security.sso.sasso.SASSOIPASUserInfo;

import org.junit.jupiter.api.Test;

/** The redirect back to the done URL after a sign-on through the federation front end. */
class SASSOUtilTest
{
    private static String redirect(String doneURL)
    {
        String[] location = new String[1];
        // Every response method returns null and only sendRedirect's argument is kept, so the test
        // reads the redirect target after the call.
        HttpServletResponse res = (HttpServletResponse) Proxy.newProxyInstance(SASSOUtilTest.class.getClassLoader(),
            new Class[] { HttpServletResponse.class }, (proxy, m, args) -> {
                if (m.getName().equals("sendRedirect"))
                {
                    location[0] = (String) args[0];
                }
                return null;
            });
        // The request carries getUsrSess=true and a user whose last constructor argument,
        // SESSION1, is the value expected in usrSess.
        SASSOUtil.sendResponse(FakeRequest.of(Map.of("doneURL", doneURL, "getUsrSess", "true"), null, null), res, null,
                               new SASSOIPASUserInfo("jdoe", null, null, null, null, null, "SESSION1"));
        return location[0];
    }

    @Test
    void theUserSessionGoesOnlyToARelativeDoneUrl()
    {
        assertEquals("/fed/done?usrSess=SESSION1&a=1", redirect("/fed/done?a=1"));
        // usrSess goes first in a relative URL's query; for an absolute URL to another host the
        // whole URL is dropped and only ?usrSess=SESSION1 remains.
        assertEquals("?usrSess=SESSION1", redirect("http://elsewhere.localhost/done?a=1"));
    }

    @Test
    void withoutALog4jFileAnErrorAndItsExceptionGoToStandardOutput()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try
        {
            SASSOLogger.error("unsetSSOCookie caught exception", new IllegalStateException("no response"));
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(buf.toString().contains("SASSOLogger::error: unsetSSOCookie caught exception"), buf.toString());
        assertTrue(buf.toString().contains("IllegalStateException: no response"), buf.toString());
    }
}
