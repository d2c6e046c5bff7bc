package oracle.security.sso.server;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import oracle.security.sso.server.auth.AuthUtil;
import oracle.security.sso.server.token.SSOServerCookie;
import oracle.security.sso.server.token.ServerToken;

/**
 * Stand-in for the front web server's sign-on plug-in that protects the server's own user pages
 * (external applications, admin pages): for a request carrying a valid SSO_ID cookie it sets
 * REMOTE_USER and the Osso-Subscriber, Osso-User-Dn and Osso-User-Guid headers from the cookie's
 * user; other requests pass without those headers. The start installs it in front of those paths.
 */
public class FrontServerFilter implements Filter
{
    public void init(FilterConfig config)
    {
    }

    public void destroy()
    {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException
    {
        HttpServletRequest req = (HttpServletRequest) request;
        ServerToken user = null;
        Cookie[] cookies = req.getCookies();
        for (int i = 0; cookies != null && i < cookies.length; i++)
        {
            if (cookies[i].getName().equals("SSO_ID"))
            {
                try
                {
                    user = SSOServerCookie.parseCookie(AuthUtil.l_svrcfg, cookies[i].getValue());
                }
                catch (Exception e)
                {
                    // not a cookie of this server: the request goes on without a user
                }
            }
        }
        if (user == null)
        {
            chain.doFilter(new HttpServletRequestWrapper(req)
            {
                public String getHeader(String name)
                {
                    if (name.equalsIgnoreCase("Osso-Subscriber") || name.equalsIgnoreCase("Osso-User-Dn")
                        || name.equalsIgnoreCase("Osso-User-Guid"))
                    {
                        return null;
                    }
                    return super.getHeader(name);
                }
            }, response);
            return;
        }
        final ServerToken u = user;
        chain.doFilter(new HttpServletRequestWrapper(req)
        {
            public String getRemoteUser()
            {
                return u.getUserName();
            }

            public String getHeader(String name)
            {
                if (name.equalsIgnoreCase("Osso-Subscriber"))
                {
                    return u.getSubscriberName();
                }
                if (name.equalsIgnoreCase("Osso-User-Dn"))
                {
                    return u.getUserDn();
                }
                if (name.equalsIgnoreCase("Osso-User-Guid"))
                {
                    return u.getUserGuid();
                }
                return super.getHeader(name);
            }
        }, response);
    }
}
