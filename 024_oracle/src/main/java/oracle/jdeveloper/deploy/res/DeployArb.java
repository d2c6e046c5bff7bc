/*
 * Provides the deployment feature's resource bundle of image file names, labels and messages, each
 * addressed by an int constant. The static initializer looks up this class by name and has
 * BundleLoader load a bundle under that name through the class's own loader. It keeps the result
 * in one shared instance. Every static getter and format overload forwards to the matching Impl
 * method on that instance. getContents gives the base class the contents array, where position i
 * holds the value for the constant whose value is i.
 */
package oracle.jdeveloper.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class DeployArb
  extends ArrayResourceBundle
{
  /**
   * Shared bundle assigned once by the static initializer; every static accessor reads it, so none
   * can be used if class initialization failed.
   */
  private static final ArrayResourceBundle resources;
  /**
   * Cached Class object, filled on first need by the initializer; left non-final because it is
   * assigned at runtime rather than at declaration.
   */
  private static Class deployArbClass;
  
  /**
   * The cache is checked twice: the first check stores the loaded Class, so the second check finds
   * it non-null and reuses the same object instead of looking it up again.
   */
  static
  {
    Class bundleClass = deployArbClass;
    if (bundleClass == null) {
      bundleClass = deployArbClass = loadClass("oracle.jdeveloper.deploy.res.DeployArb");
    }
    // The bundle name is the fully qualified class name, so BundleLoader searches for the bundle
    // under this class's own name.
    String bundleName = bundleClass.getName();
    
    Class loaderClass = deployArbClass;
    if (loaderClass == null) {
      loaderClass = deployArbClass = loadClass("oracle.jdeveloper.deploy.res.DeployArb");
    }
    // The cast assumes BundleLoader returns an ArrayResourceBundle; any other type raises
    // ClassCastException and class initialization fails.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName, loaderClass.getClassLoader());
  }
  
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  /**
   * The key should be one of the constants below; the value comes from that position in contents,
   * e.g. MSG_SUCCESS = 66 gives "Success.".
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }
  
  /**
   * Works on the same indexed contents as getString; DEPLOY_TO_SUBMENU_MNEMONIC is the entry
   * holding a single character.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }
  
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }
  
  /**
   * Returns the array itself, which the base class reads by position; callers must not reorder or
   * modify it.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * Indices 0 to 33 name image files, e.g. ADD_16x16_ICON = 6 maps to "add16.gif", the seventh
   * element of contents.
   */
  public static final int APPLICATION_150x300_ICON = 0;
  public static final int CORBA_150x300_ICON = 1;
  public static final int DATABASE_150x300_ICON = 2;
  public static final int EJB_150x300_ICON = 3;
  public static final int GENERIC_150x300_ICON = 4;
  public static final int STORED_PROC_150x300_ICON = 5;
  public static final int ADD_16x16_ICON = 6;
  public static final int REMOVE_16x16_ICON = 7;
  public static final int ARCHIVE_16x16_ICON = 8;
  public static final int CORBA_16x16_ICON = 9;
  public static final int EJB_16x16_ICON = 10;
  public static final int GENERIC_16x16_ICON = 11;
  public static final int STORED_PROC_16x16_ICON = 12;
  /**
   * Several descriptor and profile keys share one file, e.g. J2EE_DESCRIPTOR_ICON (13) and
   * APPLICATION_XML_ICON (19) both map to "app_config.png".
   */
  public static final int J2EE_DESCRIPTOR_ICON = 13;
  public static final int J2SE_DESCRIPTOR_ICON = 14;
  public static final int JBOSS_DESCRIPTOR_ICON = 15;
  public static final int OC4J_DESCRIPTOR_ICON = 16;
  public static final int WEBLOGIC_DESCRIPTOR_ICON = 17;
  public static final int GENERIC_DESCRIPTOR_ICON = 18;
  public static final int APPLICATION_XML_ICON = 19;
  public static final int APPLICATION_CLIENT_XML_ICON = 20;
  public static final int CLIENT_PROFILE_ICON = 21;
  public static final int CONNECTOR_PROFILE_ICON = 22;
  public static final int CONNECTOR_XML_ICON = 23;
  public static final int EAR_PROFILE_ICON = 24;
  public static final int EJB_JAR_XML_ICON = 25;
  public static final int EJB_PROFILE_ICON = 26;
  public static final int JAR_PROFILE_ICON = 27;
  public static final int LOADJAVA_PROFILE_ICON = 28;
  public static final int STORED_PROC_PROFILE_ICON = 29;
  public static final int WEB_XML_ICON = 30;
  public static final int WAR_PROFILE_ICON = 31;
  public static final int TAGLIB_TLD_ICON = 32;
  public static final int TAGLIB_PROFILE_ICON = 33;
  /**
   * Button and menu labels start here, e.g. ADD_BUTTON = 34 maps to "&Add...".
   */
  public static final int ADD_BUTTON = 34;
  public static final int DELETE_BUTTON = 35;
  public static final int REMOVE_BUTTON = 36;
  public static final int EDIT_BUTTON = 37;
  public static final int DEPLOY_MENU_ITEM = 38;
  public static final int DEPLOY_TO_MENU_ITEM = 39;
  public static final int DEPLOY_TO_MOST_RECENT_MENU_ITEM = 40;
  public static final int DEPLOY_TO_MOST_RECENT_MENU_ITEM_DEFAULT = 41;
  public static final int DEPLOY_TO_SUBMENU = 42;
  /**
   * Index 43 holds the one-character string "y" rather than a label, paired with the submenu text
   * "Deploy to" at 42.
   */
  public static final int DEPLOY_TO_SUBMENU_MNEMONIC = 43;
  public static final int NEW_CONNECTION_MENU_ITEM = 44;
  public static final int PREVIEW_MENU_ITEM = 45;
  public static final int SETTINGS_MENU_ITEM = 46;
  public static final int EJB_SETTINGS_MENU_ITEM = 47;
  public static final int OC4J_EJB_SETTINGS_MENU_ITEM = 48;
  public static final int CREATE_EAR_DEPLOYMENT_PROFILE_MENU_ITEM = 49;
  public static final int CREATE_EJB_JAR_DEPLOYMENT_PROFILE_MENU_ITEM = 50;
  public static final int CREATE_WEB_APP_DEPLOYMENT_PROFILE_MENU_ITEM = 51;
  /**
   * Messages start at 52; entries containing {0}, {1} or {2} are templates meant to be passed with
   * arguments to the format overloads.
   */
  public static final int MSG_ALL_CONTENTS_MISSING = 52;
  public static final int MSG_CLASSES_AND_FILES_NOT_FOUND = 53;
  public static final int MSG_DEPLOYING_WITH_INCOMPLETE_CONTENTS = 54;
  public static final int MSG_DEPLOYMENT_STARTED = 55;
  public static final int MSG_DEPLOYMENT_STARTED_TIMESTAMP = 56;
  public static final int MSG_DEPLOYMENT_FINISHED = 57;
  public static final int MSG_DEPLOYMENT_FINISHED_TIMESTAMP = 58;
  public static final int MSG_DEPLOYMENT_INCOMPLETE = 59;
  public static final int MSG_DEPLOYMENT_INCOMPLETE_TIMESTAMP = 60;
  public static final int MSG_ERRORS_COMPILING_PROJECT = 61;
  public static final int MSG_NEED_TO_REBUILD_PROJECT = 62;
  public static final int MSG_NOTE_INCOMPLETE_CONTENTS = 63;
  public static final int MSG_NOTHING_TO_DEPLOY = 64;
  public static final int MSG_RUNNING_DEPENDENCY_ANALYSIS = 65;
  public static final int MSG_SUCCESS = 66;
  /**
   * The elapsed-time entries come in plural and singular forms per unit, e.g. 68 is "{0} hours"
   * and 69 is "{0} hour", so callers choose the key by count.
   */
  public static final int MSG_DEPLOYMENT_ELAPSED_TIME = 67;
  public static final int MSG_ELAPSED_HOURS = 68;
  public static final int MSG_ELAPSED_HOUR = 69;
  public static final int MSG_ELAPSED_MINUTES = 70;
  public static final int MSG_ELAPSED_MINUTE = 71;
  public static final int MSG_ELAPSED_SECONDS = 72;
  public static final int MSG_ELAPSED_SECOND = 73;
  /**
   * Index 74 is "{0}, {1}" and 75 is "{0}, {1}, {2}", joining two or three unit strings such as "2
   * hours" and "5 minutes".
   */
  public static final int MSG_ELAPSED_TIME2 = 74;
  public static final int MSG_ELAPSED_TIME3 = 75;
  public static final int MSG_ELAPSED_FAST = 76;
  public static final int DEFAULT_APPLICATION_XML_DISPLAY_NAME = 77;
  public static final int DEFAULT_APPLICATION_CLIENT_XML_DISPLAY_NAME = 78;
  public static final int OC4J_CMP_FIELD_MAPPING_FIELDS_LABEL = 79;
  public static final int OC4J_CMP_FIELD_MAPPING_PROPERTIES_LABEL = 80;
  public static final int OC4J_CMP_FIELD_MAPPING_ENTITY_REF_LABEL = 81;
  public static final int OC4J_CMP_FIELD_MAPPING_LIST_MAPPING_LABEL = 82;
  public static final int OC4J_CMP_FIELD_MAPPING_COLLECTION_MAPPING_LABEL = 83;
  public static final int OC4J_CMP_FIELD_MAPPING_SET_MAPPING_LABEL = 84;
  public static final int OC4J_CMP_FIELD_MAPPING_MAP_MAPPING_LABEL = 85;
  public static final int OC4J_CMP_FIELD_MAPPING_CMP_FIELD_MAPPING_LABEL = 86;
  public static final int PROJECT_DEPENDENCIES_LEGACY_FILE_GROUP = 87;
  public static final int OC4J_APP_UTIL_EJB30_DEF_DS_MSG = 88;
  /**
   * Every constant above indexes this array, so its order must match the constants exactly;
   * inserting or removing an entry shifts every later key.
   */
  private static final Object[] contents = { "150x300_JavaApplication.gif", "150x300_Corba.gif", "150x300_Database.gif", "150x300_Ejb.gif", "150x300_Generic.gif", "150x300_StoredProc.gif", "add16.gif", "rmv16.gif", "16x16_Archive.gif", "16x16_Corba.gif", "16x16_Ejb.gif", "16x16_Generic.gif", "16x16_StoredProc.gif", "app_config.png", "16x16_Generic.gif", "16x16_Generic.gif", "app_config.png", "16x16_Generic.gif", "app_config.png", "app_config.png", "app_config.png", "deploy-profile.png", "deploy-profile.png", "16x16_Generic.gif", "deploy-profile.png", "app_config.png", "deploy-profile.png", "deploy-profile.png", "deploy-profile.png", "deploy-profile.png", "app_config.png", "deploy-profile.png", "jsp_taglib.png", "deploy-profile.png", "&Add...", "&Delete", "&Remove", "&Edit", "Deploy...", "Deplo&y to...", "&Deploy to {0}", "&Deploy to <most recent>", "Deploy to", "y", "&New Connection...", "&Preview", "Proper&ties...", "&Descriptor Editor...", "&Descriptor Editor...", "Create EAR &Deployment Profile...", "Create E&JB JAR Deployment Profile...", "Create WAR &Deployment Profile...", "There are no other contents to deploy, so deployment cannot continue.", "The following classes and files could not be found in the output path or classpath:", "Attempting to deploy anyway with incomplete contents...", "----  Deployment started.  ----", "----  Deployment started.  ----    {0}", "----  Deployment finished.  ----", "----  Deployment finished.  ----    {0}", "####  Deployment incomplete.  ####", "####  Deployment incomplete.  ####    {0}", "****  There were errors compiling the project {0}.", "You should rebuild your project.", "(Note: this deployment was run with incomplete contents.  Refer to the messages above for details.)", "Note:  There is nothing to deploy.", "Running dependency analysis...", "Success.", "Elapsed time for deployment:  {0}", "{0} hours", "{0} hour", "{0} minutes", "{0} minute", "{0} seconds", "{0} second", "{0}, {1}", "{0}, {1}, {2}", "less than one second", "{0}-application", "{0}-app-client", "<Fields>", "<Properties>", "<Entity Ref>", "<List Mapping>", "<Collection Mapping>", "<Set Mapping>", "<Map Mapping>", "<CMP Field Mapping>", "Project Dependencies", "[EJB 3.0]: Assigning default-data-source={0}, specified in project's EJB 3.0 properties\n" };
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error that
   * can leave the static initializer, keeping the original message.
   */
  static Class loadClass(String className)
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
  
  /**
   * Takes a template key and an argument array for any number of placeholders; the overloads below
   * cover one, two or three arguments directly.
   */
  public static String format(int index, Object[] params)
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
   * The key should select one of the image file-name entries, indices 0 to 33; a text key would
   * name no image file.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }
  
  /**
   * Reads the same image entries as getIcon, but returns them as java.awt.Image instead of a Swing
   * Icon.
   */
  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }
  
  /**
   * Delegates to getMnemonicImpl, separately from getChar, which reads the same indexed contents
   * through getCharImpl.
   */
  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }
}
