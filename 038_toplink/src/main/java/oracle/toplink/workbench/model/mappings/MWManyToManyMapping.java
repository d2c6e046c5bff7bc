/*
 * Relates source and target objects through a relation table. The inherited reference serves as
 * the source reference from that table, and a separate target reference links it toward the target
 * descriptor's tables. The relation table and the target reference live in handles that
 * initialize() creates and addChildrenTo reports, and the removal and replacement callbacks keep
 * both current. Candidate references are the relation table's own references, filtered by the
 * tables each side maps. retrieveSuitableRelationTables offers tables that no class descriptor
 * uses as its primary table and whose references reach both primary tables through unique or
 * primary-key fields.
 */
package oracle.toplink.workbench.model.mappings;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWReferenceHandle;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.db.MWTableHandle;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.tools.ModelObjectTools;

/**
 * A many-to-many mapping uses a relation table to relate source objects
 * to target objects.
 */
public class MWManyToManyMapping extends MWCollectionMapping {
	/** 
	 * Join table, to which <em>both</em> our <em>source</em>
	 * primary table <em>and</em> the foreign table have refs.
	 */
	private MWTableHandle relationTableHandle;
	/** 
	 * Reference between the <em>join</em> table and the foreign table.
	 */
	private MWReferenceHandle targetReferenceHandle;
	public static final String RELATION_TABLE_PROPERTY = "relationTable";
	public static final String TARGET_REFERENCE_PROPERTY = "targetReference";
	public static final String MAPPING_ID = "mapping.manyToMany";

	private MWManyToManyMapping() {
		super();
	}

	/**
	 * Construct a many-to-many mapping for the specified mapping descriptor.
	 */
	MWManyToManyMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor, attribute);
	}
	// ********** TopLink extensions **********

	/** 
	 * Typed accessor
	 */
	public MWManyToManyMapping asMWManyToManyMapping() {
		return this;
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(relationTableHandle);
		children.add(targetReferenceHandle);
	}

	public Collection candidateReferences() {
		// Adds the target candidates into the source candidates' HashSet, so a reference matching
		// both sides appears only once.
		Collection refs = getPossibleSourceReferences();
		refs.addAll(getPossibleTargetReferences());
		return refs;
	}

	/** 
	 * Answer our mapping type.
	 */
	public String getMappingType() {
		return MAPPING_ID;
	}

	public Collection getPossibleSourceReferences() {
		Collection refs = new HashSet();
		if (getRelationTable() != null) {
			MWTable sourceTable = getRelationTable();
			Collection targetTables = new HashSet();
			MWDescriptor descriptor = getDescriptor();
			// A class descriptor counts only its associated tables and an aggregate descriptor
			// counts every database table; any other kind leaves the set empty, so no reference
			// matches.
			if (descriptor.isClassDescriptor()) {
				targetTables = ((MWClassDescriptor) descriptor).getAssociatedTablesCopy();
			} else if (descriptor.isAggregateDescriptor()) {
				targetTables = this.getProject().getDatabase().getTablesCopy();
			}
			// Only references leaving the relation table are scanned; with relation table EMP_PROJ
			// referencing EMP and PROJ and source tables {EMP}, only the EMP reference is kept.
			for (Iterator refIt = sourceTable.references(); refIt.hasNext(); ) {
				MWReference currentRef = (MWReference) refIt.next();
				if (targetTables.contains(currentRef.getTargetTable())) {
					refs.add(currentRef);
				}
			}
			return refs;
		}
		return refs;
	}

	public Collection getPossibleTargetReferences() {
		Collection refs = new HashSet();
		MWDescriptor descriptor = getReferenceDescriptor();
		MWTable sourceTable = getRelationTable();
		// Without a class reference descriptor there are no target tables to match, so an empty
		// set is returned.
		if ((descriptor == null) || (!descriptor.isClassDescriptor())) {
			return refs;
		}
		if (sourceTable != null) {
			Collection targetTables = ((MWClassDescriptor) descriptor).getAssociatedTablesCopy();
			for (Iterator refIt = sourceTable.references(); refIt.hasNext(); ) {
				MWReference currentRef = (MWReference) refIt.next();
				if (targetTables.contains(currentRef.getTargetTable())) {
					refs.add(currentRef);
				}
			}
			return refs;
		}
		return refs;
	}

	/** 
	 * Answer the join table from the source descriptor's primary table to the target
	 * descriptor's primary table.
	 */
	public MWTable getRelationTable() {
		return this.relationTableHandle.getTable();
	}

	public MWReference getSourceReference() {
		// The source reference reuses the inherited reference, so setSourceReference and
		// setReference change the same value.
		return getReference();
	}

	// ********** MWRelationshipMapping implementation **********

	/** 
	 * Answer the reference between the join table and the target descriptor's table.
	 */
	public MWReference getTargetReference() {
		return this.targetReferenceHandle.getReference();
	}

	protected void initializeOn(MWMapping newMapping) {
		newMapping.initializeFromMWManyToManyMapping(this);
	}

	// ********** constructors/initialization **********

	protected void initialize() {
		super.initialize();
		this.relationTableHandle = new MWTableHandle(this);
		this.targetReferenceHandle = new MWReferenceHandle(this);
	}

	public boolean isManyToManyMapping() {
		return true;
	}

	/**
	 * Answers true only when the table has a compliant reference to the source primary table and
	 * another, or the same one, to the target primary table.
	 */
	private boolean isSuitableRelationTable(MWTable unmappedTable, MWTable sourcePrimaryTable, MWTable targetPrimaryTable) {
		boolean sourceFound = false;
		boolean targetFound = false;
		for (Iterator referenceIter = unmappedTable.references(); referenceIter.hasNext(); ) {
			MWReference reference = (MWReference) referenceIter.next();
			boolean workingWithSource = false;
			boolean workingWithTarget = false;
			// Each side is claimed by the first reference that reaches it; a later reference to
			// the same table is only considered if the earlier one was rejected and its flag
			// reset.
			if (!sourceFound && (sourcePrimaryTable == reference.getTargetTable())) {
				sourceFound = true;
				workingWithSource = true;
			}
			// When the source and target primary tables are the same table, a single reference can
			// satisfy both sides.
			if (!targetFound && (targetPrimaryTable == reference.getTargetTable())) {
				targetFound = true;
				workingWithTarget = true;
			}
			if (workingWithSource || workingWithTarget) {
				boolean comply = true;
				for (Iterator associations = reference.fieldFieldAssociations(); associations.hasNext(); ) {
					MWFieldFieldAssociation association = (MWFieldFieldAssociation) associations.next();
					MWDatabaseField targetField = association.getTargetField();
					// Every target field of the reference must be unique or a primary key, and one
					// failing field fails the whole reference; a reference with no associations
					// complies.
					comply &= targetField.isUnique() || targetField.isPrimaryKey();
				}
				// Rejection resets only the flags this reference set; for example, a reference to
				// the source table joined on a non-unique column leaves sourceFound false, so a
				// later reference can still claim that side.
				if (!comply) {
					if (workingWithSource) {
						sourceFound = false;
					}
					if (workingWithTarget) {
						targetFound = false;
					}
				}
			}
		}
		return sourceFound && targetFound;
	}

	public void removedReference(MWReference reference) {
		super.removedReference(reference);
		this.targetReferenceHandle.removedReference(reference);
	}

	/** 
	 * If our relation table, target table, or a foreign table was removed from its
	 * database, remove the table and/or its associtated reference.
	 */
	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);
		// The relation table is cleared by identity, and the target reference handle then gets its
		// own chance to react to the removal.
		if (getRelationTable() == removedTable) {
			setRelationTable(null);
		}
		this.targetReferenceHandle.removedTable(removedTable);
	}

	public void replacedTable(MWTable oldTable, MWTable newTable) {
		super.replacedTable(oldTable, newTable);
		if (getRelationTable() == oldTable) {
			setRelationTable(newTable);
		}
	}

	/**
	 * Answer a collection of tables which may be possible relation tables.  If the
	 * source and target descriptors both have primary tables, then only unmapped tables
	 * that have references to both primary tables will be included in the result set.
	 */
	public Collection retrieveSuitableRelationTables() {
		MWMappingDescriptor sourceDescriptor = getDescriptor();
		MWDescriptor referenceDescriptor = getReferenceDescriptor();
		List unmappedTables = retrieveUnmappedTables();
		MWTable sourcePrimaryTable = null;
		MWTable targetPrimaryTable = null;
		// Non-class source descriptors get an empty set; if the reference descriptor is missing or
		// not a class descriptor, targetPrimaryTable stays null and the target side can rarely be
		// found.
		if (sourceDescriptor.isClassDescriptor()) {
			sourcePrimaryTable = ((MWClassDescriptor) sourceDescriptor).getPrimaryTable();
			if ((referenceDescriptor != null) && referenceDescriptor.isClassDescriptor()) {
				MWClassDescriptor descriptor = (MWClassDescriptor) referenceDescriptor;
				if (descriptor != null) {
					targetPrimaryTable = descriptor.getPrimaryTable();
				} else {
					targetPrimaryTable = ((MWClassDescriptor) referenceDescriptor).getPrimaryTable();
				}
			}
			// Sorting with the model-object comparator gives a stable order and drops duplicates
			// the comparator treats as equal.
			TreeSet suitableRelationTables = new TreeSet(ModelObjectTools.getModelObjectComparator());
			for (Iterator iter = unmappedTables.iterator(); iter.hasNext(); ) {
				MWTable unmappedTable = (MWTable) iter.next();
				if (isSuitableRelationTable(unmappedTable, sourcePrimaryTable, targetPrimaryTable)) {
					suitableRelationTables.add(unmappedTable);
				}
			}
			return suitableRelationTables;
		} else {
			return Collections.EMPTY_SET;
		}
	}

	private List retrieveUnmappedTables() {
		MWProject mwProject = this.getProject();
		Collection classDescriptors = mwProject.getAllClassDescriptors();
		// Removing every class descriptor's primary table leaves only tables no class descriptor
		// uses as its primary table; secondary tables stay in the list.
		List tables = mwProject.getAllTables();
		for (Iterator iter = classDescriptors.iterator(); iter.hasNext(); ) {
			MWClassDescriptor descriptor = (MWClassDescriptor) iter.next();
			if (descriptor.getPrimaryTable() != null) {
				tables.remove(descriptor.getPrimaryTable());
			}
		}
		return tables;
	}
	// ********** behavior **********

	public void setRelationTable(MWTable newValue) {
		// The old table is captured before the handle changes so that listeners receive the
		// previous value.
		Object oldValue = getRelationTable();
		this.relationTableHandle.setTable(newValue);
		firePropertyChange(RELATION_TABLE_PROPERTY, oldValue, newValue);
	}

	public void setSourceReference(MWReference ref) {
		setReference(ref);
	}

	public void setTargetReference(MWReference newValue) {
		MWReference oldValue = getTargetReference();
		this.targetReferenceHandle.setReference(newValue);
		firePropertyChange(TARGET_REFERENCE_PROPERTY, oldValue, newValue);
	}
	// ********** generated meta data **********
	// legacy3XTargetReferenceTable
	private void legacy35SetTargetReferenceTable(MWTable bldrtable) {
		this.targetReferenceHandle.legacy35SetReferenceTable(bldrtable);
	}

	// legacy3XTargetReferenceName
	private void legacy35SetTargetReferenceName(String name) {
		this.targetReferenceHandle.legacy35SetReferenceName(name);
	}

	// legacy3XTargetReferenceTable
	private MWTable legacy35GetTargetReferenceTable() {
		throw new UnsupportedOperationException();
	}

	// legacy3XTargetReferenceName
	private String legacy35GetTargetReferenceName() {
		throw new UnsupportedOperationException();
	}

	public String iconKey() {
		// Uses the same key as the mapping type.
		return MAPPING_ID;
	}

	private void setRelationTableNameForTopLink(String tableName) {
		// The relation table is read and written by name through its handle rather than as a table
		// object.
		this.relationTableHandle.setTableName(tableName);
	}

	private String getRelationTableNameForTopLink() {
		return this.relationTableHandle.getTableName();
	}
}
