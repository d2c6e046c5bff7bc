/*
 * Holds the fields of an SSO session and converts them to and from an encrypted cookie value. The
 * plaintext, called dough, is the version "v0.9" followed by "~"-separated key=value pairs. Baking
 * builds the dough and encrypts it with SASSOKeyStore into m_cookie. setCookie and unbake decrypt
 * a value and parse it back into the fields. hasExpired treats a missing expiration as expired, so
 * a cookie must carry expiration_time to be accepted.
 */
package oracle.security.sso.sasso;

import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.security.sso.sasso.util.SASSOLogger;
import oracle.security.sso.server.token.InvalidTokenException;
import oracle.security.sso.server.token.SASSOKeyStore;
import oracle.security.sso.util.SSOUtil;

public class SSOCookie
{
	private static String CLASS_NAME = "SSOCookie";

	private String m_name = null;
	private String m_userID = null;
	private String m_refID = null;
	private String m_authnMechanism = null;
	private Date m_authnInstant = null;
	private Date m_expiration = null;
	private String m_cookie = null;
	boolean m_oisso_accessed=false;
	
    boolean m_local_authn=false;

	private String m_dough = null;
	private String m_authnMode = null;

	private byte[] m_encKey = null;

	/**
	 * getDough always writes "v0.9". setDough overwrites this field with the parsed version and
	 * accepts no other version.
	 */
	private String m_version = "v0.9";

	public  SSOCookie(String a_name)
	{
        // A null name falls back to the same default as the no-argument constructor.
        if(a_name==null)
          m_name = "SASSO";  /*default*/
        else
				m_name = a_name;
	}

	public SSOCookie()
	{
        m_name = "SASSO";  /*default*/
	}

	public void setCookie(String a_cookie) throws InvalidTokenException,Exception
	{
		// The raw value is kept before decryption, so it stays set even when decryption or parsing
		// throws.
		m_cookie=a_cookie;
		unbakeCookie(m_cookie);
	}

	public String getCookie() 
	{
		// Re-encrypts the current fields on every call. On failure it clears m_cookie and returns
		// null instead of throwing.
		try{
			bake();
			return m_cookie;
		}
		catch(Exception e)
		{
			m_cookie=null;
			SASSOLogger.error(CLASS_NAME + ": Unable to bake cookie in getCookie" , e);
			return m_cookie;
		}
	}
		
	public void setDough(String a_dough) throws InvalidTokenException
	{
		if (a_dough == null)
		{
			throw new InvalidTokenException (CLASS_NAME + ": got nothing to bake");
		}

		m_dough = a_dough;

		// parse out all of the fields in the cookie.
		StringTokenizer tokenizer = new StringTokenizer (m_dough, "~");

		int indexOfEquals = -1;
		String key = null;
		String value = null;

		// version
		try
    {
		  // The first token is the version. An empty dough has no token and is rejected.
		  m_version = tokenizer.nextToken();
		}
		catch(NoSuchElementException e)
		{
			SASSOLogger.warn("Unable to parse cookie version information.. Throwing InvalidTokenException");
			throw new InvalidTokenException("Unable to parse cookie version information");	
		}
		

		if (m_version.equalsIgnoreCase("v0.9")) {
			while(tokenizer.hasMoreTokens())
			{
				String l_next_cookie_token = tokenizer.nextToken();

				// Tokens without "=" are ignored. The split is at the first "=", so "uid=a=b"
				// gives key uid and value "a=b".
				indexOfEquals = l_next_cookie_token.indexOf("=");

				if (indexOfEquals != -1) {

					key = l_next_cookie_token.substring(0, indexOfEquals);
					value = l_next_cookie_token.substring(indexOfEquals + 1, l_next_cookie_token.length());

					// Keys are matched ignoring case. Unknown keys are skipped, and a repeated key
					// overwrites the earlier value. Fields not present in the dough keep their
					// previous values.
					if(key.equalsIgnoreCase("uid")) m_userID = value;
					else if (key.equalsIgnoreCase("authnInst")) m_authnInstant = SSOUtil.getLocalDate(value);
					else if (key.equalsIgnoreCase("authnMech")) m_authnMechanism = value;
					else if (key.equalsIgnoreCase("expiration_time")) {
						SASSOLogger.debug("Parsing expiration time of " + value);
						// The value is epoch milliseconds. A non-numeric value throws
						// NumberFormatException out of setDough.
						m_expiration = new Date(Long.parseLong(value));
                    }
                    else if (key.equalsIgnoreCase("local_authn"))
                    {
                        // Only "true" or "yes" set the flag. Any other value leaves a flag that is
                        // already true unchanged.
                        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes"))
                           m_local_authn   = true;
                    }
                    else if (key.equalsIgnoreCase("oisso_accessed"))
                    {
                        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes"))
                           m_oisso_accessed   = true;
                    }
                }
            }
			SASSOLogger.debug("Leaving SSOCookie::setDough method");
        } else {
			SASSOLogger.warn("Invalid cookie version "+ m_version + " found");
			throw new InvalidTokenException("Invalid Cookie Version");
		}
	}

	public String getDough()
	{
		// Example: "v0.9~uid=u1~authnInst=<UTC
		// date>~authnMech=m~local_authn=false~oisso_accessed=false~expiration_time=1000". The
		// expiration must be set first, because its getTime is read directly.
		m_dough = "v0.9~uid=" + m_userID + "~" +
				  "authnInst" + "=" + SSOUtil.getUtcDateString(m_authnInstant) + "~" +
				  "authnMech" + "=" + m_authnMechanism + "~" +
                  "local_authn" + "=" + (m_local_authn ? "true":"false") + "~" +
                  "oisso_accessed" + "=" + (m_oisso_accessed ? "true":"false") + "~" +
				  "expiration_time" + "=" + (m_expiration.getTime());

		return m_dough;
	}
	
	public boolean hasExpired()
	{
		// check the date to see if it has expired
		SASSOLogger.debug(CLASS_NAME + ":  Checking SSO cookie expiration time");

		if (m_expiration == null)
		{
			SASSOLogger.debug(CLASS_NAME + ":  No expiration time found.  Rejecting.");
			return true;
		}

		SASSOLogger.debug(CLASS_NAME + ":  Cookie expires at " + m_expiration.getTime() + "; current time is " + System.currentTimeMillis());

		Date l_currentDate = new Date();

		// The check is strictly after, so at the exact expiration instant the cookie still counts
		// as valid.
		if (l_currentDate.after(m_expiration))
		{
			return true;
		}

		return false;
	}
	
	private void bakeDough(String a_dough) throws Exception
	{
		m_cookie = SASSOKeyStore.encrypt(a_dough);
		// A null result from encrypt becomes an exception, so m_cookie is never left holding an
		// unencrypted value.
		if (m_cookie == null)
		{
			SASSOLogger.debug(CLASS_NAME + ":  Unable to encrypt SASSOCookie");
			throw new Exception("Unable to encrypt SASSOCookie");
		}
	}

	private void unbakeCookie(String a_cookie) throws InvalidTokenException,Exception
	{
		// decrypt the cookie
	    String l_result = SASSOKeyStore.decrypt(a_cookie);

		if (l_result == null) {
			SASSOLogger.debug(CLASS_NAME + ":  Unable to decrypt SASSOCookie");
			throw new Exception("Unable to decrypt SASSOCookie");
		}
		this.setDough(l_result);
	}

	public void bake() throws Exception
	{
		// Encrypts the current fields as written by getDough.
		bakeDough(getDough());
	}

	public void bake(String a_dough) throws Exception
	{
		if (a_dough == null)
		{
			throw new InvalidTokenException(CLASS_NAME + ": got nothing to bake");
		}
		// The dough is parsed before it is encrypted, so malformed dough throws before any
		// encryption, and the fields are updated from the given string.
		setDough(a_dough);
		bakeDough(a_dough);
	}

	public void unbake() throws InvalidTokenException,Exception
	{
		// m_cookie must already be set by setCookie or a bake.
		if (m_cookie == null || m_cookie.equals(""))
		{
			SASSOLogger.error(CLASS_NAME + ": cookie not set. Must call setCookie before unbake()");
			throw new InvalidTokenException(CLASS_NAME + ": cookie not set. cookie must be set before unbake().. code error");
		}
		unbakeCookie(m_cookie);
	}

	public void unbake(String a_cookie) throws InvalidTokenException,Exception
	{
		if (a_cookie == null)
		{
			SASSOLogger.warn(CLASS_NAME + "got nothing to unbake. Trying to unbake a null cookie");
			throw new InvalidTokenException(CLASS_NAME + ": got nothing to unbake");
		}
		this.setCookie(a_cookie);
		this.unbakeCookie(a_cookie);
	}

	public String getName()
	{
		return m_name;
	}
	public void setName(String a_name)
	{
		m_name=a_name;
	}

	public String getUserID()
	{
		return m_userID;
	}

	public void setUserID(String a_userID)
	{
		m_userID = a_userID;
	}

	public void setAuthnMech(String a_authnMech)
	{
        m_authnMechanism=a_authnMech;
	}

	public void setAuthnInst(java.util.Date a_authnInst)
	{
		m_authnInstant = a_authnInst;
	}

	public void setExpiration(java.util.Date a_exp)
	{
		m_expiration = a_exp;
	}

    public boolean isLocallyAuthenticated()
    {
        return m_local_authn;
    }

    public void setLocallyAuthenticated(boolean a_local)
    {
        m_local_authn=a_local;
    }


    public boolean getOISSOAccessed() { return m_oisso_accessed; }
    public void setOISSOAccessed(boolean a_oisso_accessed) { m_oisso_accessed=a_oisso_accessed; }
	
}
