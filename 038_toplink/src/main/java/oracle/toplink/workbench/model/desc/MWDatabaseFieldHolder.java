/*
 * Stores a database field reference as two strings, the table name and the field name, and builds
 * the XML descriptor that maps them to aggregate "field-table" and "field-name" elements.
 * createFrom fills the strings from a live field, and buildDescriptor resolves this class once and
 * caches it.
 */
package oracle.toplink.workbench.model.desc;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.xml.XMLDescriptor;

/**
 * INTERNAL:
 * Holds a reference to a database field by its table name and field name.
 */
public class MWDatabaseFieldHolder {

	private String fieldTable;
	private String fieldName;
	/**
	 * Filled by the first buildDescriptor call; later calls reuse it instead of looking the class
	 * up again.
	 */
	private static Class mwDatabaseFieldHolderClass;


	public static Descriptor buildDescriptor() {
		Descriptor descriptor = new XMLDescriptor();
		descriptor.setTableName("field-handle");

		Class javaClass = mwDatabaseFieldHolderClass;
		if (javaClass == null) {
			javaClass = classForName("oracle.toplink.workbench.model.desc.MWDatabaseFieldHolder");
			mwDatabaseFieldHolderClass = javaClass;
		}
		descriptor.setJavaClass(javaClass);

		//NodeElements
		descriptor.descriptorIsAggregate();

		//Direct Mappings
		descriptor.addDirectMapping("fieldTable", "field-table");
		descriptor.addDirectMapping("fieldName", "field-name");

		return descriptor;
	}

	private MWDatabaseFieldHolder() {
		super();
	}
	static MWDatabaseFieldHolder createFrom(MWDatabaseField field) {
		MWDatabaseFieldHolder holder = new MWDatabaseFieldHolder();
		// A null field gives a holder whose names both stay null.
		if (field != null) {
			holder.fieldName = field.getName();
			holder.fieldTable = field.getTable().getName();
		}
		return holder;
	}

	
	protected String getFieldName() {
		return fieldName;
	}
	
	protected String getFieldTable() {
		return fieldTable;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an Error, so callers need no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
