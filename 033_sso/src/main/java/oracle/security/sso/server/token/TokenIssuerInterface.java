package oracle.security.sso.server.token;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.server.ldap.SubscriberProperties;
import oracle.security.sso.server.ldap.UserProperties;

/**
 *  Token Issuer Interface.  All the methods for the token issuer must be implemented in any class
 *  that implements this interface.
 */
public interface TokenIssuerInterface {

    /**
     *  Send token to the partner application.
     *  @param request HttpServletRequest
     *  @param response HttpServletResponse
     */
    public void sendToken(HttpServletRequest request, HttpServletResponse response);


    /**
     * Create the session cookie
     * @param user  UserProperties properties
     * @param sub SubscriberProperties properties
     * @param requestedUrl String
     */
    public String createSSOCookie(UserProperties user, SubscriberProperties sub, String requestedUrl) throws Exception;

    /**
     * Create the token to be sent back to the partner app.
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     */
    public String createToken(HttpServletRequest request, HttpServletResponse response);


    /**
    * Create the session cookie
    * @param encryptedSsoCookie String cookie to be set to the browser
    * @param serverName String Server to which cookie is set to
    */
    String createSSOCookie(String encryptedSsoCookie, String serverName) throws Exception;
}
