/*
 * Maps fixed integer keys to English messages for deployment code, kept in one array whose
 * positions are the keys. On class load, the static initializer resolves this class by name and
 * uses its name as the bundle base name. It asks BundleLoader for that bundle through this class's
 * loader and stores the result in resources. Every static accessor then hands its key to that one
 * shared bundle.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class UtilArb
  extends ArrayResourceBundle
{

  /**
   * Loads all the strings and stores them
   **/
  static
  {
    // On first load cachedClass still holds its default null, so the class is looked up by name
    // and remembered.
    Class _class = UtilArb.cachedClass;
    if (_class == null)
    {
      // The literal must name this class; a wrong name makes loadClass throw NoClassDefFoundError
      // and class initialization fails.
      _class = loadClass("oracle.jdevimpl.deploy.res.UtilArb");
      UtilArb.cachedClass = _class;
    }
    String bundleBaseName = _class.getName();

    // cachedClass was set just above, so this reread gives the same Class, and the bundle is
    // fetched through that class's own loader.
    _class = UtilArb.cachedClass;
    if (_class == null)
    {
      _class = loadClass("oracle.jdevimpl.deploy.res.UtilArb");
      UtilArb.cachedClass = _class;
    }
    // A bundle of any other type fails this cast inside the static initializer, which leaves the
    // class unusable.
    resources = (ArrayResourceBundle) BundleLoader.getBundle(bundleBaseName,_class.getClassLoader());
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  // ----------------------------------------------------------------------

  /**
   * Returns the localized string for the given key.
   * @param msg the resource key
   * @return localized string
   **/
  public static String getString( final int msg )
  {
    // All accessors follow this path: pass one of the int constants below, and the bundle's lookup
    // resolves it.
    return resources.getStringImpl(msg);
  }

  /**
   * Returns the localized char for the given key.
   * @param msg the resource key
   * @return localized char
   **/
  public static char getChar( final int msg )
  {
    return resources.getCharImpl(msg);
  }

  /**
   * Returns the localized Integer for the given key.
   * @param msg the resource key
   * @return localized Integer
   **/
  public static Integer getInteger( final int msg )
  {
    return resources.getIntegerImpl(msg);
  }

  // ----------------------------------------------------------------------

  protected Object[] getContents()
  {
    // Returns the array itself, not a copy, so a change to an element would show in later lookups.
    return contents;
  }

  // ----------------------------------------------------------------------

  public static String format(final int index, final Object[] args)
  {
    // The array form takes any number of arguments; the overloads below cover one to three without
    // building an array.
    return resources.formatImpl(index, args);
  }

  /**
   * For example, format(CDA_FILTER_INCLUDE_PACKAGE, "com.acme") targets entry 2, "Include Package
   * -- {0}.*", whose {0} slot receives the argument.
   */
  public static String format(final int index, final Object param0)
  {
    return resources.formatImpl(index, param0);
  }

  public static String format(final int index, final Object param0, final Object param1)
  {
    return resources.formatImpl(index, param0, param1);
  }

  public static String format(final int index, final Object param0, final Object param1, final Object param2)
  {
    return resources.formatImpl(index, param0, param1, param2);
  }

  // ----------------------------------------------------------------------

  private final static ArrayResourceBundle resources;
  /**
   * Each value must equal the index of its text in contents, and translated variants use the same
   * numbering; inserting an entry mid-array shifts every later key.
   */
  public static final int CDA_FILTER_INCLUDE_PACKAGE_TREE = 0;
  public static final int CDA_FILTER_EXCLUDE_PACKAGE_TREE = 1;
  public static final int CDA_FILTER_INCLUDE_PACKAGE = 2;
  public static final int CDA_FILTER_EXCLUDE_PACKAGE = 3;
  public static final int CDA_FILTER_INCLUDE_CLASS = 4;
  public static final int CDA_FILTER_EXCLUDE_CLASS = 5;
  public static final int URL_LABEL = 6;
  public static final int MSG_RESOURCE_UNAVAILABLE = 7;
  public static final int ERR_BAD_TAG = 8;
  public static final int ERR_UNEXPECTED_CLOSE_PAREN = 9;
  public static final int ERR_UNEXPECTED_CHAR = 10;
  public static final int JAR_UTIL_WARNING_NULL_JAR_ENTRY_EXCEPTION = 11;
  public static final int JAR_UTIL_WARNING_CAUGHT_EXCEPTION = 12;
  public static final int JAR_UTIL_WARNING_NO_CONTENT_AVAILABLE = 13;
  public static final int JAR_UTIL_NOTHING_TO_WRITE = 14;
  public static final int JAR_UTIL_IOEXCEPTION_WHILE_COMPARING_ARCHIVES = 15;
  public static final int JAR_UTIL_NAME_COLLISION = 16;
  public static final int JAVA_TYPES_UNKNOWN_PRIMITIVE_TYPE = 17;
  public static final int SRC_DA_FILE_NOT_ON_SOURCE_PATH = 18;
  public static final int SRC_DA_ERROR_READING_FILE = 19;
  public static final int SRC_DA_PULLING_DEPENDENCIES_FROM = 20;
  public static final int EXT_MAN_DEPLOYMENT_NAME = 21;
  public static final int EXT_MAN_DEPLOYMENT_DESCRIPTION = 22;

  /**
   * The {0} to {2} slots and doubled '' follow java.text.MessageFormat syntax, where '' is one
   * literal quote; entry 16 takes three arguments, and entry 15 takes none and ends in a colon and
   * space.
   */
  private final static Object[] contents = {
    /*  0 */ "Include Package Tree -- {0}.**",
    /*  1 */ "Exclude Package Tree -- {0}.**",
    /*  2 */ "Include Package -- {0}.*",
    /*  3 */ "Exclude Package -- {0}.*",
    /*  4 */ "Include Class -- {0}",
    /*  5 */ "Exclude Class -- {0}",
    /*  6 */ "&URL:",
    /*  7 */ "*** Resource not found ***",
    /*  8 */ "*******  Bad tag ({0}): {1}",
    /*  9 */ "****  Unexpected character: ')'",
    /* 10 */ "*****  Unexpected character: {0}",
    /* 11 */ "*** Warning:  A null jar entry threw {0}.  Skipping this entry.",
    /* 12 */ "*** Warning:  Caught {0} while trying to process jar entry whose URL of origin is ''{1}''.  Skipping this entry.",
    /* 13 */ "*** Warning:  No content available for the file or class named ''{0}''.  Try rebuilding your project.  This entry will be skipped.",
    /* 14 */ "####  There is nothing to write for the JAR file {0}",
    /* 15 */ "**** Warning: Caught IOException while comparing existing archive entries with files on disk: ",
    /* 16 */ "*** Warning:  Name collision at entry name ''{0}'' -- existing entry from ''{1}'' has precedence over ''{2}''",
    /* 17 */ "Unknown primitive type.",
    /* 18 */ "File not on source path: {0}",
    /* 19 */ "Error reading file: {0}",
    /* 20 */ "Pulling dependencies from {0}",
    /* 21 */ "Deployment",
    /* 22 */ "Package and deploy J2EE applications from JDeveloper to applications servers.",


  };

  /**
   * This field has no initializer, so although it is declared after the static block it keeps the
   * value set there.
   */
  private static Class cachedClass;

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // Only the message is kept, not the cause; because this is an Error, it leaves the static
      // initializer unwrapped, and later uses of the class fail as well.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
