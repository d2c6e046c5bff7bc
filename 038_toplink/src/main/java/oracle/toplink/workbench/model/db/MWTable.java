package oracle.toplink.workbench.model.db;

import oracle.toplink.workbench.model.MWPersistentObject;

public class MWTable extends MWPersistentObject
{
}
