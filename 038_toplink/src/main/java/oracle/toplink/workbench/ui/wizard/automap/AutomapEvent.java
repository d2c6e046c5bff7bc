package oracle.toplink.workbench.ui.wizard.automap;

import java.util.EventObject;

/**
 * This event signals changes in the state of whether or not the view can automap.
 */
public class AutomapEvent extends EventObject {
    
    /**
     * True when the source view is now able to automap.
     */
    private boolean autoMap;

    public AutomapEvent(Object source, boolean autoMap) {
        super(source);
        this.autoMap = autoMap;
    }

    public boolean canAutomap() {
        return autoMap;
    }
}
