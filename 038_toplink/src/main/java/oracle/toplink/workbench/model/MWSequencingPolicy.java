package oracle.toplink.workbench.model;

public class MWSequencingPolicy extends MWModelObject
{
}
