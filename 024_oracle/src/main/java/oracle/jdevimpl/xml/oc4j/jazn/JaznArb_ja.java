/*
 * Holds a fixed table of Japanese UI text entries addressed by integer index, plus static
 * accessors that read from one shared bundle. During class initialization the JaznArb class is
 * resolved by name and handed, with its class loader, to BundleLoader, and the result is kept in
 * the resources field. The public int constants name positions in the table, so each constant's
 * value must equal the index of its text in contents. getString, getChar and getInteger all go
 * through that one loaded bundle, not through contents directly, while getContents exposes this
 * class's own table to the ArrayResourceBundle base class.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JaznArb_ja extends ArrayResourceBundle {
    // Lazily resolved JaznArb class, used to load the bundle
    private static Class cachedJaznArbClass;
    /**
     * Static fields initialize in textual order, so cachedJaznArbClass is still null here; the
     * first conditional calls classForName and stores the result, and the second conditional finds
     * the cache set and reuses it, so the lookup by name runs once. BundleLoader receives
     * JaznArb's fully qualified name as the base name and JaznArb's class loader; which concrete
     * bundle comes back is decided there, and the cast throws ClassCastException during
     * initialization if it is not an ArrayResourceBundle. If JaznArb cannot be found, the
     * NoClassDefFoundError from classForName escapes the static initializer and this class fails
     * to initialize.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle((cachedJaznArbClass != null ? cachedJaznArbClass : (cachedJaznArbClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.JaznArb"))).getName(), (cachedJaznArbClass != null ? cachedJaznArbClass : (cachedJaznArbClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.JaznArb"))).getClassLoader());
    /**
     * Each constant is a zero-based index into contents, numbered consecutively in the same order
     * as the entries. Inserting or removing a constant without moving the matching entry makes
     * every later lookup return its neighbour's text; for example
     * ACTION_DESCRIPTORS_PANEL_NAME_COLUMN, value 1, selects the second entry.
     */
    public static final int ACTION_DESCRIPTORS_PANEL_TABLE_LABEL = 0;
    public static final int ACTION_DESCRIPTORS_PANEL_NAME_COLUMN = 1;
    public static final int ACTION_DESCRIPTORS_PANEL_DESCRIPTION_COLUMN = 2;
    public static final int ACTION_DESCRIPTORS_PANEL_NAME_FIELD = 3;
    public static final int ACTION_DESCRIPTORS_PANEL_DESCRIPTION_FIELD = 4;
    public static final int ACTION_DESCRIPTORS_PANEL_CREATE_TITLE = 5;
    public static final int APPLICATION_PANEL_APPLICATION_NAME_FIELD = 6;
    public static final int GRANT_GENERAL_PANEL_DISPLAY_NAME_FIELD = 7;
    public static final int GRANT_GENERAL_PANEL_CODE_SOURCE_FIELD = 8;
    /**
     * Index 9 and POLICY_NAV_UNNAMED_DISPLAY_NAME at 75 both hold the same untranslated literal,
     * yet each keeps its own slot because lookup is by position.
     */
    public static final int GRANT_GENERAL_PANEL_UNNAMED_DISPLAY_NAME = 9;
    public static final int GRANT_PANEL_GENERAL_NAV = 10;
    public static final int GRANT_PANEL_PRINCIPALS_NAV = 11;
    public static final int GRANT_PANEL_PERMISSIONS_NAV = 12;
    public static final int GRANT_PERMISSIONS_PANEL_PERMISSIONS_LABEL = 13;
    public static final int GRANT_PERMISSIONS_PANEL_NAME_FIELD = 14;
    public static final int GRANT_PERMISSIONS_PANEL_CLASS_FIELD = 15;
    public static final int GRANT_PERMISSIONS_PANEL_ACTIONS_FIELD = 16;
    /**
     * Several indices carry identical text, such as 17 and 26 or 18 and 27; they cannot be merged
     * into one slot without renumbering every constant after the removed one.
     */
    public static final int GRANT_PERMISSIONS_PANEL_NO_NAME_ERROR = 17;
    public static final int GRANT_PERMISSIONS_PANEL_NO_CLASS_NAME_ERROR = 18;
    public static final int GRANT_PERMISSIONS_PANEL_VALIDATION_TITLE = 19;
    public static final int GRANT_PERMISSIONS_PANEL_CREATE_TITLE = 20;
    public static final int GRANT_PRINCIPALS_PANEL_PRINCIPALS_LABEL = 21;
    public static final int GRANT_PRINCIPALS_PANEL_NAME_FIELD = 22;
    public static final int GRANT_PRINCIPALS_PANEL_CLASS_FIELD = 23;
    public static final int GRANT_PRINCIPALS_PANEL_TYPE_COMBOBOX = 24;
    public static final int GRANT_PRINCIPALS_PANEL_REALM_NAME_FIELD = 25;
    public static final int GRANT_PRINCIPALS_PANEL_NO_NAME_ERROR = 26;
    public static final int GRANT_PRINCIPALS_PANEL_NO_CLASS_NAME_ERROR = 27;
    public static final int GRANT_PRINCIPALS_PANEL_VALIDATION_TITLE = 28;
    public static final int GRANT_PRINCIPALS_PANEL_CREATE_TITLE = 29;
    public static final int JAZN_DATA_EDITOR_PREVIEW_NAV = 30;
    public static final int JAZN_DATA_EDITOR_TITLE = 31;
    /**
     * The entry at index 33 is the longest in the table and contains embedded newline characters,
     * so any display of it must handle multi-line text.
     */
    public static final int GALLERY_SHORT_LABEL = 32;
    public static final int GALLERY_DESCRIPTION = 33;
    public static final int LOGIN_CONFIG_NAV = 34;
    public static final int LOGIN_CONFIG_PANEL_PROMPT = 35;
    public static final int LOGIN_CONFIG_PANEL_APPLICATION_NAME_FIELD = 36;
    public static final int LOGIN_CONFIG_PANEL_CREATE_TITLE = 37;
    public static final int LOGIN_MODULE_GENERAL_PANEL_CLASS_FIELD = 38;
    public static final int LOGIN_MODULE_GENERAL_PANEL_CONTROL_FLAG_COMBOBOX = 39;
    public static final int LOGIN_MODULE_GENERAL_PANEL_NO_CLASS_NAME_ERROR = 40;
    public static final int LOGIN_MODULE_GENERAL_PANEL_VALIDATION_TITLE = 41;
    public static final int LOGIN_MODULE_OPTIONS_PANEL_TABLE_LABEL = 42;
    public static final int LOGIN_MODULE_OPTIONS_PANEL_NAME_COLUMN = 43;
    public static final int LOGIN_MODULE_OPTIONS_PANEL_VALUE_COLUMN = 44;
    public static final int LOGIN_MODULE_OPTIONS_PANEL_NAME_FIELD = 45;
    public static final int LOGIN_MODULE_OPTIONS_PANEL_VALUE_FIELD = 46;
    public static final int LOGIN_MODULE_OPTIONS_PANEL_CREATE_TITLE = 47;
    public static final int LOGIN_MODULES_PANEL_LABEL = 48;
    public static final int LOGIN_MODULES_PANEL_GENERAL_TAB = 49;
    public static final int LOGIN_MODULES_PANEL_OPTIONS_TAB = 50;
    public static final int LOGIN_MODULES_PANEL_CLASS_FIELD = 51;
    public static final int LOGIN_MODULES_PANEL_NO_CLASS_NAME_ERROR = 52;
    public static final int LOGIN_MODULES_PANEL_VALIDATION_TITLE = 53;
    public static final int LOGIN_MODULES_PANEL_CREATE_TITLE = 54;
    public static final int NAME_DESCRIPTION_MAP_PANEL_TABLE_LABEL = 55;
    public static final int NAME_DESCRIPTION_MAP_PANEL_NAME_COLUMN = 56;
    public static final int NAME_DESCRIPTION_MAP_PANEL_DESCRIPTION_COLUMN = 57;
    public static final int NAME_DESCRIPTION_MAP_PANEL_NAME_FIELD = 58;
    public static final int NAME_DESCRIPTION_MAP_PANEL_DESCRIPTION_FIELD = 59;
    public static final int NAME_DESCRIPTION_MAP_PANEL_CREATE_TITLE = 60;
    public static final int PERMISSION_CLASS_GENERAL_PANEL_NAME_FIELD = 61;
    public static final int PERMISSION_CLASS_GENERAL_PANEL_CLASS_FIELD = 62;
    public static final int PERMISSION_CLASS_GENERAL_PANEL_TYPE_FIELD = 63;
    public static final int PERMISSION_CLASS_GENERAL_PANEL_DESCRIPTION_FIELD = 64;
    public static final int PERMISSION_CLASS_GENERAL_PANEL_NO_NAME_ERROR = 65;
    public static final int PERMISSION_CLASS_GENERAL_PANEL_NO_CLASS_NAME_ERROR = 66;
    public static final int PERMISSION_CLASS_GENERAL_PANEL_NO_TYPE_ERROR = 67;
    public static final int PERMISSION_CLASS_GENERAL_PANEL_VALIDATION_TITLE = 68;
    public static final int PERMISSION_CLASS_GENERAL_PANEL_CREATE_TITLE = 69;
    public static final int PERMISSION_CLASSES_PANEL_LABEL = 70;
    public static final int PERMISSION_CLASSES_PANEL_GENERAL_TAB = 71;
    public static final int PERMISSION_CLASSES_PANEL_TARGET_DESCRIPTORS_TAB = 72;
    public static final int PERMISSION_CLASSES_PANEL_ACTION_DESCRIPTORS_TAB = 73;
    public static final int POLICY_NAV = 74;
    public static final int POLICY_NAV_UNNAMED_DISPLAY_NAME = 75;
    public static final int POLICY_PANEL_PROMPT = 76;
    public static final int POLICY_PANEL_DISPLAY_NAME_FIELD = 77;
    public static final int POLICY_PANEL_DISPLAY_CREATE_TITLE = 78;
    public static final int PRINCIPAL_CLASS_GENERAL_PANEL_NAME_FIELD = 79;
    public static final int PRINCIPAL_CLASS_GENERAL_PANEL_CLASS_FIELD = 80;
    public static final int PRINCIPAL_CLASS_GENERAL_PANEL_TYPE_FIELD = 81;
    public static final int PRINCIPAL_CLASS_GENERAL_PANEL_DESCRIPTION_FIELD = 82;
    public static final int PRINCIPAL_CLASS_GENERAL_NO_NAME_ERROR = 83;
    public static final int PRINCIPAL_CLASS_GENERAL_NO_CLASS_NAME_ERROR = 84;
    public static final int PRINCIPAL_CLASS_GENERAL_NO_TYPE_ERROR = 85;
    public static final int PRINCIPAL_CLASS_GENERAL_VALIDATION_TITLE = 86;
    public static final int PRINCIPAL_CLASS_GENERAL_CREATE_TITLE = 87;
    public static final int PRINCIPAL_CLASSES_PANEL_LABEL = 88;
    public static final int PRINCIPAL_CLASSES_PANEL_GENERAL_TAB = 89;
    public static final int PRINCIPAL_CLASSES_PANEL_NAME_DESCRIPTION_MAP_TAB = 90;
    public static final int REALM_PANEL_NAME_FIELD = 91;
    public static final int REALM_PANEL_PROMPT = 92;
    public static final int REALMS_NAV = 93;
    public static final int REALMS_NAV_USERS_NAV = 94;
    public static final int REALMS_NAV_ROLES_NAV = 95;
    public static final int REALMS_PANEL_PROMPT = 96;
    public static final int REALMS_PANEL_NAME_FIELD = 97;
    public static final int REALMS_PANEL_CREATE_TITLE = 98;
    public static final int ROLE_GENERAL_PANEL_NAME_FIELD = 99;
    public static final int ROLE_GENERAL_PANEL_DISPLAY_NAME_FIELD = 100;
    public static final int ROLE_GENERAL_PANEL_DESCRIPTION_FIELD = 101;
    public static final int ROLE_MEMBERS_PANEL_AVAILABLE_LIST = 102;
    public static final int ROLE_MEMBERS_PANEL_SELECTED_LIST = 103;
    public static final int ROLES_PANEL_LABEL = 104;
    public static final int ROLES_PANEL_GENERAL_TAB = 105;
    public static final int ROLES_PANEL_MEMBER_USERS_TAB = 106;
    public static final int ROLES_PANEL_MEMBER_ROLES_TAB = 107;
    public static final int ROLES_PANEL_NAME_FIELD = 108;
    public static final int ROLES_PANEL_CREATE_TITLE = 109;
    public static final int TARGET_DESCRIPTORS_PANEL_TABLE_LABEL = 110;
    public static final int TARGET_DESCRIPTORS_PANEL_NAME_COLUMN = 111;
    public static final int TARGET_DESCRIPTORS_PANEL_DESCRIPTION_COLUMN = 112;
    public static final int TARGET_DESCRIPTORS_PANEL_NAME_FIELD = 113;
    public static final int TARGET_DESCRIPTORS_PANEL_DESCRIPTION_FIELD = 114;
    public static final int TARGET_DESCRIPTORS_PANEL_CREATE_TITLE = 115;
    public static final int USERS_PANEL_LABEL = 116;
    public static final int USERS_PANEL_NAME_FIELD = 117;
    public static final int USERS_PANEL_CREDENTIALS_FIELD = 118;
    public static final int USERS_PANEL_DISPLAY_NAME_FIELD = 119;
    public static final int USERS_PANEL_DESCRIPTION_FIELD = 120;
    public static final int USERS_PANEL_NO_USER_NAME_ERROR = 121;
    public static final int USERS_PANEL_VALIDATION_TITLE = 122;
    /**
     * This is the highest index, so contents must hold at least 124 entries for every constant to
     * resolve.
     */
    public static final int USERS_PANEL_CREATE_TITLE = 123;
    /**
     * Entries are positional: the entry at position i is the text for the constant whose value is
     * i, so reordering here without changing the constants mislabels the UI. The array is private
     * and handed out by reference through getContents; the code shown only reads it.
     */
    private static final Object[] contents = {"アクション・ディスクリプタ(&A):", "名前", "説明", "名前(&N):", "説明(&D):", "アクション・ディスクリプタの作成", "アプリケーション名(&P):", "表示名(&N):", "コード・ソース(&C):", "<unnamed>", "一般", "プリンシパル", "権限", "権限(&P):", "名前(&N):", "クラス(&C):", "アクション(&T):", "名前が指定されていません。", "クラス名が指定されていません。", "権限付与の検証", "権限の付与", "プリンシパル(&P):", "名前(&N):", "クラス(&C):", "タイプ(&T):", "レルム名(&E):", "名前が指定されていません。", "クラス名が指定されていません。", "権限付与の検証", "プリンシパル付与の作成", "jazn-data.xmlのプレビュー(&P):", "JAZNデータ・プロパティ", "jazn-data.xml (OC4JのJAASディスクリプタ)", "Oracle Application Serverで認証および認可するユーザーとロールを定義する、OC4J構成ファイル、jazn-data.xmlを作成します。\n\nこのオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があります。プロジェクトではjazn-data.xmlファイルは1つのみです。", "ログイン構成", "アプリケーション・ログイン構成を定義するには「新規」をクリックしてください。", "アプリケーション名(&A):", "アプリケーション・ログイン構成の作成", "クラス(&C):", "制御フラグ(&O):", "クラス名が指定されていません。", "ログイン・モジュールの検証", "オプション(&O):", "名前", "値", "名前(&N):", "値(&V):", "ログイン構成オプションの作成", "ログイン・モジュール(&L):", "一般", "オプション", "クラス(&C):", "クラス名が指定されていません。", "ログイン・モジュールの検証", "ログイン・モジュールの作成", "名前と説明のペア(&P):", "名前", "説明", "名前(&N):", "説明(&D):", "名前と説明のペアの作成", "名前(&N):", "クラス(&C):", "タイプ(&T):", "説明(&D):", "名前が指定されていません。", "クラス名が指定されていません。", "タイプが指定されていません。", "権限クラスの検証", "権限クラスの作成", "権限クラス(&P):", "一般", "ターゲット・ディスクリプタ", "アクション・ディスクリプタ", "ポリシー", "<unnamed>", "このセキュリティ・ポリシーで新規の権限を定義するには、「新規」をクリックしてください。", "表示名(&D):", "権限の作成", "名前(&N):", "クラス(&C):", "タイプ(&T):", "説明(&D):", "名前が指定されていません。", "クラス名が指定されていません。", "タイプが指定されていません。", "プリンシパル・クラスの検証", "プリンシパル・クラスの作成", "プリンシパル・クラス(&P):", "一般", "名前と説明のマッピング", "名前(&N):", "このレルムを削除するには「削除」をクリックします。このレルムの特定の部分を編集するには「ユーザー」または「ロール」を選択します。", "レルム", "ユーザー", "ロール", "新規のレルムを作成するには「新規」をクリックしてください。", "名前(&N):", "レルムの作成", "名前(&N):", "表示名(&D):", "説明(&E):", "使用可能(&V):", "選択済(&S):", "ロール(&O):", "一般", "メンバー・ユーザー", "メンバー・ロール", "名前(&N):", "ロールの作成", "ターゲット・ディスクリプタ(&T):", "名前", "説明", "名前(&N):", "説明(&D):", "ターゲット・ディスクリプタの作成", "ユーザー(&U):", "名前(&N):", "資格証明(&C):", "表示名(&D):", "説明(&E):", "ユーザー名が指定されていません。", "検証失敗", "ユーザーの追加"};

    /**
     * Returns the bundle loaded during class initialization rather than a new instance of this
     * class, so every caller shares one object; the first call also triggers static
     * initialization, where a missing JaznArb surfaces as NoClassDefFoundError.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Pass one of the constants above as id; for example getString(REALMS_NAV) asks the shared
     * bundle for index 93 through getStringImpl. The text comes from whatever bundle BundleLoader
     * returned, which need not be this class's contents.
     */
    public static String getString(int id) {
        return resources.getStringImpl(id);
    }

    /**
     * Uses the same index scheme as getString, but the conversion of the entry to a char is done
     * by the inherited getCharImpl on the shared bundle.
     */
    public static char getChar(int id) {
        return resources.getCharImpl(id);
    }

    /**
     * Uses the same index scheme as getString, but the conversion of the entry to an Integer is
     * done by the inherited getIntegerImpl on the shared bundle.
     */
    public static Integer getInteger(int id) {
        return resources.getIntegerImpl(id);
    }

    /**
     * Called by the ArrayResourceBundle base class to obtain this instance's table; it returns the
     * shared array itself, so positions must stay aligned with the constants above.
     */
    @Override // oracle.ide.util.ArrayResourceBundle
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Resolves a class with Class.forName and turns the checked ClassNotFoundException into an
     * unchecked NoClassDefFoundError carrying the same message, which lets it be called from a
     * static field initializer, where checked exceptions cannot be thrown.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
