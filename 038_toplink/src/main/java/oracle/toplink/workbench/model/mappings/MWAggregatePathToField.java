package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.model.MWModelObject;

public class MWAggregatePathToField extends MWModelObject
{
}
