/*
 * Automaps the table reference of one-to-X mapping descriptions by considering all sibling
 * descriptions of the same kind in the owning descriptor at once.
 * createReferencesTo1To1DescriptionsMap first automaps each sibling's mapping type and reference
 * descriptor. It then maps every suitable reference that no sibling holds yet to the
 * reference-less descriptions that could use it. automapTableReference walks that map and breaks
 * ties by matching lowercased mapping names against source field names. Subclasses decide which
 * descriptions count as siblings.
 */
package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;

abstract class OneToXMappingDescription extends TableReferenceMappingDescription {

	OneToXMappingDescription(MappingState mappingState, String mappingType) {
		super(mappingState, mappingType);
	}

	void automapTableReference() {
		// Skips the whole pass when a reference is already set, when there is no reference
		// descriptor to find references for, or when automapping has already run.
		if(getReference() != null || getReferenceDescriptor() == null || automapExecuted) {
			return;
		}
	
		Hashtable referencesTo1To1Descriptions = createReferencesTo1To1DescriptionsMap();
		
		Iterator iter = referencesTo1To1Descriptions.entrySet().iterator();
		
		Map.Entry entry;
		MWReference reference;
		Vector mappingDescriptions;
		while(iter.hasNext()) {
			entry = (Map.Entry)iter.next();
			reference = (MWReference)entry.getKey();
			mappingDescriptions = (Vector)entry.getValue();
			// Example: reference R is wanted only by D, and D's suitable references are {R}, so D
			// gets R. If D's set is {R, S}, the name match in the first helper chooses instead. A
			// reference wanted by two or more descriptions goes to the second helper.
			if(mappingDescriptions.size() == 1) {
				OneToXMappingDescription oneMappingDescription = (OneToXMappingDescription)mappingDescriptions.get(0);
				Set references = oneMappingDescription.retrieveSuitableReferences();
				int referenceCount = references.size();
				if(referenceCount == 1) {
					oneMappingDescription.setReference(reference);
				} else if(referenceCount > 1) {
					automapTableReferenceWithMoreThanOneMappingDescriptions(referencesTo1To1Descriptions, reference, oneMappingDescription, references);				
				}
			} else if(mappingDescriptions.size() > 1){
				automapTableReferenceWithMoreThanOneReferences(reference, mappingDescriptions);				
			}
		}
	}
	/**
	 * Maps each lowercased source field name to its reference. Only candidates wanted by exactly
	 * one description are included. The match uses the name of the given description's mapping. A later
	 * reference with the same field name overwrites an earlier one.
	 */
	private void automapTableReferenceWithMoreThanOneMappingDescriptions(Hashtable referencesTo1To1Descriptions, MWReference reference, OneToXMappingDescription oneToXMappingDescription, Set references) {						
		Hashtable namesToDescriptions = new Hashtable();
		
		Iterator referenceIter = references.iterator();
		
		MWReference mwReference;
		Vector mappingDescriptions;
		
		while(referenceIter.hasNext()) {
			mwReference = (MWReference)referenceIter.next();
			mappingDescriptions = (Vector)referencesTo1To1Descriptions.get(mwReference);
			if(mappingDescriptions == null || mappingDescriptions.size() != 1) {
				continue;
			}
			
			MWFieldFieldAssociation association;
			Collection fieldFieldAssociations = mwReference.getFieldFieldAssociations();
			
			Iterator fieldFieldIter = fieldFieldAssociations.iterator();
			while(fieldFieldIter.hasNext()) {
				association = (MWFieldFieldAssociation)fieldFieldIter.next();
				namesToDescriptions.put(association.getSourceField().getName().toLowerCase(), mwReference);
			}
		}
	
		// When findHighestMatch returns null, no reference is set and the description stays
		// without one for this pass.
		String fieldName = StringUtility.findHighestMatch(oneToXMappingDescription.getMapping().getName().toLowerCase(), namesToDescriptions.keySet(), '_');
		if(fieldName != null) {
			reference = (MWReference)namesToDescriptions.get(fieldName);
			oneToXMappingDescription.setReference(reference);
		}
	}

	/**
	 * Shares one reference among several candidate descriptions. With exactly one field
	 * association, the description whose lowercased mapping name best matches the source field
	 * name wins. With zero or several associations, the first description in the list takes the
	 * reference without any name match. Mapping names that collide after lowercasing keep only the
	 * last description put.
	 */
	private void automapTableReferenceWithMoreThanOneReferences(MWReference reference, List mappingDescriptions) {
		MWFieldFieldAssociation association;
		MWDatabaseField field;
		Collection fieldFieldAssociations = reference.getFieldFieldAssociations();
		
		if(fieldFieldAssociations.size() == 1) {
			association = (MWFieldFieldAssociation)fieldFieldAssociations.iterator().next();
			field = association.getSourceField();
		} else {
			OneToXMappingDescription description = (OneToXMappingDescription)mappingDescriptions.get(0);
			description.setReference(reference);
			return;
		}
		
		OneToXMappingDescription description;
		Hashtable namesToDescriptions = new Hashtable();		
		Iterator descriptionIter = mappingDescriptions.iterator();

		while(descriptionIter.hasNext()) {
			description = (OneToXMappingDescription)descriptionIter.next();
			namesToDescriptions.put(description.getMapping().getName().toLowerCase(), description);
		}
	
		String fieldName = StringUtility.findHighestMatch(field.getName().toLowerCase(), namesToDescriptions.keySet(), '_');
		if(fieldName != null) {
			description = (OneToXMappingDescription)namesToDescriptions.get(fieldName);
			description.setReference(reference);
		}
	}

	private Hashtable createReferencesTo1To1DescriptionsMap() {
		// retrieve OneToXMappingDescription descriptions
		Collection descriptions = retrieveOneToXMappingDescriptions();
		
		// maps each reference to the descriptions it suits
		Hashtable table = new Hashtable();

		Iterator iter = descriptions.iterator();
		
		OneToXMappingDescription description;
		while(iter.hasNext()) {
			description = (OneToXMappingDescription)iter.next();
			// Reference descriptors are automapped for every sibling before any suitable
			// references are requested, so each sibling's candidates are computed with its
			// reference descriptor already chosen where possible.
			description.automapReferenceDescriptor();
		}
		
		// for each description without a reference,
		// add each suitable unused table reference to the map.
		iter = descriptions.iterator();
		Set references;
		while(iter.hasNext()) {
			description = (OneToXMappingDescription)iter.next();
			references = description.retrieveSuitableReferences();
			if(!references.isEmpty()) {
				// Used references are stripped even from siblings that already hold one, but only
				// reference-less siblings are entered into the map.
				removeUsedReferences(references, descriptions);
				if(description.getReference() == null) {
					populateReferencesFor1To1DescriptionMap(table, description, references);
				}
			}
		}
	
		return table;
	}

	abstract boolean isOneToXMappingDescription(MappingDescription description);

	private void populateReferencesFor1To1DescriptionMap(
		Hashtable referencesTo1To1Descriptions, 
		MappingDescription description, 
		Set references) {
		
		Iterator referenceIter = references.iterator();
		
		MWReference reference;
		Vector descriptions;		
		
		while(referenceIter.hasNext()) {
			reference = (MWReference)referenceIter.next();
			descriptions = (Vector)referencesTo1To1Descriptions.get(reference);
			if(descriptions == null) {
				descriptions = new Vector();
				referencesTo1To1Descriptions.put(reference, descriptions);
			}
			// A description is appended once for each reference in its set, so each reference's
			// list ends up holding every reference-less sibling that could use it.
			descriptions.add(description);
		}
	}

	private void removeUsedReferences(Set references, Collection descriptions) {

		Iterator iter = references.iterator();
		
		MWReference reference;				
		OneToXMappingDescription description;
		Iterator descriptionIter;
		
		while(iter.hasNext()) {
			reference = (MWReference)iter.next();
			descriptionIter = descriptions.iterator();
			while(descriptionIter.hasNext()) {
				description = (OneToXMappingDescription)descriptionIter.next();
				// Compares by identity, and the break ends the inner scan once a holder is found.
				// Removal goes through the iterator, which avoids a
				// ConcurrentModificationException.
				if(description.getReference() == reference) {					
					iter.remove();
					break;
				}
			}
		}
	}
	
	private Collection retrieveOneToXMappingDescriptions() {
		// The owning descriptor state must be a MappingDescriptorState for this cast to succeed.
		MappingDescriptorState descriptorState = 
			(MappingDescriptorState) getMappingState().getDescriptorState();

		Vector descriptions = new Vector();
		Iterator iter = descriptorState.children();
		MappingState mappingState;
		MappingDescription description;

		while(iter.hasNext()) {
			mappingState = (MappingState)iter.next();
			// Each child's mapping type is automapped first, so the description fetched next
			// already reflects that type before the filter tests it. The result may include this
			// description itself.
			mappingState.automapMappingType();
			description = mappingState.getMappingDescription();
			if(isOneToXMappingDescription(description)) {
				descriptions.add(description);
			}
		}
		return descriptions;
	}
}
