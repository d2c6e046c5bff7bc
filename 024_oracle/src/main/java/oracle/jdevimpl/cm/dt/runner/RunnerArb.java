package oracle.jdevimpl.cm.dt.runner;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ResourceBundle for the PL/SQL runner.
 */
public final class RunnerArb
  extends ArrayResourceBundle {

  /**
   * Loaded once through BundleLoader; every lookup goes through this instance.
   */
  private final static ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(RunnerArb.class.getName(),
                                                 RunnerArb.class.getClassLoader() );

  /**
   * Each constant is the position of its text in contents, so the constants, the trailing index
   * comments and the array order must stay aligned.
   */
  public final static int HEADER_PARAMETER        = 0;
  public final static int HEADER_DATA_TYPE        = 1;
  public final static int HEADER_MODE             = 2;
  public final static int HEADER_DEFAULT          = 3;
  public final static int RUN_DIALOG_TITLE        = 4;
  public final static int DEBUG_DIALOG_TITLE      = 5;
  public final static int LABEL_TARGET            = 6;
  public final static int LABEL_PARAMS            = 7;
  public final static int LABEL_BLOCK             = 8;
  public final static int ERROR_MSG_TITLE         = 9;
  public final static int ERROR_LABEL             =10;
  public final static int ERROR_FORMAT            =11;
  public final static int LABEL_RESET             =12;
  public final static int INVALID_PROGRAM_TITLE   =13;
  public final static int INVALID_PROGRAM_MSG     =14;


  /**
   * ERROR_FORMAT has three placeholders and takes the three-argument format.
   */
  private static final Object[] contents =
  {
    "Parameter", // 0
    "Data Type", // 1
    "Mode", // 2
    "Default Value", // 3
    "Run PL/SQL", // 4
    "Debug PL/SQL", // 5
    "&Target:", // 6
    "&Parameters:", // 7
    "PL/SQL &Block", // 8
    "PL/SQL Errors", // 9
    "The temporary procedure could not be created. The following errors were encountered:", // 10
    "Error ({0},{1}):{2}", // 11
    "&Reset", // 12
    "Invalid Program", // 13
    "The selected program is in an invalid state for " +
    "running. Recompile the program and try again.", // 14
  };

  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Gets the String value (or the Object value) for the specified key.
   * @param key The key
   * @return The String value for the key.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Gets a char value in this resource bundle.
   * @param key The key
   * @return The char value for the key.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Gets an Integer value in this resource bundle.
   * @param key The key
   * @return The Integer value for the specified key.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Get the contents array. This data type is the
   * reason an ArrayResourceBundle is used.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Method for formatting text in a ResourceBundle
   */
  public static String format( int index, Object[] parms ) {
    return resources.formatImpl(index, parms);
  }

  /**
   * These overloads pass one to three arguments; more need the Object[] form.
   */
  public static String format(int index, Object obj1) {
    return resources.formatImpl(index, obj1);
  }

  public static String format(int index, Object obj1, Object obj2) {
    return resources.formatImpl(index, obj1, obj2);
  }

  public static String format(int index, Object obj1, Object obj2, Object obj3) {
    return resources.formatImpl(index, obj1, obj2, obj3);
  }
}
