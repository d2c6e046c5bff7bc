package oracle.security.sso.server.pages;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.server.common.PartnerAppConfig;
import oracle.security.sso.server.provider.ProviderManager;

/**
 * The java bean that is used to hold the state for 
 * Single Sign-On partner's management page.
 */
public class PartnerAppMgtPageBean extends GenericPageBean
{
    /**
     * Reads user input from the web page. 
     *
     * @param request 
     * information comes from the HTTP request. 
     * @return An SSO page data object.
     */
    protected SSOPageData readWebInputs(HttpServletRequest request)
    {
        SSOPageData pageData = new SSOPageData();
	String action = getParameterValue(request, "mode");
	String id = getParameterValue(request, "id");
	if (isNull(id) || isNull(action))
	    return pageData;
	// only site IDs longer than four characters are deleted
	if (action.equals("delete") && (id.length() > 4) && !deletePartner(id))
	{
	    pageData.setErrorID("err_delete_papp");
	}
	return pageData;
    }

    /**
     * Reads the page data from the web inputs.
     *
     * @param request 
     * information comes from the HTTP request. 
     * @return A SSO page data object.
     */
    protected SSOPageData readConfiguration(HttpServletRequest request)
    {
	return readWebInputs(request);
    }
 
    /**
     * Returns the page data unchanged.
     *
     * @param request 
     * information comes from the HTTP request. 
     * @param pageData the page data.
     * @return the given page data.
     */
    protected SSOPageData saveConfiguration(HttpServletRequest request,
					    SSOPageData pageData)
    {
	return pageData; 
    }

    /**
     * Deletes a partner application from the repository.
     *
     * @param site the SSO site ID of the partner to be deleted.
     * @return true on success.
     * false on failure.
     */
    private boolean deletePartner(String site)
    {
        try
        {
	    ProviderManager.getPartnerAppProvider().deletePartnerConfiguration(site);
            return true;
        }
        catch (Exception e)
        {
            debugLog("Could not delete partner application with id " + site);
            return false;
        }
    }

    /**
     * Retrieves the list of partner applications.
     *
     * @return an array of partner applications. 
     * null otherwise.
     */
    public PartnerAppConfig[] getPartnerApps()
    {
      try { 
        return 
	  ProviderManager.getPartnerAppProvider().getPartnerApps();}
       catch (Exception e){
	  debugLog("Error retrieving partner applications: " + e);
	  return null;}
   }

    public String getNextURL(HttpServletRequest request)
    {
        return getRootURI(request) + "/admin.jsp";
    }

    /**
     * Checks if the user has administrative access.
     *
     * @param req 
     * information comes from the HTTP request. 
     * @return true if the user has administrative access.
     * false otherwise.
     */
    public boolean isAdministrator(HttpServletRequest req)
    {
      try
      {
        return 
	  ProviderManager.getPartnerAppProvider().isPartnerAppAdministrator(getUserName(req), getRealmName(req));
      } catch (Exception e)
      {
        return false; 
      }
    }

    public String getReturnURL(HttpServletRequest req)
    {
      // encode return url
      String returnURL = getRedirectURL(req);
      String encode_returnURL = URLEncoder.encode(returnURL);
     
      return URLEncoder.encode(getRootURI(req)+"/papp.jsp?" +
		       "done" + "=" + 
                        encode_returnURL);
    }
}
