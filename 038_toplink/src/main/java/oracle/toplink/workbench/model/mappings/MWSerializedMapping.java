package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

/**
 * Concrete serialized mapping. It is used to place a java object (non toplink persistence enabled) into
 *   the data base as an array of bytes.  The bytes are serialized and deserialized versions of the object.
 */
public class MWSerializedMapping
	extends MWDirectMapping
{
	/**
	 * Identifier for resources that is specific to this mapping type.
	 */
	public static final String MAPPING_ID = "mapping.serialized";


	// ********** constructors **********

	private MWSerializedMapping() {
		super();
	}

	MWSerializedMapping(MWMappingDescriptor parent, MWClassAttribute selectedProperty) {
		super(parent, selectedProperty);
	}


	// ********** behavior **********

	public MWSerializedMapping asMWSerializedMapping() {
		return this;
	}

	protected void initializeFromMWDirectMapping(MWDirectMapping mapping) {
		// The null-substitution values copied from the source mapping are cleared right after, so
		// this mapping does not keep them.
		super.initializeFromMWDirectMapping(mapping);
		// clear out these values
		this.setUseWhenNull(null);
		this.setUseWhenNullType(null);
	}

	protected void initializeOn(MWMapping newMapping) {
		// Double dispatch: the target mapping decides what it copies from a serialized source.
		newMapping.initializeFromMWSerializedMapping(this);	
	}

	/**
	 * Return the name of the mapping type - typically a short noun or adjective.
	 */
	public String getMappingType(){
		return MAPPING_ID;
	}

	public String iconKey() {
		// The icon key and the mapping type are the same identifier.
		return MAPPING_ID;
	}

}
