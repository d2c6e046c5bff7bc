package oracle.toplink.workbench.model;

public class MWProject extends MWPersistentObject
{
}
