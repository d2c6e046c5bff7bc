/*
 * Defines the contract AuthnServlet uses for pluggable authenticators. authenticate returns user
 * info, or throws IPASInsufficientCredException when a login page is needed and IPASAuthException
 * when credentials are rejected. getUserCredentials writes that page. setSSOCookie stores the
 * issued cookie, and sendResponse completes the request.
 */
package oracle.security.sso.sasso;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASInsufficientCredException;

public interface SASSOIPASAuthInterface {
    String VERSION_ID = "ias1013";
    SASSOIPASUserInfo authenticate(HttpServletRequest a_request, HttpServletResponse a_response) throws IPASAuthException, IPASInsufficientCredException;
    void getUserCredentials(HttpServletRequest a_request, HttpServletResponse a_response, ServletContext a_servletContext, String a_error_msg) throws IOException;    
    void setSSOCookie(HttpServletRequest a_request,HttpServletResponse a_response,SSOCookie a_cookie) throws Exception;
    void sendResponse(HttpServletRequest a_request, HttpServletResponse a_response, SSOCookie a_cookie, SASSOIPASUserInfo a_userInfo);
}
