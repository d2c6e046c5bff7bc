package oracle.toplink.workbench.model.query;

public interface MWQueryable
{
}
