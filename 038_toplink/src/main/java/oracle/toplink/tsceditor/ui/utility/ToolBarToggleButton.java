package oracle.toplink.tsceditor.ui.utility;

import javax.swing.Action;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.toolbar.ToolBarAbstractButton;

/**
 * Provides a Toggle Button that is used in a toolbar.
 */
public class ToolBarToggleButton extends ToolBarAbstractButton {

    /** The long tooltip text for the <code>ToggleButton</code>. */
    private String longToolTipText;

    /**
     * Constructs a <code>ToolBarToggleButton</code>.
     */
    public ToolBarToggleButton() {
        super();
    }

    /**
     * Constructs a <code>ToolBarToggleButton</code>.
     * 
     * @param action The <code>Action</code> to associate with this <code>ToolBarToggleButton</code>
     */
    public ToolBarToggleButton(Action action) {
        super(action);
    }

    /**
     * Constructs a <code>ToolBarToggleButton</code>.
     * 
     * @param action The <code>Action</code> to associate with this <code>ToolBarToggleButton</code>
     * @param text The text to display
     */
    public ToolBarToggleButton(Action action, String text) {
        super(action, text);
    }

    /**
     * Constructs a <code>ToolBarToggleButton</code>.
     * 
     * @param icon The <code>IconResource</code> to use
     */
    public ToolBarToggleButton(IconResource icon) {
        super(icon);
    }

    /**
     * Constructs a <code>ToolBarToggleButton</code>.
     * 
     * @param text The text to display
     */
    public ToolBarToggleButton(String text) {
        super(text);
    }

    /**
     * Constructs a <code>ToolBarToggleButton</code>.
     * 
     * @param text The text to display
     * @param mnemonic the keycode that indicates a mnemonic key
     */
    public ToolBarToggleButton(String text, int mnemonic) {
        super(text, mnemonic);
    }

    /**
     * Constructs a <code>ToolBarToggleButton</code>.
     * 
     * @param text The text to display
     * @param icon The <code>IconResource</code> to use
     */
    public ToolBarToggleButton(String text, IconResource icon) {
        super(text, icon);
    }

    /**
     * Constructs a <code>ToolBarToggleButton</code>.
     * 
     * @param text The text to display
     * @param mnemonic the keycode that indicates a mnemonic key
     * @param icon The <code>IconResource</code> to use
     */
    public ToolBarToggleButton(String text, int mnemonic, IconResource icon) {
        super(text, mnemonic, icon);
    }

    /**
     * Sets the <code>Action</code>.
     * 
     * @param action The <code>Action</code> to associate with this <code>AbstractButton</code>
     */
    public void setAction(Action action) {
        // The superclass applies the action first. The long description is then read, and a null
        // action clears the long tooltip.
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
     * Returns the long tooltip text for this <code>ToolBarToggleButton</code>.
     * 
     * @return The long tooltip text for this <code>ToolBarToggleButton</code>
     */
    public String getLongToolTipText() {
        // Null when no action or long description was given.
        return this.longToolTipText;
    }

    /**
     * Initializes the <code>ToolBarToggleButton</code>.
     */
    protected void initialize() {
        super.initialize();
        // Runs after the base initialisation. Apart from this flag, behaviour matches
        // ToolBarButton.
        this.setToggleButton(true);
    }

    /**
     * Sets the long tooltip text for this <code>ToolBarToggleButton</code>.
     * 
     * @param longToolTipText The long tooltip text to set
     */
    public void setLongToolTipText(String longToolTipText) {
        this.longToolTipText = longToolTipText;
        // Mirrored into the accessible description. A null value clears it. A later setAction
        // overwrites a value set here.
        this.getAccessibleContext().setAccessibleDescription(longToolTipText);
    }
}
