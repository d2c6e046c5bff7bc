package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Two-entry string table for javadoc lookup messages, loaded and cached the same way as in
 * JProjectArb. The key constants are indices into contents, so their order must match the array.
 */
public final class JavadocUtilArb extends ArrayResourceBundle {
  private static Class javadocUtilArbClass;
  // Bundle is looked up by this class's name through its own class loader.
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(
      (javadocUtilArbClass == null
       ? (javadocUtilArbClass=loadClass("oracle.jdeveloper.resource.JavadocUtilArb"))
       : javadocUtilArbClass).getName(),
      (javadocUtilArbClass == null
       ? (javadocUtilArbClass=loadClass("oracle.jdeveloper.resource.JavadocUtilArb"))
       : javadocUtilArbClass).getClassLoader());
  public static final int SEARCHING_JAVADOC_TITLE = 0; // -> Searching javadoc
  /**
   * The text for this key takes one placeholder, {0}, for the symbol that was looked up; format it
   * with the one-argument overload.
   */
  public static final int SYMBOL_NOT_FOUND        = 1;

  /**
   * The trailing comma after the last entry is legal and adds no element, so contents still has
   * two entries, matching keys 0 and 1. The second entry's pieces are joined with + at compile
   * time into one string.
   */
  private static final Object[] contents = {
    /* SEARCHING_JAVADOC_TITLE */
    "Searching javadoc",
    /* SYMBOL_NOT_FOUND */
    "Unable to find javadoc for \"{0}\"\n\n" +
    "Review the documentation path of the project libraries to ensure the" +
    " javadoc file is on the path.\n\n" +
    "If the javadoc is to be found via a HTTP connection, failure may be due" +
    " to a connection timeout.  In that case review your proxy settings under" +
    " the Tools:Preferences menu.",
  };

  /**
   * Retrieve the String representation of the resource at position key.
   *
   * @param key Resource indice.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Retrieve the char representation of the resource at position key.
   *
   * @param key Resource indice.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Retrieve the Integer representation of the resource at position key.
   *
   * @param key Resource indice.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Retrieve the contents of the resource bundle.
   */
  protected Object [] getContents() {
    return contents;
  }

  /**
   * Formats the localizable message to be used as format
   * to create a concrete message instance.
   */
  public static String format(int key, Object [] args) {
    return resources.formatImpl(key, args);
  }

  /**
   * Formats the localizable message to be used as format
   * to create a concrete message instance.
   */
  public static String format(int key, Object arg1) {
    return resources.formatImpl(key, arg1);
  }

  /**
   * Formats the localizable message to be used as format
   * to create a concrete message instance.
   */
  public static String format(int key, Object arg1, Object arg2) {
    return resources.formatImpl(key, arg1, arg2);
  }

  /**
   * Formats the localizable message to be used as format
   * to create a concrete message instance.
   */
  public static String format(int key, Object arg1, Object arg2, Object arg3) {
    return resources.formatImpl(key, arg1, arg2, arg3);
  }

  /**
   * Wraps the checked exception in an Error so that it can be thrown from the static initializer
   * of resources.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

/**
 * Returns the resource bundle of this class.
 * @return the resource bundle
 */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  } // getInstance()

} // JavadocUtilArb
