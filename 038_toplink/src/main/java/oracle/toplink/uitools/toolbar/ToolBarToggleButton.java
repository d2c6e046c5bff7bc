package oracle.toplink.uitools.toolbar;

import javax.swing.Action;

import oracle.toplink.uitools.IconResource;

/**
 * <p>A component that displays a toolbar toggle button that can be pushed or
 * released, and which displays a description of its meaning and small and large
 * icons.
 *
 * <p>First create a ToolBarToggleButton with the description, and icons you want, and add the button to the toolbar.
 *
 * <p>Use the ToolBarToggleButton's addItemListener().
 *  You need a conditional statement here if your button is part of a group of buttons (each button will call the itemStateChanged()).
 *
 * <p>You can call isSelected() to check whether or not the button is pressed.

 * <p>For example:
 * <pre>
 *
 *     ToolBarToggleButton toggleButton = new ToolBarToggleButton("Click Me", new IconResource("add16.gif","add24.gif"));
 *     tool.add(toggleButton);
 *
 *     toggleButton.addItemListener(new ItemListener() {
 *     public void itemStateChanged(ItemEvent e) {
 *         if (((ToolBarToggleButton) e.getSource()).isSelected())
 *             // Your code here
 *         else
 *             // Your code here
 *     }
 * });
 * </pre>
 *
 * @see oracle.toplink.uitools.toolbar.ToolBarButton
 */
public class ToolBarToggleButton extends ToolBarButton {

/**
 * Create a ToolBarToggleButton
 */
public ToolBarToggleButton() {

	super();

}
/**
 * Create a ToolBarToggleButton
 * @param action an action
 */
public ToolBarToggleButton(Action action) {

	super(action);

}
/**
 * Create a ToolBarToggleButton
 * @param toggleButton true sets the button to a toggle, pushed button
 */
public ToolBarToggleButton(boolean toggleButton) {

	this();

	// Applied after construction, so the initial pushed state overrides the default.
	setSelected(toggleButton);

}
/**
 * Create a ToolBarToggleButton
 * @param action an action
 * @param text the ToolBarButton's text
 */
public ToolBarToggleButton(Action action, String text) {

	super(action, text);

}
/**
 * Create a ToolBarToggleButton
 * @param iconResource the ToolBarButton's Icon Resource Bean containing icons
 */
public ToolBarToggleButton(IconResource iconResource) {

	super(iconResource);

}
/**
 * Create a ToolBarToggleButton
 * @param text the ToolBarButton's text
 */
public ToolBarToggleButton(String text) {

	super(text);

}
/**
 * Create a ToolBarToggleButton
 * @param text the ToolBarButton's text
 * @param toggleButton true sets the button to a toggle, pushed button
 */
public ToolBarToggleButton(String text, boolean toggleButton) {

	super(text);

	setSelected(toggleButton);

}
/**
 * Create a ToolBarToggleButton
 * @param text the ToolBarButton's text
 * @param mnemonic the ToolBarButton's mnemonic
 */
public ToolBarToggleButton(String text, int mnemonic) {

	super(text, mnemonic);

}
/**
 * Create a ToolBarToggleButton
 * @param text the ToolBarButton's text
 * @param mnemonic the ToolBarButton's mnemonic
 * @param toggleButton true sets the button to a toggle, pushed button
 */
public ToolBarToggleButton(String text, int mnemonic, boolean toggleButton) {

	super(text, mnemonic);

	setSelected(toggleButton);

}
/**
 * Create a ToolBarToggleButton
 * @param text the ToolBarButton's text
 * @param iconResource the ToolBarButton's Icon Resource Bean containing icons
 */
public ToolBarToggleButton(String text, IconResource iconResource) {

	super(text, iconResource);

}
/**
 * Create a ToolBarToggleButton
 * @param text the ToolBarButton's text
 * @param toggleButton true sets the button to a toggle, pushed button
 * @param iconResource the ToolBarButton's Icon Resource Bean containing icons
 */
public ToolBarToggleButton(String text, boolean toggleButton, IconResource iconResource) {

	super(text, iconResource);

	// The toggle flag comes before the resource in this signature but is applied after the
	// resource, once the superclass is fully built.
	setSelected(toggleButton);

}
/**
 * Create a ToolBarToggleButton
 * @param text the ToolBarButton's text
 * @param mnemonic the ToolBarButton's mnemonic
 * @param iconResource the ToolBarButton's Icon Resource Bean containing icons
 */
public ToolBarToggleButton(String text, int mnemonic, IconResource iconResource) {

	super(text, mnemonic);

	// Unlike the other overloads, the resource is not passed to the superclass constructor. It is
	// set afterwards, replacing whatever that constructor installed.
	setIconResource(iconResource);

}
/**
 * Create a ToolBarToggleButton
 * @param text the ToolBarButton's text
 * @param mnemonic the ToolBarButton's mnemonic
 * @param toggleButton true sets the button to a toggle, pushed button
 * @param iconResource the ToolBarButton's Icon Resource Bean containing icons
 */
public ToolBarToggleButton(String text, int mnemonic, boolean toggleButton, IconResource iconResource) {

	super(text, mnemonic, iconResource);

	// The selection is set last, so it takes effect on the fully configured button.
	setSelected(toggleButton);

}
/**
 * Initializes the ToolBarButton
 */
protected void initialize() {

	super.initialize();

	// This runs after the superclass setup, so every instance is a toggle whatever that setup
	// sets.
	setToggleButton(true);

}
}
