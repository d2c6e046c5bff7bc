package oracle.toplink.workbench.model.query;

import oracle.toplink.workbench.model.MWModelObject;

public class MWQueryParameter extends MWModelObject
{
}
