package oracle.toplink.workbench.model.query;

public class MWExpressionQueryFormat extends MWQueryFormat
{
}
