/*
 * English string table for wizard buttons, titles and messages, indexed by int constants. Each
 * constant is the position of its text in contents, so the two must stay in step. The static
 * helpers all go through one bundle that the static initializer loads through BundleLoader, using
 * this class's name and class loader. The format methods fill {n} placeholders from their
 * arguments.
 */
package oracle.jdeveloper.wizard.common;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle {

   private static final ArrayResourceBundle resources;

   /**
    * Each value is an index into contents; a new entry needs the next free number here and its
    * text at that same position, and renumbering points existing callers at different text.
    */
   public static final int LABEL_BUTTON_CANCEL = 0;
   public static final int LABEL_BUTTON_HELP = 1;
   public static final int LABEL_BUTTON_BACK = 2;
   public static final int LABEL_BUTTON_NEXT = 3;
   public static final int LABEL_BUTTON_FINISH = 4;
   public static final int LABEL_BUTTON_APPLY = 5;
   public static final int LABEL_BUTTON_OK = 6;
   public static final int LABEL_BUTTON_DONE = 7;

   public static final int LABEL_SELECTED = 8;
   public static final int LABEL_AVAILABLE = 9;

   /**
    * This entry takes three arguments: arguments "Wizard", "2" and "5" fill {0}, {1} and {2} to
    * give "Wizard, Step 2 of 5".
    */
   public static final int STRING_TITLE = 10;
   public static final int ERROR_BAD_CONSTRAINT = 11;
   public static final int WELCOME_IS_SHOWN = 12;
   public static final int STRING_TITLE_WELCOME = 13;
   public static final int STRING_TITLE_FINISH = 14;
   public static final int STRING_TITLE_CLASSPATHS = 15;

   public static final int TITLE_CONNECTION_PAGE = 16;
   public static final int BUTTON_NEW = 17;
   public static final int BUTTON_EDIT = 18;

   public static final int LABEL_DRIVER = 19;
   public static final int LABEL_USERNAME = 20;
   public static final int LABEL_URL = 21;
   public static final int LABEL_CONNECTION = 22;
   public static final int MESSAGE_CONNECTION_PROMPT = 23;

   public static final int DEFAULT_PROGRESS_TITLE = 24;
   public static final int ERROR = 25;

   public static final int  MESSAGE_FAIL_MONITOR = 26;
   public static final int  MESSAGE_ERROR_UNKNOWN = 27;
   public static final int  MESSAGE_ERROR_NULL_CONNECTION = 28;
   public static final int  MENU_LABEL_FORMAT = 29;

    /**
     * The numbered comments mark each entry's position, which must equal the constant naming it.
     */
    private static final Object[] contents = {
   /* 0 */   "Cancel",
   /* 1 */   "Help",
   /* 2 */   "< Back",
   /* 3 */   "Next >",
   /* 4 */   "Finish",
   /* 5 */   "Apply",
   /* 6 */   "OK",
   /* 7 */   "Done",
   /* 8 */   "Selected:",
   /* 9 */   "Available:",
   /* 10 */ "{0}, Step {1} of {2}",
   /* 11 */ "Error - bad constraint value",
   /* 12 */ "Display this page next time",
   /* 13 */ "{0}: Welcome",
   /* 14 */ "{0}: Finish",
   /* 15 */ "Classpaths",
   /* 16 */ "Connection",
   /* 17 */ "New...",
   /* 18 */ "Edit...",
   /* 19 */ "Driver:",
   /* 20 */ "Username:",
   /* 21 */ "URL:",
   /* 22 */ "Connection:",
   /* 23 */ "Select the named connection which refers to the " +
             "database that you want to deploy to.",
   /* 24 */ "Working...",
   /* 25 */ "Error",
   /* 26 */ "An error occurred while trying to monitor the output generated " +
             "by the operation.  This does not necessarily mean that the " +
             "operation itself has failed: {0}",
   /* 27 */ "An error occurred while trying to perform the operation.",
   /* 28 */ "This deployment profile is not complete.  \n" +
             "A connection must be specified before deployment can commence.",
   /* 29 */ "{0}...",
    };

    /**
     * Returns the bundle that BundleLoader found for this class name, which is not necessarily
     * this class's own table.
     */
    public static final ArrayResourceBundle getInstance(){
          return resources;
     }

    public static String getString(int id) {
           return resources.getStringImpl(id);
    }

    public static char getChar(int id) {
           return resources.getCharImpl(id);
    }
	
    public static Integer getInteger(int id) {
           return resources.getIntegerImpl(id);
    }

    /**
     * ArrayResourceBundle reads its entries through this method, so this array is the data behind
     * instances of this class.
     */
    protected Object[] getContents() {
           return contents;
     }

    /**
     * The overloads cover one to three arguments, and the array form covers any number; each
     * delegates to formatImpl on the shared bundle.
     */
    public static String format(int id, Object[] params) {
           return resources.formatImpl(id, params);
      }

    public static String format(int id, Object obj0) {
           return resources.formatImpl( id, obj0 );
      }

    public static String format(int id, Object obj0, Object obj1) {
           return resources.formatImpl( id, obj0, obj1);
    }

    public static String format(int id, Object obj0, Object obj1, Object obj2) {
           return resources.formatImpl( id, obj0, obj1, obj2 );
    }



    /**
     * Holds the Class object for this name once loaded, so the initializer looks it up only once.
     */
    private static Class resClassCache;

    static
    {
        // On the first expression the cache is null, so the class is loaded and stored; the second
        // expression reuses it to get the class loader.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(
      (resClassCache != null ? resClassCache : (resClassCache = loadClass("oracle.jdeveloper.wizard.common.Res"))).getName(),
      (resClassCache != null ? resClassCache : (resClassCache = loadClass("oracle.jdeveloper.wizard.common.Res"))).getClassLoader()
      );
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so the static initializer needs no
     * try block.
     */
    static Class loadClass(String s) {
            try {
                return Class.forName(s);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
      }

}
