package oracle.jdevimpl.webapp.editor.jsp;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Locale variant of JspEditorArb. Its entries must keep exactly the same index layout as the base
 * class.
 */
public final class JspEditorArb_ja extends ArrayResourceBundle {

    /**
     * The bundle is loaded by JspEditorArb's name and loader, not this class's. The static
     * accessors here therefore read the same bundle that JspEditorArb's accessors read, and do not
     * read this contents array directly.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(loadClass("oracle.jdevimpl.webapp.editor.jsp.JspEditorArb").getName(), loadClass("oracle.jdevimpl.webapp.editor.jsp.JspEditorArb").getClassLoader());

    /**
     * These must stay identical to the constants in JspEditorArb, because both classes index by
     * position.
     */
    public static final int VIEWER_MENU_NAME = 0;
    public static final int VIEWER_MENU_MNEMONIC = 1;
    public static final int VIEWER_MENU_ICON = 2;
    public static final int TOOLTIP_LENGTH = 3;
    public static final int ERROR_SEE_STRUCTURE_PANE = 4;
    public static final int FRAME_TITLE = 5;


    /**
     * Contains key strings and their values.
     */
    private static final Object[] contents = {
       
        // LOCALIZE THIS
        "\u8a2d\u8a08", // VIEWER_MENU_NAME
       
        // LOCALIZE THIS
        "D", // VIEWER_MENU_MNEMONIC
      
        // DO NOT LOCALIZE THIS
        "JspWizard.gif", // VIEWER_MENU_ICON
        
        // LOCALIZE THIS
        "128", // TOOLTIP_LENGTH
        
        // LOCALIZE THIS
        "\u81f4\u547d\u7684\u30a8\u30e9\u30fc\u3067\u3059\u3002\u8a73\u7d30\u306f\u300c\u69cb\u9020\u300d\u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044\u3002", // ERROR_SEE_STRUCTURE_PANE
        
        // LOCALIZE THIS
        "{0} - JSP\u30d3\u30b8\u30e5\u30a2\u30eb\u30fb\u30a8\u30c7\u30a3\u30bf", // FRAME_TITLE
        
    };

    /**
     * Singleton accessor method.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Returns a String for a given key.  The string can include parameters identified
     * as {0}, {1} etc., for which the class information is not pre-determined.
     */
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Returns a char for a given key.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Returns an Integer for a given key.
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Override of ArrayResourceBundle.getContents().
     */
    protected Object[] getContents() {
        // Entries must stay in the same order as JspEditorArb's contents. The mnemonic and the
        // icon file name are kept unchanged from the base entries.
        return contents;
    }

    /**
     * Returns a formatted String for a given key.
     */
    public static String format(int key, Object[] args) {
        return resources.formatImpl(key, args);
    }

    /**
     * Returns a formatted String for a given key.
     */
    public static String format(int key, Object arg1) {
        return resources.formatImpl(key, arg1);
    }

    /**
     * Returns a formatted String for a given key.
     */
    public static String format(int key, Object arg1, Object arg2) {
        return resources.formatImpl(key, arg1, arg2);
    }

    /**
     * Returns a formatted String for a given key.
     */
    public static String format(int key, Object arg1, Object arg2, Object arg3) {
        return resources.formatImpl(key, arg1, arg2, arg3);
    }

    /**
     * Returns an Icon for a given key.
     */
    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }

    /**
     * Returns an Image for a given key.
     */
    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }

    /**
     * Returns the mnemonic char for a given key.
     */
    public static char getMnemonic(int key) {
        return resources.getMnemonicImpl(key);
    }

    /**
     * Same lookup as in JspEditorArb. It is called twice while resources is initialized, once for
     * the name and once for the loader.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
