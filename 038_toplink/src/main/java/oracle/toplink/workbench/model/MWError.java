package oracle.toplink.workbench.model;

public class MWError
{
}
