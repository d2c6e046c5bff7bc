/*
 * Serves the media controls' display strings by index. The static initializer loads the bundle
 * named oracle.ord.controls.Res for the default locale once, and every static getter and format
 * method reads from that shared bundle through ResourceManager. getContents hands the bundle
 * machinery this class's own table, which is used when getBundle resolves to this class.
 */
package oracle.ord.controls;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.jbo.common.ArrayResourceBundle;
import oracle.jbo.common.ResourceManager;

public class Res_da extends ArrayResourceBundle {
    /**
     * Stands in for a null argument so the message shows (null) where the value goes; format(int,
     * Object[]) also finds its own substitutions again by reference to this instance.
     */
    private static final String nullString = "(null)";

    private static Class resourceClass;

    private static final ArrayResourceBundle resources;
    static {
        // The cache field is still null during class initialization, so the class is always looked
        // up by name here.
        final Class resClass = (resourceClass != null) ? resourceClass : (resourceClass = classForName("oracle.ord.controls.Res"));

        // ResourceBundle.getBundle picks the variant for the default locale, so the getters below
        // read that bundle, which need not be this class.
        resources = (ArrayResourceBundle) ResourceBundle.getBundle(resClass.getName());
    }


    public static final ArrayResourceBundle getInstance() {
        return resources;
    }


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
     * Replaces each null in the caller's array in place, so args must not be null; an empty array
     * yields the pattern formatted with no arguments.
     */
    public static String format(int id, Object[] args) {
        for(int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                args[i] = nullString;
            }
        }
        final String format = getString(id);

        String msg = MessageFormat.format(format, args);
        // Puts the caller's nulls back by matching references to the placeholder, so the array
        // ends as it came in.
        for(int i = 0; i < args.length; i++) {
            if (args[i] == nullString) {
                args[i] = null;
            }
        }
        return msg;
    }


    /**
     * Builds a fresh array, so nothing of the caller's is changed; with INVALID_BUTTON_ID and p0 =
     * 7 the pattern Ugyldigt knapindeks: {0}. gives Ugyldigt knapindeks: 7., and p0 = null puts
     * (null) in the slot.
     */
    public static String format(int id, Object p0) {
        return MessageFormat.format(getString(id), new Object[] {p0 == null ? nullString : p0});
    }


    public static String format(int id, Object p0, Object p1) {
        return MessageFormat.format(getString(id), new Object[] {p0 == null ? nullString : p0, p1 == null ? nullString : p1});
    }


    public static String format(int id, Object p0, Object p1, Object p2) {
        return MessageFormat.format(getString(id), new Object[] {p0 == null ? nullString : p0, p1 == null ? nullString : p1, p2 == null ? nullString : p2});
    }


    /**
     * Each id equals the position of its string in contents, 0 through 23, so adding or moving an
     * entry means renumbering these to match.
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
     * Entries 0 to 2 are file-extension filter lists; entries 19 to 21 carry a {0} slot filled by
     * the format methods.
     */
    private static final Object[] contents = {
        "(*.aif, *.au, *.wav, *.mp3)",
        "(*.mov, *.avi, *.mpg, *.mpeg)",
        "(*.gif, *.jpg, *.jpeg)",
        "Skift",
        "Ryd",
        "Start",
        "Gem som",
        "V\u00E6lg en mediefil for at bruge indholdet til at erstatte det aktuelle indhold",
        "Fjern det aktuelle indhold",
        "Start et separat vindue for at gengive det aktuelle medieindhold",
        "Gem det aktuelle medieindhold i en fil",
        "Luk",
        "Luk det aktuelle billedvisningsvindue",
        "Luk det aktuelle mediegengivelsesvindue",
        "Kun Oracle interMedia-dom\u00E6netyper underst\u00F8ttes af denne JClient-styring.",
        "Intet medieindhold at vise.",
        "Intet medieindhold at gemme.",
        "Ingen JMF-biblioteker fundet i CLASSPATH",
        "Fejl i JMF-bibliotek",
        "Attributtype {0} underst\u00F8ttes ikke af denne JClient-styring.",
        "Ugyldigt knapindeks: {0}.",
        "MIME-type {0} underst\u00F8ttes ikke af denne JClient-styring.",
        "MIME-type er NULL.",
        "Denne medietype kan ikke gengives."
    };


    protected Object[] getContents() {
        return contents;
    }


    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the static
     * initializer can call this without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
