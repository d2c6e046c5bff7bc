/*
 * Holds the installer's user-facing text, image file names and message templates in one positional
 * array, and exposes them through static accessors backed by a single shared bundle instance. The
 * static field resources is loaded once, when the class initializes, through BundleLoader using
 * this class's own name and class loader, and each static accessor delegates to it. Callers pass
 * one of the int constants, whose value equals the position of the wanted entry in contents, and
 * getContents hands that array to the ArrayResourceBundle base. Keeping the constants and the
 * array in the same order is what ties each name to its text.
 */
package oracle.jbo.dt.installer;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle {
  /**
   * Built during class initialization, so it exists before any accessor runs; the cast expects the
   * loader to return an ArrayResourceBundle, and a failed load or cast here surfaces as an
   * ExceptionInInitializerError on first use of Res.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(Res.class.getName(), Res.class.getClassLoader());

  /**
   * The 70 constants run from 0 to 69 without gaps, matching the 70 entries of contents one to
   * one; inserting or removing an entry in the middle shifts every later position, so each
   * constant after it would need renumbering to keep, for example, BROWSE at 7 aligned with
   * "B&rowse".
   */
  public static final int BC4J_INSTALLER         = 0;
  public static final int BC4J_INSTALLER_MENU    = 1;
  /**
   * This entry holds an image file name rather than display text, as do the entries at
   * WORKSPACE_ICON and PROJECT_ICON, which name the same file; such entries pair with getIcon and
   * getImage.
   */
  public static final int INSTALLER_IMAGE        = 2;
  public static final int INSTALL_OPTIONS        = 3;
  public static final int COMPLETE_WIZARD        = 4;
  public static final int COMPLETE_SUMMARY       = 5;
  public static final int JDEV_HOME              = 6;
  public static final int BROWSE                 = 7;
  public static final int FILENOTFOUND           = 8;
  public static final int FILE_EXISTS            = 9;
  public static final int UNZIPPED               = 10;
  public static final int TODIR                  = 11;
  public static final int ARCHIVED               = 12;
  public static final int TO                     = 13;
  public static final int COPIED                 = 14;
  public static final int DELETED                = 15;
  public static final int CREATED                = 16;
  public static final int FAILURE_INFO           = 17;
  public static final int SUCCESS_INFO           = 18;
  public static final int AN                     = 19;
  public static final int A                      = 20;
  public static final int HOME                   = 21;
  public static final int DIRECTORY              = 22;
  public static final int NONE                   = 23;
  public static final int EXIST_BC4J_VERSION     = 24;
  public static final int STANDALONE_OC4J        = 25;
  public static final int EXT_OC4J_TITLE         = 26;
  public static final int OC4J_HOME_SEL          = 27;
  public static final int EXT_OC4J_ROOT          = 28;
  public static final int IAS_903                = 29;
  public static final int IAS_TITLE              = 30;
  public static final int TOMCAT                 = 31;
  public static final int TOMCAT_TITLE           = 32;
  public static final int JBOSS                  = 33;
  public static final int JBOSS_TITLE            = 34;
  public static final int WEBLOGIC                = 35;
  public static final int WLS_TITLE              = 36;
  public static final int WEBLOGIC_USER          = 37;
  /**
   * The text at this index carries one {0} slot and the text at WRONG_HOME carries two, {0} and
   * {1}, so they pair with the one- and two-argument format overloads.
   */
  public static final int HOME_SEL               = 38;
  public static final int WRONG_HOME             = 39;
  public static final int OC4J_INSTANCE_NAME     = 40;
  public static final int BC4J_VERSION_CHECK     = 41;
  public static final int INSTALL_VERSION        = 42;
  public static final int BC4J_UNINSTALL_CHECK   = 43;
  public static final int BC4J_RESTORE_CHECK     = 44;
  public static final int INSTALL_OPTION         = 45;
  public static final int UNINSTALL_OPTION       = 46;
  public static final int RESTORE_OPTION         = 47;
  public static final int INSTALLED              = 48;
  public static final int UNINSTALLED            = 49;
  public static final int RESTORED               = 50;
  public static final int INSTALL_SUMMARY        = 51;
  public static final int UNINSTALL_SUMMARY      = 52;
  public static final int RESTORE_SUMMARY        = 53;
  public static final int UIX                    = 54;
  public static final int UIX_MIGRATION          = 55;
  public static final int WORKSPACE_ICON         = 56;
  public static final int PROJECT_ICON           = 57;
  public static final int WORKSPACES             = 58;
  public static final int UIX_PROJECT_SELECTION  = 59;
  public static final int UIX_BUTTON             = 60;
  public static final int MIG_UIX_TITLE          = 61;
  public static final int MIG_SUMMARY            = 62;
  public static final int MIG_UPDATE             = 63;
  public static final int UIX_BC4J_MIG           = 64;
  public static final int UIX_RESULTS            = 65;
  public static final int PROPERTIES_FILE_REQD    = 66;
  public static final int PROPERTIES_FILE_NOT_LOADED    = 67;
  public static final int UNINSTALL_NOTSUPPORTED    = 68;
  /**
   * Last index; its entry is the final element of contents, so a new string appended to the array
   * takes the next value, 70.
   */
  public static final int INSTALLER_LOG_FILE    = 69;
  
  /**
   * Order is the contract here: element n is the text for the constant whose value is n. Several
   * entries embed \n line breaks and numbered {n} slots that the format methods are given
   * arguments for.
   */
  private static final Object[] contents =
  {
   "ADF Runtime Installer",
   "ADF Runtime Installer...",
   "installer.gif",
   "Please select from the following options:",
   "You have completed the wizard with the following options:",
   "When you click finish the ADF runtime will be {0} and \nthe results will be displayed in the editor window.",
   "This is the JDeveloper home directory, you can't select it!",
   "B&rowse",
   "Input File doesn't exist",
   "File already exists, not overwriting.",
   "Unzipped",
   "to directory",
   "Archive",
   "to instance",
   "Copied",
   "Deleted",
   "Created",
   "Can not finish the installation",
   "ADF Runtime Installer finished successfully.",
   "an",
   "a",
   "home",
   "directory",
   "None",
   "The existing ADF runtime version on your server : {0}",
   "Standalone OC4J",
   "Standalone OC4J Framework Installer",
   "Select the standalone OC4J root directory:",
   "OC4J root",
   "Oracle Application Server",
   "Oracle Application Server Framework Installer",
   "Tomcat",
   "Tomcat Framework Installer",
   "JBoss",
   "JBoss Framework Installer",
   "WebLogic ",
   "WebLogic Framework Installer",
   "WebLogic Domain ",
   "Select the {0} home directory:",
   "The selection, \n{0}, \nis not {1} directory.",
   "The &Oc4j Instance Name. ",
   "The version of ADF runtime in JDeveloper is the same as, or older than, the currently installed version of ADF Runtime. Do you want to continue?",
   "The version for the ADF libraries being installed is {0}\n",
   "Are you sure you want to uninstall the ADF runtime?",
   "Are you sure you want to restore version {0} of the ADF runtime?",
   "&Install a new version of the ADF runtime",
   "&Uninstall the ADF runtime",
   "&Restore an archived version of the ADF runtime",
   "installed",
   "uninstalled",
   "restored",
   "\nInstall ADF runtime version {0}",
   "\nUninstall the ADF runtime ",
   "\nRestore the ADF runtime version {0}",
   "UIX Project Migration",
   "BC4J UIX Project Migration",
   "installer.gif",
   "installer.gif",
   "Workspaces",
   "Please select the UIX projects:",
   "Migrate...",
   "Click button to migrate BC4J UIX JSP project:",
   "\nIf you will be deploying any BC4J UIX JSP or BC4J uiXML projects to \n{0}, you need to complete some additional steps.\n\n  Select Tools > ADF Runtime Installer > UIX Project Migration \n\nand follow the instructions in the UIX Project Migration Dialog.",
   "Migrated the UIX project {0} successfully!",
   "BC4J UIX JSP Project Migration",
   "Migration Results:",
   "Please provide the installer property file.",
   "Could not load the properties file.",
   "Uninstall Option is not supported for AS. ",
   "Installer log will be written to {0}"
  };

  /**
   * Returns the one shared instance created at class initialization, so every caller works with
   * the same bundle.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Forwards the index unchanged to the base lookup; no range check happens here, so a value
   * outside 0 to 69 reaches getStringImpl as is.
   */
  public static String getString(int i)
  {
    return resources.getStringImpl(i);
  }

  /**
   * Thin static delegate to the shared bundle, forwarding the index without checking it, like
   * getString.
   */
  public static char getChar(int i)
  {
    return resources.getCharImpl(i);
  }

  /**
   * Same pass-through pattern, returning whatever getIntegerImpl yields for the position.
   */
  public static Integer getInteger(int i)
  {
    return resources.getIntegerImpl(i);
  }

  /**
   * Supplies the positional array to the base class; it returns the static array itself, so every
   * Res instance, including the one held in resources, reads the same entries.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Array form for any number of arguments; the fixed-arity overloads below cover templates with
   * one, two or three slots.
   */
  public static String format(int i, Object[] args)
  {
    return resources.formatImpl(i, args);
  }

  /**
   * Suits single-slot templates such as BC4J_RESTORE_CHECK, whose {0} takes a version, or
   * UIX_BC4J_MIG, whose {0} takes a project.
   */
  public static String format(int i, Object arg0)
  {
    return resources.formatImpl(i, arg0);
  }

  /**
   * Suits two-slot templates such as WRONG_HOME, which fills {0} and {1} in that order.
   */
  public static String format(int i, Object arg0, Object arg1)
  {
    return resources.formatImpl(i, arg0, arg1);
  }

  public static String format(int i, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(i, arg0, arg1, arg2);
  }

  /**
   * Intended for indexes whose entry is an image file name, such as INSTALLER_IMAGE; resolving
   * that name is left to getIconImpl.
   */
  public static Icon getIcon(int i)
  {
    return resources.getIconImpl(i);
  }

  /**
   * Same index rules as getIcon, returning the result of getImageImpl for that position.
   */
  public static Image getImage(int i)
  {
    return resources.getImageImpl(i);
  }
}
