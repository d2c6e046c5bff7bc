/*
 * Supplies the Japanese counterparts of the UtilArb strings under the same key constants and in
 * the same order, so each index selects the same message in both bundles. Its static accessors
 * mirror UtilArb's and forward to one bundle instance, loaded at class initialization under the
 * base UtilArb name with UtilArb's class loader. Those accessors therefore return whatever that
 * lookup resolves, while this class's own Japanese text is exposed through getContents.
 */
package oracle.jdevimpl.vcs.util.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class UtilArb_ja extends ArrayResourceBundle {

    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader
            .getBundle(UtilArb_ja.getClassName$(), UtilArb_ja.getClassLoader$());

    /**
     * Values must equal UtilArb's constants, since both arrays are read by the same indices; 0
     * through 16 cover all 17 entries.
     */
    public static final int FILTER_TITLE = 0;
    public static final int FILTER_AVAILABLE = 1;
    public static final int FILTER_SELECTED = 2;
    public static final int FILTER_NEW = 3;
    public static final int CREATE_FILTER_TITLE = 4;
    public static final int CREATE_FILTER_APPLY_TO = 5;
    public static final int CREATE_FILTER_FILES = 6;
    public static final int CREATE_FILTER_FOLDERS = 7;
    public static final int CREATE_FILTER_FILES_AND_FOLDERS = 8;
    public static final int CREATE_FILTER_DESCRIPTION = 9;
    public static final int CREATE_FILTER_FILTER = 10;
    public static final int CREATE_FILTER_DESC_FILES = 11;
    public static final int CREATE_FILTER_DESC_FOLDERS = 12;
    public static final int CREATE_FILTER_DESC_BOTH = 13;
    public static final int VERSION_BROWSABLE_VIEWER = 14;
    public static final int STATUS_READ_ONLY_REMOTE = 15;
    public static final int FILE_PANEL_BROWSE_BUTTON_LABEL = 16;

    /**
     * Entries keep the English layout, including the {0} placeholder with doubled quotes in
     * entries 11 to 13, so the same format arguments work in either language.
     */
    private static final Object[] contents = new Object[] { "ファイルのフィルタ", "使用可能なフィルタ(&A):", "選択したフィルタ(&S):",
            "新規(&N)...",                        "フィルタの作成", "適用先(&P):", "ファイル(&L)", "フォルダ(&R)", "ファイルとフォルダ(&A)",     //  0-8
            "説明(&D):", "フィルタ(&F):", "''{0}''に一致するファイル",
            "''{0}''に一致するフォルダ", "''{0}''に一致するファイルとフォルダ", "バージョン", "読取り専用(リモート)", "参照..." };                                  //  9-16

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * ArrayResourceBundle reads these Japanese entries by the same indices as the constants above.
     */
    protected Object[] getContents() {
        return contents;
    }

    public static String format(int key, Object[] arguments) { return resources.formatImpl(key, arguments); }

    public static String format(int key, Object argument) { return resources.formatImpl(key, argument); }

    public static String format(int key, Object argument1, Object argument2) { return resources.formatImpl(key, argument1, argument2); }

    public static String format(int key, Object argument1, Object argument2, Object argument3) { return resources.formatImpl(key, argument1, argument2, argument3); }

    // resources are loaded through the base bundle name
    private static String getClassName$() {
        // Because the base name is returned, both the bundle key and the class loaded by
        // getClassLoader$ are UtilArb rather than this class.
        return "oracle.jdevimpl.vcs.util.res.UtilArb";
    }

    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            // A missing class becomes an Error so it can propagate out of the static initializer
            // of resources.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    private static ClassLoader getClassLoader$() {
        return loadClass( getClassName$() ).getClassLoader();
    }

}
