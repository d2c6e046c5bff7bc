package oracle.toplink.workbench.ui.meta;

import oracle.toplink.workbench.external.meta.ExternalType;

public class ExternalTypeMetaClassAdapter extends DefaultMetaClassAdapter {

	/**
	 * Return the name of the external type.
	 */
	public String className(Object metaClass) {
		// Anything other than an ExternalType throws ClassCastException. The package and short
		// names derive from this name.
		return ((ExternalType) metaClass).getName();
	}

	/**
	 * Return the description of the external type.
	 */
	public String description(Object metaClass) {
		return ((ExternalType) metaClass).getDescription();
	}
}
