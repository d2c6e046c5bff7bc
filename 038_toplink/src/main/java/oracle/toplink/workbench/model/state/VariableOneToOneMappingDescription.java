package oracle.toplink.workbench.model.state;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;

/** This class describes data gathered from a user on how to map a
 * <code>MWInstanceVariable</code>, whose <code>MWType</code> is an
 * <code>MWInterface</code>, as a <code>MWVariableOneToOneMapping</code>
 * through the mapping wizard.
 */
public class VariableOneToOneMappingDescription extends ReferenceMappingDescription {

	/**
	 * Stays null for aggregate mappings, which have no class indicator field.
	 */
	private MWDatabaseField classIndicatorField;
	private java.util.List suitableClassIndicatorFields;


	public VariableOneToOneMappingDescription(MappingState mappingState) {
		super(mappingState, "mapping.variableOneToOne");
	}

	/**
	 * The inherited automap runs first, and the class indicator field is chosen afterwards.
	 */
	public void automap() {
		
		super.automap();
	
		this.automapClassIndicatorField();
	}

	/**
	 * Guesses the class indicator field by name. Non-key fields of every associated table are
	 * grouped by lowercased name, so "TYPE" in one table and "type" in another share one entry.
	 * findHighestMatch picks the name closest to the mapping name, using '_' as the separator.
	 * Among the fields with that name, one in the primary table wins; otherwise the first one
	 * collected is used.
	 */
	private void automapClassIndicatorField() {
		MappingState mappingState = this.getMappingState();
		DescriptorState descriptorState = mappingState.getDescriptorState();

		// There is no point to automap the class indicator field if it's already non-null
		// or if this is an aggregate mapping 
		if ((this.getClassIndicatorField() == null) && ! this.getMapping().isInAggregateDescriptor()) {
			// The cast assumes that a mapping outside an aggregate sits in a class descriptor
			// state.
			ClassDescriptorState classDescriptorState = (ClassDescriptorState) descriptorState;
			
			java.util.Iterator associatedTables = classDescriptorState.associatedTables();
			java.util.Vector databaseFields = new java.util.Vector();
			
			while (associatedTables.hasNext()) {
				MWTable table = (MWTable) associatedTables.next();
				databaseFields.addAll(table.getDatabaseFieldsCopy());
			}

			// The keys are lowercased field names, and each value is a vector of the fields that
			// share that name.
			java.util.HashMap databaseFieldTable = new java.util.HashMap(databaseFields.size());
			java.util.Iterator iter = databaseFields.iterator();
			
			while (iter.hasNext()) {
				MWDatabaseField field = (MWDatabaseField) iter.next();
				
				if (field.isPrimaryKey()) {
					continue;
				}
				
				String fieldName = field.getName().toLowerCase();
				java.util.Vector fields = (java.util.Vector) databaseFieldTable.get(fieldName);
				
				if (fields == null) {
					fields = new java.util.Vector();
					databaseFieldTable.put(fieldName, fields);
				}
				
				fields.add(field);
			}
			
			// This is null when no name matches, and the field then stays unset.
			String fieldName = StringUtility.findHighestMatch(this.getMapping().getName().toLowerCase(), databaseFieldTable.keySet(), '_');
				
			if (fieldName != null) {
				java.util.Vector fields = (java.util.Vector) databaseFieldTable.get(fieldName);
				
				// Iterate over the fields to find one in the primary table.
				java.util.Iterator fieldIter = fields.iterator();
				while (fieldIter.hasNext()) {
					MWDatabaseField field = (MWDatabaseField) fieldIter.next();
					if (field.getTable() == classDescriptorState.getPrimaryTable()) {
						this.setClassIndicatorField(field);
						break;
					}
				}

				if (this.getClassIndicatorField() == null) {
					// Couldn't find one in the primary tables.  Just use the first one we found.
					MWDatabaseField field = (MWDatabaseField) fields.firstElement();
					this.setClassIndicatorField(field);
				}
			}
		}
	}

	/**
	 * An aggregate mapping needs only a reference descriptor. A class descriptor mapping also
	 * needs a class indicator field on the model mapping's policy.
	 */
	public boolean isFullyMapped() {
		
		MWMapping mapping = this.getMapping();
		if (mapping.isUnmapped()) {
			return false;
		}
		

		MWVariableOneToOneMapping variableMapping = (MWVariableOneToOneMapping) mapping;

		if (mapping.isInAggregateDescriptor()) {
			
			return (variableMapping.getReferenceDescriptor() != null);
		}
		else {
			return ((variableMapping.getClassIndicatorPolicy().getField() != null)
				&& (variableMapping.getReferenceDescriptor() != null));
		}
	}
		
	/**
	 * This replaces the inherited check entirely rather than adding to it.
	 */
	protected boolean isSuitableDescriptor(MWDescriptor descriptor) {
		
		// Variable one to one mappings may only reference interface descriptors.
		return descriptor.isInterfaceDescriptor();
	}
	
	public MWDatabaseField getClassIndicatorField() {
		return this.classIndicatorField;
	}


	/**
	 * Keeps the non-key fields of the primary table whose Java type is a supertype of String, or
	 * Number or a subtype of it. For example, a field typed Object, String or Integer passes.
	 * The list is a copy, so removing entries leaves the table untouched.
	 */
	private void populateSuitableClassIndicatorFields() {
		
		if (! this.getMapping().isInAggregateDescriptor())  {
			ClassDescriptorState descriptorState = (ClassDescriptorState) this.getMappingState().getDescriptorState();
			MWTable table = descriptorState.getPrimaryTable();

			// The class indicator field may only be in the primary table.
			this.suitableClassIndicatorFields = table.getDatabaseFieldsCopy();

			java.util.Iterator iter = this.suitableClassIndicatorFields.iterator();

			while (iter.hasNext()) {
				MWDatabaseField field = (MWDatabaseField) iter.next();
				Class javaType = field.javaType();

				// With no braces, this if governs only the inner if. Any primary key, or any field
				// of another type, falls through to remove.
				if (! field.isPrimaryKey()) 
					if ((javaType.isAssignableFrom(stringClass == null ? stringClass = classForName("java.lang.String") : stringClass))
						|| ((numberClass == null ? numberClass = classForName("java.lang.Number") : numberClass).isAssignableFrom(javaType))) {
						
						continue;
					}
				iter.remove();
			}
		}
		else {
			// Aggregates don't have class indicator fields.
			this.suitableClassIndicatorFields = java.util.Collections.EMPTY_LIST;
		}
	}

	/**
	 * Cached until stateChanged clears it. The returned list is the cache itself.
	 */
	public java.util.List retrieveSuitableClassIndicatorFields() {
		
		if (this.suitableClassIndicatorFields == null) {
			this.populateSuitableClassIndicatorFields();
		}
		return this.suitableClassIndicatorFields; 
	}

	public void setClassIndicatorField(MWDatabaseField classIndicatorField) {
		
		this.classIndicatorField = classIndicatorField;
	}

	void updateDescription() {
	
		super.updateDescription();
		
		if (this.getMapping().getMappingType() == "mapping.variableOneToOne") {
			MWVariableOneToOneMapping mapping = (MWVariableOneToOneMapping) this.getMapping();
			MWDatabaseField field = mapping.getClassIndicatorPolicy().getField();
			this.setClassIndicatorField(field);
		}
	}

	/**
	 * Drops the cache, and clears the chosen field when its table is no longer associated with the
	 * class descriptor.
	 */
	public void stateChanged() {
	
		this.suitableClassIndicatorFields = null;

		if ((this.classIndicatorField != null)
			&& this.getMapping().isInClassDescriptor()) {
			
			ClassDescriptorState descriptorState = (ClassDescriptorState) this.getDescriptorState();
			MWTable table = this.classIndicatorField.getTable();
			
			if (! descriptorState.getAssociatedTables().contains(table)) {
				this.classIndicatorField = null;
			}
		}
	}

	/**
	 * The field is written to the policy only when it differs by identity.
	 */
	public MWMapping updateMapping() {
		
		MWVariableOneToOneMapping mapping = (MWVariableOneToOneMapping) super.updateMapping();
		
		if (mapping.getClassIndicatorPolicy().getField() != this.classIndicatorField) {
			mapping.getClassIndicatorPolicy().setField(this.classIndicatorField);
		}
		
		return mapping;
	}

	/**
	 * Each class is resolved on first use in populateSuitableClassIndicatorFields and reused after
	 * that.
	 */
	private static Class stringClass;
	private static Class numberClass;
	/**
	 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
	
}
