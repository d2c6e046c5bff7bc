package oracle.security.sso.server.token;

import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

/**
 * This class holds a SASSO token, which is maintained as an internal
 * data structure. This class also provides the necessary routines to provide
 * the appropriate serialized format for the token as a string.
 */
public class SASSOToken {
    
    /**
     * Define the current version of this class and parser, same as that of token
     */
    public static final String CURRENT_VERSION = SASSOTokenParser.CURRENT_VERSION;
        
    /******************************************************************************************************
     * The following class variables make up the actual data stored in an instance
     * of a token.
     ******************************************************************************************************/
    private String  m_version          = null;    // Version currently defined as v1.0
    private String  m_userName         = null;    // Authenticated user's name
    private String  m_authnTime        = null;    // Time when authentication took place
    private String  m_sessionExpiryTime= null;    // Absolute session expiry time
    private String  m_authnType        = null;    // Authentication type
    private String  m_ipAddress        = null;    // IP Address of the user's browser
    private String  m_s2pVersion       = null;    // site-to-PS token version
    private String  m_site_id          = null;    // requesting site id
    private String  m_site_time        = null;    // Time when referral took place
    private String  m_requested_url    = null;    // requested URL

    /**
     * New SASSOToken constructor:  create an instance and initialize variables with the 
     * provided information.
     */
    public SASSOToken(String authnTime,
                      String sessionExpiryTime, 
                      String userName,
                      String ipAddress,
                      String authnType,
                      String s2pversion,
                      String siteid,
                      String sitetime,
                      String requestedUrl) {
        // Always set to CURRENT_VERSION, including when parseToken rebuilds a token whose version
        // string differs only in case.
        m_version          = CURRENT_VERSION;
        m_authnTime        = authnTime;
        m_sessionExpiryTime= sessionExpiryTime;
        m_userName         = userName;
        m_ipAddress        = ipAddress;
        m_authnType        = authnType;
        m_s2pVersion       = s2pversion;
        m_site_id          = siteid;
        m_site_time        = sitetime;
        m_requested_url    = requestedUrl;
    }

    // Getters
    public String   getVersion()          { return m_version;          }
    public String   getUserName()         { return m_userName;         }
    public String   getAuthnTime()        { return m_authnTime;        }
    public String   getSessionExpiryTime(){ return m_sessionExpiryTime;}
    public String   getAuthnType()        { return m_authnType;        }
    public String   getIpAddress()        { return m_ipAddress;        }
    public String   getS2pVersion()       { return m_s2pVersion;       }
    public String   getSiteID()           { return m_site_id;          }
    public String   getRequestedUrl()     { return m_requested_url;    }
    public String   getSiteTime()         { return m_site_time;        }


    /**
     * This method generates the token body (the version is *not* included
     * in the body!), isolated from the version.
     */
    public String getTokenBody() {
        // The field order must match the nextToken order in SASSOTokenParser.parseToken. Values
        // are not escaped. A '~' inside a value shifts the later fields when parsed, and a null
        // field is written as the text "null".
        final String TOKEN_SEPARATOR = "~";
        StringBuffer tokenBuffer = new StringBuffer();
        tokenBuffer.append(m_authnTime);
        tokenBuffer.append(TOKEN_SEPARATOR);
        tokenBuffer.append(m_sessionExpiryTime);
        tokenBuffer.append(TOKEN_SEPARATOR);
        tokenBuffer.append(m_userName);
        tokenBuffer.append(TOKEN_SEPARATOR);
        tokenBuffer.append(m_ipAddress);
        tokenBuffer.append(TOKEN_SEPARATOR);
        tokenBuffer.append(m_authnType);
        tokenBuffer.append(TOKEN_SEPARATOR);
        tokenBuffer.append(m_s2pVersion);
        tokenBuffer.append(TOKEN_SEPARATOR);
        tokenBuffer.append(m_site_id);
        tokenBuffer.append(TOKEN_SEPARATOR);
        tokenBuffer.append(m_site_time);    
        tokenBuffer.append(TOKEN_SEPARATOR);   
        tokenBuffer.append(m_requested_url);
        return tokenBuffer.toString();
    }

    /**
     * This method builds the site-to-PS token: the s2p version and site id,
     * followed by the token body plus its hash, encrypted with the partner's
     * key.
     */
    public String getSite2PSToken(PartnerConfiguration partnerConfig)  {

        final String TOKEN_SEPARATOR = "~";
        final String g_site_token = "abcdefgh" ;
        final String g_hash = "none";


        StringBuffer tokenSiteBuffer = new StringBuffer();

        
        String l_site_token = partnerConfig.getSiteToken();
        SSODebug.print(SSODebug.DEBUG,"getSite2PSToken:l_site_token"+l_site_token);

         SSODebug.print(SSODebug.DEBUG,"getSite2PSToken: m_site_time"+m_site_time);
         SSODebug.print(SSODebug.DEBUG,"getSite2PSToken: m_requested_url"+m_requested_url);
        
        String s2pVersion = getS2pVersion();
        SSODebug.print(SSODebug.DEBUG,"getSite2PSToken: s2p tokenString"+s2pVersion);
        
        tokenSiteBuffer.append(s2pVersion);
        tokenSiteBuffer.append(TOKEN_SEPARATOR);
        String siteID = getSiteID();
        tokenSiteBuffer.append(siteID);
        
        SSODebug.print(SSODebug.DEBUG,"getSite2PSToken: s2p tokenString with getSiteID"+tokenSiteBuffer.toString());

        // The plain part becomes g_site_token~siteToken~siteTime~url~g_hash~authnType. Its hash is
        // appended after another '~', and the whole is encrypted with the partner key and masks.
        tokenSiteBuffer = new StringBuffer();
        tokenSiteBuffer.append(g_site_token);
        tokenSiteBuffer.append(TOKEN_SEPARATOR);


        tokenSiteBuffer.append(l_site_token);
        tokenSiteBuffer.append(TOKEN_SEPARATOR);

        tokenSiteBuffer.append(m_site_time);
        tokenSiteBuffer.append(TOKEN_SEPARATOR);

        tokenSiteBuffer.append(m_requested_url);
        tokenSiteBuffer.append(TOKEN_SEPARATOR);

        tokenSiteBuffer.append(g_hash);
        tokenSiteBuffer.append(TOKEN_SEPARATOR);

        tokenSiteBuffer.append(m_authnType);
        String l_tokenBody = tokenSiteBuffer.toString();
        SSODebug.print(SSODebug.DEBUG,"SASSOToken::getS2PSToken l_tokenBody"+l_tokenBody);


        String l_hashedtoken = null;
        try{
	    l_hashedtoken = SSOUtil.hashString(l_tokenBody);   
        }
        catch(Exception ex)
            {
                // A hash failure leaves an empty hash, so the token is still built and its plain
                // part ends in '~'.
                l_hashedtoken = "";
      		SSODebug.print(SSODebug.ERROR, "SASSOToken::getS2PSToken Unable to compute hash ");
            }
	    
	    String l_unenc_token = l_tokenBody + TOKEN_SEPARATOR + l_hashedtoken ;
            
        String l_encToken = null;
        
        try{
            l_encToken = SSOUtil.encrypt(l_unenc_token, partnerConfig.getKey(),
            partnerConfig.getMaskPre(), partnerConfig.getMaskPost()) ;		 			    
	    }
        catch(Exception ex)
	    {
                 // An encryption failure does not throw. The method then returns
                 // "s2pVersion~siteID~" with an empty encrypted part.
                 l_encToken = "";
      		SSODebug.print(SSODebug.ERROR, "SASSOToken::getS2PSToken Unable to compute hash ");
	    }

        // The s2p version and site ID stay in clear text ahead of the encrypted part.
        tokenSiteBuffer = new StringBuffer();
        tokenSiteBuffer.append(s2pVersion);
        tokenSiteBuffer.append(TOKEN_SEPARATOR);

        tokenSiteBuffer.append(siteID);
        tokenSiteBuffer.append(TOKEN_SEPARATOR);
        tokenSiteBuffer.append(l_encToken);

        String l_s2ptoken= tokenSiteBuffer.toString();
        
        SSODebug.print(SSODebug.DEBUG,"getSite2PSToken: s2ptoken String"+l_s2ptoken);
        return l_s2ptoken;
    }

    /**
     * Produces version~body in clear text; createToken encrypts only the body.
     */
    public String toString() {
         final String TOKEN_SEPARATOR = "~";

        StringBuffer tokenBuffer = new StringBuffer();
        tokenBuffer.append(m_version);
        tokenBuffer.append(TOKEN_SEPARATOR);
        tokenBuffer.append(getTokenBody());
        return (tokenBuffer.toString());
    }
}
