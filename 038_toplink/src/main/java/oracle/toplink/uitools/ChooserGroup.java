package oracle.toplink.uitools;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 *  This class is used to align chooser components by adjusting the preferred
 *  size to match the largest label of all of the components.
 */
public class ChooserGroup {
	/**
	 * The value if <code>true</code> then if a value changes will
	 * immediately be updated.
	 */
	private boolean autoValidate;

	/**
	 * The components mapped to the Dimension object cached for each of them.
	 */
	private java.util.Hashtable components;

	/**
	 * The maximum length of a label.
	 */
	private int maximumLength;

	/**
	 * The property change listener that will listen to when the text changes.
	 */
	private PropertyChangeListener propertyChangeListener;
public ChooserGroup() {
	this(false);
}
public ChooserGroup(boolean autoValidate) {
	super();

	components = new java.util.Hashtable();
	// -1 stands until updateMaximumLength() runs. It also stays -1 while the group is empty.
	maximumLength = -1;

	setAutoValidate(autoValidate);
}
/**
 * Adds the given chooser to the group.  If autoValidate is on, then the
 * change will take effect immediately.
 */
public void addChooser(Chooser chooser) {
	// A new Dimension is 0 by 0, and a height of 0 marks a size still to be measured. Hashtable
	// rejects a null key, so a null chooser throws NullPointerException.
	components.put(chooser, new Dimension());
	chooser.addPropertyChangeListener(Chooser.LABEL_TEXT_CHANGED_PROPERTY, getPropertyChangeListener());

	// A single member has nothing to align with, so the length is only updated once there are at
	// least two.
	if ((components.size() > 1) && autoValidate()) {
		updateLength();
	}
}
/**
 * This method takes a JComponent that isn't a Chooser and adds it to the
 * group.  If autoValidate is on, then the changes will take effect
 * immediately.  In most cases, a non-Chooser should only be added after at
 * least one Chooser has been added.
 */
public void addComponent(JComponent component) {
	components.put(component, new Dimension());
	component.addPropertyChangeListener("text", getPropertyChangeListener());

	if ((components.size() > 1) && autoValidate()) {
		updateLength();
	}
}
/**
 * Determine whether or not if a value changes that it will be
 * immediately validated.  If this value is <code>false</code>, then to
 * keep the values in this group aligned with one another, you will
 * need to call <code>updateLength()</code>.
 */
public boolean autoValidate() {
	return autoValidate;
}
/**
 * Returns an iterator over a copy of the list of components, so the
 * group may be modified while iterating.
 */
public java.util.Iterator components() {
	// Iterates over a clone, so members can be added or removed while updateLength() walks the
	// group.
	return getComponents().keySet().iterator();
}
/**
 * Return a copy of the components in the group.
 */
public Map getComponents() {
	return (Hashtable) getComponentsImp().clone();
}
/**
 * Return the internal implementation.
 */
protected Hashtable getComponentsImp() {
	return components;
}
/**
 * Determine the length required for the group of items in the layout.
 */
public int getMaximumLength() {
	return maximumLength;
}
/**
 * Return the property change listener, a single one is shared by all the
 * components of the group.
 */
protected PropertyChangeListener getPropertyChangeListener() {
	if (propertyChangeListener == null) {
		propertyChangeListener = new PropertyChangeHandler();
	}

	return propertyChangeListener;
}
/**
 * Remove the given chooser from the group.  If autoValidate is on,
 * then this change will take effect immediately.
 */
public void removeChooser(Chooser chooser) {
	components.remove(chooser);
	chooser.removePropertyChangeListener(Chooser.LABEL_TEXT_CHANGED_PROPERTY, getPropertyChangeListener());

	if ((components.size() > 1) && autoValidate()) {
		updateLength();
	}
}
/**
 * Remove a non-Chooser from the group.  If autoValidate, then this
 * changed should take effect immediately.
 */
public void removeComponent(JComponent component) {
	components.remove(component);
	component.removePropertyChangeListener("text", getPropertyChangeListener());

	if ((components.size() > 1) && autoValidate()) {
		updateLength();
	}
}
/**
 * Determine whether or not if a value changes that it will be
 * immediately validated.  If this value is <code>false</code> then to
 * keep the values in this group aligned with one another, you will
 * need to call <code>updateLength()</code>.
 */
public void setAutoValidate(boolean autoValidate) {
	this.autoValidate = autoValidate;
}
/**
 * Adjust the size of the items in the list.
 */
public void updateLength() {
	updateMaximumLength();

	Iterator iter = components();

	while (iter.hasNext()) {
		JComponent component = (JComponent) (iter.next());
		// A non-Chooser keeps its cached height and takes the group width. Example: label widths
		// 42 and 57 and a component 50 wide with height 20 give every chooser a minimum label
		// width of 57 and the component a preferred size of 57 by 20.
		Dimension size = (Dimension) (components.get(component));

		if (component instanceof Chooser) {
			Chooser chooser = (Chooser) component;

			chooser.setMinimiumLabelWidth(maximumLength);
		}
		else {
			size = new Dimension(maximumLength, size.height);
			component.setPreferredSize(size);
		}
	}
}
/**
 * Request each component in the group for their size.
 */
public void updateMaximumLength() {
	// Recomputed from scratch, so a removed wide member no longer counts.
	maximumLength = -1;

	Iterator iter = components();

	while (iter.hasNext()) {
		JComponent component = (JComponent) (iter.next());
		Dimension size = (Dimension) (components.get(component));

		// A height of 0 marks a size that still has to be calculated
		if (size.height == 0) {
			if (component instanceof Chooser) {
				Chooser chooser = (Chooser) component;
				String text = chooser.getLabelText();

				if (SwingUtility.isEmptyString(text)) {
					// A height of 1 records an empty label as measured, so it is not measured
					// again on later passes.
					size.width = 0;
					size.height = 1;
				}
				else {
					// Expects the chooser's first accessible child to be its JLabel. Any other
					// child type throws ClassCastException.
					JLabel label = (JLabel) (chooser.getAccessibleContext().getAccessibleChild(0));
					FontMetrics fontMetrics = chooser.getFontMetrics(label.getFont());
					int textWidth = fontMetrics.stringWidth(text);

					size.width = textWidth;
					size.height = textWidth;
				}
			}
			else {
				Dimension preferredSize = component.getPreferredSize();

				size.width = preferredSize.width;
				size.height = preferredSize.height;
			}
		}

		maximumLength = Math.max(size.width, maximumLength);
	}
}
/**
 * A property change handler that will immediately update the size of its
 * group.
 */
protected class PropertyChangeHandler implements PropertyChangeListener {
	/**
	 * If the text property of a component changed, resets its cached size
	 * and preferred size so they get calculated again.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		JComponent component = (JComponent) (event.getSource());
		Dimension size = (Dimension) (components.get(component));

		// Zeroing the height marks the cached size as stale, so the next pass measures it again.
		size.height = 0;
		size.width = 0;

		// Clears the width forced by updateLength(), so getPreferredSize() measures the new
		// content instead of returning the group's old width.
		component.setPreferredSize(null);

		if (autoValidate()) {
			updateLength();
		}
	}
}
}
