/*
 * Edits a class descriptor's sequencing settings: a check box for whether sequencing is used, a
 * text field for the sequence name, and two choosers for the table and the field of that table
 * that take the sequence number. setModelObject must run before installListeners,
 * uninstallListeners or populate, which all use the descriptor without a null check. Each user
 * edit is written to the descriptor while the inherited populating flag is set. actionPerformed
 * then calls populate, which rereads every widget from the descriptor. Property changes from the
 * descriptor also call populate, but only when the panel is not populating.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * The sequencing part of a descriptor's table info page: whether the
 * descriptor uses sequencing, the sequence name, and the table and field
 * that take the sequence number.
 */
public class DescriptorPropertiesSequencingPanel extends DescriptorPropertiesSubpanel implements ActionListener
{
	/**
	 * The descriptor being edited, set by setModelObject; every read and write of model state in
	 * this panel goes through it.
	 */
	private MWClassDescriptor descriptor;
	private JCheckBox useSequencingCheckBox;
	private JTextField nameField;
	private ListChooser tableChooser;
	private ListChooser fieldChooser;
	/**
	 * Every insert, removal or attribute change in the name text goes to nameChanged, so the
	 * descriptor's sequence name follows each keystroke.
	 */
	private DocumentListener nameListener;

	public DescriptorPropertiesSequencingPanel()
	{
		super();
	}

	protected void initialize()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.LINE_START;
		// One constraints object is reused for all four widgets, so settings carry forward: the
		// weightx 1.0 and horizontal fill given to the name field also apply to both choosers.
		constraints.insets = new Insets(0, 0, 0, 5);

		useSequencingCheckBox = new JCheckBox(resourceBundle.getString("useSequencing"));
		useSequencingCheckBox.setMnemonic(resourceBundle.getMnemonic("useSequencing"));
		useSequencingCheckBox.addActionListener(this);
		constraints.gridx = 0;
		constraints.gridy = 0;
		// Spanning two columns lets the check box and the choosers stretch across the label column
		// and the text field column.
		constraints.gridwidth = 2;
		this.add(useSequencingCheckBox, constraints);

		JLabel nameLabel = new JLabel(resourceBundle.getString("sequencing.name"));
		nameLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("sequencing.name"));
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		this.add(nameLabel, constraints);
		nameField = new JTextField();
		nameLabel.setLabelFor(nameField);
		nameListener = new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { nameChanged(); }
			public void removeUpdate(DocumentEvent e) { nameChanged(); }
			public void changedUpdate(DocumentEvent e) { nameChanged(); }
		};
		nameField.getDocument().addDocumentListener(nameListener);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		this.add(nameField, constraints);

		tableChooser = new ListChooser();
		tableChooser.setLabelText(resourceBundle.getString("table"));
		tableChooser.setLabelMnemonic(resourceBundle.getMnemonic("table"));
		tableChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		tableChooser.addActionListener(this);
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 2;
		this.add(tableChooser, constraints);

		fieldChooser = new ListChooser();
		fieldChooser.setLabelText(resourceBundle.getString("field"));
		fieldChooser.setLabelMnemonic(resourceBundle.getMnemonic("field"));
		fieldChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		fieldChooser.addActionListener(this);
		constraints.gridy = 3;
		this.add(fieldChooser, constraints);
	}

	public String getTopicID()
	{
		return "descriptor.sequencing";
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWClassDescriptor) modelObject;
	}

	public void installListeners()
	{
		descriptor.addPropertyChangeListener(this);
	}

	public void uninstallListeners()
	{
		descriptor.removePropertyChangeListener(this);
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		// Property changes caused by this panel's own writes arrive while populating is set and
		// are skipped; actionPerformed repopulates once it has cleared the flag.
		if ( ! populating) {
			populate();
		}
	}

	public void populate()
	{
		populating = true;
		boolean uses = descriptor.usesSequencing();
		useSequencingCheckBox.setSelected(uses);
		// A null name is shown as empty text. setText fires document events, which nameChanged
		// ignores because populating is set; otherwise filling the field would write the text
		// straight back into the descriptor.
		nameField.setText(descriptor.getSequenceNumberName() == null ? "" : descriptor.getSequenceNumberName());
		MWDatabaseField field = descriptor.getSequenceNumberField();
		// With no sequence field, the table already selected in the chooser is kept, so a table
		// can be picked before any field exists. For example, picking table T leaves the
		// descriptor unchanged, and this line then keeps T and lists T's fields.
		MWTable table = (field == null) ? (MWTable) tableChooser.getSelectedItem() : field.getTable();
		tableChooser.setData(CollectionTools.collection(descriptor.associatedTables()), table);
		// With no table there is nothing to choose from, so the field chooser gets an empty list.
		fieldChooser.setData(table == null ? new java.util.ArrayList() : CollectionTools.collection(table.databaseFields()), field);
		nameField.setEnabled(uses);
		tableChooser.setEnabled(uses);
		// The field chooser is usable only while sequencing is on and a table is known, because
		// its list comes from that table.
		fieldChooser.setEnabled(uses && table != null);
		populating = false;
	}

	private void nameChanged()
	{
		// The flag is set around the write so the descriptor's resulting property change does not
		// call populate, which would reset the text from inside the document's own notification
		// while the user is typing.
		if ( ! populating && descriptor != null) {
			populating = true;
			descriptor.setSequenceNumberName(nameField.getText());
			populating = false;
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		// Events raised while widgets are being set from the model, or before any descriptor is
		// set, must not write to a descriptor.
		if (populating || descriptor == null) {
			return;
		}
		populating = true;
		if (e.getSource() == useSequencingCheckBox) {
			descriptor.setUsesSequencing(useSequencingCheckBox.isSelected());
		} else if (e.getSource() == tableChooser) {
			// a field of another table no longer fits
			MWDatabaseField field = descriptor.getSequenceNumberField();
			// A field is cleared only when it belongs to a different table. Reselecting the
			// field's own table keeps the field.
			if (field != null && field.getTable() != tableChooser.getSelectedItem()) {
				descriptor.setSequenceNumberField(null);
			}
		} else if (e.getSource() == fieldChooser) {
			// A null selection clears the descriptor's sequence field.
			descriptor.setSequenceNumberField((MWDatabaseField) fieldChooser.getSelectedItem());
		}
		// The flag is cleared before populate, which sets and clears it itself. Repopulating
		// refreshes dependent widgets, such as the field list and enablement, after the change.
		populating = false;
		populate();
	}
}
