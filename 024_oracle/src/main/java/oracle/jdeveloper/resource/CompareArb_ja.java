/*
 * Holds the Japanese counterparts of the compare texts in an array laid out index for index like
 * CompareArb's, with identical constant values 0 to 18. Its static resources field is loaded using
 * CompareArb's name and class loader. The static getters and format overloads here therefore
 * return whatever bundle BundleLoader yields for that base name, and only getContents reads this
 * class's own array.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class CompareArb_ja extends ArrayResourceBundle
{
  // The bundle is resolved through the base CompareArb class.
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(
        (CompareArb_ja.compareArbClass != null
            ? CompareArb_ja.compareArbClass
            : (CompareArb_ja.compareArbClass = loadClass("oracle.jdeveloper.resource.CompareArb"))).getName(),
        (CompareArb_ja.compareArbClass != null
            ? CompareArb_ja.compareArbClass
            : (CompareArb_ja.compareArbClass = loadClass("oracle.jdeveloper.resource.CompareArb"))).getClassLoader());

  public CompareArb_ja()
  {
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Like the other getters, looks the key up in the shared bundle rather than in this instance's
   * contents.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static final int COMPARE_TAB = 0;
  public static final int COMPARE_MENU = 1;
  public static final int UNSAVED_FILE = 2;
  public static final int FILE_ON_DISK = 3;
  public static final int UI_FIRST_FILE = 4;
  public static final int UI_SECOND_FILE = 5;
  public static final int UI_BUFFER = 6;
  public static final int UI_OTHER_FILE = 7;
  public static final int UI_FILE_PATH = 8;
  public static final int UI_BROWSE_FIRST = 9;
  public static final int UI_BROWSE_SECOND = 10;
  public static final int UI_SELECT_COMPARE_FILE = 11;
  public static final int COMPARE_DEFAULT_DIALOG_TITLE = 12;
  public static final int COMPARE_DOES_NOT_EXIST_TITLE = 13;
  public static final int COMPARE_DOES_NOT_EXIST = 14;
  public static final int COMPARE_IS_A_DIRECTORY_TITLE = 15;
  public static final int COMPARE_IS_A_DIRECTORY = 16;
  public static final int COMPARE_WITH_NAME = 17;
  public static final int COMPARE_FILES = 18;

  public static String format(int index, Object params[])
  {
    return resources.formatImpl(index, params);
  }

  public static String format(int index, Object param1)
  {
    return resources.formatImpl(index, param1);
  }

  public static String format(int index, Object param1, Object param2)
  {
    return resources.formatImpl(index, param1, param2);
  }

  public static String format(int index, Object param1, Object param2, Object param3)
  {
    return resources.formatImpl(index, param1, param2, param3);
  }


  /**
   * Must keep the same order and length as CompareArb's array: entry 14 here translates entry 14
   * there, and the {0} placeholders sit at the same indexes 2, 3, 14 and 16.
   */
  private static final Object contents[] =
  {
    "比較",
    "比較(&C)",
    "エディタ・バッファ - {0}",
    "ディスク上のファイル - {0}",
    "1つ目のファイル(&F):",
    "2つ目のファイル(&S):",
    "エディタ・バッファ(&E)",
    "ディスク上のその他のファイル(&O)",
    "ファイル・パス(&P):",
    "参照(&B)...",
    "参照(&R)...",
    "比較ファイルの選択",
    "比較ファイル",
    "ファイルがありません",
    "ファイルが存在しないため{0}と比較できません。",
    "ファイルはディレクトリです",
    "ディレクトリであるため{0}と比較できません。",
    "保存済のファイルと比較",
    "ファイルの比較(&A)..."
  };

  /**
   * Caches the CompareArb Class, not CompareArb_ja. It has no initializer, so the value set during
   * resources initialization survives.
   */
  private static Class compareArbClass;

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error, so it leaves the static initializer unwrapped. Only the
            // message is copied, and the ClassNotFoundException is not kept as the cause.
            NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());
            throw error;
        }
    }
}
