/*
 * Holds the SSO server settings in plain fields, each group written by one setter and read back by
 * its own getters. The groups are directory host, port, bind name, password and SSL flag; pool
 * sizes; a key with its two mask strings; cookie name, domain, path, lifetime and IP check; login,
 * password-change and logoff URLs; announcement URLs; and a cookie timeout settings object.
 * Setters do no range or consistency checks. Every field except the announcement list is
 * overwritten by value.
 */
package oracle.security.sso.server.conf;

/**
 * This class provides APIs to retrieve SSO Server configuration information.
 *
 */
public class ServerConfiguration
{
// SSO Server LDAP configuration information 
  private String     m_sso_ldap_hostname = null;
  private int        m_sso_ldap_port = 0;
  private String     m_sso_ldap_dn = null;
  private String     m_sso_ldap_password = null;
  private String     m_sso_ldap_use_ssl = null;
  /**
   * Pool sizes default to 5 initial and 10 maximum until setLdapPoolInfo is called. Nothing here
   * checks that the initial size stays at or below the maximum.
   */
  private int        m_sso_ldap_connection_init = 5;
  private int        m_sso_ldap_connection_max = 10;

// Encryption keys
  private String     m_sso_key = null;
  private String     m_sso_mask_pre = null;
  private String     m_sso_mask_post = null;

// SSO Server cookie configuration
  private String     m_sso_cookie_name = "SSO_ID";
  private String     m_sso_cookie_domain = null;
  private String     m_sso_cookie_path = "/";
  private boolean    m_ip_check = false;
  private int m_sso_cookie_lifetime = 0;

  private String[]   m_announcementCfg = null;

  /**
   * Until setUrls runs, the three URL getters return the literal text UNUSED rather than null, so
   * a null check will not detect an unset URL.
   */
  private String					m_loginUrl = "UNUSED";
  private String 					m_passwdUrl = "UNUSED";
  private String 					m_logoffUrl = "UNUSED";

  // Cookie timeout configuration information
  private TimeoutCookieConfig m_toConfig = null;
  
  /**
   * Builds a default TimeoutCookieConfig (timeout off, 15-minute period), so getTimeoutConfig
   * returns a non-null object unless setTimeoutConfig later stores null.
   */
  public ServerConfiguration() {
  	m_toConfig = new TimeoutCookieConfig();
  }

	public void setLdapInfo( 					String host,
                                    int port,
                                    String dn,
                                    String passwd,
                                    String useSSL ) {
  	m_sso_ldap_hostname = host;
  	m_sso_ldap_port = port;
  	m_sso_ldap_dn = dn;
  	m_sso_ldap_password = passwd;
  	m_sso_ldap_use_ssl = useSSL;
  }
  
  public String getLdapHost() { return m_sso_ldap_hostname; }

  public String getLdapUseSSL() { return m_sso_ldap_use_ssl; }

  public int getLdapPort() { return m_sso_ldap_port; }
  
  public String getLdapDn() { return m_sso_ldap_dn; }
  
  public String getLdapPassword() { return m_sso_ldap_password; }

  public void setLdapPoolInfo( 	int initSize, int maxSize ) {
  	m_sso_ldap_connection_init = initSize;
  	m_sso_ldap_connection_max = maxSize;
  }
  
  public int getLdapPoolInitSize() { return m_sso_ldap_connection_init; }
  
  public int getLdapPoolMaxSize() { return m_sso_ldap_connection_max; }

	public void setKeys( String key, String mask_pre, String mask_post ) {
  	m_sso_key = key;
  	m_sso_mask_pre = mask_pre;
  	m_sso_mask_post = mask_post;
  }

  public String getKey()  { return m_sso_key; }

  public String getMaskPre()  { return m_sso_mask_pre; }

  public String getMaskPost()  { return m_sso_mask_post; }

  public void setCookieInfo( String name, String domain, String path ) {
  	m_sso_cookie_name = name;
  	m_sso_cookie_domain = domain;
  	m_sso_cookie_path = path;
  }
  
  public String getCookieName() { return m_sso_cookie_name; }

  public String getCookieDomain() { return m_sso_cookie_domain; }
  
  public String getCookiePath() { return m_sso_cookie_path; }
  
  public void setIpCheck( boolean ip_check )  { m_ip_check = ip_check; }

  public boolean getIpCheck()  { return m_ip_check; }

  public void setSSOCookieLifeTime( int lifeTime) { m_sso_cookie_lifetime = lifeTime; }

  public int getSSOCookieLifeTime() { return m_sso_cookie_lifetime; }

  public void setUrls( String loginUrl, String chgPasswdUrl, String logoffUrl )
  {
    m_loginUrl = loginUrl;
    m_passwdUrl = chgPasswdUrl;
    m_logoffUrl = logoffUrl;
  }
  public String getLoginUrl() {
    return m_loginUrl;
  }
  public String getChangePwdUrl() {
    return m_passwdUrl;
  }
  public String getSingleSignOffUrl() {
    return m_logoffUrl;
  }
  
  /**
   * Copies the elements into a fresh array, so later writes to the caller's array do not reach
   * this object. A null argument is ignored and keeps the previous list, so this method cannot
   * clear it.
   */
  public void setAnnouncementUrls( String[] announce_urls ) {
    if( announce_urls != null ) {
      int size = announce_urls.length;
      m_announcementCfg = new String[size];
      for( int i = 0; i < size; i ++ )
        m_announcementCfg[i] = announce_urls[i];
    }
  	
  }

  /**
   * Returns the stored array itself, so a caller that writes into it changes the configuration.
   */
  public String[] getAnnouncementUrls() {
    return m_announcementCfg;
  }

	/**
	 * Replaces the default object built by the constructor; null is stored as given.
	 */
	public void setTimeoutConfig( TimeoutCookieConfig toConfig )
	{
		m_toConfig = toConfig;
	}

	public TimeoutCookieConfig getTimeoutConfig()
	{
		return m_toConfig;
	}
}
