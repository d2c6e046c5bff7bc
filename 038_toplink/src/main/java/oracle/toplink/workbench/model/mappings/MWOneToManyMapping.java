package oracle.toplink.workbench.model.mappings;

public class MWOneToManyMapping extends MWCollectionMapping
{
}
