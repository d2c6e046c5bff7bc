// Stand-in for the SSO server's plug-in toolkit (outside jar): the custom-cookie provider contract.
package oracle.security.sso.ias904.toolkit;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public interface IPASCustomCookieInterface
{
    Cookie[] getCustomCookie(IPASUserInfo userInfo, HttpServletRequest request);
}
