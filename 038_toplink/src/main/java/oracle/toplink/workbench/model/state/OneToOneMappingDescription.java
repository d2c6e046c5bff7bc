/*
 * Supplies the one-to-one kind of one-to-X mapping description by fixing its mapping type and
 * widening the set of table references a mapping may use. retrieveReferences starts from the
 * parent class's set and adds each reference that leads from the owning descriptor's tables to the
 * reference descriptor's tables. When either side has no tables of its own, it falls back to every
 * table in the project. This gives the automap step in OneToXMappingDescription candidates to
 * choose from.
 */
package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWDescriptor;

public class OneToOneMappingDescription extends OneToXMappingDescription {

	public OneToOneMappingDescription(MappingState mappingState) {
		super(mappingState, "mapping.oneToOne");
	}

	/**
	 * Siblings count only when their mapping type equals this one, so one-to-one automapping never
	 * competes with descriptions of another type.
	 */
	boolean isOneToXMappingDescription(MappingDescription description) {
		return description.getMappingType() == getMappingType();
	}
	
	Set retrieveReferences(DescriptorState referenceDescriptorState) {
		Set references = super.retrieveReferences(referenceDescriptorState);
		
		MWDescriptor referenceDescriptor = getReferenceDescriptor();
		DescriptorState parentDescriptorState = getMappingState().getDescriptorState();
		MWDescriptor parentDescriptor = parentDescriptorState.getDescriptor();
		
		if(referenceDescriptor != null && referenceDescriptor.isClassDescriptor()) {			
			// The passed state must be a ClassDescriptorState whenever the reference descriptor is
			// a class descriptor; otherwise this cast fails.
			ClassDescriptorState referenceClassDescriptorState = (ClassDescriptorState)referenceDescriptorState;
			
			// the reference descriptor's tables are the target tables
			Collection targetTables = referenceClassDescriptorState.getAssociatedTables();
			
			// If there are no associated tables, then retrieve all project tables
			if(targetTables.size() == 0)
				targetTables = parentDescriptor.getProject().getDatabase().getTablesCopy();
			
			// retrieve the source tables of the parent's tables			
			Collection sourceTables = Collections.EMPTY_LIST;
			// A parent that is neither a class nor an aggregate descriptor leaves the source list
			// empty, so nothing is added and the parent's set comes back unchanged.
			if(parentDescriptor.isClassDescriptor()) {
				sourceTables = ((ClassDescriptorState)parentDescriptorState).getAssociatedTables();
			} else if(parentDescriptor.isAggregateDescriptor()) {
				// for aggregates, retrieve all project tables
				sourceTables = parentDescriptor.getProject().getDatabase().getTablesCopy();
			}
			
			Iterator sourceTableIter = sourceTables.iterator();
			
			MWTable currentTable;
			MWReference reference;
			Iterator referenceIter;
		
			while(sourceTableIter.hasNext()) {
				currentTable = (MWTable)sourceTableIter.next();
				referenceIter = currentTable.references();
				while(referenceIter.hasNext()) {
					reference = (MWReference)referenceIter.next();
					// Example: source table A has references to B and to C, and the target tables
					// are {B}; only A's reference to B is added.
					if(targetTables.contains(reference.getTargetTable())) {
						references.add(reference);
					}
				}
			}
			
			return references;
		} else {
			return references;
		}
	}

}
