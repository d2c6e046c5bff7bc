/*
 * Japanese text table for the Struts page-flow designer: a 23-entry array indexed by the int
 * constants below, plus static accessors. Each static accessor ignores that array and forwards to
 * one shared bundle, which is loaded at class initialization by asking BundleLoader for the bundle
 * named after StrutsArb, using that class's loader. The array itself is reached only through
 * getContents.
 */
package oracle.adfdt.controller.struts;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class StrutsArb_ja extends ArrayResourceBundle {
  /**
   * Built once during static initialization. strutsArbClass is still null at the first ternary, so
   * lookupClass resolves StrutsArb and caches it. The second ternary, which supplies the class
   * loader, then reuses the cached class instead of resolving it again. The cast throws
   * ClassCastException if the loader returns some other bundle type.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(((StrutsArb_ja.strutsArbClass == null)
      ? StrutsArb_ja.strutsArbClass = lookupClass("oracle.adfdt.controller.struts.StrutsArb")
      : StrutsArb_ja.strutsArbClass).getName(), ((StrutsArb_ja.strutsArbClass == null)
      ? StrutsArb_ja.strutsArbClass = lookupClass("oracle.adfdt.controller.struts.StrutsArb")
      : StrutsArb_ja.strutsArbClass).getClassLoader());
  /**
   * Each constant is a position in contents, so the array order must match. STRUTS_ICON = 2
   * selects "images/SmallIcon.gif", and inserting an entry in the middle shifts every later key.
   */
  public static final int STRUTS_EXT_GROUP_NAME = 0;
  public static final int STRUTS_EXT_GROUP_DESCRIPTION = 1;
  public static final int STRUTS_ICON = 2;
  public static final int STRUTS_ITEM_NAME = 3;
  public static final int STRUTS_ITEM_DESC = 4;
  public static final int LINK_WARNING_TITLE = 5;
  public static final int LINK_WARNING_MESSAGE = 6;
  public static final int CANNOT_DROP_WARNING_TITLE = 7;
  public static final int CANNOT_DROP_WARNING_MESSAGE = 8;
  public static final int CANNOT_DROP_WARNING_MESSAGE2 = 9;
  public static final int CANNOT_DROP_WARNING_MESSAGE3 = 10;
  public static final int CONFIGURE_STRUTS_PROJECT = 11;
  public static final int STRUTS_NOT_FOUND = 12;
  public static final int START_LABEL = 13;
  public static final int START_TOOLTIP_TEXT = 14;
  public static final int STRUTS_PAGE_FLOW_LAYOUT_NAME = 15;
  public static final int STRUTS_ACTION_SHAPE = 16;
  public static final int STRUTS_FORWARD_SHAPE = 17;
  public static final int STRUTS_PAGELINK_SHAPE = 18;
  public static final int STRUTS_PAGEFORWARD_SHAPE = 19;
  public static final int STRUTS_DATAACTION_SHAPE = 20;
  public static final int STRUTS_DATAPAGE_SHAPE = 21;
  public static final int STRUTS_SWITCHACTION_SHAPE = 22;
  /**
   * Keys 0 to 22 map one-to-one onto these entries. Entries 9 and 10 carry a {0} placeholder,
   * filled through the format overloads. Key 2 is an image path rather than display text.
   */
  private static final Object[] contents =  {
    "Strutsのデプロイ",

      "Strutsフレームワーク・コンポーネントをWebアプリケーション・プロジェクトに追加します。Strutsは、Webアプリケーション・プロジェクトでModel-View-Controller(モデル2)設計例を使用する、Javaサーブレット、JavaServer Pages(JSP)およびJSPカスタム・タグ・ライブラリに依存するApache Software Foundationのオープン・ソース・フレームワークです。",
      "images/SmallIcon.gif",
      "Strutsコントローラ・ページ・フロー(struts-config.xml)",
      "新規のStrutsページ・フローを作成し、プロジェクトにStrutsサポートを追加します。追加されるファイルは、ApplicationResources.properties、struts-config.xmlおよびweb.xmlなどです。\n\nこのオプションを有効にするには、アプリケーション・ナビゲータでプロジェクト、またはプロジェクト内のファイルを選択する必要があります。",
      "ページ・パスの設定",
      "リンクを作成する前にソース・ページをクリックしてください。\nリンクを作成する前に、ページを作成する必要があります。",
      "ページを削除できません",
      "このページはhtmlルート・ディレクトリにないため、\nこのダイアグラムでは削除できません\n\n",
      "{0}は別のモジュールにあるため、このダイアグラムでは削除できません\n\n",
      "ページ・フォワード・アクションが{0}と同じ基準名で存在します\n\n",
      "現在のプロジェクトは、Strutsを実行するようには構成されていません。プロジェクトにStrutsを追加しますか。",
      "Strutsが見つかりません", "開始",
      "このStrutsアプリケーションの開始点を指定します",
      "ページ・フロー", "Strutsアクション",
      "フォワード", "ページ・リンク",
      "ページ・フォワード",
      "データ・アクション", "データ・ページ",
      "スイッチ・アクション"};
  /**
   * Caches the resolved StrutsArb class. It is non-final so that the initializer of resources can
   * assign it inline.
   */
  static Class strutsArbClass;

  /**
   * Returns the shared bundle from the StrutsArb lookup, not an instance created from this class.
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
   * The only path to this class's own array, and the one place where the key constants meet their
   * text.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * The overloads take either an array or one to three arguments. Each passes index and arguments
   * straight to formatImpl on the shared bundle; for example, format(CANNOT_DROP_WARNING_MESSAGE2,
   * name) uses entry 9 with its {0}.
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

  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }

  /**
   * Resolves a class by name through Class.forName. A ClassNotFoundException is rethrown as
   * NoClassDefFoundError, which, being an Error, leaves the static initializer unwrapped, so a
   * missing StrutsArb makes this class unusable.
   */
  static Class lookupClass(String className) {
    try {
      return Class.forName(className); } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
