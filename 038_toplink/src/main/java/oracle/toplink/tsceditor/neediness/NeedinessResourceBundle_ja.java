/*
 * Looks up human-readable descriptions for neediness keys: a primary bundle is loaded on first use
 * and asked first, then each extra bundle registered through addResourceBundle is tried until one
 * answers. All state is static and shared by every caller.
 */
package oracle.toplink.tsceditor.neediness;

import java.util.HashSet;
import java.util.Iterator;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 *  The NeedinessResourceBundle_ja class is responsible for managing the list of
 *  resource bundles used for getting descriptions of neediness keys.
 *
 */
public final class NeedinessResourceBundle_ja {
	public static ResourceBundle INSTANCE;
	/**
	 * Extra bundles consulted only after the primary bundle misses; as a HashSet it keeps a bundle
	 * added twice only once and visits bundles in no fixed order.
	 */
	private final static HashSet resourceBundles = new HashSet();


public static void addResourceBundle(ResourceBundle aResourceBundle) {
	resourceBundles.add(aResourceBundle);
}


public static String getDescription(String needinessKey) {
	ResourceBundle r = getResourceBundle();
	String s = r.getDescription(needinessKey);
	if (s != null)
		return s;
	
	// Fallback search: the first extra bundle that returns a non-null description wins, and null
	// comes back when no bundle knows the key.
	Iterator iter = resourceBundles();
	while (iter.hasNext()) {
		r = (ResourceBundle)iter.next();
		s = r.getDescription(needinessKey);
		if (s != null)
			return s;
	}

	return null;
}


public static ResourceBundle getResourceBundle() {
	// Loaded once and cached in INSTANCE, so later calls reuse the same bundle.
	if (INSTANCE == null)
		INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.neediness.NeedinessListResourceBundle");
	return INSTANCE;
}


public static void removeResourceBundle(ResourceBundle aResourceBundle) {
	resourceBundles.remove(aResourceBundle);
}


private static Iterator resourceBundles() {
	return resourceBundles.iterator();
}
}
