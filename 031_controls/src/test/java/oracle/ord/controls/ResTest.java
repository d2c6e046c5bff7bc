/*
 * Checks that looking up the base name oracle.ord.controls.Res gives the Danish and Hebrew bundle
 * classes for their locales, and that entries are found under the decimal string of their id.
 */
package oracle.ord.controls;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class ResTest
{
  @Test
  void translatedBundlesLoadForTheirLocales()
  {
    // format reads the default locale, so it is set to Danish here; the finally block puts the
    // saved one back so that later tests are not affected.
    Locale saved = Locale.getDefault();
    Locale.setDefault(new Locale("da"));
    try
    {
      ResourceBundle da = ResourceBundle.getBundle("oracle.ord.controls.Res", new Locale("da"));
      assertEquals(Res_da.class, da.getClass());
      assertEquals("Skift", da.getString(Integer.toString(Res_da.MEDIA_CONTROL_CHANGE)));

      ResourceBundle iw = ResourceBundle.getBundle("oracle.ord.controls.Res", new Locale("iw"));
      assertEquals(Res_iw.class, iw.getClass());
      assertEquals("\u05E9\u05D9\u05E0\u05D5\u05D9", iw.getString("3"));

      // The static helpers read the default locale's bundle; a null argument shows as "(null)".
      assertEquals("Ugyldigt knapindeks: 7.", Res_da.format(Res_da.INVALID_BUTTON_ID, Integer.valueOf(7)));
      Object[] args = { null };
      assertEquals("Attributtype (null) underst\u00F8ttes ikke af denne JClient-styring.",
                   Res_da.format(Res_da.ATTR_TYPE_NOT_SUPPORTED, args));
      // format leaves the caller's argument array as it was.
      assertNull(args[0]);
    }
    finally
    {
      Locale.setDefault(saved);
    }
  }
}
