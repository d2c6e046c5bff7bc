package oracle.toplink.tsceditor.neediness;

import java.util.EventListener;

/**
 * Listens to the changes of the neediness of the model objects' properties.
 */
public interface NeedinessListener extends EventListener {
public void needinessStateChanged(NeedinessEvent event);
}
