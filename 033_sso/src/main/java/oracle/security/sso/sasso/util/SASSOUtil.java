package oracle.security.sso.sasso.util;

import com.oblix.shareid.config.Configurator;
import com.oblix.shareid.config.LoginConfig;
import com.oblix.shareid.idmbridge.GenUserSession;
import com.oblix.shareid.idmbridge.IdMBridge;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.sasso.SASSOIPASUserInfo;
import oracle.security.sso.sasso.SSOCookie;
import oracle.security.sso.sasso.conf.ServerConfiguration;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.SSOUtil;

/**
 * The class SASSOUtil is a utility class for SASSO
 */

public class SASSOUtil
{ 

  /**
   * Get the cookie from http request (header) by name. 
   * @param req -- HttpServletRequest , it should not be NULL
   * @param cookieName -- Cookie , it should not be NULL
   * @return String -- coookie string
   */
  public static String getCookieByName(HttpServletRequest req, String cookieName)
  {
    String value=null;
    boolean found=false;
    try
    {
      Cookie []cookies = req.getCookies();
      for (int i=0; i<cookies.length; i++) {   
        Cookie c = cookies[i];
        String _name= c.getName();
        if ( _name.equals(cookieName) ) {
          found = true;
          return c.getValue();
        }
       }
    }
    catch(Exception e)
    {
       return null;
    }
    return value;
  }
 
  /**
   * Get the SSOCookie from http request (header) by given cookie object.
   * @param req -- HttpServletRequest , it should not be NULL
   * @param ssoCookie -- Cookie to fill in; null is returned if it is NULL
   * @return SSOCookie
   */
 public static SSOCookie getSSOCookie(HttpServletRequest req, SSOCookie ssoCookie)
   throws Exception
 {
   if (ssoCookie == null) return null;

   String sc = getCookieByName(req, "SASSO");
   if (sc == null) return null;

   ssoCookie.unbake(sc); 
   return ssoCookie;

 }

  /**
   * Get the SSOCookie from http request (header).
   * @param req -- HttpServletRequest , it should not be NULL
   * @return SSOCookie or null if not found.
   */
  public static SSOCookie getSSOCookie(HttpServletRequest req)
    throws Exception
  {
    String ssoCookie = getCookieByName(req, "SASSO");
 
    if (ssoCookie == null) return null;

    SSOCookie sc = new SSOCookie("SASSO");
    sc.setCookie( ssoCookie );

    return sc;
   }

  /**
   * Set a SSOCookie in http response (header).
   * @param req -- HttpServletRequest , it should not be NULL
   * @param resp -- HttpServletResponse , it should not be NULL
   */
  public static void setSSOCookie(HttpServletRequest req, HttpServletResponse resp,
                  SSOCookie sc) throws Exception
  {
    if (sc == null) {
      throw new Exception("empty SSO cookie");
    }
  
    try {
      Cookie c = new Cookie(sc.getName(), sc.getCookie());

      /* Set the lifetime of sso cookie to be the life time of the browser */
      c.setMaxAge(-1);
    
      if (req.getScheme().equalsIgnoreCase("https"))
        c.setSecure(true);
    
      c.setPath("/");
      resp.addCookie(c);

    } catch (Exception e) {
    }

    return;
  }

  /**
   * Unset a SSOCookie in http response (header). 
   * @param req -- HttpServletRequest , it should not be NULL
   * @param resp -- HttpServletResponse , it should not be NULL
   */
  public static void unsetSSOCookie(HttpServletRequest req, 
                 HttpServletResponse resp, SSOCookie sc) throws Exception
  {
    SASSOLogger.debug("Entered unsetSSOCookie");

    if (sc == null) {
      SASSOLogger.error("ssoCookie is null");
      throw new Exception("empty SSO cookie");
    }

    try {
      Cookie c = new Cookie(sc.getName(), "");

      /* Make cookie expire immediately */
      c.setMaxAge(0);
    
      if (req.getScheme().equalsIgnoreCase("https"))
        c.setSecure(true);
    
      c.setPath("/");
      resp.addCookie(c);
    } catch (Exception e) {
      SASSOLogger.error("unsetSSOCookie caught exception", e);
    }

    return;
  }

  /**
   * Get the host and port of current server name.
   * @param req -- HttpServletRequest , it should not be NULL
   * @return String  -- Host & port number
   */
  public static String getHostPort(HttpServletRequest req)
  {
    String requestURL = req.getRequestURL().toString();
    System.out.println("getHostPort:: getRequestURL returned "+requestURL);
    if ( (requestURL == null) || 
         (requestURL.trim().length() == 0) )
        return null;

    String hostPort;
    int pos1, pos2;

    // find index of the protocol portion of URL
    pos1 = requestURL.indexOf("://");
    // find index of the context path portion of URL
    pos2 = requestURL.indexOf("/", pos1+3);

    // find the host&port portion of URL
    hostPort = requestURL.substring(0, pos2);

    return hostPort;
  } // end of getHostPort method

  // Check whether string is empty ("" or only whitespace).
  public static boolean isEmptyString(String tmpStr)
  {
    if (tmpStr == null)
      return true;
  
    if ((tmpStr.trim()).equals(""))
      return true;
      
    return false;
  }

  /* Returns the value that should be passed to Cookie.setDomain.
   */
  public static String getBridgeCookieDomain(HttpServletRequest req)
  {
    String t;

    LoginConfig loginConfig = SASSOUtil.getLoginConfig();
    String ssoDomain = loginConfig.getSsoDomain();
    SASSOLogger.debug("loginConfig.getSsoDomain returns " + ssoDomain);

    if (ssoDomain == null) {
      ssoDomain = "";
    }
    ssoDomain = ssoDomain.trim();
    if (ssoDomain.equals("") && (req != null)) {
      t = req.getParameter("DOMAIN");
      if (t != null) ssoDomain = t.trim();
    }

    if (!ssoDomain.equals("")) {
      if (!ssoDomain.startsWith(".")) {
        ssoDomain = "." + ssoDomain;
      }
    }

    SASSOLogger.debug("SASSOUtil.getBridgeCookieDomain() returning " + ssoDomain);
    return ssoDomain;
  }

  /* Sets passed in bridge cookie with path "/" for the browser session.
   * A null or empty value is written as an empty cookie.
   */
  public static void setBridgeCookie(HttpServletRequest req, 
                 HttpServletResponse resp,
                 String bridgeCookieName, String cookieValue)
  {

    Cookie c = null;
    Cookie oldCookie = null;

    if (cookieValue == null || cookieValue.length() == 0) {
      c = new Cookie(bridgeCookieName, "");
    } else {
      c = new Cookie(bridgeCookieName, cookieValue);
    }
    c.setPath("/");

    c.setMaxAge(-1);
 
    String domainName = null;

    domainName = getBridgeCookieDomain(req);

    if (!domainName.equals("")) {
      c.setDomain(domainName);
    }

    resp.addCookie(c);
    SASSOLogger.debug("Setting " + bridgeCookieName + ", domain " + domainName);

    return;
  }

  /* This method is used for unsetting the bridge cookie.
   */
  public static void unsetBridgeCookie(HttpServletRequest req, 
                 HttpServletResponse resp) throws Exception
  {

    ServerConfiguration serverConfig =
                                        ServerConfiguration.getServerConfig();
    if (serverConfig.isOISSOIntegrated()) {
      return;
    }

    SASSOLogger.debug("Entered unsetBridgeCookie");

    if (m_bridgeCookieName == null) {
      m_bridgeCookieName = getBridgeCookieName();
    }

    try {
      Cookie c = new Cookie(m_bridgeCookieName, "");

      /* Make cookie expire immediately */
      c.setMaxAge(0);
    
      if (req.getScheme().equalsIgnoreCase("https"))
        c.setSecure(true);
    
      c.setPath("/");

      String domainName = null;

      domainName = getBridgeCookieDomain(req);

      if (!domainName.equals("")) {
        c.setDomain(domainName);
      }

      resp.addCookie(c);

    } catch (Exception e) {
      SASSOLogger.error("unsetBridgeCookie caught exception", e);
    }

    return;
  }

  public static LoginConfig getLoginConfig()
  {
    Configurator configr = null;
    LoginConfig config = null;

    try {
      configr = Configurator.getInstance();
    } catch (Exception e) {
    }

    if (configr != null) {
      config = configr.getLoginConfig();
    }

    if (config == null) {
      config = new LoginConfig();
    }

    return config;
  }

  /**
   * Gets the active bridge name from the configuration.
   */
  public static String getBridgeName()
  {
    if (m_bridgeName == null)
    {
      try 
      {
        m_bridgeName = Configurator.getInstance().getActiveBackendName();
      
        SASSOLogger.debug("SASSOUtil.getBridgeName: using m_bridgeName="+m_bridgeName);
      } 
      catch (Exception e) 
      {
        SASSOLogger.error("SASSOUtil.getBridgeName: Unable to get active Bridge configuration",
                          e);
      }
      finally
      {
        if ( m_bridgeName == null )
        {
          SASSOLogger.error("SASSOUtil.getBridgeName: Unable to get active Bridge configuration."+
                   "  Value returned is null.");
          return null;
        }
      }
    } // end of if

    return m_bridgeName;
  } // end of getBridgeName method


  /**
   * Returns the UserSession string. For the SM and COREid bridges it is read
   * from the bridge's SSO cookie in the request; for other bridges a generic
   * token is built from the user's dn and IP address.
   *
   * @param request Http request.  It's should not be NULL.
   * @param userDN  User's dn.  It's should not be NULL.
   */
  public static String getUserSessionString(HttpServletRequest request, String userDN)
  {
    String userSession = null;
    String clsName = null;

    IdMBridge bridge = null;

    if ( m_bridgeName == null && getBridgeName() == null ) return null;

    if ( m_bridgeName.equals("COREid") )
    {
      clsName = "com.oblix.shareid.idmbridge.COREidBridge";
    }

    if ( m_bridgeName.equals("SM") )
    {
      clsName = "com.oblix.shareid.idmbridge.SMBridge";
    }
     
    if (!m_bridgeName.equals("COREid") &&
        !m_bridgeName.equals("SM"))
    {
      bridge = null;
      GenUserSession genericBridge = new GenUserSession(bridge);
      String userIP = request.getRemoteAddr();

      genericBridge.setProperty("dn", userDN);
      genericBridge.setProperty("ip", userIP);
      userSession = genericBridge.getToken();
      return userSession;
    }
    
    try
    {
      bridge = (IdMBridge)getCachedClassInstance(clsName);
    }
    catch(Exception be)
    {
      SASSOLogger.error("SASSOUtil.getUserSessionString: encountered exception ", be);
      bridge = null;
    }

    /* Failures were already logged by getCachedClassInstance */
    if (bridge == null)
    { 
      SASSOLogger.error("SASSOUtil.getUserSessionString: encountered l_bridge = null");
      return null;
    }

    String userSessKey = bridge.getDestSSOCookieName();
    userSession =  getCookieByName(request, userSessKey);
    return userSession;
  } // end of getUserSessionString

  public static String getBridgeCookieName()
  {
    String cookieName;

    if (m_bridgeName == null && getBridgeName() == null) {
      return "";
    }

    cookieName = getBridgeCookieName(m_bridgeName);
    return cookieName;
  }
  /* Returns the name of the SSO Cookie that should be emitted into the
   * user requests as a result of login.
   */
  public static String getBridgeCookieName(String passedBridgeName)
  {
    String clazz = null;
    String bridgeName = passedBridgeName;
    com.oblix.shareid.config.Configurator instance = null;

    IdMBridge bridge = null;

    try
    {
      instance = Configurator.getInstance();
    }
    catch (Exception e)
    {
      SASSOLogger.error("Failed to get configurator instance");
      instance = null;
    }

    if (bridgeName.equals("COREid"))
    {
      clazz = "com.oblix.shareid.idmbridge.COREidBridge";
    }
    else if (bridgeName.equals("LDAP"))
    {
      clazz = "com.oblix.shareid.idmbridge.LDAPBridge";
    }
    else if (bridgeName.equals("RDBMS"))
    {
      clazz = "com.oblix.shareid.idmbridge.RDBMSBridge";
    }
    else if (bridgeName.equals("SM"))
    {
      clazz = "com.oblix.shareid.idmbridge.SMBridge";
    }
    else if (bridgeName.equals("File"))
    {
      clazz = "com.oblix.shareid.idmbridge.FileBridge";
    }
    else if (instance != null)
    {
      clazz = instance.getBackendClassName(bridgeName);
    }
    else
    {
      clazz = "";
    }

    if ((clazz == null) || (clazz.equals("")))
    {
      SASSOLogger.error("IDM Bridge not configured for bridge name "+
                       bridgeName);
      SASSOLogger.error("Returning an empty string for the bridge cookie name.");
      return "";
    }

    try
    {
      bridge = (IdMBridge)getCachedClassInstance(clazz);
    }
    catch(Exception be)
    {
      SASSOLogger.error("SASSOUtil.getUserSessionString: encountered exception ", be);
      bridge = null;
    }

    /* Failures were already logged by getCachedClassInstance */
    if (bridge == null)
    {
      SASSOLogger.error("SASSOUtil.getUserSessionString: unable to create a bridge instance");
      SASSOLogger.error("Returning an empty string for the bridge cookie name.");
      return "";
    }

    return bridge.getDestSSOCookieName();
  }

  // Fetches paramName's value from request's attribute.
  // If paramName is not present in the request's attributes, try to retrieve
  // it from the request parameters.
  public static String getParameter(HttpServletRequest request, String paramName)
  {
     String paramValue = null;
    
     paramValue = (String)request.getAttribute(paramName);
     if (paramValue == null || paramValue.trim().equals(""))
         paramValue = request.getParameter(paramName);
  
     if (paramValue == null)
         paramValue = "";
     else
         paramValue = paramValue.trim(); 

     SASSOLogger.debug("Got parameter " + paramName + " = " + paramValue);
     if (CSSUtil.isCSSPresent(paramValue))
     {
         paramValue = "";
         SASSOLogger.debug("Detected XSS character, setting " + paramName + " to " + paramValue);
     }
     return paramValue;
  }


  public static void sendResponse(HttpServletRequest req, HttpServletResponse res, SSOCookie ssoCookie, SASSOIPASUserInfo userInfo)
  {
    SASSOLogger.debug("Entering SASSOUtil.sendResponse ..");
    SASSOLogger.debug("cookie is " + ssoCookie + ", userInfo is " + userInfo);
    String redirectURL = null;
    String redirectURLAppend = "?";

    String paramDoneURL = SASSOUtil.getParameter(req, "doneURL");
    String paramTargetURL = SASSOUtil.getParameter(req, "oracle.security.sso.sasso.targetURL");

    if (!paramDoneURL.equals("")) {
      redirectURL = paramDoneURL;
      SASSOLogger.debug("setting redirect URL = done URL, i.e. " + redirectURL);
    } else if (!paramTargetURL.equals("")) {
      redirectURL = paramTargetURL;
      SASSOLogger.debug("setting redirect URL = target URL, i.e. " + redirectURL);
    } else {
      redirectURL = "";
      SASSOLogger.debug("setting redirect URL to the current URL");
    }
    
    try {
      redirectURL = URLDecoder.decode(redirectURL) ;
    } catch (IllegalArgumentException e) {
      SASSOLogger.debug("redirect URL could not be decoded, using it as given");
    }
    
    int index = redirectURL.indexOf("?");
    String tempQueryString = null;
    if (index != -1) {
        tempQueryString = redirectURL.substring(index+1, redirectURL.length());
        redirectURL = redirectURL.substring(0, index);
    }
    if (!SSOUtil.isTrustedURL(req, redirectURL)) {
      redirectURL = "";
      tempQueryString = null;
    }
    
    String paramRefID = SASSOUtil.getParameter(req, "refID");
    if (!paramRefID.equals("")) {
      redirectURL = redirectURL + redirectURLAppend + "refID" + "=" + paramRefID;
      redirectURLAppend = "&";
    }

    /* Check for IDP mode. */
    String dynaModeStr = (String)req.getAttribute("oracle.security.sso.sasso.authn.dyna_mode");
    if (dynaModeStr == null || dynaModeStr.trim().equals("")) {
      dynaModeStr = req.getParameter("sassoDynaMode");
    } 

    String dynaMode = "";
    if (dynaModeStr != null) {
      dynaMode = dynaModeStr.trim();
    }

    /*
     * Add OSFS version info if dynamic mode is set to be IDP and the
     * user attribute retrieval has not been requested. 
     */
    String paramGetUsrSess = SASSOUtil.getParameter(req, "getUsrSess");
    if (dynaMode.equalsIgnoreCase("idp") && !paramGetUsrSess.equalsIgnoreCase("true")) {
      SASSOLogger.info("Setting user info for IDP mode for OSFS servlet");
      redirectURL = redirectURL + redirectURLAppend + "version=" + ssoCookie.getDough().replace('~','&');
      redirectURLAppend = "&";
        
      SASSOLogger.debug("redirectURL is updated to " + redirectURL);
    }

    /* pass the forceAuth parameter on if it was sent in the original query */
    String paramForceAuth = SASSOUtil.getParameter(req, "forceAuth");
    if (!paramForceAuth.equals("")) {
      redirectURL = redirectURL + redirectURLAppend + "forceAuth=" + paramForceAuth;
      redirectURLAppend = "&";
    }

    /* return the UserSession string if necessary */
    if (paramGetUsrSess.equalsIgnoreCase("true")) {
      String userSession = null;
      if (userInfo != null) {
        userSession = userInfo.getUserSessionString();
      } else {
        userSession = SASSOUtil.getUserSessionString(req, ssoCookie.getUserID());
      }   
      redirectURL = redirectURL + redirectURLAppend + "usrSess" + "=" + userSession;
      redirectURLAppend = "&";
    }

    /* add TARGET, DOMAIN, and METHOD parameter if exists */
    String paramTarget = SASSOUtil.getParameter(req, "TARGET");
    if (!paramTarget.equals("")) {
      redirectURL = redirectURL + redirectURLAppend + "TARGET=" + paramTarget;
      redirectURLAppend = "&";
    }
    String paramDomain = SASSOUtil.getParameter(req, "DOMAIN");
    if (!paramDomain.equals("")) {
      redirectURL = redirectURL + redirectURLAppend + "DOMAIN=" + paramDomain;
      redirectURLAppend = "&";
    }
    String paramMethod = SASSOUtil.getParameter(req, "METHOD");
    if (!paramMethod.equals("")) {
      redirectURL = redirectURL + redirectURLAppend + "METHOD=" + paramMethod;
      redirectURLAppend = "&";
    }

    if (!SASSOUtil.isEmptyString(tempQueryString)) {
      redirectURL = redirectURL + redirectURLAppend + tempQueryString.trim();
    }

    SASSOLogger.debug("Redirecting to " + redirectURL);
    try {
      res.sendRedirect(redirectURL);
    } catch (Exception e) {
       SASSOLogger.error("failed to do redirection to " + redirectURL);
       try {
         res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SSOUtil.getNLSMessage(req, "unexp_err"));
       } catch (Exception e2) {
         SASSOLogger.error("Exception encountered during sendError", e2);
       }
    }
  }

  public static String getIDPQueryParams(HttpServletRequest req)
  {
    String query = "";
    String delimiter = "&";

    /* preserve doneURL parameter, if exists */
    String paramDoneURL = SASSOUtil.getParameter(req, "doneURL");
    if (!paramDoneURL.equals("")) 
    {
      query += delimiter + "doneURL" + "=" + URLEncoder.encode(paramDoneURL);
    }

    /* preserve targetURL parameter, if exists */
    String paramTarget = SASSOUtil.getParameter(req, "oracle.security.sso.sasso.targetURL");
    if (!paramTarget.equals(""))
    {
      query += delimiter + "oracle.security.sso.sasso.targetURL" + "=" + URLEncoder.encode(paramTarget);
    }
    
    /* add refID parameter if exists */
    String paramRefID = SASSOUtil.getParameter(req, "refID");
    if (!paramRefID.equals(""))
    {
      query += delimiter + "refID" + "=" + paramRefID;
    }

    /* preserve forceAuth parameter, if exists */
    String paramForceAuth = SASSOUtil.getParameter(req, "forceAuth");
    if (!paramForceAuth.equals(""))
    {
      query += delimiter + "forceAuth=" + paramForceAuth;
    }

    /* preserve getUsrSess parameter, if exists */
    String paramGetUsrSess = SASSOUtil.getParameter(req, "getUsrSess");
    if (!paramGetUsrSess.equals(""))
    {
      query += delimiter + "getUsrSess" + "=" + paramGetUsrSess;
    }

    /* add TARGET, DOMAIN, and METHOD parameter if exists */
    String paramTargetAOL = SASSOUtil.getParameter(req, "TARGET");
    if (!paramTargetAOL.equals(""))
    {
      query += delimiter + "TARGET=" + paramTargetAOL;
    }

    String paramDomain = SASSOUtil.getParameter(req, "DOMAIN");
    if (!paramDomain.equals(""))
    {
      query += delimiter + "DOMAIN=" + paramDomain;
    }

    String paramMethod = SASSOUtil.getParameter(req, "METHOD");
    if (!paramMethod.equals(""))
    {
      query += delimiter + "METHOD=" + paramMethod;
    }

    if (!query.equals("")) 
    {
      query = query.substring(1);
    }

   return query;
  }

  // retrieves a cached Class instance, or creates a new instance if a cache is not found.
  public static synchronized Object getCachedClassInstance(String className)
  {
    Object l_instance=null;
    Class  bridgeCls=null;
    
    try
    {
      l_instance = m_classCache.get(className);
      if (l_instance == null)
      {                                          
        l_instance = Class.forName(className).newInstance();

        m_classCache.put(className, l_instance);
        SASSOLogger.info("Created new object " + l_instance + " of class " + l_instance.getClass().getName());        
      }
      else
      {
        SASSOLogger.info("Retrieved cached object " + l_instance + " of class " + l_instance.getClass().getName());
      }
    }
    catch (ClassNotFoundException cnfe)
    {
      SASSOLogger.error("Class not found: " + cnfe.getMessage());
    }
    catch (InstantiationException ie)
    {
      SASSOLogger.error("Class could not be instantiated: " + ie.getMessage());
    }
    catch(IllegalAccessException iae)
    {
      SASSOLogger.error("Object could not be created: " + iae.getMessage());
    }

    return l_instance;
  }
  
  /***********************
   **** static member ****
   ***********************/
  private static HashMap m_classCache  = new HashMap(3);
  private static String m_bridgeName =null;
  private static String m_bridgeCookieName =null;

}
