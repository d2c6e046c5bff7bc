package oracle.security.sso.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CSSUtilTest
{
    @Test
    void findsScriptConstructsInInput()
    {
        assertTrue(CSSUtil.isCSSPresent("<script>alert(1)</script>"));
        assertTrue(CSSUtil.isCSSPresent("x<FORM action=y>"));
        assertTrue(CSSUtil.isCSSPresent("<a href=\"javascript:go()\">"));
        assertTrue(CSSUtil.isCSSPresent("<img src=x onerror=alert(1)>"));
        assertTrue(CSSUtil.isCSSPresent("&{alert(1)};"));
        // a NUL hidden inside the tag name is dropped before the check, as browsers drop it
        assertTrue(CSSUtil.isCSSPresent("<scr\u0000ipt>"));
    }

    @Test
    void letsPlainValuesThrough()
    {
        assertFalse(CSSUtil.isCSSPresent("alice"));
        assertFalse(CSSUtil.isCSSPresent("fr-CA"));
        assertFalse(CSSUtil.isCSSPresent("https://app.example/p?x=1&y=2"));
        assertFalse(CSSUtil.isCSSPresent("a < b"));
        assertFalse(CSSUtil.isCSSPresent(null));
    }

    @Test
    void filteringBlanksTheMarkupCharacters()
    {
        assertEquals("\u0000b\u0000\u0000x\u0000", CSSUtil.filterCSS("<b>{x}"));
        assertEquals("a\u0000\u0000b\u0000\u0000\u0000", CSSUtil.filterCSSEx("a\"'b(){"));
        assertEquals("plain (text)", CSSUtil.filterCSS("plain (text)"));
    }
}
