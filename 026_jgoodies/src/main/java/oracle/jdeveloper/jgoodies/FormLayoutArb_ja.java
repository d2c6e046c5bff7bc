/*
 * Supplies the Japanese labels, mnemonics and icon paths for form-layout editing actions and
 * property dialogs, held in a fixed array indexed by the int constants. A static initializer
 * resolves the base bundle class by name. It then asks BundleLoader for the bundle under that
 * class's name and class loader, and stores the result in resources. Every static accessor passes
 * the caller's key to that shared bundle's Impl methods, while the instance method getContents
 * returns this class's own array. Keys and array positions must stay in step: inserting or
 * removing one entry shifts every later key.
 */
package oracle.jdeveloper.jgoodies;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Japanese resources for the form layout.
 */
public final class FormLayoutArb_ja extends ArrayResourceBundle   {
    /**
     * Shared bundle that every static accessor reads, set once in the static initializer; it is
     * whatever bundle BundleLoader resolves for the base name, so static lookups do not go
     * straight to this class's contents array.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Caches the resolved base class so the initializer does not repeat the lookup by name.
     */
    private static Class cachedFormLayoutArbClass;
    static { 
        // On first initialization the cache is null, so loadClass runs and fills it before the
        // name is read.
        Class cls = cachedFormLayoutArbClass;
        if (cls == null) {
            cls = loadClass("oracle.jdeveloper.jgoodies.FormLayoutArb");
            cachedFormLayoutArbClass = cls;
        }
        // The base class's fully qualified name becomes the bundle name, so BundleLoader looks up
        // by the base name rather than by this _ja class name.
        String bundleName = cls.getName();
        ClassLoader loader;
        // The loader is taken from the cached base class, and the class is loaded by name again if
        // the cache is empty.
        if (cachedFormLayoutArbClass != null) {
            loader = cachedFormLayoutArbClass.getClassLoader();
        } else {
            cls = loadClass("oracle.jdeveloper.jgoodies.FormLayoutArb");
            cachedFormLayoutArbClass = cls;
            loader = cls.getClassLoader();
        }
        // The cast requires BundleLoader to return an ArrayResourceBundle; any other bundle type
        // makes class initialization fail with a ClassCastException wrapped in
        // ExceptionInInitializerError.
        resources = (ArrayResourceBundle)
                    BundleLoader.getBundle(bundleName, loader); 
    
    }

    /**
     * Public no-argument constructor; an instance is needed for getContents, while the static
     * methods never touch it.
     */
    public FormLayoutArb_ja() {
    }

    /**
     * Each key is a position in contents; action keys come in triples of label, mnemonic and icon
     * path, so label+1 is the mnemonic and label+2 the icon, e.g. INSERT_ROW_AFTER 9, mnemonic 10,
     * icon 11.
     */
    public static final int COLUMN_PROPERTIES = 0;
    public static final int COLUMN_PROPERTIES_MNEMONIC = 1;
    public static final int COLUMN_PROPERTIES_ICON = 2;
    public static final int ROW_PROPERTIES = 3;
    public static final int ROW_PROPERTIES_MNEMONIC = 4;
    public static final int ROW_PROPERTIES_ICON = 5;
    public static final int INSERT = 6;
    public static final int INSERT_MNEMONIC = 7;
    public static final int INSERT_ICON = 8;
    public static final int INSERT_ROW_AFTER = 9;
    public static final int INSERT_ROW_AFTER_MNEMONIC = 10;
    public static final int INSERT_ROW_AFTER_ICON = 11;
    public static final int INSERT_ROW_BEFORE = 12;
    public static final int INSERT_ROW_BEFORE_MNEMONIC = 13;
    public static final int INSERT_ROW_BEFORE_ICON = 14;
    public static final int INSERT_COLUMN_AFTER = 15;
    public static final int INSERT_COLUMN_AFTER_MNEMONIC = 16;
    public static final int INSERT_COLUMN_AFTER_ICON = 17;
    public static final int INSERT_COLUMN_BEFORE = 18;
    public static final int INSERT_COLUMN_BEFORE_MNEMONIC = 19;
    public static final int INSERT_COLUMN_BEFORE_ICON = 20;
    public static final int SHOW_LAYOUT_GRID = 21;
    public static final int SHOW_LAYOUT_GRID_MNEMONIC = 22;
    public static final int SHOW_LAYOUT_GRID_ICON = 23;
    public static final int HIDE_LAYOUT_GRID = 24;
    public static final int HIDE_LAYOUT_GRID_MNEMONIC = 25;
    public static final int HIDE_LAYOUT_GRID_ICON = 26;
    public static final int INSERT_SPACE = 27;
    public static final int INSERT_SPACE_MNEMONIC = 28;
    public static final int INSERT_SPACE_ICON = 29;
    public static final int INSERT_ROW_SPACE = 30;
    public static final int INSERT_ROW_SPACE_MNEMONIC = 31;
    public static final int INSERT_ROW_SPACE_ICON = 32;
    public static final int INSERT_COLUMN_SPACE = 33;
    public static final int INSERT_COLUMN_SPACE_MNEMONIC = 34;
    public static final int INSERT_COLUMN_SPACE_ICON = 35;
    public static final int INSERT_ROW_SPACE_BEFORE = 36;
    public static final int INSERT_ROW_SPACE_BEFORE_MNEMONIC = 37;
    public static final int INSERT_ROW_SPACE_BEFORE_ICON = 38;
    public static final int INSERT_COLUMN_SPACE_BEFORE = 39;
    public static final int INSERT_COLUMN_SPACE_BEFORE_MNEMONIC = 40;
    public static final int INSERT_COLUMN_SPACE_BEFORE_ICON = 41;
    public static final int DELETE_ROW_COLUMN = 42;
    public static final int DELETE_ROW_COLUMN_MNEMONIC = 43;
    public static final int DELETE_ROW_COLUMN_ICON = 44;
    public static final int DELETE_COLUMN = 45;
    public static final int DELETE_COLUMN_MNEMONIC = 46;
    public static final int DELETE_COLUMN_ICON = 47;
    public static final int DELETE_ROW = 48;
    public static final int DELETE_ROW_MNEMONIC = 49;
    public static final int DELETE_ROW_ICON = 50;
    /**
     * From here on, each key is a single entry with no mnemonic or icon partner, up to
     * GROW_COLUMN.
     */
    public static final int UNIT_PIXEL = 51;
    public static final int UNIT_DIALOG = 52;
    public static final int UNIT_POINT = 53;
    public static final int UNIT_MILIMETER = 54;
    public static final int UNIT_CENTIMETER = 55;
    public static final int UNIT_INCH = 56;
    public static final int NUMBER_OF_ROWS = 57;
    public static final int NUMBER_OF_COLS = 58;
    public static final int INSERT_GAPS = 59;
    public static final int FILL = 60;
    public static final int LEFT = 61;
    public static final int RIGHT = 62;
    public static final int CENTER = 63;
    public static final int TOP = 64;
    public static final int BOTTOM = 65;
    public static final int MINIMUM = 66;
    public static final int MAXIMUM = 67;
    public static final int NONE = 68;
    public static final int DEFAULT = 69;
    public static final int PREFERRED = 70;
    public static final int CONSTANT = 71;
    public static final int BOUNDED = 72;
    public static final int COMPONENT = 73;
    public static final int GROW = 74;
    public static final int RESIZE = 75;
    public static final int ALIGNMENT = 76;
    public static final int SIZE = 77;
    public static final int MINIMUM_OF_CONSTANT_AND_COMPONENT_SIZE = 78;
    public static final int MAXIMUM_OF_CONSTANT_AND_COMPONENT_SIZE = 79;
    public static final int USE = 80;
    public static final int SIZE_STR = 81;
    public static final int RESIZE_WEIGHT = 82;
    public static final int VERTICAL_ALIGN = 83;
    public static final int HORIZONTAL_ALIGN = 84;
    public static final int HEIGHT = 85;
    public static final int WIDTH = 86;
    public static final int COLUMN = 87;
    public static final int ROW = 88;
    public static final int COMPONENT_SIZE = 89;
    /**
     * The title and message keys pair up for row deletion here and for column deletion at 92 and
     * 93.
     */
    public static final int DELETE_ROW_TITLE = 90;
    public static final int DELETE_ROW_MSG = 91;
    public static final int DELETE_COL_TITLE = 92;
    public static final int DELETE_COL_MSG = 93;
    public static final int APPLY = 94;
    /**
     * This key's entry is the pattern "{0} {1}", whose two placeholders line up with the
     * two-argument format overload.
     */
    public static final int TOOLTIP = 95;
    /**
     * GROW_COLUMN and GROW_ROW each have a mnemonic slot but no icon slot, so the triple pattern
     * does not apply to keys 96 to 99.
     */
    public static final int GROW_COLUMN = 96;
    public static final int GROW_COLUMN_MNEMONIC = 97;
    public static final int GROW_ROW = 98;
    public static final int GROW_ROW_MNEMONIC = 99;

    /**
     * Returns the static instance of this resource bundle.
     */
    public static final ArrayResourceBundle getInstance() {
        // Returns the shared bundle loaded in the static initializer, not a new instance of this
        // class.
        return resources;
    }
    /**
     * Returns a string
     */
    public static String getString (int key) {
        // The key is passed on unchanged; a value outside 0 to 99 reaches getStringImpl without
        // any range check here.
        return( resources.getStringImpl( key ) );
    }
    /**
     * Returns a character.
     */
    public static char getChar (int key) {
        return( resources.getCharImpl( key ) );
    }
    /**
     * Returns an Integer.
     */
    public static Integer getInteger (int key) {
        return( resources.getIntegerImpl( key ) );
    }
 
    /*
    ** Returns the contents for this resource bundle.
    */
    protected Object [] getContents () {
        // Returns the array itself rather than a copy, so every caller gets the same object.
        return contents;
    }
    /**
     * Returns a formatted string.
     */
    public static String format( int key, Object [] arguments )  {
        // The array form takes any number of arguments; the fixed-arity overloads below cover one
        // to three.
        return( resources.formatImpl( key, arguments ) );
    }
    /**
     * Returns a formatted string.
     */
    public static String format( int key, Object argument0 )  {
        return( resources.formatImpl( key, argument0 ) );
    }
    /**
     * Returns a formatted string.
     */
    public static String format( int key, Object argument0, Object argument1 )  {
        return( resources.formatImpl( key, argument0, argument1 ) );
    }
    /**
     * Returns a formatted string.
     */
    public static String format( int key, Object argument0, Object argument1, Object argument2 )  {
        return( resources.formatImpl( key, argument0, argument1, argument2 ) );
    }
    /**
     * Returns an icon.
     */
    public static Icon getIcon( int key ) {
        // Icon keys hold relative image paths such as "images/NewColumn.gif" at key 2, but many
        // icon entries are empty strings, and the result for those depends on getIconImpl.
        return( resources.getIconImpl( key ) );
    }
    /**
     * Returns an image (icon file).
     */
    public static Image getImage( int key ) {
        return( resources.getImageImpl( key ) );
    }

    /**
     * Mnemonic keys hold one-letter strings, such as "l" at COLUMN_PROPERTIES_MNEMONIC, and this
     * passes such a key on to getMnemonicImpl.
     */
    public static char getMnemonic( int key ) {
        return( resources.getMnemonicImpl( key ) );
    }
    /**
     * The position of each entry defines its key: entry n answers key n, with 100 entries for keys
     * 0 to 99, and entries 0 to 50 form 17 label, mnemonic and icon triples. Some later labels
     * carry a marker such as "(&I)" inside the text instead of a separate mnemonic entry.
     */
    private static final Object[] contents = new Object[] {   
        "\u5217\u30d7\u30ed\u30d1\u30c6\u30a3...",
        "l", //COLUMN_PROPERTIES_MNEMONIC
        "images/NewColumn.gif",
        "\u884c\u30d7\u30ed\u30d1\u30c6\u30a3...",
        "R", //ROW_PROPERTIES_MNEMONIC
        "images/NewRow.gif",
        "\u633f\u5165",
        "I", //INSERT_MNEMONIC
        "",
        "\u884c\u3092\u5f8c\u306b\u633f\u5165...",
        "R", //INSERT_ROW_AFTER_MNEMONIC
        "",
        "\u884c\u3092\u524d\u306b\u633f\u5165...",
        "B", //INSERT_ROW_BEFORE_MNEMONIC
        "",
        "\u5217\u3092\u5f8c\u306b\u633f\u5165...",
        "C", //INSERT_COLUMN_AFTER_MNEMONIC
        "",
        "\u5217\u3092\u524d\u306b\u633f\u5165...",
        "M", //INSERT_COLUMN_BEFORE_MNEMONIC
        "",
        "\u30b0\u30ea\u30c3\u30c9\u306e\u8868\u793a",
        "G", //SHOW_LAYOUT_GRID_MNEMONIC
        "images/center2.gif",
        "\u30b0\u30ea\u30c3\u30c9\u306e\u975e\u8868\u793a",
        "H", //HIDE_LAYOUT_GRID_MNEMONIC
        "images/weightnone.gif",
        "\u7a7a\u767d\u306e\u633f\u5165",
        "S", //INSERT_SPACE_MNEMONIC
        "",
        "\u884c\u9818\u57df\u3092\u5f8c\u306b\u633f\u5165",
        "S", //INSERT_ROW_SPACE_MNEMONIC
        "",
        "\u5217\u9818\u57df\u3092\u5f8c\u306b\u633f\u5165",
        "P", //INSERT_COLUMN_SPACE_MNEMONIC
        "",
        "\u884c\u9818\u57df\u3092\u524d\u306b\u633f\u5165",
        "f", //INSERT_ROW_SPACE_BEFORE_MNEMONIC
        "",
        "\u5217\u9818\u57df\u3092\u524d\u306b\u633f\u5165",
        "l", //INSERT_COLUMN_SPACE_BEFORE_MNEMONIC
        "",
        "\u524a\u9664",
        "D", //DELETE_ROW_COLUMN_MNEMONIC
        "",
        "\u5217",
        "C", //DELETE_COLUMN_MNEMONIC
        "",
        "\u884c",
        "R", //DELETE_ROW_MNEMONIC
        "",
        "\u30d4\u30af\u30bb\u30eb",
        "\u30c0\u30a4\u30a2\u30ed\u30b0\u5358\u4f4d", 
        "\u30dd\u30a4\u30f3\u30c8", 
        "\u30df\u30ea\u30e1\u30fc\u30c8\u30eb", 
        "\u30bb\u30f3\u30c1\u30e1\u30fc\u30c8\u30eb", 
        "\u30a4\u30f3\u30c1", 
        "\u884c\u6570 :",
        "\u5217\u6570 :", 
        "\u30ae\u30e3\u30c3\u30d7\u306e\u633f\u5165",
        "\u6700\u5927\u30b5\u30a4\u30ba\u5316(&I)",
        
        "\u5de6(&L)",
        "\u53f3(&R)",
        "\u4e2d\u592e\u63c3\u3048(&E)",
        "\u4e0a\u8a70\u3081(&O)",
        "\u4e0b(&B)", 
        "\u6700\u5c0f\u5024(&M)",
        "\u6700\u5927\u5024(&X)", 
        "\u306a\u3057(&N)",
        "\u30c7\u30d5\u30a9\u30eb\u30c8(&D)",        
        "\u512a\u5148(&F)",
        "\u5b9a\u6570\u30b5\u30a4\u30ba",
        "\u30d0\u30a4\u30f3\u30c9\u30fb\u30b5\u30a4\u30ba",
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30b5\u30a4\u30ba",
        "\u62e1\u5927(&G)",
        "\u30b5\u30a4\u30ba\u5909\u66f4(&Z)",
        "\u4f4d\u7f6e\u5408\u305b",
        "\u30b5\u30a4\u30ba",
        "\u5b9a\u6570\u304a\u3088\u3073\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30b5\u30a4\u30ba\u306e\u6700\u5c0f\u5024\u3092\u4f7f\u7528(&T)",
        "\u5b9a\u6570\u304a\u3088\u3073\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30b5\u30a4\u30ba\u306e\u6700\u5927\u5024\u3092\u4f7f\u7528(&P)",
        "\u4f7f\u7528",
        "\u5024(&V)",
        "\u91cd\u307f\u306e\u30b5\u30a4\u30ba\u5909\u66f4(&W)", 
        "\u5782\u76f4(&L) :",
        "\u6c34\u5e73(&Z) :",
        "\u884c\u306e\u9ad8\u3055(&P) :", 
        "\u5217\u306e\u5e45(&U) :",
        "\u5217\u4f4d\u7f6e(&C):",
        "\u884c\u306e\u4f4d\u7f6e(&I):",
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30b5\u30a4\u30ba",
        "\u884c\u524a\u9664\u306e\u78ba\u8a8d",
        "\u524a\u9664\u5bfe\u8c61\u884c\u306b1\u3064\u4ee5\u4e0a\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",
        "\u5217\u524a\u9664\u306e\u78ba\u8a8d",
        "\u524a\u9664\u3055\u308c\u308b\u5217\u306b\u306f\u30011\u3064\u4ee5\u4e0a\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",
        "\u9069\u7528(&A)",
        "{0} {1}",
        "\u5217\u306e\u62e1\u5927",
        "g",
        "\u884c\u306e\u62e1\u5927",
        "w",
    };

    /*
    * Load the class by name.
    */
    static Class loadClass(String name) {
        // Converts the checked ClassNotFoundException into NoClassDefFoundError so the static
        // initializer can throw it. Because it is an Error, it propagates without an
        // ExceptionInInitializerError wrapper, and only the message survives, not the cause.
        try {
            // The one-argument Class.forName resolves through this class's own loader and
            // initializes the named class.
            return (java.lang.Class.forName (name));
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
     
}
