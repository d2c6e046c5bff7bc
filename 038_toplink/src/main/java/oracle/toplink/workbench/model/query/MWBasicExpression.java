package oracle.toplink.workbench.model.query;

public abstract class MWBasicExpression extends MWExpression
{
}
