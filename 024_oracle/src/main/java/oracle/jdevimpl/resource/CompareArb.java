/*
 * Supplies the compare viewer's visible text and image paths as a positional array resource
 * bundle. Each public int constant is an index into the contents array. The static accessors pass
 * that index to one shared bundle, which is loaded once when the class initializes through
 * BundleLoader, using this class's name and class loader. Callers never construct the class; they
 * call getString, format, getIcon or getImage with a constant and get the bundle's entry at that
 * position.
 */
package oracle.jdevimpl.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class CompareArb
  extends ArrayResourceBundle
{
  /**
   * Loaded once during static initialization. The ternary calls classForName only while
   * compareArbClass is still null, and it caches the result there. compareArbClass has no
   * initializer of its own, so the value stored here is not reset when its declaration is reached
   * later in textual order.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle) BundleLoader.getBundle(CompareArb.class.getName(), 
        (CompareArb.compareArbClass == null
            ? CompareArb.compareArbClass = classForName("oracle.jdevimpl.resource.CompareArb")
            : CompareArb.compareArbClass)
        .getClassLoader());
  
  /**
   * Each constant is the position of its entry in contents, running from 0 to 47 with no gaps.
   * Adding or removing a constant means inserting or removing the entry at exactly that position;
   * otherwise every later lookup shifts by one.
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
  
  /**
   * Returns the shared bundle itself, the same object that every static accessor below delegates
   * to.
   */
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
   * Exactly 48 entries, one per constant, in the same order. Strings containing {0} to {3} are
   * patterns for format. Entries such as images/compare.gif, found at COMPARE_ICON and at each odd
   * index from 39 to 47, are resource paths meant for getIcon and getImage.
   */
  private static final Object[] contents = {
    "Compare Wit&h",
    "Compare Viewer",
    "Allows files and versions to be visually compared.",
    "Items are Identical",
    "The items that you have chosen to compare are identical. Do you want to continue with the compare operation?",
    "The items that you have chosen to compare are identical. The Ignore Whitespace preference is selected in Compare preferences, so there may be whitespace differences between the two items that are not displayed. Do you want to continue with the compare operation?",
    "Unable to Compare",
    "You cannot compare a file with itself.",
    "Unable to Compare",
    "You cannot compare a file with a directory.",
    "Unable to Compare",
    "The file you are comparing against does not exist.",
    "images/compare.gif",
    "Compare: {0}",
    "Compare {0} with {1}",
    "Unknown",
    "Compare",
    "&Compare",
    "Editor Buffer - {0}",
    "File on Disk - {0}",
    "&Other File...",
    "Compare With Other File...",
    "&File on Disk",
    "Compare With File on Disk",
    "&Each Other",
    "Compare With Each Other",
    "Select File to Compare With",
    "Compare",
    "Ignore &Whitespace",
    "Show Only &Differences",
    "Show &Character Differences",
    "No differences",
    "{0} differences: {1} added, {2} removed, {3} changed",
    "No Previous Difference",
    "There are no more differences. Continue searching from the end?",
    "No Next Difference",
    "There are no more differences. Continue searching from the start?",
    "Compare",
    "Go to &First Difference",
    "images/compare_first.gif",
    "Go to &Previous Difference",
    "images/compare_prev.gif",
    "Go to &Next Difference",
    "images/compare_next.gif",
    "Go to &Last Difference",
    "images/compare_last.gif",
    "&Generate Patch...",
    "images/compare_create_patch.gif"
  };
  
  /**
   * Hands over the positional array above exactly as it is stored, with no copy made.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * Array form for patterns with more placeholders than the fixed overloads accept.
   * COMPARE_STATUS_FORMAT uses {0} through {3}, so its four values (for example 5, 2, 1 and 2 for
   * total, added, removed and changed) must come through here.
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
   * Caches the Class object used to find the class loader; it is written only by the initializer
   * of resources.
   */
  private static Class compareArbClass;
  
  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError, an unchecked Error. This lets it be
   * called from a static field initializer, where checked exceptions are not allowed.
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
