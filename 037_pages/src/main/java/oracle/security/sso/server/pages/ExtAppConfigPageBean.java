/*
 * Edits the login configuration of one external application. On display, readConfiguration loads
 * the application named by the id parameter through the provider from ProviderManager, or supplies
 * an empty ExtAppConfig when no id is given. On submit, readWebInputs starts from that same loaded
 * data, checks the form fields one at a time and stops at the first failure by setting an error
 * id. saveConfiguration then modifies the application when its id is longer than two characters
 * and adds it otherwise. Each provider call is wrapped, so failures come back as error ids, null
 * or false rather than as exceptions.
 */
package oracle.security.sso.server.pages;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.server.common.ExtAppConfig;
import oracle.security.sso.server.common.ExtraField;
import oracle.security.sso.server.provider.GenericExtAppProvider;
import oracle.security.sso.server.provider.ProviderManager;

public class ExtAppConfigPageBean extends GenericPageBean 
{
    /**
     * These are the accepted authType form values. readWebInputs maps them to the numeric auth
     * types 1 (GET), 2 (POST) and 3 (basic auth).
     */
    public static final String EXT_AUTH_BASIC   = "BASICAUTH";
    public static final String EXT_AUTH_POST    = "POST";
    public static final String EXT_AUTH_GET     = "GET";

    protected SSOPageData readWebInputs(HttpServletRequest req)
    {
        ExtAppConfig extApp = null;
        
        debugLog("Getting external application information from repository");
        
        // Starting from readConfiguration means an edit keeps the stored application's fields, and
        // only the submitted ones are overwritten.
        SSOPageData pageData = readConfiguration(req);

        String eappID = getParameterValue(req, "id");
        
        // The not-found error that readConfiguration may have set is not inspected, so the id is
        // looked up again. A non-blank id with no stored application ends processing here, before
        // any field is applied.
        if (!isNull(eappID) && getExtAppConfig(eappID, getRealmName(req)) == null)
        {
            pageData.setErrorID("ext_app_not_found");
            
            return(pageData);
        }

        // The cast relies on readConfiguration having stored an ExtAppConfig; the null branch
        // below covers the case where no data object is present.
        extApp = (ExtAppConfig) pageData.getData();
        
        if (extApp == null)
        {
            debugLog("New external application will be created.");
            
            extApp = new ExtAppConfig();
            
            pageData.setData(extApp);
        }
        else 
            debugLog("External application configuration found with site id " + extApp.getID());

        debugLog("Enter external application config bean readWebInputs");

        // Application Name
        String eappName = getParameterValue(req, "eappName");
        
        // Each check below returns on its first failure with a single error id, so the user sees
        // one problem at a time and the fields after it are not applied.
        if(isNull(eappName)) 
        {
            pageData.setErrorID("ext_app_name_err");
            
            return(pageData);
        }    
        
        extApp.setName(eappName);

        // Login URL
        String loginURL = getParameterValue(req, "loginURL");
        
        if(isNull(loginURL)) 
        {
            pageData.setErrorID("ext_app_loginurl_err1");
            
            return(pageData);
        }
        
        if(!isValidHTTPURL(loginURL))
        {
            pageData.setErrorID("ext_app_loginurl_err2");
             
            return(pageData);
        }
        
        extApp.setLoginURL(loginURL);

        // Authentication type: 1 = GET, 2 = POST, 3 = basic auth
        String authType = getParameterValue(req, "authType");               
        
        if(isNull(authType))
        {
            pageData.setErrorID("ext_app_authtype_err");
            
            return(pageData);
        }
        
        // Matching is case-sensitive, so a value such as "post" is rejected with the same error as
        // a missing one.
        if(authType.equals(EXT_AUTH_GET))
            extApp.setAuthType(1);
        else if(authType.equals(EXT_AUTH_POST))
            extApp.setAuthType(2);
        else if(authType.equals(EXT_AUTH_BASIC))
            extApp.setAuthType(3);
        else
        {
            pageData.setErrorID("ext_app_authtype_err");
            
            return(pageData);
        }       

        // User Name field
        String usrField = getParameterValue(req, "usrField");               
        
        // User and password field names are required only for GET and POST (types 1 and 2). For
        // basic auth (type 3) they may be blank and are stored as given.
        if(isNull(usrField) && 
            (extApp.getAuthType() == 1 || 
             extApp.getAuthType() == 2)
           )
        {
            pageData.setErrorID("ext_app_usrfld_err");
            
            return(pageData);
        }
        
        extApp.setUserNameField(usrField);

        // Password name field
        String pwdField = getParameterValue(req, "pwdField");               
        
        if(isNull(pwdField) && 
            (extApp.getAuthType() == 1 || 
             extApp.getAuthType() == 2)
          )
        {
            pageData.setErrorID("ext_app_pwdfld_err");
            
            return(pageData);
        }
        
        extApp.setPwdNameField(pwdField);

        String dummy = null;
        
        try
        {
            // Any failure while building the extra fields is reported as the single error
            // ext_app_extflds_err. Examples are fewer exfName or exfValue entries than the fixed
            // field count, or a non-numeric visible index.
            ExtraField[] eFields = getExtraFields(req);
            
            extApp.setExtraFields(eFields);
        }
        catch(Exception ex)
        {
            pageData.setErrorID("ext_app_extflds_err");
            
            return(pageData);
        }

        // Success wraps the updated config in a fresh SSOPageData, so no error id from the earlier
        // read carries over into the save step.
        SSOPageData newPageData = new SSOPageData(extApp);
        
        return(newPageData);
    }  
    
    protected SSOPageData readConfiguration(HttpServletRequest req)
    {
        ExtAppConfig   extConfig = null;
        
        debugLog("Entering readConfiguration");

        // Get external application ID        
        String eappID = getParameterValue(req, "id");
        
        debugLog("Ext app ID " + eappID);
        
        // A blank id means a new application is being created, so an empty config is returned
        // without any provider lookup.
        if(isNull(eappID))
        {
            // this is for the case we create new external application
            extConfig = new ExtAppConfig();                    
        
            SSOPageData pageData = new SSOPageData(extConfig);
        
            return(pageData);
        }
        
        // this is for the case we modify existing external application
        extConfig = getExtAppConfig(eappID, getRealmName(req));

        // An unknown id still yields a non-null empty config so the page can render, with
        // ext_app_not_found set for display.
        if (extConfig == null)
        {
            extConfig = new ExtAppConfig();                    
        
            SSOPageData pageData = new SSOPageData(extConfig);
        
            pageData.setErrorID("ext_app_not_found");
        
            return(pageData);
        }        

        SSOPageData pageData = new SSOPageData(extConfig);
        
        return(pageData);
    }

    /**
     * Any exception from the provider is turned into null, so callers only need to test for null.
     */
    private ExtAppConfig getExtAppConfig(String id, String realm)
    {                     
        try
        {
            GenericExtAppProvider extAppProvider = 
                ProviderManager.getExtAppProvider();     
            return extAppProvider.getExtApp(id, realm);
        }
        catch (Exception e)
        {
            debugLog("External application data not found with id " + id);
            
            return null;
        }
    }

    protected SSOPageData saveConfiguration(HttpServletRequest req, SSOPageData pageData)
    {       
        ExtAppConfig extConfig = null;
        
        debugLog("Entering ext app saveConfiguration");
        
        GenericExtAppProvider extAppProvider = null;
        
        try
        {
            extAppProvider = 
                ProviderManager.getExtAppProvider();     

            extConfig = (ExtAppConfig)pageData.getData();
                        
            // Ids longer than two characters are treated as existing applications to modify;
            // shorter ids go through creation.
            if(extConfig.getID().length() > 2)
            {
                // Modify existing application
                debugLog("Modify ext app with id: " + extConfig.getID());
                
                try
                {
                    extAppProvider.modifyExtApp(extConfig, getRealmName(req));            
                }
                catch(Exception ex)
                {
                    debugLog("Error in saveConfiguration: ", ex);
                    
                    // After a failed modify, the stored version is reloaded into pageData when it
                    // can be found, so the page shows what is actually saved alongside
                    // ext_app_modify_err.
                    ExtAppConfig storedConfig = getExtAppConfig(extConfig.getID(), 
                                                                getRealmName(req));
                    if (storedConfig != null)
                        pageData.setData(storedConfig);
                    pageData.setErrorID("ext_app_modify_err");            
                    
                    return(pageData);
                }
            }
            else
            {
                try
                {
                    // Create new application
                    String newextAppID = 
                        extAppProvider.addExtApp(extConfig, getRealmName(req));
                    
                    debugLog("New ext app id: " + newextAppID);
                    // The new application is read back using the id that addExtApp returned, so
                    // the caller receives the repository's view of it, including that id.
                    extConfig = extAppProvider.getExtApp(newextAppID, 
                                                         getRealmName(req));
                }
                catch(Exception ex)
                {
                    debugLog("Error in saveConfiguration: ", ex);
                    
                    pageData.setErrorID("ext_app_create_err");            
                    
                    return(pageData);
                }
            }
        }
        catch(Exception ex)
        {
                // This outer catch covers failures outside the two inner blocks, such as obtaining
                // the provider or casting the page data, and reports them as unknown_err.
                debugLog("Error in saveConfiguration: ", ex);
                    
                pageData.setErrorID("unknown_err");            
                    
                return(pageData);
        }
        
        SSOPageData newPageData = new SSOPageData(extConfig);        
        
        return(newPageData);
    }        
        
    private ExtraField[] getExtraFields(HttpServletRequest req) 
        throws IllegalArgumentException
    {
        // Exactly EXTRA_FIELDS_SIZE fields are built, whatever the form sends. names and vals must
        // each hold at least that many entries, or the indexing below throws and readWebInputs
        // reports ext_app_extflds_err.
        final int EXTRA_FIELDS_COUNT = 
            ExtAppConfig.EXTRA_FIELDS_SIZE;
        
        int i = 0;

        String[] names = getParameterValues(req, "exfName");
        
        debugLog("Name Field Size: " + names.length);
        
        String[] vals = getParameterValues(req, "exfValue");
        
        debugLog("Value Field Size: " + vals.length);
        
        String[] visible = null;        
        
        // The visible list is optional. Any failure reading it, including a null array failing on
        // .length, leaves visible null, and then every field stays hidden.
        try {
            visible = getParameterValues(req, "exfVisible");
        
            debugLog("Visible Fields Size: " + visible.length);
        } catch (Exception e) {
            visible = null;
        }
        
        ExtraField[] exFields = new ExtraField[EXTRA_FIELDS_COUNT];    
        
        for(i=0; i<exFields.length; i++)
            exFields[i] = new ExtraField(names[i], vals[i], false);
        
        // visible values are indexes of the fields to show
        if (visible != null)
        {
            // Each visible value is a field index; for example, exfVisible values "0" and "2" make
            // fields 0 and 2 visible. An index outside 0 to EXTRA_FIELDS_SIZE-1 throws.
            for(i=0; i<visible.length; i++)
                exFields[Integer.parseInt(visible[i])].setVisible(true);
        }

        return(exFields);
    }

     /**
      * Returns the URL for the page to render next.
      */
    public String getNextURL(HttpServletRequest req)
    {
        // Returns the list page beside the current one; for example, request URI
        // /sso/pages/eappconfig.jsp gives /sso/pages/eapp.jsp. The inherited getRedirectURL uses
        // this whenever there is no trusted done URL.
        return(getRootURI(req) + "/eapp.jsp");
    }     
    
    public boolean isAdministrator(HttpServletRequest req)
    {
       // Any provider failure denies administrator rights instead of propagating the exception.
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
}
