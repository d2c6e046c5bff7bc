package oracle.toplink.workbench.model;

public class MWTableGenerationPolicy extends MWModelObject
{
}
