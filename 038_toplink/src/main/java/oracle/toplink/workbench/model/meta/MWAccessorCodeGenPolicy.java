package oracle.toplink.workbench.model.meta;

public abstract class MWAccessorCodeGenPolicy extends MWMethodCodeGenPolicy
{
}
