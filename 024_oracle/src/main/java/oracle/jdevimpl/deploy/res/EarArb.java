/*
 * Holds the EAR deployment texts as a positional array addressed by int constants: log lines, menu
 * and profile-dialog labels, and validation messages. It follows the same pattern as DtArb. One
 * bundle is fetched through BundleLoader when the class initializes, and each static accessor
 * passes its key to that shared instance. The constants run from 0 to 33 and must follow the order
 * of contents. Unlike DtArb, it has no icon, image or mnemonic accessors.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final, so extending it means appending a constant and a matching array element in this class.
 */
public final class EarArb extends ArrayResourceBundle
{
 /**
  * Shared by every static accessor. The cast throws ClassCastException if BundleLoader returns
  * something other than an ArrayResourceBundle.
  */
 private static final ArrayResourceBundle resources =
  (ArrayResourceBundle) 
    BundleLoader.getBundle(EarArb.class.getName(), EarArb.class.getClassLoader());
 
 /**
  * Each value is an index into contents; for example, WROTE_EAR_FILE_TO_PATH (0) selects "Wrote
  * EAR file to {0}" and takes the path as its single argument.
  */
 public static final int WROTE_EAR_FILE_TO_PATH = 0;
 public static final int EAR_FILE_ALREADY_UP_TO_DATE = 1;
 public static final int WL6_WARNING_CANT_READ_APPLICATION_XML = 2;
 public static final int MSG_WL_ENSURING_APP_DOES_NOT_EXIST_ON_SERVER = 3;
 public static final int WEBLOGIC_SENDING_EAR_TO_SERVER = 4;
 public static final int WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR = 5;
 public static final int WARNING_VERIFY_WEBLOGIC_INSTALL = 6;
 public static final int WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC = 7;
 public static final int WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS = 8;
 public static final int BEGINNING_EAR_DEPLYOMENT = 9;
 public static final int BEGINNING_OC4J_DEPLOYMENT = 10;
 /**
  * The text is only "****  {0}", so the whole message comes from the single argument passed to
  * format.
  */
 public static final int WARNING_DEPLOY_EXCEPTION = 11;
 public static final int COMPILATION_ERROR_IN_PROJECT = 12;
 public static final int EAR_PROFILE_DISPLAY_NAME = 13;
 public static final int DEFAULT_EAR_PROFILE_NAME = 14;
 public static final int DEPLOY_TO_EAR_FILE_MENU_ITEM = 15;
 public static final int WARNING_UNABLE_TO_DEPLOY_EJB_JAR = 16;
 public static final int WARNING_UNABLE_TO_DEPLOY_WAR = 17;
 public static final int DEPLOY_TO_SUBMENU_TOOL_TIP = 18;
 public static final int DELETING_TEMP_EAR = 19;
 public static final int EAR_OPTIONS_TLAUNCHER_DIALOG_TITLE = 20;
 public static final int ASSERTION_UNRECOGNIZED_JAR_TYPE = 21;
 public static final int NAV_GENERAL = 22;
 public static final int NAV_EAR_OPTIONS = 23;
 public static final int NAV_APPLICATION_ASSEMBLY = 24;
 public static final int EAR_PROFILE_SETTINGS = 25;
 public static final int APPLICATION_NAME_LABEL = 26;
 public static final int DESCRIPTION_LABEL = 27;
 public static final int EAR_FILE_LABEL = 28;
 public static final int BROWSE_BUTTON = 29;
 /**
  * Indices 30 to 32 are the profile-dialog validation messages: missing EAR file name, wrong
  * extension, and missing application name.
  */
 public static final int VALIDATION_MUST_SPECIFY_EAR_FILE = 30;
 public static final int VALIDATION_MUST_END_WITH_DOT_EAR = 31;
 public static final int VALIDATION_MUST_SPECIFY_APP_NAME = 32;
 /**
  * The last key is 33, so contents holds 34 elements, one for each constant.
  */
 public static final int MODULES_PANEL_PROMPT = 33;
 
 /**
  * Returns the shared instance loaded in the static field, not a new EarArb.
  */
 public static final ArrayResourceBundle getInstance() {
   return resources;
 }
 
 /**
  * Passes the key straight to the base class without checking it; indices outside 0 to 33 are
  * handled by getStringImpl.
  */
 public static String getString(int key) {
   return resources.getStringImpl(key);
 }
 
 public static char getChar(int key) {
   return resources.getCharImpl(key);
 }
 
 public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
 }

 /**
  * Gives the base class the static table that the constants index into.
  */
 protected Object[] getContents() {
   return contents;
 }
 
 /**
  * Array form for any number of arguments. In contents, only placeholders {0} appear, so the
  * one-argument overload covers every pattern here, for example format(DELETING_TEMP_EAR, path)
  * for index 19.
  */
 public static String format(int index, Object[] arguments) {
   return resources.formatImpl(index, arguments);
 }
 
 public static String format(int index, Object arg0) {
   return resources.formatImpl(index, arg0);
 }
 
 public static String format(int index, Object arg0, Object arg1) {
   return resources.formatImpl(index, arg0, arg1);
 }
 
 public static String format(int index, Object arg0, Object arg1, Object arg2) {
   return resources.formatImpl(index, arg0, arg1, arg2);
 }

 /**
  * Element n is the text for the constant with value n, as the trailing comment on each line
  * records. Entries with {0} are meant for format, and the rest for getString.
  */
 private static final Object[] contents = {
   "Wrote EAR file to {0}", //EarArb.WROTE_EAR_FILE_TO_PATH
   "The EAR file is already up to date: {0}", //EarArb.EAR_FILE_ALREADY_UP_TO_DATE
   "****  Unable to read application.xml file.", //EarArb.WL6_WARNING_CANT_READ_APPLICATION_XML
   "Making sure that the ''{0}'' application doesn''t exist on the server...", //EarArb.MSG_WL_ENSURING_APP_DOES_NOT_EXIST_ON_SERVER
   "Sending EAR file to remote WebLogic server...", //EarArb.WEBLOGIC_SENDING_EAR_TO_SERVER
   "****  Unable to find the weblogic.jar file at {0}", //EarArb.WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR
   "****  Please verify that the specified connection points to a valid local WebLogic installation directory.", //EarArb.WARNING_VERIFY_WEBLOGIC_INSTALL
   "****  Unable to deploy to the specified WebLogic connection.", //EarArb.WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC
   "****  weblogic.deploy returned with non-zero exit status: {0}", //EarArb.WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS
   "Beginning to deploy to the EAR file...", //EarArb.BEGINNING_EAR_DEPLYOMENT
   "Beginning deployment to OC4J...", //EarArb.BEGINNING_OC4J_DEPLOYMENT
   "****  {0}", //EarArb.WARNING_DEPLOY_EXCEPTION
   "Compilation error(s) in project {0} prevented deployment from continuing.", //EarArb.COMPILATION_ERROR_IN_PROJECT
   "EAR File", //EarArb.EAR_PROFILE_DISPLAY_NAME
   "application", //EarArb.DEFAULT_EAR_PROFILE_NAME
   "Deploy to &EAR file", //EarArb.DEPLOY_TO_EAR_FILE_MENU_ITEM
   "****  Unable to deploy the specified EJB JAR file.", //EarArb.WARNING_UNABLE_TO_DEPLOY_EJB_JAR
   "****  Unable to deploy the specified WAR file.", //EarArb.WARNING_UNABLE_TO_DEPLOY_WAR
   "Deploys EAR, EJB, WAR, and client JAR files to Oracle Application Server", //EarArb.DEPLOY_TO_SUBMENU_TOOL_TIP
   "Deleting temporary EAR file {0}...", //EarArb.DELETING_TEMP_EAR
   "J2EE Application Options", //EarArb.EAR_OPTIONS_TLAUNCHER_DIALOG_TITLE
   "#### Assertion failure: unrecognized jarType", //EarArb.ASSERTION_UNRECOGNIZED_JAR_TYPE
   "General", //EarArb.NAV_GENERAL
   "EAR Options", //EarArb.NAV_EAR_OPTIONS
   "Application Assembly", //EarArb.NAV_APPLICATION_ASSEMBLY
   "EAR Deployment Profile Properties", //EarArb.EAR_PROFILE_SETTINGS
   "&Application name:", //EarArb.APPLICATION_NAME_LABEL
   "&Description:", //EarArb.DESCRIPTION_LABEL
   "&EAR file:", //EarArb.EAR_FILE_LABEL
   "&Browse...", //EarArb.BROWSE_BUTTON
   "The name of the EAR file must be specified.", //EarArb.VALIDATION_MUST_SPECIFY_EAR_FILE
   "The name of the EAR file must end with the '.ear' extension.", //EarArb.VALIDATION_MUST_END_WITH_DOT_EAR
   "An application name must be specified.", //EarArb.VALIDATION_MUST_SPECIFY_APP_NAME
   "Select the J2EE modules that you would like to assemble into your J2EE application." //EarArb.MODULES_PANEL_PROMPT
 };
}
