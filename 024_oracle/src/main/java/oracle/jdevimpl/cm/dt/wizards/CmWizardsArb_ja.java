/*
 * Supplies the text for a wizard string table as one array of strings, with a public int constant
 * naming each index into that array. At class initialization the `resources` field asks
 * BundleLoader for the bundle whose base name is that of CmWizardsArb, using CmWizardsArb's class
 * loader. The static getString, getChar, getInteger and format methods all forward to that loaded
 * bundle rather than reading `contents` directly. The `contents` array itself is handed out only
 * through the instance method getContents. The constants and the array are kept in step purely by
 * position, so any edit to one needs a matching edit to the other.
 */
package oracle.jdevimpl.cm.dt.wizards;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/*
 * Japanese translatable strings
 */
public final class CmWizardsArb_ja extends ArrayResourceBundle
{
  /**
   * Built during static initialization, which runs in source order, so this line runs before the
   * declarations of bundleClassCache and contents further down. At this point bundleClassCache
   * still holds its default null, so the conditional always takes the loadClass branch on first
   * use and stores the Class it gets. The cast throws ClassCastException if BundleLoader hands
   * back a bundle of another type. Every static accessor below depends on this field, so a failure
   * here surfaces when the class initializes, not when a string is first looked up.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)BundleLoader.getBundle(
      CmWizardsArb.class.getName(),
      ((CmWizardsArb_ja.bundleClassCache != null) ? 
        CmWizardsArb_ja.bundleClassCache : 
        (bundleClassCache = loadClass(
          "oracle.jdevimpl.cm.dt.wizards.CmWizardsArb")))
        .getClassLoader());

  /**
   * Each constant is the array index of its text in contents, so the entry at position N is the
   * text for the constant whose value is N. Here 0 pairs with the first string in the array. The
   * values rise by exactly one from 0 to 437 with no gaps or repeats. Adding or removing a string
   * anywhere except the end shifts every later entry, so every later constant must be renumbered
   * or lookups return a neighbour's text.
   */
  public static final int SCHEMA_ERROR_TITLE = 0;

  /**
   * These are compile-time constants, so Java copies their values into the class files of callers.
   * A caller compiled against an older numbering keeps the old index until it is recompiled, even
   * if this class has been renumbered.
   */
  public static final int TABLE_WIZARD_NAME = 1;

  public static final int TABLE_WIZARD_TITLE = 2;

  public static final int TABLE_EDITOR_TITLE = 3;

  public static final int TABLE_WIZARD_ERROR_CREATION_TITLE = 4;

  public static final int TABLE_WIZARD_ERROR_CREATION = 5;

  public static final int TABLE_WELCOME_TOP = 6;

  public static final int TABLE_WELCOME_TEXT = 7;

  /**
   * Several labels in this table embed a marker such as (&S) or (&M) inside the string itself. The
   * marker is part of the stored text and is returned by getString exactly as written here, so
   * edits to the label must keep it.
   */
  public static final int LABEL_SCHEMA = 8;

  public static final int LABEL_NAME = 9;

  /**
   * Entries 10 to 15 form one group of texts. Entry 11 is a single long sentence with no
   * placeholders, so plain getString is enough to fetch it.
   */
  public static final int TABLE_INFO_TITLE = 10;

  public static final int TABLE_INFO_TOP_LABEL = 11;

  public static final int TABLE_INFO_LABEL_COMMENT = 12;

  public static final int TABLE_INFO_LABEL_TEMP = 13;

  public static final int TABLE_INFO_LABEL_SESSION = 14;

  public static final int TABLE_INFO_LABEL_TRANSACTION = 15;

  /**
   * Most error strings from here on carry one placeholder, {0}, in double quotes. For example,
   * entry 16 has the quoted {0} ahead of the rest of the sentence. The one-argument format
   * overload matches that shape: format(SCHEMA_INFO_ERROR_BAD_PACKAGE_NAME, x) passes x as the
   * single argument for index 16.
   */
  public static final int SCHEMA_INFO_ERROR_BAD_PACKAGE_NAME = 16;

  public static final int TABLE_INFO_ERROR_MISSING_SCHEMA = 17;

  public static final int TABLE_INFO_ERROR_MISSING_SCHEMA_TITLE = 18;

  public static final int TABLE_INFO_ERROR_NO_PRIVS = 19;

  public static final int TABLE_INFO_ERROR_NO_PRIVS_TITLE = 20;

  public static final int TABLE_INFO_ERROR_QUOTING_NAME = 21;

  public static final int TABLE_INFO_ERROR_QUOTING_NAME_TITLE = 22;

  /**
   * Entry 23 has no placeholder while entry 24 has one, so fetching 23 and formatting 24 fit their
   * texts. Swapping the two indices would pair the placeholder-free text with a formatting call.
   */
  public static final int TABLE_INFO_ERROR_NO_NAME = 23;

  public static final int TABLE_INFO_ERROR_BAD_NAME = 24;

  public static final int TABLE_INFO_ERROR_TITLE = 25;

  public static final int TABLE_INFO_ERROR_OBJECT_EXISTS = 26;

  public static final int TABLE_INFO_ERROR_BAD_SCHEMA_NAME = 27;

  /**
   * Entry 29 is a sentence without placeholders. Entries 31 to 34 follow in the same order as
   * their constant names, since position alone ties them.
   */
  public static final int COLUMN_INFO_TITLE = 28;

  public static final int COLUMN_INFO_TOP_LABEL = 29;

  public static final int COLUMN_INFO_LABEL_COLUMNS = 30;

  public static final int COLUMN_INFO_TOOLTIP_ADD = 31;

  public static final int COLUMN_INFO_TOOLTIP_REMOVE = 32;

  public static final int COLUMN_INFO_TOOLTIP_MOVE_UP = 33;

  public static final int COLUMN_INFO_TOOLTIP_MOVE_DOWN = 34;

  public static final int COLUMN_INFO_LABEL_PROPERTIES = 35;

  public static final int COLUMN_INFO_LABEL_DATATYPE = 36;

  public static final int COLUMN_INFO_LABEL_SIMPLE = 37;

  public static final int COLUMN_INFO_LABEL_COMPLEX = 38;

  public static final int COLUMN_INFO_LABEL_TYPE = 39;

  public static final int COLUMN_INFO_LABEL_DEFAULT = 40;

  public static final int COLUMN_INFO_LABEL_NOT_NULL = 41;

  public static final int COLUMN_INFO_LABEL_COMMENT = 42;

  /**
   * Entry 43 carries four placeholders, {0} through {3}. The fixed-arity format overloads stop at
   * three arguments, so only the Object[] overload can fill all four, e.g.
   * format(COLUMN_INFO_LABEL_ERROR_INVALID_SIZE, new Object[]{a, b, c, d}). Entry 45 has three
   * placeholders and fits the three-argument overload.
   */
  public static final int COLUMN_INFO_LABEL_ERROR_INVALID_SIZE = 43;

  public static final int COLUMN_INFO_LABEL_ERROR_INVALID_VALUE_TITLE = 44;

  public static final int COLUMN_INFO_LABEL_ERROR_INVALID_SCALE = 45;

  /**
   * Entries 46 and 49 each hold {0} and {1}, while entry 47 holds only {0}. Callers must match the
   * overload to each entry separately even within one group.
   */
  public static final int COLUMN_INFO_ERROR_INVALID_COLUMN_NAME = 46;

  public static final int COLUMN_INFO_ERROR_NO_COLUMN_NAME = 47;

  public static final int COLUMN_INFO_ERROR_INVALID_COLUMN_NAME_TITLE = 48;

  public static final int COLUMN_INFO_ERROR_DUPLICATE_COLUMN_NAME = 49;

  public static final int COLUMN_INFO_ERROR_TITLE_DUPLICATE_COLUMN_NAME = 50;

  public static final int COLUMN_INFO_ERROR_NO_SIZE = 51;

  public static final int COLUMN_INFO_ERROR_NO_SIZE_TITLE = 52;

  public static final int COLUMN_INFO_ERROR_NO_SCALE = 53;

  public static final int COLUMN_INFO_ERROR_NO_SCALE_TITLE = 54;

  /**
   * Entries 55, 57, 58 and 59 are complete sentences with no placeholders. Entry 56 is the single
   * title text shared in position only by constant 56.
   */
  public static final int COLUMN_INFO_ERROR_COLUMN_SHRINKING = 55;

  public static final int COLUMN_INFO_ERROR_COLUMN_SHRINKING_TITLE = 56;

  public static final int COLUMN_INFO_ERROR_DATATYPE_CHANGE = 57;

  public static final int COLUMN_INFO_ERROR_SCALE_SHRINKING = 58;

  public static final int COLUMN_INFO_ERROR_SCALE_LARGER = 59;

  /**
   * Entries 61 to 66 all start with {0} followed by a colon. Entries 62, 63 and 65 add a second
   * placeholder {1} and so need the two-argument overload. Entries 61, 64 and 66 need only one.
   */
  public static final int COLUMN_INFO_ERROR_DEFAULT_TITLE = 60;

  public static final int COLUMN_INFO_ERROR_DEFAULT_EXPR_PAREN = 61;

  public static final int COLUMN_INFO_ERROR_DEFAULT_PREC_TOO_BIG = 62;

  public static final int COLUMN_INFO_ERROR_DEFAULT_SCALE_INVALID = 63;

  public static final int COLUMN_INFO_ERROR_DEFAULT_STRING_TOO_LONG = 64;

  public static final int COLUMN_INFO_ERROR_DEFAULT_INVALID_NUMBER_FORMAT = 65;

  public static final int COLUMN_INFO_ERROR_DEFAULT_INVALID_CHAR_LITERAL = 66;

  /**
   * Entries 67 to 77 hold short headers, labels and button texts for one table of constraints,
   * none with placeholders.
   */
  public static final int CONSTRAINTS_INFO_TITLE = 67;

  public static final int CONSTRAINTS_INFO_HEADER_NAME = 68;

  public static final int CONSTRAINTS_INFO_HEADER_TYPE = 69;

  public static final int CONSTRAINTS_INFO_HEADER_ENABLED = 70;

  public static final int CONSTRAINTS_INFO_LABEL_TOP = 71;

  public static final int CONSTRAINTS_INFO_LABEL_CONSTRAINTS = 72;

  public static final int CONSTRAINTS_INFO_TOOLTIP_ADD = 73;

  public static final int CONSTRAINTS_INFO_TOOLTIP_REMOVE = 74;

  public static final int CONSTRAINT_LABEL_ENABLED = 75;

  public static final int CONSTRAINT_BUTTON_ADD = 76;

  public static final int CONSTRAINT_BUTTON_REMOVE = 77;

  /**
   * Entries 78 to 80 are three texts placed back to back with no placeholders.
   */
  public static final int CHECK_PANEL_TITLE = 78;

  public static final int CHECK_PANEL_LIST_LABEL = 79;

  public static final int CHECK_LABEL_CONDITION = 80;

  /**
   * Entry 89 embeds {0} before its text. Entries 91 and 92 begin with a colon and a space, so they
   * read as suffixes appended after some other text rather than as standalone strings.
   */
  public static final int FK_PANEL_TITLE = 81;

  public static final int FK_PANEL_LIST_LABEL = 82;

  public static final int FK_LABEL_SCHEMA = 83;

  public static final int FK_LABEL_TABLE = 84;

  public static final int FK_LABEL_CON = 85;

  public static final int FK_LABEL_ASSOCIATIONS = 86;

  public static final int FK_HEADER_COL = 87;

  public static final int FK_HEADER_REF = 88;

  public static final int FK_HEADER_REF_TAB = 89;

  public static final int FK_LABEL_ON_DELETE = 90;

  public static final int FK_PANEL_BROKEN_SUFFIX = 91;

  public static final int FK_PANEL_UNRESOLVED_SUFFIX = 92;

  public static final int FK_PANEL_BROKEN_TOOLTIP = 93;

  public static final int FK_PANEL_UNRESOLVED_TOOLTIP = 94;

  /**
   * Entries 95 to 104 are labels and tooltips without placeholders. The two list labels at 98 and
   * 99 carry their own (&V) and (&S) markers.
   */
  public static final int PK_PANEL_TITLE = 95;

  public static final int UNIQUE_PANEL_TITLE = 96;

  public static final int UNIQUE_PANEL_LIST_LABEL = 97;

  public static final int UNIQUE_LIST_AVAILABLE = 98;

  public static final int UNIQUE_LIST_SELECTED = 99;

  public static final int PK_LABEL_COLUMNS = 100;

  public static final int PK_TOOLTIP_ADD = 101;

  public static final int PK_TOOLTIP_REMOVE = 102;

  public static final int PK_TOOLTIP_MOVE_UP = 103;

  public static final int PK_TOOLTIP_MOVE_DOWN = 104;

  /**
   * Entries 107 and 109 hold identical text, yet each constant keeps its own slot. Merging them
   * into one entry would shift every later index by one.
   */
  public static final int CONSTRAINT_INFO_ERROR_DUPLICATE_NAME = 105;

  public static final int CONSTRAINT_INFO_ERROR_TITLE_DUPLICATE_CONSTRAINT_NAME =
    106;

  public static final int FK_ERROR_TITLE = 107;

  public static final int CONSTRAINTS_INFO_ERROR_BAD_NAME = 108;

  public static final int CONSTRAINTS_INFO_ERROR_TITLE = 109;

  public static final int CONSTRAINTS_INFO_ERROR_NO_NAME = 110;

  /**
   * Entries 111 to 131 are storage labels. Entries 121 and 123 differ from their neighbours at 120
   * and 122 by omitting the (&I)/(&E) markers.
   */
  public static final int STORAGE_INFO_TITLE = 111;

  public static final int STORAGE_INFO_LABEL_TOP = 112;

  public static final int STORAGE_INFO_LABEL_TABLESPACE = 113;

  public static final int STORAGE_INFO_LABEL_PCT_FREE = 114;

  public static final int STORAGE_INFO_LABEL_PCT_USED = 115;

  public static final int STORAGE_INFO_LABEL_INI_TRANS = 116;

  public static final int STORAGE_INFO_LABEL_MAX_TRANS = 117;

  public static final int STORAGE_INFO_BORDER_EXTENTS = 118;

  public static final int STORAGE_INFO_BORDER_FREE_LISTS = 119;

  public static final int STORAGE_INFO_LABEL_INITIAL_EXTENTS = 120;

  public static final int STORAGE_INFO_INITIAL_EXTENTS_ACCESSIBLE_COMBO_LABEL =
    121;

  public static final int STORAGE_INFO_LABEL_NEXT_EXTENTS = 122;

  public static final int STORAGE_INFO_NEXT_EXTENTS_ACCESSIBLE_COMBO_LABEL =
    123;

  public static final int STORAGE_INFO_LABEL_MIN_EXTENTS = 124;

  public static final int STORAGE_INFO_LABEL_MAX_EXTENTS = 125;

  public static final int STORAGE_INFO_LABEL_UNLIMITED = 126;

  public static final int STORAGE_INFO_LABEL_PCT_INCREASE = 127;

  public static final int STORAGE_INFO_LABEL_FREE_LISTS = 128;

  public static final int STORAGE_INFO_LABEL_FREE_LIST_GROUPS = 129;

  public static final int STORAGE_INFO_LABEL_BUFFER_POOL = 130;

  public static final int STORAGE_INFO_LABEL_LOGGING = 131;

  /**
   * Entries 132 to 136 state numeric limits in the text itself: 0 to 99 for 132 and 133, a sum no
   * greater than 100 for 134, and 1 to 255 for 135 and 136. Any check elsewhere that enforces
   * different limits would disagree with what these messages tell the user. Entry 137 repeats the
   * text already used at 44.
   */
  public static final int STORAGE_INFO_ERROR_INVALID_PCT_FREE = 132;

  public static final int STORAGE_INFO_ERROR_INVALID_PCT_USED = 133;

  public static final int STORAGE_INFO_ERROR_INVALID_PCT_FREE_USED = 134;

  public static final int STORAGE_INFO_ERROR_INVALID_INITRANS = 135;

  public static final int STORAGE_INFO_ERROR_INVALID_MAXTRANS = 136;

  public static final int STORAGE_INFO_ERROR_INVALID_VALUE_TITLE = 137;

  /**
   * Entry 139 carries {0}, while entries 140 to 145 are fixed texts. Entry 138 and entry 258
   * happen to share the same word.
   */
  public static final int FINISH_TITLE = 138;

  public static final int FINISH_TEXT = 139;

  public static final int FINISH_LABEL_TOP = 140;

  public static final int FINISH_LABEL_SQL = 141;

  public static final int FINISH_BUTTON_SAVE = 142;

  public static final int FINISH_ERROR_SAVE_TITLE = 143;

  public static final int FINISH_ERROR_SAVE = 144;

  public static final int FINISH_SAVE_FILTER_LABEL = 145;

  /**
   * Entries 146 to 165 cover the view wizard. Only entries 162 and 163 carry {0}, and entry 163 is
   * the longest of them, quoting a checkbox label that also appears verbatim at entry 159.
   * Changing one wording without the other would make the message refer to a label that no longer
   * exists.
   */
  public static final int VIEW_WIZARD_NAME = 146;

  public static final int VIEW_WIZARD_TITLE = 147;

  public static final int VIEW_EDITOR_TITLE = 148;

  public static final int VIEW_WIZARD_ERROR_CREATION_TITLE = 149;

  public static final int VIEW_WIZARD_ERROR_CREATION = 150;

  public static final int VIEW_WELCOME_TOP = 151;

  public static final int VIEW_WELCOME_TEXT = 152;

  public static final int VIEW_LABEL_TOP = 153;

  public static final int VIEW_LABEL_OWNER = 154;

  public static final int VIEW_LABEL_QUERY = 155;

  public static final int VIEW_LABEL_ALIASES = 156;

  public static final int VIEW_LABEL_RESTRICTIONS = 157;

  public static final int VIEW_LABEL_CONSTRAINT = 158;

  public static final int VIEW_LABEL_REPLACE = 159;

  public static final int VIEW_ERROR_MSG = 160;

  public static final int VIEW_ERROR_TITLE = 161;

  public static final int VIEW_ERROR_BAD_NAME = 162;

  public static final int VIEW_ERROR_OBJECT_EXISTS = 163;

  public static final int VIEW_INFO_ERROR_TITLE = 164;

  public static final int VIEW_INFO_ERROR_NO_NAME = 165;

  /**
   * Entries 166 to 198 have no placeholders except entry 198, which quotes {0}. Entry 189 reuses
   * the same text as 44 and 137 in its own slot.
   */
  public static final int TRIGGER_WIZARD_NAME = 166;

  public static final int TRIGGER_WIZARD_TITLE = 167;

  public static final int TRIGGER_LABEL_OWNER = 168;

  public static final int TRIGGER_LABEL_TYPE = 169;

  public static final int TRIGGER_LABEL_BEFORE = 170;

  public static final int TRIGGER_LABEL_AFTER = 171;

  public static final int TRIGGER_TABLE_LABEL_OWNER = 172;

  public static final int TRIGGER_TABLE_LABEL_NAME = 173;

  public static final int TRIGGER_TABLE_LABEL_STATEMENT = 174;

  public static final int TRIGGER_TABLE_LABEL_ROW = 175;

  public static final int TRIGGER_TABLE_LABEL_AVAILABLE = 176;

  public static final int TRIGGER_TABLE_LABEL_SELECTED = 177;

  public static final int TRIGGER_TABLE_LABEL_WHEN = 178;

  public static final int TRIGGER_DML_LABEL_INSERT = 179;

  public static final int TRIGGER_DML_LABEL_DELETE = 180;

  public static final int TRIGGER_DML_LABEL_UPDATE = 181;

  public static final int TRIGGER_DML_LABEL_REFERENCING = 182;

  public static final int TRIGGER_DML_LABEL_NEW = 183;

  public static final int TRIGGER_DML_LABEL_OLD = 184;

  public static final int TRIGGER_VIEW_LABEL_OWNER = 185;

  public static final int TRIGGER_VIEW_LABEL_NAME = 186;

  public static final int TRIGGER_SCHEMA_LABEL_AVAILABLE = 187;

  public static final int TRIGGER_SCHEMA_LABEL_SELECTED = 188;

  public static final int TRIGGER_ERROR_TITLE = 189;

  public static final int TRIGGER_ERROR_NO_OWNER = 190;

  public static final int TRIGGER_ERROR_NO_NAME = 191;

  public static final int TRIGGER_ERROR_EXCEPTION = 192;

  public static final int TRIGGER_ERROR_EXCEPTION_TITLE = 193;

  public static final int TRIGGER_ERROR_NO_TARGET = 194;

  public static final int TRIGGER_ERROR_NO_TARGET_OWNER = 195;

  public static final int TRIGGER_ERROR_NO_EVENTS = 196;

  public static final int TRIGGER_ERROR_NO_SCHEMA = 197;

  public static final int TRIGGER_ERROR_BAD_NAME = 198;

  /**
   * Entries 199, 202, 205 and 208 each embed {0} in a title. Entry 207 holds two placeholders, {0}
   * and {1}, and entries 206 and 209 repeat the same sentence at different indices.
   */
  public static final int SYNONYM_ERROR_TITLE = 199;

  public static final int SYNONYM_ERROR_NO_NAME = 200;

  public static final int SYNONYM_ERROR_BAD_NAME = 201;

  public static final int SEQUENCE_ERROR_TITLE = 202;

  public static final int SEQUENCE_ERROR_NO_NAME = 203;

  public static final int SEQUENCE_ERROR_BAD_NAME = 204;

  public static final int PLSQL_ERROR_TITLE = 205;

  public static final int PLSQL_ERROR_NO_NAME = 206;

  public static final int PLSQL_ERROR_BAD_NAME = 207;

  public static final int TYPE_ERROR_TITLE = 208;

  public static final int TYPE_ERROR_NO_NAME = 209;

  public static final int TYPE_ERROR_BAD_NAME = 210;

  public static final int DBOBJ_EDIT_ERROR_TITLE = 211;

  /**
   * Entry 212 is a single short word, not an empty string, so a lookup with EMPTY returns that
   * word rather than "".
   */
  public static final int EMPTY = 212;

  /**
   * Entries 220 to 225 embed a key hint such as (ALT =) directly in the tooltip text. Entry 217
   * ends with a colon and no placeholder, so any detail would be appended by the caller rather
   * than substituted.
   */
  public static final int EXP_ALIAS = 213;

  public static final int EXP_EXPRESSION = 214;

  public static final int EXP_FUNCTIONS = 215;

  public static final int EXP_INVALID_EXPRESSION = 216;

  public static final int EXP_PARSE_ERROR = 217;

  public static final int EXP_PALETTE = 218;

  public static final int EXP_VALIDATE = 219;

  public static final int EXP_NEW_TT = 220;

  public static final int EXP_REMOVE_TT = 221;

  public static final int EXP_ADD_FUNC_TT = 222;

  public static final int EXP_ADD_COLUMN_TT = 223;

  public static final int EXP_UP_TT = 224;

  public static final int EXP_DOWN_TT = 225;

  /**
   * Entries 229 and 246 are long confirmation questions. Entries 230 and 246 end with a trailing
   * space inside the string, which is kept as written.
   */
  public static final int FROM_DESC = 226;

  public static final int FROM_FROM_LABEL = 227;

  public static final int FROM_TO_LABEL = 228;

  public static final int FROM_DEPS = 229;

  public static final int FROM_DEPS_TITLE = 230;

  public static final int FROM_QUERY = 231;

  public static final int FROM_QUERY_DESC = 232;

  /**
   * Entry 234 holds {0} and {1} separated by embedded newline characters, so formatting it yields
   * multi-line text. Entry 238 holds one placeholder after a colon.
   */
  public static final int JOIN_TITLE = 233;

  public static final int JOIN_DESC = 234;

  public static final int JOIN_TYPE = 235;

  public static final int JOIN_USING_COLS = 236;

  public static final int JOIN_ON_MISSING = 237;

  public static final int JOIN_ON_PARSE = 238;

  public static final int JOIN_COMMIT_TITLE = 239;

  public static final int JOIN_SWAP = 240;

  /**
   * Entries 241 to 246 mirror the FROM group above: a description, list labels, an editor title
   * and a confirmation pair.
   */
  public static final int SELECT_DESC = 241;

  public static final int SELECT_LIST_TITLE = 242;

  public static final int SELECT_TEMPL_LABEL = 243;

  public static final int SELECT_EDITOR = 244;

  public static final int SELECT_DEPS = 245;

  public static final int SELECT_DEPS_TITLE = 246;

  /**
   * Entries 247 to 258 are short page names. Entries 263 to 267 are full sentences, and entry 263
   * quotes the labels at 264 and 266 by their wording without the (&D) and (&S) markers.
   */
  public static final int VIEW_INFO = 247;

  public static final int VIEW_PICKER = 248;

  public static final int VIEW_SELECT_INFO = 249;

  public static final int VIEW_FROM_INFO = 250;

  public static final int VIEW_JOIN_INFO = 251;

  public static final int VIEW_WHERE_INFO = 252;

  public static final int VIEW_GROUPBY_INFO = 253;

  public static final int VIEW_HAVING_INFO = 254;

  public static final int VIEW_ORDERBY_INFO = 255;

  public static final int VIEW_QUERY_INFO = 256;

  public static final int VIEW_CHOICE = 257;

  public static final int VIEW_FINISH = 258;

  public static final int VIEW_READ_ONLY_DESC = 259;

  public static final int VIEW_READ_ONLY = 260;

  public static final int VIEW_CHECK_OPTION = 261;

  public static final int VIEW_FORCE = 262;

  public static final int VIEW_CHOICE_DESC = 263;

  public static final int VIEW_CHOICE_DECL = 264;

  public static final int VIEW_CHOICE_DECL_DESC = 265;

  public static final int VIEW_CHOICE_SQL = 266;

  public static final int VIEW_CHOICE_SQL_DESC = 267;

  public static final int VIEW_NO_EXPRESSION = 268;

  /**
   * Entry 284 contains blank lines written as double newline escapes, and it quotes the wording
   * used at 275 and 276. Entries 285 and 287 carry {0} without quotes, unlike the quoted
   * placeholders elsewhere.
   */
  public static final int PICKER_TYPES = 269;

  public static final int PICKER_TYPEFILTER_ON = 270;

  public static final int PICKER_TYPEFILTER_OFF = 271;

  public static final int PICKER_TYPE_TT = 272;

  public static final int PICKER_SCHEMA = 273;

  public static final int PICKER_FILTER = 274;

  public static final int PICKER_AUTO_QUERY = 275;

  public static final int PICKER_QUERY = 276;

  public static final int PICKER_AVAILABLE = 277;

  public static final int PICKER_SELECTED = 278;

  public static final int PICKER_NEW_NAME = 279;

  public static final int PICKER_CONFIRM_REMOVE = 280;

  public static final int PICKER_CONFIRM_REMOVE_TITLE = 281;

  public static final int PICKER_PROGRESS_TITLE = 282;

  public static final int PICKER_PROGRESS_TEXT = 283;

  public static final int PICKER_EMPTY = 284;

  public static final int PICKER_DUP_NAME = 285;

  public static final int PICKER_NAME_TITLE = 286;

  public static final int PICKER_INV_NAME = 287;

  /**
   * Entry 289 breaks its sentence with an embedded newline. Entries 290 and 291 are a message and
   * title pair placed next to each other.
   */
  public static final int PICKER_EXPAND_RELATION = 288;

  public static final int PICKER_EXPAND_FK = 289;

  public static final int PICKER_NO_TYPES_ERR = 290;

  public static final int PICKER_NO_TYPES_TITLE = 291;

  /**
   * Entries 294 to 298 follow the same pattern as 220 to 225, with key hints inside the strings.
   * Entries 296 and 298 differ only in that hint, so reordering them would swap visible key hints.
   */
  public static final int WHERE_DESC = 292;

  public static final int WHERE_TEMPL_LABEL = 293;

  public static final int WHERE_AND_TT = 294;

  public static final int WHERE_OR_TT = 295;

  public static final int WHERE_PARENTH_TT = 296;

  public static final int WHERE_FUNC_TT = 297;

  public static final int WHERE_TEMPL_TT = 298;

  /**
   * Entries 299 to 302 are fixed sentences. Entry 302 embeds a spaced hyphen as a separator within
   * the text.
   */
  public static final int GROUPBY_DESC = 299;

  public static final int GROUPBY_CANT_SET = 300;

  public static final int HAVING_DESC = 301;

  public static final int HAVING_NO_GROUPBY = 302;

  /**
   * Entries 303 to 308 parallel the SELECT group. Entry 308 repeats the text already stored at
   * 293.
   */
  public static final int ORDERBY_DESC = 303;

  public static final int ORDERBY_LIST_TITLE = 304;

  public static final int ORDERBY_ASC = 305;

  public static final int ORDERBY_NULLS = 306;

  public static final int ORDERBY_EDITOR = 307;

  public static final int ORDERBY_TEMPL_LABEL = 308;

  /**
   * Entries 309 to 316 are fixed sentences. Entry 316 quotes the same wording that appears at
   * entry 256.
   */
  public static final int QUERY_DESC = 309;

  public static final int QUERY_LABEL = 310;

  public static final int QUERY_FEEDBACK = 311;

  public static final int QUERY_REVERT = 312;

  public static final int QUERY_TEST = 313;

  public static final int QUERY_SUCCESS = 314;

  public static final int QUERY_TOO_CLEVER = 315;

  public static final int QUERY_DECL_FAIL = 316;

  /**
   * Entry 317 carries one {0} and ends with a colon, so the formatted result is followed by more
   * text supplied elsewhere.
   */
  public static final int VIEW_FIN_DESC = 317;

  public static final int VIEW_FIN_EDIT = 318;

  public static final int EDIT_QUERY = 319;

  public static final int QUERY_DISPLAY_DESC = 320;

  public static final int QUERY_DISPLAY_INFO = 321;

  /**
   * Entries 322 to 333 hold titles and field labels. Entries 330 to 332 have no trailing colon,
   * while the others in the run do.
   */
  public static final int SEQUENCE_NEW = 322;

  public static final int SEQUENCE_EDIT = 323;

  public static final int SEQUENCE_HEADER = 324;

  public static final int SEQUENCE_HEADER_DESC = 325;

  public static final int SEQUENCE_INFO_LABEL_START_WITH = 326;

  public static final int SEQUENCE_INFO_LABEL_INCREMENT = 327;

  public static final int SEQUENCE_INFO_LABEL_MIN_VALUE = 328;

  public static final int SEQUENCE_INFO_LABEL_MAX_VALUE = 329;

  public static final int SEQUENCE_INFO_LABEL_CYCLE = 330;

  public static final int SEQUENCE_INFO_LABEL_CACHE = 331;

  public static final int SEQUENCE_INFO_LABEL_ORDER = 332;

  public static final int SEQUENCE_INFO_LABEL_CACHE_SIZE = 333;

  /**
   * Entry 342 is the longest synonym text, a single warning paragraph with no placeholders.
   * Entries 345 and 346 are a title and text pair.
   */
  public static final int SYNONYM_NEW = 334;

  public static final int SYNONYM_EDIT = 335;

  public static final int SYNONYM_HEADER = 336;

  public static final int SYNONYM_HEADER_DESC = 337;

  public static final int SYNONYM_LABEL_FOR = 338;

  public static final int SYNONYM_LABEL_FOR_SCHEMA_NAME = 339;

  public static final int SYNONYM_LABEL_BUTTON_OBJECT_BASED = 340;

  public static final int SYNONYM_LABEL_BUTTON_NAME_BASED = 341;

  public static final int SYNONYM_LABEL_DANGLING = 342;

  public static final int SYNONYM_LABEL_PUBLIC = 343;

  public static final int SYNONYM_NOTHING_CHOSEN = 344;

  public static final int SYNONYM_PROGRESS_TITLE = 345;

  public static final int SYNONYM_PROGRESS_TEXT = 346;

  /**
   * Entries 347 to 362 cover indexes. Only 360 and 361 carry {0}, in a title and an error message
   * respectively.
   */
  public static final int INDEX_PANEL_TITLE = 347;

  public static final int INDEX_PANEL_TOP_LABEL = 348;

  public static final int INDEX_PANEL_LABEL_INDEXES = 349;

  public static final int INDEX_PANEL_TOOLTIP_ADD = 350;

  public static final int INDEX_PANEL_TOOLTIP_REMOVE = 351;

  public static final int INDEX_PANEL_TOOLTIP_ADD_COLUMN_EXPRESSION = 352;

  public static final int INDEX_PANEL_TOOLTIP_REMOVE_COLUMN_EXPRESSION = 353;

  public static final int INDEX_PANEL_TOOLTIP_MOVE_UP = 354;

  public static final int INDEX_PANEL_TOOLTIP_MOVE_DOWN = 355;

  public static final int INDEX_PANEL_LABEL_PROPERTIES = 356;

  public static final int INDEX_PANEL_LABEL_EXPRESSION_LIST = 357;

  public static final int INDEX_PANEL_COLUMN_EXPRESSION = 358;

  public static final int INDEX_PANEL_LABEL_ASC_DESC = 359;

  public static final int INDEX_ERROR_TITLE = 360;

  public static final int INDEX_ERROR_BAD_NAME = 361;

  public static final int INDEX_ERROR_NO_NAME = 362;

  /**
   * Entries 363 to 368 are two parallel header, description and label triples with no
   * placeholders.
   */
  public static final int UDT_PANEL_HEADER = 363;

  public static final int UDT_PANEL_HEADER_DESC = 364;

  public static final int UDT_PANEL_LABEL_TYPE = 365;

  public static final int PLSQL_PANEL_HEADER = 366;

  public static final int PLSQL_PANEL_HEADER_DESC = 367;

  public static final int PLSQL_PANEL_LABEL_TYPE = 368;

  /**
   * Entry 370 holds two placeholders, {0} and {1}, and suits the two-argument overload. Entries
   * 369, 371 and 372 each hold only {0}.
   */
  public static final int DBOBJECT_CREATE_ERROR_TITLE = 369;

  public static final int DBOBJECT_CREATE_ERROR = 370;

  public static final int DBOBJECT_CREATE_ERROR_CREATION_TITLE = 371;

  public static final int DBOBJECT_ERROR_CREATION = 372;

  /**
   * Entries 373 and 374, like 375 and 376, hold identical text in separate slots. Entry 379 spans
   * three lines through embedded newline escapes.
   */
  public static final int RECONCILE_PROGRESS_TITLE = 373;

  public static final int RECONCILE_PROGRESS_TEXT = 374;

  public static final int RECONCILE_UI = 375;

  public static final int RECONCILE_HEADER = 376;

  public static final int RECONCILE_HEADER_DESC = 377;

  public static final int RECONCILE_CANCEL = 378;

  public static final int RECONCILE_PANEL_DESCRIPTION = 379;

  public static final int RECONCILE_PANEL_TOOLTIP_ACCEPT_CHANGE = 380;

  public static final int RECONCILE_PANEL_TOOLTIP_ACCEPT_ALL_CHANGES = 381;

  public static final int RECONCILE_PANEL_TOOLTIP_REVERT_CHANGE = 382;

  public static final int RECONCILE_PANEL_TOOLTIP_REVERT_ALL_CHANGES = 383;

  public static final int RECONCILE_PANEL_OFFLINE_DATABASE = 384;

  public static final int RECONCILE_PANEL_ONLINE_DATABASE = 385;

  /**
   * The tree texts pair a node form with a leaf form. For example, entry 386 holds {0} alone,
   * while entry 387 holds {0} and {1}, so format(RECONCILE_LEAF_NEW_OFFLINE, a, b) fills both
   * positions. Entries 390 and 392 carry no placeholder at all, and 391 and 393 hold {0} followed
   * by a colon.
   */
  public static final int RECONCILE_NEW_OFFLINE = 386;

  public static final int RECONCILE_LEAF_NEW_OFFLINE = 387;

  public static final int RECONCILE_CHANGED_OFFLINE = 388;

  public static final int RECONCILE_LEAF_CHANGED_OFFLINE = 389;

  public static final int RECONCILE_DROPPED_OFFLINE = 390;

  public static final int RECONCILE_LEAF_DROPPED_OFFLINE = 391;

  public static final int RECONCILE_ADD_ONLINE = 392;

  public static final int RECONCILE_LEAF_ADD_ONLINE = 393;

  public static final int RECONCILE_CHANGE_ONLINE = 394;

  public static final int RECONCILE_LEAF_CHANGE_ONLINE = 395;

  public static final int RECONCILE_DROP_ONLINE = 396;

  public static final int RECONCILE_LEAF_DROP_ONLINE = 397;

  /**
   * Entry 401 holds three placeholders, {0} to {2}, matching the three-argument overload. Entries
   * 402, 403 and 406 hold two. Entry 404 is only {0}, so formatting it returns just the argument's
   * text.
   */
  public static final int RECONCILE_SHUTTLED_ADD_ONLINE = 398;

  public static final int RECONCILE_SHUTTLED_CHANGE_ONLINE = 399;

  public static final int RECONCILE_SHUTTLED_DROP_ONLINE = 400;

  public static final int RECONCILE_SHUTTLED_LEAF_CHANGE_ONLINE = 401;

  public static final int RECONCILE_SHUTTLED_LEAF_NEW_ONLINE = 402;

  public static final int RECONCILE_SHUTTLED_LEAF_DROP_ONLINE = 403;

  public static final int RECONCILE_SAME = 404;

  public static final int RECONCILE_UNRESOLVED = 405;

  public static final int RECONCILE_LEAF_SAME = 406;

  /**
   * Entries 407 to 428 are single nouns or short phrases without placeholders. Entry 425 repeats
   * the text of entry 70.
   */
  public static final int RECONCILE_SHUTTLE_INDEXES = 407;

  public static final int RECONCILE_SHUTTLE_CONSTRAINTS = 408;

  public static final int RECONCILE_SHUTTLE_TABLETYPE = 409;

  public static final int RECONCILE_SHUTTLE_COLUMNS = 410;

  public static final int RECONCILE_SHUTTLE_NAME = 411;

  public static final int RECONCILE_SHUTTLE_SCHEMA = 412;

  public static final int RECONCILE_SHUTTLE_NOTNULL = 413;

  public static final int RECONCILE_SHUTTLE_DATATYPEUSAGE = 414;

  public static final int RECONCILE_SHUTTLE_SCALE = 415;

  public static final int RECONCILE_SHUTTLE_PRECISION = 416;

  public static final int RECONCILE_SHUTTLE_DATATYPE = 417;

  public static final int RECONCILE_SHUTTLE_DEFAULT = 418;

  public static final int RECONCILE_SHUTTLE_COMMENT = 419;

  public static final int RECONCILE_SHUTTLE_ON_DELETE = 420;

  public static final int RECONCILE_SHUTTLE_ON_DELETE_RESTRICT = 421;

  public static final int RECONCILE_SHUTTLE_ON_DELETE_CASCADE = 422;

  public static final int RECONCILE_SHUTTLE_ON_DELETE_SET_NULL = 423;

  public static final int RECONCILE_SHUTTLE_REFERENCED_SCHEMA = 424;

  public static final int RECONCILE_SHUTTLE_ENABLED = 425;

  public static final int RECONCILE_SHUTTLE_REFERENCED_RELATION = 426;

  public static final int RECONCILE_SHUTTLE_REFERENCED_COLUMN = 427;

  public static final int RECONCILE_SHUTTLE_REFERENCED_CONSTRAINT_NAME = 428;

  /**
   * Entries 429 to 433 form the last titled group, with the same header and description layout as
   * 322 to 325.
   */
  public static final int SCHEMA_NEW = 429;

  public static final int SCHEMA_EDIT = 430;

  public static final int SCHEMA_HEADER = 431;

  public static final int SCHEMA_HEADER_DESC = 432;

  public static final int SCHEMA_INFO_LABEL_SCHEMA_NAME = 433;

  /**
   * Entry 434 ends with an ellipsis inside the string. Entries 436 and 437 close the table, so a
   * new string can be appended here as 438 without renumbering anything.
   */
  public static final int EXPLORER_LOADING = 434;

  public static final int FILTER_TYPES_DIALOG_TITLE = 435;

  public static final int EDIT_BUTTON = 436;

  public static final int JOIN_BUTTON = 437;

  /**
   * Returns the bundle loaded into `resources`, which BundleLoader chose for CmWizardsArb's base
   * name, not necessarily an instance of this class.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  /**
   * Forwards the key unchanged to getStringImpl on the loaded bundle. No range check on key is
   * done here, so an index outside 0 to 437 is handled however getStringImpl treats it.
   */
  public static String getString(
    int key)
  {
    return resources.getStringImpl(key);
  }

  /**
   * Forwards to getCharImpl on the same shared bundle. Every entry in contents is a String
   * literal.
   */
  public static char getChar(
    int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   * Forwards to getIntegerImpl on the shared bundle, in the same way as getChar.
   */
  public static Integer getInteger(
    int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * The only member that exposes `contents`. The static accessors never read the array directly
   * and reach strings only through `resources`.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The array form has no fixed arity, so it is the overload to use for entry 43 with its four
   * placeholders or any longer list.
   */
  public static String format(
    int key,
    Object[] args)
  {
    return resources.formatImpl(key, args);
  }

  /**
   * Single-argument form, which fits the many entries with only {0}, such as 24, 199 or 404.
   */
  public static String format(
    int key,
    Object arg0)
  {
    return resources.formatImpl(key, arg0);
  }

  /**
   * Two-argument form, which fits entries holding {0} and {1}, such as 46, 234, 370 and 387.
   */
  public static String format(
    int key,
    Object arg0,
    Object arg1)
  {
    return resources.formatImpl(key, arg0, arg1);
  }

  /**
   * Three-argument form, the largest fixed arity, which fits entries 45 and 401.
   */
  public static String format(
    int key,
    Object arg0,
    Object arg1,
    Object arg2)
  {
    return resources.formatImpl(key, arg0, arg1, arg2);
  }

  private static Class bundleClassCache; 

  /**
   * Class.forName throws the checked ClassNotFoundException, which a static field initializer
   * cannot declare. Wrapping it in the unchecked NoClassDefFoundError lets it propagate out of
   * class initialization. The error keeps only the message of the original exception.
   */
  static Class loadClass(
    String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Position in this array is the only link to the constants above, and every element is a String
   * literal. The entry at index 0 is the text for SCHEMA_ERROR_TITLE, and the last is the text for
   * JOIN_BUTTON at 437. The array is assigned after `resources` in static initialization order,
   * which the accessors do not rely on since they go through the loaded bundle.
   */
  private static final Object[] contents =
    new Object[]
      {
        "無効なスキーマ名です",
        "表ウィザード",
        "表の作成",
        "表の編集",
        "表の作成エラー",
        "新規の表の作成中にエラーが発生しました。",
        "表の作成ウィザードへようこそ",
        "このウィザードでは、新規データベース表を作成できます。表の列の指定と制約の作成が可能です。オプションで、表の記憶域設定をデフォルト値から変更できます。\n\n「次へ」をクリックして続行します。",
        "スキーマ(&S):",
        "名前(&M):",
        "表名",
        "表の所有者と名前を指定します。オプションでコメントも指定できます。一時表の場合、表データがトランザクション固有、セッション固有のどちらであるかを指定してください。",
        "コメント(&C):",
        "一時表(&T)",
        "セッション(&E)",
        "トランザクション(&R)",
        "\"{0}\"は有効なパッケージ名ではありません。",
        "新規の表を含むスキーマを指定する必要があります。",
        "スキーマがありません",
        "現在のOracleユーザーには、指定されたスキーマに表を作成する権限がありません。",
        "権限の不足",
        "名前\"{0}\"を有効な識別子に変換できませんでした。",
        "無効な識別子",
        "表名を指定する必要があります。",
        "\"{0}\"は有効な表名ではありません。",
        "無効な表名",
        "\"{0}\"という名前のオブジェクトはすでに存在します。",
        "\"{0}\"は有効なスキーマ名ではありません。",
        "列",
        "表の列の詳細を指定します。表には少なくとも1つの列を含めます。各列には名前とデータ型が必要です。",
        "列(&C):",
        "列の追加",
        "列の削除",
        "1つ上の列に移動",
        "1つ下の列に移動",
        "列プロパティ",
        "データ型:",
        "単一(&P)",
        "複合(&L)",
        "タイプ(&Y):",
        "デフォルト(&D):",
        "NOT NULL(&U)",
        "コメント(&E):",
        "{0}: {1}のサイズは{2}から{3}の間にする必要があります。",
        "無効な値",
        "{0}のスケールは{1}から{2}の間にする必要があります。",
        "表{0}: \"{1}\"は有効な列名ではありません。",
        "表{0}: 列名を指定する必要があります。",
        "無効な列名",
        "表{0}: 名前\"{1}\"が複数の列で使用されています。列名は一意にする必要があります。",
        "列名が重複しています",
        "{0}: {1}型の列は指定されたサイズにできません。",
        "無効なサイズ",
        "{0}: {1}型の列は指定されたスケールにできません。",
        "無効なスケール",
        "列サイズの縮小はサポートされていません。",
        "サポートされていない列変更",
        "列のデータ型の変更はサポートされていません。",
        "列のスケールの縮小はサポートされていません。",
        "列のスケールを増加させるには、精度も同様に向上させる必要があります。",
        "無効なデフォルト値",
        "{0}: 式の前後に一致しないカッコがあります",
        "{0}: デフォルト値の精度{1}は列の精度を超えています",
        "{0}: デフォルト値のスケール{1}は列のスケールを超えています",
        "{0}: デフォルト値が長すぎます",
        "{0}: 数値書式{1}はデフォルト値には無効です",
        "{0}: 複数語の文字リテラルは一重引用符で囲む必要があります",
        "制約",
        "名前",
        "タイプ",
        "有効",
        "表の制約を指定します。",
        "制約(&C):",
        "制約の追加",
        "制約の削除",
        "有効(&E)",
        "追加(&A)",
        "削除(&R)",
        "CHECK制約",
        "CHECK制約(&K):",
        "条件(&O):",
        "外部キー",
        "外部キー(&K):",
        "参照先のスキーマ(&S):",
        "参照先の表(&T):",
        "参照先の制約(&O):",
        "関連(&I):",
        "ローカル列",
        "参照先の列",
        "{0}の参照列",
        "削除時(&D):",
        ": (機能しません)",
        ": (未解決)",
        "この制約には機能しない参照があります。参照された表は存在しません。",
        "この制約はインポートされていない表を参照しており、参照している表がインポートされると自動的に修復されます。",
        "主キー",
        "一意制約",
        "一意制約(&U):",
        "使用可能な列(&V)",
        "選択済の列(&S)",
        "列(&O):",
        "キー列の追加",
        "キー列の削除",
        "1つ上のキー列へ移動",
        "1つ下のキー列へ移動",
        "名前\"{0}\"は複数の制約に使用されています。制約名は一意である必要があります。",
        "制約名が重複しています",
        "無効な制約",
        "\"{0}\"は有効な制約名ではありません。",
        "無効な制約",
        "制約名を指定する必要があります。",
        "記憶域オプション",
        "表の記憶域オプションを指定します。",
        "表領域(&T):",
        "PCTFREE(&C):",
        "PCTUSED(&U):",
        "INITRANS(&R):",
        "MAXTRANS(&X):",
        "エクステント",
        "空きリスト",
        "初期(&I):",
        "初期エクステント単位",
        "次(&E):",
        "次エクステント単位",
        "最小(&M):",
        "最大(&A):",
        "無制限(&D)",
        "増加率(&S):",
        "リスト(&L):",
        "グループ(&G):",
        "BUFFER_POOL(&P):",
        "ロギング(&O):",
        "PCTFREEは0から99の間にする必要があります。",
        "PCTUSEDは0から99の間にする必要があります。",
        "PCTUSEDとPCTFREEの合計が100を超えないようにしてください",
        "INITRANSは1から255の間にする必要があります。",
        "MAXTRANSは1から255の間にする必要があります。",
        "無効な値",
        "終了",
        "{0}の設定が終了しました",
        "「終了」をクリックすると、ウィザードでデータベースに新規のオブジェクトが作成されます。選択したオプションに対応するSQL文が次に表示されます。",
        "SQL文の作成(&C):",
        "保存(&S)...",
        "ファイルへの書込み不可",
        "SQL作成スクリプトの書込みでエラーが発生しました。",
        "SQLスクリプト",
        "ビュー・ウィザード",
        "ビューの作成",
        "ビューの編集",
        "ビュー作成中のエラー",
        "新規ビューの作成中にエラーが発生しました。",
        "ビューの作成ウィザードへようこそ",
        "このウィザードでは新規データベース・ビューを作成できます。オブジェクトを宣言してデータベースから選択し、ビューに組み込むことができます。また必要に応じてビューのためのSQLを手動で編集することもできます。",
        "新規ビューのオプションを指定します。",
        "所有者(&O):",
        "問合せ(&Q):",
        "別名(&A):",
        "制限(&R):",
        "制約名(&C):",
        "存在する場合は置換(&E)",
        "ビューの作成中にエラーが発生しました。",
        "ビュー作成中のエラー",
        "\"{0}\"は有効なビュー名ではありません。",
        "ビュー\"{0}\"はすでに存在します。ビューに新しい名前を選択するか、「存在する場合は置換」チェックボックスを選択して古いビューを上書きします。",
        "無効なビュー名",
        "ビュー名を指定する必要があります。",
        "トリガー・ウィザード",
        "トリガーの作成",
        "トリガーの所有者(&O):",
        "トリガー・タイプ(&Y):",
        "BEFOREオプション(&B)",
        "AFTERオプション(&A)",
        "表の所有者(&T):",
        "表名(&L):",
        "文レベル(&S)",
        "行レベル(&R)",
        "使用可能な列(&V)",
        "選択済の列(&C)",
        "WHEN句(&E):",
        "挿入(&I)",
        "削除(&D)",
        "更新(&U)",
        "参照",
        "新(&W):",
        "旧(&L):",
        "ビューの所有者(&E):",
        "ビュー名(&M):",
        "使用可能なイベント(&V)",
        "選択済のイベント(&C)",
        "無効な値",
        "このトリガーの所有者を指定してください。",
        "このトリガーの名前を指定してください。",
        "新規トリガーの作成中にエラーが発生しました。",
        "トリガー作成エラー",
        "このトリガーのターゲットを指定してください。",
        "このトリガー・ターゲットの所有者を指定してください。",
        "少なくとも1つのトリガー・イベントを指定してください。",
        "このイベントのターゲット・スキーマを指定してください。",
        "\"{0}\"は有効なトリガー名ではありません。",
        "シノニム{0}でエラー",
        "シノニム名を指定する必要があります。",
        "\"{0}\"は有効なシノニム名ではありません。",
        "順序{0}にエラー",
        "順序名を指定する必要があります。",
        "\"{0}\"は、有効な順序名ではありません。",
        "PL/SQLプログラム{0}のエラー",
        "名前を指定する必要があります。",
        "\"{0}\"はタイプ{1}のオブジェクトに対する有効な名前ではありません。",
        "ユーザー定義タイプ{0}のエラー",
        "名前を指定する必要があります。",
        "\"{0}\"はユーザー定義タイプに対する有効な名前ではありません。",
        "オブジェクト・エラーの編集",
        "空",
        "別名(&A)",
        "式(&X)",
        "関数",
        "無効な式",
        "式の解析でエラーが発生しました:",
        "式パレット(&P)",
        "検証(&V)",
        "新規(ALT =)",
        "削除(ALT -)",
        "関数の挿入(ALT T)",
        "列の挿入(ALT C)",
        "上へ移動(ALT U)",
        "下へ移動(ALT D)",
        "FROMリストを作成するためのオブジェクトを選択します。オブジェクトに別名を付けるには、それを右側で選択して下のフィールドを使用します。",
        "使用可能(&V)",
        "選択されたFROMリスト(&C)",
        "選択されたFROMオブジェクトはSQL問合せに依存性があります。これらはFROM式とともに削除されます。よろしいですか。",
        "FROMリスト: 削除の確認 ",
        "問合せ(&Q)",
        "下のボタンを押して、データベースに使用可能なオブジェクトがあるか問い合わせます。",
        "結合の編集",
        "JOINを\n{0} \nと\n{1}の間で編集します",
        "結合タイプ(&J):",
        "USING文に少なくとも1つの列を選択します",
        "ON文に条件を指定してください",
        "ON文の解析中にエラーが発生しました: {0}",
        "無効なJOIN",
        "入替え(&S)",
        "SELECTリストを作成する式を作成し、編集してください。",
        "SELECTリスト(&S)",
        "使用可能な列と関数(&V)",
        "SELECT式エディタ",
        "選択されたSELECTオブジェクトはSQL問合せに依存性があります。これらはSELECT式とともに削除されます。よろしいですか。",
        "SELECTリスト: 削除の確認 ",
        "ビューの情報",
        "クイックピック・オブジェクト",
        "SELECT句",
        "FROM句",
        "FK結合",
        "WHERE句",
        "GROUP BY句",
        "HAVING句",
        "ORDER BY句",
        "SQL問合せ全体",
        "ビュー作成メソッドの選択",
        "終了",
        "問合せの制限(&Q)",
        "読取り専用(&R)",
        "チェック・オプション(&O)",
        "強制的に作成(&F)",
        "ビューをどのように作成するかを選択してください。宣言して作成し、適切な列と関数を選択するためにヘルプを利用してSQL問合せを作成するには、「宣言」を選択してください。自分でSQLを入力する場合は、「SQLのみ」を選択してください。",
        "宣言(&D)",
        "使用可能な表、ビュー、列から選択して、ビューのコンポーネントを宣言する場合はこのオプションを選択します。",
        "SQLのみ(&S)",
        "SQL問合せを手動で入力する場合は、このオプションを選択します。",
        "式を入力してください。",
        "フィルタ・タイプ(&F)",
        "タイプ・フィルタ: ON",
        "タイプ・フィルタ: OFF",
        "タイプ:",
        "スキーマ(&C):",
        "名前フィルタ(&E):",
        "自動問合せ(&U)",
        "問合せ(&Q)",
        "使用可能(&A):",
        "選択済(&D):",
        "新規名(&M):",
        "編集すると式は失われます。選択したオブジェクトを削除してもよろしいですか。",
        "削除の確認",
        "データベースの問合せ中",
        "使用可能なオブジェクトをデータベースから取得中。",
        "上記の問合せパラメータをチェックして、「問合せ」を押してこのリストに移入します。\n\n「自動問合せ」を選択すると、自動的にオブジェクトを問合せます。\n\n問合せの設定はこのパネル用に記憶されます。",
        "名前{0}はすでに使用されています。",
        "無効な名前",
        "名前{0}は有効なデータベース名ではありません。",
        "このノードを列用に展開し、外部キーを他の関係に対して展開してください。",
        "この外部キー内から列を選択すると、\n該当する結合がSQL文に追加されます。",
        "1つ以上のタイプを選択します",
        "無効な問合せ",
        "WHERE句を編集します。右下の式パレットを式の作成に使用すると便利です。結合を含める場合は、ANSI JOIN構文をFROM句で使用することも考慮してください。",
        "使用可能な列(&V)",
        "ANDの挿入(ALT A)",
        "ORの挿入(ALT O)",
        "小カッコの挿入(ALT 9)",
        "関数の挿入(ALT U)",
        "列の挿入(ALT C)",
        "GROUP BY句に組み込む列をすべて選びます。GROUP BY句は、グループ関数がSELECT句で使用される場合にのみ使用できます。",
        "GROUP BY文を設定できません。SELECT句にグループ関数が含まれていません。",
        "SQL問合せのHAVING句。GROUP BY句は便宜上、表示されています。",
        "HAVINGは使用できません - GROUP BY句が設定されていません。",
        "ORDER BYリストを作成する式を作成し、編集します。",
        "ORDER BYリスト(&O)",
        "順序(&R):",
        "NULLの順序(&N):",
        "ORDER BY式エディタ",
        "使用可能な列(&V)",
        "このパネルを使用して手動でSQL問合せを編集します。サポートされていない機能を使用したり、オフライン・スキーマにない表を参照する場合は、問合せを宣言して編集できなくなります。",
        "SQL問合せ全体(&E):",
        "SQL解析結果(&P):",
        "回復(&R)",
        "構文のテスト(&T)",
        "SQLにエラーはありませんでした。",
        "SQLの構文は有効ですが、問合せが無効か、宣言問合せサポートでサポートされていない機能を使用しています。宣言編集サポートは現在無効です。",
        "宣言編集は無効です - この問合せはサポートされていません。「SQL問合せ全体」パネルを使用して編集してください。",
        "ビュー{0}の定義が終わりました。「終了」を押してビューを作成してください。下のボックスをチェックすると、ただちにビューを編集できます。このビューの問合せは次のとおりです:",
        "このビューの編集",
        "SQL問合せの編集",
        "左側のパネルを使用してこの問合せの様々な部分を編集します。",
        "SQL問合せ",
        "データベース順序の作成",
        "データベース順序の編集",
        "順序",
        "順序の指定",
        "開始(&W):",
        "増分(&I):",
        "最小値(&N):",
        "最大値(&X):",
        "サイクル(&C)",
        "キャッシュ(&A)",
        "順序(&O)",
        "キャッシュ・サイズ(&Z):",
        "データベース・シノニムの作成",
        "データベース・シノニムの編集",
        "シノニム",
        "シノニムの指定",
        "対象",
        "参照スキーマ(&R):",
        "オブジェクト・ベース(&O)",
        "名前ベース(&N)",
        "警告: このシノニムは、インポートされていないオブジェクトを参照します。このダイアログを取り消して参照オブジェクトをインポートすると、自動的に修正できます。このダイアログを承諾すると、シノニムが名前ベース・シノニムとして保存されます。後で編集してオブジェクト・ベース・シノニムに変換できます。",
        "パブリック(&P)",
        "参照するオブジェクトまたは名前を指定する必要があります。",
        "データベース・オブジェクト・リストを移入しているシノニム",
        "名前ベース・シノニムの作成を取り消します",
        "索引",
        "この表の索引の詳細を指定します。各索引には名前と、1つ以上の列式が必要です。",
        "索引(&I):",
        "索引の追加",
        "索引の削除",
        "列式の追加",
        "列式の削除",
        "列式を上に移動",
        "列式を下に移動",
        "索引プロパティ",
        "索引式(&E):",
        "列式(&C):",
        "順序(&O):",
        "表{0}で索引エラー",
        "\"{0}\"は有効な索引名ではありません。",
        "索引名を指定する必要があります。",
        "オフライン・タイプ",
        "作成したいタイプとして、配列型、オブジェクト型または表タイプを指定します。新しいオフライン・タイプがいくつかの基本PL/SQLとともに作成されます。",
        "タイプ(&T):",
        "PL/SQLサブプログラム",
        "PL/SQLプロシージャ、ファンクションまたはパッケージを指定",
        "PL/SQLタイプ(&T):",
        "{0}のエラー",
        "{0}の作成でエラーが発生しました: {1}",
        "{0}の作成エラー",
        "新規{0}の作成中にエラーが発生しました。",
        "スキーマ・オブジェクトを比較中",
        "スキーマ・オブジェクトを比較中",
        "調整",
        "調整",
        "このダイアログを使用して、差異を表示または選択します",
        "中止",
        "シャトル・ボタンを使用して、オフライン変更をオンライン・データベースに反映させます。\n変更された表および順序については、変更のDDL文が生成されます。\n他の変更済オブジェクトについては、作成または置換のDDL文が生成されます。",
        "選択された変更を受入れ(&A)",
        "すべての変更を受入れ(&L)",
        "選択した変更を回復(&R)",
        "すべての変更を回復(&V)",
        "オフライン・データベース(&F)",
        "オンライン・データベース(&N)",
        "{0}(新規)",
        "{0} : {1}(新規)",
        "{0}(変更済)",
        "{0} : {1}(変更済)",
        "(削除済)",
        "{0} :",
        "(なし)",
        "{0} :",
        "{0}(異なる)",
        "{0} : {1}(異なる)",
        "{0}(異なる)",
        "{0} :(異なる)",
        "{0}(追加)",
        "{0}(変更)",
        "{0}(削除)",
        "{0}({1}から{2}へ変更)",
        "{0}(新しい値 : {1})",
        "{0} (削除、過去 : {1})",
        "{0}",
        "{0} (未解決)",
        "{0} : {1}",
        "索引",
        "制約",
        "表タイプ",
        "列",
        "名前",
        "スキーマ",
        "NULL以外",
        "データ型使用方法",
        "スケール",
        "精度",
        "データ型",
        "デフォルト",
        "コメント",
        "モードの削除",
        "制限",
        "カスケード",
        "NULLを設定",
        "参照先のスキーマ",
        "有効",
        "参照先の関係",
        "参照先の列",
        "参照先の制約名",
        "データベース・スキーマの作成",
        "データベース・スキーマの編集",
        "スキーマ",
        "スキーマの指定",
        "スキーマ(&S):",
        "接続からオブジェクトを取出し中...",
        "フィルタ・タイプ",
        "編集(&E)",
        "結合(&J)"
      };
  
}
