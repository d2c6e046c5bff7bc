package oracle.toplink.tsceditor.ui.edit;

import java.util.EventObject;

/**
 * Tells that an editing mode ("copy", "cut", "delete", "paste") became
 * enabled or disabled.
 */
public class EditingStateChangedEvent extends EventObject {
    private final String mode;
    private final boolean enabled;

    public EditingStateChangedEvent(Object source, String mode, boolean enabled) {
        super(source);
        this.mode = mode;
        this.enabled = enabled;
    }

    public String getMode() {
        return this.mode;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
