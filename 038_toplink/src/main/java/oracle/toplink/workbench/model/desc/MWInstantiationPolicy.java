package oracle.toplink.workbench.model.desc;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;

public class MWInstantiationPolicy extends MWAbstractDescriptorPolicy
{
}
