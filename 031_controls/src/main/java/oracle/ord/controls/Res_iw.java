/*
 * Maps fixed integer ids to the media controls' user-facing strings. Class initialization resolves
 * the bundle for oracle.ord.controls.Res under the default locale and stores it in a static field;
 * all getters and format overloads read that one shared bundle through ResourceManager. The
 * numbered constants index into the bundle, and the format methods put a (null) marker in place of
 * null arguments before MessageFormat fills the {n} slots. getContents supplies this class's own
 * table to the ArrayResourceBundle base when getBundle settles on this class.
 */
package oracle.ord.controls;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.jbo.common.ArrayResourceBundle;
import oracle.jbo.common.ResourceManager;

public class Res_iw extends ArrayResourceBundle {
    /**
     * The marker substituted for null arguments; the array form of format relies on reference
     * equality with this exact object to undo its substitutions.
     */
    private static final String nullString = "(null)";

    private static Class resourceClass;

    /**
     * Shared by every static accessor, so which strings they return depends on the locale in
     * effect when this class first initializes, not on later locale changes.
     */
    private static final ArrayResourceBundle resources;
    static {
        // resourceClass is null when this runs, so the name lookup happens once here and its
        // result is kept in resourceClass.
        final Class resClass = (resourceClass != null) ? resourceClass : (resourceClass = classForName("oracle.ord.controls.Res"));

        // The cast assumes the resolved bundle is an ArrayResourceBundle; getBundle's locale
        // fallback decides which class actually serves the strings.
        resources = (ArrayResourceBundle) ResourceBundle.getBundle(resClass.getName());
    }


    /**
     * Hands out the shared bundle loaded at class initialization rather than an instance of this
     * class.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }


    /**
     * Each typed getter passes the shared bundle and the id to ResourceManager, which does the
     * lookup and any conversion.
     */
    public static Object getObj(int id) {
        return ResourceManager.getObj(resources, id);
    }


    public static String getString(int id) {
        return ResourceManager.getStr(resources, id);
    }


    public static char getChar(int id) {
        return ResourceManager.getChar(resources, id);
    }


    public static Integer getInteger(int id) {
        return ResourceManager.getInteger(resources, id);
    }


    public static char getMnemonic(int id) {
        return ResourceManager.getMnemonic(resources, id);
    }


    public static KeyStroke getAccelerator(int id) {
        return ResourceManager.getAccelerator(resources, id);
    }


    public static Icon getIcon(int id) {
        return ResourceManager.getIcon(resources, id);
    }


    public static Image getImage(int id) {
        return ResourceManager.getImage(resources, id);
    }


    /**
     * Works on the caller's array: nulls become the marker for the call to MessageFormat, then are
     * set back, so args must be non-null and is not safe to share with another thread during the
     * call.
     */
    public static String format(int id, Object[] args) {
        for(int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                args[i] = nullString;
            }
        }
        final String format = getString(id);

        String msg = MessageFormat.format(format, args);
        // Restores only slots holding the marker object itself, matched with ==, leaving every
        // other argument as MessageFormat saw it.
        for(int i = 0; i < args.length; i++) {
            if (args[i] == nullString) {
                args[i] = null;
            }
        }
        return msg;
    }


    /**
     * For example, MIME_TYPE_NOT_SUPPORTED with p0 = null fills its {0} slot with (null), while a
     * non-null p0 is inserted through MessageFormat's usual formatting.
     */
    public static String format(int id, Object p0) {
        return MessageFormat.format(getString(id), new Object[] {p0 == null ? nullString : p0});
    }


    /**
     * Builds a new two-element array, so unlike the array form nothing passed in is modified.
     */
    public static String format(int id, Object p0, Object p1) {
        return MessageFormat.format(getString(id), new Object[] {p0 == null ? nullString : p0, p1 == null ? nullString : p1});
    }


    /**
     * The three-argument form fills {0} to {2}; a pattern with fewer slots simply ignores the
     * extra values.
     */
    public static String format(int id, Object p0, Object p1, Object p2) {
        return MessageFormat.format(getString(id), new Object[] {p0 == null ? nullString : p0, p1 == null ? nullString : p1, p2 == null ? nullString : p2});
    }


    /**
     * Ids run 0 through 23 and must stay equal to the index of the matching string in contents.
     */
    public static final int AUDIO_CONTROL_AUDIO_FILE_EXT = 0;


    public static final int VIDEO_CONTROL_VIDEO_FILE_EXT = 1;


    public static final int IMAGE_CONTROL_IMAGE_FILE_EXT = 2;


    public static final int MEDIA_CONTROL_CHANGE = 3;


    public static final int MEDIA_CONTROL_CLEAR = 4;


    public static final int MEDIA_CONTROL_LAUNCH = 5;


    public static final int MEDIA_CONTROL_SAVE = 6;


    public static final int BUTTON_CHANGE_TOOLTIP = 7;


    public static final int BUTTON_CLEAR_TOOLTIP = 8;


    public static final int BUTTON_LAUNCH_TOOLTIP = 9;


    public static final int BUTTON_SAVE_TOOLTIP = 10;


    public static final int MEDIA_DIALOG_CLOSE = 11;


    public static final int BUTTON_IMAGE_DLG_CLOSE_TOOLTIP = 12;


    public static final int BUTTON_MEDIA_DLG_CLOSE_TOOLTIP = 13;


    public static final int OBJECT_TYPE_NOT_SUPPORTED = 14;


    public static final int NO_MEDIA_TO_DISPLAY = 15;


    public static final int NO_MEDIA_TO_SAVE = 16;


    public static final int NO_JMF_LIB_FOUND = 17;


    public static final int JMF_LIB_ERROR = 18;


    public static final int ATTR_TYPE_NOT_SUPPORTED = 19;


    public static final int INVALID_BUTTON_ID = 20;


    public static final int MIME_TYPE_NOT_SUPPORTED = 21;


    public static final int MIME_TYPE_NOT_EXIST = 22;


    public static final int MEDIA_TYPE_NOT_SUPPORTED = 23;


    /**
     * The first three entries are plain file-extension lists; the rest are written as Unicode
     * escapes, and entries 19, 20 and 21 keep a literal {0} for the format methods.
     */
    private static final Object[] contents = {
        "(*.aif, *.au, *.wav, *.mp3)",
        "(*.mov, *.avi, *.mpg, *.mpeg)",
        "(*.gif, *.jpg, *.jpeg)",
        "\u05E9\u05D9\u05E0\u05D5\u05D9",
        "\u05E0\u05D9\u05E7\u05D5\u05D9",
        "\u05D4\u05E4\u05E2\u05DC\u05D4",
        "\u05E9\u05DE\u05D9\u05E8\u05D4 \u05D1\u05E9\u05DD",
        "\u05D1\u05D7\u05D9\u05E8\u05EA \u05E7\u05D5\u05D1\u05E5 \u05DE\u05D3\u05D9\u05D4 \u05E9\u05EA\u05D5\u05DB\u05E0\u05D5 \u05D9\u05E9\u05DE\u05E9 \u05DC\u05D4\u05D7\u05DC\u05E4\u05EA \u05D4\u05EA\u05D5\u05DB\u05DF \u05D4\u05E0\u05D5\u05DB\u05D7\u05D9",
        "\u05D4\u05E1\u05E8\u05EA \u05D4\u05EA\u05D5\u05DB\u05DF \u05D4\u05E0\u05D5\u05DB\u05D7\u05D9",
        "\u05D4\u05E4\u05E2\u05DC\u05EA \u05D7\u05DC\u05D5\u05DF \u05E0\u05E4\u05E8\u05D3 \u05DC\u05D4\u05E6\u05D2\u05EA \u05EA\u05D5\u05DB\u05DF \u05D4\u05DE\u05D3\u05D9\u05D4 \u05D4\u05E0\u05D5\u05DB\u05D7\u05D9",
        "\u05E9\u05DE\u05D9\u05E8\u05EA \u05EA\u05D5\u05DB\u05DF \u05D4\u05DE\u05D3\u05D9\u05D4 \u05D4\u05E0\u05D5\u05DB\u05D7\u05D9 \u05DC\u05E7\u05D5\u05D1\u05E5",
        "\u05E1\u05D2\u05D9\u05E8\u05D4",
        "\u05E1\u05D2\u05D9\u05E8\u05EA \u05D4\u05D7\u05DC\u05D5\u05DF \u05E9\u05DE\u05E6\u05D9\u05D2 \u05D0\u05EA \u05D4\u05EA\u05DE\u05D5\u05E0\u05D4 \u05D4\u05E0\u05D5\u05DB\u05D7\u05D9\u05EA",
        "\u05E1\u05D2\u05D9\u05E8\u05EA \u05D4\u05D7\u05DC\u05D5\u05DF \u05E9\u05DE\u05E6\u05D9\u05D2 \u05D0\u05EA \u05D4\u05DE\u05D3\u05D9\u05D4 \u05D4\u05E0\u05D5\u05DB\u05D7\u05D9\u05EA",
        "\u05E8\u05E7 \u05E1\u05D5\u05D2\u05D9 \u05D4\u05EA\u05D7\u05D5\u05DD Oracle interMedia \u05E0\u05EA\u05DE\u05DB\u05D9\u05DD \u05E2\u05DC \u05D9\u05D3\u05D9 \u05D1\u05E7\u05E8\u05D4 \u05D6\u05D5 \u05E9\u05DC JClient.",
        "\u05D0\u05D9\u05DF \u05EA\u05D5\u05DB\u05DF \u05DE\u05D3\u05D9\u05D4 \u05DC\u05EA\u05E6\u05D5\u05D2\u05D4.",
        "\u05D0\u05D9\u05DF \u05EA\u05D5\u05DB\u05DF \u05DE\u05D3\u05D9\u05D4 \u05DC\u05E9\u05DE\u05D9\u05E8\u05D4.",
        "\u05DC\u05D0 \u05E0\u05DE\u05E6\u05D0\u05D5 \u05E1\u05E4\u05E8\u05D9\u05D5\u05EA JMF \u05D1-CLASSPATH",
        "\u05E9\u05D2\u05D9\u05D0\u05D4 \u05D1\u05E1\u05E4\u05E8\u05D9\u05D9\u05EA JMF",
        "\u05E1\u05D5\u05D2 \u05D4\u05EA\u05DB\u05D5\u05E0\u05D4 {0} \u05D0\u05D9\u05E0\u05D5 \u05E0\u05EA\u05DE\u05DA \u05E2\u05DC \u05D9\u05D3\u05D9 \u05D1\u05E7\u05E8\u05D4 \u05D6\u05D5 \u05E9\u05DC JClient.",
        "\u05D0\u05D9\u05E0\u05D3\u05E7\u05E1 \u05DC\u05D7\u05E6\u05E0\u05D9\u05DD \u05D1\u05DC\u05EA\u05D9 \u05EA\u05E7\u05E3: {0}.",
        "\u05E1\u05D5\u05D2 \u05D4-MIME {0} \u05D0\u05D9\u05E0\u05D5 \u05E0\u05EA\u05DE\u05DA \u05E2\u05DC \u05D9\u05D3\u05D9 \u05D1\u05E7\u05E8\u05D4 \u05D6\u05D5 \u05E9\u05DC JClient.",
        "\u05E1\u05D5\u05D2 \u05D4-MIME \u05D4\u05D5\u05D0 \u05E8\u05D9\u05E7 (null).",
        "\u05D0\u05D9 \u05D0\u05E4\u05E9\u05E8 \u05DC\u05D4\u05E6\u05D9\u05D2 \u05E1\u05D5\u05D2 \u05DE\u05D3\u05D9\u05D4 \u05D6\u05D4."
    };


    /**
     * Returns the table itself, so any change to its order shifts every id above.
     */
    protected Object[] getContents() {
        return contents;
    }


    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, keeping the message,
     * so a missing class fails initialization with an Error.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
