package oracle.toplink.workbench.model.query;

public class MWQueryableArgument extends MWArgument
{
}
