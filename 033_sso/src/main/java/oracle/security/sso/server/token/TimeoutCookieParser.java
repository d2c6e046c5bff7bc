package oracle.security.sso.server.token;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import oracle.security.sso.server.conf.TimeoutCookieConfig;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

public class TimeoutCookieParser {

	private static String UTC_TIME_ZONE = "UTC";
	private static String FIXED_MASK = "";
	private static String CLASS_NAME = "TimeoutCookieParser";

	/**
 	 * Parse the timeout cookie. Perform integrity check and return the cookie object.
 	 *
 	 * @param cfg The TimeoutCookieConfig object containing cookie configuration params
 	 * @param s Timeout cookie string to be parsed
 	 */
	public static TimeoutCookie parseTimeoutCookie(TimeoutCookieConfig cfg, String s) throws DecryptionException,
					IntegrityCheckException, InvalidTokenException {
 		TimeoutCookie cookie = null;
 		String cookieVer = null;
 		String decryptedCookie = null;
		String lastActivity = null;
		String timeZone = null;
		String usrGUID = null;
		int inactivityPeriod = 0;
  		StringTokenizer st = null;

		/**
 		 * Decrypt the input string
 		 */
		cookieVer = s.substring(0,4); // Format of the timeout cookie is <version>~[encryptedParams]
		decryptedCookie = s.substring(5); // from 5 to end
    	try {
        	decryptedCookie = SSOUtil.decrypt (decryptedCookie, cfg.getKey(), FIXED_MASK, FIXED_MASK);
        	}
			catch (Exception e) {
				SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Timeout cookie decryption failed:" + decryptedCookie);
				throw new DecryptionException("Timeout cookie decryption failed");
			}

		/**
		 * Perform integrity check
		 * We always have hash as last element in the decrypted cookie
		 * Hash throws an exception which does not have much use to us
		 * here so we set the string to be hashed and the hash to original
		 * string throwing different exceptions
		 */
    	int hashLocation = decryptedCookie.lastIndexOf("~");
    	if (hashLocation < 0) {
          	SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Timeout cookie integrity check failed:" + decryptedCookie);
          	throw new IntegrityCheckException("Integrity check failed");
    	}
    	String urlcHash = decryptedCookie.substring(hashLocation + 1);

    	if (urlcHash.indexOf("@") > 0) {
       		urlcHash = urlcHash.substring(0, urlcHash.indexOf("@"));
		}

		String strToHash = decryptedCookie.substring(0, hashLocation);

		try {
		    	if(!SSOUtil.hashString(strToHash).equals(urlcHash)) {
        			throw new IntegrityCheckException();
	    		}
		}
		catch (Exception e) {
          	SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Timeout cookie integrity check failed:" + decryptedCookie);
          	throw new IntegrityCheckException("Integrity check failed");
		}

		try {
			// Get the tokenized string
			st  = new StringTokenizer(strToHash, "~");

			// Process all the tokens
			// FORMAT:
        		//	lastActivity~inactivityPeriod~timeZone~domain~path~usrGUID
			lastActivity = st.nextToken();
			inactivityPeriod = Integer.parseInt(st.nextToken());
			timeZone = st.nextToken();
			// domain and path are taken from the configuration
			st.nextToken();
			st.nextToken();
			usrGUID = st.nextToken();

			Date lastActivityTime = SSOUtil.getLocalDate(lastActivity);

			cookie = new TimeoutCookie(cookieVer, lastActivityTime, inactivityPeriod, timeZone, cfg.getDomain(), cfg.getPath(), usrGUID);
			}
		catch (Exception e) {
			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Timeout cookie parsing failed:" + strToHash);
			throw new InvalidTokenException("Timeout cookie parsing failed");
		}
		return cookie;
	}


	/**
 	 * Construct the timeout cookie token
 	 *
 	 * @param cfg The TimeoutCookieConfig object containing cookie configuration parameters
 	 * @param cn User guid that will be encrypted in the cookie
 	 * @return Timeout cookie
 	 */
	public static String constructTimeoutCookie(TimeoutCookieConfig cfg, String cn)
					throws EncryptionException, InvalidTokenException {
		String toHash = null;
		String timeoutCookie = null;

		StringBuffer chipherText = new StringBuffer(100);

		try {
		//	Last activity time is written as a UTC date string
		chipherText.append(SSOUtil.getUtcDateString(Calendar.getInstance().getTime()));
		chipherText.append("~");
      	    	chipherText.append(cfg.getTimeoutPeriod());
	      	chipherText.append("~");
      	    	chipherText.append(UTC_TIME_ZONE);
      	    	chipherText.append("~");
      	    	chipherText.append(cfg.getDomain());
      	    	chipherText.append("~");
      	    	chipherText.append(cfg.getPath());
      	    	chipherText.append("~");
      	    	chipherText.append(cn);
		}
		catch (Exception e) {
            		SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Timeout cookie construction failed:" + timeoutCookie);
            		throw new EncryptionException("Timeout cookie construction failed");
		}

		/**
		 * Perform the hash
		 */
		try {
			toHash = new String(chipherText);
		        String hash = SSOUtil.hashString(toHash);
			chipherText.append("~");
			chipherText.append(hash);

			timeoutCookie = chipherText.toString();
			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Timeout clear cookie: " + timeoutCookie);
			// pad with '@' to a multiple of 8 characters
			timeoutCookie = SSOUtil.rpad(timeoutCookie,
				timeoutCookie.length() + (8 - (timeoutCookie.length() % 8))%8, "@");

			/**
		 	* Encrypt cookie
		 	*/
			timeoutCookie = SSOUtil.encrypt(timeoutCookie, cfg.getKey(), FIXED_MASK, FIXED_MASK);
		}
		catch (Exception e) {
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Timeout cookie construction failed:" + timeoutCookie);
            throw new EncryptionException("Timeout cookie encryption failed");
		}
		/**
		 * Construct the final timeout cookie with version number included
		 */
		StringBuffer cookie = new StringBuffer();
		cookie.append(cfg.getVersion());
		cookie.append("~");
		cookie.append(timeoutCookie);

        String tokenStr = cookie.toString();

		SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Timeout cookie: " + tokenStr);
		return tokenStr;
	}


	/**
 	 * Check the cookie last activity timestamp versus the current
 	 * time and timeout period.
 	 *
 	 * @param cfg The TimeoutCookieConfig object containing cookie configuration
 	 * @param co The Cookie object containing parsed cookie information
 	 * @return true if the last activity is not after the current time minus
 	 *         the timeout period, false otherwise
 	 */
 	public static boolean isTimedOut(TimeoutCookieConfig cfg, TimeoutCookie co) {
		Date cookieTime = co.getLastActivityTime();
		SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Cookie last update time: " + cookieTime.toString());

		int timeout = cfg.getTimeoutPeriod();
		Calendar c = Calendar.getInstance(); // get the time or current system date/time
		c.add(Calendar.MINUTE, 0-timeout); // subtract the timeout period
		Date calendarNow = c.getTime();

		SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Current date minus timeout period: " + calendarNow.toString());

		// if cookieTime <= calendarNow => cookie has timed out
		// if cookieTime > calendarNow => cookie is still valid
		if(calendarNow.before(cookieTime)) {
			return false;
		}
		return true;
 	}

}
