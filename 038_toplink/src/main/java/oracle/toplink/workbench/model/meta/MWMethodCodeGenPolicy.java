package oracle.toplink.workbench.model.meta;

public abstract class MWMethodCodeGenPolicy implements MWCodeGenPolicy
{
}
