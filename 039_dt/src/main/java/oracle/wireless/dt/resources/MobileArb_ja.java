/*
 * Holds Japanese text for the same mobile add-in messages, with the same int constants and the
 * same order of entries as MobileArb, so one id selects the matching label in either table. Its
 * static initializer resolves the Class for oracle.wireless.dt.resources.MobileArb, not for
 * itself, and loads the bundle registered under that name. The static accessors here therefore
 * delegate to that bundle, while this class's own contents array is reachable only through
 * getContents.
 */
package oracle.wireless.dt.resources;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declares the same public constants as MobileArb. A change to the ids or their order in one class
 * has to be mirrored in the other, or the same id shows different messages.
 */
public final class MobileArb_ja extends ArrayResourceBundle {
    /**
     * Although the field lives in this class, the cached Class belongs to MobileArb, because both
     * ternaries below resolve that name.
     */
    private static Class mobileArbClass;

    /**
     * Resolving MobileArb through Class.forName first initializes that class if it has not yet
     * been initialized, so loading this class also runs MobileArb's own bundle lookup. The
     * getBundle call here then passes MobileArb's name and loader, the same pair that MobileArb
     * passes.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(
            (mobileArbClass == null
             ? (mobileArbClass = classForName("oracle.wireless.dt.resources.MobileArb"))
             : mobileArbClass).getName(),
            (mobileArbClass == null
             ? (mobileArbClass = classForName("oracle.wireless.dt.resources.MobileArb"))
             : mobileArbClass).getClassLoader());

    // MessageId: DEVICE_CATEGORY_TAB_DEFAULT_DEVICE
    public static final int DEVICE_CATEGORY_TAB_DEFAULT_DEVICE = 0;

    // MessageId: DEVICE_CATEGORY_TAB_NONE
    public static final int DEVICE_CATEGORY_TAB_NONE = 1;

    // MessageId: EMULATOR_PANEL_EMULATOR_LIST
    public static final int EMULATOR_PANEL_EMULATOR_LIST = 2;

    // MessageId: EMULATOR_PANEL_DETAILS
    public static final int EMULATOR_PANEL_DETAILS = 3;

    // MessageId: EMULATOR_PANEL_ADD
    public static final int EMULATOR_PANEL_ADD = 4;

    // MessageId: EMULATOR_PANEL_TEST
    public static final int EMULATOR_PANEL_TEST = 5;

    // MessageId: EMULATOR_PANEL_REMOVE
    public static final int EMULATOR_PANEL_REMOVE = 6;

    // MessageId: EMULATOR_PANEL_NAME
    public static final int EMULATOR_PANEL_NAME = 7;

    // MessageId: EMULATOR_PANEL_NAME_LABEL
    public static final int EMULATOR_PANEL_NAME_LABEL = 8;

    // MessageId: EMULATOR_PANEL_EXECUTABLE
    public static final int EMULATOR_PANEL_EXECUTABLE = 9;

    // MessageId: EMULATOR_PANEL_EXECUTABLE_LABEL
    public static final int EMULATOR_PANEL_EXECUTABLE_LABEL = 10;

    // MessageId: EMULATOR_PANEL_BROWSE_LABEL
    public static final int EMULATOR_PANEL_BROWSE_LABEL = 11;

    // MessageId: EMULATOR_PANEL_PARAMS
    public static final int EMULATOR_PANEL_PARAMS = 12;

    // MessageId: EMULATOR_PANEL_PARAMS_LABEL
    public static final int EMULATOR_PANEL_PARAMS_LABEL = 13;

    // MessageId: EMULATOR_TABLE_DEVICE_CATEGORIES
    public static final int EMULATOR_TABLE_DEVICE_CATEGORIES = 14;

    // MessageId: VARIABLE_PROVIDER_LABEL
    public static final int VARIABLE_PROVIDER_LABEL = 15;

    // MessageId: REFERENCE_TABLE_DEVICE_LABEL
    public static final int REFERENCE_TABLE_DEVICE_LABEL = 16;

    // MessageId: REFERENCE_TABLE_EMULATOR_LABEL
    public static final int REFERENCE_TABLE_EMULATOR_LABEL = 17;

    // MessageId: REFERENCE_TABLE_NONE
    public static final int REFERENCE_TABLE_NONE = 18;

    // MessageId: ADDIN_LABEL
    public static final int ADDIN_LABEL = 19;

    // MessageId: ADDIN_DESC
    public static final int ADDIN_DESC = 20;

    // MessageId: ADDIN_NAVIGABLE_MOBILE
    public static final int ADDIN_NAVIGABLE_MOBILE = 21;

    // MessageId: ADDIN_NAVIGABLE_EMULATORS
    public static final int ADDIN_NAVIGABLE_EMULATORS = 22;

    // MessageId: NEW_WIZARD_MOBILE_OPTIONS
    public static final int NEW_WIZARD_MOBILE_OPTIONS = 23;

    // MessageId: NEW_WIZARD_ENABLE_MOBILE
    public static final int NEW_WIZARD_ENABLE_MOBILE = 24;

    // MessageId: NEW_WIZARD_MOBILE_DROPDOWN
    public static final int NEW_WIZARD_MOBILE_DROPDOWN = 25;

    // MessageId: NEW_WIZARD_COMMENT_INJECTION
    public static final int NEW_WIZARD_COMMENT_INJECTION = 26;

    // MessageId: NEW_WIZARD_CODE_REGENERATION
    public static final int NEW_WIZARD_CODE_REGENERATION = 27;

    // MessageId: NEW_WIZARD_INJECT_VIEWHANDLER
    public static final int NEW_WIZARD_INJECT_VIEWHANDLER = 28;

    // MessageId: EMULATOR_MANAGER_BASENAME
    public static final int EMULATOR_MANAGER_BASENAME = 29;

    // MessageId: EMULATOR_BROWSE_FOR_EXECUTABLE
    public static final int EMULATOR_BROWSE_FOR_EXECUTABLE = 30;

    // MessageId: EMULATOR_EXECUTABLE_ERROR
    public static final int EMULATOR_EXECUTABLE_ERROR = 31;

    // MessageId: CALLBACK_TELNET_URL
    public static final int CALLBACK_TELNET_URL = 32;

    // MessageId: CALLBACK_BROWSEABLE_URL
    public static final int CALLBACK_BROWSEABLE_URL = 33;

    // MessageId: CALLBACK_EXECUTING_EMULATOR
    public static final int CALLBACK_EXECUTING_EMULATOR = 34;

    /**
     * Japanese entries in the same 35 positions as MobileArb's table; for example, position 4 is
     * "追加(&A)..." where the English table has "&Add...". The {0} slots in the last three entries
     * are kept, so the same arguments fit both languages.
     */
    private static final Object [] contents = {
        "デフォルト・デバイス(&D):",    //DEVICE_CATEGORY_TAB_DEFAULT_DEVICE
        "なし",    //DEVICE_CATEGORY_TAB_NONE
        "エミュレータ・リスト",    //EMULATOR_PANEL_EMULATOR_LIST
        "詳細",    //EMULATOR_PANEL_DETAILS
        "追加(&A)...",    //EMULATOR_PANEL_ADD
        "テスト(&T)",    //EMULATOR_PANEL_TEST
        "削除(&R)",    //EMULATOR_PANEL_REMOVE
        "名前",    //EMULATOR_PANEL_NAME
        "名前(&N):",    //EMULATOR_PANEL_NAME_LABEL
        "実行可能ファイル",    //EMULATOR_PANEL_EXECUTABLE
        "実行可能ファイル(&E):",    //EMULATOR_PANEL_EXECUTABLE_LABEL
        "参照(&B)...",    //EMULATOR_PANEL_BROWSE_LABEL
        "パラメータ",    //EMULATOR_PANEL_PARAMS
        "パラメータ(&P):",    //EMULATOR_PANEL_PARAMS_LABEL
        "デバイス・カテゴリ",    //EMULATOR_TABLE_DEVICE_CATEGORIES
        "モバイル",    //VARIABLE_PROVIDER_LABEL
        "デバイス",    //REFERENCE_TABLE_DEVICE_LABEL
        "エミュレータ",    //REFERENCE_TABLE_EMULATOR_LABEL
        "なし",    //REFERENCE_TABLE_NONE
        "モバイル",    //ADDIN_LABEL
        "モバイル・デバイスのADF開発のサポート",    //ADDIN_DESC
        "モバイル",    //ADDIN_NAVIGABLE_MOBILE
        "エミュレータ",    //ADDIN_NAVIGABLE_EMULATORS
        "モバイル:",    //NEW_WIZARD_MOBILE_OPTIONS
        "モバイル・サポートの追加(&A)",    //NEW_WIZARD_ENABLE_MOBILE
        "デバイス・カテゴリ(&D)",    //NEW_WIZARD_MOBILE_DROPDOWN
        "モバイル・デバイス・カテゴリ・コメントを挿入中",    //NEW_WIZARD_COMMENT_INJECTION
        "モバイル・コード再生成",    //NEW_WIZARD_CODE_REGENERATION
        "Telnetビュー・ハンドラを挿入中",    //NEW_WIZARD_INJECT_VIEWHANDLER
        "エミュレータ",    //EMULATOR_MANAGER_BASENAME
        "実行可能ファイルを参照",    //EMULATOR_BROWSE_FOR_EXECUTABLE
        "指定されたエミュレータが見つかりません。構成とバスを再確認してください",    //EMULATOR_EXECUTABLE_ERROR
        "Telnet URL: {0}",    //CALLBACK_TELNET_URL
        "参照可能なURL: {0}",    //CALLBACK_BROWSEABLE_URL
        "エミュレータ{0}を実行中",    //CALLBACK_EXECUTING_EMULATOR
    };


    /**
     * Returns the bundle loaded for MobileArb's name, so both this and MobileArb.getInstance()
     * come from getBundle requests with the same name and loader.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Delegates to the loaded bundle, not to the Japanese contents here. Which table answers
     * depends on the bundle that BundleLoader returned for MobileArb's name.
     */
    public static String getString(int id) {
        return resources.getStringImpl(id);
    }

    /**
     * Same forwarding for char lookups; every entry here is a String, so the conversion happens in
     * the base class.
     */
    public static char getChar(int id) {
        return resources.getCharImpl(id);
    }

    public static Integer getInteger(int id) {
        return resources.getIntegerImpl(id);
    }

    /**
     * Hook for the ArrayResourceBundle base. When an instance of this class is the bundle in use,
     * lookups by id read this Japanese array; for example, position 15 gives "モバイル".
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Forwards the id and argument array to the loaded bundle; the fixed-count overloads below do
     * the same with one, two or three values.
     */
    public static String format(int messageId, Object [] parms) {
        return resources.formatImpl(messageId, parms);
    }

    /**
     * Fits the three callback messages, each of which has a single {0}; for example,
     * CALLBACK_EXECUTING_EMULATOR is at position 34.
     */
    public static String format(int messageId, Object parm1) {
        return resources.formatImpl(messageId, parm1);
    }

    /**
     * No entry in either table carries a second or third placeholder.
     */
    public static String format(int messageId, Object parm1, Object parm2) {
        return resources.formatImpl(messageId, parm1, parm2);
    }

    public static String format(int messageId, Object parm1, Object parm2, Object parm3) {
        return resources.formatImpl(messageId, parm1, parm2, parm3);
    }

    /**
     * Same wrapper as in MobileArb: it converts ClassNotFoundException into NoClassDefFoundError,
     * an Error that a static field initializer may throw and that class initialization passes on
     * unwrapped.
     */
    static Class classForName(String s) {
        try { 
            // Here the name is MobileArb rather than this class, so this call triggers MobileArb's
            // initialization when that has not already happened.
            return Class.forName(s);
        } catch (ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
