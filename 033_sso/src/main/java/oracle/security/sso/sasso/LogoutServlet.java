/*
 * Logs the user out. It clears the SSO cookie and the bridge cookie, then redirects. When OISSO
 * integration is off, it redirects to doneURL only if SSOUtil.isTrustedURL accepts it, and
 * otherwise to an empty location. When integration is on, it redirects to the configured logout
 * URL, passing doneURL URL-encoded as p_done_url and, if present, invokeOSFSLogout.
 */
package oracle.security.sso.sasso;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.sasso.conf.ServerConfiguration;
import oracle.security.sso.sasso.util.SASSOLogger;
import oracle.security.sso.sasso.util.SASSOUtil;
import oracle.security.sso.util.SSOUtil;

public class LogoutServlet extends HttpServlet
{
	public LogoutServlet()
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

	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		ServerConfiguration l_sconf = ServerConfiguration.getServerConfig();

		SASSOLogger.info("LogoutServlet::doPost: sasso mode=" + l_sconf.getDefaultMode());
		
		SASSOLogger.debug("cleaning up cookie");
		// A fresh cookie with the default name is handed to unsetSSOCookie.
		SSOCookie cookie=new SSOCookie();
		// A failure while clearing cookies is only logged. The redirect still happens.
		try
		{
			SASSOUtil.unsetSSOCookie(request,response,cookie);
			SASSOUtil.unsetBridgeCookie(request, response);
		}catch(Exception e)
		{
			SASSOLogger.error("Unable to unset cookie", e);
		}

		// if OISSO is not integrated, then simply redirect to doneURL when it is trusted.
		if(!l_sconf.isOISSOIntegrated())
		{

			// determine the parameters
			String l_doneURL = null;

			try
			{
				// getParameterValues returns null when doneURL is absent, so the indexing throws
				// and the catch sets the empty string.
				l_doneURL = request.getParameterValues("doneURL")[0];
			}
			catch (Exception e)
			{
				SASSOLogger.error("doneUrl parameter missing in the request to LogoutServlet",e);
				l_doneURL="";
			}

			// An untrusted or empty doneURL leads to a redirect to the empty string.
			response.sendRedirect(SSOUtil.isTrustedURL(request, l_doneURL) ? l_doneURL : "");

		}
		else
		{

			// redirect to the OISSO logout page
			String l_ossoLogoutURL = l_sconf.getOISSOLogoutUrl();

			// determine the parameters
			String l_doneURL = null;

			try
			{
				l_doneURL = request.getParameterValues("doneURL")[0];
			}
			catch (Exception e)
			{
				SASSOLogger.error("doneUrl parameter missing in the request to LogoutServlet",e);
				l_doneURL="";
			}

			// For example, a doneURL of "/app?x=1" becomes p_done_url=%2Fapp%3Fx%3D1. A missing
			// doneURL gives an empty p_done_url.
			String l_logoutURL = l_ossoLogoutURL + "?p_done_url=" + URLEncoder.encode(l_doneURL, "UTF-8");

            String l_osfslogout = null;

            l_osfslogout = request.getParameter("invokeOSFSLogout");
            // The parameter is appended only when it is present and not blank.
            if(l_osfslogout !=null && !l_osfslogout.trim().equals(""))
                l_logoutURL = l_logoutURL + "&invokeOSFSLogout=" + URLEncoder.encode(l_osfslogout, "UTF-8");
			response.sendRedirect(l_logoutURL);
		}
	}
}
