package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;

import javax.accessibility.AccessibleContext;
import javax.swing.FocusManager;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.toplink.uitools.help.HelpTopicID;

/**
 * A {@link JPanel} that provides two enhancement over the attributes inherited
 * from its parent class: handle the help topic ID and the automatic focus
 * when the installed views are displayed.
 */
public class Panel extends JPanel implements HelpTopicID {
	/** The help topic of the panel. */
	private String topicID;

	/**
	 * Creates a new instance of <code>Panel</code> that has its
	 * <code>DoubleBuffered</code> enable and a <code>FlowLayout</code> default.
	 */
	public Panel() {
		super();
	}
	public Panel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}
	public Panel(LayoutManager layout) {
		super(layout);
	}
	public Panel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}
	/**
	 * Returns the <code>AccessibleContext</code>.
	 */
	public AccessibleContext getAccessibleContext() {
		// Created on first request and kept, so every later call returns the same AccessiblePanel.
		if (this.accessibleContext == null) {
			this.accessibleContext = new AccessiblePanel();
		}
		return this.accessibleContext;
	}
	/**
	 * Returns the help topic ID that is used to find the help topic.
	 *
	 * @return the help topic ID that is corresponding to this panel
	 */
	public String getTopicID() {
		return this.topicID;
	}
	/**
	 * Returns <code>false</code> while the current focus owner is a descendant
	 * of this panel.
	 */
	public boolean isFocusable() {
		Component focusOwner = FocusManager.getCurrentManager().getFocusOwner();
		// While any descendant owns the focus the panel reports itself unfocusable. When there is
		// no focus owner it defers to super.isFocusable.
		return (this.isAncestorOf(focusOwner)) ? false : super.isFocusable();
	}
	/**
	 * Repaints only if it has a parent and is displayable.
	 */
	public void repaint() {
		// Only this no-argument form is guarded; e.g. a panel not yet added to a parent skips the
		// repaint.
		if ((this.getParent() != null) && this.isDisplayable()) {
			super.repaint();
		}
	}
	/**
	 * Uses <code>requestFocus(Container)</code> to give the focus to the first
	 * <code>Component</code> possible which can receive the focus.
	 *
	 * @see #requestFocus(Container)
	 */
	public void requestFocus() {
		// Focus goes to the first focusable descendant, never to the panel itself. If none is
		// found, nothing happens.
		this.requestFocus(this);
	}
	/**
	 * A request has been made to give the focus to one of the component within
	 * this component. This method simply loops through the centain components
	 * and tries to give the focus to the first component capable of receiving
	 * the focus.
	 *
	 * @return <code>true</code> if a component received the focus
	 */
	public boolean requestFocus(Container container) {

		// Loop through all of the components trying to find one that can
		// receive the focus
		Component[] components = container.getComponents();

		for (int index = 0; index < components.length; index++) {

			Component component = components[index];

			// Makes a special case for JScrollPane because it is a container
			// but the only one that matters is its viewport's view
			if (component instanceof JScrollPane) {
				// Only the viewport's view is tried, and a scroll pane with no view is skipped.
				component = ((JScrollPane) component).getViewport().getView();

				if (component == null) continue;
			}

			// Check for the label
			if (component instanceof JLabel ) continue;

			// Search for the first sub component that can receive the focus
			if (component instanceof JPanel) {
				// Only JPanel children are searched recursively. If none of their components
				// accepts, the loop moves on to the next sibling. Other containers are tried as a
				// single component.
				if (this.requestFocus((JPanel) component)) return true;
			}
			else if (component.isFocusable()) {
				component.requestFocus();
				// Returns true once focus is requested, whether or not the request is granted.
				return true;
			}
		}

		// No component can receive the focus
		return false;
	}
	/**
	 * Revalidates only if it has a parent.
	 */
	public void revalidate() {
		// Only calls super.revalidate when the panel has a parent.
		if (this.getParent() != null) super.revalidate();
	}
	public void setTopicID(String topicID) {
		this.topicID = topicID;
	}

	/**
	 * This <code>JPanel</code> extension is used to expose the <code>Panel</code>'s accessible information.
	 */
	protected class AccessiblePanel extends JPanel.AccessibleJPanel {

		/**
		 * Default constructor.
		 */
		protected AccessiblePanel() {
			super();
		}
	}
}
