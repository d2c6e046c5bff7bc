package oracle.jdevimpl.webapp.css.ceditor;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Define resources for CSS.
 *
 */
public final class CSSLangArb extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;

  static 
  {
    // Loaded once, when the class is initialized, by this class's name and class loader. Every
    // static accessor below then reads the same bundle instance.
    resources = (ArrayResourceBundle) BundleLoader.getBundle(CSSLangArb.class.getName(),
                                                             CSSLangArb.class.getClassLoader());
  }


  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Convenience method to access the string resources of this bundle.
   */
  public static String getString(int resID) {
    return getInstance().getStringImpl(resID);
  }


  /**
   * Convenience method to access the character resources of this bundle.
   */
  public static char getChar(int resID) {
    return getInstance().getCharImpl(resID);
  }



  /**
   * Convenience method to access the integer resources of this bundle.
   * <br>
   * Note: Consider implementing TranslatableInteger if
   * the returned integer is displayed to the user.
   */
  public static Integer getInteger(int resID) {
    return getInstance().getIntegerImpl(resID);
  }

  /**
   * The position of each entry in this array is its resource ID.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * These IDs are array indexes into contents. Adding, removing or reordering an entry there must
   * be mirrored here and in every localized bundle, or lookups will return the wrong string.
   */
  public static final int CSS_MODULE_NAME                 = 0;
  public static final int PROPERTY_COMPLETION_EDIT        = 1;
  public static final int PROPERTY_VALUE_COMPLETION_EDIT  = 2;
  public static final int CSS_ERROR_HIGHLIGHT             = 3;
  public static final int CSS_STYLE_SEPARATOR             = 4;
  // End of resources

  private static final Object[] contents = new Object[] {
      /**
       * Name of CSS Module
       */
      "CSS",

      /**
       * Insight for Completion of Property Name
       */
      "CSS Property Completion",

       /**
        * Insight for Completion of Property Value
        */
       "CSS Property Value Completion",

      /**
       * CSS error highlight
       */
      "CSS error",
      
      /**
       * CSS styles separator
       */
      "CSS styles separator",
    };
}
