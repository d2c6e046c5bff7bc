package oracle.security.sso.server.pages;

import javax.servlet.http.HttpServletRequest;

/**
 * The java bean that is used to hold the state for 
 * Single Sign-On password page.
 */
public class PasswordPageBean extends LoginPageBean
{
    public String getNextURL(HttpServletRequest request)
    {
        return "/sso/ChangePwdServlet";
    }
}
