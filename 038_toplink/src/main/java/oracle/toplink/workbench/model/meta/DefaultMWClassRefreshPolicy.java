package oracle.toplink.workbench.model.meta;

import java.util.Collection;
import java.util.Iterator;

/**
 * The usual refresh: attributes the external class no longer has are
 * removed from the class. EJB 2.0 attributes, which no field declares,
 * stay until the class's EJB 2.0 attributes are cleared.
 */
public final class DefaultMWClassRefreshPolicy
	extends AbstractMWClassRefreshPolicy
{
	public DefaultMWClassRefreshPolicy() {
		super();
	}

	protected void resolveMissingAttributes(MWClass mwClass, Collection missingAttributes) {
		for (Iterator stream = missingAttributes.iterator(); stream.hasNext(); ) {
			MWClassAttribute attribute = (MWClassAttribute) stream.next();
			if ( ! attribute.isEjb20Attribute()) {
				mwClass.removeAttribute(attribute);
			}
		}
	}

	public void finalizeRefresh(MWClass mwClass) {
		// nothing more to do
	}
}
