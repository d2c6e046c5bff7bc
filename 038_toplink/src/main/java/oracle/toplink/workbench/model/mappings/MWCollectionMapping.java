/*
 * Models a collection mapping in the workbench. It keeps the container type (Collection or Map), a
 * flag choosing a computed default container class over an explicit one, a handle to that explicit
 * class, a key-method handle used by Map containers, and the ordering criteria. getContainerClass
 * returns either the handle's class or a default derived from transparent indirection, the
 * container type and the instance variable's type. The static buildDescriptor methods describe how
 * the model itself is persisted: one for the current format and three legacy readers whose
 * post-build hooks derive the container type and the default flag after loading. Setters fire
 * property-change events.
 */
package oracle.toplink.workbench.model.mappings;

import java.util.Collection;
import java.util.Iterator;

import oracle.toplink.mappings.DirectToFieldMapping;
import oracle.toplink.mappings.ObjectTypeMapping;
import oracle.toplink.mappings.OneToOneMapping;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKAggregateObjectMapping;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWClassHandle;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWMethodHandle;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 * Abstract workbench model of a collection mapping. It holds the container
 * type (Collection or Map), the container class, the key method used for
 * Map containers and the ordering criteria.
 */
public abstract class MWCollectionMapping
	extends MWTableReferenceMapping
{
		// Type container fields
	private String containerType;
	/**
	 * Container types are compared by identity (==) throughout, so containerType must hold one of
	 * these two instances. The ObjectTypeMapping in buildDescriptor uses these same objects as its
	 * attribute values.
	 */
	private static final String COLLECTION_CONTAINER_TYPE = "Collection";
	private static final String MAP_CONTAINER_TYPE = "Map";

	/**
	 * Also used as the persistence attribute name in buildDescriptor, so it must keep matching the
	 * containerType field name.
	 */
	public static final String CONTAINER_TYPE_PROPERTY = "containerType";

	/**
	 * When true, getContainerClass ignores containerClassHandle and computes the class in
	 * defaultContainerClass; set to true by initialize.
	 */
	private boolean usesDefaultContainerClass;
	public static final String USES_DEFAULT_CONTAINER_CLASS_PROPERTY = "usesDefaultContainerClass";

	/**
	 * Holds the explicit container class. setUseDefaultContainerClass(true) clears it, and
	 * switching back to explicit copies the computed default into it.
	 */
	private MWClassHandle containerClassHandle;
	public static final String CONTAINER_CLASS_PROPERTY = "containerClass";

	/**
	 * Only meaningful for Map containers; useCollectionContainerType sets it to null, while
	 * useMapContainerType leaves it unchanged.
	 */
	private MWMethodHandle keyMethod;
	public static final String KEY_METHOD_PROPERTY = "keyMethod";

	/**
	 * There is no field for this property; its value is kept in the collection indirection policy
	 * and read through usesTransparentIndirection.
	 */
	public static final String USES_TRANSPARENT_INDIRECTION_PROPERTY = "usesTransparentIndirection";

	/**
	 * Turns ordering on or off independently of orderingCriteria, which exists from initialize
	 * onward whether or not this flag is set.
	 */
	private boolean usesOrderingCriteria;
	public static final String USES_ORDERING_CRITERIA_PROPERTY = "usesOrderingCriteria";

	private MWCollectionOrderingCriteria orderingCriteria;
	public static final String ORDERING_CRITERIA_PROPERTY = "orderingCriteria";


	// ********** construction/initialization **********

	public static Descriptor buildDescriptor() {
		// Generate the descriptor
		Descriptor descriptor = buildStandardDescriptor();

		// Set up aggregate
		descriptor.descriptorIsAggregate();

		// Set up Java class
		descriptor.setJavaClass(collectionMappingClass());

		// Set up Inheritance class Handling
		descriptor.getInheritancePolicy().setParentClass(tableReferenceMappingClass());

		// Container type mappings
		ObjectTypeMapping objectTypeMapping = new ObjectTypeMapping();
		// The ObjectTypeMapping converts between the stored text and the two constant instances,
		// so identity comparison still works after a read.
		objectTypeMapping.setAttributeName(CONTAINER_TYPE_PROPERTY);
		objectTypeMapping.setFieldName("container-type");
		objectTypeMapping.addConversionValue(COLLECTION_CONTAINER_TYPE, COLLECTION_CONTAINER_TYPE);
		objectTypeMapping.addConversionValue(MAP_CONTAINER_TYPE, MAP_CONTAINER_TYPE);
		descriptor.addMapping(objectTypeMapping);

		// Stores the boolean default-class flag directly under the field
		// uses-default-container-class.
		DirectToFieldMapping usesDefaultContainerClassMapping = new DirectToFieldMapping();
		usesDefaultContainerClassMapping.setAttributeName(USES_DEFAULT_CONTAINER_CLASS_PROPERTY);
		usesDefaultContainerClassMapping.setFieldName("uses-default-container-class");
		descriptor.addMapping(usesDefaultContainerClassMapping);

		// Only the container class name is persisted, through the private
		// get/setContainerClassNameForTopLink accessors, which read and write the handle's name
		// rather than an MWClass.
		descriptor.addDirectMapping(
			"containerClassName",
			"getContainerClassNameForTopLink",
			"setContainerClassNameForTopLink",
			"container-class");

		// Key method mapping
		SDKAggregateObjectMapping methodMapping = new SDKAggregateObjectMapping();
		// The key method is stored as an aggregate MWMethodHandle under key-method.
		methodMapping.setAttributeName(KEY_METHOD_PROPERTY);
		methodMapping.setReferenceClass(methodHandleClass());
		methodMapping.setFieldName("key-method");
		descriptor.addMapping(methodMapping);

		// Add indirection policy
		SDKAggregateObjectMapping indirectionMapping = new SDKAggregateObjectMapping();
		// The inherited indirection policy is stored as an MWCollectionIndirectionPolicy
		// aggregate, matching what buildIndirectionPolicy creates and what
		// getCollectionIndirectionPolicy casts to.
		indirectionMapping.setAttributeName("indirectionPolicy");
		indirectionMapping.setReferenceClass(indirectionPolicyClass());
		indirectionMapping.setFieldName("collection-mapping-indirection-policy");
		descriptor.addMapping(indirectionMapping);

		// Ordering Criteria policy
		SDKAggregateObjectMapping orderingCriteriaMapping = new SDKAggregateObjectMapping();
		orderingCriteriaMapping.setAttributeName(ORDERING_CRITERIA_PROPERTY);
		orderingCriteriaMapping.setReferenceClass(orderingCriteriaClass());
		orderingCriteriaMapping.setFieldName("ordering-criteria");
		descriptor.addMapping(orderingCriteriaMapping);

		return descriptor;
	}

	/**
	 * Describes the legacy45 layout. It has no container-type or default-flag fields; instead the
	 * container class is a one-to-one reference to an MWClass through the collectionType key.
	 * legacy45PostPostProjectBuild then derives both the container type and the default flag from
	 * that class.
	 */
	public static Descriptor legacy45BuildDescriptor() {
		// Generate the descriptor
		Descriptor descriptor = legacy45BuildStandardDescriptor();

		// Set up aggregate
		descriptor.descriptorIsAggregate();

		// Set up Java class
		descriptor.setJavaClass(collectionMappingClass());

		// Set up Inheritance class Handling
		descriptor.getInheritancePolicy().setParentClass(tableReferenceMappingClass());

		// Container class mapping
		OneToOneMapping oneToOneMapping = new OneToOneMapping();
		// With indirection off, the referenced MWClass is read at once rather than being wrapped
		// for later loading.
		oneToOneMapping.dontUseIndirection();
		oneToOneMapping.setAttributeName(CONTAINER_CLASS_PROPERTY);
		oneToOneMapping.setReferenceClass(mwClassClass());
		oneToOneMapping.setForeignKeyFieldName("collectionType");
		descriptor.addMapping(oneToOneMapping);

		// Key method mapping
		SDKAggregateObjectMapping methodMapping = new SDKAggregateObjectMapping();
		methodMapping.setAttributeName(KEY_METHOD_PROPERTY);
		methodMapping.setReferenceClass(methodHandleClass());
		// Legacy field names use camelCase, unlike the hyphenated names in buildDescriptor.
		methodMapping.setFieldName("keyMethodHandle");
		descriptor.addMapping(methodMapping);

		// Add indirection policy
		SDKAggregateObjectMapping indirectionMapping = new SDKAggregateObjectMapping();
		indirectionMapping.setAttributeName("indirectionPolicy");
		indirectionMapping.setReferenceClass(indirectionPolicyClass());
		indirectionMapping.setFieldName("indirectionPolicy");
		descriptor.addMapping(indirectionMapping);

		// Ordering Criteria policy
		SDKAggregateObjectMapping orderingCriteriaMapping = new SDKAggregateObjectMapping();
		orderingCriteriaMapping.setAttributeName(ORDERING_CRITERIA_PROPERTY);
		orderingCriteriaMapping.setReferenceClass(orderingCriteriaClass());
		orderingCriteriaMapping.setFieldName("orderingCriteria");
		descriptor.addMapping(orderingCriteriaMapping);

		return descriptor;
	}

	/**
	 * Uses the same mappings as legacy45BuildDescriptor but starts from
	 * legacy40BuildStandardDescriptor; legacy40PostPostProjectBuild then adjusts the container
	 * attributes.
	 */
	public static Descriptor legacy40BuildDescriptor() {
		// Generate the descriptor
		Descriptor descriptor = legacy40BuildStandardDescriptor();

		// Set up aggregate
		descriptor.descriptorIsAggregate();

		// Set up Java class
		descriptor.setJavaClass(collectionMappingClass());

		// Set up Inheritance class Handling
		descriptor.getInheritancePolicy().setParentClass(tableReferenceMappingClass());

		// Container class mapping
		OneToOneMapping oneToOneMapping = new OneToOneMapping();
		oneToOneMapping.dontUseIndirection();
		oneToOneMapping.setAttributeName(CONTAINER_CLASS_PROPERTY);
		oneToOneMapping.setReferenceClass(mwClassClass());
		oneToOneMapping.setForeignKeyFieldName("collectionType");
		descriptor.addMapping(oneToOneMapping);

		// Key method mapping
		SDKAggregateObjectMapping methodMapping = new SDKAggregateObjectMapping();
		methodMapping.setAttributeName(KEY_METHOD_PROPERTY);
		methodMapping.setReferenceClass(methodHandleClass());
		methodMapping.setFieldName("keyMethodHandle");
		descriptor.addMapping(methodMapping);

		// Add indirection policy
		SDKAggregateObjectMapping indirectionMapping = new SDKAggregateObjectMapping();
		indirectionMapping.setAttributeName("indirectionPolicy");
		indirectionMapping.setReferenceClass(indirectionPolicyClass());
		indirectionMapping.setFieldName("indirectionPolicy");
		descriptor.addMapping(indirectionMapping);

		// Ordering Criteria policy
		SDKAggregateObjectMapping orderingCriteriaMapping = new SDKAggregateObjectMapping();
		orderingCriteriaMapping.setAttributeName(ORDERING_CRITERIA_PROPERTY);
		orderingCriteriaMapping.setReferenceClass(orderingCriteriaClass());
		orderingCriteriaMapping.setFieldName("orderingCriteria");
		descriptor.addMapping(orderingCriteriaMapping);

		return descriptor;
	}

	/**
	 * In the legacy35 layout the key method is only a signature string. The handle receives it
	 * through legacy3XSetKeyMethodSignature, and legacy35PostProjectBuild later supplies the
	 * method's class.
	 */
	public static Descriptor legacy35BuildDescriptor() {
		// Generate the descriptor
		Descriptor descriptor = legacy35BuildStandardDescriptor();

		// Set up aggregate
		descriptor.descriptorIsAggregate();

		// Set up Java class
		descriptor.setJavaClass(collectionMappingClass());

		// Set up Inheritance class Handling
		descriptor.getInheritancePolicy().setParentClass(tableReferenceMappingClass());

		// Container class mapping
		OneToOneMapping oneToOneMapping = new OneToOneMapping();
		oneToOneMapping.dontUseIndirection();
		oneToOneMapping.setAttributeName(CONTAINER_CLASS_PROPERTY);
		oneToOneMapping.setReferenceClass(mwClassClass());
		oneToOneMapping.setForeignKeyFieldName("collectionType");
		descriptor.addMapping(oneToOneMapping);

		// Key method mapping
		descriptor.addDirectMapping(
				"keyMethodSignature",
				"legacy3XGetKeyMethodSignature",
				"legacy3XSetKeyMethodSignature",
				"keyMethodSignature");

		// Add indirection policy
		SDKAggregateObjectMapping indirectionMapping = new SDKAggregateObjectMapping();
		indirectionMapping.setAttributeName("indirectionPolicy");
		indirectionMapping.setReferenceClass(indirectionPolicyClass());
		indirectionMapping.setFieldName("indirectionPolicy");
		descriptor.addMapping(indirectionMapping);

		// Ordering Criteria policy
		SDKAggregateObjectMapping orderingCriteriaMapping = new SDKAggregateObjectMapping();
		orderingCriteriaMapping.setAttributeName(ORDERING_CRITERIA_PROPERTY);
		orderingCriteriaMapping.setReferenceClass(orderingCriteriaClass());
		orderingCriteriaMapping.setFieldName("orderingCriteria");
		descriptor.addMapping(orderingCriteriaMapping);

		return descriptor;
	}

	protected MWCollectionMapping() {
		super();
	}

	protected MWCollectionMapping(MWMappingDescriptor parent, MWClassAttribute instanceVariable) {
		super(parent, instanceVariable);
	}

	/**
	 * super.initialize runs first, then every owned part is created. The resulting defaults are a
	 * Collection container, the default container class, an empty class handle, an empty
	 * key-method handle and an empty ordering criteria.
	 */
	protected void initialize() {
		super.initialize();
		this.containerClassHandle = new MWClassHandle(this);
		this.keyMethod = new MWMethodHandle(this);
		this.containerType = COLLECTION_CONTAINER_TYPE;
		this.usesDefaultContainerClass = true;
		this.orderingCriteria = new MWCollectionOrderingCriteria(this);
	}

	/**
	 * An attribute whose type is assignable to Map selects the Map container type. Any other
	 * attribute selects Collection, which also clears the key method.
	 */
	protected void initializeAttribute(MWClassAttribute newAttribute) {
		super.initializeAttribute(newAttribute);

		if (newAttribute.isAssignableToMap()) {
			this.useMapContainerType();
		}
		else {
			this.useCollectionContainerType();
		}
	}

	/**
	 * The handles and the ordering criteria are added as children of this mapping, after the
	 * children collected by the superclass.
	 */
	protected void addChildrenTo(Collection children) {
	    super.addChildrenTo(children);
	    children.add(containerClassHandle);
	    children.add(keyMethod);
	    children.add(orderingCriteria);
	}

	/**
	 * Creates the collection-specific policy that getCollectionIndirectionPolicy depends on; any
	 * other policy type would make that cast fail.
	 */
	protected MWIndirectionPolicy buildIndirectionPolicy() {
		return new MWCollectionIndirectionPolicy(this);
	}


	// ********** Old Mapping Initialization **********

	/**
	 * Initialize from aggregate object mappings.
	 */
	protected void initializeFromMWAggregateMapping(MWAggregateMapping oldMapping) {
		// Without an instance variable the indirection settings are left untouched. With one,
		// indirection is turned on, and transparent indirection is chosen unless the variable is a
		// value holder. For example, a value-holder attribute gets value-holder indirection.
		super.initializeFromMWAggregateMapping(oldMapping);
		if (this.getInstanceVariable() != null) {
			this.getIndirectionPolicy().setUsesIndirection(true);
			this.getCollectionIndirectionPolicy().setUsesTransparentIndirection(! this.getInstanceVariable().isValueHolder());
		}
	}

	/**
	 * Initialize from other collection mappings.
	 */
	protected void initializeFromMWCollectionMapping(MWCollectionMapping oldMapping) {
		// The container type is set first, because useCollectionContainerType clears the key
		// method, which is copied afterwards.
		super.initializeFromMWCollectionMapping(oldMapping);
		if (oldMapping.usesCollectionContainerType())
			this.useCollectionContainerType();
		else
			this.useMapContainerType();

		// This writes straight into the handle and the flag, with no property-change events and
		// without the coupling that setContainerClass and setUseDefaultContainerClass apply.
		this.containerClassHandle.setMWClass(oldMapping.containerClassHandle.getMWClass());
		this.usesDefaultContainerClass = oldMapping.usesDefaultContainerClass;
		// Must come after the container type is set: useCollectionContainerType clears the key method,
		// so copying it first would lose it.
		this.setKeyMethod(oldMapping.getKeyMethod());
		// Goes through the setter, so the old value is read from this mapping's policy and an
		// event is fired.
		this.setUsesTransparentIndirection(oldMapping.usesTransparentIndirection());
		this.setUsesOrderingCriteria(oldMapping.isUsesOrderingCriteria());
		// setOrderingCriteria re-owns the very same criteria object, so it moves from oldMapping
		// to this mapping rather than being copied.
		this.setOrderingCriteria(oldMapping.getOrderingCriteria());
	}

	/**
	 * Initialize from direct mappings.
	 */
	protected void initializeFromMWDirectMapping(MWDirectMapping oldMapping) {
		// Uses the same rule as the aggregate case: indirection is turned on when an instance
		// variable exists, and it is transparent unless the variable is a value holder.
		super.initializeFromMWDirectMapping(oldMapping);
		if (this.getInstanceVariable() != null) {
			this.getIndirectionPolicy().setUsesIndirection(true);
			this.getCollectionIndirectionPolicy().setUsesTransparentIndirection(! this.getInstanceVariable().isValueHolder());
		}
	}

	/**
	 * Initialize from one-to-one mappings.
	 */
	protected void initializeFromMWOneToOneMapping(MWOneToOneMapping oldMapping) {
		super.initializeFromMWOneToOneMapping(oldMapping);
		// Indirection follows the old mapping, and transparent indirection is set to the opposite.
		// For example, an old mapping with indirection gives usesIndirection true and transparent
		// false.
		this.getIndirectionPolicy().setUsesIndirection(oldMapping.getIndirectionPolicy().usesIndirection());
		this.getCollectionIndirectionPolicy().setUsesTransparentIndirection(! oldMapping.getIndirectionPolicy().usesIndirection());
	}

	/**
	 * Initialize from transformation mappings.
	 */
	protected void initializeFromMWTransformationMapping(MWTransformationMapping oldMapping) {
		super.initializeFromMWTransformationMapping(oldMapping);
		// Follows the same rule as the one-to-one case, reading the flag from the transformation
		// mapping itself.
		this.getIndirectionPolicy().setUsesIndirection(oldMapping.usesIndirection());
		this.getCollectionIndirectionPolicy().setUsesTransparentIndirection(! oldMapping.usesIndirection());
	}

	/**
	 * Initialize from unmapped mappings.
	 */
	protected void initializeFromMWUnmappedMapping(MWUnmappedMapping oldMapping) {
		super.initializeFromMWUnmappedMapping(oldMapping);
		// Uses the same instance-variable rule as the aggregate and direct cases.
		if (this.getInstanceVariable() != null) {
			this.getIndirectionPolicy().setUsesIndirection(true);
			this.getCollectionIndirectionPolicy().setUsesTransparentIndirection(! this.getInstanceVariable().isValueHolder());
		}
	}

	/**
	 * Initialize from variable one-to-one mappings.
	 */
	protected void initializeFromMWVariableOneToOneMapping(MWVariableOneToOneMapping oldMapping) {
		super.initializeFromMWVariableOneToOneMapping(oldMapping);
		// Unlike the other initializers, this goes through this mapping's own setters, so
		// property-change events are fired.
		this.setUsesIndirection(oldMapping.usesIndirection());
		this.setUsesTransparentIndirection(!oldMapping.usesIndirection());
	}


	// ********** Container Stuff **********

	/**
	 * Return true if the mappings uses a collection container.
	 */
	public boolean usesCollectionContainerType() {
		// Identity comparison: an equal string that is a distinct instance would not match.
		return this.containerType == COLLECTION_CONTAINER_TYPE;
	}

	/**
	 * Return true if the mappings uses a map container.
	 */
	public boolean usesMapContainerType() {
		return this.containerType == MAP_CONTAINER_TYPE;
	}

	/**
	 * Set the mapping to use a collection container.
	 */
	public void useCollectionContainerType() {
		// The key method is cleared after the type change. A key method belongs only to Map
		// containers, and initializeFromMWCollectionMapping relies on this order.
		this.setContainerType(COLLECTION_CONTAINER_TYPE);
		// only a Map uses a key method
		this.setKeyMethod(null);
	}

	/**
	 * Set the mapping to use a map container.
	 */
	public void useMapContainerType() {
		this.setContainerType(MAP_CONTAINER_TYPE);
	}

	/**
	 * Rejects any string that is not one of the two constant instances, which protects the
	 * identity comparisons above.
	 */
	private void setContainerType(String type) {
		if (type != COLLECTION_CONTAINER_TYPE
				&& type != MAP_CONTAINER_TYPE) {
			throw new IllegalArgumentException(type);
		}
		String old = this.containerType;
		this.containerType = type;
		this.firePropertyChange(CONTAINER_TYPE_PROPERTY, old, type);
	}

	public boolean usesDefaultContainerClass() {
		return this.usesDefaultContainerClass;
	}

	/**
	 * oldClass is captured while the old flag still applies, so it may be the computed default.
	 * Turning the default on clears the handle. Turning it off from on stores oldClass; for
	 * example, a default of HashSet becomes the explicit class. Setting it off when it was already
	 * off leaves the handle untouched.
	 */
	public void setUseDefaultContainerClass(boolean usesDefault) {
		boolean old = this.usesDefaultContainerClass;
		MWClass oldClass = getContainerClass(); // just in case we change to the default container class below

		this.setUseDefaultContainerClassInternal(usesDefault);
		if (this.usesDefaultContainerClass) {
			this.setContainerClassInternal(null);
		} else if (old) {
			this.setContainerClassInternal(oldClass);
		}
	}

	private void setUseDefaultContainerClassInternal(boolean usesDefault) {
		boolean old = this.usesDefaultContainerClass;
		this.usesDefaultContainerClass = usesDefault;
		this.firePropertyChange(USES_DEFAULT_CONTAINER_CLASS_PROPERTY, old, usesDefault);
	}

	/**
	 * Returns the computed default while the flag is on, even if the handle still holds a class;
	 * otherwise returns the handle's class, which may be null.
	 */
	public MWClass getContainerClass() {
		if (this.usesDefaultContainerClass()) {
			return this.defaultContainerClass();
		}
		return this.containerClassHandle.getMWClass();
	}

	/**
	 * Sets the container class; a non-null class also turns off
	 * the use of the default container class.
	 */
	public void setContainerClass(MWClass newContainerClass) {
		this.setContainerClassInternal(newContainerClass);
		if (newContainerClass != null) {
			this.setUseDefaultContainerClassInternal(false);
		}
	}
	
	/**
	 * The event's old value is the effective class from getContainerClass, so while the default is
	 * in use it reports the computed default, not the handle's content.
	 */
	private void setContainerClassInternal(MWClass newContainerClass) {
		MWClass old = getContainerClass();
		this.containerClassHandle.setMWClass(newContainerClass);
		this.firePropertyChange(CONTAINER_CLASS_PROPERTY, old, newContainerClass);
	}


	// ********** accessors **********

	/**
	 * Return the key method.
	 */
	public MWMethod getKeyMethod() {
		return this.keyMethod.getMethod();
	}
	
	/**
	 * The old value is read through the handle before the change, so the event carries the
	 * previous method or null.
	 */
	public void setKeyMethod(MWMethod newKeyMethod) {
		MWMethod old = this.getKeyMethod();
		this.keyMethod.setMethod(newKeyMethod);
		this.firePropertyChange(KEY_METHOD_PROPERTY, old, newKeyMethod);
	}
	
		
	// ********** ordering functions **********
	
	public boolean isUsesOrderingCriteria() {
		return usesOrderingCriteria;
	}
	
	public void setUsesOrderingCriteria(boolean usesOrderingCriteria) {
		boolean old = this.usesOrderingCriteria; 
		this.usesOrderingCriteria = usesOrderingCriteria;
		firePropertyChange(USES_ORDERING_CRITERIA_PROPERTY, old, usesOrderingCriteria);
	}
	
	public MWCollectionOrderingCriteria getOrderingCriteria() {
		return orderingCriteria;
	}
	
	/**
	 * The argument must not be null, because setOwner is called on it; the given object is
	 * re-owned by this mapping.
	 */
	public void setOrderingCriteria(MWCollectionOrderingCriteria orderingCriteria) {
		Object old = this.orderingCriteria;
		this.orderingCriteria = orderingCriteria;
		orderingCriteria.setOwner(this);
		firePropertyChange(ORDERING_CRITERIA_PROPERTY, old, orderingCriteria);
	}
	

	// ********** indirection stuff **********
	
	public void setUsesTransparentIndirection(boolean usesTransparentIndirection) {
		// The old value comes from the policy before the update, and the new state is written only
		// to the collection indirection policy.
		boolean old = this.usesTransparentIndirection();
		this.getCollectionIndirectionPolicy().setUsesTransparentIndirection(usesTransparentIndirection);
		this.firePropertyChange(USES_TRANSPARENT_INDIRECTION_PROPERTY, old, usesTransparentIndirection);
	}


	// ********** misc **********

	/**
	 * If the key method is not a candidate, remove if from the mapping.
	 */
	public void setReferenceDescriptor(MWDescriptor referenceDescriptor) {
		// The superclass change happens first, so candidateKeyMethods already reflects the new
		// descriptor. A null descriptor always clears the key method. Otherwise the key method is
		// cleared only when it is set and not among the new candidates; a method defined only on
		// the previous reference class is therefore dropped.
		super.setReferenceDescriptor(referenceDescriptor);
		if ((referenceDescriptor == null) || 
			((this.getKeyMethod() != null) &&
			 ! CollectionTools.contains(this.candidateKeyMethods(), this.getKeyMethod()))) {
		 		this.setKeyMethod(null);
		}
	}
	
	public boolean usesAnyOf() {
		return true;
	}


	// ********** queries **********

	/**
	 * Return the collection indirection policy.
	 */
	public MWCollectionIndirectionPolicy getCollectionIndirectionPolicy() {
		// The cast holds because buildIndirectionPolicy creates an MWCollectionIndirectionPolicy.
		return (MWCollectionIndirectionPolicy) this.getIndirectionPolicy();
	}

	public boolean isCollectionMapping() {
		return true;
	}

	public boolean usesTransparentIndirection() {
		return this.getCollectionIndirectionPolicy().usesTransparentIndirection();
	}

	public boolean usesValueHolderIndirection() {
		return this.getCollectionIndirectionPolicy().usesValueHolderIndirection();
	}

	/**
	 * When we change to ejb2.0 persistence, everything must use
	 * transparent indirection.
	 */
	protected void forceEjb20Indirection() {
		super.forceEjb20Indirection();
		// The superclass adjustment runs first, and then this mapping's policy is switched to
		// transparent indirection.
		this.getCollectionIndirectionPolicy().setUsesTransparentIndirection(true);
	}

	/**
	 * Return the collection's default container class.
	 */
	private MWClass defaultContainerClass() {
		// Transparent indirection bypasses the attribute-type analysis entirely. The remaining
		// path needs a non-null instance variable.
		if (this.usesTransparentIndirection()) {
			return this.defaultIndirectContainerClass();
		}
		// A value-holder attribute is judged by its wrapped value type; any other attribute is
		// judged by its declared type.
		MWClass variableClass =
			(this.getInstanceVariable().isValueHolder()) ?
				this.getInstanceVariable().getValueType() : // unwrap the value holder
				this.getInstanceVariable().getType();
		// For a Map the attribute's own type is used when it is an instantiable Map; otherwise
		// HashMap is used.
		if (this.usesMapContainerType()) {
			if (variableClass.isAssignableToMap() && variableClass.isInstantiable()) {
				return variableClass;
			}
			return this.typeFor(hashMapClass());
		} else {
			// Set is tested before Collection so that a Set attribute gets a set class: its own
			// type when instantiable, otherwise HashSet.
			if (variableClass.isAssignableToSet()) {
				if (variableClass.isInstantiable()) {
					return variableClass;
				}
				return this.typeFor(hashSetClass());
			}
			// A non-Set collection type keeps its own class when instantiable, otherwise Vector; a
			// type that is not a Collection at all also falls back to Vector.
			if (variableClass.isAssignableToCollection()) {
				if (variableClass.isInstantiable()) {
					return variableClass;
				}
				return this.typeFor(vectorClass());
			}
			return this.typeFor(vectorClass());
		}
	}

	/**
	 * Return the collection's default indirect container class.
	 */
	private MWClass defaultIndirectContainerClass() {
		// The Map case always gives IndirectMap, whatever the descriptor kind.
		if (this.usesMapContainerType()) {
			return this.typeFor(indirectMapClass());
		} else {
			// TODO doesn't check if the Collection is not instantiable
			boolean isEjb20Descriptor = this.getDescriptor().isEjb20Descriptor();
			// An attribute assignable to Set gets an indirect set class, the EJB variant on EJB
			// 2.0 descriptors; every other attribute gets the matching list class.
			if (this.getInstanceVariable().isAssignableToSet()) {
				return this.typeFor(isEjb20Descriptor ? ejbIndirectSetClass() : indirectSetClass());
			} else {
				return this.typeFor(isEjb20Descriptor ? ejbIndirectListClass() : indirectListClass());
			}
		}
	}


	// ********** key method candidates **********

	/**
	 * Return an iterator on the candidates for the key method.  They are
	 * the reference class's instance methods whose return type is
	 * assignable to Object.
	 */
	public Iterator candidateKeyMethods() {
		// Returns an empty iterator when there is no reference descriptor. Otherwise it filters
		// all instance methods of the reference class lazily, as the iterator is consumed.
		if (this.getReferenceDescriptor() == null) {
			return NullIterator.instance();
		}
		return new FilteringIterator(this.getReferenceDescriptor().getMWClass().allInstanceMethods()) {
			public boolean accept(Object o) {
				MWMethod method = (MWMethod) o;
				// typeFor resolves Object in this mapping's context for each method tested.
				return method.hasReturnTypeAssignableTo(typeFor(objectClass()));
			}
		};
	}

	/**
	 * Return whether the key method is still OK.
	 * TODO does not check return type
	 */
	public boolean checkKeyMethodLegitimacy() {
		// A missing key method counts as legitimate. When a key method is set, a reference
		// descriptor must exist, because its class is searched.
		if (this.getKeyMethod() == null) {
			return true;
		}
		String methodName = this.getKeyMethod().getName();
		// Searches allMethods, not only instance methods, and matches by name with zero
		// parameters, so an overload with the same name and no parameters is enough.
		Iterator allMethods = this.getReferenceDescriptor().getMWClass().allMethods();
		while (allMethods.hasNext()) {
			MWMethod method = (MWMethod) allMethods.next();
			if ((methodName.equals(method.getName()))
					&& (method.parameterTypeDeclarationsSize() == 0 )) {
				return true;
			}
		}
		return false;
	}


	// ********** method removal **********

	public void removedMethod(MWMethod method) {
		super.removedMethod(method);
		// The removal is passed on to the key-method handle so it can react to a method that no
		// longer exists.
		this.keyMethod.removedMethod(method);
	}

	// ********** TopLink topology-related methods

	/**
	 * Post-project-build processing:
	 * - set the key method's class to the reference class
	 */
	protected void legacy35PostProjectBuild() {
		// The handle was read from a bare signature, so it is given the reference class here
		// before the superclass post-build runs.
		if (this.getReferenceDescriptor() != null) {
			this.keyMethod.legacy3XSetMethodClass(this.getReferenceDescriptor().getMWClass());
		}
		super.legacy35PostProjectBuild();
	}

	/**
	 * Post-post-project-build processing:
	 * - set default collection, if appropriate
	 */
	protected void legacy45PostPostProjectBuild() {
		super.legacy45PostPostProjectBuild();
		// The superclass step runs before the container attributes are derived from the loaded
		// container class.
		this.legacyAdjustContainerTypeAndUsesDefaultContainerClassAttributes();
	}

	/**
	 * Post-post-project-build processing:
	 * - set default collection, if appropriate
	 */
	protected void legacy40PostPostProjectBuild() {
		super.legacy40PostPostProjectBuild();
		this.legacyAdjustContainerTypeAndUsesDefaultContainerClassAttributes();
	}
	
	/**
	 * Post-post-project-build processing:
	 * - set default collection, if appropriate
	 */
	protected void legacy35PostPostProjectBuild() {
		super.legacy35PostPostProjectBuild();
		this.legacyAdjustContainerTypeAndUsesDefaultContainerClassAttributes();
	}
	
	private String legacy3XGetKeyMethodSignature() {
		throw new UnsupportedOperationException();
	}

	private void legacy3XSetKeyMethodSignature(String keyMethodSignature) {
		this.keyMethod.legacy3XSetMethodSignature(keyMethodSignature);
	}

	/**
	 * Post-post-project-build processing:
	 * If legacy container class is assignable to Map set container type to Map.
	 * If legacy container class is defaultCollection set to default.
	 */
	private void legacyAdjustContainerTypeAndUsesDefaultContainerClassAttributes() {
		// A loaded container class assignable to Map switches the type to Map through
		// setContainerType directly, which keeps any key method that was read.
		if (this.getContainerClass() != null
				&& this.getContainerClass().isAssignableToMap()) {
			// The key method read from the legacy file is kept.
			this.setContainerType(MAP_CONTAINER_TYPE);
		}
		// The classes are compared by reference. A match turns the default on through the setter,
		// which clears the handle and fires events; otherwise the flag is set off silently, with
		// no event.
		if (this.getContainerClass() == this.defaultContainerClass()) {
			this.setUseDefaultContainerClass(true);
		} else {
			this.usesDefaultContainerClass = false;
		}
	}
	
	/**
	 * Fix nulls in attributes.
	 */
	protected void legacyFixDirectCollectionNullAttributes() {
		// Recreates the ordering criteria and the key-method handle when a legacy read left them
		// null, so later code can dereference them.
		if (this.orderingCriteria == null) {
			this.orderingCriteria = new MWCollectionOrderingCriteria(this);
		}
		if (this.keyMethod == null) {
			this.keyMethod = new MWMethodHandle(this);
		}
	}

	/**
	 * This method is used to set a container class name for TopLink.
	 */
	private void setContainerClassNameForTopLink(String newName) {
		// Called by the persistence mapping in buildDescriptor; only the name is set on the
		// handle, with no event and no change to the default flag.
		this.containerClassHandle.setMWClassName(newName);
	}

	private String getContainerClassNameForTopLink() {
		return this.containerClassHandle.getMWClassName();
	}


	// ********** class names **********

	public static final String EJB_INDIRECT_LIST_CLASS_NAME = "oracle.toplink.indirection.EJBIndirectList";
	/**
	 * The indirect container class names are resolved through classForName by the lazy accessors
	 * below.
	 */
	public static final String EJB_INDIRECT_SET_CLASS_NAME = "oracle.toplink.indirection.EJBIndirectSet";
	public static final String INDIRECT_LIST_CLASS_NAME = "oracle.toplink.indirection.IndirectList";
	public static final String INDIRECT_MAP_CLASS_NAME = "oracle.toplink.indirection.IndirectMap";
	public static final String INDIRECT_SET_CLASS_NAME = "oracle.toplink.indirection.IndirectSet";

	/**
	 * Each of these accessors looks up its class on the first call and caches it in the static
	 * field that follows it; later calls return the cached class.
	 */
	private static Class collectionMappingClass() { // can't be null
		if (collectionMappingClass == null) {
			collectionMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWCollectionMapping");
		}
		return collectionMappingClass;
	}
	private static Class collectionMappingClass;

	private static Class indirectListClass() {
		if (indirectListClass == null) {
			indirectListClass = classForName(INDIRECT_LIST_CLASS_NAME);
		}
		return indirectListClass;
	}
	private static Class indirectListClass;

	private static Class indirectMapClass() {
		if (indirectMapClass == null) {
			indirectMapClass = classForName(INDIRECT_MAP_CLASS_NAME);
		}
		return indirectMapClass;
	}
	private static Class indirectMapClass;

	private static Class indirectSetClass() {
		if (indirectSetClass == null) {
			indirectSetClass = classForName(INDIRECT_SET_CLASS_NAME);
		}
		return indirectSetClass;
	}
	private static Class indirectSetClass;

	private static Class ejbIndirectListClass() {
		if (ejbIndirectListClass == null) {
			ejbIndirectListClass = classForName(EJB_INDIRECT_LIST_CLASS_NAME);
		}
		return ejbIndirectListClass;
	}
	private static Class ejbIndirectListClass;

	private static Class ejbIndirectSetClass() {
		if (ejbIndirectSetClass == null) {
			ejbIndirectSetClass = classForName(EJB_INDIRECT_SET_CLASS_NAME);
		}
		return ejbIndirectSetClass;
	}
	private static Class ejbIndirectSetClass;

	private static Class hashMapClass() {
		if (hashMapClass == null) {
			hashMapClass = classForName("java.util.HashMap");
		}
		return hashMapClass;
	}
	private static Class hashMapClass;

	private static Class hashSetClass() {
		if (hashSetClass == null) {
			hashSetClass = classForName("java.util.HashSet");
		}
		return hashSetClass;
	}
	private static Class hashSetClass;

	private static Class vectorClass() {
		if (vectorClass == null) {
			vectorClass = classForName("java.util.Vector");
		}
		return vectorClass;
	}
	private static Class vectorClass;

	private static Class objectClass() {
		if (objectClass == null) {
			objectClass = classForName("java.lang.Object");
		}
		return objectClass;
	}
	private static Class objectClass;

	private static Class tableReferenceMappingClass() {
		if (tableReferenceMappingClass == null) {
			tableReferenceMappingClass = classForName("oracle.toplink.workbench.model.mappings.MWTableReferenceMapping");
		}
		return tableReferenceMappingClass;
	}
	private static Class tableReferenceMappingClass;

	private static Class indirectionPolicyClass() {
		if (indirectionPolicyClass == null) {
			indirectionPolicyClass = classForName("oracle.toplink.workbench.model.mappings.MWCollectionIndirectionPolicy");
		}
		return indirectionPolicyClass;
	}
	private static Class indirectionPolicyClass;

	private static Class orderingCriteriaClass() {
		if (orderingCriteriaClass == null) {
			orderingCriteriaClass = classForName("oracle.toplink.workbench.model.mappings.MWCollectionOrderingCriteria");
		}
		return orderingCriteriaClass;
	}
	private static Class orderingCriteriaClass;

	private static Class methodHandleClass() {
		if (methodHandleClass == null) {
			methodHandleClass = classForName("oracle.toplink.workbench.model.meta.MWMethodHandle");
		}
		return methodHandleClass;
	}
	private static Class methodHandleClass;

	private static Class mwClassClass() {
		if (mwClassClass == null) {
			mwClassClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
		}
		return mwClassClass;
	}
	private static Class mwClassClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the descriptor
	 * builders and accessors need no exception handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
