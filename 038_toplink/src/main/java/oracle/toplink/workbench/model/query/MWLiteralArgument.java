package oracle.toplink.workbench.model.query;

public class MWLiteralArgument extends MWArgument
{
}
