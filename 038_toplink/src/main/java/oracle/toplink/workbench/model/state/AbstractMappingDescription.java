/*
 * Base for mapping descriptions. Each one holds its mapping state and a mapping type key, and
 * reaches the mapping and the descriptor state through that mapping state. It writes back by
 * morphing the mapping to the stored type, and subclasses load their values in updateDescription.
 */
package oracle.toplink.workbench.model.state;

import oracle.toplink.workbench.model.mappings.MWMapping;

abstract class AbstractMappingDescription implements MappingDescription {

	private final MappingState mappingState;
	private final String mappingType;


	// ****************** Constructors ***************************
	
	/**
	 * Constructor for the AbstractMappingDescription.
	 */
	protected AbstractMappingDescription(MappingState mappingState, String mappingType) {
		super();
		this.mappingState = mappingState;
		this.mappingType = mappingType;
		// The subclass's updateDescription runs here, during construction and before any subclass
		// constructor body, so overrides may rely only on the two fields set above.
		this.updateDescription();
	}

	// ****************** Public methods ********************************
	final DescriptorState getDescriptorState() {
		return this.getMappingState().getDescriptorState();
	}
	
	MWMapping getMapping() {
		return this.getMappingState().getMapping();
	}
	
	MappingState getMappingState() {
		return this.mappingState;
	}
	
	public final String getMappingType() {
		return this.mappingType;
	}

 	public boolean isDirectMapping() {
		return false;
	}
	
	public boolean isReferenceMapping() {
		return false;
	}
	
	public boolean isTableReferenceMapping() {
		return false;
	}
	
	public boolean isUnmapped() {
		return false;
	}

	public void stateChanged() {
	}
	
	abstract void updateDescription();
	
	public MWMapping updateMapping() {
		return this.getMapping().morph(this.getMappingType());
	}
}
