/*
 * Edits a project defaults policy through checkboxes: three flags, plus one checkbox for each
 * descriptor policy class named in POLICY_CLASS_NAMES. setProjectDefaultsPolicy supplies the
 * policy, installListeners subscribes to its property changes, and populate copies its state into
 * the checkboxes. uninstallListeners removes the listener from whatever policy is current, so it
 * belongs before swapping policies. A click writes one value to the policy, after which populate
 * re-reads everything. The populating flag is shared by both directions so that the page's own
 * writes and widget updates don't feed back into each other.
 */
package oracle.toplink.workbench.ui.project;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWProjectDefaultsPolicy;
import oracle.toplink.workbench.ui.Resources;

/**
 * The project defaults that new descriptors take: method accessing, binding all parameters and
 * caching all statements of their queries, and the advanced properties (descriptor policies)
 * they are given.
 */
public class ProjectPropertiesDefaultsPage extends JPanel implements ActionListener, PropertyChangeListener
{
	/**
	 * Order matters: index i ties POLICY_CLASS_NAMES[i] to policyCheckBoxes[i], to its grid cell,
	 * and to its class through policyClass(i). Each name is also the bundle key for that
	 * checkbox's label.
	 */
	private static final String[] POLICY_CLASS_NAMES = {
		"oracle.toplink.workbench.model.desc.MWDescriptorAfterLoadingPolicy",
		"oracle.toplink.workbench.model.desc.MWCopyPolicy",
		"oracle.toplink.workbench.model.desc.MWDescriptorEventsPolicy",
		"oracle.toplink.workbench.model.desc.MWIdentityPolicy",
		"oracle.toplink.workbench.model.desc.MWInheritancePolicy",
		"oracle.toplink.workbench.model.desc.MWInstantiationPolicy",
		"oracle.toplink.workbench.model.desc.MWInterfaceAliasPolicy",
		"oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy",
		"oracle.toplink.workbench.model.desc.MWMultiTableInfoPolicy"
	};

	private MWProjectDefaultsPolicy policy;
	private JCheckBox useMethodAccessingCheckBox;
	private JCheckBox bindAllParametersCheckBox;
	private JCheckBox cacheAllStatementsCheckBox;
	private JCheckBox[] policyCheckBoxes;
	/**
	 * True while populate or actionPerformed runs. propertyChange and actionPerformed both check
	 * it to skip events caused by the page itself.
	 */
	private boolean populating;

	public ProjectPropertiesDefaultsPage()
	{
		super(new GridBagLayout());
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;

		useMethodAccessingCheckBox = buildCheckBox(resourceBundle, "useMethodAccessing");
		constraints.gridy = 0;
		this.add(useMethodAccessingCheckBox, constraints);
		bindAllParametersCheckBox = buildCheckBox(resourceBundle, "bindAllParameters");
		constraints.gridy = 1;
		this.add(bindAllParametersCheckBox, constraints);
		cacheAllStatementsCheckBox = buildCheckBox(resourceBundle, "cacheAllStatements");
		constraints.gridy = 2;
		this.add(cacheAllStatementsCheckBox, constraints);

		JPanel policiesPanel = new JPanel(new GridBagLayout());
		// Removes every & from the bundle text before it becomes the border title, which would
		// otherwise show it as-is.
		policiesPanel.setBorder(new TitledBorder(resourceBundle.getString("advancedProperties").replace("&", "")));
		policyCheckBoxes = new JCheckBox[POLICY_CLASS_NAMES.length];
		for (int i = 0; i < POLICY_CLASS_NAMES.length; i++) {
			policyCheckBoxes[i] = new JCheckBox(resourceBundle.getString(POLICY_CLASS_NAMES[i]));
			policyCheckBoxes[i].addActionListener(this);
			GridBagConstraints policyConstraints = new GridBagConstraints();
			// Two columns, filled row by row. For example, index 5 lands at column 1, row 2, and
			// the ninth name (index 8) sits alone at column 0, row 4.
			policyConstraints.gridx = i % 2;
			policyConstraints.gridy = i / 2;
			policyConstraints.weightx = 1.0;
			policyConstraints.anchor = GridBagConstraints.LINE_START;
			policiesPanel.add(policyCheckBoxes[i], policyConstraints);
		}
		constraints.gridy = 3;
		// Only the policies panel gets a top gap; the three flag checkboxes above it have no
		// insets.
		constraints.insets = new Insets(5, 0, 0, 0);
		this.add(policiesPanel, constraints);
	}

	/**
	 * Used for the three flag checkboxes: label and mnemonic come from the same key, and their
	 * clicks go to this page's actionPerformed.
	 */
	private JCheckBox buildCheckBox(ResourceBundle resourceBundle, String key)
	{
		JCheckBox checkBox = new JCheckBox(resourceBundle.getString(key));
		checkBox.setMnemonic(resourceBundle.getMnemonic(key));
		checkBox.addActionListener(this);
		return checkBox;
	}

	/** The defaults shown; none (null) leaves the page off. */
	public void setProjectDefaultsPolicy(MWProjectDefaultsPolicy policy)
	{
		this.policy = policy;
	}

	/**
	 * Does nothing when no policy is set, so it must follow setProjectDefaultsPolicy for changes
	 * made elsewhere to refresh the checkboxes.
	 */
	public void installListeners()
	{
		if (policy != null) {
			policy.addPropertyChangeListener(this);
		}
	}

	public void uninstallListeners()
	{
		if (policy != null) {
			policy.removePropertyChangeListener(this);
		}
	}

	/**
	 * Any property change refreshes every checkbox, not only the one that changed. Skipped while
	 * this page is itself writing to the policy.
	 */
	public void propertyChange(PropertyChangeEvent e)
	{
		if ( ! populating) {
			populate();
		}
	}

	/**
	 * Resolves the class by name on each call, which populate makes once per checkbox. A
	 * ClassNotFoundException is rethrown as NoClassDefFoundError, so callers need no checked
	 * handling.
	 */
	private static Class policyClass(int index)
	{
		try {
			return Class.forName(POLICY_CLASS_NAMES[index]);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public void populate()
	{
		populating = true;
		// With no policy, enabled is false and short-circuits each && before policy is touched, so
		// every box ends up cleared and disabled.
		boolean enabled = (policy != null);
		useMethodAccessingCheckBox.setSelected(enabled && policy.isUseMethodAccessing());
		bindAllParametersCheckBox.setSelected(enabled && policy.isBindAllParameters());
		cacheAllStatementsCheckBox.setSelected(enabled && policy.isCacheAllStatements());
		useMethodAccessingCheckBox.setEnabled(enabled);
		bindAllParametersCheckBox.setEnabled(enabled);
		cacheAllStatementsCheckBox.setEnabled(enabled);
		for (int i = 0; i < policyCheckBoxes.length; i++) {
			// A box is ticked when the policy's default descriptor policy classes contain the
			// class at the same index.
			policyCheckBoxes[i].setSelected(enabled && policy.getDefaultDescriptorPolicyClasses().contains(policyClass(i)));
			policyCheckBoxes[i].setEnabled(enabled);
		}
		populating = false;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Ignores clicks when there is no policy, and events raised while the page is populating.
		if (populating || policy == null) {
			return;
		}
		// Raising the flag here makes propertyChange ignore whatever the policy fires for the
		// write below, so populate runs just once, at the end.
		populating = true;
		Object source = e.getSource();
		if (source == useMethodAccessingCheckBox) {
			policy.setUseMethodAccessing(useMethodAccessingCheckBox.isSelected());
		} else if (source == bindAllParametersCheckBox) {
			policy.setBindAllParameters(bindAllParametersCheckBox.isSelected());
		} else if (source == cacheAllStatementsCheckBox) {
			policy.setCacheAllStatements(cacheAllStatementsCheckBox.isSelected());
		}
		// At most one policy box matches the source. A click on a flag checkbox matches none and
		// leaves the policy classes alone.
		for (int i = 0; i < policyCheckBoxes.length; i++) {
			if (source == policyCheckBoxes[i]) {
				if (policyCheckBoxes[i].isSelected()) {
					policy.addDefaultDescriptorPolicy(policyClass(i));
				} else {
					policy.removeDefaultDescriptorPolicy(policyClass(i));
				}
			}
		}
		populating = false;
		// Re-reads the whole policy, so every box reflects the policy's state after the write.
		populate();
	}
}
