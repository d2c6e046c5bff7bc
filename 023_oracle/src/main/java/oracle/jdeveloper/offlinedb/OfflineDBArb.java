/*
 * Provides the offline database feature's user-facing texts and the resource paths of its wizard
 * and menu images, each looked up by an int key. Every public constant is the position of its
 * entry in contents. The static initializer resolves this class, asks BundleLoader for a bundle
 * under the class's own name and class loader, and keeps the result in resources. It then fills
 * contents. Each static accessor hands its key to the matching Impl method of resources, so
 * callers need no instance. The constants and the array must stay in step: an entry inserted
 * mid-array moves every later text one key off.
 */
package oracle.jdeveloper.offlinedb;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Holds 272 entries under keys 0 through 271, with no gaps. A key's value is the index of its text
 * in the contents array literal, so adding a key means appending both a constant and a string at
 * the same position.
 */
final public class OfflineDBArb extends ArrayResourceBundle {
    /**
     * Set once in the static block to whatever BundleLoader.getBundle returns, cast to
     * ArrayResourceBundle. A bundle of another type would fail the cast with ClassCastException
     * while the class is initializing. Every static accessor below reads through this field rather
     * than through contents.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Keys 0 through 4 map to resource paths of .gif and .png files, not display text. For
     * example, GENERATE_WIZ = 0 yields
     * "/oracle/jdeveloper/icons/images/offlinedb/GenerateWiz.gif", so these keys suit getIcon or
     * getImage rather than getString.
     */
    public static final int GENERATE_WIZ = 0;
    public static final int IMPORT_WIZ = 1;
    public static final int GENERATE_ICON = 2;
    public static final int IMPORT_ICON = 3;
    public static final int TABLE_WIZ = 4;
    public static final int OFFLINE_DB = 5;
    public static final int OFFLINE_ONLY = 6;
    public static final int OFFLINE_DB_LIST_PROGRESS = 7;
    /**
     * Keys 8 through 22 are menu labels. REFRESH_ACTION (10, "&Refresh from {0}") and
     * GENERATE_RECONCILE_ACTION (12, "Gener&ate or Reconcile to {0}") each carry one {0} slot, so
     * they need an argument through format. The others here have none.
     */
    public static final int EDIT_ACTION = 8;
    public static final int IMPORT_ACTION = 9;
    public static final int REFRESH_ACTION = 10;
    public static final int GENERATE_ACTION = 11;
    public static final int GENERATE_RECONCILE_ACTION = 12;
    public static final int BODY_ACTION = 13;
    public static final int NEW_OBJECTS_MENU = 14;
    /**
     * Keys 29 through 41 are "Error ..." messages in which {0} is the object. Some add {1}, such
     * as the schema at 29 and 30, the other object type at 33, or the file at 37.
     * UPDATE_OBJ_DUP_FILE (36) is the one that uses {0}, {1} and {2} together.
     */
    public static final int TABLE_NEW_ACTION = 15;
    public static final int VIEW_NEW_ACTION = 16;
    public static final int TYPE_NEW_ACTION = 17;
    public static final int SEQUENCE_NEW_ACTION = 18;
    public static final int SYNONYM_NEW_ACTION = 19;
    public static final int PROCEDURE_NEW_ACTION = 20;
    public static final int FUNCTION_NEW_ACTION = 21;
    public static final int PACKAGE_NEW_ACTION = 22;
    public static final int DATABASE = 23;
    public static final int RECONCILE = 24;
    public static final int REPLACE = 25;
    public static final int OK = 26;
    public static final int CANCEL = 27;
    /**
     * EXT_GROUP (42) reads "Offline Database Development" and EXT_DESC (43) is its one-sentence
     * description. Neither has a placeholder.
     */
    public static final int NONE = 28;
    public static final int CREATE_OBJ_SCHEMA_ERR = 29;
    /**
     * Keys 44 through 47 are the foreign key registration texts: the cancel notice, the title
     * "Parsing Foreign Keys", the progress line and the failure message. None takes an argument.
     */
    public static final int DELETE_OBJ_SCHEMA_ERR = 30;
    public static final int DELETE_OBJ_CASC_ERR = 31;
    public static final int UPDATE_OBJ_TYPE_ERR = 32;
    public static final int UPDATE_OBJ_NAME_ERR = 33;
    /**
     * REFRESH_ERROR_TITLE (48) holds "Refresh From Database". REFRESH_CONFIRM (49) asks for
     * confirmation with {0} as the source. REFRESH_CONFIRM_TITLE (50) holds "Confirm Offline
     * Object Overwrite". The title text is what the key name points to, so callers get the text,
     * not a name-based guess.
     */
    public static final int UPDATE_OBJ_ID_ERR = 34;
    public static final int UPDATE_OBJ_NO_URL = 35;
    public static final int UPDATE_OBJ_DUP_FILE = 36;
    /**
     * Both texts take one argument, the database or connection in {0}, for example "Generate
     * objects to database {0}."
     */
    public static final int UPDATE_OBJ_CANT_WRITE = 37;
    public static final int DELETE_SCHEMA_FIND_ERR = 38;
    /**
     * Keys 53 through 61 are bare object-kind labels such as "Function" or "Database Table", with
     * no slots. NODE_GENERATE (62) follows with "Generate Descriptor".
     */
    public static final int UPDATE_SCHEMA_NAME_ERR = 39;
    public static final int CREATE_REPLACE_ERR = 40;
    public static final int DELETE_CLOSE_ERR = 41;
    public static final int EXT_GROUP = 42;
    public static final int EXT_DESC = 43;
    public static final int FK_REG_CANCEL = 44;
    public static final int FK_REG_TITLE = 45;
    public static final int FK_REG_PROGRESS = 46;
    public static final int FK_REG_ERROR = 47;
    public static final int REFRESH_ERROR_TITLE = 48;
    /**
     * The text spans several lines, with {0} as the error text and {1} as the file name, so it
     * needs the two-argument format.
     */
    public static final int REFRESH_CONFIRM = 49;
    public static final int REFRESH_CONFIRM_TITLE = 50;
    public static final int GENERATE_OR_RECONCILE_TITLE = 51;
    /**
     * SCHEMA_DELETE (66) and OBJ_DELETE (71) use {0} for the name and {1} for what is erased. The
     * multi-delete texts at 67 and 69 take one list in {0}. OBJ_DELETE_MULTIPLE (72) has no slot
     * and ends with a colon, ready for a list written after it.
     */
    public static final int GENERATE_OR_RECONCILE_DB_MISSING = 52;
    public static final int NODE_FUNCTION = 53;
    public static final int NODE_PACKAGE = 54;
    public static final int NODE_PROCEDURE = 55;
    public static final int NODE_SCHEMA = 56;
    public static final int NODE_SEQUENCE = 57;
    public static final int NODE_SYNONYM = 58;
    public static final int NODE_TABLE = 59;
    public static final int NODE_TYPE = 60;
    public static final int NODE_VIEW = 61;
    /**
     * The {0} slot sits between two blank lines in the middle of the question, so the referencing
     * objects are formatted into the text rather than appended.
     */
    public static final int NODE_GENERATE = 62;
    /**
     * Renders as "{0} (on relation {1})", for example a constraint name in {0} and its table in
     * {1}.
     */
    public static final int FILE_OPEN_ERROR = 63;
    public static final int GENERATE_NO_SOURCE_OBJS = 64;
    /**
     * This is the three-slot rename warning: {0} is the kind, {1} the old name and {2} the new
     * one. It fits the three-argument format overload.
     */
    public static final int IMPORT_NO_SOURCE_OBJS = 65;
    /**
     * Keys 80 through 82 are the progress texts for a database target, a script target, and both.
     * GENERATE_PROGRESS_TITLE (83) is their shared title.
     */
    public static final int SCHEMA_DELETE = 66;
    public static final int SCHEMA_MULTI_DELETE = 67;
    public static final int SCHEMA_DELETE_CASCADE = 68;
    public static final int SCHEMA_MULTI_DELETE_CASCADE = 69;
    public static final int SCHEMA_DELETE_TITLE = 70;
    public static final int OBJ_DELETE = 71;
    public static final int OBJ_DELETE_MULTIPLE = 72;
    public static final int OBJ_DELETE_CASCADE = 73;
    /**
     * RECONCILE_TITLE (88) heads a summary. Keys 89 through 92 are section captions ending in a
     * colon, with no placeholder. RECONCILE_FILE_ERR (93) takes the failing file in {0}.
     */
    public static final int OBJ_DELETE_FK_CASCADE = 74;
    public static final int OBJ_DELETE_TITLE = 75;
    public static final int OBJ_DELETE_CONFIRM_CASCADE = 76;
    public static final int CONSTRAINT_DISPLAY = 77;
    public static final int FK_RESOLVE_WARNING = 78;
    public static final int TRANSFER_OBJ_RENAME = 79;
    public static final int GENERATE_PROGRESS_TO_DB = 80;
    public static final int GENERATE_PROGRESS_TO_SCRIPT = 81;
    public static final int GENERATE_PROGRESS_TO_DB_AND_SCRIPT = 82;
    public static final int GENERATE_PROGRESS_TITLE = 83;
    public static final int GENERATE_FAIL = 84;
    /**
     * IMPORT_OBJ_TABLE_ERR (99) and IMPORT_NESTED_TABLE_ERR (100) each take a list in {0}. Each
     * writes its table kind between doubled apostrophes in the array.
     */
    public static final int GENERATE_SUMMARY = 85;
    public static final int GENERATE_FETCH_ERROR = 86;
    public static final int GENERATE_TABLE_NO_COLS = 87;
    /**
     * IMPORT_DUD_FKS (102) ends with two line breaks and has no slot. IMPORT_DUD_EACH_FK (103),
     * "On {0}:\n", ends with one. Their texts are built for one followed by repeated uses of the
     * other.
     */
    public static final int RECONCILE_TITLE = 88;
    public static final int RECONCILE_NOTHING = 89;
    public static final int MANUAL_RECONCILE_NOTHING = 90;
    /**
     * Keys 105 through 115 are the Database Path preference texts: the labels, a description, and
     * the errors and confirmation for a path change. None has a placeholder.
     */
    public static final int RECONCILE_DONT_EXIST = 91;
    public static final int RECONCILE_SUCCESS = 92;
    public static final int RECONCILE_FILE_ERR = 93;
    public static final int IMPORT_NULL_OBJ_ERR = 94;
    public static final int IMPORTING_PROGRESS = 95;
    public static final int IMPORT_OVERWRITE_TITLE = 96;
    public static final int IMPORT_OVERWRITE = 97;
    public static final int IMPORT_FAIL = 98;
    public static final int IMPORT_OBJ_TABLE_ERR = 99;
    public static final int IMPORT_NESTED_TABLE_ERR = 100;
    public static final int IMPORT_CALC_DEPS = 101;
    /**
     * Keys 116 through 120 are the project database setting labels and notes. DTPREF_DATATYPES
     * (117) reads "&Database to emulate:".
     */
    public static final int IMPORT_DUD_FKS = 102;
    public static final int IMPORT_DUD_EACH_FK = 103;
    public static final int IMPORT_REFRESH_MISSING = 104;
    public static final int EDIT_BUTTON = 105;
    public static final int DATABASE_PATH = 106;
    /**
     * IMPORT_SCHEMA_SELECT (121) is the long explanation of the import schema page. Keys 122
     * through 125 are that page's option labels.
     */
    public static final int OBJECT_NAME = 107;
    public static final int PREF_DESC = 108;
    public static final int PREF_PROJ_ERR = 109;
    public static final int PREF_BAD_URL = 110;
    public static final int PREF_ERR_TITLE = 111;
    public static final int PREF_NO_URL = 112;
    public static final int PREF_CONFIRM_SAVE = 113;
    public static final int PREF_CONFIRM_SAVE_TITLE = 114;
    public static final int PREF_CONFIRM_SAVE_CANCEL = 115;
    /**
     * GENOPT_DESC (131) explains the CREATE, REPLACE and ALTER choices. Keys 133 through 137 are
     * their option labels.
     */
    public static final int DTPREF_SCHEMA = 116;
    public static final int DTPREF_DATATYPES = 117;
    public static final int DTPREF_DATATYPES_NO_CHANGE = 118;
    public static final int DTPREF_DATATYPES_UPDATED = 119;
    public static final int DTPREF_UPGRADE_DATATYPES = 120;
    public static final int IMPORT_SCHEMA_SELECT = 121;
    public static final int IMPORT_SCHEMA_DEFAULT = 122;
    public static final int IMPORT_SCHEMA_AUTO_REPLACE = 123;
    public static final int IMPORT_INCLUDE_DEPS = 124;
    public static final int IMPORT_DEPS_DETAILS = 125;
    public static final int TABLE_INFO_TOP_LABEL = 126;
    public static final int TABLE_INFO_TEMP_WARNING = 127;
    public static final int TABFIN_DESC = 128;
    public static final int VIEW_INFO_TOP_LABEL = 129;
    public static final int GENSEL_NOTHING = 130;
    public static final int GENOPT_DESC = 131;
    public static final int GENOPT_ACTION = 132;
    public static final int GENOPT_CREATE = 133;
    public static final int GENOPT_REPLACE = 134;
    public static final int GENOPT_CASCADE = 135;
    public static final int GENOPT_RECONCILE = 136;
    public static final int GENOPT_MANUAL_RECONCILE = 137;
    public static final int CONNECTION_PROMPT = 138;
    public static final int CONNECTION_ERROR = 139;
    /**
     * CONNECTION_TYPE_ERROR (140) takes two slots: {0} is the chosen connection type and {1} is
     * the type the project allows.
     */
    public static final int CONNECTION_TYPE_ERROR = 140;
    public static final int CONNECTION_TYPE_NOT_EMPTY = 141;
    public static final int CONNECTION_TYPE_CHOICE = 142;
    public static final int CONNECTION_TYPE_TITLE = 143;
    /**
     * Keys 144 through 153 belong to the connection page. Only GENCONN_SCHEMA_ERR (148) takes an
     * argument, the connection name in {0}.
     */
    public static final int GENCONN_DESC = 144;
    public static final int GENCONN_GEN_TO_DB = 145;
    public static final int GENCONN_CONN_DESC = 146;
    public static final int GENCONN_PROMPT = 147;
    public static final int GENCONN_SCHEMA_ERR = 148;
    public static final int GENCONN_SCHEMA = 149;
    public static final int GENCONN_DB_TYPE_ERR = 150;
    public static final int GENCONN_SQL_OR_DB = 151;
    public static final int GENCONN_NO_CONN = 152;
    public static final int GENCONN_NO_SCHEMA = 153;
    public static final int SQL_DESC = 154;
    public static final int SQL_GENOPT = 155;
    public static final int SQL_PROJ = 156;
    public static final int SQL_FILE = 157;
    public static final int SQL_DIR = 158;
    public static final int SQL_PLUS = 159;
    public static final int SQL_SPOOL = 160;
    public static final int SQL_SQL_SCHEMA_NAME = 161;
    /**
     * Keys 162, 163, 165 and 168 each take one file or directory name in {0}. Keys 164, 166 and
     * 167 take none.
     */
    public static final int SQL_FILE_WRITE_ERR = 162;
    public static final int SQL_FILE_CREATE_ERR = 163;
    public static final int SQL_FILE_URL_ERR = 164;
    public static final int SQL_FILE_DIR_ERR = 165;
    public static final int SQL_FILE_CANCEL = 166;
    public static final int SQL_FILE_REPLACE_TITLE = 167;
    public static final int SQL_FILE_REPLACE = 168;
    public static final int QUICKREC_REPLACE = 169;
    public static final int QUICKREC_RECONCILE = 170;
    public static final int QUICKREC_MESSAGE = 171;
    public static final int SUMMARY = 172;
    public static final int GENSUMM_DESC = 173;
    public static final int GENSUMM_FILE = 174;
    public static final int GENSUMM_FILETYPE = 175;
    public static final int GENSUMM_CREATE = 176;
    public static final int GENSUMM_ALTER = 177;
    public static final int GENSUMM_CHOSEN = 178;
    /**
     * GENSUMM_SQL (179) and GENSUMM_DB (180) take one value each, "SQL: {0}" and "Database
     * Connection: {0}". IMPSUMM_SCHEMA (182) is formatted the same way.
     */
    public static final int GENSUMM_SQL = 179;
    public static final int GENSUMM_DB = 180;
    public static final int IMPSUMM_DESC = 181;
    public static final int IMPSUMM_SCHEMA = 182;
    public static final int IMPSUMM_REPLACE = 183;
    public static final int WELCOME = 184;
    public static final int FINISH = 185;
    /**
     * The text is the plain name "MYSCHEMA" rather than a sentence or label.
     */
    public static final int DEFAULT_SCHEMA = 186;
    /**
     * The {0} slot follows a blank line, so the reason editing is disabled is formatted in below
     * the first line.
     */
    public static final int EDIT_UNAVAILABLE = 187;
    public static final int GENERATE_TITLE = 188;
    public static final int GENERATE_NEW = 189;
    public static final int GENERATE_DESC = 190;
    public static final int GENERATE_WELCOME = 191;
    public static final int GENERATE_WELCOME_DESC = 192;
    public static final int GENERATE_OPTIONS = 193;
    public static final int SELECT_OBJECTS = 194;
    public static final int GENERATE_SQL_SCRIPT = 195;
    public static final int GENERATE_CONNECTION = 196;
    public static final int GENERATE_EDIT = 197;
    /**
     * Keys 188 through 199 belong to the generate wizard: its titles, descriptions and page names.
     * Only key 199 is specific to the ALTER connection case.
     */
    public static final int GENERATE_DESCRIPTOR_MISSING = 198;
    public static final int GENERATE_DESC_MISSING_CONN = 199;
    public static final int IMPORT_TITLE = 200;
    public static final int IMPORT_NEW = 201;
    public static final int IMPORT_DESC = 202;
    public static final int IMPORT_WELCOME = 203;
    public static final int IMPORT_WELCOME_DESC = 204;
    public static final int SELECT_CONNECTION = 205;
    public static final int SELECT_SCHEMA = 206;
    public static final int IMPORT_OVERRIDE_SCHEMA = 207;
    public static final int SCHEMA_TITLE = 208;
    public static final int SCHEMA_NEW = 209;
    public static final int SCHEMA_EDIT = 210;
    public static final int SCHEMA_DESC = 211;
    /**
     * Its text, "An Offline Schema name must also be a valid filename.", is a rule message with no
     * slot.
     */
    public static final int SCHEMA_INFO_ERROR_BAD_FILE_NAME = 212;
    /**
     * Keys 213 through 251 repeat one pattern per object kind: the kind name, a create title, a
     * launcher description, then optionally edit, welcome and finish texts. The kinds do not all
     * have the same subset. For example, the Table group has no finish pair, and Sequence has no
     * create-error text.
     */
    public static final int TABLE_TITLE = 213;
    public static final int TABLE_NEW = 214;
    public static final int TABLE_DESC = 215;
    public static final int TABLE_EDIT = 216;
    public static final int TABLE_WELCOME = 217;
    public static final int TABLE_WELCOME_DESC = 218;
    public static final int TABLE_INFO = 219;
    public static final int TABLE_CREATE_ERROR = 220;
    public static final int VIEW_TITLE = 221;
    public static final int VIEW_NEW = 222;
    public static final int VIEW_DESC = 223;
    public static final int VIEW_EDIT = 224;
    public static final int VIEW_WELCOME = 225;
    public static final int VIEW_WELCOME_DESC = 226;
    public static final int VIEW_FIN = 227;
    public static final int VIEW_FIN_DESC = 228;
    public static final int VIEW_CREATE_ERROR = 229;
    public static final int SEQUENCE_TITLE = 230;
    public static final int SEQUENCE_NEW = 231;
    public static final int SEQUENCE_DESC = 232;
    public static final int SEQUENCE_EDIT = 233;
    public static final int SEQUENCE_WELCOME = 234;
    public static final int SEQUENCE_WELCOME_DESC = 235;
    public static final int SEQUENCE_FIN = 236;
    public static final int SEQUENCE_FIN_DESC = 237;
    public static final int SEQUENCE_INFO = 238;
    public static final int SYNONYM_TITLE = 239;
    public static final int SYNONYM_NEW = 240;
    public static final int SYNONYM_DESC = 241;
    public static final int SYNONYM_EDIT = 242;
    public static final int SYNONYM_WELCOME = 243;
    public static final int SYNONYM_WELCOME_DESC = 244;
    public static final int SYNONYM_FIN = 245;
    public static final int SYNONYM_FIN_DESC = 246;
    public static final int SYNONYM_INFO = 247;
    public static final int SYNONYM_CREATE_ERROR = 248;
    public static final int TYPE_TITLE = 249;
    public static final int TYPE_NEW = 250;
    public static final int TYPE_DESC = 251;
    public static final int PLSQL_TITLE = 252;
    public static final int PLSQL_NEW = 253;
    public static final int PLSQL_DESC = 254;
    public static final int PLSQL_NAME = 255;
    /**
     * EMPTY_TABLE_NAME (256) is the message and EMPTY_TABLE_NAME_TITLE (257) its title. The same
     * message/title pairing holds for 259/260 and 265/266.
     */
    public static final int EMPTY_TABLE_NAME = 256;
    public static final int EMPTY_TABLE_NAME_TITLE = 257;
    public static final int COLUMN_INFO = 258;
    public static final int COLUMN_ERROR_INVALID_TYPE = 259;
    public static final int COLUMN_ERROR_INVALID_TYPE_TITLE = 260;
    public static final int PK_INFO = 261;
    public static final int UNIQUE_CONSTRAINT_INFO = 262;
    public static final int FK_INFO = 263;
    public static final int CHECK_CONSTRAINT_INFO = 264;
    public static final int CONSTRAINT_ERROR_DUPLICATE_NAME = 265;
    public static final int CONSTRAINT_ERROR_DUP_NAME_TITLE = 266;
    /**
     * CONSTRAINT_ERROR_DELETE_TITLE (267) holds "Error deleting unique constraint {0}" and takes
     * the constraint name, even though it is used as a title.
     */
    public static final int CONSTRAINT_ERROR_DELETE_TITLE = 267;
    public static final int CONSTRAINT_ERROR_DELETE_MESSAGE = 268;
    /**
     * Starts with a line break and two spaces and takes the object in {0} and the table in {1}.
     * Each formatted copy therefore forms one indented line, which can follow the 268 text "Unique
     * constraint {0} is referenced from:".
     */
    public static final int CONSTRAINT_ERROR_DELETE_REFERENCE = 269;
    public static final int INDEX_PANEL = 270;
    /**
     * This is the last key, and its entry, "&Target Schema:", is the final element of contents. A
     * key appended at the end takes the next number, and its text goes after "&Target Schema:".
     */
    public static final int IMPORT_TARGET_SCHEMA = 271;
    /**
     * Filled in the static block after resources is set. It has exactly one string per key, in key
     * order: entry 26 is "&OK" for OK = 26, and entry 271 is the last.
     */
    private static final Object[] contents;
    /**
     * Has no initializer, so it is null when the static block starts. The static block's first
     * branch stores this class in it, and its second check then finds it already set.
     */
    private static Class cachedOfflineDBArbClass;

    static {
        // On this first check the field is still null, so loadClass runs. Class.forName on a class
        // that the same thread is already initializing returns that class at once without starting
        // initialization again.
        Class bundleClass = cachedOfflineDBArbClass;
        if (bundleClass == null) {
            bundleClass = loadClass("oracle.jdeveloper.offlinedb.OfflineDBArb");
            cachedOfflineDBArbClass = bundleClass;
        }
        // The fully qualified class name, "oracle.jdeveloper.offlinedb.OfflineDBArb", serves as
        // the bundle base name. Renaming or moving the class changes the name looked up.
        String bundleName = bundleClass.getName();
        // The field was set just above, so this branch skips loadClass and reuses the same Class
        // object.
        Class loaderClass = cachedOfflineDBArbClass;
        if (loaderClass == null) {
            loaderClass = loadClass("oracle.jdeveloper.offlinedb.OfflineDBArb");
            cachedOfflineDBArbClass = loaderClass;
        }
        // Passing this class's own loader makes the lookup search where this class came from,
        // rather than wherever the caller's context loader points.
        resources = (ArrayResourceBundle) BundleLoader.getBundle(bundleName, loaderClass.getClassLoader());
        contents
            = (new Object[]
               {"/oracle/jdeveloper/icons/images/offlinedb/GenerateWiz.gif", "/oracle/jdeveloper/icons/images/offlinedb/ImportWiz.gif", "oracle/jdeveloper/icons/images/db/sqlFile.png", "/oracle/ide/icons/images/importIcon.png",
                "/oracle/jdeveloper/icons/images/offlinedb/TableWiz.gif", "Offline Database",
                "Offline Only", "Processing offline database objects...", "&Properties...",
                "&Import Database Objects", "&Refresh from {0}", "&Generate or Reconcile Objects...", "Gener&ate or Reconcile to {0}", "Create &Body", "New Database &Object...",
                "New &Table", "New &View", "New T&ype", "New &Sequence", "New Sy&nonym", "New &Procedure",
                "New &Function", "New Pac&kage", "Database", "Reconcile", "Replace", "&OK", "&Cancel",
                "<none>", "Error creating {0} - schema {1} does not exist", "Error deleting {0} - schema {1} does not exist.",
                "Error deleting {0} - there are FKs referencing the object, use cascade to delete.",
                "Error updating {0} - cannot change the type of a database object.", "Error updating {0} - another {1} object with the same name already exists.",
                "Error updating {0} - the ids for the old and new objects do not match.", "Error updating {0} - cannot find existing object in the cache.",
                "Error opening {0} - duplicate object definitions exist on the database path.\n\nThe current node is:\n{1}\n\nOperations are disabled on all but the first object found on the database path:\n{2}",
                "Error updating {0} - cannot write to file {1}.",
                "Error deleting {0}, could not find navigator folder.", "Error updating {0}, cannot rename a schema.",
                "Error creating {0} without replace - a {1} with the same name already exists..",
                "Error closing {0}. Could not delete.", "Offline Database Development", "Create and manipulate database objects offline in a project.",
                "The process of registering all foreign key dependencies was cancelled.",
                "Parsing Foreign Keys", "Registering all foreign keys in the project. ",
                "There was an error registering all foreign keys. Dependencies cannot be calculated.",
                "Refresh From Database", "Refreshing the object from {0} will lose any changes made offline. Are you sure?",
                "Confirm Offline Object Overwrite", "Generate objects to database {0}.",
                "Database connection {0} is missing or corrupt. Please validate the connection to the database and try again.",
                "Function", "Package", "Procedure", "Database Schema", "Database Sequence",
                "Database Synonym", "Database Table", "Object Type", "Database View", "Generate Descriptor",
                "Error encountered:\n{0}\n\nThis object in file {1} will be unavailable.", "No matching objects were found in the project to generate, or the selected object(s) are invalid (e.g. table with no columns).",
                "No matching objects were found in the database to import.",
                "Do you want to delete schema {0}?\nThis will erase {1}.",
                "Do you want to delete the selected schemas? This will erase the following files:\n{0}",
                "Unable to delete schema {0}. Schema is not empty.", "The following schemas cannot be deleted because they are not empty:\n{0}",
                "Delete Offline Database Schema(s)", "Do you want to delete object {0}?\nThis will erase {1}.",
                "Do you want to delete the selected objects? This will erase the following files:",
                "Unable to delete object selection without cascading.",
                "Unable to delete object {0} because the following objects have FKs referencing it:",
                "Delete Offline Database Object(s)",
                "To delete the given object(s) the following referencing objects will be effected (for example referencing foreign keys will be deleted).\n\n{0}\n\nDo you want to cascade this delete?",
                "{0} (on relation {1})", "WARNING - could not resolve Foreign Key Constraint {0}:\n\t{1}.",
                "WARNING - {0} names must be unique: {1} was renamed to {2}",
                "Generating offline database objects to the database...",
                "Generating DDL scripts for offline database objects...",
                "Generating offline database object scripts and generating to the database...",
                "Generate Offline Database Objects", "Generate of objects failed.",
                "The following objects were successfully generated to the database.\n\n{0}",
                "There was an error fetching the generated objects back from the database.",
                "Cannot generate table {0} - it has no columns", "Reconcile Summary", "Identical to the database (no reconcile needed):",
                "Identical to the database (or no differences chosen):",
                "Failed to reconcile:", "Reconciled with the database:", "Error saving SQL to file: {0}",
                "Error - the database returned null for the imported object {0}.",
                "Importing offline database objects from database...",
                "Confirm Overwrite",
                "The following objects already exist. Would you like to overwrite them?\n\n{0}",
                "Import of database object failed.",
                "The following tables were ''Object Tables'' and are not supported offline.\n\n{0}",
                "The following tables were ''Nested Tables'' and are not supported offline.\n\n{0}",
                "Calculating Dependencies...",
                "The following Foreign Keys were not imported because the Constraint they reference was not accessible:\n\n",
                "On {0}:\n", "A database object could not be found to refresh from for the following objects:",
                "&Edit...", "&Database Path", "Object Na&me",
                "The Database Path property defines one or more root directories to search in the file system for database object files.",
                "Error: no project found.", "Error parsing the path:", "Database Path Error",
                "No path specified.",
                "The Database Path cannot be changed if you have outstanding unsaved changes to your offline database objects. Save changes?",
                "Confirm Save Changes", "Action cancelled.", "Default &Schema:", "&Database to emulate:",
                "The database setting for a project cannot be changed once objects exist in that project.",
                "It is possible to \"upgrade\" to a newer version of the same database.",
                "&Upgrade database emulation:",
                "By default the schema name(s) from the database will be used for import. You can change this by selecting a schema to import database objects into, or entering the name of a new schema to own the imported objects. You can also select whether or not to automatically replace any existing objects, and include referenced objects in the import.",
                "&Use schema name(s) from database", "&Automatically replace existing objects.",
                "&Include referenced objects", "Details...",
                "Specify the schema and name of the table. An optional comment can be specified. For temporary tables, indicate whether the table data should be transaction or session specific.",
                "WARNING: This table has been imported from and/or generated to a database. Changing the \"Temporary Table\" property will affect your ability to reconcile it with that database. ",
                "You have now finished describing your Offline Table. When you click Finish, the wizard will create your Table.",
                "Specify the schema and name of the view. An optional comment can be specified.",
                "Select at least one object.",
                "Select whether to CREATE, REPLACE or ALTER (reconcile) the chosen objects.  Choosing CREATE will flag errors for objects that already exist.  Choosing REPLACE will drop any existing objects.  Choosing ALTER will compare the offline objects with the online objects and will generate create, drop, alter and replace DDL to make the online objects match the offline objects.  ALTER has the additional option of manual reconcile, which will allow you to see the comparison and select the changes to effect.",
                "Generation Type:", "&CREATE Objects", "&REPLACE Objects", "Ca&scade Delete", "&ALTER Objects",
                "&Manual Reconcile", "Select a database to capture database objects from.",
                "No database connection selected.",
                "You have chosen a connection of type {0}. The project settings only allow import from databases compatible with {1}.",
                "Your project contains database objects and therefore the setting cannot be changed.",
                "Would you like your project settings to be altered?",
                "Invalid Database Type",
                "Select whether or not to perform the generate or reconcile operation against the database.",
                "&Perform Operation against the Database",
                "Choose a database connection and schema to use (this is the same connection for both script and/or live generation if selected).",
                "Select a database and schema to reconcile against.",
                "Error retrieving schemas for database connection {0}.", "&Schema:",
                "Currently we only support generation to Oracle databases. Please select or create another connection.",
                "Must choose an action - either create sql scripts (previous page) or perform the operation with the database.",
                "Must select a valid connection.", "Must select a valid schema.",
                "Select whether or not to generate SQL scripts.", "&Generate SQL Scripts",
                "&Project:", "&SQL File Name:", "&Directory:", "G&enerate SQL*Plus extensions",
                "&Include Spooling commands", "Prefi&x object name with schema name", "SQL file {0} already exists and is not writable.",
                "SQL file {0} cannot be created.",
                "Directory and/or filename specified are invalid.",
                "Specified file {0} is a directory.", "Choose a different filename.",
                "Confirm Replace", "File {0} already exists. OK to overwrite?",
                "&REPLACE object (data will be lost)",
                "&ALTER object (data could be lost)",
                "Choose whether to reconcile with the existing object or replace it.",
                "Summary",
                "You have now completed the Generate SQL from Offline Database Objects wizard. Below is a summary of your generation, press finish to generate your objects.",
                "&Save generate options to file", "Offline Database Generation Profile", "CREATE (Generate)",
                "ALTER (Reconcile)", "Chosen objects", "SQL: {0}", "Database Connection: {0}",
                "You have now completed the Import Offline Database Objects wizard. Below is a summary of your import, press finish to import your objects.",
                "Target schema: {0}", "Automatically replace existing objects",
                "Welcome", "Finish", "MYSCHEMA", "Editing is disabled.\n\n{0}",
                "Generate SQL from Offline Database Objects",
                "SQL Generated from Offline Database Objects",
                "Launches the Generate SQL from Offline Database Objects wizard, in which you select offline database definitions to generate SQL script from.\n\nTo enable this option, you must select an offline database object, or a schema containing offline database objects, in the Navigator, and the project must be emulating a database JDeveloper supports SQL generation for.",
                "Welcome to the Generate SQL from Offline Database Objects wizard",
                "This wizard allows you to generate SQL to do one of the following:\n  - create online database objects from the offline objects in your project\n  - update objects in your database from your offline database object definitions.\n\nClick Next to continue.",
                "Generate Options", "Select Objects", "SQL Script Options", "Database Options",
                "Edit Generate Profile", "Error - No generate descriptor found.",
                "ALTER - please select a database connection and schema to compare the chosen object(s) with.",
                "Import Offline Database Objects",
                "Offline Database Objects Imported from Database",
                "Launches the Import Offline Database Objects wizard, in which you select objects to import into an offline schema from a database.\n\nTo enable this option, you must select a project or a file within a project in the Navigator.",
                "Welcome to the Import Offline Database Objects wizard",
                "This wizard allows you to import objects from a database connection into an offline schema in a project.\n\nClick Next to continue.",
                "Select Source Connection", "Select Target Schema",
                "&Override Schema name(s) from the database", "Schema", "Create Offline Schema",
                "Edit Offline Schema",
                "Launches the Create Offline Schema wizard, in which you create an offline schema definition.\n\nTo enable this option, you must select a project or a file within a project in the Navigator.",
                "An Offline Schema name must also be a valid filename.", "Table",
                "Create Offline Table",
                "Launches the Create Offline Table wizard, in which you create an offline table definition.\n\nTo enable this option, you must select a project or a file within a project in the Navigator, and the project must be emulating a database that JDeveloper supports Table creation for.",
                "Edit Offline Table", "Welcome to the Create Offline Table Wizard",
                "This wizard helps you create an offline database table definition in a project.  Offline database tables are not created in the context of a live database connection.  You will have the opportunity to specify the columns for the table and create any constraints.\n\nClick Next to continue.",
                "Table Information", "There was an error creating the Table: {0}", "View",
                "Create Offline View",
                "Launches the Create Offline View wizard, in which you create an offline view definition.\n\nTo enable this option, you must select a project or a file within a project in the Navigator, and the project must be emulating a database that JDeveloper supports View creation for.",
                "Edit Offline View", "Welcome to the Create Offline View Wizard",
                "This wizard helps you create an offline database view definition in a project.  Offline database views are not created in the context of a live database connection.  You will have the opportunity to declaratively build up the SQL statement for the view, and edit it at the end if required.\n\nClick Next to continue.",
                "You have now finished describing your Offline View.",
                "When you click Finish, the wizard will create/update your View.",
                "There was an error creating the View: {0}", "Sequence",
                "Create Offline Sequence",
                "Opens the Create Offline Sequence dialog, in which you create an offline sequence definition.\n\nTo enable this option, you must select a project or a file within a project in the Navigator, and the project must be emulating a database that JDeveloper supports Sequence creation for.",
                "Edit Offline Sequence", "Welcome to the Create Offline Sequence Wizard",
                "This wizard helps you create an offline database sequence definition in a project.  Offline database sequences are not created in the context of a live database connection.\n\nClick Next to continue.",
                "You have now finished describing your Offline Sequence.",
                "When you click Finish, the wizard will create/update your Sequence.",
                "Sequence Information", "Synonym", "Create Offline Synonym",
                "Opens the Create Offline Synonym dialog, in which you create an offline synonym definition.\n\nTo enable this option, you must select a project or a file within a project in the Navigator, and the project must be emulating a database that JDeveloper supports Synonym creation for.",
                "Edit Offline Synonym", "Welcome to the Create Offline Synonym Wizard",
                "This wizard helps you create an offline database synonym definition in a project.  Offline database synonyms are not created in the context of a live database connection.\n\nClick Next to continue.",
                "You have now finished describing your Offline Synonym.",
                "When you click Finish, the wizard will create/update your Synonym.",
                "Synonym Information", "There was an error creating the Synonym: {0}",
                "Type", "Create Offline Type",
                "Opens the Create Offline Type dialog, in which you create an offline array type, object type or table type definition.\n\nTo enable this option, you must select a project or a file within a project in the Navigator, and the project must be emulating a database that JDeveloper supports Type creation for.",
                "PL/SQL Subprogram",
                "Create Offline PL/SQL Subprogram",
                "Opens the Create Offline PL/SQL Subprogram dialog, in which you create an offline package, procedure or function definition.\n\nTo enable this option, you must select a project or a file within a project in the Navigator, and the project must be emulating a database that JDeveloper supports PL/SQL creation for.",
                "PLSQL", "Enter a table name.", "Missing Table Name.",
                "Column Information", "Type {0} is unrecognized",
                "Column types must be valid database types",
                "Primary Key Information",
                "Unique Constraints Information",
                "Foreign Key Information",
                "Check Constraint Information",
                "constraint name {0} has been used already.",
                "Constraint names must be unique within the schema.",
                "Error deleting unique constraint {0}",
                "Unique constraint {0} is referenced from:",
                "\n  {0} on table {1}",
                "Indexes", "&Target Schema:"});
    }

    /**
     * Returns the bundle stored by the static block, the same object on every call. It is not the
     * array of this class and not a new instance.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Hands the key straight to getStringImpl with no range check here. The key must be one of the
     * constants above; for example, getString(CANCEL) asks for entry 27, "&Cancel". Out-of-range
     * handling is left to ArrayResourceBundle.
     */
    public static String getString(int i) {
        return resources.getStringImpl(i);
    }

    /**
     * Passes the key unchanged to getCharImpl. What char an entry such as "&OK" yields is decided
     * there, not in this class.
     */
    public static char getChar(int i) {
        return resources.getCharImpl(i);
    }

    /**
     * Passes the key unchanged to getIntegerImpl, so the conversion rules and failures for entries
     * that are not numbers come from the base class.
     */
    public static Integer getInteger(int i) {
        return resources.getIntegerImpl(i);
    }

    /**
     * Returns the shared static array itself, not a copy. Anything written into it changes that
     * entry for every later reader of the array.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * The array form serves texts with more slots than the fixed overloads cover, or callers that
     * already hold their arguments in an array.
     */
    public static String format(int i, Object[] object) {
        return resources.formatImpl(i, object);
    }

    /**
     * Fits the one-slot texts, for example format(REFRESH_ACTION, name) for "&Refresh from {0}",
     * where the argument fills {0}.
     */
    public static String format(int i, Object object) {
        return resources.formatImpl(i, object);
    }

    /**
     * Fits two-slot texts such as CONSTRAINT_DISPLAY (77), where the first argument fills {0} and
     * the second fills {1} in "{0} (on relation {1})".
     */
    public static String format(int i, Object object, Object secondObject) {
        return resources.formatImpl(i, object, secondObject);
    }

    /**
     * Fits the three-slot texts UPDATE_OBJ_DUP_FILE (36) and TRANSFER_OBJ_RENAME (79). For 79, the
     * arguments fill the kind, the old name and the new name in that order.
     */
    public static String format(int i, Object object, Object secondObject,
                                Object thirdObject) {
        return resources.formatImpl(i, object, secondObject, thirdObject);
    }

    /**
     * Forwards to getIconImpl. Of the keys here, only 0 through 4 hold image paths, so those are
     * the ones whose entries name an icon resource.
     */
    public static Icon getIcon(int i) {
        return resources.getIconImpl(i);
    }

    /**
     * Like getIcon, but returns an AWT Image through getImageImpl. It is meaningful only for the
     * path keys 0 through 4.
     */
    public static Image getImage(int i) {
        return resources.getImageImpl(i);
    }

    /**
     * Forwards the key to getAcceleratorImpl. Which entries parse as a KeyStroke is up to the base
     * class.
     */
    public static KeyStroke getAccelerator(int i) {
        return resources.getAcceleratorImpl(i);
    }

    /**
     * Package-private helper used only by the static block to turn a class name into a Class.
     */
    static Class loadClass(String className) {
        try {
            // The one-argument Class.forName loads with the loader of this class and initializes
            // the class. For this class during its own static block, it returns immediately as
            // described at the first lookup.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrows the checked exception as NoClassDefFoundError, keeping its message. Because
            // that is an Error, it leaves the static block as is rather than wrapped in
            // ExceptionInInitializerError. Any later use of the class then fails with
            // NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
