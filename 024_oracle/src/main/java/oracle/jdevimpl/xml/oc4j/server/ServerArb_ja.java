/*
 * Holds the Japanese versions of the same 32 labels and prompts, keyed by the same integer
 * constants as ServerArb and in the same order. Its contents array is what getContents returns to
 * the ArrayResourceBundle base class. The static getString, getChar and getInteger methods do not
 * read this class's own array. They read resources, the bundle requested under the ServerArb name,
 * so they return whatever that load yields.
 */
package oracle.jdevimpl.xml.oc4j.server;

final public class ServerArb_ja extends oracle.ide.util.ArrayResourceBundle {
 /**
  * Holds ServerArb's Class, not this class's, and is filled the first time the resources
  * initializer needs it.
  */
 private static Class serverArbClass;
 /**
  * This makes the same request as in ServerArb: the base name and the class loader both come from
  * ServerArb, so this field and ServerArb.resources ask for the same bundle.
  */
 private final static oracle.ide.util.ArrayResourceBundle resources = (oracle.ide.util.ArrayResourceBundle) oracle.javatools.util.BundleLoader.getBundle(serverArbClass != null ? serverArbClass.getName() : (serverArbClass = classForName("oracle.jdevimpl.xml.oc4j.server.ServerArb")).getName(), (serverArbClass != null ? serverArbClass : (serverArbClass = classForName("oracle.jdevimpl.xml.oc4j.server.ServerArb"))).getClassLoader());

 /**
  * These values must stay identical to the ServerArb constants, since both arrays are indexed by
  * the same numbers; for example, key 13 is アプリケーション here and "Applications" there.
  */
 public final static int APPLICATION_PANEL_APPLICATION_NAME_FIELD = 0;
 public final static int APPLICATION_PANEL_PATH_TO_EAR_FILE_FIELD = 1;
 public final static int APPLICATION_PANEL_LOAD_ON_STARTUP_CHECKBOX = 2;
 public final static int APPLICATION_PANEL_PARENT_APPLICATION_COMBOBOX = 3;
 public final static int APPLICATION_SERVER_PANEL_AUTO_START_APPLICATIONS_CHECKBOX = 4;
 public final static int APPLICATION_SERVER_PANEL_AUTO_UNPACK_APPLICATIONS_CHECKBOX = 5;
 public final static int APPLICATION_SERVER_PANEL_LOCALHOST_IS_ADMIN_CHECKBOX = 6;
 public final static int APPLICATION_SERVER_PANEL_RECOVERY_PROCEDURE_COMBOBOX = 7;
 public final static int APPLICATION_SERVER_PANEL_APPLICATION_DIR_FIELD = 8;
 public final static int APPLICATION_SERVER_PANEL_DEPLOYMENT_DIR_FIELD = 9;
 public final static int APPLICATION_SERVER_PANEL_TASKMANAGER_GRANULARITY_FIELD = 10;
 public final static int APPLICATION_SERVER_PANEL_TASKMANAGER_INTERVAL_FIELD = 11;
 public final static int APPLICATION_SERVER_PANEL_HTTP_KEEP_ALIVE_TIMEOUT_FIELD = 12;
 public final static int APPLICATIONS_NAV = 13;
 public final static int APPLICATIONS_NAV_PROMPT = 14;
 public final static int JAVA_COMPILER_PANEL_OUT_OF_PROCESS_CHOICE = 15;
 public final static int JAVA_COMPILER_PANEL_IN_PROCESS_CHOICE = 16;
 public final static int JAVA_COMPILER_PANEL_COMPILER_COMBOBOX = 17;
 public final static int JAVA_COMPILER_PANEL_BROWSE_BUTTON = 18;
 public final static int JAVA_COMPILER_PANEL_BIN_DIR_FIELD = 19;
 public final static int JAVA_COMPILER_PANEL_EXECUTION_MODE_COMBOBOX = 20;
 public final static int JAVA_COMPILER_PANEL_SOURCE_ENCODING_COMBOBOX = 21;
 public final static int JAVA_COMPILER_PANEL_EXTENSION_DIRECTORIES_FIELD = 22;
 public final static int JSP_CONTAINER_PANEL_CHECK_PAGE_SCOPE_CHECKBOX = 23;
 public final static int JSP_CONTAINER_PANEL_EXTERNAL_RESOURCE_CHECKBOX = 24;
 public final static int JSP_CONTAINER_PANEL_MAIN_MODE_COMBOBOX = 25;
 public final static int JSP_CONTAINER_PANEL_TLD_XML_VALIDATE_CHECKBOX = 26;
 public final static int JSP_CONTAINER_PANEL_PRECOMPILE_CHECK_CHECKBOX = 27;
 public final static int JSP_CONTAINER_PANEL_REDUCE_TAG_CODE_CHECKBOX = 28;
 public final static int JSP_CONTAINER_PANEL_REQUEST_TIME_INTROSPECTION_CHECKBOX = 29;
 public final static int JSP_CONTAINER_PANEL_TAG_REUSE_DEFAULT_COMBOBOX = 30;
 public final static int JSP_CONTAINER_PANEL_VALIDATE_WEB_XML_CHECKBOX = 31;

 public final static oracle.ide.util.ArrayResourceBundle getInstance() {
  return resources;
 }
 /**
  * Reads from the shared resources bundle, so ServerArb_ja.getString(k) and ServerArb.getString(k)
  * query the same loaded bundle.
  */
 public static String getString(int key) {
  return resources.getStringImpl(key);
 }
 public static char getChar(int key) {
  return resources.getCharImpl(key);
 }
 public static Integer getInteger(int key) {
  return resources.getIntegerImpl(key);
 }

 final protected Object[] getContents() {
  return contents;
 }
 /**
  * Entries must stay in key order, 32 in all; dropping one from the middle would shift every later
  * label onto the wrong key.
  */
 final static private Object[] contents = {
  "アプリケーション名(&A):",
  "EARファイルへのパス(&E):",
  "起動時にロード(&L)",
  "親アプリケーション(&P):",
  "アプリケーションの自動実行(&S)",
  "アプリケーションの自動解凍(&U)",
  "ローカルホストを管理者とする(&L)",
  "リカバリ手順(&R):",
  "アプリケーション・ディレクトリ(&A):",
  "デプロイメント・ディレクトリ(&D):",
  "タスクマネージャの精度(ミリ秒)(&T):",
  "タスクマネージャの間隔(ミリ秒)(&K):",
  "HTTPキープ・アライブのタイムアウト(ミリ秒)(&P):",
  "アプリケーション",
  "ツリーのこの部分には、埋込みOC4Jサーバーにデプロイされた各アプリケーションのプロパティが含まれます。",
  "プロセス外",
  "プロセス内",
  "コンパイラ(&C):",
  "参照(&R)...",
  "binディレクトリ(&B):",
  "実行モジュール(&E):",
  "ソース・エンコーディング(&S):",
  "拡張ディレクトリ(&D):",
  "ベース・スコープをチェック(&C)",
  "外部リソース(&E)",
  "メイン・モード(&M)",
  "TLD XMLを検証(&T)",
  "プリコンパイル・チェック(&P) ",
  "タグ・コードを少なくする(&R)",
  "リクエスト時イントロスペクション(&Q)",
  "タグ再利用のデフォルト(&D)",
  "web.xmlの検証(&V)"
 };
 /**
  * Same conversion as ServerArb.classForName: the checked exception becomes NoClassDefFoundError,
  * so the static initializer above can call this without a try block.
  */
 static Class classForName(String s) {
  try {
   return Class.forName(s);
  } catch(ClassNotFoundException e) {
   throw new NoClassDefFoundError(e.getMessage());
  }
 }
}
