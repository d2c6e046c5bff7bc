package oracle.toplink.workbench.model.state;

import oracle.toplink.workbench.model.desc.MWDescriptor;

/**
 * An aggregate mapping requires the following attributes:
 *
 * 	reference
 *		There must be a reference.
 *
 * 	descriptor
 *		The aggregate descriptor "belongs to" the source descriptor.
 */
public class AggregateMappingDescription extends ReferenceMappingDescription {


	// ****************** Constructors *******************************************

	/**
	 * Constructor for the AggregateMappingDescription.
	 */
	public AggregateMappingDescription(MappingState mappingState) {
		// The type key "mapping.aggregate" is what updateMapping passes to morph.
		super(mappingState, "mapping.aggregate");
	}


	 // ****************** Public methods *****************************************

	protected boolean isSuitableDescriptor(MWDescriptor descriptor) {
		// aggregate descriptors ONLY
		// exclude the descriptor that owns this mapping
		return descriptor.isAggregateDescriptor()
				&& (this.getMapping().getDescriptor() != descriptor);
	}
		
}
