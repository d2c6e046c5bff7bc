package oracle.jdevimpl.webapp.javascript;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Japanese JavaScript Resource Bundle for this package/component.
 */
public final class JavaScriptArb_ja extends ArrayResourceBundle
{
  /**
   * Get the only instance of this class.
   * @return the only instance of this class.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle loaded in the static initializer. That bundle is requested under the base
    // name, not under this class's name.
    return resources;
  }

  /*
   * Returns the resource string for the specified key.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  /*
   * Returns the resource string for the specified key as a char.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /*
   * Returns the resource string for the specified key as an Integer.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Provides the contents of this array resource bundle (labels and images).
   *
   * @return the contents of this resource bundle.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Finds an icon by name.
   *
   * @param key the key for the specified icon.
   * @return an Icon for the specified key.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  /**
   * Finds an image by name.
   *
   * @param key the key for the specified image.
   * @return a image for the specified key.
   */
  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  /*
   * Returns the mnemonic associated with the specified key.
   */
  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }
 /*
   * The singleton instance of this class.
   */

  private static final ArrayResourceBundle resources;
  
  /**
   * These indexes must stay identical to those in JavaScriptArb, because contents below is read by
   * the same positions.
   */
  public static final int JAVASCRIPT_MENU_NAME                  = 0;
  /**
   * The mnemonic entry is the same "C" as in the base bundle.
   */
  public static final int JAVASCRIPT_MENU_MNEMONIC              = 1;
  public static final int JAVASCRIPT_NODE_ICON                  = 2;
  public static final int JAVASCRIPT_TITLE                      = 3;
  public static final int JAVASCRIPT_FILE_TYPE                  = 4;
  public static final int JAVASCRIPT_FILTER_NAME                = 5;
  public static final int JAVASCRIPT_GROUP_NAME                 = 6;
  public static final int JAVASCRIPT_GROUP_DESCRIPTION          = 7;
  public static final int JAVASCRIPT_LABEL                      = 8;

  private static Class arbClass;

  /*
   * Construct a resource bundle array instance for this category
   */
  static
  {
    // The request uses the base name JavaScriptArb and that class's loader. The helpers in this
    // class return whatever that request yields.
    resources = (ArrayResourceBundle)BundleLoader.getBundle((arbClass != null ? arbClass : (arbClass = loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptArb"))).getName(), (arbClass != null ? arbClass : (arbClass = loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptArb"))).getClassLoader());
  }

 /*
   * The array of contents for the ResourceBundle super class to manage.
   * This baseName String array is parallel indexed by the key values listed above.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
    "\u30bd\u30fc\u30b9",              // the key JAVASCRIPT_MENU_NAME
    "C",                               // the key JAVASCRIPT_MENU_MNEMONIC
    "javascript.png",                   // the key JAVASCRIPT_NODE_ICON
    "JavaScript\u30d5\u30a1\u30a4\u30eb", // the key JAVASCRIPT_TITLE
    "JavaScript\u30d5\u30a1\u30a4\u30eb", // the key JAVASCRIPT_FILE_TYPE
    "JavaScript\u30d5\u30a1\u30a4\u30eb", // the key JAVASCRIPT_FILTER_NAME
    "JavaScript\u958b\u767a",          // the key JAVASCRIPT_GROUP_NAME
    "JavaScript\u30d5\u30a1\u30a4\u30eb\u3092\u958b\u767a\u304a\u3088\u3073\u30c7\u30d7\u30ed\u30a4\u3057\u307e\u3059\u3002",
                                       // the key JAVASCRIPT_GROUP_DESCRIPTION 
    "JavaScript\u30bd\u30fc\u30b9",    // the key JAVASCRIPT_LABEL
    // END OF MATERIAL TO LOCALIZE
  };

  /**
   * Same conversion as in JavaScriptArb: a missing class becomes NoClassDefFoundError during
   * static initialization.
   */
  static Class loadClass(String s)
  { try {return Class.forName(s);} catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }

}
