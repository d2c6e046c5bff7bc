/*
 * Supplies the deployment tools' user-facing text (messages about connections, Oracle Home,
 * dcmctl, the OC4J admin tool and loadjava, plus option-dialog labels) through integer keys. Each
 * public int constant is the position of its text in the private contents array. The static
 * accessors forward to a single bundle obtained once through BundleLoader, so callers never
 * construct ToolsArb themselves. The bundle answers lookups through getContents, which returns
 * that same array.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ToolsArb
  extends ArrayResourceBundle
{
  /**
   * Loaded once, when the class initializes, using this class's own name and class loader. Every
   * static accessor below reads through this one shared bundle.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)BundleLoader.getBundle(ToolsArb.class.getName(), 
                                                ToolsArb.class.getClassLoader());
  /**
   * Each key must equal the zero-based position of its text in contents. For example,
   * IAS_DCM_DCMCTL_EXIT_STATUS = 4 selects the fifth entry, "Exit status of dcmctl: {0}". A new
   * message belongs at the end of the array with the next number, because inserting one earlier
   * shifts every later position and leaves the existing keys pointing at the wrong text.
   */
  public static final int IAS_DCM_NO_ORACLE_HOME = 0;
  public static final int IAS_DCM_ORACLE_HOME_DOES_NOT_EXIST = 1;
  public static final int IAS_DCM_ORACLE_HOME_MISSING_DCM = 2;
  public static final int IAS_DCM_INVOKING_DCMCTL = 3;
  public static final int IAS_DCM_DCMCTL_EXIT_STATUS = 4;
  public static final int OC4J_UNABLE_TO_DEPLOY_NO_JAVA = 5;
  public static final int OC4J_UNABLE_TO_DEPLOY_CHECK_PROJECT_JDK = 6;
  public static final int OC4J_WARNING_CONNECTION_HAS_NO_URL = 7;
  public static final int OC4J_WARNING_CONNECTION_HAS_NO_USER = 8;
  public static final int OC4J_WARNING_CONNECTION_HAS_NO_PASSWORD = 9;
  public static final int OC4J_WARNING_NO_ENTERPRISE_APPLICATION_SPECIFIED = 10;
  public static final int OC4J_WARNING_UNABLE_TO_DEPLOY_TO_OC4J = 11;
  public static final int OC4J_INVOKING_ADMIN_TOOL = 12;
  public static final int OC4J_ADMIN_TOOL_LOG_PAGE_NAME = 13;
  /**
   * Its text is just "****", a fixed string to show in place of a password.
   */
  public static final int OC4J_PASSWORD_SUPPRESSION_STRING = 14;
  public static final int OC4J_EXIT_STATUS_OF_ADMIN_TOOL = 15;
  public static final int OC4J_WARNING_IO_EXCEPTION_CAUGHT_READING_APPLICATION_XML = 
    16;
  /**
   * Its text ends in ": " and has no placeholder, so whatever follows it must be appended to the
   * returned string.
   */
  public static final int OC4J_WARNING_IO_EXCEPTION_MESSAGE = 17;
  public static final int OC4J_WARNING_SKIPPING_WEB_APP_BINDING = 18;
  public static final int OC4J_WARNING_INCOMPLETE_OC4J_INSTALLATION = 19;
  public static final int OC4J_WARNING_PLEASE_VERIFY_CONNECTION_IS_CORRECT = 
    20;
  public static final int OC4J_WARNING_CANNOT_FIND_ADMIN_JAR = 21;
  public static final int OC4J_WARNING_PLEASE_VERIFY_JDEV_INSTALLATION = 22;
  public static final int OC4J_MESSAGE_ALL_CONTEXT_ROOTS = 23;
  public static final int OC4J_NOTE_UNABLE_TO_DETERMINE_HTTP_PORT = 24;
  public static final int MSG_INVOKING_LOADJAVA = 25;
  public static final int MSG_LOADJAVA_FINISHED = 26;
  public static final int LOADJAVA_COPYING_TO_TEMP_FILE = 27;
  public static final int LOADJAVA_DELETING_TEMP_FILE = 28;
  public static final int CATEGORY_PRIVILEGES = 29;
  public static final int CATEGORY_RESOLVER = 30;
  public static final int LOADJAVA_OPTIONS_NAVIGABLE_TITLE = 31;
  public static final int LOADJAVA_OPTIONS_DIALOG_TITLE = 32;
  public static final int FORCE_CHECKBOX = 33;
  public static final int ENCODING_CHECKBOX = 34;
  public static final int DEFAULT_ENCODING = 35;
  public static final int ENABLE_VERBOSE_MESSAGES_CHECKBOX = 36;
  public static final int ENABLE_DEBUGGING_MESSAGES_CHECKBOX = 37;
  /**
   * Keys 53 to 55 are three lines of one note and read as a sentence only when shown in that
   * order.
   */
  public static final int LOADJAVA_TABLE_SCHEMA_CHECKBOX = 38;
  public static final int LOADJAVA_TEMP_JAR_PATH_LABEL = 39;
  public static final int LOADJAVA_JAR_PATH_BROWSE_LABEL = 40;
  public static final int LOADJAVA_TEMP_JAR_NAME_ERROR = 41;
  public static final int LOADJAVA_INCORRECT_SUFFIX_ERROR = 42;
  public static final int SPECIFY_SCHEMA_CHECKBOX = 43;
  public static final int CREATE_PUBLIC_SYNONYM_CHECKBOX = 44;
  public static final int DEFINERS_RIGHTS_CHECKBOX = 45;
  public static final int GRANT_EXECUTE_CHECKBOX = 46;
  public static final int LOADJAVA_PRIVS_ADD_BUTTON_LABEL = 47;
  public static final int LOADJAVA_PRIVS_REMOVE_BUTTON_LABEL = 48;
  public static final int RESOLVE_CHECKBOX = 49;
  public static final int DISABLE_BYTECODE_VERIFIER_CHECKBOX = 50;
  public static final int CUSTOM_RESOLVER_CHECKBOX = 51;
  public static final int ORDER_FLAG_CHECKBOX = 52;
  public static final int OC4J_DEPLOY_MAYBE_WRONG_ADMIN_JAR_VERSION_1 = 53;
  public static final int OC4J_DEPLOY_MAYBE_WRONG_ADMIN_JAR_VERSION_2 = 54;
  public static final int OC4J_DEPLOY_MAYBE_WRONG_ADMIN_JAR_VERSION_3 = 55;
  
  /**
   * Returns the shared bundle itself, for callers that need the bundle object rather than a single
   * string.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  /**
   * Delegates the index lookup to the shared bundle, so the index must be one of the constants
   * above.
   */
  public static String getString(int inIndex)
  {
    return resources.getStringImpl(inIndex);
  }
  
  public static char getChar(int inIndex)
  {
    return resources.getCharImpl(inIndex);
  }
  
  public static Integer getInteger(int inIndex)
  {
    return resources.getIntegerImpl(inIndex);
  }
  
  /**
   * Gives the bundle its backing data, which is the same static array that every instance shares.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * Formats the entry at inIndex with the given arguments filled into its {n} placeholders. The
   * fixed-arity overloads below cover one to three arguments without the caller building an array.
   */
  public static String format(int inIndex, Object[] inArgs)
  {
    return resources.formatImpl(inIndex, inArgs);
  }
  
  public static String format(int inIndex, Object inArg0)
  {
    return resources.formatImpl(inIndex, inArg0);
  }
  
  /**
   * With two arguments, OC4J_EXIT_STATUS_OF_ADMIN_TOOL (15) fills "Exit status of OC4J admin tool
   * ({0}): {1}" in placeholder order.
   */
  public static String format(int inIndex, Object inArg0, Object inArg1)
  {
    return resources.formatImpl(inIndex, inArg0, inArg1);
  }
  
  public static String format(int inIndex, Object inArg0, Object inArg1, 
                              Object inArg2)
  {
    return resources.formatImpl(inIndex, inArg0, inArg1, inArg2);
  }
  
  /**
   * The strings are written as java.text.MessageFormat patterns. The pattern ''{0}'' shows the
   * argument inside literal single quotes, and a lone apostrophe, as in definer's, is dropped when
   * a pattern is formatted. Entries without placeholders, such as "Invoking dcmctl...", are meant
   * to be read as they are.
   */
  private static final Object[] contents = 
    { "****  Connection ''{0}'' does not specify an Oracle Home.", 
      "****  Connection ''{0}'' does not specify an Oracle Home that exists.", 
      "****  Connection ''{0}'' does not specify an Oracle Home that contains the DCM component.", 
      "Invoking dcmctl...", "Exit status of dcmctl: {0}", 
      "****  Unable to deploy to OC4J because the java executable required for deployment could not be found.", 
      "****  Please check the Libraries panel in project properties and verify that the project's JDK is valid.", 
      "****  Connection ''{0}'' does not specify an URL.", 
      "****  Connection ''{0}'' does not specify a user.", 
      "****  Connection ''{0}'' does not specify a password.", 
      "****  No enterprise application name is specified.", 
      "****  Unable to deploy to OC4J.", "Invoking OC4J admin tool...", 
      "OC4J admin tool", "****", "Exit status of OC4J admin tool ({0}): {1}", 
      "****  Warning:  IOException caught when trying to read META-INF/application.xml inside EAR file.", 
      "****  Warning:  The IOException message is: ", 
      "****  Warning:  Skipping the binding of web application to OC4J web site configurations.", 
      "****  The connection ''{0}'' points to an OC4J installation directory that is non-existent or incomplete:  {1}", 
      "****  Please verify that the connection is correctly defined and that the indicated OC4J installation directory contains the admin.jar utility.", 
      "****  The admin.jar utility required for deployment could not be found.", 
      "****  Please verify that JDeveloper was properly installed and the file {0} exists.", 
      "Use the following context root(s) to test your web application(s):", 
      "Note: JDeveloper was unable to determine the HTTP port number of the remote server for the above URL(s).", 
      "Invoking loadjava on connection ''{0}'' with arguments:", 
      "Loadjava finished.", 
      "Copying {0} to temporary file.", 
      "Deleting temporary jar file {0}.", "Privileges", "Resolver", 
      "Loadjava Options", "Edit Loadjava Options", 
      "Force loading of all files (-&force)", 
      "Specify character encoding of uploaded source files (-&encoding):", 
      "latin1", "Enable verbose output (-&verbose)", 
      "Enable SQL logging (-&debug)", 
      "Specify internal loadjava schema (-&tableschema):", 
      "&Path of temporary JAR file:", "&Browse...", 
      "The specified temporary JAR file has the same path as an existing directory.  " +
      "Please choose a different temporary JAR file name.", 
      "The specified temporary JAR file must have a name that ends with '.jar' or '.zip'.", 
      "Specify upload schema (-&schema):", 
      "Create public synonym for uploaded classes (-s&ynonym)", 
      "Execute methods with definer's privileges (-&definer)", 
      "Grant execution privilege to users (-&grant):", "&Add", "&Remove", 
      "Compile and resolve classes after loading (-&resolve)", 
      "&Disable bytecode verifier (-noverify)", 
      "Specify custom resolver spec (-r&esolver):", 
      "Load dependent classes before other classes that use them (-&order)", 
      "**** Note: The OC4J connection ''{0}'' is configured to use the default admin.jar be used when deploying.", 
      "**** Note: However, the remote server version does not appear to be compatible with this admin.jar.", 
      "**** Note: Please edit the connection to point to an admin.jar version that is compatible with the remote server." };
}
