package oracle.toplink.workbench.model.query;

public class MWQueryParameterArgument extends MWArgument
{
}
