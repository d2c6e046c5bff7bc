/*
 * Holds the English texts of a file compare feature in a fixed array and hands them out by int
 * index. During class initialization, the static resources field is filled with the bundle that
 * BundleLoader returns for this class's name and class loader. Every static getter and format
 * overload then delegates to that shared bundle, while getContents exposes the array itself. The
 * constants 0 to 18 name positions in that array, so both must change together.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class CompareArb extends ArrayResourceBundle
{
  /**
   * Both getBundle arguments evaluate the same ternary. The first loads the class and stores it in
   * compareArbClass, and the second finds it non-null and reuses it, so Class.forName runs once.
   * If loading fails, the NoClassDefFoundError escapes class initialization and this class cannot
   * be used afterwards.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(
        (CompareArb.compareArbClass != null
            ? CompareArb.compareArbClass
            : (CompareArb.compareArbClass = loadClass("oracle.jdeveloper.resource.CompareArb"))).getName(),
        (CompareArb.compareArbClass != null
            ? CompareArb.compareArbClass
            : (CompareArb.compareArbClass = loadClass("oracle.jdeveloper.resource.CompareArb"))).getClassLoader());

  public CompareArb()
  {
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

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

  /**
   * Returns the field itself rather than a copy. Position n holds the text for the constant whose
   * value is n, for example UI_BUFFER, 6, gives "&Editor Buffer".
   */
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
   * Nineteen entries, one per constant 0 to 18 in the same order, so inserting or removing one
   * shifts every later lookup. Entries 2, 3, 14 and 16 carry a {0} placeholder.
   */
  private static final Object contents[] =
  {
    "Compare",
    "&Compare",
    "Editor Buffer - {0}",
    "File on Disk - {0}",
    "&First File:",
    "&Second File:",
    "&Editor Buffer",
    "&Other File on Disk",
    "File &Path:",
    "&Browse...",
    "B&rowse...",
    "Select Compare File",
    "Compare Files",
    "File Does Not Exist",
    "Unable to compare with {0} because the file does not exist.",
    "File is a Directory",
    "Unable to compare with {0} because it is a directory.",
    "Compare with Saved File",
    "Comp&are Files..."
  };

  /**
   * Has no initializer, so the value stored here while resources is being initialized above is not
   * overwritten when class initialization reaches this declaration.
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
            NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());
            throw error;
        }
    }
}
