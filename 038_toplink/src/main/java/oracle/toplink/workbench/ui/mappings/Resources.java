package oracle.toplink.workbench.ui.mappings;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Utility class to retrieve resource bundles used by this class's package
 *
 * @see #getResourceBundle()
 */
final class Resources {

    /** The singleton instance of this package's resource bundle */
    public static ResourceBundle INSTANCE;

    /**
     * Returns the singleton instance of this package's bundled resources
     *
     * @return This package <em>resource</em> bundle
     */
    public static ResourceBundle getResourceBundle() {

        // Loaded on first use and cached, so later calls return the same bundle instance.
        if (INSTANCE == null) {
            INSTANCE = ResourceBundleManager.getManager().loadOnly(
                "oracle.toplink.workbench.ui.mappings.UiMappingsBundle"
            );
        }

        return INSTANCE;
    }
}
