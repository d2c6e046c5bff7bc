package oracle.toplink.workbench.model.state;

import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWTypeConversionMapping;
import oracle.toplink.workbench.model.meta.MWClass;

/** This class describes data gathered from a user on how to map a
 * <code>MWInstanceVariable</code> as a <code>MWTypeConversionMapping</code>
 * through the mapping wizard.
 */
public class TypeConversionMappingDescription extends DirectMappingDescription {
	
	/**
	 * When this type conversion mapping is placed into a MWAggregateDescriptor
	 * it no longer requires a database type (or database field).
	 */
	private MWClass databaseType;
	/**
	 * Filled lazily and sorted by MWClassComparator. It is rebuilt only while null, and nothing in
	 * this class resets it.
	 */
	private java.util.Set suitableDatabaseTypes;
	

	public TypeConversionMappingDescription(MappingState mappingState) {
		super(mappingState, "mapping.typeConversion");
	}

	/**
	 * Defaults the database type to the instance variable's own type, but only when that type is
	 * in the suitable set. Otherwise null is stored.
	 */
	public void automap() {
		
		super.automap();
		
		if (this.getDatabaseType() == null) {
			MWClass type = this.getMapping().getInstanceVariable().getType();
			
			if (! this.retrieveSuitableDatabaseTypes().contains(type)) {
				type = null;
			}

			this.setDatabaseType(type);
		}
	}

	public MWClass getDatabaseType() {
		return this.databaseType;
	}

	/**
	 * A mapping in an aggregate descriptor needs no field or database type, so any mapped type
	 * conversion there counts as complete.
	 */
	public boolean isFullyMapped() {
		
		MWMapping mapping = this.getMapping();

		if (mapping.isUnmapped()) {
			return false;
		}
		
		if (mapping.getDescriptor().isAggregateDescriptor()) {
			return true;
		}
		
		MWTypeConversionMapping conversionMapping = (MWTypeConversionMapping) mapping;
		return conversionMapping.getField() != null && conversionMapping.getDatabaseType() != null;
	}
		
	/**
	 * The comparator-based TreeSet drops duplicates between the two sources. The type conversion
	 * types are added first, then the TopLink types, each converted through typeFor.
	 */
	private void populateDatabaseTypes() {
		
		this.suitableDatabaseTypes = new java.util.TreeSet(new ModelObjectStateUtility.MWClassComparator());
		MWMapping mapping = this.getMapping();

		// First add the database types known to type conversion mappings.
		java.util.Set databaseTypes = MWTypeConversionMapping.nTypeDatabaseTypes(mapping.getRepository());
		this.suitableDatabaseTypes.addAll(databaseTypes);

		// Next add the TopLink database types.
		java.util.Iterator iter = MWPersistentObject.getDatabaseTypes().iterator();
		while (iter.hasNext()) {
			Class databaseType = (Class) iter.next();
			this.suitableDatabaseTypes.add(mapping.typeFor(databaseType));
		}
	}

	/**
	 * Returns the cached set itself, not a copy, so all callers share it.
	 */
	public java.util.Set retrieveSuitableDatabaseTypes() {
		
		if (this.suitableDatabaseTypes == null) {
			this.populateDatabaseTypes();
		}
		
		return this.suitableDatabaseTypes;
	}

	public void setDatabaseType(MWClass databaseType) {
	
		this.databaseType = databaseType;
	}

	void updateDescription() {
	
		super.updateDescription();
		
		if (this.getMapping().getMappingType() == "mapping.typeConversion") {
			MWTypeConversionMapping mapping = (MWTypeConversionMapping) this.getMapping();
			this.setDatabaseType(mapping.getDatabaseType());
		}
	}

	/**
	 * Aggregate mappings are morphed directly instead of going through the inherited update. The
	 * database type is written whenever it differs from the model mapping's current type.
	 */
	public MWMapping updateMapping() {
		
		MWTypeConversionMapping mapping;
		
		if (this.getMapping().isInClassDescriptor()) {
			mapping = (MWTypeConversionMapping) super.updateMapping();
		}
		else {
			mapping = (MWTypeConversionMapping) this.getMapping().morph(this.getMappingType());
		}
		
		if (mapping.getDatabaseType() != this.databaseType) {
			mapping.setDatabaseType(this.databaseType);
		}
		
		return mapping;
	}

}
