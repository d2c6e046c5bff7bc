/*
 * Holds the English labels and prompts for the embedded OC4J server panels and tree, looked up by
 * integer key. When the class is initialized it loads one shared bundle into resources. The static
 * getString, getChar and getInteger methods all read from that bundle, while getContents hands the
 * contents array to the ArrayResourceBundle base class. Each key constant is the position of its
 * text in contents.
 */
package oracle.jdevimpl.xml.oc4j.server;

final public class ServerArb extends oracle.ide.util.ArrayResourceBundle {
 /**
  * Caches ServerArb's Class object so that the name lookup in the resources initializer runs only
  * once.
  */
 private static Class serverArbClass;
 /**
  * The bundle is requested under ServerArb's fully qualified name, using ServerArb's class loader.
  * The first ternary resolves and stores the class; the second finds serverArbClass already set
  * and only reads it back.
  */
 private final static oracle.ide.util.ArrayResourceBundle resources = (oracle.ide.util.ArrayResourceBundle) oracle.javatools.util.BundleLoader.getBundle(serverArbClass != null ? serverArbClass.getName() : (serverArbClass = classForName("oracle.jdevimpl.xml.oc4j.server.ServerArb")).getName(), (serverArbClass != null ? serverArbClass : (serverArbClass = classForName("oracle.jdevimpl.xml.oc4j.server.ServerArb"))).getClassLoader());

 /**
  * Keys run from 0 to 31 with no gaps, matching the 32 entries in contents; for example
  * APPLICATIONS_NAV is 13, and the fourteenth string is "Applications". A new label needs both a
  * string appended to contents and a constant with the next index.
  */
 public final static int APPLICATION_PANEL_APPLICATION_NAME_FIELD = 0;
 public final static int APPLICATION_PANEL_PATH_TO_EAR_FILE_FIELD = 1;
 public final static int APPLICATION_PANEL_LOAD_ON_STARTUP_CHECKBOX = 2;
 public final static int APPLICATION_PANEL_PARENT_APPLICATION_COMBOBOX = 3;
 public final static int APPLICATION_SERVER_PANEL_AUTO_START_APPLICATIONS_CHECKBOX = 4;
 public final static int APPLICATION_SERVER_PANEL_AUTO_UNPACK_APPLICATIONS_CHECKBOX = 5;
 public final static int APPLICATION_SERVER_PANEL_LOCALHOST_IS_ADMIN_CHECKBOX = 6;
 public final static int APPLICATION_SERVER_PANEL_RECOVERY_PROCEDURE_COMBOBOX = 7;
 public final static int APPLICATION_SERVER_PANEL_APPLICATION_DIR_FIELD = 8;
 public final static int APPLICATION_SERVER_PANEL_DEPLOYMENT_DIR_FIELD = 9;
 public final static int APPLICATION_SERVER_PANEL_TASKMANAGER_GRANULARITY_FIELD = 10;
 public final static int APPLICATION_SERVER_PANEL_TASKMANAGER_INTERVAL_FIELD = 11;
 public final static int APPLICATION_SERVER_PANEL_HTTP_KEEP_ALIVE_TIMEOUT_FIELD = 12;
 public final static int APPLICATIONS_NAV = 13;
 public final static int APPLICATIONS_NAV_PROMPT = 14;
 public final static int JAVA_COMPILER_PANEL_OUT_OF_PROCESS_CHOICE = 15;
 public final static int JAVA_COMPILER_PANEL_IN_PROCESS_CHOICE = 16;
 public final static int JAVA_COMPILER_PANEL_COMPILER_COMBOBOX = 17;
 public final static int JAVA_COMPILER_PANEL_BROWSE_BUTTON = 18;
 public final static int JAVA_COMPILER_PANEL_BIN_DIR_FIELD = 19;
 public final static int JAVA_COMPILER_PANEL_EXECUTION_MODE_COMBOBOX = 20;
 public final static int JAVA_COMPILER_PANEL_SOURCE_ENCODING_COMBOBOX = 21;
 public final static int JAVA_COMPILER_PANEL_EXTENSION_DIRECTORIES_FIELD = 22;
 public final static int JSP_CONTAINER_PANEL_CHECK_PAGE_SCOPE_CHECKBOX = 23;
 public final static int JSP_CONTAINER_PANEL_EXTERNAL_RESOURCE_CHECKBOX = 24;
 public final static int JSP_CONTAINER_PANEL_MAIN_MODE_COMBOBOX = 25;
 public final static int JSP_CONTAINER_PANEL_TLD_XML_VALIDATE_CHECKBOX = 26;
 public final static int JSP_CONTAINER_PANEL_PRECOMPILE_CHECK_CHECKBOX = 27;
 public final static int JSP_CONTAINER_PANEL_REDUCE_TAG_CODE_CHECKBOX = 28;
 public final static int JSP_CONTAINER_PANEL_REQUEST_TIME_INTROSPECTION_CHECKBOX = 29;
 public final static int JSP_CONTAINER_PANEL_TAG_REUSE_DEFAULT_COMBOBOX = 30;
 public final static int JSP_CONTAINER_PANEL_VALIDATE_WEB_XML_CHECKBOX = 31;

 public final static oracle.ide.util.ArrayResourceBundle getInstance() {
  return resources;
 }
 /**
  * The lookup goes through the shared resources instance rather than this object, so the result is
  * whatever that loaded bundle holds for the key.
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
  * Returns the static array itself, so every instance exposes the same 32 entries.
  */
 final protected Object[] getContents() {
  return contents;
 }
 /**
  * Order is significant because position n answers key n; index 14 holds the prompt text for the
  * Applications tree section.
  */
 final static private Object[] contents = {
  "&Application Name:",
  "Path to &EAR File:",
  "&Load on Startup",
  "&Parent Application:",
  "Auto &Start Applications",
  "Auto &Unpack Applications",
  "&Localhost Is Administrator",
  "&Recovery Procedure:",
  "&Application Directory:",
  "&Deployment Directory:",
  "&Task Manager Granularity (ms):",
  "Tas&k Manager Interval (ms):",
  "HTT&P Keep-Alive Timeout (ms):",
  "Applications",
  "This section of the tree contains the properties of each application deployed in the embedded OC4J server.",
  "Out of Process",
  "In Process",
  "&Compiler:",
  "B&rowse...",
  "&Bin Directory:",
  "&Execution Mode:",
  "&Source Encoding:",
  "Extension &Directories:",
  "&Check Page Scope",
  "&External Resource",
  "&Main Mode",
  "&TLD XML Validate",
  "&Precompile Check ",
  "&Reduce Tag Code",
  "Re&quest-Time Introspection",
  "Tag Reuse &Default",
  "&Validate web.xml"
 };
 /**
  * Converts the checked ClassNotFoundException into NoClassDefFoundError so that a static field
  * initializer can call this method. Because the result is an Error, it leaves class
  * initialization without being wrapped in ExceptionInInitializerError.
  */
 static Class classForName(String s) {
  try {
   return Class.forName(s);
  } catch(ClassNotFoundException e) {
   throw new NoClassDefFoundError(e.getMessage());
  }
 }
}
