package oracle.toplink.workbench.model.meta;

import oracle.toplink.workbench.model.MWPersistentObject;

public class MWClass extends MWPersistentObject
{
}
