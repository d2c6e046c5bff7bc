package oracle.toplink.workbench.model.mappings;

public abstract class MWMappedMapping extends MWMapping
{
}
