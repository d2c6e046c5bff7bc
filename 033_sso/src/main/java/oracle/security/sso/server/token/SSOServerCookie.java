/*
 * Turns a ServerToken into an SSO cookie string and back, and keeps the comma-separated list of
 * partner site ids that travels inside it. constructCookie starts with a value from
 * SSOUtil.rndSaltPad, then adds thirteen token fields, joining all fourteen with "~". It encrypts
 * the result and puts the cookie version and subscriber model id in clear in front. parseCookie
 * removes those two prefixes, decrypts the body with the scheme the version selects, and reads the
 * same fourteen fields in the same order into a new ServerToken. Both methods share the field
 * order and the delimiter, so a change to one must be made in the other. getPartnerSiteIds and
 * addPartnerSiteId read and extend the last field.
 */
package oracle.security.sso.server.token;

import java.util.StringTokenizer;

import oracle.security.sso.crypto.CryptoUtil;
import oracle.security.sso.server.conf.ServerConfiguration;
import oracle.security.sso.server.util.SSODebug;
import oracle.security.sso.util.SSOUtil;

/** A class to encrypt/decrypt SSO Cookie
 * and performing Cookie pattern checking
 */
public class SSOServerCookie
{
    /**
     * Separates ids in the composite partner site list. It differs from the "~" cookie delimiter,
     * so the whole list stays one cookie field.
     */
    private static final String SITE_ID_SEP = ",";
    /**
     * Written when the token has no partner site ids, because an empty last field would leave the
     * body one token short. addPartnerSiteId treats it, in any case, as an empty list.
     */
    private static final String SITE_ID_DEF = "NA";

    /** Constructor */
    public SSOServerCookie(){}

    /**
     * Builds the outer cookie "version~submodelid~encryptedbody". Failures while reading token
     * fields become InvaidConfigurationException, and failures while encrypting become
     * EncryptionException, so callers can tell the two stages apart.
     */
    public static String constructCookie(ServerConfiguration serverConfig, ServerToken token)
        throws InvaidConfigurationException,
               IntegrityCheckException,
               EncryptionException
    {
        String l_cookie_body = null;
        String l_cookie_raw_body = null;
        StringBuffer l_buf = new StringBuffer(100);
        String l_language = null;
        String l_territory = null;

        final String sso_param_delimiter = "~";

        try
        {
            l_language = token.getLanguage();
            // An empty language is written as "00" because the StringTokenizer in parseCookie
            // skips empty tokens, and an empty field would shift every later field. parseCookie
            // maps "00" back to "".
            if ((l_language == null) || (l_language.equals("")))
                l_language = "00";

            l_territory = token.getTerritory();
            if ((l_territory == null) || (l_territory.equals("")))
                l_territory = "00";

            if (SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG,
                               "constructCookie site time: " + token.getSiteTime());

            // A "~" inside the user name or DN would split that value into extra tokens on parse
            // and misalign the fields, so such tokens are refused. A null name concatenates as
            // "null" here but fails at toUpperCase below, which the catch also turns into
            // InvaidConfigurationException.
            if ((token.getUserName()+token.getUserDn()).indexOf(sso_param_delimiter) >= 0)
                throw new InvaidConfigurationException("Cookie body construction failed");

            // construct cookie body
            l_buf.append(SSOUtil.rndSaltPad()+sso_param_delimiter);
            // Other null getters in this sequence are appended as the text "null", not rejected.
            l_buf.append(token.getSiteTime()+sso_param_delimiter);
            l_buf.append(token.getIpAddress()+sso_param_delimiter);
            // The user name is stored upper-cased, so a parsed token never returns the original
            // case.
            l_buf.append(token.getUserName().toUpperCase()+sso_param_delimiter);
            l_buf.append(token.getUserDn()+sso_param_delimiter);
            l_buf.append(token.getUserGuid()+sso_param_delimiter);
            l_buf.append(token.getWWCSubModelId()+sso_param_delimiter);
            l_buf.append(token.getSubscriberName()+sso_param_delimiter);
            l_buf.append(token.getSubscriberDn()+sso_param_delimiter);
            l_buf.append(token.getSubscriberGuid()+sso_param_delimiter);
            l_buf.append(l_language+sso_param_delimiter);
            l_buf.append(l_territory+sso_param_delimiter);
            l_buf.append(token.getAuthLevel()+sso_param_delimiter);

            String l_compositPartnerSiteIds = token.getCompositPartnerSiteIds();
            if ((l_compositPartnerSiteIds == null) || (l_compositPartnerSiteIds.equals("")))
            {
                if (SSODebug.dbgMsg)
                    SSODebug.print(SSODebug.DEBUG,"setting l_compositPappIds to NA");

                l_compositPartnerSiteIds = SITE_ID_DEF;
            }

            // This is the last field, so it has no trailing delimiter, and its commas are not
            // cookie delimiters.
            l_buf.append(l_compositPartnerSiteIds);

        } catch (Exception e) {
            throw new InvaidConfigurationException("Cookie body construction failed");
        }

        try
        {
            l_cookie_raw_body = l_buf.toString();

            if (SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG,"Clear SSO cookie: "+l_cookie_raw_body);

            String l_cookie_version = token.getSSOCookieVersion();

            // With ServerToken as shown, getSSOCookieVersion returns "v1.2", so the 3DES branch is
            // the one taken. The v2.2 branch passes null for both extra parameters.
            if (l_cookie_version.equals("v2.2"))
            {
                // 2.2 encryption
                        String l_enc_params = null;
                l_cookie_body = CryptoUtil.ssoCreateToken(l_cookie_raw_body,
                                                          l_enc_params,
                                                          l_enc_params);
            }
            else
            {
               l_cookie_body = SSOUtil.encrypt3DES(l_cookie_raw_body);
            }

            // Logged without the dbgMsg guard, unlike the other debug output here.
            SSODebug.print(SSODebug.DEBUG,
                           "SSO cookie encrypted");


        } catch (Exception e) {

          SSODebug.print(SSODebug.ERROR,"Encryption failed",e);

          throw new EncryptionException("Encryption failed");
        }

        // The version and sub model id go in clear so parseCookie can pick the decryption scheme
        // before decrypting. For example, "v1.2~7~" is followed by the ciphertext.
        return (token.getSSOCookieVersion()+sso_param_delimiter +
                token.getWWCSubModelId()+sso_param_delimiter +
                l_cookie_body);
    }


    /**
     * Reverses constructCookie. A failure to find the prefixes, a failed decryption, or a body
     * with fewer than fourteen fields ends in an exception rather than a partly filled token.
     */
    public static ServerToken parseCookie(ServerConfiguration serverConfig, String cookie)
        throws InvalidTokenException,
               InvaidConfigurationException,
               IntegrityCheckException,
               DecryptionException
    {
        String l_version = null;
        String l_sub_id = null;
        String l_cookie = null;
        String l_plain_cookie = null;
        String cookie_delimiter = "~";

        if ((cookie == null) || (cookie.equals("")))
        {
            SSODebug.print(SSODebug.ERROR,"Null SSO Cookie");
            throw new InvalidTokenException("Invalid cookie");
        }
        else
            if (SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, "SSO COOKIE received");

        int l_no = cookie.indexOf(cookie_delimiter);
        // An l_no below 1 means there is no "~" at all (-1) or the version is empty (0). For
        // "v1.2~7~XYZ", l_no is 4 and the version is "v1.2"; then l_no2 is 6, the sub id is "7"
        // and the body is "XYZ".
        if (l_no < 1)
        {
            if (SSODebug.dbgMsg)
                SSODebug.print(SSODebug.ERROR,"No version. Malformed SSO Cookie");

            throw new InvalidTokenException("Invalid cookie");
        }
        else
        {
            l_version = cookie.substring(0,l_no);
            if (SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG,"l_version: "+l_version);

            // Everything thrown in this block is caught below and rethrown as DecryptionException,
            // including the InvalidTokenException for a missing sub id or body.
            try
            {
                int l_no2;
                l_no2 = cookie.indexOf(cookie_delimiter,(l_no+1));
                if (l_no2 < 1)
                {
                    SSODebug.print(SSODebug.ERROR,"No sub id. Malformed SSO Cookie");
                    throw new InvalidTokenException("Invalid cookie");

                }
                else
                    if ((l_sub_id = cookie.substring((l_no+1),l_no2)) == null
                          || l_sub_id.equals(""))
                    {
                        SSODebug.print(SSODebug.ERROR,"No sub id (2). Malformed SSO Cookie");
                        throw new InvalidTokenException("Invalid cookie");
                    }
                else
                if ((l_cookie = cookie.substring((l_no2+1))) == null
                          || l_cookie.equals(""))
                {
                    SSODebug.print(SSODebug.ERROR,"No cookie body. Malformed SSO Cookie");
                    throw new InvalidTokenException("Invalid cookie");
                }
                else
                    if (SSODebug.dbgMsg)
                        SSODebug.print(SSODebug.DEBUG,"Post striping, encrypted SSO cookie body found");

                String l_pzn = null;
                // The clear version prefix chooses the scheme: only "v2.2" uses CryptoUtil, and
                // any other value uses 3DES, matching constructCookie.
                if (l_version.equals("v2.2"))
                {
                    l_plain_cookie = CryptoUtil.ssoParseToken(l_cookie, l_pzn);
                }
                else
                {
                    l_plain_cookie = SSOUtil.decrypt3DES(l_cookie);
                }
                if (SSODebug.dbgMsg)
                    SSODebug.print(SSODebug.DEBUG,"Decrypted SSO cookie: "
                                                  + l_plain_cookie);

            } catch (Exception e) {
                SSODebug.print(SSODebug.ERROR,"SSO Cookie decyption exception",e);
                throw new DecryptionException("Cookie decryption failed");
            }
        }

        // parsing
        StringTokenizer st = new StringTokenizer(l_plain_cookie,"~");
        // Fourteen is the number of fields constructCookie writes. Tokens after the fourteenth are
        // ignored.
        if (st.countTokens() < 14)
        {
            SSODebug.print(SSODebug.ERROR,"Malformed SSO Cookie body");
            throw new InvalidTokenException("Invalid cookie");
        }
        // The salt is read only to advance the tokenizer.
        String l_salt = st.nextToken();
        String l_site_time = st.nextToken();
        String l_ip_address= st.nextToken();
        String l_user_name = st.nextToken();
        String l_user_dn = st.nextToken();
        String l_user_guid = st.nextToken();
        String l_subs_id   = st.nextToken();
        String l_subs_name = st.nextToken();
        String l_subs_dn = st.nextToken();
        String l_subs_guid = st.nextToken();
        String l_language   = st.nextToken();
        // Undoes the "00" placeholder written for an empty language. Territory below is handled
        // the same way.
        if ((l_language == null) || (l_language.equals(""))||(l_language.equals("00")))
            l_language = "";
        String l_territory  = st.nextToken();
        if ((l_territory == null) || (l_territory.equals("")) || (l_territory.equals("00")))
            l_territory = "";

        String l_authLevel = st.nextToken();
        // The "NA" placeholder is kept as written and is not mapped back to null here.
        String l_composite_site_ids = st.nextToken();

        ServerToken servertoken = new ServerToken(l_version);
        // The single time in the cookie fills both the site time and the SSO time. The partner
        // version given to the constructor is replaced by null.
        servertoken.setSiteAttributes(null,
                                      null,
                                      l_site_time,
                                      l_site_time,
                                      l_ip_address);

        servertoken.setDirectoryAttributes(l_user_name,
                                           l_user_dn,
                                           l_user_guid,
                                           l_subs_name,
                                           l_subs_id,
                                           l_subs_dn,
                                           l_subs_guid);

        servertoken.setNlsAttributes(l_language,
                                     l_territory);

        servertoken.setAuthLevel(l_authLevel);
        servertoken.setCompositPartnerSiteIds(l_composite_site_ids);

        return servertoken;
      }


  /**
   * Splits on commas and returns null for null or empty input. For example, "a,b" gives {"a","b"},
   * and the "NA" placeholder gives {"NA"}. Unlike the other helpers, this is an instance method.
   */
  public String[] getPartnerSiteIds(String compositePartnerSiteIds)
  {
      if (compositePartnerSiteIds == null ||
          compositePartnerSiteIds.equals(""))
              return null;

        String[] partnerSiteIds = compositePartnerSiteIds.split(SITE_ID_SEP);

        return partnerSiteIds;
  }

  /**
   * Appends a site id to the comma list unless it is already present. On either side, null, empty
   * and "NA" in any case count as nothing.
   */
  public static String addPartnerSiteId(String compositePartnerSiteIds, String partnerSiteId)
  {
      if ((partnerSiteId == null) || (partnerSiteId.equals("")) ||
          (partnerSiteId.equalsIgnoreCase(SITE_ID_DEF)))
          return compositePartnerSiteIds;

      if ((compositePartnerSiteIds == null) || (compositePartnerSiteIds.equals("")) ||
          (compositePartnerSiteIds.equalsIgnoreCase(SITE_ID_DEF)))
              return partnerSiteId;

      // Wrapping both strings in commas makes the search match whole ids only. For list "ab,c"
      // plus "b", it searches ",ab,c," for ",b,", finds none, and gives "ab,c,b". Adding "c" finds
      // ",c," and returns the list unchanged. The match is case-sensitive.
      if ((SITE_ID_SEP+compositePartnerSiteIds+SITE_ID_SEP).indexOf((SITE_ID_SEP+partnerSiteId+SITE_ID_SEP)) < 0)
          compositePartnerSiteIds = compositePartnerSiteIds+SITE_ID_SEP+partnerSiteId;

      return compositePartnerSiteIds;
  }
}
