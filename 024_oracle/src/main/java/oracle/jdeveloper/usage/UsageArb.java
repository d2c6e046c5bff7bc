package oracle.jdeveloper.usage;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ArrayResourceBundle containing UsageArb_??.java contents.
 */
public final class UsageArb extends ArrayResourceBundle
{
  /**
   * This is filled once in the static block below with the bundle BundleLoader finds under this
   * class's name. Every static accessor reads it.
   */
  private static final ArrayResourceBundle resources;

  /**
   * Message indicating that we are preparing the list of files to search.
   */
  public static final int USAGE_FETCH_FILE_LIST = 0;

  /**
   * Message indicating the progress of the search.  For instance, "Searching for usage in
   * files (23 remaining)".
   */
  public static final int USAGE_SEARCH_PROGRESS = USAGE_FETCH_FILE_LIST + 1;

  /**
   * Message indicating that we are waiting for another search to complete first.
   */
  public static final int KEYWORD_WAITING_LIST = USAGE_SEARCH_PROGRESS + 1;

  /**
   * Message indicating that we are preparing the list of files that should be indexed.
   */
  public static final int KEYWORD_FETCH_FILE_LIST = KEYWORD_WAITING_LIST + 1;

  /**
   * A message indicating the beginning of the indexing.  This message should include a name
   * for the index.  For instance, "Indexing files in "xyz"".
   */
  public static final int KEYWORD_SEARCH_START = KEYWORD_FETCH_FILE_LIST + 1;

  /**
   * A message indicating the progress of the indexing.  This message should include a name
   * for the index and the number of remaining data items to get through.  For instance,
   * "Indexing files in "xyz" (23 remaining)".
   */
  public static final int KEYWORD_SEARCH_PROGRESS = KEYWORD_SEARCH_START + 1;

  /**
   * A message indicating that we are still searching in an index.  It should include the
   * name of the search keyword.  For instance, "Searching through indexes for "xyz""
   */
  public static final int KEYWORD_SEARCH_KEYWORD = KEYWORD_SEARCH_PROGRESS + 1;

  /**
   * A message to the user saying that the index is saving final data with a name.  This
   * message should include a name for the index.  For instance, "Saving indexed data for
   * "xyz""
   */
  public static final int KEYWORD_SAVING_INDEX = KEYWORD_SEARCH_KEYWORD + 1;

  /**
   * Message table.
   */
  private static final Object[] contents =
   {
     /*USAGE_FETCH_FILE_LIST*/"Preparing list of files to search",
     /*USAGE_SEARCH_PROGRESS*/"Searching for usage in files ({0} remaining)",
     /*KEYWORD_WAITING_LIST*/"Waiting for another search to complete",
     /*KEYWORD_FETCH_FILE_LIST*/"Preparing list of files to index in \"{0}\"",
     /*KEYWORD_SEARCH_START*/"Indexing files in \"{0}\"",
     /*KEYWORD_SEARCH_PROGRESS*/"Indexing files in \"{0}\" ({1} remaining)",
     /*KEYWORD_SEARCH_KEYWORD*/"Searching through indexes for \"{0}\"",
     /*KEYWORD_SAVING_INDEX*/"Saving indexed data for \"{0}\"",
   };

  /**
   * This field has no initializer, so it is null when the static block starts.
   */
  private static Class usageArbClass;

  static
  {
    // usageArbClass is always null at this point, so classForName runs. The second check below
    // then finds it already set.
    Class arbClass = usageArbClass;
    if (arbClass == null)
      arbClass = classForName("oracle.jdeveloper.usage.UsageArb");
    usageArbClass = arbClass;
    // The bundle name is this class's own name, oracle.jdeveloper.usage.UsageArb.
    String bundleName = arbClass.getName();
    Class loaderClass = usageArbClass;
    if (loaderClass == null)
      loaderClass = classForName("oracle.jdeveloper.usage.UsageArb");
    usageArbClass = loaderClass;
    // If the bundle found is not an ArrayResourceBundle, the cast fails inside static
    // initialisation and the class cannot be used.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName,
                                                            loaderClass.getClassLoader());
  }

  /**
   * Gets the UsageArb instance.
   * @return the UsageArb instance.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  // Begin static accessor methods

  /**
   * Convenience method for getting a String from the bundle.
   * These methods do not perform parameter validation.
   * @param id int indicates which string to return
   * @return String the translated string
   */
  public static String getString(int id)
  {
    // id must be one of the constants above; no range check is made here.
    return resources.getStringImpl(id);
  }

  /**
   * Convenience method for getting a char from the bundle.
   * These methods do not perform parameter validation.
   * @param id int indicates which char to return
   * @return char the translated char
   */
  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }

  /**
   * Convenience method for getting an Integer from the bundle.
   * These methods do not perform parameter validation.
   * @param id int indicates which Integer to return
   * @return Integer the translated Integer
   */
  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }

  // Begin protected accessible methods

  /**
   * Protected method that the parentclass uses to access out table
   * @return Object[] table of UsageArb key/value pairs
   */
  protected Object[] getContents()
  {
    // Each ID constant is its message's position in this table. Entries must stay in the same
    // order as the constants, and a new message goes at the end with the next ID.
    return contents;
  }

  // Begin static utility methods

  /**
   * Formats the string before passing it onto MessageFormat.  This methods looks like java.text.
   * MessageFormat.format().
   * <p>
   * These methods do not perform parameter validation.
   * @param id Used to get a string from the message table.
   * @param parameter Passed onto MessageFormat.format().
   * @return The formatted string.
   */
  public static String format(int id, Object[] parameter)
  {
    // Array elements fill placeholders {0}, {1} and onward, in order.
    return resources.formatImpl(id, parameter);
  }

  /**
   * Formats the string before passing it onto MessageFormat.  This method looks like java.text.
   * MessageFormat.format().
   * <p>
   * These methods do not perform parameter validation.
   * @param id Used to get a string from the message table.
   * @param parameter Passed onto MessageFormat.format().
   * @return The formatted string.
   */
  public static String format(int id, Object parameter)
  {
    return resources.formatImpl(id, parameter);
  }

  /**
   * Formats the string before passing it onto MessageFormat.  This method looks like java.text.
   * MessageFormat.format().
   * <p>
   * These methods do not perform parameter validation.
   * @param id Used to get a string from the message table.
   * @param parameter1 Passed onto MessageFormat.format().
   * @param parameter2 Passed onto MessageFormat.format().
   * @return The formatted string.
   */
  public static String format(int id, Object parameter1, Object parameter2)
  {
    // Example: KEYWORD_SEARCH_PROGRESS with "xyz" and 23 gives Indexing files in "xyz" (23
    // remaining).
    return resources.formatImpl(id, parameter1, parameter2);
  }

  /**
   * Formats the string before passing it onto MessageFormat.  This method looks like java.text.
   * MessageFormat.format().
   * <p>
   * These methods do not perform parameter validation.
   * @param id Used to get a string from the message table.
   * @param parameter1 Passed onto MessageFormat.format().
   * @param parameter2 Passed onto MessageFormat.format().
   * @param parameter3 Passed onto MessageFormat.format().
   * @return The formatted string.
   */
  public static String format(int id, Object parameter1, Object parameter2, Object parameter3)
  {
    return resources.formatImpl(id, parameter1, parameter2, parameter3);
  }

  /**
   * The checked ClassNotFoundException becomes an Error so this can be called from the static
   * initialiser, which cannot throw checked exceptions.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Only the message is carried over; the original exception is not attached as the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
