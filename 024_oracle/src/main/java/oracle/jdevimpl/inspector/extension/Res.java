/*
 * Holds the English strings for the inspector's editors as an array-indexed resource bundle. Each
 * int constant is an index into contents. The static helpers forward to one shared bundle that
 * BundleLoader loads under this class's name. Callers therefore read whatever bundle that loader
 * returns for the name, not necessarily this class's own array.
 */
package oracle.jdevimpl.inspector.extension;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle {
    /**
     * The bundle is loaded once, during class initialization. The cast is needed because the
     * getStringImpl and formatImpl accessors below are called on ArrayResourceBundle.
     */
    private static final ArrayResourceBundle resources = 
        (ArrayResourceBundle)BundleLoader.getBundle(Res.class.getName(), 
                                                    Res.class.getClassLoader());

    /**
     * Keys run from 0 with no gaps, and each must match the position of its string in contents.
     * For example, INVALID_RANGE is 1 and selects the second entry. Adding a key in the middle
     * means inserting a string at the same index.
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
     * The order must follow the key constants above. The INVALID_RANGE text has five placeholders,
     * {0} to {4}, and labels keep an & before one letter.
     */
    private static final Object[] contents = new Object[]{
        new String("Error"),
        new String("Invalid values.  The following rule must be applied: {0} <= {1} <= ({2} + {3}) <= {4}"),
        new String("&Value"),
        new String("&Extent"),
        new String("&Minimum"),
        new String("Ma&ximum"),
        new String("&Top:"),
        new String("&Left:"),
        new String("&Bottom:"),
        new String("&Right:"),
        new String("&Color:"),
        new String("&Thickness:"),
        new String("&Title:"),
        new String("Modifiers"),
        new String("&Keys:"),
        new String("On key &release"),
        new String("&Raised"),
        new String("&Lowered"),
    };

    /**
     * Returns the shared loaded bundle, not a new Res instance.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Looks the key up in the shared bundle. The key must be one of the constants above, from 0 to
     * LOWERED.
     */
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
     * Supplies the array that ArrayResourceBundle indexes by key.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Use this array form for INVALID_RANGE: its five placeholders exceed the three fixed
     * arguments of the other overloads. A five-element array fills {0} to {4} in order.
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
