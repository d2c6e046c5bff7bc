package oracle.jdevimpl.wizard.extension;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the extension wizards and of the code and manifest they generate, by position. The
 * code base holds no text of this bundle: the entries below are the ones the wizards and
 * generators that are built read, written from what their callers do with them; the others are
 * empty.
 */
public final class ExtensionArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[200];

  static
  {
    java.util.Arrays.fill(contents, "");
    // comments of the generated add-in's methods
    contents[4] = "The extension can always be unloaded.";
    contents[5] = "The extension can always be loaded.";
    contents[6] = "Release what the extension set up in initialize.";
    // the default icons of a gallery item and of a menu item (file names beside ExtensionIconUtil)
    contents[69] = "Addin.gif";
    contents[86] = "Addin.gif";
    // errors of the generators
    contents[125] = "The file could not be created.";
    contents[126] = "The file is read-only.";
    contents[127] = "The file is not a Java source file.";
    contents[128] = "The source file could not be copied.";
    contents[129] = "The extension could not be generated.";
    contents[130] = "Extension";
    // the minimal extension's gallery item and dialog
    contents[181] = "Extension";
    contents[182] = "Creates a minimal IDE extension: an add-in class and its extension manifest.";
    contents[183] = "Create Extension";
    contents[190] = "Extension";
    contents[195] = "{0} could not be saved.";
  }

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(ExtensionArb.class.getName(), ExtensionArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static String format(int key, Object param)
  {
    return resources.formatImpl(key, param);
  }

  protected Object[] getContents()
  {
    return contents;
  }
}
