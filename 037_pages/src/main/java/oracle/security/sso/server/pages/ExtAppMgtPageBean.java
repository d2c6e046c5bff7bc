/*
 * Backs the external application list page: it lists the realm's applications, deletes one when
 * asked and builds the URLs that link to the list. Deletion happens while reading inputs. Because
 * readConfiguration delegates to readWebInputs, a request carrying mode=delete and an id triggers
 * a delete even when no button was pressed. The realm passed to each provider call comes from the
 * Osso-Subscriber header.
 */
package oracle.security.sso.server.pages;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.server.common.ExtAppConfig;
import oracle.security.sso.server.provider.GenericExtAppProvider;
import oracle.security.sso.server.provider.ProviderManager;

public class ExtAppMgtPageBean extends GenericPageBean 
{
    protected SSOPageData readWebInputs(HttpServletRequest req)
    {
        SSOPageData pageData = new SSOPageData();

        String mode = null;
                                                   
        mode = getParameterValue(req, "mode");        

        String id = getParameterValue(req, "id");

        // Unless both id and mode are non-blank, nothing happens and the page gets empty data with
        // no error.
        if(isNull(id) || isNull(mode)) return(pageData);
                    
        // Delete operation
        if(mode.equals("delete") && id.length() > 0)
        {
            if(!deleteExtApp(id, getRealmName(req)))
                pageData.setErrorID("eapp_err_delete");
        }        
        
        return(pageData);        
    }   
    
    protected SSOPageData readConfiguration(HttpServletRequest req)
    {
        return(readWebInputs(req));
    }

    protected SSOPageData saveConfiguration(HttpServletRequest req, SSOPageData pageData)
    {        
        return(pageData);
    }    
    
    private boolean deleteExtApp(String id, String realm)
    {
        // A blank id or a missing realm header returns false without calling the provider; any
        // provider exception also returns false.
        if(!isNull(id) && !isNull(realm))
        {
            debugLog("Deleting external application with id " + id);

            try
            {
                GenericExtAppProvider extAppProvider = 
                    ProviderManager.getExtAppProvider();     
            extAppProvider.deleteExtApp(id, realm);                
            } 
            catch (Exception e)
            {
                return false;
            }

            return true;
        }
        else
            return false;
    }        
    
    public ExtAppConfig[] getExtApps(HttpServletRequest req)
    {
        try
        {
            GenericExtAppProvider extAppProvider = 
                ProviderManager.getExtAppProvider();     
            return extAppProvider.getExtApps(getRealmName(req));
        }
        catch(Exception ex)
        {
            debugLog("Error retrieving external applications: " + ex);
            // Returns null rather than an empty array on failure, so callers must check for null.
            return null;
        }                         
    }
    
     /**
      * Returns the URL for the page to render next.
      */
    public String getNextURL(HttpServletRequest req)
    {
        return(getRootURI(req) + "/admin.jsp");
    }     
    
    public boolean isAdministrator(HttpServletRequest req)
    {
       try
       {
            GenericExtAppProvider extAppProvider = 
                ProviderManager.getExtAppProvider();     
            return extAppProvider.isExtAppAdministrator(getUserName(req), 
                                                        getRealmName(req));            
       }
       catch (Exception e)
       {
           return false;
       }
    }
    
    public String getReturnURL(HttpServletRequest req)
    {
        // This is the inherited redirect target: a trusted done parameter if there is one,
        // otherwise admin.jsp beside this page. It is URL-encoded inside the eapp.jsp link, and
        // the whole link is then encoded again so it can itself travel as a single parameter
        // value.
        String done = getRedirectURL(req);
            
        String retURL = getRootURI(req) + "/eapp.jsp";
           
        retURL += "?" + 
                       "done" + "=" + 
                       URLEncoder.encode(done);
            
        return(URLEncoder.encode(retURL));
    }
}
