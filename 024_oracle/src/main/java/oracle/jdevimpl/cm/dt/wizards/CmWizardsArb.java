/*
 * Holds the display texts for the database-object wizards and editors as one array of strings,
 * indexed by the int constants declared here. The covered areas are tables, views, triggers,
 * sequences, synonyms, indexes, schemas, types, PL/SQL and schema reconciliation. A single bundle
 * is loaded through BundleLoader while the class initializes, and it is kept in a static field.
 * Every static accessor (getInstance, getString, getChar, getInteger and the four format
 * overloads) reads through that one object. getContents returns the same array, so a key reaches
 * its text only while the constant's value and the array position agree. Callers pass a constant
 * and, for format, one value for each {n} placeholder in the chosen text.
 */
package oracle.jdevimpl.cm.dt.wizards;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declared final, so getContents cannot be overridden to supply other texts; the array it returns
 * is static and shared by every instance.
 */
public final class CmWizardsArb extends ArrayResourceBundle
{
  /**
   * Resolved once, while the class is being initialized, from this class's own name and class
   * loader; classForName is called twice only to obtain those two values. The result is cast, so a
   * bundle of another type would end initialization with a ClassCastException. Reading one of the
   * int constants does not run this initializer, because compile-time constants are inlined into
   * the reading class; the first call to any static method here does.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader
                                                          .getBundle(classForName("oracle.jdevimpl.cm.dt.wizards.CmWizardsArb")
                                                                                  .getName(),
                                                                     classForName("oracle.jdevimpl.cm.dt.wizards.CmWizardsArb")
                                                                                  .getClassLoader());

  /**
   * These are compile-time constants, so javac copies their values into every class that reads
   * them. A changed value only reaches callers once they are recompiled. The values run from 0 to
   * 438 with no gaps, and each must equal the position of its text in contents.
   */
  public final static int SCHEMA_ERROR_TITLE = 0;
  /**
   * Key 1 reads "Table Wizard"; keys 2 and 3 hold "Create Table" and "Edit Table", so the create
   * and edit titles for one object type sit next to each other and each has its own constant.
   */
  public final static int TABLE_WIZARD_NAME = 1;
  public final static int TABLE_WIZARD_TITLE = 2;
  public final static int TABLE_EDITOR_TITLE = 3;
  /**
   * Key 4 is a short title ("Error Creating Table") and key 5 the matching sentence; neither
   * contains a placeholder, so getString is enough and format adds nothing.
   */
  public final static int TABLE_WIZARD_ERROR_CREATION_TITLE = 4;
  public final static int TABLE_WIZARD_ERROR_CREATION = 5;
  /**
   * Key 7 is written as several string literals joined with +; that is a constant expression
   * folded at compile time, so the whole paragraph, including its "\n\n", still fills one slot.
   */
  public final static int TABLE_WELCOME_TOP = 6;
  public final static int TABLE_WELCOME_TEXT = 7;
  /**
   * Keys 8 and 9 are "&Schema:" and "Na&me:". The identical "&Schema:" text appears again at 433
   * under another constant; each key keeps its own slot, so editing one leaves the other
   * unchanged.
   */
  public final static int LABEL_SCHEMA = 8;
  public final static int LABEL_NAME = 9;
  /**
   * Key 10 is the page title "Table Name" and key 11 the instruction paragraph beneath it, again
   * built from joined literals into one entry.
   */
  public final static int TABLE_INFO_TITLE = 10;
  public final static int TABLE_INFO_TOP_LABEL = 11;
  public final static int TABLE_INFO_LABEL_COMMENT = 12;
  /**
   * Keys 13 to 15 are the three temporary-table labels, in the order "&Temporary Table",
   * "S&ession", "T&ransaction".
   */
  public final static int TABLE_INFO_LABEL_TEMP = 13;
  public final static int TABLE_INFO_LABEL_SESSION = 14;
  public final static int TABLE_INFO_LABEL_TRANSACTION = 15;
  public final static int SCHEMA_INFO_ERROR_BAD_PACKAGE_NAME = 16;
  /**
   * From here, error texts mostly come as a message followed by its title: 17 then 18 ("Missing
   * Schema"), 19 then 20 ("Insufficient Privileges"), 21 then 22 ("Illegal Identifier").
   */
  public final static int TABLE_INFO_ERROR_MISSING_SCHEMA = 17;
  public final static int TABLE_INFO_ERROR_MISSING_SCHEMA_TITLE = 18;
  public final static int TABLE_INFO_ERROR_NO_PRIVS = 19;
  public final static int TABLE_INFO_ERROR_NO_PRIVS_TITLE = 20;
  /**
   * Key 21 has one placeholder, so format(TABLE_INFO_ERROR_QUOTING_NAME, "a b") yields The name "a
   * b" could not be converted into a legal identifier.
   */
  public final static int TABLE_INFO_ERROR_QUOTING_NAME = 21;
  public final static int TABLE_INFO_ERROR_QUOTING_NAME_TITLE = 22;
  /**
   * Key 23 takes no arguments, key 24 takes {0} for the rejected name, 25 is the shared title
   * "Invalid Table Name", and 26 reports an existing object with {0}.
   */
  public final static int TABLE_INFO_ERROR_NO_NAME = 23;
  public final static int TABLE_INFO_ERROR_BAD_NAME = 24;
  public final static int TABLE_INFO_ERROR_TITLE = 25;
  public final static int TABLE_INFO_ERROR_OBJECT_EXISTS = 26;
  public final static int TABLE_INFO_ERROR_BAD_SCHEMA_NAME = 27;
  /**
   * Key 28 is "Columns"; the same word sits again at 410 for the reconcile view, as a separate
   * slot.
   */
  public final static int COLUMN_INFO_TITLE = 28;
  public final static int COLUMN_INFO_TOP_LABEL = 29;
  public final static int COLUMN_INFO_LABEL_COLUMNS = 30;
  /**
   * The four column tooltips run Add, Remove, Move Up, Move Down at 31 to 34. The primary-key
   * tooltips at 101 to 104 keep the same order, as do the index ones at 350 to 355 with two
   * column-expression entries in between.
   */
  public final static int COLUMN_INFO_TOOLTIP_ADD = 31;
  public final static int COLUMN_INFO_TOOLTIP_REMOVE = 32;
  public final static int COLUMN_INFO_TOOLTIP_MOVE_UP = 33;
  public final static int COLUMN_INFO_TOOLTIP_MOVE_DOWN = 34;
  public final static int COLUMN_INFO_LABEL_PROPERTIES = 35;
  /**
   * Key 36 is "Datatype:" and keys 37 and 38 the two choices "Sim&ple" and "Comp&lex"; 39 to 42
   * are the remaining property labels.
   */
  public final static int COLUMN_INFO_LABEL_DATATYPE = 36;
  public final static int COLUMN_INFO_LABEL_SIMPLE = 37;
  public final static int COLUMN_INFO_LABEL_COMPLEX = 38;
  public final static int COLUMN_INFO_LABEL_TYPE = 39;
  public final static int COLUMN_INFO_LABEL_DEFAULT = 40;
  public final static int COLUMN_INFO_LABEL_NOT_NULL = 41;
  public final static int COLUMN_INFO_LABEL_COMMENT = 42;
  /**
   * Key 43 has four placeholders, {0} to {3}, so only format(int, Object[]) can fill all of them.
   * For example new Object[]{"C1", "VARCHAR2", "1", "4000"} gives "C1: The size of a VARCHAR2 must
   * be between 1 and 4000."
   */
  public final static int COLUMN_INFO_LABEL_ERROR_INVALID_SIZE = 43;
  /**
   * Key 44 is the first of three "Invalid Value" slots. Key 45 has three placeholders, {0} to {2},
   * and so fits the three-argument format overload.
   */
  public final static int COLUMN_INFO_LABEL_ERROR_INVALID_VALUE_TITLE = 44;
  public final static int COLUMN_INFO_LABEL_ERROR_INVALID_SCALE = 45;
  /**
   * Keys 46 and 47 begin with "Table {0}:". Key 46 adds {1}, so
   * format(COLUMN_INFO_ERROR_INVALID_COLUMN_NAME, "EMP", "1X") gives Table EMP: "1X" is not a
   * valid column name.
   */
  public final static int COLUMN_INFO_ERROR_INVALID_COLUMN_NAME = 46;
  public final static int COLUMN_INFO_ERROR_NO_COLUMN_NAME = 47;
  public final static int COLUMN_INFO_ERROR_INVALID_COLUMN_NAME_TITLE = 48;
  /**
   * Key 49 takes the table in {0} and the repeated column name in {1}; key 50 is its title, with
   * TITLE placed before the rest of the name in this constant.
   */
  public final static int COLUMN_INFO_ERROR_DUPLICATE_COLUMN_NAME = 49;
  public final static int COLUMN_INFO_ERROR_TITLE_DUPLICATE_COLUMN_NAME = 50;
  /**
   * Keys 51 and 53 take the column in {0} and the datatype in {1}; each is followed by its own
   * title, "Invalid Size" at 52 and "Invalid Scale" at 54.
   */
  public final static int COLUMN_INFO_ERROR_NO_SIZE = 51;
  public final static int COLUMN_INFO_ERROR_NO_SIZE_TITLE = 52;
  public final static int COLUMN_INFO_ERROR_NO_SCALE = 53;
  public final static int COLUMN_INFO_ERROR_NO_SCALE_TITLE = 54;
  /**
   * Keys 55, 57, 58 and 59 are argument-free sentences about changing an existing column; the
   * title "Unsupported Column Change" sits between them at 56.
   */
  public final static int COLUMN_INFO_ERROR_COLUMN_SHRINKING = 55;
  public final static int COLUMN_INFO_ERROR_COLUMN_SHRINKING_TITLE = 56;
  public final static int COLUMN_INFO_ERROR_DATATYPE_CHANGE = 57;
  public final static int COLUMN_INFO_ERROR_SCALE_SHRINKING = 58;
  public final static int COLUMN_INFO_ERROR_SCALE_LARGER = 59;
  /**
   * Key 60 is the title "Invalid default value" for the six messages at 61 to 66. Each of those
   * begins with "{0}:", and 62, 63 and 65 add a second value in {1}.
   */
  public final static int COLUMN_INFO_ERROR_DEFAULT_TITLE = 60;
  public final static int COLUMN_INFO_ERROR_DEFAULT_EXPR_PAREN = 61;
  public final static int COLUMN_INFO_ERROR_DEFAULT_PREC_TOO_BIG = 62;
  public final static int COLUMN_INFO_ERROR_DEFAULT_SCALE_INVALID = 63;
  public final static int COLUMN_INFO_ERROR_DEFAULT_STRING_TOO_LONG = 64;
  /**
   * The declaration is split over two lines only for width; the value is still 65, one after the
   * key above.
   */
  public final static int COLUMN_INFO_ERROR_DEFAULT_INVALID_NUMBER_FORMAT =
    65;
  public final static int COLUMN_INFO_ERROR_DEFAULT_INVALID_CHAR_LITERAL = 66;
  /**
   * Keys 67 to 70 are the constraints page title and its three column headers "Name", "Type" and
   * "Enabled". "&Enabled" at 75 and "Enabled" at 425 are separate slots with their own constants.
   */
  public final static int CONSTRAINTS_INFO_TITLE = 67;
  public final static int CONSTRAINTS_INFO_HEADER_NAME = 68;
  public final static int CONSTRAINTS_INFO_HEADER_TYPE = 69;
  public final static int CONSTRAINTS_INFO_HEADER_ENABLED = 70;
  public final static int CONSTRAINTS_INFO_LABEL_TOP = 71;
  public final static int CONSTRAINTS_INFO_LABEL_CONSTRAINTS = 72;
  public final static int CONSTRAINTS_INFO_TOOLTIP_ADD = 73;
  public final static int CONSTRAINTS_INFO_TOOLTIP_REMOVE = 74;
  /**
   * Keys 76 and 77 hold the generic button texts "&Add" and "&Remove", distinct from the tooltip
   * texts at 73 and 74.
   */
  public final static int CONSTRAINT_LABEL_ENABLED = 75;
  public final static int CONSTRAINT_BUTTON_ADD = 76;
  public final static int CONSTRAINT_BUTTON_REMOVE = 77;
  /**
   * The check-constraint panel uses 78 for its title, 79 for the list label and 80 for
   * "C&ondition:".
   */
  public final static int CHECK_PANEL_TITLE = 78;
  public final static int CHECK_PANEL_LIST_LABEL = 79;
  public final static int CHECK_LABEL_CONDITION = 80;
  /**
   * Keys 81 to 90 belong to the foreign-key panel. Only 89 has a placeholder:
   * format(FK_HEADER_REF_TAB, "DEPT") gives "Referenced Column on DEPT".
   */
  public final static int FK_PANEL_TITLE = 81;
  public final static int FK_PANEL_LIST_LABEL = 82;
  public final static int FK_LABEL_SCHEMA = 83;
  public final static int FK_LABEL_TABLE = 84;
  public final static int FK_LABEL_CON = 85;
  public final static int FK_LABEL_ASSOCIATIONS = 86;
  public final static int FK_HEADER_COL = 87;
  public final static int FK_HEADER_REF = 88;
  public final static int FK_HEADER_REF_TAB = 89;
  public final static int FK_LABEL_ON_DELETE = 90;
  /**
   * Keys 91 and 92 each begin with a colon and a space, ": (broken)" and ": (unresolved)"; keys 93
   * and 94 hold the longer tooltip sentences for the same two states, in the same order.
   */
  public final static int FK_PANEL_BROKEN_SUFFIX = 91;
  public final static int FK_PANEL_UNRESOLVED_SUFFIX = 92;
  public final static int FK_PANEL_BROKEN_TOOLTIP = 93;
  public final static int FK_PANEL_UNRESOLVED_TOOLTIP = 94;
  /**
   * Key 95 is "Primary Key", 96 and 97 label the unique-constraint panel, and 98 and 99 head the
   * available and selected column lists.
   */
  public final static int PK_PANEL_TITLE = 95;
  public final static int UNIQUE_PANEL_TITLE = 96;
  public final static int UNIQUE_PANEL_LIST_LABEL = 97;
  public final static int UNIQUE_LIST_AVAILABLE = 98;
  public final static int UNIQUE_LIST_SELECTED = 99;
  public final static int PK_LABEL_COLUMNS = 100;
  public final static int PK_TOOLTIP_ADD = 101;
  public final static int PK_TOOLTIP_REMOVE = 102;
  public final static int PK_TOOLTIP_MOVE_UP = 103;
  public final static int PK_TOOLTIP_MOVE_DOWN = 104;
  /**
   * Key 105 takes the repeated constraint name in {0} and key 106 is its title; the constant for
   * 106 is split over two lines but keeps the value that follows 105.
   */
  public final static int CONSTRAINT_INFO_ERROR_DUPLICATE_NAME = 105;
  public final static int
    CONSTRAINT_INFO_ERROR_TITLE_DUPLICATE_CONSTRAINT_NAME = 106;
  /**
   * Keys 107 and 109 both read "Invalid Constraint"; 108 takes a name in {0} and 110 takes no
   * argument.
   */
  public final static int FK_ERROR_TITLE = 107;
  public final static int CONSTRAINTS_INFO_ERROR_BAD_NAME = 108;
  public final static int CONSTRAINTS_INFO_ERROR_TITLE = 109;
  public final static int CONSTRAINTS_INFO_ERROR_NO_NAME = 110;
  /**
   * Storage texts fill 111 to 137: the page title and instruction first, then the labels at 113 to
   * 117 and the two group captions "Extents" and "Free Lists" at 118 and 119.
   */
  public final static int STORAGE_INFO_TITLE = 111;
  public final static int STORAGE_INFO_LABEL_TOP = 112;
  public final static int STORAGE_INFO_LABEL_TABLESPACE = 113;
  public final static int STORAGE_INFO_LABEL_PCT_FREE = 114;
  public final static int STORAGE_INFO_LABEL_PCT_USED = 115;
  public final static int STORAGE_INFO_LABEL_INI_TRANS = 116;
  public final static int STORAGE_INFO_LABEL_MAX_TRANS = 117;
  public final static int STORAGE_INFO_BORDER_EXTENTS = 118;
  public final static int STORAGE_INFO_BORDER_FREE_LISTS = 119;
  public final static int STORAGE_INFO_LABEL_INITIAL_EXTENTS = 120;
  /**
   * Keys 121 and 123 are the accessible names for the unit combo boxes that sit beside the
   * "&Initial:" and "N&ext:" labels at 120 and 122.
   */
  public final static int STORAGE_INFO_INITIAL_EXTENTS_ACCESSIBLE_COMBO_LABEL =
    121;
  public final static int STORAGE_INFO_LABEL_NEXT_EXTENTS = 122;
  public final static int STORAGE_INFO_NEXT_EXTENTS_ACCESSIBLE_COMBO_LABEL =
    123;
  /**
   * Keys 124 to 131 finish the storage labels, from "&Min:" to "L&ogging:".
   */
  public final static int STORAGE_INFO_LABEL_MIN_EXTENTS = 124;
  public final static int STORAGE_INFO_LABEL_MAX_EXTENTS = 125;
  public final static int STORAGE_INFO_LABEL_UNLIMITED = 126;
  public final static int STORAGE_INFO_LABEL_PCT_INCREASE = 127;
  public final static int STORAGE_INFO_LABEL_FREE_LISTS = 128;
  public final static int STORAGE_INFO_LABEL_FREE_LIST_GROUPS = 129;
  public final static int STORAGE_INFO_LABEL_BUFFER_POOL = 130;
  public final static int STORAGE_INFO_LABEL_LOGGING = 131;
  /**
   * Keys 132 to 136 carry their limits as literal text (0 to 99, a sum of at most 100, 1 to 255)
   * with no placeholders, so changing an allowed range elsewhere leaves these messages as they
   * are.
   */
  public final static int STORAGE_INFO_ERROR_INVALID_PCT_FREE = 132;
  public final static int STORAGE_INFO_ERROR_INVALID_PCT_USED = 133;
  public final static int STORAGE_INFO_ERROR_INVALID_PCT_FREE_USED = 134;
  public final static int STORAGE_INFO_ERROR_INVALID_INITRANS = 135;
  public final static int STORAGE_INFO_ERROR_INVALID_MAXTRANS = 136;
  /**
   * Key 137 is the second "Invalid Value" slot and serves as the title for 132 to 136.
   */
  public final static int STORAGE_INFO_ERROR_INVALID_VALUE_TITLE = 137;
  /**
   * Key 138 reads "Finish", as does 258. Key 139 takes one value: format(FINISH_TEXT, "table")
   * gives "You have finished describing your table".
   */
  public final static int FINISH_TITLE = 138;
  public final static int FINISH_TEXT = 139;
  public final static int FINISH_LABEL_TOP = 140;
  public final static int FINISH_LABEL_SQL = 141;
  public final static int FINISH_BUTTON_SAVE = 142;
  /**
   * Here the title comes before its message: 143 "Cannot Write File", then 144 the sentence. This
   * is the reverse of the message-then-title order used at 17 and 18.
   */
  public final static int FINISH_ERROR_SAVE_TITLE = 143;
  public final static int FINISH_ERROR_SAVE = 144;
  public final static int FINISH_SAVE_FILTER_LABEL = 145;
  /**
   * The view wizard texts at 146 to 152 follow the same order as the table wizard texts at 1 to 7:
   * name, create title, edit title, error title, error message, welcome header and welcome body.
   */
  public final static int VIEW_WIZARD_NAME = 146;
  public final static int VIEW_WIZARD_TITLE = 147;
  public final static int VIEW_EDITOR_TITLE = 148;
  public final static int VIEW_WIZARD_ERROR_CREATION_TITLE = 149;
  public final static int VIEW_WIZARD_ERROR_CREATION = 150;
  public final static int VIEW_WELCOME_TOP = 151;
  public final static int VIEW_WELCOME_TEXT = 152;
  /**
   * Keys 153 to 159 are the view options prompt and its labels, ending with "Replace if
   * &Existing".
   */
  public final static int VIEW_LABEL_TOP = 153;
  public final static int VIEW_LABEL_OWNER = 154;
  public final static int VIEW_LABEL_QUERY = 155;
  public final static int VIEW_LABEL_ALIASES = 156;
  public final static int VIEW_LABEL_RESTRICTIONS = 157;
  public final static int VIEW_LABEL_CONSTRAINT = 158;
  public final static int VIEW_LABEL_REPLACE = 159;
  /**
   * Key 161 repeats the text of 149, "Error Creating View". Key 163 takes the view name in {0},
   * and its doubled apostrophes around Replace if Existing stand for single ones.
   */
  public final static int VIEW_ERROR_MSG = 160;
  public final static int VIEW_ERROR_TITLE = 161;
  public final static int VIEW_ERROR_BAD_NAME = 162;
  public final static int VIEW_ERROR_OBJECT_EXISTS = 163;
  public final static int VIEW_INFO_ERROR_TITLE = 164;
  public final static int VIEW_INFO_ERROR_NO_NAME = 165;
  /**
   * Trigger texts run from 166 to 198. Only the wizard name and the create title exist here; no
   * edit title appears among them.
   */
  public final static int TRIGGER_WIZARD_NAME = 166;
  public final static int TRIGGER_WIZARD_TITLE = 167;
  public final static int TRIGGER_LABEL_OWNER = 168;
  public final static int TRIGGER_LABEL_TYPE = 169;
  /**
   * Keys 170 and 171 are the timing choices and 174 and 175 the statement-level and row-level
   * choices, each an option label with its own slot.
   */
  public final static int TRIGGER_LABEL_BEFORE = 170;
  public final static int TRIGGER_LABEL_AFTER = 171;
  public final static int TRIGGER_TABLE_LABEL_OWNER = 172;
  public final static int TRIGGER_TABLE_LABEL_NAME = 173;
  public final static int TRIGGER_TABLE_LABEL_STATEMENT = 174;
  public final static int TRIGGER_TABLE_LABEL_ROW = 175;
  public final static int TRIGGER_TABLE_LABEL_AVAILABLE = 176;
  public final static int TRIGGER_TABLE_LABEL_SELECTED = 177;
  public final static int TRIGGER_TABLE_LABEL_WHEN = 178;
  /**
   * Keys 179 to 184 are the DML event labels and the REFERENCING captions for the new and old row
   * names.
   */
  public final static int TRIGGER_DML_LABEL_INSERT = 179;
  public final static int TRIGGER_DML_LABEL_DELETE = 180;
  public final static int TRIGGER_DML_LABEL_UPDATE = 181;
  public final static int TRIGGER_DML_LABEL_REFERENCING = 182;
  public final static int TRIGGER_DML_LABEL_NEW = 183;
  public final static int TRIGGER_DML_LABEL_OLD = 184;
  public final static int TRIGGER_VIEW_LABEL_OWNER = 185;
  public final static int TRIGGER_VIEW_LABEL_NAME = 186;
  public final static int TRIGGER_SCHEMA_LABEL_AVAILABLE = 187;
  public final static int TRIGGER_SCHEMA_LABEL_SELECTED = 188;
  /**
   * Key 189 is the third "Invalid Value" slot and titles the argument-free trigger checks at 190,
   * 191 and 194 to 197. Key 192 is a message whose title follows at 193, and 198 takes a name in
   * {0}.
   */
  public final static int TRIGGER_ERROR_TITLE = 189;
  public final static int TRIGGER_ERROR_NO_OWNER = 190;
  public final static int TRIGGER_ERROR_NO_NAME = 191;
  public final static int TRIGGER_ERROR_EXCEPTION = 192;
  public final static int TRIGGER_ERROR_EXCEPTION_TITLE = 193;
  public final static int TRIGGER_ERROR_NO_TARGET = 194;
  public final static int TRIGGER_ERROR_NO_TARGET_OWNER = 195;
  public final static int TRIGGER_ERROR_NO_EVENTS = 196;
  public final static int TRIGGER_ERROR_NO_SCHEMA = 197;
  public final static int TRIGGER_ERROR_BAD_NAME = 198;
  /**
   * Synonym, sequence, PL/SQL and type each get three slots, from 199 to 210: a title with {0}, a
   * missing-name message, and a bad-name message with {0}. Key 207 also takes {1}, so
   * format(PLSQL_ERROR_BAD_NAME, "1P", "PACKAGE") gives "1P" is not a valid name for an object of
   * type PACKAGE.
   */
  public final static int SYNONYM_ERROR_TITLE = 199;
  public final static int SYNONYM_ERROR_NO_NAME = 200;
  public final static int SYNONYM_ERROR_BAD_NAME = 201;
  public final static int SEQUENCE_ERROR_TITLE = 202;
  public final static int SEQUENCE_ERROR_NO_NAME = 203;
  public final static int SEQUENCE_ERROR_BAD_NAME = 204;
  public final static int PLSQL_ERROR_TITLE = 205;
  public final static int PLSQL_ERROR_NO_NAME = 206;
  public final static int PLSQL_ERROR_BAD_NAME = 207;
  public final static int TYPE_ERROR_TITLE = 208;
  public final static int TYPE_ERROR_NO_NAME = 209;
  public final static int TYPE_ERROR_BAD_NAME = 210;
  /**
   * Key 211 is a title with no placeholder, and key 212 is the lowercase word "empty".
   */
  public final static int DBOBJ_EDIT_ERROR_TITLE = 211;
  public final static int EMPTY = 212;
  /**
   * Keys 213 to 225 belong to the expression editor. Its tooltips at 220 to 225 carry their ALT
   * key hints inside the text, so changing a shortcut's text does not change any key binding.
   */
  public final static int EXP_ALIAS = 213;
  public final static int EXP_EXPRESSION = 214;
  public final static int EXP_FUNCTIONS = 215;
  public final static int EXP_INVALID_EXPRESSION = 216;
  public final static int EXP_PARSE_ERROR = 217;
  public final static int EXP_PALETTE = 218;
  public final static int EXP_VALIDATE = 219;
  public final static int EXP_NEW_TT = 220;
  public final static int EXP_REMOVE_TT = 221;
  public final static int EXP_ADD_FUNC_TT = 222;
  public final static int EXP_ADD_COLUMN_TT = 223;
  public final static int EXP_UP_TT = 224;
  public final static int EXP_DOWN_TT = 225;
  /**
   * Keys 226 to 232 belong to the FROM list page. Key 230 keeps a trailing space after "Confirm
   * Remove", as does 246 for the SELECT list.
   */
  public final static int FROM_DESC = 226;
  public final static int FROM_FROM_LABEL = 227;
  public final static int FROM_TO_LABEL = 228;
  public final static int FROM_DEPS = 229;
  public final static int FROM_DEPS_TITLE = 230;
  public final static int FROM_QUERY = 231;
  public final static int FROM_QUERY_DESC = 232;
  /**
   * Key 234 embeds "\n" and takes two values: format(JOIN_DESC, "EMP", "DEPT") yields "Edit the
   * JOIN between \nEMP \nand \nDEPT", which is four lines.
   */
  public final static int JOIN_TITLE = 233;
  public final static int JOIN_DESC = 234;
  public final static int JOIN_TYPE = 235;
  public final static int JOIN_USING_COLS = 236;
  public final static int JOIN_ON_MISSING = 237;
  public final static int JOIN_ON_PARSE = 238;
  public final static int JOIN_COMMIT_TITLE = 239;
  public final static int JOIN_SWAP = 240;
  /**
   * Keys 241 to 246 mirror the FROM list layout for the SELECT list: a description, a list label,
   * an available-items label, an editor title, then a confirm message and its title.
   */
  public final static int SELECT_DESC = 241;
  public final static int SELECT_LIST_TITLE = 242;
  public final static int SELECT_TEMPL_LABEL = 243;
  public final static int SELECT_EDITOR = 244;
  public final static int SELECT_DEPS = 245;
  public final static int SELECT_DEPS_TITLE = 246;
  /**
   * Keys 247 to 258 name the view wizard pages, one short label per clause from "SELECT clause" at
   * 249 to "Entire SQL Query" at 256.
   */
  public final static int VIEW_INFO = 247;
  public final static int VIEW_PICKER = 248;
  public final static int VIEW_SELECT_INFO = 249;
  public final static int VIEW_FROM_INFO = 250;
  public final static int VIEW_JOIN_INFO = 251;
  public final static int VIEW_WHERE_INFO = 252;
  public final static int VIEW_GROUPBY_INFO = 253;
  public final static int VIEW_HAVING_INFO = 254;
  public final static int VIEW_ORDERBY_INFO = 255;
  public final static int VIEW_QUERY_INFO = 256;
  public final static int VIEW_CHOICE = 257;
  public final static int VIEW_FINISH = 258;
  /**
   * Keys 259 to 262 are the four view option labels, from "Restrict &Query" to "&Force on create".
   */
  public final static int VIEW_READ_ONLY_DESC = 259;
  public final static int VIEW_READ_ONLY = 260;
  public final static int VIEW_CHECK_OPTION = 261;
  public final static int VIEW_FORCE = 262;
  /**
   * Key 263 quotes "Declarative" and "SQL only" with escaped double quotes. The matching option
   * labels at 264 and 266 carry the & form of the same words, so renaming an option touches both
   * slots.
   */
  public final static int VIEW_CHOICE_DESC = 263;
  public final static int VIEW_CHOICE_DECL = 264;
  public final static int VIEW_CHOICE_DECL_DESC = 265;
  public final static int VIEW_CHOICE_SQL = 266;
  public final static int VIEW_CHOICE_SQL_DESC = 267;
  public final static int VIEW_NO_EXPRESSION = 268;
  /**
   * The object picker uses 269 to 291. Key 269 "&Filter Types" differs from 435 "Filter Types"
   * only by the ampersand, and the two are separate entries.
   */
  public final static int PICKER_TYPES = 269;
  public final static int PICKER_TYPEFILTER_ON = 270;
  public final static int PICKER_TYPEFILTER_OFF = 271;
  public final static int PICKER_TYPE_TT = 272;
  public final static int PICKER_SCHEMA = 273;
  public final static int PICKER_FILTER = 274;
  public final static int PICKER_AUTO_QUERY = 275;
  public final static int PICKER_QUERY = 276;
  public final static int PICKER_AVAILABLE = 277;
  public final static int PICKER_SELECTED = 278;
  public final static int PICKER_NEW_NAME = 279;
  /**
   * Key 280 is a confirm message whose title is 281, and 282 and 283 are a progress title and its
   * text. Key 284 contains "\n\n" breaks between its three paragraphs.
   */
  public final static int PICKER_CONFIRM_REMOVE = 280;
  public final static int PICKER_CONFIRM_REMOVE_TITLE = 281;
  public final static int PICKER_PROGRESS_TITLE = 282;
  public final static int PICKER_PROGRESS_TEXT = 283;
  public final static int PICKER_EMPTY = 284;
  /**
   * Keys 285 and 287 each take the name in {0} and share the title "Invalid Name" at 286, which
   * sits between them.
   */
  public final static int PICKER_DUP_NAME = 285;
  public final static int PICKER_NAME_TITLE = 286;
  public final static int PICKER_INV_NAME = 287;
  public final static int PICKER_EXPAND_RELATION = 288;
  public final static int PICKER_EXPAND_FK = 289;
  /**
   * Key 290 is the message and 291 its title, "Invalid Query".
   */
  public final static int PICKER_NO_TYPES_ERR = 290;
  public final static int PICKER_NO_TYPES_TITLE = 291;
  /**
   * Keys 292 to 298 belong to the WHERE page. 294 to 298 are tooltips whose ALT hints are part of
   * the text.
   */
  public final static int WHERE_DESC = 292;
  public final static int WHERE_TEMPL_LABEL = 293;
  public final static int WHERE_AND_TT = 294;
  public final static int WHERE_OR_TT = 295;
  public final static int WHERE_PARENTH_TT = 296;
  public final static int WHERE_FUNC_TT = 297;
  public final static int WHERE_TEMPL_TT = 298;
  /**
   * Keys 299 to 302 describe the GROUP BY and HAVING pages; 300 and 302 are argument-free
   * messages.
   */
  public final static int GROUPBY_DESC = 299;
  public final static int GROUPBY_CANT_SET = 300;
  public final static int HAVING_DESC = 301;
  public final static int HAVING_NO_GROUPBY = 302;
  /**
   * Keys 303 to 308 repeat the SELECT list layout for ORDER BY, plus the "O&rder:" and "&Nulls
   * Ordering:" labels at 305 and 306.
   */
  public final static int ORDERBY_DESC = 303;
  public final static int ORDERBY_LIST_TITLE = 304;
  public final static int ORDERBY_ASC = 305;
  public final static int ORDERBY_NULLS = 306;
  public final static int ORDERBY_EDITOR = 307;
  public final static int ORDERBY_TEMPL_LABEL = 308;
  /**
   * Keys 309 to 316 serve the raw SQL page: labels, the "&Revert" and "&Test Syntax" buttons, and
   * three result texts from 314 to 316.
   */
  public final static int QUERY_DESC = 309;
  public final static int QUERY_LABEL = 310;
  public final static int QUERY_FEEDBACK = 311;
  public final static int QUERY_REVERT = 312;
  public final static int QUERY_TEST = 313;
  public final static int QUERY_SUCCESS = 314;
  public final static int QUERY_TOO_CLEVER = 315;
  public final static int QUERY_DECL_FAIL = 316;
  /**
   * Key 317 takes the view name in {0}; its "View''s" is the doubled apostrophe form described for
   * the array.
   */
  public final static int VIEW_FIN_DESC = 317;
  public final static int VIEW_FIN_EDIT = 318;
  public final static int EDIT_QUERY = 319;
  public final static int QUERY_DISPLAY_DESC = 320;
  public final static int QUERY_DISPLAY_INFO = 321;
  /**
   * Sequence page texts fill 322 to 333. The later sequence message, SEQUENCE_ERROR_NOT_A_NUMBER,
   * sits at the very end as 438 rather than near these keys.
   */
  public final static int SEQUENCE_NEW = 322;
  public final static int SEQUENCE_EDIT = 323;
  public final static int SEQUENCE_HEADER = 324;
  public final static int SEQUENCE_HEADER_DESC = 325;
  public final static int SEQUENCE_INFO_LABEL_START_WITH = 326;
  public final static int SEQUENCE_INFO_LABEL_INCREMENT = 327;
  public final static int SEQUENCE_INFO_LABEL_MIN_VALUE = 328;
  public final static int SEQUENCE_INFO_LABEL_MAX_VALUE = 329;
  public final static int SEQUENCE_INFO_LABEL_CYCLE = 330;
  public final static int SEQUENCE_INFO_LABEL_CACHE = 331;
  public final static int SEQUENCE_INFO_LABEL_ORDER = 332;
  public final static int SEQUENCE_INFO_LABEL_CACHE_SIZE = 333;
  /**
   * Synonym texts fill 334 to 346. Key 342 is one entry built from five joined literals, and 345
   * and 346 are a progress title and its text.
   */
  public final static int SYNONYM_NEW = 334;
  public final static int SYNONYM_EDIT = 335;
  public final static int SYNONYM_HEADER = 336;
  public final static int SYNONYM_HEADER_DESC = 337;
  public final static int SYNONYM_LABEL_FOR = 338;
  public final static int SYNONYM_LABEL_FOR_SCHEMA_NAME = 339;
  public final static int SYNONYM_LABEL_BUTTON_OBJECT_BASED = 340;
  public final static int SYNONYM_LABEL_BUTTON_NAME_BASED = 341;
  public final static int SYNONYM_LABEL_DANGLING = 342;
  public final static int SYNONYM_LABEL_PUBLIC = 343;
  public final static int SYNONYM_NOTHING_CHOSEN = 344;
  public final static int SYNONYM_PROGRESS_TITLE = 345;
  public final static int SYNONYM_PROGRESS_TEXT = 346;
  /**
   * Index texts fill 347 to 362. Key 360 takes the table name in {0} and 361 an index name in {0}.
   */
  public final static int INDEX_PANEL_TITLE = 347;
  public final static int INDEX_PANEL_TOP_LABEL = 348;
  public final static int INDEX_PANEL_LABEL_INDEXES = 349;
  public final static int INDEX_PANEL_TOOLTIP_ADD = 350;
  public final static int INDEX_PANEL_TOOLTIP_REMOVE = 351;
  public final static int INDEX_PANEL_TOOLTIP_ADD_COLUMN_EXPRESSION = 352;
  public final static int INDEX_PANEL_TOOLTIP_REMOVE_COLUMN_EXPRESSION = 353;
  public final static int INDEX_PANEL_TOOLTIP_MOVE_UP = 354;
  public final static int INDEX_PANEL_TOOLTIP_MOVE_DOWN = 355;
  public final static int INDEX_PANEL_LABEL_PROPERTIES = 356;
  public final static int INDEX_PANEL_LABEL_EXPRESSION_LIST = 357;
  public final static int INDEX_PANEL_COLUMN_EXPRESSION = 358;
  public final static int INDEX_PANEL_LABEL_ASC_DESC = 359;
  public final static int INDEX_ERROR_TITLE = 360;
  public final static int INDEX_ERROR_BAD_NAME = 361;
  public final static int INDEX_ERROR_NO_NAME = 362;
  /**
   * Keys 363 to 365 serve the type page and 366 to 368 the PL/SQL page, each as a header, a
   * description and a type label.
   */
  public final static int UDT_PANEL_HEADER = 363;
  public final static int UDT_PANEL_HEADER_DESC = 364;
  public final static int UDT_PANEL_LABEL_TYPE = 365;
  public final static int PLSQL_PANEL_HEADER = 366;
  public final static int PLSQL_PANEL_HEADER_DESC = 367;
  public final static int PLSQL_PANEL_LABEL_TYPE = 368;
  /**
   * The generic object texts at 369 to 372 take the object kind as {0}. Key 370 adds {1}, so
   * format(DBOBJECT_CREATE_ERROR, "sequence", "details") gives "There was an error creating the
   * sequence: details".
   */
  public final static int DBOBJECT_CREATE_ERROR_TITLE = 369;
  public final static int DBOBJECT_CREATE_ERROR = 370;
  public final static int DBOBJECT_CREATE_ERROR_CREATION_TITLE = 371;
  public final static int DBOBJECT_ERROR_CREATION = 372;
  /**
   * Keys 373 and 374 hold the same text, as do 375 and 376; each constant still needs its own
   * slot.
   */
  public final static int RECONCILE_PROGRESS_TITLE = 373;
  public final static int RECONCILE_PROGRESS_TEXT = 374;
  public final static int RECONCILE_UI = 375;
  public final static int RECONCILE_HEADER = 376;
  public final static int RECONCILE_HEADER_DESC = 377;
  public final static int RECONCILE_CANCEL = 378;
  public final static int RECONCILE_PANEL_DESCRIPTION = 379;
  /**
   * Keys 380 to 383 are the four accept and revert labels, and 384 and 385 caption the offline and
   * online trees.
   */
  public final static int RECONCILE_PANEL_TOOLTIP_ACCEPT_CHANGE = 380;
  public final static int RECONCILE_PANEL_TOOLTIP_ACCEPT_ALL_CHANGES = 381;
  public final static int RECONCILE_PANEL_TOOLTIP_REVERT_CHANGE = 382;
  public final static int RECONCILE_PANEL_TOOLTIP_REVERT_ALL_CHANGES = 383;
  public final static int RECONCILE_PANEL_OFFLINE_DATABASE = 384;
  public final static int RECONCILE_PANEL_ONLINE_DATABASE = 385;
  /**
   * Keys 386 to 406 label reconcile tree nodes. Plain forms take {0}, while LEAF forms add {1}:
   * format(RECONCILE_LEAF_NEW_OFFLINE, "EMP", "SAL") gives "EMP : SAL (new)". Keys 390 and 392
   * take no argument, and 404 "{0}" returns its argument unchanged.
   */
  public final static int RECONCILE_NEW_OFFLINE = 386;
  public final static int RECONCILE_LEAF_NEW_OFFLINE = 387;
  public final static int RECONCILE_CHANGED_OFFLINE = 388;
  public final static int RECONCILE_LEAF_CHANGED_OFFLINE = 389;
  public final static int RECONCILE_DROPPED_OFFLINE = 390;
  public final static int RECONCILE_LEAF_DROPPED_OFFLINE = 391;
  public final static int RECONCILE_ADD_ONLINE = 392;
  public final static int RECONCILE_LEAF_ADD_ONLINE = 393;
  public final static int RECONCILE_CHANGE_ONLINE = 394;
  public final static int RECONCILE_LEAF_CHANGE_ONLINE = 395;
  public final static int RECONCILE_DROP_ONLINE = 396;
  public final static int RECONCILE_LEAF_DROP_ONLINE = 397;
  /**
   * Key 401 takes three values: format(RECONCILE_SHUTTLED_LEAF_CHANGE_ONLINE, "Scale", "2", "4")
   * gives "Scale (change from : 2 to : 4)". Keys 402 and 403 take two values each.
   */
  public final static int RECONCILE_SHUTTLED_ADD_ONLINE = 398;
  public final static int RECONCILE_SHUTTLED_CHANGE_ONLINE = 399;
  public final static int RECONCILE_SHUTTLED_DROP_ONLINE = 400;
  public final static int RECONCILE_SHUTTLED_LEAF_CHANGE_ONLINE = 401;
  public final static int RECONCILE_SHUTTLED_LEAF_NEW_ONLINE = 402;
  public final static int RECONCILE_SHUTTLED_LEAF_DROP_ONLINE = 403;
  /**
   * Key 405 takes one value, and 406 takes two with no state word after them.
   */
  public final static int RECONCILE_SAME = 404;
  public final static int RECONCILE_UNRESOLVED = 405;
  public final static int RECONCILE_LEAF_SAME = 406;
  /**
   * Keys 407 to 428 are plain property names for the reconcile view. None has a placeholder, and
   * several repeat texts found earlier, such as "Indexes" at 347 and "Columns" at 28.
   */
  public final static int RECONCILE_SHUTTLE_INDEXES = 407;
  public final static int RECONCILE_SHUTTLE_CONSTRAINTS = 408;
  public final static int RECONCILE_SHUTTLE_TABLETYPE = 409;
  public final static int RECONCILE_SHUTTLE_COLUMNS = 410;
  public final static int RECONCILE_SHUTTLE_NAME = 411;
  public final static int RECONCILE_SHUTTLE_SCHEMA = 412;
  public final static int RECONCILE_SHUTTLE_NOTNULL = 413;
  public final static int RECONCILE_SHUTTLE_DATATYPEUSAGE = 414;
  public final static int RECONCILE_SHUTTLE_SCALE = 415;
  public final static int RECONCILE_SHUTTLE_PRECISION = 416;
  public final static int RECONCILE_SHUTTLE_DATATYPE = 417;
  public final static int RECONCILE_SHUTTLE_DEFAULT = 418;
  public final static int RECONCILE_SHUTTLE_COMMENT = 419;
  public final static int RECONCILE_SHUTTLE_ON_DELETE = 420;
  public final static int RECONCILE_SHUTTLE_ON_DELETE_RESTRICT = 421;
  public final static int RECONCILE_SHUTTLE_ON_DELETE_CASCADE = 422;
  public final static int RECONCILE_SHUTTLE_ON_DELETE_SET_NULL = 423;
  public final static int RECONCILE_SHUTTLE_REFERENCED_SCHEMA = 424;
  public final static int RECONCILE_SHUTTLE_ENABLED = 425;
  public final static int RECONCILE_SHUTTLE_REFERENCED_RELATION = 426;
  public final static int RECONCILE_SHUTTLE_REFERENCED_COLUMN = 427;
  public final static int RECONCILE_SHUTTLE_REFERENCED_CONSTRAINT_NAME = 428;
  /**
   * Schema page texts fill 429 to 433, again in the order create title, edit title, header,
   * description, label.
   */
  public final static int SCHEMA_NEW = 429;
  public final static int SCHEMA_EDIT = 430;
  public final static int SCHEMA_HEADER = 431;
  public final static int SCHEMA_HEADER_DESC = 432;
  public final static int SCHEMA_INFO_LABEL_SCHEMA_NAME = 433;
  /**
   * Keys 434 to 437 are standalone texts with no placeholders.
   */
  public final static int EXPLORER_LOADING = 434;
  public final static int FILTER_TYPES_DIALOG_TITLE = 435;
  public final static int EDIT_BUTTON = 436;
  public final static int JOIN_BUTTON = 437;
  /**
   * The last key. The next new constant would take 439, with its text appended after this entry.
   * It takes two values: format(SEQUENCE_ERROR_NOT_A_NUMBER, "Increment", "abc") gives Increment
   * must be a whole number, not "abc".
   */
  public final static int SEQUENCE_ERROR_NOT_A_NUMBER = 438;
  /**
   * Entry N of this array is the text for the constant whose value is N, so array order is the
   * only link between keys and strings. Inserting, removing or reordering an entry moves every
   * later key onto the wrong text, and nothing fails to compile. A new text goes at the end, with
   * a new constant one past the current last value of 438. The array therefore holds 439 entries.
   * Repeated texts still need one slot per key: "Invalid Value", for example, sits at 44, 137 and
   * 189. Apostrophes inside texts are written doubled, as in table''s and View''s, which is
   * MessageFormat quoting for a single apostrophe. New entries should follow the same style.
   */
  private static final Object[] contents = new Object[] {
    "Invalid Schema Name", "Table Wizard", "Create Table", "Edit Table",
    "Error Creating Table",
    "An error was encountered creating the new table.",
    "Welcome to the Create Table wizard",
    "This wizard helps you create a new database table." +
    " You will have the opportunity to specify the columns for the table" +
    " and create any constraints." +
    " Optionally, the storage settings for the table can be changed from" +
    " the default values.\n\nClick Next to continue.", "&Schema:", "Na&me:",
    "Table Name",

    "Specify the owner and name of the table." +
    " An optional comment can be specified." +
    " For temporary tables," +
    " indicate whether the table data should be transaction or session specific.",
    "&Comment:", "&Temporary Table", "S&ession", "T&ransaction",
    "\"{0}\" is not a valid package name.",
    "The schema containing the new table must be specified.",
    "Missing Schema",

    "The current Oracle user does not have enough privileges to create a table in the specified schema.",
    "Insufficient Privileges",
    "The name \"{0}\" could not be converted into a legal identifier.",
    "Illegal Identifier", "A table name must be specified.",
    "\"{0}\" is not a valid table name.", "Invalid Table Name",
    "An object named \"{0}\" already exists.",
    "\"{0}\" is not a valid schema name.",
    "Columns",

    "Specify the details of this table''s columns. A table must include at least one" +
    " column. Each column must have a name and a datatype.", "&Columns:",
    "Add Column", "Remove Column", "Move Column Up", "Move Column Down",
    "Column Properties", "Datatype:", "Sim&ple", "Comp&lex", "T&ype:",
    "&Default:", "Cannot be N&ULL", "Comm&ent:",
    "{0}: The size of a {1} must be between {2} and {3}.", "Invalid Value",
    "The scale of a {0} must be between {1} and {2}.",
    "Table {0}: \"{1}\" is not a valid column name.",
    "Table {0}: A column name must be specified.", "Invalid Column Name",
    "Table {0}: The name \"{1}\" is used by multiple columns. Column names"
      + " must be unique.", "Duplicate Column Name",
    "{0}: Columns of type {1} cannot have a size specified.", "Invalid Size",
    "{0}: Columns of type {1} cannot have a scale specified.",
    "Invalid Scale", "Reducing the size of a column is not supported.",
    "Unsupported Column Change",
    "Changing the datatype of a column is not supported.",
    "Reducing the scale of a column is not supported.",
    "Increasing the scale of a column requires a matching increase to the precision.",
    "Invalid default value", "{0}: Mismatched parentheses around expression",
    "{0}: Default value''s precision {1} is greater than column precision",
    "{0}: Default value''s scale {1} is greater than column scale",
    "{0}: Default value is too long",
    "{0}: Invalid number format {1} for default value",
    "{0}: Multi-word character literals must be enclosed in single quotes",
    "Constraints", "Name", "Type", "Enabled",

    "Specify the constraints for the table.", "&Constraints:",
    "Add Constraint", "Remove Constraint", "&Enabled", "&Add", "&Remove",
    "Check Constraints", "Chec&k Constraints:", "C&ondition:", "Foreign Keys",

    "Foreign &Keys:", "Referenced &Schema:", "Referenced &Table:",
    "Referenced C&onstraint:", "Assoc&iations:", "Local Column",
    "Referenced Column", "Referenced Column on {0}", "On &Delete:",
    ": (broken)", ": (unresolved)",
    "This constraint has a broken reference." +
    "  The referenced table does not exist.",
    "This constraint references a Table which has not been imported." +
    "  It will be fixed up automatically if the referenced table is imported.",
    "Primary Key", "Unique Constraints", "&Unique Constraints:",
    "A&vailable Columns", "&Selected Columns", "C&olumns:", "Add Key Column",
    "Remove Key Column", "Move Key Column Up", "Move Key Column Down",
    "The name \"{0}\" is used by multiple constraints."
      + " Constraint names must be unique.", "Duplicate Constraint Name",
    "Invalid Constraint", "\"{0}\" is not a valid constraint name.",
    "Invalid Constraint", "You must specify a constraint name.",
    "Storage Options",

    "Specify the storage options for the table.", "&Tablespace:",
    "P&ct Free:", "Pct &Used:", "Ini T&rans:", "Ma&x Trans:", "Extents",
    "Free Lists", "&Initial:", "Inital Extent Unit", "N&ext:",
    "Next Extents Unit", "&Min:", "M&ax:", "Unlimite&d", "Pct Increa&se:",
    "&Lists:", "List &Groups:", "Buffer &Pool:", "L&ogging:",
    "Percent Free must be between 0 and 99.",
    "Percent Used must be between 0 and 99.",
    "The sum of PCTUSED and PCTFREE cannot exceed 100",
    "Ini Trans must be between 1 and 255.",
    "Max Trans must be between 1 and 255.", "Invalid Value", "Finish",
    "You have finished describing your {0}",

    "When you click Finish, the wizard will create a new object in the database." +
    " The SQL statement that corresponds to the options" +
    " you have chosen is displayed below.", "&Create SQL Statement:", "&Save...",
    "Cannot Write File",
    "An error was encountered trying to write the SQL creation script.",
    "SQL Scripts", "View Wizard", "Create View", "Edit View",
    "Error Creating View", "An error was encountered creating the new view.",
    "Welcome to the Create View wizard",

    "This wizard helps you create a new database view." +
    " You will have the opportunity to declaratively choose the objects" +
    " from your database to include in your View," +
    " and if necessary edit the SQL for the view manually.",

    "Specify the options for your new view.", "&Owner:", "&Query:",
    "&Aliases:", "&Restriction:", "&Constraint Name:", "Replace if &Existing",
    "An error was encountered creating the view.", "Error Creating View",
    "\"{0}\" is not a valid view name.",
    "The view \"{0}\" already exists. Choose a new name for the view, or select the ''Replace if Existing'' checkbox to overwrite the old view.",
    "Invalid View Name", "A view name must be specified.", "Trigger Wizard",
    "Create Trigger", "Trigger &Owner:", "Trigger T&ype:", "&Before",
    "&After", "&Table Owner:", "Tab&le Name:", "&Statement Level",
    "&Row Level", "A&vailable Columns", "Sele&cted Columns", "Wh&en:",
    "&Insert", "&Delete", "&Update", "Referencing", "Ne&w:", "O&ld:",
    "Vi&ew Owner:", "View Na&me:", "A&vailable Events", "Sele&cted Events",
    "Invalid Value", "Please specify an owner for this trigger.",
    "Please specify a name for this trigger.",
    "An error was encountered creating the new trigger.",
    "Trigger Creation Error",
    "Please specify a target for this trigger.",
    "Please specify the owner of the trigger target.",
    "Please specify at least one triggering event.",
    "Please specify the target schema for this event.",
    "\"{0}\" is not a valid trigger name.", "Error in Synonym {0}",
    "A synonym name must be specified.",
    "\"{0}\" is not a valid synonym name.", "Error in Sequence {0}",
    "A sequence name must be specified.",
    "\"{0}\" is not a valid sequence name.", "Error in PL/SQL program {0}",
    "A name must be specified.",
    "\"{0}\" is not a valid name for an object of type {1}.",
    "Error in User-Defined Type {0}", "A name must be specified.",
    "\"{0}\" is not a valid name for a user-defined type.",
    "Edit Object Error", "empty", "&Alias", "E&xpression", "Functions",
    "Invalid Expression", "Error parsing expression:",
    "Expression &Palette", "&Validate", "New (ALT =)", "Delete (ALT -)",
    "Insert function (ALT T)", "Insert column (ALT C)", "Move Up (ALT U)",
    "Move Down (ALT D)",
    "Select the objects that make up your FROM list. To alias an object select it on the right hand side and use the field below.",
    "A&vailable", "&Chosen FROM List",
    "The selected FROM object(s) have dependencies in the SQL query." +
    " These will be removed with the FROM expression. Are you sure?",
    "FROM List: Confirm Remove ", "&Query",
    "Press the button below to query the database for available objects.",
    "Edit Join", "Edit the JOIN between \n{0} \nand \n{1}", "&Join Type:",
    "Select at least one columns for the USING statement",
    "Provide a condition for the ON statement",
    "Error parsing ON statement: {0}", "Invalid JOIN", "&Swap",
    "Create and edit the expressions that make up your SELECT list.",
    "&SELECT List", "A&vailable Columns and Functions",
    "SELECT Expression Editor",
    "The selected SELECT object(s) have dependencies in the SQL query." +
    " These will be removed with the SELECT expression. Are you sure?",
    "SELECT List: Confirm Remove ", "View Information", "Quick-pick objects",
    "SELECT clause", "FROM clause", "FK Joins", "WHERE clause",
    "GROUP BY clause", "HAVING clause", "ORDER BY clause", "Entire SQL Query",
    "Choose View creation method", "Finish", "Restrict &Query", "&Read Only",
    "Check &Option", "&Force on create",
    "Select how you wish to create your view. To create it declaratively and build up the SQL query with help to choose the appropriate columns and functions select \"Declarative\". To type the SQL yourself select \"SQL only\".",
    "&Declarative",
    "Select this option if you wish to choose the components of your view declaratively, selecting from the available tables, views and columns available.",
    "&SQL only", "Select this option if you wish to type the SQL query in manually.", "Please enter an expression.",
    "&Filter Types", "Type filter: ON", "Type filter: OFF", "Types:", "S&chema:",
    "Nam&e Filter:", "A&uto-Query", "&Query", "&Available:", "Selecte&d:",
    "New Na&me:",
    "Expressions will be lost if they have been edited. Are you sure you want to remove the selected object(s)?",
    "Confirm Remove", "Querying Database",
    "Retrieving available objects from the database.",
    "Check the above query parameters, and press \"Query\" to populate this list.\n\nSelecting \"Auto-Query\" will automatically query for objects.\n\nYour query settings will be remembered for this panel.",
    "Name {0} is already in use.", "Invalid Name",
    "Name {0} is not a valid database name.",
    "Expand this node for Columns, and Foreign Keys to other Relations.",
    "Selecting Columns from within this Foreign Key will\n add the appropriate join to your SQL statement.",
    "Select at least one type", "Invalid Query",
    "Edit the WHERE clause. Use the expression palette in the bottom right for help building your expression. If including a join consider using the ANSI JOIN syntax in the FROM clause.",
    "A&vailable Columns", "Insert AND (ALT A)", "Insert OR (ALT O)",
    "Insert parenthesis (ALT 9)", "Insert function (ALT U)",
    "Insert column (ALT C)",
    "Pick any Columns to include in the GROUP BY clause. The GROUP BY clause can only be used if a group function is used in the SELECT clause.",
    "Cannot set a GROUP BY statement, the SELECT clause contains no grouping functions.",
    "The HAVING clause of the SQL Query. The GROUP BY clause is shown for convenience.",
    "Cannot use HAVING - No GROUP BY clause set.",
    "Create and edit the expressions that make up your ORDER BY list.",
    "&ORDER BY List", "O&rder:", "&Nulls Ordering:",
    "ORDER BY Expression Editor", "A&vailable Columns",
    "Use this panel to manually edit your SQL query. If you use an unsupported feature, or reference a table not in your offline schema you will no longer be able to declaratively edit the query.",
    "&Entire SQL Query:", "SQL &Parse Results:", "&Revert", "&Test Syntax",
    "No errors found in SQL.",
    "The SQL syntax is valid, however the query is invalid or uses functionality not supported by the declarative query support. The declarative editing support is now disabled.",
    "Declarative editing is disabled - the query is unsupported. Use the \"Entire SQL Query\" panel to edit.",
    "You have finished defining view {0}. Press \"Finish\" to create your view, checking the box below will allow you to edit the View straight away. The View''s query is:",
    "Edit this View", "Edit SQL Query",
    "Use the panels on the left to edit the different parts of this query.",
    "SQL Query", "Create Database Sequence", "Edit Database Sequence",
    "Sequence", "Specify the sequence", "Start &with:", "&Increment:",
    "Mi&n value:", "Ma&x value:", "&Cycle", "C&ache", "&Order", "Cache si&ze:",
    "Create Database Synonym", "Edit Database Synonym", "Synonym",
    "Specify the synonym", "For", "&Referenced Schema:", "&Object based",
    "&Name based",
    "WARNING: This synonym references an object which has not been imported."
      + "  Cancel this dialog and import the reference object to automatically fix it up." +
    "  If you OK this dialog, the synonym will"
      + " be saved as a name based synonym."
      + "  You can edit it later to convert it to an object based synonym.",
    "&Public", "Must specify an object or name to reference.",
    "Synonym Populating Database Object List",
    "Cancel to create a Name Based Synonym",

    "Indexes",

    "Specify the details of this table''s indexes. Each index must have a name and at least" +
    " one column expression.", "&Indexes:", "Add Index", "Remove Index",
    "Add Column Expression", "Remove Column Expression",
    "Move Column Expression Up", "Move Column Expression Down",
    "Index Properties", "Index &Expressions:", "&Column Expression:",
    "&Order:", "Index Error on Table {0}", "\"{0}\" is not a valid index name.",
    "An index name must be specified.", "Offline Type",
    "Specify the type that you want to create: array type, object type or table type. A new offline type, with some basic PL/SQL will be created for you.",
    "&Type:", "PL/SQL Subprogram",
    "Specify the PL/SQL Procedure, Function or Package",
    "PL/SQL &Type:", "Error In {0}",
    "There was an error creating the {0}: {1}", "Error Creating {0}",
    "An error was encountered creating the new {0}.",
    "Comparing Schema Objects", "Comparing Schema Objects", "Reconcile",
    "Reconcile", "Use this dialog to view and choose differences", "Abort",
    "Use the shuttle buttons to accept the offline changes into the online database.\nNote that for changed tables and sequences, alter DDL statements are generated.\nFor other changed objects, create or replace DDL statements are generated.",
    "&Accept the selected changes", "Accept a&ll the changes",
    "&Revert the selected changes", "Re&vert all the changes",
    "O&ffline Database", "O&nline Database", "{0} (new)", "{0} : {1} (new)",
    "{0} (changed)", "{0} : {1} (changed)", "(dropped)", "{0} :", "(absent)",
    "{0} :", "{0} (different)", "{0} : {1} (different)", "{0} (different)",
    "{0} : (different)", "{0} (add)", "{0} (change)", "{0} (drop)",
    "{0} (change from : {1} to : {2})", "{0} (new value : {1})",
    "{0} (drop, was : {1})", "{0}", "{0} (unresolved)", "{0} : {1}",
    "Indexes", "Constraints", "Table Type", "Columns", "Name", "Schema",
    "Not Null", "Data Type Usage", "Scale", "Precision", "Datatype",
    "Default", "Comment", "Delete Mode", "Restrict", "Cascade", "Set Null",
    "Referenced Schema", "Enabled", "Referenced Relation",
    "Referenced Columns", "Referenced Constraint Name",

    "Create Database Schema", "Edit Database Schema", "Schema",

    "Specify the schema", "&Schema:",

    "Retrieving object from connection...", "Filter Types", "&Edit", "&Join",

    "{0} must be a whole number, not \"{1}\"." };

// -----------------------------------------------------------------------
  /**
    Gets the loaded instance of CmWizardsArb.
    @return The ArrayResourceBundle instance.
  */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the object built by the field initializer, the same one every static accessor reads.
    // Calling this static method is itself enough to run that initialization.
    return resources;
  }

// -----------------------------------------------------------------------
  /**
    Gets the string for the specified key.
    @param key
    @return The string identified by the key.
  */
  public static String getString(int key)
  {
    // The key must be one of the constants above, between 0 and 438, because it selects a position
    // in contents.
    return resources.getStringImpl(key);
  }

// -----------------------------------------------------------------------
  /**
    Gets the char for the specified key.
    @param key
    @return A char corresponding to the string identified by the key.
  */
  public static char getChar(int key)
  {
    // Takes the same key set as getString and reads through the same shared bundle; turning the
    // stored text into a char happens inside getCharImpl, not here.
    return resources.getCharImpl(key);
  }

// -----------------------------------------------------------------------
  /**
    Gets the Integer for the specified key.
    @param key
    @return An Integer corresponding to the string identified by the key
  */
  public static Integer getInteger(int key)
  {
    // Takes the same key set as getString. The text is turned into an Integer inside
    // getIntegerImpl, so what happens for text that is not a number is decided there.
    return resources.getIntegerImpl(key);
  }

// -----------------------------------------------------------------------
  /**
    Gets the contents of the resource bundle.
    @return The contents of this resource bundle.
  */
  protected Object[] getContents()
  {
    // Returns the static array itself, not a copy, so its order is the key mapping for anything
    // that calls this.
    return contents;
  }

// -----------------------------------------------------------------------
  /**
    Formats the specified string.
    @param key
    @param args Arguments to be substituted into the string.

    @return The formatted string.
  */
  public static String format(int key, Object[] args)
  {
    // This is the only overload that can pass more than three values, which key 43 needs for its
    // four placeholders. The array's element order follows the placeholder numbers, with element 0
    // filling {0}.
    return resources.formatImpl(key, args);
  }

// -----------------------------------------------------------------------
  /**
    Formats the specified string.
    @param key
    @param arg0 Argument to be substituted into the string.

    @return The formatted string.
  */
  public static String format(int key, Object arg0)
  {
    // One-value form, for texts that have only {0}: format(TABLE_INFO_ERROR_BAD_NAME, "T1") gives
    // "T1" is not a valid table name.
    return resources.formatImpl(key, arg0);
  }

// -----------------------------------------------------------------------
  /**
    Formats the specified string.
    @param key
    @param arg0 First argument to be substituted into the string.
    @param arg1 Second argument to be substituted into the string.

    @return The formatted string.
  */
  public static String format(int key, Object arg0, Object arg1)
  {
    // Two-value form: arg0 fills {0} and arg1 fills {1}, as with the table and column names in key
    // 46.
    return resources.formatImpl(key, arg0, arg1);
  }

// -----------------------------------------------------------------------
  /**
    Formats the specified string.
    @param key
    @param arg0 First argument to be substituted into the string.
    @param arg1 Second argument to be substituted into the string.
    @param arg2 Third argument to be substituted into the string.

    @return The formatted string.
  */
  public static String format(int key, Object arg0, Object arg1, Object arg2)
  {
    // Three-value form: arg0 to arg2 fill {0} to {2}, as in key 45's scale range or key 401's
    // change from and to.
    return resources.formatImpl(key, arg0, arg1, arg2);
  }

  /**
   * Lets the static field initializer look up a class without a checked exception, which a class
   * variable initializer is not allowed to throw. Any ClassNotFoundException is rethrown as an
   * unchecked error.
   */
  static Class classForName(String s)
  {
    try
    {
      // Class.forName with one argument uses the class loader of CmWizardsArb. Asking for this
      // class's own name while its initializer is running does not start a second initialization,
      // because the JVM treats it as a recursive request from the same thread.
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // Only the message is carried over; the ClassNotFoundException itself is not attached as the
      // cause of the new error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
