/*
 * A JCheckBox that can show a third, partially selected state and draws its check icon next to any
 * user icon. Selection state lives in a TriStateButtonModel installed during construction, and the
 * accessors cast the model to that type. Turning tri-state support on or off swaps the
 * look-and-feel check icon.
 */
package oracle.toplink.uitools;

import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

import oracle.toplink.uitools.action.ActionPropertyChangeHandler;
import oracle.toplink.uitools.action.UpdateComponentFromAction;
import oracle.toplink.utility.TriStateBoolean;

public class CheckBox extends JCheckBox {
	private Icon checkIcon;
	private boolean checkIconPainted;
	private boolean triStateEnabled;

	public static final String CHECK_ICON_PAINTED_CHANGED_PROPERTY = "checkIconPainted";
	public static final String SELECTION_STATE_CHANGED_PROPERTY = "selectionState";
	public static final String TRI_STATE_CHANGED_PROPERTY = "triStateEnabled";

	public CheckBox() {
		super();
	}

	public CheckBox(Icon icon) {
		super(icon);
	}

	public CheckBox(Icon icon, boolean selected) {
		super(icon, selected);
	}

	public CheckBox(String text) {
		super(text);
	}

	public CheckBox(Action action) {
		super(action);
	}

	public CheckBox(String text, boolean selected) {
		super(text, selected);
	}

	public CheckBox(String text, Icon icon) {
		super(text, icon);
	}

	public CheckBox(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
	}

	protected void configurePropertiesFromAction(Action action) {
		UpdateComponentFromAction.update(this, action);
	}

	protected PropertyChangeListener createActionPropertyChangeListener(Action action) {
		return new ActionPropertyChangeHandler(this, action);
	}

	public Icon getCheckIcon() {
		return this.checkIcon;
	}

	public Icon getDefaultIcon() {
		return super.getIcon();
	}

	/**
	 * Combines the check icon with the user icon, putting the check icon on the leading side for
	 * the component orientation; for example in right-to-left orientation the array is {icon,
	 * checkIcon}. With painting off or no user icon, the check icon alone is returned.
	 */
	public Icon getIcon() {
		Icon icon = super.getIcon();
		Icon checkIcon = this.getCheckIcon();

		// If the user icon is the check icon itself, it is returned once instead of being paired
		// with itself.
		if (icon == checkIcon)
			return icon;

		if (isCheckIconPainted() && icon != null) {
			if (this.getComponentOrientation().isLeftToRight())
				icon = new ArrayIcon(new Icon[] { checkIcon, icon }, 1);
			else
				icon = new ArrayIcon(new Icon[] { icon, checkIcon }, 1);
		} else
			icon = checkIcon;
		return icon;
	}

	public TriStateBoolean getSelectionState() {
		return ((TriStateButtonModel)this.getModel()).getSelectionState();
	}

	/**
	 * The superclass constructors call init, so these fields are set during super construction;
	 * adding field initializers to them would overwrite these values afterwards.
	 */
	protected void init(String text, Icon icon) {
		super.init(text, icon);
		this.checkIcon = UIManager.getIcon("CheckBox.icon");
		this.checkIconPainted = true;
		// The casts in the selection accessors need this model, so replacing it with another model
		// type would make them throw ClassCastException.
		this.setModel(new TriStateButtonModel());
	}

	public boolean isCheckIconPainted() {
		return this.checkIconPainted;
	}

	public boolean isPartiallySelected() {
		return ((TriStateButtonModel)this.getModel()).isPartiallySelected();
	}

	public boolean isTriStateEnabled() {
		return this.triStateEnabled;
	}

	public void setCheckIcon(Icon checkIcon) {
		Icon oldCheckIcon = this.getCheckIcon();

		if (oldCheckIcon == checkIcon)
			return;

		this.checkIcon = checkIcon;
		this.revalidate();
		this.repaint();
	}

	public void setCheckIconPainted(boolean checkIconPainted) {
		boolean oldCheckIconPainted = this.isCheckIconPainted();

		if (oldCheckIconPainted == checkIconPainted)
			return;

		this.checkIconPainted = checkIconPainted;
		// The property change is fired with Boolean values, and only when the flag actually
		// changes.
		firePropertyChange(CHECK_ICON_PAINTED_CHANGED_PROPERTY, (oldCheckIconPainted) ? Boolean.TRUE : Boolean.FALSE, (checkIconPainted) ? Boolean.TRUE : Boolean.FALSE);

		this.revalidate();
		this.repaint();
	}

	public void setPartiallySelected(boolean partiallySelected) {
		((TriStateButtonModel)this.getModel()).setPartiallySelected(partiallySelected);
	}

	public void setSelectionState(TriStateBoolean selectionState) {
		((TriStateButtonModel)this.getModel()).setSelectedState(selectionState);
	}

	/**
	 * Unlike setCheckIconPainted, this fires even when the value is unchanged, and it passes
	 * TriStateBoolean values rather than Boolean values.
	 */
	public void setTriStateEnabled(boolean triStateEnabled) {
		boolean oldTriStateEnabled = this.isTriStateEnabled();
		this.triStateEnabled = triStateEnabled;
		firePropertyChange(TRI_STATE_CHANGED_PROPERTY, (oldTriStateEnabled) ? TriStateBoolean.TRUE : TriStateBoolean.FALSE, (triStateEnabled) ? TriStateBoolean.TRUE : TriStateBoolean.FALSE);

		// The check icon is replaced directly without revalidating, so any icon set earlier with
		// setCheckIcon is lost.
		if (triStateEnabled) {
			this.checkIcon = UIManager.getIcon("TriStateCheckBox.icon");
		} else {
			this.checkIcon = UIManager.getIcon("CheckBox.icon");
		}

		// Turning tri-state off while partially selected resets the selection to false.
		if (!triStateEnabled && this.isPartiallySelected())
			this.setSelected(false);

		this.repaint();
	}

}
