package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.Locale;

import javax.swing.JSplitPane;

/**
 * Split pane whose left and right setters swap sides when the default locale is right-to-left.
 */
public class OSplitPane extends JSplitPane {
public OSplitPane() {
	super();
}
public OSplitPane(int newOrientation) {
	super(newOrientation);
}
public OSplitPane(int newOrientation, boolean newContinuousLayout) {
	this(newOrientation, newContinuousLayout, null, null);
}
public OSplitPane(int newOrientation, java.awt.Component newLeftComponent, java.awt.Component newRightComponent) {
	super(newOrientation, newLeftComponent, newRightComponent);
}
public OSplitPane(int newOrientation, boolean newContinuousLayout, java.awt.Component newLeftComponent, java.awt.Component newRightComponent) {
	super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
}
/**
 * Sets the <code>component</code> to the left side when the default locale
 * is left-to-right, otherwise to the right side.
 *
 * @param component the <code>Component</code> to add
 */
public void setLeftComponent(Component component) {

	// Uses the JVM default locale, not this component's own orientation. In a right-to-left locale
	// the component goes to the right side, or to the bottom in a vertical split.
	ComponentOrientation orientation = ComponentOrientation.getOrientation(Locale.getDefault());

	if (orientation.isLeftToRight()) {
		super.setLeftComponent(component);
	}
	else {
		super.setRightComponent(component);
	}
}
/**
 * Sets the <code>component</code> to the right side when the default locale
 * is left-to-right, otherwise to the left side.
 *
 * @param component the <code>Component</code> to add
 */
public void setRightComponent(Component component) {

	// Same rule mirrored: a right-to-left default locale puts the component on the left side, or
	// at the top.
	ComponentOrientation orientation = ComponentOrientation.getOrientation(Locale.getDefault());

	if (orientation.isLeftToRight()) {
		super.setRightComponent(component);
	}
	else {
		super.setLeftComponent(component);
	}
}
}
