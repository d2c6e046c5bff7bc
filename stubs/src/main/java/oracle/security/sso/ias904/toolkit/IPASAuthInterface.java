// Stand-in for the SSO server's plug-in toolkit (outside jar): the authentication plug-in contract.
package oracle.security.sso.ias904.toolkit;

import java.net.URL;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public interface IPASAuthInterface
{
    IPASUserInfo authenticate(HttpServletRequest request)
        throws IPASAuthException, IPASInsufficientCredException;

    URL getUserCredentialPage(HttpServletRequest request, String errorCode);

    Cookie[] getCustomCookies(HttpServletRequest request);
}
