package oracle.toplink.workbench.model.meta;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.xml.XMLDescriptor;

/**
 * 
 *  special wrapper for a class name that requires its own table 
 * to conveniently implement a many-to-many mapped relationship
 */
public class MWClassNameHolder implements Comparable {
	
	/** class name */
	private String className;
	
	// ********** Descriptor definition **********
	
	/**
	 * Build a descriptor for this class.
	 */
	public static Descriptor buildDescriptor() {
		Descriptor descriptor;
		
		descriptor = new XMLDescriptor();
		// Marked as an aggregate, so instances are stored inside their owner rather than on their
		// own.
		descriptor.descriptorIsAggregate();
		
		// The Class is looked up once and cached in a static field. Concurrent first calls may
		// both look it up, which gives the same result.
		final Class javaClass = (mwClassNameHolderClass == null) ? (mwClassNameHolderClass = classForName("oracle.toplink.workbench.model.meta.MWClassNameHolder")) : mwClassNameHolderClass;
		descriptor.setJavaClass(javaClass);
		descriptor.setTableName("type");
		// Maps className through the package-private accessors to the "name" field, which is also
		// the primary key below.
		descriptor.addDirectMapping("className", "getClassName", "setClassName", "name");
		
		descriptor.setPrimaryKeyFieldName("name");
		return descriptor;
	}
	

	/**
	 * Construct and initialize a model class with the given name.
	 */
	public MWClassNameHolder(String className) {
		this();
		this.className = className;
	}
	
	/**
	 * Construct and initialize an empty model class.
	 */
	public MWClassNameHolder() {
		super();
	}
	
	 /**
	 * Answer the receiver's class name.
	 */
	String getClassName() {
		return className;
	}
	
	 /**
	 * Set the receiver's name to <code>newClassName</code>.
	 */
	void setClassName(String newClassName) {
		this.className = newClassName;
	}
	
	public int compareTo(Object o) {
		// Orders holders by class name. Passing anything other than an MWClassNameHolder throws
		// ClassCastException.
		return this.getClassName().compareTo(((MWClassNameHolder) o).getClassName());
	}
	
	// ********** metadata **********
	private static Class mwClassNameHolderClass;
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException exception){
			// Turns the checked exception into an Error so callers need no handler.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

}
