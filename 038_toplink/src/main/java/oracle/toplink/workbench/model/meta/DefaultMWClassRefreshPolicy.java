package oracle.toplink.workbench.model.meta;

import java.util.Collection;
import java.util.Iterator;

/**
 * The usual refresh: attributes the external class no longer has are
 * removed from the class.
 */
public final class DefaultMWClassRefreshPolicy
	extends AbstractMWClassRefreshPolicy
{
	public DefaultMWClassRefreshPolicy() {
		super();
	}

	protected void resolveMissingAttributes(MWClass mwClass, Collection missingAttributes) {
		for (Iterator stream = missingAttributes.iterator(); stream.hasNext(); ) {
			mwClass.removeAttribute((MWClassAttribute) stream.next());
		}
	}

	public void finalizeRefresh(MWClass mwClass) {
		// nothing more to do
	}
}
