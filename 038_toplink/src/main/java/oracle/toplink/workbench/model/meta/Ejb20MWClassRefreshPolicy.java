package oracle.toplink.workbench.model.meta;

import java.util.Collection;
import java.util.Iterator;

final public class Ejb20MWClassRefreshPolicy extends AbstractMWClassRefreshPolicy {
	/**
	 * Mark the attributes not found in the external class as EJB 2.0 attributes.
	 */
	protected void resolveMissingAttributes(MWClass mwClass, Collection missingAttributes) {
		// Unmatched attributes are kept and flagged as EJB 2.0 attributes rather than removed.
		for (Iterator it = missingAttributes.iterator(); it.hasNext(); ) {
			((MWClassAttribute) it.next()).setEjb20Attribute(true);
		}
	}

	/**
	 * Refresh the EJB 2.0 attributes of the class.
	 */
	public void finalizeRefresh(MWClass mwClass) {
		// Finishes the refresh after the attribute pass.
		mwClass.refreshEjb20Attributes();
	}
}
