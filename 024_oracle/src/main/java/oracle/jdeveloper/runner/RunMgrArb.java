/*
 * Supplies the runner and embedded OC4J server message texts, each looked up by an int constant
 * that is that text's position in the contents array. At class initialization the static block
 * finds this class and its class loader and asks BundleLoader for the bundle named after the
 * class, storing the result in resources. Every static getter and format overload then delegates
 * to that one shared bundle. Because lookups are purely positional, the constant list and the
 * contents array must be edited together and kept in the same order.
 */
package oracle.jdeveloper.runner;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Holds the texts in a plain Object array rather than named keys, so a lookup is an index into
 * contents instead of a string-keyed map search.
 */
public final class RunMgrArb extends ArrayResourceBundle {
  /**
   * Assigned once in the static block and read by every static accessor below, so all callers
   * share the same loaded bundle instance.
   */
  private static final ArrayResourceBundle resources;

  /**
   * Each constant's value is the position of its text in contents, counted from zero: 0 selects
   * "Default" and 1 selects "Custom".
   */
  public static final int RUN_CONFIGURATION_DEFAULT_NAME = 0;
  public static final int RUN_CONFIGURATION_CUSTOM_NAME = 1;
  /**
   * Tracing one lookup: 2 skips "Default" and "Custom" and lands on the third entry, the
   * does-not-exist message whose {0} is filled with the target name when formatted.
   */
  public static final int STARTER_ERROR_NOT_EXIST = 2;
  public static final int STARTER_ERROR_NOT_RUNNABLE = 3;
  public static final int STARTER_CHECKING_DEFAULT = 4;
  public static final int STARTER_WARNING_CONTEXT_NODE_NOT_RUNNABLE = 5;
  public static final int STARTER_ERROR_COMPILER_BUSY = 6;
  /**
   * 7 lands on "Compiler Errors" because entries 3 to 6 are the not-runnable, default-check,
   * default-used and compiler-busy texts, so inserting one string earlier shifts every later
   * constant off by one.
   */
  public static final int COMPILER_ERRORS_TITLE = 7;
  public static final int COMPILER_ERRORS_MESSAGE = 8;
  public static final int CANT_FIND_SOURCE_TITLE = 9;
  public static final int CANT_FIND_SOURCE_MESSAGE_1 = 10;
  public static final int CANT_FIND_SOURCE_MESSAGE_2 = 11;
  /**
   * Takes three arguments, which fill HTTP={0}, RMI={1} and JMS={2} in that order, so it must go
   * through the three-argument format overload.
   */
  public static final int CANT_FIND_SOURCE_MESSAGE_3 = 12;
  public static final int CANT_FIND_SOURCE_LOOKED_IN_PROJECT = 13;
  public static final int CANT_FIND_SOURCE_RADIO_PROJECT = 14;
  public static final int CANT_FIND_SOURCE_RADIO_URL_CHOOSER = 15;
  public static final int CANT_FIND_SOURCE_RADIO_GENERATE_STUB = 16;
  public static final int CANT_FIND_SOURCE_RADIO_DONT_ASK = 17;
  public static final int FIND_SOURCE_TITLE_1 = 18;
  public static final int FIND_SOURCE_TITLE_2 = 19;
  public static final int REMOTE_CONNECT_LABEL = 20;
  public static final int REMOTE_CONNECT_SAVE_CHECKBOX = 21;
  public static final int STARTING_OC4J_USING_PORTS = 22;
  public static final int HTTP_PORT_CONFLICT_DETECTED = 23;
  public static final int RMI_PORT_CONFLICT_DETECTED = 24;
  public static final int JMS_PORT_CONFLICT_DETECTED = 25;
  public static final int IIOP_PORT_CONFLICT_DETECTED = 26;
  public static final int IIOP_SSL_PORT_CONFLICT_DETECTED = 27;
  /**
   * 37 is the collision dialog body, which is built from several literals joined with + into a
   * single entry, so it still uses only one index.
   */
  public static final int PORT_CONFLICT_DETECTED_EXPLANATION = 28;
  public static final int PORT_CONFLICT_DETECTED_DIALOG_TITLE = 29;
  public static final int OC4J_STARTUP_CANCELED_BY_USER = 30;
  public static final int REVERTING_PORTS_TO = 31;
  public static final int REVERTING_IIOP_PORTS_TO = 32;
  public static final int STARTING_OC4J_ALERT = 33;
  public static final int J2EE_NAME_COLLISION_LOG_WARNING = 34;
  public static final int J2EE_NAME_COLLISION_LOG_DETAILS_1 = 35;
  public static final int J2EE_NAME_COLLISION_LOG_DETAILS_2 = 36;
  public static final int J2EE_NAME_COLLISION_MESSAGE = 37;
  public static final int J2EE_NAME_COLLISION_DIALOG_TITLE = 38;
  public static final int J2EE_NAME_COLLISION_STARTUP_CANCELED = 39;
  public static final int J2EE_WEBAPP_NAME_COLLISION_1 = 40;
  public static final int J2EE_WEBAPP_NAME_COLLISION_2 = 41;
  public static final int UNABLE_TO_OBTAIN_PASSWORD_FROM_PRINCIPALS_XML = 42;
  public static final int MESG_URI_STRING = 43;
  public static final int STATUS_EMBEDDED_SERVER_STARTED = 44;
  public static final int STATUS_EMBEDDED_SERVER_FAILED_TO_START = 45;
  public static final int LOG_EMBEDDED_SERVER_FAILED_TO_START = 46;
  public static final int OC4J_STARTER_NAME = 47;
  public static final int OC4J_STARTER_DISPLAYABLE = 48;
  public static final int OC4J_EXISTING_INSTANCE_STILL_TERMINATING = 49;
  public static final int OC4J_CHOOSE_SERVER_INSTALL_PROMPT = 50;
  public static final int OC4J_DISPLAY_NAME_IN_RUN_MANAGER = 51;
  public static final int OC4J_UNABLE_TO_FIND_SERVER_JAR = 52;
  public static final int OC4J_AUTO_SHUTDOWN = 53;
  public static final int OC4J_SHUTDOWN_REQUESTED = 54;
  public static final int OC4J_WAITING_FOR_OC4J_TO_STARTUP = 55;
  public static final int OC4J_UNABLE_TO_BROWSE_AUTOMATICALLY = 56;
  public static final int OC4J_USE_THE_FOLLOWING_URL = 57;
  public static final int OC4J_TARGET_URL_ERR = 58;
  public static final int OC4J_TARGET_URL_MESG = 59;
  public static final int OC4J_WEB_APP_RUNNER_LOADING_STATUS_MESSAGE = 60;
  public static final int OC4J_ERROR_CREATING_RUNNER_HTML = 61;
  public static final int OC4J_HTTP_PORT_STILL_NOT_READY = 62;
  public static final int OC4J_EJB_STARTER_ERROR_MISSING_EJB_JAR_XML = 63;
  public static final int OC4J_SERVLET_STARTER_ERROR_SERVLET_CLASS_NOT_PUBLIC = 64;
  public static final int OC4J_SERVLET_STARTER_ERROR_SERVLET_CLASS_ABSTRACT = 65;
  public static final int OC4J_SERVLET_STARTER_ERROR_NOT_SERVLET = 66;
  public static final int OC4J_SERVLET_STARTER_ERROR_NO_SERVLET_MAPPING = 67;
  public static final int OC4J_STARTER_ERROR_FILE_IN_JAR = 68;
  public static final int OC4J_STARTER_ERROR_FILE_NOT_IN_HTML_ROOT = 69;
  public static final int OC4J_STARTER_ERROR_FILE_IN_DATABASE = 70;
  public static final int OC4J_STARTER_ERROR_MISSING_WEBXML = 71;
  public static final int OC4J_STARTER_ERROR_WEBXML_FOOTER = 72;
  public static final int OC4J_ADDING_WEB_XML = 73;
  public static final int OC4J_SOAP_DD_READ_ERROR = 74;
  public static final int OC4J_SOAP_SERVICE_XML_UPDATE_FAILURE = 75;
  public static final int OC4J_SOAP_APP_XML_UPDATE_FAILURE = 76;
  public static final int OC4J_SOAP_UNPACKING_FAILURE = 77;
  public static final int OC4J_CHECKING_EJB_LOOKUPS_SKIPPED_DUE_TO_TIMEOUT = 78;
  public static final int OC4J_CHECKING_EJB_LOOKUPS_STARTING = 79;
  public static final int OC4J_CHECKING_EJB_LOOKUPS_SUCCESSFUL = 80;
  public static final int OC4J_CHECKING_EJB_LOOKUPS_FAILED = 81;
  public static final int OC4J_CHECKING_EJB_LOOKUPS_WARNING_EJB_JAR_NOT_SEARCHED = 82;
  public static final int OC4J_CHECKING_EJB_LOOKUPS_WARNING_EJB_NOT_FOUND = 83;
  public static final int OC4J_CHECKING_EJB_LOOKUPS_ERROR_LOOKUP_FAILED_INITIAL_CONTEXT = 84;
  public static final int OC4J_CHECKING_EJB_LOOKUPS_UNEXPECTED_ERROR = 85;
  public static final int OC4J_APP_AVAILABLE_AT = 86;
  public static final int OC4J_STARTUP_TIME = 87;
  public static final int OC4J_WARNING_TIMEOUT_WAITING_FOR_STARTUP = 88;
  public static final int OC4J_CHECK_HTTP_PROXY_SETTINGS = 89;
  public static final int OC4J_WARNING_UNKNOWN_HOST_EXCEPTION = 90;
  public static final int OC4J_ATTEMPTING_TO_LAUNCH_BROWSER_ANYWAY = 91;
  public static final int EMBEDDED_SERVER_PREFERENCES_MENU_ITEM = 92;
  public static final int EMBEDDED_SERVER_ALREADY_RUNNING_MESSAGE = 93;
  public static final int EMBEDDED_SERVER_ALREADY_RUNNING_TITLE = 94;
  public static final int READY_MESSAGE_RECEIVED = 95;
  public static final int ZOMBIE_DETECTED_MESSAGE = 96;
  public static final int ZOMBIE_DETECTED_TITLE = 97;
  /**
   * Highest index in use, so contents must hold at least 99 entries for every constant here to
   * resolve to a text.
   */
  public static final int WARNING_USER_CANCELLED_STARTUP = 98;

  /**
   * Public no-argument constructor, in the form that class-based resource bundles need for
   * reflective instantiation; it sets no state, because the texts live in the static contents
   * array.
   */
  public RunMgrArb() {
  }

  /**
   * Caches the Class object for this bundle; it starts null and is filled by the first loadClass
   * call in the static block.
   */
  private static Class runMgrArbClass;

  // Load the localized bundle through this class's own class loader.
  static {
    // Resolves the Class lazily through the cache field: on the first pass it is null, so
    // loadClass looks the class up by its name and stores it.
    Class bundleClass = runMgrArbClass;
    if (bundleClass == null) {
      bundleClass =
          loadClass("oracle.jdeveloper.runner.RunMgrArb");
      runMgrArbClass = bundleClass;
    }
    // The bundle is requested under this class's fully qualified name,
    // oracle.jdeveloper.runner.RunMgrArb.
    String bundleName = bundleClass.getName();
    // Repeats the cache check; since the field was filled just above, the branch is skipped and
    // loadClass does not run a second time.
    bundleClass = runMgrArbClass;
    if (bundleClass == null) {
      bundleClass =
          loadClass("oracle.jdeveloper.runner.RunMgrArb");
      runMgrArbClass = bundleClass;
    }
    // Passes this class's own loader so that BundleLoader searches the same class path that
    // defined RunMgrArb; the cast throws ClassCastException during class initialization if the
    // returned bundle is not an ArrayResourceBundle.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName, bundleClass.getClassLoader());
  }

  /**
   * Returns the shared bundle itself, the same object on every call, for callers that need the
   * ArrayResourceBundle rather than single strings.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }
  /**
   * Looks up the raw text at the given index without substituting placeholders, so {0} markers and
   * doubled quotes stay as they are in the text.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }
  /**
   * Delegates to the bundle's char lookup; every entry in contents is a String literal.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }
  /**
   * Delegates to the bundle's Integer lookup on the same positional index as getString.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }
  /**
   * Overrides the ArrayResourceBundle hook that supplies the texts; it hands back the static array
   * itself, so every instance shares one set of contents.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Positional table of texts: entry n answers constant n. Adjacent literals joined with + form
   * one entry, and only the commas separate entries. Placeholders such as {0} and the doubled
   * single quotes in ''{0}'' and project''s follow java.text.MessageFormat pattern syntax.
   */
  private static final Object[] contents = {
    "Default",
    "Custom",
    "The target {0} cannot be started because it does not exist.",
    "The target {0} cannot be started because it is not a runnable target.",
    "Target {0} is not runnable, checking to see if default target {1} is runnable.",
    "Target {0} is not runnable, using default target {1}.",
    "Cannot start the process while the compiler is busy.",
    "Compiler Errors",
    "The compiler has found errors. Are you sure you want to continue?",
    "Unable to Find Source File",
    "Unable to find source file for package {0}, filename {1}.",
    "Unable to find source file named {0}.",
    "Unable to find source file for class named {0}.",
    "Project {0} has already been searched.",
    "Look for the file in &project",
    "Let me find the file myself with the &open file dialog.",
    "&Generate a source file stub for the class.",
    "Don't &ask me about this file again.",
    "Find Source File for Package {0}, Filename {1}",
    "Find Source File Named {0}",
    "{0}:",
    "Don't &Show Dialog Box Before Connecting Debugger",
    "[Starting OC4J using the following ports: HTTP={0}, RMI={1}, JMS={2}.]",
    "****  HTTP port conflict detected.  The HTTP port will be reassigned to port {0}.",
    "****  RMI port conflict detected.  The RMI port will be reassigned to port {0}.",
    "****  JMS port conflict detected.  The JMS port will be reassigned to port {0}.",
    "****  IIOP port conflict detected.  The IIOP port will be reassigned to port {0}.",
    "****  IIOP SSL port conflict detected.  The IIOP SSL port will be reassigned to port {0}.",
    "Port conflicts have been detected, and the affected ports have been automatically reassigned to available ports.  Please see the log window for details.  The embedded OC4J server will be started up with these new port assignments.  Press OK to continue or Cancel to revert port assignments to their original values.  If you cancel, the embedded OC4J server will not be started.",
    "Port Conflict Detected",
    "****  Startup of OC4J was canceled by the user.",
    "****  Reverting port assignments to: HTTP={0}, RMI={1}, JMS={2}.",
    "****  Reverting IIOP port assignments to: IIOP={0}, IIOP-SSL={1}.",
    "OC4J Embedded Server Alert",
    "****  WARNING: The following J2EE projects each have an output directory named ''{0}'':",
    "****  WARNING: The collision in output directory names may cause problems in the current version of OC4J.",
    "****  WARNING: Please see the JDeveloper release notes for details (2591173).",
    "Some J2EE projects in the current workspace have the same output directory name, and this is known to " +
    "cause problems in current version of OC4J.  To work-around this problem, give these projects different " +
    "output directory names.  See the log window for a list of the involved projects, or click Help " +
    "for a more detailed explanation.  Would you like to continue with starting up the Embedded OC4J server anyway?",
    "Directory Name Collision in Embedded OC4J",
    "Startup of embedded OC4J canceled.",
    "****  Warning: Multiple projects in the current workspace have the same J2EE Web App name ''{0}''.",
    "****  OC4J requires a distinct name for each web app, so only the last deployed project with web app name ''{0}'' will be run in embedded OC4J.",
    "****  Unable to obtain password from principals.xml.  Using default.",
    "The URI string is: {0}",
    "Embedded OC4J Server started.",
    "Failed to start Embedded OC4J Server.",
    "####  Embedded OC4J Server could not be started up.",
    "OC4J",
    "in Embedded OC4J Server",
    "Please wait for the previous embedded OC4J process to finish terminating before starting a new instance.",
    "Choose OC4J installation to use for run/debug",
    "Embedded OC4J Server",
    "Unable to find oc4j.jar or orion.jar.",
    "[Another instance of the server is still running.  JDeveloper will shut it down and then restart the server.]",
    "[sending request to shutdown server...]",
    "[waiting for the server to complete its initialization...]",
    "****  Unable to launch browser automatically.",
    "****  After OC4J initialization has completed, use the following URL in your browser:",
    "****    {0}",
    "Target URL -- {0}",
    "Loading...",
    "Error creating WebAppRunner.html: {0}",
    "****  The HTTP port on the embedded OC4J server is still not ready after 15 seconds.",
    "The target {0} cannot be started because no ejb-jar.xml file can be found on the project''s source path.",
    "The target {0} cannot be started as a servlet, because the servlet class {1} is not public.",
    "The target {0} cannot be started as a servlet, because the servlet class {1} is abstract.",
    "The target {0} cannot be started as a servlet, because the class {1} does not extend javax.servlet.GenericServlet.",
    "The target {0} cannot be started as a servlet, because the web.xml does not contain a servlet mapping for it.",
    "The target {0} cannot be started because it is inside a jar or zip file.",
    "The web target {0} cannot be started because it is not in the project HTML root directory.",
    "The target {0} cannot be started because it is inside a database.",
    "The target {0} cannot be started because no web.xml file can be found in the project HTML root directory: {1}.",
    "A web.xml file is required to run on the OC4J server.",
    "No web.xml file could be found.  Creating web.xml file to run project",
    "The SOAP service deployment descriptor {0} cannot be read. The SOAP service will not be available on the embedded OC4J server.",
    "The services.xml file of the SOAP router could not be modified. No SOAP services will be available on the embedded OC4J server.",
    "The classpath of the SOAP router could not be updated. Some SOAP services may fail because classes they depend on cannot be found.",
    "The SOAP EAR file could not be unpacked. No SOAP services will be available on the embedded OC4J server.",
    "\n****  Warning: Checking that EJBs were successfully deployed will be skipped because JDev timed out waiting for OC4J to start up.",
    "\nChecking that EJBs were successfully deployed in embedded OC4J...",
    "All EJBs are successfully deployed.",
    "****  Warning: Not all EJBs were successfully deployed.  The EJB application may fail during testing.\n" +
    "****  Please use the EJB Verifier to check your EJB modules for errors by right-clicking on ejb-jar.xml " +
    "and choosing 'Verify Enterprise Beans'.",
    "****  Warning: An error was encountered ({0}) while trying to lookup the EJBS: The EJB Jar {1} was not searched.",
    "****  Warning: The EJB {0} was not found via an InitialContext lookup. Error encountered: {1}.",
    "####  Error : Checking that EJBs were successfully deployed could not be done due to the following exception encountered creating the InitialContext:",
    "####  Error : Checking that EJBs were successfully deployed was interrupted due to the following unexpected exception:",
    "The application can be accessed at location:",
    "Embedded OC4J startup time: {0} ms.",
    "****  Warning: JDeveloper timed out waiting for OC4J to startup.",
    "****  Please check your HTTP proxy server settings in the IDE Preferences dialog.",
    "****  Warning: JDeveloper received an UnknownHostException when pinging the embedded server.",
    "****  Attempting to launch browser anyway...",
    "Em&bedded OC4J Server Preferences...",
    "The embedded server is currently running, so the administration dialog will show the settings of " +
    "the currently running workspace.  Any changes you make may affect the currently running server.  " +
    "Do you want to continue?",
    "Embedded Server Currently Running",
    "Ready message received from Oc4jNotifier.",
    "There appears to be an existing embedded OC4J process running that was not " +
    "launched by this instance of JDeveloper, so JDeveloper cannot terminate it automatically.  It is " +
    "recommended that you terminate the existing OC4J process before proceeding.  Do you want to continue starting " +
    "up the server anyway?",
    "Orphan Embedded OC4J Process Detected",
    "**** Server startup cancelled by the user."
  };

  /**
   * Array form for any number of arguments: args[0] fills {0}, args[1] fills {1}, and so on, with
   * the pattern at index taken from the shared bundle.
   */
  public static String format(int index, Object[] args) {
    return resources.formatImpl(index, args);
  }
  /**
   * Single-argument form for one-placeholder texts such as MESG_URI_STRING, whose {0} receives
   * arg.
   */
  public static String format(int index, Object arg) {
    return resources.formatImpl(index, arg);
  }
  /**
   * Two-argument form, for example for STARTER_CHECKING_DEFAULT, where arg1 becomes the target in
   * {0} and arg2 the default target in {1}.
   */
  public static String format(int index, Object arg1, Object arg2) {
    return resources.formatImpl(index, arg1, arg2);
  }
  /**
   * Three-argument form, used by texts with {0} to {2} such as STARTING_OC4J_USING_PORTS and
   * REVERTING_PORTS_TO.
   */
  public static String format(int index, Object arg1, Object arg2, Object arg3) {
    return resources.formatImpl(index, arg1, arg2, arg3);
  }
  /**
   * Used only by the static block to resolve this class by name, and kept package-visible as a
   * static helper.
   */
  static Class loadClass(String className) {
    try
    {
      // Class.forName uses the calling class's own loader; the named class is the one being
      // initialized, so the lookup returns it.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Rethrows as an unchecked Error so that the static initializer, which cannot declare
      // checked exceptions, fails class loading with the original message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
