/*
 * Validates the external application login form: it requires a non-blank p_app_username and
 * p_app_pwd, stores nothing, and always points onward to the fixed /sso/ealogin path.
 */
package oracle.security.sso.server.pages;

import javax.servlet.http.HttpServletRequest;

public class ExtAppLoginPageBean extends GenericPageBean 
{
    protected SSOPageData readConfiguration(HttpServletRequest req)
    {
        debugLog("Getting ext app user info");
        
        int action = getButtonSelection(req);

        // Opening the page with no button returns empty data, so no missing-field error shows
        // before the form has been submitted.
        if(action == BUTTON_NONE) 
            return(new SSOPageData());
        else
            return(readWebInputs(req));
    }
    
    protected SSOPageData readWebInputs(HttpServletRequest req)
    {        
        SSOPageData pageData = new SSOPageData();
        
        String user = getParameterValue(req, "p_app_username");
        
        // Only the first missing credential is reported, and whitespace-only values count as
        // missing. The values themselves are not kept in the returned data.
        if(user == null || user.trim().equals(""))
        {
            pageData.setErrorID("eapp_name_null");
                
            return(pageData);
        }
                
        String pwd = getParameterValue(req, "p_app_pwd");
        
        if(pwd == null || pwd.trim().equals(""))
        {
            pageData.setErrorID("eapp_pwd_null");
                
            return(pageData);
        }
                
        return(pageData);
    }
    
    protected SSOPageData saveConfiguration(HttpServletRequest req, SSOPageData pageData)
    {                         
        return(pageData);
    }      
    
     /**
      * Returns the URL for the page to render next.
      */
    public String getNextURL(HttpServletRequest req)
    {
        String nextURL = "/sso/ealogin"; 
        
        return(nextURL);
    }     
    
    public String getErrorCode(HttpServletRequest req)
    {
        return(getParameterValue(req, "p_error_code"));
    }
    
    public boolean isPortalRequest (HttpServletRequest req)
    {
        String mode = getParameterValue(req, "mode");
        
        // Returns true only when mode is "modify", ignoring case; null or any other mode gives
        // false.
        if(mode == null || !mode.equalsIgnoreCase("modify"))
            return false;
        else
            return true;
        
    }    
}
