/*
 * Resolves exception messages by numeric id. Each getMessage overload turns the id into its
 * decimal string key and looks it up first in a primary bundle loaded on first use. If the key is
 * not there, it looks in a static set of extra bundles that callers manage through
 * addResourceBundle and removeResourceBundle. All state is static and shared by every caller, and
 * a key found in no bundle yields null rather than an exception.
 */
package oracle.toplink.tsceditor.exception.i18n;

import java.util.HashSet;
import java.util.Iterator;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

public final class ExceptionResourceBundle {

    /**
     * The ResourceBundle used by this ExceptionResourceBundle.
     */
    public static ResourceBundle INSTANCE;

    /** The additional ResourceBundles searched for messages. */
    private static final HashSet resourceBundles = new HashSet();

    /**
     * Add a ResouceBundle to the search path.
     */
    public static void addResourceBundle(ResourceBundle resourceBundle) {
        // Set semantics apply: adding the same bundle twice keeps one entry, and lookups visit the
        // extras in unspecified HashSet order, so when two extras define one key either may
        // answer.
        resourceBundles.add(resourceBundle);
    }

    /**
     * INTERNAL:
     * Method to return a message found in a ResourceBundle.
     */
    public static String getMessage(int exceptionId) {
        // Keys are decimal text, e.g. id 1003 becomes "1003" and -5 becomes "-5".
        String id = String.valueOf(exceptionId);
        ResourceBundle resourceBundle = getResourceBundle();

        // The primary bundle is checked first, so it wins over the extras for any key both
        // contain.
        if (resourceBundle.containsKey(id)) {
            return resourceBundle.getString(id);
        }

        for (Iterator iter = resourceBundles(); iter.hasNext(); ) {
            resourceBundle = (ResourceBundle) iter.next();

            if (resourceBundle.containsKey(id))
                return resourceBundle.getString(id);
        }
        return null;
    }

    /**
     * INTERNAL:
     * Method to return a message found in a ResourceBundle.
     */
    public static String getMessage(int exceptionId, Object argument) {
        String id = String.valueOf(exceptionId);
        ResourceBundle resourceBundle = getResourceBundle();
        if (resourceBundle.containsKey(id)) {
            // Same search as the no-argument form, but the found string is formatted with the
            // single argument through getString.
            return resourceBundle.getString(id, argument);
        }

        for (Iterator iter = resourceBundles(); iter.hasNext(); ) {
            resourceBundle = (ResourceBundle) iter.next();

            if (resourceBundle.containsKey(id))
                return resourceBundle.getString(id, argument);
        }
        return null;
    }

    /**
     * INTERNAL:
     * Method to return a message found in a ResourceBundle.
     */
    public static String getMessage(int exceptionId, Object[] arguments) {
        String id = String.valueOf(exceptionId);
        ResourceBundle resourceBundle = getResourceBundle();

        if (resourceBundle.containsKey(id)) {
            return resourceBundle.getString(id, arguments);
        }

        for (Iterator iter = resourceBundles(); iter.hasNext(); ) {
            resourceBundle = (ResourceBundle) iter.next();

            if (resourceBundle.containsKey(id))
                return resourceBundle.getString(id, arguments);
        }
        return null;
    }

    private static ResourceBundle getResourceBundle() {
        // Loads only while INSTANCE is null, so a bundle already assigned to the public field is
        // used as is and never replaced.
        if (INSTANCE == null) {
            INSTANCE =
                    ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.exception.i18n.ExceptionListResourceBundle");
        }
        return INSTANCE;
    }

    /**
     * Remove a ResouceBundle from the search path.
     */
    public static void removeResourceBundle(ResourceBundle resourceBundle) {
        // Removing a bundle that was never added leaves the set unchanged.
        resourceBundles.remove(resourceBundle);
    }

    private static Iterator resourceBundles() {
        return resourceBundles.iterator();
    }
}
