/*
 * Runs the single sign-on login endpoint. init reads a policy directory, sets up debugging, the
 * database pool, AuthUtil and the cookie cipher objects, and ends the JVM on any startup failure.
 * Every GET or POST goes through doPost, which first honours a cancel request. It may then turn an
 * incoming SASSO token into a self-redirect that carries a site-to-partner token, and otherwise
 * dispatches on the integration type from AuthDirector. Partner requests either authenticate
 * explicitly or reuse the session cookie; the other two types share one path. Successful paths set
 * session, weak-auth, timeout and custom cookies, write an audit record and redirect.
 */
package oracle.security.sso.server.ui;


import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.security.Security;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.crypto.CryptoUtil;
import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASAuthInterface;
import oracle.security.sso.ias904.toolkit.IPASInsufficientCredException;
import oracle.security.sso.ias904.toolkit.IPASUserInfo;
import oracle.security.sso.server.auth.AuthDirector;
import oracle.security.sso.server.auth.AuthUtil;
import oracle.security.sso.server.auth.SSOServerAuth;
import oracle.security.sso.server.auth.SSOToken;
import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.server.conf.TimeoutCookieConfig;
import oracle.security.sso.server.policy.FilePolicyManager;
import oracle.security.sso.server.token.SASSOToken;
import oracle.security.sso.server.token.SASSOTokenParser;
import oracle.security.sso.server.token.SSOServerCookie;
import oracle.security.sso.server.token.ServerToken;
import oracle.security.sso.server.token.TimeoutCookieParser;
import oracle.security.sso.server.util.AuditUtil;
import oracle.security.sso.server.util.DBConnectionPool;
import oracle.security.sso.server.util.DBException;
import oracle.security.sso.server.util.DBUtil;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.server.util.SSOStrings;
import oracle.security.sso.server.util.URLEncoder;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.NlsUtil;
import oracle.security.sso.util.SSOUtil;

/**
 * SSO Server UI Servlet handling login requests from Partner Applications,
 * SASSO integrations and Third Party SSO.
 *
 * Every request is dispatched by doPost according to the auth integration type
 * reported by AuthDirector. When explicit authentication is needed, AuthDirector
 * supplies the authentication object, its authenticate method is called, and
 * AuthUtil.postAuthenticate creates the SSO cookie and the redirect target.
 */

public class SSOLoginServlet extends HttpServlet {

	/**
	 * Prefix added to debug messages from the partner and third-party paths so their log lines can
	 * be told apart.
	 */
	private static String            CLASS_NAME           = "SSOLoginServlet: ";
	/**
	 * Cookie name shared by setSSOCookie, which writes the session cookie, and getSSOCookie, which
	 * reads it back, so renaming it changes both directions at once.
	 */
	private static String            ssoCookieName        = "SSO_ID";
	/**
	 * Name of the day-long weak-authentication cookie written by setWeakAuthCookie.
	 */
	private static String            weakAuthCookieName   = "SSO_WEAK_AUTH";
	/**
	 * Content type of the XML reply sent to mobile clients; it is also embedded as the mimetype
	 * attribute of the generated form.
	 */
	private static String            MOBILE_CONTENT_TYPE  = "text/vnd.oracle.mobilexml";
	/**
	 * Parameter name used to split a redirect URL into submit URL and token: getSubmitURL and
	 * getURLCToken both search for "?" followed by this name, and the mobile form posts the token
	 * under it.
	 */
	private static String            URLC_PARAM           = "urlc";
	/**
	 * Compared against trimmed parameter values to treat blank input the same as missing input.
	 */
	private static String            STRING_EMPTY         = "";

        private static final int DEFAULT_CHECK_INTERVAL = 1;

	/**
	 * Servlet initialization. This will load the policy properties file and do
	 * other needed initializations such as debugging, performance log, nls
	 * etc.
	 * 
	 */
	
	public void init() {

		// init variables
		String policyFileDirectory = null;

		// Page locations are declared outside the first try block because they are filled from the
		// policy inside it but passed to AuthUtil.init in the second block.
		String loginPageLoc = null;
		String chgPwdPageLoc = null;		
		String wirelessLoginPageLoc = null;
		String wirelessChgPwdPageLoc = null;
		int debugLevel = SSODebug.ERROR;
		String weakLoginPageLoc = null;
		// Held outside the try so the pool-size and timeout properties can still be read after the
		// first phase; when it is null the process has already exited.
		FilePolicyManager polMgr2 = null;

		try {

			/*
			 * Add Sun JCE library as a security provider.
			 */
			Security.addProvider(Security.getProvider("SunJCE"));

			System.out.println("SSOLoginServlet.init: Starting up SSO server ...");

			/*
			 * Initilize NLS Utility
			 */
			System.out.println("Initilize NLS utility...");

			NlsUtil.init();

			/*
			 * Get the policy from a properties file
			 */
			System.out.println("Reading SSO server policy....");
			// The policy directory comes only from the PolicyFileDir init parameter of this
			// servlet.
			policyFileDirectory = getServletConfig().getInitParameter("PolicyFileDir");
											
			polMgr2 = FilePolicyManager.getPolicyManager(policyFileDirectory);

			// A missing policy stops the whole JVM through System.exit, not just this servlet,
			// because nothing else can run without it.
			if (polMgr2 == null) {
				System.out.println("SSO: Could not load the policy.properties file. Exiting the process ...");
				System.exit(1);
			}

			//Get debug properties from policy
			String debugLevelStr = polMgr2.getProperty(SSOUtil.DEBUG_LEVEL);

			// -1 marks "no usable level". When the property is set, its upper-cased value is
			// looked up and an unknown name falls back to ERROR. When the property is absent, -1
			// is passed on to SSODebug.initialize as it stands.
			int debugLevelNum = -1;
			if(debugLevelStr != null){
			   debugLevelNum = SSODebug.getDebugLevel(debugLevelStr.toUpperCase());
			   if(debugLevelNum == -1)
			      debugLevelNum = SSODebug.ERROR;
		        }
			//Initialize the debug properties from the policy file
			if (!SSODebug.initialize(polMgr2.getProperty(SSOUtil.DEBUG_FILE), debugLevelNum)) {
				System.out.println("SSO: Could not load a debug file to write error messages. Exiting the process ...");
				System.out.println("SSO: FAILED TO START SSO SERVER!");
				System.exit(1);
			}
			if(SSODebug.dbgMsg)
			    SSODebug.print(SSODebug.DEBUG,"Done loading Policy Configurations");

			//Get performance log status
			String perfLog = polMgr2.getProperty(SSOUtil.PERF_LOG);

			// Performance logging is switched on only for the value "true" in any letter case; any
			// other value or a missing property leaves the status as it was.
			if(perfLog != null){
			   if(perfLog.equalsIgnoreCase("true"))
			      SSODebug.setPerfLogStatus(true);
			}

			// Any of these locations may be null when the policy lacks the key; they are logged
			// and handed to AuthUtil.init unchanged.
			loginPageLoc = polMgr2.getProperty(SSOUtil.SSO_LOGIN_PAGE);
			chgPwdPageLoc = polMgr2.getProperty(SSOUtil.SSO_CHG_PASSWORD_PAGE);
			weakLoginPageLoc  = polMgr2.getProperty(SSOUtil.SSO_WEAK_AUTH_LOGIN_PAGE);
			wirelessLoginPageLoc  = polMgr2.getProperty(SSOUtil.WIRELESS_LOGIN_PAGE);
			wirelessChgPwdPageLoc = polMgr2.getProperty(SSOUtil.WIRELESS_CHG_PASSWORD_PAGE);

			if(SSODebug.dbgMsg) {
                            SSODebug.print(SSODebug.DEBUG,"Login Page Value: "+loginPageLoc);
			    SSODebug.print(SSODebug.DEBUG,"Change password Page location: "+chgPwdPageLoc);
                            SSODebug.print(SSODebug.DEBUG,"Wireless Login Page location: "+wirelessLoginPageLoc);
			    SSODebug.print(SSODebug.DEBUG,"Wireless Change password Page location: "+wirelessChgPwdPageLoc);
			}

		} catch (Exception e) {
			// Any exception in the policy or debug phase ends the process, so the code below may
			// assume polMgr2 is loaded.
			System.out.println("SSO: Exception while initializing SSO configurations");
			e.printStackTrace();
			System.out.println("SSO: FAILED TO START SSO SERVER!");
			System.exit(1);
		}

	        if(SSODebug.dbgMsg)
		    SSODebug.print(SSODebug.DEBUG, "Calling Initialization Methods ...");

		/* perform the initialization required for DB etc */

		String connURL = getServletConfig().getInitParameter("DBConnURL");
		String ssoDBPwd = getServletConfig().getInitParameter("SSOSchemaPwd");
		String ssoSchemaName = getServletConfig().getInitParameter("SSOSchemaName");

		// Pool bounds default to 0 and 25 connections. A non-numeric value throws
		// NumberFormatException here, outside both try blocks, so it leaves init instead of
		// reaching the exit handlers.
		String tmpCnt = polMgr2.getProperty(SSOUtil.MIN_CONNECTIONS_IN_POOL);
        int minConnections = 0;
        if (tmpCnt != null) {
            minConnections = new Integer(tmpCnt).intValue();            
        }
        tmpCnt = polMgr2.getProperty(SSOUtil.MAX_CONNECTIONS_IN_POOL);
		int maxConnections = 25;
        if (tmpCnt != null) {
            maxConnections = new Integer(tmpCnt).intValue();
        }
		

		//Connection pool inactivity timeout.
		String inactivityTimeoutMins = polMgr2.getProperty("connectionIdleTimeout");
		// Idle timeout in minutes defaults to 120 and is clamped to at least 1, so "0" or "-5"
		// both become 1.
		int inactivityTimeout = 120;
		if(inactivityTimeoutMins != null){
		    inactivityTimeout = new Integer(inactivityTimeoutMins).intValue();
		    if(inactivityTimeout < 1)
			inactivityTimeout = 1;
	        }
                
                if(SSODebug.dbgMsg)
		  SSODebug.print(SSODebug.DEBUG,"Connection pool inactivity timeout (mins) "+inactivityTimeout);
		
		//Get the SSO admin group name
		String ssoAdminDn =  polMgr2.getProperty("ssoAdministratorGroupDN");
		// Without a configured administrator group DN, the prefix constant from SSOUtil is used as
		// the group.
		if(ssoAdminDn == null)
		    ssoAdminDn = SSOUtil.SSO_ADMIN_DN_PREFIX;

		if(SSODebug.dbgMsg)
		    SSODebug.print(SSODebug.DEBUG,"SSO Admin Group: "+ssoAdminDn);

		try{
			// Order matters here: the pool is created first, then AuthUtil.init receives the same
			// pool sizes and timeout, then DBUtil. The cookie key is read from AuthUtil.l_svrcfg
			// only after AuthUtil.init has run.
			DBConnectionPool.init(connURL, ssoSchemaName, ssoDBPwd, minConnections,
        			                maxConnections, inactivityTimeout);
			AuthUtil.init(loginPageLoc, weakLoginPageLoc, chgPwdPageLoc, wirelessLoginPageLoc,
				       wirelessChgPwdPageLoc, polMgr2, minConnections, maxConnections,
					inactivityTimeout, ssoAdminDn );
			DBUtil.init();

			// cookie encryption key built from the server configuration
			String ckey2 = (AuthUtil.l_svrcfg.getKey() + AuthUtil.l_svrcfg.getMaskPost());

			if(SSODebug.dbgMsg)
		    	    SSODebug.print(SSODebug.DEBUG, "SSO COOKIE ENCR KEY loaded");

			SSOUtil.init3DESObjects(ckey2);
			CryptoUtil.initServerCryptoObjects(ckey2);
			// Printed only once the database and both crypto initialisations have succeeded.
			System.out.println("SSOLoginServlet.init: SSO server started ");

			if(SSODebug.dbgMsg)
		   	    SSODebug.print(SSODebug.DEBUG, "Calling Initialization Methods ... Done");
		} catch (DBException e1) {
			// Database failures get their own message telling the operator to bring up the
			// database and restart, then the process exits.
			SSODebug.print(SSODebug.ERROR, "SSO: DB Error. Please make sure the database is available and restart SSO Server ", e1);
			System.out.println("SSO: DB Error. Please make sure the database is available and restart SSO Server");
			e1.printStackTrace();
			System.out.println("SSO: FAILED TO START SSO SERVER!");
			System.exit(1);
		} catch (Exception e1) {
			// Any other failure in this block, including one from AuthUtil.init or DBUtil.init, is
			// reported as an encryption setup failure before exiting.
			SSODebug.print(SSODebug.ERROR, "Initializing the encryption/decryption objects failed", e1);
			System.out.println("SSO: Initializing the encryption objects failed");
			e1.printStackTrace();
			System.out.println("SSO: FAILED TO START SSO SERVER!");
			System.exit(1);
		}
	}

	/**
	 * Servlet cleanup. There is nothing to clean up.
	 * 
	 */
	public void destroy() {
	}


// ###########################################
// METHODS FOR PROCESSING USER REQUESTS
// ###########################################


	/**
	 * GET method in servlet is just multiplexed to POST
	 * 
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp)
		    throws ServletException, IOException {
		if(SSODebug.infoMsg) 	  
		    SSODebug.print(SSODebug.INFO, "Entered doGet method ...");
		// GET requests take exactly the same path as POST, so login parameters may arrive in
		// either the query string or the body.
		doPost(req, resp);
		if(SSODebug.infoMsg) 	  
		    SSODebug.print(SSODebug.INFO, "Leaving doGet method");
	}

	/**
	 * 
	 * This is where the requests from users will come in. Requests are
	 * dispatched according to their auth integration type.
	 *
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
			    throws ServletException, IOException {

	    // Use UTF-8 for the response and the request encoding.

	    resp.setContentType("text/html; charset=UTF-8");
            // The request encoding has to be set before the first parameter is read, which happens
            // in the cancel check just below; set later it would not affect how parameters are
            // decoded.
            req.setCharacterEncoding("UTF-8");

	    String integrationType = null;
		
	    if(SSODebug.infoMsg) 	  
	        SSODebug.print(SSODebug.INFO, "Entered doPost method ...");

            // redirect to the cancel URL if the user has chosen Cancel and the URL is trusted
            try {
                // A missing p_action or p_cancel_url gives a null array and a
                // NullPointerException, which the empty catch swallows so processing continues.
                // The redirect happens only for CANCEL, in any letter case, and only when
                // SSOUtil.isTrustedURL accepts the cancel URL.
                if (req.getParameterValues("p_action")[0].equalsIgnoreCase("CANCEL")
                    && SSOUtil.isTrustedURL(req, req.getParameterValues("p_cancel_url")[0])) {
                    resp.sendRedirect(req.getParameterValues("p_cancel_url")[0]);
                    return;
                }
            }
            catch (Exception e) {}



	    /*
	     * if performance logging before, add a time in milliseconds here
	     *
	     */
            long perfstart = 0; //time in millis
	    // The start time is taken only when performance logging is on; otherwise perfstart stays 0
	    // and is not used.
	    if(SSODebug.perfMsg)  
	     	 perfstart = System.currentTimeMillis();

	    SASSOToken l_sasso;
	    String l_sassoToken;
	    String l_site2psToken = null;
	    
	    l_sasso = null;
	    l_site2psToken = null;
	   
	    try {
			// getParameterValues returns null for an absent parameter, so indexing throws and the
			// token is treated as missing.
			l_sassoToken = req.getParameterValues("osso_sassoToken")[0];
	    } catch (Exception e) {
			l_sassoToken = null;
	    }
	    try {
			l_site2psToken=req.getParameterValues("site2pstoretoken")[0];
	    } catch (Exception e ) {
			l_site2psToken = null;
	    }

	    SSODebug.print(SSODebug.DEBUG,"SSOLoginServlet.doPost\t"+"l_sassoToken "+l_sassoToken);
	    SSODebug.print(SSODebug.DEBUG,"SSOLoginServlet.doPost\t"+"l_site2psToken "+l_site2psToken);

	
		
		// The SASSO conversion runs only when site2pstoretoken is missing or blank and
		// osso_sassoToken is non-blank. A request that already carries site2pstoretoken skips
		// straight to normal dispatch.
		if ((l_site2psToken==null||l_site2psToken.trim().equals(STRING_EMPTY))
			&& l_sassoToken!=null && !l_sassoToken.trim().equals(STRING_EMPTY) ) {
			
			String l_temp_siteID=null;
	
			String site2pstoreToken = null;
			
			try {
				l_sasso = SASSOTokenParser.parseToken(l_sassoToken);
				
		        SSODebug.print(SSODebug.DEBUG,"SSOLoginServlet.doPost\t"+
		                       "sassotoken parsed");
				
				l_temp_siteID = l_sasso.getSiteID();

				SSODebug.print(SSODebug.DEBUG,"SSOLoginServlet.doPost"+
						   " l_siteID="+l_temp_siteID);

				// A site ID given as the literal text "null", in any case, is treated the same as
				// no site ID.
				if (l_temp_siteID!=null && l_temp_siteID.trim().equalsIgnoreCase("null")) {
					l_temp_siteID=null;

				}
				// The partner configuration is looked up by the token's site ID, and
				// getSite2PSToken turns the SASSO token into the site-to-partner token for that
				// partner.
				if (l_temp_siteID!=null && !l_temp_siteID.trim().equals(STRING_EMPTY)) {
					PartnerConfiguration pcfg = AuthUtil.confReader.getPartnerConfiguration(
										l_sasso.getSiteID());
					SSODebug.print(SSODebug.DEBUG, "got partner cofnig");
					site2pstoreToken = l_sasso.getSite2PSToken(pcfg);
					
					SSODebug.print(SSODebug.DEBUG,"site2pstoreToken ="+site2pstoreToken);

				}

			} catch(Exception e) {
				// On any parse or lookup error the site ID is cleared, so no self-redirect is
				// issued and the request falls through to normal dispatch.
				SSODebug.print(SSODebug.ERROR, "Got exception while processing SASSO token", e);
				l_temp_siteID = null;
				site2pstoreToken = STRING_EMPTY;
						
			}	

			// Rebuilds this servlet's URL with every incoming parameter plus the new
			// site2pstoretoken and redirects the browser to it. For example,
			// .../auth?osso_sassoToken=abc becomes
			// .../auth?osso_sassoToken=abc&site2pstoretoken=T. On the next request the condition
			// above is false, so this happens once.
			if (l_temp_siteID!=null && !l_temp_siteID.trim().equals( STRING_EMPTY ) ) {
			
				String requestURL = req.getRequestURL().toString();

				SSODebug.print(SSODebug.DEBUG,"SSOLoginServlet::doPost: requestURL = "
					+requestURL);
								
				// Only the first value of each parameter is carried over; separator starts as "?"
				// and becomes "&" after the first appended pair.
				Enumeration e = req.getParameterNames();
        			String paramValue="";
				String paramName="";
        			String separator="?";
        						
					
        			while (e.hasMoreElements()) {
					
					paramName = (String)e.nextElement();
					
					try{
						paramValue = 
							req.getParameterValues(paramName)[0];
					}catch(Exception exc){
						/* some parameters we may not be interested in */
						SSODebug.print(SSODebug.ERROR, "ERROR: No value found for "+paramName);
						// A parameter whose value cannot be read is still carried over, with an
						// empty value.
						paramValue = "";
					}

					SSODebug.print(SSODebug.DEBUG," ParamName "+paramName);
					SSODebug.print(SSODebug.DEBUG," ParamValue"+paramValue);				
										
					if (paramName != "" ) {
						// Parameter names and values are URL-encoded as they are appended.
						requestURL = requestURL+separator+URLEncoder.encode(paramName)+"="+URLEncoder.encode(paramValue);
						separator = "&";
					}
            			}

        			if (site2pstoreToken != null  && !site2pstoreToken.trim().equals("")) {
					requestURL = requestURL+separator+
							"site2pstoretoken"+"="+site2pstoreToken;
        			}

				// The whole rebuilt URL goes through CSSUtil.filterCSSEx before the browser is
				// sent to it.
				String filteredURL=	CSSUtil.filterCSSEx(requestURL);	
        			try{
					// Returning right after the redirect stops the normal dispatch from writing to
					// the same response.
					resp.sendRedirect(filteredURL);
					return;
        			}catch(Exception ex){
					try{
        					SSODebug.print(SSODebug.ERROR, "Unexpected Exception received", ex);
						resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
								SSOUtil.getNLSMessage(req, "unexp_err"));
        				}catch(Exception e1){
        					SSODebug.print(SSODebug.ERROR, "Unexpected Exception received from sendError ", e1);
        				}
        			}
			}
		}


		// Content type and encoding are set again before dispatch, as at the top of the method.
		resp.setContentType("text/html; charset=UTF-8");
		req.setCharacterEncoding("UTF-8");


           /*
            * Get the auth integration type
            */
		try {
			// The integration type and the required auth level both come from AuthDirector. A null
			// or unrecognised type matches no branch, so nothing is written and the container's
			// default response applies.
			integrationType = AuthDirector.getAuthIntegrationType(req);
			int reqdAuthLevel = AuthDirector.getAuthLevel(req);

			if(SSODebug.dbgMsg)
			    SSODebug.print(SSODebug.DEBUG,"Requested Auth Level: "+reqdAuthLevel);

			if(integrationType != null && integrationType.equals(SSOUtil.SSO_PARTNER))
			      processSSOPartnerRequest(reqdAuthLevel, req, resp);
			else if (integrationType != null && integrationType.equals(SSOUtil.SASSOIntegration))
			      processSASSORequest(reqdAuthLevel, req, resp);
			else if (integrationType != null && integrationType.equals(SSOUtil.THIRD_PARTY_SSO))
			      processSSOTPRequest(reqdAuthLevel, req, resp);

		} catch(Exception e){
			// Any exception from the handlers that they did not catch, including the IOException
			// thrown when the timeout cookie check fails, ends as a 500 with the localised
			// unexp_err message.
			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
								SSOUtil.getNLSMessage(req, "unexp_err"));
			SSODebug.print(SSODebug.ERROR, "Unexpected Exception received", e);
		}

		/*
		 * If performance logging enabled, get the total time spent in a
		 * millisecond value. Preceded by perfstart time assignment at the
		 * beginning of this method
		 *
		 */
		if (SSODebug.perfMsg){
			// Elapsed time is measured from perfstart; this is reached only when perfMsg is on,
			// matching the guard that set perfstart.
			long perfend = System.currentTimeMillis() - perfstart;
			SSODebug.logPerfMesg("Total time spent in SSO: "+perfend+" ms");
		}

		if(SSODebug.infoMsg) 	  
		    SSODebug.print(SSODebug.INFO, "Leaving doPost method");

		return;
	}
	
	/**
	 * Decides whether to answer with an HTTP 401 challenge instead of a redirect. The result is
	 * true only when a non-empty User-Agent does not contain the policy's user-agent string and
	 * the client is not mobile. For example, with policy string "Browser", the agent "Tool/1.0"
	 * gives true and "Browser/5.0" gives false.
	 */
	private boolean isWSClient(HttpServletRequest req) {
		boolean isWS = false;
		String userAgent = null;
		
		try{
			userAgent = req.getHeader("User-Agent");
		} catch(Exception e) {
			if(SSODebug.dbgMsg){
			   SSODebug.print(SSODebug.DEBUG," exception in getting User-Agent header");
			   SSODebug.print(SSODebug.DEBUG," treating as standard browser request");
			}
			// A failure reading the header is treated as a normal browser request.
			return false;
		}

		// treat a missing user-agent as a browser request
		if(userAgent == null || userAgent.equals("")){
			if(SSODebug.dbgMsg) {
			   SSODebug.print(SSODebug.DEBUG,"returning: FALSE");
			}
			return isWS;
		}else {
			if(SSODebug.dbgMsg)
			   SSODebug.print(SSODebug.DEBUG,"User-Agent header: "+userAgent);
		}

		// The agent is trimmed before a case-sensitive substring search for the policy string.
		userAgent = userAgent.trim();
                String polUA = AuthUtil.polManager.getUserAgentStr();
		if(SSODebug.dbgMsg)
		     SSODebug.print(SSODebug.DEBUG, "Searching for userAgentStr : "+polUA);

		// Mobile clients are excluded even when their agent lacks the policy string, so they keep
		// the redirect or XML flow instead of the 401.
		if((userAgent.indexOf(polUA) == -1) && (!AuthUtil.isMobileClient(req))){
			isWS = true;
			if(SSODebug.dbgMsg)
			   SSODebug.print(SSODebug.DEBUG,"WS Request: TRUE ");
		}else{
			isWS = false;
			if(SSODebug.dbgMsg)
			   SSODebug.print(SSODebug.DEBUG,"WS Request: FALSE ");
		}

		return isWS;
			
	}

	/*
     	 *  gets the submit url, the part of the mobile client redirect url before the urlc parameter
     	 *
     	 */
    	private String getSubmitURL(String redirectURL)
    	{
        	int i=0;
        	i = redirectURL.indexOf("?"+URLC_PARAM);

        	if(SSODebug.dbgMsg)
        	    SSODebug.print(SSODebug.DEBUG, " i: "+i+"redirectURL: "+redirectURL);

        	String retVal = redirectURL.substring(0,i);

       		 if ( SSODebug.dbgMsg)
				SSODebug.print( SSODebug.DEBUG, " getSubmitURL returning: "+retVal);
        	return retVal;
    	}

    	/*
     	 *  gets the urlc token, the value of the urlc parameter in the redirect url
     	 *
     	 */
    	private String getURLCToken(String redirectURL)
    	{
        	int i=0;
	
        	// Finds the same "?urlc" marker as getSubmitURL, so both methods split the URL at the
        	// same point.
        	i = redirectURL.indexOf("?"+URLC_PARAM);

        	if(SSODebug.dbgMsg)
 	  		SSODebug.print(SSODebug.DEBUG, " i: "+i+"redirectURL: "+redirectURL);
			
        	String retVal = redirectURL.substring(i+(URLC_PARAM.length()+1)+ 1);

        	if(SSODebug.dbgMsg)
 	  			SSODebug.print(SSODebug.DEBUG, " getURLCToken returning"+retVal);

        	return retVal;
    	}

	
	/**
	 * Method that will process a Third Party user request.
	 * 
	 */
	private void processSSOTPRequest(int reqdAuthLevel, HttpServletRequest req,
				HttpServletResponse resp) throws ServletException,
			IOException {
		// Third-party requests use the shared path, with THIRD_PARTY_SSO as the integration type
		// recorded in the session and logs.
		processSSORequestWithoutS2P(reqdAuthLevel, SSOUtil.THIRD_PARTY_SSO, req, resp);
	}

	/**
	 * Method that will process a SASSO user request.
	 * 
	 */
	private void processSASSORequest(int reqdAuthLevel, HttpServletRequest req,
				HttpServletResponse resp) throws ServletException,
			IOException {
		// SASSO requests use the same shared path as third-party requests; only the integration
		// type passed on differs.
		processSSORequestWithoutS2P(reqdAuthLevel, SSOUtil.SASSOIntegration, req, resp);
	}
	
	/**
	 * Method that will process a Third Party SSO or SASSO user request.
	 * 
	 */
	private void processSSORequestWithoutS2P(int reqdAuthLevel,
			String integrationType, HttpServletRequest req,
			HttpServletResponse resp)
			throws ServletException, IOException {

		if(SSODebug.infoMsg) 	  
		    SSODebug.print(SSODebug.INFO, " Started processing of SSO Third Party Request ..");
		
		// Stays empty when the parameter is absent; it is used only to pick the audit realm for a
		// failed login.
		String subscribername = "";
		try {
			subscribername = req.getParameterValues("subscribername")[0];
		} catch(Exception e){
		}
		IPASUserInfo loginInfo = null;
		String url = null;
		Cookie[] reqdCookie = null;
		IPASAuthInterface ipasai = null;

		/*
		 * Get the authentication interface implementation from AuthDirector
		 */
		if (SSODebug.dbgMsg)
			SSODebug.print(SSODebug.DEBUG, " Calling Authentication Director ");

		// AuthDirector chooses the authentication object for the request and the required level;
		// null means no adapter is configured for that combination.
		ipasai = AuthDirector.getAuthObject(req, reqdAuthLevel);

		if(ipasai == null) {
			if(SSODebug.dbgMsg)
			       SSODebug.print(SSODebug.ERROR,"No Authentication Adapter Configured for "+
					 integrationType+" for the requested auth Level "+reqdAuthLevel);

			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, 
						SSOUtil.getNLSMessage(req,"internal_server_err"));
			
			// The adapter-not-found message is logged only for third-party requests; SASSO
			// requests get just the 500.
			if(integrationType.equals(SSOUtil.THIRD_PARTY_SSO))
				SSODebug.print(SSODebug.ERROR,SSOStrings.TP_SSO_ADAPTER_NOT_FOUND);
			return;
		}

		/*
		 * Call the authenticate method on retrieved object.
		 */
		if (SSODebug.dbgMsg)
			SSODebug.print(SSODebug.DEBUG, " Calling Authentication method ");
		
		try {
			
			// authenticate either returns user info or throws: IPASAuthException when credentials
			// are rejected, and IPASInsufficientCredException when credentials still have to be
			// collected. Each has its own catch below.
			loginInfo = ipasai.authenticate(req);
	
                        // check whether user info has been created
                        if ( AuthUtil.getUserMapping(loginInfo) == -1 ) {
	                    SSODebug.print(SSODebug.ERROR, "Could not locate user attributes for user: "
                                                   +loginInfo.getUserName());
                            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
						     SSOUtil.getNLSMessage(req,"internal_server_err"));
                            return;

                        } // end if no UserInfo found

 
			// A null current session means the browser has no valid session cookie, so
			// post-authentication has to create one; otherwise the existing session is checked and
			// possibly upgraded.
			ServerToken sObj = AuthUtil.getCurrentUserSession(req);
			SSOToken urlcObj = null;
			// When there is no session, postAuthenticate returns a token holding the new session
			// cookie and possibly a weak-auth cookie; each is set only when non-null.
			if (sObj == null) {
				/*
				 * The use has no SSO cookie set on browser. Complete 
				 * post-authentication process for the user.
				 */
				if(SSODebug.dbgMsg)
				    SSODebug.print(SSODebug.DEBUG,"User had no prior authenticated Cookie ");
				
				// All fine ... the user authentication has passed;
				//Perform post-Authentication step

				urlcObj = AuthUtil.postAuthenticate(loginInfo,
										reqdAuthLevel, integrationType, req);

				/*
				 * Get the SSO cookie created as part of postAuthenticate and
				 * set it to the response object.
				 */
				if (urlcObj.getSSOCookie() != null) {
					if(SSODebug.dbgMsg)
					    SSODebug.print(SSODebug.DEBUG," Setting SSO Cookie For "+ 
							integrationType+ " request");
					setSSOCookie(req, resp,urlcObj.getSSOCookie());
				}
				if (urlcObj.getWeakAuthCookie() != null) {
				    if(SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG," Setting Weak Auth Cookie for "+
						integrationType+" request ..");
				    setWeakAuthCookie(resp, urlcObj.getWeakAuthCookie());
				}
				// In this shared path the user is sent to the URL the authentication object
				// recorded as requested, not to a URLC token URL as in the partner path.
				url = loginInfo.getRequestedURL();
				//Set custom Cookies if any
				reqdCookie = AuthUtil.createCustomCookies(loginInfo, 
								reqdAuthLevel, req);
               
				// Custom cookies are optional; a null array from createCustomCookies adds nothing.
				if ( reqdCookie!=null ) {
					for ( int i=0; i<reqdCookie.length; i++) {
						if(SSODebug.dbgMsg)
						    SSODebug.print(SSODebug.DEBUG," Setting Custom Cookie "+
							reqdCookie[i].getValue());

						resp.addCookie(reqdCookie[i]);
					}
				}
				if(SSODebug.dbgMsg) 
				    SSODebug.print(SSODebug.DEBUG," Post Authentication Done for "+
							integrationType+" ... ");
			} else {
				
				/*
				 * There is already a SSO valid cookie for the user. So, must have already been
				 * post authenticated. However, the auth level must be checked to make sure that
				 * the stored auth level is >= to reqdAuthLevel. If not, update the SSO 
				 * cookie's auth level and set the auth level. Check if the user Id also matches.
				 */

				/*
				 * if user Id does not match, then just generate an error
				 */

				if (loginInfo.getUserName().equals(sObj.getUserName())) {
					// The stored level is a string and is parsed here; a non-numeric value throws
					// and ends in the generic catch as a 500.
					String sobjAuthLevel = sObj.getAuthLevel();
					int sobjAuth = new Integer(sobjAuthLevel).intValue();

					if(SSODebug.dbgMsg)
					   SSODebug.print(SSODebug.DEBUG,"User had prior authenticated Cookie "+
							"and level was: "+sobjAuth);

					// The cookie is rewritten only when the required level is higher. With a
					// stored level of 10, a required 20 re-encodes the session with 20; a required
					// 5 leaves the cookie as it is, and both redirect to the requested URL.
					if (reqdAuthLevel > sobjAuth) {
						if(SSODebug.dbgMsg) 
						    SSODebug.print(SSODebug.DEBUG," Setting auth level to :"+reqdAuthLevel+" on the existing SSO Cookie");
							
						sObj.setAuthLevel(String.valueOf(reqdAuthLevel));

						/*
						 * Now construct a new SSO Cookie with the updated
						 * auth level value and rewrite the Cookie
						 * respectively.
						 */
						String sCookie = SSOServerCookie.constructCookie(AuthUtil.l_svrcfg, sObj);

						/*
						 * Set this cookie to the response and redirect the
						 * user to redirect URL
						 */

						if(SSODebug.dbgMsg) 
						    SSODebug.print(SSODebug.DEBUG," Setting SSO Cookie For "+integrationType+" ..");
						// The re-encoded session from SSOServerCookie.constructCookie replaces the
						// browser's existing session cookie under the same name.
						setSSOCookie(req, resp, sCookie);

					}
					url = loginInfo.getRequestedURL();
				} else {
					//Generate an error
					SSODebug.print( SSODebug.ERROR,
							"User Name: " + loginInfo.getUserName()
										+" not matched with the current user session");
					// A logged-in user authenticating as a different name is refused, so that one
					// browser cannot hold two identities.
					resp.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
										SSOUtil.getNLSMessage(req,"internal_server_err"));
					return;
				}

			}
			/*
			 * add an audit log event
			 */
			if(SSODebug.dbgMsg) 
			    SSODebug.print(SSODebug.DEBUG, " Adding successful audit event");
		
		        try{
					// Success is audited under the realm of the authenticated user's subscriber,
					// as a CRED_LOGIN event with the client address.
					AuditUtil.addAuditLog(AuditUtil.getRealmID(loginInfo.getSubscriberName()),
                                              AuditUtil.LOGIN_EVENT,
                                              loginInfo.getUserName(),
                                              AuditUtil.ACTION_LOGIN_OK,
                                              AuditUtil.LOGIN_SUCCESS_ACTION,
                                              req.getRemoteAddr(),
                                              AuditUtil.SSO_SITE,
                                              AuditUtil.LOGIN_SUCCESS_MESSAGE,
                                              "CRED_LOGIN");

		        } catch (DBException e) {
                 	    SSODebug.print(SSODebug.ERROR, "Audit event, LOGIN_SUCCESS_EVENT"
                                       +" for user: "+loginInfo.getUserName()+" could not be inserted.");
                            // A database failure while auditing answers with the localised
                            // try-later error.
                            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
							SSOUtil.getNLSMessage(req,"internal_server_try_later_err"));
                        }
			
				
			if(SSODebug.dbgMsg)
			  SSODebug.print(SSODebug.DEBUG,CLASS_NAME+"Redirecting Third Party SSO user to: "+url);

			// Redirects to the requested URL set in one of the branches above.
			resp.sendRedirect(url);
			if(SSODebug.infoMsg) 	  
			   SSODebug.print(SSODebug.INFO," End of processing of "+integrationType+" Request");
		
		} catch (IPASAuthException ae) {
			if(SSODebug.dbgMsg) {
			   SSODebug.print(SSODebug.DEBUG,"Got Exception for TP SSO request: "+
				ae.getMessage());
			   SSODebug.print(SSODebug.DEBUG, "Sending TP SSO Login Page");
		        }

			URL loginURL = null;
			// For a rejected login, the adapter builds its credential page URL with the exception
			// message as the error; that page is then filtered and used as the redirect.
			loginURL = ipasai.getUserCredentialPage(req, ae.getMessage());
			if (loginURL == null) {
				SSODebug.print(SSODebug.ERROR, "A null URL object is passed as TP login page URL value");
				resp.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
										SSOUtil.getNLSMessage(req,"unexp_err"));
				return;
			}
			String redirectURL = CSSUtil.filterCSSEx(loginURL.toString());
		
		        //add an audit log event
		        try{
		            // The failed attempt is audited with the user name from the ssousername
		            // parameter and the realm of the subscribername parameter, which may be empty.
		            AuditUtil.addAuditLog(AuditUtil.getRealmID(subscribername),
                                              AuditUtil.LOGIN_EVENT,
                                              req.getParameterValues("ssousername")[0],
                                              AuditUtil.ACTION_LOGIN_FAILED,
                                              AuditUtil.LOGIN_FAILED_ACTION,
                                              req.getRemoteAddr(),
                                              "failed_login",
                                              AuditUtil.LOGIN_FAILED_MESSAGE,
                		              "CRED_LOGIN");

                        } catch (DBException e) {
                            SSODebug.print(SSODebug.ERROR, "Audit event, LOGIN_FAILED_CODE"
                                           +" for user: "+req.getParameterValues("ssousername")[0]+" could not be inserted.");
                            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					SSOUtil.getNLSMessage(req,"internal_server_try_later_err"));

                        }
			resp.sendRedirect(redirectURL);
			  
		} catch (IPASInsufficientCredException pw) {

			if(SSODebug.dbgMsg)
			       SSODebug.print(SSODebug.DEBUG,"Requesting Login Page to collect credentials");
				
			URL loginURL = null;
			// Insufficient credentials lead straight to the credential page, with no audit record.
			loginURL = ipasai.getUserCredentialPage(req, pw.getMessage());
			if (loginURL == null) {
				SSODebug.print(SSODebug.ERROR,"A null URL object is passed as login page URL value");
				resp.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
										SSOUtil.getNLSMessage(req,"unexp_err"));
				return;
			}
			resp.sendRedirect(CSSUtil.filterCSSEx(loginURL.toString()));

		} catch(Exception e) {
		        if(SSODebug.warnMsg)
		            SSODebug.print( SSODebug.WARN, "Got generic exception while authenticating : ",e);

			// Any other exception, including runtime errors from the steps above, ends as a 500
			// with unexp_err.
			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
								SSOUtil.getNLSMessage(req,"unexp_err"));
		}

	}

	/**
	 * Method to process SSO Request initiated by a Partner Application.
	 */
	private void processSSOPartnerRequest(int reqdAuthLevel,
			    HttpServletRequest req, HttpServletResponse resp)
			    throws ServletException, IOException {
	    
		if(SSODebug.infoMsg) 	  
		    SSODebug.print(SSODebug.INFO, "Entered "+ CLASS_NAME +":processSSOPartnerRequest method ..");


		String url = null;
		Cookie[] customCookie = null;
		boolean showAnn = true;
		IPASAuthInterface ipasai = null;
		boolean pwd_warn = false;

		// The current level is compared with -1 below: greater means a session already exists,
		// while -1 means none.
		int curAuthLevel = AuthUtil.getCurrentAuthLevel(req);

		if(SSODebug.dbgMsg)
		    SSODebug.print(SSODebug.DEBUG,"Current Auth Level: "+curAuthLevel);

		/*
		 * Don't show the announcement page to an already authenticated user, unless
		 * the user was authenticated through weak auth and now requires strong auth
		 */
		if(curAuthLevel > -1){
			// An already authenticated user sees no announcements, unless weak-auth mode is on,
			// the required level exceeds the weak level, and the current level does not. For
			// example, with weak level 10, current 10 and required 20, announcements show again.
			showAnn = false;
                        if (AuthUtil.polManager.isWeakAuthModeOn() &&
                            (reqdAuthLevel > AuthUtil.polManager.getWeakAuthLevel()) &&
                            (curAuthLevel  <= AuthUtil.polManager.getWeakAuthLevel()))
			    showAnn = true;
		}

		String subscribername = "";
		try {
			// Left empty when absent; used only to pick the audit realm for failed logins.
			subscribername = req.getParameterValues("subscribername")[0];
		} catch(Exception e){
		}

		/*
		 * Check whether the user has timed out and whether the application
		 * requested forced authentication.
		 */
		boolean userTimedOut = AuthUtil.isUserTimedOut(req);
		// nopasv is the forced-authentication flag from AuthUtil.getAuthType; together with
		// userTimedOut it also chooses the error text shown on the login page.
		boolean nopasv = AuthUtil.getAuthType(req);

		// Explicit authentication runs when the required level is above the current one or
		// authentication is forced. With no session, the current level -1 is below any level of
		// zero or more. With current 20, required 10 and nopasv false, the existing-cookie branch
		// runs instead.
		if ((reqdAuthLevel > curAuthLevel) || nopasv || (userTimedOut && nopasv)) {
			
			//The user's requested auth level is > than the current auth level,
			//or authentication is forced, so we need to perform the authentication. 
			if(SSODebug.dbgMsg)
			    SSODebug.print(SSODebug.DEBUG,"Explicit authentication required");

			IPASUserInfo l_userInfo = null;
			try{

				/*
				 * Get the authentication interface implementation from AuthDirector
				 */
				if(SSODebug.dbgMsg)
				    SSODebug.print(SSODebug.DEBUG," Calling Authentication Director ");
				
				// The authentication object is kept in ipasai so the outer catch can also ask it
				// for the credential page.
				ipasai = AuthDirector.getAuthObject(req, reqdAuthLevel);
	
				/*
				 * Call the authenticate method on retrieved object.
				 */
				if(SSODebug.dbgMsg)
				    SSODebug.print(SSODebug.DEBUG," Calling Authentication method ");

				try{
					// pwd_warn is taken from the user info and later decides between the
					// change-password page and the normal redirect.
					l_userInfo = (IPASUserInfo)ipasai.authenticate(req);
					if(SSODebug.dbgMsg)
				                SSODebug.print(SSODebug.DEBUG, "Authentication successful for user, "+
					   l_userInfo.getUserName()+" in realm, "+l_userInfo.getSubscriberName());

					pwd_warn = l_userInfo.getPwdWarnFlag();
				}catch(IPASAuthException ae){
				    if(SSODebug.dbgMsg) {
					SSODebug.print(SSODebug.DEBUG, "Got IPASAuthException: "+ae.getMessage(),ae);
				    }
						
				    // The exception message is a message key; three keys choose special handling
				    // and all others send the login page again.
				    String sendMsg=ae.getMessage();
					
				    // auditCode stays ACTION_LOGIN_FAILED in every branch. auditLog is set only by
				    // the forced-change and expired/locked branches; the generic branch writes its
				    // own audit record, and only for auth_fail_exception.
				    int auditCode = AuditUtil.ACTION_LOGIN_FAILED;
				    boolean auditLog=false;
					
				    // A forced password change sends the user to the change-password page in FORCE
				    // mode, with this key as the error code.
				    if (sendMsg.equals("pwd_force_change_err")){
					if(SSODebug.dbgMsg) 
				           SSODebug.print(SSODebug.DEBUG, "Received "+sendMsg+". Show Change Password page");
				        auditLog = true;
					String chgUrl = getChgPwdUrl(req, "FORCE", sendMsg);
					    
					if(SSODebug.dbgMsg)
				   	    SSODebug.print(SSODebug.DEBUG, 
				  			"redirecting to change password URL with URL parameters: "+chgUrl);
					    
					resp.sendRedirect(chgUrl);
						
				    }else if (sendMsg.equals("pwd_exp_err") ||
				   	       sendMsg.equals("acct_lock_err")){
					  auditLog = true;
					  if(SSODebug.dbgMsg) {
						SSODebug.print(SSODebug.DEBUG, 
						  "Sending "+sendMsg+" message to the user, "+ req.getParameterValues("ssousername")[0]);
					   }
					   // An expired password or locked account shows the adapter's credential page
					   // carrying that key, so the page can explain the state.
					   URL loginURL = ipasai.getUserCredentialPage(req, sendMsg);
					   if (loginURL == null) {
					       SSODebug.print(SSODebug.ERROR, "A null URL object is passed as login page URL value");
						   resp.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req,"internal_server_err"));
						   return;
					   }
					   resp.sendRedirect(CSSUtil.filterCSSEx(loginURL.toString()));
				    }else {
					    /*
					    * Any other authentication error: send the login page again with the
					    * error message.
					    */
					    URL loginURL = null;

					    if(SSODebug.dbgMsg)
						SSODebug.print(SSODebug.DEBUG,"Sending Login Page again with the authentication error message ...");
					    loginURL = ipasai.getUserCredentialPage(req, ae.getMessage());
					    if (loginURL == null) {
						SSODebug.print(SSODebug.ERROR, "A null URL object is passed as login page URL value");
						resp.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR,  SSOUtil.getNLSMessage(req,"unexp_err")); 
						return;
					    }
					    String redirectURL = CSSUtil.filterCSSEx(loginURL.toString());
					    if(SSODebug.dbgMsg)
						SSODebug.print(SSODebug.DEBUG, "redirecting user to login page: "+redirectURL);
						
					    // Only a plain credential failure is audited in this branch; other keys
					    // redirect without an audit record.
					    if (sendMsg.equals("auth_fail_exception")){
						SSODebug.print(SSODebug.DEBUG,"Adding a failed audit event for user, "+
									req.getParameterValues("ssousername")[0]+" ...");
						    //add an audit log event
						    try{
							AuditUtil.addAuditLog(AuditUtil.getRealmID(subscribername),
													AuditUtil.LOGIN_EVENT,
													req.getParameterValues("ssousername")[0],
													AuditUtil.ACTION_LOGIN_FAILED,
													AuditUtil.LOGIN_FAILED_ACTION,
													req.getRemoteAddr(),
													AuditUtil.SSO_SITE,
													AuditUtil.LOGIN_FAILED_MESSAGE,
													"CRED_LOGIN");
								
							} catch (DBException e) {
							    SSODebug.print(SSODebug.ERROR, "Audit event, LOGIN_FAILE_EVENT"
										   +" for user: "+req.getParameterValues("ssousername")[0]+
										" could not be inserted.");
							    resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
							    	SSOUtil.getNLSMessage(req,"internal_server_try_later_err"));
							}
					     } // end if auth_fail_excectpion

					    // Non-browser clients get a 401 with a Basic challenge instead of a
					    // redirect to an HTML page they could not use.
					    if(isWSClient(req)) {
					          if(SSODebug.dbgMsg)
						       SSODebug.print(SSODebug.DEBUG,"Send 401 challenge");	
						  resp.setStatus(resp.SC_UNAUTHORIZED);
						  resp.setHeader("WWW-Authenticate", "BASIC realm=\"Single Sign-On\"");
                                            }else {
					          resp.sendRedirect(redirectURL);
					     } // end if isWSClient	
				   	      
				    }
						
				     // The audit message text is the received key itself, for example pwd_exp_err,
				     // instead of the generic failure message.
				     if(auditLog){
					//add an audit log event
					try{
					     AuditUtil.addAuditLog(AuditUtil.getRealmID(subscribername),
                                               AuditUtil.LOGIN_EVENT,
                                               req.getParameterValues("ssousername")[0],
                                               auditCode,
                                               AuditUtil.LOGIN_FAILED_ACTION,
                                               req.getRemoteAddr(),
                                               AuditUtil.SSO_SITE,
                                               sendMsg,
                		               		   "CRED_LOGIN");
						
					} catch (DBException e) {
					    SSODebug.print(SSODebug.ERROR, "Audit event, LOGIN_FAILED_CODE"
										   +" for user: "+req.getParameterValues("ssousername")[0]+" could not be inserted.");
					    resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
													SSOUtil.getNLSMessage(req,"internal_server_try_later_err"));
					}	
				    } // end audit 
				    // After any authentication error no session is created and the success steps
				    // below are skipped.
				    return;
						
		        } // endif catch IPASAuthEception
					
				catch(IPASInsufficientCredException pe){

				   if(SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG,"Requesting Login Page to collect credentials");

				   /*
				    * If the application requested forced authentication, append a
				    * specific message to the error message.
				    */
				   String errMsg = pe.getMessage();
				   // The forced-authentication texts are used only when the exception carried no
				   // message and a session cookie exists. Forced and timed out gives gito_err;
				   // forced alone gives sso_forced_auth. A message from the exception is kept as
				   // it is.
				   if((nopasv) && (userTimedOut)){
                                   
                                       if(getSSOCookie(req) != null){
                                            if(SSODebug.dbgMsg)
                                                 SSODebug.print(SSODebug.DEBUG," Application has requested forced authentication  and authenticated user is inactive");
					      if((errMsg == null) || (errMsg.equals("")))
                                                 errMsg = "gito_err";
                                     }
				   }else {
					if(nopasv && (getSSOCookie(req) != null)){
					    if(SSODebug.dbgMsg)
                                                 SSODebug.print(SSODebug.DEBUG," Application has requested paranoid forced authentication");
					    if((errMsg == null) || (errMsg.equals("")))
						errMsg = "sso_forced_auth";
					}
				   }	
				   /*
				    * Send the login page to collect the credentials.
				    */
				   URL loginURL = null;
				   // The chosen error text is passed to the adapter, which puts it into the
				   // credential page URL.
				   loginURL = ipasai.getUserCredentialPage(req, errMsg);
				   if (loginURL == null) {
				       SSODebug.print(SSODebug.ERROR, "A null URL object is passed as login page URL value");
				       resp.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR, 
													SSOUtil.getNLSMessage(req,"unexp_err"));
				       return;
				   }
				   String redirectURL = CSSUtil.filterCSSEx(loginURL.toString());
                                   // As in the error path, non-browser clients get a 401 Basic
                                   // challenge instead of a redirect.
                                   if(isWSClient(req)) {
			              if(SSODebug.dbgMsg) 
					   SSODebug.print(SSODebug.DEBUG,"401 challenge ");
                                      resp.setStatus(resp.SC_UNAUTHORIZED);
                                      resp.setHeader("WWW-Authenticate", "BASIC realm=\"Single Sign-On\"");
                                      return;
                                   }else 
				      resp.sendRedirect(redirectURL);

				   return;
				}// end catch IPASInsufficientCredEception

					if(SSODebug.dbgMsg)
				   		SSODebug.print(SSODebug.DEBUG," Authentication process done ... ");
						
                        		// check whether user info has been created
                        		if ( AuthUtil.getUserMapping(l_userInfo) == -1 ) {
                            			SSODebug.print(SSODebug.ERROR, "Could not locate user attributes for user: "
                                                   			+l_userInfo.getUserName());
                            			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, 
													SSOUtil.getNLSMessage(req,"unexp_err"));
						return; 
                        		} // end if no UserInfo found
					
					/*
					 * Post authentication work here. ie. generate SSO Cookie or 
					 * update an existing token value.
					 */

					SSOToken sObj = AuthUtil.postAuthenticate(l_userInfo,
										reqdAuthLevel, SSOUtil.SSO_PARTNER, req);

					// The token from postAuthenticate holds the new session cookie, an optional
					// weak-auth cookie and the URLC redirect URL used below.
					if(SSODebug.dbgMsg) 
					    SSODebug.print(SSODebug.DEBUG," Post Authentication Done ... ");
					    
					/*
					 * Get the SSO cookie created as part of postAuthenticate and
					 * set it to the response object.
					 */
					if (sObj.getSSOCookie() != null) {
						if(SSODebug.dbgMsg)
						   SSODebug.print(SSODebug.DEBUG," Setting SSO Cookie ..");
						setSSOCookie(req, resp, sObj.getSSOCookie());
						// The timeout cookie is set only together with a new session cookie and
						// binds the user's GUID. The existing-cookie branch later checks it
						// through validateTimeoutCookie.
						setTimeoutCookie(resp, l_userInfo.getUserGUID());
					}
				
					if (sObj.getWeakAuthCookie() != null) {
					    if(SSODebug.dbgMsg)
						SSODebug.print(SSODebug.DEBUG," Setting Weak Auth Cookie ..");
					    setWeakAuthCookie(resp, sObj.getWeakAuthCookie());
					}
				
					// Custom cookies are built from the user info and the required level; null
					// means none.
					customCookie = AuthUtil.createCustomCookies(l_userInfo, reqdAuthLevel, req);

					if ( customCookie!=null ) {
						for ( int i=0; i<customCookie.length; i++) {
							if(SSODebug.dbgMsg)
							     SSODebug.print(SSODebug.DEBUG," Setting Custom Cookie "+
													customCookie[i].getValue());
							resp.addCookie(customCookie[i]);
						}
				
					}
					/*
					 * Set the return URL for this request
					 */
					if ( pwd_warn &&(ipasai instanceof SSOServerAuth)){
					    // A password warning from SSOServerAuth goes to the change-password page
					    // in WARN mode, with the grace-login or expiry-warning key. Any other
					    // adapter class, or no warning, uses the URLC token URL.
					    SSOServerAuth pauth = (SSOServerAuth)ipasai;
					    if(pauth.isPwdGraceWarn())
					        url = getChgPwdUrl(req, "WARN", "pwd_grace_login_err");
				 	    else
					        url = getChgPwdUrl(req, "WARN", "pwd_expiry_warn_err");
				        }else
				       	   url = sObj.getURLCToken();

			} catch(IPASAuthException e){
				// Catches IPASAuthException thrown outside the inner authenticate call, for
				// example by postAuthenticate, and shows the credential page with that message.
				if(SSODebug.dbgMsg) 
				     SSODebug.print(SSODebug.DEBUG,"Got Exception: "+e.getMessage());

				if(SSODebug.dbgMsg) 
				    SSODebug.print(SSODebug.DEBUG, "Sending Login Page");

				URL loginURL = null;
				loginURL = ipasai.getUserCredentialPage(req, e.getMessage());
				// With a null URL a 500 is sent and the redirect below is skipped.
				if (loginURL == null) {
					SSODebug.print(SSODebug.ERROR, "A null URL object is passed as login page URL value");
					resp.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR, 
									SSOUtil.getNLSMessage(req,"unexp_err"));
				}
				
				if (loginURL != null)
					resp.sendRedirect(CSSUtil.filterCSSEx(loginURL.toString()));
				return;
				
			}

			//add an audit log event
			if(SSODebug.dbgMsg) 
			    SSODebug.print(SSODebug.DEBUG, " Adding successful audit event");
			
                        try{
                            // Success is audited with the authenticated user's name and realm as a
                            // CRED_LOGIN event.
                            AuditUtil.addAuditLog(AuditUtil.getRealmID(l_userInfo.getSubscriberName()),
                                                  AuditUtil.LOGIN_EVENT,
                                                  l_userInfo.getUserName(),
                                                  AuditUtil.ACTION_LOGIN_OK,
                                                  AuditUtil.LOGIN_SUCCESS_ACTION,
												  req.getRemoteAddr(),
                                                  AuditUtil.SSO_SITE,
                                                  AuditUtil.LOGIN_SUCCESS_MESSAGE,
                						          "CRED_LOGIN");
                        } catch (DBException e) {
                            SSODebug.print(SSODebug.ERROR, "Audit event, LOGIN_SUCCESS_CODE"
                                       +" for user: "+req.getParameterValues("ssousername")[0]+" could not be inserted.");
                            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
										SSOUtil.getNLSMessage(req,"internal_server_try_later_err"));
                        }

		} // endif ( reqdAuthLevel > curAuthLevel ) || nopasv
		else {
			try {
				// On the existing-cookie path the GUID in the timeout cookie must match the
				// session. A false result or any exception becomes IOException("unexp_err"), which
				// doPost turns into a 500.
				if(!AuthUtil.validateTimeoutCookie(req)){
                		       SSODebug.print(SSODebug.ERROR,CLASS_NAME+
					" Failed to validate user GUID in the SSO cookie and timeout cookie");
                		       throw new IOException("unexp_err");
      		       		}
			}catch (Exception e1){
                   		SSODebug.print(SSODebug.ERROR, CLASS_NAME+
					" Error in validating user GUID in the SSO cookie and timeout cookie", e1);
                		throw new IOException("unexp_err");
        		}
			try{
				// For an existing session, AuthUtil supplies the URLC redirect URL and a session
				// cookie value, which is written back to the browser.
				ServerToken servObj = AuthUtil.getRedirectURLWithUrlcToken(req);
				url = servObj.getRedirectUrlc();
				setSSOCookie( req, resp, servObj.getSSOCookie());

				/*
				 * Audit the login done with an existing SSO cookie.
				 */
				 String remoteUser = req.getRemoteUser();
				 // The audited user is the container's remote user, else the session's user name,
				 // else a warning placeholder, so the audit call always gets a non-null name.
				 if(remoteUser == null || remoteUser.trim().equals(STRING_EMPTY)){
				     remoteUser = servObj.getUserName();
				     if(remoteUser == null)
					remoteUser = "warning:user=null";
				 
				 }
			         try{
		    	    	     // Cookie-based logins are audited as COOKIE_LOGIN with a literal
		    	    	     // action code, in place of the ACTION_LOGIN_OK constant used for
		    	    	     // CRED_LOGIN events.
		    	    	     AuditUtil.addAuditLog(AuditUtil.getRealmID(servObj.getSubscriberName()),
		        				   AuditUtil.LOGIN_EVENT,
		        				   remoteUser,
		        				   1007,
		        				   AuditUtil.LOGIN_SUCCESS_ACTION,
				 			   req.getRemoteAddr(),
					    		   AuditUtil.SSO_SITE,
           						   AuditUtil.LOGIN_SUCCESS_MESSAGE,
           						   "COOKIE_LOGIN");
    			} catch (DBException e) {
        			SSODebug.print(SSODebug.ERROR, "Audit event, LOGIN_SUCCESS_EVENT" +
					   " for user: "+req.getRemoteUser()+		
					   " could not be inserted.");
        			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req,"internal_server_try_later_err"));
    	        	}
			}catch(IPASAuthException ae){
				if(SSODebug.dbgMsg) 
				    SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Exception while creating URLC token for an existing SSO user",ae);
				// On this path no authentication object was fetched before, so one is obtained
				// here only to build the credential page.
				ipasai = AuthDirector.getAuthObject(req, reqdAuthLevel);
				URL loginURL = ipasai.getUserCredentialPage(req, ae.getMessage());
				if (loginURL == null) {
					SSODebug.print(SSODebug.ERROR, "A null URL object is passed as TP login page URL value");
					resp.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR, 
									SSOUtil.getNLSMessage(req,"unexp_err"));
				}
				
				if (loginURL != null)
					resp.sendRedirect(CSSUtil.filterCSSEx(loginURL.toString()));
				return;
			}
		}

  		if((pwd_warn == false) && AuthUtil.isMobileClient(req)) {
    			// The two response headers signal a completed login and a mobile-style redirect
    			// alongside the XML body.
    			resp.setHeader("x-oracle-sso-login", "succeeded");
    			resp.setHeader("x-oracle-mobile-redirect", "true");
    			resp.setContentType(MOBILE_CONTENT_TYPE);
    			PrintWriter out = resp.getWriter();
    			// Encoding named in the XML declaration, matching the UTF-8 set on the response.
    			String xmldecl = "UTF-8";
    			String submitURL = getSubmitURL(url);
    			String urlcToken = getURLCToken(url);
    				
    			// The whole document is written in one println; submitURL and urlcToken are placed
    			// inside attribute values as they are.
    			out.println("<?xml version = \"1.0\" encoding = \""+xmldecl+"\" " + "standalone=\"yes\" ?>" +
	      		  			"<!DOCTYPE SimpleResult PUBLIC \"-//ORACLE//DTD SimpleResult 1.1.0//EN\" "+
             		  			"\"http://xmlns.oracle.com/ias/dtds/SimpleResult_1_1_0.dtd\">"+
				    		"<SimpleResult>"+
           			       	" <SimpleContainer>"+
           					"       <SimpleForm name=\"ProcessSignOnForm\" mimetype=\""+MOBILE_CONTENT_TYPE+"\"" +
 								" target=\""+submitURL+"\">"+
              						"<SimpleFormItem name=\""+URLC_PARAM+"\" value=\""+urlcToken+"\" type=\"hidden\" />"+
              						"</SimpleForm>"+
           					"</SimpleContainer>"+
  						"</SimpleResult>");
		} else {
    			if(SSODebug.dbgMsg)
			    SSODebug.print(SSODebug.DEBUG,CLASS_NAME+"Redirecting user to: "+url);

    			// Mobile clients reach this branch only with a password warning and never get
    			// announcement windows.
    			if(AuthUtil.isMobileClient(req)) {
				if(SSODebug.dbgMsg)
				    SSODebug.print(SSODebug.DEBUG,CLASS_NAME+"No announcements in mobile mode");
              			showAnn = false;	      
        		}
		// Announcement URLs come from AuthUtil; with none, or when showAnn is false, a plain
		// redirect is used.
		String[] annUrls = AuthUtil.getAnnouncementUrls(); 
     		if(annUrls != null && annUrls.length > 0 && showAnn == true) {
       		    if(SSODebug.dbgMsg)
            	    	SSODebug.print(SSODebug.DEBUG, "Redirect via announcement");
				
       		// The announcement page opens each announcement and then moves the browser to url.
       		sendRedirectWithAnnouncements(resp, url, annUrls);
     		} else {
       		   if(SSODebug.dbgMsg)
			SSODebug.print(SSODebug.DEBUG, "Redirect via Location header");
				
       		   // Plain redirect through the Location header to the URLC URL or the change-password
       		   // URL.
       		   resp.sendRedirect(url);
   		}

		}
        if(SSODebug.infoMsg)
	    SSODebug.print(SSODebug.INFO, "Leaving "+CLASS_NAME+"processSSOPartnerRequest method ");

    }


	/**
	 * method to set the passed in sso cookie in the response object.
	 */
	void setSSOCookie(HttpServletRequest req, HttpServletResponse resp,
			String cookie){
		// Writes the session cookie with path "/". The cookie is marked Secure only when the
		// request scheme is https. Any exception is swallowed, so the response may end up with no
		// session cookie.
		try {
		
			/*
			 *  We want only a non-persistant cookie.
			 */
			Cookie ssoCookie = new Cookie(ssoCookieName, cookie);
	
			// A max age of -1 keeps the cookie only until the browser closes.
			ssoCookie.setMaxAge(-1);
	
			String protocol = req.getScheme();
			if(SSODebug.dbgMsg)
				SSODebug.print(SSODebug.DEBUG, protocol);
	
			// The scheme comparison ignores case.
			if (protocol.equalsIgnoreCase("https")){
				SSODebug.print(SSODebug.DEBUG, "setting cookie as secure");
				ssoCookie.setSecure(true);
			}
			else
				SSODebug.print(SSODebug.DEBUG, "setting cookie as non-secure");
		
			ssoCookie.setPath("/");
			resp.addCookie(ssoCookie);
		} catch(Exception ex) {
		}
	}
		
	/**
	 * method to set the weak cookie in the response object.
	 */
	void setWeakAuthCookie(HttpServletResponse resp, String cookie){
		// Writes the weak-auth cookie for a fixed domain with path "/"; errors are swallowed.
		try {

               /*
                *  We want a weak cookie which will be persistent for one day.
                */
                Cookie weakCookie = new Cookie(weakAuthCookieName, cookie);
                weakCookie.setDomain(".corp.example");
                // 86400 seconds = 24 × 60 × 60, so the weak-auth cookie persists for one day,
                // unlike the session cookie.
                weakCookie.setMaxAge(86400);
                weakCookie.setPath("/");
                resp.addCookie(weakCookie);
		}catch(Exception e){
		}
	}
	
	/**
	 * method to get the sso cookie from the request object.
	 */
	String getSSOCookie(HttpServletRequest req) {
		// Returns the value of the first cookie named as the session cookie, or null. An empty
		// value counts as null. getCookies returns null when the request has no cookies; the
		// resulting exception is caught, so the method returns null.
		String cookieValue = null;
		
		try {
			Cookie[] c = req.getCookies();
		
			for (int i  = 0; i < c.length; i++) {
				Cookie sso = c[i];
				if (sso.getName().equals(ssoCookieName)) {
					cookieValue = sso.getValue();
					if((cookieValue == null) || (cookieValue.equals(STRING_EMPTY)))
							cookieValue = null;
						break;
				}
			}
		} catch(Exception e) {
			
		}
	
		return cookieValue;
	}

	/**
	 * Builds the change password page URL with the parameters the page needs.
	 */
	private String getChgPwdUrl(HttpServletRequest req, String pwd_exp, String msg) {

		// Builds the change-password URL with the partner done URL, the site-to-partner token,
		// user, subscriber, submit URL, mode and error code. The ssousername parameter must be
		// present, since reading it is not guarded here.
		String s2pstoken = AuthUtil.getS2PToken(req);
		String p_username = req.getParameterValues("ssousername")[0];
		// A user name containing markup characters is replaced by an empty string before encoding,
		// so it is not echoed into the page.
		if(CSSUtil.isCSSPresent(p_username)){
		     if(SSODebug.infoMsg) 
	                  SSODebug.print(SSODebug.INFO,"Detected CSS characters in the username.");
			p_username = STRING_EMPTY;
		}
		p_username = URLEncoder.encode(p_username);
		String p_subscribername = null;
		try {
			// The subscriber name is trimmed and encoded. When it is absent it stays null, and
			// StringBuffer appends null as the text "null".
			p_subscribername = req.getParameterValues("subscribername")[0].trim();
			p_subscribername = URLEncoder.encode(p_subscribername);
		}catch(Exception e){
			p_subscribername = null;
		}
	
		/*
		 * Get the change password URL value.
		 */
		String changePwdPageLocation = null;
		// Mobile clients get the wireless page. Other clients get chgPasswdUrl unless it holds the
		// value "UNUSED", in which case chgPasswdPage is used.
		if(AuthUtil.isMobileClient(req)){
			changePwdPageLocation = AuthUtil.wirelessChgPasswdPage;
			if(SSODebug.dbgMsg)
		            SSODebug.print(SSODebug.DEBUG, "Wireless Change Password URL location : "+changePwdPageLocation);
		}else{
		   if(AuthUtil.chgPasswdUrl.equals("UNUSED"))
		      changePwdPageLocation = AuthUtil.chgPasswdPage;
		   else
		     changePwdPageLocation = AuthUtil.chgPasswdUrl;
		}
		
		// The server's base URL is combined with the partner and change-password URI constants to
		// build the done and submit URLs.
		String partnerURI = SSOUtil.getServerURL(req);

		if(SSODebug.dbgMsg) 
		    SSODebug.print(SSODebug.DEBUG,"Change Password URL location : "+changePwdPageLocation);
		
	
		StringBuffer sb = new StringBuffer(changePwdPageLocation);
	
		sb.append("?");
		sb.append("p_done_url");
		sb.append("=");
		// The done and submit URLs are encoded with java.net.URLEncoder because they are full URLs
		// placed inside a query parameter.
		sb.append(java.net.URLEncoder.encode(partnerURI + SSOUtil.SSO_PARTNER_URI));
		sb.append("&");
		sb.append("site2pstoretoken");
		sb.append("=");
		sb.append(s2pstoken);
		sb.append("&");
		sb.append("p_username");
		sb.append("=");
		sb.append(p_username);
		sb.append("&");
		sb.append("p_subscribername");
		sb.append("=");
		sb.append(p_subscribername);
		sb.append("&");
		sb.append("p_submit_url");
		sb.append("=");
		sb.append(java.net.URLEncoder.encode(partnerURI+ SSOUtil.SSO_CHG_PWD_URI));
		sb.append("&");
		sb.append("p_pwd_is_exp");
		sb.append("=");
		// pwd_exp carries the mode passed in, FORCE or WARN, and msg the message key the page
		// should show.
		sb.append(pwd_exp);
		sb.append("&");
		sb.append("p_error_code");
		sb.append("=");
		sb.append(msg);
	
		/*
		 * The "locale" parameter is only passed into change pwd page if
		 * polmgr indicate so.
		 */
		if (AuthUtil.polManager.isChgPwdPageLocaleEnabled()){
			if(SSODebug.dbgMsg) 
			    SSODebug.print(SSODebug.DEBUG,"Change Password page locale parameter enabled");
			
			// The locale parameter is added only when the policy enables it and NlsUtil returns a
			// non-null locale.
			String locale = NlsUtil.getLocaleString(req, 0);
		
			if(SSODebug.dbgMsg) 
			    SSODebug.print(SSODebug.DEBUG,"Locale value retrieved: "+locale );
		
			if(locale != null){
				sb.append("&");
				sb.append("locale");
				sb.append("=");
				sb.append(locale);
			}
		}
        try{
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "getChgPwdUrl: Retrieving appctx value.");
            
            // appctx is passed through only when present and accepted by AuthUtil.isValidAppctx;
            // if it is absent the read throws, which is caught, and the parameter is left out.
            String appctx = req.getParameterValues("appctx")[0];
            if(appctx != null && AuthUtil.isValidAppctx(appctx)){
                if(SSODebug.dbgMsg)
                    SSODebug.print(SSODebug.DEBUG, "getChgPwdUrl: appctx value is "+appctx);
                sb.append("&appctx=");
                sb.append(appctx);
            }
        
        }catch(Exception e){
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "getChgPwdUrl: Exception occurred while attempting to retrieve appctx value.",e);
        }
		// The finished URL is filtered as a whole before it is used as a redirect target.
		return CSSUtil.filterCSSEx(sb.toString());
	}

	// Sends the redirect to the client through a page that opens the announcements
	private void sendRedirectWithAnnouncements(HttpServletResponse resp, String url,
				String[] annUrls) throws IOException {
	    // Writes an HTML page whose onload script opens one window per announcement, named by its
	    // index "0", "1" and so on. It then replaces the current location with url, so the page
	    // itself does not stay in history.
	    PrintWriter out = resp.getWriter();
	    out.println("<html>");
            out.println("<script language=\"JavaScript\">");
            out.println("function open_announcement(url, id) {");
            out.println("open(url,id, \"resizable=yes,menubar=no,status=no,toolbar=no,location=no,width=550,height=350\");}");
            out.println("function send_urlc() {");
            for(int i = 0; i < annUrls.length; i++)
                out.println("open_announcement(\""+annUrls[i]+"\", \""+i+"\");");
            // parseInt of navigator.appVersion yields the leading major version number; only
            // version 4 or higher is redirected, and older browsers get an alert instead.
            out.println("var version = parseInt(navigator.appVersion);");
            out.println("if(version>=4)");
            out.println("{ window.location.replace(\""+url+"\");}");
            out.println("else { alert(\"Browser version not supported!\"); } }");
            out.println("</script>");
            out.println("<body onload=\"send_urlc();\"> </body>");
            out.println("</html>");
	}

	private void setTimeoutCookie(HttpServletResponse resp, String userGuid)
	{
		try {
			// Nothing is written when timeouts are off in the configuration. Otherwise the value
			// comes from TimeoutCookieParser for the user's GUID and is stored under the
			// configured name.
			TimeoutCookieConfig confObj = AuthUtil.getTimeoutConfig();
			if(!confObj.isTimeoutOn())
				return;

			if(SSODebug.dbgMsg)
                       	    SSODebug.print(SSODebug.DEBUG, CLASS_NAME+"Setting timeout cookie "+confObj.getName());

			String value = TimeoutCookieParser.constructTimeoutCookie(confObj, userGuid);

		        Cookie tCookie = new Cookie (confObj.getName(), value);
			// Like the session cookie, the timeout cookie lasts only until the browser closes.
			tCookie.setMaxAge(-1);
			String domain = confObj.getDomain();

			// Domain and path apply only when configured; the path falls back to "/".
			if(domain != null)
				tCookie.setDomain(domain);

			String path = confObj.getPath();	
			if(path != null)
				tCookie.setPath(path);
			else
				tCookie.setPath("/");

			resp.addCookie(tCookie);
			
		}catch(Exception e){
			// Errors are swallowed and reported only at debug level, so the login still completes
			// without a timeout cookie.
			if(SSODebug.dbgMsg){
			    SSODebug.print(SSODebug.DEBUG, CLASS_NAME+" Error in setting timeout cookie");
			}
		}
	}

}
