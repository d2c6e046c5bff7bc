/*
 * Gives the same three keys as ExtensionManifest values for the Japanese locale; ResourceBundle
 * lookup selects this class through its _ja suffix.
 */
package oracle.jdeveloper.jgoodies;

import java.util.ListResourceBundle;

public class ExtensionManifest_ja extends ListResourceBundle
{
  public ExtensionManifest_ja() {
  }

  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"EXTENSION_DESCRIPTION", "JGoodies\u30D5\u30A9\u30FC\u30E0\u30FB\u30EC\u30A4\u30A2\u30A6\u30C8\u306E\u30B5\u30DD\u30FC\u30C8\u3002"}
    , {"EXTENSION_NAME", "JGoodies\u30D5\u30A9\u30FC\u30E0"}
    , {"EXTENSION_OWNER", "Oracle"}
  };

}
