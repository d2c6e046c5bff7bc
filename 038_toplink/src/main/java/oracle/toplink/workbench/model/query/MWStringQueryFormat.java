package oracle.toplink.workbench.model.query;

public abstract class MWStringQueryFormat extends MWQueryFormat
{
}
