/*
 * Builds the URLC token that the SSO server hands to a partner application after a successful
 * login. constructToken draws a random salt and, when the token's remaining-time value is a valid
 * timestamp, turns it into days left in the session. It then joins '~'-separated fields whose set
 * and order depend on the partner's URLC version. Versions other than v2.4 get a hash field and
 * '@' padding to a multiple of 8 bytes, then go through SSOUtil.encrypt with the partner key and
 * masks. v2.4 goes unhashed through CryptoUtil.ssoCreateToken, and either result is returned as
 * the version string, '~', then the ciphertext.
 */
package oracle.security.sso.server.token;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.crypto.CryptoUtil;
import oracle.security.sso.server.auth.AuthUtil;
import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.CSSUtil;
import oracle.security.sso.util.NlsUtil;
import oracle.security.sso.util.SSOUtil;

/**
 * Has no instance state; every member is static.
 */
public class ServerTokenParser {

    private static String CLASS_NAME = "ServerTokenParser: ";

    // URLC identifier for FORCED AUTH
    private static String FORCED_AUTH_IDENTIFIER = "1";

    // URLC identifier for NOT FORCED AUTH
    private static String NOT_FORCED_AUTH_IDENTIFIER= "0";

	/**
 	 * Construct the URLC token to be sent to partner.
 	 *
 	 * @param request The HttpServletRequest object
 	 * @param svrcfg The Partner configuration object of the successfully
 	 *                authenticated partner
 	 * @param tokenObj Token object to be used to construct the token.
 	 */
	public static String constructToken(
                        HttpServletRequest request,
			PartnerConfiguration svrcfg,
			ServerToken tokenObj
			)throws IntegrityCheckException,
		InvaidConfigurationException, EncryptionException {

		// Set only in the branch for versions other than v2.4.
		String encrypted = null;
		// Checked before anything else, so a missing configuration or token is reported as a
		// configuration error instead of failing later on a null dereference.
		if(svrcfg == null  || tokenObj == null) {
			throw new InvaidConfigurationException("Invalid configuration detected");
		}

        	// Get the randomized salt for token encryption
		String rndSalt;
        	// The salt is the first field of every version's layout, and any failure producing it
        	// is reported as InvaidConfigurationException.
        	try {
			rndSalt = SSOUtil.rndSaltPad();
        	}
		catch (Exception s) {
			throw new InvaidConfigurationException("Random salt generation failed");
        	}

	    	/**
         	* Version 2.4 tokens are encrypted using ssoCreateToken and
         	* returned together with the version number.
         	*
         	* v1.1 tokens add a field which identifies the WWC sub model.
         	*/

        	String urlcVersion = tokenObj.getPartnerVersion();

		/**
		 * Log remaining session time for debugging purposes
		 */
		String sessionTimeout = tokenObj.getSSOTimeRemained();
        	if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "constructToken: time remaining from server token: "+sessionTimeout);

		/**
		 * Calculate remaining session lifetime based on msec's from
		 * when original token was generated and msec's from the
		 * current time.
		 */
		try {
			// Only a value that passes as a timestamp is converted; any other value is written
			// into the token unchanged as the time-remaining field.
			if (AuthUtil.isValidTimeStamp(sessionTimeout)) {
				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "Timestamp value retrieved for time remaining.");

				// Lifetime comes from the global server configuration held by AuthUtil, not from
				// the partner's svrcfg, and is in hours.
				double sessionLifeTime = AuthUtil.l_svrcfg.getSSOCookieLifeTime();

				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "SSO server session duration in hours is, " + sessionLifeTime);

				// Floor of one hour on the lifetime, so a zero or negative setting still yields a
				// usable value.
				if (sessionLifeTime < 1.0) {
					if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "SSO Session lifetime is smaller than min allowable value. Setting session lifetime to " + 1.0);
					sessionLifeTime = 1.0;
				}

				Calendar tknLoginTime = Calendar.getInstance();
				tknLoginTime.clear();
				tknLoginTime.setTime(SSOUtil.parseDateString(sessionTimeout));

				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "SSO Cookie initial valid time is, " + tknLoginTime.getTime().toString());


				Calendar currentTime = Calendar.getInstance();
				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "Current time is, " + currentTime.getTime().toString());

				// Worked example: with a 48 hour lifetime and a token issued 12 hours ago, elapsed
				// is 43,200,000 ms, which the next division turns into 12.0 hours.
				long startTimeInMilliseconds = tknLoginTime.getTimeInMillis();
				long currentTimeInMilliseconds = currentTime.getTimeInMillis();
				long elapsedTimeInMilliseconds = currentTimeInMilliseconds - startTimeInMilliseconds;
				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "Elapsed time in milliseconds is, " + elapsedTimeInMilliseconds);

				double hoursElapsed = elapsedTimeInMilliseconds / (double)(1000*60*60);
				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "Elapsed time in hours is, " + hoursElapsed);

				// A token timestamp ahead of the current clock gives a negative elapsed value; it
				// is raised to 0.001 hours so it never adds to the lifetime.
				if (hoursElapsed < 1/(double)1000) {
					if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Elapsed session time is too small. Setting the elapsed time to " + 1/((double)1000));
					hoursElapsed = 1/((double)1000);
				}

				// Locale.US keeps '.' as the decimal separator whatever the server's default
				// locale, and the pattern keeps at most three decimals, e.g. (48 - 12) / 24 = 1.5
				// formats as "1.5".
				DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
				formatter.applyPattern("#.###");
				String daysRemaining = formatter.format(((sessionLifeTime - hoursElapsed)/(double)24));

				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "Remaining time in days is: "+daysRemaining);

				// The cap is tested on the unrounded value and replaces the formatted string with
				// a fixed "416.999".
				if (((sessionLifeTime - hoursElapsed)/(double)24) > 416.999) {
					if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Time remaining is larger than max allowable value. Setting time remaining value to " + 416.999);
					daysRemaining = "416.999";
				}

				// An already expired session gives a negative result, e.g. lifetime 8 hours and
				// elapsed 10 gives -0.083, which becomes "0.001" built from the double's own
				// string form.
				if (((sessionLifeTime - hoursElapsed)/(double)24) < 1/((double)1000)) {
					if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "SSO session time remaining is too small. Setting the time remaining to " + 1/((double)1000));
					daysRemaining = 1/((double)1000) + "";
				}

				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "SSO expiration time period for URLC: " + daysRemaining);

				// From here on the time-remaining field holds days left rather than the original
				// timestamp.
				sessionTimeout = daysRemaining;
			}
		}
	     	catch (Exception e) {
			SSODebug.print(SSODebug.ERROR, CLASS_NAME + " Exception caught while attempting to calculate sso session time remaining. Throwing an Invalid Configuration Exception.", e);
                	// Any failure in the conversion, including an unparseable date, is logged with
                	// its cause and rethrown as InvaidConfigurationException.
                	throw new InvaidConfigurationException("Unable to calculate sso session time remaining.");
        	}

        	//	Fields are separated by '~': salt, user name, time remaining,
        	//	IP address and site time come first, the requested URL last.
        	StringBuffer chipherText = new StringBuffer(1000);

        	// These three versions share one fifteen-field layout; all version checks ignore case,
        	// and the v1.2 locale fill-in below is the only difference among them.
        	if (urlcVersion.equalsIgnoreCase("v1.2") || urlcVersion.equalsIgnoreCase("v1.4") || urlcVersion.equalsIgnoreCase("v2.4")) {

			if(SSODebug.infoMsg)
				SSODebug.print(SSODebug.INFO, "Constructing URLC version:" + urlcVersion);


			String forcedAuthIdentifier = null;
			try {
				if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
					" About to check forced auth request status.");

				// A true result from AuthUtil.getAuthType marks forced authentication and writes
				// "1"; false writes "0"; an exception aborts the whole token.
				if (AuthUtil.getAuthType(request)) {
					if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " Forced auth status is TRUE.");
					forcedAuthIdentifier = FORCED_AUTH_IDENTIFIER;
				}
				else {
					if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " Forced auth status is FALSE.");
					forcedAuthIdentifier = NOT_FORCED_AUTH_IDENTIFIER;
				}
			}
			catch(Exception e) {
            	SSODebug.print(SSODebug.ERROR, CLASS_NAME + " Exception caught while getting forced auth status. " +
                	"Throwing invalid configuration exception.", e);
				throw new InvaidConfigurationException("Invalid configuration detected.");
			}

			// For v1.4 and v2.4 these stored values go into the token as they are, even when
			// empty.
			String localeLang = tokenObj.getLanguage();
			String localeCountry = tokenObj.getTerritory();

			// Only v1.2 tokens fill in missing language and territory values
			if(urlcVersion.equalsIgnoreCase("v1.2")) {
				// If user info does not contain this information, get it from request accept header
				if(localeLang == null || localeLang.equals("") || localeLang.equals("00")) {
					//try to get locale info from request accept header
					if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
					" Getting locale information from browser accept header");

					// This is the preferred locale for the browser.
					Locale Locale = request.getLocale();
					if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
					" First locale information from browser accept header: " +
						Locale.toString());

					// The browser's language is filtered by NlsUtil; an empty result or one for
					// which CSSUtil.isCSSPresent returns true falls back to the configured default
					// language and country.
					if(Locale != null) {
						localeLang = Locale.getLanguage();

						//filter the language to accepted ones
						localeLang = NlsUtil.filterLanguage(localeLang);

						localeCountry = Locale.getCountry();
						if(SSODebug.dbgMsg) {
							SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Received language value " + localeLang);
							SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Received territory value " + localeCountry);
						}

						// Default locale configuration option else ...
						if(localeLang == null || localeLang.equals("") || CSSUtil.isCSSPresent(localeLang)) {
							if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
								"Setting language and territory to the default value");

							localeLang = NlsUtil.getDefaultLanguage();
							localeCountry = NlsUtil.getDefaultCountry();
						}
					}
					else {
						if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
							"Setting language and territory to the default value");

						localeLang = NlsUtil.getDefaultLanguage();
						localeCountry = NlsUtil.getDefaultCountry();
					}
				}
				// We may have language but not territory value
				// so get the preferred country for major language
				if(localeCountry == null || localeCountry.equals("") || localeCountry.equals("00")
					|| CSSUtil.isCSSPresent(localeCountry)) {
					// If territory is not set, then we must set it
					if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
						"Setting territory to the preferred value");

					//Get the preferred country for major language.
					localeCountry = NlsUtil.getPreferredCountry(localeLang);
				}
			}



			if(SSODebug.infoMsg) SSODebug.print(SSODebug.INFO, CLASS_NAME +
					"Setting locale information, language: " + localeLang + ", territory: " + localeCountry);


			// Fields are appended in fixed order with the user name upper-cased; a null getter
			// result is written as the text "null" by string concatenation, and the requested URL
			// closes the list without a trailing '~'.
			chipherText.append(rndSalt + "~");
			chipherText.append((tokenObj.getUserName()).toUpperCase() + "~");
			chipherText.append(sessionTimeout + "~");
			chipherText.append(tokenObj.getIpAddress() + "~");
			chipherText.append(tokenObj.getSiteTime() + "~");
			chipherText.append(tokenObj.getUserDn() + "~");
			chipherText.append(tokenObj.getUserGuid() + "~");
			chipherText.append(localeLang + "~");
			chipherText.append(localeCountry+ "~");
			chipherText.append(tokenObj.getSubscriberName() + "~");
			chipherText.append(tokenObj.getSubscriberDn() + "~");
			chipherText.append(tokenObj.getSubscriberGuid() + "~");
			chipherText.append(forcedAuthIdentifier + "~");
			chipherText.append("PST~");
			chipherText.append(tokenObj.getRequestedUrl());
		}
		else if (urlcVersion.equalsIgnoreCase("v1.1")) {

			if(SSODebug.infoMsg) SSODebug.print(SSODebug.INFO, "Constructing v1.1 URLC");

      		// v1.1 has seven fields, inserting the WWC sub model id between site time and the
      		// requested URL.
      		chipherText.append(rndSalt + "~");
      		chipherText.append((tokenObj.getUserName()).toUpperCase() + "~");
      		chipherText.append(sessionTimeout + "~");
      		chipherText.append(tokenObj.getIpAddress() + "~");
      		chipherText.append(tokenObj.getSiteTime() + "~");
      		chipherText.append(tokenObj.getWWCSubModelId() + "~");
      		chipherText.append(tokenObj.getRequestedUrl());
    	}
        else if (urlcVersion.equalsIgnoreCase("v1.0")) {

			if(SSODebug.infoMsg) SSODebug.print(SSODebug.INFO, "Constructing v1.0 URLC");

      		// v1.0 has six fields: salt, user name, time remaining, IP address, site time and
      		// requested URL.
      		chipherText.append(rndSalt + "~");
      		chipherText.append((tokenObj.getUserName()).toUpperCase() + "~");
      		chipherText.append(sessionTimeout + "~");
      		chipherText.append(tokenObj.getIpAddress() + "~");
      		chipherText.append(tokenObj.getSiteTime() + "~");
      		chipherText.append(tokenObj.getRequestedUrl());
		}

		// Captured before any hash is appended, so the hash covers exactly the field list.
		String clearToken = chipherText.toString();
		if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "URLC token in Clear: " + clearToken);

		// Only versions other than v2.4 carry their own hash and padding.
		if (!urlcVersion.equalsIgnoreCase("v2.4")) {
			if(SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
					"Adding hash for older token version.");
			// separator before the hash field
			chipherText.append("~");

			try {
		        // After the hash the padding is sized from the UTF-8 byte length, e.g. 45 bytes
		        // gives (8 - 5) % 8 = 3 '@' characters for 48, while 48 bytes gives (8 - 0) % 8 =
		        // 0, so no padding is added.
		        chipherText.append(SSOUtil.hashString(clearToken));
			clearToken = chipherText.toString();
			// pad with '@' to a multiple of 8 bytes
			clearToken = SSOUtil.rpad(clearToken,
				clearToken.length() + (8 - (clearToken.getBytes("UTF-8").length % 8))%8, "@");
			}
        	catch (Exception n) {
         		// A failure while hashing, encoding or padding is reported as an integrity error,
         		// not an encryption error.
         		throw new IntegrityCheckException("String hash computation failed");
			}
		}

		String returnUrlc = null;

		try {
			if (urlcVersion.equalsIgnoreCase("v2.4")) {

				// No session value is passed to ssoCreateToken.
				String session = null;

				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Encrypting version 2.4 token.");
				String  urlc = CryptoUtil.ssoCreateToken(clearToken, svrcfg.getKey(), session);
				// An empty or null ciphertext is rejected; this EncryptionException is caught just
				// below and replaced by one with a generic message.
				if(urlc == null || urlc.equals("")) {
					throw new EncryptionException("ssoCreateToken returned null ciphertext.");
				}
				else {
					returnUrlc = urlcVersion + "~" + urlc;
				}
			}
			else {
				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Encrypting older version token.");
				encrypted = SSOUtil.encrypt(clearToken, svrcfg.getKey(),
					svrcfg.getMaskPre(), svrcfg.getMaskPost());
				// Both branches prefix the plain version and '~', e.g. "v1.2~" followed by the
				// ciphertext.
				returnUrlc = urlcVersion + "~" + encrypted;
			}
		 }
		 catch (Exception e){
			 // Any exception from either encryption path is logged and rethrown as
			 // EncryptionException.
			 SSODebug.print(SSODebug.ERROR, CLASS_NAME + " Exception caught while encrypting URLC token. Exception caught: " + e);
			 throw new EncryptionException("urlc encryption failed.");
		 }

		return returnUrlc;
	}
}
