/*
 * Holds its own contents array of Unicode-escaped strings at the same indexes and under the same
 * constants as CommandArb. Its static initializer resolves CommandArb by name, not this class, and
 * asks BundleLoader for the bundle with CommandArb's name and class loader. So resources here
 * results from the same lookup CommandArb performs, and the static getters read that bundle rather
 * than this class's array. getContents is the only member that returns this array.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class CommandArb_ja extends ArrayResourceBundle {

  /**
   * Filled by the same base-name lookup as in CommandArb, so the static getters of both classes
   * read from a bundle obtained the same way.
   */
  private static final ArrayResourceBundle resources;

  static {
    // The cache starts as null, so this branch resolves CommandArb, not CommandArb_ja.
    // Class.forName with one argument also initializes CommandArb, which runs its own static
    // block.
    Class baseClass = CommandArb_ja.commandArbClass;

    if (baseClass == null) {
      baseClass = loadClass("oracle.jdeveloper.resource.CommandArb");
      commandArbClass = baseClass;
    }

    String baseName = baseClass.getName();
    // Finds the value cached just above, so CommandArb is resolved only once here.
    Class localClass = CommandArb_ja.commandArbClass;

    if (localClass == null) {
      localClass = loadClass("oracle.jdeveloper.resource.CommandArb");
      commandArbClass = localClass;
    }

    // This is CommandArb's class loader, taken from the cached CommandArb class.
    ClassLoader loader =
      localClass.getClassLoader();

    // The base name is CommandArb's fully qualified name, so this class and CommandArb pass the
    // same key and loader to BundleLoader.
    resources = (ArrayResourceBundle) BundleLoader.getBundle(baseName,loader);
    // The order must match the constants below, from NEW_JDK_NAME at 0 to EDIT_TEMPLATES_ICON at
    // 42. The plain entries at 6, 9, 18 and 22 and the empty ones at 7 and 42 match the base
    // array, and {0} and {1} placeholders keep the same numbering as their base counterparts.
    contents = new Object[] {
"\u7121\u984c", // NEW_JDK_NAME
"\u7121\u984c", // NEW_LIBRARY_NAME
"\u30e9\u30a4\u30d6\u30e9\u30ea\u5c5e\u6027{0}\u304c{1}\u306b\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // XML_ERROR_LIB
"\u30e6\u30fc\u30b6\u30fc\u5b9a\u7fa9\u306e\u30e9\u30a4\u30d6\u30e9\u30ea", // LABEL_MIGRATE_LIBS
"\u30e6\u30fc\u30b6\u30fc\u5b9a\u7fa9\u306eSDK\u304a\u3088\u3073JRE", // LABEL_MIGRATE_J2SE,
"\u65b0\u898fJava\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9...", // NEW_INTERFACE
"I", // NEW_INTERFACE_MNEMONIC
"", // NEW_INTERFACE_ICON
"\u65b0\u898f\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3...", // NEW_APPLICATION
"P", // NEW_APPLICATION_MNEMONIC
"\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u4f5c\u6210", // NEW_APPLICATION_TITLE
"\u65b0\u898f\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u540d\u524d\u3068\u5834\u6240\u3092\u5165\u529b\u3057\u3001\u4f7f\u7528\u3059\u308b\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002", // NEW_APPLICATION_HINT_LABEL
"\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u540d(&A):", // NEW_APPLICATION_NAME_LABEL
"\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8\u306e\u63a5\u982d\u8f9e(&P):", // NEW_APPLICATION_ROOT_PACKAGE_LABEL
"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30b5\u30d6\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u4f7f\u7528(&U)", // NEW_APPLICATION_PROJECT_SUBDIRECTORIES_LABEL
"\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8(&T):", // NEW_APPLICATION_TEMPLATE_LABEL
"\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u8aac\u660e(&S):", // NEW_APPLICATION_TEMPLATE_DESCRIPTION_LABEL
"\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u7ba1\u7406(&M)...", //  NEW_APPLICATION_EDIT_TEMPLATES_LABEL
"Application", // NEW_APPLICATION_ROOT_NAME
"\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u7ba1\u7406", // EDIT_TEMPLATES_TITLE
"\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u4f5c\u6210", // EDIT_TEMPLATES_NEW_APPLICATION_TITLE
"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u4f5c\u6210", // EDIT_TEMPLATES_NEW_PROJECT_TITLE
"<none>", // EDIT_TEMPLATES_ANON_LABEL
"\u65b0\u898f(&N)...", // EDIT_TEMPLATES_NEW_LABEL
"\u524a\u9664(&E)", // EDIT_TEMPLATES_DELETE_LABEL,
"\u3053\u306e\u30c0\u30a4\u30a2\u30ed\u30b0\u3092\u4f7f\u7528\u3057\u3066\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3092\u4f5c\u6210\u304a\u3088\u3073\u7de8\u96c6\u3057\u307e\u3059\u3002\u300c\u65b0\u898f\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001\u65b0\u898f\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002", // EDIT_TEMPLATES_APPLICATIONS_HINT_LABEL,
"\u300c\u65b0\u898f\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001\u73fe\u5728\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u4e0b\u306b\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002", // EDIT_TEMPLATES_APPLICATION_HINT_LABEL
"\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u540d(&T):", // EDIT_TEMPLATES_APPLICATION_TEMPLATE_NAME_LABEL
"\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u8aac\u660e(&S):", // EDIT_TEMPLATES_APPLICATION_TEMPLATE_DESCRIPTION_LABEL
"\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // EDIT_TEMPLATES_NO_APPLICATION_TEMPLATE_NAME_ERROR
"\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u540d''{0}''\u306f\u3059\u3067\u306b\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002", // EDIT_TEMPLATES_DUPLICATE_APPLICATION_TEMPLATE_NAME_ERROR
"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u540d(&M):", // EDIT_TEMPLATES_PROJECT_TEMPLATE_NAME_LABEL
"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u540d(&P):", // EDIT_TEMPLATES_PROJECT_NAME_LABEL
"\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u30d1\u30c3\u30b1\u30fc\u30b8(&F):", // EDIT_TEMPLATES_PROJECT_DEFAULT_PACKAGE_LABEL
"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // EDIT_TEMPLATES_NO_PROJECT_TEMPLATE_NAME_ERROR
"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u540d''{0}''\u306f\u3059\u3067\u306b\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002", // EDIT_TEMPLATES_DUPLICATE_PROJECT_TEMPLATE_NAME_ERROR
"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // EDIT_TEMPLATES_NO_PROJECT_NAME_ERROR
"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u540d''{0}''\u306f\u3059\u3067\u306b\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002", // EDIT_TEMPLATES_DUPLICATE_PROJECT_NAME_ERROR
"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u540d''{0}''\u306f\u7121\u52b9\u3067\u3059\u3002", // EDIT_TEMPLATES_BAD_PROJECT_NAME_ERROR
"\u30d1\u30c3\u30b1\u30fc\u30b8\u540d''{0}''\u306f\u3059\u3067\u306b\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002", // EDIT_TEMPLATES_DUPLICATE_PACKAGE_NAME_ERROR
"\u30d1\u30c3\u30b1\u30fc\u30b8\u540d''{0}''\u306f\u7121\u52b9\u3067\u3059\u3002", // EDIT_TEMPLATES_BAD_PACKAGE_NAME_ERROR
"\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u7ba1\u7406(&N)...", // EDIT_TEMPLATES_MENU
"" // EDIT_TEMPLATES_ICON
    };
  }

  /**
   * Returns the bundle from the CommandArb base-name lookup, not an instance built from this
   * class's array.
   */
  public static final ArrayResourceBundle getInstance() {
    return (resources);
  }

  /**
   * Reads through resources by index, like every static getter in this class.
   */
  public static String getString(int index) {
    return resources.getStringImpl(index);
  }

  public static char getChar(int index) {
    return resources.getCharImpl(index);
  }

  public static Integer getInteger(int index) {
    return resources.getIntegerImpl(index);
  }

  /**
   * Supplies this class's own Unicode-escaped array to whoever reads the bundle's contents.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * The format overloads pass one to three arguments, or an array, to fill placeholders such as
   * {0} in the chosen entry.
   */
  public static String format(int index, Object[] args) {
    return resources.formatImpl(index,args);
  }

  public static String format(int index, Object arg) {
    return resources.formatImpl(index,arg);
  }

  public static String format(int index, Object arg1, Object arg2) {
    return resources.formatImpl(index,arg1,arg2);
  }

  public static String format(int index, Object arg1, Object arg2,
                              Object arg3) {
    return resources.formatImpl(index,arg1,arg2,arg3);
  }

  public static Icon getIcon(int index) {
    return resources.getIconImpl(index);
  }

  public static Image getImage(int index) {
    return resources.getImageImpl(index);
  }

  /**
   * The mnemonic entries at 6 and 9 hold single letters, the same as in CommandArb.
   */
  public static char getMnemonic(int index) {
    return resources.getMnemonicImpl(index);
  }

  /**
   * These values duplicate CommandArb's constants one for one; both sets must change together, or
   * an index would select a different entry in one array than in the other.
   */
  public static final int NEW_JDK_NAME = 0;
  public static final int NEW_LIBRARY_NAME = 1;
  public static final int XML_ERROR_LIB = 2;
  public static final int LABEL_MIGRATE_LIBS = 3;
  public static final int LABEL_MIGRATE_J2SE = 4;
  public static final int NEW_INTERFACE = 5;
  public static final int NEW_INTERFACE_MNEMONIC = 6;
  public static final int NEW_INTERFACE_ICON = 7;
  public static final int NEW_APPLICATION = 8;
  public static final int NEW_APPLICATION_MNEMONIC = 9;
  public static final int NEW_APPLICATION_TITLE = 10;
  public static final int NEW_APPLICATION_HINT_LABEL = 11;
  public static final int NEW_APPLICATION_NAME_LABEL = 12;
  public static final int NEW_APPLICATION_ROOT_PACKAGE_LABEL = 13;
  public static final int NEW_APPLICATION_PROJECT_SUBDIRECTORIES_LABEL = 14;
  public static final int NEW_APPLICATION_TEMPLATE_LABEL = 15;
  public static final int NEW_APPLICATION_TEMPLATE_DESCRIPTION_LABEL = 16;
  public static final int NEW_APPLICATION_EDIT_TEMPLATES_LABEL = 17;
  public static final int NEW_APPLICATION_ROOT_NAME = 18;
  public static final int EDIT_TEMPLATES_TITLE = 19;
  public static final int EDIT_TEMPLATES_NEW_APPLICATION_TITLE = 20;
  public static final int EDIT_TEMPLATES_NEW_PROJECT_TITLE = 21;
  public static final int EDIT_TEMPLATES_ANON_LABEL = 22;
  public static final int EDIT_TEMPLATES_NEW_LABEL = 23;
  public static final int EDIT_TEMPLATES_DELETE_LABEL = 24;
  public static final int EDIT_TEMPLATES_APPLICATIONS_HINT_LABEL = 25;
  public static final int EDIT_TEMPLATES_APPLICATION_HINT_LABEL = 26;
  public static final int EDIT_TEMPLATES_APPLICATION_TEMPLATE_NAME_LABEL = 27;
  public static final int EDIT_TEMPLATES_APPLICATION_TEMPLATE_DESCRIPTION_LABEL = 28;
  public static final int EDIT_TEMPLATES_NO_APPLICATION_TEMPLATE_NAME_ERROR = 29;
  public static final int EDIT_TEMPLATES_DUPLICATE_APPLICATION_TEMPLATE_NAME_ERROR = 30;
  public static final int EDIT_TEMPLATES_PROJECT_TEMPLATE_NAME_LABEL = 31;
  public static final int EDIT_TEMPLATES_PROJECT_NAME_LABEL = 32;
  public static final int EDIT_TEMPLATES_PROJECT_DEFAULT_PACKAGE_LABEL = 33;
  public static final int EDIT_TEMPLATES_NO_PROJECT_TEMPLATE_NAME_ERROR = 34;
  public static final int EDIT_TEMPLATES_DUPLICATE_PROJECT_TEMPLATE_NAME_ERROR = 35;
  public static final int EDIT_TEMPLATES_NO_PROJECT_NAME_ERROR = 36;
  public static final int EDIT_TEMPLATES_DUPLICATE_PROJECT_NAME_ERROR = 37;
  public static final int EDIT_TEMPLATES_BAD_PROJECT_NAME_ERROR = 38;
  public static final int EDIT_TEMPLATES_DUPLICATE_PACKAGE_NAME_ERROR = 39;
  public static final int EDIT_TEMPLATES_BAD_PACKAGE_NAME_ERROR = 40;
  public static final int EDIT_TEMPLATES_MENU = 41;
  public static final int EDIT_TEMPLATES_ICON = 42;

  /**
   * Assigned in the static block above its declaration, which Java permits for a plain assignment.
   */
  private static final Object[] contents;
  /**
   * Despite being declared in CommandArb_ja, this caches CommandArb's Class, because both
   * loadClass calls above name CommandArb.
   */
  private static Class commandArbClass;

  /**
   * Wraps ClassNotFoundException in a NoClassDefFoundError so the static initializer can call it
   * without a checked exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
