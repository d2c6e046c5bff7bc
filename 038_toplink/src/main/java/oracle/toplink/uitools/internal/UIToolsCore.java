package oracle.toplink.uitools.internal;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * This class manages the {@link ResourceBundle ResourceBundles} for this component (UI Tools).
 *
 */
public final class UIToolsCore {
    /** Singleton containing the resourceBundles. */
    private static UIToolsCore INSTANCE;

    /** The {@link ExceptionResourceBundle ExceptionResourceBundle} for the exceptions of this component. */
    private ResourceBundle exceptionResourceBundle;

    /** The resource bundle of this component. */
    private ResourceBundle resourceBundle;

    /** Cached class of {@link UIToolsResourceBundle}. */
    private static Class uiToolsResourceBundleClass;

    /** Cached class of {@link ExceptionResourceBundle}. */
    private static Class exceptionResourceBundleClass;

    /**
     * Build the core instance.
     */
    private UIToolsCore() {
        // does nothing
    }

    /**
     * @return the resource bundle for the exceptions
     */
    public ResourceBundle getExceptionResourceBundle() {
        if (this.exceptionResourceBundle == null) {
            ResourceBundleManager manager = ResourceBundleManager.getManager();
            Class exceptionResourceBundleClass = UIToolsCore.exceptionResourceBundleClass;

            if (exceptionResourceBundleClass == null) {
                // A missing class surfaces as NoClassDefFoundError from loadClass rather than as a
                // checked exception.
                exceptionResourceBundleClass = UIToolsCore.loadClass("oracle.toplink.uitools.internal.ExceptionResourceBundle");
                // Cached in a static field so that any later instance skips Class.forName.
                UIToolsCore.exceptionResourceBundleClass = exceptionResourceBundleClass;
            }

            this.exceptionResourceBundle = manager.loadOnly(exceptionResourceBundleClass);
        }

        return this.exceptionResourceBundle;
    }

    /**
     * @return the singleton instance
     */
    public static UIToolsCore getCore() {
        // Created on first use, and every later call returns this same instance.
        if (INSTANCE == null) {
            INSTANCE = new UIToolsCore();
        }

        return INSTANCE;
    }

    /**
     * Build the resource bundle and return it.
     * 
     * @return the resource bundle of this component
     */
    public ResourceBundle getResourceBundle() {
        if (this.resourceBundle == null) {
            ResourceBundleManager manager = ResourceBundleManager.getManager();
            Class uiToolsResourceBundleClass = UIToolsCore.uiToolsResourceBundleClass;

            if (uiToolsResourceBundleClass == null) {
                uiToolsResourceBundleClass = UIToolsCore.loadClass("oracle.toplink.uitools.internal.UIToolsResourceBundle");
                UIToolsCore.uiToolsResourceBundleClass = uiToolsResourceBundleClass;
            }

            this.resourceBundle = manager.loadOnly(uiToolsResourceBundleClass);
        }

        return this.resourceBundle;
    }

    /**
     * Load the class with the specified name.
     * 
     * @param className the name of the class to load
     * @return the loaded class
     */
    static Class loadClass(String className) {
        try {
            // Class.forName uses this class's loader and runs the loaded class's static
            // initialization.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrowing as an Error spares callers a throws clause. Only the message is kept, not
            // the original exception as its cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
