/*
 * Gives the Override Methods wizard its texts by numeric id. The lookups go through the bundle
 * that BundleLoader returns for this class's name, loaded once when the class initializes, and
 * contents is the array this class supplies as that bundle's data.
 */
package oracle.jdeveloper.wizard.method;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings of the Override Methods wizard. Lookups are by position; {0} is filled by format.
 */
public final class Res extends ArrayResourceBundle {

   private static final ArrayResourceBundle resources =
      (ArrayResourceBundle)BundleLoader.getBundle(Res.class.getName(), Res.class.getClassLoader());

   /**
    * Callers use these positions directly (the panel uses 2, 5, 6 and 8), so inserting or removing
    * an entry shifts every later id.
    */
   private static final Object[] contents = {
   /* 0 */   "Override Methods",
   /* 1 */   "O&verride Methods...",
   /* 2 */   "&Class:",
   /* 3 */   "Override Methods",
   /* 4 */   "Select the methods of the superclasses and interfaces to override in the class.",
   /* 5 */   "&Methods:",
   /* 6 */   "&Group by Class",
   /* 7 */   "Methods",
   /* 8 */   "Copy &Javadoc",
   /* 9 */   "",
   /* 10 */  "",
   /* 11 */  "",
   /* 12 */  "",
   /* 13 */  "",
   /* 14 */  "",
   /* 15 */  "",
   /* 16 */  "Override Methods",
   /* 17 */  "",
   /* 18 */  "The superclass {0} cannot be found; its methods and those of its superclasses are not listed.",
   /* 19 */  "Override Methods",
   /* 20 */  "{0} declares no class with methods to override.",
   /* 21 */  "Override Methods",
   /* 22 */  "{0} is read-only and could not be checked out.",
   };

   public static String getString(int id) {
      // The & in an entry is left in place here; the panel strips it and uses the letter after it
      // as the mnemonic.
      return resources.getStringImpl(id);
   }

   public static String format(int id, Object obj0) {
      // Fills {0} in the entry with obj0; for example, entry 22 names the file that could not be
      // checked out.
      return resources.formatImpl(id, obj0);
   }

   protected Object[] getContents() {
      return contents;
   }
}
