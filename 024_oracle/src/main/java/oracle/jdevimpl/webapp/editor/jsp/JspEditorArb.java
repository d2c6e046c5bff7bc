package oracle.jdevimpl.webapp.editor.jsp;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Array-based bundle. Each key is an index into contents, so every constant must equal the
 * position of its entry.
 */
public final class JspEditorArb extends ArrayResourceBundle {

    /**
     * Looked up by this class's own name and class loader. The static accessors all read through
     * this instance rather than the object they are called on.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(JSPEDITORARB_CLASS().getName(), JSPEDITORARB_CLASS().getClassLoader());

    /**
     * To add a key, append it at the same position in these constants, in contents, and in every
     * localized copy such as JspEditorArb_ja.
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
        "Design", // VIEWER_MENU_NAME

        // LOCALIZE THIS
        "D", // VIEWER_MENU_MNEMONIC

        // DO NOT LOCALIZE THIS
        "JspWizard.gif", // VIEWER_MENU_ICON

        // LOCALIZE THIS
        "128", // TOOLTIP_LENGTH

        // LOCALIZE THIS
        "Fatal Error(s).  See Structure for details.", // ERROR_SEE_STRUCTURE_PANE

        // LOCALIZE THIS
        "{0} - JSP Visual Editor", // FRAME_TITLE

    };

    /**
     * Singleton accessor method.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Returns a String for a given key.  The string can include parameters identified
     * as {0}, {1} etc, for which the class information is not pre-determined.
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
     * Override of ArrayResourceBundle.getContents()
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Returns a formatted String for a given key.
     */
    public static String format(int key, Object[] args) {
        // Fills the {0}-style parameters. For example, format(FRAME_TITLE, "a.jsp") gives "a.jsp -
        // JSP Visual Editor".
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

    private static Class jspEditorArbClass;

    /**
     * Lazily cached like the class lookups in JspEditorAddin. A failed lookup throws
     * NoClassDefFoundError while the static bundle field is being initialized.
     */
    private static Class JSPEDITORARB_CLASS() {
        Class cls = jspEditorArbClass;
        if (cls == null)
            jspEditorArbClass = cls = loadClass("oracle.jdevimpl.webapp.editor.jsp.JspEditorArb");
        return cls;
    }

    /**
     * ClassNotFoundException is rethrown as an unchecked error with the same message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
