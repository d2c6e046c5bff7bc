/*
 * Provides the _ja locale variant of the bookmark resources, following the standard ResourceBundle
 * suffix naming. It keeps the same 40 keys as BookmarkArb, with label and message text replaced.
 * File names, single-letter mnemonics and empty icon slots are identical to BookmarkArb's.
 * getContents exposes this class's own array, but the static accessors delegate to a bundle
 * fetched from BundleLoader under BookmarkArb's base name and class loader. Calling a static
 * method on BookmarkArb_ja therefore yields whatever that lookup resolves, as calling it on
 * BookmarkArb does.
 */
package oracle.jdevimpl.bookmarks.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class BookmarkArb_ja extends ArrayResourceBundle
{

    /**
     * Holds BookmarkArb's Class, not BookmarkArb_ja's. Both ternaries in the initializer below
     * share it, so the class is loaded once and supplies both the base name and the class loader.
     */
    private static Class bundleClass;
    // Loads the locale-specific bundle through the class loader of BookmarkArb
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle((bundleClass != null ? bundleClass : (bundleClass = loadClass("oracle.jdevimpl.bookmarks.resource.BookmarkArb"))).getName(), (bundleClass != null ? bundleClass : (bundleClass = loadClass("oracle.jdevimpl.bookmarks.resource.BookmarkArb"))).getClassLoader());
    /**
     * Keys mirror BookmarkArb one for one with the same values, so a lookup by position, for
     * example PANEL_TITLE 23, lands on the matching entry in either array.
     */
    public static final int GUTTER_ICON = 0;
    public static final int HIGHLIGHT_NAME = 1;
    public static final int BOOKMARK_TOOLTIP_FORMAT = 2;
    public static final int BOOKMARK_MENU_NAME = 3;
    public static final int BOOKMARK_MENU_MNEMONIC = 4;
    public static final int TOGGLE_MENU_NAME = 5;
    public static final int TOGGLE_MENU_MNEMONIC = 6;
    public static final int TOGGLE_MENU_ICON = 7;
    public static final int GOTO_MENU_NAME = 8;
    public static final int GOTO_MENU_MNEMONIC = 9;
    public static final int GOTO_MENU_ICON = 10;
    public static final int NEXT_MENU_NAME = 11;
    public static final int NEXT_MENU_MNEMONIC = 12;
    public static final int NEXT_MENU_ICON = 13;
    public static final int PREVIOUS_MENU_NAME = 14;
    public static final int PREVIOUS_MENU_MNEMONIC = 15;
    public static final int PREVIOUS_MENU_ICON = 16;
    public static final int REMOVE_MENU_NAME = 17;
    public static final int REMOVE_MENU_MNEMONIC = 18;
    public static final int REMOVE_MENU_ICON = 19;
    public static final int REMOVE_ALL_MENU_NAME = 20;
    public static final int REMOVE_ALL_MENU_MNEMONIC = 21;
    public static final int REMOVE_ALL_MENU_ICON = 22;
    public static final int PANEL_TITLE = 23;
    public static final int PANEL_BUTTON_REMOVE = 24;
    public static final int PANEL_BUTTON_REMOVEALL = 25;
    public static final int PANEL_BUTTON_CLOSE = 26;
    public static final int PANEL_BUTTON_GO = 27;
    public static final int PANEL_LABEL_BOOKMARK = 28;
    public static final int PANEL_BOOKMARK_FORMAT = 29;
    public static final int BOOKMARK_OPTIONS = 30;
    public static final int CHECKBOX_DISCARD_CLOSE = 31;
    public static final int CHECKBOX_DISCARD_EXIT = 32;
    public static final int LABEL_TRAVERSE = 33;
    public static final int RADIO_CURRENT = 34;
    public static final int RADIO_OPEN = 35;
    public static final int RADIO_ALL = 36;
    public static final int LABEL_EXIST = 37;
    public static final int RADIO_MOVE = 38;
    public static final int RADIO_REMOVE = 39;
    /**
     * Slot count and order match BookmarkArb's array; index 0 is the same "bookmark_gutter.gif"
     * and index 7 the same "bookmark.png". Dialog labels here end in a parenthesized marker such
     * as (&R) at index 24 or (&G) at index 27, instead of an & inside the word. Pattern entries
     * keep their {0} and {1} placeholders, as at index 29, so format arguments line up across
     * locales.
     */
    private static final Object contents[] = {
        "bookmark_gutter.gif", "\u30d6\u30c3\u30af\u30de\u30fc\u30af", "\u30d6\u30c3\u30af\u30de\u30fc\u30af - \u884c{0}", "\u30d6\u30c3\u30af\u30de\u30fc\u30af", "O", "\u30d6\u30c3\u30af\u30de\u30fc\u30af\u306e\u8a2d\u5b9a", "T", "bookmark.png", "\u30d6\u30c3\u30af\u30de\u30fc\u30af\u306b\u79fb\u52d5...", "B", 
        "", "\u6b21\u306e\u30d6\u30c3\u30af\u30de\u30fc\u30af\u306b\u79fb\u52d5", "O", "", "\u524d\u306e\u30d6\u30c3\u30af\u30de\u30fc\u30af\u306b\u79fb\u52d5", "P", "", "\u30d5\u30a1\u30a4\u30eb\u304b\u3089\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u524a\u9664", "R", "", 
        "\u3059\u3079\u3066\u306e\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u524a\u9664", "A", "", "\u30d6\u30c3\u30af\u30de\u30fc\u30af\u306b\u79fb\u52d5", "\u524a\u9664(&R)", "\u3059\u3079\u3066\u524a\u9664(&A)", "\u9589\u3058\u308b(&C)", "\u79fb\u52d5(&G)", "\u30d6\u30c3\u30af\u30de\u30fc\u30af\u306b\u79fb\u52d5(&B):", "{0}\u3001\u884c{1}", "\u30d6\u30c3\u30af\u30de\u30fc\u30af", 
        "\u30a8\u30c7\u30a3\u30bf\u3092\u9589\u3058\u308b\u3068\u304d\u306b\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u53d6\u6d88(&B)", "JDeveloper\u306e\u7d42\u4e86\u6642\u306b\u3059\u3079\u3066\u306e\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u53d6\u6d88(&A)", "\u6b21\u306e\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3001\u524d\u306e\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u4f7f\u7528\u3057\u3066\u30d6\u30c3\u30af\u30de\u30fc\u30af\u9593\u3092\u79fb\u52d5\u3059\u308b\u5834\u5408:", "\u73fe\u5728\u306e\u30a8\u30c7\u30a3\u30bf\u306e\u30d6\u30c3\u30af\u30de\u30fc\u30af\u306e\u307f\u542b\u3081\u308b(&C)", "\u958b\u3044\u3066\u3044\u308b\u3059\u3079\u3066\u306e\u30a8\u30c7\u30a3\u30bf\u306e\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u542b\u3081\u308b(&O)", "\u3059\u3079\u3066\u306e\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u542b\u3081\u308b(&K)", "\u30a8\u30c7\u30a3\u30bf\u3092\u958b\u3044\u305f\u3068\u304d\u306b\u30d6\u30c3\u30af\u30de\u30fc\u30af\u884c\u304c\u306a\u3044\u5834\u5408:", "\u6700\u3082\u8fd1\u3044\u65e2\u5b58\u306e\u884c\u306b\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u79fb\u52d5(&M)", "\u30d6\u30c3\u30af\u30de\u30fc\u30af\u306e\u53d6\u6d88(&D)"
    };

    /**
     * Returns the bundle resolved for BookmarkArb's base name, not an instance of this class.
     */
    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    public static String getString(int key)
    {
        return resources.getStringImpl(key);
    }

    public static char getChar(int key)
    {
        return resources.getCharImpl(key);
    }

    public static Integer getInteger(int key)
    {
        return resources.getIntegerImpl(key);
    }

    /**
     * This class's own entries are reached only through this method. The array is returned
     * directly, so its positions are the key values.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Delegates to formatImpl on the shared bundle. BOOKMARK_TOOLTIP_FORMAT 2 has the single
     * placeholder {0}, so it fits the one-argument overload. PANEL_BOOKMARK_FORMAT 29 has {0} and
     * {1}, so it fits the two-argument overload.
     */
    public static String format(int index, Object params[])
    {
        return resources.formatImpl(index, params);
    }

    public static String format(int index, Object param1)
    {
        return resources.formatImpl(index, param1);
    }

    public static String format(int index, Object param1, Object param2)
    {
        return resources.formatImpl(index, param1, param2);
    }

    public static String format(int index, Object param1, Object param2, Object param3)
    {
        return resources.formatImpl(index, param1, param2, param3);
    }

    public static Icon getIcon(int key)
    {
        return resources.getIconImpl(key);
    }

    public static Image getImage(int key)
    {
        return resources.getImageImpl(key);
    }

    /**
     * Mnemonic keys point at one-letter entries, for example TOGGLE_MENU_MNEMONIC 6 holding "T",
     * the same letter as in the base array.
     */
    public static char getMnemonic(int key)
    {
        return resources.getMnemonicImpl(key);
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, so the static initializer needs
     * no checked-exception handling. If the name cannot be found, initialization of this class
     * fails with that error. The error keeps the original message but not the exception itself.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
