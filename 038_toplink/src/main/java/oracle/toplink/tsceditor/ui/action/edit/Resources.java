package oracle.toplink.tsceditor.ui.action.edit;

import oracle.toplink.tsceditor.AcceleratorResourceBundle;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 *  The wrapper for EditListResourceBundle.
 */
final class Resources {
/**
 * Store the singleton instance of the ResourceBundle here.
 */
public static ResourceBundle INSTANCE;

/**
 * Returns the singleton ResourceBundle, loading and caching it on first use.
 */
public static ResourceBundle getResourceBundle() {
    // Loaded once on first call and cached. AcceleratorResourceBundle becomes its parent so that
    // missing keys, such as per-OS accelerators, can come from it.
    if (INSTANCE == null) {
        INSTANCE =
                ResourceBundleManager.getManager().loadOnly(
                    "oracle.toplink.tsceditor.ui.action.edit.EditListResourceBundle");
        INSTANCE.setParent(AcceleratorResourceBundle.getResourceBundle());

    }

    return INSTANCE;
}
}
