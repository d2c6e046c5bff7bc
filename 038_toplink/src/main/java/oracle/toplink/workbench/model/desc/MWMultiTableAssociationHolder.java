package oracle.toplink.workbench.model.desc;

public class MWMultiTableAssociationHolder
{
}
