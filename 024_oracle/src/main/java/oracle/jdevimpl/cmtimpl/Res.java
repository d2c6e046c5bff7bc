/*
 * Res holds the default English text for this package's dialogs, warnings and error messages, each
 * reached by an int index constant. The static initializer asks BundleLoader for the bundle
 * registered under this class's name and class loader and keeps it in one shared field. The static
 * getters and format overloads all delegate to that shared instance. getContents hands the base
 * class the default table, whose order must match the index constants.
 */
package oracle.jdevimpl.cmtimpl;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resources
 */
public final class Res extends ArrayResourceBundle
{
  /**
   * Assigned once, in the static initializer, and read by every static accessor. The cast to
   * ArrayResourceBundle is what makes getStringImpl, getCharImpl, getIntegerImpl and formatImpl
   * callable.
   */
  private static final ArrayResourceBundle resources;

  /**
   * Each constant is a position in contents, so it must equal the index of its string. For
   * example, ClassNotFound = 10 selects "Class ''{0}'' not found", the eleventh entry. A new
   * message needs a string appended to contents and a constant numbered 64.
   */
  public static final int ReadingBeanInfo = 0;
  public static final int FieldNameDisplayName = 1;
  public static final int FieldNameShortDesc = 2;
  public static final int FieldNameIllegalChar = 3;
  public static final int FieldNameExists = 4;
  public static final int FieldNameIllegal = 5;
  public static final int FieldNameClassExists = 6;
  public static final int RenameError = 7;
  public static final int ClassNotInFile = 8;
  public static final int ClassNotPublic = 9;
  public static final int ClassNotFound = 10;
  public static final int ClassIsInterface = 11;
  public static final int NotABean = 12;
  public static final int SetterException = 13;
  public static final int SerializeObject = 14;
  public static final int SuccessfulSerialize = 15;
  public static final int FailedSerialize = 16;
  public static final int CancelSerialize = 17;
  public static final int SerializingTo = 18;
  public static final int SerializeFileExists = 19;
  public static final int OK = 20;
  public static final int Cancel = 21;
  public static final int Help = 22;
  public static final int ResDlgBundleNotFound = 23;
  public static final int ResDlgKeyExists = 24;
  public static final int ResDlgInvalidKey = 25;
  public static final int ResDlgTitle = 26;
  public static final int ResDlgDetails = 27;
  public static final int ResDlgIsNotRes = 28;
  public static final int ResDlgIsRes = 29;
  public static final int ResDlgBundleName = 30;
  public static final int ResDlgKeyName = 31;
  public static final int ResDlgNewButton = 32;
  public static final int ResDlgUseAltKeyname = 33;
  public static final int ResDlgErrorTitle = 34;
  public static final int ResDlgKeyFromValue = 35;
  public static final int ResDlgKeyFromNames = 36;
  public static final int CreateResTitle = 37;
  public static final int CreateResNewName = 38;
  public static final int CreateResType = 39;
  public static final int CreateResBundleExists = 40;
  public static final int CreateResInternalErr = 41;
  public static final int ReadOnlyFile = 42;
  public static final int GENERIC_UNDO = 43;
  public static final int PARSE_ERROR = 44;
  public static final int UNKNOWN_REFERENCE = 45;
  public static final int METHOD_NOT_FOUND = 46;
  public static final int FIELD_NOT_FOUND = 47;
  public static final int ERROR = 48;
  public static final int METHOD_NOT_STATIC = 49;
  public static final int FAILED_LOADING_CLASS = 50;
  public static final int EVENTS = 51;
  public static final int EVENT_PROMPT = 52;
  public static final int SAMPLE = 53;
  public static final int INVALID_METHOD_NAME = 54;
  public static final int REMOVE_HANDLER = 55;
  public static final int UNRECOGNIZED_SUPERCLASS = 56;
  public static final int PROXY_NOT_FOUND = 57;
  public static final int TYPE_NOT_FOUND = 58;
  public static final int USE_RED_BEAN = 59;
  public static final int BAD_BEAN_SUPER = 60;
  public static final int ANONYMOUS_CLASS = 61;
  public static final int OBJECTS = 62;
  public static final int PASTE = 63;

  // Lazily resolved reference to this class.
  private static Class resClass;

  /**
   * resClass is still null here, so the first conditional calls loadClass and stores the result,
   * and the second conditional reuses it. The class name and its loader then go to BundleLoader.
   */
  static
  {
    resources = (ArrayResourceBundle)BundleLoader.getBundle(
      (resClass != null ? resClass :  (resClass = loadClass("oracle.jdevimpl.cmtimpl.Res"))).getName(),
      (resClass != null ? resClass :  (resClass = loadClass("oracle.jdevimpl.cmtimpl.Res"))).getClassLoader());
  }

  /**
   * Each element is one message, even where it is built from several literals. The ResDlgKeyExists
   * entry joins its two sentences with a '\n' char, so one index gives a two-line message, and the
   * three literals before ANONYMOUS_CLASS form the single BAD_BEAN_SUPER entry. In MessageFormat
   * pattern syntax a doubled single quote prints one quote, so ''{0}'' with the argument Foo reads
   * 'Foo'.
   */
  private static final Object[] contents = {
    "Reading BeanInfo for class {0}...", 
    "name", 
    "Instance variable name",
    "Field name contains illegal characters",
    "Field name already in use",
    "Illegal field name",
    "Field name is already a class",
    "Rename error",
    "Class ''{0}'' not in file",
    "Class ''{0}'' not public",
    "Class ''{0}'' not found",
    "Class ''{0}'' is an interface",
    "Warning: {0} (used by {1}) is not a valid JavaBean -- it needs a parameterless constructor",
    "Warning: cannot set \"{0}\" property -- {1}",
    "Serialize {0} to a file",
    "Successfully serialized {0} to {1}",
    "Could not serialize {0} due to {1}",
    "Serialization cancelled",
    "The serialized output file will be written to {0}.  Is that okay?",
    "The serialized file {0} already exists.  OK to overwrite?",
    "OK",
    "Cancel",
    "Help",
    "Resource {0} does not exist",
    "The key \"{0}\" already exists in ResourceBundle \"{1}\"." + '\n' +
    "Press Yes to reuse existing key, or No to overwrite with new value.",
    "The key \"{0}\" has an invalid character.  Only ASCII characters may be used.",
    "Localizable Property Setting",
    "Target ResourceBundle",
    "Store text as string constant",
    "Store text in ResourceBundle for localization",
    "ResourceBundle Name",
    "Resource Key",
    "New...",
    "Use alternate form for new key names",
    "ResourceBundle Error",
    "Generate key from string value",
    "Generate key from component and property names",
    "Create ResourceBundle",
    "Name",
    "Type",
    "Resource already exists",
    "Internal Error: {0}",
    "Cannot change property -- file is read-only",
    "UI Change",
    "Parse error in source",
    "Unrecognized reference {0}",
    "Method {0} not found in class {1}",
    "Field {0} not found in class {1}",
    "Unknown error",
    "Method {0} on class {1} is not static",
    "Failed trying to load class {0}",
    "Events",
    "Enter a name for a generated method stub to be called from the event handler.",
    "Sample handler:",
    "Invalid method name",
    "Disassociate method from this event",
    "Unrecognized superclass {0}, or unsupported attempt to edit an interface.",
    "Unable to find registered proxy implementation class {0}",
    "Unrecognized type {0}",
    "Unable to instantiate live instance for {0}; using placeholder object instead.",
    "Unable to instantiate live instance of superclass for use by the UIEditor.  " +
    "Superclass must be a public non-abstract class with a public default constructor, " +
    "else a proxy must be registered for design time use by the UIEditor.",
    "Unable to instantiate anonymous inner classes at design time.  Using base class {0} as placeholder.",
    "Objects",
    "Paste {0}"
  };

  /**
   * Returns an instance of the resource bundle.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the shared bundle loaded during class initialization rather than creating a new one.
    return resources;
  }

  /**
   * Returns a localized String from the bundle, given its index.
   */
  public static String getString(int index)
  {
    // The index should be one of the constants above, since each maps to one slot in the contents
    // order.
    return resources.getStringImpl(index);
  }

  /**
   * Returns a localized Character from the bundle, given its index.
   */
  public static char getChar(int index)
  {
    // Delegates to the shared bundle's getCharImpl, so the index should name a slot whose entry is
    // meant to be read as a character.
    return resources.getCharImpl(index);
  }

  /**
   * Returns a localized Integer from the bundle, given its index.
   */
  public static Integer getInteger(int index)
  {
    // Delegates to the shared bundle's getIntegerImpl, with the same index rule as the other
    // getters.
    return resources.getIntegerImpl(index);
  }

  /**
   * Returns the actual resource bundle contents.
   */
  protected Object[] getContents()
  {
    // Every instance returns the same static array, which the ArrayResourceBundle base reads by
    // position.
    return contents;
  }

  /**
   * Returns a localized String from the bundle, given its index and
   * message arguments.
   */
  public static String format(int index, Object[] args)
  {
    // The array elements fill {0}, {1} and so on in order. For example, METHOD_NOT_FOUND with
    // {"run", "Foo"} gives "Method run not found in class Foo" from the default table.
    return resources.formatImpl(index, args);
  }

  /**
   * Returns a localized String from the bundle, given its index and
   * message arguments.
   */
  public static String format(int index, Object arg1)
  {
    // Suited to one-placeholder messages, e.g. PASTE with "label" gives "Paste label".
    return resources.formatImpl(index, arg1);
  }

  /**
   * Returns a localized String from the bundle, given its index and
   * message arguments.
   */
  public static String format(int index, Object arg1, Object arg2)
  {
    // Suited to two-placeholder messages such as FailedSerialize, where {0} is the object and {1}
    // the reason.
    return resources.formatImpl(index, arg1, arg2);
  }

  /**
   * Returns a localized String from the bundle, given its index and
   * message arguments.
   */
  public static String format(int index, Object arg1, Object arg2,
                              Object arg3)
  {
    // Fills {0} to {2}. No default message uses a third placeholder, so arg3 only matters for a
    // replacement bundle that does.
    return resources.formatImpl(index, arg1, arg2, arg3);
  }

  /**
   * Rethrows the checked ClassNotFoundException as a NoClassDefFoundError, so the static
   * initializer can call this without handling a checked exception. Only the message is carried
   * over.
   */
  static Class loadClass(String className) 
  {
    try {
      // The name passed in is this class's own, so the lookup finds the class that is already
      // being initialized.
      return Class.forName(className);

    } catch ( java.lang.ClassNotFoundException classNotFoundException ) {

      throw new NoClassDefFoundError(
        classNotFoundException.getMessage());
    }
  }
}
