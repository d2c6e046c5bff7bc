package oracle.toplink.workbench.model.meta;

public abstract class MWDescriptorClassCodeGenPolicy extends MWClassCodeGenPolicy
{
}
