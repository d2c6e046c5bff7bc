/*
 * Serves the Form Layout designer's menu labels, mnemonics, icon paths, dialog labels and messages
 * from one flat array, where each int constant is a position in that array. Every static accessor
 * delegates to a single bundle instance that the static initializer loads through BundleLoader,
 * using this class's own name and class loader. The initializer then builds the contents array,
 * which getContents hands to the bundle. Adding an entry means inserting it into the array and
 * renumbering the constants so that the two stay aligned.
 */
package oracle.jdeveloper.jgoodies;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class FormLayoutArb extends ArrayResourceBundle {

  /**
   * The one shared bundle. It is assigned only in the static initializer, and every static helper
   * below dereferences it.
   */
  private static final ArrayResourceBundle resources;
  /**
   * Constants 0 through 50 come in triples of label, mnemonic and icon path. For example,
   * INSERT_ROW_AFTER = 9 gives "Row After...", 10 gives "R", and 11 gives "", an entry with no
   * icon.
   */
  public static final int COLUMN_PROPERTIES = 0;
  public static final int COLUMN_PROPERTIES_MNEMONIC = 1;
  public static final int COLUMN_PROPERTIES_ICON = 2;
  public static final int ROW_PROPERTIES = 3;
  public static final int ROW_PROPERTIES_MNEMONIC = 4;
  public static final int ROW_PROPERTIES_ICON = 5;
  public static final int INSERT = 6;
  public static final int INSERT_MNEMONIC = 7;
  public static final int INSERT_ICON = 8;
  public static final int INSERT_ROW_AFTER = 9;
  public static final int INSERT_ROW_AFTER_MNEMONIC = 10;
  public static final int INSERT_ROW_AFTER_ICON = 11;
  public static final int INSERT_ROW_BEFORE = 12;
  public static final int INSERT_ROW_BEFORE_MNEMONIC = 13;
  public static final int INSERT_ROW_BEFORE_ICON = 14;
  public static final int INSERT_COLUMN_AFTER = 15;
  public static final int INSERT_COLUMN_AFTER_MNEMONIC = 16;
  public static final int INSERT_COLUMN_AFTER_ICON = 17;
  public static final int INSERT_COLUMN_BEFORE = 18;
  public static final int INSERT_COLUMN_BEFORE_MNEMONIC = 19;
  public static final int INSERT_COLUMN_BEFORE_ICON = 20;
  public static final int SHOW_LAYOUT_GRID = 21;
  public static final int SHOW_LAYOUT_GRID_MNEMONIC = 22;
  public static final int SHOW_LAYOUT_GRID_ICON = 23;
  public static final int HIDE_LAYOUT_GRID = 24;
  public static final int HIDE_LAYOUT_GRID_MNEMONIC = 25;
  public static final int HIDE_LAYOUT_GRID_ICON = 26;
  public static final int INSERT_SPACE = 27;
  public static final int INSERT_SPACE_MNEMONIC = 28;
  public static final int INSERT_SPACE_ICON = 29;
  public static final int INSERT_ROW_SPACE = 30;
  public static final int INSERT_ROW_SPACE_MNEMONIC = 31;
  public static final int INSERT_ROW_SPACE_ICON = 32;
  public static final int INSERT_COLUMN_SPACE = 33;
  public static final int INSERT_COLUMN_SPACE_MNEMONIC = 34;
  public static final int INSERT_COLUMN_SPACE_ICON = 35;
  public static final int INSERT_ROW_SPACE_BEFORE = 36;
  public static final int INSERT_ROW_SPACE_BEFORE_MNEMONIC = 37;
  public static final int INSERT_ROW_SPACE_BEFORE_ICON = 38;
  public static final int INSERT_COLUMN_SPACE_BEFORE = 39;
  public static final int INSERT_COLUMN_SPACE_BEFORE_MNEMONIC = 40;
  public static final int INSERT_COLUMN_SPACE_BEFORE_ICON = 41;
  public static final int DELETE_ROW_COLUMN = 42;
  public static final int DELETE_ROW_COLUMN_MNEMONIC = 43;
  public static final int DELETE_ROW_COLUMN_ICON = 44;
  public static final int DELETE_COLUMN = 45;
  public static final int DELETE_COLUMN_MNEMONIC = 46;
  public static final int DELETE_COLUMN_ICON = 47;
  public static final int DELETE_ROW = 48;
  public static final int DELETE_ROW_MNEMONIC = 49;
  public static final int DELETE_ROW_ICON = 50;
  /**
   * From 51 on, each constant names a single string. The unit names occupy 51 through 56.
   */
  public static final int UNIT_PIXEL = 51;
  public static final int UNIT_DIALOG = 52;
  public static final int UNIT_POINT = 53;
  public static final int UNIT_MILIMETER = 54;
  public static final int UNIT_CENTIMETER = 55;
  public static final int UNIT_INCH = 56;
  public static final int NUMBER_OF_ROWS = 57;
  public static final int NUMBER_OF_COLS = 58;
  public static final int INSERT_GAPS = 59;
  /**
   * These labels embed an ampersand before one letter instead of having a separate mnemonic entry.
   * For example, FILL = 60 gives "F&ill".
   */
  public static final int FILL = 60;
  public static final int LEFT = 61;
  public static final int RIGHT = 62;
  public static final int CENTER = 63;
  public static final int TOP = 64;
  public static final int BOTTOM = 65;
  public static final int MINIMUM = 66;
  public static final int MAXIMUM = 67;
  public static final int NONE = 68;
  public static final int DEFAULT = 69;
  public static final int PREFERRED = 70;
  public static final int CONSTANT = 71;
  public static final int BOUNDED = 72;
  public static final int COMPONENT = 73;
  public static final int GROW = 74;
  public static final int RESIZE = 75;
  public static final int ALIGNMENT = 76;
  public static final int SIZE = 77;
  public static final int MINIMUM_OF_CONSTANT_AND_COMPONENT_SIZE = 78;
  public static final int MAXIMUM_OF_CONSTANT_AND_COMPONENT_SIZE = 79;
  public static final int USE = 80;
  public static final int SIZE_STR = 81;
  public static final int RESIZE_WEIGHT = 82;
  public static final int VERTICAL_ALIGN = 83;
  public static final int HORIZONTAL_ALIGN = 84;
  /**
   * HEIGHT = 85 and WIDTH = 86 index the "Row S&pan :" and "Col&umn Span :" labels. COLUMN = 87
   * and ROW = 88 index the position labels.
   */
  public static final int HEIGHT = 85;
  public static final int WIDTH = 86;
  public static final int COLUMN = 87;
  public static final int ROW = 88;
  public static final int COMPONENT_SIZE = 89;
  /**
   * Title and message pairs for the confirmations shown when deleting a row or column that holds
   * components.
   */
  public static final int DELETE_ROW_TITLE = 90;
  public static final int DELETE_ROW_MSG = 91;
  public static final int DELETE_COL_TITLE = 92;
  public static final int DELETE_COL_MSG = 93;
  public static final int APPLY = 94;
  /**
   * Indexes "{0} {1}", a pattern with two placeholders that are filled in order from the arguments
   * of a format call.
   */
  public static final int TOOLTIP = 95;
  /**
   * These two are label and mnemonic pairs with no icon slot, ending the array at index 99.
   */
  public static final int GROW_COLUMN = 96;
  public static final int GROW_COLUMN_MNEMONIC = 97;
  public static final int GROW_ROW = 98;
  public static final int GROW_ROW_MNEMONIC = 99;
  /**
   * Holds exactly 100 entries, indexes 0 to 99, in the order the constants above define.
   */
  private static final Object contents[];

  /**
   * Returns the same instance that the static helpers use.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * The key must be one of the constants above, because it is used directly as an index into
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

  /**
   * The bundle reads its entries by position from this array. The array is filled in the static
   * initializer after resources is assigned.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Each overload passes the pattern found at index and the given arguments to the shared bundle's
   * formatImpl.
   */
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
   * Intended for the *_ICON keys, which hold relative image paths such as "images/NewColumn.gif".
   * Many of those entries are empty strings.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }

  /**
   * Rethrows ClassNotFoundException as NoClassDefFoundError, which is unchecked. A static
   * initializer cannot throw a checked exception, so this lets the initializer call loadClass
   * without a try block.
   */
  static Class loadClass(String s)
  {
	  try {
		  return Class.forName(s);
	  } catch (ClassNotFoundException e)
	  {
		  throw new NoClassDefFoundError(e.getMessage());
	  }
  }

  /**
   * Caches the loaded Class so that the initializer's two lookups load it only once. Its null
   * initializer runs before the static block because it appears earlier in the source.
   */
  private static Class cachedClass = null;

  /**
   * Runs once when the class initializes. It must set resources before any static accessor is
   * used, since each one dereferences it.
   */
  static
  {
    // On this first use cachedClass is null, so the class is loaded and stored, and its fully
    // qualified name is taken.
    String name = (cachedClass != null ? cachedClass :
      (cachedClass = loadClass("oracle.jdeveloper.jgoodies.FormLayoutArb"))).getName();
    // Reuses the cached Class and takes its class loader, which BundleLoader uses to locate the
    // bundle.
    ClassLoader cl = (cachedClass != null ? cachedClass :
      (cachedClass = loadClass("oracle.jdeveloper.jgoodies.FormLayoutArb"))).getClassLoader();
    // The cast assumes BundleLoader returns an ArrayResourceBundle for this name. The helpers rely
    // on the methods of that type.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(name, cl);
    // The entries below must stay in constant order. Removing or inserting one without renumbering
    // shifts every later key, so that, for instance, GROW_ROW would no longer read "Grow Row".
    contents = (new Object[] {
      //BEGIN_ARRAYRESOURCEBUNDLE

      "Column Properties...",
      "l",
      "images/NewColumn.gif",
      "Row Properties...",
      "R",
      "images/NewRow.gif",
      "Insert",
      "I",
      "",
      "Row After...",
      "R",
      "",
      "Row Before...",
      "B",
      "",
      "Column After...",
      "C",
      "",
      "Column Before...",
      "M",
      "",
      "Show Grid",
      "G",
      "images/center2.gif",
      "Hide Grid",
      "H",
      "images/weightnone.gif",
      "Insert Space",
      "S",
      "",
      "Row Space After",
      "S",
      "",
      "Column Space After",
      "P",
      "",
      "Row Space Before",
      "f",
      "",
      "Column Space Before",
      "l",
      "",
      "Delete",
      "D",
      "",
      "Column",
      "C",
      "",
      "Row",
      "R",
      "",
      "pixel",
      "dialog unit",
      "point",
      "millimeter",
      "centimeter",
      "inch",
      "Number of rows :",
      "Number of columns :",
      "Insert Gaps",
      "F&ill",
      "&Left",
      "&Right",
      "C&enter",
      "T&op",
      "&Bottom",
      "&Minimum",
      "Ma&ximum",
      "&None",
      "&Default",
      "Pre&ferred",
      "Constant Size",
      "Bounded Size",
      "Component size",
      "&Grow",
      "Resi&ze",
      "Alignment",
      "Size",
      "Use Minimum of Cons&tant and Component Size",
      "Use Maximum of Constant and Com&ponent Size",
      "Use",
      "&Value",
      "Resize &Weight",
      "Vertica&l :",
      "Hori&zontal :",
      "Row S&pan :",
      "Col&umn Span :",
      "&Column Position:",
      "Row Pos&ition:",
      "Component Size",
      "Confirm Row delete",
      "The row to be deleted contains one or more components. Do you want to continue?",
      "Confirm Column delete",
      "The column to be deleted contains one or more components. Do you want to continue?",
      "&Apply",
      "{0} {1}",

      "Grow Column",
      "g",
      "Grow Row",
      "w"

      //END_ARRAYRESOURCEBUNDLE

    });
  }
}
