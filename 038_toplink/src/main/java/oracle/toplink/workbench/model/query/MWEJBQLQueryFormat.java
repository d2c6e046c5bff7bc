package oracle.toplink.workbench.model.query;

public class MWEJBQLQueryFormat extends MWStringQueryFormat
{
}
