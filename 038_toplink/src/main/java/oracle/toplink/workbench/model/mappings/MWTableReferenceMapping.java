package oracle.toplink.workbench.model.mappings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.workbench.model.db.MWFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWReferenceHandle;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.query.MWQueryable;

/**
 * Superclass for mappings that involve
 * one table (or set of tables) being associated with another table
 * (or another set of tables). This covers one to one, one to many, etc.
 * mappings.
 */
public abstract class MWTableReferenceMapping
	extends MWReferenceMapping 
	implements MWQueryable, PropertyChangeListener, MWIndirectableMapping {

	/**
	 * Specify if this mapping uses indirection.
	 */
	private MWIndirectionPolicy indirectionPolicy;

	/**
	 * When a 'TableReferenceMapping' has a reference, additional
	 * sets of field-associations between the two tables are known.
	 * A TableReferenceMapping may have only one reference at
	 * a time.
	 */
	private MWReferenceHandle referenceHandle;
 
	/**
	 * Indicates if a bi-directional relationship is maintained by this mapping.
	 */
	private boolean maintainsBidirectionalRelationship;
 
	/**
	 * Back-pointer mapping to this mapping in the reference descriptor.
	 */
	private MWMapping relationshipPartnerMapping;
 
	/**
	 * Stores the name of the back-pointer mapping until it is resolved
	 * after the project is built.
	 */
	private String relationshipPartnerMappingName;
		
	/**
	 * Flag for using a batch query for the mapping
	 */
	private boolean usesBatchReading;
	
	/**
	 * stores whether this mapping is set to be private owned
	 */
	private boolean privateOwned;

	// **************** Property names ****************

	public static final String INDIRECTION_POLICY_PROPERTY = "indirectionPolicy";
	
	public static final String REFERENCE_PROPERTY = "reference";
	public static final String MAINTAINS_BIDIRECTIONAL_RELATIONSHIP_PROPERTY = "maintainsBidirectionalRelationship";
	public static final String RELATIONSHIP_PARTNER_MAPPING_PROPERTY = "backPointerMapping";
	public static final String USES_BATCH_READING_PROPERTY = "usesBatchReading";
	public static final String PRIVATE_OWNED_PROPERTY = "privateOwned";

	/**
	 * State change for when 'reference' is changed, or when the
	 * name of the 'reference' is set.
	 */
	public static final String REFERENCE_CHANGED = "referenceChanged";


	// **************** Constructors ******************************************

	protected MWTableReferenceMapping() {
		super();
	}

	protected MWTableReferenceMapping(MWMappingDescriptor parent, MWClassAttribute attribute) {
		super(parent, attribute);
	}


	// **************** Initialization ****************************************
	
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(this.indirectionPolicy);
		children.add(this.referenceHandle);
	}
	
	public boolean allowsChildren() {
		return true;
	}

	public boolean allowsOuterJoin() {
		return allowsChildren();		
	}

	public void automap() {
		super.automap();
		
		// A reference is chosen only when none is set and exactly one candidate exists.
		// Automap only turns indirection on and never turns it off.
		Collection candidates = candidateReferences();
		if (getReference() == null && candidates.size() == 1) {
			setReference((MWReference) candidates.iterator().next());
		}
		
		// :KLUDGE: copy attribute indirection into mapping
		if (getInstanceVariable().isValueHolder()) {
			getIndirectionPolicy().setUsesIndirection(true);
		}
	}

	protected MWIndirectionPolicy buildIndirectionPolicy() {
		return new MWIndirectionPolicy(this);
	}

	protected void forceEjb20Indirection() {
		this.getIndirectionPolicy().setUsesIndirection(true);
	}

	/**
	 * Return the references which could be associated with this
	 * mapping: references that point *from* one of the associated 
	 * tables of the reference descriptor *to* one of the tables
	 * of this mapping's descriptor.
	 * 
	 * (If the reference descriptor is null or not a class descriptor,
	 *  an empty collection is returned.)
	 */
	public Collection candidateReferences() {
		Collection refs = new HashSet();
		MWDescriptor referenceDescriptor = this.getReferenceDescriptor();

		if (referenceDescriptor == null 
				|| ! referenceDescriptor.isClassDescriptor())
		{
			return refs;
		}
		else {
			// Source tables come from the reference descriptor and target tables from this
			// mapping's descriptor. A candidate is a reference that points from the former to the
			// latter.
			Iterator sourceTableIt = ((MWClassDescriptor) this.getReferenceDescriptor()).getAssociatedTablesCopy().iterator();
			Collection targetTables = new HashSet();
			MWDescriptor descriptor = this.getDescriptor();

			if (descriptor.isClassDescriptor()) {
				targetTables = ((MWClassDescriptor) descriptor).getAssociatedTablesCopy();
			}
			else if (descriptor.isAggregateDescriptor()) {
				targetTables = this.getProject().getDatabase().getTablesCopy();
			}

			// For each source table
			while (sourceTableIt.hasNext()) {
				MWTable currentTable = (MWTable) sourceTableIt.next();
				Iterator refIt = currentTable.references();

				// For each reference
				while (refIt.hasNext()) {
					MWReference currentRef = (MWReference) refIt.next();

					if (targetTables.contains(currentRef.getTargetTable())) {
						refs.add(currentRef);
					}
				}
			}

			return refs;
		}
	}

	/**
	 * Map from field name to field description
	 * for all fields that will be set by default, including the
	 * source or target fields of the reference.
	 */
	protected Map getDefaultFieldNames() {
		Map copy = new HashMap(super.getDefaultFieldNames());

		// The side of the reference that supplies default field names depends on
		// sourceReferenceFieldsAreFromSourceDescriptorTables. With the default of false, the
		// target fields are used.
		if (this.getReference() != null) {
			if (this.sourceReferenceFieldsAreFromSourceDescriptorTables()) { 
				this.getReference().addSourceFieldDescriptionsTo(copy);
			} else {
				this.getReference().addTargetFieldDescriptionsTo(copy);
			}
		}

		return copy;
	}
	
	public Set getFieldsUsed() {
		HashSet fieldsUsed = new HashSet();
		MWReference reference = getReference();

		if (reference == null) {
			return fieldsUsed;
		} else {
			// Assumes a class descriptor whenever a reference is set. Any other descriptor kind
			// throws ClassCastException here.
			MWClassDescriptor descriptor = (MWClassDescriptor) getDescriptor();
			Collection associatedTables = descriptor.getAssociatedTablesCopy();

			// Only source fields count, and only when the reference starts at one of this
			// descriptor's tables. In every other case the result is empty.
			if (reference.getSourceTable() != null && associatedTables.contains(reference.getSourceTable())) {
				Iterator fieldAssocs = reference.fieldAssociations();
				while (fieldAssocs.hasNext()) {
					MWFieldAssociation fieldAssoc = (MWFieldAssociation) fieldAssocs.next();
					fieldsUsed.add(fieldAssoc.getSourceField());
				}
				return fieldsUsed;
			} else {
				return fieldsUsed;
			}
		}
	}

	public MWIndirectionPolicy getIndirectionPolicy() {
		return this.indirectionPolicy;
	}
	
	public MWMappingDescriptor getParentDescriptor() {
		return (MWMappingDescriptor) getParent();
	}
	
	public List subQueryableElements() {
		List subQueryableElements = new ArrayList();
		
		if (getReferenceMappingDescriptor() != null) {
			subQueryableElements = getReferenceClassDescriptor().getQueryables();
		}
		
		return subQueryableElements;
	}
	
	/**
	 * The list is rebuilt on every call. An index outside it throws IndexOutOfBoundsException, and
	 * with no reference descriptor every index does.
	 */
	public MWQueryable subQueryableElementAt(int index) {
		return (MWQueryable)subQueryableElements().get(index);
	}

	public MWReference getReference() {
		return this.referenceHandle.getReference();
	}
	
	public MWMapping getRelationshipPartnerMapping() {
		return relationshipPartnerMapping;
	}
	
	public Collection getRelationshipPartnerMappingChoices() {
		if (getReferenceMappingDescriptor() == null) {
			return new ArrayList();
		}
		
		Collection choices = getReferenceMappingDescriptor().getMappingsCopy();
		// This mapping is removed so it cannot be offered as its own partner when the reference
		// descriptor is its own descriptor.
		choices.remove(this);
		return choices;
	}

	protected void initialize() {
		super.initialize();
		// The reference handle and the indirection policy are created here. Getters such as
		// getReference dereference them without a null check, so they must exist before any other
		// use.
		this.referenceHandle = new MWReferenceHandle(this);
		this.indirectionPolicy = buildIndirectionPolicy();
	}

	protected void initializeFromMWTableReferenceMapping(MWTableReferenceMapping oldMapping) {
		super.initializeFromMWTableReferenceMapping(oldMapping);
		this.getIndirectionPolicy().setUsesIndirection(oldMapping.getIndirectionPolicy().usesIndirection());
		this.setReference(oldMapping.getReference());
		this.setMaintainsBidirectionalRelationship(oldMapping.isMaintainsBidirectionalRelationship());
		// This also records the partner's name, which postProjectBuild later uses to re-resolve
		// the partner.
		this.setRelationshipPartnerMapping(oldMapping.getRelationshipPartnerMapping());
		this.setUsesBatchReading(oldMapping.usesBatchReading());
		this.setPrivateOwned(oldMapping.isPrivateOwned());
	}

	protected void initializeFromMWTransformationMapping(MWTransformationMapping oldMapping) {
		super.initializeFromMWTransformationMapping(oldMapping);
		this.getIndirectionPolicy().setUsesIndirection(oldMapping.usesIndirection());
	}

	protected void initializeFromMWUnmappedMapping(MWUnmappedMapping oldMapping) {
		super.initializeFromMWUnmappedMapping(oldMapping);
		
		if (getInstanceVariable() != null) {
			// EJB 2.0 attributes always force indirection on. Other attributes use indirection
			// exactly when they are value holders.
			if (getInstanceVariable().isEjb20Attribute())
				forceEjb20Indirection();
			else
				this.getIndirectionPolicy().setUsesIndirection(getInstanceVariable().isValueHolder());
		}
	}
	
	protected void initializeFromMWVariableOneToOneMapping(MWVariableOneToOneMapping oldMapping) {
		super.initializeFromMWVariableOneToOneMapping(oldMapping);
		this.setUsesBatchReading(oldMapping.usesBatchReading());
		this.setPrivateOwned(oldMapping.isPrivateOwned());
	}
	
	private void legacy35SetReferenceTable(MWTable fieldTable) {
		this.referenceHandle.legacy35SetReferenceTable(fieldTable);
	}
	
	private void legacy35SetReferenceName(String fieldName) {
		this.referenceHandle.legacy35SetReferenceName(fieldName);
	}
	
	/**
	 * Only the setter side is supported. Reading back always throws.
	 */
	private MWTable legacy35GetReferenceTable() {
		//there is no scenario where this method can return a table
		throw new UnsupportedOperationException();
	}
	
	private String legacy35GetReferenceName() {
		//I do not believe there is any scenario where this method can have
		//a meaningful value
		throw new UnsupportedOperationException();
	}

	// **************** Events *************************

	/**
	 * For a name change of our 'reference' we fire the
	 * 'reference' property changed event.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Fire the 'referenceChanged' event when its name changes.
		if (evt.getPropertyName() == "name") { 
			// This mapping registers as a listener only on its reference, in setReference and
			// postBuild. So a "name" event here means the reference was renamed.
			this.firePropertyChange(REFERENCE_CHANGED);
		}
	}
	
	/**
	 * Post-build this mapping.  Start listening to the reference, if there is one.
	 */
	protected void postBuild(DescriptorEvent event) {
		super.postBuild(event);

		// A mapping built from stored data gets its reference through the handle, not through
		// setReference. The name listener is therefore attached here.
		if (this.referenceHandle.getReference() != null) {
			this.referenceHandle.getReference().addPropertyChangeListener(this);			
		}
	}
	
	public void postProjectBuild() {
		super.postProjectBuild();
		// If the reference descriptor is missing or not a mapping descriptor, the stored name is
		// kept and the partner stays null. If the lookup returns null while the partner is already
		// null, the early return in the setter leaves the name unchanged.
		if (relationshipPartnerMappingName != null) {
			if (this.getReferenceDescriptor() != null) {
				if (this.getReferenceDescriptor().isMappingDescriptor()) {
					MWMapping mapping = 
						((MWMappingDescriptor) this.getReferenceDescriptor()).getMappingNamed(relationshipPartnerMappingName);
					
					// This stores the found mapping's own name in place of the looked-up one.
					setRelationshipPartnerMapping(mapping);
				}
			}
		}
	}

	public boolean isLeaf() {
		return subQueryableElements().size() == 0;
	}
	
	public boolean isMaintainsBidirectionalRelationship() {
		return maintainsBidirectionalRelationship;
	}
	
	public boolean isPrivateOwned() {
		return privateOwned;
	}
	
	public boolean isTableReferenceMapping() {
		return true;
	}
	
	public void mapToAggregateTable(MWTable phantomTable) {
	}
	
	public void removedMapping(MWMapping mapping) {
		super.removedMapping(mapping);
		// Both the name and the partner are cleared directly, so no partner change event is fired.
		if (mapping == relationshipPartnerMapping) {
			this.relationshipPartnerMappingName = null;
			this.relationshipPartnerMapping = null;
		}
	}
	
	public void removedReference(MWReference reference) {
		this.referenceHandle.removedReference(reference);
	}

	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);
		this.referenceHandle.removedTable(removedTable);
	}

	/**
	 * Called from mapping descriptor if a mapping is going to be replaced by another mapping.
	 * If the replaced mapping is the relationship partner reset the relationship partner 
	 */
	public void replacedMapping(MWMapping oldMapping, MWMapping newMapping) {
		// The null check keeps a null oldMapping from matching a null partner. Without it, an
		// unrelated new mapping would become the partner.
		if (oldMapping != null && oldMapping == this.relationshipPartnerMapping) {
			this.setRelationshipPartnerMapping(newMapping);
		}
	}
	
	
	// **************** Behavior ***********************************************

	/**
	 * Clear the relationship partner if it does not belong to the
	 * reference descriptor.
	 */
	private void resetRelationshipPartner() {
		// Descriptors are compared by identity. The partner must live in the current reference
		// descriptor.
		if (this.relationshipPartnerMapping != null
			&& this.relationshipPartnerMapping.getDescriptor() != getReferenceDescriptor())
		{
			this.setRelationshipPartnerMapping(null);
		}
	}
	
	public void setInstanceVariable(MWClassAttribute newValue) {
		super.setInstanceVariable(newValue);
		
		if (newValue != null && newValue.isEjb20Attribute())
			forceEjb20Indirection();
		
	}
	
	public void setMaintainsBidirectionalRelationship(boolean newBoolean) {
		boolean oldBoolean = this.maintainsBidirectionalRelationship;
		this.maintainsBidirectionalRelationship = newBoolean;
		this.firePropertyChange(MAINTAINS_BIDIRECTIONAL_RELATIONSHIP_PROPERTY, oldBoolean, newBoolean);
	}

	public void setPrivateOwned(boolean newValue) {
		boolean oldValue = this.privateOwned;
		this.privateOwned = newValue;
		firePropertyChange(PRIVATE_OWNED_PROPERTY, oldValue, newValue);
	}	
	
	/**
	 * Set the back-pointer mapping and remember its name.
	 */
	public void setRelationshipPartnerMapping(MWMapping newValue) {
		MWMapping oldValue = this.relationshipPartnerMapping;

		// Identical values fire no event and leave the stored name as it is.
		if (oldValue == newValue) {
			return;
		}
		if (newValue != null) {
			// The name is kept alongside the mapping so the partner can be resolved again after
			// the project is built.
			this.relationshipPartnerMappingName = newValue.getName();
		} else {
			this.relationshipPartnerMappingName = null;
		}
		this.relationshipPartnerMapping = newValue;
		this.firePropertyChange(RELATIONSHIP_PARTNER_MAPPING_PROPERTY, oldValue, newValue);
	}
	
	public void setReference(MWReference newValue) {
		MWReference oldValue = this.getReference();
		
		//listen for changes to the name
		//you need to do this before setting the property value
		if (oldValue != newValue) {
			if (oldValue != null) {
				oldValue.removePropertyChangeListener(this);
			}
			if (newValue != null) {
				newValue.addPropertyChangeListener(this);
			}
		}
		
		this.referenceHandle.setReference(newValue);
		
		// Both events fire on every call, even when the reference did not change.
		this.firePropertyChange(REFERENCE_PROPERTY, oldValue, newValue);
		this.firePropertyChange(REFERENCE_CHANGED);
	}
	
	public void setReferenceDescriptor(MWDescriptor newReferenceDescriptor) {
		if (getReferenceDescriptor() != newReferenceDescriptor) {
			// Aggregate descriptors cannot be referenced. Passing one leaves this mapping with no
			// reference descriptor.
			if (newReferenceDescriptor != null && newReferenceDescriptor.isAggregateDescriptor()) {
				newReferenceDescriptor = null;
			}
			super.setReferenceDescriptor(newReferenceDescriptor);
			// Runs after the descriptor changes, so a partner from the old descriptor is dropped.
			resetRelationshipPartner();
		}
	}

	public void setUsesBatchReading(boolean newValue) {
		boolean oldValue = this.usesBatchReading;
		this.usesBatchReading = newValue;
		firePropertyChange(USES_BATCH_READING_PROPERTY, oldValue, newValue);
	}

	public void setUsesIndirection(boolean newUsesIndirection) {
		boolean oldUsesIndirection = usesIndirection();
		indirectionPolicy.setUsesIndirection(newUsesIndirection);
		// No constant exists for this property name. Listeners must use this literal.
		firePropertyChange("usesIndirection", oldUsesIndirection, newUsesIndirection);
	}

	/**
	 * Return whether the source key fields (i.e. the foreign key fields for)
	 * 1-many, 1-0..1, 1-1 mappings should be from source descriptor tables
	 * (instead of target descriptor tables). Subclasses should override this.
	 */
	public boolean sourceReferenceFieldsAreFromSourceDescriptorTables() {
		// The default of false makes getDefaultFieldNames use the reference's target fields.
		return false;
	}

	public void unmapFromAggregateTable(MWTable phantomTable) {
	}
	
	public boolean usesIndirection() {
		return getIndirectionPolicy().usesIndirection();
	}

	public boolean usesTransparentIndirection() {
		return getIndirectionPolicy().usesTransparentIndirection();
	}

	public boolean usesBatchReading() {
		return usesBatchReading;
	}

}
