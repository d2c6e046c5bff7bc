/*
 * Supplies the logout page with its destination after logout and with the partner applications to
 * sign out, all read from request parameters. getNextURL picks the post-logout page, falling back
 * to the site's index page. Four getters each gather a run of numbered parameters into an array,
 * where index i holds the value with suffix i+1. The inherited read and save hooks do no work
 * here. getSASSOLogoutURL reads one property from a policy manager found by configuration path.
 */
package oracle.security.sso.server.pages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.server.policy.FilePolicyManager;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

/**
 * The java bean that is used to hold the state for 
 * Single Sign-On logout page.
 */
public class LogoutPageBean extends GenericPageBean
{
    /**
     * Returns null: the logout page supplies no form data through this hook.
     */
    public SSOPageData readWebInputs(HttpServletRequest request)
    {
        return null;
    }

    protected SSOPageData readConfiguration(HttpServletRequest request)
    {
        return null;
    }

    protected SSOPageData saveConfiguration(HttpServletRequest request,
         SSOPageData pageData)
    {
        return pageData;
    }

    public String getNextURL(HttpServletRequest request)
    {
        String done = null;
        // A failure while reading the parameter is treated like an absent one, so the fallback
        // page is used.
        try
        {
            done = getParameterValue(request, "p_done_url");
        } catch (Exception e)
        {
            done = null;
        }
        // The supplied URL is used only when it is non-blank and SSOUtil.isTrustedURL accepts it
        // for this request; a blank, whitespace-only or rejected p_done_url yields the root URI
        // plus /index.jsp.
        if (done == null || done.trim().equals("") || !SSOUtil.isTrustedURL(request, done))
            return getRootURI(request) + "/index.jsp";
        else
            return done;
    }

    public String[] getLoggedOutPappNames( HttpServletRequest request,HttpServletResponse response)
    {
        List PappNames = new ArrayList();
        int id = 1;
        String num;
        // read numbered parameters until the first missing one
        try
        {
            do
            {
                // Suffixes start at 1 and rise by one, and the first value isNull rejects ends the
                // run, so with p_app_name1 and p_app_name3 set but p_app_name2 missing only the
                // first name is returned.
                num = getParameterValue(request, "p_app_name" + id);
                if (isNull(num))
                    break;
                PappNames.add(num);
                id++;
            }
            while (true);
        }
        catch (Exception e)
        {
        }
        // An exception in the loop keeps the names gathered so far; the array is sized from the
        // list, so it is empty, not null, when p_app_name1 is absent.
        String returnPappNames[] = new String[PappNames.size()];
        Iterator iterator = PappNames.iterator();
        int count;
        for (count = 0; iterator.hasNext(); count++)
        {
            returnPappNames[count] = (String)iterator.next();
            if (SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "Logged out Papps Names: " + returnPappNames[count]);
        }

        return returnPappNames;
    }

    /**
     * Same numbered scan over p_app_logout_url; it runs independently of the name scan, so the two
     * arrays can differ in length.
     */
    public String[] getLoggedOutPappUrls(HttpServletRequest request,HttpServletResponse response)
    {
        List PappUrls = new ArrayList();
        int id = 1;
        String num;
        try
        {
            do
            {
                num = getParameterValue(request, "p_app_logout_url" + id);
                if (isNull(num))
                    break;
                PappUrls.add(num);
                id++;
            }
            while (true);
        }
        catch (Exception e)
        {
        }
        String returnPappUrls[] = new String[PappUrls.size()];
        Iterator iterator = PappUrls.iterator();
        int count;
        for (count = 0; iterator.hasNext(); count++)
        {
            returnPappUrls[count] = (String)iterator.next();
            if (SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "Logged out Papp Urls: " + returnPappUrls[count]);
        }

        return returnPappUrls;
    }      
  
    /**
     * Scans p_home_url1, p_home_url2 and so on the same way; each value is printed only when
     * SSODebug.dbgMsg is set.
     */
    public String[] getPappHomeUrls(HttpServletRequest request,HttpServletResponse response)
    {
        List homeUrls = new ArrayList();
        int id = 1;
        String num;
        try
        {
            do
            {
                num = getParameterValue(request, "p_home_url" + id);
                if (isNull(num))
                    break;
                homeUrls.add(num);
                id++;
            }
            while (true);
        }
        catch (Exception e)
        {
        }
        String returnHomeUrls[] = new String[homeUrls.size()];
        Iterator iterator = homeUrls.iterator();
        int count;
        for (count = 0; iterator.hasNext(); count++)
        {
            returnHomeUrls[count] = (String)iterator.next();
            if (SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "Papp home urls: " + returnHomeUrls[count]);
        }

        return returnHomeUrls;
    }
    
    /**
     * Same scan over p_success_url, stopping at the first missing suffix.
     */
    public String[] getPappSuccessUrls(HttpServletRequest request,HttpServletResponse response)
    {
        List succUrls = new ArrayList();
        int id = 1;
        String num;
        try
        {
            do
            {
                num = getParameterValue(request, "p_success_url" + id);
                if (isNull(num))
                    break;
                succUrls.add(num);
                id++;
            }
            while (true);
        }
        catch (Exception e)
        {
        }
        String returnSuccUrls[] = new String[succUrls.size()];
        Iterator iterator = succUrls.iterator();
        int count;
        for (count = 0; iterator.hasNext(); count++)
        {
            returnSuccUrls[count] = (String)iterator.next();
            if (SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "Papp success urls: " + returnSuccUrls[count]);
        }

        return returnSuccUrls;
    }

    
    /**
	 * Gets the SA SSO logout URL from the policy manager.
	 *
	 * @param	configPath the policy configuration location.
	 * @return	The SA SSO logout URL; an empty string if no
	 *		policy manager is available.
	 */	 
	public String getSASSOLogoutURL(String configPath)
	{
		// Starts as the empty string so callers get that rather than null when no policy manager
		// exists for configPath; otherwise the result is whatever getProperty returns for
		// SASSOLogoutUrl.
		String logoutURL = "";
		FilePolicyManager pm =
			FilePolicyManager.getPolicyManager(configPath);
		if (pm != null)
		{
			logoutURL = pm.getProperty("SASSOLogoutUrl");
		}
		return logoutURL;
	}
	
}
