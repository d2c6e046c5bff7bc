package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle addressed by number. Each public int constant is a position in the contents
 * array, and the static getters fetch an entry by that position from the bundle loaded at class
 * initialization. The constants and the array order must therefore stay in step.
 */
public final class J2eeArb extends ArrayResourceBundle
{
  /**
   * Set once in the static initializer from BundleLoader. Every static getter reads through it,
   * not through contents directly. If the lookup yields null, each getter fails with
   * NullPointerException.
   */
  private static final ArrayResourceBundle resources;
  /**
   * The constants run from 0 to 150 with no gaps, one per entry of contents and in the same order.
   * Inserting or removing an entry moves every later text onto the wrong constant unless every
   * later value is renumbered too. Appending after DESCRIPTION_BROW_SE with value 151 disturbs
   * nothing. Per their texts, 0 holds the singular prompt and 1 the plural one.
   */
  public  static final int DETAIL_PANEL_FIX_PROBLEM_PROMPT                    = 0;
  public  static final int DETAIL_PANEL_FIX_PROBLEMS_PROMPT                   = 1;
  public  static final int EJB_LOCAL_REF_PANEL_TITLE                          = 2;
  public  static final int EJB_LOCAL_REF_PANEL_NAME_LABEL                     = 3;
  public  static final int EJB_LOCAL_REF_PANEL_LOCAL_HOME_LABEL               = 4;
  public  static final int EJB_LOCAL_REF_PANEL_LOCAL_LABEL                    = 5;
  public  static final int EJB_LOCAL_REF_PANEL_EJB_LINK_LABEL                 = 6;
  public  static final int EJB_LOCAL_REF_PANEL_EJB_TYPE_LABEL                 = 7;
  public  static final int EJB_LOCAL_REF_PANEL_DESCRIPTION_LABEL              = 8;
  public  static final int EJB_LOCAL_REF_PANEL_ENTITY_LABEL                   = 9;
  public  static final int EJB_LOCAL_REF_PANEL_SESSION_LABEL                  = 10;
  public  static final int EJB_LOCAL_REF_PANEL_NO_EJB_REF_NAME_ERROR          = 11;
  public  static final int EJB_LOCAL_REF_PANEL_NO_EJB_REF_TYPE_ERROR          = 12;
  public  static final int EJB_LOCAL_REF_PANEL_NO_EJB_LOCAL_HOME_ERROR        = 13;
  public  static final int EJB_LOCAL_REF_PANEL_NO_EJB_LOCAL_ERROR             = 14;
  public  static final int EJB_LOCAL_REF_PANEL_VALIDATION_TITLE               = 15;
  public  static final int CREATE_EJB_LOCAL_REF_TITLE                         = 16;
  /**
   * Entries 17 to 20 report values set to null or to an unaccepted type. Only 18 has a
   * placeholder, the rejected type as {0}.
   */
  public  static final int INTERNAL_NULL_EJB_REF_NAME                         = 17;
  public  static final int INTERNAL_INVALID_REF_TYPE                          = 18;
  public  static final int INTERNAL_NULL_HOME_INTERFACE                       = 19;
  public  static final int INTERNAL_NULL_REMOTE_INTERFACE                     = 20;
  public  static final int EJB_REF_PANEL_TITLE                                = 21;
  public  static final int EJB_REF_PANEL_NAME_LABEL                           = 22;
  public  static final int EJB_REF_PANEL_HOME_INTERFACE_LABEL                 = 23;
  public  static final int EJB_REF_PANEL_REMOTE_INTERFACE_LABEL               = 24;
  public  static final int EJB_REF_PANEL_EJB_LINK_LABEL                       = 25;
  public  static final int EJB_REF_PANEL_EJB_TYPE_LABEL                       = 26;
  public  static final int EJB_REF_PANEL_DESCRIPTION_LABEL                    = 27;
  public  static final int EJB_REF_PANEL_ENTITY_LABEL                         = 28;
  public  static final int EJB_REF_PANEL_SESSION_LABEL                        = 29;
  public  static final int EJB_REF_PANEL_NO_EJB_REF_NAME_ERROR               = 30;
  public  static final int EJB_REF_PANEL_NO_EJB_REF_TYPE_ERROR               = 31;
  public  static final int EJB_REF_PANEL_NO_EJB_HOME_ERROR                    = 32;
  public  static final int EJB_REF_PANEL_NO_EJB_REMOTE_ERROR                  = 33;
  public  static final int EJB_REF_PANEL_VALIDATION_TITLE                     = 34;
  public  static final int CREATE_EJB_REF_TITLE                               = 35;
  /**
   * Entry 36 takes the rejected type name as {0}; entries 37 and 45 take no arguments.
   */
  public  static final int INTERNAL_ENV_ENTRY_INVALID_TYPE                    = 36;
  public  static final int ENV_ENTRY_NULL_TYPE_ERROR                          = 37;
  /**
   * Each *_RANGE_ERROR text takes the lower bound as {0} and the upper bound as {1}, so it needs
   * the two-argument format overload. CHARACTER_CONVERSION_ERROR at 41 takes only the rejected
   * value, as {0}.
   */
  public  static final int INTEGER_RANGE_ERROR                                = 38;
  public  static final int DOUBLE_RANGE_ERROR                                 = 39;
  public  static final int BYTE_RANGE_ERROR                                   = 40;
  public  static final int CHARACTER_CONVERSION_ERROR                         = 41;
  public  static final int SHORT_RANGE_ERROR                                  = 42;
  public  static final int LONG_RANGE_ERROR                                   = 43;
  public  static final int FLOAT_RANGE_ERROR                                  = 44;
  public  static final int ENV_ENTRY_TYPE_NOT_RECOGNIZED_ERROR                = 45;
  public  static final int ENV_ENTRY_PANEL_TITLE                              = 46;
  public  static final int ENV_ENTRY_PANEL_NAME_LABEL                         = 47;
  public  static final int ENV_ENTRY_PANEL_TYPE_LABEL                         = 48;
  public  static final int ENV_ENTRY_PANEL_VALUE_LABEL                        = 49;
  public  static final int ENV_ENTRY_PANEL_DESCRIPTION_LABEL                  = 50;
  public  static final int ENV_ENTRY_PANEL_NO_ENV_ENTRY_NAME_ERROR            = 51;
  public  static final int ENV_ENTRY_PANEL_NO_ENV_ENTRY_TYPE_ERROR            = 52;
  public  static final int ENV_ENTRY_PANEL_VALIDATION_TITLE                   = 53;
  public  static final int CREATE_ENV_ENTRY_TITLE                             = 54;
  public  static final int MASTER_PANEL_MOVE_UP_BUTTON                        = 55;
  public  static final int MASTER_PANEL_MOVE_DOWN_BUTTON                      = 56;
  public  static final int MESSAGE_DESTINATION_PANEL_TITLE                    = 57;
  public  static final int MESSAGE_DESTINATION_PANEL_HINT                     = 58;
  public  static final int MESSAGE_DESTINATION_PANEL_MESSAGE_DESTINATION_NAME_LABEL = 59;
  public  static final int MESSAGE_DESTINATION_PANEL_DESCRIPTION_LABEL        = 60;
  public  static final int MESSAGE_DESTINATION_PANEL_NO_MESSAGE_DESTINATION_NAME_ERROR = 61;
  public  static final int MESSAGE_DESTINATION_PANEL_VALIDATION_TITLE         = 62;
  public  static final int CREATE_MESSAGE_DESTINATION_TITLE                   = 63;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_TITLE                = 64;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_NAME_LABEL           = 65;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_TYPE_LABEL           = 66;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_USAGE_LABEL          = 67;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_LINK_LABEL           = 68;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_DESCRIPTION_LABEL    = 69;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_NO_NAME_ERROR        = 70;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_NO_TYPE_ERROR        = 71;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_NO_USAGE_ERROR       = 72;
  public  static final int MESSAGE_DESTINATION_REF_PANEL_VALIDATION_TITLE     = 73;
  public  static final int CREATE_MESSAGE_DESTINATION_REF                     = 74;
  public  static final int RESOURCE_ENV_REF_PANEL_TITLE                       = 75;
  public  static final int RESOURCE_ENV_REF_PANEL_NAME_LABEL                  = 76;
  public  static final int RESOURCE_ENV_REF_PANEL_TYPE_LABEL                  = 77;
  public  static final int RESOURCE_ENV_REF_PANEL_DESCRIPTION_LABEL           = 78;
  public  static final int RESOURCE_ENV_REF_PANEL_NO_NAME_ERROR               = 79;
  public  static final int RESOURCE_ENV_REF_PANEL_NO_TYPE_ERROR               = 80;
  public  static final int RESOURCE_ENV_REF_PANEL_VALIDATION_TITLE            = 81;
  public  static final int CREATE_RESOURCE_ENV_REF                            = 82;
  /**
   * Takes the rejected authentication value as {0}. INTERNAL_INVALID_SHARING_SCOPE at 114 follows
   * the same one-argument form.
   */
  public  static final int INTERNAL_INVALID_RES_AUTH                          = 83;
  public  static final int RESOURCE_REF_PANEL_TITLE                           = 84;
  public  static final int RESOURCE_REF_PANEL_NAME_LABEL                      = 85;
  public  static final int RESOURCE_REF_PANEL_RESOURCE_TYPE_LABEL             = 86;
  public  static final int RESOURCE_REF_PANEL_AUTHENTICATION_LABEL            = 87;
  public  static final int RESOURCE_REF_PANEL_APPLICATION_LABEL               = 88;
  public  static final int RESOURCE_REF_PANEL_CONTAINER_LABEL                 = 89;
  public  static final int RESOURCE_REF_PANEL_SHARING_SCOPE_LABEL             = 90;
  public  static final int RESOURCE_REF_PANEL_SHAREABLE_LABEL                 = 91;
  public  static final int RESOURCE_REF_PANEL_UNSHAREABLE_LABEL               = 92;
  public  static final int RESOURCE_REF_PANEL_UNASSIGNED_LABEL                = 93;
  public  static final int RESOURCE_REF_PANEL_DESCRIPTION_LABEL               = 94;
  public  static final int RESOURCE_REF_PANEL_NO_RES_REF_NAME_ERROR           = 95;
  public  static final int RESOURCE_REF_PANEL_NO_RES_REF_TYPE_ERROR           = 96;
  public  static final int RESOURCE_REF_PANEL_NO_RES_AUTH_ERROR               = 97;
  public  static final int RESOURCE_REF_PANEL_VALIDATION_TITLE                = 98;
  public  static final int CREATE_RESOURCE_REF_TITLE                          = 99;
  public  static final int SECURITY_ROLE_PANEL_TITLE                          = 100;
  public  static final int SECURITY_ROLE_PANEL_HINT                           = 101;
  public  static final int SECURITY_ROLE_PANEL_SECURITY_ROLE_NAME_LABEL       = 102;
  public  static final int SECURITY_ROLE_PANEL_DESCRIPTION_LABEL              = 103;
  public  static final int SECURITY_ROLE_PANEL_NO_SECURITY_ROLE_NAME_ERROR    = 104;
  public  static final int SECURITY_ROLE_PANEL_VALIDATION_TITLE               = 105;
  public  static final int CREATE_SECURITY_ROLE_TITLE                         = 106;
  public  static final int SECURITY_ROLE_REF_PANEL_TITLE                      = 107;
  public  static final int SECURITY_ROLE_REF_PANEL_SECURITY_ROLE_NAME_LABEL   = 108;
  public  static final int SECURITY_ROLE_REF_PANEL_SECURITY_ROLE_LINK_LABEL   = 109;
  public  static final int SECURITY_ROLE_REF_PANEL_DESCRIPTION_LABEL          = 110;
  public  static final int SECURITY_ROLE_REF_PANEL_NO_SECURITY_ROLE_NAME_ERROR = 111;
  public  static final int SECURITY_ROLE_REF_PANEL_VALIDATION_TITLE           = 112;
  public  static final int CREATE_SECURITY_ROLE_REF_TITLE                     = 113;
  public  static final int INTERNAL_INVALID_SHARING_SCOPE                     = 114;
  /**
   * This entry has no placeholder, while 116 to 120 each take one argument as {0}.
   */
  public  static final int DEPLOYMENT_EXPLORER_UNKNOWN_TYPE                   = 115;
  public  static final int DEPLOYMENT_EXPLORER_TYPE                           = 116;
  public  static final int DEPLOYMENT_EXPLORER_JAR_OUTPUT                     = 117;
  public  static final int DEPLOYMENT_EXPLORER_RAR_OUTPUT                     = 118;
  public  static final int DEPLOYMENT_EXPLORER_EAR_OUTPUT                     = 119;
  public  static final int DEPLOYMENT_EXPLORER_WAR_OUTPUT                     = 120;
  public  static final int EJB_PANEL_TITLE                                    = 121;
  public  static final int EJB_DISPLAY_NAME_LABEL                             = 122;
  public  static final int EJB_EJB_NAME_LABEL                                 = 123;
  public  static final int EJB_EJB_CLASS_LABEL                                = 124;
  public  static final int EJB_HOME_INTERFACE_LABEL                           = 125;
  public  static final int EJB_REMOTE_INTERFACE_LABEL                         = 126;
  public  static final int EJB_LOCAL_HOME_INTERFACE_LABEL                     = 127;
  public  static final int EJB_LOCAL_INTERFACE_LABEL                          = 128;
  public  static final int EJB_TYPE_LABEL                                     = 129;
  public  static final int EJB_EJB_TYPE_LABEL                                 = 130;
  public  static final int EJB_ENTITY_LABEL                                   = 131;
  public  static final int EJB_SESSION_LABEL                                  = 132;
  public  static final int EJB_MESSAGE_DRIVEN_LABEL                           = 133;
  public  static final int EJB_NO_EJB_REF_EJB_NAME_ERROR                      = 134;
  public  static final int EJB_NO_EJB_REF_EJB_CLASS_ERROR                     = 135;
  public  static final int EJB_NO_EJB_REF_TYPE_ERROR                          = 136;
  public  static final int EJB_VALIDATION_TITLE                               = 137;
  public  static final int CREATE_EJB_TITLE                                   = 138;
  public  static final int CONFLICTING_EJB_NAME_ERROR                         = 139;
  public  static final int SERVICE_REF_GROUP_PANEL_TITLE                      = 140;
  public  static final int DESCRIPTION_DISPLAY_NAME_FIELD                     = 141;
  public  static final int DESCRIPTION_SMALL_ICON_FIELD                       = 142;
  public  static final int DESCRIPTION_LARGE_ICON_FIELD                       = 143;
  public  static final int DESCRIPTION_DESCRIPTION_FIELD                      = 144;
  /**
   * Entry 145 takes the field name as {0} and the error detail as {1}. Entry 146 is the same
   * message with only {0}, for use when there is no detail to show.
   */
  public  static final int DESCRIPTION_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION = 145;
  public  static final int DESCRIPTION_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD = 146;
  public  static final int DESCRIPTION_SMALL_ICON_URLCHOOSER_TITLE            = 147;
  public  static final int DESCRIPTION_LARGE_ICON_URLCHOOSER_TITLE            = 148;
  /**
   * Entries 149 and 150 carry the same label and differ only in which letter follows the &: w in
   * 149, s in 150.
   */
  public  static final int DESCRIPTION_BRO_WSE                                = 149;
  public  static final int DESCRIPTION_BROW_SE                                = 150;
  /**
   * Holds the base texts, one per constant. It is assigned after resources in the static
   * initializer, so until that assignment runs, code on the initializing thread sees it as null.
   */
  private static final Object[] contents;
  
  /**
   * Returns the same shared bundle on every call; nothing is created here.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  /**
   * Holds this class's Class object once the static initializer has resolved it. It has no
   * initializer of its own, so nothing resets it after the static block sets it.
   */
  private static Class cachedClass;
  
  /**
   * The index must be one of the constants above. The text comes from the bundle BundleLoader
   * returned, not straight from contents.
   */
  public static String getString(int index)
  {
    return resources.getStringImpl(index);
  }
  
  public static char getChar(int index)
  {
    return resources.getCharImpl(index);
  }
  
  public static Integer getInteger(int index)
  {
    return resources.getIntegerImpl(index);
  }
  
  /**
   * Returns the shared array itself, not a copy, so a caller that writes into it changes what
   * every later call sees. It returns null if called during the bundle lookup in the static
   * initializer, before contents is assigned.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * Pick the overload whose argument count matches the entry's placeholders. For example,
   * INTERNAL_INVALID_REF_TYPE has only {0}, while INTEGER_RANGE_ERROR has {0} and {1}.
   */
  public static String format(int index, Object[] args)
  {
    return resources.formatImpl(index, args);
  }
  
  public static String format(int index, Object arg0)
  {
    return resources.formatImpl(index, arg0);
  }
  
  public static String format(int index, Object arg0, Object arg1)
  {
    return resources.formatImpl(index, arg0, arg1);
  }
  
  public static String format(int index, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(index, arg0, arg1, arg2);
  }
  
  public static Icon getIcon(int index)
  {
    return resources.getIconImpl(index);
  }
  
  public static Image getImage(int index)
  {
    return resources.getImageImpl(index);
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
   * because a static initializer may not let a checked exception escape. An Error thrown from the
   * static block propagates as is and marks the class erroneous, so every later use of J2eeArb
   * fails with NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    try
    {
      // Class.forName also initializes the class it returns. For this class name that
      // initialization is already under way on the current thread, so the call returns the Class
      // at once instead of running the static block again.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Order matters here. The Class is resolved before the bundle load, and resources is assigned
   * before contents. If this class is renamed or moved, the string literal below must change too,
   * or classForName fails and the class cannot initialize at all.
   */
  static
  {
    // Load the localized bundle through this class's own class loader.
    Class clazz = cachedClass;
    // On the single run of the static block cachedClass is still null here, so this always
    // resolves the class by its own name.
    if (clazz == null) clazz = cachedClass = classForName("oracle.jdevimpl.deploy.res.J2eeArb");
    // Equals the literal passed to classForName above; it becomes the base name handed to
    // BundleLoader.
    String className = clazz.getName();
    clazz = cachedClass;
    // cachedClass was set two lines up, so this check finds it non-null and reuses the same Class
    // object; only its class loader is used below.
    if (clazz == null) clazz = cachedClass = classForName("oracle.jdevimpl.deploy.res.J2eeArb");
    // The bundle is looked up by this class's name through this class's own class loader. If the
    // result is not an ArrayResourceBundle, the cast throws ClassCastException and class
    // initialization fails.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(className, clazz.getClassLoader());
    // 151 entries, index 0 to 150, in exactly the order of the constants above. Each entry is
    // followed by a //#KEY##note comment that should name the constant whose value is its
    // position. An & before a letter marks that letter as the mnemonic, and {n} marks a format
    // argument. Identical texts such as "&Name:" appear under several constants, and each one
    // still needs its own slot, because lookup is by position.
    contents =
      new Object[]
      {
        "Please fix the following problem before proceeding:", //#DETAIL_PANEL_FIX_PROBLEM_PROMPT##An instructional message.
        "Please fix the following problems before proceeding:", //#DETAIL_PANEL_FIX_PROBLEMS_PROMPT##An instructional message when there is more than one error.
        "E&JB Local References:", //#EJB_LOCAL_REF_PANEL_TITLE##The title of the EJB local reference panel, the J in the string is a hotkey modifier.
        "&Name:", //#EJB_LOCAL_REF_PANEL_NAME_LABEL##A label for an EJB name.
        "Local Ho&me Interface:", //#EJB_LOCAL_REF_PANEL_LOCAL_HOME_LABEL##A label for an EJB local home interface.
        "L&ocal Interface:", //#EJB_LOCAL_REF_PANEL_LOCAL_LABEL##A label for an EJB local interface.
        "EJB &Link:", //#EJB_LOCAL_REF_PANEL_EJB_LINK_LABEL##A label for an EJB link to a specific EJB name.
        "EJB Type:", //#EJB_LOCAL_REF_PANEL_EJB_TYPE_LABEL##A label for an EJB type, the actual value is a radio button choice.
        "Des&cription:", //#EJB_LOCAL_REF_PANEL_DESCRIPTION_LABEL##A label for an EJB description, this is where the user enters based on what they need the EJB reference for.
        "&Entity", //#EJB_LOCAL_REF_PANEL_ENTITY_LABEL##A label possible EJB type.
        "&Session", //#EJB_LOCAL_REF_PANEL_SESSION_LABEL##A label for the other possible EJB type.
        "No EJB reference name is specified.", //#EJB_LOCAL_REF_PANEL_NO_EJB_REF_NAME_ERROR##An error message.
        "No EJB reference type is specified.", //#EJB_LOCAL_REF_PANEL_NO_EJB_REF_TYPE_ERROR##An error message.
        "No EJB local home specified.", //#EJB_LOCAL_REF_PANEL_NO_EJB_LOCAL_HOME_ERROR##An error message.
        "No EJB local specified.", //#EJB_LOCAL_REF_PANEL_NO_EJB_LOCAL_ERROR##An error message.
        "EJB Local Reference Validation", //#EJB_LOCAL_REF_PANEL_VALIDATION_TITLE##The title of the EJB local reference validation dialog.
        "Create EJB Local Reference", //#CREATE_EJB_LOCAL_REF_TITLE##The title of the New panel for the EJB local reference.
        "EJB reference name cannot be null.", //#INTERNAL_NULL_EJB_REF_NAME##This is an internal error that occurs when the EJB reference name is set to null.
        "Invalid ejb-ref-type: {0}", //#INTERNAL_INVALID_REF_TYPE##This is an internal error that occurs when an invalid EJB reference type is set.
        "Home interface cannot be null.", //#INTERNAL_NULL_HOME_INTERFACE##This is an internal error that occurs when the home interface is set to null.
        "Remote interface cannot be null.", //#INTERNAL_NULL_REMOTE_INTERFACE##This is an internal error that occurs when the remote interface is set to null.
        "E&JB References:", //#EJB_REF_PANEL_TITLE##The title of the EJB reference panel, the J in the string is a hotkey modifier.
        "&Name:", //#EJB_REF_PANEL_NAME_LABEL##A label for an EJB name.
        "Ho&me Interface:", //#EJB_REF_PANEL_HOME_INTERFACE_LABEL##A label for an EJB home interface.
        "Rem&ote Interface:", //#EJB_REF_PANEL_REMOTE_INTERFACE_LABEL##A label for an EJB remote interface.
        "EJB &Link:", //#EJB_REF_PANEL_EJB_LINK_LABEL##A label for an EJB link to a specific EJB name.
        "EJB Type:", //#EJB_REF_PANEL_EJB_TYPE_LABEL##A label for an EJB type, the actual value is a radio button choice.
        "Des&cription:", //#EJB_REF_PANEL_DESCRIPTION_LABEL##A label for an EJB description, this is where the user enters based on what they need the EJB reference for.
        "&Entity", //#EJB_REF_PANEL_ENTITY_LABEL##A label possible EJB type.
        "&Session", //#EJB_REF_PANEL_SESSION_LABEL##A label for the other possible EJB type.
        "No EJB reference name is specified.", //#EJB_REF_PANEL_NO_EJB_REF_NAME_ERROR##An error message.
        "No EJB reference type is specified.", //#EJB_REF_PANEL_NO_EJB_REF_TYPE_ERROR##An error message.
        "No EJB home interface is specified.", //#EJB_REF_PANEL_NO_EJB_HOME_ERROR##An error message.
        "No EJB remote interface is specified.", //#EJB_REF_PANEL_NO_EJB_REMOTE_ERROR##An error message.
        "EJB Reference Validation", //#EJB_REF_PANEL_VALIDATION_TITLE##The title of the EJB reference validation dialog.
        "Create EJB Reference", //#CREATE_EJB_REF_TITLE##The title of the New panel for the EJB reference.
        "Invalid environment entry type: {0}", //#INTERNAL_ENV_ENTRY_INVALID_TYPE##This error occurs when an environment entry is given an invalid type name.
        "Type is null", //#ENV_ENTRY_NULL_TYPE_ERROR##This error occurs when the environment entry type is null.
        "The specified value must be an integer in the range of {0} to {1}.", //#INTEGER_RANGE_ERROR##The error that occurs when the user enters an integer outside the range of entryType.
        "The specified value must be a double in the range of {0} to {1}.", //#DOUBLE_RANGE_ERROR##The error that occurs when the user enters a double outside the range of entryType.
        "The specified value must be a byte in the range of {0} to {1}.", //#BYTE_RANGE_ERROR##The error that occurs when the user enters a byte outside the range of entryType.
        "The specified value {0} cannot be interpreted as a character.", //#CHARACTER_CONVERSION_ERROR##The error that occurs when the user enters a value that cannot be interpreted as a character.
        "The specified value must be a short in the range of {0} to {1}.", //#SHORT_RANGE_ERROR##The error that occurs when the user enters a short outside the range of entryType.
        "The specified value must be a long in the range of {0} to {1}.", //#LONG_RANGE_ERROR##The error that occurs when the user enters a long outside the range of entryType.
        "The specified value must be a float in the range of {0} to {1}.", //#FLOAT_RANGE_ERROR##The error that occurs when the user enters a float outside the range of entryType.
        "Type not recognized.", //#ENV_ENTRY_TYPE_NOT_RECOGNIZED_ERROR##This error indicates that an environment entry has an invalid type.
        "&Environment Entries:", //#ENV_ENTRY_PANEL_TITLE##The title of the EnvEntry panel, the E in the string is a hotkey modifier.
        "&Name:", //#ENV_ENTRY_PANEL_NAME_LABEL##A label for an environment entry name.
        "Java &Type:", //#ENV_ENTRY_PANEL_TYPE_LABEL##A label for an environment entry type.
        "&Value:", //#ENV_ENTRY_PANEL_VALUE_LABEL##A label for an environment entry value.
        "De&scription:", //#ENV_ENTRY_PANEL_DESCRIPTION_LABEL##A label for an environment entry description.
        "No environment entry name is specified.", //#ENV_ENTRY_PANEL_NO_ENV_ENTRY_NAME_ERROR##An error message, no environment entry name was specified.
        "No environment entry type is selected.", //#ENV_ENTRY_PANEL_NO_ENV_ENTRY_TYPE_ERROR##An error message, no type selected.
        "Environment Entry Validation", //#ENV_ENTRY_PANEL_VALIDATION_TITLE##The title of the dialog displayed when environment entry validation fails.
        "Create Environment Entry", //#CREATE_ENV_ENTRY_TITLE##The title of the New panel for the EnvEntry.
        "Move &Up", //#MASTER_PANEL_MOVE_UP_BUTTON##The title of the button used to move the selected item in the table up.
        "Mo&ve Down", //#MASTER_PANEL_MOVE_DOWN_BUTTON##The title of the button used to move the selected item in the table down.
        "&Message Destinations:", //#MESSAGE_DESTINATION_PANEL_TITLE##The title for the message destination panel
        "The message destinations listed here are used to group the message destination references used within the J2EE module into logical groups that can then be bound to the actual message destinations on the server.", //#MESSAGE_DESTINATION_PANEL_HINT##The hint goes above the table, it explains the meaning of the objects creates in this panel
        "Message Destination &Name:", //#MESSAGE_DESTINATION_PANEL_MESSAGE_DESTINATION_NAME_LABEL##The label for message destination name
        "D&escription:", //#MESSAGE_DESTINATION_PANEL_DESCRIPTION_LABEL##The label for the description
        "No message destination name was specified.", //#MESSAGE_DESTINATION_PANEL_NO_MESSAGE_DESTINATION_NAME_ERROR##The error message shown if no message destination name is specified.
        "Message Destination Validation", //#MESSAGE_DESTINATION_PANEL_VALIDATION_TITLE##The title of the message destination validation dialog
        "Create Message Destination", //#CREATE_MESSAGE_DESTINATION_TITLE##The title for the dialog that is fired off to create a message destination
        "Message &Destination References", //#MESSAGE_DESTINATION_REF_PANEL_TITLE##The title for the message destination reference panel
        "&Name:", //#MESSAGE_DESTINATION_REF_PANEL_NAME_LABEL##The label for the message destination reference name
        "&Type:", //#MESSAGE_DESTINATION_REF_PANEL_TYPE_LABEL##The label for the message destination reference type
        "&Usage:", //#MESSAGE_DESTINATION_REF_PANEL_USAGE_LABEL##The label for the message destination reference usage
        "&Link:", //#MESSAGE_DESTINATION_REF_PANEL_LINK_LABEL##The label for the message destination ref link
        "D&escription:", //#MESSAGE_DESTINATION_REF_PANEL_DESCRIPTION_LABEL##The label for the description of the message destination ref
        "No message destination reference name specified.", //#MESSAGE_DESTINATION_REF_PANEL_NO_NAME_ERROR##The error thrown if no message destination reference name is specified
        "No message destination reference type specified.", //#MESSAGE_DESTINATION_REF_PANEL_NO_TYPE_ERROR##The error thrown if no message destination reference type specified
        "No message destination reference usage specified.", //#MESSAGE_DESTINATION_REF_PANEL_NO_USAGE_ERROR##The error thrown if no message destination reference usage is specified
        "Message Destination Reference Validation", //#MESSAGE_DESTINATION_REF_PANEL_VALIDATION_TITLE##The title of the dialog thrown if MD Ref is not validated
        "Create Message Destination Reference", //#CREATE_MESSAGE_DESTINATION_REF##The title of the message destination reference wizard
        "Res&ource Environment References:", //#RESOURCE_ENV_REF_PANEL_TITLE##The title of the resource environment reference panel, the o is a hotkey modifier.
        "Resource Environment Reference &Name:", //#RESOURCE_ENV_REF_PANEL_NAME_LABEL##The label for the name field.
        "Resource Environment Reference &Type:", //#RESOURCE_ENV_REF_PANEL_TYPE_LABEL##The label for the type field.
        "D&escription:", //#RESOURCE_ENV_REF_PANEL_DESCRIPTION_LABEL##The label for description.
        "No resource environment reference name specified.", //#RESOURCE_ENV_REF_PANEL_NO_NAME_ERROR##The error thrown if no resource environment reference name is provided.
        "No resource environment reference type specified.", //#RESOURCE_ENV_REF_PANEL_NO_TYPE_ERROR##The error message thrown if no resource environment reference type is provided.
        "Resource Environment Reference Validation", //#RESOURCE_ENV_REF_PANEL_VALIDATION_TITLE##The title of the dialog thrown if no resource environmental reference is validated.
        "Create Resource Environment Reference", //#CREATE_RESOURCE_ENV_REF##The title of the dialog that is fired off to create the resource environmental reference.
        "Invalid resource authentication: {0}", //#INTERNAL_INVALID_RES_AUTH##This error occurs when a resource reference is given an invalid authentication value.
        "Res&ource References:", //#RESOURCE_REF_PANEL_TITLE##The title for the resource reference pane, the o is a mnemonic modifier.
        "&Name:", //#RESOURCE_REF_PANEL_NAME_LABEL##The label for the name field of the resource reference.
        "Resource &Type:", //#RESOURCE_REF_PANEL_RESOURCE_TYPE_LABEL##The label for the resource type.
        "Authentication:", //#RESOURCE_REF_PANEL_AUTHENTICATION_LABEL##The label for the authentication field.
        "A&pplication", //#RESOURCE_REF_PANEL_APPLICATION_LABEL##The label for the application authentication choice.
        "&Container", //#RESOURCE_REF_PANEL_CONTAINER_LABEL##The label for the container authentication choice.
        "Sharing Scope:", //#RESOURCE_REF_PANEL_SHARING_SCOPE_LABEL##The label for the sharing scope.
        "&Shareable", //#RESOURCE_REF_PANEL_SHAREABLE_LABEL##The label for the shareable field.
        "&Unshareable", //#RESOURCE_REF_PANEL_UNSHAREABLE_LABEL##The label for the unshareable field.
        "Unassi&gned", //#RESOURCE_REF_PANEL_UNASSIGNED_LABEL##The label for the unassigned field.
        "D&escription:", //#RESOURCE_REF_PANEL_DESCRIPTION_LABEL##The label for the description of the resource reference.
        "No resource reference name is specified.", //#RESOURCE_REF_PANEL_NO_RES_REF_NAME_ERROR##The error thrown if no resource reference name is provided.
        "No resource type is specified.", //#RESOURCE_REF_PANEL_NO_RES_REF_TYPE_ERROR##The error thrown if no resource reference type.
        "No resource authentication is selected.", //#RESOURCE_REF_PANEL_NO_RES_AUTH_ERROR##The error thrown if no resource reference authentication is selected.
        "Resource Reference Validation", //#RESOURCE_REF_PANEL_VALIDATION_TITLE##The title of the dialog thrown to validate the resource reference.
        "Create Resource Reference", //#CREATE_RESOURCE_REF_TITLE##The title of the wizard dialog that is fired off to create a resource reference.
        "&Logical Security Roles:", //#SECURITY_ROLE_PANEL_TITLE##The title of the security role panel.
        "The security roles listed here are used to group the security role references used within the J2EE module into logical groups that can then be bound to the actual user names and roles on the server.", //#SECURITY_ROLE_PANEL_HINT##The text describing the security role panel, this goes above the table.
        "Security Role &Name:", //#SECURITY_ROLE_PANEL_SECURITY_ROLE_NAME_LABEL##The label for the security role name.
        "D&escription:", //#SECURITY_ROLE_PANEL_DESCRIPTION_LABEL##The label for the description of the security role.
        "No security role name is specified.", //#SECURITY_ROLE_PANEL_NO_SECURITY_ROLE_NAME_ERROR##The error that is thrown if no security role name is specified.
        "Security Role Validation", //#SECURITY_ROLE_PANEL_VALIDATION_TITLE##The title of the validation dialog that is fired off to validate the security role.
        "Create Security Role", //#CREATE_SECURITY_ROLE_TITLE##The title of the wizard dialog that is fired off to create the security role.
        "&Security Role References:", //#SECURITY_ROLE_REF_PANEL_TITLE##The title of the security role reference panel.
        "Security Role &Name:", //#SECURITY_ROLE_REF_PANEL_SECURITY_ROLE_NAME_LABEL##The label for the security role reference name.
        "Security Role &Link:", //#SECURITY_ROLE_REF_PANEL_SECURITY_ROLE_LINK_LABEL##The label for the security role reference link to another security role in the EJB.
        "D&escription:", //#SECURITY_ROLE_REF_PANEL_DESCRIPTION_LABEL##The label for the description of the security role reference.
        "No security role name is specified.", //#SECURITY_ROLE_REF_PANEL_NO_SECURITY_ROLE_NAME_ERROR##The error that is thrown if no security role reference name is chosen.
        "Security Role Reference Validation", //#SECURITY_ROLE_REF_PANEL_VALIDATION_TITLE##The title of the validation dialog that is fired off to validate the security role reference.
        "Create Security Role Reference", //#CREATE_SECURITY_ROLE_REF_TITLE##The title of the wizard dialog that is fired off to create the security role reference.
        "Invalid sharing-scope: {0}", //#INTERNAL_INVALID_SHARING_SCOPE##This error occurs when a resource reference is given an invalid sharing scope.
        "(Unknown)", //#DEPLOYMENT_EXPLORER_UNKNOWN_TYPE##The text string used to represent an unknown type in the Deployment Explorer Panel.
        "Type: {0}", //#DEPLOYMENT_EXPLORER_TYPE##The text used to represent the type of deployment.
        "JAR: {0}", //#DEPLOYMENT_EXPLORER_JAR_OUTPUT##The text used to represent the output of a JAR.
        "RAR: {0}", //#DEPLOYMENT_EXPLORER_RAR_OUTPUT##The text used to represent the output of a RAR.
        "EAR: {0}", //#DEPLOYMENT_EXPLORER_EAR_OUTPUT##The text used to represent the output of a EAR.
        "WAR: {0}", //#DEPLOYMENT_EXPLORER_WAR_OUTPUT##The text used to represent the output of a WAR.
        "E&JB", //#EJB_PANEL_TITLE##The title of the EJB panel, the J is a mnemonic.
        "Dis&play Name:", //#EJB_DISPLAY_NAME_LABEL##The label for the display name field of the EJB.
        "EJB &Name:", //#EJB_EJB_NAME_LABEL##The label for the EJB name field of the EJB.
        "EJB &Class:", //#EJB_EJB_CLASS_LABEL##The label for the EJB class field of the EJB.
        "&Home Interface:", //#EJB_HOME_INTERFACE_LABEL##The label for the home interface.
        "&Remote Interface:", //#EJB_REMOTE_INTERFACE_LABEL##The label for the remote interface.
        "&Local Home Interface:", //#EJB_LOCAL_HOME_INTERFACE_LABEL##The label for the local home interface field of the EJB.
        "L&ocal Interface:", //#EJB_LOCAL_INTERFACE_LABEL##The label for the local interface field of the EJB.
        "&Type:", //#EJB_TYPE_LABEL##The label for the EJB type field of the EJB.
        "EJB Type:", //#EJB_EJB_TYPE_LABEL##The label for the type choices of the EJB.
        "&Entity", //#EJB_ENTITY_LABEL##The label for the EJB type name of an entity.
        "&Session", //#EJB_SESSION_LABEL##The label for the EJB type name of a session.
        "&Message Driven", //#EJB_MESSAGE_DRIVEN_LABEL##The label for the message driven reference type.
        "No EJB name is specified.", //#EJB_NO_EJB_REF_EJB_NAME_ERROR##The error that is displayed when no EJB name is specified.
        "No EJB class is specified.", //#EJB_NO_EJB_REF_EJB_CLASS_ERROR##The error that is displayed when no EJB class is specified.
        "No EJB reference type is specified.", //#EJB_NO_EJB_REF_TYPE_ERROR##The error that is displayed when no EJB reference type is specified.
        "EJB Validation", //#EJB_VALIDATION_TITLE##The title of the EJB validation dialog.
        "Create EJB", //#CREATE_EJB_TITLE##The title of the dialog used to create an EJB.
        "The EJB name specified conflicts with another EJB.", //#CONFLICTING_EJB_NAME_ERROR##This is the error message that is displayed when an EJB name is specified which conflicts with another EJB.
        "Ser&vice References", //#SERVICE_REF_GROUP_PANEL_TITLE##Panel for service references, this is for the name
        "&Display Name:", //#DESCRIPTION_DISPLAY_NAME_FIELD##The description of the display name field
        "S&mall Icon:", //#DESCRIPTION_SMALL_ICON_FIELD##The description of the small icon
        "&Large Icon:", //#DESCRIPTION_LARGE_ICON_FIELD##The description of the large icon
        "D&escription", //#DESCRIPTION_DESCRIPTION_FIELD##The description of the description
        "Error occurred while assigning the {0}: {1}", //#DESCRIPTION_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD_EXCEPTION##Error message that displays if the objects on the panel cannot be assigned with the data contained in the DescriptionPanel
        "Error occurred while assigning the {0}", //#DESCRIPTION_VALIDATION_ERROR_WHILE_ASSIGNING_FIELD##Error message that displays if the objects on the panel cannot be assigned with the data contained in the DescriptionPanel. This is identical to the previous entry but without the error details
        "Small Icon File", //#DESCRIPTION_SMALL_ICON_URLCHOOSER_TITLE##Title of the browser dialog for small icon
        "Large Icon File", //#DESCRIPTION_LARGE_ICON_URLCHOOSER_TITLE##Title of the browser dialog for large icon
        "Bro&wse...", //#DESCRIPTION_BRO_WSE##Label for a browse button, w is the mnemonic
        "Brow&se..." //#DESCRIPTION_BROW_SE##Label for a browse button, s is the mnemonic
      };
  }
}
