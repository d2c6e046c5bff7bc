package oracle.toplink.workbench.ui.meta;

/**
 * A <code>MetaClassAdapter</code> for extracting metadata from Java
 * <code>Class</code>s.
 */
public class JavaClassMetaClassAdapter extends DefaultMetaClassAdapter {

	/**
	 * Overridden to return the meta class' name.
	 */
	public String className(Object metaClass) {
		// Nested classes yield binary names such as "java.util.Map$Entry".
		return ((Class) metaClass).getName();
	}

}
