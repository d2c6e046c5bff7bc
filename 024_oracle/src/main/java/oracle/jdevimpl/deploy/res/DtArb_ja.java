/*
 * Japanese-language resource bundle for deployment UI strings, where each text is addressed by an
 * int constant equal to its position in the contents array. The static initializer first asks
 * BundleLoader for the bundle named after the base DtArb class, using that class's loader, and
 * keeps it in resources; it then fills contents. Every static accessor delegates to resources
 * rather than reading contents directly, so callers see whichever bundle BundleLoader resolved.
 * getContents exposes this class's array to the ArrayResourceBundle base class.
 */
package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final holder of the Japanese translations, whose static methods form the lookup API used by
 * callers through the int constants below.
 */
public final class DtArb_ja extends ArrayResourceBundle
{
  /**
   * Shared bundle produced by BundleLoader in the static initializer. Every static getter and
   * format overload forwards to it, so it must be assigned before any of them runs.
   */
  private static final ArrayResourceBundle resources;
  
  /**
   * Each constant is an index into contents, and its value must equal the position of its text in
   * that array. For example, LOAD_FAILED = 8 selects the ninth entry, "*** FAILED *** {0}:  {1}".
   * Inserting an entry without renumbering the constants shifts every later lookup.
   */
  public static final int DEPLOYMENT_PROFILE_NAME = 0;
  public static final int DEPLOYMENT_PROFILE_DIRECTORY = 1;
  public static final int DEPLOYMENT_PROFILE_BROWSE_DIR_BUTTON = 2;
  public static final int INVALID_DIRECTORY_NAME = 3;
  public static final int INVALID_PROFILE_NAME = 4;
  public static final int NOTE_PROFILE_DOES_NOT_SPECIFY_CONNECTION = 5;
  public static final int NOTE_HOW_TO_SPECIFY_A_CONNECTION = 6;
  public static final int J2EE_TECHNOLOGY_SCOPE = 7;
  public static final int LOAD_FAILED = 8;
  public static final int INTERNAL_CANNOT_CREATE_PROFILE = 9;
  public static final int INTERNAL_ERROR_REGISTERING_PROFILE_TYPE = 10;
  public static final int GALLERY_DEPLOYMENT_PROFILE = 11;
  public static final int NAV_DEPLOYMENT = 12;
  public static final int NAV_EMBEDDED_OC4J = 13;
  public static final int NAV_EMBEDDED_OC4J_RESTART = 14;
  public static final int NAV_EMBEDDED_OC4J_SHUTDOWN = 15;
  public static final int DEPLOY_LOG_PAGE_NAME = 16;
  public static final int DEPLOY_LOG_PAGE_TOOL_TIP = 17;
  public static final int DEPLOY_SUBMENU = 18;
  public static final int DEPLOY_SUBMENU_MNEMONIC = 19;
  public static final int NEW_DEPLOYMENT_PROFILE = 20;
  public static final int NUMERIC_MNEMONIC_FOLLOWED_BY_DEPLOYMENT_PROFILE_NAME = 21;
  public static final int EMPTY_MENU_ITEM = 22;
  public static final int DEPLOYMENT_PROFILES_URL_FILTER = 23;
  public static final int SAVE_PROFILE_DIALOG_TITLE = 24;
  public static final int CREATE_PROFILE_DIALOG_TITLE = 25;
  public static final int DEPLOY_PROJECT_PROMPT = 26;
  public static final int DEPLOY_PROJECT_PROFILE_LABEL = 27;
  public static final int DEPLOY_PROJECT_NEW_PROFILE_BUTTON = 28;
  public static final int DEPLOY_PROJECT_SETTINGS_BUTTON = 29;
  public static final int DEPLOY_PROJECT_DEPLOYMENT_TYPE = 30;
  public static final int DEPLOY_PROJECT_WAR_FILE_RADIO = 31;
  public static final int DEPLOY_PROJECT_EAR_FILE_RADIO = 32;
  public static final int DEPLOY_PROJECT_JAR_FILE_RADIO = 33;
  public static final int DEPLOY_PROJECT_REMOTE_CONNECTION = 34;
  public static final int DEPLOY_PROJECT_NEW_BUTTON = 35;
  public static final int DEPLOY_PROJECT_TITLE = 36;
  public static final int GENERIC_DEPLOY_WIZARD_NAME = 37;
  public static final int WARNING_UNABLE_TO_DETERMINE_CONNECTION_TYPE = 38;
  public static final int NOTE_PROFILE_HAS_NO_DEFAULT_CONNECTION = 39;
  public static final int NOTE_ATTEMPTING_TO_USE_CONNECTION = 40;
  public static final int WARNING_CANT_FIND_CONNECTION_FOR_DEPLOYMENT = 41;
  public static final int WARNING_PLEASE_CREATE_A_CONNECTION = 42;
  public static final int WARNING_IO_EXCEPTION_WHEN_GETTING_CONNECTIONS = 43;
  public static final int CB_COMPILE_BEFORE_DEPLOYING = 44;
  public static final int CB_AUTO_FILL_EJB_REF_ELEMS = 45;
  public static final int OC4J_HOME_LABEL = 46;
  public static final int BROWSE_BUTTON = 47;
  public static final int ERROR_NO_ADMIN_JAR_IN_DIR = 48;
  public static final int ERROR_NO_OC4J_JAR_IN_DIR = 49;
  public static final int DESCRIPTOR_ENCODING_LABEL = 50;
  public static final int HTTP_LABEL = 51;
  public static final int RMI_LABEL = 52;
  public static final int JMS_LABEL = 53;
  public static final int IIOP_LABEL = 54;
  public static final int IIOP_SSL_LABEL = 55;
  public static final int DEFAULT_LOCAL_IP_ADDRESS_LABEL = 56;
  public static final int SPECIFY_HOST_NAME_LABEL = 57;
  public static final int PORT_ASSIGNMENTS_FOR_EMBEDDED_OC4J_LABEL = 58;
  public static final int HOST_OR_IP_FOR_EMBEDDED_OC4J_LABEL = 59;
  public static final int MSG_NO_HTTP_PORT_SPECIFIED = 60;
  public static final int MSG_HTTP_PORT_OUT_OF_RANGE = 61;
  public static final int MSG_NO_RMI_PORT_SPECIFIED = 62;
  public static final int MSG_RMI_PORT_OUT_OF_RANGE = 63;
  public static final int MSG_NO_IIOP_PORT_SPECIFIED = 64;
  public static final int MSG_IIOP_PORT_OUT_OF_RANGE = 65;
  public static final int MSG_NO_IIOP_SSL_PORT_SPECIFIED = 66;
  public static final int MSG_IIOP_SSL_PORT_OUT_OF_RANGE = 67;
  public static final int MSG_NO_JMS_PORT_SPECIFIED = 68;
  public static final int MSG_JMS_PORT_OUT_OF_RANGE = 69;
  public static final int MSG_DUPLICATE_PORT_ASSIGNMENT_DETECTED = 70;
  public static final int DISABLE_THE_PROXY_SERVER_PROMPT = 71;
  public static final int DISABLE_THE_PROXY_SERVER_TITLE = 72;
  public static final int DEPLOY_OUTPUT_RELATIVE_FOLDER_LABEL = 73;
  public static final int DEPLOY_OUTPUT_ABSOLUTE_FOLDER_LABEL = 74;
  public static final int DEPLOY_OUTPUT_BROWSE_BUTTON_LABEL = 75;
  public static final int DEPLOY_OUTPUT_DIRECTORY_LABEL = 76;
  public static final int FORCE_REWRITE_OF_ARCHIVES = 77;
  public static final int BUNDLE_DATA_SOURCES = 78;
  public static final int DEFAULT_DEPLOY_CLIENT_MAX_HEAP_SIZE = 79;
  public static final int XML_FILE_ICON_HINT = 80;
  public static final int MODIFY_XML_ACTION_LABEL = 81;
  public static final int CANT_WRITE_OUT_MODIFIED_DD = 82;
  public static final int LOCAL_HOST_SHORT_NAME = 83;
  public static final int LOCAL_HOST_FULL_NAME = 84;
  public static final int LOAD_ALL_SYSTEM_JARS_DURING_STARTUP = 85;
  public static final int LOOKUP_ALL_EJBS_DURING_STARTUP = 86;
  public static final int DELAY_BEFORE_LAUNCHING_BROWSER = 87;
  public static final int TIMEOUT_FOR_KEEP_ALIVE = 88;
  public static final int OC4J_SHUTDOWN_POLICY_PROMPT = 89;
  public static final int OC4J_SHUTDOWN_FORCEFULLY_ALWAYS = 90;
  public static final int OC4J_SHUTDOWN_GRACEFULLY_ALWAYS = 91;
  public static final int OC4J_SHUTDOWN_GRACEFULLY_FIRST_FORCEFULLY_SUBSEQUENTLY = 92;
  public static final int NULL_CONNECTION_TYPE = 93;
  public static final int MESG_TARGET_PLATFORM = 94;
  public static final int MESG_TARGET_PLATFORM_STANDARD_J2EE = 95;
  public static final int UNEXPECTED_RUNTIME_EXCEPTION_DURING_COMPILATION = 96;
  public static final int SEARCHING_FOR_DEPLOYMENT_PROFILES = 97;
  public static final int NO_DEPLOYMENT_PROFILES = 98;
  /**
   * Translated values in constant order, from index 0 (DEPLOYMENT_PROFILE_NAME) through index 98
   * (NO_DEPLOYMENT_PROFILES). Entries may be plain labels, single-character mnemonic strings, or
   * message patterns with {n} placeholders.
   */
  private static final Object[] contents;
  // Base bundle class, resolved lazily by name
  private static Class dtArbClass;
  
  static
  {
    // Each conditional assigns dtArbClass only while it is still null. The first operand loads the
    // class and the second reuses it, so the bundle name and the class loader both come from the
    // same DtArb class. If the class cannot be found, classForName throws, class initialization
    // fails, and later use of DtArb_ja fails too.
    resources = (ArrayResourceBundle)BundleLoader.getBundle((dtArbClass == null ? (dtArbClass = classForName("oracle.jdevimpl.deploy.res.DtArb")).getName() : dtArbClass.getName()), (dtArbClass == null ? (dtArbClass = classForName("oracle.jdevimpl.deploy.res.DtArb")).getClassLoader() : dtArbClass.getClassLoader()));
    
    // Assigned after resources, so it is in place before the base class reads it through
    // getContents. In labels, "&X" marks the mnemonic letter. In patterns, {0} and {1} are
    // argument slots, and a doubled '' renders as a single quote under MessageFormat-style
    // formatting. Index 19 holds just "y", the mnemonic character for DEPLOY_SUBMENU.
    contents = new Object[] { 
      "デプロイメント・プロファイル名(&D):", 
      "ディレクトリ(&I):", 
      "参照(&B)...", 
      "ディレクトリ名が無効です。別のディレクトリ名を選択してください。", 
      "プロファイル名が無効です。別のプロファイル名を選択してください。", 
      ">>>> ターゲット接続が指定されていないため、このデプロイメント・プロファイルではリモート配布はできません。", 
      ">>>> 接続を指定するには、デプロイメント・プロファイルのプロパティを編集するか、ポップアップ・メニューを使用して配布します。", 
      "J2EE", 
      "*** FAILED *** {0}:  {1}", 
      "データ・クラス{0}のデプロイメント・プロファイルを作成できません。", 
      "****  {0}を登録できませんでした ", 
      "Deployment Profiles", 
      "デプロイ", 
      "埋込みOC4J", 
      "再起動", 
      "シャットダウン", 
      "デプロイ", 
      "デプロイ・メッセージ", 
      "デプロイ", 
      "y", 
      "新規デプロイメント・プロファイル(&N)...", 
      "{0} {1}", 
      "<empty>", 
      "デプロイメント・プロファイル", 
      "デプロイメント・プロファイルの保存 -- {0}", 
      "デプロイメント・プロファイルの作成 -- {0}", 
      "このプロジェクトのデプロイに使用するプロファイルを選択し、使用するデプロイメント・タイプを指定します。", 
      "プロファイル(&P):", 
      "新規プロファイル(&O)...", 
      "プロパティ(&S)...", 
      "デプロイメント・タイプ", 
      "WARファイル", 
      "EARファイル", 
      "JARファイル", 
      "リモート接続:", 
      "新規...", 
      "プロジェクトのデプロイ", 
      "デプロイメント・プロファイル・ウィザード", 
      "****  警告: ''{0}''の接続タイプが特定できません。続行しようとしています...", 
      "注意:  デプロイメント・プロファイルはデフォルト接続を指定していません。", 
      "注意:  デプロイの接続として''{0}''を使用しています。", 
      "****  デプロイで使用する接続が見つかりませんでした。", 
      "****  接続を作成してから、デプロイを再試行してください。", 
      "****  Connection Managerから接続のリストを取得している際に、IOExceptionが発生しました。", 
      "配布前にコンパイル(&C)", 
      "web.xmlに<ejb-ref>要素を自動的に埋め込む(&A)", 
      "実行/デバッグ用のOC4Jインストールを選択(&O)", 
      "参照(&B)...", 
      "指定されたディレクトリは有効なOC4Jインストールではありません。OC4J admin.jarファイルが含まれているディレクトリを選択してください。", 
      "指定されたディレクトリは有効なOC4Jインストールではありません。OC4J orion.jarまたはoc4j.jarファイルが含まれているディレクトリを選択してください。", 
      "デプロイメント・ディスクリプタ・エンコーディング:", 
      "HTTP(&T):", 
      "RMI(&R):", 
      "JMS(&J):", 
      "IIOP(&I):", 
      "IIOP-SSL(&P):", 
      "デフォルトのローカルIPアドレス(&D)", 
      "ホスト名の指定(&S):", 
      "埋込みOC4Jに対するポート割当て:", 
      "埋込みOC4Jへの参照に使用されるホスト名またはIPアドレス:", 
      "HTTPポート番号が指定されていません。", 
      "HTTPポートは0から65535の範囲の整数である必要があります。", 
      "RMIポート番号が指定されていません。", 
      "RMIポートは0から65535の範囲の整数である必要があります。", 
      "IIOPポートが指定されていません。", 
      "IIOPポートは0から65535の範囲の整数である必要があります。", 
      "IIOP-SSLポートが指定されていません。", 
      "IIOP-SSLポートは0から65535の範囲の整数である必要があります。", 
      "JMSポート番号が指定されていません。", 
      "JMSポートは0から65535の範囲の整数である必要があります。", 
      "HTTP、RMIおよびJMSポートの間に重複したポートの割当てがあります。各プロトコルに対して一意なポート番号を割り当ててください。", 
      "JDeveloperは現在プロキシ・サーバーを使用するよう構成されています。デフォルトIPアドレス以外のホスト名またはアドレスを使用するとプロキシ・サーバーによる接続の問題が生じることがあります。プロキシ・サーバーを無効化しますか。", 
      "プロキシ・サーバーによって発生する可能性がある問題", 
      "プロジェクト・ディレクトリに関連(&R)", 
      "絶対ディレクトリ(&D)", 
      "参照(&B)...", 
      "デフォルトのデプロイメント出力ディレクトリ:", 
      "配布中にアーカイブのリライトを強制実行(&F)", 
      "配布中にデフォルトのdata-sources.xmlをバンドル(&B)", 
      "デフォルトの配布クライアントの最大ヒープ・サイズ[単位:MB](&X):", 
      "XMLファイル", 
      "XMLの変更", 
      "**** IOExceptionにより、変更済デプロイメント・ディスクリプタ({0})を書出しできません。: {1}", 
      "ローカル・ホストの短縮名(&C):", 
      "ローカル・ホストの完全な名前(&L):", 
      "OC4Jの起動中にすべてのシステムJARファイルをロード(&A)", 
      "OC4Jの起動中にすべてのEJBを検索(&K)", 
      "ブラウザ起動までの遅延時間[単位:ミリ秒](&E):", 
      "HTTPキープ・アライブのタイムアウト(ミリ秒)(&H):", 
      "埋込みOC4Jのシャットダウン・ポリシー:", 
      "常に強制的にシャットダウン(&F)", 
      "常に正常にシャットダウン(&G)", 
      "まず正常にシャットダウン、その後強制的にシャットダウン(&R)", 
      "<NULL>", 
      "ターゲット・プラットフォームは{0} ({1})です。", 
      "ターゲット・プラットフォームは標準のJ2EEです。", 
      "####  コンパイル中の予期しないランタイム例外。", 
      "デプロイメント・プロファイルの検索中", 
      "デプロイメント・プロファイルなし" };
  }
  
  /**
   * Returns the shared bundle loaded for DtArb rather than constructing a new DtArb_ja, so every
   * caller works with the same object.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }
  
  /**
   * Looks up the text for key, one of the int constants above, in the shared bundle. For example,
   * getString(NAV_EMBEDDED_OC4J) reads index 13.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }
  
  /**
   * Reads a single character for keys whose stored value is one character long, such as
   * DEPLOY_SUBMENU_MNEMONIC at index 19.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }
  
  /**
   * Returns the value at key as an Integer, using the conversion that the shared bundle's
   * getIntegerImpl applies.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }
  
  /**
   * Hands the base class the array that backs index-based lookup on this bundle instance. Its
   * order is what gives the int constants their meaning.
   */
  protected Object[] getContents() {
    return contents;
  }
  
  /**
   * Substitutes params into the pattern stored at index. For example, LOAD_FAILED has slots {0}
   * and {1}, so a two-element array fills both.
   */
  public static String format(int index, Object[] params) {
    return resources.formatImpl(index, params);
  }
  
  /**
   * One-argument form for patterns with a single {0} slot, such as SAVE_PROFILE_DIALOG_TITLE at
   * index 24.
   */
  public static String format(int index, Object param1) {
    return resources.formatImpl(index, param1);
  }
  
  /**
   * Two-argument form that matches patterns such as LOAD_FAILED (8),
   * NUMERIC_MNEMONIC_FOLLOWED_BY_DEPLOYMENT_PROFILE_NAME (21) and MESG_TARGET_PLATFORM (94).
   */
  public static String format(int index, Object param1, Object param2) {
    return resources.formatImpl(index, param1, param2);
  }
  
  /**
   * Three-argument form that delegates to formatImpl in the same way as the other overloads.
   */
  public static String format(int index, Object param1, Object param2, Object param3) {
    return resources.formatImpl(index, param1, param2, param3);
  }
  
  /**
   * Resolves the resource at key to an Icon through the shared bundle.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }
  
  /**
   * Resolves the resource at key to an AWT Image through the shared bundle.
   */
  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }
  
  /**
   * Returns the mnemonic character for key through the shared bundle's getMnemonicImpl. Labels in
   * contents mark their mnemonic letter with "&", as in "参照(&B)...".
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }
  
  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the static
   * initializer can call this without a try block. Because NoClassDefFoundError is an Error, it
   * leaves the initializer unwrapped and marks DtArb_ja as failed to initialize.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
