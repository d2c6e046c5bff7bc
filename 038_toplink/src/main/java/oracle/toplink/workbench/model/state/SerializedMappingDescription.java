package oracle.toplink.workbench.model.state;

/** This class describes data gathered from a user on how to map a
 * <code>MWInstanceVariable</code> as a <code>MWSerializedMapping</code>
 * through the mapping wizard.
 */
public class SerializedMappingDescription extends DirectMappingDescription {

	/**
	 * The mapping type key "mapping.serialized" is the prefix of the
	 * "mapping.serialized.accessible" entry in the state bundles.
	 */
	public SerializedMappingDescription(MappingState mappingState) {
		super(mappingState, "mapping.serialized");
	}

}
