package oracle.toplink.workbench.model.desc;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;

public class MWDescriptorEventsPolicy extends MWAbstractDescriptorPolicy
{
}
