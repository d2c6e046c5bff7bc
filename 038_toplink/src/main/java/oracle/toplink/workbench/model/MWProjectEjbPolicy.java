package oracle.toplink.workbench.model;

public class MWProjectEjbPolicy extends MWModelObject
{
}
