/*
 * Holds the Japanese texts for EAR deployment messages, dialog labels, menu items and validation
 * prompts in an array-backed resource bundle whose entries are chosen by int constants. When the
 * class is initialized, a static block resolves the base class EarArb by name. It then asks
 * BundleLoader for the bundle with that class's name, using that class's loader. The static
 * accessors all delegate to that single loaded instance, so callers pass an index constant rather
 * than a string key. getContents hands this class's array to the ArrayResourceBundle machinery,
 * and the format overloads fill the {0}-style placeholders found in several entries.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class EarArb_ja
  extends ArrayResourceBundle
{
  /**
   * The bundle returned by BundleLoader, cast to ArrayResourceBundle. It is set once in the static
   * block and shared by every static accessor below.
   */
  private static final ArrayResourceBundle resources;
  
  /**
   * The name and the class loader are both taken from the resolved EarArb class, so the lookup
   * runs through the loader that defined it. If that class cannot be found, initialization fails
   * with NoClassDefFoundError from classForName.
   */
  static
  { Class cla = EarArb_ja.earArbClass;
    if (cla == null)
      cla = earArbClass = classForName("oracle.jdevimpl.deploy.res.EarArb");
    String str = cla.getName();
    cla = EarArb_ja.earArbClass;
    if (cla == null)
      cla = earArbClass = classForName("oracle.jdevimpl.deploy.res.EarArb");
    resources =
      (ArrayResourceBundle)BundleLoader.getBundle(
        str, cla.getClassLoader());
  }

  /**
   * Returns the shared loaded bundle, which is whatever BundleLoader picked for the base name and
   * need not be this Japanese class.
   */
  public static final ArrayResourceBundle getInstance()
  { return resources; }

  /**
   * v is one of the index constants below; for example, EAR_FILE_LABEL (28) selects entry 028.
   */
  public static String getString(int v)
  { return resources.getStringImpl(v); }

  public static char getChar(int v)
  { return resources.getCharImpl(v); }

  public static Integer getInteger(int v)
  { return resources.getIntegerImpl(v); }

  /**
   * Array positions must stay aligned with the int constants; inserting an entry shifts every
   * later index.
   */
  protected Object[] getContents()
  { return contents; }
    
  public static final int WROTE_EAR_FILE_TO_PATH = 0;
  public static final int EAR_FILE_ALREADY_UP_TO_DATE = 1;
  public static final int WL6_WARNING_CANT_READ_APPLICATION_XML = 2;
  public static final int MSG_WL_ENSURING_APP_DOES_NOT_EXIST_ON_SERVER = 3;
  public static final int WEBLOGIC_SENDING_EAR_TO_SERVER = 4;
  public static final int WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR = 5;
  public static final int WARNING_VERIFY_WEBLOGIC_INSTALL = 6;
  public static final int WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC = 7;
  public static final int WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS = 8;
  public static final int BEGINNING_EAR_DEPLYOMENT = 9;
  public static final int BEGINNING_OC4J_DEPLOYMENT = 10;
  public static final int WARNING_DEPLOY_EXCEPTION = 11;
  public static final int COMPILATION_ERROR_IN_PROJECT = 12;
  public static final int EAR_PROFILE_DISPLAY_NAME = 13;
  public static final int DEFAULT_EAR_PROFILE_NAME = 14;
  public static final int DEPLOY_TO_EAR_FILE_MENU_ITEM = 15;
  public static final int WARNING_UNABLE_TO_DEPLOY_EJB_JAR = 16;
  public static final int WARNING_UNABLE_TO_DEPLOY_WAR = 17;
  public static final int DEPLOY_TO_SUBMENU_TOOL_TIP = 18;
  public static final int DELETING_TEMP_EAR = 19;
  public static final int EAR_OPTIONS_TLAUNCHER_DIALOG_TITLE = 20;
  public static final int ASSERTION_UNRECOGNIZED_JAR_TYPE = 21;
  public static final int NAV_GENERAL = 22;
  public static final int NAV_EAR_OPTIONS = 23;
  public static final int NAV_APPLICATION_ASSEMBLY = 24;
  public static final int EAR_PROFILE_SETTINGS = 25;
  public static final int APPLICATION_NAME_LABEL = 26;
  public static final int DESCRIPTION_LABEL = 27;
  public static final int EAR_FILE_LABEL = 28;
  public static final int BROWSE_BUTTON = 29;
  public static final int VALIDATION_MUST_SPECIFY_EAR_FILE = 30;
  public static final int VALIDATION_MUST_END_WITH_DOT_EAR = 31;
  public static final int VALIDATION_MUST_SPECIFY_APP_NAME = 32;
  public static final int MODULES_PANEL_PROMPT = 33;

  /**
   * Cache of the EarArb class, null until the static block first resolves it through classForName.
   */
  private static Class earArbClass;

  /**
   * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError, keeping only
   * its message, so the failure can propagate out of a static initializer.
   */
  static Class classForName(String s)
  { 
    try
    { return Class.forName(s); }
    catch (ClassNotFoundException e)
    { NoClassDefFoundError ee = new NoClassDefFoundError(e.getMessage());
      throw ee;
    }
  }

  /**
   * Array form for any number of arguments, where p[0] fills {0}, p[1] fills {1}, and so on.
   */
  public static String format(int v, Object[] p)
  { return resources.formatImpl(v, p); }

  /**
   * For example, format(WROTE_EAR_FILE_TO_PATH, path) places path into {0} of entry 000.
   */
  public static String format(int v, Object p0)
  { return resources.formatImpl(v, p0); }

  public static String format(int v, Object p0, Object p1)
  { return resources.formatImpl(v, p0, p1); }

  public static String format(int v, Object p0, Object p1, Object p2)
  { return resources.formatImpl(v, p0, p1, p2); }
    
  /**
   * Entry order defines the indices. Entry 011 is only a marker prefix around {0}, so the whole
   * warning text arrives as the single argument.
   */
  private static final Object[] contents =
  { // BEGIN: Localized Resources ------------------------------------------
    /* 000 */ "EARファイルを{0}へ出力しました。",
    
    /* 001 */ "EARファイルはすでに最新の状態です: {0}",
    
    /* 002 */ "****  application.xmlファイルを読み取れません。",
    
    /* 003 */ "''{0}''アプリケーションがサーバーに存在しないことを確認中...",
    
    /* 004 */ "リモートWebLogic ServerにEARファイルを送信中...",
    
    /* 005 */ "****  weblogic.jarファイルが{0}で見つかりません。",
    
    /* 006 */ "****  指定した接続が、有効なローカルなWebLogicインストール・ディレクトリを指していることを確認してください。",
    
    /* 007 */ "****  指定されたWebLogic接続にデプロイできません。",
    
    /* 008 */ "****  weblogic.deployがゼロ以外の終了ステータスを返しました: {0}",
    
    /* 009 */ "EARファイルへのデプロイを開始します...",
    
    /* 010 */ "OC4Jへのデプロイメントを開始します...",
    
    /* 011 */ "****  {0}",
    
    /* 012 */ "プロジェクト{0}のコンパイル・エラーにより、デプロイが続行できませんでした。",
    
    /* 013 */ "EARファイル",
    
    /* 014 */ "application",
    
    /* 015 */ "EARファイルへデプロイ(&E)",
    
    /* 016 */ "****  指定されたEJB JARファイルをデプロイできません。",
    
    /* 017 */ "****  指定されたWARファイルをデプロイできません。",
    
    /* 018 */ "EAR、EJB、WARおよびクライアントJARファイルをOracle Application Serverにデプロイします",
    
    /* 019 */ "一時的なEARファイル{0}を削除中...",
    
    /* 020 */ "J2EEアプリケーション・オプション",
    
    /* 021 */ "#### アサーション失敗: 認識できないjarType",
    
    /* 022 */ "一般",
    
    /* 023 */ "EARオプション",
    
    /* 024 */ "アプリケーション・アセンブリ",
    
    /* 025 */ "EARデプロイメント・プロファイルのプロパティ",
    
    /* 026 */ "アプリケーション名(&A):",
    
    /* 027 */ "説明(&D):",
    
    /* 028 */ "EARファイル(&E):",
    
    /* 029 */ "参照(&B)...",
    
    /* 030 */ "EARファイルの名前を指定してください。",
    
    /* 031 */ "EARファイルの名前には拡張子'.ear'を指定してください。",
    
    /* 032 */ "アプリケーション名を指定してください。",
    
    /* 033 */ "J2EEアプリケーションにアセンブルするJ2EEモジュールを選択します。"
    
    // END: Localized Resources --------------------------------------------
  };

} // end class EarArb_ja
