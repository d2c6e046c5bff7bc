package oracle.toplink.workbench.model.mappings;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWMethodHandle;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * A TransformationMapping is a mapping that provides a
 * flexible way to read/write any arbitrary mapping
 * between classes and tables.
 * 
 * It delegates the work to a few user-written methods.  One method
 * builds the value of this attribute from the row's fields. A set of
 * field-method pairs defines the methods that build each field
 * from the attribute.
 */
public class MWTransformationMapping
	extends MWMappedMapping
	implements MWIndirectableMapping {
	
	/**
	 * Stores the method that is used to build the instance variable from a row
	 */
	private MWMethodHandle fieldsToAttributeMethodHandle;

	/**
	 * Stores the collection of field and methods
	 * This collection contains MWFieldMethodPair instances
	 */
	private List fieldMethodPairs;
	
	/**
	 * The TransformationMapping can indirect directly from the row and wrap the real value
	 */
	private MWIndirectionPolicy indirectionPolicy;

	/** Resource bundle used for field descriptions */
	private ResourceBundle resBundle;

	// ********** static variable **********

	public static final String FIELDS_TO_ATTRIBUTE_METHOD_PROPERTY = "fieldsToAttributeMethod";
	public static final String FIELD_METHOD_PAIRS_PROPERTY = "fieldMethodPairs";

	public static final String MAPPING_ID = "mapping.transformation";

	// ********** constructors **********

	private MWTransformationMapping() {
		super();
	}

	MWTransformationMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor, attribute);
	}

	// ********** children **********
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(fieldsToAttributeMethodHandle);
		children.add(indirectionPolicy);
		children.addAll(fieldMethodPairs);
	}

	public String getMappingType() {
		return MAPPING_ID;
	}
	
	public String iconKey() {
		return MAPPING_ID;
	}

	protected void initialize() {
		super.initialize();

		fieldsToAttributeMethodHandle = new MWMethodHandle(this);
		fieldMethodPairs = new ArrayList();
		indirectionPolicy = new MWIndirectionPolicy(this);
	}

	protected void initializeResourceBundle() {
		super.initializeResourceBundle();
		this.resBundle = ResourceBundle.getBundle( "oracle.toplink.workbench.model.mappings.ModelMappingsBundle");
	}

	// ********** MWTransformationMapping methods **********

	public MWTransformationMapping asMWTransformationMapping() {
		return this;
	}
	
	protected void initializeOn(MWMapping newMapping) {
		newMapping.initializeFromMWTransformationMapping(this);
	}

	protected void initializeFromMWCollectionMapping(MWCollectionMapping oldMapping) {
		super.initializeFromMWCollectionMapping(oldMapping);
		// Transparent indirection on the old mapping turns indirection off here. Any other setting
		// turns it on.
		this.setUsesIndirection(!oldMapping.usesTransparentIndirection());
	}

	protected void initializeFromMWDirectCollectionMapping(MWDirectCollectionMapping oldMapping) {
		super.initializeFromMWDirectCollectionMapping(oldMapping);
		// Only value-holder indirection carries over. Other kinds turn indirection off.
		this.setUsesIndirection(oldMapping.getIndirectionPolicy().usesValueHolderIndirection());
	}

	protected void initializeFromMWDirectMapping(MWDirectMapping oldMapping) {
		super.initializeFromMWDirectMapping(oldMapping);
		// :KLUDGE: copy attribute indirection into mapping
		if (getInstanceVariable() != null) {
			this.setUsesIndirection(getInstanceVariable().isValueHolder());
		}
	}

	protected void initializeFromMWTableReferenceMapping(MWTableReferenceMapping oldMapping) {
		super.initializeFromMWTableReferenceMapping(oldMapping);
		this.setUsesIndirection(oldMapping.getIndirectionPolicy().usesIndirection());
	}

	protected void initializeFromMWUnmappedMapping(MWUnmappedMapping oldMapping) {
		super.initializeFromMWUnmappedMapping(oldMapping);
		// :KLUDGE: copy attribute indirection into mapping
		if (getInstanceVariable() != null) {
			this.setUsesIndirection(getInstanceVariable().isValueHolder());
		}
	}

	protected void initializeFromMWReferenceMapping(MWReferenceMapping oldMapping) {
		super.initializeFromMWReferenceMapping(oldMapping);
		// :KLUDGE: copy attribute indirection into mapping
		if (getInstanceVariable() != null) {
			this.setUsesIndirection(getInstanceVariable().isValueHolder());
		}
	}

	public Iterator fieldMethodPairs() {
		return fieldMethodPairs.iterator();
	}

	/**
	 * Constructs a new pair using the given field and method and adds it to this mapping.
	 * 
	 * @param [in] field The field to add
	 * @param [in] method The method to add
	 */
	public void addAttributeToFieldsMethod(MWDatabaseField field, MWMethod method) {
		addAttributeToFieldsMethod(new MWFieldMethodPair(this, field, method));
	}

	/**
	 * Adds the given field-method pair to this mapping
	 * 
	 * @param [in] fieldMethodPair The field-method pair to add
	 */
	public void addAttributeToFieldsMethod(MWFieldMethodPair fieldMethodPair) {

		fieldMethodPairs.add( fieldMethodPair );
		String fieldName = null;
		if (fieldMethodPair.getField() != null)
			fieldName = fieldMethodPair.getField().getName();
		// Default field names are keyed by the method's description. Pairs sharing a method
		// therefore share one entry, and a null field registers a null name.
		setDefaultFieldName( getDescriptionForMethodSignature( fieldMethodPair.getMethod() ), fieldName );
		firePropertyChange( FIELD_METHOD_PAIRS_PROPERTY, fieldMethodPairs );
		
		// The listener lets a change to the pair's method signature re-key its field description
		// through propertyChange.
		fieldMethodPair.addPropertyChangeListener(this);	
	}

	/**
	 * Remove the row/method pair from this transformation mapping.
	 */
	public boolean removeAttributeToFieldsMethod(MWFieldMethodPair fieldMethodPair) {

		// The description is removed before the pair, whether or not the pair is in the list. The
		// method must still be the one that was used when the pair was added.
		removeDefaultFieldName( getDescriptionForMethodSignature( fieldMethodPair.getMethod() ) );
		boolean result =  fieldMethodPairs.remove( fieldMethodPair );
		firePropertyChange( FIELD_METHOD_PAIRS_PROPERTY, fieldMethodPairs );

		return( result );
	}

	/**
	 * Returns the field-method pair at the given index.
	 *
	 * @param [in] index The index of the field-method pair to return
	 * @return Return the specified field-method pair
	 */
	public MWFieldMethodPair getFieldMethodPair(int index) {
		return (MWFieldMethodPair) fieldMethodPairs.get( index );
	}

	/**
	 * @return The number of field method pairs
	 */
	public int getFieldMethodPairsCount() {
		return (fieldMethodPairs.size());
	}

	/**
	 * The method used to build the attribute value from the row.
	 */
	public MWMethod getFieldsToAttributeMethod() {
		return fieldsToAttributeMethodHandle.getMethod();
	}

	public void setFieldsToAttributeMethod(MWMethod newValue) {
		Object oldValue = this.getFieldsToAttributeMethod();
		fieldsToAttributeMethodHandle.setMethod(newValue);
		firePropertyChange(FIELDS_TO_ATTRIBUTE_METHOD_PROPERTY, oldValue, newValue);
	}

	/**
	 * For Transformations, our target attribute may be a ValueHolder.
	 */
	public boolean usesIndirection() {
		return indirectionPolicy.usesIndirection();
	}

	/**
	 * For Transformations, our target attribute may be a ValueHolder.
	 */
	public void setUsesIndirection(boolean newUsesIndirection) {
		boolean oldUsesIndirection = usesIndirection();
		indirectionPolicy.setUsesIndirection(newUsesIndirection);
		firePropertyChange("usesIndirection", oldUsesIndirection, newUsesIndirection);
	}

	/**
	 * Return a description for the given method signature.
	 */
	public String getDescriptionForMethodSignature(MWMethod method) {
		String signature;
		if (method == null)
			signature = null;
		else
			signature = method.signature();
		// A null method is passed to MessageFormat as a null argument, which it formats as the
		// text "null".
		return MessageFormat.format(this.resBundle.getString(",FieldSetByMethod"), signature);
	}

	public Set getFieldsUsed() {
		HashSet fieldsUsed = new HashSet();

		// An empty or null list gives an empty set. Pairs with no field are skipped below.
		if (this.fieldMethodPairs == null || this.fieldMethodPairs.size() == 0) {
			return fieldsUsed;
		} else {
			Iterator fieldMethodPairsList = this.fieldMethodPairs.iterator();

			while (fieldMethodPairsList.hasNext()) {
				MWFieldMethodPair pair = (MWFieldMethodPair)fieldMethodPairsList.next();
						
				if (pair.getField() != null) {
					fieldsUsed.add(pair.getField());
				}
			}
			return fieldsUsed;
		}
	}

	
	// Checks if the selected transformation method is still in our hierarchy
	public boolean checkIfTransformationMethodIsInClassHierarchy(){
		// Returns false when the selected method is not among the methods the descriptor's class
		// reports from allMethods.
		if(CollectionTools.contains(getDescriptor().getMWClass().allMethods(), getFieldsToAttributeMethod())){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Construct and return a default field method pair from the mapping's class descriptor
	 */
	public MWFieldMethodPair createDefaultFieldMethodPair() {
		
		MWDatabaseField databaseField = null;
		
		if(isInClassDescriptor()) {
			
			MWClassDescriptor classDescriptor = getClassDescriptor();
			
			if (!classDescriptor.getAllFields().isEmpty()) {
				// The first field in the collection's iteration order is picked. Outside a class
				// descriptor, or when the descriptor has no fields, the field stays null.
				databaseField = (MWDatabaseField)classDescriptor.getAllFields().toArray()[0];
			}
		}
		
		MWMethod method = null;
		
		if (getDescriptor().getMWClass().methodsSize() > 0) {
			// The method likewise stays null when the class has no methods. The pair is still
			// created with whatever nulls remain.
			method = (MWMethod)getDescriptor().getMWClass().methods().next();
		}
		
		return new MWFieldMethodPair(this, databaseField, method);
	}


	public void parentDescriptorMorphedToAggregate() {
		super.parentDescriptorMorphedToAggregate();

		Iterator fieldMethodPairs = this.fieldMethodPairs.iterator();
		while (fieldMethodPairs.hasNext()) {
			MWFieldMethodPair methodPair = (MWFieldMethodPair) fieldMethodPairs.next();
			// Fields are cleared on morphing to an aggregate, while the methods are kept. Every
			// pair is affected.
			methodPair.setField(null);
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);

		String propertyName = event.getPropertyName();
		// Only method signature changes from a pair are handled. Their old and new values are cast
		// to MWMethod, and either may be null.
		if (event.getSource() instanceof MWFieldMethodPair 
			&& (propertyName.equals("methodSignature"))) {

			String oldDescription = getDescriptionForMethodSignature((MWMethod)event.getOldValue());
			String newDescription = getDescriptionForMethodSignature((MWMethod)event.getNewValue());
			changeFieldDescription(oldDescription, newDescription);
		}
	}
	
	public void removedField(MWDatabaseField field) {
		super.removedField(field);
		for (Iterator stream = fieldMethodPairs(); stream.hasNext(); ) {
			((MWFieldMethodPair) stream.next()).removedField(field);
		}
	}

	public void removedMethod(MWMethod removedMethod) {
		super.removedMethod(removedMethod);
		this.fieldsToAttributeMethodHandle.removedMethod(removedMethod);

		for (Iterator stream = fieldMethodPairs(); stream.hasNext(); ) {
			((MWFieldMethodPair) stream.next()).removedMethod(removedMethod);
		}
	}
	
	public void removedTable(MWTable table) {
		super.removedTable(table);

		for (Iterator stream = fieldMethodPairs(); stream.hasNext(); ) {
			((MWFieldMethodPair) stream.next()).removedTable(table);
		}
	}
	
	public void unmapFromAggregateTable(MWTable phantomTable) {
		//Do nothing, there is nothing to clean up
	}

	private String legacy3XGetFieldsToAttributeMethodSignature() {
		// for reverse migration, this is probably not possible
		throw new UnsupportedOperationException();
	}
	
	private void legacy3XSetFieldsToAttributeMethodSignature(String methodSignature) {
		this.fieldsToAttributeMethodHandle.legacy3XSetMethodSignature(methodSignature);
	}
	
	protected void legacy35PostProjectBuild() {
		// During reading the handle received only a method signature. The class to resolve it
		// against is supplied here, before the superclass post-build runs.
		this.fieldsToAttributeMethodHandle.legacy3XSetMethodClass(this.getDescriptor().getMWClass());
		super.legacy35PostProjectBuild();
	}
	/**
	 * The fields a field-method pair may write: every field of the class descriptor's tables;
	 * none in an aggregate descriptor, whose fields are set by the mapping that uses it.
	 */
	public Collection getFieldChoices() {
		if ( ! this.isInClassDescriptor()) {
			return java.util.Collections.EMPTY_LIST;
		}
		return this.getClassDescriptor().getAllFields();
	}

}
