package oracle.security.sso.server.conf;

import java.util.Date;

/**
 * This class provides APIs to retrieve and modify relying 
 * partner information.
 *
 */
public class PartnerConfiguration
{
  /**
   * All fields start null, and each getter returns null until its setter has run.
   */
  private String m_site_id = null;
  private String m_site_token = null;
  private String m_home_url = null;
  private String m_succ_url = null;
  private String m_logout_url = null;
  private String m_key = null;
  private String m_mask_pre = null;
  private String m_mask_post = null;
  private String m_name = null;
  private Date   m_startDate = null;
  private Date   m_endDate = null;
  private String m_adminId = null;
  private String m_adminInfo = null;


  public void setSiteName( String name ) {  m_name = name; }

  public String getSiteName()  { return m_name; }

  /**
   * Both values are replaced together, so passing null for either one clears it.
   */
  public void setTokens( String site_id, String site_token ) {
    m_site_id = site_id;
    m_site_token = site_token;
  }

  public String getSiteID()  { return m_site_id; }

  public String getSiteToken()  { return m_site_token; }

  /**
   * 
   *  Set Rely Partner's Webapl server URL, success URL and logout URL.
   *     @param homeURL String - URL which you used to visit your partner site.
   *     @param successURLSuffix String - URL after SSO operation finished(logout or login) successfully. 
   *     @param logoutURL String - Logout URL of your partner site.
   */

  public void setUrls( String homeURL, String successURLSuffix, String logoutURL ) {
    m_home_url = homeURL;
    m_succ_url = successURLSuffix;
    m_logout_url = logoutURL;
  }
  
  public String getHomeUrl()    { return m_home_url;    }
  
  public String getSuccessUrl() { return m_succ_url; }
  
  public String getLogoutUrl()  { return m_logout_url;  }

  /**
   * The key and both masks are stored exactly as given, with no check that they are present or
   * match.
   */
  public void setKeys( String key, String mask_pre, String mask_post ) {
    m_key = key;
    m_mask_pre = mask_pre;
    m_mask_post = mask_post;
  }

  public String getKey()  { return m_key; }

  public String getMaskPre()  { return m_mask_pre; }

  public String getMaskPost()  { return m_mask_post; }

  /**
   * The Date objects are kept by reference, so a caller that later changes one also changes the
   * stored period. No check is made that the start date comes before the end date.
   */
  public void setSiteValidityPeriod( Date start_date, Date end_date ) {
    m_startDate = start_date;
    m_endDate = end_date;
  }

  public Date getStartDate()  { return m_startDate; }

  public Date getEndDate()  { return m_endDate; }

  public void setSiteAdminInfo( String admin_id, String admin_info ) {
    m_adminId = admin_id;
    m_adminInfo = admin_info;
  }

  public String getAdminId()  { return m_adminId; }

  public String getAdminInfo()  { return m_adminInfo; }
 
}
