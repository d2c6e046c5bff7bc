package oracle.toplink.workbench.ui.meta;

import oracle.toplink.workbench.tools.ClassTools;

/**
 * This adapter extracts metadata from a system meta class or "Class Resolver" record.
 * The meta class can be a Java Class or some sort of other record.
 * By default the meta class is expected to be a class name string.
 * 
 * Subclasses can override {@link #className(Object)} to support
 * other meta classes. Optionally, they can override the following methods:
 * <ul>
 * <li>{@link #packageName(Object)}
 * <li>{@link #shortClassName(Object)}
 * <li>{@link #description(Object)}
 * </ul>
 * 
 * The default value for the package and short names is pieced together from
 * the <code>className</code> method's return value.
 * 
 * 
 * @see JavaClassMetaClassAdapter
 */
public class DefaultMetaClassAdapter implements MetaClassAdapter {

	/**
	 * Return the name of the meta class.
	 */
	public String className(Object metaClass) {
		// Any meta class that is not a String throws ClassCastException. Subclasses override this
		// method for other types.
		return (String) metaClass;
	}

	/**
	 * Return the name of the meta class' package.
	 */
	public String packageName(Object metaClass) {
		// Both names come from className, so subclasses that override only className get them too.
		return ClassTools.packageNameForClassNamed(className(metaClass));
	}

	/**
	 * Return the short name of the meta class.
	 */
	public String shortClassName(Object metaClass) {
		return ClassTools.shortNameForClassNamed(className(metaClass));
	}

	/**
	 * Allow subclasses to supply a description of the class.
	 */
	public String description(Object metaClass) {
		// null means no description is available.
		return null;
	}
}
