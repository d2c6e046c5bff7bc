/*
 * Records a multi-table secondary association as two plain strings: the fully qualified name of a
 * reference's source table and the reference's name. createFrom copies both out of a reference,
 * and buildDescriptor maps each field to its own child element of multi-table-association.
 */
package oracle.toplink.workbench.model.desc;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.xml.XMLDescriptor;

/**
 * How a multi-table policy stores one of its secondary table associations:
 * the source table's name and the reference's name.
 */
public class MWMultiTableAssociationHolder
{
	private String sourceTableName;
	private String referenceName;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = new XMLDescriptor();
		// As an aggregate it has no identity of its own and is stored inside its owner's element.
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWMultiTableAssociationHolder.class);
		descriptor.setTableName("multi-table-association");
		descriptor.addDirectMapping("sourceTableName", "source-table");
		descriptor.addDirectMapping("referenceName", "reference-name");
		return descriptor;
	}

	private MWMultiTableAssociationHolder() {
		super();
	}

	static MWMultiTableAssociationHolder createFrom(MWReference reference) {
		MWMultiTableAssociationHolder holder = new MWMultiTableAssociationHolder();
		holder.sourceTableName = reference.getSourceTable().getFullyQualifiedName();
		holder.referenceName = reference.getName();
		return holder;
	}

	String getSourceTableName() {
		return this.sourceTableName;
	}

	String getReferenceName() {
		return this.referenceName;
	}
}
