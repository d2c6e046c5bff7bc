/*
 * Checks how NlsUtil picks a locale from a request and a country for a language. init() runs once
 * with the JVM default locale set to de_AT, so the server defaults asserted in the last test are
 * de and AT. Requests are built with FakeRequest.of(parameters, cookies, locale).
 */
package oracle.security.sso.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;

import oracle.security.sso.FakeRequest;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NlsUtilTest
{
    @BeforeAll
    static void init()
    {
        Locale saved = Locale.getDefault();
        Locale.setDefault(new Locale("de", "AT"));
        try
        {
            NlsUtil.init();
        }
        finally
        {
            // Restored even when init() throws, so the de_AT default never leaks into other tests
            // in the same JVM.
            Locale.setDefault(saved);
        }
    }

    @Test
    void theServerTakesTheLocaleParameterAndThePagesTheCookie()
    {
        Cookie[] cookies = { new Cookie("other", "x"), new Cookie(NlsUtil.NLS_COOKIE, " fr-CA ") };
        // SERVER_MODE reads the locale parameter and trims it, ignoring the cookie.
        assertEquals("ja", NlsUtil.getLocaleString(FakeRequest.of(Map.of("locale", " ja "), cookies, null),
                                                   NlsUtil.SERVER_MODE));
        // JSP_MODE reads the NLS cookie, found among other cookies and trimmed, and ignores the
        // parameter.
        assertEquals("fr-CA", NlsUtil.getLocaleString(FakeRequest.of(Map.of("locale", "ja"), cookies, null),
                                                      NlsUtil.JSP_MODE));
        assertEquals(new Locale("fr", "CA"), NlsUtil.getLocale("fr-CA"));
        assertEquals(new Locale("ja"), NlsUtil.getLocale("ja"));
    }

    @Test
    void missingBadlyFormedOrScriptedLocalesGiveNone()
    {
        assertNull(NlsUtil.getLocaleString(FakeRequest.of(null, null, null), NlsUtil.SERVER_MODE));
        assertNull(NlsUtil.getLocaleString(FakeRequest.of(null, null, null), NlsUtil.JSP_MODE));
        // A value carrying markup gives null, not a cleaned locale.
        assertNull(NlsUtil.getLocaleString(
            FakeRequest.of(Map.of("locale", "<script>x</script>"), null, null), NlsUtil.SERVER_MODE));
        Cookie[] bad = { new Cookie(NlsUtil.NLS_COOKIE, "french") };
        // A cookie value not shaped like a locale code gives null as well.
        assertNull(NlsUtil.getLocaleString(FakeRequest.of(null, bad, null), NlsUtil.JSP_MODE));
    }

    @Test
    void theCountryFollowsTheLanguageElseTheServerDefault()
    {
        assertEquals("de", NlsUtil.getDefaultLanguage());
        assertEquals("AT", NlsUtil.getDefaultCountry());
        // FR-CA keeps its own country regardless of case, yet es-ar yields MX. ja gets JP, and xx
        // or an empty string falls back to the server's AT.
        assertEquals("CA", NlsUtil.getPreferredCountry("FR-CA"));
        assertEquals("MX", NlsUtil.getPreferredCountry("es-ar"));
        assertEquals("JP", NlsUtil.getPreferredCountry("ja"));
        assertEquals("AT", NlsUtil.getPreferredCountry("xx"));
        assertEquals("AT", NlsUtil.getPreferredCountry(""));
        // The code iw comes back as he.
        assertEquals("he", NlsUtil.filterLanguage("iw"));
    }
}
