package oracle.toplink.workbench.model.meta;

public class MWUnsetEntityContextMethodCodeGenPolicy extends MWEntityContextAccessorCodeGenPolicy
{
}
