package oracle.toplink.workbench.ui.tools;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * <p><b>Purpose</b>:
 * Manage a set of mutually exclusive radio buttons that can be added
 * to it with a single method by specifying the radio button text.
 * <p>
 * The order in which the radio buttons are created determines the order in
 * which they are displayed vertically.
 *
 * @see javax.swing.JRadioButton
 */
public class RadioButtonPanel extends JPanel {

	/** Store the radio buttons by their text */
	private Hashtable buttons;

	/** Keep track of the button group to manage the selection logic */
	private ButtonGroup buttonGroup;

	/** Default constructor. */
	public RadioButtonPanel() {
		super(new GridBagLayout());
		// initialize() builds the button table and group that add() relies on, so it has to run
		// before any button is added.
		initialize();
	}

	/** Add a radio button to the panel. */
	public void add(JRadioButton newButton) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		// The row index is the number of buttons already stored, so buttons stack downward in the
		// order they are added.
		c.gridy = getButtons().size();
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1;
		// The newest button takes all spare vertical space. Earlier buttons are set to 0 below,
		// which keeps them packed at the top.
		c.weighty = 1;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.insets = new Insets(0, 5, 0, 0);	// top, left, bottom, right
		super.add(newButton, c);
		buttonGroup.add(newButton);
		// The action command is also the key in the button table, so a listener can call
		// getButton(event.getActionCommand()) to find the button.
		newButton.setActionCommand(newButton.getText());
		// Hashtable rejects a null key, so a button with null text throws here after it has
		// already joined the panel and the group.
		getButtons().put(newButton.getText(), newButton);

		// set the weighty of the previous button to 0 -
		// this will force the buttons at the top to be bunched together
		if (getComponentCount() > 1) {
			GridBagLayout layout = (GridBagLayout) getLayout();
			// The previous button is taken to be the second-to-last component, which holds only
			// while every component is added through this method.
			Component previousButton = getComponent(getComponentCount() - 2);
			c = layout.getConstraints(previousButton);
			c.weighty = 0;
			layout.setConstraints(previousButton, c);
		}
	}

	/** Add a single action listener to all the radio buttons. */
	public void addActionListener(ActionListener listener) {
		// Only buttons already present get the listener. Buttons added afterwards do not.
		Enumeration stream = getButtons().elements();
		while (stream.hasMoreElements()) {
			JRadioButton button = (JRadioButton) stream.nextElement();
			button.addActionListener(listener);
		}
	}

	/** Add a single item listener to all the radio buttons. */
	public void addItemListener(ItemListener listener) {
		Enumeration stream = getButtons().elements();
		while (stream.hasMoreElements()) {
			JRadioButton button = (JRadioButton) stream.nextElement();
			button.addItemListener(listener);
		}
	}

	/**
	 * Add a radio button with the specified text, then add the button
	 * to the panel.
	 */
	public void addNewButtonNamed(String name) {
		JRadioButton newButton = new JRadioButton(name);
		this.add(newButton);
	}

	/** Turn off all the radio buttons. */
	public void clearSelection() {
		ButtonModel selection = getButtonGroup().getSelection();
		if (selection != null) {
			getButtonGroup().clearSelection();
		}
	}

	/** Return the button with the specified text. */
	public JRadioButton getButton(String name) {
		// Returns null when no button has this text.
		return (JRadioButton) getButtons().get(name);
	}

	/** Return the buton group that manages the radio buttons. */
	protected ButtonGroup getButtonGroup() {
		return buttonGroup;
	}

	/** Return the button panels individual radio buttons. */
	protected Hashtable getButtons() {
		return buttons;
	}

	/** Return the model of the selected radio button. */
	public ButtonModel getSelection() {
		return getButtonGroup().getSelection();
	}

	/** Initialize the button panel. */
	protected void initialize() {
		buttons = new Hashtable();
		buttonGroup = new ButtonGroup();
	}

	/** Remove a single action listener from all the radio buttons. */
	public void removeActionListener(ActionListener listener) {
		Enumeration stream = getButtons().elements();
		while (stream.hasMoreElements()) {
			JRadioButton button = (JRadioButton) stream.nextElement();
			button.removeActionListener(listener);
		}
	}
	
	/** Remove a single item listener from all the radio buttons. */
	public void removeItemListener(ItemListener listener) {
		Enumeration stream = getButtons().elements();
		while (stream.hasMoreElements()) {
			JRadioButton button = (JRadioButton) stream.nextElement();
			button.removeItemListener(listener);
		}
	}
	
	/** Set the state of the radio button with the specified text. */
	public void setSelected(String name, boolean isSelected) {
		// Throws NullPointerException when no button has the given text.
		getButton(name).setSelected(isSelected);
	}
}
