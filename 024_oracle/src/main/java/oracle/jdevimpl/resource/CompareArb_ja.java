/*
 * Holds the Japanese counterparts of the compare viewer's texts in the same positional layout as
 * CompareArb, so each int constant selects the matching message in either array. The static
 * accessors do not read this class's contents directly. The shared bundle is loaded under
 * CompareArb's class name and with CompareArb's class loader, and every accessor hands its index
 * to that bundle. The array here is returned by getContents on an instance of this class.
 */
package oracle.jdevimpl.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class CompareArb_ja
  extends ArrayResourceBundle
{
  /**
   * Both the base name passed in and the class resolved by classForName are CompareArb, not
   * CompareArb_ja. Only the cache field, compareArbClass, belongs to this class.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle) BundleLoader.getBundle(CompareArb.class.getName(), 
        (CompareArb_ja.compareArbClass == null
            ? CompareArb_ja.compareArbClass = classForName("oracle.jdevimpl.resource.CompareArb")
            : CompareArb_ja.compareArbClass)
        .getClassLoader());
  
  /**
   * These values must stay identical to CompareArb's constants, because both arrays are indexed by
   * the same numbers, 0 to 47.
   */
  public static final int COMPARE_WITH_MENU = 0;
  public static final int COMPARE_ADDIN_SHORT = 1;
  public static final int COMPARE_ADDIN_DESCRIPTION = 2;
  public static final int COMPARE_IDENTICAL_TITLE = 3;
  public static final int COMPARE_IDENTICAL_MESSAGE = 4;
  public static final int COMPARE_IDENTICAL_MESSAGE_NO_WHITESPACE = 5;
  public static final int COMPARE_SELF_TITLE = 6;
  public static final int COMPARE_SELF_MESSAGE = 7;
  public static final int COMPARE_DIRECTORY_TITLE = 8;
  public static final int COMPARE_DIRECTORY_MESSAGE = 9;
  public static final int COMPARE_OTHER_TITLE = 10;
  public static final int COMPARE_OTHER_MESSAGE = 11;
  public static final int COMPARE_ICON = 12;
  public static final int COMPARE_SHORT_NAME = 13;
  public static final int COMPARE_LONG_NAME = 14;
  public static final int COMPARE_UNKNOWN = 15;
  public static final int COMPARE_TAB = 16;
  public static final int COMPARE_MENU = 17;
  public static final int UNSAVED_FILE = 18;
  public static final int FILE_ON_DISK = 19;
  public static final int OTHER_FILE_NAME = 20;
  public static final int OTHER_FILE_INDEPENDENT_NAME = 21;
  public static final int FILE_ON_DISK_NAME = 22;
  public static final int FILE_ON_DISK_INDEPENDENT_NAME = 23;
  public static final int EACH_OTHER_NAME = 24;
  public static final int EACH_OTHER_INDEPENDENT_NAME = 25;
  public static final int SELECT_FILE = 26;
  public static final int COMPARE_OPTIONS_NAME = 27;
  public static final int COMPARE_OPTIONS_WHITESPACE = 28;
  public static final int COMPARE_OPTIONS_ONLY_DIFFS = 29;
  public static final int COMPARE_OPTIONS_CHAR_DIFFS = 30;
  public static final int COMPARE_STATUS_ZERO = 31;
  public static final int COMPARE_STATUS_FORMAT = 32;
  public static final int COMPARE_PREV_NO_MORE_TITLE = 33;
  public static final int COMPARE_PREV_NO_MORE = 34;
  public static final int COMPARE_NEXT_NO_MORE_TITLE = 35;
  public static final int COMPARE_NEXT_NO_MORE = 36;
  public static final int COMPARE_CATEGORY = 37;
  public static final int COMPARE_GO_FIRST_TEXT = 38;
  public static final int COMPARE_GO_FIRST_ICON = 39;
  public static final int COMPARE_GO_PREV_TEXT = 40;
  public static final int COMPARE_GO_PREV_ICON = 41;
  public static final int COMPARE_GO_NEXT_TEXT = 42;
  public static final int COMPARE_GO_NEXT_ICON = 43;
  public static final int COMPARE_GO_LAST_TEXT = 44;
  public static final int COMPARE_GO_LAST_ICON = 45;
  public static final int COMPARE_CREATE_PATCH_TEXT = 46;
  public static final int COMPARE_CREATE_PATCH_ICON = 47;
  
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  public static String getString(int id)
  {
    return resources.getStringImpl(id);
  }
  
  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }
  
  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }
  
  /**
   * 48 entries, matching CompareArb position for position. Image paths are left untranslated. Each
   * placeholder keeps its number and meaning, so a caller passing the same arguments fills the
   * same slots in either language; for example, COMPARE_STATUS_FORMAT still takes the total in {0}
   * followed by the added, removed and changed counts.
   */
  private static final Object[] contents = {
    "比較(&H)",
    "比較ビューア",
    "ファイルおよびバージョンを視覚的に比較できます。",
    "項目が同一です",
    "比較対象に選択した項目が同一です。比較操作を続行しますか。",
    "比較対象に選択した項目が同一です。「比較」設定で「空白を無視」設定が選択されているため、2つの項目には表示されていない空白の差分がある可能性があります。比較操作を続行しますか。",
    "比較できません",
    "ファイルをそれ自身と比較することはできません。",
    "比較できません",
    "ファイルをディレクトリと比較することはできません。",
    "比較できません",
    "比較対象のファイルが存在しません。",
    "images/compare.gif",
    "比較: {0}",
    "{0}を{1}と比較",
    "不明",
    "比較",
    "比較(&C)",
    "エディタ・バッファ - {0}",
    "ディスク上のファイル - {0}",
    "その他のファイル(&O)...",
    "別のファイルと比較...",
    "ディスク上のファイル(&F)",
    "ディスク上のファイルと比較",
    "相互(&E)",
    "相互に比較",
    "比較対象のファイルを選択",
    "比較",
    "空白を無視(&W)",
    "差分のみ表示(&D)",
    "文字差分の表示(&C)",
    "差分なし",
    "差分{0}: 追加{1}、削除{2}、変更{3}",
    "前の差分なし",
    "差分はありません。最後から検索を続行しますか。",
    "次の差分なし",
    "差分はありません。最初から検索を続行しますか。",
    "比較",
    "最初の差分に移動(&F)",
    "images/compare_first.gif",
    "前の差分に移動(&P)",
    "images/compare_prev.gif",
    "次の差分に移動(&N)",
    "images/compare_next.gif",
    "最後の差分に移動(&L)",
    "images/compare_last.gif",
    "パッチの生成(&G)...",
    "images/compare_create_patch.gif"
  };
  
  /**
   * Returns the Japanese array itself, not a copy.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * The only overload that can fill all four slots of COMPARE_STATUS_FORMAT; the others pass one
   * to three arguments.
   */
  public static String format(int id, Object[] arguments)
  {
    return resources.formatImpl(id, arguments);
  }
  
  public static String format(int id, Object argument)
  {
    return resources.formatImpl(id, argument);
  }
  
  public static String format(int id, Object argument0, Object argument1)
  {
    return resources.formatImpl(id, argument0, argument1);
  }
  
  public static String format(int id, Object argument0, Object argument1, Object argument2)
  {
    return resources.formatImpl(id, argument0, argument1, argument2);
  }
  
  public static Icon getIcon(int id)
  {
    return resources.getIconImpl(id);
  }
  
  public static Image getImage(int id)
  {
    return resources.getImageImpl(id);
  }
  
  /**
   * Set once by the initializer of resources, and it holds CompareArb's Class rather than this
   * class's.
   */
  private static Class compareArbClass;
  
  /**
   * Wraps the checked ClassNotFoundException in an unchecked Error so that the static initializer
   * of resources can call it.
   */
  static Class classForName(String className)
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
