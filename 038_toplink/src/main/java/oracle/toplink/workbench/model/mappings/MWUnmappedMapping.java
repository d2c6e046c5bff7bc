/*
 * Stands for an attribute that has no mapping yet, and automap tries to choose a concrete mapping
 * for it. It acts only for class descriptors that have a primary table. A ValueHolderInterface
 * attribute is replaced by its guessed getter's return type. Collection types become a collection
 * mapping when a descriptor is guessed and a direct collection mapping otherwise. Other types
 * become a reference mapping to a guessed descriptor. Failing that, the unmapped fields are
 * searched for a direct mapping.
 */
package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;

public class MWUnmappedMapping
	extends MWMapping
{
	public static final String MAPPING_ID = "mapping.unmapped";
	
// ********** construction **********
	private MWUnmappedMapping() {
		super();
	}

	public MWUnmappedMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor, attribute);
	}
	
// ********** MWMapping implementation **********
	public MWUnmappedMapping asMWUnmappedMapping() {
		return this;
	}
	
	public void automap() {
		final MWMappingDescriptor myMappingDescriptor = this.getDescriptor();

		// only "class descriptors" (not aggregates) support automap
		if ( ! myMappingDescriptor.isClassDescriptor()) {
			return;
		}

		MWClassDescriptor myDescriptor = (MWClassDescriptor) myMappingDescriptor;

		// Without a primary table nothing is mapped and the attribute stays unmapped.
		if (myDescriptor.getPrimaryTable() == null) {
			return;
		}

		MWClass instanceVariableType = this.getInstanceVariable().getType();

		MWClass mwc = instanceVariableType;
		
		// The ValueHolderInterface class is loaded by name once and cached in a static field, as
		// the type conversion mapping does for its classes.
		Class valueHolderClass = valueHolderInterfaceClass;
		if (valueHolderClass == null) {
			valueHolderClass = classForName("oracle.toplink.indirection.ValueHolderInterface");
			valueHolderInterfaceClass = valueHolderClass;
		}

		// value holders are resolved to the type returned by the get method
		if (mwc == this.typeFor(valueHolderClass)) {
			final MWMethod getMethod = this.guessGetMethod();
			if (getMethod != null) {
				// If no getter is guessed, the type stays ValueHolderInterface and is judged as
				// that type below.
				instanceVariableType = getMethod.getReturnTypeDeclaration().getType();
			}
		}

		MWDescriptor descriptor;
		
		// The collection branch always returns, so reference and direct mapping are only tried for
		// types not assignable to a collection.
		if (instanceVariableType.isAssignableToCollection()) {
			descriptor = this.guessDescriptorForCollection(this.getProject().getAllDescriptors());
			if (descriptor == null) {
				this.mapAsDirectCollectionMapping();
			} else {
				this.mapAsCollectionMapping(descriptor);
			}
			return;
		}

		// not a collection...
		descriptor = this.guessDescriptor(this.getProject().getAllDescriptors());
		if (descriptor != null) {
			this.mapAsReferenceMapping(descriptor);
			return;
		}

		// not a collection; not a descriptor...
		if (this instanceof MWUnmappedMapping) {
			// consider a direct mapping
			this.findField(myDescriptor.getAllUnmappedFields());
		}
	}
	
	public String getMappingType() {
		return MAPPING_ID;
	}
	
	public String iconKey() {
		return MAPPING_ID;
	}
	
	/**
	 * Always true for this class, so callers can identify a placeholder without a type check.
	 */
	public boolean isUnmapped() {
		return true;
	}
	
	/**
	 * Passes itself to the new mapping's initializer for an unmapped source.
	 */
	protected void initializeOn(MWMapping newMapping) {
		newMapping.initializeFromMWUnmappedMapping(this);  
	}

	private static Class valueHolderInterfaceClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);

		} catch (ClassNotFoundException classNotFoundException) {
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}
}
