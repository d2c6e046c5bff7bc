package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

/**
 * Maps an attribute holding a collection of objects of another descriptor,
 * whose table refers back to this descriptor's table.
 */
public class MWOneToManyMapping
	extends MWCollectionMapping
{
	public static final String MAPPING_ID = "mapping.oneToMany";

	private MWOneToManyMapping() {
		super();
	}

	MWOneToManyMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor, attribute);
	}

	public String getMappingType() {
		return MAPPING_ID;
	}

	public String iconKey() {
		return MAPPING_ID;
	}

	public MWOneToManyMapping asMWOneToManyMapping() {
		return this;
	}

	protected void initializeOn(MWMapping newMapping) {
		newMapping.initializeFromMWOneToManyMapping(this);
	}

	public boolean isValidRelationshipPartner() {
		return true;
	}
}
