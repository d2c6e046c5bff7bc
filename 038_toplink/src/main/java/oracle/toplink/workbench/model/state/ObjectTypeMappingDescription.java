/*
 * Describes an object type mapping choice: a direct mapping plus a database type picked from a
 * cached set of suitable types. automap fills the type from the attribute's type when that type is
 * suitable. updateDescription reads the type back from an existing object type mapping, and
 * updateMapping writes it onto the model mapping.
 */
package oracle.toplink.workbench.model.state;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWObjectTypeMapping;
import oracle.toplink.workbench.model.meta.MWClass;

public class ObjectTypeMappingDescription
	extends DirectMappingDescription
{
	private MWClass databaseType;
	/**
	 * Built lazily by retrieveSuitableDatabaseTypes, sorted by MWClassComparator and discarded by
	 * stateChanged.
	 */
	private Set suitableDatabaseTypes;
public ObjectTypeMappingDescription(MappingState mappingState) {
	super(mappingState, "mapping.objectType");
}
public void automap() {
	
	super.automap();
	
	// A chosen type is kept; otherwise the attribute's type is used only if suitable, and the type
	// is cleared if not.
	if (getDatabaseType() == null) {
		MWClass type = getMapping().getInstanceVariable().getType();
		if (! retrieveSuitableDatabaseTypes().contains(type))
			type = null;
		setDatabaseType(type);
	}
}
public MWClass getDatabaseType() {
	return databaseType;
}
public boolean isFullyMapped() {
	
	MWMapping mapping = getMapping();
	if (mapping.isUnmapped())
		return false;
	// Mappings in an aggregate descriptor count as complete without a field or database type.
	if (mapping.getDescriptor().isAggregateDescriptor())
		return true;
	MWObjectTypeMapping conversionMapping = (MWObjectTypeMapping) mapping;
	return (conversionMapping.getField() != null) && (conversionMapping.getDatabaseType() != null);
}
private void populateDatabaseTypes() {
	
	
	
	
	suitableDatabaseTypes = new TreeSet(new ModelObjectStateUtility.MWClassComparator());
	MWMapping mapping = getMapping();
	for (Iterator databaseTypes = MWPersistentObject.getDatabaseTypes().iterator(); databaseTypes.hasNext(); ) {
		Class databaseType = (Class) databaseTypes.next();
		
		// Each persistent database class becomes the mapping's model class, and the comparator
		// merges entries with equal qualified names.
		suitableDatabaseTypes.add(mapping.typeFor(databaseType));
	}
}
public Set retrieveSuitableDatabaseTypes() {
	if (suitableDatabaseTypes == null)
		populateDatabaseTypes();
	
	return suitableDatabaseTypes;
}
public void setDatabaseType(MWClass databaseType) {
	this.databaseType = databaseType;
}
public void stateChanged() {
	suitableDatabaseTypes = null;
	updateDescription();
}
void updateDescription() {
	
	
	
	
	super.updateDescription();
	// only an object type mapping carries a database type
	if (getMapping().getMappingType() == "mapping.objectType") {
		MWObjectTypeMapping mapping = (MWObjectTypeMapping) getMapping();
		setDatabaseType(mapping.getDatabaseType());
	}
}
public MWMapping updateMapping() {
	
	
	MWObjectTypeMapping mapping;
	// Outside a class descriptor, the model mapping is morphed to this type directly rather than
	// through the superclass.
	if (getMapping().isInClassDescriptor())
		mapping = (MWObjectTypeMapping) super.updateMapping();
	else
		mapping = (MWObjectTypeMapping) getMapping().morph(getMappingType());
	// The database type is written whenever it differs from the mapping's current type.
	if (mapping.getDatabaseType() != databaseType)
		mapping.setDatabaseType(databaseType);
	
	return mapping;
}
}
