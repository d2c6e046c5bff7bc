/*
 * Keeps a fixed table of display strings and image paths, addressed by int keys, for the shared
 * bundle machinery in ArrayResourceBundle. Each public int constant equals the position of its
 * value in contents, which getContents hands to the base class. The static accessors do not read
 * contents themselves. Each delegates to the one bundle held in resources, which BundleLoader
 * loads under JspArb's name, with JspArb's class loader, when this class is initialized. A caller
 * passes a constant such as JSP_TITLE (29) to getString or format and gets whatever that loaded
 * bundle stores at index 29.
 */
package oracle.jdevimpl.webapp.jsp;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declares no instance fields of its own. Its data is the static contents table returned by
 * getContents, and every other member is static, so callers use the class without creating an
 * instance.
 */
public final class JspArb_ja extends ArrayResourceBundle {
  /**
   * Set once during class initialization and shared by every static accessor below. The lookup
   * uses JspArb's class name and class loader rather than this class's, so the bundle obtained is
   * whichever one BundleLoader returns for that base name. If the returned object is not an
   * ArrayResourceBundle, the cast throws during static initialization. That surfaces as an
   * ExceptionInInitializerError, and any later use of the class then fails with
   * NoClassDefFoundError.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(JspArb.class.getName(),
                                                JspArb.class.getClassLoader());
  /**
   * Each key constant must equal the index of its entry in contents; the trailing numeric markers
   * on the array entries record that pairing. Inserting or removing an entry in the middle shifts
   * every later string under the wrong key, so a new entry goes at the end of the array with the
   * next number, here 190. These are compile-time constants, so javac copies their values into
   * calling classes, and those classes must be recompiled whenever a number here changes.
   */
  public static final int OUTSIDE_ROOTTREE = 0;
  public static final int ENCODING_INVALID = 1;
  public static final int ENCODING_MISMATCH = 2;
  public static final int DEFAULT = 3;
  /**
   * Entries 4 and 5 are plain ASCII text, untitled and Hello World. Most other entries are written
   * with Unicode escape sequences, which the compiler turns into ordinary characters before the
   * strings are stored.
   */
  public static final int UNTITLED = 4;
  public static final int SAMPLE_JSP = 5;
  public static final int SAMPLE_HEADER = 6;
  public static final int JSP_ERRORS = 7;
  public static final int JAVA_ERRORS = 8;
  /**
   * MENU_TEXT, MENU_MNEMONIC and MENU_ICON map to 9, 10 and 11. Entry 10 is the single-character
   * string O. Most label entries instead carry their letter inside a parenthesised ampersand
   * marker such as (&B) on entry 15. Entry 11 is an absolute path beginning with a slash and
   * ending in jsp.png.
   */
  public static final int MENU_TEXT = 9;
  public static final int MENU_MNEMONIC = 10;
  public static final int MENU_ICON = 11;
  /**
   * Entry 12 is the same path string as entry 11, and entries 151, 152 and 153 repeat it, so five
   * keys resolve to one image path. Editing one entry changes only that key; the others keep the
   * old path.
   */
  public static final int VE_ICON = 12;
  public static final int JSP_NAME = 13;
  public static final int DIRECTORY_NAME = 14;
  public static final int BROWSE = 15;
  /**
   * Entry 16 starts with three spaces, holds a {0} placeholder and ends with a newline character.
   * The leading spaces and the trailing newline are part of the stored value and come back with it
   * from every lookup or format call on this key.
   */
  public static final int TRANSLATING = 16;
  public static final int JSP_PANEL1_HEADER1 = 17;
  public static final int JSP_PANEL1_HEADER2 = 18;
  /**
   * JSP_PANEL1_HEADER3 (19) and JSP_PANEL1_HEADER (30) hold character-for-character identical
   * strings. They are still separate entries, so changing one leaves the other as it was.
   */
  public static final int JSP_PANEL1_HEADER3 = 19;
  /**
   * Entry 20 holds two paragraphs separated by two newline characters. Entries 28, 43, 45, 47, 62,
   * 94, 101, 106, 111, 130, 135, 143 and 145 use the same double newline. Entry 181 and entry 16
   * contain a single newline.
   */
  public static final int JSP_PANEL2_HEADER = 20;
  public static final int JSP_PANEL2_IMPORTS_LABEL = 21;
  public static final int JSP_PANEL2_ADD_LIBRARIES_LABEL = 22;
  /**
   * Entries 23 to 26 carry four different marker letters: A, R, D and E. Entries 23 and 25 have
   * the same text apart from their letter and both end in three dots. Entries 24 and 26 likewise
   * differ only in their letter.
   */
  public static final int JSP_PANEL2_ADD_IMPORT = 23;
  public static final int JSP_PANEL2_REMOVE_IMPORT = 24;
  public static final int JSP_PANEL2_ADD_LIBRARY = 25;
  public static final int JSP_PANEL2_REMOVE_LIBRARY = 26;
  public static final int JSP_WELCOME_TITLE = 27;
  public static final int JSP_WELCOME_TEXT = 28;
  public static final int JSP_TITLE = 29;
  public static final int JSP_PANEL1_HEADER = 30;
  /**
   * Entries 31 and 32 share the same prefix and differ only in their trailing 1/2 and 2/2.
   */
  public static final int JSP_WELCOME_PAGE = 31;
  public static final int JSP_PAGE2 = 32;
  /**
   * Entry 33 puts its {0} placeholder between escaped double quotes, so the quote characters are
   * part of the stored text around the argument. For example, format(JSP_INVALID_FILE_NAME, name)
   * passes index 33 and one argument for that single placeholder.
   */
  public static final int JSP_INVALID_FILE_NAME = 33;
  public static final int JSP_INVALID_FILE_NAME_TITLE = 34;
  /**
   * Entry 35 is the plain three-letter string JSP, with no marker or placeholder.
   */
  public static final int JSP_COMPILER_OPTIONS_NAVIGABLE_NAME = 35;
  /**
   * Entries 36 to 39 carry the marker letters R, V, A and F. Entry 39 has further text in
   * parentheses before its marker.
   */
  public static final int REQUEST_TIME_INTROSPECTION = 36;
  /**
   * Entry 37 keeps a space after its (&V) marker, and entries 28 and 41 also end in a space.
   * Trimming those characters changes the value every lookup returns.
   */
  public static final int VALIDATE_WEB_DOT_XML = 37;
  public static final int VALIDATE_TLDS = 38;
  public static final int FORGIVE_DUPLICATE_DIRECTIVE_ATTRIBUTES = 39;
  public static final int JSP_GROUP_NAME = 40;
  public static final int JSP_GROUP_DESCRIPTION = 41;
  /**
   * From 42 to 47, names and descriptions alternate: even indices hold short single-line strings
   * and odd indices hold long two-paragraph ones. The text of entry 42 appears again at 51 and
   * 103, and the text of entry 44 appears again at 52.
   */
  public static final int JSP_TAG_FILE_ITEM_NAME = 42;
  public static final int JSP_TAG_FILE_ITEM_DESC = 43;
  public static final int JSP_TAGX_FILE_ITEM_NAME = 44;
  public static final int JSP_TAGX_FILE_ITEM_DESC = 45;
  public static final int JSP_TAGF_FILE_ITEM_NAME = 46;
  public static final int JSP_TAGF_FILE_ITEM_DESC = 47;
  public static final int STRUCTURE_PANE_TITLE = 48;
  public static final int JSP_DOCUMENT_LABEL = 49;
  public static final int JSP_FRAGMENT_LABEL = 50;
  public static final int JSP_TAG_FILE_LABEL = 51;
  public static final int JSP_TAGX_FILE_LABEL = 52;
  public static final int JSP_TAG_FILE_FRAGMENT_LABEL = 53;
  public static final int XJSP_SOURCE_DOCUMENT_LABEL = 54;
  public static final int NEW_WEB_APP_PANEL_TITLE = 55;

  /**
   * In the source, entries 56 and 57 contain a doubled backslash, which Java stores as one
   * backslash character. Each also ends with its own marker letter, S and E respectively.
   */
  public static final int NEW_WEB_APP_PANEL_WEB_APP_2_3_VERSION = 56;

  public static final int NEW_WEB_APP_PANEL_WEB_APP_2_4_VERSION = 57;

  public static final int NEW_WEB_APP_PANEL_DESCRIPTION_TEXT = 58;

  /**
   * Entry 59 ends its label with a colon after the (&W) marker. Entries 13, 14, 21, 22, 67, 123,
   * 164, 166 and 168 end the same way.
   */
  public static final int NEW_WEB_APP_PANEL_VERSION_LABEL = 59;

  public static final int JSP_WIZARD_TITLE = 60;

  public static final int JSP_WIZARD_WELCOME_TEXT = 61;

  public static final int JSP_WIZARD_WELCOME_DESCR = 62;

  public static final int JSP_WIZARD_FINISH_PANEL_FINISH_TEXT = 63;

  public static final int JSP_WIZARD_FINISH_PANEL_DESC_TEXT = 64;

  /**
   * Entry 65 is one of six identical strings, at indices 65, 97, 109, 133, 142 and 189, each under
   * its own key.
   */
  public static final int JSP_WIZARD_FINISH_PANEL_TITLE = 65;

  /**
   * Entry 66 is the text JSP followed by the (&J) marker. Entry 146 is JSF JSP with (&S).
   */
  public static final int JSP_NESTED_WIZARD_TITLE = 66;

  public static final int NEW_FILE_PANEL_FILE_NAME_LABEL = 67;

  public static final int NEW_JSP_PANEL_TITLE = 68;

  public static final int NEW_JSP_PANEL_DESCRIPTION_TEXT = 69;

  public static final int NEW_JSP_PANEL_TYPE_LABEL = 70;

  /**
   * Entries 71, 73, 182 and 184 write their file pattern in parentheses, (*.jsp), (*.jspx),
   * (*.tag) and (*.tagx), directly before the marker. Their marker letters are P, O, T and A.
   */
  public static final int NEW_JSP_PANEL_PAGE_BUTTON_LABEL = 71;

  public static final int NEW_JSP_PANEL_PAGE_DESCRIPTION_LABEL = 72;

  public static final int NEW_JSP_PANEL_DOCUMENT_BUTTON_LABEL = 73;

  public static final int NEW_JSP_PANEL_DOCUMENT_DESCRIPTION_LABEL = 74;

  /**
   * Entries 75, 77, 78 and 79 end with the marker letters E, U, T and C. Entry 76 has no marker
   * and ends in a colon.
   */
  public static final int NEW_JSP_PANEL_ERROR_PAGE_BUTTON_LABEL = 75;

  public static final int NEW_JSP_PANEL_ERROR_PAGE_OPTION_LABEL = 76;

  public static final int NEW_JSP_PANEL_USE_ERROR_PAGE_OPTION_LABEL = 77;

  public static final int NEW_JSP_PANEL_DO_NOT_USE_ERROR_PAGE_OPTION_LABEL = 78;

  public static final int NEW_JSP_PANEL_CREATE_AS_ERROR_PAGE_OPTION_LABEL = 79;

  public static final int ERROR_PAGE_OPTIONS_PANEL_DESCRIPTION_TEXT = 80;

  public static final int USE_ERROR_PAGE_PANEL_TITLE = 81;

  public static final int USE_ERROR_PAGE_PANEL_DESCRIPTION_TEXT = 82;

  /**
   * The value moves to the next line only because the declaration is long; it is still the single
   * constant 83, and entry 83 ends with the (&A) marker.
   */
  public static final int USE_ERROR_PAGE_PANEL_AVAILABLE_ERROR_PAGES_LABEL =
    83;

  public static final int USE_ERROR_PAGE_PANEL_NO_ERROR_PAGE_SELECTED_ERROR =
    84;

  public static final int USE_ERROR_PAGE_PANEL_PROJECT_DOES_NOT_CONTAIN_ANY_ERROR_PAGES_ERROR =
    85;

  public static final int USE_ERROR_PAGE_PANEL_INFO_TITLE = 86;

  public static final int TAG_LIB_PALETTE_CUSTOMIZATION_TITLE = 87;

  public static final int TAG_LIB_PALETTE_CUSTOMIZATION_LABEL = 88;

  public static final int TAG_LIBRARIES_PANEL_TITLE = 89;

  public static final int ERROR_PAGE_OPTIONS_PANEL_TITLE = 90;

  /**
   * Entries 92, 104 and 128 are identical strings stored under three different keys.
   */
  public static final int JSP_FRAGMENT_WIZARD_NEW_JSP_WIZARD_TITLE = 91;

  public static final int JSP_FRAGMENT_WIZARD_NEW_JSP_PANEL_TITLE = 92;

  public static final int JSP_FRAGMENT_WIZARD_WELCOME_TEXT = 93;

  public static final int JSP_FRAGMENT_WIZARD_WELCOME_DESCR = 94;

  public static final int JSP_FRAGMENT_WIZARD_FINISH_PANEL_FINISH_TEXT = 95;

  public static final int JSP_FRAGMENT_WIZARD_FINISH_PANEL_DESC_TEXT = 96;

  public static final int JSP_FRAGMENT_WIZARD_FINISH_PANEL_TITLE = 97;

  /**
   * Entries 98 to 101 are fragments rather than whole sentences. Entry 98 ends with a space, 99
   * begins with a space, and 101 has two newline characters right after its first character. This
   * whitespace is stored exactly as written and returned unchanged.
   */
  public static final int ADF_REGION_WIZARD_WELCOME_TEXT_PREFIX = 98;

  public static final int ADF_REGION_WIZARD_WELCOME_TEXT_SUFFIX = 99;

  public static final int ADF_REGION_WIZARD_WELCOME_DESCR_PREFIX = 100;

  public static final int ADF_REGION_WIZARD_WELCOME_DESCR_SUFFIX = 101;

  public static final int TAG_FILE_WIZARD_NEW_JSP_WIZARD_TITLE = 102;

  public static final int TAG_FILE_WIZARD_NEW_JSP_WIZARD_SHORT_LABEL = 103;

  public static final int TAG_FILE_WIZARD_NEW_JSP_PANEL_TITLE = 104;

  public static final int TAG_FILE_WIZARD_WELCOME_TEXT = 105;

  public static final int TAG_FILE_WIZARD_WELCOME_DESCR = 106;

  public static final int TAG_FILE_WIZARD_FINISH_PANEL_FINISH_TEXT = 107;

  public static final int TAG_FILE_WIZARD_FINISH_PANEL_DESC_TEXT = 108;

  public static final int TAG_FILE_WIZARD_FINISH_PANEL_TITLE = 109;

  /**
   * Entries 110 and 134 are plain identifiers, tagFile and tagFileSegment, with no spaces, markers
   * or escapes, unlike the entries around them.
   */
  public static final int TAG_FILE_WIZARD_BASE_NAME = 110;

  public static final int TAG_FILE_WIZARD_ITEM_DESC = 111;

  /**
   * Entries 112 to 118 are short single-word or two-word strings. Entry 113 ends with a space and
   * an asterisk, and entry 122 repeats the text of entry 112.
   */
  public static final int TAG_FILE_ATTRIBUTES_PANEL_TITLE = 112;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_NAME_HEADER_TITLE = 113;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_REQUIRED_HEADER_TITLE = 114;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_FRAGMENT_HEADER_TITLE =
    115;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_RT_EXPRESSION_VALUE_HEADER_TITLE =
    116;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_TYPE_HEADER_TITLE = 117;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_DESCRIPTION_HEADER_TITLE =
    118;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTES_MUST_HAVE_NAMES_ERROR =
    119;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTE_NAMES_CANNOT_CONTAIN_SPACES_ERROR =
    120;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTE_NAMES_MUST_BE_UNIQUE_ERROR =
    121;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_ATTRIBUTE_BASE_NAME = 122;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_ENTER_ATTRIBUTES_LABEL =
    123;

  /**
   * Entry 124 equals entry 170 and ends in (&A). Entry 125 equals entries 24 and 171 and ends in
   * (&R). Entry 23 differs from 124 by its trailing three dots.
   */
  public static final int TAG_FILE_ATTRIBUTES_PANEL_ADD_LABEL = 124;

  public static final int TAG_FILE_ATTRIBUTES_PANEL_REMOVE_LABEL = 125;

  public static final int TAG_FILE_SEGMENT_WIZARD_NEW_JSP_WIZARD_TITLE = 126;

  public static final int TAG_FILE_SEGMENT_WIZARD_NEW_JSP_WIZARD_SHORT_LABEL =
    127;

  public static final int TAG_FILE_SEGMENT_WIZARD_NEW_JSP_PANEL_TITLE = 128;

  public static final int TAG_FILE_SEGMENT_WIZARD_WELCOME_TEXT = 129;

  public static final int TAG_FILE_SEGMENT_WIZARD_WELCOME_DESCR = 130;

  public static final int TAG_FILE_SEGMENT_WIZARD_FINISH_PANEL_FINISH_TEXT =
    131;

  public static final int TAG_FILE_SEGMENT_WIZARD_FINISH_PANEL_DESC_TEXT = 132;

  public static final int TAG_FILE_SEGMENT_WIZARD_FINISH_PANEL_TITLE = 133;

  public static final int TAG_FILE_SEGMENT_WIZARD_BASE_NAME = 134;

  public static final int TAG_FILE_SEGMENT_WIZARD_ITEM_DESC = 135;

  /**
   * Entry 138 repeats the text of entry 68. Entry 137 is the plain string JSF JSP, and entry 136
   * contains the same text followed by further characters.
   */
  public static final int FACES_JSP_WIZARD_NEW_JSP_WIZARD_TITLE = 136;

  public static final int FACES_JSP_WIZARD_NEW_JSP_WIZARD_SHORT_LABEL = 137;

  public static final int FACES_JSP_WIZARD_NEW_PANEL_TITLE = 138;

  public static final int FACES_JSP_WIZARD_COMPONENT_BINDING_PANEL_TITLE =
    139;

  public static final int FACES_JSP_WIZARD_FINISH_PANEL_FINISH_TEXT = 140;

  public static final int FACES_JSP_WIZARD_FINISH_PANEL_DESC_TEXT = 141;

  public static final int FACES_JSP_WIZARD_FINISH_PANEL_TITLE = 142;

  public static final int FACES_JSP_ITEM_DESC = 143;

  public static final int FACES_JSP_WIZARD_WELCOME_TEXT = 144;

  public static final int FACES_JSP_WIZARD_WELCOME_DESCR = 145;

  public static final int FACES_JSP_NESTED_WIZARD_TITLE = 146;

  public static final int JSP_TECH = 147;

  public static final int JSP_TECH_DESC = 148;

  public static final int OJSP_TECH = 149;

  public static final int OJSP_TECH_DESC = 150;

  /**
   * Entries 151 to 153 repeat the absolute path used at 11 and 12. Entry 154 is a bare file name
   * with a gif extension and no directory part or leading slash.
   */
  public static final int JSP_SEGMENT_NODE_ICON = 151;

  public static final int JSP_TAG_FILE_NODE_ICON = 152;

  public static final int JSF_NODE_ICON = 153;

  public static final int JSP_WIZARD_LEFT_PANEL_ICON = 154;

  public static final int UTILITY_MISSING_REQUIRED_FIELD_ERROR_TITLE = 155;

  /**
   * Entries 156, 158 and 159 each hold exactly one {0} placeholder. Entries 155 and 157 hold none.
   */
  public static final int UTILITY_MISSING_REQUIRED_FIELD_ERROR_MESSAGE = 156;

  public static final int UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_TITLE = 157;

  public static final int UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_EMPTY_MESSAGE =
    158;

  public static final int UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_MESSAGE =
    159;

  public static final int USE_BEAN_CREATOR_TYPE_MISSPECIFIED_ERROR_TITLE =
    160;

  public static final int USE_BEAN_CREATOR_TYPE_MISSPECIFIED_ERROR_MESSAGE =
    161;

  public static final int SET_PROPERTY_CREATOR_VALUE_OR_PARAM_REQUIRED_ERROR_MESSAGE =
    162;

  /**
   * Entry 163 equals entry 165, and entry 164 equals entry 168. Entries 164, 166 and 168 place an
   * asterisk before their marker letter, P, F and P respectively.
   */
  public static final int INCLUDE_ACTION_CREATOR_TITLE = 163;

  public static final int INCLUDE_ACTION_CREATOR_LABEL = 164;

  public static final int INCLUDE_DIRECTIVE_CREATOR_TITLE = 165;

  public static final int INCLUDE_DIRECTIVE_CREATOR_LABEL = 166;

  public static final int FORWARD_ACTION_CREATOR_TITLE = 167;

  public static final int FORWARD_ACTION_CREATOR_LABEL = 168;

  public static final int TAGLIB_DIRECTIVE_URI_OR_TAGDIR_REQUIRED_ERROR_MESSAGE =
    169;

  /**
   * Entries 170 to 173 are short labels. Entries 170 and 171 are the same strings as 124 and 125.
   */
  public static final int DT_PARAMS_PANEL_ADD_BUTTON_LABEL = 170;

  public static final int DT_PARAMS_PANEL_REMOVE_BUTTON_LABEL = 171;

  public static final int DT_PARAMS_PANEL_PARAM_COLUMN_TITLE = 172;

  public static final int DT_PARAMS_PANEL_VALUE_COLUMN_TITLE = 173;

  public static final int ADD_DT_PARAM_PANEL_DIALOG_TITLE = 174;

  public static final int ADD_DT_PARAM_PANEL_ENTRY_LABEL = 175;

  public static final int ADD_DT_PARAM_PANEL_PARAM_ALREADY_DEFINED_ERROR =
    176;

  public static final int DT_PARAMS_MANAGER_SET_DT_PARAMS_TRANSACTION_NAME =
    177;

  public static final int DT_PARAMS_PAGE_TITLE = 178;

  public static final int JSP_QUICK_COMPILER_LOCAL_TAG_FILE_NOT_UNDER_TAGS_ERROR =
    179;

  /**
   * Entry 180 is the only entry with two placeholders, {0} and {1}. A call such as
   * format(ABSTRACT_JSP_TAG_FILE_BUILDER_MODEL_NOT_IN_ROOT_ERROR_MESSAGE, a, b) passes index 180
   * with one value for each of them.
   */
  public static final int ABSTRACT_JSP_TAG_FILE_BUILDER_MODEL_NOT_IN_ROOT_ERROR_MESSAGE =
    180;

  /**
   * Entry 181 holds one {0} placeholder followed later by a single newline, so the value spans two
   * lines.
   */
  public static final int ABSTRACT_JSP_FILE_BUILDER_MODEL_NON_UNIQUE_NAME =
    181;

  public static final int NEW_JSP_TAG_FILE_PANEL_PAGE_BUTTON_LABEL = 182;

  public static final int NEW_JSP_TAG_FILE_PANEL_PAGE_DESCRIPTION_LABEL = 183;

  public static final int NEW_JSP_TAG_FILE_PANEL_DOCUMENT_BUTTON_LABEL = 184;

  public static final int NEW_JSP_TAG_FILE_PANEL_DOCUMENT_DESCRIPTION_LABEL =
    185;

  /**
   * Entries 186 to 189 close the table. Entry 189 is the last index; contents has 190 elements, 0
   * through 189.
   */
  public static final int WEB_APP_WIZARD_TITLE = 186;

  public static final int WEB_APP_WIZARD_FINISH_PANEL_FINISH_TEXT = 187;

  public static final int WEB_APP_WIZARD_FINISH_PANEL_DESC_TEXT = 188;

  public static final int WEB_APP_WIZARD_FINISH_PANEL_TITLE = 189;

  /**
   * Returns the shared bundle stored in resources rather than a new JspArb_ja. Every call yields
   * the same object, typed as ArrayResourceBundle.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Delegates to getStringImpl on the shared bundle. For example, getString(UNTITLED) asks that
   * bundle for index 4, which in this table is the string untitled.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Delegates to getCharImpl on the shared bundle with the given index. In this table the only
   * one-character entry is 10, the string O.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Delegates to getIntegerImpl on the shared bundle. Every entry in contents is a String literal
   * and none is an Integer object.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns the static array itself, not a copy. Any write into the returned array changes the
   * table that later lookups through this instance see.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Initialized in textual order after resources, as Java runs static initializers top to bottom.
   * Every element is a String literal. Position i must stay paired with the key constant whose
   * value is i, as the trailing numeric markers show.
   */
  private static final Object[] contents =
  { "JSP\u30d5\u30a1\u30a4\u30eb\u306f\u30b5\u30fc\u30d0\u30fc\u306e\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u307e\u305f\u306f\u305d\u306e\u4e0b\u306e\u30b5\u30d6\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u5e38\u99d0\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 0
    "\u3053\u306eJDK\u3067\u306f\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", // 1
    "\u30ad\u30e3\u30e9\u30af\u30bf\u30fb\u30bb\u30c3\u30c8\u304c\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30d1\u30a4\u30e9\u306e\u8a2d\u5b9a\u3068\u4e00\u81f4\u3057\u3066\u3044\u306a\u3044\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002", // 2
    "\u30c7\u30d5\u30a9\u30eb\u30c8", // 3
    "untitled", // 4
    "Hello World", // 5
    "\u73fe\u5728\u306e\u6642\u9593: ", // 6
    "JSP\u30a8\u30e9\u30fc", // 7
    "Java\u30a8\u30e9\u30fc", // 8
    "\u5ec3\u6b62\u3055\u308c\u305fJSP\u30d3\u30e5\u30fc\u30a2", // 9
    "O", // 10
    "/oracle/ide/icons/images/jsp.png", // 11
    "/oracle/ide/icons/images/jsp.png", // 12
    "JSP\u306e\u540d\u524d(&N):", // 13
    "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&D):", // 14
    "\u53c2\u7167(&B)...", // 15
    "   {0}\u3092\u5909\u63db\u4e2d\n", // 16
    "JSP\u306e\u540d\u524d\u3068\u4f5c\u6210\u3059\u308b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u5b9a\u7fa9\u3057\u307e\u3059\u3002", // 17
    "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306fHTML\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u5185\u304b\u3001\u307e\u305f\u306f\u305d\u306e\u4e0b\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 18
    "\u65b0\u898fJSP\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002", // 19
    "JSP\u30da\u30fc\u30b8\u306bimport\u6587\u304a\u3088\u3073JSP\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u5ba3\u8a00\u3092\u8ffd\u52a0\u3067\u304d\u307e\u3059\u3002\n\n\u6b21\u306eimport\u6587\u307e\u305f\u306f\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u3092\u8ffd\u52a0\u3057\u307e\u3059\u3002", // 20
    "import\u6587\u306e\u8ffd\u52a0(&I):", // 21
    "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306e\u8ffd\u52a0(&T):", // 22
    "\u8ffd\u52a0(&A)...", // 23
    "\u524a\u9664(&R)", // 24
    "\u8ffd\u52a0(&D)...", // 25
    "\u524a\u9664(&E)", // 26
    "JSP\u30da\u30fc\u30b8\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9: \u3088\u3046\u3053\u305d", // 27
    "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u65b0\u898fJavaServer Page(JSP)\u30da\u30fc\u30b8\u3092\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002\n\nJSP\u30c6\u30af\u30ce\u30ed\u30b8\u306b\u3088\u308a\u3001\u9759\u7684\u304a\u3088\u3073\u52d5\u7684\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u4e21\u65b9\u3092\u6301\u3064Web\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u7c21\u5358\u306b\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002JSP\u30c6\u30af\u30ce\u30ed\u30b8\u306fJava\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u30fb\u30c6\u30af\u30ce\u30ed\u30b8\u306e\u3059\u3079\u3066\u306e\u52d5\u7684\u6a5f\u80fd\u3092\u793a\u3057\u306a\u304c\u3089\u3001\u3088\u308a\u81ea\u7136\u306a\u9759\u7684\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u4f5c\u6210\u65b9\u6cd5\u3092\u63d0\u4f9b\u3057\u307e\u3059\u3002 ", // 28
    "JSP\u30da\u30fc\u30b8\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9", // 29
    "\u65b0\u898fJSP\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002", // 30
    "JSP\u30da\u30fc\u30b8\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9 - \u30b9\u30c6\u30c3\u30d71/2", // 31
    "JSP\u30da\u30fc\u30b8\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9 - \u30b9\u30c6\u30c3\u30d72/2", // 32
    "\"{0}\"\u306fJSP\u30d5\u30a1\u30a4\u30eb\u306e\u6709\u52b9\u306a\u540d\u524d\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002JSP\u30d5\u30a1\u30a4\u30eb\u540d\u306f\u6709\u52b9\u306aJava\u8b58\u5225\u5b50\u3068\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 33
    "\u7121\u52b9\u306a\u30d5\u30a1\u30a4\u30eb\u540d", // 34
    "JSP", // 35
    "\u30ea\u30af\u30a8\u30b9\u30c8\u6642\u30a4\u30f3\u30c8\u30ed\u30b9\u30da\u30af\u30b7\u30e7\u30f3(&R)", // 36
    "web.xml\u306e\u691c\u8a3c(&V) ", // 37
    "TLD\u306e\u691c\u8a3c(&A)", // 38
    "\u30c7\u30a3\u30ec\u30af\u30c6\u30a3\u30d6\u5c5e\u6027\u306e\u91cd\u8907\u3092\u8a31\u53ef(JSP 1.1\u306e\u4e92\u63db\u6027\u306e\u305f\u3081)(&F)", // 39
    "JavaServer Page(JSP)\u958b\u767a", // 40
    "JSP\u30d3\u30b8\u30e5\u30a2\u30eb\u30fb\u30a8\u30c7\u30a3\u30bf\u3092\u4f7f\u7528\u3057\u3066\u3001JSP\u30da\u30fc\u30b8\u3001JSP\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u3001JSP\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u304a\u3088\u3073Web Bean\u3092\u958b\u767a\u304a\u3088\u3073\u30c7\u30d7\u30ed\u30a4\u3057\u307e\u3059\u3002 ", // 41
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb", // 42
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u8d77\u52d5\u3057\u3001\u65b0\u898fJSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb(.tag)\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306f\u3001\u30da\u30fc\u30b8\u4f5c\u6210\u8005\u304cJSP\u69cb\u6587\u307e\u305f\u306f\u30de\u30fc\u30af\u30a2\u30c3\u30d7\u3092\u4f7f\u7528\u3057\u3066\u30bf\u30b0\u62e1\u5f35\u3092\u8a18\u8ff0\u3067\u304d\u308bJSP 2.0\u306e\u6a5f\u80fd\u3067\u3059\u3002\n\n\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ca\u30d3\u30b2\u30fc\u30bf\u3067\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059", // 43
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8", // 44
    "JavaServer Pages(JSP)\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u958b\u304d\u307e\u3059\u3002\u3053\u306e\u30c0\u30a4\u30a2\u30ed\u30b0\u3067\u3001\u65b0\u898fJSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb(.tagx)\u306e\u4f5c\u6210\u306b\u5fc5\u8981\u306a\u60c5\u5831\u3092\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306f\u3001\u30da\u30fc\u30b8\u4f5c\u6210\u8005\u304cJSP\u69cb\u6587\u307e\u305f\u306f\u30de\u30fc\u30af\u30a2\u30c3\u30d7\u3092\u4f7f\u7528\u3057\u3066\u30bf\u30b0\u62e1\u5f35\u3092\u8a18\u8ff0\u3067\u304d\u308bJSP 2.0\u306e\u6a5f\u80fd\u3067\u3059\u3002\n\n\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ca\u30d3\u30b2\u30fc\u30bf\u3067\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059", // 45
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30d5\u30e9\u30b0\u30e1\u30f3\u30c8", // 46
    "JavaServer Pages(JSP)\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30d5\u30e9\u30b0\u30e1\u30f3\u30c8\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u958b\u304d\u307e\u3059\u3002\u3053\u306e\u30c0\u30a4\u30a2\u30ed\u30b0\u3067\u3001\u65b0\u898fJSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb(.tagf)\u306e\u4f5c\u6210\u306b\u5fc5\u8981\u306a\u60c5\u5831\u3092\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30d5\u30e9\u30b0\u30e1\u30f3\u30c8\u306f\u3001\u30da\u30fc\u30b8\u4f5c\u6210\u8005\u304cJSP\u69cb\u6587\u307e\u305f\u306f\u30de\u30fc\u30af\u30a2\u30c3\u30d7\u3092\u4f7f\u7528\u3057\u3066\u30d5\u30e9\u30b0\u30e1\u30f3\u30c8\u3092\u8a18\u8ff0\u3067\u304d\u308bJSP 2.0\u306e\u6a5f\u80fd\u3067\u3059\u3002\n\n\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ca\u30d3\u30b2\u30fc\u30bf\u3067\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 47
    "JSP\u69cb\u9020", // 48
    "JSP\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8", // 49
    "JSP\u30bb\u30b0\u30e1\u30f3\u30c8", // 50
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb", // 51
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8", // 52
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8", // 53
    "XJSP\u30bd\u30fc\u30b9", // 54
    "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3", // 55
    "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c82.3\\JSP 1.2 (J2EE 1.3)(&S)", // 56
    "\u30b5\u30fc\u30d6\u30ec\u30c3\u30c82.4\\JSP 2.0 (J2EE 1.4)(&E)", // 57
    "\u3053\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306bWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002\u4f5c\u6210\u3059\u308b\u30d0\u30fc\u30b8\u30e7\u30f3\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // 58
    "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d0\u30fc\u30b8\u30e7\u30f3(&W):", // 59
    "JSP\u306e\u4f5c\u6210", // 60
    "JSP\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d", // 61
    "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u65b0\u898fJSP\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002\n\n\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d9a\u884c\u3057\u307e\u3059\u3002", // 62
    "JSP\u30a6\u30a3\u30b6\u30fc\u30c9\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002", // 63
    "\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001JSP\u304c\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002", // 64
    "\u7d42\u4e86", // 65
    "JSP(&J)", // 66
    "\u30d5\u30a1\u30a4\u30eb\u540d(&I):", // 67
    "JSP\u30d5\u30a1\u30a4\u30eb", // 68
    "JSP\u306e\u540d\u524d\u3068\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u5165\u529b\u3057\u3001\u30bf\u30a4\u30d7\u3092\u9078\u629e\u3057\u307e\u3059\u3002", // 69
    "\u30bf\u30a4\u30d7:", // 70
    "JSP\u30da\u30fc\u30b8(*.jsp)(&P)", // 71
    "JSP\u30da\u30fc\u30b8\u306f\u3001\u30ec\u30b9\u30dd\u30f3\u30b9\u3092\u4f5c\u6210\u3059\u308b\u305f\u3081\u306e\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u51e6\u7406\u3059\u308b\u65b9\u6cd5\u3092\u8aac\u660e\u3057\u3066\u3044\u308b\u30c6\u30ad\u30b9\u30c8\u30d9\u30fc\u30b9\u306e\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u3067\u3059\u3002", // 72
    "JSP\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8(*.jspx)(&O)", // 73
    "JSP\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306f\u3001XML\u5f62\u5f0f\u306eJSP\u30da\u30fc\u30b8\u3067\u3059\u3002", // 74
    "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8(&E)", // 75
    "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3:", // 76
    "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306e\u6355\u6349\u3055\u308c\u306a\u3044\u4f8b\u5916\u3092\u51e6\u7406\u3059\u308b\u305f\u3081\u306b\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u3092\u4f7f\u7528(&U)", // 77
    "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306e\u6355\u6349\u3055\u308c\u306a\u3044\u4f8b\u5916\u306e\u51e6\u7406\u306b\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u3092\u4f7f\u7528\u3057\u306a\u3044(&T)", // 78
    "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u3068\u3057\u3066\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210(&C)", // 79
    "\u3053\u306e\u30da\u30fc\u30b8\u304c\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u3092\u4f7f\u7528\u3059\u308b\u304b\u3001\u4f7f\u7528\u3057\u306a\u3044\u304b\u3001\u307e\u305f\u306f\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u3067\u3042\u308b\u304b\u3092\u9078\u629e\u3057\u307e\u3059\u3002", // 80
    "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u3092\u4f7f\u7528", // 81
    "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u3067\u6355\u6349\u3055\u308c\u306a\u3044\u4f8b\u5916\u306e\u51e6\u7406\u306b\u4f7f\u7528\u3059\u308b\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u3092\u9078\u629e\u3057\u307e\u3059\u3002", // 82
    "\u4f7f\u7528\u53ef\u80fd\u306a\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8(&A)", // 83
    "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059", // 84
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306f\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u3092\u542b\u307f\u307e\u305b\u3093\u3002", // 85
    "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u306a\u3057", // 86
    "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30d1\u30ec\u30c3\u30c8", // 87
    "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306e\u7de8\u96c6(&E)...", // 88
    "\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea", // 89
    "\u30a8\u30e9\u30fc\u30fb\u30da\u30fc\u30b8\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3", // 90
    "JSP\u30bb\u30b0\u30e1\u30f3\u30c8(1.2\u30d5\u30e9\u30b0\u30e1\u30f3\u30c8)\u306e\u4f5c\u6210", // 91
    "\u540d\u524d", // 92
    "JSP\u30bb\u30b0\u30e1\u30f3\u30c8(1.2\u30d5\u30e9\u30b0\u30e1\u30f3\u30c8)\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d", // 93
    "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001JSP\u30bb\u30b0\u30e1\u30f3\u30c8(1.2\u30d5\u30e9\u30b0\u30e1\u30f3\u30c8)\u3092\u65b0\u898f\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002\n\n\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d9a\u884c\u3057\u307e\u3059\u3002", // 94
    "JSP\u30bb\u30b0\u30e1\u30f3\u30c8(1.2 \u30d5\u30e9\u30b0\u30e1\u30f3\u30c8)\u30a6\u30a3\u30b6\u30fc\u30c9\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002", // 95
    "\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001JSP\u30bb\u30b0\u30e1\u30f3\u30c8\u304c\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002", // 96
    "\u7d42\u4e86", // 97
    "\u3088\u3046\u3053\u305d ", // 98
    " \u30a6\u30a3\u30b6\u30fc\u30c9\u3078", // 99
    "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u65b0\u898f\u4f5c\u6210\u3067\u304d\u307e\u3059", // 100
    "\u3002\n\n\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d9a\u884c\u3057\u307e\u3059\u3002", // 101
    "JSP\u30bf\u30b0\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210", // 102
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb", // 103
    "\u540d\u524d", // 104
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d", // 105
    "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u65b0\u898f\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002\n\n\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d9a\u884c\u3057\u307e\u3059\u3002", // 106
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002", // 107
    "\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u304c\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002", // 108
    "\u7d42\u4e86", // 109
    "tagFile", // 110
    "JavaServer Pages(JSP)\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u958b\u304d\u307e\u3059\u3002\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u3001\u65b0\u898fJSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb(.tag\u307e\u305f\u306f.tagx)\u306e\u4f5c\u6210\u306b\u5fc5\u8981\u306a\u60c5\u5831\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306f\u3001\u30da\u30fc\u30b8\u4f5c\u6210\u8005\u304cJSP\u69cb\u6587\u307e\u305f\u306f\u30de\u30fc\u30af\u30a2\u30c3\u30d7\u3092\u4f7f\u7528\u3057\u3066\u30bf\u30b0\u62e1\u5f35\u3092\u8a18\u8ff0\u3067\u304d\u308bJSP 2.0\u306e\u6a5f\u80fd\u3067\u3059\u3002\n\n\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ca\u30d3\u30b2\u30fc\u30bf\u3067\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 111
    "\u5c5e\u6027", // 112
    "\u540d\u524d *", // 113
    "\u5fc5\u9808", // 114
    "\u30d5\u30e9\u30b0\u30e1\u30f3\u30c8", // 115
    "RT\u5f0f", // 116
    "\u30bf\u30a4\u30d7", // 117
    "\u8aac\u660e", // 118
    "\u5c5e\u6027\u306b\u306f\u540d\u524d\u304c\u5fc5\u8981\u3067\u3059\u3002", // 119
    "\u5c5e\u6027\u540d\u306b\u30b9\u30da\u30fc\u30b9\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002", // 120
    "\u5c5e\u6027\u540d\u306f\u4e00\u610f\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 121
    "\u5c5e\u6027", // 122
    "\u5c5e\u6027\u306e\u5165\u529b(&E):", // 123
    "\u8ffd\u52a0(&A)", // 124
    "\u524a\u9664(&R)", // 125
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u306e\u4f5c\u6210", // 126
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8", // 127
    "\u540d\u524d", // 128
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d", // 129
    "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u3092\u65b0\u898f\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002\n\n\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d9a\u884c\u3057\u307e\u3059\u3002", // 130
    "JSP\u30d5\u30a1\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002", // 131
    "\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u304c\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002", // 132
    "\u7d42\u4e86", // 133
    "tagFileSegment", // 134
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u8d77\u52d5\u3057\u3001\u65b0\u898fJSP\u30bf\u30b0\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8(.tagf)\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u306f\u3001\u30da\u30fc\u30b8\u4f5c\u6210\u8005\u304cJSP\u69cb\u6587\u307e\u305f\u306f\u30de\u30fc\u30af\u30a2\u30c3\u30d7\u3092\u4f7f\u7528\u3057\u3066\u30d5\u30e9\u30b0\u30e1\u30f3\u30c8\u3092\u8a18\u8ff0\u3067\u304d\u308bJSP 2.0\u306e\u6a5f\u80fd\u3067\u3059\u3002\n\n\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ca\u30d3\u30b2\u30fc\u30bf\u3067\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 135
    "JSF JSP\u306e\u4f5c\u6210", // 136
    "JSF JSP", // 137
    "JSP\u30d5\u30a1\u30a4\u30eb", // 138
    "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0", // 139
    "JSF JSP\u30a6\u30a3\u30b6\u30fc\u30c9\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002", // 140
    "\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001JSF JSP\u30d5\u30a1\u30a4\u30eb\u304c\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002", // 141
    "\u7d42\u4e86", // 142
    "JSF JSP\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u8d77\u52d5\u3057\u3001\u65b0\u898f\u30b9\u30b1\u30eb\u30c8\u30f3JavaServer Faces (JSF) JSP (.jsp\u307e\u305f\u306f.jspx)\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002\n\n\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ca\u30d3\u30b2\u30fc\u30bf\u3067\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 143
    "JSF JSP\u306e\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d", // 144
    "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u65b0\u898fJSF JSP\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002\n\n\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d9a\u884c\u3057\u307e\u3059\u3002", // 145
    "JSF JSP(&S)", // 146
    "JSP\u304a\u3088\u3073\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8", // 147
    "JavaServer Pages(JSP)\u306f\u3001HTML\u304a\u3088\u3073XML Web\u30da\u30fc\u30b8\u306e\u4f5c\u6210\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u307e\u3059\u3002JSP\u306b\u3088\u308a\u3001\u9759\u7684\u306a\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u30fb\u30c7\u30fc\u30bf\u3068\u52d5\u7684\u306a\u30b3\u30f3\u30c6\u30f3\u30c4\u3068\u306e\u7d50\u5408\u304c\u7c21\u5358\u306b\u306a\u308a\u307e\u3059\u3002Java\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u306f\u3001Web\u30b5\u30fc\u30d0\u30fc\u306e\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u52d5\u7684\u306b\u51e6\u7406\u3057\u30ec\u30b9\u30dd\u30f3\u30b9\u3092\u69cb\u7bc9\u3059\u308bJava\u30d7\u30ed\u30b0\u30e9\u30df\u30f3\u30b0\u8a00\u8a9e\u30af\u30e9\u30b9\u3067\u3059\u3002JSP\u30da\u30fc\u30b8\u3068\u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u306e\u91cd\u8981\u306a\u9055\u3044\u306f\u3001JSP\u30da\u30fc\u30b8\u3067\u306f\u9759\u7684\u306a\u30da\u30fc\u30b8\u8868\u793a\u3068\u52d5\u7684\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u751f\u6210\u304c\u5225\u3005\u306b\u4fdd\u6301\u3055\u308c\u308b\u70b9\u3067\u3059\u3002", // 148
    "Oracle JSP\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea", // 149
    "Oracle JavaServer Pages (JSP)\u30ab\u30b9\u30bf\u30e0\u30fb\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306b\u3088\u308a\u3001JSP Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306eOracle Cache\u3001EMail\u3001HTTP\u3001JESI\u3001SQL\u3001XML\u6a5f\u80fd\u304a\u3088\u3073\u305d\u306e\u4ed6\u306e\u30e6\u30fc\u30c6\u30a3\u30ea\u30c6\u30a3\u306b\u30a2\u30af\u30bb\u30b9\u3067\u304d\u307e\u3059\u3002", // 150
    "/oracle/ide/icons/images/jsp.png", // 151
    "/oracle/ide/icons/images/jsp.png", // 152
    "/oracle/ide/icons/images/jsp.png", // 153
    "JspWizardLeftPanel.gif", // 154
    "\u5fc5\u9808\u30d5\u30a3\u30fc\u30eb\u30c9\u304c\u3042\u308a\u307e\u305b\u3093", // 155
    "\u5fc5\u9808\u30d5\u30a3\u30fc\u30eb\u30c9\u304c\u3042\u308a\u307e\u305b\u3093:{0}\u3002", // 156
    "\u7121\u52b9\u306aJava\u8b58\u5225\u5b50", // 157
    "{0}\u306e\u30d5\u30a3\u30fc\u30eb\u30c9\u306f\u6709\u52b9\u306aJava\u8b58\u5225\u5b50\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002\u5024\u304c\u3042\u308a\u307e\u305b\u3093\u3002", // 158
    "\u30d5\u30a3\u30fc\u30eb\u30c9{0}\u306f\u6709\u52b9\u306aJava\u8b58\u5225\u5b50\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002", // 159
    "\u672a\u6307\u5b9a\u306e\u30bf\u30a4\u30d7\u4ed5\u69d8\u90e8", // 160
    "UseBean\u30bf\u30a4\u30d7\u4ed5\u69d8\u90e8\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u306a\u3044\u304b\u8aa4\u3063\u3066\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30bf\u30a4\u30d7\u306f\u30af\u30e9\u30b9\u540d\u3001\u30af\u30e9\u30b9\u3068\u30bf\u30a4\u30d7\u540d\u3001bean\u3068\u30bf\u30a4\u30d7\u540d\u3001\u307e\u305f\u306f\u30bf\u30a4\u30d7\u540d\u3067\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002", // 161
    "\u5024\u307e\u305f\u306f\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 162
    "\u5bfe\u8c61", // 163
    "\u30da\u30fc\u30b8*(&P):", // 164
    "\u5bfe\u8c61", // 165
    "\u30d5\u30a1\u30a4\u30eb*(&F):", // 166
    "\u9032\u3080", // 167
    "\u30da\u30fc\u30b8*(&P):", // 168
    "URI\u307e\u305f\u306fTagdir\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", // 169
    "\u8ffd\u52a0(&A)", // 170
    "\u524a\u9664(&R)", // 171
    "\u30d1\u30e9\u30e1\u30fc\u30bf", // 172
    "\u5024", // 173
    "\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u8ffd\u52a0", // 174
    "\u30d1\u30e9\u30e1\u30fc\u30bf:", // 175
    "\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u3059\u3067\u306b\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u3059\u3002", // 176
    "DT\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u8a2d\u5b9a", // 177
    "\u30ea\u30af\u30a8\u30b9\u30c8\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf", // 178
    "WEB-INF\\u30BF\u30b0\u5185\u306b\u306a\u3044\u30ed\u30fc\u30ab\u30eb\u30fb\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u5909\u63db\u3067\u304d\u307e\u305b\u3093\u3002", // 179
    "URL{0}\u304c{1}\u5185\u306b\u3042\u308a\u307e\u305b\u3093\u3002", // 180
    "\u554f\u984c\u306eURL\u306e\u30d0\u30ea\u30a2\u30f3\u30c8\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059: {0}\u3002\n\u4e00\u610f\u306e\u57fa\u6e96\u540d\u304c\u5fc5\u8981\u3067\u3059\u3002", // 181
    "JSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb(*.tag)(&T)", // 182
    "JSP\u69cb\u6587\u306e\u307f\u3092\u4f7f\u7528\u3059\u308b\u30bf\u30b0\u62e1\u5f35\u3002", // 183
    "XML\u69cb\u6587\u3092\u4f7f\u7528\u3057\u3066\u8a18\u8ff0\u3055\u308c\u305fJSP\u30bf\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb(*.tagx)(&A)", // 184
    "JSP\u69cb\u6587\u306e\u307f\u3092\u4f7f\u7528\u3057\u305f\u30bf\u30b0\u62e1\u5f35\u306eXML\u8868\u73fe\u3002", // 185
    "WebApp\u306e\u4f5c\u6210", // 186
    "WebApp\u30a6\u30a3\u30b6\u30fc\u30c9\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002", // 187
    "\u300c\u7d42\u4e86\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001WebApp\u304c\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002", // 188
    "\u7d42\u4e86", // 189
  };

  /**
   * Passes the index and the whole argument array to formatImpl on the shared bundle. The entries
   * that contain placeholders are 16, 33, 156, 158, 159, 180 and 181; the others hold none.
   */
  public static String format(int index, Object[] params) {
    return resources.formatImpl(index, params);
  }

  /**
   * Single-argument form, which covers entries 16, 33, 156, 158, 159 and 181, each of which has
   * only {0}.
   */
  public static String format(int index, Object param1) {
    return resources.formatImpl(index, param1);
  }

  /**
   * Two-argument form. Entry 180, with {0} and {1}, is the only entry in this table that has a
   * second placeholder.
   */
  public static String format(int index, Object param1, Object param2) {
    return resources.formatImpl(index, param1, param2);
  }

  /**
   * Three-argument form. No entry in this table contains a {2} placeholder.
   */
  public static String format(int index, Object param1, Object param2,
                              Object param3) {
    return resources.formatImpl(index, param1, param2, param3);
  }

  /**
   * Delegates to getIconImpl on the shared bundle. The entries that hold image paths are 11, 12
   * and 151 to 154.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  /**
   * Delegates to getImageImpl on the shared bundle and covers the same path entries as getIcon:
   * 11, 12 and 151 to 154.
   */
  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }

  /**
   * Delegates to getMnemonicImpl on the shared bundle. Entry 10 is a single letter, while most
   * label entries embed their letter in a parenthesised ampersand marker instead.
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }
}
