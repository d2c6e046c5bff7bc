package oracle.toplink.workbench.model.desc;

public abstract class MWMappingDescriptor extends MWDescriptor
{
}
