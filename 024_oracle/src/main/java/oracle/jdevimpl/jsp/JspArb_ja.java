/*
 * Holds a fixed table of fifty text entries addressed by integer index and exposes them through
 * static accessors. A static initializer resolves the class oracle.jdevimpl.jsp.JspArb. It asks
 * BundleLoader for the bundle with that class's name, using that class's loader, and keeps the
 * result in a shared field. Every static getter and format method delegates to that loaded bundle
 * rather than reading this class's own array, which is exposed only through the instance method
 * getContents. The int constants are indexes into that array, so each constant's value must equal
 * the position of its entry.
 */
package oracle.jdevimpl.jsp;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final, so the index layout cannot be altered by subclassing; entries are found by position, not
 * by a string key.
 */
public final class JspArb_ja extends ArrayResourceBundle {
    /**
     * Bundle returned by BundleLoader for the JspArb name, assigned once during class
     * initialization; every static accessor reads through it, and class initialization ensures it
     * is set before any of them runs.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Index constants run from 0 to 49 with no gaps, each equal to its entry's position in
     * contents. A new entry must be appended with the next number; reordering the array without
     * renumbering shifts every lookup after the change.
     */
    public static final int JSP_TAGS = 0;
    /**
     * Its entry is a single character, the kind of value the getChar accessor reads.
     */
    public static final int JSP_TAGS_MNEUMONIC = 1;
    public static final int JSP_TAGS_ACCELERATOR = 2;
    public static final int JSP_TAGS_ICON = 3;
    public static final int JSP_TAG_COMPLETION_UNDO = 4;
    public static final int SPECIFY_WAR = 5;
    public static final int BROWSE = 6;
    public static final int BROWSE2 = 7;
    public static final int BROWSE3 = 8;
    public static final int SPECIFY_ROOT = 9;
    public static final int IMPORT_WAR_HEADER = 10;
    /**
     * The only entry in the table with a {0} placeholder, so it is the one to pass through a
     * one-argument format overload, as in format(WEBSTART_WIZARD_TITLE, name).
     */
    public static final int WEBSTART_WIZARD_TITLE = 11;
    public static final int WEBSTART_WELCOME_TITLE = 12;
    public static final int WEBSTART_WELCOME_TEXT = 13;
    public static final int WEBSTART_INTRO_TEXT = 14;
    public static final int WEBSTART_FINISH_TEXT = 15;
    public static final int APPLICATION_INFO = 16;
    public static final int WEBSTART_INFO = 17;
    public static final int NAME = 18;
    public static final int JAR_FILE = 19;
    public static final int MAIN_CLASS = 20;
    public static final int CREATE_HOMEPAGE = 21;
    public static final int ALLOW_OFFLINE = 22;
    public static final int ALLOW_ALL = 23;
    public static final int TITLE = 24;
    public static final int VENDOR = 25;
    public static final int DESCRIPTION = 26;
    public static final int WAR_LOCATION = 27;
    public static final int SELECT_ARCHIVE = 28;
    public static final int WEBSTART_ERROR = 29;
    public static final int NO_ARCHIVE_SPECIFIED = 30;
    public static final int JAR_FILTER = 31;
    public static final int WELCOME_LABEL = 32;
    public static final int NEW_MODULE_URL_NOT_FOUND = 33;
    public static final int NEW_MODULE_URL_CHOOSER = 34;
    public static final int ADD_FORM_TITLE = 35;
    public static final int ADD_FORM_ELEMENT = 36;
    public static final int DONT_PROMPT = 37;
    public static final int ADD_FORM_DESCR = 38;
    public static final int SELECT_FORM_TITLE = 39;
    public static final int SELECT_FORM_DESCR = 40;
    public static final int WAR_FILTER_LABEL = 41;
    public static final int WAR_FILE_CHOOSER_TITLE = 42;
    public static final int ROOT_DIRECTORY_CHOOSER_TITLE = 43;
    public static final int NULL_DIRECTORY_ERROR = 44;
    public static final int WAR_LOCATION_ERROR = 45;
    public static final int NULL_WAR_FILE_ERROR = 46;
    public static final int INVALID_WAR_FILE_ERROR = 47;
    public static final int NULL_ROOT_DIRECTORY_ERROR = 48;
    public static final int GENERIC_WAR_ERROR = 49;
    /**
     * Positional table returned by getContents, holding exactly fifty entries, one per index
     * constant; it is built in the static initializer after resources is loaded.
     */
    private static final Object[] contents;
    /**
     * Cached Class object for JspArb, filled lazily by the initializer so the reflective lookup
     * runs at most once.
     */
    private static Class jspArbClass;

    static {
        // Looks up JspArb and caches it; the second check below then finds the cache filled and
        // skips another Class.forName call.
        Class arbClass = jspArbClass;
        if (arbClass == null) {
            arbClass = classForName("oracle.jdevimpl.jsp.JspArb");
            jspArbClass = arbClass;
        }
        // The bundle base name is the fully qualified name of JspArb, not of this class.
        String name = arbClass.getName();
        // The same cached class is reused here for its class loader, so the bundle is resolved
        // through the loader that defined JspArb.
        Class loaderClass = jspArbClass;
        if (loaderClass == null) {
            loaderClass = classForName("oracle.jdevimpl.jsp.JspArb");
            jspArbClass = loaderClass;
        }
        // If JspArb cannot be found, classForName throws NoClassDefFoundError, an Error that
        // escapes the initializer and leaves this class unusable for the rest of the run.
        resources = (ArrayResourceBundle) BundleLoader.getBundle(name,
                loaderClass.getClassLoader());
        // The index markers in the comments must stay aligned with the constants above whenever
        // entries are added or moved.
        contents = new Object[] {
                /*  0 */"JSP\u30bf\u30b0\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea...",
                /*  1 */"T",
                /*  2 */"",
                /*  3 */"",
                /*  4 */"\u30bf\u30b0\u306e\u81ea\u52d5\u88dc\u5b8c",
                /*  5 */"WAR\u30d5\u30a1\u30a4\u30eb(&W):",
                /*  6 */"\u53c2\u7167(&E)...",
                /*  7 */"\u53c2\u7167(&O)...",
                /*  8 */"\u53c2\u7167(&W)...",
                /*  9 */"Web\u30e2\u30b8\u30e5\u30fc\u30eb\u306e\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&R):",
                /* 10 */"\u30a4\u30f3\u30dd\u30fc\u30c8\u3059\u308bWAR\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3057\u307e\u3059\u3002WAR\u30d5\u30a1\u30a4\u30eb\u306b\u542b\u307e\u308c\u3066\u3044\u308b\u3059\u3079\u3066\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u3001\u6307\u5b9a\u3057\u305f\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u76f8\u5bfe\u7684\u306b\u8ffd\u52a0\u3055\u308c\u307e\u3059\u3002",
                /* 11 */"Java Web Start\u5bfe\u5fdc\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u4f5c\u6210 - {0}",
                /* 12 */"Java Web Start\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d",
                /* 13 */"\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u306fJava Web Start\u5bfe\u5fdc\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002",
                /* 14 */"Web Start\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u4f5c\u6210\u306b\u5fc5\u8981\u306a\u60c5\u5831\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
                /* 15 */"\u3053\u3053\u3067\u6307\u5b9a\u3055\u308c\u305f\u60c5\u5831\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u6642\u306b\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u306b\u5bfe\u3057\u3066\u8868\u793a\u3055\u308c\u307e\u3059\u3002",
                /* 16 */"\u30b9\u30c6\u30c3\u30d71/2: \u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u60c5\u5831",
                /* 17 */"\u30b9\u30c6\u30c3\u30d72/2: Web Start\u60c5\u5831",
                /* 18 */"\u540d\u524d(&A):",
                /* 19 */"JAR\u30d5\u30a1\u30a4\u30eb(&J):",
                /* 20 */"\u30e1\u30a4\u30f3\u30fb\u30af\u30e9\u30b9(&M):",
                /* 21 */"HTML\u3092\u4f5c\u6210(&C)",
                /* 22 */"\u30aa\u30d5\u30e9\u30a4\u30f3\u3067\u4f7f\u7528(&O)",
                /* 23 */"\u3059\u3079\u3066\u306e\u6a29\u9650\u3092\u8a31\u53ef(&P)",
                /* 24 */"\u30bf\u30a4\u30c8\u30eb(&T):",
                /* 25 */"\u30d9\u30f3\u30c0\u30fc(&V):",
                /* 26 */"\u8aac\u660e(&D):",
                /* 27 */"WAR\u306e\u5834\u6240",
                /* 28 */"\u30a2\u30fc\u30ab\u30a4\u30d6\u306e\u9078\u629e",
                /* 29 */"Java Web Start\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u30fb\u30a8\u30e9\u30fc",
                /* 30 */"\u30a2\u30fc\u30ab\u30a4\u30d6\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u30a2\u30fc\u30ab\u30a4\u30d6\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
                /* 31 */"JAR\u30d5\u30a1\u30a4\u30eb",
                /* 32 */"\u3088\u3046\u3053\u305d",
                /* 33 */"URL\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002",
                /* 34 */"Web\u30e2\u30b8\u30e5\u30fc\u30eb\u306e\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u30fb\u30eb\u30fc\u30c8\u3092\u9078\u629e",
                /* 35 */"\u30d5\u30a9\u30fc\u30e0\u8981\u7d20\u8ffd\u52a0\u306e\u78ba\u8a8d",
                /* 36 */"\u3053\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u5468\u56f2\u306e\u30d5\u30a9\u30fc\u30e0\u8981\u7d20\u3092\u8ffd\u52a0\u3057\u307e\u3059\u304b\u3002",
                /* 37 */"\u6b21\u56de\u306b\u3053\u306e\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u8868\u793a\u3057\u306a\u3044",
                /* 38 */"\u30d5\u30a9\u30fc\u30e0\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u8981\u7d20\u306f\u5468\u56f2\u306e\u30d5\u30a9\u30fc\u30e0\u8981\u7d20\u304c\u306a\u3044\u3068\u6b63\u3057\u304f\u6a5f\u80fd\u3057\u306a\u3044\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002",
                /* 39 */"\u30d5\u30a9\u30fc\u30e0\u8981\u7d20\u306e\u9078\u629e",
                /* 40 */"\u633f\u5165\u3057\u305f\u8981\u7d20\u306e\u5468\u56f2\u306b\u8ffd\u52a0\u3059\u308b\u30d5\u30a9\u30fc\u30e0\u8981\u7d20\u3092\u9078\u629e\u3057\u307e\u3059:",
                /* 41 */"WAR\u30d5\u30a1\u30a4\u30eb",
                /* 42 */"\u30a4\u30f3\u30dd\u30fc\u30c8\u3059\u308bWAR\u306e\u9078\u629e",
                /* 43 */"\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u9078\u629e",
                /* 44 */"\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
                /* 45 */"WAR\u306e\u5834\u6240\u306e\u30a8\u30e9\u30fc",
                /* 46 */"*.war\u30d5\u30a1\u30a4\u30eb\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
                /* 47 */"WAR\u30d5\u30a1\u30a4\u30eb\u304c\u5b58\u5728\u3057\u307e\u305b\u3093\u3002",
                /* 48 */"\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
                /* 49 */"WAR\u30a8\u30e9\u30fc" };
    }

    /**
     * Returns the shared bundle loaded for JspArb, not a new instance of this class.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Delegates the index to the loaded bundle; getString(BROWSE), for example, looks up position
     * 6.
     */
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Meant for character entries such as JSP_TAGS_MNEUMONIC, whose entry in this table is one
     * letter.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Delegates integer lookup to the loaded bundle; every one of the fifty entries in this table
     * is a String, none an Integer.
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Returns the same static array to every caller and instance without copying it, so its
     * entries must not be changed through the result.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Formats the entry at index with an argument array; the fixed-arity overloads below cover one
     * to three arguments without building the array.
     */
    public static String format(int index, Object[] params) {
        return resources.formatImpl(index, params);
    }

    /**
     * Passes a single argument, which fills a {0} placeholder such as the one in
     * WEBSTART_WIZARD_TITLE.
     */
    public static String format(int index, Object param1) {
        return resources.formatImpl(index, param1);
    }

    public static String format(int index, Object param1, Object param2) {
        return resources.formatImpl(index, param1, param2);
    }

    public static String format(int index, Object param1, Object param2,
            Object param3) {
        return resources.formatImpl(index, param1, param2, param3);
    }

    /**
     * Icon, image and accelerator lookups delegate to the loaded bundle by index in the same way
     * as the string lookups.
     */
    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }

    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }

    public static KeyStroke getAccelerator(int key) {
        return resources.getAcceleratorImpl(key);
    }

    /**
     * Resolves a class by name and turns a missing class into NoClassDefFoundError, so callers
     * inside a static initializer need not handle a checked exception.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried over; the original
            // exception is not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
