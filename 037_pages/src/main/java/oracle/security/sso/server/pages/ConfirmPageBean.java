/*
 * Drives a confirmation page that keeps no state of its own. It copies the type, mode, name and id
 * request parameters into an SSOPageData, and its save step hands that data back unchanged.
 * Because getRedirectURL is routed to getNextURL, the inherited init flow lands on the URL built
 * there instead of on the base class's plain done-or-next choice.
 */
package oracle.security.sso.server.pages;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public class ConfirmPageBean extends GenericPageBean 
{
    public String getType(HttpServletRequest req)    
    {
        return( getParameterValue(req, "type"));
    }
    
    protected SSOPageData readWebInputs(HttpServletRequest req)
    {
        String type         = getParameterValue(req, "type");                
        String mode         = getParameterValue(req, "mode");
        String name         = getParameterValue(req, "name");
        String id           = getParameterValue(req, "id");                
                
        Properties props = new Properties();
            
        props.put("type", type);
        props.put("mode", mode);
        props.put("name", name);
        props.put("id", id);
            
        SSOPageData pageData = new SSOPageData(props);
            
        return pageData;
    }   
    
    protected SSOPageData readConfiguration(HttpServletRequest req)
    {
        return(readWebInputs(req));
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
        final String       _EMPTY        = "";
        final String       _CTX          = "&";
        
        String nextURL = _EMPTY;
        
        String type = getParameterValue(req, "type");
        String id = getParameterValue(req, "id");
        
        // Blank values become empty strings, so the query fragment reads mode=&id= and never
        // contains the word null.
        if(isNull(id)) id = _EMPTY;      
        
        String mode = getParameterValue(req, "mode");
        
        if(isNull(mode)) mode = _EMPTY;      

        String done = getDoneURL(req);
        
        int action = getButtonSelection(req);
        // On OK, the mode and id are appended to the trusted done URL. For example, done
        // /app/list?x=1 with mode edit and id 42 gives /app/list?x=1&mode=edit&id=42. Without a
        // done URL the page falls back to the directory of the current request.
        if(action == BUTTON_OK)
        {
            nextURL = _EMPTY;
            
            nextURL += _CTX + 
                       "mode"  + "=" + mode  + _CTX +
                       "id"   + "=" + id;
            
            if(!isNull(done)) 
                nextURL = done + nextURL;
            else
                nextURL = getRootURI(req) + "/";
        }
        else 
            nextURL = done;        
                        
        // A null or empty type overrides every choice above and sends the user to the directory of
        // the current request.
        if(type == null || type.equals(_EMPTY))
            nextURL = getRootURI(req) + "/";
                    
        return(nextURL);
    } 
    
     /**
      * This method should be overwritten if needed.
      */
    protected String getRedirectURL(HttpServletRequest req)
    {
        return(getNextURL(req));        
    }
}
