package oracle.security.sso.server.auth;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.ias904.toolkit.IPASCustomCookieInterface;
import oracle.security.sso.ias904.toolkit.IPASUserInfo;
import oracle.security.sso.server.util.SSODebug;

/**
 * Name: CustomCookieTester
 * Description: This class is written for testing The CustomCookie Provider.<br>
 * This class defines the IPASCustomCookieInterface method.<br>
 *  getCustomCookie method of this object returns a cookie (CustomCookie with value CustomValue)<br>
 *  This class prints Debug messages in the identity server log file.<br>
 */

public class CustomCookieTester implements  IPASCustomCookieInterface
{
    /**
     * Holds no state. The public no-argument constructor lets it be created by class name like any
     * other provider.
     */
    public CustomCookieTester()
    {
    }

    /**
     * This function creates a cookie (CustomCookie with value of CustomValue)<br>
     */
    public Cookie[] getCustomCookie(IPASUserInfo userCred,HttpServletRequest req)
    {
        // Always returns a one-element array with a fixed name and value; userCred and req are
        // never read.
        Cookie[] retCook = new Cookie[1];
        retCook[0] = new Cookie("CustomCookie","CustomValue");

        SSODebug.debug(SSODebug.DEBUG_MODE,"Created a custom Cookie in CustomCookieTester object");
        return retCook;
    }
}
