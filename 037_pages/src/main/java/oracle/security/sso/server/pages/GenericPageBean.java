package oracle.security.sso.server.pages;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

/** 
 * Wrapper bean class. Provides functionality for reading
 * user settings and display configuration etc.
 * This is a generic class which should be implemented by 
 * each individual related class.
 */
public abstract class GenericPageBean
{
    /**
     * This is a constant defined for pressing "NONE".
     * It's used for opening the page.
     */
    public static final int BUTTON_NONE            = 0;
    /**
     * This is a constant defined for pressing "OK".
     */
    public static final int BUTTON_OK              = 101;
    /**
     * This is a constant defined for pressing "APPLY".
     */    
    public static final int BUTTON_APPLY           = 201;
    /**
     * This is a constant defined for pressing "CANCEL".
     */
    public static final int BUTTON_CANCEL          = 301;
    /**
     * This is a constant defined for pressing "CLOSE".
     */
    public static final int BUTTON_CLOSE           = 401;
    /**
     * This is a constant defined for pressing "RETURN".
     */
    public static final int BUTTON_RETURN          = 501;

    protected static final String STRING_EMPTY     = "";
    
    /**
     * Main method to handle HTTP request.
     *
     * @param req HTTP request.
     * @param res HTTP response.
     * @return SSOPageData An SSOPageData object.
     */  
    public SSOPageData init(HttpServletRequest req, HttpServletResponse res)
    {               
        SSOPageData pageData = null;
        
        try 
        {
            req.setCharacterEncoding("UTF-8");
            res.setContentType("text/html; charset=UTF-8");
        } 
        catch (UnsupportedEncodingException e) 
        {
            debugLog("UTF-8 encoding error: ", e);
        }
               
        int action = getButtonSelection(req);

        debugLog("Button action code: " + action);
        
        switch(action)
        {
            case BUTTON_OK:
            {
                pageData = readWebInputs(req);
                                            
                if(pageData != null && !pageData.isError()) 
                {
                    pageData = saveConfiguration(req, pageData);    
                    
                    // Redirect to target page
                    sendRedirect(res, getRedirectURL(req));
                }
                
                break;
            }
            case BUTTON_NONE:
            {
                pageData = readConfiguration(req);
                
                break;
            }
            case BUTTON_APPLY:
            {
                pageData = readWebInputs(req);
                               
                if(pageData != null && !pageData.isError()) 
                    pageData = saveConfiguration(req, pageData);
                break;
            }                        
            case BUTTON_CANCEL:
            case BUTTON_CLOSE:
            case BUTTON_RETURN:
            default:
                // Redirect to target page
                sendRedirect(res, getRedirectURL(req));

                pageData = null;

                break;
        }
        
        return(pageData);
    }
    
    protected abstract SSOPageData readWebInputs(HttpServletRequest req);
    
    protected abstract SSOPageData readConfiguration(HttpServletRequest req);
    
    protected abstract SSOPageData saveConfiguration(HttpServletRequest req, SSOPageData pageData);
    
    public void sendRedirect(HttpServletResponse res, String url)
    {
        try
        {            
            res.sendRedirect(url);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getParameterValue(HttpServletRequest request, String name)
    {
        return(SSOUtil.getParameterValue(request, name));
    }
    
    public String[] getParameterValues(HttpServletRequest request, String name)
    {
        return(SSOUtil.getParameterValues(request, name));
    }

    /**
     * Returns the code of the button which has been pressed. 
     */
    protected int getButtonSelection(HttpServletRequest req)
    {
        int bCode = BUTTON_NONE;
        
        String buttonValue = null;
        
        try
        {
            buttonValue = getParameterValue(req, "p_action");
        }
        catch(Exception ex) { }
        
        if (buttonValue != null && !buttonValue.trim().equals(STRING_EMPTY))
        {
            if (buttonValue.equals("OK"))
                bCode = BUTTON_OK;
            else if (buttonValue.equals("CANCEL"))
                bCode = BUTTON_CANCEL;
            else if (buttonValue.equals("APPLY"))
                bCode = BUTTON_APPLY;
            else if (buttonValue.equals("CLOSE"))
                bCode = BUTTON_CLOSE;
            else if (buttonValue.equals("RETURN"))
                bCode = BUTTON_RETURN;
        }
        return bCode;
    }    

     /**
      * This method should be overwritten if needed.
      */
    protected String getRedirectURL(HttpServletRequest req)
    {
        String redirectURL = getDoneURL(req);
        
        if(isNull(redirectURL))
            redirectURL = getNextURL(req);
                
        return(redirectURL);
    }

    /**
     * returns the done value if it exists and is trusted.
     */
    protected String getDoneURL(HttpServletRequest req)
    {
        String doneValue = STRING_EMPTY;
        
        doneValue = getParameterValue(req, "done");
        
        return(SSOUtil.isTrustedURL(req, doneValue) ? doneValue : STRING_EMPTY);
    }
    
     /**
      * This method should be overwritten if needed.
      */
    protected String getNextURL(HttpServletRequest req)
    {
        return(STRING_EMPTY);        
    }
    
    protected String getRootURI(HttpServletRequest req)
    {
        String nextURI = null;
        
        try
        {
            nextURI = req.getRequestURI(); 
        }
        catch (Exception ex) { }

        if(nextURI != null) 
            return(nextURI.substring(0, nextURI.lastIndexOf("/")));
        else
            return("/");    
    }  

    protected void debugLog(String input)
    {
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, input);
    }

    protected void debugLog(String input, Exception ex)
    {
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, input, ex);
    }    

    public static String convertDate(Date input)
    {
        try
        {
            return(SSOUtil.getDate(input));
        }
        catch (Exception e)
        {
            return(STRING_EMPTY);
        }
    }

    public static Date convertDate(String input) throws IllegalArgumentException
    {
        try
        {
            return(SSOUtil.getDate(input));
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Invalid date string.");
        }
    }

    protected static boolean isNull(String str)
    {
        if(str == null || str.trim().equals(STRING_EMPTY))
            return(true);
        else
            return(false);
    }
    
    protected static boolean isValidHTTPURL(String url)
    {
        if(isNull(url)) return(false);
        
        String input = url.toUpperCase();
        
        if(input.startsWith("HTTP://") ||
           input.startsWith("HTTPS://")
          ) return(true); 
        else
            return(false);
    }

     /**
      * Determines if the user is authenticated.
      * @return boolean true if a remote user name is present.
      */
    public boolean isAuthenticated(HttpServletRequest req)
    {
        try
        {
            String user = getUserName(req);
        
            if(isNull(user))                
                return(false);                                                
        }
        catch (Exception e)
        {
            return(false);
        }
            
        return(true);
    }    

     /**
      * This method should be overwritten if needed
      * Determines if the user is an administrator.
      * @return boolean true if the user is an administrator.
      */
    public boolean isAdministrator(HttpServletRequest req)
    {
        return false;
    }    
    
    public String getUserName(HttpServletRequest req)
    {
        return(req.getRemoteUser());        
    }    
    
    public String getRealmName(HttpServletRequest req)
    {
        return(req.getHeader("Osso-Subscriber"));        
    }
    
    public void sendErrorPage(HttpServletRequest req, HttpServletResponse res)
    {
        String next = getRootURI(req) + "/home.jsp";
        
        sendRedirect(res, next);    
    }        
}
