/*
 * Abstract action that keeps the focus owner of the window WindowManager reports as active. The
 * focus owner is looked up again on every update, and on first use if it is not yet set.
 */
package oracle.toplink.tsceditor.ui.action;

import java.awt.Component;
import java.awt.Window;

import oracle.toplink.utility.WindowManager;

public abstract class FocusComponentAction extends AbstractAction {
    private Component focusComponent;
    
    public FocusComponentAction() {
    }

    protected Component getFocusComponent() {
        // If getFocusOwner returns null, the field stays null, and the lookup is repeated on the
        // next call.
        if (focusComponent == null) updateFocusComponent();

        return focusComponent;
    }

    protected void setFocusComponent(Component value) {
        focusComponent = value;
    }

    public void update() {
        updateFocusComponent();
    }

    protected void updateFocusComponent() {
        WindowManager windowManager = WindowManager.getManager();
        Window window  = windowManager.getActiveWindow();
        setFocusComponent(window.getFocusOwner());
    }
}
