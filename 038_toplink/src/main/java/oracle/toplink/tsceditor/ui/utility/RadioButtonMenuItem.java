package oracle.toplink.tsceditor.ui.utility;

import javax.swing.Action;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.toolbar.ToolBarRadioButtonMenuItem;

/**
 * A ToolBarRadioButtonMenuItem whose tooltip text is held in a local field.
 */
public class RadioButtonMenuItem extends ToolBarRadioButtonMenuItem {
    private String toolTipText;

    /**
     * Creates a new <code>RadioButtonMenuItem</code>.
     */
    public RadioButtonMenuItem() {
        super();
    }

    /**
     * Creates a new <code>RadioButtonMenuItem</code> that generates events
     * using specified action.
     *
     * @param action event generating action
     */
    public RadioButtonMenuItem(Action action) {
        super(action);
    }

    /**
     * Creates a new <code>RadioButtonMenuItem</code> with specified text as
     * its label.
     *
     * @param text menu text
     */
    public RadioButtonMenuItem(String text) {
        super(text);
    }

    /**
     * Creates a new <code>RadioButtonMenuItem</code> with specified text and
     * icon resource as its label and button.
     *
     * @param text menu text
     * @param iconResource icon resource for the toolbar
     */
    public RadioButtonMenuItem(String text, IconResource iconResource) {
        super(text, iconResource);
    }

    /**
     * Creates a new <code>RadioButtonMenuItem</code> with specified text,
     * icon resource and selection status as its label and button.
     *
     * @param text menu text
     * @param iconResource icon resource for the toolbar
     * @param selected indicator of status
     */
    public RadioButtonMenuItem(String text, IconResource iconResource, boolean selected) {
        // The selected flag sets the item's initial radio state.
        super(text, iconResource, selected);
    }

    /**
     * Creates a new <code>RadioButtonMenuItem</code> with specified text and
     * selection status as its label.
     *
     * @param text menu text
     * @param selected indicator of status
     */
    public RadioButtonMenuItem(String text, boolean selected) {
        super(text, selected);
    }

    /**
     * Creates a new <code>RadioButtonMenuItem</code> with specified icon
     * resource as the button.
     *
     * @param iconResource icon to be used for the button
     */
    public RadioButtonMenuItem(IconResource iconResource) {
        super(iconResource);
    }

    /**
     * Creates a new <code>RadioButtonMenuItem</code> with specified icon
     * resource and selection status as the button.
     *
     * @param iconResource icon to be used for the button
     * @param selected indicator of status
     */
    public RadioButtonMenuItem(IconResource iconResource, boolean selected) {
        super(iconResource, selected);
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
