/*
 * Japanese display strings and image paths for the library management dialogs, with static
 * accessors keyed by the int constants. Each constant is a position in the contents array, which
 * getContents hands to the ArrayResourceBundle base class. The static accessors do not read that
 * array. They delegate to a bundle loaded once in the static initializer under the base name
 * LibraryArb, so what they return depends on what BundleLoader resolves for that name. The format,
 * icon and image helpers use the same index constants.
 */
package oracle.jdevimpl.library;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Japanese resource bundle for the library management UI.
 */
public final class LibraryArb_ja extends ArrayResourceBundle
{
  /**
   * Set once during class initialization and never reassigned, so every static accessor hits the
   * same bundle instance.
   */
  private static final ArrayResourceBundle resources;

  /**
   * Each value is the position of its entry in contents, running from 0 to 81 without gaps. A new
   * entry needs a constant with the next number and an array element at that same position.
   * Inserting one in the middle would shift every later key off its entry.
   */
  public static final int MANAGE_LIBRARIES_MENU = 0;
  public static final int MANAGE_LIBRARIES_TITLE = 1;
  public static final int J2SE_TAB = 2;
  public static final int LIBRARIES_TAB = 3;
  public static final int NEW_BUTTON_LABEL = 4;
  public static final int NEW_DLG_BUTTON_LABEL = 5;
  public static final int ADD_BUTTON_LABEL = 6;
  public static final int DELETE_BUTTON_LABEL = 7;
  public static final int IMPORT_BUTTON_LABEL = 8;
  public static final int LIBRARY_PANEL_LIBRARY_NAME = 9;
  public static final int LIBRARY_PANEL_CLASSPATH = 10;
  public static final int LIBRARY_PANEL_SOURCEPATH = 11;
  public static final int LIBRARY_PANEL_DOCPATH = 12;
  public static final int LIBRARY_PANEL_CLASSPATH_BUTTON_LABEL = 13;
  public static final int LIBRARY_PANEL_SRCPATH_BUTTON_LABEL = 14;
  public static final int LIBRARY_PANEL_DOCPATH_BUTTON_LABEL = 15;
  public static final int LIBRARY_PANEL_VIEW_CLASSPATH_BUTTON_LABEL = 16;
  public static final int LIBRARY_PANEL_VIEW_SRCPATH_BUTTON_LABEL = 17;
  public static final int LIBRARY_PANEL_VIEW_DOCPATH_BUTTON_LABEL = 18;
  public static final int LIBRARY_PANEL_DEPLOYED_BY_DEFAULT_CHECKBOX = 19;
  public static final int JDK_PANEL_JDK_NAME = 20;
  public static final int JDK_PANEL_EXEC = 21;
  public static final int JDK_PANEL_EXEC_BROWSE = 22;
  public static final int LABEL_FILE = 23;
  public static final int BUTTON_BROWSE = 24;
  public static final int TITLE_SELECT_LIB_FILE = 25;
  public static final int FILTER_DESC = 26;
  public static final int LABEL_AVAIL_LIBS = 27;
  public static final int LABEL_SEL_LIBS = 28;
  public static final int LABEL_AVAIL_JDKS = 29;
  public static final int LABEL_SEL_JDKS = 30;
  public static final int TITLE_IMPORT_LIBS = 31;
  public static final int TITLE_IMPORT_JDKS = 32;
  public static final int LABEL_DESTINATION = 33;
  public static final int MSG_SAME_LIST = 34;
  public static final int MSG_INVALID_LIST = 35;
  public static final int BUTTON_YES = 36;
  public static final int BUTTON_YES_ALL = 37;
  public static final int BUTTON_NO = 38;
  public static final int BUTTON_CANCEL = 39;
  public static final int MSG_REPLACE_LIB = 40;
  public static final int TITLE_REPLACE_LIB = 41;
  public static final int MSG_REPLACE_JDK = 42;
  public static final int TITLE_REPLACE_JDK = 43;
  public static final int BUTTON_SKIP = 44;
  public static final int BUTTON_SKIP_ALL = 45;
  public static final int MSG_CANNOT_REPLACE_LIB = 46;
  public static final int TITLE_CANNOT_REPLACE_LIB = 47;
  public static final int MSG_CANNOT_REPLACE_JDK = 48;
  public static final int TITLE_CANNOT_REPLACE_JDK = 49;
  public static final int FOLDER_IMAGE = 50;
  public static final int LIBRARY_IMAGE = 51;
  public static final int J2SE_IMAGE = 52;
  public static final int JSP_LIBRARIES = 53;
  public static final int LIBRARY_GROUP_NAME = 54;
  public static final int LIBRARY_GROUP_DESCRIPTION = 55;
  public static final int REMOVE_ENTRY = 56;
  public static final int REMOVE_ENTRY_TIP = 57;
  public static final int ADD_ENTRY = 58;
  public static final int ADD_ENTRY_TIP = 59;
  public static final int MOVE_DOWN_TIP = 60;
  public static final int MOVE_UP_TIP = 61;
  public static final int CLASSPATH_ICON = 62;
  public static final int SOURCEPATH_ICON = 63;
  public static final int DOCPATH_ICON = 64;
  public static final int EMPTY_LIBRARY_ICON = 65;
  public static final int NEW_LIBRARY_TITLE = 66;
  public static final int NEW_JDK_TITLE = 67;
  public static final int LIBRARY_NAME_PROMPT = 68;
  public static final int J2SE_NAME_PROMPT = 69;
  public static final int LOCATION_PROMPT = 70;
  public static final int LIBRARY = 71;
  public static final int LIBRARIES = 72;
  public static final int JDK = 73;
  public static final int RENAME = 74;
  public static final int MSG_RENAME = 75;
  public static final int TITLE_RENAME = 76;
  public static final int UNRESOLVED_LIBRARY_ICON = 77;
  public static final int REMOVE_LIBRARY_TITLE = 78;
  public static final int REMOVE_LIBRARY_PROMPT = 79;
  public static final int REMOVE_LIBRARY_MSG = 80;
  public static final int ADD_FOLDER_DLG_TITLE = 81;

  /**
   * Runs before contents is assigned, since static initializers execute in text order. If the
   * loaded bundle is not an ArrayResourceBundle, the cast throws and class initialization fails,
   * and every later use of this class fails with it.
   */
  static
  {
    // Lookups go through the base bundle, loaded with the base bundle's class loader.
    resources = (ArrayResourceBundle) BundleLoader.getBundle("oracle.jdevimpl.library.LibraryArb", LibraryArb.class.getClassLoader());
  }

  /**
   * Returns the shared bundle loaded by the static initializer, not an instance of this class.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Looks the key up in the shared bundle; for example, getString(BUTTON_YES) asks for entry 36.
   */
  public static String getString( int key)
  {
    return resources.getStringImpl( key);
  }

  /**
   * Delegates to the shared bundle's character lookup for the given index.
   */
  public static char getChar( int key)
  {
    return resources.getCharImpl( key);
  }

  /**
   * Delegates to the shared bundle's Integer lookup for the given index.
   */
  public static Integer getInteger( int key)
  {
    return resources.getIntegerImpl( key);
  }

  /**
   * Hands back the static array itself, so a change a caller makes to an element is seen by every
   * later lookup through any instance.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Element i holds the value for the constant equal to i. Most entries are display text, but
   * entries 50 to 52, 62 to 65 and 77 are relative image paths. Entries containing {0} or {1} are
   * patterns for the format overloads.
   */
  private static final Object[] contents =
  {
    // 82 entry values.
    "ライブラリの管理(&M)...", // MANAGE_LIBRARIES_MENU = 0;
    "ライブラリの管理", // MANAGE_LIBRARIES_TITLE = 1;
    "J2SE定義", // J2SE_TAB = 2;
    "ライブラリ", // LIBRARIES_TAB = 3;
    "新規(&N)", // NEW_BUTTON_LABEL = 4;
    "新規(&N)...", // NEW_DLG_BUTTON_LABEL = 5;
    "ディレクトリ(&L)...", // ADD_BUTTON_LABEL = 6;
    "削除(&R)", // DELETE_BUTTON_LABEL = 7;
    "インポート(&M)...", // IMPORT_BUTTON_LABEL = 8;
    "説明(&D):", // LIBRARY_PANEL_LIBRARY_NAME = 9;
    "クラスパス(&C):", // LIBRARY_PANEL_CLASSPATH = 10;
    "ソースパス(&S):", // LIBRARY_PANEL_SOURCEPATH = 11;
    "ドキュメント・パス(&O):", // LIBRARY_PANEL_DOCPATH = 12;
    "編集(&E)...", // LIBRARY_PANEL_CLASSPATH_BUTTON_LABEL = 13;
    "編集(&I)...", // LIBRARY_PANEL_SRCPATH_BUTTON_LABEL = 14;
    "編集(&T)...", // LIBRARY_PANEL_DOCPATH_BUTTON_LABEL = 15;
    "表示(&E)...", // LIBRARY_PANEL_VIEW_CLASSPATH_BUTTON_LABEL = 16;
    "表示(&I)...", // LIBRARY_PANEL_VIEW_SRCPATH_BUTTON_LABEL = 17;
    "表示(&V)...", // LIBRARY_PANEL_VIEW_DOCPATH_BUTTON_LABEL = 18;
    "デフォルトでデプロイ済(&P)", // LIBRARY_PANEL_DEPLOYED_BY_DEFAULT_CHECKBOX = 19;
    "J2SE名(&A):", // JDK_PANEL_JDK_NAME = 20;
    "J2SE実行可能プログラム(&J)", // JDK_PANEL_EXEC = 21;
    "参照(&B)...", // JDK_PANEL_EXEC_BROWSE = 22;
    "ソース・ライブラリ・ファイル(&L):", // LABEL_FILE = 23;
    "参照(&B)...", // BUTTON_BROWSE = 24;
    "ライブラリ・ファイルの選択", // TITLE_SELECT_LIB_FILE = 25;
    "ライブラリ・ファイル", // FILTER_DESC = 26;
    "使用可能なライブラリ(&A)", // LABEL_AVAIL_LIBS = 27;
    "選択済のライブラリ(&S)", // LABEL_SEL_LIBS = 28;
    "使用可能なJ2SE(&A)", // LABEL_AVAIL_JDKS = 29;
    "選択済J2SE(&S)", // LABEL_SEL_JDKS = 30;
    "ライブラリのインポート", // TITLE_IMPORT_LIBS = 31;
    "J2SEのインポート", // TITLE_IMPORT_JDKS = 32;
    "ファイル{0}へのインポート", // LABEL_DESTINATION = 33;
    "ソースと宛先のリストは別にする必要があります。", // MSG_SAME_LIST = 34;
    "無効なソース・リスト。", // MSG_INVALID_LIST = 35;
    "はい", // BUTTON_YES = 36;
    "すべてはい", // BUTTON_YES_ALL = 37;
    "いいえ", // BUTTON_NO = 38;
    "取消", // BUTTON_CANCEL = 39;
    "ライブラリ\"{0}\"はすでに存在します。置き換えますか。", // MSG_REPLACE_LIB = 40;
    "ライブラリの置換", // TITLE_REPLACE_LIB = 41;
    "J2SE \"{0}\"はすでに存在します。置き換えますか。", // MSG_REPLACE_JDK = 42;
    "J2SEの置換", // TITLE_REPLACE_JDK = 43;
    "スキップ", // BUTTON_SKIP = 44;
    "スキップ", // BUTTON_SKIP_ALL = 45;
    "ライブラリ\"{0}\"はロックされており、置換できません。", // MSG_CANNOT_REPLACE_LIB = 46;
    "ライブラリを置換できません", // TITLE_CANNOT_REPLACE_LIB = 47;
    "J2SE \"{0}\"はロックされており、置換できません。", // MSG_CANNOT_REPLACE_JDK = 48;
    "J2SEを置換できません", // TITLE_CANNOT_REPLACE_JDK = 49;
    "images/folder.gif", // FOLDER_IMAGE = 50;
    "images/library.gif", // LIBRARY_IMAGE = 51;
    "images/jdk.gif", // J2SE_IMAGE = 52;
    "JSPタグ・ライブラリ", // JSP_LIBRARIES = 53;
    "ライブラリ管理", // LIBRARY_GROUP_NAME = 54;
    "「ライブラリの管理」ダイアログを使用して、ライブラリを定義およびインポートします。", // LIBRARY_GROUP_DESCRIPTION = 55;
    "削除(&V)", // REMOVE_ENTRY = 56;
    "パス・エントリの削除", // REMOVE_ENTRY_TIP = 57;
    "エントリの追加(&E)...", // ADD_ENTRY = 58;
    "パス・エントリの追加", // ADD_ENTRY_TIP = 59;
    "下に移動", // MOVE_DOWN_TIP = 60;
    "上に移動", // MOVE_UP_TIP = 61;
    "images/clspath.gif", // CLASSPATH_ICON = 62;
    "images/srcpath.gif", // SOURCEPATH_ICON = 63;
    "images/docpath.gif", // DOCPATH_ICON = 64;
    "images/warning.gif", // EMPTY_LIBRARY_ICON = 65;
    "ライブラリの作成", // NEW_LIBRARY_TITLE = 66;
    "J2SEの作成", // NEW_JDK_TITLE = 67;
    "ライブラリ名(&M):", // LIBRARY_NAME_PROMPT = 68;
    "J2SE名前(&M):", // J2SE_NAME_PROMPT = 69;
    "場所(&L):", // LOCATION_PROMPT = 70;
    "ライブラリ", // LIBRARY = 71;
    "ライブラリ", // LIBRARIES = 72;
    "J2SE", // JDK = 73;
    "名前の変更(&R)...", // RENAME = 74;
    "{0}の名前の変更は依存するプロジェクト・ファイルを自動的に更新しません。かわりに新規の{0}の名前を参照するようにプロジェクト・ファイルを手動で編集する必要があります。\n\nこの{0}の名前を変更しますか。", // MSG_RENAME = 75;
    "{0}の名前変更", // TITLE_RENAME = 76;
    "images/error.gif", // UNRESOLVED_LIBRARY_ICON = 77;
    "{0}の削除", // REMOVE_LIBRARY_TITLE = 78;
    "{0}の削除は依存するプロジェクト・ファイルを自動的に更新しません。プロジェクト・ファイルを手動で編集して参照を削除する必要があります。\n\n{0}: {1}を削除しますか。", // REMOVE_LIBRARY_PROMPT = 79;
    "選択済{0}の削除(&D):", // REMOVE_LIBRARY_MSG = 80;
    "ディレクトリのロード", // ADD_FOLDER_DLG_TITLE = 81;
  };

  /**
   * Passes the whole argument array to the shared bundle's formatter for the pattern at index; use
   * it when a pattern needs more values than the fixed-arity overloads take.
   */
  public static String format(int index, Object[] args)
  {
    return resources.formatImpl( index, args);
  }

  /**
   * Single-value variant; MSG_RENAME (entry 75) repeats {0} three times, so this one value fills
   * each of those places.
   */
  public static String format( int index, Object obj1)
  {
    return resources.formatImpl( index, obj1);
  }

  /**
   * Two-value variant, fitting REMOVE_LIBRARY_PROMPT (entry 79), whose pattern holds {0} twice and
   * {1} once.
   */
  public static String format( int index, Object obj1, Object obj2)
  {
    return resources.formatImpl( index, obj1, obj2);
  }

  /**
   * Three-value variant; no entry in contents references {2}, so the third value has no
   * placeholder in these patterns.
   */
  public static String format( int index, Object obj1, Object obj2, Object obj3)
  {
    return resources.formatImpl( index, obj1, obj2, obj3);
  }

  /**
   * Builds an icon through the shared bundle from the entry at index; here the image entries are
   * relative paths such as images/folder.gif at FOLDER_IMAGE.
   */
  public static Icon getIcon( int index)
  {
    return resources.getIconImpl( index);
  }

  /**
   * Same lookup as getIcon but returns an AWT Image; for example, CLASSPATH_ICON (62) names
   * images/clspath.gif.
   */
  public static Image getImage( int index)
  {
    return resources.getImageImpl( index);
  }
}
