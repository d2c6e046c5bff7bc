/*
 * Holds one partner application's registration: an ID, a token, a key and two masks, a display
 * name, the home, success, logout, sign-on and sign-off URLs, a start and an end date, and admin
 * contact data. The no-argument constructor leaves every string empty, sets the start date to the
 * creation time and leaves the end date null. The full constructor replaces all fifteen fields
 * with its arguments. ID, token, key and both masks have getters but no setters, so outside this
 * package they can be set only through the full constructor.
 */
package oracle.security.sso.server.common;

import java.util.Date;

/**
 *
 *  PartnerAppConfig
 *  -------------------------------
 */
public class PartnerAppConfig {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without the accessors.
     */
    String m_siteId = "";
    String m_siteToken = "";
    String m_siteKey = "";
    String m_sitePreMask = "";
    String m_sitePostMask = "";
    String m_siteName = "";
    String m_homeUrl = "";
    String m_successUrl = "";
    String m_logoutUrl = "";
    String m_singleSignOnUrl = "";
    String m_singleSignOffUrl = "";
    /**
     * Defaults to the moment the object is created.
     */
    Date m_startDate = new Date();
    /**
     * Null by default, so getEndDate can return null when the no-argument constructor was used.
     */
    Date m_endDate = null;
    String m_admin = "";
    String m_adminInfo = "";
    
    public PartnerAppConfig() {
    }
    
    /**
     * Stores every argument as given, with no checks. A null argument replaces the empty-string or
     * date default, so the getters can then return null.
     */
    public PartnerAppConfig(String siteID, String siteToken, String siteKey,
        String sitePreMask, String sitePostMask, String siteName, String homeUrl,
        String successUrl, String logoutUrl, String singleSignOnUrl, String singleSignOffUrl,
        Date startDate, Date endDate, String siteAdmin, String siteAdminInfo)
    {        
        this.m_siteId = siteID;
        this.m_siteToken = siteToken;
        this.m_siteKey = siteKey;
        this.m_sitePreMask = sitePreMask;
        this.m_sitePostMask = sitePostMask;
        this.m_siteName = siteName;
        this.m_homeUrl = homeUrl;
        this.m_successUrl = successUrl;
        this.m_logoutUrl = logoutUrl;
        this.m_singleSignOnUrl = singleSignOnUrl;
        this.m_singleSignOffUrl = singleSignOffUrl;
        this.m_startDate = startDate;
        this.m_endDate = endDate;
        this.m_admin = siteAdmin;
        this.m_adminInfo = siteAdminInfo;
    }
    
    //
    // getters and setters
    //

    public String getSiteID() {
        return m_siteId;
    }
    
    public String getSiteToken() {
        return m_siteToken;
    }
    
    public String getSiteKey() {
        return m_siteKey;
    }
        
    public String getSitePreMask() {
        return m_sitePreMask;
    }
    
    public String getSitePostMask() {
        return m_sitePostMask;
    }
    
    public String getSiteName() {
        return m_siteName;
    }
    
    public void setSiteName(String siteName) {
         m_siteName = siteName;
    }
    
    public String getHomeURL() {
        return m_homeUrl;
    }
    
    public void setHomeURL(String homeUrl) {
         m_homeUrl = homeUrl;
    }
    
    public String getSuccessURL() {
        return m_successUrl;
    }
    
    public void setSuccessURL(String successUrl) {
        m_successUrl = successUrl;
    }
    
    public String getLogoutURL() {
        return m_logoutUrl;
    }
    
    public void setLogoutURL(String logoutUrl) {
        m_logoutUrl = logoutUrl;
    }
    
    /**
     * Returns the stored Date object itself. Date is mutable, so a caller changing it also changes
     * this config.
     */
    public Date getStartDate() {
        return m_startDate;
    }
   
    /**
     * Keeps the caller's Date reference, so later changes to that object show up here.
     */
    public void setStartDate(Date startDate) {         
        m_startDate  = startDate;        
    }
    
    public Date getEndDate() {
        return m_endDate;
    }
    
    public void setEndDate(Date endDate) {
        m_endDate = endDate;
    }
    
    public String getSiteAdmin() {
        return m_admin;
    }
    
    public void setSiteAdmin(String siteAdmin) {
        m_admin = siteAdmin;
    }
    
    public String getSiteAdminInfo() {
        return m_adminInfo;
    }
    
    public void setSiteAdminInfo(String siteAdminInfo) {
        m_adminInfo = siteAdminInfo;
    }
    
    public String getSingleSignOnURL() {
        return m_singleSignOnUrl;
    }
    
    public void setSingleSignOnURL(String singleSignOnUrl) {
        m_singleSignOnUrl = singleSignOnUrl;
    }
    
    public String getSingleSignOffURL() {
        return m_singleSignOffUrl;
    }
    
    public void setSingleSignOffURL(String singleSignOffUrl) {
        m_singleSignOffUrl = singleSignOffUrl;
    }
}
