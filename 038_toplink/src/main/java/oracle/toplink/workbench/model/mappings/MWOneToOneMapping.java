package oracle.toplink.workbench.model.mappings;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

/**
 * Maps an attribute that references one object of another descriptor,
 * through a table reference. The reference's field pairs whose target field
 * is the foreign key (it lives in the target table) are named as target
 * foreign keys; the others are source foreign keys.
 */
public class MWOneToOneMapping
	extends MWTableReferenceMapping
{
	private boolean usesJoining;
	/** the names of the reference's associations whose target field holds the foreign key */
	private SortedSet targetForeignKeyNames;

	public static final String MAPPING_ID = "mapping.oneToOne";
	public static final String USES_JOINING_PROPERTY = "usesJoining";

	private MWOneToOneMapping() {
		super();
	}

	MWOneToOneMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor, attribute);
	}

	protected void initialize() {
		super.initialize();
		this.targetForeignKeyNames = new TreeSet();
	}

	public String getMappingType() {
		return MAPPING_ID;
	}

	public String iconKey() {
		return MAPPING_ID;
	}

	public MWOneToOneMapping asMWOneToOneMapping() {
		return this;
	}

	protected void initializeOn(MWMapping newMapping) {
		newMapping.initializeFromMWOneToOneMapping(this);
	}

	protected void initializeFromMWOneToOneMapping(MWOneToOneMapping oldMapping) {
		super.initializeFromMWOneToOneMapping(oldMapping);
		this.usesJoining = oldMapping.usesJoining;
		this.targetForeignKeyNames = new TreeSet(oldMapping.targetForeignKeyNames);
	}

	public boolean usesJoining() {
		return this.usesJoining;
	}

	public void setUsesJoining(boolean usesJoining) {
		boolean old = this.usesJoining;
		this.usesJoining = usesJoining;
		this.firePropertyChange(USES_JOINING_PROPERTY, old, usesJoining);
	}

	/** Whether the association's target field is a foreign key (held by the target table). */
	public boolean containsTargetForeignKey(MWFieldFieldAssociation association) {
		return this.targetForeignKeyNames.contains(association.getName());
	}

	public void setTargetForeignKey(MWFieldFieldAssociation association, boolean targetForeignKey) {
		if (targetForeignKey) {
			this.targetForeignKeyNames.add(association.getName());
		} else {
			this.targetForeignKeyNames.remove(association.getName());
		}
		this.firePropertyChange("targetForeignKeys", association);
	}

	private SortedSet getTargetForeignKeyNames() {
		return this.targetForeignKeyNames;
	}

	private void setTargetForeignKeyNames(SortedSet names) {
		this.targetForeignKeyNames = names;
	}

	/** A one-to-one reference is a single object, never "any of". */
	public boolean usesAnyOf() {
		return false;
	}

	public boolean isValidRelationshipPartner() {
		return true;
	}

	public void addTargetForeignKey(MWFieldFieldAssociation association) {
		this.setTargetForeignKey(association, true);
	}

	public void removeTargetForeignKey(MWFieldFieldAssociation association) {
		this.setTargetForeignKey(association, false);
	}

	/**
	 * The references from one of this descriptor's tables (all tables, in an aggregate) to one
	 * of the reference descriptor's, where the source table holds the foreign key; and those the
	 * other way (see the superclass), where the target table holds it.
	 */
	public java.util.Collection candidateReferences() {
		java.util.Collection refs = super.candidateReferences();
		oracle.toplink.workbench.model.desc.MWDescriptor referenceDescriptor = this.getReferenceDescriptor();
		if (referenceDescriptor == null || ! referenceDescriptor.isClassDescriptor()) {
			return refs;
		}
		java.util.Collection targetTables = ((oracle.toplink.workbench.model.desc.MWClassDescriptor) referenceDescriptor).getAssociatedTablesCopy();
		java.util.Collection sourceTables = new java.util.HashSet();
		if (this.getDescriptor().isClassDescriptor()) {
			sourceTables = ((oracle.toplink.workbench.model.desc.MWClassDescriptor) this.getDescriptor()).getAssociatedTablesCopy();
		} else if (this.getDescriptor().isAggregateDescriptor()) {
			sourceTables = this.getProject().getDatabase().getTablesCopy();
		}
		for (Iterator tables = sourceTables.iterator(); tables.hasNext(); ) {
			for (Iterator stream = ((oracle.toplink.workbench.model.db.MWTable) tables.next()).references(); stream.hasNext(); ) {
				oracle.toplink.workbench.model.db.MWReference reference = (oracle.toplink.workbench.model.db.MWReference) stream.next();
				if (targetTables.contains(reference.getTargetTable())) {
					refs.add(reference);
				}
			}
		}
		return refs;
	}

	/** A one-to-one sets the fields of its own descriptor's tables. */
	public boolean sourceReferenceFieldsAreFromSourceDescriptorTables() {
		return true;
	}
}
