/*
 * Carries one SSO user's data for one external application: the SSO user name, the application ID,
 * the user name and password used at that application, a preferences string and an array of
 * ExtraField values. Unlike ExtAppConfig, no field has a default, so each getter returns null
 * until its setter has been called.
 */
package oracle.security.sso.server.common;

public class ExtAppUserInfo {
    private String ssoUser;
    private String appID;
    private String appUserName;
    private String appPwd;
    private String userPrefs;
    private ExtraField[] userFields;
    
    public ExtAppUserInfo() {}

    public String getUser() {
        return ssoUser;
    }

    public void setUser(String ssoUser) {
        this.ssoUser = ssoUser;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    public String getAppPwd() {
        return appPwd;
    }

    public void setAppPwd(String appPwd) {
        this.appPwd = appPwd;
    }

    public String getUserPrefs() {
        return userPrefs;
    }
    
    public void setUserPrefs(String userPrefs) {
        this.userPrefs = userPrefs;
    }

    /**
     * Returns the stored array reference, not a copy, or null if none has been set.
     */
    public ExtraField[] getExtraFields() {
        return userFields;
    }
    
    public void setExtraFields(ExtraField[] userFields) {
        this.userFields = userFields;
    }
}
