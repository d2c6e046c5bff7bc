/*
 * Maps integer keys to fixed English labels for WebLogic deployment settings, kept in an array
 * indexed by key. A static initializer resolves this class by name and loads the bundle under that
 * name through its class loader, keeping it in resources. getString, getChar and getInteger
 * forward their keys to that bundle. No entry has a placeholder, and the class has no format
 * methods.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class WlArb
  extends ArrayResourceBundle
{

  /**
   * Loads all the strings and stores them
   **/
  static
  {
    Class _class = WlArb.cachedClass;
    if (_class == null)
    {
      _class = loadClass("oracle.jdevimpl.deploy.res.WlArb");
      WlArb.cachedClass = _class;
    }
    // The class name becomes the bundle base name, so the literal above must match this class.
    String bundleBaseName = _class.getName();

    _class = WlArb.cachedClass;
    if (_class == null)
    {
      _class = loadClass("oracle.jdevimpl.deploy.res.WlArb");
      WlArb.cachedClass = _class;
    }
    // A bundle of another type fails this cast during class initialization.
    resources = (ArrayResourceBundle) BundleLoader.getBundle(bundleBaseName,_class.getClassLoader());
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  // ----------------------------------------------------------------------

  /**
   * Returns the localized string for the given key.
   * @param msg the resource key
   * @return localized string
   **/
  public static String getString( final int msg )
  {
    return resources.getStringImpl(msg);
  }

  /**
   * Returns the localized char for the given key.
   * @param msg the resource key
   * @return localized char
   **/
  public static char getChar( final int msg )
  {
    return resources.getCharImpl(msg);
  }

  /**
   * Returns the localized Integer for the given key.
   * @param msg the resource key
   * @return localized Integer
   **/
  public static Integer getInteger( final int msg )
  {
    return resources.getIntegerImpl(msg);
  }

  // ----------------------------------------------------------------------

  protected Object[] getContents()
  {
    // Returns the array itself, so index n holds the text for the constant whose value is n.
    return contents;
  }

  // ----------------------------------------------------------------------

  private final static ArrayResourceBundle resources;
  /**
   * Keys 0 to 13 must equal the index of their text and match WlArb_ja; each WebLogic version's
   * keys form one run, so inserting a version shifts every later key.
   */
  public static final int WEBLOGIC_6_NAV = 0;
  public static final int WEBLOGIC_6_DELETE_COMMAND_LINE = 1;
  public static final int WEBLOGIC_6_DEPLOY_COMMAND_LINE = 2;
  public static final int WEBLOGIC_6_DELETE_COMMAND = 3;
  public static final int WEBLOGIC_6_DEPLOY_COMMAND = 4;
  public static final int WEBLOGIC_7_NAV = 5;
  public static final int WEBLOGIC_7_DEPLOY_COMMAND = 6;
  public static final int WEBLOGIC_8_NAV = 7;
  public static final int WEBLOGIC_8_DEPLOY_TAB = 8;
  public static final int WEBLOGIC_8_DEPLOY_COMMAND = 9;
  public static final int WEBLOGIC_8_JAVAC_TAB = 10;
  public static final int WEBLOGIC_8_JAVAC_PATH = 11;
  public static final int WEBLOGIC_9_NAV = 12;
  public static final int WEBLOGIC_9_DEPLOY_COMMAND = 13;

  /**
   * The version labels at 0, 5, 7 and 12 differ only in their number, so code must pick the label
   * by key, not by comparing text.
   */
  private final static Object[] contents = {
    /*  0 */ "WebLogic 6.x",
    /*  1 */ "Delete",
    /*  2 */ "Deploy",
    /*  3 */ "&WebLogic 6.x Delete Command:",
    /*  4 */ "&WebLogic 6.x Deploy Command:",
    /*  5 */ "WebLogic 7.x",
    /*  6 */ "&WebLogic 7.x Deploy Command:",
    /*  7 */ "WebLogic 8.x",
    /*  8 */ "Deploy Command",
    /*  9 */ "&WebLogic 8.x Deploy Command:",
    /* 10 */ "JDK 1.4 Compiler",
    /* 11 */ "WebLogic 8.x JDK 1.4 Compiler Path:",
    /* 12 */ "WebLogic 9.x",
    /* 13 */ "&WebLogic 9.x Deploy Command:",
  };

  private static Class cachedClass;

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // The checked exception becomes an Error with only its message, so it escapes the static
      // initializer unwrapped.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
