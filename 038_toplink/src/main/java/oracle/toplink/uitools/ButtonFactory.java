/*
 * Builds Swing buttons and menu items for actions, choosing the component class from a table that
 * maps button IDs to class names. Each public create method picks an ID from the action's type or
 * its actionType value and passes it to createButton(Action, String). That method looks the ID up,
 * instantiates the class reflectively, attaches the action and applies the default locale's
 * orientation. LazyAction overloads unwrap the real action first. One shared factory is served by
 * getFactory and can be swapped with setFactory; register can remap any ID to another class.
 */
package oracle.toplink.uitools;

import java.awt.ComponentOrientation;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import oracle.toplink.uitools.action.DropDownAction;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.action.MenuAction;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.ResourceBundle;

public class ButtonFactory {
	/**
	 * Created on the first getFactory call unless setFactory has already supplied one.
	 */
	private static ButtonFactory INSTANCE;

	/**
	 * Maps each button ID to a fully qualified class name that register fills in and getClassName
	 * reads.
	 */
	private Hashtable ids;

	protected ButtonFactory() {
		super();

		// The table must exist before initialize runs, because initialize registers the default
		// IDs into it.
		this.ids = new Hashtable();

		initialize();
	}

	public AbstractButton createButton(Action action) {
		// Drop-down actions become push buttons; for example an action whose isDropDown() is true
		// goes on through createPushButton to createDropDownButton.
		if (action instanceof DropDownAction)
			return this.createPushButton((DropDownAction)action);

		String actionType = (String)action.getValue("actionType");
		// Both toggle and checkBox types yield a toggle button; any other or missing actionType
		// falls through to a plain button.
		if ((actionType != null) && ((actionType == "toggle") || (actionType == "checkBox")))
			return this.createToggleButton(action);

		// Default button type is just a button
		return this.createButton(action, "button");
	}

	public AbstractButton createButton(LazyAction lazyAction) {
		return this.createButton(lazyAction.getAction());
	}

	protected AbstractButton createButton(Action action, String buttonID) {
		String buttonClassName = this.getClassName(buttonID);
		// An ID that was never registered is rejected with a localized IllegalArgumentException
		// rather than returning null.
		if (buttonClassName == null) {
			ResourceBundle resourceBundle = UIToolsCore.getCore().getExceptionResourceBundle();
			throw new IllegalArgumentException(resourceBundle.getString("buttonFactory.createButton.npe", buttonID));
		}

		AbstractButton button;

		try {
			// The registered class needs an accessible no-argument constructor and must be an
			// AbstractButton, or the cast below fails.
			Class buttonClass = Class.forName(buttonClassName);
			button = (AbstractButton)buttonClass.newInstance();
		}
		catch (ClassNotFoundException e) {
			// A reflective failure is reported through Assertion and the caller receives null.
			Assertion.ASSERT(e);
			return null;
		}
		catch (InstantiationException e) {
			Assertion.ASSERT(e);
			return null;
		}
		catch (IllegalAccessException e) {
			Assertion.ASSERT(e);
			return null;
		}

		// A null action is allowed so createMenuItem(String) can build an item and set its text
		// itself.
		if (action != null)
			button.setAction(action);

		// The orientation comes from the default locale, so a right-to-left locale lays out the
		// new button right to left.
		ComponentOrientation orientation = ComponentOrientation.getOrientation(Locale.getDefault());
		button.applyComponentOrientation(orientation);

		return button;
	}

	protected AbstractButton createButton(LazyAction action, String buttonID) {
		return this.createButton(action.getAction(), buttonID);
	}

	public JCheckBoxMenuItem createCheckBoxMenuItem(Action action) {
		return (JCheckBoxMenuItem)this.createButton(action, "checkBoxMenuItem");
	}

	public JCheckBoxMenuItem createCheckBoxMenuItem(LazyAction action) {
		return this.createCheckBoxMenuItem(action.getAction());
	}

	public DropDownButton createDropDownButton(DropDownAction dropDownAction) {
		// The cast relies on "dropDownButton" still being registered to a DropDownButton class.
		return (DropDownButton)this.createButton(dropDownAction, "dropDownButton");
	}

	public DropDownButton createDropDownButton(LazyAction dropDownAction) {
		// The lazy action must wrap a DropDownAction, or this cast throws ClassCastException.
		return this.createDropDownButton((DropDownAction)dropDownAction.getAction());
	}

	public JMenu createMenu(DropDownAction action) {
		return (JMenu)this.createButton(action, "menu");
	}

	public JMenu createMenu(LazyAction action) {
		return this.createMenu((MenuAction)action.getAction());
	}

	public JMenu createMenu(MenuAction action) {
		return (JMenu)this.createButton(action, "menu");
	}

	public JMenuItem createMenuItem(String text) {
		JMenuItem menuItem = (JMenuItem)this.createButton((Action)null, "menuItem");
		menuItem.setText(text);
		return menuItem;
	}

	public JMenuItem createMenuItem(Action action) {
		// MenuAction is tested before DropDownAction, so an action of both types becomes a menu
		// through createMenu(MenuAction).
		if (action instanceof MenuAction)
			return this.createMenu((MenuAction)action);

		if (action instanceof DropDownAction)
			return this.createMenu((DropDownAction)action);

		String actionType = (String)action.getValue("actionType");
		if (actionType == null)
			actionType = "normal";

		// In menus toggle maps to a radio item and checkBox to a check-box item, unlike
		// createButton, which turns both into a toggle button.
		if (actionType == "toggle")
			return this.createRadioButtonMenuItem(action);

		if (actionType == "checkBox")
			return this.createCheckBoxMenuItem(action);

		return (JMenuItem)this.createButton(action, "menuItem");
	}

	public JMenuItem createMenuItem(LazyAction action) {
		return this.createMenuItem(action.getAction());
	}

	public PushButton createPushButton(DropDownAction dropDownAction) {
		// A drop-down action whose isDropDown() is false becomes an ordinary push button.
		if (dropDownAction.isDropDown())
			return this.createDropDownButton(dropDownAction);

		return (PushButton)this.createButton(dropDownAction, "pushButton");
	}

	public PushButton createPushButton(LazyAction lazyAction) {
		return this.createPushButton((DropDownAction)lazyAction.getAction());
	}

	public JRadioButtonMenuItem createRadioButtonMenuItem(Action action) {
		return (JRadioButtonMenuItem)this.createButton(action, "radioButtonMenuItem");
	}

	public JRadioButtonMenuItem createRadioButtonMenuItem(LazyAction action) {
		return this.createRadioButtonMenuItem(action.getAction());
	}

	public AbstractButton createToggleButton(Action action) {
		return this.createButton(action, "toggleButton");
	}

	public AbstractButton createToggleButton(LazyAction action) {
		return this.createToggleButton(action.getAction());
	}

	public static ButtonFactory getFactory() {
		if (INSTANCE == null)
			INSTANCE = new ButtonFactory();

		return INSTANCE;
	}

	public String getClassName(String buttonID) {
		return (String)this.getIds().get(buttonID);
	}

	protected Hashtable getIds() {
		return this.ids;
	}

	protected void initialize() {
		this.register("button", "oracle.toplink.uitools.toolbar.ToolBarButton");
		this.register("checkBoxMenuItem", "oracle.toplink.uitools.toolbar.ToolBarCheckBoxMenuItem");
		this.register("menu", "oracle.toplink.uitools.toolbar.ToolBarMenu");
		this.register("menuItem", "oracle.toplink.uitools.toolbar.ToolBarMenuItem");
		this.register("radioButtonMenuItem", "oracle.toplink.uitools.toolbar.ToolBarRadioButtonMenuItem");
		this.register("toggleButton", "oracle.toplink.uitools.toolbar.ToolBarToggleButton");

		this.register("dropDownButton", "oracle.toplink.uitools.DropDownButton");
		this.register("pushButton", "oracle.toplink.uitools.PushButton");
	}

	/**
	 * Registering an ID that already exists replaces its class name, and Hashtable rejects a null
	 * ID or class name.
	 */
	public void register(String buttonID, String className) {
		this.getIds().put(buttonID, className);
	}

	////////////////////////////////////////////////////////////////////////////
	// accessors
	////////////////////////////////////////////////////////////////////////////
	public static void setFactory(ButtonFactory factory) {
		// The shared factory can never be reset to null; a later getFactory returns the factory
		// passed here.
		if (factory == null) {
			ResourceBundle resourceBundle = UIToolsCore.getCore().getExceptionResourceBundle();
			throw new IllegalArgumentException(resourceBundle.getString("buttonFactory.setFactory.npe"));
		}

		INSTANCE = factory;
	}

}
