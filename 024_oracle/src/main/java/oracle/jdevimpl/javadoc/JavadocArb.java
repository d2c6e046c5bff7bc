/*
 * Holds the Javadoc tools' strings and icon paths in one array that is read by position, with
 * static helpers over a single bundle loaded once. The int constants name the positions that
 * callers use by name. Other positions, such as the project page's labels, are read by raw number.
 * Every helper goes through the loaded bundle, and getContents only supplies the array.
 */
package oracle.jdevimpl.javadoc;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings and icons of the Javadoc tools (the Javadoc menu and options page, the Add Javadoc
 * Comments command, the back and forward icons of the documentation views, the labels of the project's Javadoc page, the messages of
 * a javadoc run in its log page). Each constant is the
 * position of its entry; the empty entries hold positions no caller reads.
 */
public final class JavadocArb extends ArrayResourceBundle
{
  /**
   * Each constant must equal its entry's index in contents. For example, ADD_JAVADOC_CMD_NAME is 3
   * because "Add Javadoc Comments" is the fourth entry.
   */
  public static final int GENERATE_JAVADOC_MENU = 0;
  public static final int GENERATE_JAVADOC_MNEMONIC = 1;
  public static final int ADD_JAVADOC_CMD_NAME = 3;
  public static final int ADD_JAVADOC_CMD_MNEMONIC = 4;
  public static final int JAVADOC_OPTIONS_PAGE = 7;
  public static final int NO_MEMBER_TITLE = 62;
  public static final int NO_MEMBER_MESSAGE = 63;
  public static final int CHECKOUT_FAILED_TITLE = 64;
  public static final int CHECKOUT_FAILED_MESSAGE = 65;
  /**
   * These two positions hold image paths, so they are meant for getIcon or getImage rather than
   * getString.
   */
  public static final int BACK_ICON = 66;
  public static final int FORWARD_ICON = 67;
  public static final int CUSTOM_TAGS_LABEL = 95;

  /**
   * JavadocConfigPanel reads entries 10 to 13 as its scope names, in order, and 8, 9 and 14 to 21
   * as its labels. Inserting or removing an entry shifts every later position.
   */
  private static final Object[] contents = {
    "Javadoc",
    "J",
    "for {0}",
    "Add Javadoc Comments",
    "A",
    "",
    "",
    "Javadoc",
    "&Output Directory:",
    "&Scope:",
    "Public",
    "Protected",
    "Package",
    "Private",
    "&Author",
    "&Version",
    "&Deprecated",
    "S&ince",
    "&Index",
    "&Tree",
    "&Navigation Bar",
    "&Other Options:",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "Javadoc Error",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "Add Javadoc Comments",
    "Place the cursor in a class or member to add its Javadoc comments.",
    "Checkout Failed",
    "Could not check out {0}.",
    "images/back.png",
    "images/forward.png",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "Javadoc completed.",
    "Javadoc completed with errors.",
    "No valid configuration to run javadoc was found for the JDK {0}. Please select a different JDK.",
    "Cannot create the javadoc output directory {0}.",
    "Nothing to document: the selection holds no Java source on the project source path.",
    "Javadoc finished",
    "Generating Javadoc...",
    "Open the javadoc index",
    "Cannot open {0}.",
    "Add {0} to the project",
    "&Custom Tags:"
  };

  /**
   * Loaded once when the class is initialized; the static helpers read this instance, not
   * contents.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(JavadocArb.class.getName(), JavadocArb.class.getClassLoader());

  protected Object[] getContents()
  {
    return contents;
  }

  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Used with entries that hold a {0} placeholder, such as CHECKOUT_FAILED_MESSAGE.
   */
  public static String format(int key, Object argument)
  {
    return resources.formatImpl(key, argument);
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }
}
