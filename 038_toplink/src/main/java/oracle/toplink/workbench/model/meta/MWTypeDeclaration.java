package oracle.toplink.workbench.model.meta;

import oracle.toplink.workbench.model.MWModelObject;

public class MWTypeDeclaration extends MWModelObject
{
}
