/*
 * Japanese counterpart of WlArb, with the same fourteen keys and a translated contents array. Its
 * static initializer loads WlArb by name, so the bundle base name and class loader come from
 * WlArb's lookup. The strings the static accessors return therefore come from that bundle, not
 * from this array. Only getContents exposes these translations.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class WlArb_ja
  extends ArrayResourceBundle
{

  /**
   * Loads all the strings and stores them
   **/
  static
  {
    Class _class = WlArb_ja.cachedClass;
    if (_class == null)
    {
      // This literal names WlArb, so bundleBaseName becomes WlArb's name rather than this class's.
      _class = loadClass("oracle.jdevimpl.deploy.res.WlArb");
      WlArb_ja.cachedClass = _class;
    }
    String bundleBaseName = _class.getName();

    _class = WlArb_ja.cachedClass;
    if (_class == null)
    {
      _class = loadClass("oracle.jdevimpl.deploy.res.WlArb");
      WlArb_ja.cachedClass = _class;
    }
    // The bundle is fetched through WlArb's class loader; a result of any other type fails the
    // cast during initialization.
    resources = (ArrayResourceBundle) BundleLoader.getBundle(bundleBaseName,_class.getClassLoader());
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  // ----------------------------------------------------------------------

  public static String getString(final int msg)
  {
    return resources.getStringImpl(msg);
  }

  public static char getChar(final int msg)
  {
    return resources.getCharImpl(msg);
  }

  public static Integer getInteger(final int msg)
  {
    return resources.getIntegerImpl(msg);
  }

  // ----------------------------------------------------------------------

  protected Object[] getContents()
  {
    // Index n must hold the translation of WlArb's entry n, since both classes share one key
    // numbering.
    return contents;
  }

  // ----------------------------------------------------------------------

  private final static ArrayResourceBundle resources;
  /**
   * These values mirror WlArb's constants one for one.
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
   * Entries 0, 5, 7 and 12 keep the English version names, so only the other entries differ from
   * WlArb.
   */
  private final static Object[] contents = {
    /*  0 */ "WebLogic 6.x",
    /*  1 */ "削除",
    /*  2 */ "デプロイ",
    /*  3 */ "WebLogic 6.x削除コマンド(&W):",
    /*  4 */ "WebLogic 6.xデプロイ・コマンド(&W):",
    /*  5 */ "WebLogic 7.x",
    /*  6 */ "WebLogic 7.xデプロイ・コマンド(&W):",
    /*  7 */ "WebLogic 8.x",
    /*  8 */ "デプロイ・コマンド",
    /*  9 */ "WebLogic 8.xデプロイ・コマンド(&W):",
    /* 10 */ "JDK 1.4コンパイラ",
    /* 11 */ "WebLogic 8.x JDK 1.4コンパイラ・パス:",
    /* 12 */ "WebLogic 9.x",
    /* 13 */ "WebLogic 9.xデプロイ・コマンド(&W):",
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
      // Only the message is kept; the Error escapes the static initializer as is.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
