// Stand-in for the SSO server's plug-in toolkit (outside jar): the user a plug-in authenticated.
package oracle.security.sso.ias904.toolkit;

public class IPASUserInfo
{
    private String userName;
    private String userDN;
    private String userGUID;
    private String subscriberName;
    private String subscriberDN;
    private String subscriberGUID;
    private String wwcSubModelId;
    private String requestedURL;
    private boolean pwdWarnFlag;

    public IPASUserInfo(String userName)
    {
        this(userName, null, null);
    }

    public IPASUserInfo(String userName, String subscriberName)
    {
        this(userName, subscriberName, null);
    }

    public IPASUserInfo(String userName, String subscriberName, String requestedURL)
    {
        this.userName = userName;
        this.subscriberName = subscriberName;
        this.requestedURL = requestedURL;
    }

    public IPASUserInfo(String userName, String userDN, String userGUID,
                        String subscriberName, String subscriberDN, String subscriberGUID)
    {
        this.userName = userName;
        this.userDN = userDN;
        this.userGUID = userGUID;
        this.subscriberName = subscriberName;
        this.subscriberDN = subscriberDN;
        this.subscriberGUID = subscriberGUID;
    }

    /** True when the plug-in already gave the user's directory entry (DN and GUID). */
    public boolean isUserMappingExist()
    {
        return userDN != null && userGUID != null;
    }

    public String getUserName() { return userName; }
    public String getUserDN() { return userDN; }
    public void setUserDN(String v) { userDN = v; }
    public String getUserGUID() { return userGUID; }
    public void setUserGUID(String v) { userGUID = v; }
    public String getSubscriberName() { return subscriberName; }
    public String getSubscriberDN() { return subscriberDN; }
    public void setSubscriberDN(String v) { subscriberDN = v; }
    public String getSubscriberGUID() { return subscriberGUID; }
    public void setSubscriberGUID(String v) { subscriberGUID = v; }
    public String getWWCSubModelId() { return wwcSubModelId; }
    public void setWWCSubModelId(String v) { wwcSubModelId = v; }
    public String getRequestedURL() { return requestedURL; }
    public void setRequestedURL(String v) { requestedURL = v; }
    public boolean getPwdWarnFlag() { return pwdWarnFlag; }
    public void setPwdWarnFlag(boolean v) { pwdWarnFlag = v; }
}
