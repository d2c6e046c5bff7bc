package oracle.toplink.workbench.model.meta;

public class MWEjbCreateMethodCodeGenPolicy extends MWMethodCodeGenPolicy
{
}
