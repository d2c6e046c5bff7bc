package oracle.toplink.uitools.toolbar;

import javax.swing.KeyStroke;

import oracle.toplink.uitools.IconResource;

/**
 * <b>IToolBarButton</b> is an interface defining additional behavior for buttons in a toolbar.
 *
 */
public interface IToolBarButton {

    /**
     * Always just show the icon for the button
     */
    public static final int ICON_ONLY = 1;

    /**
     * Show the icon and text for the button
     */
    public static final int ICON_AND_TEXT = 2;

    /**
     * Only show the text for the button
     */
    public static final int TEXT_ONLY = 3;
    //// +++++++++++++++++++++ The property names used by this class ++++++++++++++++++++++
    public static final String ACCELERATOR_CHANGED_PROPERTY = "accelerator";
    /**
     * Values for this property are ICON_ONLY, ICON_AND_TEXT or TEXT_ONLY, that is 1, 2 or 3.
     */
    public static final String BUTTON_MODE_CHANGED_PROPERTY = "buttonMode";
    public static final String ENABLED_CHANGED_PROPERTY = "enabled";
    /**
     * ToolBarButtonWrapper reads isFlatButton on every border paint, so a flat idle button shows
     * no border.
     */
    public static final String FLAT_BUTTON_CHANGED_PROPERTY = "flatButton";
    public static final String ICON_RESOURCE_CHANGED_PROPERTY = "iconResource";
    public static final String MNEMONIC_CHANGED_PROPERTY = "mnemonic";
    public static final String MNEMONIC_INDEX_CHANGED_PROPERTY = "mnemonicIndex";
    /**
     * The value is "smallIcon" to match isSmallIcon and setSmallIcon, not the constant name.
     */
    public static final String ICON_SIZE_CHANGED_PROPERTY = "smallIcon";
    public static final String SELECTED_CHANGED_PROPERTY = "selected";
    public static final String TEXT_CHANGED_PROPERTY = "text";
    /**
     * Reports changes of the flag behind isVisible and setVisible.
     */
    public static final String VISIBLE_CHANGED_PROPERTY = "visible";

    /**
     * Return the accelerator stroke for the button
     *
     * @return KeyStroke
     */
    public KeyStroke getAccelerator();

    /**
     * Return the mode for the button. It will be either ICON_ONLY, TEXT_ONLY or ICON_AND_TEXT
     *
     * @return int
     */
    public int getButtonMode();

    /**
     * Return the icon of the button
     *
     * @return IconResource
     */
    public IconResource getIconResource();

    /**
     * Return the text for the button
     *
     * @return String
     */
    public String getText();

    /**
     * Return the tool tip for the button
     *
     * @return String
     */
    public String getToolTipText();

    /**
     * Return the mnemonic for the button
     *
     * @return int
     */
    public int getMnemonic();

    /**
     * Return true if this button is to be rendered in a flat format
     *
     * @return boolean
     */
    public boolean isFlatButton();

    /**
     * Return true if the button is using small icons, false otherwise
     *
     * @return boolean
     */
    public boolean isSmallIcon();

    /**
     * Determine if the button is visible
     *
     * @return boolean
     */
    public boolean isVisible();

    /**
     * Set the button accelerator for the button
     *
     * @param accelerator KeyStroke
     */
    public void setAccelerator(KeyStroke accelerator);


    /**
     * Set whether the button should be rendered in a flat format or a raised format
     *
     * @param flatButton boolean
     */
    public void setFlatButton(boolean flatButton);

    /**
     * Set the mode for the button
     *
     * @param buttonMode int
     */
    public void setButtonMode(int buttonMode);

    /**
     * Set the icon for the button
     *
     * @param iconResource IconResource
     */
    public void setIconResource(IconResource iconResource);

    /**
     * Set the mnemonic for the button
     *
     * @param mnemonic int
     */
    public void setMnemonic(int mnemonic);

    /**
     * Set the text for the button
     *
     * @param text String
     */
    public void setText(String text);

    /**
     * Set whether the button should use the small icons
     *
     * @param smallIcon boolean
     */
    public void setSmallIcon(boolean smallIcon);

    /**
     * Set the tool tip text for the button
     *
     * @param toolTipText String
     */
    public void setToolTipText(String toolTipText);

    /**
     * Set whether or not the button is visible within the application
     *
     * @param visible boolean
     */
    public void setVisible(boolean visible);
}
