package oracle.security.sso.server.auth;

/**
 * The result of the post-authentication step: the SSO cookie value, the partner's success URL
 * carrying the URLC token, and the weak-authentication cookie value (each may be null).
 */
public class SSOToken
{
    private String m_sso_cookie = null;
    private String m_urlc_token = null;
    private String m_weak_auth_cookie = null;

    public SSOToken(String ssoCookie, String urlcToken, String weakAuthCookie)
    {
        m_sso_cookie = ssoCookie;
        m_urlc_token = urlcToken;
        m_weak_auth_cookie = weakAuthCookie;
    }

    public String getSSOCookie() { return m_sso_cookie; }

    public String getURLCToken() { return m_urlc_token; }

    public String getWeakAuthCookie() { return m_weak_auth_cookie; }
}
