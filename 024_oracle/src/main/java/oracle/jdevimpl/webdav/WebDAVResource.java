package oracle.jdevimpl.webdav;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.javatools.util.BundleLoader;

public class WebDAVResource {

  public WebDAVResource() {}

  public static String getRes(Object caller, String resClass, String key) {
    return getRes(caller.getClass(), resClass, key);
  }

  /**
   *  get the string from the caller package.
   *  key The key of the string to get
   * resClass is the class name of the resource bundle
  */
  public static String getRes(Class caller, String resClass, String key) {
    // The bundle name is built from the caller's package, e.g. oracle.jdevimpl.webdav with
    // "NLSResource" gives "oracle.jdevimpl.webdav.res.NLSResource".
    String bundleClass = caller.getPackage().getName() + '.' +
      "res" + '.' + resClass;
    ResourceBundle b = BundleLoader.getBundle(bundleClass);
    // Unlike get, there is no fallback here: a missing bundle or key throws
    // MissingResourceException.
    return b.getString(key);
  }

  public static String format(Object caller, String key, Object subst) {
    return format(caller.getClass(), key, subst);
  }

  public static String format(Object caller, String key, Object[] subst) {
    return format(caller.getClass(), key, subst);
  }

  /**
   *  Apply a single substitution object into the passed in string
   * key - the message key for the MessageResourceBundle .properties file
   * caller the caller class
   */
  public static String format(Class caller, String key, Object subst) {
    String bare = get(caller, key);
    // MessageFormat replaces {0}. A single apostrophe in the pattern starts quoting, so a literal
    // one must be written twice.
    return MessageFormat.format(bare, subst);
  }


  /**
   *  Apply an array of substitution objects into the passed
   * in string
   * key - the message key for the NLS_RESOURCE .properties file
   * caller the caller class
   */
  public static String format(Class caller, String key, Object[] subst) {
    String bare = get(caller, key);
    return MessageFormat.format(bare, subst);
  }

  /**
   *  Apply a single substitution objects into the passed in string
   * Specify the package whose resource bundle contains the string
   */
  public static String format(String bundleClass, String key, Object subst) {
    String bare = get(bundleClass, key);
    return MessageFormat.format(bare, subst);
  }

  /**
   *  Apply an array of substitution object into the passed
   * in string
   * Specify the package whose resource bundle contains the string
   */
  public static String format(String bundleClass, String key, Object[] subst) {
    String bare = get(bundleClass, key);
    return MessageFormat.format(bare, subst);
  }

  public static String formatRes(Object caller, String resClass, String key, Object subst) {
    String bare = getRes(caller.getClass(), resClass, key);
    return MessageFormat.format(bare, subst);
  }

  public static String formatRes(Object caller, String resClass, String key, Object[] subst) {
    String bare = getRes(caller.getClass(), resClass, key);
    return MessageFormat.format(bare, subst);
  }

  public static String formatRes(Class caller, String resClass, String key, Object subst) {

    String bare = getRes(caller, resClass, key);
    return MessageFormat.format(bare, subst);
  }

  public static String formatRes(Class caller, String resClass, String key, Object[] subst) {

    String bare = getRes(caller, resClass, key);
    return MessageFormat.format(bare, subst);
  }

  /**
   *  Get the String from the local MessageResourceBundle file.
   * key The key of the string to get
   * caller the caller class.
   */
  public static String get(Object caller, String key) {
    return get(caller.getClass(), key);
  }

  /**
   *  Get the String from the local MessageResourceBundle file.
   * key The key of the string to get
   * caller the caller class.
   */
  public static String get(Class caller, String key) {
    // Looks the key up in "<package>.Res", e.g. oracle.jdevimpl.webdav.Res for classes in this
    // package.
    return get(caller.getPackage().getName(), key);
  }

  /**
   *  Get the string from the resource bundles of the given package
   */
  public static String get(String bundleClass, String key) {
    // Despite its name, bundleClass is a package name; "Res" or "res.MessageResource" is appended
    // to it.
    return handleDefaultBundles(bundleClass, key);
  }

  /**
   *  Method to hanlde deaulfting operations for resource bundles, key and default strings
   */
  private static String handleDefaultBundles(String bundleClass, String key) {
    String thestring = null;
    ResourceBundle b;

    try {
      String bundleClassName = bundleClass + '.' + "Res";
      b = BundleLoader.getBundle(bundleClassName);
      // A key missing from an existing bundle falls through to the backup, just like a missing
      // bundle.
      thestring = b.getString(key);
    } catch (MissingResourceException mre) {
      /**
       * NLS handling for package is not correctly setup
       * defult a message and attempt to use "xx" .MessageResource as a backup
       */
      try {
        String bundleClassName = bundleClass + '.' + "res" + '.' + "MessageResource";
        b = BundleLoader.getBundle(bundleClassName);
        thestring = b.getString(key);
      } catch (MissingResourceException mre2) {
        /**
         * NLS failed to find the specified bundle
         * We cant even find the backup MessageResource bundles
         */
        thestring = "!NLS " + key;
      }
    }

    return thestring;
  }
}
