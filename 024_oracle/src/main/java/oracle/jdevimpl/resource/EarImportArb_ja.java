/*
 * Holds a table of fifty-one message strings for the EAR import flow, written as Unicode escapes,
 * and exposes static helpers that fetch or format an entry by integer key. Each key constant is
 * the position of its entry in _contents, so constants and array slots must stay in the same
 * order. The static helpers do not read this class's table directly. They forward every call to
 * the shared bundle that BundleLoader returns for the EarImportArb base name, while the base class
 * reaches this class's own table through getContents. Placeholders such as {0} are filled by the
 * format overloads under java.text.MessageFormat rules.
 */
package oracle.jdevimpl.resource;

import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Extends ArrayResourceBundle, whose lookups take an int index rather than a string key. Unlike
 * EarImportArb, this class also adds a getAccelerator helper that returns a Swing KeyStroke.
 */
public final class EarImportArb_ja
  extends ArrayResourceBundle
{
  /**
   * Loaded under EarImportArb's class name and class loader, not this class's own. Every static
   * helper below therefore resolves keys against whatever bundle BundleLoader picks for that base
   * name. The field is set once, when the class initializes, and the same object is shared by all
   * callers.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(EarImportArb.class.getName(),
                                                EarImportArb.class.getClassLoader());

  /**
   * The key constants run from 0 to 50 without gaps and equal EarImportArb's values one for one,
   * so key 0 selects the first string and key 50 the last. Inserting or reordering an entry means
   * renumbering every later constant in both classes. Otherwise a caller's key would select a
   * different message from the loaded bundle.
   */
  public static final int EAR_IMPORT_ERROR_FINDING_FILE = 0;
  public static final int EAR_IMPORT_CREATING_WORKSPACE = 1;
  public static final int EAR_IMPORT_CREATING_WORKSPACE_ERROR = 2;
  public static final int EAR_IMPORT_UNPACKING_EAR_FILE = 3;
  public static final int EAR_IMPORT_UNPACKING_META_INF = 4;
  /**
   * Unlike the English entry, key 5's entry does not wrap {0} in quotes. It still takes exactly
   * one argument, so pair it with the one-argument format.
   */
  public static final int EAR_IMPORT_PROCESSING_WAR_FILES = 5;
  public static final int EAR_IMPORT_PROCESSING_WAR_FILE_PROGRESS = 6;
  public static final int EAR_IMPORT_PROCESSING_EJB_FILES = 7;
  public static final int EAR_IMPORT_PROCESSING_EJB_FILE_PROGRESS = 8;
  public static final int EAR_IMPORT_PROCESSING_CLIENT_FILE_PROGRESS = 9;
  public static final int EAR_IMPORT_CREATING_EAR_DEPLOYMENT = 10;
  /**
   * The entries for keys 11, 18, 28 and 37 keep the ASCII method-name text and the placeholders
   * {0} and {1} unchanged. Each needs two arguments.
   */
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
  /**
   * Keys 45, 46 and 47 each use {0}, {1} and {2}. Format them with the three-argument overload or
   * with an array of three objects.
   */
  public static final int EAR_IMPORT_ADD_TO_PROJECT_EXCEPTION = 45;
  public static final int EAR_IMPORT_FILE_READ_ERROR = 46;
  public static final int EAR_IMPORT_ERROR_CREATING_DEPENDABLE = 47;
  public static final int EAR_IMPORT_ERROR_COPYING_FILE = 48;
  public static final int EAR_IMPORT_WAR_DIR = 49;
  /**
   * The entry for key 50 has no placeholder, so getString returns it as it stands without needing
   * any format arguments.
   */
  public static final int EAR_IMPORT_LIBRARY_FILE_GROUP_DISPLAY_NAME = 50;

  /**
   * The constructor has no body. An instance holds no state of its own and serves entries only
   * through getContents.
   */
  public EarImportArb_ja()
  {
  }

  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle loaded for EarImportArb's name, which is not necessarily an instance of
    // this class. Every call returns the same shared object.
    return resources;
  }

  // This method is required by the base class
  protected Object[] getContents()
  {
    // Returns the static array itself, so every instance of this class serves the same fifty-one
    // entries in key order.
    return _contents;
  }

  /**
   * Entry i answers key constant i, and the comment before each string names its key. The trailing
   * comma adds no element.
   */
  private static final Object[] _contents =
  {
    /*EAR_IMPORT_ERROR_FINDING_FILE*/"EAR\u30d5\u30a1\u30a4\u30eb\"{0}\"\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093",
    /*EAR_IMPORT_CREATING_WORKSPACE*/"\u30ef\u30fc\u30af\u30b9\u30da\u30fc\u30b9\"{0}\"\u3092\u4f5c\u6210\u4e2d",
    /*EAR_IMPORT_CREATING_WORKSPACE_ERROR*/"\u30ef\u30fc\u30af\u30b9\u30da\u30fc\u30b9\u306e\u4f5c\u6210\u30a8\u30e9\u30fc",
    /*EAR_IMPORT_UNPACKING_EAR_FILE*/"EAR\u30d5\u30a1\u30a4\u30eb\u3092\u89e3\u51cd\u4e2d",
    /*EAR_IMPORT_UNPACKING_META_INF*/"META-INF\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u89e3\u51cd\u4e2d",
    /*EAR_IMPORT_PROCESSING_WAR_FILES*/"{0}\u30d5\u30a1\u30a4\u30eb\u306eWAR\u304c\u898b\u3064\u304b\u308a\u307e\u3057\u305f\u3002\u51e6\u7406\u3057\u3066\u3044\u307e\u3059...",
    /*EAR_IMPORT_PROCESSING_WAR_FILE_PROGRESS*/"WAR\u30d5\u30a1\u30a4\u30eb\u3092\u51e6\u7406\u4e2d",
    /*EAR_IMPORT_PROCESSING_EJB_FILES*/"{0}\u30d5\u30a1\u30a4\u30eb\u306eJAR\u304c\u898b\u3064\u304b\u308a\u307e\u3057\u305f\u3002\u51e6\u7406\u3057\u3066\u3044\u307e\u3059...",
    /*EAR_IMPORT_PROCESSING_EJB_FILE_PROGRESS*/"EJB\u30d5\u30a1\u30a4\u30eb\u3092\u51e6\u7406\u4e2d",
    /*EAR_IMPORT_PROCESSING_CLIENT_FILE_PROGRESS*/"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u51e6\u7406\u4e2d",
    /*EAR_IMPORT_CREATING_EAR_DEPLOYMENT*/"EAR\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\"{0}\"\u3092\u4f5c\u6210\u4e2d",
    /*EAR_IMPORT_PROCESSEAR_FAILURE*/"** processEar - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_CREATING_EAR_DEPLOYMENT_ERROR*/"EAR\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093 : \"{0}\"",
    /*EAR_IMPORT_BUILDING_MODULE_DEPENDENCIES*/"\u30e2\u30b8\u30e5\u30fc\u30eb\u306e\u4f9d\u5b58\u6027\u3092\u4f5c\u6210\u4e2d...",
    /*EAR_IMPORT_EAR_FILE_DONE*/"EAR\u30d5\u30a1\u30a4\u30eb\"{0}\"\u306e\u30a4\u30f3\u30dd\u30fc\u30c8\u5b8c\u4e86",
    /*EAR_IMPORT_PROCESS_EJB_INTO_PROJECT*/"EJB\u30e2\u30b8\u30e5\u30fc\u30eb\"{0}\"\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\"{1}\"\u306b\u30a4\u30f3\u30dd\u30fc\u30c8\u4e2d",
    /*EAR_IMPORT_EJB_DIRECTORY*/"EJB\u30c7\u30a3\u30ec\u30af\u30c8\u30ea = \"{0}\"",
    /*EAR_IMPORT_UNPACKING_EJB_FILE*/"EJB\u30d5\u30a1\u30a4\u30eb\u3092\u89e3\u51cd\u4e2d",
    /*EAR_IMPORT_PROCESS_EJB_FAILURE*/"** processEjbModule - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_COPYING_EJB_FILES*/"EJB\u30d5\u30a1\u30a4\u30eb\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u30b3\u30d4\u30fc\u4e2d",
    /*EAR_IMPORT_SOURCE_PATH*/"\u30bd\u30fc\u30b9\u30d1\u30b9 = \"{0}\"",
    /*EAR_IMPORT_EJB_JAR_XML_ERROR*/"ejb-jar.xml\u30ce\u30fc\u30c9\u304cNULL\u3067\u3059",
    /*EAR_IMPORT_EJB_DEPLOYMENT_ERROR*/"EJB\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093 : \"{0}\"",
    /*EAR_IMPORT_EJB_EXCEPTION*/"EJB\u30a4\u30f3\u30dd\u30fc\u30c8\u306e\u4f8b\u5916 - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_EJB_MODULE_DONE*/"EJB\u30e2\u30b8\u30e5\u30fc\u30eb\"{0}\"\u306e\u51e6\u7406\u7d42\u4e86",
    /*EAR_IMPORT_PROCESS_CLIENT_INTO_PROJECT*/"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8JAR\"{0}\"\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\"{1}\"\u306b\u30a4\u30f3\u30dd\u30fc\u30c8\u4e2d",
    /*EAR_IMPORT_JAR_DIRECTORY*/"JAR\u30c7\u30a3\u30ec\u30af\u30c8\u30ea = \"{0}\"",
    /*EAR_IMPORT_UNPACKING_CLIENT_JAR*/"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8JAR\u3092\u89e3\u51cd\u4e2d",
    /*EAR_IMPORT_ERROR_PROCESSING_JAR_FILE*/"** processJarFile - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_COPYING_CLIENT_JAR*/"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8JAR\u30d5\u30a1\u30a4\u30eb\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u30b3\u30d4\u30fc\u4e2d",
    /*EAR_IMPORT_DEPLOYMENT_FAILURE*/"** \u30a8\u30e9\u30fc - \u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\"{0}\"\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093",
    /*EAR_IMPORT_JAR_ARCHIVE_EXCEPTION*/"** JAR\u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30a4\u30f3\u30dd\u30fc\u30c8\u306e\u4f8b\u5916 - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_CLIENT_JAR_DONE*/"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8JAR\"{0}\"\u306e\u51e6\u7406\u7d42\u4e86",
    /*EAR_IMPORT_PROCESS_WAR_INTO_PROJECT*/"WAR\u30e2\u30b8\u30e5\u30fc\u30eb\"{0}\"\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\"{1}\"\u306b\u30a4\u30f3\u30dd\u30fc\u30c8\u4e2d",
    /*EAR_IMPORT_DOC_ROOT*/"docRoot = \"{0}\"",
    /*EAR_IMPORT_EXPANDING_WAR_FILE*/"WAR\u30d5\u30a1\u30a4\u30eb\u3092\u5c55\u958b\u4e2d",
    /*EAR_IMPORT_ADDING_PROJECT*/"\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u30ef\u30fc\u30af\u30b9\u30da\u30fc\u30b9\u306b\u8ffd\u52a0\u4e2d",
    /*EAR_IMPORT_ERROR_PROCESSING_WAR_FILE*/"** processWarModule - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_COPYING_SOURCE*/"\u30bd\u30fc\u30b9\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u30b3\u30d4\u30fc\u4e2d",
    /*EAR_IMPORT_DEPLOYMENT_FILE*/"\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb = \"{0}",
    /*EAR_IMPORT_WAR_FILE_EXCEPTION*/"WAR\u30a4\u30f3\u30dd\u30fc\u30c8\u306e\u4f8b\u5916 - \"{0}\" : \"{1}\"",
    /*EAR_IMPORT_WAR_FILE_DONE*/"WAR\u30e2\u30b8\u30e5\u30fc\u30eb\"{0}\"\u306e\u51e6\u7406\u7d42\u4e86",
    /*EAR_IMPORT_SOURCE_NODE_ERROR*/"** \u30a8\u30e9\u30fc\u3002\"{0}\"\u306e\u30bd\u30fc\u30b9\u30fb\u30ce\u30fc\u30c9\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093",
    /*EAR_IMPORT_SOURCE_NODE_NOT_FOUND*/"** \u30a8\u30e9\u30fc\u3002\"{0}\"\u306e\u30bd\u30fc\u30b9\u30fb\u30ce\u30fc\u30c9\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093",
    /*EAR_IMPORT_CREATE_NODE_ERROR*/"** \"{0}\"\u306e\u30ce\u30fc\u30c9\u4f5c\u6210\u30a8\u30e9\u30fc",
    /*EAR_IMPORT_ADD_TO_PROJECT_EXCEPTION*/"** \u9805\u76ee\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u8ffd\u52a0\u4e2d\u306e\u4f8b\u5916 : \"{0}\" - \"{1}\" : \"{2}\"",
    /*EAR_IMPORT_FILE_READ_ERROR*/"** \u30d5\u30a1\u30a4\u30eb\"{0}\"\u306e\u8aad\u53d6\u308a\u30a8\u30e9\u30fc - \"{1}\" : \"{2}\"",
    /*EAR_IMPORT_ERROR_CREATING_DEPENDABLE*/"\"{0}\"\u306e\u4f9d\u5b58\u6027\u4f5c\u6210\u30a8\u30e9\u30fc - \"{1}\" : \"{2}\"",
    /*EAR_IMPORT_ERROR_COPYING_FILE*/"\u30d5\u30a1\u30a4\u30eb\"{0}\"\u306e\u30b3\u30d4\u30fc\u30fb\u30a8\u30e9\u30fc : \"{1}\"",
    /*EAR_IMPORT_WAR_DIR*/"WAR\u30c7\u30a3\u30ec\u30af\u30c8\u30ea = \"{0}\"",
    /*EAR_IMPORT_LIBRARY_FILE_GROUP_DISPLAY_NAME*/"\u30e9\u30a4\u30d6\u30e9\u30ea",
  };

  /**
   *  Return the string associated with the key <code>key</code>.
   **/
  public static String getString(
    int key)
  {
    // Passes the key straight through as an index into the loaded bundle's contents. The key must
    // lie within 0 to 50 to name an entry of this table.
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
    // Uses the same index lookup as getString and returns the entry as a single char. The doc
    // comment above makes it the caller's job to pick a key whose entry is one character long.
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
    // Uses the same index lookup and returns the entry as an Integer. The chosen entry must spell
    // out an integer, as the doc comment above requires.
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
    // Array positions fill the placeholders in order: {a, b, c} puts a into {0}, b into {1} and c
    // into {2}. Key 45, for example, takes three such objects.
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
    // Fills {0} only. For example, format(EAR_IMPORT_WAR_DIR, dir) places dir into the single
    // placeholder of key 49's entry.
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
    // Suits two-placeholder entries such as key 15, where argument0 fills {0} and argument1 fills
    // {1}. Keys 11, 18, 28 and 37 take the same pair of arguments.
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
    // Suits three-placeholder entries: for key 46, argument0 fills {0}, argument1 fills {1} and
    // argument2 fills {2}.
    return resources.formatImpl(index, argument0, argument1, argument2);
  }

  /**
   *  Return the KeyStroke associated with the key <code>key</code>.
   **/
  public static KeyStroke getAccelerator(
    int key)
  {
    // Reads the entry for the key through the loaded bundle's getAcceleratorImpl and returns it as
    // a Swing KeyStroke. It is the only member of the file that uses the KeyStroke import.
    return resources.getAcceleratorImpl(key);
  }
}
