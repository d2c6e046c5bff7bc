package oracle.security.sso.server.token;

import java.util.StringTokenizer;

import oracle.security.sso.crypto.CryptoUtil;
import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

public class PartnerTokenParser {

  /**
   * Retrieves the site ID from a partner token.
   *
   * @param token   the partner token
   * @return Site ID from partner token
   * @throws InvalidTokenException if the token is invalid.
   */
  public static String getSiteID(String token)
    throws InvalidTokenException
  {

    // looking for the Site id in the token
    // sample token is version~siteid~.....
    // so if we get the index for the first occurrence of "~"
    // called firstTildaIndex. then the second index of "~" begins
    // after the first index of "~" inside a token therefore, called
    // secondTildaIndex = token.indexOf("~", firstTildaIndex + 1)
    // and the site id lies in between first ~ and second ~ i.e
    // siteId = token.substring(firstTildaIndex+1, secondTildaIndex)

    if (token == null)
      throw new InvalidTokenException("Token passed in was NULL");

    int firstTildaIndex = token.indexOf("~");
    int secondTildaIndex  = token.indexOf("~", (firstTildaIndex+1));
    if (firstTildaIndex < 0 || secondTildaIndex < 0)
      throw new InvalidTokenException("Invalid Site Token");

    String siteId =null;
    siteId = token.substring(firstTildaIndex+1, secondTildaIndex);

    if (siteId == null) {
      throw new InvalidTokenException(
        "Invalid Site Token. Site Id was null in the passed in Token");
    }
    return siteId;

  }


  /** parses the partner token passed and populates
   * a partner token object with its values.
   * @param configuration  the partner application configuration
   * @param token the partner token from the login url input.
   * @throws DecryptionException if the token is invalid.
   * @throws IntegrityCheckException if the token is damaged.
   * @throws InvalidTokenException  if the token is not in recognized format
   */

    public static PartnerToken parseToken(PartnerConfiguration configuration, String token)
        throws InvalidTokenException,
                IntegrityCheckException, DecryptionException
  {
    String version = null;
    String md5 = null;
    String cookie = null;
    String site_id = null;
    int firsttcolon = -1;
    int secondtcolon = -1;
    PartnerToken pToken = null;

    // null cookie represents an invalid cookie
    if (token == null)
      throw new InvalidTokenException("Invalid Partner Token");

    // looking for the version in the token
    // sample token is version~siteid~encrypted-token
    // so if we get the index for the first occurrence of "~"
    // called firsttcolon. then the second occurrence of "~" comes
    // called secondtcolon = token.indexOf("~", (firsttcolon + 1));
    // and the encrypted token follows secondtcolon.

    firsttcolon = token.indexOf("~");
    if (firsttcolon < 0)
      throw new InvalidTokenException("Invalid Partner Token");

    // grab the version of the token
    // example, "v1.0", "v1.1"
    version = token.substring(0, firsttcolon);

    secondtcolon = token.indexOf("~", (firsttcolon+1));
    if (secondtcolon < 0)
      throw new InvalidTokenException("Invalid Partner Token");

    site_id = token.substring(firsttcolon+1, secondtcolon);

    try {
        
        if(SSODebug.getCurrentDebugLevel() == SSODebug.DEBUG)
        {
            SSODebug.print(SSODebug.DEBUG, "Decrypting partner token:");
            SSODebug.print(SSODebug.DEBUG, "Partner Token Version: " + version);
            SSODebug.print(SSODebug.DEBUG,"Partner Token Site Id: " +  site_id);
            SSODebug.print(SSODebug.DEBUG, "Partner Token: " +  token.substring(secondtcolon + 1));
        }
        if (version.equalsIgnoreCase("v1.2")
        ||  version.equalsIgnoreCase("v1.4")
        ||  version.equalsIgnoreCase("v1.0")
        ||  version.equalsIgnoreCase("v1.1")) {
            if(SSODebug.dbgMsg)
            {
                SSODebug.print(SSODebug.DEBUG, "Decrypting early version token.");
            }
            cookie = SSOUtil.decrypt(token.substring(secondtcolon + 1),
              configuration.getKey(), configuration.getMaskPre(), configuration.getMaskPost());
        }
        else if (version.equalsIgnoreCase("v2.4")) {
            if(SSODebug.dbgMsg)
            {
                SSODebug.print(SSODebug.DEBUG, "Decrypting v2.4 token.");
            }
            cookie = CryptoUtil.ssoParseToken(
              token.substring(secondtcolon + 1), configuration.getKey());

            if (cookie == null || cookie.equals("")) {
                if(SSODebug.dbgMsg)
                {
                    SSODebug.print(SSODebug.DEBUG, "Null cleartext recieved from ssoParseToken.");
                }
                throw new InvalidTokenException("Invalid Partner Token");
            }
        } else {
            if(SSODebug.dbgMsg)
            {
                SSODebug.print(SSODebug.DEBUG,
                    "Version " + version + " token is not recognized.");
            }
            throw new InvalidTokenException("Invalid Partner Token");
        }

        if(SSODebug.dbgMsg)
        {
            SSODebug.print(SSODebug.DEBUG, "Clear s2ptoken: " + cookie);
        }
    }
    catch (Exception e) {
        SSODebug.print(SSODebug.ERROR,
          "Partner token decryption failed: ",e);
        throw new DecryptionException("Partner token decryption failed");
    }

   if( SSODebug.infoMsg )
   SSODebug.print(SSODebug.INFO, "Partner Version:" + version);

   int lsl = -1;
   String plainText = null;


    if (!version.equalsIgnoreCase("v2.4"))
    {
        if(SSODebug.dbgMsg)
        {
            SSODebug.print(SSODebug.DEBUG, "Verifying hash for older partner token version.");
        }
        // Expecting plain text in cookie variable
        lsl = cookie.lastIndexOf("~");
        md5 = cookie.substring(lsl+1);
        // Strip anything appended to the hash after an "@"
        int ip_separator = md5.indexOf("@");
        if(ip_separator > 0)
        {
            md5 = md5.substring(0,ip_separator);
        }
        plainText = cookie.substring(0,lsl);

        String newMD5 = null;
        try{
            newMD5 = SSOUtil.hashString(plainText);
        }catch (Exception e){
            throw new IntegrityCheckException("Partner token hash computation failed");
        }

        if(!newMD5.equals(md5))
        {
            throw new IntegrityCheckException("Partner token integrity check failed");
        }
    }
    else
    {
        plainText = cookie;
    }

    StringTokenizer st = null;
    if (version.equalsIgnoreCase("v1.2")
    ||  version.equalsIgnoreCase("v1.4")
    ||  version.equalsIgnoreCase("v2.4"))
    {
       if( SSODebug.infoMsg )
       SSODebug.print(SSODebug.INFO, "Partner application 9.0.2/9.0.4/10.1.2/10.1.3");
       st = new StringTokenizer(plainText, "~");
       st.nextToken();  // skip the first field
       String site_token = st.nextToken();
       String site_time = st.nextToken();
       String requested_url = st.nextToken();
       String cancel_url = st.nextToken();
       String auth_type = st.nextToken();

        pToken = new PartnerToken(  version,
                                    site_id,
                                    site_token,
                                    site_time,
                                    requested_url,
                                    cancel_url,
                                    auth_type,
                                    "IPADDRESS");
    }
    else if (version.equalsIgnoreCase("v1.0")
    ||  version.equalsIgnoreCase("v1.1"))
    {
       if( SSODebug.infoMsg )
       SSODebug.print(SSODebug.INFO, "3.0.9 partner");
       st = new StringTokenizer(plainText, "~");
       st.nextToken();  // skip the first field
       String site_token = st.nextToken();
       String site_time = st.nextToken();
       String requested_url = st.nextToken();
       String cancel_url = st.nextToken();

        pToken = new PartnerToken(  version,
                                    site_id,
                                    site_token,
                                    site_time,
                                    requested_url,
                                    cancel_url,
                                    "0",
                                    "IPADDRESS");
    }
    // Sending back the partner token
    return pToken;
  }
}
