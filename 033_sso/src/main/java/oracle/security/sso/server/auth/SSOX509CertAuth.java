/*
 * Authenticates single sign-on users by the client certificate that the servlet container attaches
 * to the request, with password login through the inherited SSOServerAuth as an optional path when
 * no certificate arrives. The constructor reads four settings through getProperty, which loads
 * X509CertAuth.properties under the oracle.home directory once into a static cache shared by all
 * instances. authenticate hands the request to a configured mapping class, resolves the nickname
 * or DN it returns through OIDUserRepository together with the certificate bytes, and validates
 * the result with checkUserAttributes. getUserCredentialPage then picks the error page, reading
 * the certificate-found flag that the latest authenticate call on the same instance stored.
 */
package oracle.security.sso.server.auth;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.ias904.toolkit.IPASAuthException;
import oracle.security.sso.ias904.toolkit.IPASException;
import oracle.security.sso.ias904.toolkit.IPASInsufficientCredException;
import oracle.security.sso.ias904.toolkit.IPASUserInfo;
import oracle.security.sso.ias904.toolkit.IPASUserMappingInterface;
import oracle.security.sso.server.ldap.OIDUserRepository;
import oracle.security.sso.server.ldap.UserSubsProperties;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

public class SSOX509CertAuth extends SSOServerAuth
{
    /**
     * Fully qualified class name of the IPASUserMappingInterface implementation; stays null when
     * CertificateMappingModule is missing or empty, and then every certificate login fails with
     * internal_server_err.
     */
    private String m_mappingModule = null;
    /**
     * Error page used when fallback is off; either an absolute http or https URL or a path that
     * getUserCredentialPage appends to the server URL.
     */
    private String m_authFailureURL = null;
    /**
     * Passed to the OIDUserRepository lookups together with the certificate bytes; the constructor
     * turns it off only for an explicit false value.
     */
    private boolean m_certCheck = true;
    /**
     * When true, a request without a certificate goes to the inherited authenticate, and
     * getUserCredentialPage defers to the inherited error page.
     */
    private boolean m_authFallback = false;
    /**
     * Per-instance state written by each authenticate call and read later by
     * getUserCredentialPage, so the two calls must run on the same instance in that order.
     */
    private boolean m_isUsrCertFound = false;
    /**
     * Standard servlet request attribute under which the container stores the client certificate
     * chain as an X509Certificate array.
     */
    private static String X509_CERT_CLASS = "javax.servlet.request.X509Certificate";
    private static String CERT_MAP_MODULE_ATTRIBUTE = "CertificateMappingModule";
    private static String CERT_CHECK_ATTRIBUTE = "CheckUserCertificate";
    private static String CERT_AUTH_FAILURE_URL = "CertificateAuthFailureUrl";
    private static String STR_TRUE = "true";
    private static String STR_FALSE = "false";
    private static String STR_EMPTY = "";
    private static String ORACLE_HOME_PROP = "oracle.home";
    /**
     * Relative to oracle.home and concatenated directly onto it, which is why it starts with a
     * separator and getProperty strips a trailing separator from the home path.
     */
    private static String X509_AUTH_CFG_FILE =
        File.separator + "sso" + File.separator + "conf" + File.separator + "X509CertAuth.properties";
    /**
     * Lazily loaded, shared by all instances and never reloaded once set; it stays null while
     * loading fails, so each later getProperty call reads the file again.
     */
    private static Properties ms_cfgProp = null;

    public SSOX509CertAuth()
    {
        super();
        try
        {
            if( SSODebug.dbgMsg )
            {
                SSODebug.print( SSODebug.DEBUG,
                                "Reading certificate mapping module name..." );
            }
            // A null or empty value leaves m_mappingModule null; getProperty returns null both for
            // an absent key and for an unreadable file, so neither case throws here.
            String str = getProperty( CERT_MAP_MODULE_ATTRIBUTE );
            if( (str != null) && (str.length() > 0) )
            {
                m_mappingModule = str;
                SSODebug.print( SSODebug.INFO,
                                "Certificate mapping module name: " +
                                m_mappingModule );
            }
            else if( SSODebug.infoMsg )
            {
                SSODebug.print( SSODebug.INFO, "Certificate mapping module not found" );
            }

            if( SSODebug.dbgMsg )
            {
                SSODebug.print( SSODebug.DEBUG, "Determining user certificate check option..." );
            }
            str = getProperty( CERT_CHECK_ATTRIBUTE );
            if( SSODebug.dbgMsg )
            {
                SSODebug.print( SSODebug.DEBUG,
                                "Certificate check status from the properties file:" + str );
            }
            // The check stays enabled unless the trimmed value equals false ignoring case: " FALSE
            // " disables it, while a missing key, "no" or "0" all keep it on.
            if( (str == null) || (!str.trim().equalsIgnoreCase( STR_FALSE )) )
            {
                m_certCheck = true;
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.INFO, "Certificate check using OID enabled" );
                }
            }
            else
            {
                m_certCheck = false;
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.INFO, "Certificate check using OID disabled" );
                }
            }

            str = getProperty( "CertificateAuthFallback" );
            // The opposite default: fallback turns on only for a trimmed value of true ignoring
            // case, so a missing or misspelled setting leaves it off.
            if( (str == null) || (!str.trim().equalsIgnoreCase( STR_TRUE )) )
            {
                m_authFallback = false;
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.DEBUG, "Fallback option enabled" );
                }
            }
            else
            {
                m_authFallback = true;
            }

            if( SSODebug.infoMsg )
            {
                SSODebug.print( SSODebug.INFO, "Reading authentication failure URL..." );
            }
            str = getProperty( CERT_AUTH_FAILURE_URL );
            // An empty value is treated like a missing one and leaves m_authFailureURL null, so
            // getUserCredentialPage returns null when fallback is off.
            if( (str == null) || (str.length() <= 0) )
            {
                SSODebug.print( SSODebug.INFO, "Authentication failure URL not found" );
            }
            else
            {
                m_authFailureURL = str;
                SSODebug.print( SSODebug.INFO,
                                "Authentication failure URL:" + m_authFailureURL );
            }
        }
        catch( Exception e )
        {
            if( SSODebug.errMsg )
            {
                SSODebug.print( SSODebug.ERROR,
                                "Error in reading certificate properties from the policy file: ",
                                e );
            }
            // Any unexpected failure restores the defaults, so a half-read configuration never
            // survives: no mapping module, check on, fallback off, no failure page.
            m_mappingModule = null;
            m_certCheck = true;
            m_authFallback = false;
            m_authFailureURL = null;
        }
    }

    /**
     * Returns the value for attr from the cached properties, loading the file on first use; a null
     * or empty attr, a missing oracle.home, an unreadable file or an absent key each yields null
     * after logging, not an exception.
     */
    private static String getProperty( String attr )
    {
        if( (attr != null) && !attr.equals( STR_EMPTY ) )
        {
            if( ms_cfgProp == null )
            {
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.DEBUG,
                                    "Reading X.509 authentication configuration file" );
                }
                String strFilePath = null;
                Properties prop = null;
                try
                {
                    // The file location rests on the oracle.home system property; when it is unset
                    // or empty the thrown Exception lands in the generic catch below and prop
                    // stays null.
                    String strOracleHome = System.getProperty( ORACLE_HOME_PROP );

                    if( (strOracleHome == null) || strOracleHome.equals( STR_EMPTY ) )
                    {
                        throw new Exception( "ERROR: The ORACLE_HOME path not found" );
                    }

                    /**
                     * Remove the file separator at the end of the path string contained
                     * in the oracle.home system property
                     */
                    strOracleHome = strOracleHome.trim();
                    // Only one trailing separator is removed: where the separator is "/", an
                    // oracle.home of "/u01/app/" becomes "/u01/app" and the file path
                    // "/u01/app/sso/conf/X509CertAuth.properties".
                    if( strOracleHome.endsWith( File.separator ) )
                    {
                        strOracleHome =
                                strOracleHome.substring( 0, strOracleHome.length() -
                                                         1 );
                    }
                    strFilePath = strOracleHome + X509_AUTH_CFG_FILE;
                    FileInputStream inStream = new FileInputStream( strFilePath );
                    try
                    {
                        // prop is created before load runs, so if load throws an IOException the
                        // object is already non-null with whatever entries were read, and it is
                        // still cached below.
                        prop = new Properties();
                        prop.load( inStream );
                    }
                    finally
                    {
                        inStream.close();
                    }

                }
                catch( FileNotFoundException fe )
                {
                    if( SSODebug.errMsg )
                    {
                        SSODebug.print( SSODebug.ERROR,
                                        "The X.509 authentication configuration file is missing: " +
                                        fe.getMessage() );
                    }
                }
                catch( IOException ioe )
                {
                    if( SSODebug.errMsg )
                    {
                        SSODebug.print( SSODebug.ERROR,
                                        "Exception while reading the X.509 authentication configuration file: " +
                                        ioe.getMessage() );
                    }
                }
                catch( Exception e )
                {
                    if( SSODebug.errMsg )
                    {
                        SSODebug.print( SSODebug.ERROR,
                                        "Exception while reading the X.509 authentication configuration file: " +
                                        e.getMessage() );
                    }
                }

                // When no Properties object was created, the cache is left null and the next call
                // repeats the read.
                if( prop != null )
                {
                    if( SSODebug.dbgMsg )
                    {
                        SSODebug.print( SSODebug.DEBUG,
                                        "Storing X.509 authentication configuration into the cache" );
                    }
                    ms_cfgProp = prop;
                }
                else if( SSODebug.errMsg )
                {
                    SSODebug.print( SSODebug.ERROR,
                                    "Failed to read the X.509 authentication configuration file:" +
                                    strFilePath );
                }
            }
            else if( SSODebug.dbgMsg )
            {
                SSODebug.print( SSODebug.DEBUG,
                                "Getting X.509 authentication configuration from cache" );
            }

            try
            {
                // Checked again because the load above may have failed; in that case this call
                // falls through to return null.
                if( ms_cfgProp != null )
                {
                    String value = ms_cfgProp.getProperty( attr );
                    if( SSODebug.dbgMsg )
                    {
                        SSODebug.print( SSODebug.DEBUG,
                                        "Parameter: " + attr + ", value: " +
                                        value );
                    }
                    return value;
                }
                else
                {
                    SSODebug.print( SSODebug.ERROR,
                                    "Could not read the configuration file for X.509 authentication" );
                }
            }
            catch( Exception e )
            {
                if( SSODebug.errMsg )
                {
                    SSODebug.print( SSODebug.ERROR, "Error in reading X.509 authentication configuration" );
                }
                return null;
            }
        }
        else
        {
            if( SSODebug.errMsg )
            {
                SSODebug.print( SSODebug.ERROR, "ERROR: Null parameter passed to get the property" );
            }
        }
        return null;

    }

    /**
     * This method does certificate based authentication. If the browser has
     * sent a certificate, it does mapping and returns user info. Else, it
     * falls back to password based authentication based on the configuration.
     *
     * The SSO authentication module has to define the implementation of
     * IPASUserMappingInterface and has to configure it in the
     * X509CertAuth.properties file.
     */
    public IPASUserInfo authenticate( HttpServletRequest request )
        throws IPASAuthException, IPASInsufficientCredException
    {
        // An absent attribute yields null, which the branch below treats as no certificate.
        X509Certificate[] certArr =
            (X509Certificate[])request.getAttribute( X509_CERT_CLASS );

        // An empty array also counts as no certificate; only the first element is used later,
        // which the servlet specification makes the client's own certificate.
        if( (certArr != null) && (certArr.length >= 1) )
        {
            m_isUsrCertFound = true;

            if( SSODebug.dbgMsg )
            {
                SSODebug.print( SSODebug.DEBUG, "User's browser certificate found." );
            }

            IPASUserInfo userInfo = null;
            UserSubsProperties oidUserObj = null; //OID user object
            // Checked before any reflection; a missing module makes each certificate login fail
            // with internal_server_err.
            if( m_mappingModule == null )
            {
                SSODebug.print( SSODebug.DEBUG, "Mapping module class name not configured" );
                throw new IPASAuthException( "internal_server_err" );
            }
            try
            {
                // A new mapping object is loaded and created on every call through its no-argument
                // constructor; the three reflection failures map to internal_server_err, while an
                // IPASException from getUserInfo maps to unexp_err.
                IPASUserMappingInterface mappingObj =
                    (IPASUserMappingInterface)Class.forName( m_mappingModule ).newInstance();
                userInfo = mappingObj.getUserInfo( request );
            }
            catch( ClassNotFoundException e )
            {
                SSODebug.print( SSODebug.DEBUG,
                                "Mapping module class name not found: " + e.getMessage() );
                throw new IPASAuthException( "internal_server_err" );
            }
            catch( InstantiationException e )
            {
                SSODebug.print( SSODebug.DEBUG,
                                "Mapping module instance creation failed : " + e.getMessage() );
                throw new IPASAuthException( "internal_server_err" );
            }
            catch( IllegalAccessException e )
            {
                SSODebug.print( SSODebug.DEBUG, "Can not create the mapping module object" );
                throw new IPASAuthException( "internal_server_err" );
            }
            catch( IPASException e )
            {
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.DEBUG,
                                    "Exception in creating mapping module instance:", e );
                }
                throw new IPASAuthException( "unexp_err" );
            }

            String strUserNname = userInfo.getUserName();
            String strUserDN = userInfo.getUserDN();
            String strSubsNname = userInfo.getSubscriberName();

            // The mapping result chooses the lookup: a non-empty nickname wins, and DN mapping
            // runs only when the nickname is null. For example nickname "" with DN "cn=user1"
            // matches neither branch, because the DN branch requires a null nickname, and ends in
            // unexp_err.
            if( (strUserNname != null) && !strUserNname.equalsIgnoreCase( STR_EMPTY ) )
            {
                //User mapping by nickname
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.DEBUG, "User mapping by nickname" );
                    SSODebug.print( SSODebug.DEBUG, "User nickname:" + strUserNname );
                    SSODebug.print( SSODebug.DEBUG,
                                    "Subscriber nickname: " + strSubsNname );
                }

                try
                {
                    // The subscriber nickname may be null here and is passed on unchanged along
                    // with the DER-encoded client certificate and the check flag; any exception
                    // becomes cert_auth_err.
                    oidUserObj =
                            OIDUserRepository.getUserInfoByNickname( strSubsNname,
                                                                     strUserNname,
                                                                     certArr[0].getEncoded(),
                                                                     m_certCheck );
                }
                catch( Exception e )
                {
                    if( SSODebug.dbgMsg )
                    {
                        SSODebug.print( SSODebug.DEBUG,
                                        "Exception in getting user and subscriber information",
                                        e );
                    }
                    throw new IPASAuthException( "cert_auth_err" );
                }
            }
            else if( (strUserDN != null) &&
                     !strUserDN.equalsIgnoreCase( STR_EMPTY ) &&
                     (strUserNname == null) )
            {
                //User mapping by DN
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.DEBUG, "User mapping by DN" );
                    SSODebug.print( SSODebug.DEBUG, "User DN:" + strUserDN );
                }

                try
                {
                    // The DN lookup takes no subscriber name; like the nickname lookup, every
                    // exception it throws is reported as cert_auth_err.
                    oidUserObj =
                            OIDUserRepository.getUserInfoByDN( strUserDN, certArr[0].getEncoded(),
                                                               m_certCheck );

                }
                catch( Exception e )
                {
                    if( SSODebug.dbgMsg )
                    {
                        SSODebug.print( SSODebug.DEBUG,
                                        "Exception in getting user and subscriber information",
                                        e );
                    }
                    throw new IPASAuthException( "cert_auth_err" );
                }
            }
            else
            {
                if( SSODebug.errMsg )
                {
                    SSODebug.print( SSODebug.ERROR,
                                    "ERROR: Invalid user object passed by the mapping module" );
                }
                throw new IPASAuthException( "unexp_err" );
            }

            // Guards against the repository returning null without throwing.
            if( oidUserObj == null )
            {
                //This should not happen
                if( SSODebug.errMsg )
                {
                    SSODebug.print( SSODebug.ERROR,
                                    "ERROR: null UserSubsProperties object found in the authentication module" );
                }
                throw new IPASAuthException( "unexp_err" );
            }

            // Built only from the repository's values, not from the names the mapping module
            // returned; checkUserAttributes then rejects it if any of the six fields is null or
            // empty.
            IPASUserInfo outputUserObj =
                new IPASUserInfo( oidUserObj.getUserNickname(), oidUserObj.getUserDN(),
                                  oidUserObj.getUserGUID(),
                                  oidUserObj.getSubscriberNickname(),
                                  oidUserObj.getSubscriberDN(),
                                  oidUserObj.getSubscriberGUID() );
            //This is to make sure that all the required attribute are found
            checkUserAttributes( outputUserObj );
            return outputUserObj;
        }
        else
        {
            // Recorded so that getUserCredentialPage can tell a missing certificate from a
            // rejected one.
            m_isUsrCertFound = false;

            if( SSODebug.dbgMsg )
            {
                SSODebug.print( SSODebug.DEBUG, "User's browser cerificate not found." );
            }
            if( m_authFallback )
            {
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.DEBUG, "Trying password based authentication." );
                }
                // The outcome, including any exception, comes entirely from the inherited
                // authentication.
                return super.authenticate( request );
            }
            else
            {
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.DEBUG, "Certificate based authentication failed." );
                }
                throw new IPASAuthException( "cert_auth_err" );
            }
        }
    }

    /**
     * The purpose of this method is to return the URL of the page
     * to which the user should be directed in case of authentication
     * failure.
     */
    public URL getUserCredentialPage( HttpServletRequest request, String errCode )
    {
        URL url = null;

        // With fallback on, only the error code is adjusted before delegating; with it off, the
        // configured failure page is built here.
        if( m_authFallback )
        {
            // When no certificate was sent, cert_auth_err is replaced by an empty code so the
            // inherited page shows no certificate error; when a certificate was sent and rejected,
            // the code is kept.
            if( !m_isUsrCertFound )
            {
                if( (errCode != null) &&
                    errCode.equalsIgnoreCase( "cert_auth_err" ) )
                {
                    errCode = STR_EMPTY;
                }
            }


            if( SSODebug.dbgMsg )
            {
                SSODebug.print( SSODebug.DEBUG,
                                "Filtered error code in the getUserCredentialPage api: " +
                                errCode );
            }

            url = super.getUserCredentialPage( request, errCode );
            return url;
        }
        else
        {
            if( m_authFailureURL != null )
            {
                try
                {
                    // The first four characters are compared with SSOUtil.HTTP, and the
                    // SSOUtil.HTTPS prefix is matched ignoring case; a failure URL shorter than
                    // four characters makes substring throw, which the catch turns into a null
                    // URL.
                    if( (m_authFailureURL.substring( 0, 4 ).equalsIgnoreCase( SSOUtil.HTTP ) ||
                         m_authFailureURL.regionMatches( true, 0, SSOUtil.HTTPS, 0, SSOUtil.HTTPS.length() )) )
                    {
                        // The error code is appended unchanged, so a null errCode produces
                        // p_error_code=null.
                        String fullURL = m_authFailureURL + "?";
                        fullURL +=  "p_error_code" + "=" + errCode;
                        url = new URL( fullURL );
                    }
                    else
                    {
                        // A relative setting is prefixed with the server URL taken from the
                        // request: "/sso/certerr" with "cert_auth_err" becomes that server URL
                        // followed by "/sso/certerr?p_error_code=cert_auth_err".
                        String cURL = SSOUtil.getServerURL( request );
                        String fullURL = cURL + m_authFailureURL + "?";
                        fullURL +=  "p_error_code" + "=" + errCode;
                        url = new URL( fullURL );
                    }
                }
                catch( Exception e )
                {
                    // A malformed result from either branch is reported as a null URL rather than
                    // as an exception.
                    if( SSODebug.dbgMsg )
                    {
                        SSODebug.print( SSODebug.DEBUG,
                                        "Invalid authentication failure URL: " + e.toString() );
                        SSODebug.print( SSODebug.DEBUG,
                                        "Sending null url from getUserCredentialPage api" );
                    }
                    url = null;
                }
            }
            else
            {
                if( SSODebug.dbgMsg )
                {
                    SSODebug.print( SSODebug.DEBUG,
                                    "The authentication failure URL not found" );
                    SSODebug.print( SSODebug.DEBUG,
                                    "Sending null url from getUserCredentialPage api" );
                }
                url = null;
            }

            return url;
        }

    }

    /**
     * Checks whether all the required attributes are present in the
     * IPASUserInfo object
     */
    public static void checkUserAttributes( IPASUserInfo obj )
        throws IPASAuthException
    {
        // Checks run in a fixed order, and the first null or empty field throws with a message
        // naming that field; a null obj throws NullPointerException at the first getter.
        if( SSODebug.dbgMsg )
        {
            SSODebug.print( SSODebug.DEBUG, "Checking IPASUserInfo object for validity" );
        }

        if( (obj.getUserName() == null) || obj.getUserName().equals( STR_EMPTY ) )
        {
            throw new IPASAuthException( "Invalid user nickname" );
        }

        if( (obj.getUserDN() == null) || obj.getUserDN().equals( STR_EMPTY ) )
        {
            throw new IPASAuthException( "Invalid user DN" );
        }

        if( (obj.getUserGUID() == null) || obj.getUserGUID().equals( STR_EMPTY ) )
        {
            throw new IPASAuthException( "Invalid user GUID" );
        }

        if( (obj.getSubscriberName() == null) ||
            obj.getSubscriberName().equals( STR_EMPTY ) )
        {
            throw new IPASAuthException( "Invalid realm nickname" );
        }

        if( (obj.getSubscriberDN() == null) || obj.getSubscriberDN().equals( STR_EMPTY ) )
        {
            throw new IPASAuthException( "Invalid relam DN" );
        }

        if( (obj.getSubscriberGUID() == null) || obj.getSubscriberGUID().equals( STR_EMPTY ) )
        {
            throw new IPASAuthException( "Invalid realm GUID" );
        }

        if( SSODebug.dbgMsg )
        {
            SSODebug.print( SSODebug.DEBUG, "The IPASUserInfo object is valid" );
        }
    }

}
