/*
 * Supplies the Japanese text for a set of JSP tag library messages, labels and prompts, kept in
 * one array whose positions are named by the public int constants. A static initializer looks up
 * the TagArb class by name, asks BundleLoader for the bundle under that class's name and class
 * loader, and stores it; it then builds the string array. Every public static accessor forwards
 * its key to that stored bundle, while getContents hands back this class's own array. The constant
 * values and the array order must therefore stay in step.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class TagArb_ja extends ArrayResourceBundle {
  /**
   * Set once in the static initializer to the bundle BundleLoader returns for TagArb's name and
   * loader. All static getters and format methods read through it, not from the contents array
   * directly.
   */
  private static final ArrayResourceBundle resources;

  // Cached class reference used to locate the base bundle
  private static Class tagArbClass;

  /**
   * Holds the Japanese entries indexed by the constants below: entry n belongs to the constant
   * whose value is n, so inserting or removing an entry shifts every later key.
   */
  private static final Object[] contents;
  /**
   * Keys run without gaps from 0 to 75, one per entry in contents. For example, TLD_FILE is 6 and
   * selects the seventh entry, the TLD file label, after the six warning strings at 0 through 5.
   */
  public static final int USE_DEFAULT_JDK = 0;
  public static final int CANT_CREATE_NODE = 1;
  public static final int NO_FOLDER_SUPPORT = 2;
  public static final int USE_PACKAGE_VIEW = 3;
  public static final int UNKNOWN_ELEMENT = 4;
  public static final int URL_ELEMENT = 5;
  public static final int TLD_FILE = 6;
  public static final int LIB_VERSION = 7;
  public static final int JSP_VERSION = 8;
  public static final int URI = 9;
  public static final int DISPLAY_NAME = 10;
  public static final int PREFIX = 11;
  public static final int BROWSE = 12;
  public static final int BROWSE2 = 13;
  public static final int CUSTOMIZE = 14;
  public static final int ADD_LIBRARY = 15;
  public static final int REMOVE_LIBRARY = 16;
  public static final int ADD_TAGS = 17;
  public static final int JSP_LIBRARIES = 18;
  public static final int ADD_TAGS_TOOLTIP = 19;
  public static final int ADD_TAG_LIBRARY = 20;
  public static final int REMOVE_TAG_LIBRARY = 21;
  public static final int JAR_FILE = 22;
  public static final int NEW_LIBRARY = 23;
  public static final int DELETE_LIBRARY = 24;
  public static final int JSP_LIBRARY_MANAGER = 25;
  public static final int PREFIX_ALREADY_REGISTERED = 26;
  public static final int PREFIX_IS_EMPTY = 27;
  public static final int URI_ALREADY_REGISTERED = 28;
  public static final int EMPTY_URI = 29;
  public static final int TLD_IS_EMPTY = 30;
  public static final int TLD_NOT_FOUND = 31;
  public static final int ARCHIVE_NOT_FOUND = 32;
  public static final int ARCHIVE_IS_EMPTY = 33;
  public static final int NAME_ASSIGNED_TO_DIFF_URI = 34;
  public static final int URI_ASSIGNED_TO_DIFF_NAME = 35;
  public static final int LIB_ALREADY_REGISTERED = 36;
  public static final int LIB_ARCHIVE_ERR = 37;
  public static final int DUPLICATE_LIB_IN_ARCH = 38;
  public static final int ARCHIVE = 39;
  public static final int ARCHIVE_WITH_TAG_HANDLER = 40;
  public static final int TAG_LIBRARY_DESCRIPTOR = 41;
  public static final int REMOVE_TAG_LIBRARY_FROM_JDEVELOPER = 42;
  public static final int REMOVE = 43;
  public static final int TAG_LIBRARY_FROM_JDEVELOPER = 44;
  public static final int NEW_TAGLIB = 45;
  public static final int RUN_IN_JSP_EDITOR = 46;
  public static final int SHOW_IN_PALETTE = 47;
  public static final int CUSTOMIZE_LIBRARY = 48;
  public static final int CUSTOMIZE_LIBRARY_DESCR = 49;
  public static final int RUN_IN_EDITOR_TABLE_LABEL = 50;
  public static final int RUN_IN_EDITOR_COL_HEADER = 51;
  public static final int RUN_IN_EDITOR_COL_HEADER2 = 52;
  public static final int TAG_NAME_COL_HEADER = 53;
  public static final int CLEAR_ALL_BTN = 54;
  public static final int SELECT_ALL_BTN = 55;
  public static final int PROJECT_LIBRARIES = 56;
  public static final int NO_LIBRARIES_DEFINED = 57;
  public static final int CHOOSE_LIBRARIES = 58;
  public static final int PROMPT_ADD_TO_PALETTE = 59;
  public static final int ADD_TO_PALETTE = 60;
  public static final int NAME_OF_PALETTE_PAGE = 61;
  public static final int ADDING_TAGS = 62;
  public static final int INSTALL_JSP_TAGS = 63;
  public static final int CONFIRMATION = 64;
  public static final int REMOVE_JSP_LIBRARY = 65;
  public static final int REMOVE_CONFIRMATION = 66;
  public static final int IMAGE_FILE = 67;
  public static final int ADD_JSP_TAGS_TITLE = 68;
  public static final int TAGLIBRARYBROWSER_TITLE = 69;
  public static final int TAGLIBRARYBROWSER_NON_INSTALLED = 70;
  public static final int DISTRIBUTED_LIBS = 71;
  public static final int LOCAL_LIBS = 72;
  public static final int TAG_FILE_LIBS = 73;
  public static final int REMOVE_TAG_LIBS = 74;
  public static final int REMOVE_JAVA_LIBS = 75;

  /**
   * Returns the bundle stored by the static initializer, which is whatever ArrayResourceBundle
   * BundleLoader chose for the base name, not necessarily an instance of this class.
   */
  public final static ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Looks the key up in the loaded bundle; passing one of the constants above selects the matching
   * entry.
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

  /**
   * Overrides the base class hook with the shared static array, so every instance returns the same
   * array object.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Fills numbered brace placeholders from args through the loaded bundle's formatImpl. For
   * REMOVE_TAG_LIBS, args[0] goes into {0} and args[1] into {1}.
   */
  public static String format(int key, Object args[]) {
    return resources.formatImpl(key, args);
  }

  /**
   * Shortcut for entries with a single {0}, such as LIB_ALREADY_REGISTERED, where arg1 takes the
   * place of {0} in the already-registered message.
   */
  public static String format(int key, Object arg1) {
    return resources.formatImpl(key, arg1);
  }

  /**
   * Two-argument form; REMOVE_TAG_LIBS is the entry in this array that uses both {0} and {1}.
   */
  public static String format(int key, Object arg1, Object arg2) {
   return resources.formatImpl(key, arg1, arg2);
  }

  /**
   * Three-argument form, forwarded unchanged to formatImpl on the loaded bundle.
   */
  public static String format(int key,
                              Object arg1, Object arg2, Object arg3) {
    return resources.formatImpl(key, arg1, arg2, arg3);
  }

  /**
   * Icon and image lookups also go to the loaded bundle rather than to this class's array.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }


  static {
    // Holds the class whose name and class loader decide which bundle is loaded.
    Class clazz;
    // tagArbClass still has its default null when this initializer runs, so the lookup by name
    // happens here and its result is kept both in the field and in clazz.
    if ((clazz = tagArbClass) == null) {
      try {
        clazz =
        tagArbClass = Class.forName("oracle.jdeveloper.resource.TagArb");
      }
      catch (ClassNotFoundException e) {
        // Rethrowing as an Error lets it leave the static initializer as it is, so initialization
        // of this class fails and later attempts to use the class fail as well.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    // Passes TagArb's own class loader, so the bundle is looked up where TagArb was found. The
    // cast throws ClassCastException if the loader returns a bundle of another type.
    resources = (ArrayResourceBundle)
                BundleLoader.getBundle(clazz.getName(), clazz.getClassLoader());

    // Built after resources is set; the comment before each entry names the constant whose value
    // is its index. Braced numbers are filled by the format methods, and the \n in the last two
    // entries splits those messages onto two lines.
    contents = new Object[] {
      /*USE_DEFAULT_JDK*/
      "警告: デフォルトのJDKを使用します。",
      /*CANT_CREATE_NODE*/
      "警告: ノード{0}が作成できません。",
      /*NO_FOLDER_SUPPORT*/
      "警告: プロジェクト・フォルダ{0}を無視します。フォルダはまだサポートされていません。",
      /*USE_PACKAGE_VIEW*/
      "警告: プロジェクトにパッケージ・フォルダがあります。パッケージ・ビューを使用してパッケージを表示します。",
      /*UNKNOWN_ELEMENT*/
      "警告: 不明な要素{0}",
      /*URL_ELEMENT*/
      "警告: URLの要素{0}。まだサポートされていません。",
      /*TLD_FILE*/
      "TLDファイル(&T):",
      /*LIB_VERSION*/
      "ライブラリ・バージョン:",
      /*JSP_VERSION*/
      "必要なJSPバージョン:",
      /*URI*/
      "URI(&R):",
      /*DISPLAY_NAME*/
      "表示名(&D):",
      /*PREFIX*/
      "接頭辞(&P):",
      /*BROWSE*/
      "参照(&B)...",
      /*BROWSE2*/
      "参照(&R)... ",
      /*CUSTOMIZE*/
      "カスタマイズ(&C)...",
      /*ADD_LIBRARY*/
      "追加(&A)",
      /*REMOVE_LIBRARY*/
      "削除(&R)",
      /*ADD_TAGS*/
      "タグの追加(&T)",
      /*JSP_LIBRARIES*/
      "JSPタグ・ライブラリ",
      /*ADD_TAGS_TOOLTIP*/
      "JSPタグをパレットに追加",
      /*ADD_TAG_LIBRARY*/
      "JSPタグ・ライブラリを追加",
      /*REMOVE_TAG_LIBRARY*/
      "JSPタグ・ライブラリを削除",
      /*JAR_FILE*/
      "JARファイル(&J)",
      /*NEW_LIBRARY*/
      "新規(&N)",
      /*DELETE_LIBRARY*/
      "削除(&D)",
      /*JSP_LIBRARY_MANAGER*/
      "JSPタグ・ライブラリ・マネージャ",
      /*PREFIX_ALREADY_REGISTERED*/
      "はすでに登録されています。一意の接頭辞を作成してください。",
      /*PREFIX_IS_EMPTY*/
      "タグ・ライブラリの接頭辞を指定する必要があります。",
      /*URI_ALREADY_REGISTERED*/
      "はすでに登録されています。一意のURIを作成してください。",
      /*EMPTY_URI*/
      "タグ・ライブラリのURIを指定する必要があります。",
      /*TLD_IS_EMPTY*/
      "有効なタグ・ライブラリ・デスクリプタ(*.tld)を指定する必要があります。",
      /*TLD_NOT_FOUND*/
      "有効なタグ・ライブラリ・デスクリプタ(*.tld)が見つかりませんでした。",
      /*ARCHIVE_NOT_FOUND*/
      "有効なアーカイブ・ファイル(*.jarまたは*.zip)が見つかりませんでした。",
      /*ARCHIVE_IS_EMPTY*/
      "有効なアーカイブ・ファイル(*.jarまたは*.zip)を指定する必要があります。",
      /*NAME_ASSIGNED_TO_DIFF_URI*/
      "名前変更できません。同じ名前で異なるURIのライブラリが存在します。",
      /*URI_ASSIGNED_TO_DIFF_NAME*/
      "名前変更できません。同じURIのすべてのライブラリに同じ名前を使用する必要があります。",
      /*LIB_ALREADY_REGISTERED*/
      "ライブラリ{0}はすでに登録されています。",
      /*LIB_ARCHIVE_ERR*/
      "アーカイブからタグ・ライブラリを追加するエラー。",
      /*DUPLICATE_LIB_IN_ARCH*/
      "選択されたアーカイブでタグ・ライブラリ{0}が2回定義されています。",
      /*ARCHIVE*/
      "アーカイブ(&A):",
      /*ARCHIVE_WITH_TAG_HANDLER*/
      "タグ・ハンドラ・クラスを持つアーカイブ",
      /*TAG_LIBRARY_DESCRIPTOR*/
      "JSPタグ・ライブラリ・デスクリプタ",
      /*REMOVE_TAG_LIBRARY_FROM_JDEVELOPER*/
      "JDeveloperから{0}タグ・ライブラリを削除しますか。",
      /*REMOVE*/
      "削除します: ",
      /*TAG_LIBRARY_FROM_JDEVELOPER*/
      "タグ・ライブラリ",
      /*NEW_TAGLIB*/
      "taglibPrefix",
      /*RUN_IN_JSP_EDITOR*/
      "JSPビジュアル・エディタでのタグの実行(&X) ",
      /*SHOW_IN_PALETTE*/
      "パレットのタグ・ライブラリを表示(&S)",
      /*CUSTOMIZE_LIBRARY*/
      "タグ・ライブラリのカスタマイズ",
      /*CUSTOMIZE_LIBRARY_DESCR*/
      "JSPビジュアル・エディタで実行されるタグを選択。",
      /*RUN_IN_EDITOR_TABLE_LABEL*/
      "有効なタグ(&A):",
      /*RUN_IN_EDITOR_COL_HEADER*/
      "タグの実行",
      /*RUN_IN_EDITOR_COL_HEADER2*/
      "JSPビジュアル・エディタでのタグの実行",
      /*TAG_NAME_COL_HEADER*/
      "タグ名",
      /*CLEAR_ALL_BTN*/
      "すべて消去(&C)",
      /*SELECT_ALL_BTN*/
      "すべて選択(&S)",
      /*PROJECT_LIBRARIES*/
      "ライブラリ(セミコロン区切り)(&L)",
      /*NO_LIBRARIES_DEFINED*/
      "ライブラリが定義されていません。",
      /*CHOOSE_LIBRARIES*/
      "タグ・ライブラリの選択",
      /*PROMPT_ADD_TO_PALETTE*/
      "この新規タグ・ライブラリをパレットに追加しますか。",
      /*ADD_TO_PALETTE*/
      "パレットに追加しますか。",
      /*NAME_OF_PALETTE_PAGE*/
      "パレット・ページの名前を指定します。",
      /*ADDING_TAGS*/
      "タグの追加中",
      /*INSTALL_JSP_TAGS*/
      "JSPタグをインストールしますか。",
      /*CONFIRMATION*/
      "確認",
      /*REMOVE_JSP_LIBRARY*/
      "{0}ライブラリを削除しますか。",
      /*REMOVE_CONFIRMATION*/
      "削除の確認",
      /*IMAGE_FILE*/
      "イメージ・ファイル",
      /*ADD_JSP_TAGS_TITLE*/
      "JSPタグ・コンポーネントの追加",
      /*TAGLIBRARYBROWSER_TITLE*/
      "JavaServer Pagesタグ・ライブラリ・ブラウザ",
      /*TAGLIBRARYBROWSER_NON_INSTALLED*/
      "タグ・ライブラリがインストールされていません",
      /*DISTRIBUTED_LIBS*/
      "配布済みライブラリ",
      /*LOCAL_LIBS*/
      "ローカル・ライブラリ",
      /*TAG_FILE_LIBS*/
      "タグ・ファイル・ライブラリ",
      /*REMOVE_TAG_LIBS*/
      "ライブラリ{0}の削除は{1}も削除します。\n続行しますか。",
      /*REMOVE_JAVA_LIBS*/
      "次のJavaライブラリは削除されたJSPタグ・ライブラリ{0}で使用されました。\nプロジェクトから削除しますか。"
    };
  }
}
