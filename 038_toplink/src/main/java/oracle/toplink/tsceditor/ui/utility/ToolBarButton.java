package oracle.toplink.tsceditor.ui.utility;

import javax.swing.Action;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.toolbar.ToolBarAbstractButton;

/**
 * Provides a Button that is used in a toolbar.
 */
public class ToolBarButton extends ToolBarAbstractButton {

    /** The long tooltip text for the button. */
    private String longToolTipText;

    /**
     * Constructs a <code>ToolBarButton</code>.
     */
    public ToolBarButton() {
        super();
    }

    /**
     * Constructs a <code>ToolBarButton</code>.
     * 
     * @param action The <code>Action</code> to associate with this <code>ToolBarButton</code>
     */
    public ToolBarButton(Action action) {
        super(action);
    }

    /**
     * Constructs a <code>ToolBarButton</code>.
     * 
     * @param action The <code>Action</code> to associate with this <code>ToolBarButton</code>
     * @param text The text to display
     */
    public ToolBarButton(Action action, String text) {
        super(action, text);
    }

    /**
     * Constructs a <code>ToolBarButton</code>.
     * 
     * @param icon The <code>IconResource</code> to use
     */
    public ToolBarButton(IconResource icon) {
        super(icon);
    }

    /**
     * Constructs a <code>ToolBarButton</code>.
     * 
     * @param text The text to display
     */
    public ToolBarButton(String text) {
        super(text);
    }

    /**
     * Constructs a <code>ToolBarButton</code>.
     * 
     * @param text The text to display
     */
    public ToolBarButton(String text, int mnemonic) {
        super(text, mnemonic);
    }

    /**
     * Constructs a <code>ToolBarButton</code>.
     * 
     * @param text The text to display
     * @param icon The <code>IconResource</code> to use
     */
    public ToolBarButton(String text, IconResource icon) {
        super(text, icon);
    }

    /**
     * Constructs a <code>ToolBarButton</code>.
     * 
     * @param text The text to display
     * @param icon The <code>IconResource</code> to use
     */
    public ToolBarButton(String text, int mnemonic, IconResource icon) {
        super(text, mnemonic, icon);
    }

    /**
     * Sets the <code>Action</code>.
     * 
     * @param action The <code>Action</code> to associate with this <code>AbstractButton</code>
     */
    public void setAction(Action action) {
        // The superclass applies the action's properties first. The long description is then read,
        // and a null action clears the long tooltip.
        super.setAction(action);
        String longToolTipText = null;
        if (action != null) {
            // A value stored under this key that is not a String makes the cast throw
            // ClassCastException.
            longToolTipText = (String) action.getValue("LongDescription");
        }
        this.setLongToolTipText(longToolTipText);
    }

    /**
     * Returns the long tooltip text for this <code>ToolBarButton</code>.
     * 
     * @return The long tooltip text for this <code>ToolBarButton</code>
     */
    public String getLongToolTipText() {
        // Null when no action or long description was given.
        return this.longToolTipText;
    }

    /**
     * Sets the long tooltip text for this <code>ToolBarButton</code>.
     * 
     * @param longToolTipText The long tooltip text to set
     */
    public void setLongToolTipText(String longToolTipText) {
        this.longToolTipText = longToolTipText;
        // Mirrored into the accessible description so assistive tools get the long text. A null
        // value clears it. A later setAction overwrites a value set here.
        this.getAccessibleContext().setAccessibleDescription(longToolTipText);
    }
}
