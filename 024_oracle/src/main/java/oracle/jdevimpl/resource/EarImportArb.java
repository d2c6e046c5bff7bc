package oracle.jdevimpl.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Message table for EAR import progress and error text. Each public int constant is a position in
 * _contents, so constant values and array order must agree: constant 0 reads the first entry and
 * 50 reads the last of 51.
 */
public final class EarImportArb
  extends ArrayResourceBundle
{
  /**
   * Loaded once when the class initializes, using this class's name and class loader. The cast
   * throws ClassCastException if the loader returns a bundle of another type. Every static
   * accessor below goes through this instance, not through an object made by the constructor.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(EarImportArb.class.getName(),
                                                EarImportArb.class.getClassLoader());

  /**
   * Values run from 0 to 50 with no gaps. A new message takes the next value, 51, and its text
   * goes at the end of _contents. Inserting one in the middle shifts every later entry and pairs
   * existing constants with the wrong text.
   */
  public static final int EAR_IMPORT_ERROR_FINDING_FILE = 0;
  public static final int EAR_IMPORT_CREATING_WORKSPACE = 1;
  public static final int EAR_IMPORT_CREATING_WORKSPACE_ERROR = 2;
  public static final int EAR_IMPORT_UNPACKING_EAR_FILE = 3;
  public static final int EAR_IMPORT_UNPACKING_META_INF = 4;
  public static final int EAR_IMPORT_PROCESSING_WAR_FILES = 5;
  public static final int EAR_IMPORT_PROCESSING_WAR_FILE_PROGRESS = 6;
  public static final int EAR_IMPORT_PROCESSING_EJB_FILES = 7;
  public static final int EAR_IMPORT_PROCESSING_EJB_FILE_PROGRESS = 8;
  public static final int EAR_IMPORT_PROCESSING_CLIENT_FILE_PROGRESS = 9;
  public static final int EAR_IMPORT_CREATING_EAR_DEPLOYMENT = 10;
  public static final int EAR_IMPORT_PROCESSEAR_FAILURE = 11;
  public static final int EAR_IMPORT_CREATING_EAR_DEPLOYMENT_ERROR = 12;
  public static final int EAR_IMPORT_BUILDING_MODULE_DEPENDENCIES = 13;
  public static final int EAR_IMPORT_EAR_FILE_DONE = 14;
  public static final int EAR_IMPORT_PROCESS_EJB_INTO_PROJECT = 15;
  public static final int EAR_IMPORT_EJB_DIRECTORY = 16;
  public static final int EAR_IMPORT_UNPACKING_EJB_FILE = 17;
  public static final int EAR_IMPORT_PROCESS_EJB_FAILURE = 18;
  public static final int EAR_IMPORT_COPYING_EJB_FILES = 19;
  public static final int EAR_IMPORT_SOURCE_PATH = 20;
  public static final int EAR_IMPORT_EJB_JAR_XML_ERROR = 21;
  public static final int EAR_IMPORT_EJB_DEPLOYMENT_ERROR = 22;
  public static final int EAR_IMPORT_EJB_EXCEPTION = 23;
  public static final int EAR_IMPORT_EJB_MODULE_DONE = 24;
  public static final int EAR_IMPORT_PROCESS_CLIENT_INTO_PROJECT = 25;
  public static final int EAR_IMPORT_JAR_DIRECTORY = 26;
  public static final int EAR_IMPORT_UNPACKING_CLIENT_JAR = 27;
  public static final int EAR_IMPORT_ERROR_PROCESSING_JAR_FILE = 28;
  public static final int EAR_IMPORT_COPYING_CLIENT_JAR = 29;
  public static final int EAR_IMPORT_DEPLOYMENT_FAILURE = 30;
  public static final int EAR_IMPORT_JAR_ARCHIVE_EXCEPTION = 31;
  public static final int EAR_IMPORT_CLIENT_JAR_DONE = 32;
  public static final int EAR_IMPORT_PROCESS_WAR_INTO_PROJECT = 33;
  public static final int EAR_IMPORT_DOC_ROOT = 34;
  public static final int EAR_IMPORT_EXPANDING_WAR_FILE = 35;
  public static final int EAR_IMPORT_ADDING_PROJECT = 36;
  public static final int EAR_IMPORT_ERROR_PROCESSING_WAR_FILE = 37;
  public static final int EAR_IMPORT_COPYING_SOURCE = 38;
  public static final int EAR_IMPORT_DEPLOYMENT_FILE = 39;
  public static final int EAR_IMPORT_WAR_FILE_EXCEPTION = 40;
  public static final int EAR_IMPORT_WAR_FILE_DONE = 41;
  public static final int EAR_IMPORT_SOURCE_NODE_ERROR = 42;
  public static final int EAR_IMPORT_SOURCE_NODE_NOT_FOUND = 43;
  public static final int EAR_IMPORT_CREATE_NODE_ERROR = 44;
  public static final int EAR_IMPORT_ADD_TO_PROJECT_EXCEPTION = 45;
  public static final int EAR_IMPORT_FILE_READ_ERROR = 46;
  public static final int EAR_IMPORT_ERROR_CREATING_DEPENDABLE = 47;
  public static final int EAR_IMPORT_ERROR_COPYING_FILE = 48;
  public static final int EAR_IMPORT_WAR_DIR = 49;
  public static final int EAR_IMPORT_LIBRARY_FILE_GROUP_DISPLAY_NAME = 50;

  /**
   * Kept public and without arguments, since class-based resource bundles are created
   * reflectively.
   */
  public EarImportArb()
  {
  }

  /**
   * Returns the shared bundle loaded above rather than a new instance, so repeated calls give the
   * same object.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  // This method is required by the base class
  protected Object[] getContents()
  {
    // Hands back the array itself, which the base class indexes directly with the constants above.
    return _contents;
  }

  /**
   * The comment before each string only names its constant; lookup goes by position alone.
   * Placeholders follow MessageFormat rules: an entry with {0} and {1} needs two arguments, and
   * double quotes print literally. A single quote would open a quoted section and hide the
   * placeholders after it. The trailing comma adds no element.
   */
  private static final Object[] _contents =
  {
    /*EAR_IMPORT_ERROR_FINDING_FILE*/"Ear file \"{0}\" not found",
    /*EAR_IMPORT_CREATING_WORKSPACE*/"Creating workspace \"{0}\"",
    /*EAR_IMPORT_CREATING_WORKSPACE_ERROR*/"Error creating workspace",
    /*EAR_IMPORT_UNPACKING_EAR_FILE*/"Unpacking EAR File",
    /*EAR_IMPORT_UNPACKING_META_INF*/"Unpacking META-INF Directory",
    /*EAR_IMPORT_PROCESSING_WAR_FILES*/"\"{0}\" War files found.  Processing...",
    /*EAR_IMPORT_PROCESSING_WAR_FILE_PROGRESS*/"Processing WAR Files",
    /*EAR_IMPORT_PROCESSING_EJB_FILES*/"\"{0}\" Jar files found.  Processing...",
    /*EAR_IMPORT_PROCESSING_EJB_FILE_PROGRESS*/"Processing EJB Files",
    /*EAR_IMPORT_PROCESSING_CLIENT_FILE_PROGRESS*/"Processing Client Files",
    /*EAR_IMPORT_CREATING_EAR_DEPLOYMENT*/"Creating EAR deployment project \"{0}\"",
    /*EAR_IMPORT_PROCESSEAR_FAILURE*/"** processEar - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_CREATING_EAR_DEPLOYMENT_ERROR*/"Unable to create EAR deployment profile : \"{0}\"",
    /*EAR_IMPORT_BUILDING_MODULE_DEPENDENCIES*/"Building module dependencies...",
    /*EAR_IMPORT_EAR_FILE_DONE*/"Done Importing ear file \"{0}\"",
    /*EAR_IMPORT_PROCESS_EJB_INTO_PROJECT*/"Process EJB module \"{0}\" into project \"{1}\"",
    /*EAR_IMPORT_EJB_DIRECTORY*/"Ejb dir = \"{0}\"",
    /*EAR_IMPORT_UNPACKING_EJB_FILE*/"Unpacking EJB File",
    /*EAR_IMPORT_PROCESS_EJB_FAILURE*/"** processEjbModule - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_COPYING_EJB_FILES*/"Copying EJB files to project directory",
    /*EAR_IMPORT_SOURCE_PATH*/"Source path = \"{0}\"",
    /*EAR_IMPORT_EJB_JAR_XML_ERROR*/"ejb-jar.xml node is null",
    /*EAR_IMPORT_EJB_DEPLOYMENT_ERROR*/"Unable to create EJB deployment profile : \"{0}\"",
    /*EAR_IMPORT_EJB_EXCEPTION*/"exception in import Ejb - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_EJB_MODULE_DONE*/"Finished processing ejb module \"{0}\"",
    /*EAR_IMPORT_PROCESS_CLIENT_INTO_PROJECT*/"Process client jar \"{0}\" into project \"{1}\"",
    /*EAR_IMPORT_JAR_DIRECTORY*/"Jar dir = \"{0}\"",
    /*EAR_IMPORT_UNPACKING_CLIENT_JAR*/"Unpacking Client JAR",
    /*EAR_IMPORT_ERROR_PROCESSING_JAR_FILE*/"** processJarFile - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_COPYING_CLIENT_JAR*/"Copying client JAR file to project directory",
    /*EAR_IMPORT_DEPLOYMENT_FAILURE*/"** Error - Cannot create deployment \"{0}\"",
    /*EAR_IMPORT_JAR_ARCHIVE_EXCEPTION*/"** exception in import Jar archive - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_CLIENT_JAR_DONE*/"Finished processing client jar \"{0}\"",
    /*EAR_IMPORT_PROCESS_WAR_INTO_PROJECT*/"Process war module \"{0}\" into project \"{1}\"",
    /*EAR_IMPORT_DOC_ROOT*/"docRoot = \"{0}\"",
    /*EAR_IMPORT_EXPANDING_WAR_FILE*/"Expanding WAR File",
    /*EAR_IMPORT_ADDING_PROJECT*/"Adding project to workspace",
    /*EAR_IMPORT_ERROR_PROCESSING_WAR_FILE*/"** processWarModule - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_COPYING_SOURCE*/"Copying source to project directory",
    /*EAR_IMPORT_DEPLOYMENT_FILE*/"Deployment file = \"{0}",
    /*EAR_IMPORT_WAR_FILE_EXCEPTION*/"exception in import War - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_WAR_FILE_DONE*/"Finished processing war module \"{0}\"",
    /*EAR_IMPORT_SOURCE_NODE_ERROR*/"** Error. Cannot create source node for \"{0}\"",
    /*EAR_IMPORT_SOURCE_NODE_NOT_FOUND*/"** Error. Source node not found for \"{0}\"",
    /*EAR_IMPORT_CREATE_NODE_ERROR*/"** Error creating node for \"{0}\"",
    /*EAR_IMPORT_ADD_TO_PROJECT_EXCEPTION*/"** Exception adding item to project : \"{0}\" - \"{1}\" : \"{2}\"",
    /*EAR_IMPORT_FILE_READ_ERROR*/"** Error reading file \"{0}\" - \"{1}\" : \"{2}\"",
    /*EAR_IMPORT_ERROR_CREATING_DEPENDABLE*/"Error building Dependable for \"{0}\" - \"{1}\" : \"{2}\"",
    /*EAR_IMPORT_ERROR_COPYING_FILE*/"Error copying file \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_WAR_DIR*/"War directory = \"{0}\"",
    /*EAR_IMPORT_LIBRARY_FILE_GROUP_DISPLAY_NAME*/"Libraries",
  };

  /**
   *  Return the string associated with the key <code>key</code>.
   **/
  public static String getString(
    int key)
  {
    // Returns the text without placeholder substitution, which suits entries with no placeholders,
    // such as EAR_IMPORT_UNPACKING_EAR_FILE.
    return resources.getStringImpl(key);
  }

  /**
   *  Return the char associated with the key <code>key</code>.
   *  The bundle must assure that the string found for <code>key</code> must
   *  be a single character.
   **/
  public static char getChar(
    int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   *  Return the Integer associated with the key <code>key</code>.
   *  The bundle must assure that the string found for <code>key</code> must
   *  represent an Integer.
   **/
  public static Integer getInteger(
    int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   *  Return the formatted message associated with the key
   *  <code>key</code>.
   *  This form of format() takes several arguments. For messages that
   *  require a variable number of arguments, pass in an array of
   *  Objects.
   *  @see java.text.MessageFormat
   **/
  public static String format(
    int index,
    Object[] arguments)
  {
    // Element i of arguments fills {i}. For EAR_IMPORT_ADD_TO_PROJECT_EXCEPTION, pass three values
    // for {0}, {1} and {2}.
    return resources.formatImpl(index, arguments);
  }

  /**
   *  Return the formatted message associated with the key
   *  <code>key</code>.
   *  This form of format() takes one argument.
   *  @see java.text.MessageFormat
   **/
  public static String format(
    int index,
    Object argument)
  {
    // For entries with one placeholder. For example, format(EAR_IMPORT_CREATING_WORKSPACE, "ws")
    // yields: Creating workspace "ws".
    return resources.formatImpl(index, argument);
  }

  /**
   *  Return the formatted message associated with the key
   *  <code>key</code>.
   *  This form of format() takes two arguments.
   *  @see java.text.MessageFormat
   **/
  public static String format(
    int index,
    Object argument0,
    Object argument1)
  {
    // The two arguments fill {0} and {1} in order, as in the "** processEar" and "**
    // processWarModule" entries.
    return resources.formatImpl(index, argument0, argument1);
  }

  /**
   *  Return the formatted message associated with the key
   *  <code>key</code>.
   *  This form of format() takes three arguments.
   *  @see java.text.MessageFormat
   **/
  public static String format(
    int index,
    Object argument0,
    Object argument1,
    Object argument2)
  {
    // Only three entries use {2}: EAR_IMPORT_ADD_TO_PROJECT_EXCEPTION, EAR_IMPORT_FILE_READ_ERROR
    // and EAR_IMPORT_ERROR_CREATING_DEPENDABLE.
    return resources.formatImpl(index, argument0, argument1, argument2);
  }
}
