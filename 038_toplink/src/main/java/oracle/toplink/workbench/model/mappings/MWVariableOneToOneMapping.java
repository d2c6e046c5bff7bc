package oracle.toplink.workbench.model.mappings;

public class MWVariableOneToOneMapping extends MWReferenceMapping
{
}
