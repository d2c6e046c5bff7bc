package oracle.toplink.workbench.tools;

/**
 * This interface defines a minimal set of attributes of a "meta type"
 * (e.g. class names, database types, database objects).
 */
public interface MetaType {
	
	/**
	 * The "simple name" of the "meta type".
	 */
	String getName();
	
	/**
	 * The "simple name" of the "meta type", followed by any additional
	 * distinguishing information.
	 */
	String getDescription();
	
}
