/*
 * Supplies Japanese message text for OC4J and Oracle Application Server deployment, kept as an
 * array whose positions are the integer constants. A static initializer loads a shared bundle
 * through BundleLoader, using the base bundle class's name and class loader. Every static lookup
 * and format method forwards to that shared bundle rather than reading this class's array
 * directly. The array itself is handed out only through getContents.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Oc4jArb_ja extends ArrayResourceBundle
{
  /**
   * Shared bundle, set once in the static initializer; all static lookups go through it, so it has
   * to be loaded before any constant is turned into text.
   */
  private static final ArrayResourceBundle resources;

  /**
   * Each constant is a position in contents, starting at 0; the last, 41, matches the final
   * element, so the array holds 42 entries and a new message needs a new constant equal to its
   * index.
   */
  public static final int IAS_RDCM_UNABLE_TO_DEPLOY = 0;

  public static final int IAS_RDCM_INVOKING_DCM_SERVLET_CLIENT = 1;

  public static final int IAS_RDCM_EXIT_STATUS = 2;

  public static final int IAS_LDCM_NAV_LABEL = 3;

  public static final int IAS_LDCM_DEPLOY_COMMAND = 4;

  public static final int IAS_RDCM_NAV_LABEL = 5;

  public static final int IAS_RDCM_DEPLOY_COMMAND = 6;

  public static final int OC4J_ASSEMBLER_CANT_FIND_EAR_XML_FILE = 7;

  public static final int MSG_NO_GLOBAL_APPLICATION = 8;

  public static final int MSG_NO_GLOBAL_WEB_APP_CONFIG = 9;

  public static final int MSG_NO_PATH_IN_FIRST_WEB_SITE_ELEM = 10;

  public static final int MSG_NO_WEB_SITE = 11;

  public static final int MSG_NO_EAR_URL_SPECIFIED = 12;

  public static final int MSG_EAR_FILE_DOES_NOT_EXIST = 13;

  public static final int MSG_MISSING_EAR_EXTENSION = 14;

  public static final int MSG_PARENT_APP_DOES_NOT_EXIST = 15;

  public static final int MSG_APPLICATION_XML_NOT_FOUND = 16;

  public static final int MSG_APPLICATION_NAME_NOT_FOUND = 17;

  public static final int MSG_IO_ERROR_COPYING_EAR_FILE = 18;

  public static final int MSG_IO_ERROR_READING_FILE = 19;

  public static final int MSG_NO_WEB_SITE_CONFIG_FOUND = 20;

  public static final int MSG_IO_ERROR_BINDING_WEB_APP = 21;

  public static final int MSG_WEB_APP_WILL_NOT_BE_ACCESSIBLE = 22;

  public static final int MSG_IO_ERROR_COMMITING_CONFIG_CHANGES = 23;

  public static final int MSG_XML_PARSER_EXCEPTION = 24;

  public static final int OC4J_CLP_NAV_STANDALONE_OC4J = 25;

  public static final int OC4J_CLP_NAV_DEPLOYING_EAR = 26;

  public static final int OC4J_CLP_NAV_BINDING_WEB_APPS = 27;

  public static final int OC4J_CLP_DEPLOY_LABEL = 28;

  public static final int OC4J_CLP_BIND_WEB_APP_LABEL = 29;

  public static final int OC4J_CLP_MACRO_JAVA = 30;

  public static final int OC4J_CLP_MACRO_MAX_HEAP = 31;

  public static final int OC4J_CLP_MACRO_ADMIN_JAR = 32;

  public static final int OC4J_CLP_MACRO_OC4J_URL = 33;

  public static final int OC4J_CLP_MACRO_OC4J_USER = 34;

  public static final int OC4J_CLP_MACRO_OC4J_PASS = 35;

  public static final int OC4J_CLP_MACRO_J2EE_APP_NAME = 36;

  public static final int OC4J_CLP_MACRO_J2EE_WEB_APP_NAME = 37;

  public static final int OC4J_CLP_MACRO_OC4J_WEB_SITE = 38;

  public static final int OC4J_CLP_MACRO_J2EE_CONTEXT_ROOT = 39;

  public static final int MSG_ROOT_CLASH_BINDING_WEB_APP = 40;

  public static final int OC4J_BIND_DEFAULT_WEB_APP_CONTEXT = 41;

  /**
   * Message table in constant order; entries containing {0} or {1} are patterns meant for format,
   * and the rest are plain labels.
   */
  private static final Object[] contents;

  /**
   * Cache for the base bundle class, filled on first use in the static initializer.
   */
  static private Class oc4jArbClass;

  static
  {
    // The base bundle class is resolved lazily and cached.
    Class bundleClass = oc4jArbClass == null
      ? oc4jArbClass = loadClass("oracle.jdevimpl.deploy.res.Oc4jArb")
      : oc4jArbClass;
    String name = bundleClass.getName();
    // On this second check the field is already set, so the cached class is reused without another
    // lookup; its loader is the one passed to BundleLoader.
    Class loaderClass = oc4jArbClass == null
      ? oc4jArbClass = loadClass("oracle.jdevimpl.deploy.res.Oc4jArb")
      : oc4jArbClass;
    // The cast throws ClassCastException if the loaded bundle is not an ArrayResourceBundle.
    resources = (ArrayResourceBundle)
                BundleLoader.getBundle(name, loaderClass.getClassLoader());
    contents = new Object[]
    {
      "リモートDCMを使用してOracle Application Serverへデプロイできません。",
      "DCMサーブレット・クライアントを起動中...",
      "DCMサーブレット・クライアントの終了ステータス: {0}",
      "OracleASローカルDCM",
      "Oracle Application ServerローカルDCMデプロイ・コマンド(&O):",
      "OracleASリモートDCM",
      "Oracle Application ServerリモートDCMデプロイ・コマンド(&O):",
      "****  警告: orion-application.xmlにより参照されているXMLファイルが見つかりません: {0}",
      "****  global-applicationが{0}で指定されていません。",
      "****  global-web-app-configが{0}で指定されていません。",
      "****  {0}で最初のweb-site要素にパスが指定されていません。",
      "****  {0}でweb-siteが指定されていません。",
      "****  EARのURLが指定されていません。",
      "****  指定されたEARファイルが存在しません: {0}",
      "****  指定されたファイルには必須の拡張子''.ear''がありません: {0}",
      "****  指定された親アプリケーションが存在しません: {0}",
      "****  META-INF/application.xmlファイルが指定されたEARファイルで見つかりません: {0}",
      "****  アプリケーション名が明示的に指定されていないため、指定されたEARファイルをデプロイできません。またEARファイルのapplication.xmlファイルがdisplay-name要素を定義していません。",
      "****  EARファイルのコピー中にI/Oエラーが発生しました: {0}",
      "****  {0}ファイルの読取り中にI/Oエラーが発生しました: {1}",
      "****  デフォルトのWebサイト構成が見つからないため、Webアプリケーションのバインディングをスキップしました。",
      "****  ''{0}''というWebアプリケーションをバインド中にI/Oエラーが発生しました。",
      "****  ''{0}''Webアプリケーションはバインドされません。そのためHTTPを介してアクセス不可能です。",
      "****  OC4Jの構成の変更をコミット中にI/Oエラーが発生しました: {0}",
      "****  {0}でXMLパーサーの例外",
      "スタンドアロンOC4J",
      "EARのデプロイ",
      "Webアプリケーションのバインディング",
      "OC4Jデプロイメント・コマンド(&O):",
      "OC4JバインドWebアプリケーション・コマンド(&O):",
      "${java} -- Java実行可能プログラムへのフルパス",
      "${jvm.max.heap.size} -- 最大ヒープ・サイズを指定するJVMパラメータ",
      "${admin.jar} -- デプロイ時の接続からのadmin.jarへのフルパス",
      "${oc4j.url} -- デプロイ時の接続からのスタンドアロンOC4JへのURL",
      "${username} -- スタンドアロンOC4Jのユーザー名",
      "${password} -- スタンドアロンOC4Jのパスワード(ログ・ウィンドウには非表示)",
      "${j2ee.app.name} -- J2EEエンタープライズ・アプリケーション名",
      "${j2ee.web.app.name} -- J2EE Webアプリケーション名",
      "${oc4j.web.site} -- 接続からのOC4J Webサイト名",
      "${j2ee.context.root} -- J2EE Webコンテキスト・ルート",
      "**** 2つ以上のWebアプリケーションがコンテキスト: {0}を使用しようとしています。プロジェクト・プロパティをチェックしてください。",
      "default"
    };
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Reads through the shared bundle, so the text comes from whatever bundle BundleLoader returned,
   * not necessarily from this array.
   */
  public static String getString(int resourceId)
  {
    return resources.getStringImpl(resourceId);
  }

  public static char getChar(int resourceId)
  {
    return resources.getCharImpl(resourceId);
  }

  public static Integer getInteger(int resourceId)
  {
    return resources.getIntegerImpl(resourceId);
  }

  /**
   * Returns the array itself rather than a copy, so a caller that changes it changes the shared
   * table.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Pass a constant whose entry has placeholders; for example, format(MSG_IO_ERROR_READING_FILE,
   * new Object[] {file, detail}) puts the file name into {0} and the second value into {1}.
   */
  public static String format(int formatId, Object[] args)
  {
    return resources.formatImpl(formatId, args);
  }

  /**
   * Single-argument form for patterns with one placeholder, such as MSG_EAR_FILE_DOES_NOT_EXIST.
   */
  public static String format(int formatId, Object arg1)
  {
    return resources.formatImpl(formatId, arg1);
  }

  public static String format(int formatId, Object arg1, Object arg2)
  {
    return resources.formatImpl(formatId, arg1, arg2);
  }

  public static String format(int formatId, Object arg1, Object arg2,
                              Object arg3)
  {
    return resources.formatImpl(formatId, arg1, arg2, arg3);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked error so the static initializer can
   * call it without a try block; the error then escapes class initialization and leaves the class
   * unusable.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
