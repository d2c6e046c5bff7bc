/*
 * Supplies a Japanese string table for the UI canvas, keyed by the int constants declared below,
 * each of which is a position in the contents array. The static initializer resolves the class
 * oracle.jdevimpl.uieditor.uicanvas.Res, loads the ArrayResourceBundle registered under that
 * class's name through that class's loader, and caches it in resources. Every static accessor then
 * delegates to that cached bundle, while getContents hands this class's own array to
 * ArrayResourceBundle. Any accessor call first triggers class initialization, so a failed load
 * surfaces before any lookup runs.
 */
package oracle.jdevimpl.uieditor.uicanvas;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final
class Res_ja
extends ArrayResourceBundle
{

    /**
     * Set once in the static initializer and read by every static accessor, so it is non-null once
     * class initialization has completed.
     */
    private static final ArrayResourceBundle resources;


    /**
     * Each key below is an index into contents, running from 0 to 40 without gaps; adding or
     * reordering a key requires moving its entry to the same position in the array.
     */
    public static final int DefaultLayout = 0;

    public static final int LayoutMgrDisplayName = 1;

    public static final int LayoutMgrShortDesc = 2;

    public static final int NoSubcomponent = 3;

    public static final int ContainerConstraintsDesc = 4;

    public static final int UNDO = 5;

    public static final int REDO = 6;

    public static final int CUT = 7;

    public static final int COPY = 8;

    public static final int PASTE = 9;

    public static final int LOOKFEEL = 10;

    public static final int READ_ONLY_FILE = 11;

    /**
     * Its entry carries {0} and {1} placeholders, so it pairs with the two-argument format
     * overload.
     */
    public static final int DIMENSION = 12;

    /**
     * Keys 13 to 16 map to relative image paths rather than display text.
     */
    public static final int COMPONENT_ICON = 13;

    public static final int CONTAINER_ICON = 14;

    public static final int MODEL_ICON = 15;

    public static final int LAYOUT_ICON = 16;

    public static final int MODEL_NAME = 17;

    public static final int MODEL_TOOLTIP = 18;

    public static final int INVALID_CONTAINER = 19;

    public static final int INVALID_CONTAINEE = 20;

    public static final int SEPARATOR = 21;

    public static final int NO_GUI_SELECTED = 22;

    public static final int UI_CANVAS_KEYS = 23;

    public static final int USE_RED_BEAN = 24;

    public static final int BAD_BEAN_SUPER = 25;

    /**
     * Next, previous, build and drill each take three consecutive slots: label, single-letter
     * mnemonic, then icon entry, so keys N+1 and N+2 belong to key N; the drill label holds a {0}
     * placeholder for one format argument.
     */
    public static final int NEXT = 26;

    public static final int NEXT_MNEMONIC = 27;

    public static final int NEXT_ICON = 28;

    public static final int PREV = 29;

    public static final int PREV_MNEMONIC = 30;

    public static final int PREV_ICON = 31;

    public static final int BUILD = 32;

    public static final int BUILD_MNEMONIC = 33;

    public static final int BUILD_ICON = 34;

    public static final int DRILL = 35;

    public static final int DRILL_MNEMONIC = 36;

    public static final int DRILL_ICON = 37;

    public static final int PAINT_FAILED = 38;

    public static final int ADD_TAB_ARG_COUNT = 39;

    public static final int ADD_SEPARATOR_ARG_COUNT = 40;

    /**
     * Holds 41 entries, one per key constant and in key order; getContents returns this same
     * array.
     */
    private static final Object[] contents;

    /**
     * Static fields default to null before the initializer runs, so the first check below always
     * finds it null and loads the class.
     */
    private static Class resClass;
    static {
        Class resourceClass = resClass;
        if (resourceClass == null)
        {

            // Going through loadClass means a missing Res class surfaces as NoClassDefFoundError,
            // which makes initialization of Res_ja fail.
            resourceClass = loadClass("oracle.jdevimpl.uieditor.uicanvas.Res");

            resClass = resourceClass;
        }
        String bundleName = resourceClass.getName();
        // The block above has already set resClass, so this second check finds it non-null and
        // reuses the same class.
        resourceClass = resClass;
        if (resourceClass == null)
        {

            resourceClass = loadClass("oracle.jdevimpl.uieditor.uicanvas.Res");

            resClass = resourceClass;
        }
        // The lookup uses Res's fully qualified name and Res's own class loader, not this class's;
        // the result is cast to ArrayResourceBundle, so a bundle of any other type fails here with
        // ClassCastException.
        resources = (ArrayResourceBundle) BundleLoader.getBundle(bundleName, resourceClass.getClassLoader());
        // The position of each entry is its key, so this order must stay in step with the
        // constants above.
        contents = new Object[] {
           
            "<\u30C7\u30D5\u30A9\u30EB\u30C8>", "layout", "\u30B3\u30F3\u30C6\u30CA\u30FB\u30EC\u30A4\u30A2\u30A6\u30C8\u30FB\u30DE\u30CD\u30FC\u30B8\u30E3", "<\u30B5\u30D6\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306A\u3057>", "\u30B3\u30F3\u30C6\u30CA\u30FB\u30EC\u30A4\u30A2\u30A6\u30C8\u306E\u5236\u7D04", "\u5143\u306B\u623B\u3059", "\u3084\u308A\u76F4\u3057", "\u5207\u53D6\u308A", "\u30B3\u30D4\u30FC", "\u8CBC\u4ED8\u3051", "\u30EB\u30C3\u30AF\u30FB\u30A2\u30F3\u30C9\u30FB\u30D5\u30A3\u30FC\u30EB", "\u8AAD\u53D6\u308A\u5C02\u7528\u30D5\u30A1\u30A4\u30EB\u306E\u8A2D\u8A08\u306F\u5909\u66F4\u3067\u304D\u307E\u305B\u3093\u3002", "\u5E45:{0} \u9AD8\u3055:{1}", "image/component.png", "image/container.png", "image/model.gif", "image/layout.png", "UI"
, "GUI\u968E\u5C64", "\u89AA\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u7121\u52B9\u3067\u3059\u3002", "\u5B50\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u7121\u52B9\u3067\u3059\u3002", "<\u30BB\u30D1\u30EC\u30FC\u30BF>", "GUI\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u3053\u3053\u3067GUI\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u69CB\u9020\u30A6\u30A3\u30F3\u30C9\u30A6\u3067\u9805\u76EE\u3092\u30C0\u30D6\u30EB\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "{0} (UI)", "{0}\u306E\u30E9\u30A4\u30D6\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316\u3067\u304D\u307E\u305B\u3093\u3002\u304B\u308F\u308A\u306B\u8D64\u306E\u30D7\u30EC\u30FC\u30B9\u30DB\u30EB\u30C0\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u4F7F\u7528\u3057\u307E\u3059"
, "UIEditor\u3067\u4F7F\u7528\u3059\u308B\u30B9\u30FC\u30D1\u30FC\u30AF\u30E9\u30B9\u306E\u30E9\u30A4\u30D6\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30B9\u30FC\u30D1\u30FC\u30AF\u30E9\u30B9\u306F\u62BD\u8C61\u30AF\u30E9\u30B9\u3067\u306F\u306A\u304F\u3001public\u306E\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30B3\u30F3\u30B9\u30C8\u30E9\u30AF\u30BF\u3092\u6301\u3064public\u30AF\u30E9\u30B9\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\u305D\u3046\u3067\u306A\u3044\u5834\u5408\u3001UIEditor\u3067\u8A2D\u8A08\u6642\u306B\u4F7F\u7528\u3059\u308B\u30D7\u30ED\u30AD\u30B7\u3092\u767B\u9332\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"
, "\u6B21\u3092\u9078\u629E", "N", "", "\u524D\u3092\u9078\u629E", "P", "", "\u4F9D\u5B58\u6027\u306E\u518D\u30D3\u30EB\u30C9", "B", "", "{0}\u306E\u8868\u793A", "D", "", "\u30DA\u30A4\u30F3\u30C8\u30FB\u30A4\u30D9\u30F3\u30C8\u4E2D\u306BJDK\u5185\u3067\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u3053\u308C\u306F\u3001\u901A\u5E38\u3001JList\u3001JComboBox\u307E\u305F\u306FJTable\u5185\u306ENULL\u306E\u30A2\u30A4\u30C6\u30E0\u304C\u539F\u56E0\u3067\u3059\u3002\u30C7\u30FC\u30BF\u30FB\u30E2\u30C7\u30EB\u306E\u521D\u671F\u5316\u30B3\u30FC\u30C9\u3092jbInit\u30E1\u30BD\u30C3\u30C9\u306E\u5916\u306B\u79FB\u52D5\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
, "addTab\u3078\u306E\u5F15\u6570\u306E\u6570\u304C\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093\u3002", "addSeparator\u3078\u306E\u5F15\u6570\u306E\u6570\u304C\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093\u3002"};
    }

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
     * ArrayResourceBundle's hook for the raw table; it returns this class's array, not the table
     * inside resources.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * All format overloads pass the key and arguments straight to the cached bundle's formatImpl;
     * the one-, two- and three-argument forms match entries with that many placeholders, such as
     * DRILL with {0} or DIMENSION with {0} and {1}.
     */
    public static String format(int key, Object[] args)
    {
        return resources.formatImpl(key, args);
    }

    public static String format(int key, Object arg0)
    {
        return resources.formatImpl(key, arg0);
    }

    public static String format(int key, Object arg0, Object arg1)
    {
        return resources.formatImpl(key, arg0, arg1);
    }

    public static String format(int key, Object arg0, Object arg1, Object arg2)
    {
        return resources.formatImpl(key, arg0, arg1, arg2);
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
     * Takes a key index like the other accessors, for example NEXT_MNEMONIC, whose entry in this
     * table is a single letter.
     */
    public static char getMnemonic(int index)
    {
        return resources.getMnemonicImpl(index);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the static initializer
     * needs no try block and a failure propagates directly out of class initialization.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
