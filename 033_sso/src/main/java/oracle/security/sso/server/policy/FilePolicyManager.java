package oracle.security.sso.server.policy;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

/**
 * Reads SSO policy settings from a policy.properties file. Most lookups go through two levels: a
 * key such as a resource URL or a setting name yields a level name, and that name yields a decimal
 * auth level, e.g. MediumSecurity=40.
 */
public class FilePolicyManager implements PolicyManagerInterface
{
  private static String CLASS_NAME = "FilePolicyManager";
  private Properties policyProp = null;

  // Cache of auth level names, keyed by auth level string
  // E.g
  // "30" -> LowMediumSecurity
  private HashMap cacheAuthLevels = null;


  private static String WEAK_AUTH_STATUS = "WeakAuthStatus";
  private static String CUSTOM_COOKIE_PROVIDER = "CustomCookie_ProviderPlugin";
  private static String CUSTOM_COOKIE_AUTH_LEVEL = "CustomCookieAuthLevel";
  private static String SASSO_AUTH_LEVEL = "SASSOAuthLevel";  
  /**
   * Suffixes appended to a level name, e.g. MediumSecurity_OverHTTPSRequired.
   */
  private static String OVER_HTTP_REQUIRED = "_OverHTTPRequired";
  private static String OVER_HTTPS_REQUIRED = "_OverHTTPSRequired";  
  private static String NoSecurity     = "NoSecurity";  
  private static String LowSecurity    = "LowSecurity";
  private static String LowMediumSecurity    = "LowMediumSecurity";
  private static String MediumSecurity = "MediumSecurity";
  private static String MediumHighSecurity = "MediumHighSecurity";
  private static String HighSecurity   = "HighSecurity";

  private static String DEFAULT_AUTH_LEVEL = "DefaultAuthLevel";

  private static String WEAK_AUTH_LEVEL_NAME = "WeakAuthLevel";
  private static String SSO_ON_HTTPS = "SSOOnHTTPS";
  private static String SSO_ON_HTTP = "SSOOnHTTP";
  // Defaults to "Mozilla" when not configured
  private static String USER_AGENT_STR = "UserAgentStr";  
  private static String S2P_CANCEL_URL = "s2pCancelUrl";  
  private static String CHG_PWD_PAGE_LOCALE_PARAM = "enableChgPasswordPageLocale";
  private static String USE_COOKIE_LOCALE = "useCookieLocale";
  private static String POLICY_FILE = "policy.properties";

  /**
   * Appended to a level name to find its plugin key, e.g. MediumSecurity_AuthPlugin.
   */
  private static String AUTH_PLUGIN_POSTFIX = "_AuthPlugin";
  private static String COOKIE_PLUGIN_POSTFIX = "_ProviderPlugin";

  private static String AUTO_REG_ENABLED = "enableUserAutoReg";
  
    /* cached instance of the policy manager */
    private static FilePolicyManager CACHED_MANAGER = null;
  
  private String[] AuthLevelNames = {NoSecurity, LowSecurity, LowMediumSecurity, MediumSecurity, 
                                     MediumHighSecurity, HighSecurity};  

  // Default auth level values
  private String[] AuthLevels = {"10", "20", "30", "40", "50", "60"};  


  /**
   * Loads the policy file from the given directory, or from the default
   * oracle home location if that fails, and caches the resulting policy manager.
   * Returns null if no policy file could be loaded.
   */
  public static FilePolicyManager getPolicyManager(String sOCDir)
  {
    System.out.println("SSO: Entered FilePolicyManager constructor ...");
    boolean isCFilePresent = false;

    InputStream fis = null;
    String policyFile = null;
    // A null directory skips straight to the oracle home location.
    if (sOCDir != null)
    {
      try
      {
        // Load policy file from path passed in.
        StringBuffer sb = new StringBuffer(sOCDir);            
        sb.append(System.getProperty("file.separator"));
        sb.append(POLICY_FILE);
        policyFile = sb.toString();
        System.out.println("SSO: Loading policy file, " + policyFile);
        fis = new FileInputStream(policyFile);
        isCFilePresent = true;
        System.out.println("SSO: " + CLASS_NAME + ": loaded " + policyFile );
      }
      catch (FileNotFoundException fnfe)
      {
        // Fall back to the default location below.
      }
      catch (Exception e)
      {
        SSODebug.print(SSODebug.WARN, "Will try to load the policy.properties file " +
                                      "from the CLASSPATH location");
      }
    }

    policyFile = null;

    // The oracle home file is tried only when the first load failed, so a file in sOCDir always
    // takes precedence.
    if (!isCFilePresent)
    {
      // Load policy file from default oracle_home location.
      try
      {
        StringBuffer sb = new StringBuffer();
        // If oracle.ons.oraclehome is unset, StringBuffer appends the text "null", the open fails
        // with FileNotFoundException, and null is returned.
        sb.append(System.getProperty("oracle.ons.oraclehome"));       
        sb.append(System.getProperty("file.separator"));
        sb.append("sso");                                                 
        sb.append(System.getProperty("file.separator"));                 
        sb.append("conf");        
        sb.append(System.getProperty("file.separator"));        
        sb.append(POLICY_FILE);      
        policyFile = sb.toString();
        fis = new FileInputStream(policyFile);
        System.out.println("SSO: " + CLASS_NAME + ": done loading the " + policyFile + " file");

      }
      catch (FileNotFoundException fnfe)
      {
        System.out.println("SSO: " + CLASS_NAME + ": Could not load " +
                            policyFile + ". Fix the path and restart");
        fis = null;
        return null;
      }
      catch (Exception e)
      {
        System.out.println("SSO: Exception while loading the " + policyFile + " file");
        e.printStackTrace();
        SSODebug.print(SSODebug.ERROR, "Exception while loading the policy.properties file", e);
        fis = null;
        return null;
      }
    }

    if (fis == null)
    {
      System.out.println("SSO: " + CLASS_NAME + ": Could not load " + policyFile + " file");
      return null;
    }

    SSODebug.print(SSODebug.DEBUG, "Creating and caching policy manager based on input " +
                                   "file " + fis.toString());

		// Each successful call replaces the cached manager that the no-argument getPolicyManager
		// returns.
		CACHED_MANAGER = new FilePolicyManager(fis);
		return CACHED_MANAGER;
	}

  private FilePolicyManager(InputStream fis)
  {
    SSODebug.print(SSODebug.DEBUG, "Entered FilePolicyManager constructor ...");

    try
    {
      policyProp = new Properties();
      // Properties.load parses the standard key=value format; if a key repeats, the last
      // occurrence wins.
      policyProp.load(fis);
    }
    catch (IOException ioe)
    {      
      System.out.println("SSO: IO Exception occured while loading the policy.properties file ");
      System.out.println("SSO: IO Exception: " + ioe.getMessage());
      policyProp = null;
    }
    finally
    {
      try
      {
        fis.close();
      }
      catch (IOException cioe)
      {
      }
    }

    // Create the auth level name cache
    int size = AuthLevels.length;
    // Starts empty. Entries are added only by getAuthLevelFromFile, mapping a decimal level to its
    // level name.
    cacheAuthLevels = new HashMap(size);   

    System.out.println("SSO: Leaving FilePolicyManager constructor ...");
  }

  /**
   * This method returns the default policy manager object. Before this method is used, this class must have been instantiated
   * by a call to getPolicyManager(String) with a valid file
   */
  public static FilePolicyManager getPolicyManager() {
    return CACHED_MANAGER;
  }

  /** Gets a property with the input name or null if it was not found */
  public String getProperty(String propName)
  {
    // Values are trimmed, so " 40 " parses as 40. Empty values come back as "", not null.
    String propValue = policyProp.getProperty(propName);
    if (propValue != null)
      return propValue.trim();
    else
      return propValue;
  }

  /**
   * Gets the User Agent String stored in the configuration file.
   */
  public String getUserAgentStr()
  {
    // The Mozilla default applies only when the key is absent; an empty value is returned as "".
    String val = getProperty(USER_AGENT_STR);
    if (val == null)
      return "Mozilla";
    else
      return val;  
  }

  /**
   * Returns if there is a cancel URL.
   */
  public boolean useS2PCancelUrl()
  {
    if (SSODebug.dbgMsg)
      SSODebug.print(SSODebug.DEBUG, "entry: useS2PCancelUrl");

    // Unset or empty means true; any value other than a case-insensitive "true" means false.
    String val = getProperty(S2P_CANCEL_URL);    

    // by default will show cancel url
    if ((val == null) || (val.trim().equals("")))
    {
      if (SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG, "val == null");
      return true;
    }

    if (val.equalsIgnoreCase("TRUE"))
    {
      if (SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG, "useS2PCancelUrl() is TRUE");              
      return true;
    }
    else
    {
      if (SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG, "useS2PCancelUrl() is FALSE");              
      return false;          
    }

  }
  
  /**
   * Returns if the feature to choose a locale from the change password page
   * is enabled. Configurable via policy.propertries file.
   */
  public boolean isChgPwdPageLocaleEnabled()
  {
    if (SSODebug.infoMsg)
    {
      SSODebug.print(SSODebug.INFO, CLASS_NAME + " - entered "
                     + "isChgPwdPageLocaleEnabled method ..");
    }

    // The opposite of useS2PCancelUrl: only a case-insensitive "false" disables it, so a value
    // like "no" still enables it.
    String val = getProperty(CHG_PWD_PAGE_LOCALE_PARAM);

    // The default is true.
    if ((val == null) || (val.trim().equals("")))
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, CHG_PWD_PAGE_LOCALE_PARAM
                       + " - not configured");

        SSODebug.print(SSODebug.DEBUG, CHG_PWD_PAGE_LOCALE_PARAM
                       + " - enabled by default");
      }
      return true;
    }

    if (val.equalsIgnoreCase("FALSE"))
    {
      if (SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG, CHG_PWD_PAGE_LOCALE_PARAM
                       + " - is FALSE");
      return false;
    }

    if (SSODebug.dbgMsg)
      SSODebug.print(SSODebug.DEBUG, CHG_PWD_PAGE_LOCALE_PARAM
                     + " - is not FALSE");

    if (SSODebug.infoMsg)
    {
      SSODebug.print(SSODebug.INFO, CLASS_NAME + " - leaving "
                     + "isChgPwdPageLocaleEnabled method");
    }

    return true;
  }

  /**
   * Returns if the feature to use the locale information in the preference
   * coookie is enabled instead of using the Accept-Language header to
   * determine the browser locale. Configurable via policy.propertries file.
   */
  public boolean isUseCookieLocaleEnabled()
  {
    if (SSODebug.infoMsg)
    {
      SSODebug.print(SSODebug.INFO, CLASS_NAME + " - entered "
                     + "isUseCookieLocaleEnabled method ..");
    }

    // Unset, empty, or anything other than a case-insensitive "true" leaves this off.
    String val = getProperty(USE_COOKIE_LOCALE);

    // The default is false.
    if ((val == null) || (val.trim().equals("")))
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, USE_COOKIE_LOCALE
                       + " - not configured & is not enabled by default");
      }
      return false;
    }

    if (val.equalsIgnoreCase("TRUE"))
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, USE_COOKIE_LOCALE
                       + " - is TRUE");

      }
      return true;
    }
    else
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, USE_COOKIE_LOCALE
                       + " - is not TRUE");
      }
      return false;
    }
  }  

  /**
   * Gets the authentication level for the input SSO resource (authentication) URL string,
   * based on the settings in the policy.properties file.
   */
  public int getAuthLevel(String SSOResource)
  {
    String defLevel = getProperty(DEFAULT_AUTH_LEVEL);

    if (SSODebug.infoMsg)
      SSODebug.print(SSODebug.INFO, "Entered FilePolicyManager.getAuthLevel method ...");

    // A resource with its own entry maps to a level name, e.g. <url>=MediumSecurity. Otherwise the
    // name comes from DefaultAuthLevel, which must then be set: a null tag reaches
    // Properties.getProperty, which throws NullPointerException.
    String authTag = getProperty(SSOResource);
    if (authTag == null)
    {
      authTag = defLevel;
      SSODebug.print(SSODebug.INFO, "FilePolicyManager.getAuthLevel authLevel for "
                                    + SSOResource + " not found.  " +
                                    "Using default auth level " + authTag);
    }

    // The level name maps to the number, e.g. MediumSecurity=40 gives 40. -1 means the name has no
    // mapping.
    String authLevelStr = getProperty(authTag);
    if (authLevelStr == null)
    {
      SSODebug.print(SSODebug.ERROR, "No auth level mapping found for "
                                     + authTag + " for URL: " + SSOResource);
      return -1;
    }

    if (SSODebug.infoMsg)
      SSODebug.print(SSODebug.INFO, "Leaving FilePolicyManager.getAuthLevel method ...");

    // The value must be a decimal integer; a NumberFormatException is not caught here.
    return (new Integer(authLevelStr)).intValue();
  }

  /**
   * Gets the authentication level for the input SSO resource (authentication) URL string,
   * using the partner's host:port from its success URL for partner application URIs,
   * based on the settings in the policy.properties file.
   */
  public int getAuthLevel(String SSOResource, PartnerConfiguration pc)
  {
      if (SSODebug.infoMsg)
         SSODebug.print(SSODebug.INFO, "Entered FilePolicyManager.getAuthLevel: authUri=" + 
                                       SSOResource);         
                                          
      String authTag = null;
      // For a partner app uri, the auth level is configured for the partner's host:port

      if (!SSOResource.startsWith(SSOUtil.SSO_PARTNER_URI))
         return getAuthLevel(SSOResource);
                    
      // Only URIs under SSOUtil.SSO_PARTNER_URI reach this point. For those, pc and its success
      // URL must be non-null.
      String partnerUri = pc.getSuccessUrl();
      if (SSODebug.dbgMsg)
         SSODebug.print(SSODebug.DEBUG, "FilePolicyManager.getAuthLevel: papp success Url=" + partnerUri);                     

      // Without "://", no host:port is extracted and the default level is used.
      int indx = partnerUri.indexOf("://");


    if (indx != -1)
    {
      indx += 3;
      // HostPort is the host:port of the server
    
    
      int pidx = partnerUri.indexOf("/", indx);
      if (pidx == -1)
        pidx = partnerUri.length();
      String pappHostPort = partnerUri.substring(indx, pidx);
      if (SSODebug.dbgMsg)
         SSODebug.print(SSODebug.DEBUG, "FilePolicyManager.getAuthLevel: pappHostPort=" + pappHostPort);          
    
      authTag = getProperty(pappHostPort);
    }
  
   // The log line prints the key name DefaultAuthLevel, not its value.
   if (authTag == null)
   {
      if (SSODebug.dbgMsg)
          SSODebug.print(SSODebug.DEBUG, "No auth level found. Returning " + DEFAULT_AUTH_LEVEL);      
      
      authTag = getProperty(DEFAULT_AUTH_LEVEL);
   }

    String authLevelStr = getProperty(authTag);
    if (authLevelStr == null)
    {
      SSODebug.print(SSODebug.ERROR, "No auth level mapping found for "
                                     + authTag);
      return -1;
    }

    if (SSODebug.infoMsg)
      SSODebug.print(SSODebug.INFO, "FilePolicyManager.getAuthLevel returns " + authLevelStr);

    return (new Integer(authLevelStr)).intValue();
  }
  
  /**
   * Gets the auth level for an sasso connection.  There is no one to one
   * mapping between sasso connection and an auth level. This value is configured
   * via policy file.
   */   
  public int getSASSOAuthLevel()
  {
    // SASSOAuthLevel must name a level. If it is unset, a null tag reaches Properties.getProperty
    // and throws.
    String authTag = getProperty(SASSO_AUTH_LEVEL);

    if (SSODebug.infoMsg)
      SSODebug.print(SSODebug.INFO, "Entered FilePolicyManager.getSASSOAuthLevel method ...");

    SSODebug.print(SSODebug.INFO, "FilePolicyManager.getAuthLevel using SASSO auth level " + authTag);

    String authLevelStr = getProperty(authTag);
    if (authLevelStr == null)
    {
      SSODebug.print(SSODebug.ERROR, "No auth level mapping found for "
                                     + authTag);
      return -1;
    }

    if (SSODebug.infoMsg)
      SSODebug.print(SSODebug.INFO, "Leaving FilePolicyManager.getAuthLevel method ...");

    return (new Integer(authLevelStr)).intValue();
  }

  // find the equivalent auth level name from policy.properties file
  // get authLevelName from auth level number.
  // auth class map like following:
  // authLevelName0=10
  // authLevelName1=20
  // authLevelName2=30
  // authLevelName0_AuthPlugin=Password1_authPlugin
  // authLevelName1_AuthPlugin=Password2_authPlugin
  private String getAuthLevelFromFile(int i)
  {
    if (SSODebug.dbgMsg)
      SSODebug.print(SSODebug.DEBUG, CLASS_NAME + 
                     ".getAuthLevelFromFile: Getting auth level name from policy file "
                     + "for auth level: " + i);

    // Reverse lookup: finds a key whose trimmed value equals the decimal level, e.g. 40 finds
    // MediumSecurity when MediumSecurity=40. The scan visits every entry.
    String level = String.valueOf(i);      
  
    Enumeration itr = policyProp.keys();
    String key, value;
    while (itr.hasMoreElements())
    {
      key = (String)itr.nextElement();
      value = getProperty(key);
      SSODebug.print(SSODebug.DEBUG, "Key: " + key + " value: " + value);
      // If several keys hold the same number, the one returned depends on Hashtable iteration
      // order.
      if (value.equals(level))
      {
        try
        {
          new Integer(value).intValue();
          // Only hits are cached. A level with no matching key is rescanned on every call.
          cacheAuthLevels.put(value, key);
          if (SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, "returning auth level name: " + key
                           + " for auth level " + i);

          return key;
        }
        catch (NumberFormatException e)
        {
        }
      }
    }
    return null;
  }

  /**
   * Gets the auth plugin name for the input SSO authlevel.
   */
  public String getAuthClassName(int i)
  {
    // Level 40 leads to MediumSecurity, then to the value of MediumSecurity_AuthPlugin. Returns
    // null if either step has no entry.
    String authLevel = String.valueOf(i);    

    // look in cache first
    String authLevelName = (String)cacheAuthLevels.get(authLevel);

    if (authLevelName == null)
    {    
      // not cached yet, look it up in the policy file
      authLevelName = getAuthLevelFromFile(i);
      if (authLevelName == null)
      {
        SSODebug.print(SSODebug.ERROR, "No auth plugin mapping found for auth level: " + authLevel);
        return null;
      }
    }

    String plugin = getProperty(authLevelName + AUTH_PLUGIN_POSTFIX);

    if (SSODebug.dbgMsg)
    {
      SSODebug.print(SSODebug.DEBUG, CLASS_NAME + ".getAuthClassName: " +
                     "retrieving plugin name for, " + authLevelName
                     + AUTH_PLUGIN_POSTFIX);

      SSODebug.print(SSODebug.DEBUG, CLASS_NAME + ".getAuthClassName: " +
                     "returning auth plugin name, " + plugin);
    }

    return plugin;
 }

 /**
  * Returns whether the weak auth mode has been configured
  */
  public boolean isWeakAuthModeOn()
  {
    String val = getProperty(WEAK_AUTH_STATUS);
    // Only a case-insensitive "true" turns this on; an unset key means off.
    if ("true".equalsIgnoreCase(val))
    {
      return true;
    }
    return false;
  }

 /**
  * sets the authentication level for the input SSO resource (authentication)
  * URL string based on the input number.
  */
  public void setAuthLevel(String SSOResource, int i)
  {
    // The policy file must hold a key equal to the decimal level that maps to a name, e.g.
    // 40=MediumSecurity. Otherwise authTag is null and Properties.setProperty throws
    // NullPointerException.
    String level = String.valueOf(i);
    String authTag = getProperty(level);

    // Changes apply to the in-memory properties only; nothing in this class writes them back to
    // the file.
    policyProp.setProperty(SSOResource, authTag);
  }

  /**
   * sets the auth plugin name for the input SSO authlevel.
   */
  public void setAuthClassName(int i, String SSOParam)
  {
    // level = number: 10, 20, 30, etc
    String level = String.valueOf(i);
    // authStage = LowSecurity, MediumSecurity, etc..
    String authStage = getProperty(level);
    // The plugin is stored under name + _AuthPlugin, which is the key getAuthClassName reads.
    policyProp.setProperty(authStage + AUTH_PLUGIN_POSTFIX, SSOParam);
  }

  // enable or disable weak auth mode

  /**
   * Sets weak auth mode status.
   */
  public void setWeakAuthMode(Boolean enabled)
  {
    // String.valueOf writes "true" or "false"; a null argument writes "null", which reads back as
    // off.
    policyProp.setProperty(WEAK_AUTH_STATUS, String.valueOf(enabled));
  }

  /**
   * Returns whether the input auth level is configured to require HTTP.
   */
  public boolean isHTTPRequired(int authLevel)
  {
    String level = String.valueOf(authLevel);
    String protocolStr = getProperty(level);

    // Level 40 leads to MediumSecurity, then to MediumSecurity_OverHTTPRequired. If the number has
    // no name, the key becomes "null_OverHTTPRequired", which normally yields false.
    protocolStr = getProperty(protocolStr + OVER_HTTP_REQUIRED);
    if (protocolStr != null)
      if (protocolStr.equalsIgnoreCase("true"))
        return true;
      else
        return false;

    return false;
  }

  public boolean isHTTPSRequired(int authLevel)
  {
    String protocolStr = null;
    String level = String.valueOf(authLevel);

    protocolStr = getProperty(level);
    SSODebug.print(SSODebug.DEBUG, "Searching for Protocol String: "
                                   + protocolStr + OVER_HTTPS_REQUIRED);
    
    // Same two-step lookup as isHTTPRequired, using the _OverHTTPSRequired suffix.
    protocolStr = getProperty(protocolStr + OVER_HTTPS_REQUIRED);
    SSODebug.print(SSODebug.DEBUG, "Returned Value for Protocol String: "
                                   + protocolStr);

    if ( (protocolStr != null) && (protocolStr.equalsIgnoreCase("true")) )
      return true;
    else
      return false;
  }

  /**
   * Returns an array of the custom cookie auth levels configured for use.
   */
  public int[] getCustomCookieAuthLevels()
  {
    String start = CUSTOM_COOKIE_AUTH_LEVEL;
    Vector v = new Vector();
    String key;
    int level, count = 0;    
    
    String authLevel = getProperty(start);
    // The unsuffixed entry is always added, as -1 if unset, so the array has at least one element.
    level = getLevel(authLevel);
    v.add(new Integer(level));
       
    while (true)
    {
      // Continues with CustomCookieAuthLevel1, 2, and so on, stopping at the first missing key.
      // With entries 1 and 3 but no 2, entry 3 is never read.
      key = start + ++count;
      authLevel = getProperty(key);
      if (authLevel == null)
        break;

      level = getLevel(authLevel);
      v.add(new Integer(level));
    }

    int[] levels = new int[v.size()];
    for (int i = 0; i < levels.length; i++)
    {
      levels[i] = ((Integer)v.get(i)).intValue();
    }
    return levels;
  }

  /**
   * Returns the authLevel to which the input auth level maps.
   */
  public int getLevel(String val)
  {
    // Maps a level name to its number. Returns -1 when the name is null, has no entry, or its
    // value is not an integer.
    String authLevel = null;
    int level = -1;

    if (val == null)
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, CLASS_NAME + 
               ".getLevel: custom cookie auth level not configured");
      }
      
      return level;
    }
      
    authLevel = getProperty(val);

    if (authLevel == null)
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, CLASS_NAME + 
               ".getLevel: no auth level found for custom "
             + "cookie level " + val);
      }

      return level;            
    }
 
    try
    {
      level = (new Integer(authLevel)).intValue();
    }
    catch (Exception e)
    {
      level = -1;

      if (SSODebug.errMsg)
      {
        SSODebug.print(SSODebug.ERROR, CLASS_NAME + 
                       ".getLevel: " + e, e);
      }
    }

    if (SSODebug.dbgMsg)
    {
      SSODebug.print(SSODebug.DEBUG, CLASS_NAME + 
             ".getLevel: returning cookie auth level, " + level);
    }
  
    return level;            
  }

  /**
   * Returns the authLevel for the configured custom auth level.
   */  
  public int getCustomCookieAuthLevel()
  {
    String key = CUSTOM_COOKIE_AUTH_LEVEL;
    String authLevel = null;
    String authLevelValue = null;
    int level = -1;

    // Equivalent to getLevel(getProperty(CustomCookieAuthLevel)): -1 when unset, unmapped or
    // non-numeric.
    authLevel = getProperty(key);

    if (authLevel == null)
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, CLASS_NAME + 
               ".getCustomCookieAuthLevel: custom cookie auth level not configured");
      }
      
      return level;
    }
      
    authLevelValue = getProperty(authLevel);

    if (authLevelValue == null)
    {
      if (SSODebug.dbgMsg)
      {
        SSODebug.print(SSODebug.DEBUG, CLASS_NAME + 
               ".getCustomCookieAuthLevel: no auth level found for custom "
             + "cookie level " + authLevel);
      }

      return level;            
    }
 
    try
    {
      level = (new Integer(authLevelValue)).intValue();
    }
    catch (Exception e)
    {
      level = -1;

      if (SSODebug.errMsg)
      {
        SSODebug.print(SSODebug.ERROR, CLASS_NAME + 
                       ".getCustomCookieAuthLevel: " + e, e);
      }
    }

    if (SSODebug.dbgMsg)
    {
      SSODebug.print(SSODebug.DEBUG, CLASS_NAME + 
             ".getCustomCookieAuthLevel: returning cookie auth level, " + level);
    }
  
    return level;        
  }

  /**
   * Returns the names of the configured custom cookie provider plugins.
   */
  public String[] getCustomCookieProviderClass()
  {
    if (SSODebug.dbgMsg)
      SSODebug.print(SSODebug.DEBUG, "entry:getCustomCookieProviderClass");

    String key;
    Vector v = new Vector();

    // Numbered keys start at 1 after the unsuffixed key, e.g. CustomCookie_ProviderPlugin, then
    // CustomCookie_ProviderPlugin1.
    int i = 1;

    // get the first plugin name
    String val = getProperty(CUSTOM_COOKIE_PROVIDER);
    // If the unsuffixed key is absent, the result is empty even when numbered keys exist. The scan
    // stops at the first gap.
    while (val != null)
    {
      v.add(val);
      
      if (SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG, "getCustomCookieProviderClass is " + val);

      key = CUSTOM_COOKIE_PROVIDER + String.valueOf(i++);
      val = getProperty(key);
    }
    String[] ar = new String[v.size()];    

    if (SSODebug.dbgMsg)
      SSODebug.print(SSODebug.DEBUG, "exit:getCustomCookieProviderClass" + ar.length);

    return (String[])v.toArray(ar);
  }
   
    /**
    * This method gets the weak authentication level
    * as configured in the policy.properties file
    */
     public int getWeakAuthLevel()
     {        
      // Like the other levels, WeakAuthLevel names a level whose value is the number. -1 means
      // unset, unmapped or non-numeric; only the last two are logged as errors.
      String val = getProperty(WEAK_AUTH_LEVEL_NAME);
 
      // weak auth is optional
      if (val == null || val.equals(""))
      {
        if (SSODebug.dbgMsg)
        {
          SSODebug.print(SSODebug.DEBUG, CLASS_NAME + 
                 ".getWeakAuthLevel: weak auth level not configured. Returning -1 as the auth level");
        }
          
        return -1;
      }

      String authTag = getProperty(val);

      if (authTag == null || authTag.equals(""))
      {
        SSODebug.print(SSODebug.ERROR, CLASS_NAME + 
               ".getWeakAuthLevel: Weak auth level is mis-configured. Returning -1 as the auth level");

        return -1;
      }

      try
      {
        int weakAuthLevel = (new Integer(authTag)).intValue();

        if (SSODebug.dbgMsg)
        {
          SSODebug.print(SSODebug.DEBUG, CLASS_NAME + 
                 ".getWeakAuthLevel: returning weak auth level, " + authTag);
        }
   
        return weakAuthLevel;            
      }
      catch (Exception e)        
      {
        SSODebug.print(SSODebug.ERROR, CLASS_NAME + 
              ".getWeakAuthLevel: Weak auth level is mis-configured. Returning -1 as the auth level");

        return -1;
      }
    }

  /**
  * This method returns the http address for use in sso redirection
  */
   public String getHTTPAddress()
   {
     // Null when SSOOnHTTP is not configured.
     return getProperty(SSO_ON_HTTP);
   }

  /**
  * This method returns the https address for use in sso redirection
  */
   public String getHTTPSAddress()
   {
     return getProperty(SSO_ON_HTTPS);
   }

/**
 * Checks the config file and determines if user auto registration is enabled.
 * @return boolean value if the autoReg feature is enabled.
 */
public boolean isAutoRegEnabled()
{
  if (SSODebug.dbgMsg)
  {
    SSODebug.print(SSODebug.DEBUG, "entry: isAutoRegEnabled");
  }
  String val = getProperty(AUTO_REG_ENABLED);

  if (val == null)
  {
    SSODebug.print(SSODebug.DEBUG, "isAutoRegEnabled: false");
  }
  else if ("true".equalsIgnoreCase(val))
  {
    SSODebug.print(SSODebug.DEBUG, "isAutoRegEnabled: true");
  }
  // Only a case-insensitive "true" enables auto registration; unset means disabled.
  return ("true".equalsIgnoreCase(val));
}
}
