package oracle.toplink.uitools.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.KeyStroke;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.action.ActionGroup;
import oracle.toplink.uitools.action.ActionPropertyChangeHandler;
import oracle.toplink.uitools.action.UpdateComponentFromAction;

/**
 * Provides an item which can be selected or deselected, and which displays
 * its state.  Behavior is defined by the
 * <code>AbstractButton</code> class.
 * @see javax.swing.JCheckBoxMenuItem
 */
public class ToolBarCheckBoxMenuItem extends JCheckBoxMenuItem implements IToolBarButton {
    // State members
    private int buttonMode;
    private boolean flatButton;
    private boolean smallIcon;
    
    // Additional members
    private IconResource iconResource;
    
    /**
     * Every constructor chains here, so the model, button mode 2, an empty IconResource and small
     * icons are set before any argument is applied; later setters override these defaults.
     */
    public ToolBarCheckBoxMenuItem() {
        initialize();
    }
    public ToolBarCheckBoxMenuItem(Action action) {
        this();
        
        // Applied after initialize() so the action's properties and grouping go through the
        // InternalButtonModel.
        setAction(action);
    }
    public ToolBarCheckBoxMenuItem(IconResource iconResource) {
        this();
        
        setIconResource(iconResource);
    }
    public ToolBarCheckBoxMenuItem(String text) {
        this();
        
        setText(text);
    }
    public ToolBarCheckBoxMenuItem(String text, boolean checked) {
        this(text);
        
        setSelected(checked);
    }
    public ToolBarCheckBoxMenuItem(String text, IconResource iconResource) {
        this(text);
        
        setIconResource(iconResource);
    }
    public ToolBarCheckBoxMenuItem(String text, IconResource iconResource, boolean checked) {
        // The resource given here replaces the empty IconResource installed by initialize().
        this(text, checked);
        
        setIconResource(iconResource);
    }
    
    protected void configurePropertiesFromAction(Action action) {
        UpdateComponentFromAction.update(this, action);
    }
    /**
     * Factory for creating the property change listener that gets attached 
     * to action based objects.
     * 
     * @return an <code>java.beans.PropertyChangeListener</code> implementation.
     */
    protected PropertyChangeListener createActionPropertyChangeListener(Action action) {
        return new ActionPropertyChangeHandler(this, action);
    }
    /**
     * Returns the Java accessibility information for this object.
     *
     * @return the accessibility context for this component
     */
    public AccessibleContext getAccessibleContext() {
        // Created once and reused; the subclass falls back to the button text when no accessible
        // name is set.
        if (accessibleContext == null) {
            accessibleContext = new AccessibleToolBarCheckBoxMenuItem();
        }

        return accessibleContext;
    }
    /**
     * @returns the current button mode of this item.
     */
    public int getButtonMode() {
        return buttonMode;
    }
    /**
     * Provides access to the underlying getText operation of JCheckBoxMenuItem.
     */
    public String getButtonText() {
        return super.getText();
    }
    /**
     * Overides IToolBarButton.  Returns null in button mode 3 or when no
     * icon resource is set.
     * @return the small or large disabled icon depending on isSmallIcon(),
     * or a default icon if none is provided.
     */
    public Icon getDisabledIcon() {
        // Mode 3 suppresses every icon, so the item shows text only.
        if (getButtonMode() == 3) {
            return null;
        }
        
        if (getIconResource() == null) {
            return null;
        }
        Icon icon = null;
        
        if (isSmallIcon()) {
            icon = getIconResource().getDisabledSmallIcon();
        } else {
            icon = getIconResource().getDisabledLargeIcon();
        }
        // A missing icon in the resource becomes the default icon of the current size, so outside
        // mode 3 this never returns null once a resource is set.
        return icon != null ? icon : isSmallIcon() ? SwingUtility.SMALL_ICON : SwingUtility.LARGE_ICON;
    }
    public Icon getDisabledSelectedIcon() {
        if (getButtonMode() == 3) {
            return null;
        }
        
        if (getIconResource() == null) {
            return null;
        }
        Icon icon = null;
        
        if (isSmallIcon()) {
            icon = getIconResource().getDisabledSelectedSmallIcon();
        } else {
            icon = getIconResource().getDisabledSelectedLargeIcon();
        }
        // Same fallback as getDisabledIcon: a missing icon becomes the default of the current
        // size.
        return icon != null ? icon : isSmallIcon() ? SwingUtility.SMALL_ICON : SwingUtility.LARGE_ICON;
    }
    /**
     * The corresponding icon to return varies with the buttonMode and the
     * small icon setting.
     * @return null in button mode 3, otherwise the user-provided icon or a default icon
     */
    public Icon getIcon() {
        if (getButtonMode() == 3) {
            return null;
        }
        
        if (getIconResource() == null) {
            return null;
        }
        Icon icon = null;
        
        if (isSmallIcon()) {
            icon = getIconResource().getSmallIcon();
        } else {
            icon = getIconResource().getLargeIcon();
        }
        // Outside mode 3 with a resource set, this never returns null; getText depends on that.
        return icon != null ? icon : isSmallIcon() ? SwingUtility.SMALL_ICON : SwingUtility.LARGE_ICON;
    }
    /**
     * @returns null if none has been set, otherwise, the IconResource set on this button
     * via the IToolBarButton inteface.
     */
    public IconResource getIconResource() {
        return this.iconResource;
    }
    public Icon getPressedIcon() {
        if (getButtonMode() == 3) {
            return null;
        }
        
        if (getIconResource() == null) {
            return null;
        }
        
        if (isSmallIcon()) {
            // No default fallback for pressed, rollover or selected icons: a null from the
            // resource is returned as is.
            return getIconResource().getPressedSmallIcon();
        } else {
            return getIconResource().getPressedLargeIcon();
        }
    }
    /**
     * Overides IToolBarButton.  The corresponding icon to return varies with
     * the buttonMode and the small icon setting.
     * @return null in button mode 3, otherwise the user-provided rollover icon
     */
    public Icon getRolloverIcon() {
        if (getButtonMode() == 3) {
            return null;
        }
        
        if (getIconResource() == null) {
            return null;
        }
        
        if (isSmallIcon()) {
            return getIconResource().getRolloverSmallIcon();
        } else {
            return getIconResource().getRolloverLargeIcon();
        }
    }
    /**
     * Override the inherited button method.
     * 
     * @return a Icon object
     */
    public Icon getRolloverSelectedIcon() {
        if (getButtonMode() == 3) {
            return null;
        }
        
        if (getIconResource() == null) {
            return null;
        }
        
        if (isSmallIcon()) {
            return getIconResource().getRolloverSelectedSmallIcon();
        } else {
            return getIconResource().getRolloverSelectedLargeIcon();
        }
    }
    public Icon getSelectedIcon() {
        if (getButtonMode() == 3) {
            return null;
        }
        
        if (getIconResource() == null) {
            return null;
        }
        
        if (isSmallIcon()) {
            return getIconResource().getSelectedSmallIcon();
        } else {
            return getIconResource().getSelectedLargeIcon();
        }
    }
    /**
     * Overides IToolBarButton.  The corresponding text to return varies with
     * the value of the buttonMode state of this instance.  Unless the mode
     * is 1, the getButtonText is used.
     * @return null if buttonMode is 1 and a corresponding icon is
     * available for the isEnabled, isRollover, and isSelected state.
     */
    public String getText() {
        // In any mode other than 1, the text is always shown.
        if (getButtonMode() != 1) {
            return getButtonText();
        } else {
            // In mode 1, getIcon returns null only when no icon resource is set, and then the text
            // is shown; otherwise the item is icon-only and this returns null.
            boolean noNormalIcon = getIcon() == null;
            if (noNormalIcon) {
                return getButtonText();
            }
            if (isSelected() && isEnabled() && noNormalIcon && (isSmallIcon() && getIconResource().getSelectedSmallIcon() == null || !isSmallIcon() && getIconResource().getSelectedLargeIcon() == null)) {
                return getButtonText();
            }
            
            if (isSelected() && !isEnabled() && noNormalIcon && (isSmallIcon() && getIconResource().getDisabledSelectedSmallIcon() == null || !isSmallIcon() && getIconResource().getDisabledSelectedLargeIcon() == null)) {
                return getButtonText();
            }
            
            if (isSelected() && getModel().isRollover() && noNormalIcon && (isSmallIcon() && getIconResource().getRolloverSelectedSmallIcon() == null || !isSmallIcon() && getIconResource().getRolloverSelectedLargeIcon() == null)) {
                return getButtonText();
            }
            
            if (getModel().isRollover() && noNormalIcon && (isSmallIcon() && getIconResource().getRolloverSmallIcon() == null || !isSmallIcon() && getIconResource().getRolloverLargeIcon() == null)) {
                return getButtonText();
            }
            
            if (isEnabled() && noNormalIcon) {
                return getButtonText();
            }
            
            if (!isEnabled() && noNormalIcon && (isSmallIcon() && getIconResource().getDisabledSmallIcon() == null || !isSmallIcon() && getIconResource().getDisabledLargeIcon() == null)) {
                return getButtonText();
            }
        }
        
        // A null text leaves the item showing only its icon.
        return null;
    }
    protected void initialize() {
        // The custom model must be installed first so that selection state is resolved through
        // button and action groups.
        setModel(new InternalButtonModel());
        setButtonMode(2);
        setIconResource(new IconResource());
        setSmallIcon(true);
    }
    /**
     * @return true if this button is flat, otherwise false.
     */
    public boolean isFlatButton() {
        return flatButton;
    }
    /**
     * @return true if this button will apply small icons instead of large ones, otherwise false.
     */
    public boolean isSmallIcon() {
        return smallIcon;
    }
    /**
     * Delegates to the inherited key binding processing.
     */
    public boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
        boolean result;
        
        result = super.processKeyBinding(ks, e, condition, pressed);
        
        return result;
    }
    /**
     * Adds support to assign this control a KeyStroke string, such as "control O", where its
     * actionPerformed code will execute on within an ancestor JFrame when pressed.
     */
    public void setAccelerator(String accelerator) {
        // KeyStroke.getKeyStroke returns null for a string it cannot parse, which clears the
        // accelerator.
        setAccelerator(KeyStroke.getKeyStroke(accelerator));
    }
    /**
     * Signals which mode this button is in.
     */
    public void setButtonMode(int buttonMode) {
        int oldButtonMode = getButtonMode();
        
        this.buttonMode = buttonMode;
        // Component.firePropertyChange sends nothing when the old and new ints are equal.
        firePropertyChange("buttonMode", oldButtonMode, buttonMode);
    }
    /**
     * Sets whether this button is flat.
     */
    public void setFlatButton(boolean isFlat) {
        boolean oldFlatButton = isFlatButton();
        this.flatButton = isFlat;
        firePropertyChange("flatButton", oldFlatButton, isFlat);
    }
    /**
     * Sets the resource providing the icons of this button.
     */
    public void setIconResource(IconResource theIconResource) {
        IconResource oldIconResource = getIconResource();
        iconResource = theIconResource;
        
        // No event is sent when the old and new resource are the same non-null object.
        firePropertyChange("iconResource", oldIconResource, iconResource);
    }
    /**
     * @param isSmall True dennotes small icons, otherwise false for large.
     */
    public void setSmallIcon(boolean isSmall) {
        boolean oldSmallIcon = isSmallIcon();
        this.smallIcon = isSmall;
        
        firePropertyChange("smallIcon", oldSmallIcon, isSmall);
    }
    /**
     * Changes the visibility and fires a property change only if it differs.
     */
    public void setVisible(boolean visible) {
        boolean oldVisible = isVisible();
        
        // Returning early keeps an unchanged value from firing a redundant "visible" event.
        if (oldVisible == visible) {
            return;
        }
        super.setVisible(visible);
        firePropertyChange("visible", oldVisible, visible);
    }
    protected class AccessibleToolBarCheckBoxMenuItem extends JCheckBoxMenuItem.AccessibleJCheckBoxMenuItem {
        /**
         * Returns the name of the object.
         * 
         * @return the Accessible name used for tool tips
         * <code>AccessibleContext.getAccessibleName()</code> for more 
         * information on the Accessible name.
         * 
         */
        public String getAccessibleName() {
            String accessibleName = super.getAccessibleName();
            
            if (accessibleName == null) {
                // Uses getButtonText rather than getText, because getText returns null for
                // icon-only items in mode 1 and the item would otherwise have no accessible name.
                accessibleName = getButtonText();
            }
            return accessibleName;
        }
        protected AccessibleToolBarCheckBoxMenuItem() {
            super();
        }
    }
    /**
     * Adds support for changing icons base on states.
     */
    public class InternalButtonModel extends DefaultButtonModel {
        /**
        * Returns <code>true</code> if the selected and group properties are 
         * <code>true</code>; returns <code>false</code>
         * if the <code>selected</code> property is <code>false</code>
         * or if <code>group</code> property is <code>false</code>
         * (and <code>selected</code> property is <code>true</code>).
         *
         * @return <code>selected<code> property is <code>false</code>
         */
        public boolean isSelected() {
            // Starting at true, the &= leaves "selected" equal to the group's answer; "group"
            // records whether any group decided.
            boolean group = false;
            boolean selected = true;
            
            // Button group overrides action group.
            if (getGroup() != null) {
                group = true;
                selected &= getGroup().isSelected(this);
            } else {
                ActionGroup actionGroup;
                // A ButtonGroup takes precedence; otherwise the action's "actionGroup" value,
                // which must be an ActionGroup, decides; with neither, the model's own state is
                // used.
                if (getAction() != null && (actionGroup = (ActionGroup)getAction().getValue("actionGroup")) != null) {
                    group = true;
                    selected &= actionGroup.isSelected(getAction());
                }
            }
            return (!group) ? super.isSelected() : selected;
        }
        public void setPressed(boolean pressed) {
            // Repeated calls with the same value and calls while disabled are ignored.
            if ((isPressed() == pressed) || !isEnabled()) {
                return;
            }
            // The toggle happens on release while armed, before the PRESSED bit is cleared, so
            // listeners see the new selection in the state-change event.
            if (pressed == false && isArmed()) {
                setSelected(!isSelected());
            }
            if (pressed) {
                stateMask |= PRESSED;
            } else {
                stateMask &= ~PRESSED;
            }
            fireStateChanged();
            // The action fires only on an armed release, after listeners were told of the state
            // change.
            if (!isPressed() && isArmed()) {
                fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
            }
        }
        public void setSelected(boolean selected) {
            boolean group = false;
            
            // This check stops re-entry: ButtonGroup.setSelected calls back into this model, and
            // isSelected then already reports the new state.
            if (isSelected() == selected) {
                return;
            }
            
            ButtonGroup buttonGroup = getGroup();
            Action action = getAction();
            
            if (buttonGroup != null){
                buttonGroup.setSelected(this, selected);
                group = true;
            }
            if (action != null) {
                ActionGroup actionGroup = (ActionGroup)action.getValue("actionGroup");
                if (actionGroup != null) {
                    actionGroup.setSelected(getAction());
                    group = true;
                }
            }
            // With a button or action group, that group owns the selection, so the model's own
            // flag is left untouched.
            if (!group) {
                super.setSelected(selected);
            }
            // Update the action to reflect the button's selected state.
            if (action != null) {
                // The action's "selected" value is updated even when a group made the change.
                action.putValue("selected", selected ? Boolean.TRUE : Boolean.FALSE);
            }
        }
    }
    
}
