package oracle.toplink.workbench.model.generation;

public class MWDescriptorGenerator
{
}
