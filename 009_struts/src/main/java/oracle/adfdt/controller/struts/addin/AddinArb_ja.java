/*
 * Japanese text table for the Struts add-in: a 35-entry array of labels, messages and image paths,
 * indexed by the int constants below. Its static accessors never read that array directly. They
 * forward to one bundle fetched at class initialization through BundleLoader, using the name and
 * class loader of AddinArb, so the array is reached only through getContents.
 */
package oracle.adfdt.controller.struts.addin;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AddinArb_ja extends ArrayResourceBundle {
  /**
   * Runs once during static initialization. addinArbClass starts null, so the first ternary calls
   * lookupClass and stores the result. The second ternary, which supplies the class loader, finds
   * it already set and reuses it. A bundle of another type fails the cast with ClassCastException.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(((AddinArb_ja.addinArbClass == null)
      ? AddinArb_ja.addinArbClass = lookupClass("oracle.adfdt.controller.struts.addin.AddinArb")
      : AddinArb_ja.addinArbClass).getName(), ((AddinArb_ja.addinArbClass == null)
      ? AddinArb_ja.addinArbClass = lookupClass("oracle.adfdt.controller.struts.addin.AddinArb")
      : AddinArb_ja.addinArbClass).getClassLoader());
  /**
   * Each constant must equal the position of its text in contents. For instance, DIRTY_STRUTS_ICON
   * = 11 selects "images/dirtyStruts.gif", and inserting an entry shifts every later key.
   */
  public static final int STRUTS_TECH = 0;
  public static final int STRUTS_TECH_DESC = 1;
  public static final int STRUTS_STRUCTURE = 2;
  public static final int STRUTS_VERSION_LABEL = 3;
  public static final int PAGE_FLOW_LAYOUT_NAME = 4;
  public static final int XML_LAYOUT_NAME = 5;
  public static final int VALIDATION_ERROR_TITLE = 6;
  public static final int STRUTS_CONFIG_FILE_TITLE = 7;
  public static final int STRUTS_CONFIG_FILE_TYPE = 8;
  public static final int STRUTS_CONFIG_FILE_BASE = 9;
  public static final int STRUTS_ICON = 10;
  public static final int DIRTY_STRUTS_ICON = 11;
  public static final int STRUTS_ITEM_NAME = 12;
  public static final int STRUTS_ITEM_DESC = 13;
  public static final int STRUTS_WHAT_FILE = 14;
  public static final int STRUTS_PEER_FILE = 15;
  public static final int STRUTS_MULTIPLE_MODULE = 16;
  public static final int MODULE_NAME = 17;
  public static final int DEFAULT_MODULE_NAME = 18;
  /**
   * Key 19 holds the prompt asking for a module name, while key 20, NULL_MODULE_NAME_TITLE, holds
   * the invalid-name heading. Key 18, DEFAULT_MODULE_NAME, is the literal "module".
   */
  public static final int NULL_MODULE_NAME = 19;
  public static final int NULL_MODULE_NAME_TITLE = 20;
  public static final int CONTEXT_MENU_EDIT = 21;
  public static final int CONTEXT_MENU_EDIT_ICON = 22;
  public static final int DEFAULT = 23;
  public static final int NOT_IN_HTML_DIR_EXPLANATION = 24;
  public static final int NOT_IN_HTML_DIR_TITLE = 25;
  public static final int MIGRATE_MESSAGE = 26;
  public static final int BACKINGUP_MESSAGE = 27;
  public static final int BACKUP_ERROR = 28;
  public static final int SUCCESS_MESSAGE = 29;
  public static final int MIGRATION_ERRORMESSAGE = 30;
  public static final int MIGRATION_ERROR = 31;
  public static final int CUSTOM_RESULT_LOCATION_OBSOLETE = 32;
  public static final int OPEN_SOURCE_CONFIRM_TEXT = 33;
  public static final int OPEN_SOURCE_CONFIRM_TITLE = 34;
  /**
   * Keys 0 to 34 map onto these entries. Entries 24 and 26 to 33 contain {0}, and 24 and 33 also
   * contain {1}, so they take their values through the format overloads. Keys 10, 11 and 22 are
   * image paths.
   */
  private static final Object[] contents =  {
    "Struts",

      "Strutsは、モデル2パターンに基づくWebアプリケーションの作成を簡素化する、Apache Software Foundationのオープン・ソース・フレームワークです。Strutsでは、主にWebアプリケーション・クライアントの実行にアクションベースのページ・フロー・コントローラを提供します。",
      "Struts構造",
      "Strutsモデラーのバージョン",
      "ページ・フロー",
      "XML",
      "検証エラー",
      "Struts構成ファイル",
      "Struts構成ファイル",
      "struts-config",
      "images/struts.gif",
      "images/dirtyStruts.gif",
      "Strutsページ・フロー(struts-config.xml)",
      "「Struts構成ファイルの作成」ダイアログを開き、プロジェクトにStruts構成ファイルを作成できます。プロジェクトにStrutsサポートが含まれていない場合は追加してください。\n\nこのオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があります。",
      "ファイル・タイプ(&T):",
      "ピア構成ファイル(&P)",
      "アプリケーション・モジュール構成ファイル(&A)",
      "モジュール名(&M):", "module",
      "モジュール名を指定してください",
      "無効なモジュール名", "編集(&E)", "images/edit.gif",
      "デフォルト",
      "Strutsページ・フロー・ダイアグラムを作成するために、{0}ノードをプロジェクトのHTMLルート・ディレクトリに置く必要があります。Strutsノードを{1}へ移動してください。",
      "Struts構成ノードがHTMLディレクトリの中にありません",
      "{0}をJDev 10.1.2からJDev 10.1.3へ移行中\n",
      "ファイル{0}を{1}へバックアップ中\n",
      "バックアップ・ファイル:{0}を作成中にエラーが発生しました\n",
      "{0}の移行に成功しました\n",
      "{0}の移行は失敗しました\n",
      "移行エラー: {0}\n",
      "StrutsアクションのresultLocationプロパティは廃止されています。 リリース・ノートを参照してください。 {0}への参照は機能しない場合があります。\n",
      "ファイル{0}はアクション{1}を含みます。\n\n多くのアクションを伴なうと、Struts構成ファイルのダイアグラムの表示速度が低下する可能性があります。\n\nこのファイルを簡単に開くために、このエディタのソース・タブを開きますか。",
      "ソース・タブを開きますか。"};
  /**
   * Holds the resolved AddinArb class. It is non-final so that the initializer of resources can
   * assign it in place.
   */
  static Class addinArbClass;

  /**
   * Returns the shared bundle loaded under AddinArb's name, not a new instance of this class.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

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
   * Supplies this class's own array; none of the static accessors in this class calls it.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Every format overload hands index and arguments to formatImpl on the shared bundle. For
   * example, format(NOT_IN_HTML_DIR_EXPLANATION, node, dir) targets entry 24, whose {0} and {1}
   * take the two arguments.
   */
  public static String format(int index, Object[] params) {
    return resources.formatImpl(index, params);
  }

  public static String format(int index, Object param1) {
    return resources.formatImpl(index, param1);
  }

  public static String format(int index, Object param1, Object param2) {
    return resources.formatImpl(index, param1, param2);
  }

  public static String format(int index, Object param1, Object param2, Object param3) {
    return resources.formatImpl(index, param1, param2, param3);
  }

  /**
   * getIcon and getImage pass the key to the shared bundle; only keys 10, 11 and 22 hold image
   * paths in this table.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }

  /**
   * Uses Class.forName with the name given. A ClassNotFoundException becomes a
   * NoClassDefFoundError carrying the same message; as an Error, it propagates out of static
   * initialization unwrapped.
   */
  static Class lookupClass(String className) {
    try {
      return Class.forName(className); } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
