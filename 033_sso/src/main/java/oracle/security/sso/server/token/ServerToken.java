/*
 * Mutable holder for one SSO session's attributes: site and timing data, the user's and
 * subscriber's directory identity, language and territory, auth level, and the comma-separated
 * partner site ids. SSOServerCookie.parseCookie fills it through the grouped setters
 * setSiteAttributes, setDirectoryAttributes and setNlsAttributes. constructCookie reads it through
 * the getters to build the cookie. It does no validation, and every field except the auth level
 * stays null until set.
 */
package oracle.security.sso.server.token;

public class ServerToken
{
    /**
     * Returned by getSSOCookieVersion for every instance, whatever version the constructor
     * received.
     */
    private static final String SSO_COOKIE_VERSION = "v1.2";

    private String m_PartnerVersion = null;
    private String m_requeted_url = null;
    private String m_site_time = null;
    private String m_sso_time = null;
    private String m_ip_address = null;
    private String m_user_name = null;
    private String m_user_dn = null;
    private String m_user_guid = null;
    private String m_subs_name = null;
    private String m_subs_dn = null;
    private String m_subs_guid = null;
    private String m_language = null;
    private String m_territory = null;

    /**
     * Default auth level when none has been set. constructCookie writes it as it is.
     */
    private String m_authLevel = "-1";
    private String m_wwc_sub_model_id = null;

    private String m_compStiteIds = null; //comma separated list of partner siteIds

    private String m_ssoCookie = null;
    private String m_urlc_url = null;

    public ServerToken(String partnerVersion)
    {
        m_PartnerVersion = partnerVersion;
    }
    public String getSSOCookieVersion()
    {
        return SSO_COOKIE_VERSION;
    }


    /**
     * Replaces all five site fields, including the partner version set by the constructor, so
     * passing null clears it.
     */
    public void setSiteAttributes(String   partnerVersion,
                                  String   fromUrl,
                                  String   siteTime,
                                  String   ssoTimeBeforeExpire,
                                  String   ipAddress)
    {
        m_PartnerVersion = partnerVersion;
        m_requeted_url = fromUrl;
        m_site_time = siteTime;
        m_sso_time = ssoTimeBeforeExpire;
        m_ip_address = ipAddress;
    }


    /**
     * subscriberid is stored as the WWC sub model id. The parameters put the subscriber name
     * before the id, unlike the cookie field order.
     */
    public void setDirectoryAttributes(String userName,
                                       String userDn,
                                       String userGuid,
                                       String subscriberName,
                                       String subscriberid,
                                       String subscriberDn,
                                       String subscriberGuid)
    {
        m_user_name = userName;
        m_user_dn = userDn;
        m_user_guid = userGuid;

        m_wwc_sub_model_id  = subscriberid;
        m_subs_name = subscriberName;
        m_subs_dn = subscriberDn;
        m_subs_guid = subscriberGuid;

    }

    /**
     * Stores the values as given. constructCookie writes a null or empty value as "00".
     */
    public void setNlsAttributes(String language,
                                 String territory)
    {
            m_language = language;
            m_territory = territory;
    }

    public String getRequestedUrl() {
        return m_requeted_url;
    }

    public String getSiteTime() {
        return m_site_time;
    }

    public void setSiteTime(String stTime) {
        m_site_time = stTime;
    }

    /**
     * Holds the ssoTimeBeforeExpire value from setSiteAttributes, or the value from
     * setSSOTimeRemained.
     */
    public String getSSOTimeRemained() {
        return m_sso_time;
    }

    public void setSSOTimeRemained(String time) {
        m_sso_time = time;
    }

    public String getIpAddress() {
        return m_ip_address;
    }

    public String getUserName() {
        return m_user_name  ;
    }

    public String getUserDn() {
        return m_user_dn ;
    }

    public String getUserGuid() {
        return m_user_guid ;
    }

    public String getSubscriberName() {
        return m_subs_name;
    }

    public String getSubscriberDn() {
        return m_subs_dn;
    }

    public String getSubscriberGuid() {
        return m_subs_guid;
    }

    public String getLanguage() {
        return m_language;
    }

    public String getTerritory() {
        return m_territory;
    }

    public String getWWCSubModelId() {
        return m_wwc_sub_model_id;
    }

  public void setAuthLevel(String level)
  {
      m_authLevel = level;
  }

  public String getAuthLevel()
  {
      return m_authLevel;
  }

  public void setCompositPartnerSiteIds(String partnerSiteIds)
  {
    m_compStiteIds = partnerSiteIds;
  }

  public String getCompositPartnerSiteIds()
  {
      return m_compStiteIds;
  }

  public String getPartnerVersion()
  {
      return m_PartnerVersion;
  }

  public String getSSOCookie()
  {
    return m_ssoCookie;
  }

  public void setSSOCookie(String cookie)
  {
      m_ssoCookie = cookie;
  }

  public String getRedirectUrlc()
  {
    return m_urlc_url;
  }

  public void setRedirectUrlc(String url)
  {
    m_urlc_url = url;
  }
}
