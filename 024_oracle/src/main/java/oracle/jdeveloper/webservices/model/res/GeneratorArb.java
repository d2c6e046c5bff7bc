/*
 * Supplies the text for web service generation progress, log lines, error dialogs, undo labels and
 * PL/SQL wrapper messages, looked up by integer key. The bundle is loaded once through
 * BundleLoader when the class initialises, and every static accessor delegates to that loaded
 * instance. Each int constant is an index into contents, so a constant's value and the position of
 * its string must stay equal; the trailing comment on each string gives that index. Messages
 * containing {0} are meant for the format methods, which hand their arguments to the bundle's
 * formatImpl.
 */
package oracle.jdeveloper.webservices.model.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * A resource listing for each resource contained in the oracle.jdeveloper.webservices.model.res bundle.
 */
public final class GeneratorArb extends ArrayResourceBundle
{
  /**
   * Loaded by this class's name and class loader; every static method below reads from this one
   * instance and not from contents directly.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(
      GeneratorArb.class.getName(), GeneratorArb.class.getClassLoader());

  /**
   * Keys run from 0 with no gaps, and each equals the index of its string in contents; e.g.
   * DLG_BASEGEN_COMPILATION_ERROR is 3 and contents[3] is the matching compilation error sentence.
   * A new message needs a string appended and a constant with the next number.
   */
  public static final int DLG_BASEGEN_IN_PROGRESS = 0;
  public static final int DLG_BASEGEN_COMPILING_PROJECT = 1;
  public static final int DLG_BASEGEN_COMPILATION_ERROR_TITLE = 2;
  public static final int DLG_BASEGEN_COMPILATION_ERROR = 3;
  public static final int DLG_BASEGEN_GENERATOR_INFORMATION_TITLE = 4;
  /**
   * Its text ends with {0} after two newlines, so it is shown through format with the files that
   * could not be checked out.
   */
  public static final int DLG_BASEGEN_UNABLE_TO_CHECK_OUT = 5;
  public static final int LOG_BASEGEN_COMPILING_PROJECT = 6;
  public static final int LOG_BASEGEN_COMPILE_OK = 7;
  public static final int LOG_BASEGEN_COMPILE_ERROR = 8;
  /**
   * DLG_ keys hold title-case dialog text and LOG_ keys a sentence-case log line for the same
   * step, e.g. 9 is "Validating Service" and 16 is "Validating service".
   */
  public static final int DLG_BASEGEN_VALIDATING_SERVICE = 9;
  public static final int DLG_BASEGEN_GENERATING_SERVICE = 10;
  public static final int DLG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE = 11;
  public static final int DLG_BASEGEN_GENERATING_DD_FILES = 12;
  public static final int DLG_BASEGEN_ERROR_UPDATING_NAVIGATOR_TITLE = 13;
  public static final int DLG_BASEGEN_ERROR_UPDATING_NAVIGATOR = 14;
  public static final int DLG_BASEGEN_DELETION_ERROR = 15;
  public static final int LOG_BASEGEN_VALIDATING_SERVICE = 16;
  public static final int LOG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE = 17;
  public static final int LOG_BASEGEN_GENERATING_DD_FILES = 18;
  public static final int LOG_BASEGEN_GENERATING_KEYSTORE_DEPLOY_PROFILE = 19;
  public static final int LOG_BASEGEN_WSDL_GENERATION_ERROR = 20;
  public static final int LOG_BASEGEN_SEI_GENERATION_ERROR = 21;
  public static final int LOG_BASEGEN_WSDL_FETCHING_ERROR = 22;
  public static final int LOG_FAILED_UPDATING_WSDL_ENDPOINTS = 23;
  public static final int LOG_BASEGEN_DD_GENERATION_ERROR = 24;
  public static final int LOG_BASEGEN_FINISHED = 25;
  public static final int LOG_BASEGEN_ABORTED = 26;
  public static final int LOG_BASEGEN_GENERATING_DEPLOYMENT_PROFILE = 27;
  public static final int LOG_BASEGEN_ERROR_CREATING_EAR_FILE = 28;
  public static final int LOG_BASEGEN_WEB_XML_CONTAINS_ERRORS = 29;
  /**
   * Key 30 takes the WAR profile name as {0}, and key 31 is the pattern {0}-WS.
   */
  public static final int LOG_BASEGEN_CREATED_INDIVIDUAL_WAR_FILE = 30;
  public static final int BASEGEN_WAR_FILE_SUFFIX = 31;
  /**
   * Keys 32 and 33 take the interface name as {0}.
   */
  public static final int DLG_JAVAWS_GENERATING_SEI = 32;
  public static final int LOG_JAVAWS_GENERATING_SEI = 33;
  public static final int LOG_JAVAWS_SEI_GENERATION_ERROR = 34;
  public static final int LOG_TOPDOWN_WSIF_UPDATE_ERROR = 35;
  /**
   * Keys 36 to 38, 44 and 45 hold short labels for undoable edits.
   */
  public static final int JAVAWS_UPDATE_MAPPING_FILE_UNDO_LABEL = 36;
  public static final int JAVAWS_UPDATE_WEBSERVICES_XML_UNDO_LABEL = 37;
  public static final int JAVAWS_UPDATE_WSDL_FILE_UNDO_LABEL = 38;
  public static final int DLG_BASEGEN_GENERATING_PROXY = 39;
  public static final int LOG_BASEGEN_GENERATING_PROXY = 40;
  public static final int LOG_BASEGEN_PROXY_GENERATION_ERROR = 41;
  public static final int LOG_PROXY_BASEGEN_FINISHED = 42;
  public static final int LOG_PROXY_BASEGEN_ABORTED = 43;
  public static final int REFORMAT_UNDO_LABEL = 44;
  public static final int GENERATE_DD_UNDO_LABEL = 45;
  /**
   * PL/SQL keys run from 46 to 56; the texts for 47, 48 and 51 end with a newline, so anything
   * appended after them starts on its own line.
   */
  public static final int PLSQL_COMPILING_GENERATED_WRAPPER_CLASSES = 46;
  public static final int PLSQL_GENERATED_WRAPPER_COMPILATION_ERRORS = 47;
  public static final int PLSQL_ERROR_GENERATING_WRAPPER_CLASSES = 48;
  public static final int PLSQL_PROGRESS_GENERATING = 49;
  public static final int PLSQL_PROGRESS_WRAPPERS = 50;
  public static final int PLSQL_GENERATION_UNEXPECTED_ERROR = 51;
  public static final int PLSQL_DB_ERROR_TITLE = 52;
  public static final int PLSQL_PU_QUERY_ERROR = 53;
  public static final int PLSQL_DB_ACCESS_ERROR = 54;
  public static final int PLSQL_PKG_ACCESS_ERROR = 55;
  public static final int PLSQL_PKG_DOESNT_EXIST = 56;
  public static final int DLG_DETERMINING_SVC_DEPS = 57;
  /**
   * Highest key, so contents holds 59 strings, at indices 0 to 58.
   */
  public static final int DLG_DETERMINING_PROXY_DEPS = 58;

  /**
   * Returns the loaded bundle that all the static methods use.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Each accessor takes one of the int constants above as its key.
   */
  public static String getString(int resourceKey)
  {
    return resources.getStringImpl(resourceKey);
  }

  /**
   * Typed lookup from the ArrayResourceBundle API; every entry in contents is a String.
   */
  public static char getChar(int resourceKey)
  {
    return resources.getCharImpl(resourceKey);
  }

  public static Integer getInteger(int resourceKey)
  {
    return resources.getIntegerImpl(resourceKey);
  }

  // This is the main content for this bundle.
  protected Object[] getContents()
  {
    // The same array is returned on each call and is indexed by the key constants.
    return contents;
  }

  public static String format(int resourceKey, Object[] params)
  {
    // Passes params to formatImpl to fill the key's numbered placeholders, e.g.
    // LOG_BASEGEN_CREATED_INDIVIDUAL_WAR_FILE with one name in its {0}.
    return resources.formatImpl(resourceKey, params);
  }

  public static String format(int resourceKey, Object param1)
  {
    // Fixed-arity overloads for one, two or three arguments; no message here uses a placeholder
    // above {0}.
    return resources.formatImpl(resourceKey, param1);
  }

  public static String format(int resourceKey, Object param1, Object param2)
  {
    return resources.formatImpl(resourceKey, param1, param2);
  }

  public static String format(int resourceKey, Object param1, Object param2,
                              Object param3)
  {
    return resources.formatImpl(resourceKey, param1, param2, param3);
  }

  /**
   * Order matters: position n must hold the text for the constant whose value is n, as the
   * trailing index comments show.
   */
  private static final Object[] contents = {
    "Generation In Progress", // 0
    "Compiling Project", // 1
    "Compilation Error", // 2
    "Compilation errors were found in the project. Please check the Compiler log window for details, correct the errors, and then try again.", // 3
    "Generator Information", // 4
    "Generation stopped because the following files could not be checked out:\n\n{0}", // 5
    "Compiling project...", // 6
    "Compilation successful", // 7
    "Compilation failed with errors. Please check the Compiler log window for details, correct the errors, and then try again.", // 8
    "Validating Service", // 9
    "Generating Service", // 10
    "Generating WSDL and Mapping File", // 11
    "Generating Deployment Descriptors", // 12
    "Error Updating Navigator", // 13
    "An unexpected error occurred while adding the web service node to the navigator view.", // 14
    "Deletion of the service failed for the following reason:", // 15
    "Validating service", // 16
    "Generating WSDL and mapping file", // 17
    "Generating deployment descriptors", // 18
    "Generating Keystore Deployment Profile", // 19
    "WSDL and mapping file generation failed for the following reason:", // 20
    "Service endpoint interface generation failed for the following reason:", // 21
    "Fetching WSDL and mapping files failed for the following reason:", // 22
    "An error occurred while adding endpoint URLs to the WSDL document. You must change these manually before generating a proxy.", // 23
    "Deployment descriptor generation failed for the following reason:", // 24
    "Service generation finished", // 25
    "Service generation aborted", // 26
    "Adding service files to deployment profile", // 27
    "An error occurred when creating the EAR file for this Web Service", // 28
    "The current project has an existing web.xml file which contains errors (see log window for details).\n\nNo further web service generation can take place in the current project until these errors are fixed.", // 29
    "The service being generated has a J2EE web context-root setting which is different to that of the owning project. A separate WAR deployment profile named {0} has been created for this service.", // 30
    "{0}-WS", // 31
    "Generating Service Endpoint Interface {0}", // 32
    "Generating service endpoint interface {0}", // 33
    "Service endpoint interface generation failed for the following reason:", // 34
    "Attempting to update the service's WSIF ports failed. The className property of WSIF address elements may not be correct.", // 35
    "Update Mapping File", // 36
    "Update webservices.xml", // 37
    "Update WSDL Document", // 38
    "Generating Proxy", // 39
    "Generating proxy", // 40
    "Proxy generation failed for the following reason:", // 41
    "Proxy generation finished", // 42
    "Proxy generation aborted", // 43
    "Reformat", // 44
    "Deployment Descriptor Update", // 45
    "Compiling generated wrapper classes", // 46
    "Compilation errors were found in the generated wrapper classes. Generation aborted.\n", //47
    "An unexpected error was encountered generating the wrapper classes. Generation aborted.\n", // 48
    "Generating PL/SQL Web Service", // 49
    "Generating Java Wrapper Classes", // 50
    "An unexpected error was encountered. Generation aborted.\n", //51
    "Database Access Error", // 52
    "An error occurred while querying information from the database. No information on available program units could be found.", // 53
    "An error occurred while accessing the database. Generation aborted.", // 54
    "An error occurred while accessing the package to be published.", // 55
    "The package to be published could not be found on the database.", // 56
    "Determining Service Dependencies", // 57
    "Determining Proxy Dependencies", // 58
  };
}
