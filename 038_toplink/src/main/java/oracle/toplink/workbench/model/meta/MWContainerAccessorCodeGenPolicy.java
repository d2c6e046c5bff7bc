package oracle.toplink.workbench.model.meta;

public abstract class MWContainerAccessorCodeGenPolicy extends MWAccessorCodeGenPolicy
{
}
