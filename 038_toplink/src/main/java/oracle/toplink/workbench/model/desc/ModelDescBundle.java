/*
 * Supplies the English texts for the workbench descriptor model as key/value pairs, which
 * ListResourceBundle turns into a lookup table. As the base bundle, it is also the fallback for
 * any locale whose own bundle lacks a key. Callers fetch a text by bundle name and key, as
 * MWPackageEditableObject does for "package.accessibility", and values holding {0} are formatted
 * with a caller-supplied argument.
 */
package oracle.toplink.workbench.model.desc;

import java.util.ListResourceBundle;

/**
 * Provide language-independent resources, specifically for English.
 */
public class ModelDescBundle extends ListResourceBundle {

	/**
	 * Each row is a {key, value} pair. ListResourceBundle rejects a null key or value with a
	 * NullPointerException when it first loads the table, and for a duplicate key the later row
	 * wins. Keys should match those in ModelDescBundle_ja so that localized lookups find them.
	 */
	static final Object[][] contents = new Object[][] {
		// LOCALIZE THIS
		{"<defaultPackage>", "<default package>"},
		{"afterLoad", "After Load"},
		{"copying", "Copy"},
		{"events", "Events"},
		{"identity", "Identity"},
		{"inheritance", "Inheritance"},
		{"instantiation", "Instantiation"},
		{"interfaceAlias", "Interface Alias"},
		{"locking", "Locking"},
		{"multiTableInfo", "Multitable Info"},
		{"queryManager", "Query Manager"},
		{"dev_classpath", "Developer: Object, String, Vector, ReadObjectQuery, and ReadAllQuery should be on the classpath."},
		{"cache_usage_invalid", "The cache usage is invalid, has to be one of the following choices: CHECK_CACHE_BY_EXACT_PRIMARY_KEY, CHECK_CACHE_BY_PRIMARY_KEY, CHECK_CACHE_ONLY, CHECK_CACHE_THAN_DATABASE, CONFORM_RESULTS_IN_UNIT_OF_WORK, DO_NOT_CHECK_CACHE."},
		{"lock_invalid", "The lock mode is invalid, has to be one of the following choices: LOCK, LOCK_NOWAIT, NO_LOCK."},
		{"type_invalid", "The query type is invalid, has to be one of the following choices: READ_OBJECT_QUERY, READ_ALL_QUERY."},
		{"classMismatchMustBeInterface", "Class mismatch - must be interface for MWInterfaceDescriptor, and class for MWClassDescriptor"},
		{"cant_change_int_desc_to_agg_desc", "Can't change an interface descriptor to an aggregate descriptor unless the type is not an interface."},
		{"cant_change_int_desc_to_class_desc", "Can't change an interface descriptor to a class descriptor unless the type is not an interface."},
		{"cant_change_int_desc_to_ejb_desc", "Can't change an interface descriptor to an EJB descriptor unless the type is not an interface."},
		{"descriptor", "Descriptor {0} -> "},
		{"package", "Package {0} -> "},
		{"descriptor_type_unknown", "The descriptor type is unknown for {0}."},
		{"aggregate-descriptor", "Aggregate descriptor, {0}"},
		{"class-descriptor", "Class descriptor, {0}"},
		{"ejb-descriptor", "EJB descriptor, {0}"},
		{"interface-descriptor", "Interface descriptor, {0}"},
		{"package.accessibility", "Package, {0}"},
	};

	/**
	 * Return the contents of this resource bundle.
	 */
	public Object[][] getContents() {
		return contents;
	}

}
