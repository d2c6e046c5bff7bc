/*
 * Supplies Japanese display text and image resource paths for the offline database tooling
 * (wizards, menu actions, error and confirmation messages) as one fixed array whose positions are
 * addressed by the int constants. When the class is initialized, the static block loads the
 * OfflineDBArb class, passes its name and class loader to BundleLoader, and keeps the resulting
 * bundle in `resources`. Every static accessor (getString, getChar, getInteger, the format
 * overloads, getIcon, getImage) forwards its key to that shared bundle. getContents hands this
 * class's own array to the ArrayResourceBundle machinery. Class initialization must therefore
 * finish before any accessor returns text.
 */
package oracle.jdeveloper.offlinedb;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Ties each int key to one position of `contents`; ArrayResourceBundle reads the table through
 * getContents, while the static helpers read from whatever bundle the static block obtained.
 */
public final class OfflineDBArb_ja extends ArrayResourceBundle {
    /**
     * Assigned exactly once, in the static block, to the bundle BundleLoader returns for the
     * OfflineDBArb base name; all static accessors go through this reference, so they consult that
     * bundle rather than calling into an instance of this class directly.
     */
    private static final ArrayResourceBundle resources;

    /**
     * Each constant is a zero-based position in `contents`, with keys running from 0 to 270 in
     * declaration order. Inserting or removing an entry in either the constants or the array
     * shifts every later key. For example, GENERATE_WIZ is 0 and reads the first element, the
     * GenerateWiz.gif path.
     */
    public static final int GENERATE_WIZ = 0;
    public static final int IMPORT_WIZ = 1;
    /**
     * Keys 0 through 4 hold image resource paths, which suit getIcon and getImage; from key 5
     * onward every entry is display text.
     */
    public static final int GENERATE_ICON = 2;
    public static final int IMPORT_ICON = 3;
    public static final int TABLE_WIZ = 4;
    public static final int OFFLINE_DB = 5;
    public static final int OFFLINE_ONLY = 6;
    public static final int OFFLINE_DB_LIST_PROGRESS = 7;
    public static final int EDIT_ACTION = 8;
    public static final int IMPORT_ACTION = 9;
    /**
     * Entry 10 contains the placeholder {0}, so it is read through the one-argument format
     * overload, which supplies the value for the placeholder.
     */
    public static final int REFRESH_ACTION = 10;
    public static final int GENERATE_ACTION = 11;
    public static final int GENERATE_RECONCILE_ACTION = 12;
    public static final int BODY_ACTION = 13;
    public static final int NEW_OBJECTS_MENU = 14;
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
    public static final int NONE = 28;
    /**
     * Entries such as this one carry two placeholders, {0} for the object and {1} for the schema,
     * so they need two arguments.
     */
    public static final int CREATE_OBJ_SCHEMA_ERR = 29;
    public static final int DELETE_OBJ_SCHEMA_ERR = 30;
    public static final int DELETE_OBJ_CASC_ERR = 31;
    public static final int UPDATE_OBJ_TYPE_ERR = 32;
    /**
     * Worked example: key 33 reads "{0}の更新中にエラーが発生しました - 同じ名前の{1}オブジェクトが別に存在しています。", so
     * format(UPDATE_OBJ_NAME_ERR, "EMP", "表") puts EMP in the {0} slot and 表 in the {1} slot.
     */
    public static final int UPDATE_OBJ_NAME_ERR = 33;
    public static final int UPDATE_OBJ_ID_ERR = 34;
    public static final int UPDATE_OBJ_NO_URL = 35;
    /**
     * Entry 36 uses three placeholders, {0}, {1} and {2}, with embedded \n\n breaks, so it matches
     * the three-argument format overload.
     */
    public static final int UPDATE_OBJ_DUP_FILE = 36;
    public static final int UPDATE_OBJ_CANT_WRITE = 37;
    public static final int DELETE_SCHEMA_FIND_ERR = 38;
    public static final int UPDATE_SCHEMA_NAME_ERR = 39;
    public static final int CREATE_REPLACE_ERR = 40;
    public static final int DELETE_CLOSE_ERR = 41;
    public static final int EXT_GROUP = 42;
    public static final int EXT_DESC = 43;
    /**
     * Keys 44 to 47 are the cancel, title, progress and error texts for registering foreign key
     * dependencies. Each of the four entries is plain text with no placeholders.
     */
    public static final int FK_REG_CANCEL = 44;
    public static final int FK_REG_TITLE = 45;
    public static final int FK_REG_PROGRESS = 46;
    public static final int FK_REG_ERROR = 47;
    public static final int REFRESH_ERROR_TITLE = 48;
    public static final int REFRESH_CONFIRM = 49;
    public static final int REFRESH_CONFIRM_TITLE = 50;
    public static final int GENERATE_OR_RECONCILE_TITLE = 51;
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
    public static final int NODE_GENERATE = 62;
    /**
     * Entry 63 embeds the error text as {0} and the file as {1}, separated by newlines.
     */
    public static final int FILE_OPEN_ERROR = 63;
    public static final int GENERATE_NO_SOURCE_OBJS = 64;
    public static final int IMPORT_NO_SOURCE_OBJS = 65;
    public static final int SCHEMA_DELETE = 66;
    public static final int SCHEMA_MULTI_DELETE = 67;
    public static final int SCHEMA_DELETE_CASCADE = 68;
    public static final int SCHEMA_MULTI_DELETE_CASCADE = 69;
    public static final int SCHEMA_DELETE_TITLE = 70;
    public static final int OBJ_DELETE = 71;
    public static final int OBJ_DELETE_MULTIPLE = 72;
    public static final int OBJ_DELETE_CASCADE = 73;
    public static final int OBJ_DELETE_FK_CASCADE = 74;
    public static final int OBJ_DELETE_TITLE = 75;
    public static final int OBJ_DELETE_CONFIRM_CASCADE = 76;
    /**
     * Entry 77 is the pattern "{0} (関係{1})", which displays a constraint followed by a second
     * value in parentheses. It needs two arguments.
     */
    public static final int CONSTRAINT_DISPLAY = 77;
    public static final int FK_RESOLVE_WARNING = 78;
    /**
     * Entry 79 takes three values: {0} precedes "名前", {1} is the old name and {2} is the new name.
     */
    public static final int TRANSFER_OBJ_RENAME = 79;
    public static final int GENERATE_PROGRESS_TO_DB = 80;
    public static final int GENERATE_PROGRESS_TO_SCRIPT = 81;
    public static final int GENERATE_PROGRESS_TO_DB_AND_SCRIPT = 82;
    public static final int GENERATE_PROGRESS_TITLE = 83;
    public static final int GENERATE_FAIL = 84;
    public static final int GENERATE_SUMMARY = 85;
    public static final int GENERATE_FETCH_ERROR = 86;
    public static final int GENERATE_TABLE_NO_COLS = 87;
    public static final int RECONCILE_TITLE = 88;
    public static final int RECONCILE_NOTHING = 89;
    public static final int MANUAL_RECONCILE_NOTHING = 90;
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
     * Entry 102 ends with a blank line, and entry 103 is just "{0}:\n". The two are combined to
     * list skipped foreign keys one per line.
     */
    public static final int IMPORT_DUD_FKS = 102;
    public static final int IMPORT_DUD_EACH_FK = 103;
    public static final int IMPORT_REFRESH_MISSING = 104;
    public static final int EDIT_BUTTON = 105;
    public static final int DATABASE_PATH = 106;
    public static final int OBJECT_NAME = 107;
    public static final int PREF_DESC = 108;
    public static final int PREF_PROJ_ERR = 109;
    public static final int PREF_BAD_URL = 110;
    public static final int PREF_ERR_TITLE = 111;
    public static final int PREF_NO_URL = 112;
    public static final int PREF_CONFIRM_SAVE = 113;
    public static final int PREF_CONFIRM_SAVE_TITLE = 114;
    public static final int PREF_CONFIRM_SAVE_CANCEL = 115;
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
    public static final int CONNECTION_TYPE_ERROR = 140;
    public static final int CONNECTION_TYPE_NOT_EMPTY = 141;
    public static final int CONNECTION_TYPE_CHOICE = 142;
    public static final int CONNECTION_TYPE_TITLE = 143;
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
    /**
     * Keys 172 to 183 are wizard summary labels. GENSUMM_SQL and GENSUMM_DB each take one argument
     * for {0}.
     */
    public static final int SUMMARY = 172;
    public static final int GENSUMM_DESC = 173;
    public static final int GENSUMM_FILE = 174;
    public static final int GENSUMM_FILETYPE = 175;
    public static final int GENSUMM_CREATE = 176;
    public static final int GENSUMM_ALTER = 177;
    public static final int GENSUMM_CHOSEN = 178;
    public static final int GENSUMM_SQL = 179;
    public static final int GENSUMM_DB = 180;
    public static final int IMPSUMM_DESC = 181;
    public static final int IMPSUMM_SCHEMA = 182;
    public static final int IMPSUMM_REPLACE = 183;
    public static final int WELCOME = 184;
    public static final int FINISH = 185;
    /**
     * Entry 186 is the literal MYSCHEMA, which is left untranslated.
     */
    public static final int DEFAULT_SCHEMA = 186;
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
    public static final int SCHEMA_INFO_ERROR_BAD_FILE_NAME = 212;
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
    public static final int CONSTRAINT_ERROR_DELETE_TITLE = 267;
    public static final int CONSTRAINT_ERROR_DELETE_MESSAGE = 268;
    /**
     * Entry 269 starts with a newline and places {1} before {0}. Arguments are bound by
     * placeholder number, not by text position, so the first argument still fills {0}.
     */
    public static final int CONSTRAINT_ERROR_DELETE_REFERENCE = 269;
    /**
     * The highest key; its entry must stay the last element of `contents`.
     */
    public static final int INDEX_PANEL = 270;

    /**
     * Returns the bundle loaded during class initialization, the same object every static accessor
     * uses.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Passes the key straight to the loaded bundle's getStringImpl, so callers should pass one of
     * the constants above to hit a defined entry.
     */
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Delegates to getCharImpl on the shared bundle using the same key numbering as getString.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Delegates to getIntegerImpl on the shared bundle, so it uses the same key numbering as the
     * other accessors.
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Declared without an initializer, so it is null when the static block starts. After the first
     * load it holds the OfflineDBArb Class, and nothing reassigns it later.
     */
    private static Class cachedClass;

    static {
        // Trace: cachedClass is still null here, so loadClass runs and both cls and cachedClass
        // receive the OfflineDBArb class. If that class cannot be found, the NoClassDefFoundError
        // from loadClass aborts class initialization.
        Class cls = cachedClass;
        if (cls == null)
            cachedClass = cls = loadClass("oracle.jdeveloper.offlinedb.OfflineDBArb");
        // getName returns the same fully qualified name that was just loaded, and that name
        // becomes the base name passed to BundleLoader.
        String s = cls.getName();
        // The first check has already set cachedClass, so this branch does not load again, and cl
        // is the same Class object as cls.
        Class cl = cachedClass;
        if (cl == null)
            cachedClass =
                    cl = loadClass("oracle.jdeveloper.offlinedb.OfflineDBArb");
        // The bundle is looked up with the OfflineDBArb class loader and then cast. If the cast
        // failed, the ClassCastException would surface as an ExceptionInInitializerError and leave
        // this class unusable.
        resources =
(ArrayResourceBundle)BundleLoader.getBundle(s, cl.getClassLoader());
    }

    /**
     * Java runs static initializers in textual order, so this array is assigned after the block
     * above has already obtained `resources`. Element order must match the key constants one to
     * one. Text entries use numbered placeholders that format fills, and their \n and \t
     * characters are part of the displayed message.
     */
    private static final Object[] contents = {
        "/oracle/jdeveloper/icons/images/offlinedb/GenerateWiz.gif",
        "/oracle/jdeveloper/icons/images/offlinedb/ImportWiz.gif",
        "oracle/jdeveloper/icons/images/db/sqlFile.png",
        "/oracle/ide/icons/images/importIcon.png",
        "/oracle/jdeveloper/icons/images/offlinedb/TableWiz.gif",
        "オフライン\u30fbデータベース", "オフラインのみ",
        "オフライン\u30fbデータベース\u30fbオブジェクトを処理中...",
        "プロパティ(&P)...", "データベース\u30fbオブジェクトのインポート(&I)",
        "{0}からのリフレッシュ(&R)", "オブジェクトの生成または調整(&G)...",
        "{0}への生成または調整(&A)", "本体の作成(&B)", "新規データベース\u30fbオブジェクト(&O)...",
        "新規表(&T)", "新規ビュー(&V)", "新規タイプ(&Y)", "新規順序(&S)",
        "新規シノニム(&N)", "新規プロシージャ(&P)", "新規関数(&F)", "新規パッケージ(&K)",
        "データベース", "調整", "置換", "OK(&O)", "取消(&C)", "<なし>",
        "{0}の作成エラー - スキーマ{1}が存在しません",
        "{0}の削除エラー - スキーマ{1}が存在しません。",
        "{0}の削除エラー - そのオブジェクトを参照している外部キーがあるため、削除するにはカスケードを使用します。",
        "{0}の更新中にエラーが発生しました - データベース\u30fbオブジェクトのタイプを変更できません。",
        "{0}の更新中にエラーが発生しました - 同じ名前の{1}オブジェクトが別に存在しています。",
        "{0}の更新中にエラーが発生しました - 新旧オブジェクトのIDが一致しません。",
        "{0}の更新中にエラーが発生しました - キャッシュに既存のオブジェクトが見つかりません。",
        "{0}を開く際のエラー - 重複したオブジェクト定義がデータベース・パスに存在します。\n\n現在のノードを下記に示します。\n{1}\n\nデータベース・パスで見つかった最初のオブジェクト以外のすべてのオブジェクトで操作は無効です:\n{2}",
        "{0}の更新中にエラーが発生しました - ファイル{1}に書込みできません。",
        "{0}の削除中にエラーが発生しました。ナビゲータ・フォルダが見つかりませんでした。",
        "{0}の更新中にエラーが発生しました。スキーマの名前を変更できません。",
        "置換未終了で{0}の作成エラー - 同じ名前の{1}がすでに存在しています..",
        "{0}を閉じる際にエラーが発生しました。削除できませんでした。",
        "オフライン\u30fbデータベース開発", "プロジェクト内でデータベース\u30fbオブジェクトをオフラインで作成および操作します。",
        "すべての外部キー依存性の登録プロセスは取り消されました。", "外部キーを解析中",
        "プロジェクトのすべての外部キーを登録中です。",
        "すべての外部キーの登録中にエラーが発生しました。依存性を計算できません。",
        "データベースからリフレッシュ",
        "{0}からオブジェクトをリフレッシュすると、オフラインで行った変更はすべて失われます。再インポートしてよろしいですか。", "オフライン\u30fbオブジェクトの上書きの確認",
        "データベース{0}にオブジェクトを生成します。", "データベース接続{0}がないか、破損しています。データベースへの接続を検証して、再試行してください。",
        "関数", "パッケージ", "プロシージャ", "データベース\u30fbスキーマ", "データベース順序", "データベース\u30fbシノニム",
        "データベース表", "オブジェクト・タイプ", "データベース\u30fbビュー", "ディスクリプタの生成",
        "エラーが発生しました:\n{0}\n\nファイル{1}中のこのオブジェクトは使用できなくなります。",
        "生成するプロジェクト内に一致するオブジェクトが見つからなかったか、選択したオブジェクトが無効です(例; 表に列がない)。",
        "インポートするデータベースに、一致するオブジェクトは見つかりませんでした。",
        "スキーマ{0}を削除してよろしいですか。\n{1}は削除されます。", "選択したスキーマを削除してよろしいですか。次のファイルが削除されます:\n{0}",
        "スキーマ{0}を削除できません。スキーマは空です。", "次のスキーマは、空ではないため削除できません:\n{0}",
        "オフライン\u30fbデータベース\u30fbスキーマの削除", "オブジェクト{0}を削除してよろしいですか。\n{1}が削除されます。",
        "選択したオブジェクトを削除してよろしいですか。次のファイルが削除されます:", "選択したオブジェクトは、カスケードを使用せずに削除できません。",
        "次のオブジェクトには参照している外部キーがあるため、オブジェクト{0}は削除できません:", "オフライン\u30fbデータベース\u30fbオブジェクトの削除",
        "指定したオブジェクトを削除すると、参照している次のオブジェクトが影響を受けます(たとえば参照している外部キーが削除されます)。\n\n{0}\n\nこの削除にカスケードを使用してよろしいですか。",
        "{0} (関係{1})", "警告 - 外部キー制約{0}を解決できませんでした:\n\t{1}。",
        "警告 - {0}名前は一意である必要があります: {1}は{2}に名前変更されました", "オフライン\u30fbデータベース\u30fbオブジェクトをデータベースに生成中...",
        "オフライン\u30fbデータベース\u30fbオブジェクトのDDLスクリプトを生成中...",
        "オフライン\u30fbデータベース\u30fbオブジェクト\u30fbスクリプトを生成し、データベースに生成中...",
        "オフライン\u30fbデータベース\u30fbオブジェクトの生成",
        "オブジェクトの生成に失敗しました。", "次のオブジェクトはデータベースに正常に生成されました。\n\n{0}",
        "生成したオブジェクトをデータベースからフェッチ中にエラーが発生しました。", "表{0}を生成できません - 列がありません",
        "調整サマリー", "データベースと同一(調整不要):",
        "データベースと同一(差分が選択されていない):", "調整に失敗しました:", "データベースに対して調整済:",
        "SQLをファイルに保存する際にエラーが発生しました: {0}",
        "エラー - インポートされたオブジェクト{0}に対してデータベースからNULLが返されました。",
        "データベースからオフライン\u30fbデータベース\u30fbオブジェクトをインポート中...", "上書きの確認",
        "次のオブジェクトはすでに存在しています。上書きしますか。\n\n{0}", "データベース\u30fbオブジェクトのインポートに失敗しました。",
        "次の表はオブジェクト表のため、オフラインでサポートされませんでした。\n\n{0}",
        "次の表はネストされた表のため、オフラインでサポートされませんでした。\n\n{0}",
        "依存性を計算中...", "次の外部キーは、参照している制約がアクセス不可であったためインポートされませんでした。\n\n",
        "{0}:\n", "次のオブジェクトには、リフレッシュ前のデータベース・オブジェクトが見つかりませんでした:",
        "編集(&E)...", "データベース・パス(&D)", "オブジェクト名(&M)",
        "「データベース・パス」プロパティでは、データベース・オブジェクト・ファイルのファイルシステムで検索する1つ以上のルート・ディレクトリを定義します。",
        "エラー: プロジェクトが見つかりません。", "パスを解析中にエラーが発生しました:", "データベース・パス・エラー",
        "パスが指定されていません。",
        "オフライン\u30fbデータベース\u30fbオブジェクトに未保存の変更がある場合、データベース・パスは変更できません。変更を保存しますか。",
        "変更の保存の確認", "アクションが取り消されました。", "デフォルト・スキーマ(&S):",
        "エミュレートするデータベース(&D):", "プロジェクトのデータベース設定は、そのプロジェクトの中にオブジェクトが1度存在した後は変更できません。",
        "同一データベースの新しいバージョンに「アップグレード」が可能です。",
        "データベース・エミュレーションのアップグレード(&U):", "デフォルトでは、データベースのスキーマ名がインポートに使用されます。このデフォルトを変更するには、データベース・オブジェクトのインポート先のスキーマを選択するか、インポートしたオブジェクトを所有する新規スキーマの名前を入力します。既存のオブジェクトを自動的に置き換えるかどうかを選択し、参照オブジェクトをインポートに含めることもできます。",
        "データベースのスキーマ名を使用(&U)", "既存のオブジェクトを自動的に置換え(&A)",
        "参照オブジェクトを含める(&I)", "詳細...", "表のスキーマと名前を指定します。オプションでコメントも指定できます。一時表の場合、表データがトランザクション固有、セッション固有のどちらであるかを指定してください。",
        "警告: この表は、データベースからインポートされたかデータベースに生成された、あるいはその両方です。「一時表」プロパティを変更すると、この表とそのデータベースを調整する機能に影響を与えます。",
        "オフライン表の記述が終了しました。「終了」をクリックすると、表が作成されます。",
        "ビューのスキーマと名前を指定します。オプションでコメントも指定できます。", "オブジェクトを少なくとも1つ選択してください。",
        "選択したオブジェクトの作成、置換、または変更(調整)を選択します。作成を選択すると、すでに存在するオブジェクトにはエラーのフラグが付きます。置換を選択すると、既存のオブジェクトは削除されます。変更を選択すると、オフライン・オブジェクトがオンライン・オブジェクトと比較され、オンライン・オブジェクトをオフライン・オブジェクトに一致させるための、作成、削除、変更および置換DDLが生成されます。変更には手動調整の追加オプションがあり、比較を参照して適用する変更を選択できます。",
        "生成タイプ:", "オブジェクトの作成(&C)", "オブジェクトの置換(&R)", "カスケード削除(&S)",
        "オブジェクトの変更(&A)", "手動調整(&M)",
        "データベース・オブジェクトを取得するデータベースを選択してください。",
        "データベース接続が選択されていません。",
        "タイプ{0}の接続を選択しました。プロジェクト設定では、{1}と互換性があるデータベースからのインポートのみ可能です。",
        "プロジェクトにはデータベース・オブジェクトが含まれるため、設定を変更できません。",
        "プロジェクト設定を変更しますか。", "無効なデータベース・タイプ",
        "データベースに対して生成または調整操作を実行するかどうかを選択します。",
        "データベースに対する操作を実行(&P)",
        "使用するデータベース接続とスキーマを選択します(これは、スクリプトまたはライブ生成あるいはその両方にとって同じ接続です)。",
        "調整の対象となるデータベースとスキーマを選択してください。",
        "データベース接続{0}のスキーマを取得中にエラーが発生しました。", "スキーマ(&S):",
        "現在、Oracleデータベースへの生成しかサポートされていません。別の接続を選択するか作成してください。",
        "アクションを選択してください - SQLスクリプトを作成するか(前のページ)、データベースを使用した操作を実行してください。",
        "有効な接続を選択してください。", "有効なスキーマを選択してください。",
        "SQLスクリプトを生成するかどうかを選択します。", "SQLスクリプトの生成(&G)",
        "プロジェクト(&P):", "SQLファイル名(&S):", "ディレクトリ(&D):", "SQL*Plus拡張の生成(&E)",
        "スプーリング・コマンドを含む(&I)", "オブジェクト名にスキーマ名を接頭辞として付けます(&X)",
        "SQLファイル{0}はすでに存在しており書込み不可能です。", "SQLファイル{0}を作成できません。",
        "指定したディレクトリかファイル名(あるいはその両方)が無効です。", "指定したファイル{0}はディレクトリです。",
        "別のファイル名を選択してください。", "置換の確認",
        "ファイル{0}はすでに存在しています。上書きしてもよろしいですか。",
        "オブジェクトの置換(データは失われます)(&R)", "オブジェクトの変更(データが失われる可能性があります)(&A)",
        "既存オブジェクトを調整するか置き換えるかを選択してください。", "サマリー",
        "オフライン\u30fbデータベース\u30fbオブジェクトからSQLを生成ウィザードが完了しました。生成の概要を下に示します。「終了」を押すとオブジェクトが生成されます。",
        "生成オプションをファイルに保存(&S)", "オフライン\u30fbデータベース生成プロファイル", "作成(生成)",
        "変更(調整)", "選択したオブジェクト", "SQL: {0}", "データベース接続: {0}",
        "オフライン\u30fbデータベース\u30fbオブジェクトのインポート\u30fbウィザードが完了しました。インポートの概要を下に示します。「終了」を押すとオブジェクトがインポートされます。",
        "ターゲット\u30fbスキーマ: {0}", "既存のオブジェクトを自動的に置換え", "ようこそ", "終了",
        "MYSCHEMA", "編集は無効です。\n\n{0}", "オフライン\u30fbデータベース\u30fbオブジェクトからSQLを生成",
        "オフライン\u30fbデータベース\u30fbオブジェクトから生成されたSQL",
        "オフライン\u30fbデータベース\u30fbオブジェクトからSQLを生成ウィザードを起動し、SQLスクリプトを生成するオフライン\u30fbデータベース定義を選択します。\n\nこのオプションを有効にするには、ナビゲータでオフライン\u30fbデータベース\u30fbオブジェクトを選択するかオフライン\u30fbデータベース\u30fbオブジェクトを含むスキーマを選択する必要があり、さらにJDeveloperがSQL生成をサポートするデータベースをプロジェクトでエミュレートしている必要があります。",
        "オフライン\u30fbデータベース\u30fbオブジェクトからのSQLの生成ウィザードへようこそ",
        "このウィザードでは、次のいずれかを行うSQLを生成できます:\n  -プロジェクトのオフライン\u30fbオブジェクトからオンライン\u30fbデータベース\u30fbオブジェクトを作成\n  -オフライン\u30fbデータベース\u30fbオブジェクト定義からデータベース内のオブジェクトを更新\n\n「次へ」をクリックして続行します。",
        "生成オプション", "オブジェクトの選択", "SQLスクリプト・オプション", "データベース・オプション",
        "生成プロファイルの編集", "エラー - ディスクリプタ生成が見つかりませんでした。",
        "変更 - データベース接続と、選択したオプションと比較するスキーマを選択してください。",
        "オフライン\u30fbデータベース\u30fbオブジェクトのインポート", "データベースからインポートされたオフライン\u30fbデータベース\u30fbオブジェクト",
        "オフライン\u30fbデータベース\u30fbオブジェクトのインポート\u30fbウィザードを起動し、データベースからオフライン\u30fbスキーマにインポートするオブジェクトを選択します。\n\nこのオプションを有効にするには、ナビゲータで、プロジェクトまたはプロジェクト内のファイルを選択する必要があります。",
        "オフライン\u30fbデータベース\u30fbオブジェクトのインポート\u30fbウィザードへようこそ",
        "このウィザードでは、データベース接続からプロジェクトのオフライン\u30fbスキーマにオブジェクトをインポートできます。\n\n「次へ」をクリックして続行します。",
        "ソース接続の選択", "ターゲット\u30fbスキーマの選択", "データベースからスキーマ名をオーバーライド(&O)",
        "スキーマ", "オフライン\u30fbスキーマの作成", "オフライン\u30fbスキーマの編集",
        "オフライン\u30fbスキーマの作成ウィザードを起動し、オフライン\u30fbスキーマ定義を作成します。\n\nこのオプションを有効にするには、ナビゲータで、プロジェクトまたはプロジェクト内のファイルを選択する必要があります。",
        "オフライン\u30fbスキーマ名は有効なファイル名でもある必要があります。", "表",
        "オフライン表の作成",
        "オフライン表の作成ウィザードを起動し、オフライン表定義を作成します。\n\nこのオプションを有効にするには、ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があり、さらにJDeveloperが表作成をサポートするデータベースをプロジェクトでエミュレートしている必要があります。",
        "オフライン表の編集", "オフライン表の作成ウィザードへようこそ",
        "このウィザードでは、プロジェクトにオフライン\u30fbデータベース表定義を作成できます。オフライン\u30fbデータベース表は、稼働中のデータベース接続のコンテキストには作成されません。表の列の指定と制約の作成が可能です。\n\n「次へ」をクリックして続行します。",
        "表情報", "表{0}の作成時にエラーが発生しました。",
        "ビュー", "オフライン・ビューの作成",
        "オフライン・ビューの作成ウィザードを起動し、オフライン・ビュー定義を作成します。\n\nこのオプションを有効にするには、ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があり、さらにJDeveloperがビュー作成をサポートするデータベースをプロジェクトでエミュレートしている必要があります。",
        "オフライン・ビューの編集", "オフライン・ビューの作成ウィザードへようこそ",
        "このウィザードでは、プロジェクトにオフライン\u30fbデータベース\u30fbビュー定義を作成できます。オフライン\u30fbデータベース\u30fbビューは、稼働中のデータベース接続のコンテキストには作成されません。このビューのSQL文の宣言的な作成と、必要に応じて終了時にその編集が可能です。\n\n「次へ」をクリックして続行します。",
        "オフライン表の記述が終了しました。", "「終了」をクリックすると、ビューが作成/更新されます。",
        "ビューの作成時にエラーが発生しました: {0}", "順序",
        "オフライン順序の作成", "「オフライン順序の作成」ダイアログを開き、オフライン順序定義を作成します。\n\nこのオプションを有効にするには、ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があり、さらにJDeveloperが順序作成をサポートするデータベースをプロジェクトでエミュレートしている必要があります。",
        "オフライン順序の編集",
        "オフライン順序の作成ウィザードへようこそ",
        "このウィザードでは、プロジェクトにオフライン・データベース順序定義を作成できます。オフライン・データベース順序は、稼働中のデータベース接続のコンテキストには作成されません。\n\n「次へ」をクリックして続行します。",
        "オフライン順序の記述が終了しました。", "「終了」をクリックすると、順序が作成/更新されます。",
        "順序情報", "シノニム",
        "オフライン・シノニムの作成", "「オフライン・シノニムの作成」ダイアログを開き、オフライン・シノニム定義を作成します。\n\nこのオプションを有効にするには、ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があり、さらにJDeveloperがシノニム作成をサポートするデータベースをプロジェクトでエミュレートしている必要があります。",
        "オフライン・シノニムの編集", "オフライン・シノニムの作成ウィザードへようこそ",
        "このウィザードでは、プロジェクトにオフライン\u30fbデータベース\u30fbシノニム定義を作成できます。オフライン\u30fbデータベース\u30fbシノニムは、稼働中のデータベース接続のコンテキストには作成されません。\n\n「次へ」をクリックして続行します。",
        "オフライン・シノニムの記述が終了しました。", "「終了」をクリックすると、シノニムが作成/更新されます。",
        "シノニム情報",
        "シノニムの作成時にエラーが発生しました: {0}",
        "タイプ", "オフライン・タイプの作成",
        "「オフライン・タイプの作成」ダイアログを開き、オフライン配列型、オブジェクト型、または表タイプ定義を作成します。\n\nこのオプションを有効にするには、ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があり、さらにJDeveloperがタイプ作成をサポートするデータベースをプロジェクトでエミュレートしている必要があります。",
        "PL/SQLサブプログラム", "オフラインPL/SQLサブプログラム作成",
        "「オフラインPL/SQLサブプログラム作成」ダイアログを開き、オフライン・パッケージ、プロシージャ、またはファンクション定義を作成します。\n\nこのオプションを有効にするには、ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があり、さらにJDeveloperがPL/SQL作成をサポートするデータベースをプロジェクトでエミュレートしている必要があります。",
        "PLSQL", "表名を入力してください。", "表名がありません。", "列情報",
        "型{0}を認識できません", "列の型は有効なデータベース型である必要があります", "主キー情報",
        "一意制約情報", "外部キー情報", "CHECK制約情報", "制約名{0}はすでに使用されています。",
        "制約名は、スキーマ内で一意である必要があります。", "一意制約{0}の削除エラー",
        "一意制約{0}は次によって参照されています:", "\n  表{1}上の{0}", "索引"
    };

    /**
     * ArrayResourceBundle reads the table through this override. It returns the shared static
     * array itself, so a change to one of its elements would affect every later lookup that reads
     * this array.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Handles entries with any number of placeholders; element i of the array fills {i}. For key
     * 29 ("{0}の作成エラー - スキーマ{1}が存在しません"), passing new Object[]{"EMP", "HR"} places EMP in {0} and
     * HR in {1}.
     */
    public static String format(int key,
                                Object[] aparameterValue) {
        // Like the other overloads, this formats through the shared bundle, not through this
        // class's array directly.
        return resources.formatImpl(key, aparameterValue);
    }

    /**
     * Suits single-placeholder entries such as REFRESH_ACTION (key 10, "{0}からのリフレッシュ(&R)"), where
     * the value fills {0}.
     */
    public static String format(int key,
                                Object parameterValue) {
        return resources.formatImpl(key, parameterValue);
    }

    /**
     * Suits two-placeholder entries such as UPDATE_OBJ_NAME_ERR (key 33), where the first value
     * fills {0} and the second fills {1}.
     */
    public static String format(int key,
                                Object parameterValue,
                                Object parameterValue2) {
        return resources.formatImpl(key, parameterValue, parameterValue2);
    }

    /**
     * Suits three-placeholder entries such as UPDATE_OBJ_DUP_FILE (key 36) or TRANSFER_OBJ_RENAME
     * (key 79), where the values fill {0}, {1} and {2} in argument order.
     */
    public static String format(int key,
                                Object parameterValue,
                                Object parameterValue2,
                                Object parameterValue3) {
        return resources.formatImpl(key, parameterValue, parameterValue2, parameterValue3);
    }

    /**
     * Expects a key whose entry is an image path, that is, keys 0 through 4. The key is resolved
     * against the shared bundle.
     */
    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }

    /**
     * Same key rule as getIcon: only keys 0 through 4 name image paths, and the result comes from
     * getImageImpl on the shared bundle.
     */
    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }

    /**
     * Used by the static block to obtain the OfflineDBArb class. Class.forName(String) loads and
     * initializes the class through this class's own loader.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is turned into NoClassDefFoundError carrying the
            // same message. Because it is an Error, it leaves the static initializer unwrapped and
            // fails initialization of this class.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
