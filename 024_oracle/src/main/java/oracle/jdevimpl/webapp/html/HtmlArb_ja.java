/*
 * Holds a table of localized display strings, single-letter mnemonics and image paths for HTML
 * editing, preview and new-file wizard screens, addressed by fixed int keys. Each public int
 * constant is the position of its value in the contents array, so a key and its entry are tied
 * only by their order. Callers use the static helpers, and every one of them forwards to one
 * shared bundle that BundleLoader loads under HtmlArb's class name when the class initializes.
 * getContents hands the array to the ArrayResourceBundle base, and no static helper reads contents
 * directly.
 */
package oracle.jdevimpl.webapp.html;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Extends ArrayResourceBundle so that lookups index a position-based Object array instead of using
 * string keys. Being final, no subclass can override getContents and change the index layout that
 * the constants depend on.
 */
public final class HtmlArb_ja extends ArrayResourceBundle {

  /**
   * Resolved once during class initialization, using HtmlArb's name and class loader rather than
   * this class's, so each static helper answers from whatever bundle BundleLoader returns for that
   * base name. The cast throws ClassCastException if a different kind of object comes back, and
   * because it runs in a static initializer that failure surfaces as ExceptionInInitializerError
   * on first use of the class.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)
    BundleLoader.getBundle(HtmlArb.class.getName(),        HtmlArb.class.getClassLoader());

  /**
   * Keys start at zero and rise by one with no gaps up to PREVIEW_ERROR_MESSAGE at 241, giving 242
   * keys in all, and each value is the array position of its entry, so UNTITLED reads contents[0].
   * To add a key, append a constant and an entry at the same position. Inserting in the middle
   * shifts every later entry and silently pairs each later key with the wrong value.
   */
  public static final int UNTITLED = 0;
  public static final int TITLE = 1;
  public static final int SAMPLE = 2;
  public static final int ITEM1 = 3;
  public static final int ITEM2 = 4;
  /**
   * HTMLFILE_TITLE and HTMLFILE_TYPE hold identical text but are separate positions, so editing
   * one entry leaves the other unchanged.
   */
  public static final int HTMLFILE_TITLE = 5;
  public static final int HTMLFILE_TYPE = 6;
  public static final int MENU_TEXT = 7;
  /**
   * Mnemonic keys such as this one hold one-letter strings and keep the case as written, for
   * example lowercase m for FORMAT_MNEMONIC. They are read through getMnemonic or getChar rather
   * than getString.
   */
  public static final int MENU_MNEMONIC = 8;
  /**
   * Icon keys hold resource path strings, not images. Some begin with a slash and others, such as
   * VEMENU_ICON, are relative names, and the base class's icon and image lookups decide how each
   * form is located. One path can back several keys: MENU_ICON and PREVIEW_ICON share one, and
   * FORMAT_ICON, FONT_ICON, FONT_SIZE_ICON and LINK_ICON share another.
   */
  public static final int MENU_ICON = 9;
  /**
   * Its entry carries a {0} placeholder, as do VEFRAME_TITLE and PREVIEW_ERROR_MESSAGE, so it is
   * read through the one-argument format overload rather than getString.
   */
  public static final int FRAME_TITLE = 10;
  public static final int VEMENU_TEXT = 11;
  public static final int VEMENU_MNEMONIC = 12;
  public static final int VEMENU_ICON = 13;
  public static final int VEFRAME_TITLE = 14;
  /**
   * From BACK through PREVIEW_MNEMONIC, positions 15 to 89, the keys come in 25 triples of label,
   * icon path and mnemonic, always in that order. For example, BOLD is at 45, BOLD_ICON at 46 and
   * BOLD_MNEMONIC at 47. A new triple must follow the same order in both the constants and
   * contents.
   */
  public static final int BACK = 15;
  public static final int BACK_ICON = 16;
  public static final int BACK_MNEMONIC = 17;
  public static final int FORWARD = 18;
  public static final int FORWARD_ICON = 19;
  public static final int FORWARD_MNEMONIC = 20;
  public static final int RELOAD = 21;
  public static final int RELOAD_ICON = 22;
  public static final int RELOAD_MNEMONIC = 23;
  public static final int STOP = 24;
  public static final int STOP_ICON = 25;
  public static final int STOP_MNEMONIC = 26;
  public static final int HOME = 27;
  public static final int HOME_ICON = 28;
  public static final int HOME_MNEMONIC = 29;
  public static final int FORMAT = 30;
  public static final int FORMAT_ICON = 31;
  public static final int FORMAT_MNEMONIC = 32;
  public static final int FONT = 33;
  public static final int FONT_ICON = 34;
  public static final int FONT_MNEMONIC = 35;
  public static final int FONT_SIZE = 36;
  public static final int FONT_SIZE_ICON = 37;
  public static final int FONT_SIZE_MNEMONIC = 38;
  public static final int FOREGROUND_COLOR = 39;
  public static final int FOREGROUND_COLOR_ICON = 40;
  public static final int FOREGROUND_COLOR_MNEMONIC = 41;
  public static final int BACKGROUND_COLOR = 42;
  public static final int BACKGROUND_COLOR_ICON = 43;
  public static final int BACKGROUND_COLOR_MNEMONIC = 44;
  public static final int BOLD = 45;
  public static final int BOLD_ICON = 46;
  public static final int BOLD_MNEMONIC = 47;
  public static final int ITALIC = 48;
  public static final int ITALIC_ICON = 49;
  public static final int ITALIC_MNEMONIC = 50;
  public static final int UNDERLINE = 51;
  public static final int UNDERLINE_ICON = 52;
  public static final int UNDERLINE_MNEMONIC = 53;
  public static final int STRIKE = 54;
  public static final int STRIKE_ICON = 55;
  public static final int STRIKE_MNEMONIC = 56;
  public static final int ALIGN_LEFT = 57;
  public static final int ALIGN_LEFT_ICON = 58;
  public static final int ALIGN_LEFT_MNEMONIC = 59;
  public static final int ALIGN_CENTER = 60;
  public static final int ALIGN_CENTER_ICON = 61;
  public static final int ALIGN_CENTER_MNEMONIC = 62;
  public static final int ALIGN_RIGHT = 63;
  public static final int ALIGN_RIGHT_ICON = 64;
  public static final int ALIGN_RIGHT_MNEMONIC = 65;
  public static final int NUMBER_LIST = 66;
  public static final int NUMBER_LIST_ICON = 67;
  public static final int NUMBER_LIST_MNEMONIC = 68;
  public static final int BULLET_LIST = 69;
  public static final int BULLET_LIST_ICON = 70;
  public static final int BULLET_LIST_MNEMONIC = 71;
  public static final int UNINDENT = 72;
  public static final int UNINDENT_ICON = 73;
  public static final int UNINDENT_MNEMONIC = 74;
  public static final int INDENT = 75;
  public static final int INDENT_ICON = 76;
  public static final int INDENT_MNEMONIC = 77;
  public static final int LINK = 78;
  public static final int LINK_ICON = 79;
  public static final int LINK_MNEMONIC = 80;
  public static final int TAG = 81;
  public static final int TAG_ICON = 82;
  public static final int TAG_MNEMONIC = 83;
  public static final int QUICK_EDIT = 84;
  public static final int QUICK_EDIT_ICON = 85;
  public static final int QUICK_EDIT_MNEMONIC = 86;
  public static final int PREVIEW = 87;
  public static final int PREVIEW_ICON = 88;
  public static final int PREVIEW_MNEMONIC = 89;
  /**
   * The group name and description pair has no icon or mnemonic. The description is a whole
   * sentence read as plain text.
   */
  public static final int HTML_GROUP_NAME = 90;
  public static final int HTML_GROUP_DESCRIPTION = 91;
  /**
   * From FORM through TABLE_CHANGE_TO_DATA_CELL_MNEMONIC, positions 92 to 133, the keys switch to
   * label and mnemonic pairs with no icon. Each label sits at an even index with its mnemonic at
   * the next odd one, as with TABLE_INSERT_ROW at 112 and its letter at 113.
   */
  public static final int FORM = 92;
  public static final int FORM_MNEMONIC = 93;
  public static final int SELECT_FORM_TAG = 94;
  public static final int SELECT_FORM_TAG_MNEMONIC = 95;
  public static final int REMOVE_FORM_TAG = 96;
  public static final int REMOVE_FORM_TAG_MNEMONIC = 97;
  public static final int FORM_METHOD = 98;
  public static final int FORM_METHOD_MNEMONIC = 99;
  public static final int TABLE = 100;
  public static final int TABLE_MNEMONIC = 101;
  public static final int TABLE_SELECT = 102;
  public static final int TABLE_SELECT_MNEMONIC = 103;
  public static final int TABLE_COL_SELECT = 104;
  public static final int TABLE_COL_SELECT_MNEMONIC = 105;
  public static final int TABLE_ROW_SELECT = 106;
  public static final int TABLE_ROW_SELECT_MNEMONIC = 107;
  public static final int TABLE_MERGE_CELLS = 108;
  public static final int TABLE_MERGE_CELLS_MNEMONIC = 109;
  public static final int TABLE_SPLIT_CELLS = 110;
  public static final int TABLE_SPLIT_CELLS_MNEMONIC = 111;
  public static final int TABLE_INSERT_ROW = 112;
  public static final int TABLE_INSERT_ROW_MNEMONIC = 113;
  public static final int TABLE_INSERT_COLUMN = 114;
  public static final int TABLE_INSERT_COLUMN_MNEMONIC = 115;
  public static final int TABLE_INSERT_ROWS_COLUMNS = 116;
  public static final int TABLE_INSERT_ROWS_COLUMNS_MNEMONIC = 117;
  public static final int TABLE_DELETE_ROW = 118;
  public static final int TABLE_DELETE_ROW_MNEMONIC = 119;
  public static final int TABLE_DELETE_COLUMN = 120;
  public static final int TABLE_DELETE_COLUMN_MNEMONIC = 121;
  public static final int TABLE_INCREASE_ROWSPAN = 122;
  public static final int TABLE_INCREASE_ROWSPAN_MNEMONIC = 123;
  public static final int TABLE_INCREASE_COLSPAN = 124;
  public static final int TABLE_INCREASE_COLSPAN_MNEMONIC = 125;
  public static final int TABLE_DECREASE_ROWSPAN = 126;
  public static final int TABLE_DECREASE_ROWSPAN_MNEMONIC = 127;
  public static final int TABLE_DECREASE_COLSPAN = 128;
  public static final int TABLE_DECREASE_COLSPAN_MNEMONIC = 129;
  public static final int TABLE_CHANGE_TO_HEADER_CELL = 130;
  public static final int TABLE_CHANGE_TO_HEADER_CELL_MNEMONIC = 131;
  public static final int TABLE_CHANGE_TO_DATA_CELL = 132;
  public static final int TABLE_CHANGE_TO_DATA_CELL_MNEMONIC = 133;
  /**
   * The dialog labels from here through TABLE_IRC_AFTER_SELECTION have no separate mnemonic key.
   * Instead, each one embeds an ampersand and a letter in parentheses inside the string itself, as
   * the HTML_WIZ labels and several later field labels also do.
   */
  public static final int TABLE_IRC_NUMBER = 134;
  public static final int TABLE_IRC_ROWS = 135;
  public static final int TABLE_IRC_COLUMNS = 136;
  public static final int TABLE_IRC_LOCATION = 137;
  public static final int TABLE_IRC_ABOVE_SELECTION = 138;
  public static final int TABLE_IRC_BELOW_SELECTION = 139;
  public static final int TABLE_IRC_BEFORE_SELECTION = 140;
  public static final int TABLE_IRC_AFTER_SELECTION = 141;
  public static final int TABLE_IRC_TITLE = 142;
  public static final int TABLE_IRC_SUBTITLE = 143;
  public static final int SPLIT_CELLS_TITLE = 144;
  public static final int SPLIT_CELLS_SUBTITLE = 145;
  /**
   * Both split images are paths to graphics rather than text, so they are fetched with getIcon or
   * getImage like the _ICON keys.
   */
  public static final int SPLIT_ROW_IMAGE = 146;
  public static final int SPLIT_COL_IMAGE = 147;
  public static final int IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_NAME = 148;
  public static final int IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_MNEMONIC = 149;
  public static final int STRUCTURE_PANE_TITLE = 150;
  /**
   * The keys from RESIZE_EDIT_TEXT through SET_IMAGE_TO_ORIGINAL_SIZE are plain strings with no
   * placeholder, icon or mnemonic partner, read with getString.
   */
  public static final int RESIZE_EDIT_TEXT = 151;
  public static final int HTML_LABEL = 152;
  public static final int XHTML_LABEL = 153;
  public static final int ERRORS_NODE_DISPLAY_NAME = 154;
  public static final int COLUMN_RESIZE = 155;
  public static final int ROW_RESIZE = 156;
  public static final int DELETE_NEXT = 157;
  public static final int PASTE_TABLE_CELLS = 158;
  public static final int PASTE_NODE = 159;
  public static final int PASTE_FRAGMENT = 160;
  public static final int PASTE_TEXT = 161;
  public static final int NEW_PARAGRAPH = 162;
  public static final int CHAR_TYPED = 163;
  public static final int DELETE_PREVIOUS = 164;
  public static final int INSERT = 165;
  /**
   * STYLE, ALIGN and LIST go back to label and mnemonic pairs: 183 with 184, 185 with 186, and 187
   * with 188.
   */
  public static final int REMOVE_FORM = 166;
  public static final int CHANGE_FORM_METHOD = 167;
  public static final int COMPOSITION = 168;
  public static final int INSERT_HTML = 169;
  public static final int INSERT_TAG = 170;
  public static final int INSERT_HTML_ELEMENT = 171;
  /**
   * The paths for this key and for HTML_WIZARD_LEFT_PANEL_ICON are bare file names with no
   * directory, unlike the images/ entries around them. The base class's lookups decide how each
   * form is resolved.
   */
  public static final int INSERT_SCRIPLET = 172;
  public static final int INSERT_JSP_CORE_SYNTAX = 173;
  public static final int SET_IMAGE_TO_ORIGINAL_SIZE = 174;
  public static final int RELATIVE_LABEL = 175;
  /**
   * The wizard keys from here through PREVIEW_ERROR_MESSAGE mix labels with embedded mnemonics,
   * image paths and longer sentences. HTML_WIZARD_WELCOME_DESCR is the only entry in contents that
   * contains newline escapes: two of them separate its parts.
   */
  public static final int RELATIVE_DOC = 176;
  public static final int RELATIVE_DOC_ROOT = 177;
  public static final int IMAGE_FILTER = 178;
  public static final int SELECT_IMAGE_TITLE = 179;
  public static final int SAVE_UNDER_DOC_ROOT = 180;
  public static final int SAVE_IMAGE_TITLE = 181;
  public static final int IMAGE_LOCATION_ERROR = 182;
  public static final int STYLE = 183;
  public static final int STYLE_MNEMONIC = 184;
  public static final int ALIGN = 185;
  public static final int ALIGN_MNEMONIC = 186;
  /**
   * The four header keys from 204 to 207 hold image paths, not text, and are read through getIcon
   * or getImage.
   */
  public static final int LIST = 187;
  public static final int LIST_MNEMONIC = 188;
  public static final int NODE_ICON = 189;
  public static final int ERROR_ICON = 190;
  public static final int WARNING_ICON = 191;
  public static final int ERRORFOLDER_ICON = 192;
  public static final int HTML_WIZ_VERSION = 193;
  public static final int HTML_WIZ_TITLE = 194;
  public static final int HTML_WIZ_STYLE_SHEETS = 195;
  public static final int HTML_WIZ_ADD = 196;
  public static final int HTML_WIZ_DELETE = 197;
  public static final int HTML_WIZ_UP = 198;
  public static final int HTML_WIZ_DOWN = 199;
  public static final int HTML_WIZ_BG_IMAGE = 200;
  public static final int HTML_WIZ_BG_COLOR = 201;
  public static final int HTML_WIZ_LINK_COLOR = 202;
  public static final int HTML_WIZ_CREDENTIALS = 203;
  public static final int HTML_HEADER_LEFT_TOP_IMAGE = 204;
  public static final int HTML_HEADER_LEFT_IMAGE = 205;
  public static final int HTML_HEADER_TOP_IMAGE = 206;
  public static final int HTML_HEADER_NONE_IMAGE = 207;
  public static final int HTML_WIZARD_TITLE = 208;
  public static final int HTML_WIZARD_WELCOME_TEXT = 209;
  public static final int HTML_WIZARD_WELCOME_DESCR = 210;
  public static final int NEW_HTML_PANEL_1_TITLE = 211;
  public static final int NEW_HTML_PANEL_1__FILE_NAME_LABEL = 212;
  public static final int NEW_HTML_PANEL_2_TITLE = 213;
  /**
   * Despite the IMAGE in its name, this entry holds a label with an embedded mnemonic, the same
   * string as HTML_WIZ_BG_IMAGE, not an image path. It must therefore be read with getString, not
   * getIcon or getImage.
   */
  public static final int HTML_WIZARD_BACKGROUND_IMAGE = 214;
  public static final int HTML_WIZARD_FINISH_TEXT = 215;
  public static final int HTML_WIZARD_FINISH_DESCR = 216;
  public static final int HTML_WIZARD_LEFT_PANEL_ICON = 217;
  public static final int HTML_NEST_WIZARD_TITLE = 218;
  /**
   * Its entry ends in a colon and a space and has no {0} placeholder, unlike
   * PREVIEW_ERROR_MESSAGE, so formatting cannot place a value inside it.
   */
  public static final int INVALID_ENTRY = 219;
  public static final int ERROR = 220;
  public static final int OPTIONS_LABEL = 221;
  public static final int VALUE_LABEL = 222;
  public static final int SCRIPT_TITLE = 223;
  public static final int SRC_LABEL = 224;
  public static final int TYPE_LABEL = 225;
  public static final int CONTENT_LABEL = 226;
  public static final int OUTPUT_COMMENT_TITLE = 227;
  public static final int COMMENT_LABEL = 228;
  public static final int TEXTAREA_TITLE = 229;
  public static final int RADIO_TITLE = 230;
  public static final int CHECKBOX_TITLE = 231;
  public static final int FILEFIELD_TITLE = 232;
  public static final int TEXTFIELD_TITLE = 233;
  public static final int PASSWORD_TITLE = 234;
  public static final int FORM_TITLE = 235;
  public static final int IMAGE_TITLE = 236;
  public static final int ANCHOR_TITLE = 237;
  public static final int EMAILLINK_TITLE = 238;
  public static final int HYPERLINK_TITLE = 239;
  /**
   * The title and message for a failed preview sit at 240 and 241. The title is plain text, while
   * the message needs an argument.
   */
  public static final int PREVIEW_ERROR_TITLE = 240;
  /**
   * PREVIEW_ERROR_MESSAGE is the last key, so its value 241 must equal the final index of
   * contents. A key appended after it takes the value 242.
   */
  public static final int PREVIEW_ERROR_MESSAGE = 241;

  /**
   * Entries are in key order, and each is preceded by a comment naming its key. That comment is
   * only a reading aid, because lookup uses position alone. Every entry is a String: display text,
   * a one-letter mnemonic, or an image path.
   */
  private static final Object[] contents = {
    /* UNTITLED */ "\u7121\u984c",
    /* TITLE */ "\u30BF\u30A4\u30C8\u30EB",
    /* SAMPLE */ "\u3053\u308C\u306F\u30B5\u30F3\u30D7\u30EBHTML\u3067\u3059\u3002",
    /* ITEM1 */ "\u9805\u76EE1",
    /* ITEM2 */ "\u9805\u76EE2",
    /* HTMLFILE_TITLE */ "HTML\u30D5\u30A1\u30A4\u30EB",
    /* HTMLFILE_TYPE */ "HTML\u30D5\u30A1\u30A4\u30EB",
    /* MENU_TEXT */ "\u30D7\u30EC\u30D3\u30E5\u30FC",
    /* MENU_MNEMONIC */ "P",
    /* MENU_ICON */ "/oracle/ide/icons/images/html.png",
    /* FRAME_TITLE */ "{0} - HTML\u30D7\u30EC\u30D3\u30E5\u30FC",
    /* VEMENU_TEXT */ "\u8A2D\u8A08",
    /* VEMENU_MNEMONIC */ "D",
    /* VEMENU_ICON */ "images/html_vd.gif",
    /* VEFRAME_TITLE */ "{0} - HTML\u30D3\u30B8\u30E5\u30A2\u30EB\u30FB\u30A8\u30C7\u30A3\u30BF",
    /* BACK */ "\u524D\u306E\u30DA\u30FC\u30B8\u3078\u623B\u308B",
    /* BACK_ICON */ "/oracle/jdevimpl/javadoc/images/navigateBack.png",
    /* BACK_MNEMONIC */ "B",
    /* FORWARD */ "\u6B21\u306E\u30DA\u30FC\u30B8\u306B\u9032\u3080",
    /* FORWARD_ICON */ "/oracle/jdevimpl/javadoc/images/navigateForward.png",
    /* FORWARD_MNEMONIC */ "F",
    /* RELOAD */ "\u30DA\u30FC\u30B8\u3092\u518D\u8AAD\u53D6\u308A",
    /* RELOAD_ICON */ "images/Refresh.gif",
    /* RELOAD_MNEMONIC */ "R",
    /* STOP */ "\u30DA\u30FC\u30B8\u306E\u30ED\u30FC\u30C9\u3092\u4E2D\u6B62",
    /* STOP_ICON */ "/oracle/ide/icons/images/termnt.png",
    /* STOP_MNEMONIC */ "L",
    /* HOME */ "\u6700\u521D\u306E\u30DA\u30FC\u30B8\u306B\u79FB\u52D5",
    /* HOME_ICON */ "images/homeFolder.png",
    /* HOME_MNEMONIC */ "S",
    /* FORMAT */ "\u30D6\u30ED\u30C3\u30AF\u5F62\u5F0F",
    /* FORMAT_ICON */ "images/link.png",
    /* FORMAT_MNEMONIC */ "m",
    /* FONT */ "\u30D5\u30A9\u30F3\u30C8",
    /* FONT_ICON */ "images/link.png",
    /* FONT_MNEMONIC */ "o",
    /* FONT_SIZE */ "\u30D5\u30A9\u30F3\u30C8\u30FB\u30B5\u30A4\u30BA",
    /* FONT_SIZE_ICON */ "images/link.png",
    /* FONT_SIZE_MNEMONIC */ "S",
    /* FOREGROUND_COLOR */ "\u524D\u666F\u8272",
    /* FOREGROUND_COLOR_ICON */ "images/font.png",
    /* FOREGROUND_COLOR_MNEMONIC */ "F",
    /* BACKGROUND_COLOR */ "\u80CC\u666F\u8272",
    /* BACKGROUND_COLOR_ICON */ "images/fill.png",
    /* BACKGROUND_COLOR_MNEMONIC */ "k",
    /* BOLD */ "\u592A\u5B57",
    /* BOLD_ICON */ "images/bold.png",
    /* BOLD_MNEMONIC */ "B",
    /* ITALIC */ "\u30A4\u30BF\u30EA\u30C3\u30AF",
    /* ITALIC_ICON */ "images/italic.png",
    /* ITALIC_MNEMONIC */ "I",
    /* UNDERLINE */ "\u4E0B\u7DDA",
    /* UNDERLINE_ICON */ "images/underline.png",
    /* UNDERLINE_MNEMONIC */ "U",
    /* STRIKE */ "\u53D6\u6D88\u3057\u7DDA",
    /* STRIKE_ICON */ "",
    /* STRIKE_MNEMONIC */ "S",
    /* ALIGN_LEFT */ "\u5DE6\u63C3\u3048",
    /* ALIGN_LEFT_ICON */ "images/leftalign.png",
    /* ALIGN_LEFT_MNEMONIC */ "L",
    /* ALIGN_CENTER */ "\u4E2D\u592E\u63C3\u3048",
    /* ALIGN_CENTER_ICON */ "images/centeralign.png",
    /* ALIGN_CENTER_MNEMONIC */ "C",
    /* ALIGN_RIGHT */ "\u53F3\u63C3\u3048",
    /* ALIGN_RIGHT_ICON */ "images/rightalign.png",
    /* ALIGN_RIGHT_MNEMONIC */ "R",
    /* NUMBER_LIST */ "\u9806\u5E8F\u4ED8\u3051\u3089\u308C\u305F\u30EA\u30B9\u30C8",
    /* NUMBER_LIST_ICON */ "images/numlist.png",
    /* NUMBER_LIST_MNEMONIC */ "O",
    /* BULLET_LIST */ "\u9806\u5E8F\u4ED8\u3051\u3089\u308C\u3066\u3044\u306A\u3044\u30EA\u30B9\u30C8",
    /* BULLET_LIST_ICON */ "images/bullist.png",
    /* BULLET_LIST_MNEMONIC */ "U",
    /* UNINDENT */ "\u30A4\u30F3\u30C7\u30F3\u30C8\u89E3\u9664",
    /* UNINDENT_ICON */ "images/unindent.png",
    /* UNINDENT_MNEMONIC */ "n",
    /* INDENT */ "\u30A4\u30F3\u30C7\u30F3\u30C8",
    /* INDENT_ICON */ "images/indent.png",
    /* INDENT_MNEMONIC */ "I",
    /* LINK */ "\u30EA\u30F3\u30AF\u306E\u4F5C\u6210",
    /* LINK_ICON */ "images/link.png",
    /* LINK_MNEMONIC */ "L",
    /* TAG */ "\u30BF\u30B0\u306E\u4F5C\u6210",
    /* TAG_ICON */ "images/tag.gif",
    /* TAG_MNEMONIC */ "T",
    /* QUICK_EDIT */ "\u30BF\u30B0\u306E\u7DE8\u96C6",
    /* QUICK_EDIT_ICON */ "images/quickedit.gif",
    /* QUICK_EDIT_MNEMONIC */ "E ",
    /* PREVIEW */ "\u53C2\u7167",
    /* PREVIEW_ICON */ "/oracle/ide/icons/images/html.png",
    /* PREVIEW_MNEMONIC */ "w",
    /* HTML_GROUP_NAME */ "HTML\u958B\u767A",
    /* HTML_GROUP_DESCRIPTION */ "HTML\u30D3\u30B8\u30E5\u30A2\u30EB\u30FB\u30A8\u30C7\u30A3\u30BF\u3092\u4F7F\u7528\u3057\u3066\u3001HTML\u30DA\u30FC\u30B8\u3068XHTML\u30DA\u30FC\u30B8\u3092\u958B\u767A\u304A\u3088\u3073\u30C7\u30D7\u30ED\u30A4\u3057\u307E\u3059\u3002",
    /* FORM */ "\u30D5\u30A9\u30FC\u30E0",
    /* FORM_MNEMONIC */ "F",
    /* SELECT_FORM_TAG */ "\u30D5\u30A9\u30FC\u30E0\u30FB\u30BF\u30B0\u306E\u9078\u629E",
    /* SELECT_FORM_TAG_MNEMONIC */ "S",
    /* REMOVE_FORM_TAG */ "\u30D5\u30A9\u30FC\u30E0\u30FB\u30BF\u30B0\u306E\u524A\u9664",
    /* REMOVE_FORM_TAG_MNEMONIC */ "R",
    /* FORM_METHOD */ "\u30E1\u30BD\u30C3\u30C9",
    /* FORM_METHOD_MNEMONIC */ "M",
    /* TABLE */ "\u8868",
    /* TABLE_MNEMONIC */ "T",
    /* TABLE_SELECT */ "\u8868\u306E\u9078\u629E",
    /* TABLE_SELECT_MNEMONIC */ "T",
    /* TABLE_COL_SELECT */ "\u5217\u306E\u9078\u629E",
    /* TABLE_COL_SELECT_MNEMONIC */ "l",
    /* TABLE_ROW_SELECT */ "\u884C\u306E\u9078\u629E",
    /* TABLE_ROW_SELECT_MNEMONIC */ "R",
    /* TABLE_MERGE_CELLS */ "\u30BB\u30EB\u306E\u7D50\u5408",
    /* TABLE_MERGE_CELLS_MNEMONIC */ "M",
    /* TABLE_SPLIT_CELLS */ "\u30BB\u30EB\u306E\u5206\u5272...",
    /* TABLE_SPLIT_CELLS_MNEMONIC */ "p",
    /* TABLE_INSERT_ROW */ "\u884C\u306E\u633F\u5165",
    /* TABLE_INSERT_ROW_MNEMONIC */ "n",
    /* TABLE_INSERT_COLUMN */ "\u5217\u306E\u633F\u5165",
    /* TABLE_INSERT_COLUMN_MNEMONIC */ "C",
    /* TABLE_INSERT_ROWS_COLUMNS */ "\u884C\u307E\u305F\u306F\u5217\u306E\u633F\u5165...",
    /* TABLE_INSERT_ROWS_COLUMNS_MNEMONIC */ "o",
    /* TABLE_DELETE_ROW */ "\u884C\u306E\u524A\u9664",
    /* TABLE_DELETE_ROW_MNEMONIC */ "D",
    /* TABLE_DELETE_COLUMN */ "\u5217\u306E\u524A\u9664",
    /* TABLE_DELETE_COLUMN_MNEMONIC */ "e",
    /* TABLE_INCREASE_ROWSPAN */ "\u884C\u306E\u9AD8\u3055\u3092\u62E1\u5927",
    /* TABLE_INCREASE_ROWSPAN_MNEMONIC */ "I",
    /* TABLE_INCREASE_COLSPAN */ "\u5217\u306E\u5E45\u3092\u62E1\u5927",
    /* TABLE_INCREASE_COLSPAN_MNEMONIC */ "a",
    /* TABLE_DECREASE_ROWSPAN */ "\u884C\u306E\u9AD8\u3055\u3092\u7E2E\u5C0F",
    /* TABLE_DECREASE_ROWSPAN_MNEMONIC */ "w",
    /* TABLE_DECREASE_COLSPAN */ "\u5217\u306E\u5E45\u3092\u7E2E\u5C0F",
    /* TABLE_DECREASE_COLSPAN_MNEMONIC */ "u",
    /* TABLE_CHANGE_TO_HEADER_CELL */ "\u30D8\u30C3\u30C0\u30FC\u30FB\u30BB\u30EB\u306B\u5909\u66F4",
    /* TABLE_CHANGE_TO_HEADER_CELL_MNEMONIC */ "H",
    /* TABLE_CHANGE_TO_DATA_CELL */ "\u30C7\u30FC\u30BF\u30FB\u30BB\u30EB\u3078\u306E\u5909\u66F4",
    /* TABLE_CHANGE_TO_DATA_CELL_MNEMONIC */ "t",
    /* TABLE_IRC_NUMBER */ "\u6570(&N)",
    /* TABLE_IRC_ROWS */ "\u884C(&R)",
    /* TABLE_IRC_COLUMNS */ "\u5217(&C)",
    /* TABLE_IRC_LOCATION */ "\u5834\u6240(&L):",
    /* TABLE_IRC_ABOVE_SELECTION */ "\u9078\u629E\u3057\u305F\u884C\u306E\u4E0A(&A)",
    /* TABLE_IRC_BELOW_SELECTION */ "\u9078\u629E\u3057\u305F\u884C\u306E\u4E0B(&B)",
    /* TABLE_IRC_BEFORE_SELECTION */ "\u9078\u629E\u3057\u305F\u5217\u306E\u524D(&B)",
    /* TABLE_IRC_AFTER_SELECTION */ "\u9078\u629E\u3057\u305F\u5217\u306E\u5F8C(&A)",
    /* TABLE_IRC_TITLE */ "\u884C\u307E\u305F\u306F\u5217\u306E\u633F\u5165",
    /* TABLE_IRC_SUBTITLE */ "\u884C/\u5217\u306E\u633F\u5165\u306B\u95A2\u3059\u308B\u60C5\u5831 ",
    /* SPLIT_CELLS_TITLE */ "\u30BB\u30EB\u306E\u5206\u5272",
    /* SPLIT_CELLS_SUBTITLE */ "\u30BB\u30EB\u306E\u5206\u5272\u306B\u95A2\u3059\u308B\u60C5\u5831",
    /* SPLIT_ROW_IMAGE */ "images/rowsplit.gif",
    /* SPLIT_COL_IMAGE */ "images/colsplit.gif",
    /* IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_NAME */ "\u30B5\u30A4\u30BA\u306E\u30EA\u30BB\u30C3\u30C8",
    /* IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_MNEMONIC */ "S",
    /* STRUCTURE_PANE_TITLE */ "HTML\u69CB\u9020",
    /* RESIZE_EDIT_TEXT */ "\u30B5\u30A4\u30BA\u5909\u66F4",
    /* HTML_LABEL */ "HTML\u30BD\u30FC\u30B9",
    /* XHTML_LABEL */ "XHTML\u30BD\u30FC\u30B9",
    /* ERRORS_NODE_DISPLAY_NAME */ "HTML\u30A8\u30E9\u30FC",
    /* COLUMN_RESIZE */ "\u5217\u306E\u30B5\u30A4\u30BA\u5909\u66F4",
    /* ROW_RESIZE */ "\u884C\u306E\u30B5\u30A4\u30BA\u5909\u66F4",
    /* DELETE_NEXT */ "\u6B21\u3092\u524A\u9664",
    /* PASTE_TABLE_CELLS */ "\u8868\u306E\u30BB\u30EB\u3092\u8CBC\u4ED8\u3051",
    /* PASTE_NODE */ "\u30CE\u30FC\u30C9\u3092\u8CBC\u4ED8\u3051",
    /* PASTE_FRAGMENT */ "\u30D5\u30E9\u30B0\u30E1\u30F3\u30C8\u3092\u8CBC\u4ED8\u3051",
    /* PASTE_TEXT */ "\u30C6\u30AD\u30B9\u30C8\u3092\u8CBC\u4ED8\u3051",
    /* NEW_PARAGRAPH */ "\u65B0\u3057\u3044\u30D1\u30E9\u30B0\u30E9\u30D5",
    /* CHAR_TYPED */ "\u5165\u529B\u6587\u5B57",
    /* DELETE_PREVIOUS */ "\u524D\u3092\u524A\u9664",
    /* INSERT */ "\u633F\u5165",
    /* REMOVE_FORM */ "\u30D5\u30A9\u30FC\u30E0\u306E\u524A\u9664",
    /* CHANGE_FORM_METHOD */ "\u30D5\u30A9\u30FC\u30E0\u30FB\u30E1\u30BD\u30C3\u30C9\u306E\u5909\u66F4",
    /* COMPOSITION */ "\u69CB\u6210",
    /* INSERT_HTML */ "HTML\u306E\u633F\u5165",
    /* INSERT_TAG */ "\u30BF\u30B0\u306E\u633F\u5165",
    /* INSERT_HTML_ELEMENT */ "HTML\u8981\u7D20\u306E\u633F\u5165",
    /* INSERT_SCRIPLET */ "\u30B9\u30AF\u30EA\u30D7\u30C8\u30EC\u30C3\u30C8\u306E\u633F\u5165",
    /* INSERT_JSP_CORE_SYNTAX */ "JSP\u30B3\u30A2\u69CB\u6587\u306E\u633F\u5165",
    /* SET_IMAGE_TO_ORIGINAL_SIZE */ "\u30A4\u30E1\u30FC\u30B8\u3092\u5143\u306E\u30B5\u30A4\u30BA\u306B\u623B\u3059",
    /* RELATIVE_LABEL */ "\u76F8\u5BFE\u4F4D\u7F6E:",
    /* RELATIVE_DOC */ "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8",
    /* RELATIVE_DOC_ROOT */ "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8",
    /* IMAGE_FILTER */ "\u30A4\u30E1\u30FC\u30B8\u30FB\u30D5\u30A1\u30A4\u30EB",
    /* SELECT_IMAGE_TITLE */ "\u30A4\u30E1\u30FC\u30B8\u30FB\u30BD\u30FC\u30B9\u306E\u9078\u629E",
    /* SAVE_UNDER_DOC_ROOT */ "\u3053\u306E\u30A4\u30E1\u30FC\u30B8\u306F\u73FE\u5728\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u3042\u308A\u307E\u305B\u3093\u3002\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u30FB\u30EB\u30FC\u30C8\u306E\u4E0B\u306B\u7F6E\u304D\u307E\u3059\u304B\u3002",
    /* SAVE_IMAGE_TITLE */ "\u30A4\u30E1\u30FC\u30B8\u306E\u4FDD\u5B58",
    /* IMAGE_LOCATION_ERROR */ "\u30A4\u30E1\u30FC\u30B8\u306E\u5834\u6240\u306E\u554F\u984C",
    /* STYLE */ "\u30B9\u30BF\u30A4\u30EB",
    /* STYLE_MNEMONIC */ "S",
    /* ALIGN */ "\u4F4D\u7F6E",
    /* ALIGN_MNEMONIC */ "A",
    /* LIST */ "\u30EA\u30B9\u30C8",
    /* LIST_MNEMONIC */ "L",
    /* NODE_ICON */ "node.gif",
    /* ERROR_ICON */ "images/htmlerr.gif",
    /* WARNING_ICON */ "images/htmlwarn.gif",
    /* ERRORFOLDER_ICON */ "images/errfold.gif",
    /* HTML_WIZ_VERSION */ "HTML\u30D0\u30FC\u30B8\u30E7\u30F3(&V):",
    /* HTML_WIZ_TITLE */ "\u30BF\u30A4\u30C8\u30EB(&T):",
    /* HTML_WIZ_STYLE_SHEETS */ "\u30B9\u30BF\u30A4\u30EB\u30B7\u30FC\u30C8(&S):",
    /* HTML_WIZ_ADD */ "\u8FFD\u52A0(&A)...",
    /* HTML_WIZ_DELETE */ "\u524A\u9664(&R)",
    /* HTML_WIZ_UP */ "\u4E0A\u3078(&U)",
    /* HTML_WIZ_DOWN */ "\u4E0B\u3078(&O)",
    /* HTML_WIZ_BG_IMAGE */ "\u80CC\u666F\u30A4\u30E1\u30FC\u30B8(&I):",
    /* HTML_WIZ_BG_COLOR */ "\u80CC\u666F\u8272(&K):",
    /* HTML_WIZ_LINK_COLOR */ "\u30EA\u30F3\u30AF\u8272(&L):",
    /* HTML_WIZ_CREDENTIALS */ "\u4F5C\u6210\u4E2D\u306E\u30D5\u30A1\u30A4\u30EB\u306EHTML\u60C5\u5831\u3092\u6307\u5B9A\u3057\u307E\u3059\u3002",
    /* HTML_HEADER_LEFT_TOP_IMAGE */ "images/headerleftandtop.gif",
    /* HTML_HEADER_LEFT_IMAGE */ "images/headerleft.gif",
    /* HTML_HEADER_TOP_IMAGE */ "images/headertop.gif",
    /* HTML_HEADER_NONE_IMAGE */ "images/headernone.gif",
    /* HTML_WIZARD_TITLE */ "HTML\u30D5\u30A1\u30A4\u30EB\u306E\u4F5C\u6210",
    /* HTML_WIZARD_WELCOME_TEXT */ "HTML\u30D5\u30A1\u30A4\u30EB\u4F5C\u6210\u30A6\u30A3\u30B6\u30FC\u30C9\u3078\u3088\u3046\u3053\u305D",
    /* HTML_WIZARD_WELCOME_DESCR */ "\u3053\u306E\u30A6\u30A3\u30B6\u30FC\u30C9\u3067\u306F\u3001\u65B0\u898FHTML\u30D5\u30A1\u30A4\u30EB\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002\n\n\u300C\u6B21\u3078\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u7D9A\u884C\u3057\u307E\u3059\u3002",
    /* NEW_HTML_PANEL_1_TITLE */ "HTML\u30D5\u30A1\u30A4\u30EB",
    /* NEW_HTML_PANEL_1__FILE_NAME_LABEL */ "\u30D5\u30A1\u30A4\u30EB\u540D(&I):",
    /* NEW_HTML_PANEL_2_TITLE */ "HTML\u30AA\u30D7\u30B7\u30E7\u30F3",
    /* HTML_WIZARD_BACKGROUND_IMAGE */ "\u80CC\u666F\u30A4\u30E1\u30FC\u30B8(&I):",
    /* HTML_WIZARD_FINISH_TEXT */ "HTML\u30DA\u30FC\u30B8\u306E\u8A2D\u5B9A\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002",
    /* HTML_WIZARD_FINISH_DESCR */ "\u300C\u7D42\u4E86\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3059\u308B\u3068\u3001HTML\u30D5\u30A1\u30A4\u30EB\u304C\u4F5C\u6210\u3055\u308C\u307E\u3059\u3002",
    /* HTML_WIZARD_LEFT_PANEL_ICON */ "HtmlWizardLeftPanel.gif",
    /* HTML_NEST_WIZARD_TITLE */ "HTML(&H)",
    /* INVALID_ENTRY */ "\u5C5E\u6027\u306B\u5BFE\u3059\u308B\u7121\u52B9\u306A\u30A8\u30F3\u30C8\u30EA: ",
    /* ERROR */ "\u30A8\u30E9\u30FC",
    /* OPTIONS_LABEL */ "\u30AA\u30D7\u30B7\u30E7\u30F3(&P):",
    /* VALUE_LABEL */ "\u5024(&V)",
    /* SCRIPT_TITLE */ "\u30B9\u30AF\u30EA\u30D7\u30C8",
    /* SRC_LABEL */ "Src(&S):",
    /* TYPE_LABEL */ "\u30BF\u30A4\u30D7(&T):",
    /* CONTENT_LABEL */ "\u30B3\u30F3\u30C6\u30F3\u30C4(&N):",
    /* OUTPUT_COMMENT_TITLE */ "\u51FA\u529B\u30B3\u30E1\u30F3\u30C8",
    /* COMMENT_LABEL */ "\u30B3\u30E1\u30F3\u30C8(&O):",
    /* TEXTAREA_TITLE */ "\u30C6\u30AD\u30B9\u30C8\u30FB\u30A8\u30EA\u30A2",
    /* RADIO_TITLE */ "\u30E9\u30B8\u30AA",
    /* CHECKBOX_TITLE */ "\u30C1\u30A7\u30C3\u30AF\u30DC\u30C3\u30AF\u30B9",
    /* FILEFIELD_TITLE */ "\u30D5\u30A1\u30A4\u30EB\u30FB\u30D5\u30A3\u30FC\u30EB\u30C9",
    /* TEXTFIELD_TITLE */ "\u30C6\u30AD\u30B9\u30C8\u30FB\u30D5\u30A3\u30FC\u30EB\u30C9",
    /* PASSWORD_TITLE */ "\u30D1\u30B9\u30EF\u30FC\u30C9",
    /* FORM_TITLE */ "\u30D5\u30A9\u30FC\u30E0",
    /* IMAGE_TITLE */ "\u30A4\u30E1\u30FC\u30B8",
    /* ANCHOR_TITLE */ "\u30A2\u30F3\u30AB\u30FC",
    /* EMAILLINK_TITLE */ "\u96FB\u5B50\u30E1\u30FC\u30EB\u30FB\u30EA\u30F3\u30AF",
    /* HYPERLINK_TITLE */ "\u30CF\u30A4\u30D1\u30FC\u30EA\u30F3\u30AF",
    /* PREVIEW_ERROR_TITLE */ "\u30D7\u30EC\u30D3\u30E5\u30FC\u4E2D\u306E\u30A8\u30E9\u30FC",
    /* PREVIEW_ERROR_MESSAGE */ "{0}\u304C\u539F\u56E0\u3067\u30D5\u30A1\u30A4\u30EB\u3092\u30D7\u30EC\u30D3\u30E5\u30FC\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002Web\u30D6\u30E9\u30A6\u30B6\u306E\u30B3\u30DE\u30F3\u30C9\u30FB\u30E9\u30A4\u30F3\u306B\u8AA4\u308A\u306E\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002",
  };

  /**
   * @return The shared bundle instance, loaded under the name of HtmlArb.
   */
  public static final ArrayResourceBundle getInstance() {
    // Returns the shared bundle loaded under HtmlArb's name, not a new instance of this class, and
    // every call gets the same object. Callers can pass it anywhere an ArrayResourceBundle is
    // expected and still index it with the constants above.
    return resources;
  }

  /**
   * Convenience method to look up a String in the resource 
   * bundle.
   * 
   * @return The localized String.
   */
  public static String getString(int key) {
    // Passes the int key unchanged to the shared bundle's string lookup. For example,
    // getString(TABLE_INSERT_ROW) asks for position 112, which in contents is the entry listed
    // under TABLE_INSERT_ROW.
    return resources.getStringImpl(key);
  }

  /**
   * Convenience method to look up a character in the resource 
   * bundle.
   *
   * @return The character from this bundle.
   */
  public static char getChar(int key) {
    // Delegates to the shared bundle's character lookup. The one-letter entries in contents fit
    // this shape, such as BACK_MNEMONIC at position 17, which holds B.
    return resources.getCharImpl(key);
  }

  /**
   * Convenience method to look up an <code>Integer</code> in the resource 
   * bundle.
   * 
   * @return The Integer.
   */
  public static Integer getInteger(int key) {
    // Passes the key to the shared bundle's Integer lookup with the same position-based meaning as
    // the other helpers. Every entry in contents is stored as a String.
    return resources.getIntegerImpl(key);
  }

  /**
   * @return The resources that comprise this bundle.
   */
  protected Object[] getContents() {
    // Returns the array itself rather than a copy, so the base class reads entries by index
    // directly from it. Any change made through the returned reference would show up in every
    // later lookup that reaches this array.
    return contents;
  }

  /**
   * Format a message from this bundle.
   */
  public static String format(int key, Object[] args) {
    // Takes the format arguments as an array, for patterns with more placeholders than the fixed
    // overloads cover, and forwards the key and array together to the shared bundle's formatting.
    return resources.formatImpl(key, args);
  }

  /**
   * Format a message from this bundle with a single format 
   * argument.
   */
  public static String format(int key, Object arg0) {
    // The single-argument form fits the entries here that have one {0} placeholder: FRAME_TITLE at
    // 10, VEFRAME_TITLE at 14 and PREVIEW_ERROR_MESSAGE at 241.
    return resources.formatImpl(key, arg0);
  }

  /**
   * Format a message from this bundle with two format 
   * arguments. 
   */
  public static String format(int key, Object arg0, Object arg1) {
    // No entry in contents has a placeholder beyond {0}, so for keys in this table the second
    // argument has no placeholder to fill.
    return resources.formatImpl(key, arg0, arg1);
  }

  /**
   * Format a message from this bundle with three format 
   * arguments.
   */
  public static String format(int key, 
                              Object arg0, 
                              Object arg1, 
                              Object arg2) {
    // Forwards all three arguments, in order, to the shared bundle's formatting, just as the
    // shorter overloads do.
    return resources.formatImpl(key, arg0, arg1, arg2);
  }

  /**
   * Returns an Icon object from this bundle.
   */
  public static Icon getIcon(int key) {
    // Delegates to the shared bundle's icon lookup. The key should name a path entry, such as
    // BOLD_ICON at 46, not a label or mnemonic.
    return resources.getIconImpl(key);
  }

  /**
   * Returns an Image object from this bundle.
   */
  public static Image getImage(int key) {
    // Takes the same path keys as getIcon but returns an AWT Image instead of a Swing Icon, for
    // example HTML_HEADER_TOP_IMAGE at 206.
    return resources.getImageImpl(key);
  }

  /**
   * Returns a mnemonic from this bundle.
   * @return The corresponding char mnemonic.
   */
  public static char getMnemonic(int key) {
    // Delegates to the shared bundle's mnemonic lookup. Use it with the _MNEMONIC keys, each
    // placed one position after its label or icon, as BOLD_MNEMONIC at 47 follows BOLD_ICON at 46.
    return resources.getMnemonicImpl(key);
  }
}
