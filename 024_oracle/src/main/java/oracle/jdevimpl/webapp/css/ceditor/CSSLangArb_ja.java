package oracle.jdevimpl.webapp.css.ceditor;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Define resources for CSS.
 *
 */
public final class CSSLangArb_ja extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;
  static 
  {
    // The loading is done by the base CSSLangArb name and loader, so the static accessors of this
    // class read the same bundle that CSSLangArb.getInstance() returns.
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

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * These IDs must equal the ones in CSSLangArb, because they index both bundles' contents arrays.
   */
  public static final int CSS_MODULE_NAME                 = 0;
  public static final int PROPERTY_COMPLETION_EDIT        = 1;
  public static final int PROPERTY_VALUE_COMPLETION_EDIT  = 2;
  public static final int CSS_ERROR_HIGHLIGHT             = 3;
  public static final int CSS_STYLE_SEPARATOR             = 4;
  // End of resources

  private static final Object[] contents = new Object[]
  {
    /**
     * Name of CSS Module
     */
    "CSS",

    /**
     * Insight for Completion of Property Name
     */
    "CSS\u30d7\u30ed\u30d1\u30c6\u30a3\u88dc\u5b8c",

     /**
      * Insight for Completion of Property Value
      */
     "CSS\u30d7\u30ed\u30d1\u30c6\u30a3\u5024\u88dc\u5b8c",

    /**
     * CSS error highlight
     */
    "CSS\u30a8\u30e9\u30fc",
    
    /**
     * CSS styles separator
     */
    "CSS\u30b9\u30bf\u30a4\u30eb\u30fb\u30bb\u30d1\u30ec\u30fc\u30bf",
    
  };
}
