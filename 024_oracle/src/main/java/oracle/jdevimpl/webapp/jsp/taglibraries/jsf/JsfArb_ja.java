/*
 * Holds a fixed table of strings addressed by int constants, plus static helpers that look entries
 * up or format them. Each constant is a position in the contents array, so constant N names the
 * (N+1)th entry: DT_WIZARD_TIEL is 0 and the last key,
 * ID_AUTO_BINDING_ATTRIBUTE_NO_AUTO_BINDING_BACKING_SOURCE_FILE_FOUND_ERROR, is 118, giving 119
 * entries. During class initialization, one bundle is fetched from BundleLoader under JsfArb's
 * class name and kept in the shared resources field. Every static helper delegates to that shared
 * bundle, while getContents hands this class's own array to the ArrayResourceBundle base. Callers
 * need no setup beyond loading the class, and the bundle is fetched only once per class
 * initialization.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

//------------------------------------------------------------------------------
final public class JsfArb_ja extends ArrayResourceBundle
{
    //------------------------------------------------------------------------------
    private static final ArrayResourceBundle resources;

    /**
     * Keys are dense: they start at 0 and rise by one with no gaps, because each value is used
     * directly as an index into contents. To add a string, append a constant with the next value
     * (119) and append its entry at the end of contents. Inserting in the middle would shift every
     * later entry, and each later key would then return its neighbour's text.
     */
    public static final int DT_WIZARD_TIEL = 0;
    public static final int DT_FINISH_MESSAGE = 1;
    public static final int DT_COLPANEL_TITLE = 2;
    public static final int DT_BINDPANEL_TITLE = 3;
    public static final int DT_ROWPANEL_TITLE = 4;
    /**
     * Label entries such as this one embed a letter inside an ampersand marker in parentheses:
     * index 5 carries (&V) and index 7 is the plain ASCII Var(&A):. Keep that marker when editing
     * text, because the constant name does not show it.
     */
    public static final int DT_VALUE_LBL = 5;
    public static final int DT_BIND_BUTTON_LBL = 6;
    public static final int DT_VAR_LBL = 7;
    public static final int DT_CLASS_LBL = 8;
    public static final int DT_BINDING_DESCR = 9;
    public static final int DT_VALUE_VAR_DESCR = 10;
    public static final int DT_COL_LBL = 11;
    public static final int DT_BIND_LBL = 12;
    public static final int DT_NEW_LBL = 13;
    public static final int DT_NEW_TOOLTIP = 14;
    public static final int DT_NO_OF_ROWS = 15;
    public static final int DT_HEADER_COLUMN = 16;
    public static final int DT_COMP_TYPE_COLUMN = 17;
    public static final int DT_COMP_VALUE_COLUMN = 18;
    /**
     * The entries at 20 and 75 each embed two newline escapes, and the entry at 116 embeds one.
     * When shown, they span several lines, unlike the single-line entries around them.
     */
    public static final int DT_WELCOME_TEXT = 19;
    public static final int DT_WELCOME_DESCR = 20;
    public static final int DT_FINISH_TEXT = 21;
    public static final int DT_FINISH_DESCR = 22;
    /**
     * The DT_ keys end at 22. The entries for the keys below follow directly in contents with no
     * separator, so the position count continues unbroken from here.
     */
    public static final int FACET_NAME_PANEL_NAME_LABEL = 23;
    public static final int SELECT_TITLE = 24;
    /**
     * The entries at 25 and 26 contain a parenthesised phrase before their (&L) and (&C) markers.
     * The ampersand marker is therefore the last bracket pair in each, not the only one.
     */
    public static final int BIND_TO_LIST = 25;
    public static final int CREATE_LIST = 26;
    public static final int DATATABLE_NAME = 27;
    /**
     * The even keys from 28 through 42 that end in _MNEMONIC each map to a one-letter ASCII entry
     * and pair with the key just before them. For example, DATATABLE_NAME at 27 pairs with "T" at
     * 28, and DATATABLE_SELECT at 29 pairs with lower-case "t" at 30. The run ends with FACET_NAME
     * at 41 pairing with "F" at 42. Case differs between entries, so keep it as written.
     */
    public static final int DATATABLE_MNEMONIC = 28;
    public static final int DATATABLE_SELECT = 29;
    public static final int DATATABLE_SELECT_MNEMONIC = 30;
    public static final int DATATABLE_SELECT_COLUMN = 31;
    public static final int DATATABLE_SELECT_COLUMN_MNEMONIC = 32;
    public static final int DATATABLE_REMOVE = 33;
    public static final int DATATABLE_REMOVE_MNEMONIC = 34;
    public static final int DATATABLE_REMOVE_COLUMN = 35;
    public static final int DATATABLE_REMOVE_COLUMN_MNEMONIC = 36;
    public static final int DATATABLE_INSERT_COLUMN = 37;
    public static final int DATATABLE_INSERT_COLUMN_MNEMONIC = 38;
    public static final int DATATABLE_INSERT_COLUMNS = 39;
    public static final int DATATABLE_INSERT_COLUMNS_MNEMONIC = 40;
    public static final int FACET_NAME = 41;
    public static final int FACET_MNEMONIC = 42;
    /**
     * Keys 43, 44 and 54 to 56 end in _TXN_NAME or _TRANS_LABEL, as does 110. Their entries carry
     * no ampersand marker, unlike the button and field labels nearby.
     */
    public static final int FACET_SHOW_TXN_NAME = 43;
    public static final int FACET_HIDE_TXN_NAME = 44;
    public static final int FACET_NON_EMPTY_CONFIRMATION_MESSAGE = 45;
    public static final int FACET_NON_EMPTY_TITLE = 46;
    public static final int AUTO_BINDING_PANEL_INFO_TEXT = 47;
    public static final int AUTO_BINDING_PANEL_AUTO_BIND_LABEL = 48;
    public static final int AUTO_BINDING_PANEL_DO_NOT_AUTO_BIND_LABEL = 49;
    public static final int AUTO_BINDING_PANEL_NEW_BUTTON_LABEL = 50;
    public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_LABEL = 51;
    /**
     * The entry has two numbered markers, with {1} appearing earlier in the text than {0}. Of the
     * format overloads, the two-argument one supplies exactly two values for it.
     */
    public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_CLASS_NOT_FOUND = 52;
    /**
     * The entry is wrapped in angle brackets and has no marker, so it reads as a placeholder
     * choice rather than a label with a mnemonic letter.
     */
    public static final int AUTO_BINDING_PANEL_DEFAULT = 53;
    public static final int AUTO_BINDING_PANEL_SWITCH_AUTO_BINDING_BEAN_TRANS_LABEL = 54;
    public static final int AUTO_BINDING_PANEL_TURN_AUTO_BINDING_OFF_TRANS_LABEL = 55;
    public static final int AUTO_BINDING_PANEL_TURN_AUTO_BINDING_ON_TRANS_LABEL = 56;
    public static final int AUTO_BINDING_PANEL_USE_EXISTING_MANAGED_BEAN_LABEL = 57;
    public static final int AUTO_BINDING_PANEL_PACKAGE_LABEL = 58;
    public static final int AUTO_BINDING_PANEL_CLASS_LABEL = 59;
    public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_LABEL = 60;
    public static final int AUTO_BINDING_PANEL_PACKAGE_BROWSE_BUTTON_LABEL = 61;
    public static final int AUTO_BINDING_PANEL_CREATE_NEW_MANAGED_BEAN_LABEL = 62;
    /**
     * Keys 63 through 68 form a run of _ERROR entries. Each is a complete sentence with no
     * numbered markers, so getString returns them ready to show and no format overload is needed.
     */
    public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_CANNOT_BE_EMPTY_ERROR = 63;
    public static final int AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_ALREADY_IN_USE_ERROR = 64;
    public static final int AUTO_BINDING_PANEL_CLASS_NAME_CANNOT_BE_EMPTY_ERROR = 65;
    public static final int AUTO_BINDING_PANEL_CLASS_NAME_IS_NOT_VALID_IDENTIFIER_ERROR = 66;
    public static final int AUTO_BINDING_PANEL_PACKAGE_NAME_IS_NOT_VALID_ERROR = 67;
    public static final int AUTO_BINDING_PANEL_CLASS_OF_THE_SAME_NAME_ALREADY_EXISTS_ERROR = 68;
    /**
     * The PanelGrid keys run from 69 to 88. The entries at 69, 70, 74 and 75 mix the ASCII word
     * PanelGrid into the escaped text, so a search for that word finds those entries but not the
     * ones spelled with escapes only.
     */
    public static final int PANELGRID_TITLE = 69;
    public static final int PANELGRID_OPTIONS = 70;
    public static final int PANELGRID_OPTIONS_DESCRIPTION = 71;
    public static final int PANELGRID_FIELDS_SELECTION = 72;
    public static final int PANELGRID_FIELDS_DETAIL = 73;
    public static final int PANELGRID_WELCOMEPAGE_TEXT = 74;
    public static final int PANELGRID_WELCOMEPAGE_DESCRIPTION = 75;
    public static final int PANELGRID_FINISHPAGE_TEXT = 76;
    public static final int PANELGRID_FINISHPAGE_DESCRIPTION = 77;
    public static final int PANELGRID_ROWS_LABEL = 78;
    public static final int PANELGRID_FIELDS_LABEL = 79;
    public static final int PANELGRID_BIND_LABEL = 80;
    public static final int PANELGRID_EMPTY_LABEL = 81;
    public static final int PANELGRID_SOURCE_LABEL = 82;
    public static final int PANELGRID_FIELD_DETAIL_TITLE = 83;
    public static final int PANELGRID_DETAILS_DESCRIPTION = 84;
    public static final int PANELGRID_EMPTY_DESCRIPTION = 85;
    public static final int PANELGRID_SOURCE_DESCRIPTION = 86;
    /**
     * The double underscore is part of the constant's name, and callers must spell it that way.
     */
    public static final int PANELGRID_COLS__ERROR_MESSAGE = 87;
    public static final int PANELGRID_CLASS_ERROR_MESSAGE = 88;
    public static final int COMPONENT_TYPE_LABEL = 89;
    /**
     * The entries at 5 and 90 hold identical text but have separate keys. Changing one entry's
     * text does not change the other.
     */
    public static final int COMPONENT_VALUE_LABEL = 90;
    public static final int COMPONENT_LABEL_LABEL = 91;
    public static final int COMPONENT_ASSOCIATE_MESSAGE_LABEL = 92;
    public static final int COMPONENT_REQUIRED_LABEL = 93;
    public static final int COMPONENT_ADVANCED_LABEL = 94;
    public static final int COMPONENT_VALIDATOR_LABEL = 95;
    public static final int COMPONENT_CONVERTER_LABEL = 96;
    public static final int MANAGED_BEAN_PICKER_TITLE = 97;
    public static final int ITEM_LABEL_LABEL = 98;
    public static final int ITEM_VALUE_LABEL = 99;
    public static final int AUTO_COMPONENT_BINDING_TABLE_TITLE = 100;
    /**
     * This entry carries a single {0} marker and no other, so the one-value format overload fits
     * it.
     */
    public static final int AUTO_COMPONENT_BINDING_MISSING_MANAGED_BEAN_ERROR = 101;
    /**
     * Keys 102 to 107 come in converter and validator pairs: title at 102 and 103, detail at 104
     * and 105, label at 106 and 107. Each entry is a plain string without markers.
     */
    public static final int CONVERTER_TITLE = 102;
    public static final int VALIDATOR_TITLE = 103;
    public static final int CONVERTER_DETAIL = 104;
    public static final int VALIDATOR_DETAIL = 105;
    public static final int CONVERTER_LABEL = 106;
    public static final int VALIDATOR_LABEL = 107;
    public static final int COMMANDLINK_TITLE = 108;
    /**
     * The entry has no marker, so getString is enough to show it.
     */
    public static final int ATTRIBUTE_VALUE_IS_NOT_VALID_JAVA_IDENTIFIER = 109;
    public static final int ID_AUTO_BINDING_ATTRIBUTE_SETTER_TRANSACTION_LABEL = 110;
    public static final int ID_AUTO_BINDING_ATTRIBUTE_SETTER_ID_CANNOT_BE_EMPTY_ERROR = 111;
    /**
     * This key and the next hold entries with {0} then {1} in text order, so the two-value format
     * overload fills both.
     */
    public static final int ID_AUTO_BINDING_ATTRIBUTE_SETTER_ALREADY_USED_ERROR = 112;
    public static final int ID_AUTO_BINDING_ATTRIBUTE_PROPERTY_NOT_BOUND_CORRECTLY_ERROR = 113;
    public static final int ACTION_PANEL_METHOD_BINDING_LABEL = 114;
    public static final int ACTION_PANEL_ACTION_OUTCOME_LABEL = 115;
    /**
     * Marker {0} occurs twice in this entry and no other marker appears, so it takes one argument
     * value. A newline escape separates its two sentences.
     */
    public static final int VALIDATE_LENGTH_MINIMUM_ATTRIBUTE_SETTER_SET_REQUIRED_PROMPT = 116;
    public static final int VALIDATE_LENGTH_MINIMUM_ATTRIBUTE_SETTER_SET_REQUIRED_TITLE = 117;
    /**
     * This is the highest key, so contents must end with its entry and the array length must be
     * exactly 119. A key above 118 has no entry in contents.
     */
    public static final int ID_AUTO_BINDING_ATTRIBUTE_NO_AUTO_BINDING_BACKING_SOURCE_FILE_FOUND_ERROR = 118;
    static {
        // Fetches the bundle under JsfArb's fully qualified name with JsfArb's class loader, not
        // under this class's name. The object stored in resources is therefore whatever
        // BundleLoader selects for that base name, and the static helpers here read from it rather
        // than from this class's own contents. If BundleLoader returns an object of another type,
        // the cast throws ClassCastException during class initialization. That surfaces as
        // ExceptionInInitializerError and leaves the class unusable. Static initializers run in
        // textual order, so contents, declared further down, is still null while this line runs.
        resources = (ArrayResourceBundle) BundleLoader.getBundle(JsfArb.class.getName(), JsfArb.class.getClassLoader());
    }

    /**
     * Returns the one bundle stored during class initialization. Every call yields the same
     * reference, so all callers share one bundle object.
     */
    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Looks up key in the shared bundle loaded under JsfArb's name. Key should be one of the
     * constants above, in the range 0 to 118.
     */
    public static String getString(int key)
    { return resources.getStringImpl(key); }

    /**
     * Reads a single character through the shared bundle. The one-letter entries at the even keys
     * 28 to 42 have the shape this call suits.
     */
    public static char getChar(int key)
    { return resources.getCharImpl(key); }

    /**
     * Returns a boxed Integer from the shared bundle. Every one of the 119 entries in this class's
     * contents is a string literal, not an Integer object.
     */
    public static Integer getInteger(int key)
    { return resources.getIntegerImpl(key); }

    /**
     * Hands this instance's own array to the ArrayResourceBundle base. The same array object is
     * returned on every call, not a copy, so a write through it changes the table for every
     * reader. While the static block above is still running, this field is not yet assigned.
     */
    protected Object [] getContents()
    { return contents; }

    //-----------------------------------------------------------------
    //These methods are needed for formatting multiple parameter strings.
    //-----------------------------------------------------------------
    public static String format(int index, Object [] args)
    { return resources.formatImpl(index, args); }

    /**
     * Formats the entry at index with one value. It fits entries with a single marker, such as 101
     * and 116, which use only {0}.
     */
    public static String format(int index, Object arg1)
    { return resources.formatImpl(index, arg1); }

    /**
     * Two-value form, matching the entries at 52, 112 and 113, which each carry both {0} and {1}.
     */
    public static String format(int index, Object arg1, Object arg2)
    { return resources.formatImpl(index, arg1, arg2); }

    /**
     * Three-value form. No entry in contents has a {2} marker, so the third value has no place in
     * any of them.
     */
    public static String format(int keyIndex, Object arg1, Object arg2, Object arg3)
    { return resources.formatImpl(keyIndex, arg1, arg2, arg3); }

    /**
     * Mnemonic lookup through the shared bundle. Keys ending in _MNEMONIC hold one-letter entries,
     * while label entries such as 5 carry their letter inside an (&V)-style marker instead.
     */
    public static char getMnemonic(int index)
    { return resources.getMnemonicImpl(index); }

    //------------------------------------------------
    private static final Object [] contents = new Object[]
    {
        "\u30c7\u30fc\u30bf\u8868\u30a6\u30a3\u30b6\u30fc\u30c9",// DT_WIZARD_TIEL
        "\u30c7\u30fc\u30bf\u8868\u30a6\u30a3\u30b6\u30fc\u30c9\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002",// DT_FINISH_MESSAGE
        "\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0", // DT_COLPANEL_TITLE
        "\u30c7\u30fc\u30bf\u8868\u306e\u30d0\u30a4\u30f3\u30c9",// DT_BINDPANEL_TITLE
        "\u30d8\u30c3\u30c0\u30fc\u304a\u3088\u3073\u884c\u30c7\u30fc\u30bf",// DT_ROWPANEL_TITLE
        "\u5024(&V):",// DT_VALUE_LBL
        "\u30d0\u30a4\u30f3\u30c9(&I)...",// DT_BIND_BUTTON_LBL
        "Var(&A):",// DT_VAR_LBL
        "\u30af\u30e9\u30b9(&C):",// DT_CLASS_LBL
        "\u3053\u306e\u30da\u30fc\u30b8\u3092\u4f7f\u7528\u3057\u3066\u5217\u6570\u3092\u6307\u5b9a\u3059\u308b\u304b\u3001\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u4f7f\u7528\u3057\u3066\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u3092\u9078\u629e\u3057\u3066\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u60c5\u5831\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002",// DT_BINDING_DESCR
        "\u3053\u306e\u30da\u30fc\u30b8\u3067\u306f\u3001\u30c7\u30fc\u30bf\u8868\u3092\u30c7\u30fc\u30bf\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u306b\u30d0\u30a4\u30f3\u30c9\u3057\u307e\u3059\u3002\u5024\u30d5\u30a3\u30fc\u30eb\u30c9\u306f\u3001\u30c7\u30fc\u30bf\u307e\u305f\u306f\u30c7\u30fc\u30bf\u3092\u30d0\u30a4\u30f3\u30c9\u3059\u308b\u30c7\u30fc\u30bf\u306e\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u3092\u8868\u3057\u307e\u3059\u3002var\u30d5\u30a3\u30fc\u30eb\u30c9\u5024\u306f\u3001\u53cd\u5fa9\u6642\u306e\u73fe\u5728\u306e\u884c\u306e\u30c7\u30fc\u30bf\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u516c\u958b\u3059\u308b\u3068\u304d\u306e\u5c5e\u6027\u3068\u3057\u3066\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u30af\u30e9\u30b9\u30fb\u30d5\u30a3\u30fc\u30eb\u30c9\u306f\u30c7\u30fc\u30bf\u30fb\u30af\u30e9\u30b9\u3092\u8868\u3057\u3001\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u304c\u6b21\u306e\u30d1\u30cd\u30eb\u306b\u79fb\u5165\u3059\u308b\u305f\u3081\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002",// DT_VALUE_VAR_DESCR
        "\u5217\u6570(&L)",// DT_COL_LBL
        "\u30c7\u30fc\u30bf\u8868\u3092\u3059\u3050\u306b\u30d0\u30a4\u30f3\u30c9(&N)",// DT_BIND_LBL
        "\u8ffd\u52a0(&A)",// DT_NEW_LBL
        "\u65b0\u3057\u3044\u884c\u3092\u4f5c\u6210\u3057\u307e\u3059",// DT_NEW_TOOLTIP
        "\u8868\u793a\u3059\u308b\u884c\u6570(&W):",// DT_NO_OF_ROWS
        "\u30d8\u30c3\u30c0\u30fc\u5024",// DT_HEADER_COLUMN
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8",// DT_COMP_TYPE_COLUMN
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u5024",// DT_COMP_VALUE_COLUMN
        "\u30c7\u30fc\u30bf\u8868\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d",// DT_WELCOME_TEXT
        "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u65b0\u3057\u3044\u30c7\u30fc\u30bf\u8868\u3092\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002\n\n\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d9a\u884c\u3057\u307e\u3059\u3002",// DT_WELCOME_DESCR
        "\u30c7\u30fc\u30bf\u8868\u30a6\u30a3\u30b6\u30fc\u30c9\u306e\u8a18\u8ff0\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002",// DT_FINISH_TEXT
        "\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001\u30c7\u30fc\u30bf\u8868\u304c\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002",// DT_FINISH_DESCR
        "\u540d\u524d(&N):",// FACET_NAME_PANEL_NAME_LABEL,
        "\u9078\u629e",// SELECT_TITLE
        "\u30ea\u30b9\u30c8\u306b\u30d0\u30a4\u30f3\u30c9(\u9805\u76ee\u3092\u9078\u629e)(&L)",// BIND_TO_LIST
        "\u30ea\u30b9\u30c8\u306e\u4f5c\u6210(\u9805\u76ee\u3092\u9078\u629e)(&C)",// CREATE_LIST
        "\u30c7\u30fc\u30bf\u8868",// DATATABLE_NAME
        "T",// DATATABLE_MNEMONIC
        "\u30c7\u30fc\u30bf\u8868\u306e\u9078\u629e",// DATATABLE_SELECT
        "t",// DATATABLE_SELECT_MNEMONIC
        "\u5217\u306e\u9078\u629e",// DATATABLE_SELECT_COLUMN
        "C",// DATATABLE_SELECT_COLUMN_MNEMONIC
        "\u30c7\u30fc\u30bf\u8868\u306e\u524a\u9664",// DATATABLE_REMOVE
        "D",// DATATABLE_REMOVE_MNEMONIC
        "\u5217\u306e\u524a\u9664",// DATATABLE_REMOVE_COLUMN
        "l",// DATATABLE_REMOVE_COLUMN_MNEMONIC
        "\u5217\u306e\u633f\u5165",// DATATABLE_INSERT_COLUMN
        "I",// DATATABLE_INSERT_COLUMN_MNEMONIC
        "\u5217\u306e\u633f\u5165...",// DATATABLE_INSERT_COLUMNS
        "n",// DATATABLE_INSERT_COLUMNS_MNEMONIC
        "\u30d5\u30a1\u30bb\u30c3\u30c8",// FACET_NAME
        "F",// FACET_MNEMONIC
        "\u30d5\u30a1\u30bb\u30c3\u30c8\u3092\u8868\u793a",// FACET_SHOW_TXN_NAME
        "\u30d5\u30a1\u30bb\u30c3\u30c8\u3092\u975e\u8868\u793a",// FACET_HIDE_TXN_NAME
        "\u30d5\u30a1\u30bb\u30c3\u30c8\u306f\u7a7a\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002\u524a\u9664\u3092\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //FACET_NON_EMPTY_CONFIRMATION_MESSAGE,
        "\u30d5\u30a1\u30bb\u30c3\u30c8\u306f\u7a7a\u3067\u306f\u3042\u308a\u307e\u305b\u3093",//FACET_NON_EMPTY_TITLE
        "\u3053\u306e\u30da\u30fc\u30b8\u306eUI\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3092\u30d7\u30ed\u30b0\u30e9\u30e0\u3067\u5909\u66f4\u3059\u308b\u5fc5\u8981\u304c\u3042\u308b\u5834\u5408\u3001\u30de\u30cd\u30fc\u30b8\u30c9Bean\u3067\u306e\u81ea\u52d5\u516c\u958b\u3092\u9078\u629e\u3067\u304d\u307e\u3059\u3002\u3053\u308c\u306b\u3088\u308a\u3001\u30da\u30fc\u30b8\u306b\u8ffd\u52a0\u3055\u308c\u308bUI\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3092\u8868\u3059Bean\u30d7\u30ed\u30d1\u30c6\u30a3\u304c\u4f5c\u6210\u3055\u308c\u3001\u5404UI\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u5bfe\u5fdc\u3059\u308b\u30d7\u30ed\u30d1\u30c6\u30a3\u306b\u30d0\u30a4\u30f3\u30c9\u3055\u308c\u307e\u3059\u3002\u30b3\u30fc\u30c9\u3067\u3059\u3079\u3066\u306eUI\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u81ea\u52d5\u516c\u958b\u3092\u9078\u629e\u3057\u306a\u3044\u5834\u5408\u3001\u5f8c\u304b\u3089\u3001\u500b\u3005\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3092\u30da\u30fc\u30b8\u304b\u3089\u76f4\u63a5\u516c\u958b\u3067\u304d\u307e\u3059\u3002", // AUTO_BINDING_PANEL_INFO_TEXT
        "\u81ea\u52d5\u30d0\u30a4\u30f3\u30c9(&A)", // AUTO_BINDING_PANEL_AUTO_BIND_LABEL
        "\u30de\u30cd\u30fc\u30b8\u30c9Bean\u3067UI\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3092\u81ea\u52d5\u516c\u958b\u3057\u306a\u3044(&D)", // AUTO_BINDING_PANEL_DO_NOT_AUTO_BIND_LABEL
        "\u65b0\u898f(&E)...", // AUTO_BINDING_PANEL_NEW_BUTTON_LABEL
        "\u30de\u30cd\u30fc\u30b8\u30c9Bean(&M):", // AUTO_BINDING_PANEL_MANAGED_BEAN_LABEL
        "\u30de\u30cd\u30fc\u30b8\u30c9Bean\u30a8\u30e9\u30fc: {1}\u306e\u30af\u30e9\u30b9\u3067\u3042\u308b{0}\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002", // AUTO_BINDING_PANEL_MANAGED_BEAN_CLASS_NOT_FOUND
        "<\u30c7\u30d5\u30a9\u30eb\u30c8>", // AUTO_BINDING_PANEL_DEFAULT
        "\u30d0\u30c3\u30ad\u30f3\u30b0Bean\u306e\u81ea\u52d5\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u306e\u5207\u66ff\u3048", // AUTO_BINDING_PANEL_SWITCH_AUTO_BINDING_BEAN_TRANS_LABEL
        "\u81ea\u52d5\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u3092\u30aa\u30d5", // AUTO_BINDING_PANEL_TURN_AUTO_BINDING_OFF_TRANS_LABEL
        "\u81ea\u52d5\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u3092\u30aa\u30f3", // AUTO_BINDING_PANEL_TURN_AUTO_BINDING_ON_TRANS_LABEL
        "\u65e2\u5b58\u306e\u30de\u30cd\u30fc\u30b8\u30c9Bean\u3067\u306eUI\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u81ea\u52d5\u516c\u958b(&U)", // AUTO_BINDING_PANEL_USE_EXISTING_MANAGED_BEAN_LABEL
        "\u30d1\u30c3\u30b1\u30fc\u30b8(&P):", // AUTO_BINDING_PANEL_PACKAGE_LABEL
        "\u30af\u30e9\u30b9(&L):", // AUTO_BINDING_PANEL_CLASS_LABEL
        "\u540d\u524d(&E):", // AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_LABEL
        "\u53c2\u7167(&R)...", // AUTO_BINDING_PANEL_PACKAGE_BROWSE_BUTTON_LABEL
        "\u65b0\u898f\u30de\u30cd\u30fc\u30b8\u30c9Bean\u3067\u306eUI\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u81ea\u52d5\u516c\u958b(&A)", // AUTO_BINDING_PANEL_CREATE_NEW_MANAGED_BEAN_LABEL
        "\u30de\u30cd\u30fc\u30b8\u30c9Bean\u540d\u306f\u7a7a\u306b\u3067\u304d\u307e\u305b\u3093\u3002", // AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_CANNOT_BE_EMPTY_ERROR
        "\u305d\u306e\u540d\u524d\u306e\u30de\u30cd\u30fc\u30b8\u30c9Bean\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002", // AUTO_BINDING_PANEL_MANAGED_BEAN_NAME_ALREADY_IN_USE_ERROR
        "\u30af\u30e9\u30b9\u540d\u306f\u7a7a\u306b\u3067\u304d\u307e\u305b\u3093\u3002", // AUTO_BINDING_PANEL_CLASS_NAME_CANNOT_BE_EMPTY_ERROR
        "\u30af\u30e9\u30b9\u540d\u304c\u6709\u52b9\u306a\u8b58\u5225\u5b50\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // AUTO_BINDING_PANEL_CLASS_NAME_IS_NOT_VALID_IDENTIFIER_ERROR
        "\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u306f\u6709\u52b9\u306a\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // AUTO_BINDING_PANEL_PACKAGE_NAME_IS_NOT_VALID_ERROR,
        "\u305d\u306e\u540d\u524d\u306e\u30af\u30e9\u30b9\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002", //AUTO_BINDING_PANEL_CLASS_OF_THE_SAME_NAME_ALREADY_EXISTS_ERROR,
        "PanelGrid\u306e\u4f5c\u6210", // PANELGRID_TITLE
        "PanelGrid\u30aa\u30d7\u30b7\u30e7\u30f3", // PANELGRID_OPTIONS
        "\u30d1\u30cd\u30eb\u30fb\u30b0\u30ea\u30c3\u30c9\u3092\u4f5c\u6210\u3059\u308b\u65b9\u6cd5\u3092\u9078\u629e\u3057\u307e\u3059\u3002",//PANELGRID_OPTIONS_DESCRIPTION
        "\u30d5\u30a3\u30fc\u30eb\u30c9\u9078\u629e", //PANELGRID_FIELDS_SELECTION
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u8a73\u7d30", //PANELGRID_FIELDS_DETAIL
        "PanelGrid\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d", //PANELGRID_WELCOMEPAGE_TEXT
        "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u65b0\u3057\u3044PanelGrid\u3092\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002\n\n\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d9a\u884c\u3057\u307e\u3059\u3002", // PANELGRID_WELCOMEPAGE_DESCRIPTION
        "\u30d1\u30cd\u30eb\u30fb\u30b0\u30ea\u30c3\u30c9\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u306e\u8a18\u8ff0\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002", //PANELGRID_FINISHPAGE_TEXT
        "\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001\u30d1\u30cd\u30eb\u30fb\u30b0\u30ea\u30c3\u30c9\u304c\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002", //PANELGRID_FINISHPAGE_DESCRIPTION
         "\u884c", // PANELGRID_ROWS_LABEL,
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8(&P)",//PANELGRID_FIELDS_LABEL
        "\u30de\u30cd\u30fc\u30b8\u30c9Bean\u307e\u305f\u306f\u5f0f\u304b\u3089\u306e\u30d1\u30cd\u30eb\u30fb\u30b0\u30ea\u30c3\u30c9(&O)",//PANELGRID_BIND_LABEL
        "\u7a7a\u306e\u30d1\u30cd\u30eb\u30fb\u30b0\u30ea\u30c3\u30c9\u306e\u4f5c\u6210(&E)", // PANELGRID_EMPTY_LABEL
        "\u30bd\u30fc\u30b9(&S):", // PANELGRID_SOURCE_LABEL
        "\u884c\u8a73\u7d30", // PANELGRID_FIELD_DETAIL_TITLE
        "\u3053\u306e\u30da\u30fc\u30b8\u3092\u4f7f\u7528\u3057\u3066\u3001\u884c\u5185\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u8ffd\u52a0\u3001\u524a\u9664\u3001\u307e\u305f\u306f\u518d\u914d\u7f6e\u3092\u884c\u3044\u307e\u3059\u3002\u5404\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306b\u5bfe\u3057\u3066\u3001\u30e6\u30fc\u30b6\u30fc\u306f\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30bf\u30a4\u30d7\u3068\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u5024\u3092\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002\u30e6\u30fc\u30b6\u30fc\u306f\u3001\u30d0\u30ea\u30c7\u30fc\u30bf\u307e\u305f\u306f\u30b3\u30f3\u30d0\u30fc\u30bf\u3092\u30d5\u30a3\u30fc\u30eb\u30c9\u306b\u6dfb\u4ed8\u3067\u304d\u307e\u3059\u3002", //PANELGRID_DETAILS_DESCRIPTION
        "\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u306f\u3001\u6307\u5b9a\u3057\u305f\u5217\u6570\u3067\u7a7a\u306e\u30d1\u30cd\u30eb\u30fb\u30b0\u30ea\u30c3\u30c9\u3092\u4F5C\u6210\u3059\u308b\u5834\u5408\u306b\u4fbf\u5229\u3067\u3059\u3002\u5f8c\u3067\u3001\u4f5c\u6210\u3057\u305f\u30d1\u30cd\u30eb\u30fb\u30b0\u30ea\u30c3\u30c9\u306b\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3092\u30d3\u30b8\u30e5\u30a2\u30eb\u30fb\u30a8\u30c7\u30a3\u30bf\u3067\u8ffd\u52a0\u3067\u304d\u307e\u3059\u3002", // PANELGRID_EMPTY_DESCRIPTION
        "\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u4f7f\u7528\u3057\u3066\u3001\u30d1\u30cd\u30eb\u30fb\u30b0\u30ea\u30c3\u30c9\u3092\u4f7f\u3063\u3066\u30d5\u30a9\u30fc\u30e0\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u306f\u3001\u9078\u629e\u3057\u305f\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3092\u30d5\u30a9\u30fc\u30e0\u306e\u3088\u3046\u306a\u69cb\u9020\u3067\u81ea\u52d5\u7684\u306b\u30ec\u30a4\u30a2\u30a6\u30c8\u3057\u307e\u3059\u3002", // PANELGRID_SOURCE_DESCRIPTION
        "\u5217\u6570\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u306a\u3044\u304b\u3001\u5024\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093", // PANELGRID_COLS__ERROR_MESSAGE
        "\u6307\u5b9a\u3055\u308c\u305f\u30af\u30e9\u30b9\u306f\u3001\u5b58\u5728\u3057\u306a\u3044\u304b\u30d7\u30ed\u30d1\u30c6\u30a3\u304c\u3042\u308a\u307e\u305b\u3093\u3002", // PANELGRID_CLASS_ERROR_MESSAGE,
        "\u30bf\u30a4\u30d7(&T):", // COMPONENT_TYPE_LABEL
        "\u5024(&V):", // COMPONENT_VALUE_LABEL
        "\u30e9\u30d9\u30eb(&L):", // COMPONENT_LABEL_LABEL
        "\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u95a2\u9023\u4ed8\u3051(&M)", // COMPONENT_ASSOCIATE_MESSAGE_LABEL
        "\u5fc5\u9808(&R)", // COMPONENT_REQUIRED_LABEL
        "\u62e1\u5f35(&A)...", // COMPONENT_ADVANCED_LABEL
        "\u30d0\u30ea\u30c7\u30fc\u30bf(&A):", // COMPONENT_VALIDATOR_LABEL
        "\u30b3\u30f3\u30d0\u30fc\u30bf(&T):", // COMPONENT_CONVERTER_LABEL
        "\u30de\u30cd\u30fc\u30b8\u30c9Bean\u9078\u629e", // MANAGED_BEAN_PICKER_TITLE
        "\u30a2\u30a4\u30c6\u30e0\u30fb\u30e9\u30d9\u30eb", //ITEM_LABEL_LABEL,
        "\u30a2\u30a4\u30c6\u30e0\u5024", //ITEM_VALUE_LABEL
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0", // AUTO_COMPONENT_BINDING_TABLE_TITLE
        "\u30de\u30cd\u30fc\u30b8\u30c9Bean{0}\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002", //AUTO_COMPONENT_BINDING_MISSING_MANAGED_BEAN_ERROR
        "\u30b3\u30f3\u30d0\u30fc\u30bf", // CONVERTER_TITLE
        "\u30d0\u30ea\u30c7\u30fc\u30bf", // VALIDATOR_TITLE
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u30b3\u30f3\u30d0\u30fc\u30bf\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002", //CONVERTER_DETAIL
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u30d0\u30ea\u30c7\u30fc\u30bf\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002", // VALIDATOR_DETAIL,
        "\u30b3\u30f3\u30d0\u30fc\u30bf:", //CONVERTER_LABEL,
        "\u30d0\u30ea\u30c7\u30fc\u30bf:", //VALIDATOR_LABEL,
        "\u30b3\u30de\u30f3\u30c9\u30fb\u30ea\u30f3\u30af", // COMMANDLINK_TITLE,
        "\u5c5e\u6027\u5024\u306f\u6709\u52b9\u306aJava\u8b58\u5225\u5b50\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", //ATTRIBUTE_VALUE_IS_NOT_VALID_JAVA_IDENTIFIER,
        "ID\u5c5e\u6027\u3092\u8a2d\u5b9a\u3057\u307e\u3059", // ID_AUTO_BINDING_ATTRIBUTE_SETTER_TRANSACTION_LABEL,
        "ID\u5c5e\u6027\u306f\u7a7a\u767d\u306b\u3067\u304d\u307e\u305b\u3093\u3002", //ID_AUTO_BINDING_ATTRIBUTE_SETTER_ID_CANNOT_BE_EMPTY_ERROR,
        "ID\u5024{0}\u306f\u3059\u3067\u306b\u30d0\u30c3\u30ad\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30af\u30e9\u30b9{1}\u3067\u4f7f\u7528\u3055\u308c\u3066\u3044\u307e\u3059\u3002", //ID_AUTO_BINDING_ATTRIBUTE_SETTER_ALREADY_USED_ERROR,
        "\u524d\u306eID\u5024{0}\u306e\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u306f\u30d0\u30c3\u30ad\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30af\u30e9\u30b9{1}\u3067\u306f\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093\u3002", // ID_AUTO_BINDING_ATTRIBUTE_PROPERTY_NOT_BOUND_CORRECTLY_ERROR,
        "\u30e1\u30bd\u30c3\u30c9\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0(&B)", // ACTION_PANEL_METHOD_BINDING_LABEL,
        "\u30a2\u30af\u30b7\u30e7\u30f3\u7d50\u679c(&A)", // ACTION_PANEL_ACTION_OUTCOME_LABEL
        "\u5fc5\u9808\u3068\u30de\u30fc\u30af\u3055\u308c\u3066\u3044\u306a\u3044\u9650\u308a\u3001\u30e6\u30fc\u30b6\u30fc\u304c\u30c7\u30fc\u30bf\u3092\u5165\u529b\u3057\u306a\u3044\u5834\u5408\u306b\u306f{0}\u306e\u691c\u8a3c\u306f\u884c\u308f\u308c\u307e\u305b\u3093\u3002\n{0}\u3092\u5fc5\u9808\u3068\u30de\u30fc\u30af\u3057\u307e\u3059\u304b\u3002", // VALIDATE_LENGTH_MINIMUM_ATTRIBUTE_SETTER_SET_REQUIRED_PROMPT
        "\u5fc5\u9808\u3068\u30de\u30fc\u30af\u3057\u307e\u3059\u304b\u3002", // VALIDATE_LENGTH_MINIMUM_ATTRIBUTE_SETTER_SET_REQUIRED_TITLE
        "\u81ea\u52d5\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u30fb\u30d0\u30c3\u30ad\u30f3\u30b0\u30fb\u30bd\u30fc\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002" // ID_AUTO_BINDING_ATTRIBUTE_NO_AUTO_BINDING_BACKING_SOURCE_FILE_FOUND_ERROR
    };
}
