/*
 * Japanese counterpart of UtilArb, with the same keys and values and a contents array translated
 * entry for entry. Its static initializer resolves UtilArb by name, not this class, so the bundle
 * base name and class loader both come from UtilArb. The static accessors therefore serve whatever
 * bundle that lookup returns rather than reading this class's array. Only getContents exposes the
 * translated strings directly.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class UtilArb_ja
  extends ArrayResourceBundle
{

  /**
   * Loads all the strings and stores them
   **/
  static
  {
    Class _class = UtilArb_ja.cachedClass;
    if (_class == null)
    {
      // This literal names UtilArb, so cachedClass here holds UtilArb's Class and bundleBaseName
      // becomes UtilArb's name.
      _class = loadClass("oracle.jdevimpl.deploy.res.UtilArb");
      UtilArb_ja.cachedClass = _class;
    }
    String bundleBaseName = _class.getName();

    _class = UtilArb_ja.cachedClass;
    if (_class == null)
    {
      _class = loadClass("oracle.jdevimpl.deploy.res.UtilArb");
      UtilArb_ja.cachedClass = _class;
    }
    // The bundle is loaded through UtilArb's class loader under UtilArb's base name; a result that
    // is not an ArrayResourceBundle fails the cast during initialization.
    resources = (ArrayResourceBundle) BundleLoader.getBundle(bundleBaseName,_class.getClassLoader());
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  // ----------------------------------------------------------------------

  public static String getString(final int msg)
  {
    // The key goes to the bundle loaded above, not straight into this class's contents.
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
    // Index n must hold the translation of UtilArb's entry n with the same placeholders, since
    // both classes share one key numbering.
    return contents;
  }

  // ----------------------------------------------------------------------

  public static String format(final int index, final Object[] args)
  {
    // Argument positions keep the English numbering, so callers pass the same arguments whichever
    // variant formats them.
    return resources.formatImpl(index, args);
  }

  public static String format(final int index, final Object param0)
  {
    return resources.formatImpl(index, param0);
  }

  public static String format(final int index, final Object param0, final Object param1)
  {
    return resources.formatImpl(index, param0, param1);
  }

  public static String format(final int index, final Object param0, final Object param1, final Object param2)
  {
    return resources.formatImpl(index, param0, param1, param2);
  }

  // ----------------------------------------------------------------------

  private final static ArrayResourceBundle resources;
  /**
   * These values mirror UtilArb's constants one for one; a key added there needs the same value
   * here and a translated entry at that index.
   */
  public static final int CDA_FILTER_INCLUDE_PACKAGE_TREE = 0;
  public static final int CDA_FILTER_EXCLUDE_PACKAGE_TREE = 1;
  public static final int CDA_FILTER_INCLUDE_PACKAGE = 2;
  public static final int CDA_FILTER_EXCLUDE_PACKAGE = 3;
  public static final int CDA_FILTER_INCLUDE_CLASS = 4;
  public static final int CDA_FILTER_EXCLUDE_CLASS = 5;
  public static final int URL_LABEL = 6;
  public static final int MSG_RESOURCE_UNAVAILABLE = 7;
  public static final int ERR_BAD_TAG = 8;
  public static final int ERR_UNEXPECTED_CLOSE_PAREN = 9;
  public static final int ERR_UNEXPECTED_CHAR = 10;
  public static final int JAR_UTIL_WARNING_NULL_JAR_ENTRY_EXCEPTION = 11;
  public static final int JAR_UTIL_WARNING_CAUGHT_EXCEPTION = 12;
  public static final int JAR_UTIL_WARNING_NO_CONTENT_AVAILABLE = 13;
  public static final int JAR_UTIL_NOTHING_TO_WRITE = 14;
  public static final int JAR_UTIL_IOEXCEPTION_WHILE_COMPARING_ARCHIVES = 15;
  public static final int JAR_UTIL_NAME_COLLISION = 16;
  public static final int JAVA_TYPES_UNKNOWN_PRIMITIVE_TYPE = 17;
  public static final int SRC_DA_FILE_NOT_ON_SOURCE_PATH = 18;
  public static final int SRC_DA_ERROR_READING_FILE = 19;
  public static final int SRC_DA_PULLING_DEPENDENCIES_FROM = 20;
  public static final int EXT_MAN_DEPLOYMENT_NAME = 21;
  public static final int EXT_MAN_DEPLOYMENT_DESCRIPTION = 22;

  /**
   * Placeholder numbers follow the English order even where Japanese word order moves them, as in
   * entry 12, where {1} appears before {0}.
   */
  private final static Object[] contents = {
    /*  0 */ "対象パッケージ・ツリー -- {0}.**",
    /*  1 */ "対象外パッケージ・ツリー -- {0}.**",
    /*  2 */ "対象パッケージ -- {0}.*",
    /*  3 */ "対象外パッケージ -- {0}.*",
    /*  4 */ "対象クラス -- {0}",
    /*  5 */ "対象外クラス -- {0}",
    /*  6 */ "URL(&U):",
    /*  7 */ "*** リソースが見つかりません ***",
    /*  8 */ "*******  タグ({0})が正しくありません: {1}",
    /*  9 */ "****  予期しない文字があります: ')'",
    /* 10 */ "*****  予期しない文字があります: {0}",
    /* 11 */ "*** 警告: NULL jarエントリが{0}をスローしました。このエントリをスキップします。",
    /* 12 */ "*** 警告: 元のURLが''{1}''のjarエントリの処理をしようとした際に{0}が補足されました。このエントリをスキップします。",
    /* 13 */ "*** 警告: ''{0}''という名前のファイルまたはクラスに使用可能なコンテンツはありません。プロジェクトの再ビルドを試行してください。このエントリはスキップされます。",
    /* 14 */ "####  JARファイル{0}に書き込む内容はありません",
    /* 15 */ "**** 警告: 既存のアーカイブ・エントリをディスク上のファイルと比較中にIOExceptionが補足されました: ",
    /* 16 */ "*** 警告:  エントリ名''{0}''における名前競合 -- ''{1}''の既存エントリが''{2}''より優先されます",
    /* 17 */ "不明なプリミティブ型です。",
    /* 18 */ "ファイルがソース・パスにありません: {0}",
    /* 19 */ "ファイル読取りエラー: {0}",
    /* 20 */ "{0}から依存性を取得しています。",
    /* 21 */ "デプロイ",
    /* 22 */ "JDeveloperからアプリケーション・サーバーへJ2EEアプリケーションをパッケージ化してデプロイします。",

  };

  /**
   * Holds UtilArb's Class, not this one, once the static initializer has run.
   */
  private static Class cachedClass;

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // Only the message survives, and the Error escapes the static initializer as is.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
