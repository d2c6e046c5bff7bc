package oracle.toplink.workbench.model.desc;

import oracle.toplink.workbench.model.MWModelObject;

public class MWClassIndicatorValue extends MWModelObject
{
}
