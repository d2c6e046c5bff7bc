package oracle.toplink.workbench.model.state;

/** This class describes data gathered from a user on how to map a
 * <code>MWInstanceVariable</code> as a <code>MWTransformationMapping</code>
 * through the mapping wizard.
 */
public class TransformationMappingDescription extends AbstractMappingDescription {

	public TransformationMappingDescription(MappingState mappingState) {
		super(mappingState, "mapping.transformation");
	}

	/**
	 * Automapping leaves this description unchanged.
	 */
	public void automap() {
		// automapping is not supported
	}

	/**
	 * This counts as complete as soon as the model mapping is not unmapped. Nothing else is
	 * checked.
	 */
	public boolean isFullyMapped() {

		return ! this.getMapping().isUnmapped();
	}

	/**
	 * No transformation-specific state is kept here, so there is nothing to copy back.
	 */
	void updateDescription() {
		// Nothing to read back from the mapping
	}

}
