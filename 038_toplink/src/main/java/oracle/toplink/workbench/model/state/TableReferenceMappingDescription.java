/*
 * Holds the table reference chosen for a mapping, alongside the inherited reference descriptor.
 * retrieveReferences gathers the references that start from the reference descriptor's tables and
 * whose target table belongs to the mapping's own descriptor, and retrieveSuitableReferences
 * caches that set. automap picks one of them, or drops the descriptor when there are none.
 * Changing the descriptor or the state clears the cache. updateDescription reads the reference
 * from the model mapping, and updateMapping writes it back.
 */
package oracle.toplink.workbench.model.state;

import java.util.HashSet;

import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;

/**
 * Store common state for mappings that implement the workbench model
 * interface <code>MWTableReferenceMapping</code>.  
 */
public abstract class TableReferenceMappingDescription
	extends ReferenceMappingDescription
{
	/**
	 * Cleared whenever the reference descriptor changes, or when neither end of the reference is
	 * still among the descriptor's tables.
	 */
	private MWReference reference;
	
	/**
	 * Cache of the references suitable for the current reference descriptor
	 */
	private java.util.Set suitableReferences;

	protected TableReferenceMappingDescription(MappingState mappingState, String mappingType) {
		super(mappingState, mappingType);
	}

	public void automap() {
		super.automap();
		this.automapTableReference();
	}

	public final boolean isTableReferenceMapping() {
		return true;
	}

	/**
	 * Reset to false by stateChanged; automapTableReference proceeds only while it is false.
	 */
	boolean automapExecuted;
	
	/**
	 * Acts only when no reference is set yet and a reference descriptor exists. Example: with
	 * candidates {R1, R2}, the reference becomes whichever one the HashSet iterator yields first.
	 * With no candidates, the descriptor is dropped if that is allowed, which also clears the
	 * reference and the cache.
	 */
	void automapTableReference() {
	
		if ((this.getReference() == null)
			&& (this.getReferenceDescriptor() != null)
			&& (automapExecuted == false)) {
			
			java.util.Set references = this.retrieveSuitableReferences();
			if (references.isEmpty()) {
				if (this.isChangingReferenceDescriptorAllowed()) {
					this.setReferenceDescriptor(null);
				}
			}
			else if (! references.isEmpty()) {
				MWReference mwReference = (MWReference) references.iterator().next();
				this.setReference(mwReference);
			}
		}
	}

	public MWReference getReference() {
		return this.reference;
	}

	/**
	 * The unmapped check comes first, so the cast below only sees table reference mappings. The
	 * reference is read from the model mapping, not from this description.
	 */
	public boolean isFullyMapped() {
		MWMapping mapping = this.getMapping();
		if (mapping.isUnmapped()) {
			return false;
		}
		
		MWTableReferenceMapping referenceMapping = (MWTableReferenceMapping) mapping;
		return ((referenceMapping.getReference() != null) && super.isFullyMapped());
	}
	
	/**
	 * Narrows the inherited test: the descriptor must also have a primary table, since references
	 * are found through its tables.
	 */
	boolean isSuitableDescriptor(MWDescriptor descriptor) {
		
		if (! super.isSuitableDescriptor(descriptor)) {
			return false;
		}

		ClassDescriptorState classDescriptorState =
			(ClassDescriptorState) ModelObjectStateUtility
				.getDescriptorState(descriptor, this.getMappingState().getProjectState());

		return (classDescriptorState.getPrimaryTable() != null);
	}
	
	java.util.Set retrieveReferences(DescriptorState referenceDescriptorState) {
		
		HashSet references = new HashSet();
		DescriptorState parentDescriptorState = this.getMappingState().getDescriptorState();
		MWDescriptor parentDescriptor = parentDescriptorState.getDescriptor();
		
		// A reference descriptor that is not a class descriptor yields an empty set.
		if (referenceDescriptorState.getDescriptor().isClassDescriptor()) {
			ClassDescriptorState referenceClassDescriptorState = (ClassDescriptorState) referenceDescriptorState;
			// Get all the tables associated with the reference class descriptor
			java.util.Iterator sourceTables = referenceClassDescriptorState.associatedTables();
			
			// Get all the tables associated with the mapping's descriptor
			java.util.Collection targetTables = java.util.Collections.EMPTY_LIST;
			
			// Any other parent kind keeps the empty list, so no reference can match.
			if (parentDescriptor.isClassDescriptor()) {
				targetTables = ((ClassDescriptorState)parentDescriptorState).getAssociatedTables();
			} else if (parentDescriptor.isAggregateDescriptor()) {
				// An aggregate parent has no associated tables here, so every table in the
				// project's database counts as a target.
				targetTables = parentDescriptor.getProject().getDatabase().getTablesCopy();
			}
			
			// For each table associated with the reference class descriptor,
			// iterate over all the internal references to find out which ones
			// point to tables associated with the mapping descriptor.
			while (sourceTables.hasNext()) {
				
				MWTable currentTable = (MWTable) sourceTables.next();
				java.util.Iterator iter = currentTable.references();
				
				while (iter.hasNext()) {
					MWReference refererence = (MWReference) iter.next();
					
					if (targetTables.contains(refererence.getTargetTable())) {
						references.add(refererence);
					}
				}
			}
		}
		
		return references;
	}
	
	/**
	 * Each call returns a fresh copy, so callers can change it without touching the cache. The
	 * EMPTY_SET returned for a null descriptor is immutable and is not cached.
	 */
	public java.util.Set retrieveSuitableReferences() {
		
		// Return from the cache if we have the list already.
		if (this.suitableReferences != null) { return new HashSet(this.suitableReferences); }
		
		MWDescriptor referenceDescriptor = this.getReferenceDescriptor();
		if (referenceDescriptor == null) {
			return java.util.Collections.EMPTY_SET;
		}

		ProjectState projectState = this.getMappingState().getDescriptorState().getPackageState().getProjectState();
		DescriptorState referenceDescriptorState
			= ModelObjectStateUtility.getDescriptorState(referenceDescriptor, projectState);
		
		this.suitableReferences = this.retrieveReferences(referenceDescriptorState);
		return new HashSet(this.suitableReferences);
	}
	
	public void setReference(MWReference reference) {
	
		this.reference = reference;
	}

	/**
	 * The reference and the cached candidates were derived from the old descriptor, so both are
	 * discarded.
	 */
	public void setReferenceDescriptor(MWDescriptor descriptor) {
		
		super.setReferenceDescriptor(descriptor);
		
		setReference(null);
		this.suitableReferences = null;
	}

	/**
	 * Drops the reference only when neither its source nor its target table remains among the
	 * class descriptor's associated tables. A reference that keeps either end survives.
	 */
	public void stateChanged() {
		
		this.suitableReferences = null;
		
		if ((this.reference != null)
			&& this.getMapping().isInClassDescriptor()) {
			
			// Ensure that the reference is still set to a table that exists.
			ClassDescriptorState descriptorState = (ClassDescriptorState) this.getDescriptorState();
			java.util.Collection tables = descriptorState.getAssociatedTables();
			
			if (! tables.contains(this.reference.getTargetTable()) &&
				! tables.contains(this.reference.getSourceTable())) {
				
				this.setReference(null);
			}
		}

		automapExecuted = false;
	}

	void updateDescription() {
	
		super.updateDescription();
		
		// The guard keeps the cast safe when the model mapping is still of another kind, for
		// example unmapped.
		if (this.getMapping().isTableReferenceMapping()) {
			MWTableReferenceMapping mapping = (MWTableReferenceMapping) this.getMapping();
			this.setReference(mapping.getReference());
		}
	}

	public MWMapping updateMapping() {
		
		MWTableReferenceMapping referenceMapping = (MWTableReferenceMapping) super.updateMapping();
		
		// Writes only when the reference differs, comparing by identity.
		if (referenceMapping.getReference() != this.reference) {
			referenceMapping.setReference(this.reference);
		}

		return referenceMapping;
	}

}
