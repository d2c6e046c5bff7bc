/*
 * Dialog asking for the name and kind of a new query on a class descriptor. Radio-button actions
 * choose between a free-text name editor and a combo of reserved finder names. Both sit in the
 * same grid cell, and only one is visible at a time. For finder and ejbSelect kinds the text is
 * seeded with a required prefix. Every action or text edit revalidates, enabling the confirm
 * action only when a non-empty name is present. Pressing Enter clicks ok.
 */
package oracle.toplink.workbench.ui.query;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.DocumentAdapter;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.query.MWQueryManager;
import oracle.toplink.workbench.ui.tools.NewNameDialog;

public final class AddQueryDialog extends NewNameDialog implements ActionListener {

	/**
	 * Static, so it is shared by every instance; each initialize() call reloads it.
	 */
	private static ResourceBundle resourceBundle;

	private MWClassDescriptor descriptor;

	private JRadioButton namedQueryRadioButton;
	private JRadioButton finderRadioButton;
	private JRadioButton topLinkReservedFinderRadioButton;
	private JRadioButton ejbSelectRadioButton;

	private OTextField nameTextField;
	private ComboBox nameComboBox;

public AddQueryDialog(MWClassDescriptor classDescriptor) {

	descriptor = classDescriptor;
	initializeLayout();
	// Hands the descriptor's current queries to the name dialog base as the existing names.
	setExistingNamesFromModelObjects(descriptor.getQueryManager().queries());
}

	// ***** ActionListener implementation
public void actionPerformed(ActionEvent ae) {

	// The combo also sends actions here; its source matches no branch, so a combo choice only
	// triggers revalidation.
	Object source = ae.getSource();

	if (source == namedQueryRadioButton) {
		setVisibleNameEditor(nameTextField);
		nameTextField.setText(null);
		nameTextField.requestFocus();
	}
	else
	if (source == finderRadioButton) {
		setVisibleNameEditor(nameTextField);
		// Keeps a name already typed with the prefix, so "findByName" stays, while "getAll" is
		// replaced by "find".
		if (!nameTextField.getText().startsWith("find"))
			nameTextField.setText("find");
		nameTextField.requestFocus();
	}
	else
	if (source == topLinkReservedFinderRadioButton)
		setVisibleNameEditor(nameComboBox);
	else
	if (source == ejbSelectRadioButton) {
		setVisibleNameEditor(nameTextField);
		if (!nameTextField.getText().startsWith("ejbSelect"))
			nameTextField.setText("ejbSelect");
		nameTextField.requestFocus();
	}

	validateQuery();
}

public String getQueryName() {

	// The combo value is used only while the reserved-finder button exists and is selected. In
	// every other case the text field is the source of the name.
	if ((topLinkReservedFinderRadioButton != null) &&
		 topLinkReservedFinderRadioButton.isSelected())
		return (String) nameComboBox.getSelectedItem();

	return nameTextField.getText();
}

protected void initialize() {

	super.initialize();
	// The bundle is loaded here because initializeLayout and setVisibleNameEditor read the static
	// resourceBundle.
	initializeResourceBundle();

	setTopicID("descriptor.queryManager.namedQueries");
	setTitle(resourceBundle.getTitle("ADD_QUERY_DIALOG"));
	setDescriptionTitle(resourceBundle.getTitle("ADD_QUERY_DIALOG.description"));
	setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("query.large"));
}

protected void initializeResourceBundle() {

	resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.query.UiQueryBundle");
}

private void initializeLayout() {

		JPanel messagePanel = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		
	setDescription(resourceBundle.getDescription("ADD_QUERY_DIALOG"));

	// Initialize the panel for choosing the type of query to create
	JPanel buttonPanel = new JPanel(new GridBagLayout());
	buttonPanel.setBorder(BorderFactory.createTitledBorder(resourceBundle.getString("TYPE_BORDER_LABEL_ON_ADD_QUERY_DIALOG")));

	// Initialize the panel for entering/selecting the query name
	JPanel namePanel = new JPanel(new GridBagLayout());

	// One constraints object is reused for every add, so each block resets every field it relies
	// on.
	constraints.gridx              = 0;
	constraints.gridy              = 0;
	constraints.gridwidth          = 1;
	constraints.gridheight         = 1;
	constraints.weightx            = 1;
	constraints.weighty            = 0;
	constraints.anchor             = GridBagConstraints.LINE_START;
	constraints.fill               = GridBagConstraints.HORIZONTAL;
	constraints.insets             = new Insets(5, 5, 0, 5);
	messagePanel.add(namePanel, constraints);

	// Initialize the name text field
	nameTextField = getTextField();
	nameTextField.addDocumentListener(new DocumentHandler());
	nameTextField.addKeyListener(new KeyHandler());

	constraints.gridx              = 0;
	constraints.gridy              = 0;
	constraints.gridwidth          = 1;
	constraints.gridheight         = 1;
	constraints.weightx            = 1;
	constraints.weighty            = 0;
	constraints.fill               = GridBagConstraints.HORIZONTAL;
	constraints.anchor             = GridBagConstraints.LINE_START;
	constraints.insets             = new Insets(0, 0, 0, 0);
	namePanel.add(nameTextField, constraints);

	// Initialize the name combo box
	nameComboBox = new ComboBox(MWQueryManager.topLinkReservedFinderNames());
	nameComboBox.addActionListener(this);

	// Same cell (0,0) as the text field. The two editors overlap, and setVisibleNameEditor hides
	// whichever is not in use.
	constraints.gridx              = 0;
	constraints.gridy              = 0;
	constraints.gridwidth          = 1;
	constraints.gridheight         = 1;
	constraints.weightx            = 1;
	constraints.weighty            = 0;
	constraints.fill               = GridBagConstraints.HORIZONTAL;
	constraints.anchor             = GridBagConstraints.LINE_START;
	constraints.insets             = new Insets(0, 0, 0, 0);
	namePanel.add(nameComboBox, constraints);

	setVisibleNameEditor(nameTextField);
	setFocus(nameTextField);

	setOptionPanel(messagePanel, true);
	// Confirm starts disabled because the text field is empty; validateQuery enables it once a
	// name exists.
	getDefaultConfirmedAction().setEnabled(false);
	setFocus(nameTextField);
}

private void setVisibleNameEditor(JComponent visibleComponent) {

	// Showing one editor always hides the other, so only one can supply the name at a time.
	if (visibleComponent == nameTextField) {
		if (!nameTextField.isVisible())
			nameTextField.setVisible(true);

		nameComboBox.setVisible(false);
	}
	else
	if (visibleComponent == nameComboBox) {
		if (!nameComboBox.isVisible())
			nameComboBox.setVisible(true);

		nameTextField.setVisible(false);
	}
	else
		throw new RuntimeException(resourceBundle.getString("EITHER_TEXTFIELD_COMBOBOX_SET_VISIBLE_EXCEPTION"));
}

private void validateQuery() {

	String queryName = getQueryName();
	// A null name from an empty combo selection, or an empty string from the text field, keeps
	// confirm disabled.
	boolean enabled = (queryName != null);
	enabled &= !SwingUtility.isEmptyString(queryName);
	getDefaultConfirmedAction().setEnabled(enabled);
}

	// ***** Inner classes *****
protected class DocumentHandler extends DocumentAdapter {

	public void documentChanged(DocumentEvent e) {
		validateQuery();
	}
}

protected class KeyHandler extends KeyAdapter {

	@Override
	public void keyTyped(KeyEvent e) {
		// Enter typed in the name field clicks ok, so the dialog can be confirmed from the
		// keyboard.
		if (e.getKeyChar() == KeyEvent.VK_ENTER) {
			doClick("ok");
		}
	}
}
}
