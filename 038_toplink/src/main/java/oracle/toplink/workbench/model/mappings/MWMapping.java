package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.model.MWModelObject;

public abstract class MWMapping extends MWModelObject
{
}
