/*
 * Authenticates users for a servlet-based single sign-on flow. authenticate reads a mode and sends
 * the request down one of two paths. One maps a user id that is already on the request through the
 * configured identity bridge; the other checks a username and password, taken from form fields or
 * a Basic Authorization header, against the same bridge. The constructor chooses and initializes
 * the bridge once and records its name and, for two backend names, a static protected URL, so both
 * paths depend on it having run. Both paths return a SASSOIPASUserInfo, optionally carrying the
 * bridge session token, and set a bridge cookie for those same two backends; getUserCredentials
 * redirects to the configured login page.
 */
package oracle.security.sso.sasso.authn;

import com.oblix.shareid.config.Configurator;
import com.oblix.shareid.idmbridge.IdMBridge;
import com.oblix.shareid.idmbridge.IdMUserSession;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.ldap.util.Base64;
import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASInsufficientCredException;
import oracle.security.sso.sasso.SASSOIPASAuthInterface;
import oracle.security.sso.sasso.SASSOIPASUserInfo;
import oracle.security.sso.sasso.SSOCookie;
import oracle.security.sso.sasso.conf.ServerConfiguration;
import oracle.security.sso.sasso.util.SASSOLogger;
import oracle.security.sso.sasso.util.SASSOUtil;
import oracle.security.sso.server.ldap.OIDUserRepository;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.SSOUtil;

/**
 *   Implements an authentication plugin.
 *   This class has two main methods
 *
 *   1.authenticate()
 *   Authenticates the user either in service provider mode (mapping a
 *   given user id) or in identity provider mode (using the supplied
 *   credentials). The configured identity bridge is used as backend.
 *
 *   2.getUserCredentials()
 *   Redirects the user to the login page.
 *
 */

public class SASSOAuthnPlugin implements SASSOIPASAuthInterface
{
   /**
    * Public, static and not final; used as the class label in log messages.
    */
   public static String CLASS_NAME = "SASSOAuthnPlugin";
   /**
    * Bridge used by both authentication paths; assigned only in the constructor and stays null if
    * construction fails before the assignment.
    */
   private IdMBridge           m_bridge = null;
   /**
    * Active backend name; it selects the bridge class, whether a protected URL is loaded, and
    * whether a bridge cookie is set after login.
    */
   private String              m_bridgeName = null;
   /**
    * Static, so every instance shares it and the last constructed instance decides its value; it
    * remains "" unless the backend is one of the two with a protected URL, and is passed to the
    * bridge on password logins.
    */
   private static String       m_protected_url = "";
   private static String       MOBILE_CONTENT_TYPE = "text/vnd.oracle.mobilexml";

   /**
    * Returned by isPwdGraceWarn; starts false.
    */
   private boolean             pwdGraceWarnFlag = false;
   /**
    * Starts as OIDUserRepository.OID_USER and changes only through setUserType.
    */
   private int                 userType = OIDUserRepository.OID_USER;
   /**
    * Static and shared by all instances; only its first character is read back by
    * getOIDDomainSepChar.
    */
   private static String       OIDDomainSepChar = "$";

   private static final String USER_DOM_SEP_CHAR = "\\";

   private static final String LOGIN_PAGE_VERSION_PARAM = "v";
   private static final String AMP_LOCALE_EQ = "&locale=";

   /**
    * Default constructor
    */
   public SASSOAuthnPlugin()
   {
      // Every failure below, including the explicit throws, lands in the single catch at the end,
      // so construction itself never fails.
      try
      {
         Configurator Config = Configurator.getInstance();
         m_bridgeName = Config.getActiveBackendName();

         // With no active backend, the throw skips bridge creation and leaves m_bridge null.
         if ( m_bridgeName == null ) {
             SASSOLogger.error(
                    "Unable to get active Bridge configuration");
             throw new Exception("Unable to get active Bridge configuration");
         }

         //The backend class name is hard coded here for the default
         //mappings; other backends are looked up in the configuration.
         String bridgeClassName =
            (m_bridgeName.equals("COREid") ?
            "com.oblix.shareid.idmbridge.COREidBridge" :
            (m_bridgeName.equals("LDAP") ?
             "com.oblix.shareid.idmbridge.LDAPBridge" :
             (m_bridgeName.equals("RDBMS") ?
              "com.oblix.shareid.idmbridge.RDBMSBridge" :
              (m_bridgeName.equals("SM") ?
               "com.oblix.shareid.idmbridge.SMBridge" :
               (m_bridgeName.equals("File") ?
                "com.oblix.shareid.idmbridge.FileBridge" :
                Config.getBackendClassName(m_bridgeName))))));

         // The name was already checked for null, so in effect only an empty name is rejected
         // here, after getBackendClassName has already been asked for it by the chain above; a
         // known name such as "LDAP" maps to its fixed class, and any other name is looked up in
         // the configuration.
         if (m_bridgeName == null || m_bridgeName.equals("")) {
             SASSOLogger.error(
                    "IDM Bridge not configured.");
             throw new Exception("IDM Bridge not configured.");
         }

         // Set the protected URL name.
         if ( m_bridgeName.equals("COREid") ) {
            // These two backends read their protected URL from the server configuration,
            // overwriting the shared static value.
            m_protected_url = ServerConfiguration.getServerConfig().getCOREidProtectedUrl();
         }
         if ( m_bridgeName.equals("SM") ) {
            m_protected_url = ServerConfiguration.getServerConfig().getSMProtectedUrl();
         }

         // The cast throws ClassCastException if the configured class is not an IdMBridge; that is
         // caught below with m_bridge still null.
         m_bridge =
            (IdMBridge) 
               SASSOUtil.getCachedClassInstance(bridgeClassName);
         SASSOLogger.info("SASSOAuthnPlugin::ctor: initializing bridge object " + m_bridge.getClass().getName());
         // initialize must run before map or authenticate is called on the bridge by either path.
         m_bridge.initialize();
      } catch (Exception e) {
         // The error is only logged, so callers get an instance whose bridge may be unset.
         SASSOLogger.error("SASSOAuthnPlugin::ctor: error initializing bridge", e);
      }
   }


   /*
    * @see oracle.security.sso.sasso.SASSOIPASAuthInterface#authenticate(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
   public SASSOIPASUserInfo authenticate(HttpServletRequest request,
      HttpServletResponse response)
      throws IPASAuthException, IPASInsufficientCredException
   {
      // A non-blank request attribute wins; otherwise the sassoDynaMode parameter is used, e.g. a
      // null attribute with parameter " IdP " trims to "IdP" and matches "idp" ignoring case.
      String mode = (String)
         request.getAttribute("oracle.security.sso.sasso.authn.dyna_mode");
      if( mode == null || mode.trim().equals("") ) {
         mode=request.getParameter("sassoDynaMode");
      }
      mode = (mode != null ? mode.trim() : "");
      if( mode.equalsIgnoreCase("sp") ) {
         return authenticateSP(request,response);
      } else if( mode.equalsIgnoreCase("idp") ) {
         return authenticateIDP(request,response);
      } else {
         SASSOLogger.error("Invalid " +
            "oracle.security.sso.sasso.authn.dyna_mode" + "=" + mode );
         // A missing or unrecognized mode returns null instead of throwing, so callers must handle
         // a null result.
         return null;
      }
   }

   /**
    * This method will authenticate the user using user name/user dn
    * Only Service provider mode.
    *
    * @param  request  servlet request
    * @param  response servlet response
    * @return SASSOIPASUserInfo
    * @throws IPASAuthException
    * @throws IPASInsufficientCredException
    */

   public SASSOIPASUserInfo authenticateSP
   (
      HttpServletRequest  request,
      HttpServletResponse response
   )
      throws IPASAuthException,
      IPASInsufficientCredException
   {
      String uid =null;
      IdMUserSession session = null;

      // The user id comes only from a request attribute, which server-side code sets; a request
      // parameter cannot supply it, and its absence yields "no_direct_access".
      String userName =
         (String)request.getAttribute("oracle.security.sso.sasso.uid");
      userName=( userName!=null ?  userName.trim() : userName);

      if( userName == null || userName.equals("") ) {
         throw new IPASAuthException("no_direct_access");
      } else {
         uid = userName;
      }

      try
      {
         // The same id goes in as both userid and SubjectName for the bridge mapping.
         Properties props = new Properties();
         props.setProperty("userid", uid);
         props.setProperty("SubjectName", uid);

         SASSOLogger.info(
            "SASSOAuthnPlugin::authenticateSP: Calling IdMBridge map for user " +
            uid);

         // map the user through the configured bridge
         String mappingName =
            ServerConfiguration.getServerConfig().getMappingName();
         SASSOLogger.info(
            "SASSOAuthnPlugin::authenticateSP: using mapping name " +
            mappingName);
         // The mapping name comes from server configuration, and the client address is passed
         // along to the bridge.
         session = m_bridge.map(props, mappingName, request.getRemoteAddr());
         if ((session == null )){
            SASSOLogger.error(
               "SASSOAuthnPlugin::authenticate: User object not returned for user: " +
               uid);
            throw new IPASAuthException("internal_server_err");
         } else {
            SASSOLogger.info(
               "SASSOAuthnPlugin::authenticate: Successfully authenticated user: " +
               uid);
            SASSOLogger.info(" User DN: " + session.getIdentity());
            SASSOLogger.info("  Location: " + session.getLocation());
            SASSOLogger.info("  Token: " + (session.getToken() != null ? "<present>" : "null"));
            SASSOLogger.info("  StartTime: " + session.getStartTime());
            SASSOLogger.info("  EndTime: " + session.getEndTime());
         } // if session
      } catch (Exception e) {
         // The catch also traps the IPASAuthException thrown above for a null session, so callers
         // see "unexpected_exception" rather than "internal_server_err".
         SASSOLogger.debug(
            "SASSOAuthnPlugin::authenticate: " +
            "Generic Exception while getting the user attributes: ", e);
         throw new IPASAuthException("unexpected_exception");
      }

      // Same precedence as the mode: a non-blank attribute first, then the request parameter.
      String getUsrSess =(String)
         request.getAttribute("getUsrSess");
      if( getUsrSess == null || getUsrSess.trim().equals("") ) {
         getUsrSess=request.getParameter("getUsrSess");
      }
      getUsrSess=(getUsrSess!=null ?  getUsrSess.trim() : getUsrSess);

      SASSOIPASUserInfo userInfo = null;
      // Any non-blank value, even "no", causes the session token to be put in the user info.
      if ( (getUsrSess == null ) || getUsrSess.equals("") ) {
         userInfo = new SASSOIPASUserInfo(uid, "", "", "", "", "", "");
      } else {
         userInfo = new SASSOIPASUserInfo(uid, "", "", "", "", "", session.getToken());
      }
      String actualBackendName =
         m_bridgeName;

      // bridge cookie is set only for the COREid and SM backends
      if ( actualBackendName.equals("COREid") ||  actualBackendName.equals("SM")) {
         // session is non-null here because a null session already threw above.
         SASSOUtil.setBridgeCookie(request, response,
            SASSOUtil.getBridgeCookieName(actualBackendName),
            session.getToken());
      }

      SASSOLogger.info("Creating SASSOIPASUserInfo object Done");
      SASSOLogger.info("Leaving " + CLASS_NAME + ":authenticate method ");
      return(userInfo);
   }

   /**
    * This method will authenticate the user using user supplied credentials
    * This method fills attributes that have user information
    *
    * @param  request  servlet request
    * @param  response servlet response
    * @return SASSOIPASUserInfo
    * @throws IPASAuthException
    * @throws IPASInsufficientCredException
    */

   public SASSOIPASUserInfo authenticateIDP
   (
      HttpServletRequest  request,
      HttpServletResponse response
   )
      throws IPASAuthException,
      IPASInsufficientCredException
   {
      String userName   = null;
      String password   = null;

      String subscriberName = null;

      IdMUserSession session = null;

      boolean pwdWarnFlag  = false;

      // A missing parameter becomes "" before trimming, so userName is never null from this point
      // on.
      userName = request.getParameter("ssousername");
      userName = (userName == null) ? "" : userName;
      userName = userName.trim();

     if( SASSOUtil.isEmptyString(userName) ) {
           SASSOLogger.warn("SASSOAuthnPlugin::authenticate: user name NULL");
      }

     // Check for CSS chars and prevent them.
     if (CSSUtil.isCSSPresent(userName)){
         SASSOLogger.info("SASSOAuthnPlugin::authenticate: Detected " +
             "CSS characters in the username. " +
             "Autentication will fail.");
         userName = "";
     }

     // A missing parameter makes the trim call throw NullPointerException, which the catch turns
     // into a null password.
     try {
       password = request.getParameter("password");
       password.trim();
     } catch (Exception e) {
       password = null;
       SASSOLogger.warn("SASSOAuthnPlugin::authenticate: Password is null");
     }

     // A missing subscribername throws on trim and ends as null, a blank one becomes null, and one
     // with CSS characters becomes "".
     try {
         subscriberName = request.getParameter("subscribername").trim();
         if (subscriberName.equals("")) {
             subscriberName=null;
         }

         // Check for CSS chars and prevent them.

         if (subscriberName != null) {
             if (CSSUtil.isCSSPresent(subscriberName)) {
                 SASSOLogger.info("SASSOAuthnPlugin::authenticate: " +
                     "Realm name has CSS characters. " +
                     "Authentication will fail.");
                 subscriberName = "";
             }
         }
         SASSOLogger.debug(
                 "SASSOAuthnPlugin::authenticate: Subscriber Null");
     } catch (Exception e) {
         subscriberName = null; // no subscriber name
         SASSOLogger.warn("SASSOAuthnPlugin::authenticate: Subscriber Null");
     }

     // The Authorization header is consulted only when the form gave no usable name; a missing
     // header throws NullPointerException, which is caught and logged.
     if (userName == null || userName.equals("")) {

         SASSOLogger.info("SASSOAuthnPlugin::authenticate:" +
             "Perhaps this is a Basic Auth u/pwd");
         // check BasicAuth header also.
         try {
             String l_authValue = request.getHeader("Authorization");
             if ( l_authValue.trim().startsWith("Basic")) {
                 // substring(6) drops "Basic " and the decoded text is split at its first colon,
                 // e.g. "alice:p:w" gives userName "alice" and password "p:w", replacing any form
                 // password; with no colon, substring(0, -1) throws and userName stays "".
                 l_authValue = l_authValue.substring(6);
                 SASSOLogger.info("SASSOAuthnPlugin::authenticate: authorization header received");

                 oracle.ldap.util.Base64 dec = new oracle.ldap.util.Base64();
                 String l_authVal = new String(dec.decode(l_authValue));

                 int l_index = l_authVal.indexOf(":");
                 userName = l_authVal.substring(0, l_index);
                 SASSOLogger.info("SASSOAuthnPlugin::authenticate: l_userName: " + userName);
                 password = l_authVal.substring(l_index+1);
             }
         } catch (Exception e) {
             SASSOLogger.info("SASSOAuthnPlugin::authenticate: Authorization Header is null too");
         }
     }

     // A password without a name gives "null_uname_pwd_err", while no credentials at all gives an
     // exception with a null message.
     if (userName == null || userName.equals("")) {
         if (!(password == null || password.equals(""))) {
             SASSOLogger.error("SASSOAuthnPlugin::authenticate: " +
                 "No username but password supplied. " +
                 "Sending IPASInsufficientCredException ");
             throw new IPASInsufficientCredException("null_uname_pwd_err");
         } else {
             SASSOLogger.error("SASSOAuthnPlugin::authenticate: " +
                 "No username supplied. " +
                 "Sending IPASInsufficientCredException ");
             throw new IPASInsufficientCredException(null);
         }
     }

     // Reached only with a non-blank userName, so a missing password is the sole failure left.
     if (password == null || password.equals("")) {
         SASSOLogger.error("SASSOAuthnPlugin::authenticate: " +
             "No password supplied. " +
             "Sending IPASInsufficientCredException ");
         throw new IPASInsufficientCredException("null_password_err");
     }

     SASSOLogger.info ("SASSOAuthnPlugin::authenticate: Passed login form validation");

     if( (userName != null) && (password != null ) && !(userName.equals("")) && !(password.equals("")) ) {
            // authenticate the user with the supplied user name and password
            try
            {
               Properties props = new Properties();
               props.setProperty("userid", userName);
               props.setProperty("password", password);

               SASSOLogger.info(
                  "SASSOAuthnPlugin::authenticate: Calling IdMBridge for user " +
                  userName);

               // The shared static protected URL, "" for most backends, is passed with the client
               // address.
               session =
                  m_bridge.
                     authenticate(props,m_protected_url, request.getRemoteAddr(), true);
               if ((session == null ) )
               {
                  SASSOLogger.error(
                     "SASSOAuthnPlugin::authenticate: User object not returned for user: " +
                     userName);
                  throw new IPASAuthException("internal_server_err");
               }
               else
               {
                  SASSOLogger.info(
                     "SASSOAuthnPlugin::authenticate: Successfully authenticated user: " +
                     userName);
                  SASSOLogger.info(" User DN: " + session.getIdentity());
                  SASSOLogger.info("  Location: " + session.getLocation());
                  SASSOLogger.info("  Token: " + (session.getToken() != null ? "<present>" : "null"));
                  SASSOLogger.info("  StartTime: " + session.getStartTime());
                  SASSOLogger.info("  EndTime: " + session.getEndTime());
               }
            }
            catch (Exception e)
            {
               // As in the service-provider path, the IPASAuthException for a null session is
               // caught here and replaced by "unexpected_exception".
               SASSOLogger.debug(
                  "SASSOAuthnPlugin::authenticate: " +
                  "Generic Exception while getting the user attributes: ", e);
               throw new IPASAuthException("unexpected_exception");
            }

            SASSOIPASUserInfo userInfo = null;
            // Unlike the service-provider path, only the request parameter is checked here, not a
            // request attribute; the second field is built as "cn=" plus the name, e.g. "alice"
            // gives "cn=alice".
            String getUsrSess = request.getParameter("getUsrSess");
            if (getUsrSess == null || getUsrSess.equals("") ) {
               userInfo = new SASSOIPASUserInfo(userName, "cn="+userName, "", "", "", "", "");
            } else {
               userInfo = new SASSOIPASUserInfo(userName, "cn="+userName, "", "", "", "", session.getToken());
            }
            String actualBackendName =
                m_bridgeName;
            // bridge cookie is set only for the COREid and SM backends
            if ( actualBackendName.equals("COREid") ||  actualBackendName.equals("SM")) {
               // session is non-null here because a null session threw inside the try.
               SASSOUtil.setBridgeCookie(request, response,
                  SASSOUtil.getBridgeCookieName(actualBackendName),
                  session.getToken());
            }

            // pwdWarnFlag is never changed from false in this method, so the returned info always
            // carries false.
            userInfo.setPwdWarnFlag(pwdWarnFlag);
            SASSOLogger.info("Creating SASSOIPASUserInfo object Done");
            SASSOLogger.info("Leaving " + CLASS_NAME + ":authenticate method ");
            return(userInfo);
         } else {
            throw new IPASAuthException("no_direct_access");
         }
   }

   /**
    * This method can be used to set custom cookies.
    * If the authentication plugin does not need to set any custom
    * cookies then return null
    *
    * @param  request servlet request
    * @return an array of cookies to be set for this authentication plugin
    */
   public Cookie[] getCustomCookies(
      HttpServletRequest  request)
   {
      // No custom cookies are issued by this plugin.
      return null;
   }

   /**
    * This method is used to redirect the user to the login page.
    *
    * @param  request  servlet request
    * @param  response servlet response
    * @param  ctx      servlet context
    * @param  loginPageUrl  login page URL to redirect
    * @throws IOException
    */
   public void getUserCredentials(
      HttpServletRequest  request,
      HttpServletResponse response,
      ServletContext      ctx,
      String loginPageUrl)
      throws IOException
   {
      // loginPageUrl is handed over, but getUserCredentialPage ignores it and builds the URL from
      // configuration.
      URL url = getUserCredentialPage(request, loginPageUrl);
      // A null URL means the built login URL was malformed; the client gets a 500 with the
      // localized "unexp_err" message.
      if(url == null)
      {
         SASSOLogger.error("A null URL object is passed as login page URL value");
         response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
            SSOUtil.getNLSMessage(request,"unexp_err"));
         return;
      }
      // The URL is passed through CSSUtil.filterCSSEx before being sent as the redirect target.
      response.sendRedirect(CSSUtil.filterCSSEx(url.toString()));
   }


   /**
    * This method is used to get user credentials page URL
    *
    * @param  request  servlet request
    * @param  locUrl   login page URL (not used; the configured login URL is used)
    * @return URL object, or null if the URL is malformed
    */
   public URL getUserCredentialPage
   (
      HttpServletRequest  request,
      String locUrl
   )
   {
      String loginUrl = null;
      URL loginUrlUrl = null;
      String localHostPort = null;

      localHostPort = SASSOUtil.getHostPort(request);

      // to account for incorrectly set LoginURL (without host/port) params
      loginUrl = new StringBuffer().append(localHostPort).append(
         ServerConfiguration.getServerConfig().getLoginUrl()).toString();

      String idpQueryParams = SASSOUtil.getIDPQueryParams(request);
      // The "?" is always added, so empty IdP parameters leave a URL ending in "?".
      loginUrl += "?" + idpQueryParams;

      SASSOLogger.debug(
         "SASSOAuthnPlugin.getUserCredentialPage : URL=" + loginUrl);
      try{
         // A MalformedURLException is only logged, and null is returned for the caller to handle.
         loginUrlUrl = new URL(loginUrl);
      } catch(MalformedURLException ex) {
         SASSOLogger.error("User credential page URL error" + ex.getMessage());
      }
      return(loginUrlUrl);
   }


   public boolean isPwdGraceWarn() {
      return (pwdGraceWarnFlag );
   }

   protected int getUserType() {
      return (userType);
   }

   protected void setUserType(int a_userType) {
     userType = a_userType;
   }

   protected void setOIDDomainSepChar(String a_sep) {
        OIDDomainSepChar = a_sep;
   }

   protected char getOIDDomainSepChar() {
        // Throws StringIndexOutOfBoundsException if the separator was set to "", and
        // NullPointerException if it was set to null.
        return( OIDDomainSepChar.charAt(0) );
   }

   /**
    * Only null, empty and length are checked, not format: "en-US" (5 characters) passes,
    * "english-uk" (10) fails.
    */
   private boolean isValidLocale(String locale) {
      if (locale == null || locale.equals("")) {
         SASSOLogger.debug("isValidLocale returning: FALSE. Null input value.");
         return false;
      }

      if (locale.length() > 7) {
         SASSOLogger.debug("isValidLocale returning: FALSE. Value is too long.");
         return false;
      }

      return true; // if gets this far then is a valid locale string
   }

    public void setSSOCookie(final HttpServletRequest req,
                             final HttpServletResponse res,
                             final SSOCookie ssoCookie) throws Exception {

        // The caller's cookie object is modified to mark it as locally authenticated and not
        // accessed through OISSO before SASSOUtil writes it.
        ssoCookie.setOISSOAccessed(false);
        ssoCookie.setLocallyAuthenticated(true);
        SASSOUtil.setSSOCookie(req, res, ssoCookie);
    }

    public void sendResponse(HttpServletRequest request, HttpServletResponse response, 
                             SSOCookie ssoCookie, SASSOIPASUserInfo userInfo) {

        // Delegates the whole response to SASSOUtil with the cookie and user info unchanged.
        SASSOUtil.sendResponse(request, response, ssoCookie, userInfo);

    }

}
