package oracle.toplink.uitools.toolbar;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.KeyStroke;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.action.ActionGroup;
import oracle.toplink.uitools.action.ActionPropertyChangeHandler;
import oracle.toplink.uitools.action.UpdateComponentFromAction;

/**
 * Internal Class. Do not use this class directly.
 * <p>
 * The base Button for all buttons on the tool bar. This 
 * button takes no configuration in that it can be used with 
 * the exising Java Look and Feels.
 */
public abstract class ToolBarAbstractButton extends JButton implements IToolBarButton {
	/**
	 * The accelerator to use for this button.
	 */
	private KeyStroke accelerator;
	
	/** 
	 * The display mode of the button. 
	 */
	private int buttonMode;
	
	/**
	 * The default opaque state of the button.
	 */
	private boolean defaultOpaque;
	
	/**
	 * Whether this is a flat button.
	 */
	private boolean flatButton;
	
	/**
	 * The icon resource for the icons for this button.
	 */
	private IconResource iconResource;

	/**
	 * Stores the original mnemonic so it can be restored when the button is removed from a toolbar.
	 */
	
	private int originalMnemonic;
	
	/**
	 * The current icon mode is large or small icons.
	 */
	private boolean smallIcon;
	
	/**
	 * The current button mode for the button, toggle or push button.
	 */
	private boolean toggleButton;
	
	/**
	 * The property name used to fire updates on a toggle button change.
	 */
	public final static String TOGGLE_BUTTON_CHANGED_PROPERTY =
	    "toggleButton";
	
	/**
	 * Constructs an empty button.
	 */
	public ToolBarAbstractButton() {
		// Subclass overrides of initialize run here. By then init has already set up the icon
		// resource and model inside the JButton constructor, but the subclass's own field
		// initializers have not yet run. A subclass field assigned in initialize must not also
		// carry an initializer, or it will be reset.
		initialize();
	}
	
	/**
	 * Creates a button using the configurations from the action.
	 * 
	 * @param action The action with the button configurations to use.
	 */
	public ToolBarAbstractButton(Action action) {
	    this();
		// this() comes first, so initialize has run before the action's properties are applied.
		setAction(action);
	}
	
	/**
	 * Creates a button using the configurations from the action.
	 * The label will be the given text instead of the label from the action.
	 * 
	 * @param action The action with the button configurations to use.
	 * @param text The label for the button.
	 */
	public ToolBarAbstractButton(
	    Action action,
	    String text) {
		this(action);
		// Set after the action so this text replaces the action's name.
		setText(text);
	}
	
	/** 
	 * Creates a button with the given icon resource.
	 * 
	 * @param iconResource The icon resources to use for this button.
	 */
	public ToolBarAbstractButton(IconResource iconResource) {
	    this();
		// Replaces the empty icon resource created in init.
		setIconResource(iconResource);
	}
	
	/** 
	 * Creates a button with the given label.
	 * 
	 * @param text The text label for this button.
	 */
	public ToolBarAbstractButton(String text) {
	    this();
		setText(text);
	}
	
	/**
	 * Creates a button with the given text and icon resource.
	 * 
	 * @param text The label to use for this button.
	 * @param iconResource The icon resources to use for this button.
	 */
	public ToolBarAbstractButton(
	    String text,
	    IconResource iconResource) {
		this(text);
		setIconResource(iconResource);
	}

	/**
	 * Creates a button with the given text.
	 * 
	 * @param text The text to use for this button.
	 * @param mnemonic The mnemonic to use with the button.
	 */
	public ToolBarAbstractButton(
	    String text,
	    int mnemonic) {
		this(text);
		setMnemonic(mnemonic);
	}
		
	/**
	 * Creates a button with the given text, mnemonic and icon resource.
	 * 
	 * @param text The text to use for this button.
	 * @param mnemonic The mnemonic to use with the button.
	 * @param iconResource The icon resources to use for this button.
	 */
	public ToolBarAbstractButton(
	    String text,
	    int mnemonic,
	    IconResource iconResource) {
		this(text, mnemonic);
		setIconResource(iconResource);
	}

	/**
	 * INTERNAL:
	 * 
	 * Register this button as a toolbar item.
	 */
	public void addNotify() {
		super.addNotify();
		// While the parent is a ToolBar the button carries no mnemonic.
		if (getParent() instanceof ToolBar) {
			originalMnemonic = getMnemonic();
			super.setMnemonic(KeyEvent.VK_UNDEFINED);
		}
	}

	/**
	 * INTERNAL:
	 * 
	 * Configures this button with the action proeprties.
	 * <p>
	 * Called by the <code>setAction(Action)</code> method to configure
	 * this button with the properties of the given action.
	 *
	 * @param action The action to configure this button with.
	 */
	protected void configurePropertiesFromAction(Action action) {
		UpdateComponentFromAction.update(this, action);
	}

	/** 
	 * INTERNAL:
	 * 
	 * Factory method which creates the <code>PropertyChangeListener</code> used 
	 * to update the button when the properties of the action change.
	 * <p>
	 * Subclasses may override this to create a specific <code>PropertyChangeListener</code>.
	 * Only use when this button is linked to an action.
	 *
	 * @param action The action to listen to for property changes.
	 * @return A properly configured <code>PropertyChangeListener</code>.
	 */
	protected PropertyChangeListener createActionPropertyChangeListener(Action action) {
		return new ActionPropertyChangeHandler(this, action);
	}

	/**
	 * INTERNAL:
	 * 
	 * Creates the button model that supports the toggle button mode.
	 */
	protected ButtonModel createButtonModel() {
		// Called from init while JButton's constructor is still running, so an override must not
		// rely on fields of its own class being initialized.
		return new InternalButtonModel();
	}

	/**
	 * ADVANCED:
	 * 
	 * Returns the accelerator used by this button.
	 * 
	 * @return The accelerator for this button, can be null.
	 */
	public KeyStroke getAccelerator() {
	    return accelerator;
	}

	/**
	 * INTERNAL:
	 * 
	 * Gets the <code>AccessibleContext</code> associated with this <code>JComponent</code>.
	 * A new AccessibleToolBarAbstractButton instance is created if necessary.
	 * 
	 * @return an AccessibleJComponent that serves as the AccessibleContext of 
	 * this JComponent.
	 */
	public AccessibleContext getAccessibleContext() {
		// Created on first request and cached in JComponent's accessibleContext, so a subclass
		// wanting another accessible type has to override this method too.
		if (accessibleContext == null) { 
			accessibleContext = new AccessibleToolBarAbstractButton();
		}
		return accessibleContext;
	}

	/**
	 * PUBLIC:
	 * 
	 * Returns the background for this component. For toggle buttons without
	 * a background the background of the parent is used.
	 * <p>
	 * Selected toggle buttons return a brighter background colour then
	 * the normal background. 
	 * 
	 * @return The background of the container.
	 */
	public java.awt.Color getBackground() {
		if (!isToggleButton()) {
			return super.getBackground();
		}
		// A toggle button with no background of its own takes its parent's. Before the button has
		// a parent this can return null.
		Color backgroundColor = super.getBackground();
		if (backgroundColor == null && getParent() != null) {
			backgroundColor = getParent().getBackground();
		}
		// If toggle then brighten the background.
		if (isSelected() && backgroundColor != null) {
			backgroundColor = SwingUtility.brighter(backgroundColor);
		}
		return backgroundColor;
	}

	/**
	 * PUBLIC:
	 * 
	 * Returns the display mode of the button.
	 * 
	 * @return The mode of the button.
	 */
	public int getButtonMode() {
	    return buttonMode;
	}

	/**
	 * INTERNAL:
	 * 
	 * Returns the button's text.
	 * 
	 * @return The button's text.
	 */
	public String getButtonText() {
		// Raw text without the mode 1 rule of getText; the accessible name falls back on it.
		return super.getText();
	}

	/**
	 * PUBLIC:
	 * 
	 * Returns the disabled icon for this button.
	 * 
	 * @return The disabled icon for this button.
	 */
	public Icon getDisabledIcon() {
		// In button mode 3 no icon is shown in any state, and without an icon resource there are
		// none either. The same two rules open every icon getter below.
		if (getButtonMode() == 3) {
			return null;
		}
		if (getIconResource() == null) {
			return null;
		}
		if (isSmallIcon()) {
			return getIconResource().getDisabledSmallIcon();
		} else {
			return getIconResource().getDisabledLargeIcon();
		}
	}
	
	/**
	 * PUBLIC:
	 * 
	 * Returns the disabled selected icon for this button.
	 * 
	 * @return The disabled selected icon for this button.
	 */
	public Icon getDisabledSelectedIcon() {
		if (getButtonMode() == 3) {
			return null;
		}
		if (getIconResource() == null) {
			return null;
		}
		if (isSmallIcon()) {
			return getIconResource().getDisabledSelectedSmallIcon();
		} else {
			return getIconResource().getDisabledSelectedLargeIcon();
		}
	}
	
	/**
	 * PUBLIC:
	 * 
	 * Returns the icon for this button.
	 * 
	 * @return The icon for this button.
	 */
	public Icon getIcon() {
		// getText tests this result to decide whether the label is shown in mode 1.
		if (getButtonMode() == 3) {
			return null;
		}
		if (getIconResource() == null) {
			return null;
		}
		if (isSmallIcon()) {
			return getIconResource().getSmallIcon();
		} else {
			return getIconResource().getLargeIcon();
		}
	}
	
	/**
	 * Returns the iconResource.
	 * 
	 * @return IconResource
	 */
	public IconResource getIconResource() {
		return iconResource;
	}

	/**
	 * PUBLIC:
	 * 
	 * Returns the pressed icon for this button.
	 * 
	 * @return The pressed icon for this button.
	 */
	public Icon getPressedIcon() {
		if (getButtonMode() == 3) {
			return null;
		}
		if (getIconResource() == null) {
			return null;
		}
		if (isSmallIcon()) {
			return getIconResource().getPressedSmallIcon();
		} else {
			return getIconResource().getPressedLargeIcon();
		}
	}
	
	/**
	 * PUBLIC:
	 * 
	 * Returns the rollover icon for this button.
	 * 
	 * @return The rollover icon for this button.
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
	 * PUBLIC:
	 * 
	 * Returns the rollover selected icon for this button.
	 * 
	 * @return The rollover selected icon for this button.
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

	/**
	 * PUBLIC:
	 * 
	 * Returns the selected icon for this button.
	 * 
	 * @return The selected icon for this button.
	 */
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
	 * PUBLIC:
	 * 
	 * Returns the button's text based on the button mode and/or the button state
	 * and all icons for that state.
	 * 
	 * @return The button's text.
	 */
	public String getText() {
		// Any mode but 1 always shows the label. In mode 1 every branch below needs the normal
		// icon to be missing, so a button with a normal icon shows no text. Without a normal icon,
		// an enabled button always gets text. A disabled one gets text only when a checked state
		// icon is missing too: disabled, or disabled-selected, rollover or rollover-selected as
		// its state applies. Mode 1 therefore expects an icon resource to be set.
		if (getButtonMode() != 1) {
			return getButtonText();
		}
		boolean noNormalIcon = getIcon() == null;
		
		// Toggle, enabled, selected, no non-select icon for enabled state, no icon for rollover selected --> show text.
		if (isSelected() && isEnabled() && noNormalIcon && (
			(isSmallIcon() && getIconResource().getSelectedSmallIcon() == null)
			|| (!isSmallIcon() && getIconResource().getSelectedLargeIcon() == null))) {
			return getButtonText();
		}
		
		// Toggle, disabled, selected, no non-select icon for enabled state, no icon for rollover selected --> show text.
		if (isSelected() && !isEnabled() && noNormalIcon && (
			(isSmallIcon() && getIconResource().getDisabledSelectedSmallIcon() == null)
			|| (!isSmallIcon() && getIconResource().getDisabledSelectedLargeIcon() == null))) {
			return getButtonText();
		}
		
		// Toggle, enabled, selected, no non-select icon for enabled state, no icon for rollover selected --> show text.
		if (isSelected() && getModel().isRollover() && noNormalIcon && (
			(isSmallIcon() && getIconResource().getRolloverSelectedSmallIcon() == null)
			|| (!isSmallIcon() && getIconResource().getRolloverSelectedLargeIcon() == null))) {
			return getButtonText();
		}
		
		// Toggle, not selected, rollover, no icon for enabled state, no icon for rollover --> show text.
		if (getModel().isRollover() && noNormalIcon && (
			(isSmallIcon() && getIconResource().getRolloverSmallIcon() == null)
			|| (!isSmallIcon() && getIconResource().getRolloverLargeIcon() == null))) {
			return getButtonText();
		}
		
		// Toggle, not selected, no icon for enabled state --> show text.
		if (isEnabled() && noNormalIcon) {
			return getButtonText();
		}
		
		// Toggle, not selected, disabled, no icon for enabled state, no icon for rollover selected --> show text.
		if (!isEnabled() && noNormalIcon
				&& ((isSmallIcon() && getIconResource().getDisabledSmallIcon() == null)
			|| (!isSmallIcon() && getIconResource().getDisabledLargeIcon() == null))) {
			return getButtonText();
		}
		return null;
	}
	
	/**
	 * INTERNAL:
	 * 
	 * Initializes the button.
	 * 
	 * @param text The text label for this button
	 * @param defaultIcon
	 *            The icon used as the small icon of the button
	 */
	protected void init(String text, Icon defaultIcon) {
		// Runs inside JButton's constructor, before this class's constructors and initialize.
		// super.init stores defaultIcon in AbstractButton, but the overridden getIcon reads only
		// the icon resource, so the icon is copied there at the end.
		super.init(text, defaultIcon);
		setRolloverEnabled(true);
		// Defaults: button mode 2, small icons, rollover on.
		setButtonMode(2);
		setIconResource(new IconResource());
		setSmallIcon(true);
		// Replaces the model installed by JButton's constructor so the toggle behaviour of
		// InternalButtonModel applies.
		setModel(createButtonModel());
		if (getIconResource() == null) {
			setIconResource(new IconResource());
		}
		getIconResource().setSmallIcon(defaultIcon);
	}
	
	/**
	 * Initializes this button. This method is called by the constructors.
	 */
	protected void initialize() {
		// Do nothing.
	}
	
	/**
	 * True if this is a flat button.
	 */
	public boolean isFlatButton() {
		return flatButton;
	}

	/**
	 * PUBLIC:
	 * 
	 * Returns whether small icons are being displayed or not.
	 * 
	 * @return true if the ToolBar displays with small icons, false if large
	 *         icons.
	 */
	public boolean isSmallIcon() {
		return smallIcon;
	}
	
	/**
	 * PUBLIC:
	 * 
	 * Returns whether the button is a toggle button.
	 * 
	 * @return True if this is a toggle button, false if a push button.
	 */
	public boolean isToggleButton() {
		return toggleButton;
	}

	/**
	 * INTERNAL:
	 * 
	 * De-Register this button as a toolbar item.
	 */
	public void removeNotify() {
		super.removeNotify();
		if (getParent() instanceof ToolBar) {
			super.setMnemonic(originalMnemonic);
		}
	}
	
	/**
	 * ADVANCED:
	 * 
	 * Sets the accelerator on this button.
	 * 
	 * @param accelerator The accelerator to use with this button.
	 */
	public void setAccelerator(final KeyStroke accelerator) {
	    KeyStroke oldAccelerator = getAccelerator();
	    this.accelerator = accelerator;
	    firePropertyChange("accelerator", oldAccelerator, accelerator);
	}

	/**
	 * PUBLIC:
	 * 
	 * Sets the type of button to be displayed in the toolBar.
	 * 
	 * @param buttonMode
	 *            The new button mode of the button.
	 * 
	 * @see ToolBar
	 */
	public void setButtonMode(int buttonMode) {
	    int oldButtonMode = getButtonMode();
	    this.buttonMode = buttonMode;
	    firePropertyChange("buttonMode", oldButtonMode, buttonMode);
	}

	/**
	 * Sets the button to be flat or not and repaints it when the state changes.
	 * 
	 * @param flatButton True to create a flat button, false to revert to a standard button.
	 */
	public void setFlatButton(boolean flatButton) {
		boolean oldFlatButton = isFlatButton();
		// No event and no repaint when the value is unchanged.
		if (oldFlatButton == flatButton) {
			return;
		}
		this.flatButton = flatButton;
		firePropertyChange("flatButton", oldFlatButton, flatButton);
		repaint();
	}

	/**
	 * Sets the iconResource.
	 * 
	 * @param iconResource
	 *            The iconResource to set
	 */
	public void setIconResource(IconResource iconResource) {
	    IconResource oldIconResource = getIconResource();
		this.iconResource = iconResource;
		firePropertyChange("iconResource", oldIconResource, iconResource);
	}

	/**
	 * PUBLIC:
	 * 
	 * Sets the mnemonic of this button.
	 */
	public void setMnemonic(char mnemonic) {
		setMnemonic((int) mnemonic);
	}
	
	/**
	 * PUBLIC:
	 * 
	 * Sets the mnemonic of this button. While the button is on a toolbar the
	 * mnemonic is only stored and the button's mnemonic is cleared.
	 */
	public void setMnemonic(int mnemonic) {
		// While the parent is a ToolBar the requested value is kept in originalMnemonic and
		// VK_UNDEFINED is applied instead.
		if ((getParent() instanceof ToolBar)) {
			originalMnemonic = mnemonic;
			mnemonic = KeyEvent.VK_UNDEFINED;
		}
		super.setMnemonic(mnemonic);
	}
	
	/**
	 * PUBLIC:
	 * 
	 * Sets the selected state of the button.
	 * 
	 * @param selected
	 *            True to select the button, false to de-select the button.
	 */
	public void setSelected(boolean selected) {
		if (isSelected() == selected) {
			return;
		}
		if (selected) {
			defaultOpaque = isOpaque();
			setOpaque(true);
		} else if (isOpaque() != defaultOpaque) {
			setOpaque(defaultOpaque);
		}
		// AbstractButton passes this to the model. For a toggle button,
		// InternalButtonModel.setSelected routes it through the button and action groups.
		super.setSelected(selected);
	}
	
	/**
	 * PUBLIC:
	 * 
	 * Set whether small icons are being displayed or not.
	 * 
	 * @param smallIcon
	 *            Display the small icon if true, the large icon is displayed
	 *            otherwise.
	 */
	public void setSmallIcon(boolean smallIcon) {
	    boolean oldSmallIcon = isSmallIcon();
		this.smallIcon = smallIcon;
		firePropertyChange("smallIcon", oldSmallIcon, smallIcon);
	}

	/**
	 * PUBLIC:
	 * 
	 * Sets whether the button is a toggle button.
	 * 
	 * @param toggleButton
	 *            If true sets button to be a toggle button and if false sets
	 *            button to be a push button.
	 */
	public void setToggleButton(boolean toggleButton) {
	    boolean oldToggleButton = isToggleButton();
		this.toggleButton = toggleButton;
		firePropertyChange(TOGGLE_BUTTON_CHANGED_PROPERTY,
				oldToggleButton, toggleButton);
	}
	
	/**
	 * PUBLIC:
	 * 
	 * Sets the visibility of the button and fires a property change
	 * when it changes.
	 */
	public void setVisible(boolean isVisible) {
		boolean oldVisible = isVisible();
		// The event fires only on a real change.
		if (oldVisible == isVisible) {
			return;
		}
		super.setVisible(isVisible);
		firePropertyChange("visible", oldVisible, isVisible);
	}
	
	/**
	 * Keeps rollover enabled after the UI is updated.
	 */
	public void updateUI() {
		super.updateUI();
		// A look and feel may reset rolloverEnabled when installing its UI. The rollover icons and
		// getText's rollover checks depend on it.
		setRolloverEnabled(true);
	}
	
    /**
     * This class implements accessibility support for this button.
     * It falls back to the button's text as the accessible name.
     */
    protected class AccessibleToolBarAbstractButton extends AccessibleJButton {
		protected AccessibleToolBarAbstractButton() {
			super();
		}
	    /**
	     * Get the accessible name of this object.
	     *
	     * @return the localized name of the object -- can be null if this
	     * object does not have a name
	     * @see AccessibleContext#setAccessibleName
	     */
	    public String getAccessibleName() {
		// The inherited name comes from getText, which can be null in mode 1; getButtonText gives
		// the raw label instead.
		String name = super.getAccessibleName(); 
		if (name == null) {
		    return getButtonText();
		} 
		return name;
	    } 
    }
    
    /**
     * This class is extended to return true if the associated action group is
     * in the state this button's action is in.
     */
	public class InternalButtonModel extends DefaultButtonModel {
		/**
		 * For toggle buttons in a button group, the selection of the group is used.
		 */
		public boolean isSelected() {
			if (!isToggleButton()) {
				return super.isSelected();
			}
			boolean selected = true;
			if (getGroup() != null) {
				selected &= getGroup().isSelected(this);
			} else {
				// getAction here is the enclosing button's; DefaultButtonModel has none. The
				// action's "actionGroup" value must be an ActionGroup or null, or the cast throws
				// ClassCastException.
				Action action = getAction();
				ActionGroup group;
				if (getAction() != null && (group = ((ActionGroup) action
						.getValue("actionGroup"))) != null) {
					selected &= group.isSelected(getAction());
				}
			}
			// With a ButtonGroup the group's answer decides; without one the model's own flag is
			// returned.
			return getGroup() == null ? super.isSelected() : selected;
		}

		/**
		 * For toggle buttons, toggles the selection when the armed button is released.
		 */
		public void setPressed(boolean pressed) {
			if (!isToggleButton()) {
				super.setPressed(pressed);
				return;
			}
			// Repeated calls with the same state, and presses on a disabled model, change nothing.
			if (isPressed() == pressed || !isEnabled()) {
				return;
			}
			// The selection is flipped before the state change and action events, so listeners
			// already see the new state. Releasing the button whose action is the group's
			// selection leaves it selected, as a radio button would.
			if (!pressed && isArmed()) {
				// Do not toggle the button if its action is the current selection
				// of its action group. The action group state controls the state of the button.
				Action action = getAction();
				ActionGroup group;
				if (action == null ||
						(group = (ActionGroup) action.getValue("actionGroup")) == null
						|| group.getSelection() != action) {
					setSelected(!isSelected());
				}
			}
			if (pressed) {
				// The pressed bit is set directly rather than through super.setPressed, which
				// fires its own action event.
				stateMask |= PRESSED;
			} else {
				stateMask &= ~PRESSED;
			}
			fireStateChanged();
			// As in DefaultButtonModel, the action fires only on release while still armed.
			if (!isPressed() && isArmed()) {
				ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
						getActionCommand());
				fireActionPerformed(e);
			}
		}
		
		/**
		 * For a toggle button this method controls the "selected" state of the 
		 * button through its button group and the action group of its action.
		 * <p>
		 * For non-toggle buttons the default behaviour is used.
		 *
		 * @param selected  The selection state. If true the button is selected (or depressed)
		 */
		public void setSelected(boolean selected) {
			if (!isToggleButton()) {
				super.setSelected(selected);
				return;
			}
			// Returns only when both the group-derived state and the stored flag already match the
			// request.
			if ((isSelected() == selected) &&
					(super.isSelected() == selected)) {
				return;
			}
			if (getGroup() != null) {
				// use the group model instead
				getGroup().setSelected(this, selected);
			}
			// The action's group is updated even when a ButtonGroup is set.
			if (getAction() != null) {
				Action action = getAction();
				ActionGroup group;
				if ((group = ((ActionGroup) action.getValue("actionGroup"))) != null) {
					group.setSelected(getAction(), selected);
				}
			}
			// With a ButtonGroup the group holds the selection that isSelected reads, so the
			// stored flag is left as it is.
			if (getGroup() == null) {
				super.setSelected(selected);
			}
			
			// Invalidate the button.
			revalidate(); repaint();
		}
	}
}
