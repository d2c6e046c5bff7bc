package oracle.jdevimpl.webapp.javascript;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * JavaScript Resource Bundle base class for this package/component.
 */
public final class JavaScriptArb extends ArrayResourceBundle
{
  /**
   * Get the only instance of this class.
   * @return the only instance of this class.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Every static accessor reads from this one shared bundle, which is loaded in the static
    // initializer.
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
   * Each key is an index into contents. Adding a key needs an entry at the same position. For
   * example, JAVASCRIPT_LABEL = 8 selects the ninth entry, "JavaScript Source".
   */
  public static final int JAVASCRIPT_MENU_NAME                  = 0;
  /**
   * Key 1 holds a string, "C", but getMenuSpecification reads it through getInteger.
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
    // The bundle is requested by this class's own name and with its class loader. arbClass is
    // cached the same lazy way as in JavaScriptAddin.
    resources = (ArrayResourceBundle)BundleLoader.getBundle((arbClass != null ? arbClass : (arbClass = loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptArb"))).getName(), (arbClass != null ? arbClass : (arbClass = loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptArb"))).getClassLoader());
  }

 /*
   * The array of contents for the ResourceBundle super class to manage.
   * This baseName String array is parallel indexed by the key values listed above.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
    "Source",                          // the key JAVASCRIPT_MENU_NAME
    "C",                               // the key JAVASCRIPT_MENU_MNEMONIC
    "javascript.png",                   // the key JAVASCRIPT_NODE_ICON
    "JavaScript File",                 // the key JAVASCRIPT_TITLE
    "JavaScript File",                 // the key JAVASCRIPT_FILE_TYPE
    "JavaScript Files",                // the key JAVASCRIPT_FILTER_NAME
    "JavaScript Development",          // the key JAVASCRIPT_GROUP_NAME
    "Develop and deploy JavaScript files.",
                                       // the key JAVASCRIPT_GROUP_DESCRIPTION 
    "JavaScript Source",               // the key JAVASCRIPT_LABEL
    // END OF MATERIAL TO LOCALIZE
  };

  /**
   * A missing class surfaces as NoClassDefFoundError. Thrown inside the static initializer, it
   * makes the whole class unusable.
   */
  static Class loadClass(String s)
  { try {return Class.forName(s);} catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }

}
