/*
 * Holds the Japanese strings for the same inspector editor keys as Res, in the same index order.
 * Its static helpers load the bundle by Res's name, not its own. So calls made through this class
 * return what that shared bundle holds, and this class's array is reached only through
 * getContents.
 */
package oracle.jdevimpl.inspector.extension;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res_ja extends ArrayResourceBundle {
    /**
     * The bundle is loaded by Res's class name and class loader. getString here therefore reads
     * the same bundle that Res.getString reads.
     */
    private static final ArrayResourceBundle resources = 
        (ArrayResourceBundle)BundleLoader.getBundle(Res.class.getName(), 
                                                    Res.class.getClassLoader());

    /**
     * These keys must stay identical to Res's. Entry n here must be the translation of entry n
     * there, so that the same index finds the same message in either language.
     */
    public static final int ERROR = 0;
    public static final int INVALID_RANGE = ERROR + 1;
    public static final int VALUE = INVALID_RANGE + 1;
    public static final int EXTENT = VALUE + 1;
    public static final int MINIMUM = EXTENT + 1;
    public static final int MAXIMUM = MINIMUM + 1;
    public static final int TOP = MAXIMUM + 1;
    public static final int LEFT = TOP + 1;
    public static final int BOTTOM = LEFT + 1;
    public static final int RIGHT = BOTTOM + 1;
    public static final int COLOR = RIGHT + 1;
    public static final int THICKNESS = COLOR + 1;
    public static final int TITLE = THICKNESS + 1;
    public static final int MODIFIERS = TITLE + 1;
    public static final int KEYS = MODIFIERS + 1;
    public static final int KEY_RELEASE = KEYS + 1;
    public static final int RAISED = KEY_RELEASE + 1;
    public static final int LOWERED = RAISED + 1;

    /**
     * The INVALID_RANGE translation keeps the same five placeholders, {0} to {4}, so format fills
     * it with the same argument array. Each label carries its & marker in parentheses after the
     * text.
     */
    private static final Object[] contents = new Object[]{
        new String("エラー"),
        new String("無効な値です。次の規則が適用されるはずです: {0} <= {1} <= ({2} + {3}) <= {4}"),
        new String("値(&V)"),
        new String("増分値(&E)"),
        new String("最小値(&M)"),
        new String("最大値(&X)"),
        new String("上(&T):"),
        new String("左(&L):"),
        new String("下(&B):"),
        new String("右(&R):"),
        new String("色(&C):"),
        new String("濃さ(&T):"),
        new String("タイトル(&T):"),
        new String("修飾子"),
        new String("キー(&K):"),
        new String("キー・リリース時(&R)"),
        new String("凸(&R)"),
        new String("凹(&L)")
    };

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
     * This is the only member that exposes this class's Japanese array. ArrayResourceBundle
     * indexes it by key.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * INVALID_RANGE needs this array form, since it has five placeholders and the other overloads
     * take at most three arguments.
     */
    public static String format(int key, Object[] arguments) {
        return resources.formatImpl(key, arguments);
    }

    public static String format(int key, Object argument) {
        return resources.formatImpl(key, argument);
    }

    public static String format(int key, Object argument1, Object argument2) {
        return resources.formatImpl(key, argument1, argument2);
    }

    public static String format(int key, Object argument1, Object argument2, 
                                Object argument3) {
        return resources.formatImpl(key, argument1, argument2, argument3);
    }
}
