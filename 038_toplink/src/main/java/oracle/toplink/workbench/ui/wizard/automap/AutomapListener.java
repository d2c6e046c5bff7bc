/*
 * Callback for views reporting whether automapping is currently possible.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.util.EventListener;

public interface AutomapListener extends EventListener {

    public void stateChanged(AutomapEvent e);
}
