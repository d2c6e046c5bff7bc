/*
 * A menu item whose icons come from an IconResource, chosen by state and size, and whose shown
 * text and icon depend on the button mode: 1 shows the icon, 2 icon and text, 3 text. The icon
 * getters and getText choose among the resource's small or large normal, disabled, pressed and
 * rollover icons on every call, so nothing is cached when the mode, the size flag or the resource
 * changes. Action properties are copied in and followed through UpdateComponentFromAction and
 * ActionPropertyChangeHandler. Each setter fires a property change with old and new value.
 */
package oracle.toplink.uitools.toolbar;

import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.action.ActionPropertyChangeHandler;
import oracle.toplink.uitools.action.UpdateComponentFromAction;

/**
 * The toolkit's menu item: like its check box and radio button siblings it
 * takes its icons from an {@link IconResource} (small or large, by state)
 * and its properties from its action, and shows its text, its icon or both
 * (button modes 3, 1 and 2).
 */
public class ToolBarMenuItem extends JMenuItem implements IToolBarButton {
    /**
     * 1, 2 or 3 as above; initialize sets 2.
     */
    private int buttonMode;
    private boolean flatButton;
    private boolean smallIcon;
    private IconResource iconResource;

    /**
     * Every constructor runs initialize through this() first, so text, mnemonic, action or
     * resource set afterwards override its defaults.
     */
    public ToolBarMenuItem() {
        initialize();
    }

    public ToolBarMenuItem(Action action) {
        this();
        setAction(action);
    }

    public ToolBarMenuItem(IconResource iconResource) {
        this();
        setIconResource(iconResource);
    }

    public ToolBarMenuItem(String text) {
        this();
        setText(text);
    }

    public ToolBarMenuItem(String text, int mnemonic) {
        this(text);
        setMnemonic(mnemonic);
    }

    public ToolBarMenuItem(String text, IconResource iconResource) {
        this(text);
        setIconResource(iconResource);
    }

    public ToolBarMenuItem(String text, int mnemonic, IconResource iconResource) {
        this(text, mnemonic);
        setIconResource(iconResource);
    }

    protected void configurePropertiesFromAction(Action action) {
        UpdateComponentFromAction.update(this, action);
    }

    protected PropertyChangeListener createActionPropertyChangeListener(Action action) {
        return new ActionPropertyChangeHandler(this, action);
    }

    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            accessibleContext = new AccessibleToolBarMenuItem();
        }
        return accessibleContext;
    }

    public int getButtonMode() {
        return buttonMode;
    }

    /**
     * The raw text as set, bypassing the mode-dependent getText; the accessible name uses it too.
     */
    public String getButtonText() {
        return super.getText();
    }

    /**
     * Replaces a missing normal or disabled icon with SwingUtility's SMALL_ICON or LARGE_ICON,
     * matching the size flag.
     */
    private Icon iconOrBlank(Icon icon) {
        return icon != null ? icon : isSmallIcon() ? SwingUtility.SMALL_ICON : SwingUtility.LARGE_ICON;
    }

    public Icon getDisabledIcon() {
        // Text-only mode and a null resource both mean no icon; the null check also covers
        // setIconResource(null).
        if ((getButtonMode() == 3) || (getIconResource() == null)) {
            return null;
        }
        return iconOrBlank(isSmallIcon() ? getIconResource().getDisabledSmallIcon() : getIconResource().getDisabledLargeIcon());
    }

    public Icon getIcon() {
        if ((getButtonMode() == 3) || (getIconResource() == null)) {
            return null;
        }
        return iconOrBlank(isSmallIcon() ? getIconResource().getSmallIcon() : getIconResource().getLargeIcon());
    }

    public IconResource getIconResource() {
        return this.iconResource;
    }

    public Icon getPressedIcon() {
        if ((getButtonMode() == 3) || (getIconResource() == null)) {
            return null;
        }
        // Unlike the normal and disabled icons, a missing pressed or rollover icon stays null.
        return isSmallIcon() ? getIconResource().getPressedSmallIcon() : getIconResource().getPressedLargeIcon();
    }

    public Icon getRolloverIcon() {
        if ((getButtonMode() == 3) || (getIconResource() == null)) {
            return null;
        }
        return isSmallIcon() ? getIconResource().getRolloverSmallIcon() : getIconResource().getRolloverLargeIcon();
    }

    /**
     * In icon-only mode the text is still shown while there is no icon for
     * the item's state.
     */
    public String getText() {
        // Outside icon-only mode, or with no resource, the text is always returned.
        if ((getButtonMode() != 1) || (getIconResource() == null)) {
            return getButtonText();
        }
        boolean small = isSmallIcon();
        // Checks the icon of the current enabled state: a disabled item in mode 1 whose resource
        // has no disabled icon shows its text.
        Icon icon = isEnabled() ?
            (small ? getIconResource().getSmallIcon() : getIconResource().getLargeIcon()) :
            (small ? getIconResource().getDisabledSmallIcon() : getIconResource().getDisabledLargeIcon());
        return (icon == null) ? getButtonText() : null;
    }

    protected void initialize() {
        // Defaults: icon and text, an empty IconResource, small icons.
        setButtonMode(2);
        setIconResource(new IconResource());
        setSmallIcon(true);
    }

    public boolean isFlatButton() {
        return flatButton;
    }

    public boolean isSmallIcon() {
        return smallIcon;
    }

    public void setAccelerator(String accelerator) {
        // Parses a key stroke string with KeyStroke.getKeyStroke; an unparseable string yields
        // null and so clears the accelerator.
        setAccelerator(KeyStroke.getKeyStroke(accelerator));
    }

    public void setButtonMode(int buttonMode) {
        int oldButtonMode = getButtonMode();
        this.buttonMode = buttonMode;
        // firePropertyChange notifies only when old and new values differ.
        firePropertyChange("buttonMode", oldButtonMode, buttonMode);
    }

    public void setFlatButton(boolean isFlat) {
        boolean oldFlatButton = isFlatButton();
        this.flatButton = isFlat;
        firePropertyChange("flatButton", oldFlatButton, isFlat);
    }

    public void setIconResource(IconResource theIconResource) {
        IconResource oldIconResource = getIconResource();
        iconResource = theIconResource;
        firePropertyChange("iconResource", oldIconResource, iconResource);
    }

    public void setSmallIcon(boolean isSmall) {
        boolean oldSmallIcon = isSmallIcon();
        this.smallIcon = isSmall;
        firePropertyChange("smallIcon", oldSmallIcon, isSmall);
    }

    public void setVisible(boolean visible) {
        boolean oldVisible = isVisible();
        // Returning early on no change makes the extra visible event fire only on a real change.
        if (oldVisible == visible) {
            return;
        }
        super.setVisible(visible);
        firePropertyChange("visible", oldVisible, visible);
    }

    protected class AccessibleToolBarMenuItem extends AbstractButton.AccessibleAbstractButton {
        public AccessibleToolBarMenuItem() {
            super();
        }

        public AccessibleRole getAccessibleRole() {
            return AccessibleRole.MENU_ITEM;
        }

        /**
         * An icon-only item still gets a name: with none set explicitly, the raw button text is
         * used even when getText hides it.
         */
        public String getAccessibleName() {
            String accessibleName = super.getAccessibleName();
            if (accessibleName == null) {
                accessibleName = getButtonText();
            }
            return accessibleName;
        }
    }
}
