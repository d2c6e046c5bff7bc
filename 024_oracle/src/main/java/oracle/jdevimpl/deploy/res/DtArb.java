/*
 * Supplies the deployment UI's labels, prompts and log messages from a fixed array that callers
 * address by integer constants rather than string keys. One bundle is fetched through BundleLoader
 * when the class initializes, and every static accessor passes its key to that shared instance's
 * matching Impl method. Each int constant is a position in contents, so the constant list and the
 * array must stay in the same order and length. getContents hands the array to the
 * ArrayResourceBundle base class. Callers choose an accessor by the kind of value they want:
 * getString for fixed text, a format overload for entries with {0} or {1} placeholders, and
 * getChar, getInteger, getMnemonic, getIcon or getImage for the other kinds.
 */
package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final, so the key set cannot be widened by subclassing. A new entry is added by appending both a
 * constant and an array element in this class.
 */
public final class DtArb extends ArrayResourceBundle
{
 /**
  * Loaded by this class's name and its own class loader, and shared by every static accessor
  * below. The cast throws ClassCastException if the object BundleLoader returns is not an
  * ArrayResourceBundle.
  */
 private static final ArrayResourceBundle resources =
  (ArrayResourceBundle) 
    BundleLoader.getBundle(DtArb.class.getName(), DtArb.class.getClassLoader());
 
 /**
  * Keys run from 0 with no gaps, and each value is the index of its text in contents; for example,
  * DEPLOYMENT_PROFILE_NAME (0) selects "&Deployment Profile Name:". Inserting or renumbering a
  * constant without moving the matching array element makes every later key return the wrong text.
  */
 public static final int DEPLOYMENT_PROFILE_NAME = 0;
 public static final int DEPLOYMENT_PROFILE_DIRECTORY = 1;
 public static final int DEPLOYMENT_PROFILE_BROWSE_DIR_BUTTON = 2;
 public static final int INVALID_DIRECTORY_NAME = 3;
 public static final int INVALID_PROFILE_NAME = 4;
 public static final int NOTE_PROFILE_DOES_NOT_SPECIFY_CONNECTION = 5;
 public static final int NOTE_HOW_TO_SPECIFY_A_CONNECTION = 6;
 public static final int J2EE_TECHNOLOGY_SCOPE = 7;
 /**
  * LOAD_FAILED (8) has two placeholders, so it is meant for the two-argument format overload with
  * {0} first and {1} second.
  */
 public static final int LOAD_FAILED = 8;
 /**
  * INTERNAL_CANNOT_CREATE_PROFILE (9) and INTERNAL_ERROR_REGISTERING_PROFILE_TYPE (10) each take
  * one argument, for {0}.
  */
 public static final int INTERNAL_CANNOT_CREATE_PROFILE = 9;
 public static final int INTERNAL_ERROR_REGISTERING_PROFILE_TYPE = 10;
 public static final int GALLERY_DEPLOYMENT_PROFILE = 11;
 /**
  * Indices 12 to 15 are navigation labels; NAV_DEPLOYMENT (12) and DEPLOY_LOG_PAGE_NAME (16) hold
  * the same word but are separate elements, each with its own key.
  */
 public static final int NAV_DEPLOYMENT = 12;
 public static final int NAV_EMBEDDED_OC4J = 13;
 public static final int NAV_EMBEDDED_OC4J_RESTART = 14;
 public static final int NAV_EMBEDDED_OC4J_SHUTDOWN = 15;
 public static final int DEPLOY_LOG_PAGE_NAME = 16;
 public static final int DEPLOY_LOG_PAGE_TOOL_TIP = 17;
 public static final int DEPLOY_SUBMENU = 18;
 /**
  * Stores the plain one-letter string "y", not an &-marked label like its neighbours.
  */
 public static final int DEPLOY_SUBMENU_MNEMONIC = 19;
 public static final int NEW_DEPLOYMENT_PROFILE = 20;
 /**
  * The pattern "{0} {1}" only joins its two arguments with one space, so arguments ("1",
  * "myProfile") would give "1 myProfile".
  */
 public static final int NUMERIC_MNEMONIC_FOLLOWED_BY_DEPLOYMENT_PROFILE_NAME = 21;
 public static final int EMPTY_MENU_ITEM = 22;
 public static final int DEPLOYMENT_PROFILES_URL_FILTER = 23;
 /**
  * Indices 24 and 25 are dialog titles that each take one argument, which fills {0} after the
  * "--".
  */
 public static final int SAVE_PROFILE_DIALOG_TITLE = 24;
 public static final int CREATE_PROFILE_DIALOG_TITLE = 25;
 /**
  * Indices 26 to 37 are the texts of the deploy-project dialog: prompt, labels, buttons, the three
  * archive-type radio labels (31 to 33) and the title.
  */
 public static final int DEPLOY_PROJECT_PROMPT = 26;
 public static final int DEPLOY_PROJECT_PROFILE_LABEL = 27;
 public static final int DEPLOY_PROJECT_NEW_PROFILE_BUTTON = 28;
 public static final int DEPLOY_PROJECT_SETTINGS_BUTTON = 29;
 public static final int DEPLOY_PROJECT_DEPLOYMENT_TYPE = 30;
 public static final int DEPLOY_PROJECT_WAR_FILE_RADIO = 31;
 public static final int DEPLOY_PROJECT_EAR_FILE_RADIO = 32;
 public static final int DEPLOY_PROJECT_JAR_FILE_RADIO = 33;
 public static final int DEPLOY_PROJECT_REMOTE_CONNECTION = 34;
 public static final int DEPLOY_PROJECT_NEW_BUTTON = 35;
 public static final int DEPLOY_PROJECT_TITLE = 36;
 public static final int GENERIC_DEPLOY_WIZARD_NAME = 37;
 /**
  * Indices 38 to 43 are deployment log messages. Of these, 38 and 40 each take one argument, while
  * 39, 41, 42 and 43 have no placeholder.
  */
 public static final int WARNING_UNABLE_TO_DETERMINE_CONNECTION_TYPE = 38;
 public static final int NOTE_PROFILE_HAS_NO_DEFAULT_CONNECTION = 39;
 public static final int NOTE_ATTEMPTING_TO_USE_CONNECTION = 40;
 public static final int WARNING_CANT_FIND_CONNECTION_FOR_DEPLOYMENT = 41;
 public static final int WARNING_PLEASE_CREATE_A_CONNECTION = 42;
 public static final int WARNING_IO_EXCEPTION_WHEN_GETTING_CONNECTIONS = 43;
 public static final int CB_COMPILE_BEFORE_DEPLOYING = 44;
 public static final int CB_AUTO_FILL_EJB_REF_ELEMS = 45;
 public static final int OC4J_HOME_LABEL = 46;
 public static final int BROWSE_BUTTON = 47;
 public static final int ERROR_NO_ADMIN_JAR_IN_DIR = 48;
 public static final int ERROR_NO_OC4J_JAR_IN_DIR = 49;
 public static final int DESCRIPTOR_ENCODING_LABEL = 50;
 /**
  * Indices 51 to 55 are the per-protocol port labels, in the order HTTP, RMI, JMS, IIOP, IIOP-SSL.
  */
 public static final int HTTP_LABEL = 51;
 public static final int RMI_LABEL = 52;
 public static final int JMS_LABEL = 53;
 public static final int IIOP_LABEL = 54;
 public static final int IIOP_SSL_LABEL = 55;
 public static final int DEFAULT_LOCAL_IP_ADDRESS_LABEL = 56;
 public static final int SPECIFY_HOST_NAME_LABEL = 57;
 public static final int PORT_ASSIGNMENTS_FOR_EMBEDDED_OC4J_LABEL = 58;
 public static final int HOST_OR_IP_FOR_EMBEDDED_OC4J_LABEL = 59;
 /**
  * The ten port messages come in pairs by protocol: an even index for a missing port and the next
  * odd index for an out-of-range one. For example, HTTP uses 60 and 61, and JMS uses 68 and 69.
  * The out-of-range texts all state 0 to 65535 inclusive.
  */
 public static final int MSG_NO_HTTP_PORT_SPECIFIED = 60;
 public static final int MSG_HTTP_PORT_OUT_OF_RANGE = 61;
 public static final int MSG_NO_RMI_PORT_SPECIFIED = 62;
 public static final int MSG_RMI_PORT_OUT_OF_RANGE = 63;
 public static final int MSG_NO_IIOP_PORT_SPECIFIED = 64;
 public static final int MSG_IIOP_PORT_OUT_OF_RANGE = 65;
 public static final int MSG_NO_IIOP_SSL_PORT_SPECIFIED = 66;
 public static final int MSG_IIOP_SSL_PORT_OUT_OF_RANGE = 67;
 public static final int MSG_NO_JMS_PORT_SPECIFIED = 68;
 public static final int MSG_JMS_PORT_OUT_OF_RANGE = 69;
 public static final int MSG_DUPLICATE_PORT_ASSIGNMENT_DETECTED = 70;
 /**
  * Indices 71 and 72 are the body and title of the same proxy question.
  */
 public static final int DISABLE_THE_PROXY_SERVER_PROMPT = 71;
 public static final int DISABLE_THE_PROXY_SERVER_TITLE = 72;
 /**
  * Indices 73 to 76 are the output-directory option group: two choice labels, a browse button and
  * the group caption.
  */
 public static final int DEPLOY_OUTPUT_RELATIVE_FOLDER_LABEL = 73;
 public static final int DEPLOY_OUTPUT_ABSOLUTE_FOLDER_LABEL = 74;
 public static final int DEPLOY_OUTPUT_BROWSE_BUTTON_LABEL = 75;
 public static final int DEPLOY_OUTPUT_DIRECTORY_LABEL = 76;
 public static final int FORCE_REWRITE_OF_ARCHIVES = 77;
 public static final int BUNDLE_DATA_SOURCES = 78;
 public static final int DEFAULT_DEPLOY_CLIENT_MAX_HEAP_SIZE = 79;
 public static final int XML_FILE_ICON_HINT = 80;
 public static final int MODIFY_XML_ACTION_LABEL = 81;
 /**
  * CANT_WRITE_OUT_MODIFIED_DD (82) takes two arguments: the descriptor in {0} and the exception
  * text in {1}.
  */
 public static final int CANT_WRITE_OUT_MODIFIED_DD = 82;
 public static final int LOCAL_HOST_SHORT_NAME = 83;
 public static final int LOCAL_HOST_FULL_NAME = 84;
 public static final int LOAD_ALL_SYSTEM_JARS_DURING_STARTUP = 85;
 public static final int LOOKUP_ALL_EJBS_DURING_STARTUP = 86;
 public static final int DELAY_BEFORE_LAUNCHING_BROWSER = 87;
 public static final int TIMEOUT_FOR_KEEP_ALIVE = 88;
 /**
  * OC4J_SHUTDOWN_POLICY_PROMPT (89) is the caption, and 90 to 92 are the three policy choices
  * shown under it.
  */
 public static final int OC4J_SHUTDOWN_POLICY_PROMPT = 89;
 public static final int OC4J_SHUTDOWN_FORCEFULLY_ALWAYS = 90;
 public static final int OC4J_SHUTDOWN_GRACEFULLY_ALWAYS = 91;
 public static final int OC4J_SHUTDOWN_GRACEFULLY_FIRST_FORCEFULLY_SUBSEQUENTLY = 92;
 /**
  * Yields the literal text "<null>", which is a non-null String.
  */
 public static final int NULL_CONNECTION_TYPE = 93;
 /**
  * MESG_TARGET_PLATFORM (94) takes two arguments, and 95 is its fixed-text counterpart with no
  * placeholder.
  */
 public static final int MESG_TARGET_PLATFORM = 94;
 public static final int MESG_TARGET_PLATFORM_STANDARD_J2EE = 95;
 public static final int UNEXPECTED_RUNTIME_EXCEPTION_DURING_COMPILATION = 96;
 public static final int SEARCHING_FOR_DEPLOYMENT_PROFILES = 97;
 /**
  * The last key is 98, so contents holds 99 elements, one for each constant.
  */
 public static final int NO_DEPLOYMENT_PROFILES = 98;
 
 /**
  * Returns the shared instance held in the static field, not a new DtArb. Callers that need the
  * bundle object itself, rather than one value, use this.
  */
 public static final ArrayResourceBundle getInstance() {
   return resources;
 }
 
 /**
  * Adds no range or type check of its own. A key past 98, or an element that is not text, is
  * handled entirely by getStringImpl in the base class.
  */
 public static String getString(int key) {
   return resources.getStringImpl(key);
 }
 
 public static char getChar(int key) {
   return resources.getCharImpl(key);
 }
 
 /**
  * Like the other getters, converts nothing itself; what an entry becomes as an Integer is decided
  * by getIntegerImpl.
  */
 public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
 }

 /**
  * Gives the base class the static table that the index constants point into. Every instance
  * returns the same array.
  */
 protected Object[] getContents() {
   return contents;
 }
 
 /**
  * Array form for any number of arguments. The one-, two- and three-argument overloads below cover
  * short argument lists without the caller building an array.
  */
 public static String format(int index, Object[] arguments) {
   return resources.formatImpl(index, arguments);
 }
 
 /**
  * Single-placeholder entries, for example format(INTERNAL_CANNOT_CREATE_PROFILE, name) for index
  * 9, use this overload.
  */
 public static String format(int index, Object arg0) {
   return resources.formatImpl(index, arg0);
 }
 
 /**
  * Two-placeholder entries use this overload, for example format(MESG_TARGET_PLATFORM, a, b) for
  * index 94 or format(CANT_WRITE_OUT_MODIFIED_DD, file, msg) for 82.
  */
 public static String format(int index, Object arg0, Object arg1) {
   return resources.formatImpl(index, arg0, arg1);
 }
 
 /**
  * No entry in contents has a {2} placeholder.
  */
 public static String format(int index, Object arg0, Object arg1, Object arg2) {
   return resources.formatImpl(index, arg0, arg1, arg2);
 }
 
 /**
  * Every element of contents is a String; getIconImpl in the base class decides what a key returns
  * here.
  */
 public static Icon getIcon(int key) {
   return resources.getIconImpl(key);
 }
 
 public static Image getImage(int key) {
   return resources.getImageImpl(key);
 }
 
 public static char getMnemonic(int key) {
   return resources.getMnemonicImpl(key);
 }

 /**
  * Position is the key: element n is the text for the constant whose value is n, as the trailing
  * comment on each line records. Entries containing {0} or {1} are patterns for the format
  * overloads, and the rest are read whole with getString. "&Browse..." appears at 2, 47 and 75
  * because each key needs its own element even when the wording matches.
  */
 private static final Object[] contents = {
   "&Deployment Profile Name:", //DtArb.DEPLOYMENT_PROFILE_NAME
   "D&irectory:", //DtArb.DEPLOYMENT_PROFILE_DIRECTORY
   "&Browse...", //DtArb.DEPLOYMENT_PROFILE_BROWSE_DIR_BUTTON
   "The directory name is invalid.  Please choose a different directory name.", //DtArb.INVALID_DIRECTORY_NAME
   "The profile name is invalid.  Please choose a different profile name.", //DtArb.INVALID_PROFILE_NAME
   ">>>> Remote deployment is disabled for this deployment profile because it does not specify a target connection.", //DtArb.NOTE_PROFILE_DOES_NOT_SPECIFY_CONNECTION
   ">>>> To specify a connection, edit the deployment profile properties or use the context menu to deploy.", //DtArb.NOTE_HOW_TO_SPECIFY_A_CONNECTION
   "J2EE", //DtArb.J2EE_TECHNOLOGY_SCOPE
   "*** FAILED *** {0}:  {1}", //DtArb.LOAD_FAILED
   "Unable to create deployment profile for data class {0}", //DtArb.INTERNAL_CANNOT_CREATE_PROFILE
   "****  Could not register {0}", //DtArb.INTERNAL_ERROR_REGISTERING_PROFILE_TYPE
   "Deployment Profiles", //DtArb.GALLERY_DEPLOYMENT_PROFILE
   "Deployment", //DtArb.NAV_DEPLOYMENT
   "Embedded OC4J", //DtArb.NAV_EMBEDDED_OC4J
   "Restart", //DtArb.NAV_EMBEDDED_OC4J_RESTART
   "Shutdown", //DtArb.NAV_EMBEDDED_OC4J_SHUTDOWN
   "Deployment", //DtArb.DEPLOY_LOG_PAGE_NAME
   "Deployment messages", //DtArb.DEPLOY_LOG_PAGE_TOOL_TIP
   "Deploy", //DtArb.DEPLOY_SUBMENU
   "y", //DtArb.DEPLOY_SUBMENU_MNEMONIC
   "&New Deployment Profile...", //DtArb.NEW_DEPLOYMENT_PROFILE
   "{0} {1}", //DtArb.NUMERIC_MNEMONIC_FOLLOWED_BY_DEPLOYMENT_PROFILE_NAME
   "<empty>", //DtArb.EMPTY_MENU_ITEM
   "Deployment profiles", //DtArb.DEPLOYMENT_PROFILES_URL_FILTER
   "Save Deployment Profile -- {0}", //DtArb.SAVE_PROFILE_DIALOG_TITLE
   "Create Deployment Profile -- {0}", //DtArb.CREATE_PROFILE_DIALOG_TITLE
   "Select the profile you want to deploy this project with, and indicate the type of deployment to use.", //DtArb.DEPLOY_PROJECT_PROMPT
   "&Profile:", //DtArb.DEPLOY_PROJECT_PROFILE_LABEL
   "New Pr&ofile...", //DtArb.DEPLOY_PROJECT_NEW_PROFILE_BUTTON
   "Propertie&s...", //DtArb.DEPLOY_PROJECT_SETTINGS_BUTTON
   "Deployment Type", //DtArb.DEPLOY_PROJECT_DEPLOYMENT_TYPE
   "WAR File", //DtArb.DEPLOY_PROJECT_WAR_FILE_RADIO
   "EAR File", //DtArb.DEPLOY_PROJECT_EAR_FILE_RADIO
   "JAR File", //DtArb.DEPLOY_PROJECT_JAR_FILE_RADIO
   "Remote Connection:", //DtArb.DEPLOY_PROJECT_REMOTE_CONNECTION
   "New...", //DtArb.DEPLOY_PROJECT_NEW_BUTTON
   "Deploy Project", //DtArb.DEPLOY_PROJECT_TITLE
   "Deployment Profile Wizard", //DtArb.GENERIC_DEPLOY_WIZARD_NAME
   "****  Warning: Unable to determine connection type for ''{0}''.  Attempting to continue anyway...", //DtArb.WARNING_UNABLE_TO_DETERMINE_CONNECTION_TYPE
   "Note:  The deployment profile does not specify a default connection.", //DtArb.NOTE_PROFILE_HAS_NO_DEFAULT_CONNECTION
   "Note:  Using ''{0}'' as the connection for deployment.", //DtArb.NOTE_ATTEMPTING_TO_USE_CONNECTION
   "****  Unable to find a connection to use for deployment.", //DtArb.WARNING_CANT_FIND_CONNECTION_FOR_DEPLOYMENT
   "****  Please create a connection and then retry deployment.", //DtArb.WARNING_PLEASE_CREATE_A_CONNECTION
   "****  An IOException occurred while trying to get a list of connections from the connection manager.", //DtArb.WARNING_IO_EXCEPTION_WHEN_GETTING_CONNECTIONS
   "&Compile Before Deploying", //DtArb.CB_COMPILE_BEFORE_DEPLOYING
   "&Automatically Fill In <ejb-ref> Elements in web.xml", //DtArb.CB_AUTO_FILL_EJB_REF_ELEMS
   "&OC4J Installation to Use for Running and Debugging:", //DtArb.OC4J_HOME_LABEL
   "&Browse...", //DtArb.BROWSE_BUTTON
   "The specified directory is not a valid OC4J installation.  Please select a directory that contains the OC4J admin.jar file.", //DtArb.ERROR_NO_ADMIN_JAR_IN_DIR
   "The specified directory is not a valid OC4J installation.  Please select a directory that contains the OC4J orion.jar or oc4j.jar file.", //DtArb.ERROR_NO_OC4J_JAR_IN_DIR
   "Deployment Descriptor Encoding:", //DtArb.DESCRIPTOR_ENCODING_LABEL
   "H&TTP:", //DtArb.HTTP_LABEL
   "&RMI:", //DtArb.RMI_LABEL
   "&JMS:", //DtArb.JMS_LABEL
   "&IIOP:", //DtArb.IIOP_LABEL
   "IIO&P-SSL:", //DtArb.IIOP_SSL_LABEL
   "&Default Local IP Address", //DtArb.DEFAULT_LOCAL_IP_ADDRESS_LABEL
   "&Specify Host Name:", //DtArb.SPECIFY_HOST_NAME_LABEL
   "Port Assignments for Embedded OC4J:", //DtArb.PORT_ASSIGNMENTS_FOR_EMBEDDED_OC4J_LABEL
   "Host Name or IP Address Used to Refer to Embedded OC4J:", //DtArb.HOST_OR_IP_FOR_EMBEDDED_OC4J_LABEL
   "No HTTP port number is specified.", //DtArb.MSG_NO_HTTP_PORT_SPECIFIED
   "HTTP port must be an integer between 0 and 65535 inclusive.", //DtArb.MSG_HTTP_PORT_OUT_OF_RANGE
   "No RMI port number is specified.", //DtArb.MSG_NO_RMI_PORT_SPECIFIED
   "RMI port must be an integer between 0 and 65535 inclusive.", //DtArb.MSG_RMI_PORT_OUT_OF_RANGE
   "No IIOP port is specified.", //DtArb.MSG_NO_IIOP_PORT_SPECIFIED
   "IIOP port must be an integer between 0 and 65535 inclusive.", //DtArb.MSG_IIOP_PORT_OUT_OF_RANGE
   "No IIOP-SSL port is specified.", //DtArb.MSG_NO_IIOP_SSL_PORT_SPECIFIED
   "IIOP-SSL port must be an integer between 0 and 65535 inclusive.", //DtArb.MSG_IIOP_SSL_PORT_OUT_OF_RANGE
   "No JMS port number is specified.", //DtArb.MSG_NO_JMS_PORT_SPECIFIED
   "JMS port must be an integer between 0 and 65535 inclusive.", //DtArb.MSG_JMS_PORT_OUT_OF_RANGE
   "There is a duplicate port assignment among the HTTP, RMI, and JMS ports.  Please assign a unique port number for each protocol.", //DtArb.MSG_DUPLICATE_PORT_ASSIGNMENT_DETECTED
   "JDeveloper is currently configured to use a proxy server.  The proxy server can cause connection problems when using a host name or address other than the default IP address.  Would you like to disable the proxy server?", //DtArb.DISABLE_THE_PROXY_SERVER_PROMPT
   "Possible Problem with Proxy Server", //DtArb.DISABLE_THE_PROXY_SERVER_TITLE
   "&Relative to Project Directory", //DtArb.DEPLOY_OUTPUT_RELATIVE_FOLDER_LABEL
   "Absolute &Directory", //DtArb.DEPLOY_OUTPUT_ABSOLUTE_FOLDER_LABEL
   "&Browse...", //DtArb.DEPLOY_OUTPUT_BROWSE_BUTTON_LABEL
   "Default Deployment Output Directory:", //DtArb.DEPLOY_OUTPUT_DIRECTORY_LABEL
   "&Force Rewrite of Archives During Deployment", //DtArb.FORCE_REWRITE_OF_ARCHIVES
   "&Bundle Default data-sources.xml During Deployment", //DtArb.BUNDLE_DATA_SOURCES
   "Default Deployment Client Ma&ximum Heap Size (in Megabytes):", //DtArb.DEFAULT_DEPLOY_CLIENT_MAX_HEAP_SIZE
   "XML File", //DtArb.XML_FILE_ICON_HINT
   "Modify XML", //DtArb.MODIFY_XML_ACTION_LABEL
   "****  Unable to write out modified deployment descriptor ({0}) due to an IOException: {1}", //DtArb.CANT_WRITE_OUT_MODIFIED_DD
   "Lo&cal Host's Short Name:", //DtArb.LOCAL_HOST_SHORT_NAME
   "&Local Host's Full Name:", //DtArb.LOCAL_HOST_FULL_NAME
   "Lo&ad All System JAR Files During OC4J Startup", //DtArb.LOAD_ALL_SYSTEM_JARS_DURING_STARTUP
   "Loo&k Up All EJB During OC4J Startup", //DtArb.LOOKUP_ALL_EJBS_DURING_STARTUP
   "D&elay Before Launching Browser (ms):", //DtArb.DELAY_BEFORE_LAUNCHING_BROWSER
   "&HTTP Keep-Alive Timeout (ms):", //DtArb.TIMEOUT_FOR_KEEP_ALIVE
   "Shutdown Policy for Embedded OC4J:", //DtArb.OC4J_SHUTDOWN_POLICY_PROMPT
   "Shut Down &Forcefully Always", //DtArb.OC4J_SHUTDOWN_FORCEFULLY_ALWAYS
   "Shut Down &Gracefully Always", //DtArb.OC4J_SHUTDOWN_GRACEFULLY_ALWAYS
   "Shut Down G&racefully First, Forcefully Subsequently", //DtArb.OC4J_SHUTDOWN_GRACEFULLY_FIRST_FORCEFULLY_SUBSEQUENTLY
   "<null>", //DtArb.NULL_CONNECTION_TYPE
   "Target platform is {0} ({1}).", //DtArb.MESG_TARGET_PLATFORM
   "Target platform is Standard J2EE.", //DtArb.MESG_TARGET_PLATFORM_STANDARD_J2EE
   "####  Unexpected runtime exception during compilation.", //DtArb.UNEXPECTED_RUNTIME_EXCEPTION_DURING_COMPILATION
   "Searching for Deployment Profiles", //DtArb.SEARCHING_FOR_DEPLOYMENT_PROFILES
   "No Deployment Profiles" //  DtArb.NO_DEPLOYMENT_PROFILES
 };
}
