/*
 * Authenticates a third-party single sign-on request entirely from its query parameters: ref, path
 * and originator are required, the optional Site2pstoreToken is read, each passes through
 * fxAllDecrypt, and ref and path are placed into the returned IPASUserInfo. A missing required
 * parameter ends in IPASInsufficientCredException, and getUserCredentialPage sends every error to
 * one fixed URL.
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
import oracle.security.sso.server.util.SSODebug;

public class TPSSOAuth implements IPASAuthInterface
{

    /**
     * Prefix for this class's debug messages.
     */
    public static String CLASS_NAME = "TPSSOAuth: ";

    public TPSSOAuth()
    {
        super();
    }

    /*
     * Placeholder decryption: returns the input unchanged
     */

    private String fxAllDecrypt( String strIn )
    {
        return strIn;
    }

    public IPASUserInfo authenticate( HttpServletRequest request )
        throws IPASAuthException, IPASInsufficientCredException
    {
        String site2pstoreToken = null;
        String ref = null;
        String path = null;

        String originatorID = null;

        SSODebug.debug( SSODebug.DEBUG_MODE, CLASS_NAME +
                        "Authenticating TPSSO request ..." );

        SSODebug.debug( SSODebug.DEBUG_MODE,
                        "TPSSO Auth Adapter is: PARTNERCO" );

        try
        {
            // getParameterValues returns null for an absent parameter, so the index throws and the
            // catch leaves the token null; nothing below requires it.
            site2pstoreToken = request.getParameterValues( "Site2pstoreToken" )[0];
        }
        catch( Exception pie )
        {
            // no site2pstoretoken specified in the request
            SSODebug.debug( SSODebug.DEBUG_MODE,
                            "No site2pstoretoken received in authentication method " );
        }

        try
        {
            // Same pattern for ref and path, trimmed when present, so "  user1 " becomes "user1";
            // an absent parameter is set to null.
            ref = request.getParameterValues( "ref" )[0];
            ref = ref.trim();
        }
        catch( Exception pie )
        {
            ref = null;
            SSODebug.debug( SSODebug.DEBUG_MODE, " curl NULL " );
        }

        try
        {
            path = request.getParameterValues( "path" )[0];
            path = path.trim();
        }
        catch( Exception pie )
        {
            path = null;
            SSODebug.debug( SSODebug.DEBUG_MODE, " path Null" );
        }

        try
        {
            // Only the presence of originator matters below; its value is not otherwise used.
            originatorID = request.getParameterValues( "originator" )[0];
            originatorID.trim();
        }
        catch( Exception pie )
        {
            SSODebug.debug( SSODebug.DEBUG_MODE, " OriginatorID Null" );
        }

        // If any of the three required parameters is missing, the request is rejected as
        // insufficient credentials before any value is used.
        if( (ref == null) || (path == null) || (originatorID == null) )
        {
            SSODebug.debug( SSODebug.DEBUG_MODE,
                            "Bad request from ThirdParty. Sending InsufficientCredException " );
            throw new IPASInsufficientCredException( null );
        }
        else
        {
            SSODebug.debug( SSODebug.DEBUG_MODE,
                            "Passed login form validation" );
        }

        if( (ref != null) && (path != null) && (originatorID != null) )
        {

            try
            {
                String cur = fxAllDecrypt( ref );

                String loc_res = fxAllDecrypt( path );

                fxAllDecrypt( site2pstoreToken );

                // Create the user properties object.

                SSODebug.debug( SSODebug.DEBUG_MODE,
                                "Creating output user object UserProperties" );

                // The value fxAllDecrypt returns for ref becomes the user nickname, and the one
                // for path becomes the third IPASUserInfo constructor argument, with null as the
                // second; any exception here becomes unexpected_exception.
                String nickname = cur;
                String realm = "DEFAULT SUBSCRIBER";
                return new IPASUserInfo( nickname, null,
                                                     loc_res );
            }
            catch( Exception e )
            {
                SSODebug.debug( SSODebug.DEBUG_MODE,
                                " Generic Exception while authenticating user: " +
                                e.getMessage(), e );
                // throw generic Authentication exception
                throw new IPASAuthException( "unexpected_exception" );
            }
        }
        else
        {
            throw new IPASAuthException( "unexpected_exception" );
        }
    }

    /**
     * err_code is ignored: every failure sends the user to the same fixed page, or this returns
     * null if that string cannot be parsed as a URL.
     */
    public URL getUserCredentialPage( HttpServletRequest request, String err_code )
    {
        // TODO fix for all scenarios where we get different error codes like
        // null_password, in future
        String my_URLString = "http://partnerco.example";
        URL url = null;
        try
        {
            url = new URL( my_URLString );
        }
        catch( MalformedURLException mue )
        {
            SSODebug.print( SSODebug.ERROR, "User credential page URL error",
                            mue );
            url = null;
        }

        return url;
    }

    public Cookie[] getCustomCookies( HttpServletRequest request )
    {
        // Null means this adapter adds no cookies of its own.
        return null;
    }
}
