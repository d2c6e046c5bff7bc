/*
 * Holds the base-locale name, description and owner strings for the extension, served by key
 * through ResourceBundle lookup.
 */
package oracle.bm.resource;

import java.util.ListResourceBundle;

/**
 * This class provides localization support for the Modeler extension.
 *
 */
public class ModelerExtension extends ListResourceBundle
{

  static final Object[][] contents =
  {
    { "EXTENSION_NAME", "Modelers" },
    { "EXTENSION_DESCRIPTION", "Define visual models of your software based on the Unified Modeling Language" },
    { "EXTENSION_OWNER","Acme Software"}
  };

  public ModelerExtension()
  {
    super();
  }

  public Object[][] getContents()
  {
   // Returns the shared static array itself, so callers must not modify it.
   return contents;
  }
}
