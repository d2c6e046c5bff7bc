package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.mappings.MWCollectionMapping;

/**
 * The indirection of a collection mapping: a "Use Indirection" check box and, under it, the
 * choice between a value holder and a transparent (indirect) collection. Clicks are written to
 * the mapping; the mapping panel that owns this panel calls populate when the mapping's
 * "usesIndirection" or "usesTransparentIndirection" property changes.
 */
public class CollectionIndirectionPanel extends JPanel implements ActionListener {

	/** The mapping panel this panel sits in; its populating flag mutes the widgets' events. */
	private MappingPanel mappingPanel;

	private MWCollectionMapping collectionMapping;

	private JCheckBox useIndirectionCheckBox;
	private JRadioButton valueHolderRadioButton;
	private JRadioButton transparentRadioButton;

	/** True while this panel sets its own widgets from the mapping. */
	private boolean populating;

	public CollectionIndirectionPanel(MappingPanel mappingPanel) {
		super(new GridBagLayout());
		this.mappingPanel = mappingPanel;
		initialize();
	}

	public void actionPerformed(ActionEvent e) {
		if (this.populating || this.mappingPanel.populating || this.collectionMapping == null) {
			return;
		}
		Object source = e.getSource();
		if (source == this.useIndirectionCheckBox) {
			this.collectionMapping.setUsesIndirection(this.useIndirectionCheckBox.isSelected());
		} else if (source == this.valueHolderRadioButton) {
			this.collectionMapping.setUsesTransparentIndirection(false);
		} else if (source == this.transparentRadioButton) {
			this.collectionMapping.setUsesTransparentIndirection(true);
		}
		populate();
	}

	public MWCollectionMapping getCollectionMapping() {
		return this.collectionMapping;
	}

	protected void initialize() {
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();

		this.useIndirectionCheckBox = new JCheckBox(resourceBundle.getString("useIndirection"), false);
		this.useIndirectionCheckBox.setMnemonic(resourceBundle.getMnemonic("useIndirection"));
		this.useIndirectionCheckBox.addActionListener(this);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 5, 0, 0);
		add(this.useIndirectionCheckBox, constraints);

		this.valueHolderRadioButton = new JRadioButton(resourceBundle.getString("valueHolder"));
		this.valueHolderRadioButton.setMnemonic(resourceBundle.getMnemonic("valueHolder"));
		this.valueHolderRadioButton.addActionListener(this);
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.weightx = 0.0;
		constraints.insets = new Insets(0, 25, 0, 0);
		add(this.valueHolderRadioButton, constraints);

		this.transparentRadioButton = new JRadioButton(resourceBundle.getString("transparent"));
		this.transparentRadioButton.setMnemonic(resourceBundle.getMnemonic("transparent"));
		this.transparentRadioButton.addActionListener(this);
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(0, 5, 0, 0);
		add(this.transparentRadioButton, constraints);

		ButtonGroup group = new ButtonGroup();
		group.add(this.valueHolderRadioButton);
		group.add(this.transparentRadioButton);
	}

	/**
	 * Sets the widgets from the mapping: the kind of indirection can be chosen only while the
	 * mapping uses indirection.
	 */
	public void populate() {
		this.populating = true;
		boolean indirection = this.collectionMapping.usesIndirection();
		this.useIndirectionCheckBox.setSelected(indirection);
		this.valueHolderRadioButton.setEnabled(indirection && isEnabled());
		this.transparentRadioButton.setEnabled(indirection && isEnabled());
		if (this.collectionMapping.usesTransparentIndirection()) {
			this.transparentRadioButton.setSelected(true);
		} else {
			this.valueHolderRadioButton.setSelected(true);
		}
		this.populating = false;
	}

	public void setCollectionMapping(MWCollectionMapping collectionMapping) {
		this.collectionMapping = collectionMapping;
		populate();
	}
}
