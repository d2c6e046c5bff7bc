/*
 * Extends IPASUserInfo with an optional user session string. The one- and two-argument
 * constructors chain to the seven-argument form and pass null for the missing fields. The
 * three-argument constructor uses a different superclass constructor and leaves the session null.
 */
package oracle.security.sso.sasso;

import oracle.security.sso.ias904.toolkit.IPASUserInfo;

public class SASSOIPASUserInfo extends IPASUserInfo
{
    private String userSession = null;

    public SASSOIPASUserInfo(String a_userName, String a_authnType, String a_authnInstant)
    {
        super(a_userName, a_authnType, a_authnInstant);
    }

	public SASSOIPASUserInfo(String a_UserName, String a_AuthnType)
    {
	    // Expiration, user string, version and session are all null here.
	    this(a_UserName, a_AuthnType,null,null,null,null,null);
	}

    public SASSOIPASUserInfo(String a_UserName)
    {
	    this(a_UserName, null,null,null,null,null,null);
    }

    public SASSOIPASUserInfo(String a_userName,String a_authnType,String a_authnInstant,String a_expiration,String a_userString,String a_version,String a_userSession)
    {
        super(a_userName,a_authnType,a_authnInstant,a_expiration,a_userString,a_version);
        userSession = a_userSession;
    }

	public String getUserSessionString()
    {
        return this.userSession;
    }

}
