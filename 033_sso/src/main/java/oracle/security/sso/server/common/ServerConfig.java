/*
 * Keeps server-wide SSO settings in memory: a session validity time, an IP-check flag and a list
 * of announcement URLs, each with a getter and a setter. Nothing is set at construction, so the
 * time starts at 0.0, the flag at false and the URL list at null.
 */
package oracle.security.sso.server.common;

import javax.servlet.http.Cookie;

public class ServerConfig {

    public String getLoginURL() {
        return null;
    }

    public void setLoginURL(String loginURL) {
    }

    public String getLogoutURL() {
        return null;
    }

    public void setLogoutURL(String logoutURL) {
    }

    public String getPwdURL() {
        return null;
    }

    public void setPwdURL(String Url) {
    }


    /**
     * Returns 0.0 until setSessionValidityTime has been called.
     */
    public double getSessionValidityTime() {
        return sessionValidityTime;
    }

    public void setSessionValidityTime(double time) {
        sessionValidityTime = time;
    }


    public boolean isIPCheckEnabled() {
        return isIPCheckEnabled;
    }

    public void setIPCheckEnabled(boolean result) {
        isIPCheckEnabled = result;
    }

    public void setKeys(String key, String preMask, String postMask) {
    }

    public String getKey() {
        return null;
    }

    public String getPreMask() {
        return null;
    }

    public String getPostMask() {
        return null;
    }

    public Cookie getSSOCookieInfo() throws ServerException {
        return null;
    }


    public void setSSOCookieInfo(Cookie c) throws ServerException {
    }


    public Cookie getTimeoutCookieInfo() throws ServerException {
        return null;
    }


    public void setTimeoutCookieInfo(Cookie c) throws ServerException {
    }
    
    private double sessionValidityTime;
    private boolean isIPCheckEnabled;
    
    // stores a copy of the given announcement URLs; null leaves the current ones unchanged
    public void setAnnouncementUrls(String [] announceCfgParam){
        // A null argument returns without touching the field, so the current list stays in place.
        if (announceCfgParam != null) {
            int urlCount = announceCfgParam.length;
            // A new array is made on each call, so later changes to the caller's array do not
            // reach this config.
            m_announcementCfg = new String[urlCount];
            for (int i = 0; i < urlCount; i++) {
                  m_announcementCfg[i] = announceCfgParam[i];
            }
        }
    }
    
    /**
     * Returns the internal array, not a copy. It is null until a non-null array has been passed to
     * setAnnouncementUrls.
     */
    public String[] getAnnouncementUrls(){
        return m_announcementCfg;
    }
    
    private String[]m_announcementCfg;
   
}
