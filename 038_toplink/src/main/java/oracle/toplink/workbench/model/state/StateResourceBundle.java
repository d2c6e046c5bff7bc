/*
 * Supplies the US English text for seventeen keys as a ListResourceBundle. The constructor builds
 * the key/value table, and getContents hands that table to the ListResourceBundle lookup
 * machinery. Every value carries a {0} placeholder.
 */
package oracle.toplink.workbench.model.state;

import java.util.ListResourceBundle;

/**
 * Localize the strings contained in this package for the US English locale.
 */
public final class StateResourceBundle extends ListResourceBundle {
	
	private Object[][] contents;
	
	void initContents() {
		// Keys here must match the Japanese bundle's keys exactly, since each locale is looked up
		// by the same key.
		this.contents = new Object[][] {
			{"aggregate-descriptor.accessible", "Aggregate Descriptor, {0}"},
			{"class-descriptor.accessible", "Class Descriptor, {0}"},
			{"ejb-descriptor.accessible", "EJB Descriptor, {0}"},
			{"interface-descriptor.accessible", "Interface Descriptor, {0}"},
			{"mapping.aggregate.accessible", "Aggregate mapping, {0}"},
			{"mapping.directCollection.accessible", "Direct collection mapping, {0}"},
			{"mapping.directToField.accessible", "Direct to field mapping, {0}"},
			{"mapping.manyToMany.accessible", "Many to many mapping, {0}"},
			{"mapping.objectType.accessible", "Object type mapping, {0}"},
			{"mapping.oneToMany.accessible", "One to many mapping, {0}"},
			{"mapping.oneToOne.accessible", "One to one mapping, {0}"},
			{"mapping.serialized.accessible", "Serialized mapping, {0}"},
			{"mapping.transformation.accessible", "Transformation mapping, {0}"},
			{"mapping.typeConversion.accessible", "Type conversion mapping, {0}"},
			{"mapping.unmapped.accessible", "Unmapped mapping, {0}"},
			{"mapping.variableOneToOne.accessible", "Variable one to one mapping, {0}"},
			{"package.accessible", "Package, {0}"}
		};
	}

	public Object[][] getContents() {
		return this.contents;
	}

	/**
	 * initContents has to run before any lookup, because getContents returns the field as it
	 * stands and ListResourceBundle reads it on the first lookup; a null table would fail there.
	 */
	public StateResourceBundle() {
		this.initContents();
	}

}
