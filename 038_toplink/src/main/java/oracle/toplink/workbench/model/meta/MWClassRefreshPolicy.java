/*
 * Contract for refreshing a class: refreshAttributes syncs attributes from external fields, then
 * finalizeRefresh completes it.
 */
package oracle.toplink.workbench.model.meta;

import oracle.toplink.workbench.external.meta.ExternalField;

public interface MWClassRefreshPolicy {
	
	void refreshAttributes(MWClass mwClass, ExternalField[] externalFields);
	void finalizeRefresh(MWClass mwClass);
}
