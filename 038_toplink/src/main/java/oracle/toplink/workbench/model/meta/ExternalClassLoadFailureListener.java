/*
 * Callback interface for listeners to be notified when an external class fails to load.
 */
package oracle.toplink.workbench.model.meta;

import java.util.EventListener;

public interface ExternalClassLoadFailureListener extends EventListener {

	void externalClassLoadFailure(ExternalClassLoadFailureEvent event);
}
