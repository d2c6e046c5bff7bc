/*
 * Runs the service-provider side of a login round trip, with request attributes under the
 * "oracle.security.sso.sasso." prefix as the only state passed between steps. getUserCredentials
 * decrypts the incoming osso_spToken, copies its "~"-separated fields into request attributes and
 * forwards the same request across contexts to the OSFS login page. authenticate reads the uid
 * attribute and wraps it as the user. sendResponse reads back those fields, plus uid,
 * authnInstance, expiryInstance and ipAddress, which this code reads but does not set. It checks
 * the target URL, packs everything into a SASSOToken and redirects to the configured OISSO login
 * URL with it as osso_sassoToken.
 */
package oracle.security.sso.sasso.authn;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASInsufficientCredException;
import oracle.security.sso.sasso.SASSOIPASAuthInterface;
import oracle.security.sso.sasso.SASSOIPASUserInfo;
import oracle.security.sso.sasso.SSOCookie;
import oracle.security.sso.sasso.conf.ServerConfiguration;
import oracle.security.sso.sasso.util.SASSOLogger;
import oracle.security.sso.sasso.util.SASSOUtil;
import oracle.security.sso.server.token.SASSOKeyStore;
import oracle.security.sso.server.token.SASSOToken;
import oracle.security.sso.server.token.SASSOTokenParser;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.server.util.URLDecoder;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.SSOUtil;

/**
 * SP (Site-2P) mode authentication plugin.
 */
public class SPAuthnPlugin implements SASSOIPASAuthInterface
{
    /**
     * Prefix put in front of several log messages so they can be traced to this plugin.
     */
    public static String CLASS_NAME = "SPAuthnPlugin";

    /**
     * Returns the user whose uid has been set as a request attribute.
     * 
     * If no uid is present, IPASInsufficientCredException is thrown.
     *
     * @param req Servlet Request 
     * @param resp Servlet Response 
     */

    public SASSOIPASUserInfo authenticate(HttpServletRequest req, HttpServletResponse resp)
    throws IPASAuthException, IPASInsufficientCredException
    {
	String uid= "";
	String userDN = "";  
	String Name = ""; 
	int userIDType=1;
	try {
	    // A missing attribute gives null, and a non-String value fails the cast and falls back to
	    // "", so both reach the else branch below.
	    uid  = (String)req.getAttribute("oracle.security.sso.sasso.uid");
	}
	catch(Exception e) {
	    uid = "";
	}
	// A uid of only whitespace counts as absent, so "  " throws just as null does.
	if (uid != null && !uid.trim().equals("")) {
            SASSOLogger.info("Attribute uid is " + uid);
	    // Only the uid slot is filled; the other six constructor arguments are passed as null.
	    return new SASSOIPASUserInfo(uid, null, null, null, null, null, null);
	}
	else {
            SASSOLogger.error("Attribute uid not found");
            userIDType = 1;
	    throw(new IPASInsufficientCredException(null)); 
	}
    }

    /**
     * This method is called to set SSO cookie
     *
     * @param req Servlet Request 
     * @param resp Servlet Response 
     * @param stoken SSO Cookie object 
     */
    public void setSSOCookie(HttpServletRequest req,
			     HttpServletResponse resp,
			     SSOCookie stoken)
    throws Exception
    {
	// Marks the cookie as reached through OISSO and not locally authenticated before SASSOUtil
	// writes it, so the written cookie carries these flags.
	stoken.setOISSOAccessed(true);
	stoken.setLocallyAuthenticated(false);
	SASSOUtil.setSSOCookie(req, resp, stoken);
    }

    /**
     * This method is called to gather a user's credentials.
     * For SP mode plugin, this decrypts the sp token sent by OISSO, stores its
     * fields as request attributes and forwards to the OSFS login page.
     * 
     * @param req Servlet Request
     * @param resp Servlet Response
     * @param sctx Servlet Context
     * @param errmsg Error Message
     */
    public void getUserCredentials(HttpServletRequest req, 
				   HttpServletResponse resp, 
				   ServletContext sctx,
				   String errmsg)
    throws IOException
    {
	ServerConfiguration conf = ServerConfiguration.getServerConfig();
	String oisssoToken = null;
	String tokenName = "osso_spToken";
	try {
	    
	    // Only the first value of the parameter is used. A missing parameter makes
	    // getParameterValues return null, and the resulting exception lands in the catch, giving a
	    // 500 response.
	    oisssoToken = (req.getParameterValues( tokenName ))[0].trim();
	}
        catch (Exception e) {
            SASSOLogger.error("ERROR: No value found for " + tokenName);
            resp.sendError(resp.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req, "unexp_err"));
            return;
        }
        String reqToken = oisssoToken;
        String key = null;
        String iv = null;
        // A null result means the token could not be decrypted or validated, and the request ends
        // with a 500 before any attribute is set.
        String returnValue = SASSOKeyStore.decrypt(reqToken);
        if(returnValue == null)
        {
            SASSOLogger.error("ERROR: failed to validate the " + tokenName + " token");
            resp.sendError(resp.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req, "unexp_err"));
            return;
        }
	// The -1 limit keeps trailing empty fields, so "a~b~~~~" still gives six entries. Field 0 is
	// only logged, and fields 1 to 5 are read by position below.
	String tokenArray[]= returnValue.split("~", -1);
        String value = tokenArray[0];
        
        SASSOLogger.info(CLASS_NAME + ": Partner Token received :");
        SASSOLogger.info("OISSO token version =" + value);
        req.setAttribute("oracle.security.sso.sasso.s2pTokenVersion", tokenArray[1]);
        SASSOLogger.info("Site2PStore token version =" + tokenArray[1]);
        req.setAttribute("oracle.security.sso.sasso.siteID", tokenArray[2]);
        SASSOLogger.info("siteID=" + tokenArray[2]);
        req.setAttribute("oracle.security.sso.sasso.siteTime", tokenArray[3]);
        SASSOLogger.info("siteTime=" + tokenArray[3]);
        req.setAttribute("oracle.security.sso.sasso.targetURL", tokenArray[4]);
        SASSOLogger.info("targetURL=" + tokenArray[4]);
        String value1 = tokenArray[5];
        SASSOLogger.info("authType=" + value1);
        // Only the exact string "1" sets forceAuth to "true". sendResponse turns "true" back into
        // "1" and anything else into "0".
        req.setAttribute("oracle.security.sso.sasso.forceAuth", value1.equals("1") ? "true" : "false");

        try {			    
	    String loginUrl = conf.getOSFSLoginUrlPath();
	    String forwardPath = loginUrl;
	    int index =  forwardPath.indexOf(conf.getOSFSLoginUrlBase());
	    if ( index != -1) {
		forwardPath = forwardPath.substring(index+conf.getOSFSLoginUrlBase().length());
                if (forwardPath.indexOf("/")!=0) {
		    forwardPath = "/" + forwardPath;
		}
	    }
	    
            javax.servlet.RequestDispatcher dispatcher;
	    // getContext looks up another web application in the same container by its context path.
	    // If it returns null, or no dispatcher is found, the exception is caught below and a 500
	    // is sent.
	    ServletContext sctxt = 
		req.getSession().getServletContext().getContext(conf.getOSFSLoginUrlBase());
	    dispatcher = 
		sctxt.getRequestDispatcher(forwardPath);

	    // The forward carries the attributes set above to the OSFS login page on the same request
	    // object.
	    dispatcher.forward(req, resp);	    
	}
        catch (Exception e) {

	    SSODebug.print(SSODebug.ERROR, "Cannot forward to OSFS for user authentication. ");
            SASSOLogger.error("Exception encountered ", e) ;
	    e.printStackTrace();
            resp.sendError(resp.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req, "unexp_err"));
        }
	
    }

    /**
     * Not used in SP mode; always returns null.
     *
     * @param req Servlet Request
     * @param errmsg Error Message
     */
    public URL getUserCredentialPage(HttpServletRequest req, String errmsg){
	return null;
    }

    /**
     * This method builds a SASSO token from the request attributes and
     * redirects to the OISSO login URL with that token.
     * 
     * @param req Servlet Request
     * @param resp Servlet Response
     * @param ssoCookie SSO Cookie 
     * @param userData User information
     */
    public void sendResponse(HttpServletRequest req,
			     HttpServletResponse resp,
			     SSOCookie ssoCookie,			     
                             SASSOIPASUserInfo userData)
    {
        ServerConfiguration sconf = ServerConfiguration.getServerConfig();
        String oIssoToken = null;
        SASSOToken oToken = null;
        String oisso_version = null;
	String s2pTokenVersion = null, siteID = null, siteTime = null, targetURL = null, forceAuth = null;
	String authnInstance = null;
	String expiryInstance = null;
	String remoteIP = null;
	String userDN = null;
	String uid = null;
	
        // The configured OISSO login URL, not a token; it becomes the base of the redirect built
        // later.
        oIssoToken =  sconf.getOISSOLoginUrl();    
     	
	SASSOLogger.debug("Entered SPAuthnPlugin.sendResponse");
	try{
	    authnInstance = (String) req.getAttribute("oracle.security.sso.sasso.authnInstance");
	    SASSOLogger.debug("authnInstance :" + authnInstance);
	    expiryInstance = (String) req.getAttribute("oracle.security.sso.sasso.expiryInstance");
	    SASSOLogger.debug("expiryInstance :" + expiryInstance);
	    remoteIP = (String) req.getAttribute("oracle.security.sso.sasso.ipAddress");
	    SASSOLogger.debug("ipAddress:" +  remoteIP);
	    uid = (String) req.getAttribute("oracle.security.sso.sasso.uid");
	    SASSOLogger.debug("uid:" + uid);
    	    forceAuth =  (String)req.getAttribute("oracle.security.sso.sasso.forceAuth");
	    SASSOLogger.debug("forceAuth:" + forceAuth);
	    // Normalises to the token form: "true" in any case gives "1", and null or any other value
	    // gives "0".
	    forceAuth = (forceAuth != null && forceAuth.equalsIgnoreCase("true")) ? "1" : "0";
	    s2pTokenVersion = (String) req.getAttribute("oracle.security.sso.sasso.s2pTokenVersion");
	    SASSOLogger.debug("s2pTokenVersion:" + s2pTokenVersion);
	    siteID = (String) req.getAttribute("oracle.security.sso.sasso.siteID");
	    SASSOLogger.debug("siteID:" + siteID);
	    siteTime =  (String) req.getAttribute("oracle.security.sso.sasso.siteTime");
	    SASSOLogger.debug("siteTime:" + siteTime);
	    targetURL = (String) req.getAttribute("oracle.security.sso.sasso.targetURL");    
	    SASSOLogger.debug("targetURL:" + targetURL);
	}
 	catch (Exception e) {
	  SASSOLogger.debug("SPAuthnPlugin caught exception", e);
	  e.printStackTrace();	  
	}

	SASSOLogger.debug("SPAuthnPlugin before parsing targeturl " + targetURL);
	try {
            java.net.URL target_url_dec = null;
	    // Decoding happens before the filter runs, so encoded characters are filtered too.
	    targetURL = URLDecoder.decode(targetURL);
            SASSOLogger.info(CLASS_NAME + ": target URL after URLDecoding :" + targetURL);

            targetURL = CSSUtil.filterCSSEx(targetURL);

            SASSOLogger.info(CLASS_NAME + ": target URL after XSS filtering :" + targetURL);

            // Parsing with java.net.URL turns a relative string or an unknown protocol into a
            // MalformedURLException, which ends in a 500. toString then gives the parsed URL's
            // external form.
            target_url_dec = new java.net.URL(targetURL);
            targetURL = target_url_dec.toString();

            int ind = targetURL.lastIndexOf(";0;1");
            int strlen = (";0;1").length();
            if(ind > 0)
            {
                String url = targetURL.substring(0, ind);
                url = url + targetURL.substring(ind+strlen);
                targetURL = url;
            }

                
            SASSOLogger.info(CLASS_NAME + ": target URL after removing any trailing ;0;1 :" + targetURL);  
        } 
	catch (MalformedURLException e) {
            SASSOLogger.error(CLASS_NAME + ": target URL formation error" , e);
	    try {
		// sendError can itself throw, for example once the response is committed, so it is wrapped
		// and only logged.
		resp.sendError(resp.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req, "unexp_err"));
	    }
	    catch (Exception ex) {
		SASSOLogger.error("Exception encountered during sendError", ex);
	    }
	    return;
	}
	catch (Exception e) {
           SASSOLogger.error(CLASS_NAME + ": Exception\tencountered during getting Attribute in SPAuthnPlugin::sendResponse", e)  ;
	  e.printStackTrace();
	    try {
		resp.sendError(resp.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req, "unexp_err"));
	    }
	    catch (Exception ex) {
		SASSOLogger.error("Exception encountered during sendError", ex);
	    }
	    return;
	}
	
	String redirectURL =  oIssoToken;
	SASSOToken spToken = null;
	String rdSeperator = "?";
	String tokenName = "osso_sassoToken";
	
        try {
	    // The constructor arguments are positional, so their order must match what SASSOToken
	    // expects.
	    String token = SASSOTokenParser.createToken(new SASSOToken(authnInstance, expiryInstance, uid, remoteIP, forceAuth, s2pTokenVersion, siteID, siteTime, targetURL));
	    if(redirectURL.indexOf(rdSeperator) != -1){
		rdSeperator = "&";
	    }
            token = rdSeperator + tokenName + "=" + token;
            redirectURL = redirectURL  + token;
            SASSOLogger.info(CLASS_NAME + ": redirect URL is :" + redirectURL);   
            SASSOLogger.info(CLASS_NAME + ": redirecting to " + redirectURL);
            // Any exception from token creation or from the redirect leads to an attempted 500
            // response in the catch below.
            resp.sendRedirect(redirectURL);	    
	}
        catch(Exception e) {
            SASSOLogger.error("encountered exception ", e);
            SASSOLogger.error("failed to do redirection to " + redirectURL);	
	    try {
              resp.sendError(resp.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req, "unexp_err"));
	    }
	    catch (Exception ex) {
                SASSOLogger.error("Exception encountered during sendError", ex);
	    }
	}
    }
}
