/*
 * Describes a one-to-many choice; another description counts as the same kind only when its
 * mapping type matches.
 */
package oracle.toplink.workbench.model.state;

public class OneToManyMappingDescription
	extends OneToXMappingDescription
{
public OneToManyMappingDescription(MappingState mappingState) {
	super(mappingState, "mapping.oneToMany");
}
boolean isOneToXMappingDescription(MappingDescription description) {
	return description.getMappingType() == getMappingType();
}
}
