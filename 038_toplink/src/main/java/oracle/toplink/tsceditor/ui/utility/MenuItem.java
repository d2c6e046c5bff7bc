package oracle.toplink.tsceditor.ui.utility;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.toolbar.ToolBarMenuItem;

/**
 * A ToolBarMenuItem whose tooltip text is held in a local field, with accessibility from
 * ToolBarMenuItem.
 */
public class MenuItem extends ToolBarMenuItem {
    private String toolTipText;

    /**
     * Creates a new <code>MenuItem</code>.
     */
    public MenuItem() {
        super();
    }

    /**
     * Creates a new <code>MenuItem</code> that generates events
     * using specified action.
     *
     * @param action event generating action
     */
    public MenuItem(Action action) {
        super(action);
    }

    /**
     * Creates a new <code>MenuItem</code> with specified text as its label.
     *
     * @param text menuItem text
     */
    public MenuItem(String text) {
        super(text);
    }

    /**
     * Creates a new <code>MenuItem</code> with specified text,
     * mnemonic and icon resource as its label and button.
     *
     * @param text menuItem text
     * @param mnemonic shortcut key
     * @param iconResource icon resource for the toolbar
     */
    public MenuItem(String text, int mnemonic, IconResource iconResource) {
        super(text, mnemonic, iconResource);
    }

    /**
     * Creates a new <code>MenuItem</code> with specified text and mnemonic as
     * its label.
     *
     * @param text menu text
     * @param mnemonic shortcut key
     */
    public MenuItem(String text, int mnemonic) {
        super(text, mnemonic);
    }

    /**
     * Creates a new <code>MenuItem</code> with specified text and icon resource
     * as its label and button.
     *
     * @param text menu text
     * @param iconResource icon resource for the toolbar
     */
    public MenuItem(String text, IconResource iconResource) {
        super(text, iconResource);
    }

    /**
     * Creates a new <code>MenuItem</code> with specified icon resource
     * as its button.
     *
     * @param iconResource icon resource for the toolbar
     */
    public MenuItem(IconResource iconResource) {
        super(iconResource);
    }

    /**
     * Get the AccessibleContext associated with this JMenuItem
     */
    public AccessibleContext getAccessibleContext() {
        // Created once on first request and reused afterwards, using the ToolBarMenuItem
        // accessible type.
        if (accessibleContext == null) {
            accessibleContext = new ToolBarMenuItem.AccessibleToolBarMenuItem();
        }
        return accessibleContext;
    }

    public String getToolTipText() {
        // This returns the field, not the client property, so text set directly on the property is
        // not seen here.
        return toolTipText;
    }

    public void setToolTipText(String toolTipText) {
        // This writes the same "ToolTipText" client property JComponent uses, but bypasses
        // JComponent.setToolTipText and its ToolTipManager registration.
        putClientProperty("ToolTipText", toolTipText);

        this.toolTipText = toolTipText;
    }

    /**
     * This adds no behavior to AccessibleToolBarMenuItem.
     */
    protected class AccessibleMenuItem extends ToolBarMenuItem.AccessibleToolBarMenuItem {
        protected AccessibleMenuItem() {
            super();
        }
    }
}
