/*
 * Supplies the bookmark feature's menu labels, mnemonics, icon file names, dialog texts and
 * message patterns by integer key. Each public int constant is a position in the array that
 * getContents returns. The static initializer asks BundleLoader for the bundle named after
 * BookmarkArb. Every static accessor delegates to that one shared bundle rather than reading the
 * array directly.
 */
package oracle.jdevimpl.bookmarks.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class BookmarkArb extends ArrayResourceBundle
{

    /**
     * Caches BookmarkArb's Class. It is declared before resources, so it is still null when that
     * initializer runs. The first ternary loads and stores the class, and the second reuses it, so
     * loadClass runs once for both the name and the class loader argument.
     */
    private static Class bundleClass;
    // Loads the locale-specific bundle through the class loader of BookmarkArb
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle((bundleClass != null ? bundleClass : (bundleClass = loadClass("oracle.jdevimpl.bookmarks.resource.BookmarkArb"))).getName(), (bundleClass != null ? bundleClass : (bundleClass = loadClass("oracle.jdevimpl.bookmarks.resource.BookmarkArb"))).getClassLoader());
    /**
     * Each key is the index of its entry in contents, numbered 0 to 39 with no gaps to fill the 40
     * slots; for example, TOGGLE_MENU_NAME 5 selects "Toggle Bookmark".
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
     * Order is the contract: inserting, removing or moving an entry shifts every later key, so the
     * array and the constants must change together. Icon slots hold a file name, such as
     * "bookmark.png" at index 7, or an empty string, as at indices 10, 13, 16, 19 and 22.
     */
    private static final Object contents[] = {
        "bookmark_gutter.gif", "Bookmark", "Bookmark - line {0}", "Bookmarks", "O", "Toggle Bookmark", "T", "bookmark.png", "Go to Bookmark...", "B", 
        "", "Go to Next Bookmark", "O", "", "Go to Previous Bookmark", "P", "", "Remove Bookmarks from File", "R", "", 
        "Remove All Bookmarks", "A", "", "Go to Bookmark", "&Remove", "Remove &All", "&Close", "&Go", "Go to &Bookmark:", "{0}, line {1}", "Bookmarks", 
        "Discard &Bookmarks When Closing Editor", "Discard &All Bookmarks When Exiting JDeveloper", "When Traversing Bookmarks with Next or Previous Bookmark:", "Include Only Bookmarks in &Current Editor", "Include Bookmarks in Any &Opened Editors", "Include All Boo&kmarks", "If the Bookmark Line Does Not Exist When Opening Editor:", "&Move Bookmark to Closest Existing Line", "&Discard the Bookmark"
    };

    /**
     * Returns the shared bundle from the static initializer, not a new object.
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
     * The array itself is returned, not a copy, so its positions are the key values.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Hands the pattern key and arguments to the shared bundle; PANEL_BOOKMARK_FORMAT 29 holds
     * "{0}, line {1}" and so pairs with the two-argument overload.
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

    public static char getMnemonic(int key)
    {
        return resources.getMnemonicImpl(key);
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, so the static
     * initializer can call this without a try block. Only the message is carried over, not the
     * original exception.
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
