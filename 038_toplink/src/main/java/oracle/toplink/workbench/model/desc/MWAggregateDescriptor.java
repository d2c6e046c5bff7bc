/*
 * Describes aggregated objects in the workbench model: a mapping descriptor with no fields of its
 * own that listens to its mappings and turns their changes into one aggregate-mappings-changed
 * event. Listeners are attached in addMapping, replaceMapping, postBuild and when another
 * descriptor is morphed into this one, and detached in removeMapping and replaceMapping, so every
 * added mapping must later leave through one of those detaching paths. canReference walks
 * aggregate mappings recursively to find whether an aggregate reaches a given one.
 */
package oracle.toplink.workbench.model.desc;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWAggregateMapping;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 *  An MWAggregateDescriptor is a descriptor used to describe Objects
 *  held in mappings that specify that their reference is "aggregated".
 *  It does not have tables of its own.
 */
public class MWAggregateDescriptor extends MWMappingDescriptor implements PropertyChangeListener {

	/**
	 * Fired with null old and new values, so listeners must re-read the descriptor instead of the
	 * event.
	 */
	public static final String ID_AGGREGATE_DESCRIPTOR_MAPPINGS_CHANGED = "aggregateDescriptorMappingsChanged";

	private MWAggregateDescriptor() {
		super();
	}
			
	protected MWAggregateDescriptor(
		MWClass bldrType
	) {
		super(bldrType);
	}

	public MWMapping addMapping(MWMapping mapping) {

		super.addMapping(mapping);
		// A direct-to-field mapping moved into an aggregate loses its concrete field: the field's
		// name is kept as the "direct field" default name, then the field and the use-when-null
		// setting are cleared.
		if (mapping instanceof MWDirectToFieldMapping) {
			if (((MWDirectToFieldMapping) mapping).getField() != null) {
				mapping.setDefaultFieldName("direct field", ((MWDirectToFieldMapping) mapping).getField().getName());
				((MWDirectToFieldMapping) mapping).setField(null);
			}
			((MWDirectToFieldMapping) mapping).setUseWhenNull(null);
		}


		// Listening to the mapping lets propertyChange forward its edits; removeMapping detaches
		// this same listener.
		mapping.addPropertyChangeListener(this);
		firePropertyChange(ID_AGGREGATE_DESCRIPTOR_MAPPINGS_CHANGED, null, null);
		return mapping;
	}

	public MWAggregateDescriptor asMWAggregateDescriptor() {
		return this;
	}

	/**
	 * With no fields of its own, callers always get an empty iterator.
	 */
	public Iterator allFields() {
		return NullIterator.instance();
	}
	
	protected String getUniqueFilenameExtension() {

		return "AggregateDescriptor";
	}


	/* 
	 *  Let the new descriptor initialize itself from this aggregate descriptor.
	 */
	public void initializeOn(MWDescriptor newDescriptor) {
		newDescriptor.initializeFromMWAggregateDescriptor(this);
	}

	protected void initializeFromMWMappingDescriptor(MWMappingDescriptor oldDescriptor) {
		
		super.initializeFromMWMappingDescriptor(oldDescriptor);
		
		// Mappings taken over from the old descriptor are told of the morph and watched, matching
		// what addMapping does for new mappings.
		Iterator mappings = this.mappings();		
		while (mappings.hasNext()) {							
			MWMapping mapping = (MWMapping)mappings.next();
			mapping.parentDescriptorMorphedToAggregate();
			mapping.addPropertyChangeListener(this);							
		}
	
		if (this.getInheritancePolicy() != null) {				
			this.getInheritancePolicy().parentDescriptorMorphedToAggregate();
		}
		
	}
	
	/**
	 * Aggregate descriptors are not automapped.
	 */
	public void automap() {
	}



	/**
	 * Answer whether I can reference the aggregate descriptor.
	 * This is used to determine if their is a recursive aggregate reference
	 * (StackOverflow).
	 */
	public boolean canReference(MWAggregateDescriptor aggregateDescriptor) {
		// A descriptor counts as referencing itself, so passing this returns true.
		if (this == aggregateDescriptor) {
			return true;
		}

		Iterator stream = this.getMappings().iterator();
		while (stream.hasNext()) {
			MWMapping mapping = (MWMapping) stream.next();
			if (mapping.isAggregateMapping()) {
				MWAggregateDescriptor descriptor = (MWAggregateDescriptor) ((MWAggregateMapping) mapping).getReferenceDescriptor();
				if (descriptor != null) {
					if (descriptor == aggregateDescriptor) {
						return true;
					}
					// Search is depth-first through referenced aggregates: if A holds B and B
					// holds C, A.canReference(C) is false at A's own mappings but true through B.
					if (descriptor.canReference(aggregateDescriptor)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Create a new aggregate descriptor for the given type through the package.
	 */
	protected MWDescriptor createNewDescriptor(MWClass type) {
		return getPackage().createMWAggregateDescriptor(type);
	}
	
	/**
	 * Aggregate descriptors never map to multiple tables.
	 */
	public boolean hasMultipleTables() {
		return false;
	}
	
	
	public boolean isAggregateDescriptor() {
		return true;
	}
	
	protected void postBuild(DescriptorEvent event) {
		super.postBuild(event);
		
		// After a build each restored mapping gets this descriptor as listener, so propertyChange
		// sees its edits.
		Iterator mappings = mappings();
		while (mappings.hasNext()) {
			((MWMapping) mappings.next()).addPropertyChangeListener(this);
		}
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		// Names are compared by reference with ==, so a match needs the very same String instance,
		// as with equal literals, which Java interns; only these five names cause the re-fire.
		if (evt.getPropertyName() == "mappings" || evt.getPropertyName() == "Mapping Identity" ||
			evt.getPropertyName() == "AggregateChange" ||
			evt.getPropertyName() == "referenceChanged" ||
			evt.getPropertyName() == "fieldMethodPairs") {
			firePropertyChange(ID_AGGREGATE_DESCRIPTOR_MAPPINGS_CHANGED, null, null);
		}
	}

	public MWMapping replaceMapping(MWMapping oldMapping, MWMapping newMapping) {
		super.replaceMapping(oldMapping, newMapping);
		// Listener moves from the old mapping to the new one so the replaced mapping stops
		// triggering events.
		oldMapping.removePropertyChangeListener(this);
		newMapping.addPropertyChangeListener(this);
		return newMapping;
	}

	public void removedField(MWDatabaseField field) {
		super.removedField(field);
	}

	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);
	}

	public void removeMapping(MWMapping mapping) {
		super.removeMapping(mapping);
		mapping.removePropertyChangeListener(this);
		firePropertyChange(ID_AGGREGATE_DESCRIPTOR_MAPPINGS_CHANGED, null, null);
	}

	public void setInheritancePolicy(MWInheritancePolicy newValue) {

		super.setInheritancePolicy(newValue);
		// A changed inheritance policy is reported through the same mappings-changed event.
		firePropertyChange(ID_AGGREGATE_DESCRIPTOR_MAPPINGS_CHANGED, null, null);
	}

}
