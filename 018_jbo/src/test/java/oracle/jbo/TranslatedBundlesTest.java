/*
 * Checks that translated message bundles load for their locales and hold text: each language tag
 * must resolve to that locale's own bundle class, with a non-empty message for the given key.
 */
package oracle.jbo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class TranslatedBundlesTest
{
  private static void check(String base, String[] tags, String key)
  {
    for (int i = 0; i < tags.length; i++)
    {
      Locale locale = Locale.forLanguageTag(tags[i]);
      ResourceBundle b = ResourceBundle.getBundle(base, locale);
      // Locale.toString turns the tag pt-BR into pt_BR, so the class must be named
      // CSMessageBundle_pt_BR; a fallback to a parent or the base bundle fails here.
      assertEquals(base + "_" + locale, b.getClass().getName());
      assertFalse(b.getString(key).isEmpty(), tags[i]);
    }
  }

  @Test
  void translatedBundlesLoadForTheirLocales()
  {
    check("oracle.jbo.CSMessageBundle",
          new String[] { "ar", "fi", "it", "pt-BR", "sv", "tr" }, "01001");
    check("oracle.jbo.common.ampool.AMPoolMessageBundle",
          new String[] { "hu", "it", "ko", "nl", "ro", "ru", "sk", "sv" }, "30000");
    assertTrue(ResourceBundle.getBundle("oracle.jbo.common.ampool.AMPoolMessageBundle",
                                        Locale.ITALIAN).getString("30000").contains("{0}"));
  }
}
