package oracle.toplink.workbench.model.mappings;

public class MWCollectionIndirectionPolicy extends MWIndirectionPolicy
{
}
