/*
 * Turns an authenticated user and the partner's site2pstoretoken into single sign-on session
 * state: a session cookie, a urlc redirect URL and, in weak auth mode, a second lower-level
 * cookie. It later reads those cookies back to report the user's current level and session,
 * timeout status and GUID consistency. Every method is static and shares the configuration held in
 * static fields: the database config reader, the server configuration and the policy manager. init
 * and setPolicyManager fill these fields, so init must run before any method that reads them.
 * postAuthenticate is the main path: it checks forced authentication through getAuthType and
 * isGuidConsistent, builds a ServerToken from partner, directory and NLS data, then serializes it
 * with SSOServerCookie and ServerTokenParser. Reader methods parse the request cookies and apply
 * isSSOCookieValid's IP and lifetime checks.
 */
package oracle.security.sso.server.auth;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASCustomCookieInterface;
import oracle.security.sso.ias904.toolkit.IPASException;
import oracle.security.sso.ias904.toolkit.IPASUserInfo;
import oracle.security.sso.server.conf.ConfigurationException;
import oracle.security.sso.server.conf.DatabaseConfigReader;
import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.server.conf.ServerConfiguration;
import oracle.security.sso.server.conf.TimeoutCookieConfig;
import oracle.security.sso.server.ldap.OIDUserRepository;
import oracle.security.sso.server.ldap.SubscriberProperties;
import oracle.security.sso.server.ldap.UserProperties;
import oracle.security.sso.server.policy.FilePolicyManager;
import oracle.security.sso.server.token.PartnerToken;
import oracle.security.sso.server.token.PartnerTokenParser;
import oracle.security.sso.server.token.SSOServerCookie;
import oracle.security.sso.server.token.ServerToken;
import oracle.security.sso.server.token.ServerTokenParser;
import oracle.security.sso.server.token.TimeoutCookieParser;
import oracle.security.sso.server.util.DBUtil;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.NlsUtil;
import oracle.security.sso.util.SSOUtil;

/**
 * Authentication utilities
 *
 */
public class AuthUtil {

    /**
     * Prefix put in front of this class's debug messages so log lines can be traced back to it.
     */
    private static String CLASS_NAME = "AuthUtil: ";
    private static PartnerConfiguration l_papp_cfg = null;

    /**
     * Query parameter name that postAuthenticate puts in front of the urlc token.
     * getRedirectURLWithUrlcToken writes the same "?urlc=" as a literal, so a rename must change
     * both places.
     */
    private static String URLC_PARAM = "urlc";

    /**
     * Server configuration that init loads from the database. It stays null until init succeeds,
     * so cookie parsing, lifetime checks, announcement URLs and timeout settings all depend on
     * init having run.
     */
    public static ServerConfiguration    l_svrcfg = null;
    /**
     * Policy settings shared with AuthDirector through setPolicyManager. They supply the LDAP
     * cache size, the weak auth mode flag and level, and the cookie-locale switch that
     * setNlsAttributes uses.
     */
    public static FilePolicyManager polManager = null;
    /**
     * Besides serving partner configurations by site id, a non-null reader makes later init calls
     * skip the database and LDAP setup. Only the page names are refreshed on those calls.
     */
    public static DatabaseConfigReader confReader = null;
    /**
     * Page names are overwritten on every init call. loginUrl and chgPasswdUrl below come from the
     * server configuration instead of from init's arguments.
     */
    public static String  loginPage;
    public static String  chgPasswdPage;
    public static String  wirelessLoginPage;
    public static String  wirelessChgPasswdPage;
    public static String  loginUrl;
    public static String  chgPasswdUrl;
    public static String  weakAuthLoginPage;

    /**
     * isMobileClient treats any Accept header that contains this value as a mobile client. Such
     * clients skip the timeout-cookie checks in validateTimeoutCookie and isUserTimedOut.
     */
    public static String MOBILE_CONTENT_TYPE = "text/vnd.oracle.mobilexml";

    /**
     * Stores the page names each time it is called. The database and LDAP setup runs only while
     * confReader is still null. Any failure there is logged and rethrown unchanged, so the caller
     * decides whether the server starts.
     */
    public static void init(String  loginPg,
                            String  weakAuthLoginPg,
                            String  chgPasswdPg,
                            String  wirelessLoginPg,
                            String  wirelessChgPasswdPg,
                            FilePolicyManager policyManager,
                            int ldapInitialConns,
                            int ldapMaxConns,
                            int ldapIncreaseConns,
                            String oiturl) throws Exception  {

        // The page assignments sit outside the confReader guard, so a repeated init call still
        // replaces all five names.
        loginPage = loginPg;
        weakAuthLoginPage = weakAuthLoginPg;
        chgPasswdPage = chgPasswdPg;
        wirelessLoginPage = wirelessLoginPg;
        wirelessChgPasswdPage = wirelessChgPasswdPg;

        if(confReader == null) {
           // Must run before the policy lookup further down: on the first call,
           // polManager.getProperty would otherwise dereference null and abort initialization.
           setPolicyManager(policyManager);
           
            try {
                    // The reader is created and initialized before anything else here, because
                    // every following step reads values from the ServerConfiguration it returns.
                    confReader = new DatabaseConfigReader();
                    confReader.init();
                    l_svrcfg = confReader.getServerConfiguration();
                    // The LDAP URL string is built only for the debug log. The repository receives
                    // host and port as separate arguments.
                    String l_ldapurl   =new StringBuffer().append("ldap://").append(l_svrcfg.getLdapHost()).append(":").append(l_svrcfg.getLdapPort()).append("/").toString();
                    SSODebug.print(SSODebug.DEBUG," Ldap URL: " + l_ldapurl);
                    SSODebug.print(SSODebug.DEBUG," Use Ldap with SSL : "+l_svrcfg.getLdapUseSSL());

                    loginUrl = l_svrcfg.getLoginUrl();
                    SSODebug.print(SSODebug.DEBUG," Custom Login page URL: " + loginUrl);

                    chgPasswdUrl = l_svrcfg.getChangePwdUrl();
                    SSODebug.print(SSODebug.DEBUG," Custom Change Password page URL: " + chgPasswdUrl);

                    String cacheSizeString = polManager.getProperty(SSOUtil.CACHE_SIZE);
                    // With no cache-size property the LDAP cache holds 250 entries. A value such
                    // as "500" is used as given, while a non-numeric value makes new Integer throw
                    // NumberFormatException, which the generic handler below logs and rethrows.
                    int cacheSize = 250;

                    if (cacheSizeString != null) {
                        cacheSize = (new Integer(cacheSizeString)).intValue();
                    }

                    // wire up ldap access
                    OIDUserRepository.initialize(
                        l_svrcfg.getLdapHost(),
                        l_svrcfg.getLdapPort(),
                        l_svrcfg.getLdapDn(),
                        l_svrcfg.getLdapPassword(),
                        l_svrcfg.getLdapUseSSL(),
                        ldapInitialConns,
                        ldapMaxConns,
                        ldapIncreaseConns,
                        cacheSize,
                        oiturl);
                    SSODebug.print(SSODebug.DEBUG, "Done creating OID connection pools");
            } catch (ConfigurationException cfe) {
                    SSODebug.print(SSODebug.ERROR,
                    "SSO Server initialization failed." +
                    " Check the DB availability and restart SSO Server " );
                    throw cfe;
            } catch(Exception e) {
                    // Any other setup failure, including the LDAP pool creation, is logged with
                    // its stack trace and rethrown as is.
                    SSODebug.print(SSODebug.ERROR, " Exception while initializing the DB and OID configurations: ", e);
                    throw e;
            }
         }
   }

    public static void setPolicyManager(FilePolicyManager policyManager)  {
        // The same manager object is handed to AuthDirector so both classes apply one set of
        // weak-auth and custom-cookie rules.
        polManager = policyManager;
        AuthDirector.setPolicyManager(polManager);
    }

     /**
      * Post authentication method. This method should be invoked after the authentication to get
      * the redirect url (along with the urlc) and the new cookie
      * @param user UserInfoInt Object representing the information about the user
      * @param level int Authentication level for the user
      * @param type String Type of SSO - either partner SSO (SSO_PARTNER) or SASSO (\"SASO\")
      * @param request HttpServletRequest - user request. Required to get the s2ptoken and for
      *        sending the user back to a login page in case of a wrong site2pstoretoken
      * @return SSOToken
      */
      public static SSOToken postAuthenticate(IPASUserInfo user,
                                               int level,
                                               String type,
                                               HttpServletRequest request)
            throws IPASAuthException {

       // The three result strings start as null. A type that matches neither branch below leaves
       // all of them null, and the weak-auth step then throws unexpected_exception if weak auth
       // applies to this level.
       String ssoCookie = null;
       String weakAuthCookie = null;
       String altReturnUrl = null;
    

       ServerToken serverToken = null;
       long now = 0;

         // Timing is taken only when performance logging is on. `now` stays 0 otherwise, and the
         // delta at the end is computed under the same flag.
         if (SSODebug.perfMsg) {
            now = System.currentTimeMillis();
         }

         SSODebug.print(SSODebug.DEBUG, "entry:" + CLASS_NAME);
         SSODebug.print(SSODebug.DEBUG, "Authentication Type: "+type);
         boolean forced = false;

         // provide a method of enforcing forced authetication, if applicable,
         // The code will insure that forced athentication requests result in
         // a new session only if the current userguid matches authenticating
         // user guid. If this check fails, the user will be prompted to
         // reenter valid credentials

     try {
      if (SSODebug.dbgMsg) {
         SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
               "postAuthenticate: About to check forced auth status.");
      }

      // getAuthType returns true only when the partner token's auth type is "1", and it already
      // maps its own failures to false. This catch is therefore a second guard that also defaults
      // to not-forced.
      forced = getAuthType(request);

      if (SSODebug.dbgMsg) {
         SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
               "postAuthenticate: Forced auth status is \"" + forced +
               "\".");
      }
   } catch (Exception e) {
      SSODebug.print(SSODebug.ERROR, CLASS_NAME +
            "postAuthenticate: Exception caught: Unable to get forcedAuth " +
            "status. " + e.getMessage(), e);
      forced = false;
   }

   // A forced re-authentication may only renew the session of the user already signed in. The
   // authenticating user's GUID is compared with the GUID in the current SSO cookie.
   if (forced) {
      boolean doContinue = false;

      try {
         if (SSODebug.dbgMsg) {
            SSODebug.print(SSODebug.DEBUG,"About to compare forced auth " +
                      "user guid to sso session guid.");
         }

         // isGuidConsistent returns false only when both GUIDs are present and differ (ignoring
         // case). It throws IPASAuthException when the cookie or either GUID cannot be obtained.
         doContinue = isGuidConsistent(request, user);
      } catch (Exception e) {
         // Note that an AuthException will wrap and propogate the exception
         // he was caught when calling isGuidConsistent. We'll ignore this
         // exception and move on.

         if (e instanceof IPASAuthException) {
            // A missing or unreadable SSO cookie reaches here as IPASAuthException: parseSSOCookie
            // throws, isGuidConsistent wraps it. Such a login goes on, so forced authentication
            // without an existing session still succeeds.
            SSODebug.print(SSODebug.ERROR, CLASS_NAME +
                  "postAuthenticate: Exception caught. Unable to enforce " +
                  "Guid check. Setting result to TRUE.");

            doContinue = true;
         } else {
            // Any exception other than IPASAuthException aborts the login with the generic
            // unexpected_exception key.
            SSODebug.print(SSODebug.ERROR, CLASS_NAME +
                  "postAuthenticate: Generic Exception while post " +
                  "authenticating user: " + e.getMessage(), e);

            throw new IPASAuthException("unexpected_exception");
         }
      }

      // The doContinue flag will only be equal to false if isGuidConsistent
      // executes successfully AND the GUIDs are not equiv.

      if (!doContinue) {
         // Reached only when the comparison ran and the GUIDs differed. Throwing userid_mismatch
         // stops one user's credentials from replacing another user's session.
         SSODebug.print(SSODebug.ERROR, CLASS_NAME +
               "postAuthenticate: Forced authentication user id does " +
               "not match sso session user id.");

         throw new IPASAuthException("userid_mismatch");
      }
   }

   // Partner branch: the partner's own token drives the version, requested URL and site time of
   // the new session, and its configuration supplies the success URL and key.
   if ((type != null) && type.equals(SSOUtil.SSO_PARTNER)) {
            String   s2pToken;

            try {
                // getParameterValues returns null when the parameter is absent, so indexing it
                // throws. That sends control to the lowercase spelling, and a token missing under
                // both names fails the login.
                s2pToken = request.getParameterValues("Site2pstoreToken")[0];
            } catch (Exception e) {
               try {
                    s2pToken = request.getParameterValues("site2pstoretoken")[0];
               } catch (Exception ee) {
                    throw new IPASAuthException("No site2pstoretoken sent for post authentication request");
               }
            }

            try {
                // The site id is read from the raw token first, because the partner configuration
                // for that site is needed before the token itself can be parsed.
                Object siteId = PartnerTokenParser.getSiteID(s2pToken);
                                  //get the partner site ID
                PartnerConfiguration pcfg = confReader.getPartnerConfiguration((String) siteId);
                // parse
                PartnerToken token = PartnerTokenParser.parseToken(pcfg, s2pToken);
                if(SSODebug.dbgMsg) {
                        SSODebug.print(SSODebug.DEBUG, "Partner Version:"+token.getVersion());
                }
                // version now depends on partner
                serverToken = new ServerToken(token.getVersion());
                Object siteCookie = null;

                if (SSODebug.dbgMsg) {
                            SSODebug.print(SSODebug.DEBUG, "before setSiteAttributes ");
                }

                // A US-locale formatter makes the decimal separator always '.', whatever the
                // server's default locale. The "#.###" pattern keeps at most three fraction digits
                // and drops trailing zeros.
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

                decimalFormat.applyPattern("#.###");

                double cookieLifetime = l_svrcfg.getSSOCookieLifeTime();

                        if (SSODebug.dbgMsg) {
                           SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                              "SSO cookie lifetime in hours: " +
                              cookieLifetime);
                    }

                        // Lifetimes of one hour or less are raised to 1.0. For example, a
                        // configured 0 becomes 1.0 and gives expires = 1/24 = 0.041666…, formatted
                        // as "0.042".
                        if (cookieLifetime <= 1.0) {
                           if (SSODebug.dbgMsg) {
                              SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                                    "SSO Session lifetime is smaller " +
                                    "than min allowable value. Setting " +
                                    "session lifetime to " +
                                    1.0);
                           }

                           cookieLifetime = 1.0;
                        }

                        // expires is the lifetime in days: 8 hours gives 8/24 = 0.3333… and is
                        // written as "0.333", while 48 hours gives "2".
                        String expires = decimalFormat.format(cookieLifetime /
                              24.0);

                        // Values above 9999.999 days, that is more than 239999.976 hours, are
                        // replaced by the literal "9999.999" instead of the formatted number.
                        if ((cookieLifetime / 24.0) > 9999.999) {
                           if (SSODebug.dbgMsg) {
                              SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                                    "Expiry time is larger than max " +
                                    "allowable value. Setting " +
                                    "expiry time to " +
                                    9999.999);
                           }

                           expires = "9999.999";
                        }

                if (SSODebug.dbgMsg) {
                              SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                                    "SSO expiration time period for URLC: " +
                                    expires);
                }

                        // The client address recorded here is what isSSOCookieValid later compares
                        // with request.getRemoteAddr() when the IP check is enabled.
                        serverToken.setSiteAttributes(token.getVersion(),
                                              token.getRequestedUrl(),
                                              token.getSiteTime(),
                                              expires,
                                              request.getRemoteAddr());



				if (SSODebug.dbgMsg) {
               SSODebug.print(SSODebug.DEBUG, "before setDirectoryAttributes ");
               SSODebug.print(SSODebug.DEBUG, "user.getSubscriberName: " +
                  user.getSubscriberName());
				}

				// The directory values are copied from the IPASUserInfo as they stand. In this
				// class, getUserMapping is the method that fills the DN, GUID and sub-model
				// fields.
				serverToken.setDirectoryAttributes(user.getUserName(),
                    user.getUserDN(),
                    user.getUserGUID(),
                    user.getSubscriberName(),
                    user.getWWCSubModelId(),
                    user.getSubscriberDN(),
                    user.getSubscriberGUID());
                if (SSODebug.dbgMsg) {
                    SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                        " Setting NLS attributes");
                }

                // Language and territory come from the request, and empty strings are stored when
                // no usable locale is found.
                setNlsAttributes (request, serverToken);

                if (SSODebug.dbgMsg) {
                        SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                           "Setting the auth level of the cookie to: " +
                           Integer.toString(level));
                }
                // The level is stored as a decimal string. getCurrentAuthLevel reads it back with
                // Integer.parseInt, so the value must stay numeric.
                serverToken.setAuthLevel(Integer.toString(level));
                // now, construct token
                String   urlctoken = ServerTokenParser.constructToken(request,pcfg,serverToken);

                // The urlc token is attached as the first query parameter of the partner's success
                // URL, as successUrl?urlc=token.
                String space = "?";
                altReturnUrl = pcfg.getSuccessUrl() + space + URLC_PARAM + "=" + urlctoken; 
                if (SSODebug.dbgMsg) {
                    SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                        "Constructiong SSO cookie for partner app authentication");
                }
                // The composite list records every partner site that has joined this session, and
                // it is carried inside the SSO cookie.
                String  compositSiteIds = null;
                                String partnerTokenSiteId = null;

                // get the composit site ids from the cookie if one exists
                try {
                   // An existing session cookie has its site-id list extended with this partner.
                   // parseSSOCookie throws InsufficientCredException when the cookie is absent or
                   // unparsable, and that sends control to the catch.
                   compositSiteIds =
                      parseSSOCookie(request).getCompositPartnerSiteIds();
                     if(SSODebug.dbgMsg){
                     SSODebug.print(SSODebug.DEBUG,CLASS_NAME +
                         ": Composit site ids from cookie: "+compositSiteIds);
					}
                    // add the new partner id to the exixting ids
                    partnerTokenSiteId =
                       SSOServerCookie.addPartnerSiteId(compositSiteIds,
                          (String) siteId);

                     if(SSODebug.dbgMsg){
                     SSODebug.print(SSODebug.DEBUG,CLASS_NAME +
                            ": New composit site ids : " +
                            partnerTokenSiteId);
					}
                    } catch (Exception e) {
                    // or start a new one
                        if(SSODebug.dbgMsg){
                        SSODebug.print(SSODebug.DEBUG,
                            CLASS_NAME + " SSO cookie not found or not able to parse: " +
                            e.toString());
					 }
                    // Without a readable existing cookie the list restarts and holds only the
                    // current partner's site id.
                    partnerTokenSiteId = (String) siteId;
                    }

				        // The list must be set before constructCookie, because the cookie is
				        // serialized from the token's current state.
				        serverToken.setCompositPartnerSiteIds(partnerTokenSiteId);

                // construct cookie and set into header
               ssoCookie = SSOServerCookie.constructCookie(l_svrcfg,serverToken);
                }catch (Exception e) {
                    // Any failure in the partner branch is reported to the caller only as
                    // unexpected_exception. The underlying message goes to the debug log.
                    SSODebug.print(SSODebug.DEBUG,
                        "Generic Exception while post authenticating user: " +
                        e.getMessage(), e);
                    throw new IPASAuthException("unexpected_exception");
                }
            } else if ((type != null) && (type.equals(SSOUtil.THIRD_PARTY_SSO) || type.equals(SSOUtil.SASSOIntegration))) {
                // Third-party and integration logins carry no partner token. The version is fixed
                // at "v1.2", the requested URL comes from the user info, and the site time is the
                // server's current time. No urlc redirect is built, so altReturnUrl stays null.
                try {
                     serverToken = new ServerToken("v1.2");
                     Object siteCookie = null;

                     // Same hours-to-days conversion as in the partner branch, with the same
                     // one-hour floor and 9999.999-day cap. Changes to one branch should be
                     // mirrored in the other.
                     DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

                     decimalFormat.applyPattern("#.###");

                     double cookieLifetime = l_svrcfg.getSSOCookieLifeTime();

                     if (SSODebug.dbgMsg) {
                        SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                           "SSO cookie lifetime in hours: " +
                           cookieLifetime);
                     }

                     if (cookieLifetime <= 1.0) {
                        if (SSODebug.dbgMsg) {
                           SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                              "SSO Session lifetime is smaller " +
                              "than min allowable value. Setting " +
                              "session lifetime to " +
                              1.0);
                        }

                        cookieLifetime = 1.0;
                     }

                     String expires = decimalFormat.format(cookieLifetime / 24.0);

                     if ((cookieLifetime / 24.0) > 9999.999) {
                        if (SSODebug.dbgMsg) {
                           SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                              "Expiry time is larger than max " +
                              "allowable value. Setting " +
                              "expiry time to " +
                              9999.999);
                        }

                        expires = "9999.999";
                     }

                     if (SSODebug.dbgMsg) {
                           SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                                 "SSO expiration time period for URLC: " +
                                 expires);
                     }

                     serverToken.setSiteAttributes("v1.2",
                                           user.getRequestedURL(),
                                           SSOUtil.getCurrentTime(),
                                           expires,
                                           request.getRemoteAddr());

                     // Null user or subscriber names are only logged. They are still passed to
                     // setDirectoryAttributes.
                     if (user.getUserName() == null) {
                        SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                           "l_user_names is NULL");
                     }

                     if (user.getSubscriberName() == null) {
                        SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                              "l_subs_names is NULL");
                     }

                     serverToken.setDirectoryAttributes(
                        user.getUserName(),
                        user.getUserDN(),
                        user.getUserGUID(),
                        user.getSubscriberName(),
                        user.getWWCSubModelId(),
                        user.getSubscriberDN(),
                        user.getSubscriberGUID());

                     if (SSODebug.infoMsg) {
                        SSODebug.print(SSODebug.INFO, CLASS_NAME +
                           " Setting NLS attributes");
                     }

                     setNlsAttributes(request, serverToken);

                     if (SSODebug.dbgMsg) {
                        SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                              "Setting the auth level of the cookie to: " +
                              Integer.toString(level));
                     }

                     serverToken.setAuthLevel(Integer.toString(level));

                     // Composite site ids are never set in this branch, so the check only reports
                     // that the new token carries none.
                     if (SSODebug.dbgMsg) {
                        if (serverToken.getCompositPartnerSiteIds() == null) {
                           SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                              "Current Composit SiteIDs is null");
                        }
                     }

                     // Unlike the partner branch, no existing cookie is consulted, so this session
                     // starts fresh.
                     ssoCookie = SSOServerCookie.constructCookie(l_svrcfg,
                           serverToken);
                } catch (Exception e) {
                     SSODebug.print(SSODebug.DEBUG,
                           "Generic Exception while post authenticating " +
                           "Third Party SSO user: " + e.getMessage(), e);
                     throw new IPASAuthException("unexpected_exception");
                }
            }
            // create the weak auth cookie if weak auth mode is on and the level allows it
            int weakAuthLevel = polManager.getWeakAuthLevel();
            SSODebug.print(SSODebug.DEBUG, "Weak Auth Level: "+weakAuthLevel);
            SSODebug.print(SSODebug.DEBUG, "Required Auth Level: "+level);
            // Issued only when the mode is on and the login level reaches the weak level. For
            // example, with weak level 10, a level-20 login gets both cookies, while a level-5
            // login gets only the main cookie.
            if((polManager.isWeakAuthModeOn()) && (level >= weakAuthLevel)){
                     // serverToken is null only when type matched neither branch above, since each
                     // branch either builds a token or throws.
                     if(serverToken == null)
                     {
                            SSODebug.print(SSODebug.DEBUG,"AuthUtil: unexpected error: serverToken=null");
                            throw new IPASAuthException("unexpected_exception");
                     }
                     // The level is lowered on the same token after the main cookie was already
                     // serialized, so the main cookie keeps the full level. Moving this line above
                     // either constructCookie call would downgrade the main session too.
                     serverToken.setAuthLevel(Integer.toString(weakAuthLevel));
                     try {
                     weakAuthCookie = SSOServerCookie.constructCookie(l_svrcfg,serverToken);
                     }
                     catch (Exception e)
                     {
                            SSODebug.print(SSODebug.DEBUG,"Generic Exception while post authenticating : " + e.getMessage(), e);
                            throw new IPASAuthException("unexpected_exception");
                     }
            }
            
            SSODebug.print(SSODebug.DEBUG,"exit: postAuthenticate");

              if(SSODebug.perfMsg) {
                    long delta = (System.currentTimeMillis() - now);
                    SSODebug.logPerfMesg("Time spent in SSO for post auth operation: " + delta + " ms");
              }

            // The main cookie, the urlc redirect URL (null outside the partner branch) and the
            // weak cookie (null unless weak auth applied) go back to the caller together.
            return new SSOToken(ssoCookie,altReturnUrl, weakAuthCookie);
    }

      /**
       * Set NLS attributes corresponding to a request to the user
       * @param request HttpServletRequest
       * @param serverToken ServerToken
       */
      public static void setNlsAttributes(HttpServletRequest request,
                                          ServerToken serverToken) {
            Locale loc = null;

            String language = null;
            String territory = null;

            // The partner version is read only for the debug log. Both the partner and third-party
            // paths get the same locale handling.
            String s2pstoretoken_ver = serverToken.getPartnerVersion();

            if (SSODebug.dbgMsg) {
                  SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                        " site2pstoretoken version" + s2pstoretoken_ver);
            }

                  // The locale is looked up through NlsUtil with index 0. Index 1 is consulted
                  // only when that yields nothing and the policy enables the cookie locale.
                  String locale = NlsUtil.getLocaleString(request, 0);
                  
			      // fall back to the alternate locale source if none was passed
			      if (((locale == null) || (locale.equals(""))  )  &&
					   (polManager.isUseCookieLocaleEnabled() == true)){
					    locale = NlsUtil.getLocaleString(request, 1);
			      }

                  if ((locale != null) && !locale.equals("")) {
                     if (SSODebug.dbgMsg) {
                           SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                              " Got locale param: " + locale);
                     }

                     // getLocale may still yield null for a string it cannot map, and that case
                     // falls into the empty-attribute branch below.
                     loc = NlsUtil.getLocale(locale);
                  }

                  if (loc == null) {
                        if (SSODebug.dbgMsg) {
                              SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                                 " v1.4: Setting empty language and " +
                                 "territory information");
                        }

                        // The token always receives language and territory values, with empty
                        // strings when no locale is known.
                        serverToken.setNlsAttributes("", "");
                  } else {
                        if (SSODebug.dbgMsg) {
                              SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                                 "Login page passed locale information");
                        }

                        language = loc.getLanguage();

                        String languageToken = null;
                        String territoryToken = null;

                        // When CSSUtil reports its marker in the language, an empty language is
                        // stored. Otherwise the language is passed through NlsUtil.filterLanguage.
                        if (CSSUtil.isCSSPresent(language)) {
                           // clear the csslanguage string from  language for CSS
                           languageToken = "";
                        } else {    
                           languageToken = NlsUtil.filterLanguage(language);
                        
                        }

                        territory = loc.getCountry();

                        // The territory gets the same marker test but is otherwise stored
                        // unfiltered.
                        if (CSSUtil.isCSSPresent(territory)) {
                           territoryToken = "";
                        } else {
							      territoryToken = territory;
                        }

                        if (SSODebug.dbgMsg) {
                           SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                              "Setting locale information: language:" +
                              languageToken + ", territory: " + territoryToken);
                        }

                        serverToken.setNlsAttributes(languageToken, territoryToken);
                  }
      }

      public static Cookie[] createCustomCookies(IPASUserInfo user, int level, HttpServletRequest req){
		  // Returns null when AuthDirector does not require custom cookies for this level.
		  // Otherwise it returns every provider's cookies concatenated in provider order, which
		  // can be an empty array when no provider contributes any.
		  Cookie[] custCookies= null;
		  if(AuthDirector.isCustomCookieRequired(level)){
				SSODebug.print(SSODebug.DEBUG, "Getting custom Cookie provider object ");
				IPASCustomCookieInterface[]  custCookieObjArr = AuthDirector.getCustomCookieProviderObject();
				Vector tmpCookiesVec =  new Vector();
				for(int i = 0; i < custCookieObjArr.length; i++){
			 	 	custCookies= custCookieObjArr[i].getCustomCookie(user, req);
			 	 	// Providers that return null or an empty array are skipped and add nothing to
			 	 	// the combined list.
			 	 	if(custCookies == null || custCookies.length==0){
				  	   //the call did not use the custom cookie feature
				  	   continue;
				 	}
				 	for(int k=0; k < custCookies.length; k++){
					 	tmpCookiesVec.add(custCookies[k]);
				  	}
				}
				// At the end of the my loop we have
				// all the cookie objects in the vector

				custCookies = (Cookie[])tmpCookiesVec.toArray(new Cookie[tmpCookiesVec.size()]);
				// The combined array replaces the last provider's result held in custCookies, so
				// the return value covers all providers.
				SSODebug.print(SSODebug.DEBUG, "Total custom Cookies = " + custCookies.length);
		  } else{
				return null;
		  }
		  return custCookies;
	  }

      /** get sso cookie from request cookie collection
        * @param request HttpServletRequest
        * @return String the sso cookie in the request
        */
       static String getSSOCookie(HttpServletRequest request) {
            // Returns the value of the first cookie named SSO_COOKIE_NAME, or null. getCookies
            // returns null when the request has no cookies, and the resulting exception is caught
            // and also mapped to null.
            String ssocookie = null;

            try {
                  Cookie[] cookie = request.getCookies();
                  int idx = 0;
                  for (int i = 0; i < cookie.length; ++i) {
                     Cookie pc = cookie[i];
                     if(pc.getName().equals(SSOUtil.SSO_COOKIE_NAME)) {
                              idx = 1;
                              ssocookie = pc.getValue();
                              break;
                      }
                  }

            } catch(Exception exp) {
                 return null;
            }

            return ssocookie;

      }

       /**
        * Same lookup as getSSOCookie but for WEAK_AUTH_COOKIE_NAME: first match wins, and null is
        * returned when there is no such cookie or no cookies at all.
        */
       static String getWeakAuthCookie(HttpServletRequest request) {
            String ssocookie = null;

            try {
                  Cookie[] cookie = request.getCookies();
                  int idx = 0;
                  for (int i = 0; i < cookie.length; ++i) {
                     Cookie pc = cookie[i];
                     if(pc.getName().equals(SSOUtil.WEAK_AUTH_COOKIE_NAME)) {
                              idx = 1;
                              ssocookie = pc.getValue();
                              break;
                      }
                  }

            } catch(Exception exp) {
                 return null;
            }

            return ssocookie;

      }


      /**
       * getS2PToken - This function will get site2pstoretoken from
       *               request object.
       *
       * @param request HttpServletRequest request coming from browser
       * @return s2ptoken string. Will return null if missing.
      */
      public static String getS2PToken( HttpServletRequest request)
      {
        // Tries the mixed-case and then the lowercase parameter name. Unlike postAuthenticate and
        // getRedirectURLWithUrlcToken, a missing token only logs and returns null.
        String s2ptoken = null;

         try {
             s2ptoken = request.getParameterValues("Site2pstoreToken")[0];
         } catch (Exception e) {
               try {
                     s2ptoken = request.getParameterValues("site2pstoretoken")[0];
               } catch (Exception ee) {
                     SSODebug.debug( SSODebug.DEBUG_MODE,
                     "No site2pstoretoken received in request object ");
               }
         }

        return s2ptoken;
      }

	  /**
        * Returns current authentication level of a user, in case the user is
        * logged into the SSO system
        *
        * @param req - the associated HTTP request
        * @return The current authentication level of the user, if logged on, -1
        * otherwise
        */
       public static int getCurrentAuthLevel(HttpServletRequest req) {
         // The main SSO cookie is tried first and returns its own stored level. The weak cookie is
         // consulted only when the main one is absent or yields no valid level, and it returns the
         // policy's weak level rather than the level stored in it.
         String ssocookie = getSSOCookie(req);
         if (SSODebug.dbgMsg) {
                  SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                        "SSO Cookie received: " + ssocookie);
         }

         int authLevel = -1;

         if (ssocookie != null) {
            try {
               SSODebug.print(SSODebug.DEBUG,CLASS_NAME +
                     "before parse cookie");

               // parse user session cookie and extract token info
               ServerToken token =
                  SSOServerCookie.parseCookie(l_svrcfg, ssocookie);

               if (token == null) {
                  SSODebug.print(SSODebug.DEBUG,
                        "AuthUtil.getCurrentAuthLevel: failed to parse " +
                        "SSO cookie");
               } else if (isSSOCookieValid(req, token)) {
                  String tokenAuthLevel = token.getAuthLevel();

                  SSODebug.print(SSODebug.DEBUG,
                        "AuthUtil.getCurrentAuthLevel returns " +
                        tokenAuthLevel);

                  // A non-numeric stored level makes parseInt throw. The catch logs it and control
                  // continues with the weak cookie.
                  return Integer.parseInt(tokenAuthLevel);
               } else {
                  SSODebug.print(SSODebug.DEBUG,
                        "AuthUtil.getCurrentAuthLevel:  SSO cookie expired ");
               }
            } catch (Exception e) {
                  SSODebug.print(SSODebug.WARN,
                     "AuthUtil.getCurrentAuthLevel:", e);
            }
         }
         ssocookie = getWeakAuthCookie(req);
         // A weak cookie counts only while weak auth mode is on. Switching the mode off makes
         // getCurrentAuthLevel ignore existing weak cookies.
         if(ssocookie != null && polManager.isWeakAuthModeOn()){
            ServerToken token = null;
            try {
               token = SSOServerCookie.parseCookie(l_svrcfg, ssocookie);
            } catch (Exception e) {
                  SSODebug.print(SSODebug.WARN,
                     "AuthUtil.getCurrentAuthLevel:", e);
            }

            if (token == null) {
                    SSODebug.print(SSODebug.DEBUG,
                        "AuthUtil.getCurrentAuthLevel: failed to parse " +
                        "SSO weak auth cookie");
                    return authLevel;
            }
            try {
                // The return value is not needed: success means the cookie passed the IP and
                // lifetime checks, and failure arrives as the exception handled here.
                isSSOCookieValid(req, token);
            } catch (IPASAuthException cee) {
                SSODebug.print(SSODebug.DEBUG,
                         "AuthUtil.getCurrentAuthLevel:  weak auth cookie expired ");
                return authLevel;
            }

            int tokenAuthLevel = polManager.getWeakAuthLevel();

            SSODebug.print(SSODebug.DEBUG,
                        "AuthUtil.getCurrentAuthLevel returns " +
                        tokenAuthLevel);

            return tokenAuthLevel;

         }
         // -1 means neither cookie gave a usable session level.
         return authLevel;
      }

      /**
       * Returns current user session
       *
       * @param req - the associated HTTP request
       * @return The current use session token, the cookie is not set
       */
      public static ServerToken getCurrentUserSession(HttpServletRequest req) {
            // The main cookie is only parsed, without isSSOCookieValid, so the session is returned
            // whatever its age or IP. A present but unparsable main cookie returns null without
            // trying the weak cookie.
            String ssocookie = getSSOCookie(req);

            SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                "SSO Cookie received: " + ssocookie);

            if (ssocookie != null) {
                try {
                     // parse user session cookie and extract token info
                    return SSOServerCookie.parseCookie(l_svrcfg, ssocookie);
                } catch (Exception e) {
                    SSODebug.print(SSODebug.WARN, "AuthUtil.getCurrentAuthLevel:", e);
                }
            } else {
                    ssocookie = getWeakAuthCookie(req);
                    // The weak cookie is used only when no main cookie exists at all and weak mode
                    // is on. Its auth level is replaced by the policy's weak level before it is
                    // returned.
                    if(ssocookie != null && polManager.isWeakAuthModeOn()){
                        int tokenAuthLevel = polManager.getWeakAuthLevel();
                        SSODebug.print(SSODebug.DEBUG,"AuthUtil.getCurrentAuthLevel returns " + tokenAuthLevel);
                        ServerToken token;
                        try {
                            token = SSOServerCookie.parseCookie(l_svrcfg, ssocookie);
                            token.setAuthLevel(String.valueOf(tokenAuthLevel));
                        } catch(Exception e) {
                            SSODebug.print(SSODebug.WARN, "AuthUtil.getCurrentUserSession:", e);
                            // Covers parse failures, including a null parse result, since calling
                            // setAuthLevel on null throws inside this try.
                            return null;
                        }
                        return token;
                    }
                }
            return null;
      }
      /**
       * Returns redirect Url along with the urlc token
       * @param request - the associated HTTP request
       * @return the redirected urlc url
       */
      public static ServerToken getRedirectURLWithUrlcToken(HttpServletRequest request) throws IPASAuthException {
         // Re-issues a session for a new partner from an existing cookie, without new credentials.
         // A missing site2pstoretoken throws. When token or cookie do not qualify, null is
         // returned and the caller must authenticate the user normally.
         PartnerTokenParser p = null;
         String   s2pToken = null;
         ServerToken serverToken = null;

         SSODebug.print(SSODebug.DEBUG,
            CLASS_NAME + "Creating URLC token for an existing SSO cookie ...");
         try {
              s2pToken = request.getParameterValues("Site2pstoreToken")[0];
         } catch (Exception e) {
              try {
                   s2pToken = request.getParameterValues("site2pstoretoken")[0];
              } catch (Exception ee) {
                  SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                        "No site2pstoretoken received in authentication method ");
                  throw new IPASAuthException(CLASS_NAME +"No site2pstoretoken sent for an existing SSOCookie ");
              }
         }

         ServerToken ssoTK = null;
         String ssoCookie = getSSOCookie(request);
         String wkAuthCookie = getWeakAuthCookie(request);
         String sso_wk_cookie = null;
         // Values shorter than 50 characters are treated as absent. The main cookie wins, and the
         // weak cookie is used only when weak mode is on and the main cookie does not qualify.
         if((ssoCookie != null) && (ssoCookie.length() >= 50)) sso_wk_cookie = ssoCookie;
         else if(polManager.isWeakAuthModeOn() && (wkAuthCookie != null) && (wkAuthCookie.length() >= 50)) {
           sso_wk_cookie = wkAuthCookie;
         }
         // All three conditions must hold: a token of at least 50 characters and a qualifying
         // cookie. Otherwise the method returns null without touching configuration.
         if((s2pToken != null) && (s2pToken.length() >= 50) && (sso_wk_cookie != null)){
            PartnerConfiguration pcfg = null;
            try {
                Object partnerId = PartnerTokenParser.getSiteID(s2pToken);

                SSODebug.print(SSODebug.DEBUG, " Partner Site ID: " +
                   partnerId);

                pcfg = confReader.getPartnerConfiguration((String) partnerId);

                PartnerToken token = PartnerTokenParser.parseToken(pcfg,
                      s2pToken);
                ssoTK = SSOServerCookie.parseCookie(l_svrcfg, sso_wk_cookie);

                // The cookie's stored timestamp string is what isSSOCookieValid adds the lifetime
                // to when checking expiry.
                String ssoTime = ssoTK.getSSOTimeRemained();

                if (SSODebug.dbgMsg) {
                   SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                      "SSO cookie timestamp: " + ssoTime);
                }

                if (SSODebug.dbgMsg) {
                   SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                      "Partner App Site time: " + token.getSiteTime());
                }

                if (SSODebug.dbgMsg) {
                   SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                      "SSO cookie Site time: " + ssoTK.getSiteTime());
                }

                // Only the version and requested URL come from the partner token. Site time, the
                // fourth site attribute and the IP address are copied from the existing cookie.
                ssoTK.setSiteAttributes(token.getVersion(),
                   (token != null) ? token.getRequestedUrl() : "",
                   ssoTK.getSiteTime(), //replacing with copy from SSO cookie
                   ssoTime,
                   ssoTK.getIpAddress());

                // this method throws an IPASAuthException when userSession is expired
                if (isSSOCookieValid(request, ssoTK)) {
                   serverToken = ssoTK;
                }

                String urlctoken = ServerTokenParser.constructToken(request, pcfg,
                      ssoTK);
                // Same successUrl?urlc=token shape that postAuthenticate builds from URLC_PARAM.
                ssoTK.setRedirectUrlc(pcfg.getSuccessUrl() + "?urlc=" + urlctoken);

               String compositPartnerSiteIds = ssoTK.getCompositPartnerSiteIds();

                   if (SSODebug.dbgMsg) {
                     SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                        ": Composit site ids from cookie: " +
                        compositPartnerSiteIds);
                                }

                       // add the new partner id to the exixting iDs
                   String partnerTokenSiteId =
                      SSOServerCookie.addPartnerSiteId(compositPartnerSiteIds,
                         (String) partnerId);

                     if (SSODebug.dbgMsg) {
                     SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                        ": New composit site ids : " +
                        partnerTokenSiteId);
                                }

                 // The partner's site id is appended to the cookie's composite list before
                 // re-serialization, matching postAuthenticate's partner branch.
                 ssoTK.setCompositPartnerSiteIds(partnerTokenSiteId);

                         if (SSODebug.dbgMsg) {
                   SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                      "About to construct SSO cookie. Server token site time: " +
                      ssoTK.getSiteTime());
                         }

                 // The new cookie string is stored on the returned token so the caller can set it
                 // on the response along with the redirect URL.
                 ssoTK.setSSOCookie(SSOServerCookie.constructCookie(l_svrcfg,
                       ssoTK));
                         } catch (IPASAuthException ae) {
                                 // Authentication errors such as expiry pass through unchanged.
                                 // Any other failure is replaced by a generic IPASAuthException
                                 // below.
                                 throw ae;
                         } catch (Exception e) {
                         SSODebug.print(SSODebug.DEBUG,
                      "Exception in re-authenticating user based upon an existing Cookie: " +
                      e.getMessage(), e);
                 throw new IPASAuthException("Error in authenticating based upon an existing Cookie and the supplied site2pstoretoken");
            }
         }

        // Non-null only when the full re-issue succeeded. In that case it is the same token that
        // carries the redirect URL and the new cookie.
        return serverToken;

     }

     /**
      * This method performs user mapping for the given subscriber.
       * However, if the user mapping item is already <true>,
       * this simply returns the control without doing anything.
       * @param user User information provided by partnerauthentication modules
       *             (e.g. userid, subscriber name, dns)
      */
	  public static int getUserMapping(IPASUserInfo user){
		 // Returns 0 on success and -1 on any failure, and never throws. When a mapping already
		 // exists, the only lookup is a database read of the sub-model id, done when that id is
		 // missing. Otherwise the subscriber and then the user are looked up in the directory.
		 SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "getUserMapping: entry");
		 boolean umi = user.isUserMappingExist();
		 if (!umi){
			SSODebug.print(SSODebug.DEBUG, "User mapping needs to be performed");
			String newuser = user.getUserName();
			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " Getting user entry mapping for : "+newuser); 
		 	
		 	try{
                Object subscriber = null;
                String l_subscriber_name = user.getSubscriberName();
                //get subscriber object
		 		SSODebug.print(SSODebug.DEBUG, "Before getSubscriberProperties");
                SSODebug.print(SSODebug.DEBUG, "l_subscriber: " + l_subscriber_name);

                SubscriberProperties subscr_props;
                try {
                    // A lookup exception is treated the same as subscriber-not-found, which leads
                    // to -1 below.
                    subscr_props = OIDUserRepository.getSubscriberProperties(
                       l_subscriber_name);
                } catch (Exception s) {
                    subscr_props = null;
                }

                if (subscr_props == null){
                        SSODebug.print(SSODebug.DEBUG, "Subscriber object not returned for subscriber: "+l_subscriber_name);
                        return -1;
                }
                Object searchObject = null;
				SSODebug.print(SSODebug.DEBUG, " Get User properties");
                UserProperties user_props;
                try {
                    // The user is searched within the subscriber found above, using the OID_USER
                    // kind.
                    user_props = OIDUserRepository.getUserProperties(subscr_props,newuser,OIDUserRepository.OID_USER);
                } catch (Exception u) {
                    user_props = null;
                }
                // On success, the user's DN and GUID and the subscriber's GUID, DN and sub-model
                // id are written into the IPASUserInfo that postAuthenticate later copies into the
                // token.
                if (user_props != null){
                // we got an user object.  Set all info into PartnerUser object and exit.
					   user.setUserDN(user_props.getDn());
					   user.setUserGUID(user_props.getGuid());
					   user.setSubscriberGUID(subscr_props.getGuid());
					   user.setSubscriberDN(subscr_props.getDn());
					   user.setWWCSubModelId(subscr_props.getWWCSubModelId());
					   return 0;
				}else{
						SSODebug.print(SSODebug.DEBUG, "User object not returned for user: "+newuser);
						return -1;
				}
			}catch(Exception e){
				   SSODebug.print(SSODebug.WARN, CLASS_NAME + "exception getting user mapping");
				   return -1;
			}  
		}else {
			  SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "User mapping not required");
			   // Only a missing sub-model id is filled in, and it is read from the database by
			   // subscriber name.
			   if (user.getWWCSubModelId() == null) {
				  user.setWWCSubModelId(DBUtil.getWWCSubModelId(user.getSubscriberName()));
			   }
			   return 0;
		}
	  }

      /**
       * True only when the parsed partner token's auth type is exactly "1". Any exception along
       * the way, including a null auth type failing on equals, yields false.
       */
      public static boolean getAuthType(HttpServletRequest request)
      {
            PartnerTokenParser p = null;
            String   s2pToken = null;

            try {
                  PartnerToken token;
                  s2pToken = getS2PToken(request);
                  Object partnerId = PartnerTokenParser.getSiteID(s2pToken);

                  SSODebug.print(SSODebug.DEBUG, " Partner Site ID: " +
                     partnerId);

                  PartnerConfiguration pcfg = confReader.getPartnerConfiguration((String)partnerId);

                   //parse partner authentication token
                  token = PartnerTokenParser.parseToken(pcfg, s2pToken);
                              String authType = token.getAuthType();

                              SSODebug.print(SSODebug.DEBUG, "Forced auth type: " +
                           authType);

                              if (authType.equals("1")) return true;
                              else return false;
            }catch (Exception e) {
                  SSODebug.print(SSODebug.DEBUG,
               "Got unknown exception while determining forced auth type");
                  return false;
          }
      }

     /**
      * Returns announcement URLs specified in the configuration
      * @return Set of announcement URLs
      */
      public static String[] getAnnouncementUrls() {
            // Reads from the server configuration, so init must have completed first.
            return l_svrcfg.getAnnouncementUrls();
      }

	/**
	 * To get the configuration
	 */
	public static TimeoutCookieConfig getTimeoutConfig() {
		// Returns the timeout-cookie settings from the server configuration. Callers here treat a
		// null result as a server error.
		return l_svrcfg.getTimeoutConfig();
	}

      /**
       * Validates the SSO Cookie for session timeout
       * @param request HttpServletRequest
       * @param serverToken ServerToken
       * @return boolean
       */
      private static boolean isSSOCookieValid(HttpServletRequest request,
                                       ServerToken serverToken)
            throws IPASAuthException{
               // Returns true or throws IPASAuthException; it never returns false. With the IP
               // check enabled, the client address must equal the address stored in the cookie as
               // an exact string.
               if (l_svrcfg.getIpCheck() == true) {
                              // get client IP address and SSO cookie IP address
                              // and compare them

                  SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                     "Enforcing IP check validation");

                  String clientIP = request.getRemoteAddr();

                  SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                     "Client IP address: " + clientIP +
                     " SSO Cookie IP adress: " +
                     serverToken.getIpAddress());

                  if (!(clientIP.equals(serverToken.getIpAddress()))) {
                     SSODebug.print(SSODebug.ERROR, CLASS_NAME + "User, " +
                        serverToken.getUserName() +
                        "'s machine IP address does not " +
                        "match with the SSO Cookie IP address");

                     throw new IPASAuthException(" Session Error. Please re-login");
                  }
               }

               SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                  "Enforcing SSO Session time validation");

               // Unlike postAuthenticate, no one-hour floor is applied: the configured hours are
               // added as they are.
               int sessionTimeOut = l_svrcfg.getSSOCookieLifeTime();
               Calendar calEnd = Calendar.getInstance();

               // get the sso cookie timestamp
               calEnd.clear();

               String ssoTime = serverToken.getSSOTimeRemained();

               // The expiry is the cookie timestamp plus the lifetime in hours. For example, a
               // 10:00 timestamp with 8 hours is valid until just before 18:00.
               calEnd.setTime(SSOUtil.parseDateString(ssoTime));

               // add session timeout to sso cookie time, to
               //get the cookie expiration time
               calEnd.add(Calendar.HOUR, sessionTimeOut);
               SSODebug.print(SSODebug.DEBUG,
                  "Maximim SSO Cookie valid time is, " +
                  calEnd.getTime().toString());

               Calendar calNow = Calendar.getInstance();
               SSODebug.print(SSODebug.DEBUG, "Current time is, " +
                  calNow.getTime().toString());

               // The comparison is strict, so a request at exactly the computed end time is
               // already expired and throws sso_cookie_expired_err.
               if (calNow.before(calEnd)) {
                  SSODebug.print(SSODebug.DEBUG,
                     " SSO Cookie is within the SSO server session time limit ");

                  return true;
               } else {
                SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "User, " +
                             serverToken.getUserName() + "'s SSO Session expired ");
           throw new IPASAuthException("sso_cookie_expired_err");
        }
      }



      /**
       * Retrieve success url, as configured for the partner app
       * matching site-id in passed s2pstoretoken
       *
       * @param  request   Request object to determine partner info from
       * @return    String      The success url for the site
       * @throws IPASException  On error
       */

       public static String getSuccessURL(HttpServletRequest request)
            throws IPASException {
             // Only the site id is read from the token. The token is not parsed or verified before
             // the partner's success URL is returned.
             String   s2pToken = null;
             PartnerTokenParser p = null;

             try {
                 s2pToken = request.getParameterValues("Site2pstoreToken")[0];
             } catch (Exception e) {
               try {
                    s2pToken = request.getParameterValues("site2pstoretoken")[0];
               } catch (Exception ee) {
                    SSODebug.print(SSODebug.ERROR,
                          "No site2pstoretoken received to retrieve success URL");
                    // A token missing under both parameter spellings is reported as IPASException
                    // rather than IPASAuthException.
                    throw new IPASException(
                          "No site2pstoretoken received to retrieve success URL ");
              }
            }

            String redirect = null;
            PartnerConfiguration pcfg = null;
            PartnerToken token = null;

            try {
                 Object partnerId = PartnerTokenParser.getSiteID(s2pToken);

                 if (SSODebug.dbgMsg) {
                   SSODebug.debug(SSODebug.DEBUG, CLASS_NAME +
                      " Partner Site ID: " + partnerId);
                 }

                   pcfg = confReader.getPartnerConfiguration((String)partnerId);

                   if (SSODebug.dbgMsg) {
                      SSODebug.debug(SSODebug.DEBUG, CLASS_NAME +
                         "Partner App Key: " + pcfg.getKey());
                   }

                   // Any failure resolving the site id or configuration, including calls on a null
                   // configuration, becomes a single IPASException in the catch below.
                   redirect = pcfg.getSuccessUrl();

                 if (SSODebug.dbgMsg) {
                      SSODebug.debug(SSODebug.DEBUG, CLASS_NAME +
                         " Created redirection URL: " + redirect);
                 }
             } catch (Exception e) {
                 if (SSODebug.dbgMsg) {
                        SSODebug.debug(SSODebug.DEBUG, CLASS_NAME +
                              "Exception while getting partner site information " +
                              "from the site2pstoretoken: " + e.getMessage(), e);
                 }

            throw new IPASException(
                  "Could not get the Partner site information S2Ptoken");
           }

         return redirect;
        }

      /**
       * Parse sso cookie and throws exception in case of any error
       *
       *@param request HttpServletRequest.The request object received from
       *                                  the partner application.
       * @return ServerToken object that will contain teh user and subscriber
       *                            information after the parsing of the cookie
       *
       * @throws InsufficientCredException
       */

      public static ServerToken parseSSOCookie(HttpServletRequest request)
            throws InsufficientCredException{

            // Returns a non-null token or throws InsufficientCredException. No expiry or IP check
            // is applied here, which is left to isSSOCookieValid.
            String ssocookie = getSSOCookie(request);
               if(SSODebug.dbgMsg){
                  SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " SSO Cookie received: " + ssocookie);
               }

            if(ssocookie != null){
                  try {
                 ServerToken  token = SSOServerCookie.parseCookie( l_svrcfg,
                       ssocookie);
                 if(token != null){
                        return token;
                 } else {
                    SSODebug.print(SSODebug.ERROR, CLASS_NAME+
                       ":parseSSOCookie  Failed to parse the SSO cookie");
                    // This throw sits inside the try, so the catch below replaces it with a new
                    // InsufficientCredException carrying the same message.
                    throw new InsufficientCredException(
                          "Failed to parse the SSO cookie");
                 }
                  } catch (Exception e) {
                       SSODebug.print(SSODebug.ERROR, CLASS_NAME + "Error in parsing SSO cookie", e);
                       throw new InsufficientCredException(
                          "Failed to parse the SSO cookie");
                  }

            } else {
                 SSODebug.print(SSODebug.INFO, CLASS_NAME +
                    ":parseSSOCookie  Null SSO cookie received");
                 throw new InsufficientCredException(
                       "Null SSO cookie received");
            }
     }

   /**
    * This method validates the appctx value.
    * Applications must send the value for appctx to the server. This value
    * should be used by the application to authenticate the user.
    * This value will not be used by the SSO server. This value can be a
    * maximum of 46 characters.
    *
    * @param appctx - The string to be validated.
    * @return - Returns true if appctx is valid, return false on error.
    *
    **/
	public static boolean isValidAppctx (String appctx){
        // Valid means non-null, non-empty and at most 46 characters. For example, a 46-character
        // value passes and a 47-character one fails, while a value of only spaces passes.
        if(appctx == null || appctx.equals("")){
            if(SSODebug.dbgMsg) {
		        SSODebug.print(SSODebug.DEBUG, "isValidAppctx returning: FALSE. " +
                    "Null or empty input value.");
	        }

            return false;
        }
		if(appctx.length() > 46){
            if(SSODebug.dbgMsg) {
		        SSODebug.print(SSODebug.DEBUG, "isValidAppctx returning: FALSE. " +
                    "Value is too long.");
	        }

            return false;
        }
        return true;
    }

	private static String getTimeoutCookie(HttpServletRequest request)
			throws IOException {
			// Returns null only when timeout handling is off. With it on, a missing cookie or a
			// request with no cookies ends in the generic IOException from the catch below, so
			// callers never get null.
			TimeoutCookieConfig tcc = getTimeoutConfig();
			if (tcc == null) {
			 if(SSODebug.errMsg){
				 SSODebug.print(SSODebug.ERROR,CLASS_NAME + 
					" Could not obtain timeout configuration");
				 SSODebug.print(SSODebug.ERROR,CLASS_NAME + 
					" Please make sure that SSO database is running");
			 }
			 throw new IOException("internal_server_err");
			}
			if (!tcc.isTimeoutOn())
					return null;
			String tcName = tcc.getName();
			String cookie = null;
			try {
				Cookie[] cookies = request.getCookies();
				// getCookies may return null, and the resulting exception is caught below and
				// reported as the generic IOException.
				for (int i = 0; i < cookies.length; i++) {
					Cookie c = cookies[i];
					if(SSODebug.dbgMsg) {
						SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " Cookie name: "+c.getName() );
					}

					if (c.getName().equals(tcName)) {
						cookie = c.getValue();
						break;
					}
				}
			    if (cookie == null) {
				   if(SSODebug.errMsg) {
					  SSODebug.print(SSODebug.ERROR,CLASS_NAME + " Timeout cookie not found");
				  }
				 // Thrown inside the try, so the caller sees "Error in getting timeout cookie"
				 // rather than this message.
				 throw new IOException("Timeout cookie not found");
			    }
			    if(SSODebug.dbgMsg) {
				   SSODebug.print(SSODebug.DEBUG,CLASS_NAME + "Timeout cookie: "+cookie);
			    }
			   return cookie;
			} catch (Exception ce) {
			    if(SSODebug.errMsg){
				    SSODebug.print(SSODebug.ERROR,CLASS_NAME +
				    "Error encountered while getting " +
				    "the timeout cookie information", ce);
			    }
		   throw new IOException("Error in getting timeout cookie");
		   }
		}

   /**
    * Method to validate the Timeout Cookie
    * @param request HttpServletRequest object
    * @return boolean, true if the cookie is valid
    */
	public static boolean validateTimeoutCookie(HttpServletRequest request)
		throws IOException {
        // Mobile clients and servers with timeouts off always pass. Otherwise the user GUID in the
        // timeout cookie must equal the SSO cookie's GUID, ignoring case. A failure to read either
        // GUID throws IOException, while a mismatch or a null GUID returns false.
        if (isMobileClient(request) == true) return true;
		TimeoutCookieConfig tcc = getTimeoutConfig();
		if (tcc == null) {
		   if(SSODebug.errMsg){
			   SSODebug.print(SSODebug.ERROR,CLASS_NAME +
								" Could not obtain timeout configuration");
			   SSODebug.print(SSODebug.ERROR,CLASS_NAME +
								" Please make sure that SSO database is running");
		   }
		   throw new IOException("internal_server_err");
		}
		if (!tcc.isTimeoutOn())
				return true;

		TimeoutCookieParser tcp = null;
		String cuGUID = null;
 		try {
			// getTimeoutCookie throws when the cookie is missing, so a request without a timeout
			// cookie fails with IOException here rather than returning false.
			cuGUID = TimeoutCookieParser.parseTimeoutCookie(tcc,getTimeoutCookie(request)).getUserGUID();
		if (SSODebug.dbgMsg) {
			SSODebug.print(SSODebug.DEBUG,CLASS_NAME +
				" User GUID from the timeout cookie: "+cuGUID);
		}
	 } catch (Exception e) {
		SSODebug.print(SSODebug.ERROR, CLASS_NAME +
			"Error in getting user GUID value from the timeout cookie", e);
		throw new IOException("Error in getting user GUID value from the timeout cookie");
	 }
	 String tuGUID = null;
	 try {
			tuGUID= parseSSOCookie(request).getUserGuid();
	 }catch (Exception e) {
			SSODebug.print(SSODebug.ERROR,CLASS_NAME +
				"Error in getting user GUID value from the SSO cookie", e);
			throw new IOException("Error in getting user GUID value from the SSO cookie");
	 }
	 if(SSODebug.dbgMsg) {
			SSODebug.print(SSODebug.DEBUG,CLASS_NAME +
				" User GUID from the SSO cookie: "+tuGUID);
	 }
	 if((tuGUID!=null) && (cuGUID!=null)) {
		// Case-insensitive, so GUIDs "ABC1" and "abc1" match.
		if(tuGUID.equalsIgnoreCase(cuGUID)) {
		  if(SSODebug.errMsg) {
			 SSODebug.print(SSODebug.ERROR,CLASS_NAME +
				" User GUID check with SSO cookie and timeout cookie passed");
		  }
		  return true;
		}else {
		   if(SSODebug.errMsg) {
			   SSODebug.print(SSODebug.ERROR,CLASS_NAME +
				  " User GUID check with SSO cookie and timeout cookie failed");
		   }
			return false;
		}
	  }	 else {
		  if(SSODebug.errMsg){
			 SSODebug.print(SSODebug.ERROR,CLASS_NAME +
					" Null user GUID encountered: SSO cookie: " + tuGUID +
					", Timeout cookie: " + cuGUID);
		  }

		  return false;
	}
 }

/**
 * Checks whether the client is a mobile client
 * This is decided based on the content type
 * @param request HttpServletRequest
 * @return boolean true, if the clients content type is mobile, false otherwise
 */
 public static boolean isMobileClient(HttpServletRequest request) {
    String type = null;

    try {
        // The client is mobile when the Accept header contains MOBILE_CONTENT_TYPE anywhere, even
        // among other types. A missing or empty header means not mobile.
        type = request.getHeader("Accept");

        if (SSODebug.dbgMsg) {
            SSODebug.print(SSODebug.DEBUG, "Header Accept: " + type);
        }
    } catch (Exception e) {
       if (SSODebug.dbgMsg) {
          SSODebug.print(SSODebug.DEBUG, "isMobileClient: FALSE");
       }

       return false;
    }

    if ((type == null) || type.equals("")) {
        if (SSODebug.dbgMsg) {
              SSODebug.print(SSODebug.DEBUG, "returning: FALSE");
        }

        return false;
    }

    if (type.trim().indexOf(MOBILE_CONTENT_TYPE) == -1) {
       SSODebug.print(SSODebug.DEBUG, "isMobileClient: false");

       return false;
    } else {
        if (SSODebug.dbgMsg) {
           SSODebug.print(SSODebug.DEBUG, "isMobileClient: TRUE");
        }

        return true;
    }
 }

 /**
  * Method to determine whether the user has timed out
  * @return boolean, true if the user has timedout, false if he has not
  *                  timedout and if the user info. could not be obtained
  */
 public static boolean isUserTimedOut(HttpServletRequest request)
         throws IOException {
    // Mobile clients and servers with timeouts off are never timed out. A missing configuration
    // throws, while a missing cookie or any read or parse error counts as timed out.
    if(isMobileClient(request) == true)
       return false;

    TimeoutCookieConfig tcc = getTimeoutConfig();

    if (tcc == null) {
       if (SSODebug.errMsg) {
          SSODebug.print(SSODebug.ERROR, CLASS_NAME +
             " Could not obtain timeout configuration");
          SSODebug.print(SSODebug.ERROR, CLASS_NAME +
             " Please make sure that SSO database is running");
       }

       throw new IOException("internal_server_err");
    }

    if (!tcc.isTimeoutOn()) return false;

    String tcName = tcc.getName();
    String cookie = null;

    if (SSODebug.dbgMsg) {
       SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
          "Timeout is on, cookie name: " + tcName);
    }

    try {
          // getTimeoutCookie throws instead of returning null when the cookie is absent, so the
          // missing-cookie case normally arrives at the catch, which also returns true.
          cookie = getTimeoutCookie(request);

          if (cookie == null) {
             if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                   " Timeout cookie not found");
             }

             return true;
          }
    } catch (Exception ce) {
          if (SSODebug.dbgMsg) {
             SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                     "Error encountered while getting " +
                     "the timeout cookie information");
          }

          return true;
    }

    try {
          // The actual expiry decision is made by TimeoutCookieParser against the configuration. A
          // parse failure here also counts as timed out.
          if (TimeoutCookieParser.isTimedOut(tcc,
                   TimeoutCookieParser.parseTimeoutCookie(tcc, cookie))) {
             if (SSODebug.dbgMsg) {
                        SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                           "User got timed out");
             }

             return true;
          } else {
             if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                   "User not yet timed out");
             }

                return false;
          }
    } catch (Exception e) {
          if (SSODebug.errMsg) {
             SSODebug.print(SSODebug.ERROR, CLASS_NAME +
                " Timeout cookie: " + cookie);

             SSODebug.print(SSODebug.ERROR, CLASS_NAME +
                " Error encountered while determining " + "timeout status", e);
          }

          return true;
    }
 }



    /**
     * isValidTimeStamp method determines the validity of the Timestamp string
     * parameter passed to it.
     *
     * @param timeStamp A String that represents the timestamp value.
     * @return true if the timeStamp parameter can be parsed as a date,
     *         false otherwise.
     *
     * @throws Exception
     */
    public static boolean isValidTimeStamp(String timeStamp) throws Exception{
        // Validity only means SSOUtil.parseDateString accepts the string. A null input or any
        // exception during parsing returns false instead of propagating.
        if (SSODebug.dbgMsg) {
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
            "Entering isValidTimeStamp method.");
        }

        if (timeStamp == null) {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                    "isValidTimeStamp: Null input received. Returning false.");
            }

            return false;
        }

        try {
            SSOUtil.parseDateString(timeStamp);
        } catch (NumberFormatException nfe) {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                    "isValidTimeStamp: Caught a number format exception. " +
                    "Returning false.");
                }

            return false;
        } catch (Exception e) {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                    "isValidTimeStamp: Caught an exception. Returning false.");
            }

            return false;
        }

        if (SSODebug.dbgMsg) {
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                "Leaving isValidTimeStamp method. Returning true.");
        }

        return true;
    }



    /**
     * This method compares a  user's GUID from an authenticated request to the
     * value currently set in the user's sso session cookie.
     *
     * @param request HttpServletRequest. The servlet request object that has
     *                   invoked this method.
     * @param user IPASUserInfo contains user information that was obtained when
     *                     the user first authenticated to this server
     * @return boolean
     *           A value of true indicates that the user's guid and the sso
     *           cookie guid held the same value.  A vlaue of false indicates
     *           that there was a discrepancy.
     *
     * @throws IPASAuthException
     *             this exception is thrown if the routine is unable to
     *             determine a valid Guid as this situation should not be
     *             allowed.
     */

    public static boolean isGuidConsistent(HttpServletRequest request,
                                             IPASUserInfo user)
            throws IPASAuthException {
            // Returns false only when both GUIDs exist and differ, ignoring case. Every other
            // problem throws IPASAuthException, which postAuthenticate treats as permission to
            // continue.
            ServerToken   serverToken         = null;
            String        ssoGuid             = null;
            String        authenticatedGuid   = null;

            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                    "Entering isGuidConsistent method.");
            }

            try {
                     // parseSSOCookie throws instead of returning null, so a missing cookie
                     // reaches the catch below.
                     serverToken = parseSSOCookie(request);

                            if (serverToken == null) {
                        if (SSODebug.dbgMsg) {
                           SSODebug.print(SSODebug.DEBUG,
                              "No SSO cookie found or unable to parse " +
                              "sso cookie. throwing exception.");
                        }

                                throw new IPASAuthException("Unable to Parse " +
                                                                           "SSO Cookie.");
                        }

                 ssoGuid = serverToken.getUserGuid();

                        if ((ssoGuid == null) || ssoGuid.equals("")) {
                           SSODebug.print(SSODebug.ERROR, CLASS_NAME +
                              "Error found while verifying user GUID " +
                              "from SSO session cookie. Guid value " +
                              "is null or empty.");
                         // Thrown inside the try, so the caller receives "Unable to Parse SSO
                         // Cookie." even when the real problem is an empty GUID.
                         throw new IPASAuthException("Unable to get GUID from SSO Cookie.");
                        }

                        if (SSODebug.dbgMsg) {
                                SSODebug.print(SSODebug.DEBUG, "SSO cookie GUID value: " + ssoGuid);
                 }
            } catch (Exception c) {
                   SSODebug.print(SSODebug.ERROR, CLASS_NAME + " Exception caught while parsing SSO Cookie.", c);
             throw new IPASAuthException("Unable to Parse SSO Cookie.");
            }

            try {
                 authenticatedGuid = user.getUserGUID();

                 if ((authenticatedGuid == null) ||
                         authenticatedGuid.equals("")) {
                    SSODebug.print(SSODebug.ERROR, CLASS_NAME +
                       "isGuidConsistent:" + "Error found while verifying " +
                       "user GUID " +
                       "from authenticated request. Guid value " +
                       "is null or empty.");

                  // Replaced by the catch below, so the caller sees "Unable to Compare Guid
                  // values." for an empty authenticated GUID.
                  throw new IPASAuthException("Unable to get user id.");
                 }

                 if (SSODebug.dbgMsg) {
                    SSODebug.print(SSODebug.DEBUG,
                       "Authenticated user GUID value: " +
                       authenticatedGuid);
                 }

                 // For example, cookie GUID "ABC1" and user GUID "abc1" count as consistent, while
                 // "ABC1" and "ABC2" return false.
                 if (!ssoGuid.equalsIgnoreCase(authenticatedGuid)) {
                    SSODebug.print(SSODebug.ERROR, CLASS_NAME +
                       "isGuidConsistent: " +
                       "Error: authenticated user id GUID" +
                       "does not match sso session cookie GUID. " +
                       "Returning FALSE.");

                  return false;
                 }
            } catch (Exception u) {
                 SSODebug.print(SSODebug.ERROR, CLASS_NAME +
                       "Unexpected exception caught while comparing. " +
                       "Guid values.", u);
                 throw new IPASAuthException("Unable to Compare Guid values.");
            }

            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG,
                    "Guid values are equal.isGuidConsistent returning TRUE.");
                SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
                    " Leaving isGuidConsistent method.");
            }

            return true;
}


}
