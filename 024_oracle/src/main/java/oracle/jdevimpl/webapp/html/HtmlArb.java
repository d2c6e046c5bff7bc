/*
 * Holds the English labels, one-letter mnemonics, icon and image paths and message patterns for an
 * HTML preview pane, a visual editor, a new-HTML-file wizard and several form and JSP dialogs, all
 * in one array-based resource bundle addressed by integer keys. Each public int constant is a
 * position in the contents array, and the array lists its entries in the same order as the
 * constants. Class initialization runs in a fixed order: it resolves this class's own Class
 * object, asks BundleLoader for a bundle under that class's name and class loader, and then builds
 * contents. Callers use the static getters, which all forward to that one shared bundle, while the
 * base class reads the raw entries through getContents.
 */
package oracle.jdevimpl.webapp.html;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Extends ArrayResourceBundle and supplies data only through getContents; every other method is
 * static and works on the bundle held in resources rather than on this.
 */
public final class HtmlArb extends ArrayResourceBundle {

  /**
   * The shared bundle, assigned once in the static initializer and read by getInstance and by
   * every static accessor. If loading it throws, class initialization fails, so later uses of the
   * class fail too instead of seeing a half-set field.
   */
  private static final ArrayResourceBundle resources;
  /**
   * Keys start at 0 and run with no gaps up to PREVIEW_ERROR_MESSAGE = 241, and each value is the
   * position of its entry in contents. Inserting a key means renumbering every key after it and
   * inserting its entry at the same place, or keys and entries fall out of step. Example:
   * MENU_MNEMONIC is 8, and its entry "P" is the ninth element.
   */
  public static final int UNTITLED = 0;
  public static final int TITLE = 1;
  public static final int SAMPLE = 2;
  public static final int ITEM1 = 3;
  public static final int ITEM2 = 4;
  public static final int HTMLFILE_TITLE = 5;
  public static final int HTMLFILE_TYPE = 6;
  /**
   * MENU_TEXT, MENU_MNEMONIC and MENU_ICON form one group: a label, a one-character string that
   * suits getMnemonic's char result, and an icon path for getIcon.
   */
  public static final int MENU_TEXT = 7;
  public static final int MENU_MNEMONIC = 8;
  public static final int MENU_ICON = 9;
  /**
   * Its entry "{0} - HTML Preview" holds one placeholder, so it fits the one-argument format
   * overload; VEFRAME_TITLE (14) has the same shape.
   */
  public static final int FRAME_TITLE = 10;
  public static final int VEMENU_TEXT = 11;
  public static final int VEMENU_MNEMONIC = 12;
  public static final int VEMENU_ICON = 13;
  public static final int VEFRAME_TITLE = 14;
  /**
   * From here most toolbar actions take three consecutive keys in the order label, icon, mnemonic,
   * for example BACK 15, BACK_ICON 16, BACK_MNEMONIC 17. Groups that skip the icon, such as FORM
   * at 92 and 93, still keep the numbering consecutive.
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
  /**
   * FORMAT_ICON, FONT_ICON and FONT_SIZE_ICON point at the same image path as LINK_ICON, so
   * replacing that one file changes four entries.
   */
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
  public static final int PREVIEW = 87; // Preview menu name
  public static final int PREVIEW_ICON = 88; // Preview menu icon
  public static final int PREVIEW_MNEMONIC = 89; // Preview menu mnemonic
  public static final int HTML_GROUP_NAME = 90;
  public static final int HTML_GROUP_DESCRIPTION = 91;
  public static final int FORM = 92; // Form menu name
  public static final int FORM_MNEMONIC = 93; // Form menu mnemonic
  public static final int SELECT_FORM_TAG = 94;
  public static final int SELECT_FORM_TAG_MNEMONIC = 95;
  public static final int REMOVE_FORM_TAG = 96;
  public static final int REMOVE_FORM_TAG_MNEMONIC = 97;
  public static final int FORM_METHOD = 98;
  public static final int FORM_METHOD_MNEMONIC = 99;
  /**
   * From TABLE (100) to TABLE_CHANGE_TO_DATA_CELL_MNEMONIC (133), keys alternate between label and
   * mnemonic with no icon keys, so each even key is a label and the odd key after it is that
   * label's mnemonic.
   */
  public static final int TABLE = 100; // Table menu name
  public static final int TABLE_MNEMONIC = 101; // Table menu mnemonic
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
   * Unlike the menu keys above, whose mnemonic sits in its own key, the labels for keys 134
   * through 141 carry an ampersand before one letter inside the text itself.
   */
  public static final int TABLE_IRC_NUMBER = 134; // Table Insert Rows and Columns number
  public static final int TABLE_IRC_ROWS = 135; // Table Insert Rows and Columns rows
  public static final int TABLE_IRC_COLUMNS = 136; // Table Insert Rows and Columns columns
  public static final int TABLE_IRC_LOCATION = 137; // Table Insert Rows and Columns location
  public static final int TABLE_IRC_ABOVE_SELECTION = 138; // Table Insert Rows and Columns location
  public static final int TABLE_IRC_BELOW_SELECTION = 139; // Table Insert Rows and Columns location
  public static final int TABLE_IRC_BEFORE_SELECTION = 140; // Table Insert Rows and Columns location
  public static final int TABLE_IRC_AFTER_SELECTION = 141; // Table Insert Rows and Columns location
  public static final int TABLE_IRC_TITLE = 142; // "Insert Rows or Columns" title
  public static final int TABLE_IRC_SUBTITLE = 143; // "Insert Rows or Columns" subtitle
  public static final int SPLIT_CELLS_TITLE = 144; // "Split Cells" title
  public static final int SPLIT_CELLS_SUBTITLE = 145; // "Split Cells" subtitle
  public static final int SPLIT_ROW_IMAGE = 146; // Split row image resource
  public static final int SPLIT_COL_IMAGE = 147; // Split column image resource
  /**
   * This key ("Reset Size") and SET_IMAGE_TO_ORIGINAL_SIZE (174, "Set image to original size") are
   * separate keys with different text.
   */
  public static final int IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_NAME = 148;
  public static final int IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_MNEMONIC = 149;
  public static final int STRUCTURE_PANE_TITLE = 150;
  public static final int RESIZE_EDIT_TEXT = 151;
  public static final int HTML_LABEL = 152;
  public static final int XHTML_LABEL = 153;
  public static final int ERRORS_NODE_DISPLAY_NAME = 154;
  /**
   * Keys 155 through 174 hold short names for editing operations, such as "Column Resize", "Paste
   * Text" and "Char typed", with no mnemonic or icon keys.
   */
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
  public static final int REMOVE_FORM = 166;
  public static final int CHANGE_FORM_METHOD = 167;
  public static final int COMPOSITION = 168;
  public static final int INSERT_HTML = 169;
  public static final int INSERT_TAG = 170;
  public static final int INSERT_HTML_ELEMENT = 171;
  public static final int INSERT_SCRIPLET = 172;
  public static final int INSERT_JSP_CORE_SYNTAX = 173;
  public static final int SET_IMAGE_TO_ORIGINAL_SIZE = 174;
  public static final int RELATIVE_LABEL = 175;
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
  public static final int LIST = 187;
  public static final int LIST_MNEMONIC = 188;
  /**
   * Keys 189 through 192 hold only image paths; NODE_ICON's path "node.gif" has no directory part,
   * unlike the three after it.
   */
  public static final int NODE_ICON = 189;
  public static final int ERROR_ICON = 190;
  public static final int WARNING_ICON = 191;
  public static final int ERRORFOLDER_ICON = 192;
  
  // HTML Wizard / HTML Header Panel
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
  
  // HTML Wizard
  public static final int HTML_WIZARD_TITLE = 208;
  public static final int HTML_WIZARD_WELCOME_TEXT = 209;
  public static final int HTML_WIZARD_WELCOME_DESCR = 210;
  public static final int NEW_HTML_PANEL_1_TITLE = 211;
  public static final int NEW_HTML_PANEL_1__FILE_NAME_LABEL = 212;
  public static final int NEW_HTML_PANEL_2_TITLE = 213;
  public static final int HTML_WIZARD_BACKGROUND_IMAGE = 214;
  public static final int HTML_WIZARD_FINISH_TEXT = 215;
  public static final int HTML_WIZARD_FINISH_DESCR = 216;
  public static final int HTML_WIZARD_LEFT_PANEL_ICON = 217;
  public static final int HTML_NEST_WIZARD_TITLE = 218;

  // JSP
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
  
  //FormElements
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
   * PREVIEW_ERROR_MESSAGE is the last key, so its entry must stay last in contents; its text has
   * one {0} placeholder for format(id, arg).
   */
  public static final int PREVIEW_ERROR_TITLE = 240;
  public static final int PREVIEW_ERROR_MESSAGE = 241;

  /**
   * One entry per key, in key order, built once in the static initializer; getContents returns
   * this same array on each call rather than a copy.
   */
  private static final Object[] contents;
  /**
   * Caches this class's own Class object, looked up by name during static initialization and then
   * used for both the bundle name and the class loader.
   */
  private static Class htmlArbClass;


  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message,
   * because a static initializer can't throw a checked exception. Since the result is an Error,
   * class initialization rethrows it unchanged and the class stays unusable.
   */
  private static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Returns the shared bundle itself, the same object every static accessor below reads.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Forwards to getStringImpl on the shared bundle; id should be one of the constants above. For
   * example, getString(TITLE) asks for key 1, whose entry is "Title".
   */
  public static String getString(final int id)
  {
    return resources.getStringImpl(id);
  }

  /**
   * Follows the same delegation as getString, forwarding to getCharImpl on the shared bundle.
   */
  public static char getChar(final int id)
  {
    return resources.getCharImpl(id);
  }

  /**
   * Follows the same delegation, forwarding to getIntegerImpl; the entries shown in contents are
   * all strings.
   */
  public static Integer getInteger(final int id)
  {
    return resources.getIntegerImpl(id);
  }

  /**
   * Overrides the base class hook that supplies bundle data. It returns the static array, so every
   * HtmlArb instance shares one set of entries; unlike the getters, this is an instance method.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Takes any number of arguments in an array, for patterns with several placeholders; the one-,
   * two- and three-argument overloads below forward to the matching formatImpl overloads.
   */
  public static String format(final int id, final Object args[])
  {
    return resources.formatImpl(id, args);
  }

  /**
   * Suits the entries that hold one {0} placeholder, such as FRAME_TITLE (10), VEFRAME_TITLE (14)
   * and PREVIEW_ERROR_MESSAGE (241).
   */
  public static String format(final int id, final Object arg)
  {
    return resources.formatImpl(id, arg);
  }

  /**
   * Two-argument form, forwarded to the two-argument formatImpl on the shared bundle.
   */
  public static String format(final int id, final Object arg,
                              final Object arg2)
  {
    return resources.formatImpl(id, arg, arg2);
  }

  /**
   * Three-argument form, forwarded to the three-argument formatImpl on the shared bundle.
   */
  public static String format(final int id, final Object arg, final Object arg2,
                              final Object arg3)
  {
    return resources.formatImpl(id, arg, arg2, arg3);
  }

  /**
   * Icon keys hold path strings, such as "images/bold.png" for BOLD_ICON (46); getIconImpl turns
   * the path into an Icon. Some paths start with "/" and others don't.
   */
  public static Icon getIcon(final int id)
  {
    return resources.getIconImpl(id);
  }

  /**
   * Image keys also hold paths, such as "images/rowsplit.gif" for SPLIT_ROW_IMAGE (146);
   * getImageImpl does the conversion.
   */
  public static Image getImage(final int id)
  {
    return resources.getImageImpl(id);
  }

  /**
   * Mnemonic keys hold one-letter strings, such as "B" for BOLD_MNEMONIC (47); getMnemonicImpl
   * yields the char.
   */
  public static char getMnemonic(final int id)
  {
    return resources.getMnemonicImpl(id);
  }

  /**
   * Runs once, during class initialization, in a fixed order: htmlArbClass first, then resources,
   * then contents. An exception at any step aborts initialization of the whole class.
   */
  static
  {
    // Looks up this class by its own fully qualified name while it is still initializing. Because
    // the same thread is already running this initializer, Class.forName returns the class without
    // waiting on its own initialization.
    htmlArbClass =
      loadClass("oracle.jdevimpl.webapp.html.HtmlArb");
     // Both arguments to BundleLoader.getBundle come from the cached htmlArbClass: its name for
     // the bundle lookup and its class loader to search with. The result is cast to
     // ArrayResourceBundle, and a failed cast would abort initialization.
     resources =
     (ArrayResourceBundle)BundleLoader.getBundle((htmlArbClass==null?(htmlArbClass =
      loadClass("oracle.jdevimpl.webapp.html.HtmlArb")):htmlArbClass).getName(),

        (htmlArbClass==null?(htmlArbClass =
      loadClass("oracle.jdevimpl.webapp.html.HtmlArb")):htmlArbClass).getClassLoader());

    // Entries follow the keys in order, each tagged with the name of its constant, from "untitled"
    // for UNTITLED to the preview error pattern for PREVIEW_ERROR_MESSAGE. Blank lines and the
    // group comments inside the initializer take no slot, and Java allows the trailing comma after
    // the last entry. Adding an entry anywhere but the end shifts every later entry away from its
    // key.
    contents =
         (new Object[]
            {
             "untitled", // UNTITLED
             "Title", // TITLE
             "This is sample HTML text.", // SAMPLE

             "Item 1.", // ITEM1
             "Item 2.", // ITEM2
             "HTML File", // HTMLFILE_TITLE
             "HTML file", // HTMLFILE_TYPE
             "Preview", // MENU_TEXT
             "P", // MENU_MNEMONIC
              "/oracle/ide/icons/images/html.png", // MENU_ICON
             "{0} - HTML Preview", // FRAME_TITLE
             "Design", // VEMENU_TEXT
             "D", // VEMENU_MNEMONIC
             "images/html_vd.gif", // VEMENU_ICON
             "{0} - HTML Visual Editor", // VEFRAME_TITLE
             "Go Back to Previous Page", // BACK
             "/oracle/jdevimpl/javadoc/images/navigateBack.png", // BACK_ICON
             "B", // BACK_MNEMONIC
             "Go Forward to Next Page", // FORWARD
             "/oracle/jdevimpl/javadoc/images/navigateForward.png", // FORWARD_ICON
             "F", // FORWARD_MNEMONIC
             "Refresh Page", // RELOAD
             "images/Refresh.gif", // RELOAD_ICON
             "R", // RELOAD_MNEMONIC
             "Stop Loading Page", // STOP
              "/oracle/ide/icons/images/termnt.png", // STOP_ICON
             "L", // STOP_MNEMONIC
             "Go to Starting Page", // HOME
             "images/homeFolder.png", // HOME_ICON
             "S", // HOME_MNEMONIC
             "Block Format", // FORMAT
             "images/link.png", // FORMAT_ICON
             "m", // FORMAT_MNEMONIC
             "Font", // FONT
             "images/link.png", // FONT_ICON
             "o", // FONT_MNEMONIC
             "Font Size", // FONT_SIZE
             "images/link.png", // FONT_SIZE_ICON
             "S", // FONT_SIZE_MNEMONIC
             "Foreground Color", // FOREGROUND_COLOR
             "images/font.png", // FOREGROUND_COLOR_ICON
             "F", // FOREGROUND_COLOR_MNEMONIC
             "Background Color", // BACKGROUND_COLOR
             "images/fill.png", // BACKGROUND_COLOR_ICON
             "k", // BACKGROUND_COLOR_MNEMONIC
             "Bold", // BOLD
             "images/bold.png", // BOLD_ICON
             "B", // BOLD_MNEMONIC
             "Italic", // ITALIC
             "images/italic.png", // ITALIC_ICON
             "I", // ITALIC_MNEMONIC
             "Underline", // UNDERLINE
             "images/underline.png", // UNDERLINE_ICON
             "U", // UNDERLINE_MNEMONIC
             "Strike", // STRIKE
             "", // STRIKE_ICON
             "S", // STRIKE_MNEMONIC
             "Left", // ALIGN_LEFT
             "images/leftalign.png", // ALIGN_LEFT_ICON
             "L", // ALIGN_LEFT_MNEMONIC
             "Center", // ALIGN_CENTER
             "images/centeralign.png", // ALIGN_CENTER_ICON
             "C", // ALIGN_CENTER_MNEMONIC
             "Right", // ALIGN_RIGHT
             "images/rightalign.png", // ALIGN_RIGHT_ICON
             "R", // ALIGN_RIGHT_MNEMONIC
             "Ordered List", // NUMBER_LIST
             "images/numlist.png", // NUMBER_LIST_ICON
             "O", // NUMBER_LIST_MNEMONIC
             "Unordered List", // BULLET_LIST
             "images/bullist.png", // BULLET_LIST_ICON
             "U", // BULLET_LIST_MNEMONIC
             "Unindent", // UNINDENT
             "images/unindent.png", // UNINDENT_ICON
             "n", // UNINDENT_MNEMONIC
             "Indent", // INDENT
             "images/indent.png", // INDENT_ICON
             "I", // INDENT_MNEMONIC
             "Make Link", // LINK
             "images/link.png", // LINK_ICON
             "L", // LINK_MNEMONIC
             "Make Tag", // TAG
             "images/tag.gif", // TAG_ICON
             "T", // TAG_MNEMONIC
             "Edit Tag", // QUICK_EDIT
             "images/quickedit.gif", // QUICK_EDIT_ICON
             "E ", // QUICK_EDIT_MNEMONIC
             "Browse", // PREVIEW
             "/oracle/ide/icons/images/html.png", // PREVIEW_ICON
             "w", // PREVIEW_MNEMONIC
             "HTML Development", // HTML_GROUP_NAME
             "Develop and deploy HTML and XHTML pages using the HTML Visual Editor. ", // HTML_GROUP_DESCRIPTION
             "Form", // FORM
             "F", // FORM_MNEMONIC
             "Select Form Tag", // SELECT_FORM_TAG
             "S", // SELECT_FORM_TAG_MNEMONIC
             "Remove Form Tag", // REMOVE_FORM_TAG
             "R", // REMOVE_FORM_TAG_MNEMONIC
             "Method", // FORM_METHOD
             "M", // FORM_METHOD_MNEMONIC
             "Table", // TABLE
             "T", // TABLE_MNEMONIC
             "Select Table", // TABLE_SELECT
             "T", // TABLE_SELECT_MNEMONIC
             "Select Column", // TABLE_COL_SELECT
             "l", // TABLE_COL_SELECT_MNEMONIC
             "Select Row", // TABLE_ROW_SELECT
             "R", // TABLE_ROW_SELECT_MNEMONIC
             "Merge Cells", // TABLE_MERGE_CELLS
             "M", // TABLE_MERGE_CELLS_MNEMONIC
             "Split Cell...", // TABLE_SPLIT_CELLS
             "p", // TABLE_SPLIT_CELLS_MNEMONIC
             "Insert Row", // TABLE_INSERT_ROW
             "n", // TABLE_INSERT_ROW_MNEMONIC
             "Insert Column", // TABLE_INSERT_COLUMN
             "C", // TABLE_INSERT_COLUMN_MNEMONIC
             "Insert Rows Or Columns...", // TABLE_INSERT_ROWS_COLUMNS
             "o", // TABLE_INSERT_ROWS_COLUMNS_MNEMONIC
             "Delete Row", // TABLE_DELETE_ROW
             "D", // TABLE_DELETE_ROW_MNEMONIC
             "Delete Column", // TABLE_DELETE_COLUMN
             "e", // TABLE_DELETE_COLUMN_MNEMONIC
             "Increase Row Span", // TABLE_INCREASE_ROWSPAN
             "I", // TABLE_INCREASE_ROWSPAN_MNEMONIC
             "Increase Column Span", // TABLE_INCREASE_COLSPAN
             "a", // TABLE_INCREASE_COLSPAN_MNEMONIC
             "Decrease Row Span", // TABLE_DECREASE_ROWSPAN
             "w", // TABLE_DECREASE_ROWSPAN_MNEMONIC
             "Decrease Column Span", // TABLE_DECREASE_COLSPAN
             "u", // TABLE_DECREASE_COLSPAN_MNEMONIC
             "Change to Header Cell", // TABLE_CHANGE_TO_HEADER_CELL
             "H", // TABLE_CHANGE_TO_HEADER_CELL_MNEMONIC
             "Change to Data Cell", // TABLE_CHANGE_TO_DATA_CELL
             "t", // TABLE_CHANGE_TO_DATA_CELL_MNEMONIC
             "&Number", // TABLE_IRC_NUMBER // Table Insert Rows and Columns
             "&Rows", // TABLE_IRC_ROWS // Table Insert Rows and Columns
             "&Columns", // TABLE_IRC_COLUMNS // Table Insert Rows and Columns
             "&Location:", // TABLE_IRC_LOCATION // Table Insert Rows and Columns
             "&Above Selection", // TABLE_IRC_ABOVE_SELECTION // Table Insert Rows and Columns
             "&Below Selection", // TABLE_IRC_BELOW_SELECTION // Table Insert Rows and Columns
             "&Before Selection", // TABLE_IRC_BEFORE_SELECTION // Table Insert Rows and Columns
             "&After Selection", // TABLE_IRC_AFTER_SELECTION // Table Insert Rows and Columns
             "Insert Rows or Columns", // TABLE_IRC_TITLE // Table Insert Rows and Columns
             "Insert Rows/Columns Information", // TABLE_IRC_SUBTITLE // Table Insert Rows and Columns
             "Split Cells", // SPLIT_CELLS_TITLE
             "Split Cells Information", // SPLIT_CELLS_SUBTITLE
             "images/rowsplit.gif", // SPLIT_ROW_IMAGE
             "images/colsplit.gif", // SPLIT_COL_IMAGE
             "Reset Size", // IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_NAME
             "S", // IMAGE_SET_TO_ORIGINAL_SIZE_ACTION_MNEMONIC
             "HTML Structure", // STRUCTURE_PANE_TITLE
             "Resize", // RESIZE_EDIT_TEXT
             "HTML Source", // HTML_LABEL
             "XHTML Source", // XHTML_LABEL
             "HTML Errors", // ERRORS_NODE_DISPLAY_NAME
             "Column Resize", // COLUMN_RESIZE
             "Row Resize", // ROW_RESIZE
             "Delete Next", // DELETE_NEXT
             "Paste Table Cells", // PASTE_TABLE_CELLS
             "Paste Node", // PASTE_NODE
             "Paste Fragment", // PASTE_FRAGMENT
             "Paste Text", // PASTE_TEXT
             "New Paragraph", // NEW_PARAGRAPH
             "Char typed", // CHAR_TYPED
             "Delete Previous", // DELETE_PREVIOUS
             "Insert", // INSERT
             "Remove Form", // REMOVE_FORM
             "Change Form Method", // CHANGE_FORM_METHOD
             "Composition", // COMPOSITION
             "Insert Html", // INSERT_HTML
             "Insert Tag", // INSERT_TAG
             "Insert Html Element", // INSERT_HTML_ELEMENT
             "Insert Scriptlet", // INSERT_SCRIPLET
             "Insert JSP Core Syntax", // INSERT_JSP_CORE_SYNTAX
             "Set image to original size", // SET_IMAGE_TO_ORIGINAL_SIZE

             "Relative To:", // RELATIVE_LABEL
             "Document", // RELATIVE_DOC
             "Document Root", // RELATIVE_DOC_ROOT
             "Image Files", // IMAGE_FILTER
             "Select Image Source", // SELECT_IMAGE_TITLE
             "This image is not located under the current Document Root.  Would you like to put it there?", // SAVE_UNDER_DOC_ROOT
             "Save Image", // SAVE_IMAGE_TITLE
             "Image Location Problem", // IMAGE_LOCATION_ERROR

             "Style", // STYLE
             "S", // STYLE_MNEMONIC
             "Align", // ALIGN
             "A", // ALIGN_MNEMONIC
             "List", // LIST
             "L", // LIST_MNEMONIC

        "node.gif", // NODE_ICON
        "images/htmlerr.gif", // ERROR_ICON
        "images/htmlwarn.gif", // WARNING_ICON
        "images/errfold.gif", // ERRORFOLDER_ICON
        
        // HTML Wizard / HTML Header Panel
        "HTML &Version:", // HTML_WIZ_VERSION
        "&Title:", // HTML_WIZ_TITLE
        "&Style Sheets:", // HTML_WIZ_STYLE_SHEETS
        "&Add...", // HTML_WIZ_ADD
        "&Remove", // HTML_WIZ_DELETE
        "&Up", // HTML_WIZ_UP
        "D&own", // HTML_WIZ_DOWN
        "Background &Image:", // HTML_WIZ_BG_IMAGE
        "Bac&kground Color:", // HTML_WIZ_BG_COLOR
        "&Link Color:", // HTML_WIZ_LINK_COLOR
        "Specify the HTML credentials for the file you are creating.", // HTML_WIZ_CREDENTIALS
        "images/headerleftandtop.gif", // HTML_HEADER_LEFT_TOP_IMAGE
        "images/headerleft.gif", // HTML_HEADER_LEFT_IMAGE 
        "images/headertop.gif", // HTML_HEADER_TOP_IMAGE 
        "images/headernone.gif", // HTML_HEADER_NONE_IMAGE
        // HTML Wizard
        "Create HTML File", // HTML_WIZARD_TITLE
        "Welcome to the Create HTML File Wizard.", // HTML_WIZARD_WELCOME_TEXT
        "This wizard will help you to create a new HTML file.\n\nClick next to continue.", // HTML_WIZARD_WELCOME_DESCR
        "HTML File", // NEW_HTML_PANEL_1_TITLE
        "F&ile Name:", // NEW_HTML_PANEL_1__FILE_NAME_LABEL
        "HTML Options", // NEW_HTML_PANEL_2_TITLE
        "Background &Image:", // HTML_WIZARD_BACKGROUND_IMAGE
        "You have finished describing the HTML Page.", // HTML_WIZARD_FINISH_TEXT
        "When you click Finish, the wizard will create the HTML file.", // HTML_WIZARD_FINISH_DESCR
        "HtmlWizardLeftPanel.gif", // HTML_WIZARD_LEFT_PANEL_ICON
        "&HTML", // HTML_NEST_WIZARD_TITLE
        // JSP
        "Invalid entry for attribute: ", // INVALID_ENTRY
        "Error", // ERROR
        "O&ptions:", // OPTIONS_LABEL
        "&Value", // VALUE_LABEL
        "Script", // SCRIPT_TITLE
        "&Src:", // SRC_LABEL
        "&Type:", // TYPE_LABEL
        "Co&ntent:", // CONTENT_LABEL
        "Output Comment", // OUTPUT_COMMENT_TITLE
        "C&omment:", // COMMENT_LABEL
        
        //FormElements
        "TextArea", // TEXTAREA_TITLE
        "Radio", // RADIO_TITLE
        "Check Box", // CHECKBOX_TITLE
        "File Field", // FILEFIELD_TITLE
        "Text Field", // TEXTFIELD_TITLE
        "Password", // PASSWORD_TITLE
        "Form", // FORM_TITLE
        "Image", // IMAGE_TITLE
        "Anchor", // ANCHOR_TITLE
        "Email Link", // EMAILLINK_TITLE
        "HyperLink", // HYPERLINK_TITLE
        
        "Error Previewing", // PREVIEW_ERROR_TITLE
        "Could not preview file due to : {0}. The web browser command line may be wrong.", // PREVIEW_ERROR_MESSAGE
        
        
        }); // contents

  }
}
