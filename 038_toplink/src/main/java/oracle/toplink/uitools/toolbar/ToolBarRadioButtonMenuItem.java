package oracle.toplink.uitools.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.action.ActionGroup;
import oracle.toplink.uitools.action.ActionPropertyChangeHandler;
import oracle.toplink.uitools.action.UpdateComponentFromAction;

/**
 * <p>A radio button menu item that can be placed on a toolbar.
 * It supports description and small and large icons.
 *
 * @see oracle.toplink.uitools.toolbar.ToolBarButton
 */
public class ToolBarRadioButtonMenuItem extends JRadioButtonMenuItem implements IToolBarButton {

	// Button mode
	private int buttonMode;

	// Flat button
	private boolean flatButton;

	// The bean that wraps all the possible icons you can use
	private IconResource iconResource;

	// Small Icon Mode
	private boolean smallIcon;

/**
 * Create a ToolBarRadioButtonMenuItem
 */
public ToolBarRadioButtonMenuItem() {

	super();

	// Every other constructor chains here, so these defaults are set before their arguments are
	// applied.
	initialize();

}
/**
 * Create a ToolBarRadioButtonMenuItem
 * @param action an action
 */
public ToolBarRadioButtonMenuItem(Action action) {

	this();

	// The action is applied after initialize, so the properties it configures override the
	// defaults.
	setAction(action);

}
/**
 * Create a ToolBarRadioButtonMenuItem
 * @param iconResource Icon Resource Bean containing icons
 */
public ToolBarRadioButtonMenuItem(IconResource iconResource) {

	this();

	setIconResource(iconResource);

}
/**
 * Create a ToolBarRadioButtonMenuItem
 * @param iconResource Icon Resource Bean containing icons
 * @param selected the models selected value
 */
public ToolBarRadioButtonMenuItem(IconResource iconResource, boolean selected) {

	this(iconResource);

	setSelected(selected);

}
/**
 * Create a ToolBarRadioButtonMenuItem
 * @param text button text
 */
public ToolBarRadioButtonMenuItem(String text) {

	this();

	setText(text);

}
/**
 * Create a ToolBarRadioButtonMenuItem
 * @param text button text
 * @param selected the models selected value
 */
public ToolBarRadioButtonMenuItem(String text, boolean selected) {

	this(text);

	setSelected(selected);

}
/**
 * Create a ToolBarRadioButtonMenuItem
 * @param text button text
 * @param iconResource Icon Resource Bean containing icons
 */
public ToolBarRadioButtonMenuItem(String text, IconResource iconResource) {

	this(text);

	setIconResource(iconResource);

}
/**
 * Create a ToolBarRadioButtonMenuItem
 * @param text button text
 * @param iconResource Icon Resource Bean containing icons
 * @param selected the models selected value
 */
public ToolBarRadioButtonMenuItem(String text, IconResource iconResource, boolean selected) {

	this(text, selected);

	setIconResource(iconResource);

}
/**
 * Set properties from the specified action.
 * This method is defined here to allow descendants of this
 * class to set different properties based on an action.
 * @see #createActionPropertyChangeListener
 */
protected void configurePropertiesFromAction(Action action) {

	UpdateComponentFromAction.update(this, action);

}
/**
 * By default a property change listener is registered with
 * an action that will will either configure or reconfigure
 * the component properties based on chnages to the action.
 * This method allows descendents to override this behavior
 * to provide a custom listener.
 * @see #configurePropertiesFromAction
 */
protected PropertyChangeListener createActionPropertyChangeListener(Action action) {

	return new ActionPropertyChangeHandler(this, action);

}
/**
 * Returns the AccessibleContext associated with this menu item.
 * It takes the form of an AccessibleToolBarRadioButtonMenuItem.
 */
public AccessibleContext getAccessibleContext() {

	// Created lazily on first request and reused afterwards.
	if (accessibleContext == null)
		accessibleContext = new AccessibleToolBarRadioButtonMenuItem();

	return accessibleContext;

}
/**
 * Returns the button mode.
 */
public int getButtonMode() {

	return buttonMode;

}
/**
 * We create this method, so we can get the text for the component,
 * regardless of whether or not the text property is overriden.
 */
public String getButtonText() {

	// This bypasses the mode-dependent override so callers always get the stored text.
	return super.getText();

}
/**
 * Returns the disabled icon.
 */
public Icon getDisabledIcon() {

	// mode 3 shows no icons
	if (getButtonMode() == 3)
		return null;

	if (getIconResource() == null)
		return null;

	Icon icon;

	if (isSmallIcon())
		icon = getIconResource().getDisabledSmallIcon();
	else
		icon = getIconResource().getDisabledLargeIcon();

	// A missing disabled icon falls back to a placeholder of the current size, so this never
	// returns null while a resource is set.
	if (icon != null)
		return icon;

	if (isSmallIcon())
		return SwingUtility.SMALL_ICON;
	else
		return SwingUtility.LARGE_ICON;

}
/**
 * Returns the disabled selected icon.
 */
public Icon getDisabledSelectedIcon() {

	// Mode 3 shows no icons in any state.
	if (getButtonMode() == 3)
		return null;

	if (getIconResource() == null)
		return null;

	Icon icon;

	if (isSmallIcon())
		icon = getIconResource().getDisabledSelectedSmallIcon();
	else
		icon = getIconResource().getDisabledSelectedLargeIcon();

	if (icon != null)
		return icon;

	if (isSmallIcon())
		return SwingUtility.SMALL_ICON;
	else
		return SwingUtility.LARGE_ICON;

}
/**
 * Returns the enabled icon.
 */
public Icon getIcon() {

	if (getButtonMode() == 3)
		return null;

	if (getIconResource() == null)
		return null;

	Icon icon;

	if (isSmallIcon())
		icon = getIconResource().getSmallIcon();
	else
		icon = getIconResource().getLargeIcon();

	if (icon != null)
		return icon;

	if (isSmallIcon())
		return SwingUtility.SMALL_ICON;
	else
		return SwingUtility.LARGE_ICON;

}
/**
 * Returns the iconResource object that holds icons for this component.
 */
public IconResource getIconResource() {

	return iconResource;

}
/**
 * Returns the pressed icon.
 */
public Icon getPressedIcon() {

	if (getButtonMode() == 3)
		return null;

	if (getIconResource() == null)
		return null;

	// Unlike the enabled and disabled icons, the pressed, rollover and selected icons get no
	// placeholder and may be null.
	if (isSmallIcon())
		return getIconResource().getPressedSmallIcon();
	else
		return getIconResource().getPressedLargeIcon();

}
/**
 * Returns the rollover icon.
 */
public Icon getRolloverIcon() {

	if (getButtonMode() == 3)
		return null;

	if (getIconResource() == null)
		return null;

	if (isSmallIcon())
		return getIconResource().getRolloverSmallIcon();
	else
		return getIconResource().getRolloverLargeIcon();

}
/**
 * Returns the rollover selected icon.
 */
public Icon getRolloverSelectedIcon() {

	if (getButtonMode() == 3)
		return null;

	if (getIconResource() == null)
		return null;

	if (isSmallIcon())
		return getIconResource().getRolloverSelectedSmallIcon();
	else
		return getIconResource().getRolloverSelectedLargeIcon();

}
/**
 * Returns the selected icon.
 */
public Icon getSelectedIcon() {

	if (getButtonMode() == 3)
		return null;

	if (getIconResource() == null)
		return null;

	if (isSmallIcon())
		return getIconResource().getSelectedSmallIcon();
	else
		return getIconResource().getSelectedLargeIcon();

}
/**
 * Returns the buttons text.
 * Outside mode 1 the text is always returned.
 * In mode 1 the text is returned only when no icon exists for the current state.
 */
public String getText() {

	// Only mode 1 hides the text. Every other mode returns it unchanged.
	if (getButtonMode() != 1)
		return getButtonText();

	// Computed once and reused by every state check below. The checks run in order, and the first
	// matching state returns the text.
	boolean noNormalIcon = (getIcon() == null);

	// Without an icon resource no state has an icon, so the text is shown.
	if (getIconResource() == null)
		return getButtonText();

	if ((isSelected() && isEnabled()) && noNormalIcon && (isSmallIcon() && getIconResource().getSelectedSmallIcon() == null || !isSmallIcon() && getIconResource().getSelectedLargeIcon() == null))
		return getButtonText();

	if (isSelected() && !isEnabled() && noNormalIcon && (isSmallIcon() && getIconResource().getDisabledSelectedSmallIcon() == null || !isSmallIcon() && getIconResource().getDisabledSelectedLargeIcon() == null))
		return getButtonText();

	if (isSelected() && getModel().isRollover() && noNormalIcon && (isSmallIcon() && getIconResource().getRolloverSelectedSmallIcon() == null || !isSmallIcon() && getIconResource().getRolloverSelectedLargeIcon() == null))
		return getButtonText();

	if (getModel().isRollover() && noNormalIcon && (isSmallIcon() && getIconResource().getRolloverSmallIcon() == null || !isSmallIcon() && getIconResource().getRolloverLargeIcon() == null))
		return getButtonText();

	// An enabled button with no normal icon shows its text without consulting any state-specific
	// icon.
	if (isEnabled() && noNormalIcon)
		return getButtonText();

	if (!isEnabled() && noNormalIcon && (isSmallIcon() && getIconResource().getDisabledSmallIcon() == null || !isSmallIcon() && getIconResource().getDisabledLargeIcon() == null))
		return getButtonText();

	return null;

}
/**
 * Initializes the Icon ToolBarButton
 */
protected void initialize() {

	// The model is installed first so that later selection changes go through the group-aware
	// InternalButtonModel.
	setModel(new InternalButtonModel());
	setButtonMode(2);

	// An empty resource rather than null, so the icon getters return placeholders instead of null.
	setIconResource(new IconResource());
	setSmallIcon(true);

}
/**
 * Returns true if you want a flat button, and false if not.
 */
public boolean isFlatButton() {

	return flatButton;

}
/**
 * Returns true if you have a small icon, and false if not.
 */
public boolean isSmallIcon() {

	return smallIcon;

}
/**
 * Processes bound keystrokes.
 */
public boolean processKeyBinding(KeyStroke keyStroke, KeyEvent evt, int condition, boolean pressed) {

	// Overridden only to make the inherited protected method public.
	return super.processKeyBinding(keyStroke, evt, condition, pressed);

}
/**
 * Sets the accelerator from a key stroke description.
 */
public void setAccelerator(String anAccelerator) {

	// KeyStroke.getKeyStroke returns null for an unparseable description, which clears the
	// accelerator.
	setAccelerator(KeyStroke.getKeyStroke(anAccelerator));

}
/**
 * Set mode of button.
 */
public void setButtonMode(int buttonMode) {

	int oldButtonMode = getButtonMode();

	this.buttonMode = buttonMode;

	// Component.firePropertyChange sends nothing when the old and new values are equal.
	firePropertyChange("buttonMode", oldButtonMode, this.buttonMode);

}
/**
 * Set flatButton state
 */
public void setFlatButton(boolean flatButton) {

	boolean oldFlatButton = isFlatButton();

	this.flatButton = flatButton;

	firePropertyChange("flatButton", oldFlatButton, this.flatButton);

}
/**
 * Set the IconResource property for this button
 */
public void setIconResource(IconResource newIconResource) {

	IconResource oldIconResource = getIconResource();

	iconResource = newIconResource;

	firePropertyChange("iconResource", oldIconResource, this.iconResource);

}
/**
 * Set whether the button uses small icons
 */
public void setSmallIcon(boolean smallIcon) {

	boolean oldSmallIcon = isSmallIcon();

	this.smallIcon = smallIcon;

	firePropertyChange("smallIcon", oldSmallIcon, this.smallIcon);

}
/**
 * Changes the visibility and fires a "visible" property change when it actually changes.
 */
public void setVisible(boolean isVisible) {

	boolean oldVisible = isVisible();

	// An unchanged visibility returns early, so neither super.setVisible nor the event runs.
	if (oldVisible == isVisible)
		return;

	super.setVisible(isVisible);

	firePropertyChange("visible", oldVisible, isVisible);

}
/**
 * Self-labelled components should supply their text as the accessible name.
 */
protected class AccessibleToolBarRadioButtonMenuItem extends JRadioButtonMenuItem.AccessibleJRadioButtonMenuItem {

	public String getAccessibleName() {

		String name = super.getAccessibleName();

		// The fallback uses getButtonText, not getText, because getText can return null in mode 1
		// and the item would then have no accessible name.
		if (name == null)
			name = getButtonText();

		return name;

	}

}
/**
 * The button model used by all models.
 */
public class InternalButtonModel extends DefaultButtonModel {

	/**
	 * Return true if the button should be displayed as selected.
	 * If the button belongs to a button group, the group decides; otherwise
	 * if its action belongs to an action group, that group decides.
	 * Without either group the model's own state is used.
	 */
	public boolean isSelected() {

		ActionGroup actionGroup;
		boolean belongsToGroup = false;
		// Starting from true makes the &= below yield exactly the group's answer.
		boolean isSelected = true;

		if (getGroup() != null) {
			belongsToGroup = true;
			isSelected &= getGroup().isSelected(this);
		}
		else if ((getAction() != null) && (actionGroup = (ActionGroup) getAction().getValue("actionGroup")) != null) {
			belongsToGroup = true;
			isSelected &= actionGroup.isSelected(getAction());
		}

		// If the button does not belong to a group then we need to call
		// the super.isSelected() method.
		if (belongsToGroup == false)
			return super.isSelected();
		else
			return isSelected;

	}
	/**
	 * Toggles the selection when released while armed, then fires the action event.
	 */
	public void setPressed(boolean isPressed) {

		// Repeated calls with the same pressed state, and any press on a disabled button, are
		// ignored entirely.
		if ((isPressed() == isPressed) || !isEnabled())
			return;

		// The selection is flipped before PRESSED is cleared and before the state change fires, so
		// listeners already see the new selection.
		if (!isPressed && isArmed())
			setSelected(!isSelected());

		// The PRESSED bit is set directly instead of calling super.setPressed, because
		// DefaultButtonModel fires its own action event on an armed release, and this method fires
		// one itself below.
		if (isPressed)
			stateMask |= PRESSED;
		else
			stateMask &= ~PRESSED;

		fireStateChanged();

		// If button is armed and has been released, and the action has not yet been
		// invoked, then do so now
		if (!isPressed() && isArmed())
			fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));

	}
	/**
	 * Sets the selection through the button group and the action group.
	 * If the button belongs to neither, the model's own state is set.
	 */
	public void setSelected(boolean isSelected) {

		ActionGroup actionGroup;
		boolean belongsToGroup = false;

		// This compares against the group-aware isSelected, so setting the value the group already
		// reports does nothing.
		if (isSelected() == isSelected)
			return;

		if (getGroup() != null) {
			getGroup().setSelected(this, isSelected);
			belongsToGroup = true;
		}

		// Unlike isSelected, this does not stop at the button group. When both groups exist, both
		// are updated.
		if ((getAction() != null) && (actionGroup = (ActionGroup) getAction().getValue("actionGroup")) != null) {
			actionGroup.setSelected(getAction());
			belongsToGroup = true;
		}

		// If the button does not belong to a group then we need to call
		// the super.setSelected(boolean) method.
		if (belongsToGroup == false)
			super.setSelected(isSelected);

	}

}

}
