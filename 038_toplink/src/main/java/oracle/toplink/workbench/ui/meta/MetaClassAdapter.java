package oracle.toplink.workbench.ui.meta;

/**
 * This adapter extracts metadata from a system meta class or "Class Resolver" record.
 * The meta class can be a Java Class or some sort of other record.
 * 
 * 
 * @see JavaClassMetaClassAdapter
 */
public interface MetaClassAdapter {

	/**
	 * Return the name of the meta class.
	 */
	String className(Object metaClass);

	/**
	 * Return the name of the meta class' package.
	 */
	String packageName(Object metaClass);

	/**
	 * Return the short name of the meta class.
	 */
	String shortClassName(Object metaClass);

	/**
	 * Return a description of the class.
	 */
	String description(Object metaClass);

}
