/*
 * Supplies Japanese text for the class and package browser dialogs as an array bundle indexed by
 * int constants. Every static getter goes through one shared bundle, resources, which is fetched
 * once during class initialization from BundleLoader under the DialogsArb base name. getContents
 * gives the ArrayResourceBundle machinery the contents array, and each constant names a position
 * in that array. Callers pass a constant such as TITLE_CLASS_BROWSER to getString.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class DialogsArb_ja extends ArrayResourceBundle
{
  /**
   * @param key int
   * @return String
   */
  public static String getString(int key)
  {
    // Delegates to the shared bundle rather than reading contents directly, so the lookup follows
    // whatever BundleLoader returned for the DialogsArb base name.
    return resources.getStringImpl(key);
  }

  /**
   * @return ArrayResourceBundle
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * @param key int
   * @return char
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Assigned only from the resources initializer below. Static fields initialize in textual order,
   * so this null is already in place when that initializer runs, and its ternary falls through to
   * loadClass.
   */
  private static Class dialogsArbClass = null;

  /**
   * Class.forName inside loadClass initializes DialogsArb before the lookup, and that class's
   * loader is the one handed to BundleLoader.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(oracle.jdeveloper.resource.DialogsArb.class.getName(), (dialogsArbClass != null ? dialogsArbClass : (dialogsArbClass = loadClass("oracle.jdeveloper.resource.DialogsArb"))).getClassLoader());;

  /**
   * Each constant below is a position in this array. The element at index 4 is one string built
   * from five literals joined by +, and the trailing comma adds no element, so the 20 entries
   * cover indices 0 to 19.
   */
  private static final Object[] contents = {
    "パッケージ・ブラウザ", //$NON-NLS-1$
    "クラス・ブラウザ", //$NON-NLS-1$
    "クラスおよびパッケージ・ブラウザ", //$NON-NLS-1$
    "クラスの選択", //$NON-NLS-1$
    "クラスを検索するには、クラス名を入力します。パッケージで検索す" +
    "る場合はパッケージ接頭辞を入力します。単一文字を一致させる場合は" +
    "疑問符(?)を使用し、複数文字を一致させる場合はアスタリスク(*)" +
    "を使用します。「階層」タブをクリックするとパッケージ階層を参照で" +
    "きます。", //$NON-NLS-1$
    "クラス名を一致(&M):", //$NON-NLS-1$
    "一致するクラス(&C):", //$NON-NLS-1$
    "クラス名の一部を一致(&P)", //$NON-NLS-1$
    "パッケージの選択", //$NON-NLS-1$
    "パッケージを検索するには、パッケージ名を入力します。単一文字を一" +
    "致させる場合は疑問符(?)を使用し、複数文字を一致させる場合はア" +
    "スタリスク(*)を使用します。「階層」タブをクリックするとパッケ" +
    "ージ階層を参照できます。", //$NON-NLS-1$
    "パッケージ名を一致(&M):", //$NON-NLS-1$
    "一致するパッケージ(&P): ", //$NON-NLS-1$
    "(一致する項目なし)", //$NON-NLS-1$
    "検索中...", //$NON-NLS-1$
    "クラスまたはパッケージを選択", //$NON-NLS-1$
    "検索するには、一致させる名前を入力します。任意の1文字を一致させ" +
    "る場合は疑問符(?)を使用し、任意の複数文字を一致させる場合はア" +
    "スタリスク(*)を使用します。「階層」タブをクリックするとパッケ" +
    "ージ階層を参照できます。", //$NON-NLS-1$
    "クラス名またはパッケージ名を一致(&M)", //$NON-NLS-1$
    "一致するクラスおよびパッケージ(&P): ", //$NON-NLS-1$
    "検索", //$NON-NLS-1$
    "階層", //$NON-NLS-1$
  };

  public static final int TITLE_PACKAGE_BROWSER = 0;
  public static final int TITLE_CLASS_BROWSER = 1;
  public static final int TITLE_CLASS_PACKAGE_BROWSER = 2;
  public static final int CLASS_BROWSER_DLG_HEADER_TITLE = 3;
  public static final int CLASS_BROWSER_DLG_HEADER_DESC = 4;
  public static final int CLASS_BROWSER_DLG_MATCH_LABEL = 5;
  public static final int CLASS_BROWSER_DLG_LIST_LABEL = 6;
  public static final int CLASS_BROWSER_DLG_MATCH_PARTIAL_NAME_LABEL = 7;
  public static final int PACKAGE_BROWSER_DLG_HEADER_TITLE = 8;
  public static final int PACKAGE_BROWSER_DLG_HEADER_DESC = 9;
  public static final int PACKAGE_BROWSER_DLG_MATCH_LABEL = 10;
  public static final int PACKAGE_BROWSER_DLG_LIST_LABEL = 11;
  public static final int CLASS_PACKAGE_BROWSER_DLG_NO_MATCH_LABEL = 12;
  public static final int CLASS_PACKAGE_BROWSER_DLG_IN_PROGRESS_LABEL = 13;
  public static final int CLASS_PACKAGE_BROWSER_DLG_HEADER_TITLE = 14;
  public static final int CLASS_PACKAGE_BROWSER_DLG_HEADER_DESC = 15;
  public static final int CLASS_PACKAGE_BROWSER_DLG_MATCH_LABEL = 16;
  public static final int CLASS_PACKAGE_BROWSER_DLG_LIST_LABEL = 17;
  public static final int CLASS_PACKAGE_BROWSER_DLG_SEARCH_TAB_LABEL = 18;
  public static final int CLASS_PACKAGE_BROWSER_DLG_TREE_TAB_LABEL = 19;

  /**
   * @param key int
   * @return Integer
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }
  /**
   * Turns the checked ClassNotFoundException into an Error so this can be called from a static
   * field initializer. There an Error propagates as is instead of being wrapped in
   * ExceptionInInitializerError.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
	  } catch (ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }

}
