package oracle.toplink.workbench.model.state;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWDirectMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;

/**
 * This is the abstract superclass for mapping descriptions representing direct
 * mapping types.
 */
public abstract class DirectMappingDescription extends AbstractMappingDescription {

  private MWDatabaseField databaseField;
  /**
   * Automap only picks a field while this flag is true. It defaults to true, so a new description
   * may pick a field until told otherwise.
   */
  private boolean updateDatabaseFieldAllowed = true;

protected DirectMappingDescription(final MappingState mappingState, final String mappingType) {
	super(mappingState, mappingType);
}

public final boolean isDirectMapping() {
	return true;
}

/**
 * Automap the direct mapping that appears to make sense for the class attribute
 * this mapping is associated with. Find the database field in the primary table
 * or one of the secondary tables whose name is the "highest match" to this
 * mapping's attribute name, splitting names on underscores.
 */
public void automap() {
	automapDirectMapping();
}

/** 
 * Automap a DATABASE field based on the attribute name and the description.
 */
private void automapDirectMapping() {
	MappingState mappingState = getMappingState();
	DescriptorState descriptorState = mappingState.getDescriptorState();
	
	// Runs only for a mapping in a class descriptor that has no field yet. The cast below is
	// reached only when canUpdateDatabaseField holds.
	if (this.canUpdateDatabaseField() &&
		this.getDatabaseField() == null &&
		this.isUpdateDatabaseFieldAllowed()) {
		ClassDescriptorState classDescriptorState =
			(ClassDescriptorState) descriptorState;
			
		Iterator associatedTables = classDescriptorState.associatedTables();
		Vector databaseFields = new Vector();
		while (associatedTables.hasNext()) {
			MWTable table = (MWTable)associatedTables.next();
			// Gathers fields from the primary and every secondary table, so a column name shared
			// by two tables appears once per table.
			databaseFields.addAll(table.getDatabaseFieldsCopy());
		}
		
		//remove fields that have already been mapped
		for (Iterator iter = classDescriptorState.getDescriptor().mappings(); iter.hasNext(); ) {
			MWMapping mapping = (MWMapping)iter.next();
				
			if (mapping.isDirectMapping()) {
				//this cast is ok, no need to perform any checks
				MWDirectMapping directMapping = (MWDirectMapping)mapping;
				// Vector.remove drops one equal element, so a field already used by another direct
				// mapping is no longer a candidate.
				databaseFields.remove(directMapping.getField());
			}
		}
		
		//at this point we want to find the database fields whos name is =>
		//the highest match
		HashMap databaseFieldTable = new HashMap(databaseFields.size());
		
		for (Iterator iter = databaseFields.iterator(); iter.hasNext(); ) {
			
			MWDatabaseField field = (MWDatabaseField)iter.next();
			// Lowercasing makes matching case-insensitive and puts same-named fields from
			// different tables in one bucket. For example, "ID" in two tables gives key "id"
			// holding two fields.
			String fieldName = field.getName().toLowerCase();
			Vector fields = (Vector)databaseFieldTable.get(fieldName);
			
			if (fields == null) {
				fields = new Vector();
				databaseFieldTable.put(fieldName, fields);
			}
			fields.add(field);
		}
		
		// The keys are copied so that pruning names below leaves the map's buckets intact.
		Vector fieldNames = new Vector(databaseFieldTable.keySet());
		
		//remove all the field names that match names of the other direct or
		//unmapped mappings, we don't want duplicate fields in the descriptor
		fieldNames.removeAll(retrieveDirectMappingNames());
		
		// The attribute name and the field names are split on '_' before matching. A null result
		// means nothing matched, and the field stays unset.
		String fieldName =
			StringUtility.findHighestMatch(
				getMapping().getName().toLowerCase(),
				fieldNames,
				'_');
		
		if (fieldName != null) {
			Vector fields = (Vector)databaseFieldTable.get(fieldName);

			//try and get the primary table field first			
			for (Iterator iter = fields.iterator(); iter.hasNext(); ) {
				
				MWDatabaseField field = (MWDatabaseField)iter.next();
			
				// Identity comparison: a field from the primary table wins over a same-named field
				// in a secondary table.
				if (field.getTable() == classDescriptorState.getPrimaryTable()) {
					setDatabaseField(field);
					break;
				}
			}
			
			// Each bucket holds at least one field, so firstElement is safe. It is the field from
			// the first associated table listed.
			if (getDatabaseField() == null) {
				MWDatabaseField field = (MWDatabaseField)fields.firstElement();
				setDatabaseField(field);
			}
		}	
	}
}

public boolean canUpdateDatabaseField() {
	return getMapping().isInClassDescriptor();
}

public MWDatabaseField getDatabaseField() {
	return databaseField;
}

/**
 * Unmapped in a class descriptor means not fully mapped. Outside a class descriptor it always
 * counts as fully mapped. Otherwise the mapping itself must hold a field.
 */
public boolean isFullyMapped() {
	MWMapping mapping = getMapping();
		
	if (mapping.isUnmapped() && canUpdateDatabaseField()) {
		return false;
	}
	
	if (!this.canUpdateDatabaseField()) {
		return true;
	}
	
	return ((MWDirectMapping) mapping).getField() != null;
}

public boolean isUpdateDatabaseFieldAllowed() {
	return updateDatabaseFieldAllowed;
}

/**
 * Lowercased names of the other direct or unmapped mapping states in this descriptor. This state
 * is excluded by identity.
 */
private Vector retrieveDirectMappingNames() {
	
	MappingState mappingState = getMappingState();
	ClassDescriptorState descriptorState =
		(ClassDescriptorState) mappingState.getDescriptorState();
	
	Vector names = new Vector();
	
	Iterator iter = descriptorState.mappingStates();
	
	while (iter.hasNext()) {
		MappingState state = (MappingState)iter.next();
		
		//we don't want to compare this state's name to itself
		if (mappingState != state &&
		   ((state.isDirectMapping() || state.isUnmapped()))) {
	
			// Lowercased to match the lowercased field-name keys in automap.
			names.add(state.getMapping().getName().toLowerCase());
		}
	}
	
	return names;
}

public void setDatabaseField(final MWDatabaseField databaseField) {
	this.databaseField = databaseField;
}

public void setUpdateDatabaseFieldAllowed(final boolean updateDatabaseFieldAllowed) {
	this.updateDatabaseFieldAllowed = updateDatabaseFieldAllowed;
}

public void stateChanged() {
	//drop the database field if its table is no longer associated with the descriptor
	if (this.canUpdateDatabaseField() &&
		this.getDatabaseField() != null) {
	
		ClassDescriptorState descriptorState =
			(ClassDescriptorState) getDescriptorState();
		
		MWTable table = this.databaseField.getTable();
		
		// The field is dropped once its table is no longer among the descriptor's associated
		// tables.
		if (!descriptorState.getAssociatedTables().contains(table)) {
			this.databaseField = null;
		}
	}
}

/**
 * Loads the field only from a direct mapping. For other mapping kinds the current field is kept.
 */
void updateDescription() {

	if (getMapping().isDirectMapping()) {
		MWDirectMapping directMapping = (MWDirectMapping) getMapping();
		this.setDatabaseField(directMapping.getField());
	}
}

public MWMapping updateMapping() {
	MWDirectMapping directMapping =
		(MWDirectMapping) super.updateMapping();
	
	// Fills the mapping's field only when it is empty, so a field already on the mapping is never
	// overwritten.
	if (canUpdateDatabaseField() &&
		directMapping.getField() == null) {
		
		directMapping.setField(databaseField);
	}
	
	return directMapping;
}

}
