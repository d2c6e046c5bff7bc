/*
 * Resource bundle for the navigator that holds a fixed array of labels, mnemonic letters, image
 * paths and one message pattern, indexed by the public int constants. The static block gets this
 * class's name and class loader and asks BundleLoader for the bundle of that name. Every static
 * getter and format method then delegates to that one loaded instance. getContents returns the
 * array, so each constant must equal its entry's position. Inserting an entry in the middle shifts
 * every later index.
 */
package oracle.jdevimpl.navigator;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

final public class Res extends ArrayResourceBundle
{


  final private static ArrayResourceBundle resources;

  /**
   * The class is looked up by name and cached in cachedResClass. Its name selects the bundle and
   * its class loader is the one used to load it.
   */
  static
  {
    Class cls;
    final ClassLoader loader;
    cls = Res.cachedResClass;
    if (cls == null)
    {
        cls = classForName("oracle.jdevimpl.navigator.Res");
        cachedResClass = cls;
    }
    String className = cls.getName();
    cls = Res.cachedResClass;
    if (cls == null)
    {
        cls = classForName("oracle.jdevimpl.navigator.Res");
        cachedResClass = cls;
    }
    loader = cls.getClassLoader();
    // If BundleLoader returns anything other than an ArrayResourceBundle, the cast fails and class
    // initialization fails with it.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(className, loader);
  }

  final public static ArrayResourceBundle getInstance()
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

  protected Object[] getContents()
  {
    return contents;
  }

  public static String format(int index, Object[] args)
  {
    return resources.formatImpl(index, args);
  }

  /**
   * The overloads pass one, two or three arguments, or an array, to formatImpl. For example,
   * WORKING_SETS_ADD_TO_WORKING_SET_FEEDBACK_LABEL holds placeholders {0} and {1}, so it takes the
   * two-argument form.
   */
  public static String format(int index, Object p0)
  {
    return resources.formatImpl(index, p0);
  }

  public static String format(int index, Object p0, Object p1)
  {
    return resources.formatImpl(index, p0, p1);
  }

  public static String format(int index, Object p0, Object p1,
    Object p2)
  {
    return resources.formatImpl(index, p0, p1, p2);
  }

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

  // Indexes into the contents array.
  public static final int APPLICATION_NAVIGATOR_MENU_ITEM = 0;
  public static final int SYSTEM_NAVIGATOR_MENU_ITEM = 1;

  public static final int CONTENT_SET_ADD_CONTENT_CMD_LABEL = 2;
  public static final int CONTENT_SET_REMOVE_CONTENT_CMD_LABEL = 3;
  /**
   * For example, TOGGLE_LIBRARIES = 4 selects "Toggle Libraries", the fifth entry, and
   * LIBRARY_ICON = 5 selects "images/library.png".
   */
  public static final int TOGGLE_LIBRARIES = 4;
  public static final int LIBRARY_ICON = 5;

  public static final int WORKING_SETS_LABEL = 6;
  public static final int WORKING_SETS_NEW_FROM_SELECTION_CMD = 7;
  /**
   * Mnemonic entries hold a single letter, such as "N" at index 8. Two of them, at 16 and 21, both
   * hold "A".
   */
  public static final int WORKING_SETS_NEW_FROM_SELECTION_MNEMONIC = 8;
  public static final int WORKING_SETS_HIDE_CMD = 9;
  public static final int WORKING_SETS_HIDE_MNEMONIC = 10;
  public static final int WORKING_SETS_HIDE_ICON = 11;
  public static final int WORKING_SETS_UNHIDE_CMD = 12;
  public static final int WORKING_SETS_UNHIDE_MNEMONIC = 13;
  public static final int WORKING_SETS_UNHIDE_ICON = 14;
  public static final int WORKING_SETS_UNHIDE_ALL_CMD = 15;
  public static final int WORKING_SETS_UNHIDE_ALL_MNEMONIC = 16;
  public static final int WORKING_SETS_MANAGE_CMD = 17;
  public static final int WORKING_SETS_MANAGE_MNEMONIC = 18;
  public static final int WORKING_SETS_ICON = 19;
  public static final int WORKING_SETS_ADD_TO_WORKING_SET_CMD = 20;
  public static final int WORKING_SETS_ADD_TO_WORKING_SET_MNEMONIC = 21;
  public static final int WORKING_SETS_ADD_TO_WORKING_SET_FEEDBACK_LABEL = 22;

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

  private static Class cachedResClass;

  /**
   * The order must match the constants above: 23 entries with indexes 0 to 22. Image entries are
   * relative path strings.
   */
  final private static Object[] contents =
  {
    "Application Navigator 2",
    "System Navigator",
    "Add to Project",
    "Remove from Project",
    "Toggle Libraries",
    "images/library.png",

    "Working Sets",
    "New from Selection...",
    "N",
    "Hide",
    "H",
    "../../jdeveloper/resource/images/remove_from_jpr.gif",
    "Unhide Children",
    "U",
    "../../jdeveloper/resource/images/add_to_jpr.gif",
    "Unhide All Children",
    "A",
    "Manage Working Sets...",
    "M",
    "images/workingSets.png",
    "Add to Working Set",
    "A",
    "Added {0} to working set, \"{1}\".",
  };
}
