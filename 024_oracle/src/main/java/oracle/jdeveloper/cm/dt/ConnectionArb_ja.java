/*
 * Stores a fixed table of display texts, message patterns and resource paths for the connection
 * tools, addressed by int keys. Each public constant is an index into the private contents array,
 * which getContents hands to the ArrayResourceBundle base class. The static helpers do not read
 * that array directly. They forward to a single bundle that BundleLoader loads once, during class
 * initialization, under ConnectionArb's name and class loader. Callers pass a key constant to
 * getString, format, getIcon or getImage, so key numbers and array order must change together.
 */
package oracle.jdeveloper.cm.dt;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Keeps its data only in static fields, so every instance returns the same array from getContents.
 * Being final, no subclass can reshuffle the key layout. The base class ArrayResourceBundle is
 * addressed here with int keys rather than string keys, so the constants in this class are the
 * only names a caller has for an entry. Each lookup helper expects one of the constants declared
 * below, in the range 0 to 633.
 */
public final class ConnectionArb_ja extends ArrayResourceBundle
{
  /**
   * Filled once when the class is initialized, which happens on the first static method call or
   * instantiation, not when a caller reads one of the int constants. The lookup uses
   * ConnectionArb's class name and loader, not this class's, so the shortcuts read whatever bundle
   * BundleLoader resolves for that base name. If the returned object is not an
   * ArrayResourceBundle, the cast throws ClassCastException inside the static initializer. Java
   * then reports ExceptionInInitializerError, and later uses of the class fail with
   * NoClassDefFoundError.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(
    ConnectionArb.class.getName(),
    ConnectionArb.class.getClassLoader());

  public static final int CONNECTION = 0;
  /**
   * These fields are static final ints set from literals, so they are compile-time constants that
   * javac copies into each calling class. A changed number reaches a caller only after that caller
   * is recompiled. Reading the constant does not initialize this class or trigger the bundle load
   * held in resources.
   */
  public static final int CONNECTIONS = 1;
  //Node Images
  public static final int CONNECTION_ICON = 2;
  /**
   * Keys 2 and 3 hold slash-prefixed resource path strings rather than display text. Text entries
   * and path entries share one numbering, and the key itself does not say which kind it is. Only
   * the stored value and the surrounding group comments tell a caller whether the entry is a path
   * or readable text.
   */
  public static final int CONNECTIONS_ICON = 3;
  // Context-sensitive menus
  // Top level menu items
  public static final int CONNECTIONS_EDITOR = 4;
  /**
   * Entries 5 through 17 end with a parenthesised ampersand and a letter, some followed by three
   * dots. These characters are part of the stored string. This class keeps them verbatim in the
   * array and gives them no meaning of its own.
   */
  public static final int CONNECTIONS_EDIT = 5;
  public static final int CONNECTIONS_NEW = 6;
  public static final int CONNECTIONS_NEW_DB = 7;
  /**
   * Key 8 sits beside key 7 as a second create-connection label, one for each connection kind. The
   * two are separate entries, so changing one leaves the other untouched.
   */
  public static final int CONNECTIONS_NEW_IAS = 8;
  public static final int CONNECTIONS_DELETE = 9;
  public static final int CONNECTIONS_EXPORT = 10;
  public static final int CONNECTIONS_IMPORT = 11;
  // Connection context-sensitive menu items
  public static final int CONNECTIONS_CBR_CONNECT = 12;
  /**
   * The CONNECTIONS_CBR_ keys 12 to 17 form a contiguous run. Entries 14 to 17 share the same
   * parenthesised ampersand marker letter, which is stored data and is not checked for uniqueness
   * by this class.
   */
  public static final int CONNECTIONS_CBR_DISCONNECT = 13;
  public static final int CONNECTIONS_CBR_NEWPLSQL = 14;
  public static final int CONNECTIONS_CBR_NEWPROC = 15;
  public static final int CONNECTIONS_CBR_NEWPKG = 16;
  public static final int CONNECTIONS_CBR_NEWFUN = 17;
  /**
   * RUN_SQL_ICON is declared among the menu keys, but its entry 18 is a path under a runner images
   * directory rather than menu text. Position in the array, not grouping in the source, decides
   * what a key returns.
   */
  public static final int RUN_SQL_ICON = 18;
  // Menu Controller
  /** Used to label the connection menu specific to a database connection. */
  public static final int DB_DYNAMIC_MENU_LABEL = 19;
  
  /** Used for grouping database-related menu items in the context menu for connections */
  public static final int DB_MENU_ACTION_CATEGORY = 20;
  // Connection Wizard
  // Welcome Panel
  public static final int WELCOME_DB_TITLE = 21;
  /**
   * The two welcome titles, 21 and 22, are parallel entries, one per connection kind. Code that
   * picks between them decides on the connection kind elsewhere; this table only supplies both
   * strings.
   */
  public static final int WELCOME_APPSRV_TITLE = 22;
  /**
   * Entry 23 contains two embedded line feeds, written as \n\n. The paragraph break therefore
   * travels inside the text and does not have to be added by the page that shows it.
   */
  public static final int WELCOME_TEXT = 23;
  // Summary Panel
  public static final int SUMMARY_TITLE = 24;
  /**
   * Keys 24 and 25 are separate title and body entries for the summary page. A caller looking up
   * one does not get the other.
   */
  public static final int SUMMARY_TEXT = 25;
  // Authentication Panels
  public static final int AUTH_USERNAME = 26;
  public static final int AUTH_PASSWORD = 27;
  /**
   * Entries 26 to 28 end with a colon after the ampersand marker, the same label shape used for
   * many field labels in this table, such as 36, 37 and 39.
   */
  public static final int AUTH_ROLE = 28;
  /**
   * Key 29 labels an option rather than a field, which is why its entry has no trailing colon.
   * Entry 30 refers back to it in its own text.
   */
  public static final int AUTH_DEPLOY_PW = 29;
  /**
   * Entry 30 is a plain hint paragraph with no placeholder, so getString is enough and no format
   * overload is needed.
   */
  public static final int AUTH_HINT_TEXT = 30;
  // Connection Page
  public static final int CONNECTION_NODE_CANNOT_CONNECT = 31;
  // Connection Name Page
  public static final int CTP_CONN_TYPE = 32;
  /**
   * Key 31, just above, is a two-argument message holding {0} and {1}, with a line feed before
   * {1}. It therefore suits format(int, Object, Object), with arg0 filling {0} and arg1 filling
   * {1}.
   */
  public static final int CTP_CONN_NAME = 33;
  /**
   * Entry 34 is the message paired with an empty connection name. It carries no placeholder, so
   * the rejected value is not echoed back to the user.
   */
  public static final int CTP_NULLNAME = 34;
  /**
   * CTP_HINT_TEXT, together with BAD_NAME_ERROR at key 126, is a stored message only. Whatever
   * name check these messages describe happens in other code; this class holds only the strings.
   */
  public static final int CTP_HINT_TEXT = 35;
  // FTP DB Connection Page
  public static final int FTP_HOST = 36;
  /**
   * The FTP keys 36 to 38 mirror the host and port labels of the Oracle thin page at 40 and 41.
   * Entries 36 and 40 are even the same string, yet they remain separate keys and can diverge
   * safely.
   */
  public static final int FTP_PORT = 37;
  public static final int FTP_HINT_TEXT = 38;
  // Oracle Thin Page
  public static final int OTP_SELDRIVER = 39;
  /**
   * The OTP_ keys run from 39 to 53. Labels come first, then the hint at 49, then four error
   * messages at 50 to 53, one per field that can be left empty.
   */
  public static final int OTP_HOSTNAME = 40;
  public static final int OTP_JDBCPORT = 41;
  /**
   * Entries 42 and 43 are the only OTP labels without an ampersand marker; 42 is just the text SID
   * followed by a colon.
   */
  public static final int OTP_SID = 42;
  public static final int OTP_SERVICENAME = 43;
  public static final int OTP_IIOPPORT = 44;
  public static final int OTP_ADVWARN = 45;
  public static final int OTP_ADV = 46;
  public static final int OTP_EXPERT = 47;
  public static final int OTP_ADV_CHK = 48;
  public static final int OTP_HINT_TEXT = 49;
  /**
   * The OTP_ERROR_ entries 50 to 53 are full sentences with no placeholder. They can be fetched
   * with getString and shown as they are.
   */
  public static final int OTP_ERROR_HOSTNAME = 50;
  public static final int OTP_ERROR_PORT = 51;
  public static final int OTP_ERROR_SID = 52;
  public static final int OTP_ERROR_SERVICENAME = 53;
  // Oracle Lite Page
  public static final int LITE_HINT_TEXT = 54;
  // ODBC DS Page
  public static final int ODBC_DSN = 55;
  /**
   * Key 56 labels an optional extra-parameter field, and entries 54 and 57 describe the same pair
   * of inputs for two different pages. The three entries stay independent strings.
   */
  public static final int ODBC_EXTRA = 56;
  public static final int ODBC_HINT_TEXT = 57;
  // Other DB Page
  public static final int OTHER_CLASS = 58;
  /**
   * Entry 59 is the short URL label, the same string as entry 332 under OC4J_URL. The two keys
   * nonetheless remain separate.
   */
  public static final int OTHER_URL = 59;
  public static final int OTHER_HINT_TEXT = 60;
  public static final int OTHER_NEW_DRIVER = 61;
  /**
   * Entry 62 is a standalone message with no placeholder, stored next to the driver-name and URL
   * keys it relates to.
   */
  public static final int OTHER_ORACLE_DRIVER_ERROR = 62;
  // Tip Panels
  public static final int TP_TYPE_TITLE = 63;
  /**
   * Tip keys come in title and tip pairs from 63 to 76, with an odd key for the title and the next
   * even key for the tip. Some pairs store identical strings in both slots, namely 65 and 66, 71
   * and 72, and 73 and 74. A caller must still use the matching key, because either string may be
   * changed on its own later.
   */
  public static final int TP_TYPE_TIP = 64;
  public static final int TP_AUTH_TITLE = 65;
  public static final int TP_AUTH_TIP = 66;
  public static final int TP_CONN_TITLE = 67;
  public static final int TP_CONN_TIP = 68;
  public static final int TP_TEST_TITLE = 69;
  public static final int TP_TEST_TIP = 70;
  public static final int TP_JBOSS_TITLE = 71;
  public static final int TP_JBOSS_TIP = 72;
  public static final int TP_TOMCAT_TITLE = 73;
  public static final int TP_TOMCAT_TIP = 74;
  public static final int TP_EJB_CLIENT_TITLE = 75;
  public static final int TP_EJB_CLIENT_TIP = 76;
  // Connection Tester Page
  public static final int TEST_TEST = 77;
  /**
   * Keys 77 and 78 are button labels. Keys 79 to 83 are status label and status values, and 84 is
   * shown while a test is running.
   */
  public static final int TEST_CANCEL = 78;
  public static final int TEST_STATUS = 79;
  public static final int TEST_EXCEPTION = 80;
  public static final int TEST_STATUS_TESTING = 81;
  public static final int TEST_STATUS_SUCCESS = 82;
  /**
   * Entries 81 to 83 are the texts a status line shows while testing, on success and on cancel.
   * Entry 83 stores the same string as entry 90, TEST_TEST_CANCELED.
   */
  public static final int TEST_STATUS_CANCELLED = 83;
  public static final int TEST_CANNOT_LEAVE = 84;
  public static final int TEST_HINT_TEXT_DB = 85;
  public static final int TEST_HINT_TEXT_APPSRV = 86;
  /**
   * Keys 87 and 88 are the title and body of a wait dialog. Entry 88 has no placeholder, so it
   * stays the same for every connection being tested.
   */
  public static final int TEST_DIALOG_TITLE = 87;
  public static final int TEST_DIALOG_LABEL = 88;
  public static final int TEST_TEST_FAILED = 89;
  /**
   * Key 90 holds the same text as TEST_STATUS_CANCELLED at 83. The two names differ in spelling,
   * so search for both when changing the cancel message.
   */
  public static final int TEST_TEST_CANCELED = 90;
  // Wizard
  public static final int WIZARD_IMAGE = 91;
  /**
   * Entry 91 above, WIZARD_IMAGE, is a .gif path, while most other image entries in this table end
   * in .png.
   */
  public static final int TITLE_NEW_DB_CONNECTION = 92;
  public static final int TITLE_EDIT_DB_CONNECTION = 93;
  public static final int TITLE_NEW_APPSRV_CONNECTION = 94;
  public static final int TITLE_EDIT_APPSRV_CONNECTION = 95;
  /**
   * Entries 96 and 97 are plain ASCII words with no spaces, DBConnection and AppServerConnection.
   * Unlike the surrounding entries, they are stored without escapes.
   */
  public static final int DEFAULT_DB_CONNECTION_NAME = 96;
  public static final int DEFAULT_APPSERVER_CONNECTION_NAME = 97;
  // Database Connection Editor
  public static final int TITLE_ERROR_CONNECTION_DLG = 98;
  public static final int TITLE_CONNECTION_PAGE = 99;
  public static final int BUTTON_NEW = 100;
  public static final int BUTTON_EDIT = 101;
  public static final int LABEL_DRIVER = 102;
  public static final int LABEL_USERNAME = 103;
  public static final int LABEL_URL = 104;
  public static final int LABEL_CONNECTION = 105;
  public static final int MESSAGE_CONNECTION_PROMPT = 106;
  /**
   * Entry 107 stores the same string as entry 170 under WORKING. Both are separate keys, so
   * editing one progress text leaves the other as it was.
   */
  public static final int DEFAULT_PROGRESS_TITLE = 107;
  public static final int ERROR = 108;
  /**
   * Entry 109 contains a line feed between its two sentences, so the break is part of the stored
   * text.
   */
  public static final int MESSAGE_ERROR_NULL_CONNECTION = 109;
  // SQL*Plus Location Page
  public static final int SQLPLUS_BAD_PATH = 110;
  /**
   * Entry 111 carries only an ampersand marker after its name. Entry 113 stores a longer run-with
   * label that uses a different marker letter.
   */
  public static final int SQLPLUS_SQLPLUS = 111;
  public static final int SQLPLUS_EXECUTABLE = 112;
  public static final int SQLPLUS_RUNWITH = 113;
  public static final int SQLPLUS_BROWSE_TEXT = 114;
  /**
   * Entry 115 embeds an example command line in ASCII. That example is plain text for the user and
   * is never parsed by this class.
   */
  public static final int SQLPLUS_HINT_TEXT = 115;
  public static final int SQLPLUS_LOC_DLG_TITLE = 116;
  public static final int SQLPLUS_INVOKE_MSG = 117;
  /**
   * Keys 118 and 119 are a body and title pair. Entry 118 contains a fixed number and no
   * placeholder, so the limit it names is not taken from any argument.
   */
  public static final int SQLPLUS_LONG_PATH_ERROR = 118;
  public static final int SQLPLUS_LONG_PATH_TITLE = 119;
  // Connection Manager
  public static final int ERROR_SAVING_CONNECTIONS = 120;
  /**
   * ERROR_SAVING_CONNECTIONS at 120 holds one placeholder {0} at its end. It is a one-argument
   * pattern for format(int, Object), while key 121 is its fixed title.
   */
  public static final int ERROR_SAVING_TITLE = 121;
  // SQLComletionUrlFilter
  public static final int SQL_URLFILTER_TEXT = 122;
  // PL/SQLComletionUrlFilter
  public static final int PLSQL_URLFILTER_TEXT = 123;
  // DBConnectionManagerPanel / AppSrvConnectionManagerPanel
  public static final int MGR_CONFIRM_DEL = 124;
  /**
   * Entry 124 wraps {0} in escaped double quotes, so the quotes are part of the stored text around
   * the substituted connection name.
   */
  public static final int MGR_CONFIRM_TITLE = 125;
  public static final int BAD_NAME_ERROR = 126;
  /**
   * Entry 127 starts with {0}, and key 128 is its title. Because the name is substituted at the
   * front, a format call always needs exactly one argument here.
   */
  public static final int CONFIRM_REPLACE_CTN = 127;
  public static final int CONFIRM_REPLACE_TITLE = 128;
  public static final int CONN_NAME_UNKNOWN_ERROR = 129;
  /**
   * Entries 130 and 131 each use {0} twice. One argument therefore fills both positions, and
   * format(int, Object) is the matching overload.
   */
  public static final int CANNOT_REPLACE_IAS_CTN = 130;
  public static final int CANNOT_REPLACE_DB_CTN = 131;
  // ImportExportDlg
  // Generic
  public static final int IMPEXP_FILE = 132;
  /**
   * Entry 133 is the same string as entries 114, 549 and 555. Each screen still reads its own key.
   */
  public static final int IMPEXP_BROWSE = 133;
  public static final int IMPORT_INSTRUCT = 134;
  public static final int EXPORT_INSTRUCT = 135;
  public static final int IMPEXP_EXPORT_DLG_TITLE = 136;
  public static final int IMPEXP_IMPORT_DLG_TITLE = 137;
  public static final int IMPEXP_LABEL = 138;
  public static final int IMPORT_NO_CONNS = 139;
  public static final int IMPORT_MSG_TITLE = 140;
  public static final int EXPORT_TITLE = 141;
  public static final int IMPORT_TITLE = 142;
  /**
   * Entries 143 and 145 are literal file masks, *.xml and *.properties. Each pairs with the
   * descriptive name in the entry right after it, 144 and 146, so mask and name must stay adjacent
   * when the list is edited.
   */
  public static final int IMPEXP_XML_FILTER_MASK = 143;
  public static final int IMPEXP_XML_FILTER_NAME = 144;
  /**
   * Keys 145 and 146 repeat the mask-then-name pattern of 143 and 144 for a second file kind.
   */
  public static final int IMPEXP_PROPS_FILTER_MASK = 145;
  public static final int IMPEXP_PROPS_FILTER_NAME = 146;
  // ControlMechanism
  public static final int IMPEXP_IMPORT_WARNING_TITLE = 147;
  /**
   * Keys 147 and 148 are titles only; the messages they head live at 149 to 153.
   */
  public static final int IMPEXP_BAD_FILE_TITLE = 148;
  // Export
  public static final int IMPEXP_NEED_FILE_ERROR = 149;
  public static final int IMPEXP_BAD_FILE_ERROR = 150;
  public static final int IMPEXP_CANNOT_WRITE_ERROR = 151;
  public static final int IMPEXP_EXISTING_FILE_WARNING = 152;
  public static final int IMPEXP_EXISTING_FILE_TITLE = 153;
  public static final int IMPEXP_EXPORT_SUCCESS_TITLE = 154;
  public static final int IMPEXP_EXPORT_SUCCESS_TEXT = 155;
  // Error Messages
  public static final int IMPEXP_EXPORT_FAILURE = 156;
  /**
   * Entries 156 and 157 are parallel export and import failure sentences with no placeholder, so
   * the underlying error is not passed through these keys.
   */
  public static final int IMPEXP_IMPORT_FAILURE = 157;
  // Explain Plan Components
  public static final int EXPLAIN_SQL_ICON = 158;
  /**
   * Entry 158, EXPLAIN_SQL_ICON, is a path, while 159 to 161 are field and result labels. Once
   * again the kind of entry changes within one source group.
   */
  public static final int ENTER_SQL_STATEMENT = 159;
  public static final int RESULTS = 160;
  public static final int EXPLAIN = 161;
  // Menu Items
  public static final int SQL_VIEWER_NAME = 162;
  /**
   * Keys 163 and 164 are the body and title of a connection chooser. Entry 163 has no placeholder.
   */
  public static final int SQL_VIEWER_CONNECTION_CHOICE_LABEL = 163;
  public static final int SQL_VIEWER_CONNECTION_CHOICE_TITLE = 164;
  /**
   * Entry 165 is an escaped text string, not a slash path. It is the same string stored under
   * TABLE_VIEWER_ICON at 192 and under most ICON_ keys from 219 to 255, so an ICON_ name does not
   * guarantee a path value.
   */
  public static final int SQL_VIEWER_ICON = 165;
  // Error Messages
  public static final int SQLVIEWER_ERROR_TITLE = 166;
  // Result Messages
  public static final int CMD_COMPLETED = 167;
  /**
   * The singular entry 168 has no placeholder, while entry 169 takes the count as {0}. Choosing
   * between them by count is up to the caller. For example, 5 rows would go through
   * format(ROWS_AFFECTED, Integer.valueOf(5)), while 1 row uses getString(ONE_ROW_AFFECTED).
   */
  public static final int ONE_ROW_AFFECTED = 168;
  public static final int ROWS_AFFECTED = 169;
  // Status Messages
  public static final int WORKING = 170;
  // SQL Toolbar and Menu
  public static final int EXECUTE_TOOLTIP = 171;
  /**
   * Keys 171 and 172 are tooltip texts. Keys 175 and 176 hold the matching menu labels with
   * ampersand markers.
   */
  public static final int EXPLAIN_TOOLTIP = 172;
  // Error messages
  public static final int EXPLAIN_NO_DETAIL = 173;
  /**
   * Entries 173 and 174 are complete messages without placeholders. One covers the explain case
   * and one the execute case.
   */
  public static final int EXECUTE_NO_STATEMENT = 174;
  // Menu items
  public static final int EXECUTE_MENUITEM = 175;
  public static final int EXPLAIN_MENUITEM = 176;
  // History keys
  public static final int HISTORY_MENUITEM = 177;
  /**
   * Entry 178 is a path, HISTORY_ICON, while its neighbours 177 and 179 to 183 are text. Entries
   * 179 and 182 are the same string, used for tooltip and dialog title.
   */
  public static final int HISTORY_ICON = 178;
  public static final int HISTORY_TOOLTIP = 179;
  public static final int HISTORY_DIALOG_LABEL = 180;
  /**
   * Entry 181 is the same string as entry 476 under FILTER_SCHEMAS, and entry 180 equals entry
   * 316.
   */
  public static final int HISTORY_DIALOG_BUTTON = 181;
  public static final int HISTORY_DIALOG_TITLE = 182;
  public static final int HISTORY_PREVIOUS_STMTS = 183;
  // resultset table keys
  public static final int RS_MODEL_ROW_COLUMN = 184;
  // Table Viewer
  public static final int TABLE_PK = 185;
  /**
   * TABLE_NAME at 186 and COLUMN_NAME at 201 store identical strings, as do COLUMNS at 195 and
   * COLUMNS_TYPE at 510. The keys are independent, so each viewer can be retitled alone.
   */
  public static final int TABLE_NAME = 186;
  public static final int TABLE_TYPE = 187;
  public static final int TABLE_SIZE = 188;
  public static final int TABLE_SCALE = 189;
  /**
   * Entry 190 is the ASCII text Not NULL, stored without escapes, unlike its neighbours.
   */
  public static final int TABLE_NOT_NULL = 190;
  // Table Viewer
  public static final int TABLE_VIEWER = 191;
  public static final int TABLE_VIEWER_ICON = 192;
  /** label for Structure panel */
  public static final int STRUCTURE = 193;
  /** label for Data panel */
  public static final int DATA = 194;
  /** Table column */
  public static final int COLUMNS = 195;
  /** Table constraints */
  public static final int CONSTRAINTS = 196;
  /** Table Indices */
  public static final int INDICES = 197;
  /** Yes */
  public static final int YES = 198;
  /** No */
  public static final int NO = 199;
  /** Data error title */
  public static final int DATA_FETCH_ERROR_TITLE = 200;
  /** Column name */
  public static final int COLUMN_NAME = 201;
  /** Column value */
  public static final int COLUMN_VALUE = 202;
  // Execution Plan Viewer Constants
  public static final int EXPLAIN_OPERATION = 203;
  /**
   * Entry 204 ends with a colon, while the other EXPLAIN_ column entries 203 and 205 to 214 do
   * not. Each string is returned exactly as stored.
   */
  public static final int EXPLAIN_COST = 204;
  public static final int EXPLAIN_CARDINALITY = 205;
  public static final int EXPLAIN_BYTES = 206;
  public static final int EXPLAIN_OPTIMIZER = 207;
  public static final int EXPLAIN_SEARCH_COLUMNS = 208;
  public static final int EXPLAIN_OTHER_TAG = 209;
  public static final int EXPLAIN_PARTITION_START = 210;
  public static final int EXPLAIN_PARTITION_STOP = 211;
  public static final int EXPLAIN_PARTITION_ID = 212;
  public static final int EXPLAIN_OTHER = 213;
  public static final int EXPLAIN_DISTRIBUTION = 214;
  /**
   * Keys 215 and 216 are a question-style message and its title. The message has no placeholder,
   * so the plan table name in it is fixed text.
   */
  public static final int PLAN_TABLE_DOES_NOT_EXIST_MESSAGE = 215;
  public static final int PLAN_TABLE_DOES_NOT_EXIST_TITLE = 216;
  /**
   * Keys 217 and 218 follow the same message and title pattern, for a failure while creating that
   * table.
   */
  public static final int PLAN_TABLE_CREATE_ERROR = 217;
  public static final int PLAN_TABLE_CREATE_ERROR_TITLE = 218;
  // Icons
  public static final int ICON_ANDEQU = 219;
  /**
   * ICON_ keys run from 219 to 255. The only slash-prefixed image paths in that run are 253 and
   * 254. Entries 224 and 234 begin with a slash followed by the same escaped text found in the
   * other entries.
   */
  public static final int ICON_BITMAP1 = 220;
  public static final int ICON_BITMAP2 = 221;
  public static final int ICON_CONCATENATION = 222;
  public static final int ICON_CONNECTBY = 223;
  public static final int ICON_COUNT = 224;
  public static final int ICON_DELETEFROM = 225;
  public static final int ICON_DOMAININDEX = 226;
  public static final int ICON_FILTER = 227;
  public static final int ICON_FIRSTROW = 228;
  public static final int ICON_FIXEDTABLE = 229;
  public static final int ICON_FORUDATE = 230;
  public static final int ICON_HASHJOIN = 231;
  public static final int ICON_INDEX = 232;
  public static final int ICON_INLISTITER = 233;
  public static final int ICON_INTERSECTION = 234;
  public static final int ICON_MERGECARTESIAN = 235;
  public static final int ICON_MERGEJOIN = 236;
  public static final int ICON_MINUS = 237;
  public static final int ICON_NESTEDLOOP = 238;
  public static final int ICON_NEWOPER = 239;
  public static final int ICON_PARTITION = 240;
  public static final int ICON_PARTITIONHASH = 241;
  public static final int ICON_PARTITIONRANGE = 242;
  public static final int ICON_PROJECTION = 243;
  public static final int ICON_REMOTE = 244;
  public static final int ICON_SEQUENCE = 245;
  public static final int ICON_SORT = 246;
  public static final int ICON_SORTJOIN = 247;
  public static final int ICON_SQL = 248;
  public static final int ICON_TABLEACCESS = 249;
  public static final int ICON_UNION = 250;
  public static final int ICON_UNIONALL = 251;
  public static final int ICON_UPDATEAT = 252;
  /**
   * Entry 253 for ICON_VIEW is the same path as entry 417 under VIEW_GIF, so the two keys share
   * one image file.
   */
  public static final int ICON_VIEW = 253;
  /**
   * Entry 254 is a filter image path. ICON_FILTER_ON_BUTTON at 255 holds escaped text instead, so
   * the two filter keys do not resolve to the same kind of value.
   */
  public static final int ICON_FILTER_BUTTON = 254;
  public static final int ICON_FILTER_ON_BUTTON = 255;
  // Sequence Viewer
  public static final int SEQ_VIEWER_ICON = 256;
  /**
   * The LABEL_ keys 257 to 263 are bare labels without placeholders. The DB_EXPLORER_SEQUENCE_
   * keys 582 to 588 cover similar fields, but most of those carry {0} for the value.
   */
  public static final int LABEL_MIN_VALUE = 257;
  public static final int LABEL_MAX_VALUE = 258;
  public static final int LABEL_INC_BY = 259;
  public static final int LABEL_CYCLE = 260;
  public static final int LABEL_ORDERED = 261;
  public static final int LABEL_CACHE_SIZE = 262;
  public static final int LABEL_LAST_VALUE = 263;
  // Table Viewer
  /* Constant for "Property", used in the column header
     for the listing of attribute names in a catalog. */
  public static final int COLUMN_PROPERTY = 264;
  // Viewer Title
  public static final int SEQ_VIEWER = 265;
  // NewPLSQLDialog
  public static final int NEWPLSQL_NAME = 266;
  /**
   * NEWPLSQL_ keys 266 to 276 cover the dialog labels, wizard name, image path at 269 and
   * name-in-use and invalid-name message pairs at 270 to 273.
   */
  public static final int NEWPLSQL_TYPE = 267;
  public static final int NEWPLSQL_WIZNAME = 268;
  /**
   * Entry 269 is the same image path as PLSQL_PROCEDURE_GIF at 398 and BLOCK_GIF at 412.
   */
  public static final int NEWPLSQL_WIZARD_IMAGE = 269;
  public static final int NEWPLSQL_NAMEINUSE_TITLE = 270;
  public static final int NEWPLSQL_NAMEINUSE = 271;
  public static final int NEWPLSQL_NAMENOTVALID_TITLE = 272;
  public static final int NEWPLSQL_NAMENOTVALID = 273;
  public static final int NEWPLSQL_PACKAGE = 274;
  public static final int NEWPLSQL_FUNCTION = 275;
  public static final int NEWPLSQL_PROCEDURE = 276;
  /**
   * Each display key sits exactly four below its template key. For example,
   * NEWTYPE_DISPLAY_NESTEDTYPE is 279 and NEWTYPE_PLSQL_NESTEDTYPE is 283, and
   * NEWPLSQL_DISPLAY_FUNCTION is 288 with NEWPLSQL_PLSQL_FUNCTION at 292. The two runs of four
   * must be edited in step.
   */
  public static final int NEWTYPE_DISPLAY_OBJTYPESPEC = 277;
  public static final int NEWTYPE_DISPLAY_OBJTYPEBODY = 278;
  public static final int NEWTYPE_DISPLAY_NESTEDTYPE = 279;
  public static final int NEWTYPE_DISPLAY_VARRAYTYPE = 280;
  /**
   * Entries 281 to 284 are source templates with one {0} for the type name. Entry 282 spreads over
   * three lines through embedded \n sequences.
   */
  public static final int NEWTYPE_PLSQL_OBJTYPESPEC = 281;
  public static final int NEWTYPE_PLSQL_OBJTYPEBODY = 282;
  public static final int NEWTYPE_PLSQL_NESTEDTYPE = 283;
  public static final int NEWTYPE_PLSQL_VARRAYTYPE = 284;
  public static final int NEWPLSQL_DISPLAY_PACKAGESPEC = 285;
  public static final int NEWPLSQL_DISPLAY_PACKAGEBODY = 286;
  public static final int NEWPLSQL_DISPLAY_PROCEDURE = 287;
  public static final int NEWPLSQL_DISPLAY_FUNCTION = 288;
  /**
   * Entries 289 to 292 each use {0} twice, once after the keyword and once after END. A single
   * name argument fills both, for example format(NEWPLSQL_PLSQL_PROCEDURE, name).
   */
  public static final int NEWPLSQL_PLSQL_PACKAGESPEC = 289;
  public static final int NEWPLSQL_PLSQL_PACKAGEBODY = 290;
  public static final int NEWPLSQL_PLSQL_PROCEDURE = 291;
  public static final int NEWPLSQL_PLSQL_FUNCTION = 292;
  // /NewPLSQL Templates
  public static final int SQL_COMMENT_HEADER = 293;
  // /SQL File Wizard
  public static final int UNTITLED = 294;
  /**
   * Entry 294, just above, is the ASCII word Untitled. Entry 295 is a path, and entries 296 and
   * 297 store the same string for title and type.
   */
  public static final int SQLNODE_GIF = 295;
  public static final int SQLFILE_TITLE = 296;
  public static final int SQLFILE_TYPE = 297;
  // package/Function/Procedure menu items
  public static final int COMPILE_SELECTED = 298;
  // Custom Node Actions
  /** Drop Objects menu item title */
  public static final int JDBC_BROWSER_DROP = 299;
  /** Refresh node menu item title */
  public static final int JDBC_BROWSER_REFRESH = 300;
  /** Translate with JPublisher menu item title */
  public static final int JDBC_BROWSER_JPUB = 301;
  /** Drop confirmation dialog title */
  public static final int JDBC_DROP_CONFIRM_TITLE = 302;
  /** Drop confirmation message */
  public static final int JDBC_DROP_CONFIRM_MSG = 303;
  /** Drop error message */
  public static final int JDBC_DROP_ERROR_MSG = 304;
  /** Object Already Dropped */
  public static final int JDBC_DROP_OBJECT_ALREADY_DROPPED = 305;
  /** Object Already Dropped title */
  public static final int JDBC_DROP_TITLE_ALREADY_DROPPED = 306;
  /** User Drop confirmation message */
  public static final int JDBC_DROP_SCHEMA_CONFIRM_MSG = 307;
  /** User Already Dropped message */
  public static final int JDBC_DROP_SCHEMA_ALREADY_DROPPED = 308;
  /** User Already Dropped title */
  public static final int JDBC_DROP_TITLE_SCHEMA_ALREADY_DROPPED = 309;
  /** Error dropping objects */
  public static final int JDBC_DROP_ERROR_TITLE = 310;
  /** Create Package Body menu item title */
  public static final int JDBC_BROWSER_CREATE_BODY = 311;
  /** Error Starting Create Package Body Wizard */
  public static final int JDBC_BROWSER_CREATE_ERRORS = 312;
  /** Error Starting Create Package Body Wizard Title */
  public static final int JDBC_BROWSER_CREATE_ERRORS_TITLE = 313;
  /** Error Opening JDBCBrowser node */
  public static final int JDBC_BROWSER_ERROR_OPENING_NODE = 314;
  /** Error Opening JDBCBrowser node Title */
  public static final int JDBC_BROWSER_ERROR_OPENING_NODE_TITLE = 315;
  // Filter Panels
  public static final int FILTER_PANEL_LABEL = 316;
  /**
   * The JDBC_DROP_ message entries 303 to 305 use {0}, {1} and {2}, so they match format(int,
   * Object, Object, Object). The separator between {1} and {2} is a literal dot in the stored
   * text.
   */
  public static final int FILTER_PANEL_TITLE = 317;
  /**
   * Entries 307 and 308 use only {0}. Entry 312 uses {0}, {1} and {2}, with two line feeds before
   * {2}. Entry 313 uses only {0}.
   */
  public static final int FILTER_PANEL_PUB_SYN = 318;
  public static final int OBJECT_FILTER_PANEL_TITLE = 319;
  public static final int OBJECT_FILTER_PANEL_BOILERPLATE = 320;
  public static final int OBJECT_FILTER_PANEL_AVAILABLE = 321;
  public static final int OBJECT_FILTER_PANEL_DISPLAYED = 322;
  public static final int FILTER_SCHEMA_BOILERPLATE = 323;
  public static final int FILTER_SCHEMA_AVAILABLE = 324;
  public static final int FILTER_SCHEMA_DISPLAYED = 325;
  public static final int FILTER_SCHEMA_TITLE = 326;
  /**
   * Entry 327 is display text, but IASCONNECTIONS_ICON at 328 is escaped text rather than a path,
   * unlike APPSERVER_CONNECTIONS_ICON at 330.
   */
  public static final int IASCONNECTIONS = 327;
  public static final int IASCONNECTIONS_ICON = 328;
  // WebSphere / OC4J Connection Wizard Images / Graphics
  /** New OC4J connection icon */
  public static final int APPSERVER_CONNECTION_ICON = 329;
  /**
   * Entry 330 is the same folder path as entry 3. That folder path also recurs under many
   * _FOLDER_GIF keys from 389 to 418 and under CLOSED_FOLDER_ICON at 632.
   */
  public static final int APPSERVER_CONNECTIONS_ICON = 330;
  // OC4JSettingsPage
  public static final int OC4J_HINT_TEXT = 331;
  /**
   * Entry 331 embeds a URL pattern with angle-bracketed parts and a port number in parentheses.
   * All of it is literal text with no {n} placeholder.
   */
  public static final int OC4J_URL = 332;
  public static final int OC4J_TARGET_WEB_SITE = 333;
  public static final int OC4J_HOME = 334;
  public static final int OC4J_BROWSE_BUTTON = 335;
  // IAS Local DCM Resources
  public static final int IAS_LOCAL_DCM_PROMPT_TEXT = 336;
  public static final int IAS_LOCAL_DCM_ORACLE_HOME_TEXT_FIELD = 337;
  public static final int IAS_LOCAL_DCM_BROWSE_BUTTON = 338;
  public static final int IAS_LOCAL_DCM_EXCEPTION_NO_ORACLE_HOME = 339;
  /**
   * The value of this constant sits on the next source line and is still 340; the line break is
   * layout only.
   */
  public static final int IAS_LOCAL_DCM_EXCEPTION_ORACLE_HOME_DOES_NOT_EXIST =
    340;
  public static final int IAS_LOCAL_DCM_EXCEPTION_ORACLE_HOME_MISSING_DCM = 341;
  public static final int IAS_LOCAL_DCM_CHOOSE_ORACLE_HOME_TITLE = 342;
  // IAS Remote DCM Resources
  public static final int IAS_REMOTE_DCM_PROMPT_TEXT = 343;
  public static final int IAS_REMOTE_DCM_HOST_NAME = 344;
  public static final int IAS_REMOTE_DCM_HTTP_PORT = 345;
  public static final int IAS_REMOTE_DCM_REMOTE_ORACLE_HOME = 346;
  public static final int IAS_REMOTE_DCM_OC4J_INSTANCE_NAME = 347;
  public static final int IAS_REMOTE_DCM_NO_HOST_NAME_ERROR = 348;
  public static final int IAS_REMOTE_DCM_NO_HTTP_PORT_ERROR = 349;
  /**
   * Entry 350 receives the rejected port as {0} and states its bounds of 1 and 65535 in fixed
   * text. This class only stores the message and performs no range check.
   */
  public static final int IAS_REMOTE_DCM_INVALID_PORT_ERROR = 350;
  public static final int IAS_REMOTE_DCM_NO_REMOTE_ORACLE_HOME_ERROR = 351;
  // Custom User Node Action
  /** the caption for the "Default" connection user when building URL's */
  public static final int CBBASENODE_DEFAULT_USER = 352;
  // Configuration Panel
  public static final int CONFIG_PANEL_NAME = 353;
  /**
   * Entries 354 to 356 are checkbox-style labels with markers. Entry 357 is a list label, and 358
   * and 359 are button labels.
   */
  public static final int CONFIG_PANEL_SCHEMAS = 354;
  public static final int CONFIG_PANEL_VALIDATE_DATE_TIME = 355;
  public static final int CONFIG_PANEL_DEBUGINFO = 356;
  public static final int CONFIG_PANEL_DRIVERS = 357;
  public static final int CONFIG_PANEL_NEW_BUTTON = 358;
  public static final int CONFIG_PANEL_DELETE_BUTTON = 359;
  // Driver Panel
  public static final int DRIVER_PANEL_CLASS = 360;
  public static final int DRIVER_PANEL_LIBRARY = 361;
  public static final int DRIVER_PANEL_NEW_LIBRARY = 362;
  public static final int DRIVER_PANEL_NATIVE = 363;
  public static final int DRIVER_PANEL_NATIVE_TITLE = 364;
  public static final int DRIVER_PANEL_EDIT_PATH = 365;
  /**
   * Entries 366, 367 and 369 each wrap {0} in escaped double quotes, so the quoted value is the
   * caller's argument. Entry 370 is a fixed sentence.
   */
  public static final int DRIVER_PANEL_ERROR_CLASS = 366;
  public static final int DRIVER_PANEL_ERROR_ENTRY = 367;
  public static final int DRIVER_PANEL_DLG_TITLE = 368;
  public static final int DRIVER_PANEL_ERROR_DUP = 369;
  public static final int DRIVER_PANEL_ORACLE_DRIVER = 370;
  // Driver Selection Panel
  public static final int DRIVER_SELECTION_PANEL_NEW_BUTTON = 371;
  /**
   * Entries 371 and 372 store the same strings as 100 and 101 and as 362 and 365. They are still
   * read through their own keys.
   */
  public static final int DRIVER_SELECTION_PANEL_EDIT_BUTTON = 372;
  public static final int DRIVER_SELECTION_PANEL_LIB_LABEL = 373;
  public static final int DRIVER_SELECTION_PANEL_PATH_LABEL = 374;
  public static final int DRIVER_SELECTION_PANEL_NATIVE_LABEL = 375;
  public static final int DRIVER_SELECTION_PANEL_BROWSE_LABEL = 376;
  public static final int DRIVER_SELECTION_PANEL_SELECT_LIBRARY = 377;
  // Weblogic Client Settings Panel
  public static final int WEBLOGIC_HINT_TEXT = 378;
  public static final int WEBLOGIC_HOME = 379;
  public static final int WEBLOGIC_HOST_NAME = 380;
  /**
   * Entries 380 to 382 embed default values and notes in parentheses as fixed text. Nothing in
   * this class supplies those defaults to any field.
   */
  public static final int WEBLOGIC_PORT = 381;
  public static final int WEBLOGIC_TARGET_NODE = 382;
  public static final int WEBLOGIC_BROWSE_BUTTON = 383;
  // Images
  public static final int CORBA_OBJECT_GIF = 384;
  /**
   * Constants ending in _GIF from 384 to 419 mostly point at .png paths, and several hold escaped
   * text instead. The stored value, not the name suffix, decides what a lookup returns.
   */
  public static final int CORBA_OBJECT_FOLDER_GIF = 385;
  public static final int DOWN_ALL_ARROW_GIF = 386;
  public static final int DOWN_ARROW_GIF = 387;
  public static final int JAVA_GIF = 388;
  public static final int JAVA_FOLDER_GIF = 389;
  public static final int KEY_GIF = 390;
  public static final int NO_GIF = 391;
  public static final int OBJECT_GIF = 392;
  public static final int OBJECT_FOLDER_GIF = 393;
  public static final int PLSQL_FUNCTION_GIF = 394;
  public static final int PLSQL_FUNCTION_FOLDER_GIF = 395;
  public static final int PLSQL_PACKAGE_GIF = 396;
  public static final int PLSQL_PACKAGE_FOLDER_GIF = 397;
  public static final int PLSQL_PROCEDURE_GIF = 398;
  public static final int PLSQL_PROCEDURE_FOLDER_GIF = 399;
  public static final int JAVA_RESOURCE_GIF = 400;
  public static final int SCHEMA_GIF = 401;
  public static final int SCHEMA_FOLDER_GIF = 402;
  /**
   * Entry 401 for SCHEMA_GIF is a schema_folder image path. Entry 402 for SCHEMA_FOLDER_GIF is the
   * shared generic folder path.
   */
  public static final int SEQUENCE_GIF = 403;
  public static final int SEQUENCE_FOLDER_GIF = 404;
  public static final int SNAPSHOT_GIF = 405;
  public static final int SYNONYM_GIF = 406;
  public static final int SYNONYM_FOLDER_GIF = 407;
  public static final int TABLE_GIF = 408;
  public static final int TABLE_FOLDER_GIF = 409;
  public static final int TRIGGER_GIF = 410;
  public static final int TRIGGER_FOLDER_GIF = 411;
  public static final int BLOCK_GIF = 412;
  public static final int BLOCK_FOLDER_GIF = 413;
  public static final int UP_ALL_ARROW_GIF = 414;
  public static final int UP_ARROW_GIF = 415;
  public static final int USER_GIF = 416;
  public static final int VIEW_GIF = 417;
  public static final int VIEW_FOLDER_GIF = 418;
  public static final int YES_GIF = 419;
  /** resources for servlet, jdbc jserver internal node */
  public static final int JSERVER_OBJECT = 420;
  /**
   * Entries 420 and 421 are escaped text rather than paths, like several other unused-looking
   * image keys in the 384 to 421 range.
   */
  public static final int JSERVER_OBJECT_FOLDER = 421;
  // Resources for TableDataTree
  public static final int INDEX_GIF = 422;
  /**
   * Entry 423 comes from a palette images directory, while its neighbours 422 and 424 come from
   * the db icons directory.
   */
  public static final int COLUMN_GIF = 423;
  public static final int FK_GIF = 424;
  /**
   * Entries 425 to 427 all store the same database_header path, so three keys resolve to one image
   * file.
   */
  public static final int SYNONYM_48_PNG = 425;
  public static final int SEQUENCE_48_PNG = 426;
  public static final int SCHEMA_48_PNG = 427;
  public static final int RECYCLEBIN_PNG = 428;
  // Progress title for status indicator
  public static final int TITLE_CONNECTING = 429;
  /**
   * Entry 430 puts {0} at the front, and key 429 is its fixed title. Entries 429 to 435 carry
   * trailing block comments naming their own constants.
   */
  public static final int MESSAGE_CONNECTING = 430;
  // Error message for conn errors
  public static final int ERROR_CONNECTING = 431;
  public static final int TITLE_RETR_INFO = 432;
  public static final int RETR_INFO = 433;
  public static final int TITLE_DROPPING = 434;
  /**
   * Entry 435 is the only one in 432 to 435 with a placeholder, taking one argument for the item
   * being dropped.
   */
  public static final int MESSAGE_DROPPING = 435;
  // OC4J Data Source Resources
  public static final int DS_OC4J_LABEL_LOCATION = 436;
  /**
   * The DS_OC4J_ label entries 436 to 440 end with markers and colons. Entry 441 titles an
   * existing data source screen and 442 a creation screen, as their trailing comments note.
   */
  public static final int DS_OC4J_LABEL_POOLED_LOCATION = 437;
  public static final int DS_OC4J_LABEL_XA_LOCATION = 438;
  public static final int DS_OC4J_LABEL_EJB_LOCATION = 439;
  public static final int DS_OC4J_LABEL_CONNECTION = 440;
  public static final int DS_OC4J_TITLE_FOR_PANEL = 441;
  public static final int DS_OC4J_TITLE_FOR_DIALOG = 442;
  public static final int DS_OC4J_ERROR_NO_LOCATION = 443;
  public static final int DS_OC4J_ERROR_NO_CONNECTION = 444;
  public static final int DS_OC4J_ERROR_TITLE = 445;
  /**
   * Entry 446 is a path. Entry 447 is the ASCII text (Unknown), which is returned as is rather
   * than translated here.
   */
  public static final int ICON_CONNECTION_EXPLORER_PROPERTY = 446;
  public static final int CONN_EXPLORER_UNKNOWN_TYPE = 447;
  /**
   * Entries 448 to 451 and 453 to 456 each take a single {0} after a fixed label and colon, so
   * format(int, Object) fits all of them.
   */
  public static final int CONN_EXPLORER_TYPE = 448;
  public static final int CONN_EXPLORER_DRIVER = 449;
  public static final int CONN_EXPLORER_USER = 450;
  public static final int CONN_EXPLORER_URL = 451;
  /**
   * Entry 452 places {0} first, followed by a fixed suffix; entry 477 under
   * PLSQL_EXPLORER_ACCESSIBLE_NAME uses the same shape.
   */
  public static final int CONN_EXPLORER_ACCESSIBLE_NAME = 452;
  public static final int CONN_EXPLORER_TOMCAT_WEBAPPS_DIR = 453;
  public static final int CONN_EXPLORER_JBOSS_DEPLOY_DIR = 454;
  public static final int CONN_EXPLORER_J2EE_DEPLOY_URL = 455;
  public static final int CONN_EXPLORER_J2EE_JMX_URL = 456;
  /**
   * RSNAV_ keys 457 to 461 pair button labels, each with a marker, with tooltip sentences, each
   * without a marker.
   */
  public static final int RSNAV_FETCH_LABEL = 457;
  public static final int RSNAV_FETCH_BUTTON = 458;
  public static final int RSNAV_FETCH_TOOLTIP = 459;
  public static final int RSNAV_REFRESH_BUTTON = 460;
  public static final int RSNAV_REFRESH_TOOLTIP = 461;
  /**
   * Entries 462 to 464 are overlay image paths, drawn from two different directories.
   */
  public static final int INVALID_OVERLAY = 462;
  public static final int FILTER_OVERLAY = 463;
  public static final int PUB_SYN_OVERLAY = 464;
  public static final int SQLPLUS_ICON = 465;
  public static final int ADD_GIF = 466;
  /**
   * Entry 467 for REMOVE_GIF is the same path as NO_GIF at 391.
   */
  public static final int REMOVE_GIF = 467;
  /**
   * Entry 468 places {1} before {0} in its text, so reading order differs from argument order.
   * Callers still pass the arguments in index order through format(int, Object, Object).
   */
  public static final int MSG_UNSUPPORTED_OBJECT = 468;
  public static final int MSG_TITLE_UNSUPPORTED_OBJECT = 469;
  public static final int NEW_SEQUENCE_MENU = 470;
  public static final int NEW_SYNONYM_MENU = 471;
  public static final int NEW_TABLE_MENU = 472;
  public static final int NEW_VIEW_MENU = 473;
  public static final int NEW_TRIGGER_MENU = 474;
  /**
   * Entries 474 and 472 both end in the same ampersand marker letter. Like all markers here, this
   * is stored data and is not checked for clashes.
   */
  public static final int FILTER_OBJECTS = 475;
  public static final int FILTER_SCHEMAS = 476;
  public static final int PLSQL_EXPLORER_ACCESSIBLE_NAME = 477;
  /**
   * Entry 480 takes two arguments, {0} wrapped in escaped double quotes and {1} in parentheses.
   * Entry 481 is its title.
   */
  public static final int CONNECTIONS_MIGRATION_DESC_APPSERV = 478;
  public static final int CONNECTIONS_MIGRATION_DESC_DB = 479;
  public static final int CONNECTIONS_MIGRATION_RESET_OC4J_MESSAGE = 480;
  public static final int CONNECTIONS_MIGRATION_RESET_OC4J_MESSAGE_TITLE = 481;
  /**
   * Keys 482 to 485 are two name and description pairs. Each description is one sentence with no
   * placeholder.
   */
  public static final int DATABASE_ACCESS_GROUP_NAME = 482;
  public static final int DATABASE_ACCESS_GROUP_DESCRIPTION = 483;
  public static final int APPSERVER_ACCESS_GROUP_NAME = 484;
  public static final int APPSERVER_ACCESS_GROUP_DESCRIPTION = 485;
  /**
   * Entry 486 takes {0} after two line feeds and {1} after a further line feed, so it fits
   * format(int, Object, Object). Entry 487 is the fallback sentence with no arguments.
   */
  public static final int SQL_EXCEPTION_MSG = 486;
  public static final int SQL_EXCEPTION_UNKNOWN_MSG = 487;
  public static final int SQL_EXCEPTION_BUTTON_BACK = 488;
  /**
   * Entries 488 and 489 include angle-bracket characters as part of the label text itself.
   */
  public static final int SQL_EXCEPTION_BUTTON_NEXT = 489;
  /** the label shown above several database errors */
  public static final int DB_EXCEPTION_DESC = 490;
  /** the label shown above a single database error */
  public static final int DB_EXCEPTION_DESC_SINGLE = 491;
  public static final int PACKAGE_TYPE = 492;
  public static final int FUNCTIONS_TYPE = 493;
  public static final int PROCEDURES_TYPE = 494;
  public static final int OBJECT_TYPE = 495;
  public static final int TABLES_TYPE = 496;
  public static final int VIEWS_TYPE = 497;
  public static final int TRIGGERS_TYPE = 498;
  public static final int JAVA_CLASSES_TYPE = 499;
  public static final int JAVA_RESOURCES_TYPE = 500;
  public static final int JAVA_SOURCES_TYPE = 501;
  public static final int SEQUENCES_TYPE = 502;
  public static final int SYNONYMS_TYPE = 503;
  public static final int SCHEMAS_TYPE = 504;
  public static final int JNDI_NAMESPACE_TYPE = 505;
  public static final int INDEXES_TYPE = 506;
  public static final int LIBRARIES_TYPE = 507;
  public static final int CATALOGS_TYPE = 508;
  public static final int BLOCKS_TYPE = 509;
  public static final int COLUMNS_TYPE = 510;
  public static final int CONSTRAINTS_TYPE = 511;
  public static final int FKS_TYPE = 512;
  public static final int MATERIALIZED_VIEWS_TYPE = 513;
  public static final int MATERIALIZED_VIEW_LOGS_TYPE = 514;
  /**
   * Entry 515 is text, while RECYCLEBIN_PNG at 428 is a path and RECYCLEBIN_CAPTION at 592 is
   * another text. Three separate keys share the recycle-bin idea.
   */
  public static final int RECYCLEBIN = 515;
  /** spec format */
  public static final int SPEC_FORMAT = 516;
  /** body format */
  public static final int BODY_FORMAT = 517;
  /** the default string for 'prompt' in deploy dialogs */
  public static final int STRING_DEFAULT_PROMPT = 518;
  // Materialized View Viewer strings
  public static final int MVIEW_EXP_PROPERTIES = 519;
  public static final int MVIEW_EXP_UPDATABLE = 520;
  public static final int MVIEW_EXP_REWRITE = 521;
  public static final int MVIEW_EXP_REWRITE_CAP = 522;
  public static final int MVIEW_EXP_REFRESH_MODE = 523;
  public static final int MVIEW_EXP_REFRESH_MTHD = 524;
  public static final int MVIEW_EXP_FAST_REFRESH = 525;
  public static final int MVIEW_EXP_LAST_REFRESH_TYPE = 526;
  public static final int MVIEW_EXP_LAST_REFRESH_DATE = 527;
  public static final int MVIEW_EXP_STALENESS = 528;
  /**
   * Entry 529 has no placeholder, while 530 to 533 below each take {0}. The MASTERS key is
   * therefore a plain heading, whereas MVIEW_LOG_EXP_MASTER formats a value.
   */
  public static final int MVIEW_EXP_MASTERS = 529;
  // Materialized View Log Viewer strings
  public static final int MVIEW_LOG_EXP_MASTER = 530;
  public static final int MVIEW_LOG_EXP_ROWID = 531;
  public static final int MVIEW_LOG_EXP_PK = 532;
  public static final int MVIEW_LOG_EXP_FILTERED = 533;
  // Relationship Explorer Strings
  public static final int EXPLORER_CAPTION_MVIEW = 534;
  public static final int EXPLORER_CAPTION_MVIEW_LOG = 535;
  public static final int EXPLORER_CAPTION_RELATION = 536;
  public static final int EXPLORER_CAPTION_CONN = 537;
  public static final int EXPLORER_CAPTION_PLSQL = 538;
  public static final int EXPLORER_CAPTION_SEQUENCE = 539;
  public static final int EXPLORER_CAPTION_SYNONYM = 540;
  public static final int IAS_EJB_HINT_LABEL = 541;
  /**
   * Keys 541 and 542 are alternative hint texts for the same EJB page. Choosing which one to show
   * is left to the caller.
   */
  public static final int IAS_EJB_HINT_LABEL_10g = 542;
  public static final int IAS_EJB_URL_LABEL = 543;
  public static final int IAS_EJB_USERNAME_LABEL = 544;
  public static final int IAS_EJB_PASSWORD_LABEL = 545;
  /**
   * Entry 546 starts with {0} and adds a fixed suffix in parentheses, one argument in all.
   */
  public static final int JNDI_DEFAULT_APP = 546;
  public static final int TOMCAT_HINT_LABEL = 547;
  public static final int TOMCAT_WEBAPPS_LABEL = 548;
  public static final int TOMCAT_BROWSE_LABEL = 549;
  public static final int TOMCAT_MISSING_DIR_ERROR = 550;
  public static final int TOMCAT_DIR_NOT_EXIST_CONFIRM = 551;
  /**
   * Entries 552 and 558 are identical strings, used as titles for the Tomcat and JBoss
   * missing-directory prompts.
   */
  public static final int TOMCAT_DIR_NOT_EXIST_TITLE = 552;
  public static final int JBOSS_HINT_LABEL = 553;
  public static final int JBOSS_DEPLOY_LABEL = 554;
  public static final int JBOSS_BROWSE_LABEL = 555;
  public static final int JBOSS_MISSING_DIR_ERROR = 556;
  public static final int JBOSS_DIR_NOT_EXIST_CONFIRM = 557;
  /**
   * The Tomcat and JBoss keys form two parallel runs of six, 547 to 552 and 553 to 558. Each
   * offset in one run matches the same role in the other.
   */
  public static final int JBOSS_DIR_NOT_EXIST_TITLE = 558;
  /** SQL Notepad label */
  public static final int SQL_DOCUMENT_LABEL = 559;
  public static final int JSR88_HINT_LABEL = 560;
  public static final int JSR88_HOST_LABEL = 561;
  public static final int JSR88_PORT_LABEL = 562;
  public static final int JSR88_PATH_LABEL = 563;
  public static final int JSR88_SINGLEINSTANCE_LABEL = 564;
  public static final int JSR88_GROUP_LABEL = 565;
  public static final int JSR88_ERROR_NO_HOST = 566;
  /**
   * Entries 566 and 567 are fixed sentences without the field value. They work with getString.
   */
  public static final int JSR88_ERROR_NO_PORT = 567;
  public static final int OPMN_HINT_LABEL = 568;
  public static final int OPMN_PORT_LABEL = 569;
  public static final int OPMN_INSTANCE_LABEL = 570;
  public static final int OPMN_ERROR_NO_INSTANCE = 571;
  public static final int JSR88_ACTION_START = 572;
  public static final int JSR88_ACTION_STOP = 573;
  /**
   * The JSR88_ACTION_ keys 572 to 574 are labels. The title and message pairs 575 to 580 give each
   * action a fixed title and a message taking {0}.
   */
  public static final int JSR88_ACTION_UNDEPLOY = 574;
  public static final int JSR88_START_TITLE = 575;
  public static final int JSR88_START_MSG = 576;
  public static final int JSR88_STOP_TITLE = 577;
  public static final int JSR88_STOP_MSG = 578;
  public static final int JSR88_UNDEPLOY_TITLE = 579;
  public static final int JSR88_UNDEPLOY_MSG = 580;
  public static final int CM_SOURCE_FINDER_MANAGER_RADIO_LABEL = 581;
  public static final int DB_EXPLORER_SEQUENCE_CACHESIZE = 582;
  public static final int DB_EXPLORER_SEQUENCE_STARTWITH = 583;
  public static final int DB_EXPLORER_SEQUENCE_MAXVALUE = 584;
  public static final int DB_EXPLORER_SEQUENCE_MINVALUE = 585;
  public static final int DB_EXPLORER_SEQUENCE_ORDER = 586;
  public static final int DB_EXPLORER_SEQUENCE_CYCLE = 587;
  public static final int DB_EXPLORER_SEQUENCE_INCREMENT = 588;
  public static final int DB_EXPLORER_SYNONYM_NAME_BASED = 589;
  public static final int DB_EXPLORER_SYNONYM_OBJECT_BASED = 590;
  /**
   * Entry 591 is only two placeholders separated by a space, {0} {1}. The whole visible text
   * therefore comes from the two arguments.
   */
  public static final int DB_EXPLORER_SYNONYM_REFERENCE = 591;
  public static final int RECYCLEBIN_CAPTION = 592;
  public static final int RECYCLEDOBJ_ORIG_NAME = 593;
  public static final int RECYCLEDOBJ_ORIG_TYPE = 594;
  public static final int RECYCLEDOBJ_CREATE_TIME = 595;
  public static final int RECYCLEDOBJ_OPERATION = 596;
  public static final int RECYCLEDOBJ_DROP_TIME = 597;
  public static final int RECYCLEDOBJ_CAN_PURGE = 598;
  /**
   * The RECYCLEDOBJ_ keys 593 to 599 are column-style labels with no placeholders.
   */
  public static final int RECYCLEDOBJ_CAN_UNDROP = 599;
  // database names and versions
  public static final int DB_ORACLE_8i = 600;
  public static final int DB_ORACLE_9i = 601;
  public static final int DB_ORACLE_9i2 = 602;
  public static final int DB_ORACLE_10g = 603;
  /**
   * Entries 603 and 604 end with a trailing space inside the string, and that space is part of the
   * stored value.
   */
  public static final int DB_ORACLE_10gR2 = 604;
  public static final int DB_ORACLE_10gR2XE = 605;
  public static final int DB_ORACLE_LITE_10g = 606;
  public static final int DB_MYSQL_4 = 607;
  public static final int DB_SQL_SERVER_2k = 608;
  public static final int DB_SYBASE_ANYWHERE_9 = 609;
  public static final int DB_SYBASE_ENTERPRISE_12 = 610;
  public static final int DB_DB2_8 = 611;
  public static final int DB_INFORMIX_10 = 612;
  /**
   * DB_GENERIC_JDBC at 613 closes the run of database name keys. DB_TIMESTEN_6 at 629 belongs with
   * them by name but sits further down because it took the next free number.
   */
  public static final int DB_GENERIC_JDBC = 613;
  public static final int EDITRSM_UPDATE_ERR = 614;
  public static final int EDITRSM_DELETE_ERR = 615;
  public static final int EDITRSM_FORMAT_ERR = 616;
  public static final int EDITRS_SING_ERR = 617;
  /**
   * EDITRS_SING_ERR at 617 takes the table as {0}, while EDITRS_PLUR_ERR at 618 takes the count as
   * {0} and the table as {1}. For 3 errors on table T, a caller would use format(EDITRS_PLUR_ERR,
   * 3, "T"), but for 1 error format(EDITRS_SING_ERR, "T").
   */
  public static final int EDITRS_PLUR_ERR = 618;
  /**
   * Entry 619 is {0}, a colon and space, then {1}, a two-argument line shape. Entry 621 takes one
   * argument after a fixed label.
   */
  public static final int EDITRS_ROW_ERR = 619;
  public static final int EDITRS_SAVE_SUCCESS = 620;
  public static final int EDITRS_LOGTITLE = 621;
  public static final int EDITRS_ROLLBACK_SUCCESS = 622;
  /**
   * RDEP_ keys 623 to 626 are text, and 627 and 628 are the matching commit and rollback image
   * paths. Text and image for one action are four keys apart.
   */
  public static final int RDEP_INSERT = 623;
  public static final int RDEP_DELETE = 624;
  public static final int RDEP_COMMIT = 625;
  public static final int RDEP_ROLLBACK = 626;
  public static final int RDEP_COMMIT_ICON = 627;
  public static final int RDEP_ROLLBACK_ICON = 628;
  /**
   * Declared after the RDEP_ keys although it names a database, this key's value 629 is simply the
   * next number in sequence.
   */
  public static final int DB_TIMESTEN_6 = 629;
  /**
   * Entry 630 is a constraints image path, despite the _GIF suffix on the constant name.
   */
  public static final int CHECK_GIF = 630;
  // icons
  public static final int OPEN_FOLDER_ICON = 631;
  public static final int CLOSED_FOLDER_ICON = 632;
  /**
   * LEAF_NODE_ICON at 633 is the last and highest key, matching the final array element. A new
   * entry would go after it as 634.
   */
  public static final int LEAF_NODE_ICON = 633;
  private static final Object[] contents =
  {
    /* 0 */ "\u63a5\u7d9a",
	/* 1 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9",
    /* 2 */ "/oracle/jdeveloper/icons/images/db/dbconn.png",
    /* 3 */ "/oracle/ide/icons/images/folder.png",
    /* 4 */ "\u63a5\u7d9a\u30a8\u30c7\u30a3\u30bf",
    /* 5 */ "\u30d7\u30ed\u30d1\u30c6\u30a3(&P)...",
    /* 6 */ "\u63a5\u7d9a\u306e\u4f5c\u6210(&C)...",
    /* 7 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u306e\u4f5c\u6210(&D)...",
    /* 8 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u63a5\u7d9a\u306e\u4f5c\u6210(&A)...",
    /* 9 */ "\u524a\u9664(&D)",
    /* 10 */ "\u63a5\u7d9a\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8(&E)...",
    /* 11 */ "\u63a5\u7d9a\u306e\u30a4\u30f3\u30dd\u30fc\u30c8(&I)...",
    /* 12 */ "\u63a5\u7d9a(&C)",
    /* 13 */ "\u5207\u65ad(&I)",
    /* 14 */ "\u65b0\u898fPL/SQL\u30b5\u30d6\u30d7\u30ed\u30b0\u30e9\u30e0(&P)...",
    /* 15 */ "\u65b0\u898fPL/SQL\u30d7\u30ed\u30b7\u30fc\u30b8\u30e3(&P)...",
    /* 16 */ "\u65b0\u898fPL/SQL\u30d1\u30c3\u30b1\u30fc\u30b8(&P)...",
    /* 17 */ "\u65b0\u898fPL/SQL\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3(&P)...",
    /* 18 */ "/oracle/jdevimpl/runner/run/images/run.png",
    /* 19 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9",
    /* 20 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9",
    /* 21 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d",
    /* 22 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u63a5\u7d9a\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d",
    /* 23 */ "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u65b0\u898f\u306e\u63a5\u7d9a\u3092\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002\u540d\u524d\u3001\u30bf\u30a4\u30d7\u304a\u3088\u3073\u8a8d\u8a3c\u306a\u3069\u3001\u30db\u30b9\u30c8\u306b\u95a2\u3059\u308b\u5177\u4f53\u7684\u306a\u8a73\u7d30\u306e\u5165\u529b\u3092\u6c42\u3081\u3089\u308c\u307e\u3059\u3002\n\n\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d9a\u884c\u3057\u307e\u3059\u3002",
    /* 24 */ "\u63a5\u7d9a\u306e\u4f5c\u6210\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002",
    /* 25 */ "\u63a5\u7d9a\u3092\u958b\u304f\u306b\u306f\u3001\u63a5\u7d9a\u30ca\u30d3\u30b2\u30fc\u30bf\u306e\u63a5\u7d9a\u30ce\u30fc\u30c9\u3092\u5c55\u958b\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 26 */ "\u30e6\u30fc\u30b6\u30fc\u540d(&U):",
    /* 27 */ "\u30d1\u30b9\u30ef\u30fc\u30c9(&P):",
    /* 28 */ "\u30ed\u30fc\u30eb(&R):",
    /* 29 */ "\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u914d\u5e03(&D)",
    /* 30 */ "\u63a5\u7d9a\u3092\u8a8d\u8a3c\u3059\u308b\u305f\u3081\u306e\u30e6\u30fc\u30b6\u30fc\u540d\u304a\u3088\u3073\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u5b9f\u884c\u6642\u306e\u8a8d\u8a3c\u3092\u884c\u308f\u306a\u3044\u5834\u5408\u306f\u3001\u300c\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u914d\u5e03\u300d\u3092\u9078\u629e\u3057\u307e\u3059\u3002",
    /* 31 */ "{0}\u3078\u306e\u63a5\u7d9a\u3092\u958b\u3051\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u6b21\u306e\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:\n{1}",
    /* 32 */ "\u63a5\u7d9a\u30bf\u30a4\u30d7(&C):",
    /* 33 */ "\u63a5\u7d9a\u540d(&O):",
    /* 34 */ "\u63a5\u7d9a\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u540d\u524d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 35 */ "\u63a5\u7d9a\u306b\u3064\u3044\u3066\u4e00\u610f\u306e\u540d\u524d\u3068\u30bf\u30a4\u30d7\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u540d\u524d\u306f\u6709\u52b9\u306aJava\u8b58\u5225\u5b50\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /* 36 */ "\u30db\u30b9\u30c8\u540d(&O):",
    /* 37 */ "\u30dd\u30fc\u30c8(&P):",
    /* 38 */ "FTP\u30b5\u30fc\u30d0\u30fc\u306e\u30db\u30b9\u30c8\u540d\u3068TCP/IP\u30dd\u30fc\u30c8\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 39 */ "\u30c9\u30e9\u30a4\u30d0(&D):",
    /* 40 */ "\u30db\u30b9\u30c8\u540d(&O):",
    /* 41 */ "JDBC\u30dd\u30fc\u30c8(&J):",
    /* 42 */ "SID:",
    /* 43 */ "\u30b5\u30fc\u30d3\u30b9\u540d:",
    /* 44 */ "IIOP\u30dd\u30fc\u30c8(&I):",
    /* 45 */ "\u6ce8\u610f: \u30a8\u30ad\u30b9\u30d1\u30fc\u30c8\u30fb\u30e2\u30fc\u30c9\u306b\u3059\u308b\u5834\u5408\u3001\u8a2d\u5b9a\u3092\u62e1\u5f35\u30d7\u30ed\u30d1\u30c6\u30a3\u306b\u5909\u66f4\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /* 46 */ "\u62e1\u5f35(&A)",
    /* 47 */ "\u30a8\u30ad\u30b9\u30d1\u30fc\u30c8\u30fb\u30e2\u30fc\u30c9(&E)",
    /* 48 */ "\u30ab\u30b9\u30bf\u30e0JDBC URL\u306e\u5165\u529b(&C):",
    /* 49 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30de\u30b7\u30f3\u306b\u5bfe\u3059\u308b\u63a5\u7d9a\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u3053\u306e\u60c5\u5831\u306f\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u7ba1\u7406\u8005\u304b\u3089\u63d0\u4f9b\u3055\u308c\u307e\u3059\u3002",
    /* 50 */ "\u30db\u30b9\u30c8\u540d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 51 */ "TCP/IP\u30dd\u30fc\u30c8\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 52 */ "SID\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 53 */ "\u30b5\u30fc\u30d3\u30b9\u540d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 54 */ "Oracle Lite\u63a5\u7d9a\u306fODBC\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u540d(DSN)\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u3001\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u8ffd\u52a0\u3067\u304d\u307e\u3059\u3002\u4ee5\u4e0b\u306b\u3001DSN\u3068\u30aa\u30d7\u30b7\u30e7\u30f3\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 55 */ "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u540d(&D):",
    /* 56 */ "\u8ffd\u52a0\u306e\u30d1\u30e9\u30e1\u30fc\u30bf(&E):",
    /* 57 */ "ODBC\u63a5\u7d9a\u306b\u306f\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u540d(DSN)\u304c\u5fc5\u8981\u3067\u3059\u3002\u30aa\u30d7\u30b7\u30e7\u30f3\u306eODBC DSN\u3067\u306f\u8ffd\u52a0\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u5fc5\u8981\u306b\u306a\u308b\u3053\u3068\u304c\u3042\u308a\u307e\u3059\u3002\u4ee5\u4e0b\u306b\u3001DSN\u3068\u30aa\u30d7\u30b7\u30e7\u30f3\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 58 */ "\u30c9\u30e9\u30a4\u30d0\u540d(&D):",
    /* 59 */ "URL(&U):",
    /* 60 */ "\u30b5\u30fc\u30c9\u30fb\u30d1\u30fc\u30c6\u30a3\u306eJDBC\u30c9\u30e9\u30a4\u30d0\u3092\u4f7f\u7528\u3057\u3066\u63a5\u7d9a\u3059\u308b\u306b\u306f\u3001\u30c9\u30e9\u30a4\u30d0\u540d\u3068JDBC URL\u304c\u5fc5\u8981\u3067\u3059\u3002\u30af\u30e9\u30b9\u540d\u3068URL\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 61 */ "\u65b0\u898f(&N)...",
    /* 62 */ "Oracle JDBC\u30c9\u30e9\u30a4\u30d0\u3092\u4f7f\u7528\u3057\u305f\u63a5\u7d9a\u306e\u4f5c\u6210\u306b\u5225\u306e\u30bf\u30a4\u30d7\u306eJDBC\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002Oracle JDBC\u63a5\u7d9a\u30bf\u30a4\u30d7\u3092\u4f7f\u7528\u3057\u3066\u63a5\u7d9a\u3092\u4f5c\u6210\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 63 */ "\u30bf\u30a4\u30d7",
    /* 64 */ "\u63a5\u7d9a\u30bf\u30a4\u30d7",
    /* 65 */ "\u8a8d\u8a3c",
    /* 66 */ "\u8a8d\u8a3c",
    /* 67 */ "\u63a5\u7d9a",
    /* 68 */ "\u63a5\u7d9a\u60c5\u5831",
    /* 69 */ "\u30c6\u30b9\u30c8",
    /* 70 */ "\u63a5\u7d9a\u306e\u30c6\u30b9\u30c8",
    /* 71 */ "JBoss\u30c7\u30a3\u30ec\u30af\u30c8\u30ea",
    /* 72 */ "JBoss\u30c7\u30a3\u30ec\u30af\u30c8\u30ea",
    /* 73 */ "Tomcat\u30c7\u30a3\u30ec\u30af\u30c8\u30ea",
    /* 74 */ "Tomcat\u30c7\u30a3\u30ec\u30af\u30c8\u30ea",
    /* 75 */ "EJB\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u63a5\u7d9a",
    /* 76 */ "EJB\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u63a5\u7d9a\u60c5\u5831",
    /* 77 */ "\u63a5\u7d9a\u306e\u30c6\u30b9\u30c8(&T)",
    /* 78 */ "\u30c6\u30b9\u30c8\u306e\u53d6\u6d88(&C)",
    /* 79 */ "\u30b9\u30c6\u30fc\u30bf\u30b9(&S):",
    /* 80 */ "\u63a5\u7d9a\u4f8b\u5916",
    /* 81 */ "\u63a5\u7d9a\u3092\u30c6\u30b9\u30c8\u3057\u3066\u3044\u307e\u3059...",
    /* 82 */ "\u6210\u529f",
    /* 83 */ "\u30c6\u30b9\u30c8\u304c\u53d6\u308a\u6d88\u3055\u308c\u307e\u3057\u305f\u3002",
    /* 84 */ "\u63a5\u7d9a\u306e\u30c6\u30b9\u30c8\u4e2d\u306f\u7d42\u4e86\u3067\u304d\u307e\u305b\u3093\u3002",
    /* 85 */ "\u6307\u5b9a\u3055\u308c\u305f\u60c5\u5831\u3067\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3068\u306e\u63a5\u7d9a\u3092\u6b63\u5e38\u306b\u78ba\u7acb\u3067\u304d\u308b\u304b\u3069\u3046\u304b\u3092\u78ba\u8a8d\u3059\u308b\u306b\u306f\u3001\u300c\u63a5\u7d9a\u306e\u30c6\u30b9\u30c8\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002",
    /* 86 */ "\u6307\u5b9a\u3055\u308c\u305f\u60c5\u5831\u3067\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3068\u306e\u63a5\u7d9a\u3092\u6b63\u5e38\u306b\u78ba\u7acb\u3067\u304d\u308b\u304b\u3069\u3046\u304b\u3092\u78ba\u8a8d\u3059\u308b\u306b\u306f\u3001\u300c\u63a5\u7d9a\u306e\u30c6\u30b9\u30c8\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002",
    /* 87 */ "\u63a5\u7d9a\u72b6\u614b\u306e\u30c6\u30b9\u30c8",
    /* 88 */ "JDeveloper\u3067\u63a5\u7d9a\u3092\u30c6\u30b9\u30c8\u4e2d\u3067\u3059\u3002\u304a\u5f85\u3061\u304f\u3060\u3055\u3044\u3002",
    /* 89 */ "\u30c6\u30b9\u30c8\u304c\u5931\u6557\u3057\u307e\u3057\u305f\u3002",
    /* 90 */ "\u30c6\u30b9\u30c8\u304c\u53d6\u308a\u6d88\u3055\u308c\u307e\u3057\u305f\u3002",
    /* 91 */ "/oracle/jdeveloper/icons/images/db/WizardImage.gif",
    /* 92 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u306e\u4f5c\u6210",
    /* 93 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u306e\u7de8\u96c6",
    /* 94 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u63a5\u7d9a\u306e\u4f5c\u6210",
    /* 95 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u63a5\u7d9a\u306e\u7de8\u96c6",
    /* 96 */ "DBConnection",
    /* 97 */ "AppServerConnection",
    /* 98 */ "\u63a5\u7d9a\u30a8\u30e9\u30fc",
    /* 99 */ "\u63a5\u7d9a",
    /* 100 */ "\u65b0\u898f(&W)...",
    /* 101 */ "\u7de8\u96c6(&E)...",
    /* 102 */ "\u30c9\u30e9\u30a4\u30d0:",
    /* 103 */ "\u30e6\u30fc\u30b6\u30fc\u540d:",
    /* 104 */ "\u63a5\u7d9a\u6587\u5b57\u5217:",
    /* 105 */ "\u63a5\u7d9a(&C):",
    /* 106 */ "\u914d\u7f6e\u5148\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u53c2\u7167\u3059\u308b\u540d\u524d\u4ed8\u304d\u63a5\u7d9a\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 107 */ "\u4f5c\u696d\u4e2d\u3067\u3059...",
    /* 108 */ "\u30a8\u30e9\u30fc",
    /* 109 */ "\u3053\u306e\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306f\u5b8c\u5168\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002\n\u30c7\u30d7\u30ed\u30a4\u3092\u958b\u59cb\u3059\u308b\u306b\u306f\u3001\u63a5\u7d9a\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /* 110 */ "SQL*Plus\u306e\u30d1\u30b9\u304c\u5b58\u5728\u3057\u3066\u3044\u307e\u305b\u3093\u3002",
    /* 111 */ "SQL*Plus(&Q)",
    /* 112 */ "SQL*Plus\u5b9f\u884c\u30d5\u30a1\u30a4\u30eb(&P):",
    /* 113 */ "SQL*Plus\u3067\u5b9f\u884c(&R)",
    /* 114 */ "\u53c2\u7167(&B)...",
    /* 115 */ "Windows\u3067\u306f\u3001SQL*Plus\u5b9f\u884c\u30d5\u30a1\u30a4\u30eb\u3078\u306e\u30d1\u30b9\u3092\u5165\u529b\u3057\u307e\u3059\u3002UNIX\u3067\u306f\u3001xterm\u30b3\u30de\u30f3\u30c9\u3082\u6307\u5b9a\u3057\u307e\u3059\u3002\u4f8b: /usr/bin/xterm -e /oracle/bin/sqlplus",
    /* 116 */ "SQL*Plus\u306e\u5834\u6240",
    /* 117 */ "SQL*Plus\u3092\u8d77\u52d5\u4e2d...",
    /* 118 */ "SQL\u30d5\u30a1\u30a4\u30eb\u3078\u306e\u30d1\u30b9\u306e\u9577\u3055\u304c255\u6587\u5b57\u3092\u8d85\u3048\u3066\u3044\u307e\u3059\u3002SQL*Plus\u3067\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u6b63\u3057\u304f\u5b9f\u884c\u3067\u304d\u306a\u3044\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",
    /* 119 */ "\u30d1\u30b9\u304c\u9577\u3059\u304e\u308b\u305f\u3081\u306e\u8b66\u544a",
    /* 120 */ "\u63a5\u7d9a\u5b9a\u7fa9\u306e\u4fdd\u5b58\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f: {0}",
    /* 121 */ "\u63a5\u7d9a\u4fdd\u5b58\u30a8\u30e9\u30fc",
    /* 122 */ "SQL\u30b9\u30af\u30ea\u30d7\u30c8",
    /* 123 */ "PL/SQL\u30bd\u30fc\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb",
    /* 124 */ "\u63a5\u7d9a\"{0}\"\u3092\u524a\u9664\u3057\u3066\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002",
    /* 125 */ "\u524a\u9664\u306e\u78ba\u8a8d",
    /* 126 */ "\u63a5\u7d9a\u540d\u306f\u6709\u52b9\u306aJava\u8b58\u5225\u5b50\u306b\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 127 */ "{0}\u3068\u3044\u3046\u540d\u524d\u306e\u63a5\u7d9a\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002\u65e2\u5b58\u306e\u63a5\u7d9a\u3092\u65b0\u3057\u3044\u8a2d\u5b9a\u3067\u7f6e\u304d\u63db\u3048\u307e\u3059\u304b\u3002",
    /* 128 */ "\u7f6e\u63db\u306e\u78ba\u8a8d",
    /* 129 */ "{0}\u3068\u3044\u3046\u540d\u524d\u306e\u65e2\u5b58\u306e\u63a5\u7d9a\u3092\u30c1\u30a7\u30c3\u30af\u3059\u308b\u969b\u306b\u3001\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
    /* 130 */ "{0}\u3068\u3044\u3046\u540d\u524d\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u63a5\u7d9a\u304c\u5b58\u5728\u3057\u307e\u3059\u3002{0}\u3068\u3044\u3046\u540d\u524d\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u3092\u4f5c\u6210\u3059\u308b\u524d\u306b\u3001\u3053\u306e\u63a5\u7d9a\u3092\u524a\u9664\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /* 131 */ "{0}\u3068\u3044\u3046\u540d\u524d\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u304c\u5b58\u5728\u3057\u307e\u3059\u3002{0}\u3068\u3044\u3046\u540d\u524d\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u63a5\u7d9a\u3092\u4f5c\u6210\u3059\u308b\u524d\u306b\u3001\u3053\u306e\u63a5\u7d9a\u3092\u524a\u9664\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /* 132 */ "\u30d5\u30a1\u30a4\u30eb\u540d(&F):",
    /* 133 */ "\u53c2\u7167(&B)...",
    /* 134 */ "\u30a4\u30f3\u30dd\u30fc\u30c8\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u540d\u3068\u63a5\u7d9a\u3092\u9078\u629e\u3057\u307e\u3059\u3002",
    /* 135 */ "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u540d\u3068\u63a5\u7d9a\u3092\u9078\u629e\u3057\u307e\u3059\u3002",
    /* 136 */ "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u306e\u9078\u629e",
    /* 137 */ "\u30a4\u30f3\u30dd\u30fc\u30c8\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u306e\u9078\u629e",
    /* 138 */ "\u63a5\u7d9a(&C):",
    /* 139 */ "{0}\u5185\u306b\u63a5\u7d9a\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
    /* 140 */ "\u63a5\u7d9a\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002",
    /* 141 */ "\u63a5\u7d9a\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8",
    /* 142 */ "\u63a5\u7d9a\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u30a4\u30f3\u30dd\u30fc\u30c8",
    /* 143 */ "*.xml",
    /* 144 */ "XML\u30d5\u30a1\u30a4\u30eb",
    /* 145 */ "*.properties",
    /* 146 */ "\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb",
    /* 147 */ "\u30a4\u30f3\u30dd\u30fc\u30c8\u306e\u8b66\u544a",
    /* 148 */ "\u7121\u52b9\u306a\u30d5\u30a1\u30a4\u30eb",
    /* 149 */ "\"{0}\"\u306f\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3067\u3059\u3002\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 150 */ "\"{0}\"\u306f\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u306e\u5b9b\u5148\u3068\u3057\u3066\u7121\u52b9\u3067\u3059\u3002XML\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 151 */ "\"{0}\"\u306f\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u306e\u5b9b\u5148\u3068\u3057\u3066\u7121\u52b9\u3067\u3059\u3002\u30d5\u30a1\u30a4\u30eb\u3092\u66f8\u304d\u8fbc\u3081\u307e\u305b\u3093\u3002",
    /* 152 */ "\u5b9b\u5148\u30d5\u30a1\u30a4\u30eb\"{0}\"\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002\u65e2\u5b58\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u7f6e\u304d\u63db\u3048\u307e\u3059\u304b\u3002",
    /* 153 */ "\u30d5\u30a1\u30a4\u30eb\u304c\u5b58\u5728\u3057\u307e\u3059",
    /* 154 */ "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u5b8c\u4e86",
    /* 155 */ "\u9078\u629e\u3057\u305f\u63a5\u7d9a\u306f\u6b63\u5e38\u306b\"{0}\"\u306b\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u3055\u308c\u307e\u3057\u305f\u3002",
    /* 156 */ "\u63a5\u7d9a\u3092\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u3057\u3088\u3046\u3068\u3057\u3066\u3001\u4e88\u671f\u3057\u305f\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
    /* 157 */ "\u63a5\u7d9a\u3092\u30a4\u30f3\u30dd\u30fc\u30c8\u3057\u3088\u3046\u3068\u3057\u3066\u3001\u4e88\u671f\u3057\u305f\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
    /* 158 */ "/oracle/jdeveloper/icons/images/db/explain.png",
    /* 159 */ "SQL\u6587\u306e\u5165\u529b:",
    /* 160 */ "\u7d50\u679c:",
    /* 161 */ "\u5b9f\u884c\u8a08\u753b\u306e\u7d50\u679c",
	/* 162 */ "SQL\u30ef\u30fc\u30af\u30b7\u30fc\u30c8(&S)",
    /* 163 */ "\u4f7f\u7528\u3059\u308b\u63a5\u7d9a\u3092\u30ea\u30b9\u30c8\u304b\u3089\u9078\u629e\u3059\u308b\u304b\u3001\u65b0\u898f\u306e\u63a5\u7d9a\u3092\u4f5c\u6210\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 164 */ "\u63a5\u7d9a\u306e\u9078\u629e",
    /* 165 */ "\u672a\u4f7f\u7528",
    /* 166 */ "\u63a5\u7d9a\u3092\u958b\u304f\u969b\u306e\u30a8\u30e9\u30fc",
    /* 167 */ "\u30b3\u30de\u30f3\u30c9\u306f\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002",
    /* 168 */ "1\u884c\u5f71\u97ff\u3092\u53d7\u3051\u307e\u3057\u305f\u3002",
    /* 169 */ "{0}\u884c\u5f71\u97ff\u3092\u53d7\u3051\u307e\u3057\u305f\u3002",
    /* 170 */ "\u4f5c\u696d\u4e2d\u3067\u3059...",
    /* 171 */ "SQL\u6587\u3092\u5b9f\u884c",
    /* 172 */ "EXPLAIN PLAN\u306e\u5b9f\u884c",
    /* 173 */ "\u5b9f\u884c\u8a08\u753b\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
    /* 174 */ "SQL\u6587\u304c\u5165\u529b\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
    /* 175 */ "SQL\u6587\u306e\u5b9f\u884c(&E)",
    /* 176 */ "EXPLAIN PLAN\u306e\u5b9f\u884c(&X)",
    /* 177 */ "SQL\u5c65\u6b74(&H)",
    /* 178 */ "/oracle/jdeveloper/icons/images/db/history.png",
    /* 179 */ "SQL\u5c65\u6b74\u30ea\u30b9\u30c8",
    /* 180 */ "\u30d5\u30a3\u30eb\u30bf\u30fb\u30c6\u30ad\u30b9\u30c8(&F):",
    /* 181 */ "\u30d5\u30a3\u30eb\u30bf\u306e\u9069\u7528(&A)",
    /* 182 */ "SQL\u5c65\u6b74\u30ea\u30b9\u30c8",
    /* 183 */ "\u524d\u306eSQL\u6587(&P):",
    /* 184 */ "\u884c",
    /* 185 */ "\u4e3b\u30ad\u30fc",
    /* 186 */ "\u540d\u524d",
    /* 187 */ "\u578b",
    /* 188 */ "\u30b5\u30a4\u30ba",
    /* 189 */ "\u30b9\u30b1\u30fc\u30eb",
    /* 190 */ "Not NULL",
    /* 191 */ "\u8868\u30d3\u30e5\u30fc\u30a2(&T)",
    /* 192 */ "\u672a\u4f7f\u7528",
    /* 193 */ "\u69cb\u9020",
    /* 194 */ "\u30c7\u30fc\u30bf",
    /* 195 */ "\u5217",
    /* 196 */ "\u5236\u7d04",
    /* 197 */ "\u7d22\u5f15",
    /* 198 */ "\u306f\u3044",
    /* 199 */ "\u3044\u3044\u3048",
    /* 200 */ "\u30c7\u30fc\u30bf\u3092\u30d5\u30a7\u30c3\u30c1\u4e2d\u306e\u30a8\u30e9\u30fc",
    /* 201 */ "\u540d\u524d",
    /* 202 */ "\u5024",
    /* 203 */ "\u64cd\u4f5c",
    /* 204 */ "\u30b3\u30b9\u30c8:",
    /* 205 */ "\u30ab\u30fc\u30c7\u30a3\u30ca\u30ea\u30c6\u30a3",
    /* 206 */ "\u30d0\u30a4\u30c8",
    /* 207 */ "\u30aa\u30d7\u30c6\u30a3\u30de\u30a4\u30b6",
    /* 208 */ "\u5217\u306e\u691c\u7d22",
    /* 209 */ "\u305d\u306e\u4ed6\u306e\u30bf\u30b0",
    /* 210 */ "\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u306e\u958b\u59cb",
    /* 211 */ "\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u306e\u505c\u6b62",
    /* 212 */ "\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3ID",
    /* 213 */ "\u305d\u306e\u4ed6",
    /* 214 */ "\u914d\u7f6e",
    /* 215 */ "\u5b9f\u884c\u8a08\u753b\u3078\u306e\u30a2\u30af\u30bb\u30b9\u306b\u5fc5\u8981\u306aPLAN_TABLE\u304c\u3042\u308a\u307e\u305b\u3093\u3002PLAN_TABLE\u3092\u4f5c\u6210\u3057\u307e\u3059\u304b\u3002",
    /* 216 */ "\u5b9f\u884c\u8a08\u753b",
    /* 217 */ "PLAN_TABLE\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002",
    /* 218 */ "PLAN_TABLE\u306e\u4f5c\u6210\u30a8\u30e9\u30fc",
    /* 219 */ "\u672a\u4f7f\u7528",
    /* 220 */ "\u672a\u4f7f\u7528",
    /* 221 */ "\u672a\u4f7f\u7528",
    /* 222 */ "\u672a\u4f7f\u7528",
    /* 223 */ "\u672a\u4f7f\u7528",
    /* 224 */ "/\u672a\u4f7f\u7528",
    /* 225 */ "\u672a\u4f7f\u7528",
    /* 226 */ "\u672a\u4f7f\u7528",
    /* 227 */ "\u672a\u4f7f\u7528",
    /* 228 */ "\u672a\u4f7f\u7528",
    /* 229 */ "\u672a\u4f7f\u7528",
    /* 230 */ "\u672a\u4f7f\u7528",
    /* 231 */ "\u672a\u4f7f\u7528",
    /* 232 */ "\u672a\u4f7f\u7528",
    /* 233 */ "\u672a\u4f7f\u7528",
    /* 234 */ "/\u672a\u4f7f\u7528",
    /* 235 */ "\u672a\u4f7f\u7528",
    /* 236 */ "\u672a\u4f7f\u7528",
    /* 237 */ "\u672a\u4f7f\u7528",
    /* 238 */ "\u672a\u4f7f\u7528",
    /* 239 */ "\u672a\u4f7f\u7528",
    /* 240 */ "\u672a\u4f7f\u7528",
    /* 241 */ "\u672a\u4f7f\u7528",
    /* 242 */ "\u672a\u4f7f\u7528",
    /* 243 */ "\u672a\u4f7f\u7528",
    /* 244 */ "\u672a\u4f7f\u7528",
    /* 245 */ "\u672a\u4f7f\u7528",
    /* 246 */ "\u672a\u4f7f\u7528",
    /* 247 */ "\u672a\u4f7f\u7528",
    /* 248 */ "\u672a\u4f7f\u7528",
    /* 249 */ "\u672a\u4f7f\u7528",
    /* 250 */ "\u672a\u4f7f\u7528",
    /* 251 */ "\u672a\u4f7f\u7528",
    /* 252 */ "\u672a\u4f7f\u7528",
    /* 253 */ "/oracle/jdeveloper/icons/images/db/view.png",
    /* 254 */ "/oracle/jdeveloper/icons/images/db/filter.png",
    /* 255 */ "\u672a\u4f7f\u7528",
    /* 256 */ "\u672a\u4f7f\u7528",
    /* 257 */ "\u6700\u5c0f\u5024",
    /* 258 */ "\u6700\u5927\u5024",
    /* 259 */ "\u5897\u5206\u5024",
    /* 260 */ "\u30b5\u30a4\u30af\u30eb",
    /* 261 */ "\u30aa\u30fc\u30c0\u30fc",
    /* 262 */ "\u30ad\u30e3\u30c3\u30b7\u30e5\u30fb\u30b5\u30a4\u30ba",
    /* 263 */ "\u6700\u7d42\u5024",
    /* 264 */ "\u30d7\u30ed\u30d1\u30c6\u30a3",
    /* 265 */ "\u9806\u5e8f\u30d3\u30e5\u30fc\u30a2(&E)",
    /* 266 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u540d(&N):",
    /* 267 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u578b(&T):",
    /* 268 */ "PL/SQL\u30b5\u30d6\u30d7\u30ed\u30b0\u30e9\u30e0\u4f5c\u6210",
    /* 269 */ "/oracle/jdeveloper/icons/images/db/plsql_proc.png",
    /* 270 */ "\u91cd\u8907\u3057\u305f\u540d\u524d",
    /* 271 */ "\u6307\u5b9a\u3055\u308c\u305f\u540d\u524d\u306f\u3059\u3067\u306b\u4f7f\u7528\u4e2d\u3067\u3059\u3002\u5225\u306e\u540d\u524d\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 272 */ "\u7121\u52b9\u306a\u540d\u524d",
    /* 273 */ "\u6307\u5b9a\u3055\u308c\u305f\u540d\u524d\u306f\u7121\u52b9\u3067\u3059\u3002\u5225\u306e\u540d\u524d\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 274 */ "PL/SQL\u30d1\u30c3\u30b1\u30fc\u30b8\u4f5c\u6210",
    /* 275 */ "PL/SQL\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3\u4f5c\u6210",
    /* 276 */ "PL/SQL\u30d7\u30ed\u30b7\u30fc\u30b8\u30e3\u4f5c\u6210",
    /* 277 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u578b\u4ed5\u69d8",
    /* 278 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u578b\u4ed5\u69d8\u3068\u672c\u4f53",
    /* 279 */ "\u8868\u30bf\u30a4\u30d7",
    /* 280 */ "\u914d\u5217\u578b",
    /* 281 */ "TYPE {0} AS OBJECT (NULL);",
    /* 282 */ "TYPE BODY {0} AS\nBEGIN\nEND;",
    /* 283 */ "TYPE {0} AS TABLE OF NULL;",
    /* 284 */ "TYPE {0} AS VARRAY(1) OF NULL;",
    /* 285 */ "\u30d1\u30c3\u30b1\u30fc\u30b8\u4ed5\u69d8\u90e8",
    /* 286 */ "\u30d1\u30c3\u30b1\u30fc\u30b8\u4ed5\u69d8\u90e8\u3068\u672c\u4f53",
    /* 287 */ "\u30d7\u30ed\u30b7\u30fc\u30b8\u30e3",
    /* 288 */ "\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3",
    /* 289 */ "PACKAGE {0} AS\nBEGIN\nEND {0};",
    /* 290 */ "PACKAGE BODY {0} AS\nBEGIN\nEND {0};",
    /* 291 */ "PROCEDURE {0} AS\nBEGIN\nEND {0};",
    /* 292 */ "FUNCTION {0} RETURN null AS\nBEGIN\nEND {0};",
    /* 293 */ "{0}\u3067SQL\u30b9\u30af\u30ea\u30d7\u30c8\u304c\u751f\u6210\u3055\u308c\u307e\u3057\u305f\u3002",
    /* 294 */ "Untitled",
    /* 295 */ "/oracle/jdeveloper/icons/images/db/sqlFile.png",
    /* 296 */ "SQL\u30d5\u30a1\u30a4\u30eb",
    /* 297 */ "SQL\u30d5\u30a1\u30a4\u30eb",
    /* 298 */ "\u30b3\u30f3\u30d1\u30a4\u30eb",
    /* 299 */ "\u524a\u9664(&P)",
    /* 300 */ "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5(&R)",
    /* 301 */ "Java\u3092\u751f\u6210(&G)...",
    /* 302 */ "\u524a\u9664\u306e\u78ba\u8a8d", /* JDBC_DROP_CONFIRM_TITLE */
    /* 303 */ "\u6b21\u306e{0} {1}.{2}\u3092\u524a\u9664\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002",
    /* 304 */ "\u64cd\u4f5c\u304c\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f{0} {1}.{2}",
    /* 305 */ "{0} {1}.{2}\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\u3059\u3067\u306b\u524a\u9664\u3055\u308c\u305f\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002", /* JDBC_DROP_OBJECT_ALREADY_DROPPED */
    /* 306 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093", /* JDBC_DROP_TITLE_ALREADY_DROPPED */
    /* 307 */ "\u30e6\u30fc\u30b6\u30fc{0}\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002\u30e6\u30fc\u30b6\u30fc\u304a\u3088\u3073\u305d\u306e\u30e6\u30fc\u30b6\u30fc\u304c\u6240\u6709\u3059\u308b\u3059\u3079\u3066\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u524a\u9664\u3055\u308c\u3001\u5143\u306b\u623b\u305b\u307e\u305b\u3093\u3002",
    /* 308 */ "\u30e6\u30fc\u30b6\u30fc{0}\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\u3059\u3067\u306b\u524a\u9664\u3055\u308c\u305f\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002", /* JDBC_DROP_SCHEMA_ALREADY_DROPPED */
    /* 309 */ "\u30e6\u30fc\u30b6\u30fc\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093", /* JDBC_DROP_TITLE_SCHEMA_ALREADY_DROPPED */
    /* 310 */ "\u524a\u9664\u51e6\u7406\u30a8\u30e9\u30fc",
    /* 311 */ "\u65b0\u898f\u30d1\u30c3\u30b1\u30fc\u30b8\u672c\u4f53(&B)",
    /* 312 */ "{0} {1}\u3092\u4f5c\u6210\u4e2d\u306b\u3001\u6b21\u306e\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002:\n\n{2}",
    /* 313 */ "{0}\u306e\u4f5c\u6210\u30a8\u30e9\u30fc",
    /* 314 */ "\u30ce\u30fc\u30c9\u3092\u958b\u3053\u3046\u3068\u3057\u3066\u3001\u4e88\u671f\u3057\u306a\u3044\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
    /* 315 */ "\u30ce\u30fc\u30c9\u3092\u958b\u304f\u969b\u306e\u30a8\u30e9\u30fc",
    /* 316 */ "\u30d5\u30a3\u30eb\u30bf\u30fb\u30c6\u30ad\u30b9\u30c8(&F):",
    /* 317 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30d5\u30a3\u30eb\u30bf",
    /* 318 */ "\u30d1\u30d6\u30ea\u30c3\u30af\u30fb\u30b7\u30ce\u30cb\u30e0\u3092\u8868\u793a(&S)",
    /* 319 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7\u306e\u30d5\u30a3\u30eb\u30bf",
    /* 320 */ "\u3053\u306e\u30b9\u30ad\u30fc\u30de\u3067\u8868\u793a\u3059\u308b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30bf\u30a4\u30d7\u3092\u9078\u629e\u3057\u307e\u3059\u3002",
    /* 321 */ "\u4f7f\u7528\u53ef\u80fd\u306a\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7(&A)",
    /* 322 */ "\u8868\u793a\u3055\u308c\u308b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7(&S)",
    /* 323 */ "\u30ca\u30d3\u30b2\u30fc\u30bf\u3067\u8868\u793a\u3057\u305f\u3044\u30b9\u30ad\u30fc\u30de\u3092\u9078\u629e\u3057\u307e\u3059\u3002",
    /* 324 */ "\u4f7f\u7528\u53ef\u80fd\u306a\u30b9\u30ad\u30fc\u30de(&A)",
    /* 325 */ "\u8868\u793a\u3055\u308c\u308b\u30b9\u30ad\u30fc\u30de(&S)",
    /* 326 */ "\u30b9\u30ad\u30fc\u30de\u306e\u30d5\u30a3\u30eb\u30bf",
    /* 327 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc",
    /* 328 */ "\u672a\u4f7f\u7528",
    /* 329 */ "/oracle/jdeveloper/icons/images/db/apps_conn.png",
    /* 330 */ "/oracle/ide/icons/images/folder.png",
    /* 331 */ "OC4J\u63a5\u7d9a\u3067\u306f\u3001\"ormi://<hostname>:<port>/\"\u3068\u3044\u3046\u5f62\u5f0f\u306eURL\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u3053\u3053\u3067\u3001<hostname>\u306f\u30b5\u30fc\u30d0\u30fc\u30fb\u30de\u30b7\u30f3\u540d\u3067\u3059\u3002\":<port>\"\u3068\u3044\u3046\u90e8\u5206\u306f\u3001\u30b5\u30fc\u30d0\u30fc\u304c\u30c7\u30d5\u30a9\u30eb\u30c8\u306eRMI\u30dd\u30fc\u30c8(23791)\u3092\u4f7f\u7528\u3057\u306a\u3044\u5834\u5408\u306b\u306e\u307f\u5fc5\u8981\u3067\u3059\u3002",
    /* 332 */ "URL(&U):",
    /* 333 */ "\u5b9b\u5148\u306eWeb\u30b5\u30a4\u30c8(&T):",
    /* 334 */ "OC4J\u306eadmin.jar\u304c\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u308b\u30ed\u30fc\u30ab\u30eb\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&L):",
    /* 335 */ "\u53c2\u7167(&R)...",
    /* 336 */ "\u3053\u306e\u63a5\u7d9a\u3067\u8868\u3059OracleAS 10g\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u304c\u3042\u308bOracle\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    /* 337 */ "Oracle\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&O)",
    /* 338 */ "\u53c2\u7167(&R)...",
    /* 339 */ "Oracle\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
    /* 340 */ "\u6307\u5b9a\u3055\u308c\u305fOracle\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002",
    /* 341 */ "\u6307\u5b9a\u3055\u308c\u305fOracle\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u306f\u3001DCM\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u3042\u308a\u307e\u305b\u3093\u3002", /* IAS_LOCAL_DCM_EXCEPTION_ORACLE_HOME_MISSING_DCM */
    /* 342 */ "DCM\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u3042\u308bOracle\u30db\u30fc\u30e0\u306e\u9078\u629e", /* IAS_LOCAL_DCM_CHOOSE_ORACLE_HOME_TITLE */
    /* 343 */ "\u30c7\u30d7\u30ed\u30a4\u3059\u308b\u969b\u3001JDeveloper\u306fOracle Enterprise Manager OC4J\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306b\u63a5\u7d9a\u3057\u3066\u30b3\u30de\u30f3\u30c9\u3092\u767a\u884c\u3057\u307e\u3059\u3002Enterprise Manager\u304c\u7a3c\u50cd\u4e2d\u306e\u30de\u30b7\u30f3\u306e\u30db\u30b9\u30c8\u540d\u3068HTTP\u30dd\u30fc\u30c8\u3001\u304a\u3088\u3073\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30b5\u30fc\u30d0\u30fc\u30fb\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u304c\u3042\u308b\u30ea\u30e2\u30fc\u30c8\u30fb\u30de\u30b7\u30f3\u306eOracle\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002", /* IAS_REMOTE_DCM_PROMPT_TEXT */
    /* 344 */ "Enterprise Manager OC4J\u306e\u30db\u30b9\u30c8\u540d(&E):",
    /* 345 */ "Enterprise Manager OC4J\u306eHTTP\u30dd\u30fc\u30c8(&P):",
    /* 346 */ "\u30ea\u30e2\u30fc\u30c8\u30fb\u30b5\u30fc\u30d0\u30fc\u306eOracle\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&R):", /* IAS_REMOTE_DCM_REMOTE_ORACLE_HOME */
    /* 347 */ "OC4J\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u540d(\u30aa\u30d7\u30b7\u30e7\u30f3)(&I):", /* IAS_REMOTE_DCM_OC4J_INSTANCE_NAME */
    /* 348 */ "Enterprise Manager OC4J\u306e\u30db\u30b9\u30c8\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", /* IAS_REMOTE_DCM_NO_HOST_NAME_ERROR */
    /* 349 */ "Enterprise Manager OC4J\u306eHTTP\u30dd\u30fc\u30c8\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", /* IAS_REMOTE_DCM_NO_HTTP_PORT_ERROR */
    /* 350 */ "\u6307\u5b9a\u3055\u308c\u305fEnterprise Manager OC4J\u306eHTTP\u30dd\u30fc\u30c8({0})\u306f\u7121\u52b9\u3067\u3059\u30021\u4ee5\u4e0a65535\u4ee5\u4e0b\u306e\u7bc4\u56f2\u3067\u30dd\u30fc\u30c8\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", /* IAS_REMOTE_DCM_INVALID_PORT_ERROR */
    /* 351 */ "\u30ea\u30e2\u30fc\u30c8\u306eOracle\u30db\u30fc\u30e0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", /* IAS_REMOTE_DCM_NO_REMOTE_ORACLE_HOME_ERROR */
    /* 352 */ "(\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30e6\u30fc\u30b6\u30fc)",
    /* 353 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a",
    /* 354 */ "\u3059\u3079\u3066\u306eOracle\u30b9\u30ad\u30fc\u30de\u3092\u8868\u793a(&S)",
    /* 355 */ "\u65e5\u4ed8\u3068\u6642\u9593\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u3092\u691c\u8a3c(&V)",
    /* 356 */ "PL/SQL\u306e\u30c7\u30d0\u30c3\u30b0\u60c5\u5831\u3092\u751f\u6210(&G)",
    /* 357 */ "\u767b\u9332\u6e08\u306eJDBC\u30c9\u30e9\u30a4\u30d0(&R):",
    /* 358 */ "\u65b0\u898f(&N)",
    /* 359 */ "\u524a\u9664(&D)",
    /* 360 */ "\u30c9\u30e9\u30a4\u30d0\u30fb\u30af\u30e9\u30b9(&C):",
    /* 361 */ "\u30e9\u30a4\u30d6\u30e9\u30ea(&L):",
    /* 362 */ "\u65b0\u898f(&W)...",
    /* 363 */ "\u30cd\u30a4\u30c6\u30a3\u30d6\u30fb\u30d1\u30b9(&P):",
    /* 364 */ "\u30cd\u30a4\u30c6\u30a3\u30d6\u30fb\u30d1\u30b9",
    /* 365 */ "\u7de8\u96c6(&E)...",
    /* 366 */ "\"{0}\"\u306f\u6709\u52b9\u306a\u30af\u30e9\u30b9\u540d\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002",
    /* 367 */ "\u30d1\u30b9\u30fb\u30a8\u30f3\u30c8\u30ea\"{0}\"\u306f\u7121\u52b9\u3067\u3059\u3002",
    /* 368 */ "JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u767b\u9332",
    /* 369 */ "\u30c9\u30e9\u30a4\u30d0\"{0}\"\u306f\u3059\u3067\u306b\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u3059\u3002",
    /* 370 */ "Oracle JDBC\u30c9\u30e9\u30a4\u30d0\u306fJDeveloper\u306b\u7d44\u307f\u8fbc\u307e\u308c\u3066\u3044\u307e\u3059\u3002\u518d\u5b9a\u7fa9\u3067\u304d\u307e\u305b\u3093\u3002",
    /* 371 */ "\u65b0\u898f(&W)...",
    /* 372 */ "\u7de8\u96c6(&E)...",
    /* 373 */ "\u30e9\u30a4\u30d6\u30e9\u30ea(&L):",
    /* 374 */ "\u30af\u30e9\u30b9\u30d1\u30b9(&H):",
    /* 375 */ "\u30cd\u30a4\u30c6\u30a3\u30d6\u30fb\u30d1\u30b9:",
    /* 376 */ "\u53c2\u7167(&R)...",
    /* 377 */ "\u30e9\u30a4\u30d6\u30e9\u30ea\u306e\u9078\u629e",
    /* 378 */ "WebLogic Server\u63a5\u7d9a\u3067\u306f\u63a5\u7d9a\u3092\u78ba\u7acb\u3059\u308b\u305f\u3081\u306b\u30db\u30b9\u30c8\u540d\u3068\u30dd\u30fc\u30c8\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002WebLogic Server\u304c\u7279\u5b9a\u306e\u30b5\u30fc\u30d0\u30fc\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u4f7f\u7528\u3059\u308b\u3088\u3046\u306b\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u306b\u306f\u3001\u30aa\u30d7\u30b7\u30e7\u30f3\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30ce\u30fc\u30c9\u3092\u6307\u5b9a\u3059\u308b\u3053\u3068\u3082\u3067\u304d\u307e\u3059\u3002",
    /* 379 */ "WebLogic Client\u304c\u542b\u307e\u308c\u3066\u3044\u308bweblogic.jar\u3078\u306e\u30d1\u30b9(&A):",
    /* 380 */ "\u30db\u30b9\u30c8\u540d(\u7701\u7565\u6642\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u306f\"localhost\")(&O)",
    /* 381 */ "\u30dd\u30fc\u30c8(\u7701\u7565\u6642\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u306f7001)(&P):",
    /* 382 */ "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30ce\u30fc\u30c9(\u6307\u5b9a\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u4f7f\u7528\u3059\u308b\u30b5\u30fc\u30d0\u30fc\u69cb\u6210\u306f\u5fc5\u9808)(&G):",
    /* 383 */ "\u53c2\u7167(&R)...",
    /* 384 */ "\u672a\u4f7f\u7528",
    /* 385 */ "\u672a\u4f7f\u7528",
    /* 386 */ "\u672a\u4f7f\u7528",
    /* 387 */ "\u672a\u4f7f\u7528",
    /* 388 */ "\u672a\u4f7f\u7528",
    /* 389 */ "/oracle/ide/icons/images/folder.png",
    /* 390 */ "/oracle/jdeveloper/icons/images/db/key.png",
    /* 391 */ "/oracle/ide/icons/images/delete.png",
    /* 392 */ "/oracle/jdeveloper/icons/images/db/domain.png",
    /* 393 */ "/oracle/ide/icons/images/folder.png",
    /* 394 */ "/oracle/jdeveloper/icons/images/db/plsql_func.png",
    /* 395 */ "/oracle/ide/icons/images/folder.png",
    /* 396 */ "/oracle/jdeveloper/icons/images/db/plsql_package.png",
    /* 397 */ "/oracle/ide/icons/images/folder.png",
    /* 398 */ "/oracle/jdeveloper/icons/images/db/plsql_proc.png",
    /* 399 */ "/oracle/ide/icons/images/folder.png",
    /* 400 */ "/oracle/ide/icons/images/filenode.png",
    /* 401 */ "/oracle/jdeveloper/icons/images/db/schema_folder.png",
    /* 402 */ "/oracle/ide/icons/images/folder.png",
    /* 403 */ "/oracle/jdeveloper/icons/images/db/sequence.png",
    /* 404 */ "/oracle/ide/icons/images/folder.png",
    /* 405 */ "\u672a\u4f7f\u7528",
    /* 406 */ "/oracle/jdeveloper/icons/images/db/synonym.png",
    /* 407 */ "/oracle/ide/icons/images/folder.png",
    /* 408 */ "/oracle/jdeveloper/icons/images/db/table.png",
    /* 409 */ "/oracle/ide/icons/images/folder.png",
    /* 410 */ "/oracle/jdeveloper/icons/images/db/trigger.png",
    /* 411 */ "/oracle/ide/icons/images/folder.png",
    /* 412 */ "/oracle/jdeveloper/icons/images/db/plsql_proc.png",
    /* 413 */ "/oracle/ide/icons/images/folder.png",
    /* 414 */ "\u672a\u4f7f\u7528",
    /* 415 */ "\u672a\u4f7f\u7528",
    /* 416 */ "/oracle/jdeveloper/icons/images/db/user.png",
    /* 417 */ "/oracle/jdeveloper/icons/images/db/view.png",
    /* 418 */ "/oracle/ide/icons/images/folder.png",
    /* 419 */ "/oracle/javatools/icons/images/checkmark.png",
    /* 420 */ "\u672a\u4f7f\u7528",
    /* 421 */ "\u672a\u4f7f\u7528",
    /* 422 */ "/oracle/jdeveloper/icons/images/db/index.png",
    /* 423 */ "/oracle/jdeveloper/palette/images/column.png",
    /* 424 */ "/oracle/jdeveloper/icons/images/db/foreignkey.png",
    /* 425 */ "/oracle/jdeveloper/icons/images/db/database_header.png",
    /* 426 */ "/oracle/jdeveloper/icons/images/db/database_header.png",
    /* 427 */ "/oracle/jdeveloper/icons/images/db/database_header.png",
    /* 428 */ "/oracle/jdeveloper/icons/images/db/garbg.png",
    /* 429 */ "\u63a5\u7d9a\u4e2d", /* TITLE_CONNECTING */
    /* 430 */ "{0}\u306b\u63a5\u7d9a\u4e2d...", /* MESSAGE_CONNECTING */
    /* 431 */ "\u63a5\u7d9a\u30a8\u30e9\u30fc", /* ERROR_CONNECTING */
    /* 432 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u53d6\u5f97\u4e2d", /* TITLE_RETR_INFO */
    /* 433 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30ea\u30b9\u30c8\u3092\u53d6\u5f97\u4e2d\u3067\u3059\u3002\u304a\u5f85\u3061\u304f\u3060\u3055\u3044...", /* RETR_INFO */
    /* 434 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u524a\u9664\u4e2d", /* TITLE_DROPPING */
    /* 435 */ "{0}\u3092\u524a\u9664\u4e2d...", /* MESSAGE_DROPPING */
    /* 436 */ "\u5834\u6240(&L):",
    /* 437 */ "\u30d7\u30fc\u30eb\u3055\u308c\u308b\u5834\u6240(&P):",
    /* 438 */ "XA\u306e\u4f4d\u7f6e(&X):",
    /* 439 */ "EJB\u306e\u4f4d\u7f6e(&E):",
    /* 440 */ "\u63a5\u7d9a(&C):",
    /* 441 */ "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9", /* Title of the screen when displaying or editing an existing data source */
    /* 442 */ "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u306e\u4f5c\u6210", /* Title of the screen when creating a new data source */
    /* 443 */ "\u5834\u6240\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
    /* 444 */ "\u63a5\u7d9a\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
    /* 445 */ "\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u306e\u691c\u8a3c",
    /* 446 */ "/oracle/ide/icons/images/inspector.png",
    /* 447 */ "(Unknown)",
    /* 448 */ "\u30bf\u30a4\u30d7: {0}",
    /* 449 */ "\u30c9\u30e9\u30a4\u30d0: {0}",
    /* 450 */ "\u30e6\u30fc\u30b6\u30fc: {0}",
    /* 451 */ "URL: {0}",
    /* 452 */ "{0} - \u63a5\u7d9a\u30a8\u30af\u30b9\u30d7\u30ed\u30fc\u30e9",
    /* 453 */ "Webapps\u30c7\u30a3\u30ec\u30af\u30c8\u30ea: {0}",
    /* 454 */ "\u30c7\u30d7\u30ed\u30a4\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea: {0}",
    /* 455 */ "\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8URL: {0}",
    /* 456 */ "JMX\u30b5\u30fc\u30d3\u30b9URL: {0}",
    /* 457 */ "\u30d5\u30a7\u30c3\u30c1\u30fb\u30b5\u30a4\u30ba(&F):",
    /* 458 */ "\u6b21\u3092\u30d5\u30a7\u30c3\u30c1(&N)",
    /* 459 */ "\u6307\u5b9a\u3057\u305f\u884c\u6570\u5358\u4f4d\u3067\u3001\u6b21\u3092\u30d5\u30a7\u30c3\u30c1\u3057\u307e\u3059\u3002",
    /* 460 */ "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5(&R)",
    /* 461 */ "\u30c7\u30fc\u30bf\u3092\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u3057\u307e\u3059\u3002",
    /* 462 */ "/oracle/ide/icons/images/invalid.png",
    /* 463 */ "/oracle/jdeveloper/icons/images/db/filter_overlay.png",
    /* 464 */ "/oracle/jdeveloper/icons/images/db/publicsynonym.png",
    /* 465 */ "\u672a\u4f7f\u7528",
    /* 466 */ "/oracle/jdeveloper/resource/images/add16.png",
    /* 467 */ "/oracle/ide/icons/images/delete.png",
    /* 468 */ "JDeveloper\u3067\u306f\u3001\u63a5\u7d9a{1}\u306b{0}\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3002", /* MSG_UNSUPPORTED_OBJECT */
    /* 469 */ "\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u306a\u3044\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u64cd\u4f5c", /* MSG_TITLE_UNSUPPORTED_OBJECT */
    /* 470 */ "\u65b0\u898f\u9806\u5e8f(&Q)...",
    /* 471 */ "\u65b0\u898f\u30b7\u30ce\u30cb\u30e0(&Y)...",
    /* 472 */ "\u65b0\u898f\u306e\u8868(&T)...",
    /* 473 */ "\u65b0\u898f\u30d3\u30e5\u30fc(&V)...",
    /* 474 */ "\u65b0\u898f\u30c8\u30ea\u30ac\u30fc(&T)...",
    /* 475 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30d5\u30a3\u30eb\u30bf(&F)...",
    /* 476 */ "\u30d5\u30a3\u30eb\u30bf\u306e\u9069\u7528(&A)...",
	/* 477 */ "{0} - PL/SQL\u30a8\u30af\u30b9\u30d7\u30ed\u30fc\u30e9",
    /* 478 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u63a5\u7d9a",
    /* 479 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a",
    /* 480 */ "\u63a5\u7d9a\"{0}\"\u3067\u7121\u52b9\u306a\u4f4d\u7f6e({1})\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u4f4d\u7f6e\u306b\u30ea\u30bb\u30c3\u30c8\u3057\u307e\u3059\u304b\u3002",
	/* 481 */ "\u63a5\u7d9a\u306e\u30ea\u30bb\u30c3\u30c8",
    /* 482 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30a2\u30af\u30bb\u30b9",
    /* 483 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u3092\u4f5c\u6210\u3057\u3001\u30b9\u30ad\u30fc\u30de\u3092\u53c2\u7167\u3057\u3001\u30aa\u30f3\u30e9\u30a4\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u958b\u767a\u3057\u307e\u3059\u3002",
	/* 484 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u30fb\u30a2\u30af\u30bb\u30b9",
    /* 485 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u63a5\u7d9a\u3092\u4f5c\u6210\u3057\u3001JNDI\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9\u3092\u53c2\u7167\u3057\u307e\u3059\u3002",
	/* 486 */ "\u30ea\u30af\u30a8\u30b9\u30c8\u3055\u308c\u305f\u64cd\u4f5c\u306e\u5b9f\u884c\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:\n\n{0}\n\u30d9\u30f3\u30c0\u30fc\u30fb\u30b3\u30fc\u30c9{1}",
    /* 487 */ "\u64cd\u4f5c\u306e\u5b9f\u884c\u4e2d\u306b\u4e0d\u660e\u306a\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
    /* 488 */ "<\u623b\u308b(&B)",
    /* 489 */ "\u6b21\u3078(&N)>",
    /* 490 */ "\u8907\u6570\u306e\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:", /* DB_EXCEPTION_DESC */
    /* 491 */ "\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:", /* DB_EXCEPTION_DESC_SINGLE */
    /* 492 */ "\u30d1\u30c3\u30b1\u30fc\u30b8", /* PACKAGE_TYPE */
    /* 493 */ "\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3", /* FUNCTIONS_TYPE */
    /* 494 */ "\u30d7\u30ed\u30b7\u30fc\u30b8\u30e3", /* PROCEDURES_TYPE */
    /* 495 */ "\u30bf\u30a4\u30d7", /* OBJECT_TYPE */
    /* 496 */ "\u8868", /* TABLES_TYPE */
    /* 497 */ "\u30d3\u30e5\u30fc", /* VIEWS_TYPE */
    /* 498 */ "\u30c8\u30ea\u30ac\u30fc", /* TRIGGERS_TYPE */
    /* 499 */ "Java\u30af\u30e9\u30b9", /* JAVA_CLASSES_TYPE */
    /* 500 */ "Java\u30ea\u30bd\u30fc\u30b9", /* JAVA_RESOURCES_TYPE */
    /* 501 */ "Java\u30bd\u30fc\u30b9", /* JAVA_SOURCES_TYPE */
    /* 502 */ "\u9806\u5e8f", /* SEQUENCES_TYPE */
    /* 503 */ "\u30b7\u30ce\u30cb\u30e0", /* SYNONYMS_TYPE */
    /* 504 */ "\u30b9\u30ad\u30fc\u30de", /* SCHEMAS_TYPE */
    /* 505 */ "JNDI\u30cd\u30fc\u30e0\u30b9\u30da\u30fc\u30b9", /* JNDI_NAMESPACE_TYPE */
    /* 506 */ "\u7d22\u5f15", /* INDEXES_TYPE */
    /* 507 */ "\u30e9\u30a4\u30d6\u30e9\u30ea", /* LIBRARIES_TYPE */
    /* 508 */ "\u30ab\u30bf\u30ed\u30b0", /* CATALOGS_TYPE */
    /* 509 */ "\u30d6\u30ed\u30c3\u30af", /* BLOCKS_TYPE */
    /* 510 */ "\u5217", /* COLUMNS_TYPE */
    /* 511 */ "\u5236\u7d04", /* CONSTRAINTS_TYPE */
    /* 512 */ "\u5916\u90e8\u30ad\u30fc\u306e\u5236\u7d04", /* FKS_TYPE */
    /* 513 */ "\u30de\u30c6\u30ea\u30a2\u30e9\u30a4\u30ba\u30c9\u30fb\u30d3\u30e5\u30fc", /* MATERIALIZED_VIEWS_TYPE */
    /* 514 */ "\u30de\u30c6\u30ea\u30a2\u30e9\u30a4\u30ba\u30c9\u30fb\u30d3\u30e5\u30fc\u30fb\u30ed\u30b0", /* MATERIALIZED_VIEW_LOGS_TYPE */
    /* 515 */ "\u3054\u307f\u7bb1", /* RECYCLEBIN */
    /* 516 */ "{0}(\u4ed5\u69d8)", /* SPEC_FORMAT */
    /* 517 */ "{0} BODY", /* BODY_FORMAT */
    /* 518 */ "<DEFAULT>", /* STRING_DEFAULT_PROMPT */
    /* 519 */ "\u30d3\u30e5\u30fc\u306e\u30d7\u30ed\u30d1\u30c6\u30a3",
    /* 520 */ "\u66f4\u65b0\u53ef\u80fd: {0}",
    /* 521 */ "\u30ea\u30e9\u30a4\u30c8\u6709\u52b9: {0}",
    /* 522 */ "\u30ea\u30e9\u30a4\u30c8\u6a5f\u80fd: {0}",
    /* 523 */ "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u30fb\u30e2\u30fc\u30c9: {0}",
    /* 524 */ "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u65b9\u6cd5: {0}",
    /* 525 */ "\u9ad8\u901f\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u53ef\u80fd: {0}",
    /* 526 */ "\u6700\u7d42\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u30fb\u30bf\u30a4\u30d7: {0}",
    /* 527 */ "\u6700\u7d42\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u65e5: {0}",
    /* 528 */ "\u5931\u52b9: {0}",
	/* 529 */ "\u30de\u30b9\u30bf\u30fc\u95a2\u4fc2",
    /* 530 */ "\u30de\u30b9\u30bf\u30fc\u95a2\u4fc2: {0}",
    /* 531 */ "\u884c\u8b58\u5225\u5b50\u306e\u30ed\u30b0: {0}",
    /* 532 */ "\u4e3b\u30ad\u30fc\u306e\u30ed\u30b0: {0}",
    /* 533 */ "\u30d5\u30a3\u30eb\u30bf\u3055\u308c\u305f\u5217: {0}",
    /* 534 */ "\u30de\u30c6\u30ea\u30a2\u30e9\u30a4\u30ba\u30c9\u30fb\u30d3\u30e5\u30fc\u306e\u69cb\u9020",
	/* 535 */ "\u30de\u30c6\u30ea\u30a2\u30e9\u30a4\u30ba\u30c9\u30fb\u30d3\u30e5\u30fc\u306e\u30ed\u30b0\u69cb\u9020",
	/* 536 */ "\u95a2\u4fc2\u306e\u69cb\u9020",
	/* 537 */ "\u63a5\u7d9a\u306e\u8a73\u7d30",
    /* 538 */ "PL/SQL\u69cb\u9020",
    /* 539 */ "\u9806\u5e8f\u69cb\u9020",
    /* 540 */ "\u30b7\u30ce\u30cb\u30e0\u69cb\u9020",
    /* 541 */ "Oracle9i Application Server\u306b\u3042\u308bRMI\u30b5\u30fc\u30d0\u30fc\u306eURL\u3092\u5165\u529b\u3057\u307e\u3059\u3002\u3053\u306e\u60c5\u5831\u306f\u3001EJB\u3092\u30eb\u30c3\u30af\u30a2\u30c3\u30d7\u3059\u308b\u969b\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002",
    /* 542 */ "Oracle Application Server 10g\u306b\u3042\u308bRMI\u30b5\u30fc\u30d0\u30fc\u306eURL\u3092\u5165\u529b\u3057\u307e\u3059\u3002\u3053\u306e\u60c5\u5831\u306f\u3001EJB\u3092\u30eb\u30c3\u30af\u30a2\u30c3\u30d7\u3059\u308b\u969b\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002",
    /* 543 */ "RMI\u30b5\u30fc\u30d0\u30fc\u306eURL(&R):",
    /* 544 */ "RMI\u30e6\u30fc\u30b6\u30fc\u540d(&U):",
    /* 545 */ "RMI\u30d1\u30b9\u30ef\u30fc\u30c9(&P):",
    /* 546 */ "{0} (\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3)",
    /* 547 */ "\u30c7\u30d7\u30ed\u30a4\u7528\u306bWAR\u30d5\u30a1\u30a4\u30eb\u304c\u683c\u7d0d\u3055\u308c\u3066\u3044\u308b\u3001Tomcat\u306e\"webapps\"\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u5834\u6240\u3092\u5165\u529b\u3057\u307e\u3059\u3002",
    /* 548 */ "Webapps\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&W):",
    /* 549 */ "\u53c2\u7167(&B)...",
    /* 550 */ "Tomcat\u306ewebapps\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
    /* 551 */ "\u6307\u5b9a\u3055\u308c\u305fTomcat\u306ewebapps\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",
    /* 552 */ "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u5b58\u5728\u3057\u306a\u3044",
    /* 553 */ "\u30c7\u30d7\u30ed\u30a4\u7528\u306bJAR\u3001WAR\u304a\u3088\u3073EAR \u30d5\u30a1\u30a4\u30eb\u304c\u683c\u7d0d\u3055\u308c\u3066\u3044\u308b\u3001JBoss\u306e\"deploy\"\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u5834\u6240\u3092\u5165\u529b\u3057\u307e\u3059\u3002",
    /* 554 */ "\u30c7\u30d7\u30ed\u30a4\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&D):",
    /* 555 */ "\u53c2\u7167(&B)...",
    /* 556 */ "JBoss\u306e\u30c7\u30d7\u30ed\u30a4\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
    /* 557 */ "\u6307\u5b9a\u3055\u308c\u305fJBoss\u306e\u30c7\u30d7\u30ed\u30a4\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",
    /* 558 */ "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u5b58\u5728\u3057\u306a\u3044",
    /* 559 */ "SQL",
    /* 560 */ "OC4J 10.1.3\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306e\u30db\u30b9\u30c8\u540d\u3068RMI\u30dd\u30fc\u30c8\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u3053\u306e\u60c5\u5831\u306f\u3001\u30b5\u30fc\u30d0\u30fc\u3068\u306eJMX\u63a5\u7d9a\u306e\u4f5c\u6210\u306e\u969b\u306b\u4f7f\u7528\u3055\u308c\u308bURL\u306e\u30a2\u30bb\u30f3\u30d6\u30eb\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u5fc5\u8981\u306a\u5834\u5408\u3001\u8ffd\u52a0\u30d1\u30b9\u3092URL\u306e\u4e00\u90e8\u3068\u3057\u3066\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002\u30c7\u30d5\u30a9\u30eb\u30c8\u3067\u306f\u5fc5\u8981\u3042\u308a\u307e\u305b\u3093\u3002",
    /* 561 */ "\u30db\u30b9\u30c8\u540d(&O):",
    /* 562 */ "RMI\u30dd\u30fc\u30c8(&P):",
    /* 563 */ "URL\u30d1\u30b9(&A):",
    /* 564 */ "\u30b7\u30f3\u30b0\u30eb\u30fb\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9(&S)",
    /* 565 */ "\u30b0\u30eb\u30fc\u30d7(&G)",
    /* 566 */ "\u30db\u30b9\u30c8\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /* 567 */ "\u30dd\u30fc\u30c8\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /* 568 */ "OPMN\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306e\u30db\u30b9\u30c8\u540d\u3068OPMN\u30dd\u30fc\u30c8\u304a\u3088\u3073OPMN\u304c\u7ba1\u7406\u3057\u3066\u3044\u308bOC4J\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306e\u540d\u524d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u3053\u306e\u60c5\u5831\u306f\u3001\u30b5\u30fc\u30d0\u30fc\u3068\u306eJMX\u63a5\u7d9a\u306e\u4f5c\u6210\u306e\u969b\u306b\u4f7f\u7528\u3055\u308c\u308bURL\u306e\u30a2\u30bb\u30f3\u30d6\u30eb\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002",
    /* 569 */ "OPMN\u30dd\u30fc\u30c8(&P):",
    /* 570 */ "OC4J\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u540d(&I):",
    /* 571 */ "OC4J\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    /* 572 */ "\u958b\u59cb(&S)",
    /* 573 */ "\u505c\u6b62(&T)",
    /* 574 */ "\u30a2\u30f3\u30c7\u30d7\u30ed\u30a4(&U)",
    /* 575 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u8d77\u52d5",
    /* 576 */ "{0}\u3092\u8d77\u52d5\u4e2d",
    /* 577 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u505c\u6b62",
    /* 578 */ "{0}\u306e\u505c\u6b62",
    /* 579 */ "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u30a2\u30f3\u30c7\u30d7\u30ed\u30a4",
    /* 580 */ "{0}\u306e\u30a2\u30f3\u30c7\u30d7\u30ed\u30a4",
	/* 581 */ "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u691c\u7d22(&D)",
    /* 582 */ "\u30ad\u30e3\u30c3\u30b7\u30e5\u30fb\u30b5\u30a4\u30ba: {0}",
	/* 583 */ "\u958b\u59cb: {0}",
	/* 584 */ "\u6700\u5927\u5024: {0}",
	/* 585 */ "\u6700\u5c0f\u5024: {0}",
    /* 586 */ "\u9806\u5e8f",
	/* 587 */ "\u30b5\u30a4\u30af\u30eb",
	/* 588 */ "\u5897\u5206: {0}",
	/* 589 */ "\u540d\u524d\u30d9\u30fc\u30b9",
    /* 590 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30d9\u30fc\u30b9",
	/* 591 */ "{0} {1}",
	/* 592 */ "\u518d\u5229\u7528\u3055\u308c\u305f\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u69cb\u9020",
    /* 593 */ "\u5143\u306e\u540d\u524d",
    /* 594 */ "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7",
	/* 595 */ "\u4f5c\u6210\u6e08",
	/* 596 */ "\u64cd\u4f5c",
	/* 597 */ "\u524a\u9664\u6e08",
	/* 598 */ "\u30d1\u30fc\u30b8\u53ef",
	/* 599 */ "\u524a\u9664\u53d6\u6d88\u53ef",
    /* 600 */ "Oracle8i Server\u30ea\u30ea\u30fc\u30b93",
    /* 601 */ "Oracle9i\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30ea\u30fc\u30b91",
    /* 602 */ "Oracle9i\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30ea\u30fc\u30b92",
    /* 603 */ "Oracle Database 10g\u30ea\u30ea\u30fc\u30b91 ",
    /* 604 */ "Oracle Database 10g\u30ea\u30ea\u30fc\u30b92 ",
    /* 605 */ "Oracle Database 10g\u30ea\u30ea\u30fc\u30b92 Express Edition",
    /* 606 */ "Oracle Database Lite 10g\u30ea\u30ea\u30fc\u30b91",
    /* 607 */ "MySQL Database Server 4.1.x",
    /* 608 */ "Microsoft SQL Server 2000",
    /* 609 */ "Sybase SQL Anywhere 9",
    /* 610 */ "Sybase Adaptive Server Enterprise 12.5",
    /* 611 */ "DB2 Universal Database 8.1",
    /* 612 */ "Informix Dynamic Server 10.0",
    /* 613 */ "\u6c4e\u7528JDBC\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9",
    /* 614 */ "\u30c7\u30fc\u30bf\u306f\u5225\u306e\u30e6\u30fc\u30b6\u30fc\u306b\u66f4\u65b0\u3055\u308c\u307e\u3057\u305f\u3002\u884c\u3092\u66f4\u65b0\u3067\u304d\u307e\u305b\u3093\u3002",
	/* 615 */ "\u30c7\u30fc\u30bf\u306f\u5225\u306e\u30e6\u30fc\u30b6\u30fc\u306b\u66f4\u65b0\u3055\u308c\u307e\u3057\u305f\u3002\u884c\u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3002",
	/* 616 */ "\u5217{0}\u306e\u66f8\u5f0f\u304c\u4e0d\u9069\u5207\u3067\u3059\u3002",
	/* 617 */ "\u5909\u66f4\u3092\u8868{0}\u3078\u4fdd\u5b58\u4e2d\u306b\u30a8\u30e9\u30fc\u304c1\u3064\u767a\u751f\u3057\u307e\u3057\u305f:",
	/* 618 */ "\u5909\u66f4\u3092\u8868{1}\u3078\u4fdd\u5b58\u4e2d\u306b{0}\u306e\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:",
	/* 619 */ "\u884c{0}: {1}",
	/* 620 */ "\u6b63\u5e38\u306b\u4fdd\u5b58\u3055\u308c\u307e\u3057\u305f\u3002",
	/* 621 */ "\u30c7\u30fc\u30bf\u30fb\u30a8\u30c7\u30a3\u30bf: {0}",
	/* 622 */ "\u30ed\u30fc\u30eb\u30d0\u30c3\u30af\u306f\u6210\u529f\u3057\u307e\u3057\u305f\u3002",
    /* 623 */ "\u884c\u306e\u633f\u5165",
    /* 624 */ "\u9078\u629e\u3057\u305f\u884c\u306e\u524a\u9664",
    /* 625 */  "\u5909\u66f4\u3092\u30b3\u30df\u30c3\u30c8",
    /* 626 */  "\u5909\u66f4\u306e\u30ed\u30fc\u30eb\u30d0\u30c3\u30af",
    /* 627 */ "/oracle/jdeveloper/icons/images/db/commit.png",
    /* 628 */ "/oracle/jdeveloper/icons/images/db/rollback.png",
    /* 629 */ "TimesTen Database Server 6.0",
    /* 630 */ "/oracle/jdeveloper/icons/images/db/constraints.png",
	/* 631 */ "/oracle/ide/icons/images/open.png",
	/* 632 */ "/oracle/ide/icons/images/folder.png",
	/* 633 */ "/oracle/ide/icons/images/filenode.png"
  };

  /**
   * Performs no work, because all data lives in the static contents array. The public no-argument
   * form lets outside code create the bundle without passing anything in.
   */
  public ConnectionArb_ja()
  {
  }

  /**
   * Supplies the positional table to the ArrayResourceBundle base class for instance lookups. It
   * does not involve the static resources field.
   */
  protected Object[] getContents()
  {
    // Returns the shared static array itself, not a copy, so any caller that wrote into it would
    // change the values every instance sees.
    return contents;
  }


  // Static shortcuts to the shared bundle instance
  public static String getString(int key)
  {
    // Delegates to the bundle held in resources, which was loaded under ConnectionArb's name. The
    // first call initializes this class and therefore performs that load. The key must be one of
    // the int constants above.
    return resources.getStringImpl(key);
  }

  /**
   * Forwards to getCharImpl on the shared bundle. All entries in this class's own array are
   * strings, so any char result comes from that bundle's conversion.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   * Forwards to getIntegerImpl on the shared bundle. None of the entries here is stored as an
   * Integer object.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Array form for patterns that need more than three arguments or whose arguments are already
   * collected. For example, key 303 with {0}, {1} and {2} could be passed a three-element array in
   * place of the three-argument overload.
   */
  public static String format(int index, Object[] arguments)
  {
    return resources.formatImpl( index, arguments );
  }
  /**
   * One-argument shortcut, suited to entries such as 120, 430 or 546 that contain only {0}.
   */
  public static String format(int index, Object arg0)
  {
    return resources.formatImpl( index, arg0 );
  }
  /**
   * Two-argument shortcut for entries with {0} and {1}, such as 31, 468, 480, 486, 591, 618 and
   * 619. Arguments are given in index order.
   */
  public static String format(int index, Object arg0, Object arg1)
  {
    return resources.formatImpl( index, arg0, arg1 );
  }
  /**
   * Three-argument shortcut for entries with {0} to {2}, such as 303 to 305 and 312.
   */
  public static String format(int index, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl( index, arg0, arg1, arg2 );
  }

  /**
   * Forwards to getIconImpl on the shared bundle. Keys whose entry is a slash path, such as 2, 18
   * or 253, are the ones with an image location, while several ICON_-named keys hold text.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  /**
   * Same routing as getIcon but returning an AWT Image from getImageImpl. It expects the same kind
   * of path keys.
   */
  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  /**
   * Returns the same shared bundle instance on every call, loaded under ConnectionArb's name. It
   * is not a new ConnectionArb_ja, so callers that use it read the same entries as the static
   * shortcuts.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
}
