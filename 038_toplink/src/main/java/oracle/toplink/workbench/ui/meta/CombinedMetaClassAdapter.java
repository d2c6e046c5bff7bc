package oracle.toplink.workbench.ui.meta;

import oracle.toplink.workbench.tools.MetaType;

public class CombinedMetaClassAdapter extends DefaultMetaClassAdapter {

	/**
	 * Return the name of the meta type.
	 */
	public String className(Object metaClass) {
		// Anything other than a MetaType throws ClassCastException. The package and short names
		// derive from this name.
		return ((MetaType) metaClass).getName();
	}

	/**
	 * Return the description of the meta type.
	 */
	public String description(Object metaClass) {
		return ((MetaType) metaClass).getDescription();
	}
}
