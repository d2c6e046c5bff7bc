/*
 * Builds partner site2pstoretoken values for site 1001 under one fixed key and masks, and checks
 * that PartnerTokenParser reads their fields back and refuses broken ones. v2.4 tokens come from
 * CryptoUtil.ssoCreatePrivacyToken, while v1.x tokens are made by desToken the same way
 * RunningServer.partnerToken makes them. partner() gives each parse a freshly built
 * PartnerConfiguration holding that key and masks.
 */
package oracle.security.sso.server.token;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import oracle.security.sso.crypto.CryptoUtil;
import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.util.SSOUtil;

import org.junit.jupiter.api.Test;

class PartnerTokenParserTest
{
    /**
     * Used for both the v2.4 privacy token and the DES tokens; partner() pairs it with the two
     * masks.
     */
    private static final String KEY = "DACE1949D6C4ADE4";

    private static PartnerConfiguration partner()
    {
        PartnerConfiguration cfg = new PartnerConfiguration();
        cfg.setKeys(KEY, "PREMASK1", "POSTMASK");
        return cfg;
    }

    /** An older (DES) site2pstoretoken as a partner builds it: fields, MD5, '@' padding. */
    private static String desToken(String version, String fields) throws Exception
    {
        String clear = fields + "~" + SSOUtil.hashString(fields);
        clear = SSOUtil.rpad(clear, clear.length() + (8 - clear.length() % 8) % 8, "@");
        // The site id 1001 goes in clear between the version and the ciphertext.
        return version + "~1001~" + SSOUtil.encrypt(clear, KEY, "PREMASK1", "POSTMASK");
    }

    @Test
    void parsesTheSiteTokenFieldsOfEachVersion() throws Exception
    {
        // Six fields: a leading placeholder, site token, site time, requested URL, cancel URL and
        // auth type.
        String fields = "x~SITETOKEN~20050105~https://app.example/home~https://app.example/cancel~1";
        PartnerToken v24 = PartnerTokenParser.parseToken(partner(),
            "v2.4~1001~" + CryptoUtil.ssoCreatePrivacyToken(fields, KEY));
        assertEquals("v2.4", v24.getVersion());
        assertEquals("1001", v24.getSiteId());
        assertEquals("SITETOKEN", v24.getSiteToken());
        assertEquals("20050105", v24.getSiteTime());
        assertEquals("https://app.example/home", v24.getRequestedUrl());
        assertEquals("https://app.example/cancel", v24.getCancelUrl());
        assertEquals("1", v24.getAuthType());

        // The same fields through the DES path of v1.2 must read back the same way.
        PartnerToken v12 = PartnerTokenParser.parseToken(partner(), desToken("v1.2", fields));
        assertEquals("https://app.example/home", v12.getRequestedUrl());
        assertEquals("1", v12.getAuthType());

        // 3.0.9 partners send no auth type: it is "0"
        PartnerToken v10 = PartnerTokenParser.parseToken(partner(),
            desToken("v1.0", "x~SITETOKEN~20050105~https://app.example/home~https://app.example/cancel"));
        assertEquals("0", v10.getAuthType());
        // getSiteID is given no configuration or keys, so it reads the id from the clear part of
        // the token.
        assertEquals("1001", PartnerTokenParser.getSiteID(desToken("v1.1", fields)));
    }

    @Test
    void aDamagedOrForeignTokenIsRefused() throws Exception
    {
        String good = desToken("v1.2", "x~T~1~https://a.example/~https://a.example/c~0");
        // a token whose hash does not fit its fields
        String clear = "x~T~1~https://evil.example/~https://a.example/c~0~" + SSOUtil.hashString("other");
        clear = SSOUtil.rpad(clear, clear.length() + (8 - clear.length() % 8) % 8, "@");
        String forged = "v1.2~1001~" + SSOUtil.encrypt(clear, KEY, "PREMASK1", "POSTMASK");
        // The forged token decrypts cleanly under the right keys, so only the hash check can tell
        // that its fields changed.
        assertThrows(IntegrityCheckException.class, () -> PartnerTokenParser.parseToken(partner(), forged));

        String v24 = "v2.4~1001~" + CryptoUtil.ssoCreatePrivacyToken("x~T~1~u~c~0", "0123456789ABCDEF");
        // A v2.4 token made under another key is refused at decryption.
        assertThrows(DecryptionException.class, () -> PartnerTokenParser.parseToken(partner(), v24));
        // Only the version changes: the ciphertext is upper-case hex and cannot contain "v1.2". An
        // unknown version is refused as a decryption failure.
        assertThrows(DecryptionException.class,
                     () -> PartnerTokenParser.parseToken(partner(), good.replace("v1.2", "v9.9")));
        // A null token is refused as invalid, not as a decryption failure.
        assertThrows(InvalidTokenException.class, () -> PartnerTokenParser.parseToken(partner(), null));
    }
}
