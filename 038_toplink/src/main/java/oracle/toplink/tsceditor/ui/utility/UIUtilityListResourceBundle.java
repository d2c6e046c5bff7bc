/*
 * Supplies the base English texts for this package as a list resource bundle, which Resources
 * loads by this class name through ResourceBundleManager. Each entry pairs a lookup key with its
 * message, and the constructor fills the array so getContents never returns null once the bundle
 * exists.
 */
package oracle.toplink.tsceditor.ui.utility;

import java.util.ListResourceBundle;

/**
 * INTERNAL:
 * <p><b>Purpose</b>: Defines a locale's resource bundle for the 'ui.utility.'.
 */

public final class UIUtilityListResourceBundle extends ListResourceBundle {

    private Object[][] contents;

    void initContents() {
        contents = new Object[][]{

            //UI Components
            {"add.null", "This node does not allow children"},
            {"insert.null", "This node does not allow the addition of children"},
            {"setEditableObject.null", "The editable object cannot be null"},
            {"setUserObject.instanceof", "The user object is not an instance of EditableObject"},

            // DialogComponents
            {"browse", "Browse&..."},
            {"open.title", "Open"},
            {"openFile.title", "Select File"},
            {"openFile.description", "Browse the file system and select the desired file."},
            {"show.instanceof", "The popup menu can only be used with object extending JList"},
            {"order.invalid", "The order can be one of these: ASCENDANT_ORDER, DESCENDANT_ORDER or NO_ORDER"}
        };
    }

    /**
     * ListResourceBundle reads this array on first lookup and caches it, so later changes to the
     * array are not seen.
     */
    public Object[][] getContents() {
        return contents;
    }

    public UIUtilityListResourceBundle() {
        initContents();
    }
}
