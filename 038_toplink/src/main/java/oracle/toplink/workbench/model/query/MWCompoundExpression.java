package oracle.toplink.workbench.model.query;

public class MWCompoundExpression extends MWExpression
{
}
