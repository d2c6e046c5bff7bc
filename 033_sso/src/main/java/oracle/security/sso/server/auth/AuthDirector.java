/*
 * Picks and creates the pluggable objects the request handler needs for a login request, all
 * driven by one FilePolicyManager that must first be installed through setPolicyManager.
 * getAuthIntegrationType sorts a request by URI prefix and token parameters. getAuthLevel turns
 * that sort into a numeric level, first looking up the partner's configuration from its
 * site2pstoretoken for partner requests. getAuthObject maps the level to a plugin class name and
 * instantiates it, while isProtocolRedirectRequired and isCustomCookieRequired compare the level
 * with policy settings. Every loaded Class object goes into one static cache shared by all threads
 * and all of these methods.
 */
package oracle.security.sso.server.auth;

import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASAuthInterface;
import oracle.security.sso.ias904.toolkit.IPASCustomCookieInterface;
import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.server.policy.FilePolicyManager;
import oracle.security.sso.server.token.PartnerTokenParser;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

/**
 *  Auth Director class is responsible for calling the  Authentication objects
 *  in the request handler servlet.
 *  It determines the authentication level required for a request using the FilePolicyManager
 *  Once the authentication level is obtained, the appropriate authentication class
 *  name is obtained from the FilePolicyManager
 *  The authentication object is then instantiated using getAuthObject method
 */
public class AuthDirector
{
/**
 * Maps a class name to its loaded Class for both auth plugins and cookie providers. Every read and
 * write locks on the map itself because HashMap is not synchronized. Entries are never removed, so
 * a name is normally loaded once per process; if two threads miss at the same moment, both load it
 * and the later put wins.
 */
private static HashMap classCache = new HashMap(3);
/**
 * Static, so one manager serves every request; until setPolicyManager runs it is null,
 * getAuthLevel then returns -1, and the other methods that read it dereference it directly.
 */
private static FilePolicyManager polManager = null;
/**
 * Trimmed token values are compared with this, so a parameter of only spaces counts as absent.
 */
private static String STRING_EMPTY = "";

  /**
   * Sets the Policy Manager Object for this object
   */
   public static void setPolicyManager(FilePolicyManager pm)
   {
     // The other methods read this field without any locking, so it should be set before requests
     // arrive.
     polManager = pm;
   }

  /**
   * Gets the authentication object. Based on the request, it determines the authentication
   * level, and the authentication class name. Then instantiates an authentication object
   * from the class name, and returns the object.
   */
  public static IPASAuthInterface getAuthObject(HttpServletRequest req)
  {
       // The level can be -1 when no manager is set or the request matches no integration type,
       // and it is passed to getAuthClassName unchanged.
       int authLevel = getAuthLevel(req);
       String authClassName = polManager.getAuthClassName(authLevel);

      IPASAuthInterface authObject = null;
       Class authClass = null;
       try
       {
      // Lookup and insert take the lock separately so Class.forName runs outside it; a concurrent
      // miss only loads the class twice.
      synchronized (classCache) {
        authClass = (Class)classCache.get(authClassName);
      }
      if (authClass == null)
      {
        // The one-argument forName resolves through the loader of this class, while the
        // level-specific overload below uses the thread context loader.
        authClass = Class.forName(authClassName);
        synchronized (classCache) {
          classCache.put(authClassName, authClass);
        }
      }
      // Only the Class is cached, so every call builds a fresh plugin instance for its caller.
      authObject = (IPASAuthInterface)authClass.newInstance();
       }
       catch(java.lang.ClassNotFoundException e)
       {
    // These three failures are only logged and the method returns null, so callers must test the
    // result; other runtime exceptions, such as a ClassCastException when the class does not
    // implement IPASAuthInterface, leave the method.
    SSODebug.print(SSODebug.DEBUG, "Class not found: " + e.getMessage());
       }
       catch (java.lang.InstantiationException e)
       {
    SSODebug.print(SSODebug.DEBUG, "Class could not be instantiated: " + e.getMessage());
       }
       catch (java.lang.IllegalAccessException e)
       {
    SSODebug.print(SSODebug.DEBUG, "Auth object could not be created: " + e.getMessage());
       }
       return (authObject);
  }  //getAuthObject

  /**
   * Gets the authentication object for the given authentication level.
   */
	public static IPASAuthInterface getAuthObject(HttpServletRequest req,
		int authLevel) {
		// Skips getAuthLevel and maps the caller's level straight to a class name; req is never
		// read.
		String authClassName = polManager.getAuthClassName(authLevel);
		IPASAuthInterface authObject = null;
		try {
			if (SSODebug.dbgMsg)
				SSODebug.print(
					SSODebug.DEBUG,
					"Creating instance of auth plugin: "
						+ authClassName
						+ "...");

			Class authClass;
			synchronized (classCache) {
				authClass = (Class) classCache.get(authClassName);
			}
			if (authClass == null) {
				// Loads and initializes the class through the current thread's context class
				// loader, so classes packaged with the web application can be found. Both
				// overloads share cache keys, so whichever loads a name first fixes which loader's
				// Class is reused.
				authClass =
					Class.forName(
						authClassName,
						true,
						Thread.currentThread().getContextClassLoader());

				synchronized (classCache) {
					classCache.put(authClassName, authClass);
				}
			}
			authObject = (IPASAuthInterface) authClass.newInstance();
			if (SSODebug.dbgMsg)
				SSODebug.print(
					SSODebug.DEBUG,
					"Creating instance of auth plugin: "
						+ authClassName
						+ " Done");

		} catch (java.lang.ClassNotFoundException e) {
			SSODebug.print(
				SSODebug.ERROR,
				"Class, "
					+ authClassName
					+ " not found: "
					+ e.getMessage());
		} catch (java.lang.InstantiationException e) {
			SSODebug.print(
				SSODebug.ERROR,
				"Class, "
					+ authClassName
					+ " could not be instantiated: "
					+ e.getMessage());

		} catch (java.lang.IllegalAccessException e) {
			SSODebug.print(
				SSODebug.ERROR,
				"Auth object, "
					+ authClassName
					+ " could not be created: "
					+ e.getMessage());
		} catch (Exception e) {
			// Unlike the first overload, any remaining exception, including a ClassCastException
			// from the cast, is caught here and turned into a null result.
			SSODebug.print(
				SSODebug.ERROR,
				"Auth object, "
					+ authClassName
					+ " could not be created: "
					+ e.getMessage());
		}
		return (authObject);
	} //getAuthObject
       /*
   * Determine the authentication level based on the authentication type
   * retrieved from the request (partner, sasso, or 3rd party type)
   *
   *
   */

  public static int getAuthLevel(HttpServletRequest req)
  {
    int authLevel;
          PartnerConfiguration objPartnerConf = null;
          String siteID = null;
          String site2pstoreToken=null;

       // The raw request URI is the key for the final policy lookup.
       String reqURI=req.getRequestURI();
       SSODebug.print(SSODebug.DEBUG,
          "Auth URI = : " + reqURI);
       authLevel = -1;
       // Checked before anything else, so a missing manager yields -1 without reading any
       // parameters.
       if(polManager==null)
	   	{
			if(SSODebug.dbgMsg)
     		SSODebug.print(SSODebug.DEBUG, "Policy Manager object is null");
		   return -1;
		}

        String integrationType = getAuthIntegrationType(req);
        // A URI outside both the partner and third-party prefixes ends here with -1.
        if(integrationType == null)
        {
        	SSODebug.print(SSODebug.ERROR, "getAuthIntegrationType returned null");
			return -1;
        }
        else if(integrationType.equals(SSOUtil.SASSOIntegration))
        {
           // SASSO requests bypass the URI-based lookup and all receive the single level
           // configured for SASSO.
           authLevel = polManager.getSASSOAuthLevel();
           return(authLevel);
        }
		
        else if(integrationType.equalsIgnoreCase(SSOUtil.SSO_PARTNER))
		{
			// Everything the partner branch does is inside this try, so any failure still falls
			// through to the URI lookup below.
			try 
			{
				try
				{
					// Tries the capitalized parameter name first, then the lowercase one; a
					// missing parameter gives a null array, and indexing it throws, which moves on
					// to the next name.
					site2pstoreToken = req.getParameterValues("Site2pstoreToken")[0];
				}
				catch(Exception e)
				{
					try 
					{
						site2pstoreToken = req.getParameterValues("site2pstoretoken")[0];
					}
					catch(Exception e1)
					{
						SSODebug.print(SSODebug.ERROR, "No site2pstoretoken from SSO partner");
						// Caught by the outer handler just below, so a partner request with no
						// token still reaches the policy lookup, with a null partner
						// configuration.
						throw new IPASAuthException("No site2pstoretoken from SSO partner");
					}
				}
			
			
                // The site ID is taken from the unparsed token and used to find that partner's
                // configuration.
                siteID = PartnerTokenParser.getSiteID(site2pstoreToken);
                SSODebug.print(SSODebug.DEBUG, " Partner Site ID: "+ siteID);
                objPartnerConf  = AuthUtil.confReader.getPartnerConfiguration(siteID);
                if(SSODebug.dbgMsg)
                {
                    SSODebug.print(SSODebug.DEBUG, " Partner Site Key: "+ objPartnerConf.getKey());
                    SSODebug.print(SSODebug.DEBUG, " after getPartnerConfiguration");
                }
			}
			catch (Exception e)
			{
				// Partner lookup failures are swallowed; they are only logged when debug messages
				// are on.
				if(SSODebug.dbgMsg)
					SSODebug.print(SSODebug.DEBUG, "exception before getAuthLevel ",e);
			}
              
		}
        if(SSODebug.dbgMsg)
		{
			SSODebug.print(SSODebug.DEBUG, "Calling getAuthLevel for "+ reqURI);
		}
        
        // Third-party requests and partner requests both end here. objPartnerConf holds whatever
        // getPartnerConfiguration returned if the partner lookup got that far, and null otherwise.
        authLevel =  polManager.getAuthLevel(reqURI, objPartnerConf);
		return authLevel;

  }//getAuthLevel

  /*
   * Determine if protocol change is required
   *
   */
  public static String isProtocolRedirectRequired(HttpServletRequest req, int authLevel)
  {
        // Returns an absolute URL on the other scheme when policy for this level wants it, or null
        // when the current scheme is acceptable.
        String scheme = req.getScheme();

        SSODebug.print(SSODebug.DEBUG,
                "Current requested protocol: " + scheme);

        boolean reqHTTPS;
        String httpsHost = null;

        // The match is case-sensitive; a scheme equal to neither SSOUtil.HTTP nor SSOUtil.HTTPS
        // takes no branch and returns null.
        if(scheme.equals(SSOUtil.HTTP))
        {
                reqHTTPS = polManager.isHTTPSRequired(authLevel);

                if(SSODebug.dbgMsg)
                        SSODebug.print(SSODebug.DEBUG,
                "Returned Value for protocol Change: " + reqHTTPS);

                if(reqHTTPS)
                {
                         SSODebug.print(SSODebug.DEBUG,
                                                                "Protocol Change is required ");
                         httpsHost = null;

                        // The configured HTTPS address is prefixed to the request URI and the
                        // query string, if any, is kept; for example, address A, URI /x and query
                        // a=1 give A/x?a=1, while with no query the result is A/x.
                        if(req.getQueryString() != null)
                                httpsHost = polManager.getHTTPSAddress() + req.getRequestURI()+
                                                "?" +req.getQueryString();
                        else
                                httpsHost = polManager.getHTTPSAddress() + req.getRequestURI();

                    SSODebug.print(SSODebug.DEBUG,
                                "Protocol change URL: " + httpsHost);
                        return(httpsHost);
                }
        }
        else if(scheme.equals(SSOUtil.HTTPS))
        {
                // On HTTPS the test is reversed: a level that policy marks as needing HTTP sends
                // the browser to the plain address, built the same way as above.
                reqHTTPS = polManager.isHTTPRequired(authLevel);
                if(reqHTTPS)
                {
                        httpsHost = null;

                        if(SSODebug.dbgMsg)
                                SSODebug.print(SSODebug.DEBUG,
                                                                "Protocol Change is required ");
                        if(req.getQueryString() != null)
                                httpsHost = polManager.getHTTPAddress() + req.getRequestURI()+
                                                "?" +req.getQueryString();
                        else
                                httpsHost = polManager.getHTTPAddress() + req.getRequestURI();
                        if(SSODebug.dbgMsg)
                                SSODebug.print(SSODebug.DEBUG,
                                                                "Protocol change URL: " + httpsHost);
                        return(httpsHost);
                }
        }
        if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, " No Protocol Change required");


        return(null); // This represents the case when no protocol change is required
  }//isProtocolRedirectRequired


    /*
     * Determine if Custom cookie is required
     *
     */
    public static boolean isCustomCookieRequired(int reqAuthLevel)
    {
        // A threshold of -1 switches custom cookies off for every level.
        int authLevel = polManager.getCustomCookieAuthLevel();
        if(authLevel == -1)
            return false;

        if(SSODebug.dbgMsg)
      SSODebug.print(SSODebug.DEBUG, "Cookie auth level: "+ authLevel);

        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, "requested auth level: "+ reqAuthLevel);
        // Levels at or above the threshold need the cookie; with a threshold of 20, levels 20 and
        // 30 give true and level 10 gives false.
        if( reqAuthLevel >= authLevel)
            return true;
        return false;
    } //isCustomCookieRequired

  /** Gets the Custom cookie provider objects. Reads the provider class names
   * from the Policy Manager and instantiates each class that can be loaded.
   */
    public static IPASCustomCookieInterface[] getCustomCookieProviderObject()
    {
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, "entry:getCustomCookieProviderObject");
        // Each configured name is loaded, cached and instantiated on its own, so one bad entry
        // does not stop the others.
        String[] customCookieProviderClass = polManager.getCustomCookieProviderClass();
        Vector cookieProviderList = new Vector();
        // An empty configured list gives an empty array, not null.
        for(int classCount=0; classCount<customCookieProviderClass.length; classCount++)
        {
          IPASCustomCookieInterface cookieObject = null;
          Class cookieClass = null;
          try
          {
            if(SSODebug.dbgMsg)
              SSODebug.print(SSODebug.DEBUG, "getCustomCookieProviderObject:looking in class cache for " + customCookieProviderClass[classCount]);
            synchronized (classCache) {
              cookieClass = (Class)classCache.get(customCookieProviderClass[classCount]);
            }
            if(cookieClass == null)
            {
              // Uses the thread context class loader, like the level-specific getAuthObject, and
              // shares the same cache.
              cookieClass = Class.forName(customCookieProviderClass[classCount],
                                          true, Thread.currentThread().getContextClassLoader());
              synchronized (classCache) {
                classCache.put(customCookieProviderClass[classCount], cookieClass);
              }
            }
            if(SSODebug.dbgMsg)
              SSODebug.print(SSODebug.DEBUG, "Instantiating Custom cookie object, " + customCookieProviderClass[classCount] + "...");

            cookieObject = (IPASCustomCookieInterface) cookieClass.newInstance();
            // Only providers that were created are added, so the result can be shorter than the
            // configured list; failures are just logged.
            cookieProviderList.add(cookieObject);
            if(SSODebug.dbgMsg)
              SSODebug.print(SSODebug.DEBUG, "Instantiating Custom cookie object, " + customCookieProviderClass[classCount] + " Done");
          }
          catch(java.lang.ClassNotFoundException e)
          {
            SSODebug.print(SSODebug.ERROR, "CustomCookie object, " +customCookieProviderClass[classCount] +" could not be instantiated: "+e.getMessage());
          }
          catch (java.lang.InstantiationException e)
          {
            SSODebug.print(SSODebug.ERROR, "CustomCookie object, " +customCookieProviderClass[classCount] +" could not be instantiated: "+e.getMessage());
          }
          catch (java.lang.IllegalAccessException e)
          {
            SSODebug.print(SSODebug.ERROR, "CustomCookie object, " +customCookieProviderClass[classCount] +" could not be created: "+e.getMessage());
          }
          catch (Exception e)
          {
            SSODebug.print(SSODebug.ERROR, "CustomCookie object, " +customCookieProviderClass[classCount] +" could not be created: "+e.getMessage());
          }
        }
        // Sized exactly to the list, so toArray fills and returns this same array.
        IPASCustomCookieInterface[] cookieProviderArray = new IPASCustomCookieInterface[cookieProviderList.size()];
        if(SSODebug.dbgMsg)
          SSODebug.print(SSODebug.DEBUG, "exit:getCustomCookieProviderObject returning"+ cookieProviderArray.length);
        return (IPASCustomCookieInterface[])cookieProviderList.toArray(cookieProviderArray);

    }//getCustomCookieProviderObject



  /*
   * Identifies the integration type of the request (SASSO, partner or third party)
   */
    public static String getAuthIntegrationType(HttpServletRequest req)
    {
      String reqURI=req.getRequestURI();
        SSODebug.print(SSODebug.DEBUG, "URI received is: "+ reqURI);

        String l_sassoToken = null;
        String l_site2psToken = null;
        try
        {
          // A missing parameter gives a null array and indexing it throws, which is turned into
          // null here.
          l_sassoToken = req.getParameterValues("osso_sassoToken")[0];
        }
        catch (Exception e)
        {
          l_sassoToken = null;
        }
        try
        {
          // Only the lowercase name is read here, although getAuthLevel also accepts
          // Site2pstoreToken.
          l_site2psToken = req.getParameterValues("site2pstoretoken")[0];
        }
        catch (Exception e)
        {
          l_site2psToken = null;
        }
       SSODebug.print(SSODebug.DEBUG, "getAuthIntegrationType  l_sassoToken "+l_sassoToken);
       SSODebug.print(SSODebug.DEBUG, "getAuthIntegrationType  l_site2psToken "+l_site2psToken);

        // SASSO needs a non-blank SASSO token, no non-blank partner token and the partner URI
        // prefix; under that prefix, osso_sassoToken=abc alone gives SASSO, but adding
        // site2pstoretoken=xyz makes it a partner request.
        if ((l_sassoToken != null) && !(l_sassoToken.trim().equals(STRING_EMPTY)) &&
            ((l_site2psToken == null) || (l_site2psToken.trim().equals(STRING_EMPTY))) &&
            (reqURI.startsWith(SSOUtil.SSO_PARTNER_URI)))
        {
            SSODebug.print(SSODebug.DEBUG, "Partner Type: "+ SSOUtil.SASSOIntegration);
            return(SSOUtil.SASSOIntegration);
        }
        else if(reqURI.startsWith(SSOUtil.SSO_PARTNER_URI))
        {
            // Any other request under the partner prefix, with or without tokens, counts as a
            // partner request.
            SSODebug.print(SSODebug.DEBUG, "Partner Type: "+ SSOUtil.SSO_PARTNER);
            return(SSOUtil.SSO_PARTNER);

        }
        else if(reqURI.startsWith(SSOUtil.SSO_TP_URI))
        {
            if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, "Partner Type: "+ SSOUtil.THIRD_PARTY_SSO);
            return(SSOUtil.THIRD_PARTY_SSO);
        }

        // getAuthLevel turns this null into level -1.
        return(null);

    }// getAuthIntegrationType



}
