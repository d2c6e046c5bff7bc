package oracle.jdeveloper.usage;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ArrayResourceBundle containing UsageArb_??.java contents.
 */
public final class UsageArb_ja extends ArrayResourceBundle
{
  /**
   * This holds the bundle looked up under UsageArb's name, not this class's name. The accessors
   * here therefore return whatever that name resolves to.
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
     /*USAGE_FETCH_FILE_LIST*/"\u691c\u7d22\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u306e\u30ea\u30b9\u30c8\u3092\u6e96\u5099\u4e2d",
     /*USAGE_SEARCH_PROGRESS*/"\u30d5\u30a1\u30a4\u30eb\u3067\u4f7f\u7528\u65b9\u6cd5\u3092\u691c\u7d22\u4e2d({0}\u304c\u6b8b\u3063\u3066\u3044\u307e\u3059)",
     /*KEYWORD_WAITING_LIST*/"\u5225\u306e\u691c\u7d22\u304c\u5b8c\u4e86\u3059\u308b\u306e\u3092\u5f85\u6a5f\u4e2d",
     /*KEYWORD_FETCH_FILE_LIST*/"\"{0}\"\u3067\u7d22\u5f15\u3068\u306a\u308b\u30d5\u30a1\u30a4\u30eb\u306e\u30ea\u30b9\u30c8\u3092\u6e96\u5099\u4e2d",
     /*KEYWORD_SEARCH_START*/"\"{0}\"\u306e\u7d22\u5f15\u30d5\u30a1\u30a4\u30eb",
     /*KEYWORD_SEARCH_PROGRESS*/"\"{0}\"\u306e\u30d5\u30a1\u30a4\u30eb\u306e\u7d22\u5f15\u4ed8\u3051\u4e2d({1}\u304c\u6b8b\u3063\u3066\u3044\u307e\u3059)",
     /*KEYWORD_SEARCH_KEYWORD*/"\"{0}\"\u306e\u7d22\u5f15\u3067\u3092\u691c\u7d22",
     /*KEYWORD_SAVING_INDEX*/"\"{0}\"\u306e\u7d22\u5f15\u30c7\u30fc\u30bf\u3092\u4fdd\u5b58",
   };

  /**
   * Despite its place in this class, this field holds UsageArb's Class, not UsageArb_ja's.
   */
  private static Class usageArbClass;

  static
  {
    // usageArbClass is always null here. Class.forName therefore loads and initialises UsageArb,
    // whose static block runs first.
    Class arbClass = usageArbClass;
    if (arbClass == null)
      arbClass = classForName("oracle.jdeveloper.usage.UsageArb");
    usageArbClass = arbClass;
    // The bundle name is oracle.jdeveloper.usage.UsageArb, the same name UsageArb itself uses.
    String bundleName = arbClass.getName();
    Class loaderClass = usageArbClass;
    if (loaderClass == null)
      loaderClass = classForName("oracle.jdeveloper.usage.UsageArb");
    usageArbClass = loaderClass;
    // UsageArb's class loader is used for the lookup. A bundle that is not an ArrayResourceBundle
    // fails the cast during static initialisation.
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
    // The entries must stay one to one with UsageArb's ID constants and in the same order. Each
    // translation must keep the same {0} and {1} placeholders as its counterpart.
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
    // KEYWORD_SEARCH_PROGRESS is the only message here with two placeholders: the index name, then
    // the remaining count.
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
