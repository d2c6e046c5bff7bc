/*
 * Checks that each of the nine Struts bundle names resolves to a real Japanese translation and
 * also loads for the root locale. It then checks that the static accessors of the _ja classes
 * answer from the base bundles when the default locale is root. The second test changes the
 * JVM-wide default locale and restores it in a finally block, so it leaves no lasting state.
 */
package oracle.adfdt.controller.struts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.adfdt.controller.struts.addin.AddinArb_ja;
import oracle.adfdt.controller.struts.addin.StrutsMetadata_ja;
import oracle.adfdt.controller.struts.navigator.MenuArb_ja;
import oracle.adfdt.controller.struts.tiles.addin.TilesArb;

import org.junit.jupiter.api.Test;

/** The Struts modeler's bundles load, in Japanese and in the base locale. */
class StrutsBundlesTest
{
  static final String[] BUNDLES = {
    "oracle.adfdt.controller.struts.StrutsArb", "oracle.adfdt.controller.struts.addin.AddinArb",
    "oracle.adfdt.controller.struts.addin.StrutsMetadata", "oracle.adfdt.controller.struts.diagram.res.DiagramResource",
    "oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource", "oracle.adfdt.controller.struts.legacyEditor.Struts",
    "oracle.adfdt.controller.struts.navigator.MenuArb", "oracle.adfdt.controller.struts.tiles.addin.TilesArb",
    "oracle.adfdt.controller.struts.ui.DialogArb"
  };

  @Test
  void everyBundleLoadsInJapaneseAndTheBaseLocale()
  {
    for (String name : BUNDLES)
    {
      ResourceBundle ja = ResourceBundle.getBundle(name, Locale.JAPANESE);
      // getBundle falls back to the default locale or to the base when no _ja class exists, so
      // this locale check proves the Japanese translation itself was found.
      assertEquals(Locale.JAPANESE, ja.getLocale(), name);
      assertTrue(ja.getKeys().hasMoreElements(), name);
      assertNotNull(ResourceBundle.getBundle(name, Locale.ROOT), name);
    }
    // The base StrutsMetadata holds no entries, so this checks that the _ja subclass is the one
    // returned.
    assertInstanceOf(StrutsMetadata_ja.class, ResourceBundle.getBundle("oracle.adfdt.controller.struts.addin.StrutsMetadata", Locale.JAPANESE));
  }

  @Test
  void accessorsReadTheBundleOfTheDefaultLocale()
  {
    Locale saved = Locale.getDefault();
    // With root as the default, no translation is chosen, so each accessor must reach its base
    // array: "images/SmallIcon.gif" at index 2 of StrutsArb, "struts-config" at index 9 of
    // AddinArb, "images/openDiagram.gif" at index 1 of MenuArb.
    Locale.setDefault(Locale.ROOT);
    try
    {
      // Language-independent entries stand in the base bundles too.
      assertEquals("images/SmallIcon.gif", StrutsArb_ja.getString(StrutsArb_ja.STRUTS_ICON));
      assertNotNull(StrutsArb_ja.getIcon(StrutsArb_ja.STRUTS_ICON));
      assertEquals("struts-config", AddinArb_ja.getString(9));
      assertEquals("images/openDiagram.gif", MenuArb_ja.getString(MenuArb_ja.OPEN_DIAGRAM_ICON));
      assertNotNull(TilesArb.getString(TilesArb.TILES_ITEM_NAME));
    }
    finally
    {
      Locale.setDefault(saved);
    }
  }
}
