package oracle.toplink.workbench.ui.query;

import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import oracle.toplink.workbench.model.query.MWArgument;

/**
 * Base panel for editing an argument. Subclasses implement populate,
 * which fills the panel from the current argument.
 */
abstract class ArgumentPanel extends JPanel implements PropertyChangeListener {

    MWArgument argument;

    public ArgumentPanel() {
    }

    /**
     * Attaches this panel to the current argument; it does nothing when there is none.
     */
    protected void engageListeners() {
        if (argument != null)
            argument.addPropertyChangeListener(this);
    }

    protected void disengageListeners() {
        if (argument != null)
            argument.removePropertyChangeListener(this);
        // The argument is cleared after detaching, so a panel is never left holding an argument it
        // does not listen to.
        argument = null;
    }

    protected abstract void populate();

    /**
     * The order matters: detach from and drop the old argument, attach to the new one, then
     * refill. A null argument is allowed, and populate then sees null.
     */
    protected void setArgument(MWArgument arg) {
        disengageListeners();
        this.argument = arg;
        engageListeners();
        populate();
    }
}
