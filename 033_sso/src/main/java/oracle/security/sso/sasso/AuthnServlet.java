/*
 * Handles login requests, with GET routed to POST. It reads a local-authentication flag and a
 * dynamic mode ("idp" or "sp") from request attributes, then tries to decode an existing SSO
 * cookie. If a valid cookie satisfies the mode, it replies at once through SASSOUtil.sendResponse.
 * Otherwise it takes an authenticator from AuthnDirector and authenticates. Credential failures
 * show the login page. On success it builds a new cookie, with its lifetime taken from the server
 * configuration, and lets the authenticator store it and send the response.
 */
package oracle.security.sso.sasso;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASInsufficientCredException;
import oracle.security.sso.sasso.authn.AuthnDirector;
import oracle.security.sso.sasso.conf.ServerConfiguration;
import oracle.security.sso.sasso.util.SASSOLogger;
import oracle.security.sso.sasso.util.SASSOUtil;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.SSOUtil;

public class AuthnServlet extends HttpServlet {

    public AuthnServlet()
    {
    }

    public void init()
    {
    }

    public void destroy()
    {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doPost(request, response);
    }

    public void doPost(HttpServletRequest a_request, HttpServletResponse a_response)
        throws ServletException, IOException
    {
        // Starts true. Only a valid, unexpired cookie in idp mode can clear it.
        boolean      l_authnRequired = true;
        SASSOIPASUserInfo  l_userInfo = null;

        ServerConfiguration l_sconf = ServerConfiguration.getServerConfig();
        int authMech = 0 ;

        String local_str = null;
        String dMode = null;

        // These values come from request attributes set by whatever forwarded the request, not
        // from query parameters. A missing attribute means no local authentication and an empty
        // mode.
        local_str = (String)a_request.getAttribute("oracle.security.sso.sasso.authn.local_authn");
        dMode = (String)a_request.getAttribute("oracle.security.sso.sasso.authn.dyna_mode");
        // A null mode becomes "", so the later equalsIgnoreCase calls on dMode never throw.
        if (dMode != null)
            dMode = dMode.trim();
        else
            dMode = "";

        boolean local_authn = false;

        // Only "true", ignoring case and surrounding spaces, turns local authentication on. "yes"
        // or any other value leaves it off.
        if(local_str!=null && local_str.trim().equalsIgnoreCase("true"))
            local_authn=true;
        SASSOLogger.debug("local_authn :" + local_authn);
        SASSOLogger.debug("dyna_mode:" + dMode);
        SASSOLogger.debug("local_str:" + local_str);
        SSOCookie     l_authnCookie = null;
        try
        {
            // Any failure while reading or decoding the cookie counts as having no cookie, so the
            // user goes through login instead of getting an error.
            l_authnCookie = SASSOUtil.getSSOCookie(a_request);
        }
        catch (Exception e)
        {
            SASSOLogger.debug("Caught exception:  setting authnCookie to null.  Exception was: " + e);
            l_authnCookie = null;
        }

        // check cookie to see if user is authenticated
        if (l_authnCookie != null && !(l_authnCookie.hasExpired()))
        {
            SASSOLogger.debug("l_authnCookie.isLocallyAuthenticated():" +  l_authnCookie.isLocallyAuthenticated());
            // With no local authentication in idp mode, any valid cookie is enough. With local
            // authentication in idp mode, the cookie must record a local login. For example,
            // local_str "true", mode "IDP" and a cookie with local_authn=false still require
            // login. In sp or empty mode, a valid cookie never skips authentication.
            if(!local_authn && dMode.equalsIgnoreCase("idp"))
                l_authnRequired = false;

            else if(local_authn && dMode.equalsIgnoreCase("idp"))
            {
                if(l_authnCookie.isLocallyAuthenticated())
                    l_authnRequired = false;
            }

            SASSOLogger.debug("Detected valid cookie.  Setting authnRequired to " + l_authnRequired);
        }
        else if(local_authn && dMode.equalsIgnoreCase("sp"))
        {
          // This condition is error condition, in-case sp mode is passed, there
          // cannot be a localAuthn
          SASSOLogger.error("OSFS/SHAREid requesting sp mode with local authentication",
                      new Exception("OSFS/Shareid sent invalid attributes combination"));
          // This is reached only when there is no valid cookie. Asking for local authentication in
          // sp mode ends with a 500 and a localized message.
          a_response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(a_request,"unexp_err"));
          return;
        }

        SASSOLogger.debug("authnRequired is set to " + l_authnRequired);

        // if auth not required, send redirect to doneURL and return
        if (!l_authnRequired) {
            SASSOLogger.debug("invoking sendResponse directly with cookie value=" + l_authnCookie);
            // No authentication ran on this path, so the existing cookie is sent with null user
            // info.
            sendResponse(a_request, a_response, l_authnCookie, null);
            return;
        }

        // if an SP token is present and no mode is set, use sp mode
        String spToken = a_request.getParameter("osso_spToken");
        // sp mode is inferred only when no mode was given and osso_spToken is non-empty. The value
        // is written back to the attribute so that later readers of the request see the same mode.
        if((dMode.equals("") && (spToken!= null && !spToken.equalsIgnoreCase(""))))
        {
            dMode = "sp";
            a_request.setAttribute("oracle.security.sso.sasso.authn.dyna_mode",dMode);
        }

        String l_doneURL = null;
        try
        {
            // getParameter returns null when the parameter is absent. Only an exception from it
            // sets the empty string here.
            l_doneURL = a_request.getParameter("doneURL");
            SASSOLogger.debug("doneURL=" + l_doneURL);
        } catch (Exception e)
        {
            SASSOLogger.debug("unable to retrieve doneURL from request object");
            l_doneURL = "";
        }
        //if invoked from OSFS as a proxy then get doneURL from attribute
        if(l_doneURL==null || l_doneURL.trim().equals(""))
        {
            // When the parameter is null or blank, the doneURL attribute set by a proxying caller
            // is used instead.
            l_doneURL = (String)a_request.getAttribute("oracle.security.sso.sasso.doneURL");
            SASSOLogger.debug("oracle.security.sso.sasso.doneURL=" + l_doneURL);
        }

        // idp mode cannot continue without a return URL. Other modes go on even if none was found.
        if(dMode.equalsIgnoreCase("idp") && (l_doneURL==null || l_doneURL.trim().equals("")))
        {
         SASSOLogger.info("doneURL or oracle.security.sso.sasso.doneURL not present in login ");
         try{
           a_response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(a_request,"unexp_err"));
         }catch(Exception exc) {
          SASSOLogger.error("Exception encountered during sendError", exc);
         }
         return;
        }

        String l_authnMech = "";
        try
        {
             if (CSSUtil.isCSSPresent(a_request.getParameter("authnMech").trim()))
                  l_authnMech = "";
        }
        catch (Exception e3)
        {
        l_authnMech = "";
        }
        String l_forceAuth = "" ;
        try
                {
             if (CSSUtil.isCSSPresent(a_request.getParameter("forceAuth").trim()))
                  l_forceAuth = "";
        }
        catch (Exception e3)
        {
        l_forceAuth = "";
        }
        SASSOIPASAuthInterface l_authenticator = null;

        ServletContext l_servletContext = getServletContext();

        // Always true at this point, because the false case already returned above.
        if(l_authnRequired){

        	// This runs after the mode attribute may have been rewritten above, so the request it
        	// receives carries the final mode.
        	l_authenticator = AuthnDirector.getAuthObject(a_request);

			try
	        {
	            String loginPage = null;
	            boolean createCookie = true;

	            // Either returns the user info or throws one of the two exceptions handled below.
	            l_userInfo = l_authenticator.authenticate(a_request,a_response);
	        }
	        catch (IPASInsufficientCredException e)
	        {
	            SASSOLogger.debug("AuthnServlet::doPost: Requesting Login Page to collect credentials");
	            // Missing credentials show the login page, with the exception message as its error
	            // text. The method returns because the authenticator has written the response.
	            l_authenticator.getUserCredentials(a_request,a_response, l_servletContext, e.getMessage());
	            return;
	        }
	        catch (IPASAuthException e)
	        {
	            SASSOLogger.debug("AuthnServlet::doPost: Got IPASAuthException: " + e.getMessage(), e);

	            String loginPage =null;

	            String msg = e.getMessage();
	            SASSOLogger.debug("AuthnServlet::doPost: Sending Login Page again with the authentication error message ...");
	            SASSOLogger.debug("AuthnServlet::doPost: redirecting user to login page: " + loginPage);

	            // Rejected credentials show the login page again with a null error message, so the
	            // exception message reaches only the debug log.
	            l_authenticator.getUserCredentials(a_request,a_response, l_servletContext, null);

	            return;
	        }

	        SASSOLogger.debug("AuthnServlet::doPost: Authentication process done ... ");
        }

        // the following assumes that authentication succeeded.  otherwise it
        // would not be relevant
        SSOCookie l_cookie = new SSOCookie();
		// A null result without an exception cannot produce a cookie, so the request ends with a
		// 500.
		if(l_userInfo == null)
		{
		 	SASSOLogger.error("Unable to retrieve user information");
		 	try{
				a_response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(a_request,"unexp_err"));
		 	}catch(Exception exc){
				SASSOLogger.error("Exception encountered during sendError", exc);
		 	}
		 	return;
		}
        try
        {
            l_cookie.setUserID(l_userInfo.getUserName());
            // The mechanism is fixed here no matter which authenticator ran.
            l_cookie.setAuthnMech("oracle:fed:authentication:password");
            l_cookie.setAuthnInst(new Date());
			// The configured lifetime is in minutes. For example, "30" gives 30 × 60000 =
			// 1,800,000 ms from now. A non-numeric value throws NumberFormatException, which the
			// catch below turns into a 500.
			l_cookie.setExpiration(new Date(System.currentTimeMillis() + (Long.parseLong(l_sconf.getCookieLifetime())*60000)));
			// If storing the cookie fails, the user gets a 500 and the authenticator's
			// sendResponse is never called.
			l_authenticator.setSSOCookie(a_request,a_response,l_cookie);

        }catch(Exception exc){
            SASSOLogger.error("Error setting SASSO cookie", exc);
            try{
            	a_response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(a_request,"unexp_err"));
            }catch(Exception exc1){
            	SASSOLogger.error("Exception encountered during sendError", exc1);
            }
            return;
        }
        // send the authentication response
        l_authenticator.sendResponse(a_request, a_response, l_cookie, l_userInfo);
        return;
    }

    public void sendResponse(HttpServletRequest request, HttpServletResponse response, SSOCookie cookie, SASSOIPASUserInfo ui) {
        // Used only on the path where an existing cookie already satisfied authentication.
        SASSOUtil.sendResponse(request,response,cookie,ui);
    }
}
