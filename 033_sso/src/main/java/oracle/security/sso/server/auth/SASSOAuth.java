/*
 * Works as the authentication plugin for SASSO requests. authenticate reads the user from a parsed
 * osso_sassoToken parameter. getUserCredentialPage rebuilds the partner's site2pstoretoken into a
 * '~'-joined string, encrypts it with SASSOKeyStore and appends it to the configured SASSO login
 * URL. Both methods rely on the shared AuthUtil readers being set up, and every failure in
 * getUserCredentialPage ends in a null URL rather than an exception.
 */
package oracle.security.sso.server.auth;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASAuthInterface;
import oracle.security.sso.ias904.toolkit.IPASInsufficientCredException;
import oracle.security.sso.ias904.toolkit.IPASUserInfo;
import oracle.security.sso.server.ldap.OIDUserRepository;
import oracle.security.sso.server.token.PartnerToken;
import oracle.security.sso.server.token.PartnerTokenParser;
import oracle.security.sso.server.token.SASSOKeyStore;
import oracle.security.sso.server.token.SASSOToken;
import oracle.security.sso.server.token.SASSOTokenParser;
import oracle.security.sso.server.util.SSODebug;

/**
 *   Authentication plugin for SASSO requests.
 *   The authenticate method reads the "osso_sassoToken" request parameter,
 *   parses it and returns the user information it carries.
 *   IPASInsufficientCredException is thrown if the token is missing,
 *   IPASAuthException on any other error.
 *
 *   The getUserCredentialPage method builds the URL of the SASSO authentication
 *   page, passing an encrypted token made from the partner application token
 *   ("Site2pstoreToken").
 */

public class SASSOAuth implements IPASAuthInterface
{
    public static String CLASS_NAME = "SASSOAuth: ";
    private static boolean  m_oidCheckRequired = false;
    private int userType = OIDUserRepository.OID_USER;

    /**
     * First field of the token built in getUserCredentialPage, marking the layout of the fields
     * that follow.
     */
    public static final String CURRENT_VERSION = "v1.0";

    public SASSOAuth()
    {
    }


  /**
    * This method contains specific module logic to authenticate a user
    */
    public IPASUserInfo authenticate(HttpServletRequest req) throws IPASAuthException, IPASInsufficientCredException
    {
        SSODebug.debug(SSODebug.DEBUG_MODE, CLASS_NAME + "Authenticating SASSO request ...");
        SASSOToken l_sassoToken = null;

       try
       {
            String l_sassoTokenString = null;
            try
            {
              // A missing parameter throws on the null array and is reported as insufficient
              // credentials rather than as an authentication error.
              l_sassoTokenString = req.getParameterValues("osso_sassoToken")[0];
            }
            catch (Exception e)
            {
              SSODebug.print(SSODebug.ERROR, "sassotoken string not found in request", e);
              throw new IPASInsufficientCredException("auth_fail_exception");
            }
            SSODebug.print(SSODebug.DEBUG, "l_sassoTokenString = " + l_sassoTokenString );
            // Parse exceptions reach the generic handler below and become IPASAuthException; a
            // null result is treated like a missing token.
            l_sassoToken  = SASSOTokenParser.parseToken( l_sassoTokenString);
            SSODebug.print(SSODebug.DEBUG, "l_sassoToken is "+l_sassoToken);
            String token_version = null;
            String token_authnTime = null;
            String token_userName = null;
            String token_authnType = null;
            String token_requestedUrl = null;

            // the authenticated user is not checked against a user repository here
            if(l_sassoToken != null)
            {
              token_version = l_sassoToken.getVersion();
              token_authnTime = l_sassoToken.getAuthnTime();
              token_userName = l_sassoToken.getUserName();
              token_authnType = l_sassoToken.getAuthnType();
              token_requestedUrl = l_sassoToken.getRequestedUrl();

              SSODebug.print(SSODebug.INFO, "SASSO token parsed token:");
              SSODebug.print(SSODebug.INFO, "\t\t\t token version=" + token_version);
              SSODebug.print(SSODebug.INFO, "\t\t\t token creation time=" + token_authnTime);
              SSODebug.print(SSODebug.INFO, "\t\t\t authenticated user name=" + token_userName);
              SSODebug.print(SSODebug.INFO, "\t\t\t authentication type=" + token_authnType);
              SSODebug.print(SSODebug.INFO, "\t\t\t target URL = " + token_requestedUrl);
            }
            else
            {
              SSODebug.print(SSODebug.ERROR, "sassotoken string is null");
              throw new IPASInsufficientCredException("auth_fail_exception");
            }

            // The null cast to String selects the three-String constructor; only the token's user
            // name and requested URL go into the result.
            return new IPASUserInfo(token_userName, (String)null, token_requestedUrl);

       }
       catch(IPASInsufficientCredException e)
       {
            SSODebug.print(SSODebug.INFO, "IPASInsufficientCredException caught in authenticate: "+e.getMessage());
            SSODebug.print(SSODebug.INFO, "Rethrow exception", e);
            // Rethrown unchanged here because the generic handler below would otherwise turn it
            // into IPASAuthException.
            throw e;
       }
       catch(Exception ex)
       {
            SSODebug.print(SSODebug.INFO, "Exception caught in authenticate ", ex);
            // The cause is only logged; callers see the fixed message key alone.
            throw new IPASAuthException("unexpected_exception");
       }
    } //authenticate

    /**
   * Builds the URL of the SASSO authentication page, carrying an encrypted
   * token made from the partner application token of the request.
   */
   public URL getUserCredentialPage(HttpServletRequest req, String appName)
   {

        String site2pstoreToken = null;
        String initTokenString = null;
        String l_url = null;

        if ( SSODebug.dbgMsg )
            SSODebug.print(SSODebug.DEBUG, "entry: getUserCredentialPage");

        try
        {
            try
            {
              // The capitalized name is tried first, then the lowercase one; if both are missing
              // the token stays null and parsing below fails.
              site2pstoreToken = req.getParameterValues("Site2pstoreToken")[0];
            }
            catch(Exception e)
            {
                 site2pstoreToken = req.getParameterValues("site2pstoretoken")[0];
            }
        }
        catch(Exception e)
        {
            site2pstoreToken = null;
            SSODebug.print(SSODebug.DEBUG, "getUserCredentials - Site2pstoreToken received is NULL");
        }

        PartnerToken parToken = null;
        String partnerSiteID = null;

        try
        {
            partnerSiteID = PartnerTokenParser.getSiteID(site2pstoreToken);
            // Parsing needs the partner's configuration, found through the site ID taken from the
            // raw token; on any failure parToken stays null.
            parToken = PartnerTokenParser.parseToken(AuthUtil.confReader.getPartnerConfiguration(partnerSiteID), site2pstoreToken);
        }
        catch(Exception e)
        {
            SSODebug.print(SSODebug.ERROR, "Could not parse SiteID from s2p");
        }

        // With a null parToken the first getter throws and the method returns null; otherwise the
        // fields are joined by '~' in a fixed order, and a null field shows up as the text null.
        try
        {
           /*
            * -- Generate the token to send to the SSO authentication URL
            */
            initTokenString = CURRENT_VERSION
                + "~" + parToken.getVersion() // get version
                + "~" + partnerSiteID
                + "~" + parToken.getSiteTime()
                + "~" + parToken.getRequestedUrl()
                + "~" + parToken.getAuthType()
                + "~" + parToken.getIpAddress(); //get ip address
        }
        catch(Exception e)
        {
            SSODebug.print(SSODebug.ERROR, "Could not parse info from partner app token.");
            return ( null );
        }
        try
        {
         // If getProperty returns null, l_url becomes the text null followed by the query, the URL
         // constructor rejects it, and the method again returns null.
         l_url = AuthUtil.polManager.getProperty("SASSOAuthnUrl");
        }
        catch ( Exception e)
        {
            SSODebug.print(SSODebug.ERROR, "ERROR:  Unable to retrieve SSO authentication URL.");
            return ( null );
        }
        // A '?' is always added, so the token becomes the first query parameter of the configured
        // URL.
        l_url += "?";

        // The encrypted string is appended as returned, with no further encoding.
        String l_sassoToken2String = SASSOKeyStore.encrypt( initTokenString );

        l_url += ("osso_spToken" + "=" + l_sassoToken2String );
        URL userCredentialPage=null;
        try
        {
            userCredentialPage = new URL(l_url);
        }
        catch(MalformedURLException mue)
        {
            SSODebug.print(SSODebug.ERROR, "User credential page URL error", mue);
            return(null);
        }
        return userCredentialPage;

    } //getUserCredentialPage

    public Cookie[] getCustomCookies(HttpServletRequest req)
    {
        // SASSO logins add no custom cookies.
        return(null);
    } // getCustomCookies


} //class
