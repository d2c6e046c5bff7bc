package oracle.toplink.tsceditor.ui.utility;

import javax.swing.Action;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.toolbar.ToolBarMenu;

/**
 * A ToolBarMenu whose tooltip text is held in a local field.
 */
public class Menu extends ToolBarMenu {
    private String toolTipText;

    /**
     * Creates a new <code>Menu</code>.
     */
    public Menu() {
        super();
    }

    /**
     * Creates a new <code>Menu</code> that generates events
     * using specified action.
     *
     * @param action event generating action
     */
    public Menu(Action action) {
        super(action);
    }

    /**
     * Creates a new <code>Menu</code> with specified text as its label.
     *
     * @param text menu text
     */
    public Menu(String text) {
        super(text);
    }

    /**
     * Creates a new <code>Menu</code> with specified text,
     * mnemonic and icon resource as its label and button.
     *
     * @param text menu text
     * @param mnemonic shortcut key
     * @param iconResource icon resource for the toolbar
     */
    public Menu(String text, int mnemonic, IconResource iconResource) {
        super(text, mnemonic, iconResource);
    }

    /**
     * Creates a new <code>Menu</code> with specified text and mnemonic as
     * its label.
     *
     * @param text menu text
     * @param mnemonic shortcut key
     */
    public Menu(String text, int mnemonic) {
        super(text, mnemonic);
    }

    /**
     * Creates a new <code>Menu</code> with specified text and icon resource
     * as its label and button.
     *
     * @param text menu text
     * @param iconResource icon resource for the toolbar
     */
    public Menu(String text, IconResource iconResource) {
        super(text, iconResource);
    }

    /**
     * Creates a new <code>Menu</code> with specified icon resource
     * as its button.
     *
     * @param iconResource icon resource for the toolbar
     */
    public Menu(IconResource iconResource) {
        super(iconResource);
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
}
