package oracle.toplink.workbench.tools.app;

import oracle.toplink.workbench.tools.AbstractModel;

/**
 * SimpleStaticValueModel
 * Base class for simple value holders whose value
 * is not changed at runtime
 * @see ValueModel
 */

public abstract class SimpleStaticValueModel
	extends AbstractModel
	implements ValueModel
{
}
