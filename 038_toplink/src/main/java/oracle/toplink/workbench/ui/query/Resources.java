/*
 * Supplies the labels, mnemonics and titles that the query panels read, building the bundle lazily
 * in getResourceBundle and keeping it in a static field.
 */
package oracle.toplink.workbench.ui.query;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * The query editors' bundle (UiQueryBundle), loaded once.
 */
final class Resources 
{
    private static ResourceBundle INSTANCE;

    static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            INSTANCE = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.query.UiQueryBundle");
        }
        return INSTANCE;
    }
}
