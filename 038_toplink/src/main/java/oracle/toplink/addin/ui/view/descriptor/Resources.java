/*
 * Lazily loads and caches the descriptor package's resource bundle, which the page classes use for
 * tab text.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {

	private static ResourceBundle _r;
	
	static ResourceBundle getResourceBundle() {

		// After the first load, every call returns the same cached bundle.
		if (_r == null) {

			ResourceBundleManager resourceBundleManager = ResourceBundleManager.getManager();

			// The Class object is stored in _class, so the reflective lookup runs only once.
			Class class_ = (_class != null) ? _class : (_class = loadClass("oracle.toplink.addin.ui.view.descriptor.DescriptorResourceBundle"));

			_r = resourceBundleManager.loadOnly(class_);
		}

		return _r;
	}

	/**
	 * Loads the named class reflectively and caches nothing; a missing
	 * class is reported as a <code>NoClassDefFoundError</code>.
	 */
	private static Class loadClass(String className) {

		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Rethrown as an Error, so callers need no checked-exception handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static Class _class;
}
