/*
 * Holds the JSP tools' UI texts in one array read by position. Static helpers over a bundle loaded
 * at class initialization return these texts as strings, chars, integers, icons, images,
 * accelerators or formatted text. Callers pass the int constants. The helpers go through the
 * loaded bundle and never read contents directly; getContents only supplies the array.
 */
package oracle.jdevimpl.jsp;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Base bundle of the JSP resources (tag libraries, WAR import, web start wizard, tag completion),
 * indexed by the int constants below. Its keys are those of its translation JspArb_ja; the web
 * start wizard's entries and the tag completion's undo name hold the words their names say, the
 * others are empty but for the one-letter mnemonic.
 */
public final class JspArb extends ArrayResourceBundle {
    /**
     * The one bundle instance, shared by every static lookup below.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle) BundleLoader.getBundle(JspArb.class.getName(),
                                                     JspArb.class.getClassLoader());
    /**
     * Each constant is a position in contents. Keep the constants and the array entries in the
     * same order, and add new entries only at the end.
     */
    public static final int JSP_TAGS = 0;
    /**
     * Entry 1 holds the single letter T, which getChar can return as a char.
     */
    public static final int JSP_TAGS_MNEUMONIC = 1;
    /**
     * Entries 2 and 3 are empty strings.
     */
    public static final int JSP_TAGS_ACCELERATOR = 2;
    public static final int JSP_TAGS_ICON = 3;
    /**
     * Entry 4 reads "Tag Completion", the only one of the first five entries that is neither empty
     * nor a single letter.
     */
    public static final int JSP_TAG_COMPLETION_UNDO = 4;
    public static final int SPECIFY_WAR = 5;
    /**
     * Entry 5 is empty.
     */
    public static final int BROWSE = 6;
    /**
     * BROWSE and BROWSE2 share the text "Browse..." but mark different letters with &, e and o, so
     * two Browse buttons on one page get distinct mnemonic keys.
     */
    public static final int BROWSE2 = 7;
    /**
     * BROWSE3 and entries 9 and 10 are empty.
     */
    public static final int BROWSE3 = 8;
    public static final int SPECIFY_ROOT = 9;
    public static final int IMPORT_WAR_HEADER = 10;
    public static final int WEBSTART_WIZARD_TITLE = 11;
    /**
     * The title's {0} is filled through one of the format overloads.
     */
    public static final int WEBSTART_WELCOME_TITLE = 12;
    public static final int WEBSTART_WELCOME_TEXT = 13;
    public static final int WEBSTART_INTRO_TEXT = 14;
    public static final int WEBSTART_FINISH_TEXT = 15;
    public static final int APPLICATION_INFO = 16;
    public static final int WEBSTART_INFO = 17;
    public static final int NAME = 18;
    /**
     * The label entries from 18 to 26 carry an & before their mnemonic letter, for example J in
     * "&JAR File:".
     */
    public static final int JAR_FILE = 19;
    public static final int MAIN_CLASS = 20;
    public static final int CREATE_HOMEPAGE = 21;
    public static final int ALLOW_OFFLINE = 22;
    public static final int ALLOW_ALL = 23;
    public static final int TITLE = 24;
    public static final int VENDOR = 25;
    public static final int DESCRIPTION = 26;
    public static final int WAR_LOCATION = 27;
    /**
     * Entry 27 is empty, unlike the texts on either side.
     */
    public static final int SELECT_ARCHIVE = 28;
    public static final int WEBSTART_ERROR = 29;
    public static final int NO_ARCHIVE_SPECIFIED = 30;
    public static final int JAR_FILTER = 31;
    public static final int WELCOME_LABEL = 32;
    public static final int NEW_MODULE_URL_NOT_FOUND = 33;
    /**
     * Entries 33 to 49 are all empty strings.
     */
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
    private static final Object[] contents = new Object[] {
                /*  0 */"",
                /*  1 */"T",
                /*  2 */"",
                /*  3 */"",
                /*  4 */"Tag Completion",
                /*  5 */"",
                /*  6 */"Brows&e...",
                /*  7 */"Br&owse...",
                /*  8 */"",
                /*  9 */"",
                /* 10 */"",
                /* 11 */"Create Java Web Start (JNLP) File - {0}",
                /* 12 */"Welcome to the Create Java Web Start (JNLP) File Wizard",
                /* 13 */"This wizard creates a Java Web Start launch file (JNLP) for an application JAR file.",
                /* 14 */"Enter the name of the launch file, the application's JAR file and its main class.",
                /* 15 */"Enter the title, vendor and description shown for the application when it is downloaded.",
                /* 16 */"Application Information",
                /* 17 */"Web Start Information",
                /* 18 */"N&ame:",
                /* 19 */"&JAR File:",
                /* 20 */"&Main Class:",
                /* 21 */"&Create Home Page",
                /* 22 */"Allow &Offline",
                /* 23 */"Allow All &Permissions",
                /* 24 */"&Title:",
                /* 25 */"&Vendor:",
                /* 26 */"&Description:",
                /* 27 */"",
                /* 28 */"Select Archive",
                /* 29 */"Java Web Start Error",
                /* 30 */"No archive is specified.",
                /* 31 */"JAR Files",
                /* 32 */"Welcome",
                /* 33 */"",
                /* 34 */"",
                /* 35 */"",
                /* 36 */"",
                /* 37 */"",
                /* 38 */"",
                /* 39 */"",
                /* 40 */"",
                /* 41 */"",
                /* 42 */"",
                /* 43 */"",
                /* 44 */"",
                /* 45 */"",
                /* 46 */"",
                /* 47 */"",
                /* 48 */"",
                /* 49 */"" };

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Reads the entry as one character, for single-letter entries such as position 1.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    protected Object[] getContents() {
        return contents;
    }

    /**
     * This overload passes any number of arguments; the others take one, two or three.
     */
    public static String format(int index, Object[] params) {
        return resources.formatImpl(index, params);
    }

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

    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }

    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }

    /**
     * Returns the entry as a key stroke, for keys such as JSP_TAGS_ACCELERATOR.
     */
    public static KeyStroke getAccelerator(int key) {
        return resources.getAcceleratorImpl(key);
    }
}
