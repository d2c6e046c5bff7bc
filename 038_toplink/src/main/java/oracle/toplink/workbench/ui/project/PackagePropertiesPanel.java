/*
 * Shows one package's name in a read-only field, using the localized default-package text when the
 * name is null or empty. setPackage must be called before populate, which reads the name from that
 * package.
 */
package oracle.toplink.workbench.ui.project;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.ui.Resources;

/**
 * The properties of a package of the project: its name (the default package when it has none).
 */
public class PackagePropertiesPanel extends JPanel
{
	/**
	 * Set by setPackage; populate dereferences it, so it must be non-null by the time populate
	 * runs.
	 */
	private MWPackage mwPackage;
	private JTextField nameField;

	public PackagePropertiesPanel()
	{
		super(new GridBagLayout());
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(5, 5, 5, 5);
		JLabel nameLabel = new JLabel(resourceBundle.getString("packageName"));
		nameLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("packageName"));
		this.add(nameLabel, constraints);
		nameField = new JTextField();
		// The panel only displays the name and never writes it back to the package.
		nameField.setEditable(false);
		nameLabel.setLabelFor(nameField);
		constraints.gridx = 1;
		// Only the field's column takes spare width, so the field stretches while the label keeps
		// its preferred size.
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		this.add(nameField, constraints);
		// the row above stays at the top
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.weighty = 1.0;
		this.add(new JPanel(), constraints);
	}

	public void setPackage(MWPackage mwPackage)
	{
		this.mwPackage = mwPackage;
	}

	public void populate()
	{
		String name = mwPackage.getName();
		// Null and "" both count as the default package. For example, a name of "" shows the
		// bundle's defaultPackage text rather than an empty field.
		nameField.setText((name == null || name.length() == 0) ? Resources.getResourceBundle().getString("defaultPackage") : name);
	}
}
