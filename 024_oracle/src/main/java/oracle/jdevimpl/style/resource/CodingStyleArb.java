/*
 * Holds every user-visible text of the coding style module in one array, where each position is a
 * key. The class hands out a single bundle that is loaded once at class initialization. The public
 * int constants name the array positions. The static getters and format overloads take one of
 * those ints and pass it to the loaded bundle's Impl methods. Adding or moving a text means
 * changing the array and the constants together.
 */
package oracle.jdevimpl.style.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * This is a wrapper class that contains all of the literals used by the
 * coding style module.
 **/
public final class CodingStyleArb extends ArrayResourceBundle

{
  /**
   * Loaded once, when the class initializes, by asking BundleLoader for the bundle named after
   * this class through this class's own loader. Every static accessor below reads this single
   * instance.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(CodingStyleArb.class.getName(), CodingStyleArb.class.getClassLoader());

	/**
	 * Return an instance of this resource bundle.
     * @return  The instance of this resource bundle.
	 */
	public static final ArrayResourceBundle getInstance()
	{
		// Returns the same shared bundle on every call; no new bundle is created.
		return resources;
	}

    
	/**
	 * Return the string corresponding to <code>key</code> in this resource bundle.
     * @param key  The key that identifies the a resource.
     * @return  The string corresponding to <code>key</code>.
	 */
	public static String getString(int key)
	{
		// Passes the key straight to getStringImpl on the shared bundle. The key is an index such
		// as PROFILE_LABEL (1), whose entry is "&Profile:". Valid keys run from 0 to 136.
		return resources.getStringImpl(key);
	}

    
	/**
	 * Return the char corresponding to <code>key</code> in this resource bundle.
     * @param key  The key that identifies the a resource.
     * @return  The char corresponding to <code>key</code>.
	 */
	public static char getChar(int key)
	{
		// Reads through the same key space as getString, using the shared bundle's getCharImpl.
		return resources.getCharImpl(key);
	}

	/**
	 * Return the Integer corresponding to <code>key</code> in this resource bundle.
     * @param key  The key that identifies the a resource.
     * @return  The integer corresponding to <code>key</code>.
	 */
	public static Integer getInteger(int key)
	{
		// Reads through the same key space as getString, using the shared bundle's getIntegerImpl.
		return resources.getIntegerImpl(key);
	}

    /**
     * Returns the static contents array filled by the static block. The position of each entry is
     * its key.
     */
    protected Object[] getContents()

    {
        return contents;
    }

    /**
     * Each constant is a position in contents, so its value must equal the entry's place in that
     * array. For example, key 0 is "Code Style" and key 136 is "Reformat Selected". A constant
     * that is off by one returns the neighbouring text.
     */
    public static final int PREFERENCES_LABEL = 0;

    public static final int PROFILE_LABEL = 1;

    public static final int EDIT_PROFILE = 2;

    public static final int SAVE_PROFILE = 3;

    public static final int DELETE_PROFILE = 4;

    public static final int IMPORT_PROFILE = 5;

    public static final int EXPORT_PROFILE = 6;

    public static final int RESTORE_DEFAULT_PROFILE = 7;

    public static final int PREVIEW_LABEL = 8;

    public static final int EXPORT_PROFILE_TITLE = 9;

    public static final int EXPORT_OVERWRITE_WARNING_TITLE = 10;

    public static final int EXPORT_OVERWRITE_WARNING_MESSAGE = 11;

    public static final int EXPORT_READ_ONLY_MESSAGE = 12;

    public static final int EXPORT_ERROR_TITLE = 13;

    public static final int EXPORT_ERROR_MESSAGE = 14;

    public static final int IMPORT_PROFILE_TITLE = 15;

    public static final int IMPORT_OVERWRITE_WARNING_MESSAGE = 16;

    public static final int IMPORT_OVERWRITE_WARNING_TITLE = 17;

    public static final int SAVE_AS_OVERWRITE_WARNING_MESSAGE = 18;

    public static final int SAVE_AS_OVERWRITE_WARNING_TITLE = 19;

    public static final int PROFILE_FILTER_NAME = 20;

    public static final int MODIFIED_PROFILE = 21;

    public static final int PROFILE_NAME_LABEL = 22;

    public static final int SAVE_PROFILE_TITLE = 23;

    public static final int SAVE_PROFILE_LABEL = 24;

    public static final int EDIT_PROFILE_TITLE = 25;

    /**
     * Brace position keys 26 to 32 hold one category title, the two choices "Same Line" and "Next
     * Line", and four targets from "Class" to "Array".
     */
    public static final int BRACE_POSITION_CATEGORY = 26;

    public static final int BRACE_POSITION_SAME_LINE = 27;

    public static final int BRACE_POSITION_NEXT_LINE = 28;

    public static final int BRACE_POSITION_CLASS = 29;

    public static final int BRACE_POSITION_METHOD = 30;

    public static final int BRACE_POSITION_BLOCK = 31;

    public static final int BRACE_POSITION_ARRAY = 32;

    public static final int INDENTATION_CATEGORY = 33;

    public static final int INDENTATION_SIZE = 34;

    public static final int INDENTATION_USE_TAB_CHARACTER = 35;

    public static final int INDENTATION_TAB_SIZE = 36;

    public static final int INDENTATION_CLASS_MEMBERS = 37;

    public static final int INDENTATION_BLOCK_BRACES = 38;

    public static final int INDENTATION_BLOCK_STATEMENTS = 39;

    public static final int INDENTATION_SWITCH_CASES = 40;

    public static final int NEWLINES_CATEGORY = 41;

    public static final int NEWLINES_EXTENDS = 42;

    public static final int NEWLINES_IMPLEMENTS = 43;

    public static final int NEWLINES_THROWS = 44;

    public static final int NEWLINES_ELSE = 45;

    public static final int NEWLINES_WHILE = 46;

    public static final int NEWLINES_CATCH = 47;

    public static final int NEWLINES_FINALLY = 48;

    /**
     * Keys 49 to 51 ("Never", "If Long", "Always") sit between the new-line and line-wrapping
     * groups, not inside either of them.
     */
    public static final int WRAP_NEVER = 49;

    public static final int WRAP_IF_LONG = 50;

    public static final int WRAP_ALWAYS = 51;

    public static final int LINEWRAPPING_CATEGORY = 52;

    public static final int LINEWRAPPING_LINE_WIDTH = 53;

    public static final int LINEWRAPPING_ALIGN_WRAPPED_LINES = 54;

    public static final int LINEWRAPPING_MODIFIERS_ANNOTATIONS = 55;

    public static final int LINEWRAPPING_IMPLEMENTS_EXTENDS = 56;

    public static final int LINEWRAPPING_THROWS = 57;

    public static final int LINEWRAPPING_ARRAY_CONSTANTS = 58;

    public static final int LINEWRAPPING_METHOD_DECLARATION_PARAMETERS = 59;

    public static final int LINEWRAPPING_METHOD_CALL_ARGUMENTS = 60;

    public static final int LINEWRAPPING_DOT_CHAINS = 61;

    public static final int LINEWRAPPING_FOR_STATEMENTS = 62;

    public static final int LINEWRAPPING_BINARY_OPERATORS_AND_ASSIGNMENTS = 63;

    public static final int LINEWRAPPING_TERNARY_EXPRESSION = 64;

    public static final int BLANKLINES_CATEGORY = 65;

    public static final int BLANKLINES_AFTER_PACKAGE = 66;

    public static final int BLANKLINES_AFTER_IMPORTS = 67;

    public static final int BLANKLINES_BEFORE_FIRST_CLASS = 68;

    public static final int BLANKLINES_BEFORE_FIRST_MEMBER = 69;

    public static final int BLANKLINES_AFTER_LAST_MEMBER = 70;

    public static final int BLANKLINES_BEFORE_FIELD = 71;

    public static final int BLANKLINES_BEFORE_METHOD = 72;

    public static final int BLANKLINES_BEFORE_MEMBER_CLASS = 73;

    public static final int BLANKLINES_IN_EMPTY_CLASS = 74;

    public static final int BLANKLINES_IN_EMPTY_ANONYMOUS = 75;

    public static final int BLANKLINES_IN_EMPTY_METHOD = 76;

    public static final int BLANKLINES_IN_EMPTY_BLOCK = 77;

    public static final int BLANKLINES_PRESERVED = 78;

    public static final int SPACE_CATEGORY = 79;

    public static final int SPACE_BEFORE_OPEN_BRACE = 80;

    public static final int SPACE_BEFORE_COMMA = 81;

    public static final int SPACE_AFTER_COMMA = 82;

    public static final int SPACE_BEFORE_SEMICOLON = 83;

    public static final int SPACE_AFTER_SEMICOLON = 84;

    public static final int SPACE_BEFORE_QUESTION = 85;

    public static final int SPACE_AFTER_QUESTION = 86;

    public static final int SPACE_BEFORE_COLON = 87;

    public static final int SPACE_AFTER_COLON = 88;

    public static final int SPACE_AFTER_TYPECASTS = 89;

    public static final int SPACE_BEFORE_ARGUMENTS = 90;

    public static final int SPACE_BEFORE_PARAMETERS = 91;

    public static final int SPACE_AFTER_KEYWORDS = 92;

    public static final int SPACE_AROUND_ASSIGNMENT = 93;

    public static final int SPACE_AROUND_BINARY_OPERATORS = 94;

    public static final int SPACE_WITHIN_PARENTHESES = 95;

    public static final int SPACE_WITHIN_BRACKETS = 96;

    /**
     * Key 97 has one placeholder in quotes: "Are you sure you want to delete the profile
     * \"{0}\"?".
     */
    public static final int DELETE_PROFILE_MESSAGE = 97;

    public static final int DELETE_PROFILE_TITLE = 98;

    public static final int MIGRATED_PROFILE_NAME = 99;

    /**
     * Member order keys 100 to 102 name the list and its two buttons. Keys 103 to 113 name the
     * eleven member groups in the array's order, starting with public static fields and ending
     * with inner classes.
     */
    public static final int MEMBER_ORDER_LABEL = 100;

    public static final int MEMBER_ORDER_MOVE_UP = 101;

    public static final int MEMBER_ORDER_MOVE_DOWN = 102;

    public static final int MEMBER_ORDER_PUBLIC_STATIC_FIELDS = 103;

    public static final int MEMBER_ORDER_PROTECTED_STATIC_FIELDS = 104;

    public static final int MEMBER_ORDER_PACKAGE_STATIC_FIELDS = 105;

    public static final int MEMBER_ORDER_PRIVATE_STATIC_FIELDS = 106;

    public static final int MEMBER_ORDER_PUBLIC_FIELDS = 107;

    public static final int MEMBER_ORDER_PROTECTED_FIELDS = 108;

    public static final int MEMBER_ORDER_PACKAGE_FIELDS = 109;

    public static final int MEMBER_ORDER_PRIVATE_FIELDS = 110;

    public static final int MEMBER_ORDER_CONSTRUCTORS = 111;

    public static final int MEMBER_ORDER_METHODS = 112;

    public static final int MEMBER_ORDER_INNER_CLASSES = 113;

    /**
     * The four tab labels CodingStyleProfilePanel uses are keys 114 to 117. ORDER_TAB_LABEL is 116
     * ("Member Order") and NAMING_TAB_LABEL is 117 ("Naming"), which matches the array's order
     * rather than the order the tabs appear.
     */
    public static final int FORMAT_TAB_LABEL = 114;

    public static final int IMPORTS_TAB_LABEL = 115;

    public static final int ORDER_TAB_LABEL = 116;

    public static final int NAMING_TAB_LABEL = 117;

    /**
     * NAMING_PREVIEW_LABEL (118) and IMPORTS_PREVIEW_LABEL (128) both hold "&Preview:". They are
     * separate entries, so each can be changed without affecting the other.
     */
    public static final int NAMING_PREVIEW_LABEL = 118;

    public static final int VARIABLE_NAMES_LABEL = 119;

    public static final int NAMING_FIELD_PREFIX = 120;

    public static final int NAMING_FIELD_SUFFIX = 121;

    public static final int NAMING_STATIC_FIELD_PREFIX = 122;

    public static final int NAMING_STATIC_FIELD_SUFFIX = 123;

    public static final int NAMING_PARAMETER_PREFIX = 124;

    public static final int NAMING_PARAMETER_SUFFIX = 125;

    public static final int NAMING_LOCAL_VARIABLE_PREFIX = 126;

    public static final int NAMING_LOCAL_VARIABLE_SUFFIX = 127;

    public static final int IMPORTS_PREVIEW_LABEL = 128;

    public static final int IMPORTS_GROUP_IMPORTS = 129;

    public static final int IMPORTS_GROUP_DEPTH = 130;

    public static final int IMPORTS_USE_WIDE_IMPORTS = 131;

    public static final int IMPORTS_WIDE_IMPORT_THRESHOLD = 132;

    public static final int IMPORTS_IMPORT_INNER_CLASSES = 133;

    /**
     * The last three keys, 134 to 136, are menu labels. Key 135, "Reformat {0}", has one
     * placeholder.
     */
    public static final int FORMAT_MENU_LABEL = 134;

    public static final int FORMAT_SINGLE_SELECTION_MENU_LABEL = 135;

    public static final int FORMAT_MULTIPLE_SELECTION_MENU_LABEL = 136;

    /**
     * Assigned once in the static block and returned by getContents. Its length, 137 entries, must
     * stay one greater than the highest key constant.
     */
    private static final Object[] contents;
        
    /**
     * All four overloads pass a key and arguments to formatImpl on the shared bundle. Texts with
     * placeholders pair with them, such as key 14, "Error exporting to file {0}.\n{1}", which has
     * two.
     */
    public static String format(int index, Object[] params)
    {
        return resources.formatImpl(index, params);
    }

    /**
     * Single-argument form, which fits texts with only {0}, such as key 21, "{0} (Modified)".
     */
    public static String format(int index, Object param1)
    {
        return resources.formatImpl(index, param1);
    }

    /**
     * Two-argument form, which fits key 14 with its {0} and {1}.
     */
    public static String format(int index, Object param1, Object param2)
    {
        return resources.formatImpl(index, param1, param2);
    }

    /**
     * Three-argument form. No text in contents goes past {1}.
     */
    public static String format(int index, Object param1, Object param2, Object param3)
    {
        return resources.formatImpl(index, param1, param2, param3);
    }

    /**
     * Fills contents when the class initializes. This runs after resources is assigned, because
     * static initializers run in the order they appear in the source.
     */
    static 
    {
        // Entries must stay in the same order as the key constants. Inserting a text in the middle
        // moves every later text to a different key, unless each constant after it also goes up by
        // one.
        contents = new Object[]
        {
            "Code Style",
            "&Profile:",
            "&Edit...",
            "&Save As...",
            "&Delete",
            "&Import...",
            "E&xport...",
            "&Restore Defaults",
            "Pre&view:",
            "Export Code Style Profile",
            "Export Warning",
            "The file {0} exists.  Overwrite?",
            "Unable to overwrite {0}.  The file is a read-only file.",
            "Export Error",
            "Error exporting to file {0}.\n{1}",
            "Import Code Style Profile",
            "A profile with the name {0} already exists.  Overwrite with the imported profile?",
            "Import Warning",
            "A profile with the name {0} already exists.  Overwrite?",
            "Save As Warning",
            "Code Style Profiles",
            "{0} (Modified)",
            "&Name:",
            "Save Profile As",
            "Save",
            "Edit Code Style Profile - {0}",
            "Brace Position",
            "Same Line",
            "Next Line",
            "Class",
            "Method",
            "Block",
            "Array",
            "Indentation",
            "Indentation Size",
            "Use Tab Character",
            "Tab Size",
            "Indent Class Members",
            "Indent Block Braces",
            "Indent Block Statements",
            "Indent Switch Cases",
            "Start Keyword on New Line",
            "extends",
            "implements",
            "throws",
            "else",
            "while (after do)",
            "catch",
            "finally",
            "Never",
            "If Long",
            "Always",
            "Line Wrapping",
            "Line Width",
            "Align Wrapped Lines",
            "Modifiers/Annotations",
            "Implements/Extends",
            "Throws",
            "Array Constants",
            "Method Declaration Parameters",
            "Method Call Arguments",
            "Dot Chains",
            "For Statements",
            "Binary Operators and Assignments",
            "Ternary Expressions",
            "Blank Lines",
            "After Package",
            "After Imports",
            "Before First Class",
            "Before First Member",
            "After Last Member",
            "Before a Field",
            "Before a Method",
            "Before Member Class",
            "In an Empty Class",
            "In an Empty Anonymous Class",
            "In an Empty Method",
            "In an Empty Block",
            "Keep Existing",
            "Spaces",
            "Before Open Brace ({)",
            "Before Comma (,)",
            "After Comma (,)",
            "Before Semicolon (;)",
            "After Semicolon (;)",
            "Before Question Mark (?)",
            "After Question Mark (?)",
            "Before Colon (:)",
            "After Colon (:)",
            "After Typecasts",
            "Before Method Call Arguments",
            "Before Method Declaration Parameters",
            "After Keywords",
            "Around Assignments",
            "Around Binary Operators",
            "Within Parentheses",
            "Within Brackets",
            "Are you sure you want to delete the profile \"{0}\"?",
            "Delete Profile",
            "Migrated Settings",
            "Member &Order:",
            "Move &Up",
            "Move &Down",
            "Public Static Fields",
            "Protected Static Fields",
            "Package Static Fields",
            "Private Static Fields",
            "Public Fields",
            "Protected Fields",
            "Package Fields",
            "Private Fields",
            "Constructors",
            "Methods",
            "Inner Classes",
            "Format",
            "Imports",
            "Member Order",
            "Naming",
            "&Preview:",
            "Variable Names",
            "Field Prefi&x:",
            "Field &Suffix:",
            "S&tatic Field Prefix:",
            "Stat&ic Field &Suffix:",
            "P&arameter Prefix:",
            "Para&meter Suffix:",
            "Local &Variable &Prefix:",
            "Local Va&riable &Suffix:",
            "&Preview:",
            "&Group Imports with Similar Packages",
            "&Number of Common Packages to Group:",
            "Use &Wide Imports",
            "Number of &Classes For Wide Import:",
            "Use &Imports for Inner Classes",
            "&Reformat",
            "Reformat {0}",
            "Reformat Selected"
        };
    }
        
}
