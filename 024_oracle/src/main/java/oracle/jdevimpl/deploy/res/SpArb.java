/*
 * Holds the user-visible texts for publishing Java methods as stored procedures and deploying
 * them, as an array of strings addressed by integer constants. The static initializer runs when
 * the class is first used. It loads the bundle that BundleLoader returns for this class's name and
 * class loader, and keeps it in a shared field. Each static accessor passes its index, and any
 * format arguments, to that one bundle. The base class's Impl methods turn an index into a string,
 * character, integer or formatted message, and getContents gives that class the backing array.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class SpArb
  extends ArrayResourceBundle
{
  /**
   * Set once in the static block and never reassigned; getInstance and every static getter and
   * format method read this field, so none of them needs setup by the caller.
   */
  private static final ArrayResourceBundle resources;

  /**
   * Each constant is a position in contents, and its value must equal the index of its string
   * there. For example, 36 selects "**** SQL statement failed: {0}". A new text is added by
   * appending a string and giving its constant the next number, which is 77 here; inserting in the
   * middle would shift every later index.
   */
  public static final int SINGLE_CHARACTER_ABBREVIATION_FOR_PARAMETER = 0;
  public static final int UNDEFINED_TYPE                              = 1;

  public static final int DEFAULT_PLSQL_PACKAGE_NAME = 2;

  public static final int EDIT_METHOD_SIGNATURE_MENU_ITEM = 3;

  public static final int PREVIEW_SQL_STATEMENT_DIALOG_TITLE = 4;
  public static final int PREVIEW_SQL_STATEMENT_MENU_ITEM    = 5;

  public static final int PREVIEW_SQL_STATEMENTS_DIALOG_TITLE = 6;
  public static final int PREVIEW_SQL_STATEMENTS_MENU_ITEM    = 7;

  public static final int METHOD_IS_NATIVE                          = 8;
  public static final int METHOD_IS_NOT_PUBLIC                      = 9;
  public static final int METHOD_IS_NOT_STATIC                      = 10;
  public static final int METHOD_NO_MAPPING_FOR_PARAMETER           = 11;
  public static final int METHOD_NO_MAPPING_FOR_RETURN_TYPE         = 12;
  public static final int PUBLISH_UTILS_CANNOT_RESOLVE_PARAM_TYPE   = 13;
  public static final int PUBLISH_UTILS_CANNOT_RESOLVE_RETURN_TYPE  = 14;
  public static final int ADD_PLSQL_PACKAGE_PROMPT                  = 15;
  public static final int METHOD_SELECTION_DIALOG_TITLE             = 16;
  public static final int MSG_PLSQL_PACKAGE_INVALID_NAME            = 17;
  public static final int TITLE_PLSQL_INVALID_NAME                  = 18;
  public static final int MSG_PLSQL_PACKAGE_ALREADY_EXISTS          = 19;
  public static final int MSG_PLSQL_PACKAGE_NAME_QUOTED             = 20;
  public static final int PLSQL_PACKAGE_ALREADY_EXISTS_TITLE        = 21;
  public static final int PLSQL_PACKAGE_NAME_QUOTED_TITLE           = 22;
  public static final int ADD_PLSQL_PACKAGE_TITLE                   = 23;
  public static final int NOTE_PROFILE_DOES_NOT_SPECIFY_CONNECTION  = 24;
  public static final int NOTE_DEPLOY_USING_CONTEXT_MENU            = 25;
  public static final int MSG_POSSIBLE_JDK_ISSUE_WITH_TARGET_DB     = 26;
  public static final int ADD_PLSQL_PACKAGE_MENU_ITEM               = 27;
  public static final int ADD_STORED_PROCEDURE_MENU_ITEM            = 28;
  public static final int DEPLOY_TO_NEW_CONNECTION_MENU_ITEM        = 29;
  public static final int EDIT_LOADJAVA_OPTIONS_MENU_ITEM           = 30;
  public static final int STORED_PROC_PROFILE_DISPLAY_NAME          = 31;
  public static final int STORED_PROC_PROFILE_DEFAULT_PROFILE_NAME  = 32;
  public static final int MSG_STORED_PROCEDURE_DEPLOYMENT_FINISHED  = 33;
  public static final int MSG_PUBLISHING_FINISHED                   = 34;
  public static final int MSG_EXECUTING_SQL_STATEMENT               = 35;
  public static final int MSG_SQL_STATEMENT_FAILED                  = 36;
  public static final int LABEL_PLSQL_METHOD_NAME                   = 37;
  public static final int LABEL_PLSQL_RETURN_TYPE                   = 38;
  public static final int LABEL_NAME                                = 39;
  public static final int LABEL_JAVA_PARAMETERS                     = 40;
  public static final int LABEL_TYPE                                = 41;
  public static final int LABEL_MODE                                = 42;
  public static final int CHECKBOX_PASS_BY_REFERENCE                = 43;
  public static final int LABEL_JAVA_CLASS                          = 44;
  public static final int LABEL_JAVA_METHOD                         = 45;
  public static final int LABEL_JAVA_RETURN_TYPE                    = 46;
  public static final int TITLE_PLSQL_PARAMETER_SETTINGS            = 47;
  public static final int METHOD_SIGNATURE_DIALOG_DEFAULT_TITLE     = 48;
  public static final int STORED_PROC_EDITOR_DIALOG_TITLE           = 49;
  public static final int CONNECT_STRING_ARGUMENT_PLACE_HOLDER      = 50;
  public static final int FILES_TO_UPLOAD_COMBOBOX_ITEM             = 51;
  public static final int LOADJAVA_OPTIONS_COMBOBOX_ITEM            = 52;
  public static final int PREVIEW_CATEGORY_LABEL                    = 53;
  public static final int PREVIEW_STORED_PROCEDURE_DEPLOYMENT_DIALOG_TITLE = 54;
  public static final int PUBLISHING_STATEMENTS_COMBOBOX_ITEM       = 55;
  public static final int CALL_SPEC_TYPE_PROMPT                     = 56;
  public static final int OBJECT_TYPE_SPECS_RADIO_BUTTON            = 57;
  public static final int PACKAGED_SPECS_RADIO_BUTTON               = 58;
  public static final int PLSQL_OBJECT_TYPE_AUTHID_LABEL            = 59;
  public static final int PLSQL_OBJECT_TYPE_LABEL                   = 60;
  public static final int PLSQL_PACKAGE_AUTHID_LABEL                = 61;
  public static final int PLSQL_PACKAGE_LABEL                       = 62;
  public static final int REPLACE_EXISTING_DEFS_CHECKBOX            = 63;
  public static final int TOP_LEVEL_SPECS_RADIO_BUTTON              = 64;
  public static final int EXPAND_ALL_BUTTON                         = 65;
  public static final int PLURAL_METHOD_SELECTION_PROMPT            = 66;
  public static final int SINGULAR_METHOD_SELECTION_PROMPT          = 67;
  public static final int METHOD_SELECTION_TREE_LABEL               = 68;
  public static final int METHOD_SELECTION_TREE_PROMPT              = 69;
  public static final int NOT_A_METHOD_EXPLANATION                  = 70;
  public static final int SETTINGS_BUTTON                           = 71;
  public static final int TITLE_METHOD_SETTINGS                     = 72;
  public static final int WHY_NOT                                   = 73;
  public static final int WHY_NOT_BUTTON                            = 74;
  public static final int STORED_PROC_WIZARD_DISPLAY_NAME           = 75;
  public static final int STORED_PROC_WIZARD_HINT_TEXT              = 76;

  /**
   * Caches this class's Class object. It is null until the first conditional in the static block
   * fills it, so the second conditional can reuse it.
   */
  static private Class spArbClass;
  static 
  {
    // On this first use spArbClass is null, so findClass looks the class up by name. bundleName
    // then becomes "oracle.jdevimpl.deploy.res.SpArb", the name passed to BundleLoader.
    Class bundleClass  = spArbClass 
      != null ? spArbClass : (spArbClass = findClass("oracle.jdevimpl.deploy.res.SpArb"));
    String bundleName  = bundleClass.getName();
    // Here spArbClass is already set by the line above, so no second lookup happens; its class
    // loader is what BundleLoader searches with.
    Class loaderClass  = spArbClass 
      != null ? spArbClass : (spArbClass = findClass("oracle.jdevimpl.deploy.res.SpArb"));
    ClassLoader loader = loaderClass.getClassLoader();
    // If the returned bundle is not an ArrayResourceBundle, the cast throws inside static
    // initialization. The JVM then reports an ExceptionInInitializerError, and the class stays
    // unusable.
    resources = (ArrayResourceBundle) BundleLoader.getBundle(bundleName, loader);
  }

  /**
   * Entry i is the text for the constant with value i. Entries with {0} or {1}, such as 11, 12, 26
   * and 36, are meant for the format methods; for instance, entry 11 takes two arguments, the
   * parameter number and the type name. In MessageFormat pattern syntax, the doubled apostrophes
   * in 13, 14 and 17 stand for a single apostrophe.
   */
  private static final Object[] contents = 
  {
    /* 00000 */ "p",
    /* 00001 */ "UNDEFINED",
    /* 00002 */ "myPlsqlPackage",
    /* 00003 */ "&Edit Method Signature...",
    /* 00004 */ "Preview SQL Statement",
    /* 00005 */ "&Preview SQL Statement...",
    /* 00006 */ "Preview SQL Statements",
    /* 00007 */ "&Preview SQL Statements...",
    /* 00008 */ "The method is native.  Native methods cannot be published.", 
    /* 00009 */ "The method is not public.  It must be public in order to be published.",
    /* 00010 */ "The method is not static.  It must be static in order to be published.",
    /* 00011 */ "Parameter #{0} is of type {1}, which does not map to any PL/SQL data type.",
    /* 00012 */ "The return type ({0}) cannot be mapped to any PL/SQL data type.",
    /* 00013 */ "Could not resolve the parameter type ''{0}''.  Please check your project classpath and libraries.",
    /* 00014 */ "Could not resolve the return type ''{0}''.  Please check your project classpath and libraries.",
    /* 00015 */ "&PL/SQL Package Name:",
    /* 00016 */ "Add Stored Procedure",
    /* 00017 */ "The name ''{0}'' is not a valid name for a PL/SQL Package.",
    /* 00018 */ "Invalid Package Name",
    /* 00019 */ "That PL/SQL package already exists.  You may continue adding stored procedures to it or create a new PL/SQL package.",
    /* 00020 */ "Your package name contains a space, so your package will be created with its name double-quoted to preserve the space.",
    /* 00021 */ "PL/SQL Package Already Exists",
    /* 00022 */ "Package Name Will Be Quoted",
    /* 00023 */ "Add PL/SQL Package",
    /* 00024 */ ">>>> No database connection is associated with this deployment profile.",
    /* 00025 */ ">>>> Right-click on the deployment profile and use the context menu to select a target connection.",
    /* 00026 */ "One possibility for the deployment failure is that the target Database may not support JDK version {0}. Updating your Project Properties compiler Source & Target to an earlier release could fix this problem.",
    /* 00027 */ "Add PL/S&QL Package...",
    /* 00028 */ "&Add Stored Procedure...",
    /* 00029 */ "&New Connection...",
    /* 00030 */ "Edit &Loadjava Options...",
    /* 00031 */ "Loadjava and Java Stored Procedures",
    /* 00032 */ "storedProc",  
    /* 00033 */ "----  Stored procedure deployment finished.  ----",  
    /* 00034 */ "Publishing finished.",
    /* 00035 */ "Executing SQL Statement:",
    /* 00036 */ "**** SQL statement failed: {0}",
    /* 00037 */ "&PL/SQL Method Name:",
    /* 00038 */ "PL/SQL R&eturn Type:",   
    /* 00039 */ "&Name:",   
    /* 00040 */ "&Java Parameters:",
    /* 00041 */ "&Type:",   
    /* 00042 */ "M&ode:",   
    /* 00043 */ "Pass by Re&ference (NOCOPY)",       
    /* 00044 */ "Java &Class:",  
    /* 00045 */ "Java &Method:", 
    /* 00046 */ "Java &Return Type:",
    /* 00047 */ "PL/SQL Parameter Properties",
    /* 00048 */ "Edit Method Signature",
    /* 00049 */ "Loadjava and Java Stored Procedures Deployment Profile Properties",
    /* 00050 */ "<connect string>",
    /* 00051 */ "Files to upload",
    /* 00052 */ "Loadjava options",
    /* 00053 */ "Preview Category:",
    /* 00054 */ "Preview Stored Procedure Deployment",
    /* 00055 */ "Publishing statements",
    /* 00056 */ "How would you like to publish your stored procedures?",
    /* 00057 */ "Object type call specs",
    /* 00058 */ "Packaged call specs",
    /* 00059 */ "Object type AUTHID:",
    /* 00060 */ "PL/SQL Object Type:",
    /* 00061 */ "Package AUTHID:",
    /* 00062 */ "PL/SQL Package:",
    /* 00063 */ "Replace any definitions that already exist",
    /* 00064 */ "Top-level call specs",
    /* 00065 */ "&Expand All",
    /* 00066 */ "Classes produced by the source files in your project are listed below.  Select one or more methods to publish as stored procedures.",
    /* 00067 */ "Classes produced by the source files in your project are listed below.  Select a method to publish as a stored procedure.",
    /* 00068 */ "&Methods:",
    /* 00069 */ "Classes",
    /* 00070 */ "The selected item is not a method and thus cannot be published as a Java stored procedure.",
    /* 00071 */ "Propertie&s...",
    /* 00072 */ "Method Properties",
    /* 00073 */ "Why not?",
    /* 00074 */ "&Why not?...",
    /* 00075 */ "Oracle 8i Java Stored Procedures",
    /* 00076 */ "Select this option if you are deploying Java stored procedures into a Java-enabled database like Oracle 8i."
  };


  /**
   * Returns the same bundle object the static methods use, for callers that need a
   * ResourceBundle-style instance rather than the static helpers.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int I)
  {
    return resources.getStringImpl(I);
  }

  /**
   * Delegates to getCharImpl on the shared bundle; how the stored entry becomes a char is decided
   * there, not in this class.
   */
  public static char getChar(int i)
  {
    return resources.getCharImpl(i);
  }

  /**
   * Delegates to getIntegerImpl on the shared bundle. Every entry in contents here is a String, so
   * the conversion, if any, happens in that method.
   */
  public static Integer getInteger(int i)
  {
    return resources.getIntegerImpl(i);
  }

  /**
   * Returns the backing array itself, not a copy, so any change a caller made to it would be seen
   * by every later lookup.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Takes the argument array for messages with any number of placeholders. The fixed-arity
   * overloads below cover the common one-, two- and three-argument cases without building an array
   * at the call site.
   */
  public static String format(int i, Object[] args)
  {
    return resources.formatImpl(i, args);
  }

  /**
   * Fills {0} of the selected message, e.g. format(SQL statement failed index 36, message) yields
   * "**** SQL statement failed: " followed by the message.
   */
  public static String format(int i, Object arg0)
  {
    return resources.formatImpl(i, arg0);
  }

  /**
   * Fills {0} and {1}. For example, format(11, 2, "Foo") yields "Parameter #2 is of type Foo,
   * which does not map to any PL/SQL data type." This assumes the usual MessageFormat handling in
   * formatImpl.
   */
  public static String format(int i, Object arg0, Object arg1)
  {
    return resources.formatImpl(i, arg0, arg1);
  }

  /**
   * Fills {0} through {2}; none of the texts in contents uses a third placeholder.
   */
  public static String format(int i, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(i, arg0, arg1, arg2);
  }


  /**
   * Resolves a class by name for the static block. It is package-private, so only code in this
   * package can call it.
   */
  static Class findClass(String s)
  {
    try
    {
      // Class.forName uses the class loader of the calling class and initializes the class it
      // finds. When the class is SpArb and its own initialization is already under way on this
      // thread, forName returns without starting initialization again.
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrows the checked exception as an Error, so the static block needs no try block. Only
      // the message is kept; the original exception is not attached as the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
