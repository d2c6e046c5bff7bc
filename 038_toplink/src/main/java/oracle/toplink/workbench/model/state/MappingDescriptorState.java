/*
 * Keeps one MappingState child per mapping of a mapping descriptor, and stops direct mappings that
 * share a database field from all keeping it. createChildren builds the children from the
 * descriptor's mappings and sets this state as each child's parent. The public list accessors hand
 * out copies of that list. verifyUniqueNames groups the direct mapping descriptions by field, and
 * for each shared field it clears the field from unmapped mappings whose name is not the best
 * match for the field name.
 */
package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

abstract public class MappingDescriptorState
	extends DescriptorState
{
	/**
	 * Null until createChildren runs; getMappingStatesImp replaces null with an empty vector, so
	 * the accessors never see null.
	 */
	private Vector mappingStates;

public MappingDescriptorState(MWMappingDescriptor descriptor) {
	super(descriptor);
}
/**
 * Filter applied by createMappingStates; this class accepts every mapping.
 */
protected boolean canCreateChild(MWMapping mapping) {
	return true;
}
public Iterator children() {
	return getMappingStates().iterator();
}
protected void createChildren() {
	
	mappingStates = createMappingStates();
}
/**
 * Groups descriptions by database field and drops those with no field; e.g. d1 and d2 on field F
 * and d3 on G give F→[d1,d2] and G→[d3].
 */
private Hashtable createDatabaseFieldToDirectMappingDescription(Vector directMappings) {
	
	
	
	Hashtable directMappingNames = new Hashtable(directMappings.size());
	for (Iterator iter = directMappings.iterator(); iter.hasNext(); ) {
		DirectMappingDescription description = (DirectMappingDescription) iter.next();
		MWDatabaseField field = description.getDatabaseField();
		if (field == null) continue;
		Vector states = (Vector) directMappingNames.get(field);
		if (states == null) {
			states = new Vector();
			directMappingNames.put(field, states);
		}
		states.add(description);
	}
	
	return directMappingNames;
}
private Collection createMappingNames(Collection states) {
	
	return CollectionTools.collection(new TransformationIterator(states.iterator()) {
		protected Object transform(Object next) {
			return ((DirectMappingDescription) next).getMapping().getName().toLowerCase();
		}
	});
}
private Vector createMappingStates() {
	
	Vector states = new Vector();
	for (Iterator iter = getMappingDescriptor().mappings(); iter.hasNext(); ) {
		MWMapping mapping = (MWMapping) iter.next();
		if (! canCreateChild(mapping)) continue;
		MappingState mappingState = new MappingState(mapping);
		mappingState.setParent(this);
		states.add(mappingState);
	}
	
	return states;
}
public int getMappingCount() {
	return getMappingStates().size();
}
public MWMappingDescriptor getMappingDescriptor() {
	return (MWMappingDescriptor) getDescriptor();
}
public MappingState getMappingState(MWMapping mapping) {
	return (MappingState) getChildState(mapping);
}
/**
 * Vector.clone gives a shallow copy, so callers can iterate or change the list without altering
 * the stored children.
 */
public List getMappingStates() {
	
	return (List) getMappingStatesImp().clone();
}
protected Vector getMappingStatesImp() {
	
	if (mappingStates == null)
		mappingStates = new Vector();
	
	return mappingStates;
}
public Iterator mappingStates() {
	return getMappingStates().iterator();
}
/**
 * Only direct mapping descriptions take part, read from the copied list of children.
 */
public void verifyUniqueNames() {
	
	Vector directMappings = new Vector();
	for (Iterator iter = mappingStates(); iter.hasNext(); ) {
		MappingState mappingState = (MappingState) iter.next();
		MappingDescription description = mappingState.getMappingDescription();
		if (description.isDirectMapping())
			directMappings.add(description);
	}
	
	Hashtable directMappingNames = createDatabaseFieldToDirectMappingDescription(directMappings);
	verifyUniqueNamesImp(directMappingNames);
}
private void verifyUniqueNamesImp(Hashtable directMappingNames) {
	for (Iterator iter = directMappingNames.entrySet().iterator(); iter.hasNext(); ) {
		Map.Entry entry = (Map.Entry) iter.next();
		
		
		
		
		MWDatabaseField field = (MWDatabaseField) entry.getKey();
		
		Vector states = (Vector) entry.getValue();
		// A field used by a single mapping needs no resolution.
		if (states.size() < 2) continue;
		
		// when several mappings share a field, unmapped ones not matching the field name best lose it
		String name = StringUtility.findHighestMatch(field.getName().toLowerCase(), this.createMappingNames(states), '_');
		
		for (Iterator statesIter = states.iterator(); statesIter.hasNext(); ) {
			DirectMappingDescription description = (DirectMappingDescription) statesIter.next();
			MWMapping mapping = description.getMapping();
			String mappingName = mapping.getName().toLowerCase();
			boolean unmapped = mapping.isUnmapped();
			
			
			// For a direct mapping, unmapped means the model mapping has no field, which overrides
			// isUnmapped.
			if (mapping.isDirectMapping()) {
				MWDirectMapping directMapping = (MWDirectMapping) mapping;
				unmapped = (directMapping.getField() == null);
			}
			// Mapped mappings keep the field; e.g. if findHighestMatch returns empid for EMP_ID,
			// an unmapped mapping named id loses the field and has field updating switched off,
			// while one named empid keeps it.
			if (unmapped && ! mappingName.equals(name)) {
				description.setDatabaseField(null);
				description.setUpdateDatabaseFieldAllowed(false);
			}
		}
	}
}
}
