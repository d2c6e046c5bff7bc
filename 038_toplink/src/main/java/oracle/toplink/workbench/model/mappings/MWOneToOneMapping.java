package oracle.toplink.workbench.model.mappings;

public class MWOneToOneMapping extends MWTableReferenceMapping
{
}
