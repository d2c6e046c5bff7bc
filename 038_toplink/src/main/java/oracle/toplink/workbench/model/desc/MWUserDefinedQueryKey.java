package oracle.toplink.workbench.model.desc;

import oracle.toplink.workbench.model.MWAbstractQueryKey;

public class MWUserDefinedQueryKey extends MWAbstractQueryKey
{
}
