/*
 * Authenticates a login form submission against a directory and builds the URL of the login page
 * to show when credentials are missing or rejected. authenticate reads the site2pstoretoken,
 * username, password, realm name and an optional voice header from the request. When no username
 * is posted it falls back to an HTTP Basic Authorization header. It then looks up the realm and
 * user through OIDUserRepository, verifies the password, and maps each directory outcome to an
 * IPASAuthException code or a warning flag. On success it resolves the partner's success URL from
 * the token's site ID and returns an IPASUserInfo. getUserCredentialPage assembles a query
 * carrying the token, a filtered error code, submit and cancel URLs, the username and realm (from
 * the request or the SSO cookie), and a checked locale and appctx.
 */
package oracle.security.sso.server.auth;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import oracle.ldap.util.Base64;
import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASAuthInterface;
import oracle.security.sso.ias904.toolkit.IPASInsufficientCredException;
import oracle.security.sso.ias904.toolkit.IPASUserInfo;
import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.server.ldap.AcctLockoutException;
import oracle.security.sso.server.ldap.AuthenticationException;
import oracle.security.sso.server.ldap.DirectoryException;
import oracle.security.sso.server.ldap.OIDUserRepository;
import oracle.security.sso.server.ldap.PasswdExpiredException;
import oracle.security.sso.server.ldap.PasswdForceChangeException;
import oracle.security.sso.server.ldap.PasswdGraceLoginException;
import oracle.security.sso.server.ldap.PasswdWarnException;
import oracle.security.sso.server.ldap.SubscriberProperties;
import oracle.security.sso.server.ldap.UnexpectedDirException;
import oracle.security.sso.server.ldap.UserProperties;
import oracle.security.sso.server.token.InvalidTokenException;
import oracle.security.sso.server.token.PartnerToken;
import oracle.security.sso.server.token.PartnerTokenParser;
import oracle.security.sso.server.token.ServerToken;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.server.util.URLEncoder;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.SSOUtil;

/**
 * Implements the IPASAuthInterface callbacks. The user type and domain separator fields are
 * private and change only through the protected setters below.
 */
public class SSOServerAuth implements IPASAuthInterface {
	// Class name variable
	public static String CLASS_NAME = "SSOServerAuth";

	// content-type value for mobile web
	private String MOBILE_CONTENT_TYPE = "text/vnd.oracle.mobilexml";

	/**
	 * Set to true when the directory reports a grace login and never reset within this class, so
	 * once set it stays true for later calls on the same instance; isPwdGraceWarn exposes it.
	 */
	private boolean pwdGraceWarnFlag = false;

	/** Variable to influence the scheme of the user:
	 * OID_USER is the default Oracle resident OID user.
	 * WINDOWS_USER is a windows user residing in OID.
	 */
	private int userType = OIDUserRepository.OID_USER;

	/** Domain separator char when used for WINDOWS_USER.
	 * Note: the default of this value is set to be "$"
	 */
	private String OIDDomainSepChar = "$";
	/**
	 * Backslash typed between domain and user name. authenticate replaces it with the directory
	 * separator when the user type is WINDOWS_USER.
	 */
	private static final String USER_DOM_SEP_CHAR = "\\";
	private static final String LOGIN_PAGE_VERSION_PARAM = "v";
	/**
	 * Prefix used when a checked locale is appended to the login page URL in
	 * getUserCredentialPage.
	 */
	private static final String AMP_LOCALE_EQ = "&locale=";

	/**
	 * Returns the error code unchanged only when it is one of the listed ids; any other value
	 * becomes unexpected_exception, so only fixed ids reach the p_error_code query parameter. A
	 * null argument would throw on equals, so both callers check for null and empty first.
	 */
	private String filterErrorCodeID(String errorCodeID) {

		if ( errorCodeID.equals("acct_lock_err")  ||
				errorCodeID.equals("pwd_expiry_warn_err")  ||
				errorCodeID.equals("pwd_exp_err") ||
				errorCodeID.equals("pwd_force_change_err") ||
				errorCodeID.equals("pwd_grace_login_err") ||
				errorCodeID.equals("auth_fail_exception") ||
				errorCodeID.equals("unexpected_exception") ||
				errorCodeID.equals("unexp_err") ||
				errorCodeID.equals("internal_server_err") ||
				errorCodeID.equals("internal_server_try_again_err") || 
				errorCodeID.equals("null_password_err") ||
				errorCodeID.equals("null_uname_pwd_err") ||
				errorCodeID.equals("internal_server_try_later_err") ||
				errorCodeID.equals("session_exp_err") || 
				errorCodeID.equals("gito_err") ||
				errorCodeID.equals("sso_forced_auth") ||
				errorCodeID.equals("userid_mismatch") ||
				errorCodeID.equals("cert_auth_err")) {

			return errorCodeID;
		}
		else {
			return "unexpected_exception";
		}

	}
	/**
	 * Returns user info for valid credentials. A missing token or missing credentials raise
	 * IPASInsufficientCredException, and directory rejections raise IPASAuthException carrying a
	 * code string. Password-expiry warnings and grace logins do not fail; they set flags instead.
	 */
	public IPASUserInfo authenticate(HttpServletRequest request) throws IPASAuthException,
	IPASInsufficientCredException {

		IPASUserInfo ui       = null;
		String userName       = null;
		String passWord       = null;
		String s2pstoretoken  = null;
		String subscriberName = null;
		String authMode       = null;

		// flag to denote if the password state contains warnings
		boolean pwdWarnFlag   = false;

		if (SSODebug.infoMsg)
			SSODebug.print(SSODebug.INFO, "Entered " + CLASS_NAME
					+ ":authenticate method ");

		// get s2pstoretoken value from request
		try {
			// getParameterValues returns null for a missing parameter, so indexing throws and
			// control falls through to the lower-case name. If neither spelling is present, the
			// request is rejected as insufficient.
			s2pstoretoken = request.getParameterValues("Site2pstoreToken")[0];
		} catch (Exception e) {
			try {
				s2pstoretoken = request
						.getParameterValues("site2pstoretoken")[0];
			} catch (Exception e1) {
				SSODebug.print(SSODebug.DEBUG,
				"No site2pstoretoken received in authentication method ");
				throw new IPASInsufficientCredException(
				"No site2pstoretoken received in authentication method ");
			}
		}

		try {
			// get username variable
			userName = request.getParameterValues("ssousername")[0].trim();
			
			// A username containing CSS characters is blanked rather than rejected, so the
			// empty-username checks below treat it as missing and the Basic header fallback is
			// tried.
			if (CSSUtil.isCSSPresent(userName)) {
				if (SSODebug.infoMsg) {
					SSODebug.print(SSODebug.INFO, 
							"Detected CSS characters in the username. Autentication will fail.");
				}
				userName = "";
			}
			
			// Handle possible windows user relative name
			if (getUserType() == OIDUserRepository.WINDOWS_USER) {
				userName = userName.replace(USER_DOM_SEP_CHAR.charAt(0), getOIDDomainSepChar());

				if (SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG, "windows user name: " + userName);
			}
		} catch (Exception e) {
			// Any failure, including a missing parameter, leaves the username null, and the checks
			// below treat null the same as empty.
			userName = null;
			SSODebug.print(SSODebug.DEBUG, "user name NULL ");
		}

		try {
			// get password variable
			passWord = request.getParameterValues("password")[0];
			passWord.trim();
		} catch (Exception e) {
			passWord = null;
			SSODebug.print(SSODebug.DEBUG, "Password is null");
		}

		// get subscriber name variable
		try {
			subscriberName = request.getParameterValues("subscribername")[0]
			                                                              .trim();

			// An empty realm name becomes null and is passed to getSubscriberProperties that way.
			// A realm name with CSS characters is instead set to empty, which is a different value
			// from null.
			if (subscriberName.equals("")) {
				subscriberName = null;
			}
			
			if (subscriberName != null && CSSUtil.isCSSPresent(subscriberName)) {
				if (SSODebug.infoMsg) {
					SSODebug.print(SSODebug.INFO, 
							"Realm name has CSS characters. Authentication will fail.");
				}
				subscriberName = "";
			}
			
			if (SSODebug.dbgMsg)
				SSODebug.print(SSODebug.DEBUG, " Subscriber Null");
		} catch (Exception e) {
			subscriberName = null;
			SSODebug.print(SSODebug.DEBUG, " Subscriber Null");
		}

		// Determine the authentication method

		try {
			// A missing header gives null, so trim throws; the catch then sets the mode to null
			// and the default below applies.
			String lAuthMode = request.getHeader(SSOUtil.PTG_VOICE_AUTH_HDR);
			SSODebug.print(SSODebug.DEBUG, "Voice header: " + lAuthMode);

			authMode = lAuthMode.trim();
		} catch (Exception e) {
			authMode = null;
			SSODebug.print(SSODebug.DEBUG, SSOUtil.PTG_VOICE_AUTH_HDR
					+ ": null");
		}

		// Only the exact voice header value selects voice PIN mode; an absent, empty or other
		// value yields user/password mode.
		if ((authMode == null) || (authMode.equals(""))) {

			authMode = SSOUtil.CRED_TYPE_USERPASSWD;
			if (SSODebug.dbgMsg)
				SSODebug.print(SSODebug.DEBUG, "auth mode is user/pass");

		} else {
			// wireless client
			if (authMode.equals(SSOUtil.PTG_VOICE_AUTH_HDR_VAL)) {
				authMode = SSOUtil.CRED_TYPE_VOICEPIN;
				if (SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG,
					"wireless: auth mode is vpin");
			} else {
				authMode = SSOUtil.CRED_TYPE_USERPASSWD;
				if (SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG,
					"wireless: auth mode is userpass");
			}
		}

		// Falls back to an HTTP Basic Authorization header when no form username is available. The
		// first six characters are skipped, the rest is Base64 decoded and split at the first
		// colon, so "user1:pw" gives user "user1" and password "pw". A missing header or a decoded
		// value without a colon throws and is only logged, leaving the earlier values in place.
		if ((userName == null) || (userName.equals(""))) {
			// If username is not provided and there is an authorization header, chances are it is BASIC authentication
			String authorizationString = null ;
			String u_p = null ;
			SSODebug.print(SSODebug.DEBUG, "Perhaps this is a Basic Auth u/pwd");
			try {
				authorizationString = request.getHeader("Authorization") ;
				String basic = "Basic" ;
				if ((authorizationString.trim()).startsWith(basic))
				{
					// skip "Basic " including the following space
					u_p = authorizationString.substring(6);
					SSODebug.print(SSODebug.DEBUG, "authorization header");
					Base64 b = new Base64() ; 

					String l_u_p =  new String(b.decode(u_p));

					int i = l_u_p.indexOf(":");
					userName = l_u_p.substring(0,i);
					SSODebug.print(SSODebug.DEBUG, " l_userName: " + userName) ;
					passWord = l_u_p.substring(i+1);
				}

			} catch (Exception e) {
				SSODebug.print(SSODebug.DEBUG, "Authorization Header is null too");
			}

		}
		
		// Three cases are told apart here. A missing username with a password gives
		// null_uname_pwd_err; a missing username and missing password give an exception with a
		// null message; a username without a password gives null_password_err.
		if (userName == null || userName.equals("")) {
			if (passWord != null && !passWord.equals("")) {
				SSODebug
				.print(
						SSODebug.DEBUG,
				"No username but password supplied. Sending IPASInsufficientCredException ");
				throw new IPASInsufficientCredException("null_uname_pwd_err");
			}
			SSODebug
			.print(
					SSODebug.DEBUG,
			"No username supplied. Sending IPASInsufficientCredException ");
			throw new IPASInsufficientCredException(null);
		} else if (passWord == null || passWord.equals("")) {
			SSODebug
			.print(
					SSODebug.DEBUG,
			"No password supplied. Sending IPASInsufficientCredException ");
			throw new IPASInsufficientCredException("null_password_err");
		} else {
			SSODebug.print(SSODebug.DEBUG,
			"Passed login form validation");
		}


		// The token lookup above rejects only a missing parameter, so an empty site2pstoretoken is
		// caught here as no_direct_access.
		if ((s2pstoretoken == null) || (userName == null) || (passWord == null)
				|| (s2pstoretoken.equals("")) || (userName.equals(""))
				|| (passWord.equals(""))) {
			throw new IPASAuthException("no_direct_access");
		} else {
			// Credentials present, so proceed

			SubscriberProperties subProps = null;
			UserProperties userProps      = null;

			long timerStartMillis = 0L;
			long timerEndMillis   = 0L;

			// Timing runs only when performance messages are on. The interval covers both the
			// directory lookups and the password check and is logged after both finish.
			if (SSODebug.perfMsg) {
				timerStartMillis = System.currentTimeMillis();
			}

			try {
				SSODebug.print(SSODebug.DEBUG,
				"Username/Password present, let us do verification ");

				SSODebug.print(SSODebug.DEBUG, "Before getSubscriberProperties");
				// The realm must be resolved first, because the user lookup takes the realm
				// properties together with the configured user type.
				subProps = OIDUserRepository
				.getSubscriberProperties(subscriberName);

				if (subProps == null) {
					SSODebug.print(SSODebug.DEBUG,
							"Subscriber object not returned for subscriber: "
									+ subscriberName);
					throw new IPASAuthException(
					"UNEXPECTED: Could not get subscriber props");
				}

				SSODebug.print(SSODebug.DEBUG, " Get User, " + userName
						+ " properties in realm, " + subProps.getName());

				userProps = OIDUserRepository.getUserProperties(subProps,
						userName, userType);

				if (userProps == null) {
					SSODebug.print(SSODebug.ERROR,
							"User object not returned for user: " + userName);
					throw new IPASAuthException("internal_server_err");
				}
			} catch (DirectoryException e) {
				SSODebug.print(SSODebug.DEBUG,
						"Directory Exception while getting the user attributes: "
								+ e.getMessage(), e);

				// A realm that is not found is reported as auth_fail_exception, the same code as a
				// wrong password. Other directory messages are passed on as the exception code.
				if (e.getMessage().equals("sub_not_found_err")) {
					if (SSODebug.dbgMsg)
						SSODebug.print(SSODebug.DEBUG,
								"Subscriber not found error. Throw auth failed exception.");

					throw new IPASAuthException("auth_fail_exception");
				} else {
					throw new IPASAuthException(e.getMessage());
				}
			} catch (IPASAuthException e) {
				// Rethrown unchanged so the null-result checks above keep their own codes instead
				// of becoming unexpected_exception in the generic catch.
				throw e;
			} catch (Exception e) {
				SSODebug.print(SSODebug.ERROR,
						"Generic Exception while getting the user attributes: "
								+ e.getMessage(), e);
				throw new IPASAuthException("unexpected_exception");
			}

			try {
				String attr = null;

				// In voice PIN mode the PIN attribute comes from a request header and must be
				// present; otherwise attr stays null. In both modes it is the last argument to the
				// directory authenticate call.
				if (authMode == SSOUtil.CRED_TYPE_VOICEPIN) {
					SSODebug.print(SSODebug.DEBUG, "IN VOICE PIN MODE");
					attr = request.getHeader(SSOUtil.PTG_VOICE_PIN_ATTR);
					SSODebug.print(SSODebug.DEBUG, "Voice pin attr" + attr);
					if ( (attr == null) || (attr.equals("")) ) {
						SSODebug
						.print(
								SSODebug.ERROR,
						"Voice PIN attr null while using VOICE authentication! Contact PTG admin");
						throw new IPASAuthException("internal_server_err");
					}
				}
				else {
					SSODebug.print(SSODebug.DEBUG, "NOT IN VOICE PIN MODE");
				}

				// Authenticate user
				OIDUserRepository.authenticate(userProps, subProps,
						passWord, authMode, attr);

			} catch (AuthenticationException e) {
				// Each directory outcome maps to a fixed code: bad credentials give
				// auth_fail_exception, lockout acct_lock_err, expiry pwd_exp_err and forced change
				// pwd_force_change_err.
				throw new IPASAuthException("auth_fail_exception");

			} catch (AcctLockoutException e) {
				if (SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG, "ACCT_LOCKOUT_EXCEPTION");

				throw new IPASAuthException("acct_lock_err");

			} catch (PasswdWarnException e) {
				if (SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG,
					"Password Exception: pwd_expiry_warn_err");

				// An expiry warning does not fail the login; the flag is carried into the returned
				// IPASUserInfo.
				pwdWarnFlag = true;
			}

			catch (PasswdExpiredException e) {
				throw new IPASAuthException("pwd_exp_err");

			} catch (PasswdForceChangeException e) {
				throw new IPASAuthException("pwd_force_change_err");

			} catch (PasswdGraceLoginException e) {
				if (SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG,
					"Password exception: pwd_grace_login_err");
				pwdWarnFlag = true;
				// A grace login also succeeds. It sets both the per-call warning flag and the
				// instance flag read by isPwdGraceWarn.
				pwdGraceWarnFlag = true;
			}

			catch (UnexpectedDirException e) {
				throw new IPASAuthException("ext_auth_unknown_err");

			} catch (DirectoryException e) {
				// Other directory errors use their message text as the code.
				throw new IPASAuthException(e.getMessage());
			} catch (IPASAuthException e) {
				throw e;
			} catch (Exception e) {
				SSODebug.print(SSODebug.ERROR, "Authenticating failed for user: ", e);
				// Any other failure gives the code FATAL, which filterErrorCodeID would turn into
				// unexpected_exception.
				throw new IPASAuthException("FATAL");
			}

			if (SSODebug.perfMsg) {
				timerEndMillis = System.currentTimeMillis();

				long timerMillis = timerEndMillis - timerStartMillis;

				SSODebug.logPerfMesg("Time spent in OID operations: "
						+ timerMillis + " ms");
			}

			String redirUrl = null;
			String siteID = null;

			try {
				// The site ID read from the token selects the partner whose success URL becomes
				// the requested URL in the result. A failure here rejects the login even though
				// the password was accepted.
				siteID = PartnerTokenParser.getSiteID(s2pstoretoken);

				SSODebug.print(SSODebug.DEBUG, " Partner Site ID: " + siteID);

				redirUrl = AuthUtil.confReader.getPartnerConfiguration(siteID)
				.getSuccessUrl();

				SSODebug.print(SSODebug.DEBUG,
						" Created redirection URL: " + redirUrl);
			} catch (Exception e) {
				SSODebug
				.print(
						SSODebug.ERROR,
						"Exception in retrieving the site information from the site2pstoretoken: "
						+ e.getMessage(), e);
				throw new IPASAuthException(
				"Could not get the Partner site information from the supplied site2pstoretoken");
			}

			SSODebug.print(SSODebug.DEBUG, "Creating IPASUserInfo object for user, "
					+ userProps.getLoginName() + " in realm, "
					+ subProps.getName());

			SSODebug.print(SSODebug.DEBUG,
					"Setting the pwdWarnFlag with value: " + pwdWarnFlag);

			// Combines the user's nickname, DN and GUID with the realm's name, DN and GUID.
			ui = new IPASUserInfo(userProps.getNickName(), userProps
					.getDn(), userProps.getGuid(), subProps.getName(),
					subProps.getDn(), subProps.getGuid());

			ui.setWWCSubModelId(subProps.getWWCSubModelId());
			ui.setRequestedURL(redirUrl);
			ui.setPwdWarnFlag(pwdWarnFlag);

			SSODebug.print(SSODebug.DEBUG, "Creating IPASUserInfo object Done");

			if (SSODebug.infoMsg)
				SSODebug.print(SSODebug.INFO, "Leaving " + CLASS_NAME
						+ ":authenticate method ");

		}

		return ui;
	}

	/**
	 * Returns null: this implementation supplies no extra cookies.
	 */
	public Cookie[] getCustomCookies(HttpServletRequest request) {
		// no custom cookies to be set
		return null;
	}

	/**
	 * Builds the absolute login page URL for a request, or returns null when the assembled string
	 * is not a valid URL. The query carries the token and error code, then the submit URL, cancel
	 * URL, username and realm, then the optional locale and appctx.
	 */
	public URL getUserCredentialPage(HttpServletRequest req, String errorCode) {

		URL userCredsPage     = null;
		String tmpS2pstoke = null;
		String gtLoginUrl    = null;
		String cancelUrl      = null;

		String userName = null;
		String subscriberName = null;

		String loginSerUrl = null;

		String loginUrl = null;

		String ampAppctxStr         = null;

		String ampLocaleStr        = null;

		if (SSODebug.dbgMsg)
			SSODebug.print(SSODebug.DEBUG,
			"entry: getUserCredentialPage");

		// The value UNUSED selects a built-in page, the wireless one for mobile clients. Any other
		// configured login URL is used directly.
		if (AuthUtil.loginUrl.equals("UNUSED")) {
			// Use loginPage
			// Check if User-Agent is actually a Mobile Device
			if (AuthUtil.isMobileClient(req)) {
				// Used for wireless client application authentication only
				loginUrl = AuthUtil.wirelessLoginPage;
			} else {
				loginUrl = AuthUtil.loginPage;
			}
		} else {
			loginUrl = AuthUtil.loginUrl;
		}

		// get s2pstoretoken value from request
		try {
			// The nested tries check both parameter spellings. If both are missing, or encoding
			// fails, the outer catch builds the query without a token value.
			try {
				tmpS2pstoke = req.getParameterValues("Site2pstoreToken")[0];
			} catch (Exception e) {
				tmpS2pstoke = req.getParameterValues("site2pstoretoken")[0];
			}
			try {
				loginSerUrl = SSOUtil.getServerURL(req);
			} catch (Exception e) {
				loginSerUrl = null;
			}
			// ampLocaleStr starts the query here. The caller's error code goes through
			// filterErrorCodeID, so auth_fail_exception is kept while FATAL becomes
			// unexpected_exception.
			if (errorCode != null && !errorCode.equals("")) {

				/* errorCode is filtered against a supported list of
				 * error code ids.
				 */
				ampLocaleStr = "?site2pstoretoken=" + URLEncoder.encode(tmpS2pstoke) + "&p_error_code=" + filterErrorCodeID(errorCode);
			} else {
				ampLocaleStr = "?site2pstoretoken=" + URLEncoder.encode(tmpS2pstoke) + "&p_error_code=";
			}
		} catch (Exception e) {
			tmpS2pstoke = null;
			SSODebug.print(SSODebug.DEBUG,
			"getUserCredentials - Site2pstoreToken received is NULL");
			// Without a token the error code is still filtered. With no error code, p_error_code
			// is left out entirely.
			if (errorCode != null && !errorCode.equals("")) {
				ampLocaleStr = "?site2pstoretoken=&p_error_code=" + filterErrorCodeID(errorCode);
			} else {
				ampLocaleStr = "?site2pstoretoken=";
			}
		}


		// retrieve userName and subscriberName request parameters
		try {
			// get username variable

			String l_username = req.getParameterValues("ssousername")[0];
			
			// CSS characters blank the username, so it is later taken from the SSO cookie instead,
			// if one can be parsed.
			if (CSSUtil.isCSSPresent(l_username)) {
				if (SSODebug.infoMsg) {
					SSODebug.print(SSODebug.INFO,"Detected CSS characters in the username.");
				}
				l_username = "";
			}

			userName = l_username.trim();
		} catch (Exception e) {
			userName = "";
		}

		// get subscriber name variable
		try {
			subscriberName = req.getParameterValues("subscribername")[0].trim();
		} catch (Exception e) {
			subscriberName = "";
		}

		// Check, first, if request parameters supplied the values
		try {
			ServerToken lServerToken = null;
			// The SSO cookie is read only when the username or realm is missing from the request,
			// and only the missing value is filled in. A null value from the token becomes empty.
			if (userName.equals("") || subscriberName.equals("")) {
				// There is nothing in the request object and must seek
				// the sso cookie, next.

				if (SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG,
					"Username or subscribername is null. Attempting to retrieve these values from the SSO cookie.");

				lServerToken = AuthUtil.parseSSOCookie(req);
				if (lServerToken == null) {
					if (SSODebug.dbgMsg)
						SSODebug.print(SSODebug.DEBUG,
						"No SSO cookie found or unable to parse sso cookie. Setting username and subscriber to be empty.");
				}
				else {
					if (userName.equals("")) {
						if (SSODebug.dbgMsg)
							SSODebug.print(SSODebug.DEBUG,
							"Able to parse SSO cookie. Attempting to get username.");
						userName = lServerToken.getUserName();

						if (userName == null) {
							userName = "";
							SSODebug.print(SSODebug.ERROR,
									CLASS_NAME + " Error found while getting "
									+ "username from SSO session " + "cookie.");
						}
					}

					if (subscriberName.equals("")) {
						if (SSODebug.dbgMsg)
							SSODebug.print(SSODebug.DEBUG,
							"Able to parse SSO cookie. Attempting to get subscribername.");
						subscriberName = lServerToken.getSubscriberName();

						if (subscriberName == null) {
							subscriberName = "";
							SSODebug.print(SSODebug.ERROR,
									CLASS_NAME + " Error found while getting "
									+ "subscriber from SSO session " + "cookie.");
						}
					}
				}
			}
		 }catch (Exception e) {
			 // A cookie parsing failure is only logged; any values already found are kept.
			 if (SSODebug.dbgMsg)
				 SSODebug.print(SSODebug.DEBUG,
						 CLASS_NAME + " Exception caught while parsing SSO Cookie. " + e.getMessage());
		 }

		 if (SSODebug.dbgMsg)
			 SSODebug.print(SSODebug.DEBUG,
					 "SSO cookie username value: \""
					 + userName + "\" SSO cookie subscriber value: \""
					 + subscriberName + "\".");

		 // Create string url and then convert later

		 /* If it is a fully qualified url, then we shouldn't prefix it
		     with the host and port number.
		  */

		 if (loginUrl.substring(0,5).equalsIgnoreCase("http:") ||
				 loginUrl.substring(0,6).equalsIgnoreCase("https:")) {

			 if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG,
					 "Login URL is a complete URL: "
					 + loginUrl);

		 } else {
			 // A login URL not starting with http: or https: is treated as relative and prefixed
			 // with the server URL from SSOUtil.getServerURL.
			 loginUrl = loginSerUrl + loginUrl;
		 }
		 if (SSODebug.dbgMsg)
			 SSODebug.print(SSODebug.DEBUG, "Login URL: " + loginUrl);

		 /* Get Cancel Url */
		 try {
			 // The cancel URL comes from the partner. Depending on the policy setting, it is
			 // either the URL-decoded cancel URL carried in the parsed token or the partner's
			 // configured home URL.
			 String siteID = PartnerTokenParser.getSiteID(tmpS2pstoke);

			 PartnerConfiguration partnerConf = AuthUtil.confReader.getPartnerConfiguration(siteID);

			 if(AuthUtil.polManager.useS2PCancelUrl()) {

				 if (SSODebug.dbgMsg)
					 SSODebug.print(SSODebug.DEBUG, "before parseToken");

				 PartnerToken partnerToken = PartnerTokenParser.parseToken(partnerConf, tmpS2pstoke);

				 // Retrieve the cancel Url
				 if (SSODebug.dbgMsg)
					 SSODebug.print(SSODebug.DEBUG, "before getCancelUrl");

				 cancelUrl = URLDecoder.decode(partnerToken.getCancelUrl());

				 if (SSODebug.dbgMsg)
					 SSODebug.print(SSODebug.DEBUG, "lCancelUrl: " + cancelUrl);

			 } else {
				 // Use the Home URL for this partner site
				 if (SSODebug.dbgMsg)
					 SSODebug.print(SSODebug.DEBUG, "before getHomeUrl");

				 cancelUrl = partnerConf.getHomeUrl();
				 if (SSODebug.dbgMsg)
					 SSODebug.print(SSODebug.DEBUG, "after getHomeUrl"
							 + ".home url: " + cancelUrl);

			 }

		 } catch (InvalidTokenException ex) {
			 // Both catches fall back to the login server URL, so an unreadable or absent token
			 // still yields a cancel link.
			 SSODebug.print(SSODebug.ERROR,"Could not parse SiteID from s2p");
			 // Set cancelUrl to the login server URL
			 cancelUrl = loginSerUrl;
		 }catch (Exception e) {
			 SSODebug.print(SSODebug.ERROR,"ERROR! Unable to determine cancel Url");
			 SSODebug.print(SSODebug.ERROR,"Setting cancel url to: " + loginSerUrl);

			 // Set cancelUrl to the login server URL
			 cancelUrl = loginSerUrl;

		 }

		 // encode userName and subscriberName, in the event they have been retrieved
		 // from the sso cookie, above.
		 userName = URLEncoder.encode(userName);
		 // Both values are encoded just before use, so values from the request and values from the
		 // cookie are escaped the same way in the query.
		 subscriberName = URLEncoder.encode(subscriberName);

		 // With login URL L and token T, the result looks like
		 // L?site2pstoretoken=T&p_error_code=auth_fail_exception&p_submit_url=...&p_cancel_url=...&ssousername=...&subscribername=...;
		 // the submit and cancel URLs use the java.net encoder.
		 gtLoginUrl = loginUrl + ampLocaleStr + "&p_submit_url=" +
		 java.net.URLEncoder.encode(loginSerUrl + SSOUtil.SSO_LOGIN_ENTRY_URI)
		 + "&p_cancel_url=" + java.net.URLEncoder.encode(cancelUrl)
		 + "&ssousername=" + userName
		 + "&subscribername=" + subscriberName;

		 // Handle locale variable, filtering the locale parameter
		 try {
			 String locale = req.getParameterValues("locale")[0];

			 // The locale is appended only when isValidLocale accepts it, and only after CSS
			 // filtering. A missing parameter throws on indexing and is only logged.
			 if (locale != null && isValidLocale(locale) ) {

					if (SSODebug.dbgMsg)
						SSODebug.print(SSODebug.DEBUG,
								"Locale value is: " + locale);

					// Applying CSS Filtering
					locale = CSSUtil.filterCSSEx(locale);

					// Append the locale string to gtLoginUrl
					ampLocaleStr = AMP_LOCALE_EQ + locale;

					gtLoginUrl   = gtLoginUrl + ampLocaleStr;
			}
			else {
					if (SSODebug.dbgMsg)
						SSODebug.print(SSODebug.DEBUG,
								"Locale variable not found.");
			}
		 }
		 catch (Exception e) {
			 if (SSODebug.dbgMsg)
				 SSODebug.print(SSODebug.DEBUG, "Exception: Locale variable not found");
		 }

		 // Handle AppCtx parameter values
		 try {
			 String appctx = null;

			 if (SSODebug.dbgMsg)
				 SSODebug.print(SSODebug.DEBUG, "getChgPwdUrl: Retrieving appctx value.");

			 String[] arrayOfStrings = null;
			 // A missing appctx is detected through the null array. Only the first value is used,
			 // and it must pass AuthUtil.isValidAppctx and CSS filtering before being appended.
			 arrayOfStrings = req.getParameterValues("appctx");
			  // Retrieve value
			 if (arrayOfStrings == null) {
						if (SSODebug.dbgMsg)
							SSODebug.print(SSODebug.DEBUG,
							"Appctx variable not found or is null.");
			 }
			 else {
				appctx = arrayOfStrings[0];

			    // Append ampAppctxStr to gtLoginUrl if appctx is not null and
			    // valid.
			    if (appctx != null && AuthUtil.isValidAppctx(appctx)) {

					if (SSODebug.dbgMsg)
						SSODebug.print(SSODebug.DEBUG,
							"Appctx value is: " + appctx);

					// Applying CSS Filtering
					appctx = CSSUtil.filterCSSEx(appctx);

				    // Append the appctx string to gtLoginUrl
				    ampAppctxStr = "&appctx=" + appctx;
				    gtLoginUrl   = gtLoginUrl + ampAppctxStr;
			    } // end if (appctx != null && AuthUtil.isValidAppctx(appctx))
				else {
					if (SSODebug.dbgMsg)
						SSODebug.print(SSODebug.DEBUG,
							"Appctx variable not found or is invalid.");
				}
			}
		 } // end try
		 catch (Exception e) {
			 if (SSODebug.dbgMsg)
				 SSODebug.print(SSODebug.DEBUG,
						 "getUserCredentialPage: "
						 + " appctx variable not found.");
		 }

		 try {
			 // A malformed final URL is logged and yields null instead of an exception.
			 userCredsPage = new URL(gtLoginUrl);
		 } catch (MalformedURLException e) {
			 SSODebug.print(SSODebug.ERROR, "User credential page URL error", e);
			 return null;
		 }
		 return userCredsPage;
	}

	/**
	 * Return flag that indicates if the password state contains grace logins.
	 * @return - true if password state includes grace logins, otherwise false
	 */
	public boolean isPwdGraceWarn() {
		return pwdGraceWarnFlag;
	}

	/**
	 * Get the user type
	 */
	protected int getUserType() {
		return userType;
	}

	/**
	 * Set the user type
	 * @param value
	 */
	protected void setUserType(int value) {
		userType = value;
	}

	/**
	 * Set the domain separator char.
	 * @param value
	 */
	protected void setOIDDomainSepChar(String value) {
		OIDDomainSepChar = value;
	}

	/**
	 * Get the domain separator char.
	 */
	protected char getOIDDomainSepChar() {
		// Only the first character of the stored string is used; an empty string set through
		// setOIDDomainSepChar would make charAt throw here.
		return OIDDomainSepChar.charAt(0);
	}

	/**
	 * Accepts any non-empty value of up to seven characters: "en-US" (5) passes and "english-us"
	 * (10) fails. The content itself is not checked here; the caller applies CSS filtering
	 * afterwards.
	 */
	private boolean isValidLocale(String locale) {
		if (locale == null || locale.equals("")) {
			if (SSODebug.dbgMsg)
				SSODebug.print(SSODebug.DEBUG,
						"isValidLocale returning: FALSE. Null input value.");
			return false;
		}
		else if (locale.length() > 7) {
			if (SSODebug.dbgMsg)
				SSODebug.print(SSODebug.DEBUG,
						"isValidLocale returning: FALSE. Value is too long.");

			return false;
		}

		return true;
	}
}
