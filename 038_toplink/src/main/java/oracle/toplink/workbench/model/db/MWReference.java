package oracle.toplink.workbench.model.db;

import oracle.toplink.workbench.model.MWModelObject;

public class MWReference extends MWModelObject
{
}
