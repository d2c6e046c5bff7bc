/*
 * Edits a descriptor's identity policy through a combo box of identity map classes, a size text
 * field and a group of existence-checking radio buttons. setModelObject picks the descriptor,
 * installListeners registers the page on its policy, and populate copies the policy into the
 * widgets. User actions go back to the policy through actionPerformed and sizeChanged. The
 * inherited populating flag is shared by all these paths: it is set while the widgets or the
 * policy are being changed, so the change events that causes do not feed back into another write
 * or repopulation. With no policy, the combo box and buttons are turned off and edits are ignored.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWIdentityPolicy;
import oracle.toplink.workbench.tools.ClassTools;

/**
 * The identity page of a descriptor: the identity map that caches its objects (its type and
 * size) and how the existence of an object is checked on a write.
 */
public class DescriptorPropertiesIdentityPage extends DescriptorPropertiesSubpanel implements ActionListener, DocumentListener
{
	/**
	 * The combo box items, in this order; each is a Class and is shown by its short name.
	 */
	private static final Class[] IDENTITY_MAP_TYPES = {
		MWIdentityPolicy.FULL_IDENTITY_MAP,
		MWIdentityPolicy.CACHE_IDENTITY_MAP,
		MWIdentityPolicy.WEAK_IDENTITY_MAP,
		MWIdentityPolicy.SOFT_CACHE_WEAK_IDENTITY_MAP,
		MWIdentityPolicy.HARD_CACHE_WEAK_IDENTITY_MAP,
		MWIdentityPolicy.NO_IDENTITY_MAP
	};
	/**
	 * Parallel to EXISTENCE_CHECKING_KEYS and to existenceCheckingButtons: index i is the value
	 * written to the policy when button i is chosen, and the button whose index matches the
	 * policy's value is selected, so the arrays must keep the same length and order.
	 */
	private static final String[] EXISTENCE_CHECKINGS = {
		MWIdentityPolicy.CHECK_CACHE,
		MWIdentityPolicy.CHECK_DATABASE,
		MWIdentityPolicy.ASSUME_EXISTENCE,
		MWIdentityPolicy.ASSUME_NON_EXISTENCE
	};
	/**
	 * Resource keys for the button texts and mnemonics, in the order of EXISTENCE_CHECKINGS.
	 */
	private static final String[] EXISTENCE_CHECKING_KEYS = {"checkCache", "checkDatabase", "assumeExistence", "assumeNonExistence"};

	/**
	 * Set by setModelObject; getPolicy reads it, so it must be set before listeners are installed
	 * or populate runs.
	 */
	private MWClassDescriptor descriptor;
	private JComboBox typeComboBox;
	private JTextField sizeField;
	private JRadioButton[] existenceCheckingButtons;

	public DescriptorPropertiesIdentityPage()
	{
		super();
	}

	/**
	 * Builds two titled panels stacked in column 0, each stretched to the page width: the identity
	 * map (type and size rows) at gridy 0 and the existence-checking buttons at gridy 1.
	 */
	protected void initialize()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(0, 0, 5, 0);

		JPanel identityMapPanel = new JPanel(new GridBagLayout());
		identityMapPanel.setBorder(new TitledBorder(resourceBundle.getString("identityMap")));
		typeComboBox = new JComboBox(IDENTITY_MAP_TYPES);
		typeComboBox.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
				// Items are Class objects; a null value, as for an empty selection, gives an empty
				// label instead of reaching shortNameFor.
				String text = (value == null) ? "" : ClassTools.shortNameFor((Class) value);
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
		typeComboBox.addActionListener(this);
		addRow(identityMapPanel, 0, new JLabel(resourceBundle.getString("type")), typeComboBox);
		JLabel sizeLabel = new JLabel(resourceBundle.getString("size"));
		sizeLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("size"));
		sizeField = new JTextField(6);
		// Every keystroke reaches sizeChanged through the three DocumentListener methods at the
		// end.
		sizeField.getDocument().addDocumentListener(this);
		sizeLabel.setLabelFor(sizeField);
		addRow(identityMapPanel, 1, sizeLabel, sizeField);
		constraints.gridx = 0;
		constraints.gridy = 0;
		this.add(identityMapPanel, constraints);

		JPanel existencePanel = new JPanel(new GridBagLayout());
		existencePanel.setBorder(new TitledBorder(resourceBundle.getString("existenceChecking")));
		ButtonGroup group = new ButtonGroup();
		existenceCheckingButtons = new JRadioButton[EXISTENCE_CHECKINGS.length];
		for (int i = 0; i < EXISTENCE_CHECKINGS.length; i++) {
			existenceCheckingButtons[i] = new JRadioButton(resourceBundle.getString(EXISTENCE_CHECKING_KEYS[i]));
			existenceCheckingButtons[i].setMnemonic(resourceBundle.getMnemonic(EXISTENCE_CHECKING_KEYS[i]));
			existenceCheckingButtons[i].addActionListener(this);
			group.add(existenceCheckingButtons[i]);
			GridBagConstraints buttonConstraints = new GridBagConstraints();
			buttonConstraints.gridx = 0;
			buttonConstraints.gridy = i;
			buttonConstraints.anchor = GridBagConstraints.LINE_START;
			buttonConstraints.weightx = 1.0;
			existencePanel.add(existenceCheckingButtons[i], buttonConstraints);
		}
		constraints.gridy = 1;
		this.add(existencePanel, constraints);

		// the rows above stay at the top
		constraints.gridy = 2;
		constraints.weighty = 1.0;
		this.add(new JPanel(), constraints);
	}

	/**
	 * Puts the label in column 0 and the component in column 1 of the given row; only the
	 * component takes extra width (weightx 1) and fills it, so labels stay at their preferred
	 * size.
	 */
	private static void addRow(JPanel panel, int row, JLabel label, Component component)
	{
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridy = row;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 5, 5, 5);
		constraints.gridx = 0;
		panel.add(label, constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(component, constraints);
	}

	public String getTopicID()
	{
		return "descriptor.identity";
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWClassDescriptor) modelObject;
	}

	private MWIdentityPolicy getPolicy()
	{
		return descriptor.getIdentityPolicy();
	}

	/**
	 * Registers on whatever policy the descriptor holds now; uninstallListeners removes from the
	 * policy held at its own call, so both should run while the descriptor keeps the same policy.
	 */
	public void installListeners()
	{
		if (getPolicy() != null) {
			getPolicy().addPropertyChangeListener(this);
		}
	}

	public void uninstallListeners()
	{
		if (getPolicy() != null) {
			getPolicy().removePropertyChangeListener(this);
		}
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		// Policy changes made by this page itself arrive while populating is true and are skipped;
		// actionPerformed repopulates once afterwards.
		if ( ! populating) {
			populate();
		}
	}

	/** The widgets show the descriptor's identity policy; without one they are off. */
	public void populate()
	{
		populating = true;
		MWIdentityPolicy policy = getPolicy();
		boolean enabled = (policy != null);
		typeComboBox.setEnabled(enabled);
		for (int i = 0; i < existenceCheckingButtons.length; i++) {
			existenceCheckingButtons[i].setEnabled(enabled);
		}
		if (enabled) {
			// setSelectedItem fires an action event on the combo box; populating keeps
			// actionPerformed from writing it back.
			typeComboBox.setSelectedItem(policy.getIdentityMapClass());
			String size = String.valueOf(policy.getIdentityMapSize());
			// Rewriting only differing text leaves the user's text and caret alone when the policy
			// already holds that number; the document events setText fires are ignored by
			// sizeChanged while populating.
			if ( ! size.equals(sizeField.getText())) {
				sizeField.setText(size);
			}
			for (int i = 0; i < EXISTENCE_CHECKINGS.length; i++) {
				existenceCheckingButtons[i].setSelected(EXISTENCE_CHECKINGS[i].equals(policy.getExistenceChecking()));
			}
		}
		// no identity map, no size
		sizeField.setEnabled(enabled && policy.getIdentityMapClass() != MWIdentityPolicy.NO_IDENTITY_MAP);
		populating = false;
	}

	/**
	 * Writes the choice of the widget that fired to the policy, with populating set so the
	 * policy's own change events don't repopulate mid-write, then repopulates once so the size
	 * field follows the new map type. Example: picking NO_IDENTITY_MAP sets that class and the
	 * following populate disables sizeField.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (populating || getPolicy() == null) {
			return;
		}
		populating = true;
		if (e.getSource() == typeComboBox) {
			getPolicy().setIdentityMapClass((Class) typeComboBox.getSelectedItem());
		}
		for (int i = 0; i < existenceCheckingButtons.length; i++) {
			if (e.getSource() == existenceCheckingButtons[i]) {
				getPolicy().setExistenceChecking(EXISTENCE_CHECKINGS[i]);
			}
		}
		populating = false;
		populate();
	}

	/** A size that is a number goes to the policy; other text is left for the user to finish. */
	private void sizeChanged()
	{
		if (populating || getPolicy() == null) {
			return;
		}
		try {
			// Whitespace around the digits is trimmed: " 500 " stores 500, while empty text or
			// "50x" throw and leave the policy unchanged.
			int size = Integer.parseInt(sizeField.getText().trim());
			// Set only after a successful parse, so the policy's change event doesn't repopulate
			// and call setText on the field's document while it is still notifying this listener,
			// which Swing does not allow.
			populating = true;
			getPolicy().setIdentityMapSize(size);
		} catch (NumberFormatException ex) {
			// not a number (yet)
		} finally {
			populating = false;
		}
	}

	public void insertUpdate(DocumentEvent e) { sizeChanged(); }
	public void removeUpdate(DocumentEvent e) { sizeChanged(); }
	public void changedUpdate(DocumentEvent e) { sizeChanged(); }
}
