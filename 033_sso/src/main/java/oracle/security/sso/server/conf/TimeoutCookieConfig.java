package oracle.security.sso.server.conf;

/**
 *	A class to encapsulate cookie timeout configuration information.
 */
public class TimeoutCookieConfig
{
	// Cookie timeout tells whether to turn on the timeout feature or not. Default value is false
	private boolean m_isTimeoutOn = false;

	// Actual cookie timeout period length in minutes. Default value is 15 (minutes)
	private int m_toPeriod = 15;

	// Keep track of the following cookie information
	private String m_name;
	private String m_version = null;
	private String m_key;
	private String m_domain;
	private String m_path;
		
	/* 
		Cookie timeout class default constructor. 
		Note: configuration initialization will need to be done by using function 
				call setTimeoutConfig, if default configuration is used.
	*/
	public TimeoutCookieConfig()
	{
		// Only the cookie fields are set here. The timeout flag and period keep their field
		// defaults: off, and 15 minutes.
		m_name = null;
		m_key = null;
		m_domain = null;
		m_path = null;
	}

	// Class constructor, includes all the cookie information
	public TimeoutCookieConfig( boolean isTimeoutOn, int toPeriod, String version, String name, String domain, String path, String key )
	{
		// There is no range check, so a period of zero or less is stored as given.
		m_isTimeoutOn = isTimeoutOn;
		m_toPeriod = toPeriod;
		m_name = name;
		m_version = version;
		m_domain = domain;
		m_path = path;
		m_key = key;
	}
	
	// Is Timeout on?
	public boolean isTimeoutOn()
	{
		return m_isTimeoutOn;
	}

	// Get cookie timeout period
	public int getTimeoutPeriod()
	{
		return m_toPeriod;
	}

	// Get cookie name
	public String getName()
	{
		return m_name;
	}
	
	// Get cookie version
	public String getVersion()
	{
		return m_version;
	}

	// Get cookie domain
	public String getDomain()
	{
		return m_domain;
	}

	// Get cookie path
	public String getPath()
	{
		return m_path;
	}

	// Get cookie encryption key
	public String getKey()
	{
		return m_key;
	}

	/* Format object into a human-readable string
	*/		
	public String toString()
	{
		// The key is part of the output, so any log of this string contains the key. Null fields
		// print as "null".
		return( "Timeout Configuration: " 
            + m_isTimeoutOn + ", "
            + m_toPeriod + ", " 
            + m_version + ", "
				    + m_name + ", "
						+ m_domain + ", "
						+ m_path + ", " 
            + m_key );
	}
	
}
