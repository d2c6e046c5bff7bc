package oracle.security.sso.server.token;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.security.sso.sasso.util.SASSOLogger;

/**
 * This is the parser for the SASSO Token. It creates serialized tokens from
 * SASSOToken objects and parses serialized tokens back into them. Each token
 * parser is specific to a certain version of a token.
 */
public class SASSOTokenParser {
    
    /**
     * Define the current version of this class and token format
     */
    public static final String CURRENT_VERSION = "v1.0";
    
    /**
     * Create the sso token from its constituent components
     */
    public static String createToken(SASSOToken ssoToken)
        throws InvalidTokenException, IntegrityCheckException, DecryptionException {
        
        if (! CURRENT_VERSION.equalsIgnoreCase(SASSOToken.CURRENT_VERSION)) {
            SASSOLogger.warn("SASSO Token and Token Parser have different versions.");
            SASSOLogger.warn("SASSO Token Version: " + SASSOToken.CURRENT_VERSION);
            SASSOLogger.warn("SASSO Token Parser Version :" + CURRENT_VERSION);
            throw new InvalidTokenException("Invalid SASSO Token Version");
        }
        
        final String TOKEN_SEPARATOR = "~";
        String ssoTokenStr = null;
        String ssoTokenBody = null;
        String encSSOToken = null;
        String ssoTokenVer = null;
        
        if(ssoToken == null) {
            throw new InvalidTokenException("Invalid SASSO Token");
        }
        ssoTokenVer = ssoToken.getVersion();
        ssoTokenBody = ssoToken.getTokenBody();
        
        SASSOLogger.info("SASSO Token Version: " + ssoTokenVer);
        SASSOLogger.debug("Clear SASSO Token: " + ssoTokenBody);
        
        // encrypt returns null when no key is available or encryption fails. That case is
        // reported as an exception instead of building a token.
        encSSOToken = SASSOKeyStore.encrypt(ssoTokenBody);
        if (encSSOToken == null) {
            throw new InvalidTokenException("Error creating SASSO token");
        }
        ssoTokenStr = ssoTokenVer + TOKEN_SEPARATOR + encSSOToken;
        return ssoTokenStr;
    }
    
    /**
     * Parse the sso token and give us back an object of type
     * SASSOToken
     */
    public static SASSOToken parseToken(String ssoTokenStr) 
        throws InvalidTokenException, IntegrityCheckException, DecryptionException {
        if (! CURRENT_VERSION.equalsIgnoreCase(CURRENT_VERSION)) {
            SASSOLogger.warn("SASSO Token and Token Parser have different versions.");
            SASSOLogger.warn("SASSO Token Version: " + CURRENT_VERSION);
            SASSOLogger.warn("SASSO Token Parser Version :" + CURRENT_VERSION);
            throw new InvalidTokenException("Invalid SASSO Token Version");
        }

        final String TOKEN_SEPARATOR = "~";
        String decSSOToken = null;
        String ssoTokenVer = null;

        if(ssoTokenStr == null) {
            throw new InvalidTokenException("Invalid SASSO Token");
        }
       
        // Splits at the first '~' only. Everything after it goes to decryption unchanged,
        // including any further '~' characters.
        int tokenSeparatorIndex = ssoTokenStr.indexOf(TOKEN_SEPARATOR);
        if (tokenSeparatorIndex == -1) {
            throw new InvalidTokenException("Invalid SASSO Token Version");
        }
        ssoTokenVer = ssoTokenStr.substring(0, tokenSeparatorIndex);
        decSSOToken = ssoTokenStr.substring(tokenSeparatorIndex + 1);
        
        SASSOLogger.debug("SASSO Token Version: " + ssoTokenVer);
        SASSOLogger.debug("Decrypting SASSO token:" + decSSOToken);
        
        // A null result is checked only inside the v1.0 branch. An unrecognised version is
        // therefore reported as a version error even when decryption also failed.
        String ssoTokenBody = SASSOKeyStore.decrypt(decSSOToken);
        /**
         * Once we get back the ssoTokenBody, (which are in clear text) 
         * we tokenize it and go from there
         */
        if(ssoTokenVer.equalsIgnoreCase("v1.0")) {
            SASSOLogger.info("SASSO appication token version :" + CURRENT_VERSION);
            if (ssoTokenBody == null) {
                throw new InvalidTokenException("Error parsing SASSO token");
            }
            // The nextToken calls must follow getTokenBody's order. StringTokenizer skips empty
            // fields, so an empty field leaves too few tokens and ends in NoSuchElementException.
            // Extra trailing fields are ignored.
            StringTokenizer st = new StringTokenizer(ssoTokenBody, TOKEN_SEPARATOR);
            try {
                String authnTime = null;
                String sessionExpiryTime = null;
                String userName  = null;
                String ipAddress = null;
                String authnType = null;
                String s2pversion = null;
                String siteid    = null;
                String sitetime    = null;
                String requested_url = null;
                authnTime	   = st.nextToken();
                sessionExpiryTime= st.nextToken();
                userName   	   = st.nextToken();
                ipAddress  	   = st.nextToken();
                authnType  	   = st.nextToken();
                s2pversion	   = st.nextToken();
                siteid		   = st.nextToken();
                sitetime		   = st.nextToken();
                requested_url	   = st.nextToken();
                SASSOToken ssoToken = new SASSOToken(authnTime,
                                                     sessionExpiryTime, 
                                                     userName,
                                                     ipAddress,
                                                     authnType,
                                                     s2pversion,
                                                     siteid,
                                                     sitetime,
                                                     requested_url
                                                     );
                return ssoToken;
            }
            catch(NoSuchElementException nsee) {
                SASSOLogger.error("Exception caught while parsing SASSO token");
                throw new InvalidTokenException("Error parsing SASSO token");
            }
        }
        else {
            // Throw an exception since we can't identify the version
            SASSOLogger.error("Invalid SASSOToken Version found" + ssoTokenVer);
            throw new InvalidTokenException("Invalid SASSO Token Version");
        }       
    }     
}
