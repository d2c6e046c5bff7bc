/*
 * Holds the English text for the multi-file search and replace dialogs and results as an array
 * bundle, in which each public int constant is the position of its string in contents. A static
 * initializer loads the shared bundle through BundleLoader, using this class's name and class
 * loader. The static getString, getChar, getInteger and format methods all delegate to that shared
 * bundle. getContents hands the array to the bundle machinery, so a caller passes a constant and
 * receives the text stored at that index.
 */
package oracle.jdevimpl.multifilesearch;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class MfsArb extends ArrayResourceBundle {
    /**
     * Shared bundle, set once in the static initializer; every static accessor reads from it
     * rather than from the contents array directly.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Each key is a plain array index into contents, counted from 0, so the order of entries there
     * must match these values exactly; inserting a string in the middle shifts every later key.
     */
    public static final int MFS_DIALOG_TITLE = 0;
    public static final int MFS_JAWS_PREFIX = 1;
    public static final int MFS_ERROR_NO_SEARCH_TEXT = 2;
    public static final int MFS_ERROR_NO_SEARCH_PATH = 3;
    public static final int MFS_ERROR_INVALID_PATH = 4;
    public static final int MFS_RESE = 5;
    public static final int MFS_LABEL_SEARCH_TEXT = 6;
    public static final int MFS_LABEL_SEARCH_PATH = 7;
    public static final int MFS_LABEL_AUTO_FILL_SEARCH_TEXT = 8;
    public static final int MFS_LABEL_USE_PROJECT_SOURCEPATH = 9;
    public static final int MFS_LABEL_USE_ALL_WORKSPACES_SOURCEPATH = 10;
    public static final int MFS_LABEL_USE_ACTIVE_WORKSPACE_SOURCEPATH = 11;
    public static final int MFS_LABEL_USE_ACTIVE_PACKAGE_SOURCEPATH = 12;
    public static final int MFS_LABEL_USE_ACTIVE_PACKAGE_SOURCEPATH_NULL = 13;
    public static final int MFS_LABEL_OPEN_FILES = 14;
    public static final int MFS_LABEL_USE_USER_DEFINED_SOURCEPATH = 15;
    public static final int MFS_LABEL_WORKINGSET = 16;
    public static final int MFS_LABEL_SEARCH_SCOPE_BORDER = 17;
    public static final int MFS_LABEL_NO_ACTIVE = 18;
    public static final int MFS_LABEL_OPTIONS_BORDER = 19;
    public static final int MFS_LABEL_MATCH_CASE = 20;
    public static final int MFS_LABEL_MATCH_WORD = 21;
    public static final int MFS_LABEL_REGEXP = 22;
    public static final int MFS_LABEL_RECURS = 23;
    public static final int MFS_LABEL_TREAT_JAR_AS_DIR = 24;
    public static final int MFS_LABEL_FIRST_MATCH_ONLY = 25;
    public static final int MFS_LABEL_PREVIEW = 26;
    public static final int MFS_LABEL_ONE_MATCH_PER_LINE = 27;
    public static final int MFS_LABEL_USE_NEW_TAB = 28;
    public static final int MFS_LABEL_NO_MATCHES = 29;
    public static final int MFS_PATTERN_FILTERS_BUTTON = 30;
    public static final int MFS_FILE_TYPES_BUTTON = 31;
    public static final int MFS_USE_PATTERN_FILTERS_CHECKBOX = 32;
    public static final int MFS_SEARCH_PROGRESS = 33;
    public static final int MFS_REGEXP_COMPILER_ERROR = 34;
    public static final int MFS_MATCH = 35;
    public static final int MFS_START_MSG = 36;
    public static final int MFS_START_NOMATCH_MSG = 37;
    /**
     * Entry 38 has two placeholders, {0} and {1}, so it pairs with the two-value format overload.
     */
    public static final int MFS_FOUND = 38;
    public static final int MFS_NONMATCHING_FILES_FOUND = 39;
    public static final int MFS_CANCELLED = 40;
    public static final int MFS_SEARCH_TEXT_TOOLTIP = 41;
    public static final int MFS_SEARCH_PATH_TOOLTIP = 42;
    public static final int MFS_LABEL_BROWSE = 43;
    public static final int MFS_EDIT_PATH_TITLE = 44;
    public static final int MFS_LOG_PAGE_TOOLTIP = 45;
    public static final int MFS_STOP_SEARCH = 46;
    public static final int MFS_SEARCH_AGAIN = 47;
    public static final int FILE_SEARCH_GROUP_NAME = 48;
    public static final int FILE_SEARCH_GROUP_DESCRIPTION = 49;
    public static final int MFS_FILE_SIZE_WARNING = 50;
    public static final int MFS_FILE_READ_ERROR = 51;
    public static final int MFS_ERROR_NO_REPLACE_TEXT = 52;
    public static final int MFS_REPLACE_TITLE = 53;
    public static final int MFS_LABEL_REPLACE_WITH = 54;
    public static final int MFS_DO_REPLACE_TEXT = 55;
    public static final int MFS_REPLACE_TEXT_SHORT_TITLE = 56;
    public static final int MFS_REPLACE_TEXT_LONG_TITLE = 57;
    public static final int REPLACE_ERROR = 58;
    public static final int SEARCHING_FOR_USAGES = 59;
    /**
     * Entries 60 and 61 differ only in "matches" versus "match", both with placeholders {0} and
     * {1}.
     */
    public static final int HIT_COUNTS = 60;
    public static final int HIT_COUNT = 61;
    public static final int LOCK_PAGE = 62;
    public static final int UNLOCK_PAGE = 63;
    /**
     * Keys 64 and 65 are separate indexes that hold the same text, so either can be changed
     * without affecting the other.
     */
    public static final int PATTERN_FILTERS_DIALOG_TITLE = 64;
    public static final int PATTERN_FILTERS_HEADER_TITLE = 65;
    public static final int PATTERN_FILTERS_HEADER_DESCRIPTION = 66;
    public static final int FILE_TYPES_HEADER_TITLE = 67;
    public static final int FILE_TYPES_HEADER_DESCRIPTION = 68;
    public static final int CREATE_WORKING_SET_NAME_LABEL = 69;
    public static final int CREATE_WORKING_SET_DIALOG_TITLE = 70;
    /**
     * Class object for this bundle, resolved by name in the static initializer.
     */
    private static Class mfsArbClass;

    static {
        // Resolves the class by name only while the field is still unset; a missing class surfaces
        // as NoClassDefFoundError from classForName.
        if (mfsArbClass == null) {
            mfsArbClass = classForName("oracle.jdevimpl.multifilesearch.MfsArb");
        }
        // The bundle is looked up by this class's fully qualified name and loaded with its own
        // class loader; the inline null check repeats the lookup by name so the loader never comes
        // from a null class.
        resources =
            (ArrayResourceBundle) BundleLoader.getBundle(
                mfsArbClass.getName(), (mfsArbClass == null ? (mfsArbClass =
                                                               classForName("oracle.jdevimpl.multifilesearch.MfsArb")) : mfsArbClass).getClassLoader());
    }

    /**
     * Indexed by the key constants above: 71 entries, 0 through 70, where {n} marks a value
     * supplied through one of the format methods.
     */
    private static final Object[] contents = { 
    "Find in Files",
    "Searching for", 
    "Search text cannot be empty", 
    "Search path cannot be empty", 
    "Invalid path element {0}",
    "Regular Expression Syntax Error",  
    "Search Te&xt:", 
    "&Search Path:", 
    "Default to Edit&or Text Selection", 
    "Active Pro&ject ({0})", 
    "&All Applications", 
    "A&ctive Application ({0})", 
    "Pac&kage Path ({0})", 
    "Pac&kage Path", 
    "Files O&pen in Editors Only", 
    "User-&Defined Search Path ", 
    "Workin&g Set:", 
    "Search Path", 
    "none active", 
    "Options", 
    "&Match Case", 
    "Match &Whole Word Only", 
    "Regular &Expressions", 
    "&Recurse into Directory", 
    "Recurse into &Zip and Jar Files", 
    "Stop at F&irst Match in File", 
    "Pre&view Change", 
    "Stop at First Match in &Line", 
    "Show Results in &New Tab", 
    "Show Files With No Ma&tches Only", 
    "Pattern &Filters...", 
    "File T&ypes...", 
    "&Use Pattern Filters", 
    "Searching: {0}", 
    "Error compiling regular expression <{0}>: {1}", 
    "({0},{1}): {2}",
    "Looking for: {0}  in: {1}", 
    "Looking for files without: {0} in : {1}", 
    "Found {0} occurrences in {1} file(s)", 
    "Found {0} file(s) without {1} in {2} files(s) ", 
    "Search cancelled by user",
    "Text to search for, possibly a regular expressions",
    "One or more path, separated by path separator (i.e. c:{0}src;d:{1}mysrc)",
    "&Browse...",
    "Edit Search Path:",
    "Displays search results",
    "Sto&p Search",
    "Search Agai&n",
    "Search Files",
    "Perform multiple file text and regular expression searches, using the Find in Files dialog.",
    "Unable to search {0}: cannot search files bigger than {1} bytes",
    "Error while searching {0}",
    "Replace text cannot be empty",
    "Replace in Files",
    "Rep&lace With:",
    "&Do Replace Text",
    "Replace {0}",
    "Replace {0} with {1}",
    "Replace Error",
    "Searching...",
    "{0}  ({1} matches)",
    "{0}  ({1} match)",
    "Loc&k Page",
    "Unloc&k Page",
    "Pattern Filters",
    "Pattern Filters",
    "Use Pattern Filters to include or exclude files or directories from the search.",
    "Filter Definition",
    "Choose the file types you want to include in the search.",
    "&Name:",
    "Create Working Set"
    };

    /**
     * Returns the shared bundle loaded at class initialization, not a new instance.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Reads the string at the given index from the shared bundle; for example,
     * getString(MFS_DIALOG_TITLE) reads entry 0, "Find in Files".
     */
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Reads the same index through the shared bundle as a char; the entry there must suit the
     * requested type.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Integer variant of the same index lookup through the shared bundle.
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Supplies the array behind the index lookups; the key constants only work while their values
     * match positions here.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Formats the entry at index with an array of values for its numbered placeholders.
     */
    public static String format(int index, Object[] values) {
        return resources.formatImpl(index, values);
    }

    /**
     * Single-value form, for entries with only {0}, such as entry 33.
     */
    public static String format(int index, Object value) {
        return resources.formatImpl(index, value);
    }

    /**
     * Two-value form, for entries using {0} and {1}; for example, entry 57 reads "Replace {0} with
     * {1}".
     */
    public static String format(int index, Object value, Object value1) {
        return resources.formatImpl(index, value, value1);
    }

    /**
     * Three-value form, for entries up to {2}, such as entry 35.
     */
    public static String format(int index, Object value, Object value1,
                                Object value2) {
        return resources.formatImpl(index, value, value1, value2);
    }

    /**
     * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError so this can
     * be called from the static initializer.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException x) {
            // Only the message is kept; the original exception is not attached as a cause.
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
