package oracle.security.sso.help.redirect;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet takes HTTP request, maps it to Oracle Help for Web URL based on provided
 * topic name and locale code (if provided) and redirects to it.
 */
 public class OHWRedirectServlet extends HttpServlet {
    private static final String CONTENT_TYPE = "text/html; charset=windows-1252";

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String topic  = request.getParameter("topic");
        
        // Determine the locale code
        String localeCode = _getLocaleCode(request);
        
        response.setContentType(CONTENT_TYPE);
        
        // Build the Oracle Help for Web redirect URL 
        StringBuffer redirectURL = new StringBuffer();
        
        redirectURL.append("/ssohelp/ohw/");
        
        if (topic != null) {
            redirectURL.append("?topic=");
            // Only the topic is URL-encoded, as UTF-8; the locale is appended as taken from the
            // path.
            redirectURL.append(URLEncoder.encode(topic, "UTF-8"));
        
            // The locale joins with "&" here because "?" was already written for the topic.
            if (localeCode != null) {
                redirectURL.append("&locale=");
                redirectURL.append(localeCode);
            }
        } else if (localeCode != null) {
            // Without a topic, the locale parameter opens the query string with "?".
            redirectURL.append("?locale=");
            redirectURL.append(localeCode);            
        }
        
        // Redirect to Oracle Help for Web
        response.sendRedirect(response.encodeRedirectURL(redirectURL.toString()));
    } // doGet
        
    /** This method determines the locale code (such as en-US) based on request path */
    private String _getLocaleCode(HttpServletRequest request) {            
        String localeCode = null;
         
        String requestURI = request.getRequestURI();
         
        // Drop a trailing slash so the last path segment is taken
        if (requestURI.endsWith("/")) {
            requestURI = requestURI.substring(0, requestURI.length() - 1);            
        }
            
        int slashIndex = requestURI.lastIndexOf('/');
        if (slashIndex != -1) {
            // Takes the last path segment as the locale, e.g. "/ssohelp/en-US/" gives "en-US"; a
            // bare "/" trims to "" and yields null.
            localeCode = requestURI.substring(slashIndex + 1);                                
        } // if
                        
        return localeCode;
    } // _getLocaleCode
 } // class
