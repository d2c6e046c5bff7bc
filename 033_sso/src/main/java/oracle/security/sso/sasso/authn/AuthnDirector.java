/*
 * Picks and returns a shared authentication plugin object for each request. A static block maps
 * four mode constants to plugin class names and loads the server configuration once. getAuthObject
 * resolves a mode from a request attribute, or from the configured default when the attribute is
 * absent, and maps it to a class name. The first request for a class creates the object by
 * reflection; later requests get the cached object, so one object serves all concurrent requests
 * for that class.
 */
package oracle.security.sso.sasso.authn;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.sasso.SASSOIPASAuthInterface;
import oracle.security.sso.sasso.conf.ServerConfiguration;
import oracle.security.sso.sasso.util.SASSOConst;
import oracle.security.sso.sasso.util.SASSOLogger;

/**
 * Instantiates an authn plugin module given a SASSO authentication mode.
*/


public class AuthnDirector 
{
  /**
   * Maps each class name to its single plugin object; read and written only inside the block
   * synchronized on this map.
   */
  private static HashMap classCache = new HashMap(3);
  /**
   * Maps each mode constant to a plugin class name; filled only in the static block and only read
   * afterwards.
   */
  private static HashMap classNameMap = new HashMap(3);
  private static ServerConfiguration cfg;

  static 
  {
    classNameMap.put(SASSOConst.AUTHN_OISSO_IDP_MODE, SASSOConst.OISSO_IDP_ModePluginName);
    classNameMap.put(SASSOConst.AUTHN_SASSO_IDP_MODE, SASSOConst.SASSO_IDP_ModePluginName);
    classNameMap.put(SASSOConst.AUTHN_OISSO_SP_MODE, SASSOConst.OISSO_SP_ModePluginName);
    classNameMap.put(SASSOConst.AUTHN_SASSO_SP_MODE, SASSOConst.SASSO_SP_ModePluginName);
    cfg = ServerConfiguration.getServerConfig();        // load server config info.
  }

  public static SASSOIPASAuthInterface getAuthObject(HttpServletRequest req) 
  {
    SASSOIPASAuthInterface retVal = null;
    final String blank = null;
    String classname = blank;

    // The attribute is matched after trimming and ignoring case, so " IdP " selects an idp mode;
    // any other non-null value matches no branch, leaves classname null, and the method returns
    // null.
    String dynamicAuthnMode = (String)req.getAttribute("oracle.security.sso.sasso.authn.dyna_mode");
    SASSOLogger.debug("AuthnDirector::getAuthObject dynamicAuthnMode  = "+dynamicAuthnMode);

    // Without the attribute the configured default mode is looked up directly, so it must equal
    // one of the four keys or resolution fails.
    if(dynamicAuthnMode == null)
    {
        // get default
        classname = (String)(classNameMap.get(cfg.getDefaultMode()));
        SASSOLogger.debug("Using default mode="+cfg.getDefaultMode());
    }
    else if(dynamicAuthnMode.trim().equalsIgnoreCase("idp"))
    {
          // The integration flag chooses between the OISSO and SASSO class names; the sp branch
          // below makes the same choice.
          if(cfg.isOISSOIntegrated())
          {
              SASSOLogger.debug("Using mode="+SASSOConst.AUTHN_OISSO_IDP_MODE);
              classname = (String) (classNameMap.get(SASSOConst.AUTHN_OISSO_IDP_MODE));
          }
          else
          {
              SASSOLogger.debug("Using mode="+SASSOConst.AUTHN_SASSO_IDP_MODE);
              classname = (String) (classNameMap.get(SASSOConst.AUTHN_SASSO_IDP_MODE));
          }
    }
    else if(dynamicAuthnMode.trim().equalsIgnoreCase("sp"))
    {
          if(cfg.isOISSOIntegrated())
          {
              SASSOLogger.debug("Using mode="+SASSOConst.AUTHN_OISSO_SP_MODE);
              classname = (String) (classNameMap.get(SASSOConst.AUTHN_OISSO_SP_MODE));
          }
          else
          {
              SASSOLogger.debug("Using mode="+SASSOConst.AUTHN_SASSO_SP_MODE);
              classname = (String) (classNameMap.get(SASSOConst.AUTHN_SASSO_SP_MODE));
          }
    }

    if (classname == null) 
    {
        SASSOLogger.error("Could not resolve authn_mode to className");
      return null;
    }

    SASSOLogger.debug("Found Authn classname=" + classname);

    try 
    {
      // Holding the lock across the lookup and the creation stops two concurrent first requests
      // from each creating and caching an object.
      synchronized (classCache)
      {
      retVal = (SASSOIPASAuthInterface) classCache.get(classname);
      if (retVal == null) 
      {
        retVal = (SASSOIPASAuthInterface) Class.forName(classname).newInstance();
        classCache.put(classname, retVal);
        SASSOLogger.info("Created new authn object " + retVal + " of class "
            + retVal.getClass().getName());
      }
      else  
        SASSOLogger.info("Retrieved cached authn object " + retVal + " of class "
            + retVal.getClass().getName());
      }
    } 
    catch (ClassNotFoundException e) 
    {
      SASSOLogger.error("Class not found: "+e.getMessage());
    } 
    catch (InstantiationException e) 
    {
      SASSOLogger.error("Class could not be instantiated: "+e.getMessage());
    } 
    catch (IllegalAccessException e) 
    {
      // After any of these failures the error is only logged and retVal stays null, so callers see
      // the same null as for an unresolved mode.
      SASSOLogger.error("Auth object could not be created: "+e.getMessage());
    }

    return retVal;
  }

}
