package oracle.toplink.workbench.model.state;

/** This class describes data gathered from a user on how to map a
 * <code>MWInstanceVariable</code> as a <code>MWUnmappedMapping</code>
 * through the mapping wizard.
 */
public class UnmappedMappingDescription extends AbstractMappingDescription {

	public UnmappedMappingDescription(MappingState mappingState) {
		super(mappingState, "mapping.unmapped");
	}

	public void automap() {
		// automapping is not supported
	}

	/**
	 * The test is reversed here: this is complete only when the model mapping is itself unmapped.
	 */
	public boolean isFullyMapped() {

		return this.getMapping().isUnmapped();
	}

	/**
	 * Declared final so subclasses cannot report otherwise.
	 */
	public final boolean isUnmapped() {
		return true;
	}

	void updateDescription() {
		// Nothing to read back from the mapping
	}

}
