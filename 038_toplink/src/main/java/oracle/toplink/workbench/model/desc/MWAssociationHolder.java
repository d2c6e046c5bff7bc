/*
 * Captures a table association as plain names so it can be written to XML. createFrom copies the
 * source and target tables' fully qualified names and the association's name. The package-private
 * getters hand those names back to code in this package. The descriptor maps each of the three
 * fields directly to its own element, as an aggregate with no identity of its own.
 */
package oracle.toplink.workbench.model.desc;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.db.MWTableAssociation;
import oracle.toplink.xml.XMLDescriptor;

/**
 * How a table association is stored by name: the source and target tables'
 * names and the association's name.
 */
public class MWAssociationHolder
{
	private String sourceTableName;
	private String targetTableName;
	private String associationName;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = new XMLDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWAssociationHolder.class);
		descriptor.setTableName("association");
		descriptor.addDirectMapping("sourceTableName", "source-table");
		descriptor.addDirectMapping("targetTableName", "target-table");
		descriptor.addDirectMapping("associationName", "association-name");
		return descriptor;
	}

	private MWAssociationHolder() {
		super();
	}

	/**
	 * A missing source or target table is stored as a null name rather than failing, and the
	 * association's name is copied as is.
	 */
	static MWAssociationHolder createFrom(MWTableAssociation association) {
		MWAssociationHolder holder = new MWAssociationHolder();
		holder.sourceTableName = (association.getSourceTable() == null) ? null : association.getSourceTable().getFullyQualifiedName();
		holder.targetTableName = (association.getTargetTable() == null) ? null : association.getTargetTable().getFullyQualifiedName();
		holder.associationName = association.getName();
		return holder;
	}

	String getSourceTableName() {
		return this.sourceTableName;
	}

	String getTargetTableName() {
		return this.targetTableName;
	}

	String getAssociationName() {
		return this.associationName;
	}
}
