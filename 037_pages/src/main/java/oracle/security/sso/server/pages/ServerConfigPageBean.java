package oracle.security.sso.server.pages;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.server.common.ServerConfig;
import oracle.security.sso.server.provider.ProviderManager;

/**
 * The java bean that is used to hold the state for 
 * Single Sign-On server configuration page.
 */
public class ServerConfigPageBean extends GenericPageBean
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
	debugLog("Entering readWebInputs");
	SSOPageData pageData = new SSOPageData();
        ServerConfig sc ;
	sc = new ServerConfig();

        try
        {
            String value = getParameterValue(request,
                "p_cookie_life");
            double validityTime = 0;
            validityTime = Double.parseDouble(value);
            if ((validityTime <= 0) || (validityTime > 9999))
            {
                throw new Exception("Invalid SSO session value");
            }
            sc.setSessionValidityTime(validityTime);

        } catch (Exception e)
        {
            pageData.setErrorID("err_sso_session");
        }

        try
        {
            String value = getParameterValue(request,
                "p_cookie_ip_check").toUpperCase();
            if ("Y".equals(value))
            {
               sc.setIPCheckEnabled(true);
            }

        }catch (Exception e)
        {
            sc.setIPCheckEnabled(false);
        }

        pageData.setData(sc);
	debugLog("Exiting readWebInputs");
	return pageData;
    }

    protected SSOPageData readConfiguration(HttpServletRequest request)
    {
	debugLog("Entering readConfiguration");
	try { 
	  ServerConfig sc = 
	    ProviderManager.getServerConfigProvider().getServerConfig();
          SSOPageData p = new SSOPageData(sc);
	debugLog("Exiting readConfiguration");
	return p;}
         catch (Exception e){
	debugLog("Exception in readConfiguration",e);return null;}
    }

    /**
     * Writes the changes to the SSO Repository.
     */
    protected SSOPageData saveConfiguration(HttpServletRequest request,
					    SSOPageData sOrg)
    {
      if (sOrg == null)
	return sOrg;
      SSOPageData oSsoResponse = sOrg;
      try
      {
        debugLog("Entering saveConfiguration");
        ServerConfig sc = (ServerConfig)oSsoResponse.getData();
	ProviderManager.getServerConfigProvider().setServerConfig(sc);
	debugLog("Exiting saveConfiguration");
      }catch(Exception e)
      {
	oSsoResponse.setErrorID("err_sso_session");
	return oSsoResponse;
      }
      return oSsoResponse;
    }

    public String getNextURL(HttpServletRequest request)
    {
        return getRootURI(request) + "/admin.jsp";
    }

    /**
     * Checks if the user is an administrator.
     *
     * @param req 
     * information comes from the HTTP request. 
     * @return true if the user has administrative access;
     * false otherwise.
     */
    public boolean isAdministrator(HttpServletRequest req)
    {
      try
      {
        return 
	  ProviderManager.getServerConfigProvider().isServerConfigAdministrator(getUserName(req), getRealmName(req));
      } catch (Exception e)
      {
        return false; 
      }
    }

}
