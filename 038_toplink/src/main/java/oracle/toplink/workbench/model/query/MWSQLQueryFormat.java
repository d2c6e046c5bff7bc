package oracle.toplink.workbench.model.query;

public class MWSQLQueryFormat extends MWStringQueryFormat
{
}
