/*
 * Holds the English text for the class, package and combined class-and-package browser dialogs,
 * with 20 integer keys that are positions in one array. The static initializer loads an
 * ArrayResourceBundle once through BundleLoader, using this class's own name and class loader.
 * getString, getChar and getInteger all read from that shared bundle, and getContents exposes the
 * array as bundle data. Unlike ControlsArb_ja it has no format methods, and none of its strings
 * carry placeholders.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/** A helper class providing a statically typed API for a resource
    bundle. This class enables you to simply write: <PRE><CODE_LINE>
    DialogsArb.getString(DialogsArb.SOME_KEY_STRING); </CODE_LINE>
                                                                  </PRE>
    Each constant provides an offset directly into the
    arrays of resources. */ public
final class DialogsArb
    extends ArrayResourceBundle
{
    /**
     * Caches the DialogsArb Class object. It is null until the first conditional in the resources
     * initializer resolves it, after which the second conditional reuses it instead of calling
     * Class.forName again.
     */
    private static Class dialogsArbClass;

    /**
     * Evaluated once at class initialization, taking the name and then the class loader from the
     * same cached Class. If classForName fails, the NoClassDefFoundError stops class
     * initialization, and every static getter becomes unusable.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle) BundleLoader.getBundle(
          (dialogsArbClass == null)
            ? (dialogsArbClass = classForName(
              "oracle.jdeveloper.resource.DialogsArb")).getName()
            : dialogsArbClass.getName(),
          (dialogsArbClass == null)
            ? (dialogsArbClass = classForName(
              "oracle.jdeveloper.resource.DialogsArb")).getClassLoader()
            : dialogsArbClass.getClassLoader()
        );

    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Keys run from 0 to 19 with no gaps. A new key must be 20, and its text must be appended as
     * the last element of contents.
     */
    public static final int TITLE_PACKAGE_BROWSER = 0;
    public static final int TITLE_CLASS_BROWSER = 1;
    public static final int TITLE_CLASS_PACKAGE_BROWSER = 2;
    public static final int CLASS_BROWSER_DLG_HEADER_TITLE = 3;
    public static final int CLASS_BROWSER_DLG_HEADER_DESC = 4;
    public static final int CLASS_BROWSER_DLG_MATCH_LABEL = 5;
    public static final int CLASS_BROWSER_DLG_LIST_LABEL = 6;
    public static final int CLASS_BROWSER_DLG_MATCH_PARTIAL_NAME_LABEL =
      7;
    public static final int PACKAGE_BROWSER_DLG_HEADER_TITLE = 8;
    public static final int PACKAGE_BROWSER_DLG_HEADER_DESC = 9;
    public static final int PACKAGE_BROWSER_DLG_MATCH_LABEL = 10;
    public static final int PACKAGE_BROWSER_DLG_LIST_LABEL = 11;
    public static final int CLASS_PACKAGE_BROWSER_DLG_NO_MATCH_LABEL = 12;
    public static final int CLASS_PACKAGE_BROWSER_DLG_IN_PROGRESS_LABEL =
      13;
    public static final int CLASS_PACKAGE_BROWSER_DLG_HEADER_TITLE = 14;
    public static final int CLASS_PACKAGE_BROWSER_DLG_HEADER_DESC = 15;
    public static final int CLASS_PACKAGE_BROWSER_DLG_MATCH_LABEL = 16;
    public static final int CLASS_PACKAGE_BROWSER_DLG_LIST_LABEL = 17;
    public static final int CLASS_PACKAGE_BROWSER_DLG_SEARCH_TAB_LABEL = 18;
    public static final int CLASS_PACKAGE_BROWSER_DLG_TREE_TAB_LABEL = 19;

    /**
     * Exactly 20 entries. The last one has no trailing comma, so a comma must be added after entry
     * 19 before appending. Entries 4, 9 and 15 tell users that ? matches one character and * any
     * number.
     */
    private static final Object [] contents = new Object[] {
            /* 0 TITLE_PACKAGE_BROWSER */ "Package Browser",
            /* 1 TITLE_CLASS_BROWSER */ "Class Browser",
            /* 2 TITLE_CLASS_PACKAGE_BROWSER */ "Class and Package Browser",
            /* 3 CLASS_BROWSER_DLG_HEADER_TITLE */ "Select Class",
            /* 4 CLASS_BROWSER_DLG_HEADER_DESC */ "To search for a class, enter the simple class name. Enter the package prefix to search by package. Use a question mark (?) to match any single character, or an asterisk (*) to match any number of characters. Click the Hierarchy tab to browse the package hierarchy.",
            /* 5 CLASS_BROWSER_DLG_MATCH_LABEL  */ "&Match Class Name:",
            /* 6 CLASS_BROWSER_DLG_LIST_LABEL   */ "Matching &Classes:",
            /* 7 CLASS_BROWSER_DLG_MATCH_PARTIAL_NAME_LABEL  */ "Match Any &Part of Class Name",
            /* 8 PACKAGE_BROWSER_DLG_HEADER_TITLE */ "Select Package",
            /* 9 PACKAGE_BROWSER_DLG_HEADER_DESC */ "To search for a package, enter the package name. Use a question mark (?) to match any single character, or an asterisk (*) to match any number of characters. Click the Hierarchy tab to browse the package hierarchy.",
            /* 10 PACKAGE_BROWSER_DLG_MATCH_LABEL  */ "&Match Package Name:",
            /* 11 PACKAGE_BROWSER_DLG_LIST_LABEL  */ "Matching &Packages: ",
            /* 12 CLASS_PACKAGE_BROWSER_DLG_NO_MATCH_LABEL  */ "(No matching items)",
            /* 13 CLASS_PACKAGE_BROWSER_DLG_IN_PROGRESS_LABEL  */ "Searching...",
            /* 14 CLASS_PACKAGE_BROWSER_DLG_HEADER_TITLE */ "Select Class or Package",
            /* 15 CLASS_PACKAGE_BROWSER_DLG_HEADER_DESC */ "To search, enter the name you want to match. Use a question mark (?) to match any single character, or an asterisk (*) to match any number of characters. Click the Hierarchy tab to browse the package hierarchy.",
            /* 16 CLASS_PACKAGE_BROWSER_DLG_MATCH_LABEL  */ "&Match Class or Package Name:",
            /* 17 CLASS_PACKAGE_BROWSER_DLG_LIST_LABEL  */ "Matching Classes and &Packages: ",
            /* 18 CLASS_PACKAGE_BROWSER_DLG_SEARCH_TAB_LABEL  */ "Search",
            /* 19 CLASS_PACKAGE_BROWSER_DLG_TREE_TAB_LABEL  */ "Hierarchy"
    };

    /**
     * Looks up key in the shared bundle loaded for DialogsArb. All 20 entries are Strings, so this
     * getter fits every key.
     */
    public static String getString(int key)
    {
        return resources.getStringImpl(key);
    }

    public static char getChar(int key)
    {
        return resources.getCharImpl(key);
    }

    public static Integer getInteger(int key)
    {
        return resources.getIntegerImpl(key);
    }

    /**
     * Returns the contents field itself. The static getters never read it directly; they go
     * through resources.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, keeping only its message, because the
     * caller is a static field initializer, where checked exceptions cannot be thrown.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException cNFE)
        {
            throw new NoClassDefFoundError(cNFE.getMessage());
        }
    }
}
