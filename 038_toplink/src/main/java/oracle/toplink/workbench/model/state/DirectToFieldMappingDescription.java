package oracle.toplink.workbench.model.state;

/**
 * This class is an implementation of MappingDescription for DirectToFieldMappings.
 */
public class DirectToFieldMappingDescription extends DirectMappingDescription {

public DirectToFieldMappingDescription(MappingState mappingState) {
	// Passes the key identifying the direct-to-field mapping type.
	super(mappingState, "mapping.directToField");
}

}
