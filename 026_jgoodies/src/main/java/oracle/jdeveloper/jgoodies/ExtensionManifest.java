/*
 * Supplies the extension's description, name and owner as a string-keyed ListResourceBundle whose
 * getContents returns the shared static array.
 */
package oracle.jdeveloper.jgoodies;

import java.util.ListResourceBundle;

public class ExtensionManifest extends ListResourceBundle
{
  public ExtensionManifest() {
  }

  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"EXTENSION_DESCRIPTION", "JGoodies FormLayout support."}
    , {"EXTENSION_NAME", "JGoodies Forms"}
    , {"EXTENSION_OWNER", "Oracle"}
  };

}
