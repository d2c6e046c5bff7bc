/*
 * Checks the urlc token that ServerTokenParser.constructToken builds to carry a signed-on user
 * back to a partner. user() fills a ServerToken with fixed site and directory attributes and blank
 * NLS attributes. Each test then opens the result with the partner's key, and with the masks too
 * for the DES versions, and reads the fields by position. NlsUtil.init() runs before each test
 * that builds a token.
 */
package oracle.security.sso.server.token;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import oracle.security.sso.FakeRequest;
import oracle.security.sso.crypto.CryptoUtil;
import oracle.security.sso.server.conf.PartnerConfiguration;
import oracle.security.sso.util.NlsUtil;
import oracle.security.sso.util.SSOUtil;

import org.junit.jupiter.api.Test;

class ServerTokenParserTest
{
    private static final String KEY = "DACE1949D6C4ADE4";

    private static PartnerConfiguration partner()
    {
        PartnerConfiguration cfg = new PartnerConfiguration();
        cfg.setKeys(KEY, "PREMASK1", "POSTMASK");
        return cfg;
    }

    private static ServerToken user(String version)
    {
        ServerToken t = new ServerToken(version);
        t.setSiteAttributes(version, "https://app.example/home", "20050105", "0.5", "10.0.0.1");
        t.setDirectoryAttributes("alice", "cn=alice,dc=example", "GUID1", "realm", "7", "dc=example", "GUID2");
        t.setNlsAttributes("", "");
        return t;
    }

    @Test
    void theUrlcTokenCarriesTheUserToThePartner() throws Exception
    {
        NlsUtil.init();
        String urlc = ServerTokenParser.constructToken(FakeRequest.of(null, null, Locale.FRANCE),
                                                       partner(), user("v2.4"));
        assertTrue(urlc.startsWith("v2.4~"), urlc);
        // The first five characters are the version and its '~'. The rest is parsed with the key
        // alone, without the masks.
        String[] f = CryptoUtil.ssoParseToken(urlc.substring(5), KEY).split("~");
        // salt, USER, time left, ip, site time, dn, guid, lang, terr, realm, realm dn, realm guid, forced, PST, url
        assertEquals(15, f.length);
        // The user name arrives upper-cased.
        assertEquals("ALICE", f[1]);
        assertEquals("0.5", f[2]);
        assertEquals("10.0.0.1", f[3]);
        assertEquals("cn=alice,dc=example", f[5]);
        // The forced field is 0 for this user.
        assertEquals("0", f[12]);
        assertEquals("https://app.example/home", f[14]);
    }

    @Test
    void olderVersionsAreDesEncryptedWithAHashAndTheBrowserLocale() throws Exception
    {
        NlsUtil.init();
        // The request carries locale iw; the test expects it in the token as language he with
        // territory IL.
        String urlc = ServerTokenParser.constructToken(FakeRequest.of(null, null, new Locale("iw")),
                                                       partner(), user("v1.2"));
        String clear = SSOUtil.decrypt(urlc.substring(5), KEY, "PREMASK1", "POSTMASK");
        // Drops the '@' padding by cutting everything from the first '@' on.
        clear = clear.substring(0, clear.indexOf('@') < 0 ? clear.length() : clear.indexOf('@'));
        int hash = clear.lastIndexOf('~');
        // The last '~' splits the text into its fields and their MD5, and the two must agree.
        assertEquals(SSOUtil.hashString(clear.substring(0, hash)), clear.substring(hash + 1));
        String[] f = clear.split("~");
        assertEquals("he", f[7]);
        assertEquals("IL", f[8]);

        String v10 = ServerTokenParser.constructToken(FakeRequest.of(null, null, null), partner(), user("v1.0"));
        String[] g = SSOUtil.decrypt(v10.substring(5), KEY, "PREMASK1", "POSTMASK").split("~");
        // In v1.0 the requested URL sits at index 5, not 14 as in v2.4.
        assertEquals("https://app.example/home", g[5]);
    }

    @Test
    void noPartnerConfigurationIsRefused()
    {
        // Without a partner configuration there are no keys, and constructToken throws instead of
        // building a token.
        assertThrows(InvaidConfigurationException.class,
                     () -> ServerTokenParser.constructToken(FakeRequest.of(null, null, null), null, user("v2.4")));
    }
}
