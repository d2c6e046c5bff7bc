package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Japanese string table for the stored procedure deployment screens and messages. Each int
 * constant above is the position of its text in contents, so keys must stay 0 to 76 with no gaps.
 * A new key needs its constant and its array entry added at the same position.
 */
public final class SpArb_ja extends ArrayResourceBundle {

  /**
   * This key is for a single character only.  It is used as an abbreviation
   * when space is constrained (as when used in function signature displays).
   */
  public static final int SINGLE_CHARACTER_ABBREVIATION_FOR_PARAMETER = 0;

  /**
   * This is the parameter value for undefined type.
   */
  public static final int UNDEFINED_TYPE = 1;

  /**
   * A Java dummy package which contains the DBMS wrappers of interest when deploying.
   */
  public static final int DEFAULT_PLSQL_PACKAGE_NAME = 2;

  /**
   * Edit Method Signature Menu Item
   */
  public static final int EDIT_METHOD_SIGNATURE_MENU_ITEM = 3;

  /**
   * Preview SQL Statement Dialog Title
   */
  public static final int PREVIEW_SQL_STATEMENT_DIALOG_TITLE = 4;

  /**
   * Preview SQL Statement
   */
  public static final int PREVIEW_SQL_STATEMENT_MENU_ITEM = 5;

  /**
   * Preview SQL Statements Dialog Title
   */
  public static final int PREVIEW_SQL_STATEMENTS_DIALOG_TITLE = 6;

  /**
   * Preview SQL Statements
   */
  public static final int PREVIEW_SQL_STATEMENTS_MENU_ITEM = 7;

  /**
   * ERROR: native method cannot be published.
   */
  public static final int METHOD_IS_NATIVE = 8;

  /**
   * ERROR: method is not public so cannot be published.
   */
  public static final int METHOD_IS_NOT_PUBLIC = 9;

  /**
   * ERROR: method is not static so cannot be published.
   */
  public static final int METHOD_IS_NOT_STATIC = 10;

  /**
   * ERROR: Parameter is not one of types supported by deploying.
   *
   * @Arg1 the name of the parameter
   * @Arg2 the type of the parameter
   */
  public static final int METHOD_NO_MAPPING_FOR_PARAMETER = 11;

  /**
   * ERROR: return type is not one of the types supported by deploying.
   *
   * @Arg1 the return type
   */
  public static final int METHOD_NO_MAPPING_FOR_RETURN_TYPE = 12;

  /**
   * ERROR: Parameter is not resolvable, cannot continue
   *
   * @Arg1 - type of parameter
   */
  public static final int PUBLISH_UTILS_CANNOT_RESOLVE_PARAM_TYPE = 13;

  /**
   * ERROR: return type is not resolvable, cannot continue
   *
   * @Arg1 - type of parameter
   */
  public static final int PUBLISH_UTILS_CANNOT_RESOLVE_RETURN_TYPE = 14;

  /**
   * Enter a name for a new PL/SQL package:
   */
  public static final int ADD_PLSQL_PACKAGE_PROMPT = 15;

  /**
   * Title of the method selection dialog
   */
  public static final int METHOD_SELECTION_DIALOG_TITLE = 16;

  /**
   * The given PL/SQL package name is invalid.
   */
  public static final int MSG_PLSQL_PACKAGE_INVALID_NAME = 17;

  /**
   * Invalid PL/SQL Name
   */
  public static final int TITLE_PLSQL_INVALID_NAME = 18;

  /**
   * Specified PL/SQL package already exists.
   */
  public static final int MSG_PLSQL_PACKAGE_ALREADY_EXISTS = 19;

  /**
   * Package name contains a space, and must be quoted.
   */
  public static final int MSG_PLSQL_PACKAGE_NAME_QUOTED = 20;

  /**
   * PL/SQL Package Already Exists
   */
  public static final int PLSQL_PACKAGE_ALREADY_EXISTS_TITLE = 21;

  /**
   * Package Name Must Be Quoted
   */
  public static final int PLSQL_PACKAGE_NAME_QUOTED_TITLE = 22;

  /**
   * Add PL/SQL Package
   */
  public static final int ADD_PLSQL_PACKAGE_TITLE = 23;

  /**
   * &gt;&gt;&gt;&gt; This deployment profile has an unassociated database connection.
   */
  public static final int NOTE_PROFILE_DOES_NOT_SPECIFY_CONNECTION = 24;

  /**
   * &gt;&gt;&gt;&gt; Choose your target connection by right-clicking on the deployment
   * profile and using the Deploy popup menu.
   */
  public static final int NOTE_DEPLOY_USING_CONTEXT_MENU = 25;

  /**
   * One possible cause of your deploy error is that the target database
   * does not support JDK version {0}.  You might resolve this issue by
   * changing the sources of your application's associated project
   * properties to correspond with an older version of your target database.
   */
  public static final int MSG_POSSIBLE_JDK_ISSUE_WITH_TARGET_DB = 26;

  /**
   * Add PL/SQL Package...
   */
  public static final int ADD_PLSQL_PACKAGE_MENU_ITEM = 27;

  /**
   * Add Stored Procedure...
   */
  public static final int ADD_STORED_PROCEDURE_MENU_ITEM = 28;

  /**
   * New Connection...
   */
  public static final int DEPLOY_TO_NEW_CONNECTION_MENU_ITEM = 29;

  /**
   * LoadJava Options...
   */
  public static final int EDIT_LOADJAVA_OPTIONS_MENU_ITEM = 30;

  /**
   * Display name of the stored procedure profile.
   */
  public static final int STORED_PROC_PROFILE_DISPLAY_NAME = 31;

  /**
   * Default name for the profile.
   */
  public static final int STORED_PROC_PROFILE_DEFAULT_PROFILE_NAME = 32;

  /**
   * ---- Stored Procedure deployment finished ----
   */
  public static final int MSG_STORED_PROCEDURE_DEPLOYMENT_FINISHED = 33;

  /**
   * Publishing finished.
   */
  public static final int MSG_PUBLISHING_FINISHED = 34;

  /**
   * Executing SQL statement:
   */
  public static final int MSG_EXECUTING_SQL_STATEMENT = 35;

  /**
   * **** SQL statement failed: {0}
   *
   * @Arg1 - error message
   */
  public static final int MSG_SQL_STATEMENT_FAILED = 36;

  /**
   * PL/SQL Method Name:
   */
  public static final int LABEL_PLSQL_METHOD_NAME = 37;

  /**
   * PL/SQL Return Type:
   */
  public static final int LABEL_PLSQL_RETURN_TYPE = 38;

  /**
   * Name:
   */
  public static final int LABEL_NAME = 39;

  /**
   * Java Parameters:
   */
  public static final int LABEL_JAVA_PARAMETERS = 40;

  /**
   * Type:
   */
  public static final int LABEL_TYPE = 41;

  /**
   * Mode:
   */
  public static final int LABEL_MODE = 42;

  /**
   * Pass by Reference (NOCOPY)
   */
  public static final int CHECKBOX_PASS_BY_REFERENCE = 43;

  /**
   * Java Class:
   */
  public static final int LABEL_JAVA_CLASS = 44;

  /**
   * Java Method:
   */
  public static final int LABEL_JAVA_METHOD = 45;

  /**
   * Java Return Type:
   */
  public static final int LABEL_JAVA_RETURN_TYPE = 46;

  /**
   * PL/SQL Parameter Settings
   */
  public static final int TITLE_PLSQL_PARAMETER_SETTINGS = 47;

  /**
   * Method Signature Editor
   */
  public static final int METHOD_SIGNATURE_DIALOG_DEFAULT_TITLE = 48;

  /**
   * Stored Procedure Editor
   */
  public static final int STORED_PROC_EDITOR_DIALOG_TITLE = 49;

  /**
   * &lt;connect string&gt;
   */
  public static final int CONNECT_STRING_ARGUMENT_PLACE_HOLDER = 50;

  /**
   * Files to Upload
   */
  public static final int FILES_TO_UPLOAD_COMBOBOX_ITEM = 51;

  /**
   * LoadJava Options
   */
  public static final int LOADJAVA_OPTIONS_COMBOBOX_ITEM = 52;

  /**
   * Preview of Category:
   */
  public static final int PREVIEW_CATEGORY_LABEL = 53;

  /**
   * Preview of Stored Procedure Publishing
   */
  public static final int PREVIEW_STORED_PROCEDURE_DEPLOYMENT_DIALOG_TITLE = 54;

  /**
   * Publishing Statements
   */
  public static final int PUBLISHING_STATEMENTS_COMBOBOX_ITEM = 55;

  /**
   * Specify style of call spec to publish:
   */
  public static final int CALL_SPEC_TYPE_PROMPT = 56;

  /**
   * Object type specs
   */
  public static final int OBJECT_TYPE_SPECS_RADIO_BUTTON = 57;

  /**
   * Packaged specs
   */
  public static final int PACKAGED_SPECS_RADIO_BUTTON = 58;

  /**
   * PL/SQL object type AUTHID:
   */
  public static final int PLSQL_OBJECT_TYPE_AUTHID_LABEL = 59;

  /**
   * PL/SQL object type:
   */
  public static final int PLSQL_OBJECT_TYPE_LABEL = 60;

  /**
   * PL/SQL package AUTHID:
   */
  public static final int PLSQL_PACKAGE_AUTHID_LABEL = 61;

  /**
   * PL/SQL package:
   */
  public static final int PLSQL_PACKAGE_LABEL = 62;

  /**
   * Replace All Existing Definitions
   */
  public static final int REPLACE_EXISTING_DEFS_CHECKBOX = 63;

  /**
   * Top-level call specs
   */
  public static final int TOP_LEVEL_SPECS_RADIO_BUTTON = 64;

  /**
   * Expand All
   */
  public static final int EXPAND_ALL_BUTTON = 65;

  /**
   * You must select the public methods you wish to include in the call spec
   */
  public static final int PLURAL_METHOD_SELECTION_PROMPT = 66;

  /**
   * You must select the public method you wish to include in the call spec
   */
  public static final int SINGULAR_METHOD_SELECTION_PROMPT = 67;

  /**
   * Available public methods:
   */
  public static final int METHOD_SELECTION_TREE_LABEL = 68;

  /**
   * Class
   */
  public static final int METHOD_SELECTION_TREE_PROMPT = 69;

  /**
   * The item you selected is not a method and cannot be published as a
   * Java stored procedure.
   */
  public static final int NOT_A_METHOD_EXPLANATION = 70;

  /**
   * Settings
   */
  public static final int SETTINGS_BUTTON = 71;

  /**
   * Method Settings
   */
  public static final int TITLE_METHOD_SETTINGS = 72;

  /**
   * Why Not?
   */
  public static final int WHY_NOT = 73;

  /**
   * Why Not...
   */
  public static final int WHY_NOT_BUTTON = 74;

  /**
   * Oracle 8i Java Stored Procedures
   */
  public static final int STORED_PROC_WIZARD_DISPLAY_NAME = 75;

  /**
   * Use this wizard to publish a Java stored procedure to a Java-enabled database like the Oracle 8i.
   */
  public static final int STORED_PROC_WIZARD_HINT_TEXT = 76;
  /**
   * Bundle that every static accessor below reads through. It is loaded under the SpArb base name,
   * not under this class, so the bundle it returns is not necessarily this instance.
   */
  private static final ArrayResourceBundle resources;
  /**
   * Indexed by the key constants. Position alone links a string to its key, so reordering or
   * dropping an entry shifts every later key onto the wrong text.
   */
  private static final Object[] contents;
  /**
   * Caches the SpArb Class object so the static initializer looks it up by name at most once.
   */
  private static Class spArbClass;

  static {
    // The null check runs before anything assigns the field, so this first lookup always happens.
    Class nameClass = spArbClass;
    if (nameClass == null) {
      // classForName turns a missing class into an Error, which aborts the static initializer and
      // leaves SpArb_ja unusable.
      nameClass = classForName("oracle.jdevimpl.deploy.res.SpArb");
      spArbClass = nameClass;
    }
    // The class name here is exactly the string just looked up, and it becomes the bundle base
    // name.
    final String bundleName = nameClass.getName();
    // The field was filled just above, so this second lookup is skipped. Loader and name always
    // come from the same SpArb class.
    Class loaderClass = spArbClass;
    if (loaderClass == null) {
      loaderClass = classForName("oracle.jdevimpl.deploy.res.SpArb");
      spArbClass = loaderClass;
    }
    // Uses SpArb's own class loader so the bundle lookup searches the loader that defined SpArb.
    final ClassLoader classLoader = loaderClass.getClassLoader();
    // The cast throws ClassCastException in the initializer if the loaded bundle is not an
    // ArrayResourceBundle.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName, classLoader);
    // Keep the order matching the constants. Placeholders {0} and {1} are filled by the format
    // methods. Key 11 takes two arguments; keys 12, 13, 14, 17, 26 and 36 take one. In keys 13, 14
    // and 17, the doubled apostrophes follow java.text.MessageFormat quoting, where two
    // apostrophes stand for one literal apostrophe. A single apostrophe there would start a quoted
    // section, and the {0} after it would no longer be replaced. Key 0 is documented as a single
    // character. If it becomes longer, anything that reads it with getChar may not get the whole
    // value.
    contents = new Object[]{
      /**
       * This key is for a single character only.  It is used as an abbreviation
       * when space is constrained (as when used in function signature displays).
       */
      "p",
      /**
       * This is the parameter value for undefined type.
       */
      "UNDEFINED",
      /**
       * A Java dummy package which contains the DBMS wrappers of interest when deploying.
       */
      "myPlsqlPackage",
      /**
       * Edit Method Signature Menu Item
       */
      "メソッド・シグネチャの編集(&E)...",
      /**
       * Preview SQL Statement Dialog Title
       */
      "SQL文のプレビュー",
      /**
       * Preview SQL Statement
       */
      "SQL文のプレビュー(&P)...",
      /**
       * Preview SQL Statements Dialog Title
       */
      "SQL文のプレビュー",
      /**
       * Preview SQL Statements
       */
      "SQL文のプレビュー(&P)...",
      /**
       * ERROR: native method cannot be published.
       */
      "メソッドはネイティブです。ネイティブ・メソッドは公開できません。",
      /**
       * ERROR: method is not public so cannot be published.
       */
      "メソッドがpublicではありません。公開するためにはpublicである必要があります。",
      /**
       * ERROR: method is not static so cannot be published.
       */
      "メソッドがstaticではありません。公開するためにはstaticである必要があります。",
      /**
       * ERROR: Parameter is not one of types supported by deploying.
       *
       * @Arg1 the name of the parameter
       * @Arg2 the type of the parameter
       */
      "パラメータ{0}は型{1}で、PL/SQLデータ型と一致しません。",
      /**
       * ERROR: return type is not one of the types supported by deploying.
       *
       * @Arg1 the return type
       */
      "戻り型({0})がPL/SQLデータ型にマップできません。",
      /**
       * ERROR: Parameter is not resolvable, cannot continue
       *
       * @Arg1 - type of parameter
       */
      "パラメータの型''{0}''を解決できません。プロジェクトのクラスパスとライブラリを確認してください。",
      /**
       * ERROR: return type is not resolvable, cannot continue
       *
       * @Arg1 - type of parameter
       */
      "戻り型''{0}''を解決できません。プロジェクトのクラスパスとライブラリを確認してください。",
      /**
       * Enter a name for a new PL/SQL package:
       */
      "PL/SQLパッケージ名(&P):",
      /**
       * Title of the method selection dialog
       */
      "ストアド・プロシージャの追加",
      /**
       * The given PL/SQL package name is invalid.
       */
      "名前''{0}''は、PL/SQLパッケージの有効な名前ではありません。",
      /**
       * Invalid PL/SQL Name
       */
      "無効なパッケージ名",
      /**
       * Specified PL/SQL package already exists.
       */
      "そのPL/SQLパッケージはすでに存在しています。ストアド・プロシージャをそのパッケージにそのまま追加するか、PL/SQLパッケージを新しく作成できます。",
      /**
       * Package name contains a space, and must be quoted.
       */
      "パッケージ名にスペースが入っています。スペースをそのままにするために、パッケージ名は二重引用符で囲まれます。",
      /**
       * PL/SQL Package Already Exists
       */
      "PL/SQLパッケージがすでに存在しています。",
      /**
       * Package Name Must Be Quoted
       */
      "パッケージ名は引用符で囲む必要あり",
      /**
       * Add PL/SQL Package
       */
      "PL/SQLパッケージの追加",
      /**
       * &gt;&gt;&gt;&gt; This deployment profile has an unassociated database connection.
       */
      ">>>> このデプロイメント・プロファイルに関連付けられているデータベース接続がありません。",
      /**
       * &gt;&gt;&gt;&gt; Choose your target connection by right-clicking on the deployment
       * profile and using the Deploy popup menu.
       */
      ">>>> デプロイメント・プロファイル上で右クリックし、ポップアップ・メニューを使用してターゲット接続を選択してください。",
      /**
       * One possible cause of your deploy error is that the target database
       * does not support JDK version {0}.  You might resolve this issue by
       * changing the sources of your application's associated project
       * properties to correspond with an older version of your target database.
       */
      "デプロイ・エラーの可能性の1つとして、ターゲット・データベースがJDKバージョン{0}をサポートしていないことが考えられます。お使いのプロジェクト・プロパティ・コンパイラのソースとターゲットを古いバージョンに変更することで、この問題を修復できます。",
      /**
       * Add PL/SQL Package...
       */
      "PL/SQLパッケージの追加(&Q)...",
      /**
       * Add Stored Procedure...
       */
      "ストアド・プロシージャの追加(&A)...",
      /**
       * New Connection...
       */
      "接続の作成(&N)...",
      /**
       * LoadJava Options...
       */
      "Loadjavaオプションの編集(&L)...",
      /**
       * Display name of the stored procedure profile.
       */
      "LoadjavaおよびJavaストアド・プロシージャ",
      /**
       * Default name for the profile.
       */
      "storedProc",
      /**
       * ---- Stored Procedure deployment finished ----
       */
      "----  ストアド・プロシージャのデプロイが終了しました  ----",
      /**
       * Publishing finished.
       */
      "公開が終了しました。",
      /**
       * Executing SQL statement:
       */
      "SQL文の実行中:",
      /**
       * **** SQL statement failed: {0}
       *
       * @Arg1 - error message
       */
      "**** SQL文が失敗しました: {0}",
      /**
       * PL/SQL Method Name:
       */
      "PL/SQLメソッド名(&P):",
      /**
       * PL/SQL Return Type:
       */
      "PL/SQL戻り型(&E):",
      /**
       * Name:
       */
      "名前(&N):",
      /**
       * Java Parameters:
       */
      "Javaパラメータ(&J):",
      /**
       * Type:
       */
      "タイプ(&T):",
      /**
       * Mode:
       */
      "モード(&O):",
      /**
       * Pass by Reference (NOCOPY)
       */
      "参照渡し(NOCOPY)(&F)",
      /**
       * Java Class:
       */
      "Javaクラス(&C):",
      /**
       * Java Method:
       */
      "Javaメソッド(&M):",
      /**
       * Java Return Type:
       */
      "Java戻り型(&R):",
      /**
       * PL/SQL Parameter Settings
       */
      "PL/SQLパラメータのプロパティ",
      /**
       * Method Signature Editor
       */
      "メソッド・シグネチャの編集",
      /**
       * Stored Procedure Editor
       */
      "LoadjavaおよびJavaストアド・プロシージャのデプロイメント・プロファイルのプロパティ",
      /**
       * &lt;connect string&gt;
       */
      "<接続文字列>",
      /**
       * Files to Upload
       */
      "アップロードするファイル",
      /**
       * LoadJava Options
       */
      "Loadjavaオプション",
      /**
       * Preview of Category:
       */
      "カテゴリのプレビュー:",
      /**
       * Preview of Stored Procedure Publishing
       */
      "ストアド・プロシージャ配布のプレビュー",
      /**
       * Publishing Statements
       */
      "公開する文",
      /**
       * Specify style of call spec to publish:
       */
      "ストアド・プロシージャの公開方法を指定します。",
      /**
       * Object type specs
       */
      "オブジェクト型のコール仕様",
      /**
       * Packaged specs
       */
      "パッケージのコール仕様",
      /**
       * PL/SQL object type AUTHID:
       */
      "オブジェクト型AUTHID:",
      /**
       * PL/SQL object type:
       */
      "PL/SQLオブジェクト型:",
      /**
       * PL/SQL package AUTHID:
       */
      "パッケージAUTHID:",
      /**
       * PL/SQL package:
       */
      "PL/SQLパッケージ:",
      /**
       * Replace All Existing Definitions
       */
      "既存の定義をすべて置換",
      /**
       * Top-level call specs
       */
      "トップレベルのコール仕様",
      /**
       * Expand All
       */
      "すべて展開(&E)",
      /**
       * You must select the public methods you wish to include in the call spec
       */
      "プロジェクトのソース・ファイルで作成されたクラスは次のとおりです。ストアド・プロシージャとして公開するメソッドを1つ以上選択してください。",
      /**
       * You must select the public method you wish to include in the call spec
       */
      "プロジェクトのソース・ファイルで作成されたクラスは次のとおりです。ストアド・プロシージャとして公開するメソッドを1つ選択してください。",
      /**
       * Available public methods:
       */
      "メソッド(&M):",
      /**
       * Class
       */
      "クラス",
      /**
       * The item you selected is not a method and cannot be published as a
       * Java stored procedure.
       */
      "選択した項目はメソッドではないので、Javaストアド・プロシージャとして公開できません。",
      /**
       * Settings
       */
      "プロパティ(&S)...",
      /**
       * Method Settings
       */
      "メソッド・プロパティ",
      /**
       * Why Not?
       */
      "指定不可の理由",
      /**
       * Why Not...
       */
      "指定不可の理由(&W)...",
      /**
       * Oracle 8i Java Stored Procedures
       */
      "Oracle 8i Javaストアド・プロシージャ",
      /**
       * Use this wizard to publish a Java stored procedure to a Java-enabled database like the Oracle 8i.
       */
      "Javaストアド・プロシージャをOracle 8iのようなJava対応のデータベースに配布する場合、このオプションを選択します。"
    };
  }

  /**
   * Converts the checked ClassNotFoundException into an Error. The static initializer may not
   * throw checked exceptions. Only the message is carried over; the original exception is not
   * attached as the cause.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Returns the shared bundle loaded in the static initializer. Every call returns that same
   * object.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Looks up the text for a key constant through the shared bundle. Pass only the constants
   * declared above.
   */
  public static String getString(int paramInt) {
    return resources.getStringImpl(paramInt);
  }

  /**
   * Reads a key as a single char. This fits key 0, which is documented as one character.
   */
  public static char getChar(int paramInt) {
    return resources.getCharImpl(paramInt);
  }

  /**
   * Reads a key as an Integer through the shared bundle. None of the entries in contents here is
   * written as a number.
   */
  public static Integer getInteger(int paramInt) {
    return resources.getIntegerImpl(paramInt);
  }

  /**
   * Returns the shared array itself, not a copy. Writing into it changes the text that every
   * lookup through this instance sees.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Fills the key's {0}, {1}, ... placeholders from arg in order, so arg[0] replaces {0}.
   */
  public static String format(int key, Object[] arg) {
    return resources.formatImpl(key, arg);
  }

  /**
   * One-argument form for keys with only {0}, such as 36, where the argument is the error message.
   */
  public static String format(int key, Object arg0) {
    return resources.formatImpl(key, arg0);
  }

  /**
   * Two-argument form. For key 11, arg0 is the parameter name and arg1 its type.
   */
  public static String format(int key, Object arg0, Object arg1) {
    return resources.formatImpl(key, arg0, arg1);
  }

  /**
   * Three-argument form. No entry in contents uses more than {0} and {1}.
   */
  public static String format(int key, Object arg0, Object arg1, Object arg2) {
    return resources.formatImpl(key, arg0, arg1, arg2);
  }
}
