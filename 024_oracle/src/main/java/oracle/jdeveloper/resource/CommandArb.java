/*
 * Array-based resource bundle: display strings sit in a positional contents array, and the int
 * constants below are their indexes, so array order and constant values must agree. The static
 * initializer resolves this class's Class object, caching it in commandArbClass. It then asks
 * BundleLoader for the bundle named after that class, using the class's loader, and keeps the
 * result in resources. Every static getter and format method reads through that loaded bundle by
 * index, while getContents hands out this class's own array.
 */
package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class CommandArb extends ArrayResourceBundle {

    private static final ArrayResourceBundle resources;

    static {
        // Static fields start as null, so on the first run this branch resolves the class by name
        // and caches it.
        Class baseClass = CommandArb.commandArbClass;

        if (baseClass == null) {
            baseClass = loadClass("oracle.jdeveloper.resource.CommandArb");
            commandArbClass = baseClass;
        }

        String baseName = baseClass.getName();
        // The second lookup finds the value cached just above, so loadClass runs only once.
        Class localClass = CommandArb.commandArbClass;

        if (localClass == null) {
            localClass = loadClass("oracle.jdeveloper.resource.CommandArb");
            commandArbClass = localClass;
        }

        ClassLoader loader =
            localClass.getClassLoader();

        // The lookup key is the class name plus its loader, and the result is cast to
        // ArrayResourceBundle, so a bundle of any other type fails here with a ClassCastException
        // during class initialization.
        resources = (ArrayResourceBundle) BundleLoader.getBundle(baseName,
                                                                 loader);
        // Entries must stay in constant order: position 3 is LABEL_MIGRATE_LIBS and position 4 is
        // LABEL_MIGRATE_J2SE, even though they carry no trailing comment. Inserting an entry
        // shifts every later index and requires renumbering the constants.
        contents = new Object[] {
            "Untitled", // NEW_JDK_NAME
            "Untitled", // NEW_LIBRARY_NAME
            "Library attribute {0} not defined in {1}.", // XML_ERROR_LIB
            "User Defined Libraries",
            "User Defined SDKs and JREs",
            "New Java Interface...", // NEW_INTERFACE 
            "I", // NEW_INTERFACE_MNEMONIC 
            "", // NEW_INTERFACE_ICON,
            "New Application...", // NEW_APPLICATION
            "P", // NEW_APPLICATION_MNEMONIC 
            "Create Application", // NEW_APPLICATION_TITLE 
            "Enter the name and location for the new application and specify the application template to use.", // NEW_APPLICATION_HINT_LABEL
            "&Application Name:", // NEW_APPLICATION_NAME_LABEL 
            "Application &Package Prefix:", // NEW_APPLICATION_ROOT_PACKAGE_LABEL 
            "&Use Project Subdirectories", // NEW_APPLICATION_PROJECT_SUBDIRECTORIES_LABEL
            "Application &Template:", // NEW_APPLICATION_TEMPLATE_LABEL
            "Template De&scription:", // NEW_APPLICATION_TEMPLATE_DESCRIPTION_LABEL
            "&Manage Templates...", //  NEW_APPLICATION_EDIT_TEMPLATES_LABEL
            "Application", // NEW_APPLICATION_ROOT_NAME
            "Manage Application Templates", // EDIT_TEMPLATES_TITLE
            "Create Application Template", // EDIT_TEMPLATES_NEW_APPLICATION_TITLE
            "Create Project Template", // EDIT_TEMPLATES_NEW_PROJECT_TITLE
            "<none>", // EDIT_TEMPLATES_ANON_LABEL
            "&New...", // EDIT_TEMPLATES_NEW_LABEL
            "D&elete", // EDIT_TEMPLATES_DELETE_LABEL,
            "Use this dialog to create and edit application templates. Click New to create a new application template.", // EDIT_TEMPLATES_APPLICATIONS_HINT_LABEL,
            "Click New to create a project template under the current application template.", // EDIT_TEMPLATES_APPLICATION_HINT_LABEL
            "&Template Name:", // EDIT_TEMPLATES_APPLICATION_TEMPLATE_NAME_LABEL
            "Template De&scription:", // EDIT_TEMPLATES_APPLICATION_TEMPLATE_DESCRIPTION_LABEL
            "A template name must be specified.", // EDIT_TEMPLATES_NO_APPLICATION_TEMPLATE_NAME_ERROR
            "The template name ''{0}'' is already used.", // EDIT_TEMPLATES_DUPLICATE_APPLICATION_TEMPLATE_NAME_ERROR
            "Project Template Na&me:", // EDIT_TEMPLATES_PROJECT_TEMPLATE_NAME_LABEL
            "&Project Name:", // EDIT_TEMPLATES_PROJECT_NAME_LABEL
            "De&fault Package:", // EDIT_TEMPLATES_PROJECT_DEFAULT_PACKAGE_LABEL
            "A project template name must be specified.", // EDIT_TEMPLATES_NO_PROJECT_TEMPLATE_NAME_ERROR
            "The project template name ''{0}'' is already used.", // EDIT_TEMPLATES_DUPLICATE_PROJECT_TEMPLATE_NAME_ERROR
            "A project name must be specified.", // EDIT_TEMPLATES_NO_PROJECT_NAME_ERROR
            "The project name ''{0}'' is already used.", // EDIT_TEMPLATES_DUPLICATE_PROJECT_NAME_ERROR
            "The project name ''{0}'' is not valid.", // EDIT_TEMPLATES_BAD_PROJECT_NAME_ERROR
            "The package name ''{0}'' is already used.", // EDIT_TEMPLATES_DUPLICATE_PACKAGE_NAME_ERROR
            "The package name ''{0}'' is not valid.", // EDIT_TEMPLATES_BAD_PACKAGE_NAME_ERROR
            "Ma&nage Application Templates...", // EDIT_TEMPLATES_MENU
            "" // EDIT_TEMPLATES_ICON
    };
  }

  /**
   * Returns the bundle loaded at class initialization, not a new instance.
   */
  public static final ArrayResourceBundle getInstance() {
    return (resources);
  }

  /**
   * The index must be one of the constants below. The lookup goes through resources rather than
   * reading contents directly.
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
   * The only member that reads this class's own array; the static accessors above go through
   * resources instead.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * The format overloads differ only in how many arguments they pass, so the {0} and {1}
   * placeholders in an entry such as XML_ERROR_LIB are filled from the arguments in order.
   */
  public static String format(int index, Object[] args) {
    return resources.formatImpl(index, args);
  }

  public static String format(int index, Object arg) {
    return resources.formatImpl(index, arg);
  }

  public static String format(int index, Object arg1, Object arg2) {
    return resources.formatImpl(index, arg1, arg2);
  }

  public static String format(int index,
                              Object arg1,
                              Object arg2,
                              Object arg3) {
    return resources.formatImpl(index, arg1, arg2, arg3);
  }

  public static Icon getIcon(int index) {
    return resources.getIconImpl(index);
  }

  public static Image getImage(int index) {
    return resources.getImageImpl(index);
  }

  /**
   * Mnemonic entries such as NEW_INTERFACE_MNEMONIC hold a single letter.
   */
  public static char getMnemonic(int index) {
    return resources.getMnemonicImpl(index);
  }

  /**
   * Each constant is a position in contents, counting from 0 up to EDIT_TEMPLATES_ICON at 42. Any
   * bundle read through these indexes needs an entry at every one of them.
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
  public static final int EDIT_TEMPLATES_DUPLICATE_APPLICATION_TEMPLATE_NAME_ERROR =
      30;
  public static final int EDIT_TEMPLATES_PROJECT_TEMPLATE_NAME_LABEL = 31;
  public static final int EDIT_TEMPLATES_PROJECT_NAME_LABEL = 32;
  public static final int EDIT_TEMPLATES_PROJECT_DEFAULT_PACKAGE_LABEL = 33;
  public static final int EDIT_TEMPLATES_NO_PROJECT_TEMPLATE_NAME_ERROR = 34;
  public static final int EDIT_TEMPLATES_DUPLICATE_PROJECT_TEMPLATE_NAME_ERROR =
      35;
  public static final int EDIT_TEMPLATES_NO_PROJECT_NAME_ERROR = 36;
  public static final int EDIT_TEMPLATES_DUPLICATE_PROJECT_NAME_ERROR = 37;
  public static final int EDIT_TEMPLATES_BAD_PROJECT_NAME_ERROR = 38;
  public static final int EDIT_TEMPLATES_DUPLICATE_PACKAGE_NAME_ERROR = 39;
  public static final int EDIT_TEMPLATES_BAD_PACKAGE_NAME_ERROR = 40;
  public static final int EDIT_TEMPLATES_MENU = 41;
  public static final int EDIT_TEMPLATES_ICON = 42;

  /**
   * Declared after the static block that assigns it; Java allows a plain assignment before the
   * declaration, only reads are restricted.
   */
  private static final Object[] contents;
  /**
   * Not final; written only by the static initializer, which uses it to avoid resolving the class
   * twice.
   */
  private static Class commandArbClass;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError because a static
   * initializer cannot throw checked exceptions.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
