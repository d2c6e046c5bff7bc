package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWManyToManyMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.tools.ModelObjectTools;

/**
 * This class is an implementation of TableReferenceMappingDescription for ManyToManyMappings.
 */
public class ManyToManyMappingDescription extends TableReferenceMappingDescription {

	/**
	 * A slot is filled by automap only while it is null and its flag is true. Setting a value by
	 * hand clears the flag.
	 */
	private boolean changeRelationTableAllowed;
	private boolean changeSourceReferenceAllowed;
	private boolean changeTargetReferenceAllowed;
	private MWTable relationTable;
	private MWReference sourceReference;
	private Set suitableRelationTables;
	private Set suitableSourceReferences;
	private Set suitableTargetReferences;
	private MWReference targetReference;
	
	public void stateChanged() {
		// Drops the cached candidate sets so the next retrieve call recomputes them, then reloads
		// values from the mapping.
		this.suitableRelationTables = null;
		this.suitableSourceReferences = null;
		this.suitableTargetReferences = null;
		updateDescription();
	}

/**
 * Constructor for ManyToManyMappingDescription.
 */
public ManyToManyMappingDescription(MappingState mappingState) {
	super(mappingState, "mapping.manyToMany");
}


/**
 * Determine the relation table, source reference, and target reference
 * whenever possible, picking the first suitable choice for each one that
 * is not set yet and may still be changed.
 */
public void automap() {
	
	// The relation table must be chosen before the references. Source and target candidates are
	// taken from its references, and setRelationTable reopens both reference slots.
	super.automap();

	if (relationTable == null &&
		changeRelationTableAllowed) {
		automapRelationTable();
	}
	
	if (sourceReference == null &&
		changeSourceReferenceAllowed) {
		automapSourceReference();
	}

	if (targetReference == null &&
		changeTargetReferenceAllowed) {
		automapTargetReference();
	}
}

/**
 * Set the relation table to the first suitable one if there is at least one.
 */
private void automapRelationTable() {
	Set tables = retrieveSuitableRelationTables();
	
	if (!tables.isEmpty()) {
		// The sets are sorted by the model object comparator, so the "first" choice is the same on
		// every call.
		setRelationTable((MWTable)tables.iterator().next());
	}
}

/**
 * Set the source reference to the first suitable one if there is at least one.
 */
private void automapSourceReference() {
	Set references = retrieveSuitableSourceReferences();

	if (!references.isEmpty()) {
		setSourceReference((MWReference)references.iterator().next());		
	}
}

/**
 * Overridden as a no-op because a many-to-many mapping has no single table reference.
 */
void automapTableReference() {
	//as there is no way to get a single table reference we must override this method.
}

/**
 * Set the target reference to the first suitable one if there is at least one.
 */
private void automapTargetReference() {
	Set references = retrieveSuitableTargetReferences();

	if (!references.isEmpty()) {
		setTargetReference((MWReference)references.iterator().next());
	}
}

/**
 * Return the relation table of this mapping.
 */
public MWTable getRelationTable() {
	return this.relationTable;
}

/**
 * Return the source reference of this mapping.
 */
public MWReference getSourceReference() {
	return this.sourceReference;
}

/**
 * Return the target reference of this mapping.
 */
public MWReference getTargetReference() {
	return this.targetReference;
}

/**
 * Return whether this mapping has a valid relation table, source reference,
 * and target reference defined in addition to a valid reference descriptor.
 */
public boolean isFullyMapped() {
	MWMapping mapping = getMapping();

	if (mapping.isUnmapped()) {
		return false;
	}
		
	MWManyToManyMapping manyToManyMapping = (MWManyToManyMapping) mapping;
		
	return manyToManyMapping.getReferenceDescriptor() != null
		&& manyToManyMapping.getRelationTable() != null
		&& manyToManyMapping.getSourceReference() != null
		&& manyToManyMapping.getTargetReference() != null;
}

/**
 * Determine whether the specified unmapped table is a suitable relation table
 * given the specified source and target primary tables.
 */
private boolean isSuitableRelationTable(
	final MWTable unmappedTable,
	final MWTable sourcePrimaryTable,
	final MWTable targetPrimaryTable) {

	// A table qualifies when it has one reference to the source primary table and one to the
	// target primary table. Every association of each such reference must target a unique or
	// primary-key field. With a null target primary table, only a reference with no target table
	// could match.
	boolean sourceFound = false;
	boolean targetFound = false;

	Iterator referenceIter = unmappedTable.references();
	
	while (referenceIter.hasNext()) {
		MWReference reference = (MWReference) referenceIter.next();

		boolean workingWithSource = false;
		boolean workingWithTarget = false;
	
		// The first reference to a side claims it. A later reference to the same table is
		// considered only if the earlier one failed the check. When source and target primary
		// tables are the same, one reference can satisfy both.
		if (!sourceFound && sourcePrimaryTable == reference.getTargetTable()) {
			sourceFound = true;
			workingWithSource = true;
		}

		if (!targetFound && targetPrimaryTable == reference.getTargetTable()) {
			targetFound = true;
			workingWithTarget = true;
		}

		if (workingWithSource || workingWithTarget) {
	
			boolean comply = true;
			Iterator associations = reference.fieldFieldAssociations();
			
			while (associations.hasNext()) {
				MWFieldFieldAssociation association = (MWFieldFieldAssociation) associations.next();
				MWDatabaseField targetField = association.getTargetField();
				// A reference with no associations complies.
				comply &= targetField.isUnique() || targetField.isPrimaryKey();
			}
		
			if (!comply) {
				if (workingWithSource) sourceFound = false;
				if (workingWithTarget) targetFound = false;
			}
		}
	}

	return sourceFound && targetFound;
}

/**
 * Populate the suitable relation tables for the source descriptor's primary
 * table and the reference descriptor's primary table.
 */
private void populateSuitableRelationTables() {

	DescriptorState sourceDescriptorState =
		getMappingState().getDescriptorState();

	MWDescriptor referenceDescriptor = getReferenceDescriptor();

	List unmappedTables = retrieveUnmappedTables();
	MWTable sourcePrimaryTable = null;
	MWTable targetPrimaryTable = null;
	
	// For a non-class source descriptor the set stays null. Retrieval then yields an empty set and
	// repopulates on every call.
	if (sourceDescriptorState.getDescriptor().isClassDescriptor()) {
		
		sourcePrimaryTable =
			((ClassDescriptorState) sourceDescriptorState).getPrimaryTable();
			
		if (referenceDescriptor != null) {
			
			ProjectState projectState =
				getMappingState().getDescriptorState().getPackageState().getProjectState();
				
			ClassDescriptorState descriptorState = (ClassDescriptorState) ModelObjectStateUtility.
				getDescriptorState(referenceDescriptor, projectState);
		
			// A primary table held in the reference descriptor's state takes precedence over the
			// descriptor's own.
			if (descriptorState != null) {
				targetPrimaryTable = descriptorState.getPrimaryTable();
			} else {
				targetPrimaryTable = ((MWClassDescriptor)referenceDescriptor).getPrimaryTable();
			}				
		}
		
		suitableRelationTables = new TreeSet(ModelObjectTools.getModelObjectComparator());
		
		for (Iterator iter = unmappedTables.iterator(); iter.hasNext();) {
			MWTable unmappedTable = (MWTable) iter.next();
		
			if (isSuitableRelationTable(unmappedTable, sourcePrimaryTable, targetPrimaryTable)) {
				suitableRelationTables.add(unmappedTable);
			}
		}
	}
}

/**
 * Populate the suitable possibilities of source references.
 */
private void populateSuitableSourceReferences() {
	// no source references can be found until a relation table is set
	if (relationTable == null) {
		// The set stays null here too, so retrieval returns empty until a relation table is set.
		return;
	}

	suitableSourceReferences = new TreeSet(ModelObjectTools.getModelObjectComparator());

	DescriptorState descriptorState =
		getMappingState().getDescriptorState();
	
	//initialize this to an empty collection, the source for 
	//a many to many mapping can be an aggregrate or a database table
	Collection targetTables = Collections.EMPTY_LIST;
		
	if (descriptorState.getDescriptor().isClassDescriptor()) {
		targetTables = ((ClassDescriptorState)descriptorState).getAssociatedTables();
	} else if (descriptorState.getDescriptor().isAggregateDescriptor()) {		
		targetTables = getMapping().getProject().getDatabase().getTablesCopy();
	}
	
	for (Iterator iter = relationTable.references(); iter.hasNext();) {
		MWReference reference = (MWReference) iter.next();

		// The same reference can also appear among the target references when both descriptors
		// share a table.
		if (targetTables.contains(reference.getTargetTable())) {
			suitableSourceReferences.add(reference);
		}
	}
}

/**
 * Populate the suitable possibilities of target references.
 */
private void populateSuitableTargetReferences() {
	
	MWDescriptor referenceDescriptor = getReferenceDescriptor();
	
	if (relationTable == null || referenceDescriptor == null) {
		return;
	}
	
	suitableTargetReferences = new TreeSet(ModelObjectTools.getModelObjectComparator());
	
	ClassDescriptorState descriptorState = (ClassDescriptorState) 
		ModelObjectStateUtility.getDescriptorState(referenceDescriptor,
			getMappingState().getDescriptorState().getPackageState().getProjectState());

	Collection targetTables = (descriptorState == null) ? Collections.EMPTY_LIST : descriptorState.getAssociatedTables();
	
	for (Iterator iter = relationTable.references(); iter.hasNext();) {
		MWReference reference = (MWReference) iter.next();
		
		if (targetTables.contains(reference.getTargetTable())) {
			suitableTargetReferences.add(reference);
		}
	}
}

/**
 * Retrieve all tables of the receiving mapping state's project that have not
 * been assigned as a primary table.
 */
private List retrieveUnmappedTables() {
	ProjectState projectState = getMappingState().getDescriptorState().getPackageState().getProjectState();
	Collection classDescriptorStates = ModelObjectStateUtility.classDescriptorStates(projectState.getPackageStates());
	// Tables serving as any class descriptor's primary table are removed. Secondary tables remain
	// candidates.
	List tables = getMapping().getProject().getAllTables();
	
	for (Iterator iter = classDescriptorStates.iterator(); iter.hasNext(); ) {
		ClassDescriptorState descriptorState = (ClassDescriptorState) iter.next();
		if (descriptorState.getPrimaryTable() != null) {
			tables.remove(descriptorState.getPrimaryTable());					
		}
	}	
	
	return tables;
}

/**
 * Values the mapping itself defines are kept. Values chosen only on this description are cleared
 * and reopened for automap. Relation-table candidates always depend on the reference descriptor's
 * primary table, so that cache is dropped.
 */
private void referenceDescriptorChanged() {
	
	MWTable originalRelationTable = null;
	MWReference originalSourceReference = null;
	MWReference originalTargetReference = null;
	
	if (getMapping().isManyToManyMapping()) {
		MWManyToManyMapping mapping = (MWManyToManyMapping) getMapping();
		originalRelationTable = mapping.getRelationTable();
		originalSourceReference = mapping.getSourceReference();
		originalTargetReference = mapping.getTargetReference();
	}    
	
	this.suitableRelationTables = null;
	this.suitableTargetReferences = null;
	
	if (originalRelationTable == null && this.relationTable != null) {
		// Goes through the setter so the references and their caches are reset along with the
		// table.
		setRelationTable(null);
		this.changeRelationTableAllowed = true;
	}
	
	if (originalSourceReference == null && this.sourceReference != null) {
		this.sourceReference = null;
		this.changeSourceReferenceAllowed = true;
	}
	
	if (originalTargetReference == null && this.targetReference != null) {
		this.targetReference = null;
		this.changeTargetReferenceAllowed = true;
	}
}

/**
 * Retrieve the suitable source and target references of this mapping combined.
 */
Set retrieveReferences(DescriptorState descriptorState) {

	// The TreeSet removes a reference that is both a source and a target candidate.
	TreeSet references = new TreeSet(ModelObjectTools.getModelObjectComparator());
	
	references.addAll(retrieveSuitableSourceReferences());
	references.addAll(retrieveSuitableTargetReferences());
	
	return references;
}

/**
 * Return the suitable relation tables, or an empty set if there are none.
 */
public Set retrieveSuitableRelationTables() {

	if (this.suitableRelationTables == null) {
		populateSuitableRelationTables();
	}

	// A null result from populate is not cached, so the next call tries again.
	if (this.suitableRelationTables == null) {
		return Collections.EMPTY_SET;
	} else {
		return this.suitableRelationTables;
	}
}

/**
 * Return the suitable source references, or an empty set if there are none.
 */
public Set retrieveSuitableSourceReferences() {

	if (this.suitableSourceReferences == null) {
		populateSuitableSourceReferences();
	}

	if (this.suitableSourceReferences == null) {
		return Collections.EMPTY_SET;
	} else {
		return this.suitableSourceReferences;
	}
}

/**
 * Return the suitable target references, or an empty set if there are none.
 */
public Set retrieveSuitableTargetReferences() {

	if (this.suitableTargetReferences == null) {
		populateSuitableTargetReferences();
	}

	if (this.suitableTargetReferences == null) {
		return Collections.EMPTY_SET;
	} else {
		return this.suitableTargetReferences;
	}
}

/**
 * Set the reference descriptor of this mapping description.
 * The relation table, source reference, and target reference are reset
 * unless the mapping already defines them.
 */
public void setReferenceDescriptor(MWDescriptor descriptor) {
	super.setReferenceDescriptor(descriptor);
	referenceDescriptorChanged();
}

/**
 * Set the relation table of this many-to-many mapping
 */
public void setRelationTable(MWTable relationTable) {
	this.relationTable = relationTable;
	// Locks the table against automap. Both references depend on it, so they are cleared and
	// reopened.
	this.changeRelationTableAllowed = false;

	// Reset dependencies.
	this.sourceReference = null;
	this.targetReference = null;
	
	this.suitableSourceReferences = null;
	this.suitableTargetReferences = null;
	
	// All directions are now possible.
	this.changeSourceReferenceAllowed = true;
	this.changeTargetReferenceAllowed = true;
}

/**
 * Set the source reference of this many-to-many mapping.
 * The selectible target references are not affected by this operation.
 */
public void setSourceReference(MWReference sourceReference) {
	this.sourceReference = sourceReference;
	this.changeSourceReferenceAllowed = false;

	// Do not reset any dependencies.
}

/**
 * Set the target reference of this many-to-many mapping.
 * The selectible source references are not affected by this operation.
 */
public void setTargetReference(MWReference targetReference) {
	this.targetReference = targetReference;
	this.changeTargetReferenceAllowed = false;

	// Do not reset any dependencies.
}

/**
 * Update this description's state from its many to many mapping
 */
void updateDescription() {
	super.updateDescription();

	if (getMapping().getMappingType() == "mapping.manyToMany") {
		MWManyToManyMapping mapping = (MWManyToManyMapping) getMapping();
		this.relationTable = mapping.getRelationTable();
		this.sourceReference = mapping.getSourceReference();
		this.targetReference = mapping.getTargetReference();
	}
		
	// After loading from the mapping, a slot is open for automap exactly when it is empty.
	this.changeRelationTableAllowed = (relationTable == null);
	this.changeSourceReferenceAllowed = (sourceReference == null);
	this.changeTargetReferenceAllowed = (targetReference == null);
}

/**
 * Update this manyToMany mapping state's many to many mapping with its state
 */
public MWMapping updateMapping() {
	MWManyToManyMapping mapping =
		(MWManyToManyMapping) super.updateMapping();

	// The setter is skipped when the mapping already holds the same object.
	if (mapping.getRelationTable() != this.relationTable) {
		mapping.setRelationTable(this.relationTable);
	}

	if (mapping.getSourceReference() != this.sourceReference) {
		mapping.setSourceReference(this.sourceReference);
	}

	if (mapping.getTargetReference() != this.targetReference) {
		mapping.setTargetReference(this.targetReference);
	}

	return mapping;
}

}
