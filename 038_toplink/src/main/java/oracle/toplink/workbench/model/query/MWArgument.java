package oracle.toplink.workbench.model.query;

import oracle.toplink.workbench.model.MWModelObject;

public abstract class MWArgument extends MWModelObject
{
}
