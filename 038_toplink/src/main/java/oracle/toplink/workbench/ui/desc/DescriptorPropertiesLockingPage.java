/*
 * Edits a class descriptor's locking policy. A check box heading a group box turns optimistic
 * locking on or off, and inside the group two radio buttons pick version or timestamp locking, a
 * chooser picks the lock field from the descriptor's fields, and a check box sets whether the
 * version is stored in the cache. populate reads the policy into all widgets and enables the group
 * only while locking; actionPerformed writes the change of the widget that fired and repopulates.
 * The inherited populating flag keeps the two paths from triggering each other.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.toplink.uitools.AccessibleTitledPanel2;
import oracle.toplink.uitools.GroupBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * The locking page of a descriptor: whether it uses optimistic locking, by a version number or
 * a timestamp, in which field, and whether the version is also kept in the cache.
 */
public class DescriptorPropertiesLockingPage extends DescriptorPropertiesSubpanel implements ActionListener
{
	private MWClassDescriptor descriptor;
	private JCheckBox optimisticLockingCheckBox;
	/**
	 * Inner panel of the group box; buildRadioButton adds to it, so it must exist before the
	 * buttons are built.
	 */
	private JPanel lockingPanel;
	private JRadioButton versionLockingButton;
	private JRadioButton timestampLockingButton;
	private ListChooser lockingFieldChooser;
	private JCheckBox storeVersionInCacheCheckBox;

	public DescriptorPropertiesLockingPage()
	{
		super();
	}

	protected void initialize()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();

		optimisticLockingCheckBox = new JCheckBox(resourceBundle.getString("optimisticLocking"));
		optimisticLockingCheckBox.setMnemonic(resourceBundle.getMnemonic("optimisticLocking"));
		optimisticLockingCheckBox.addActionListener(this);
		lockingPanel = new AccessibleTitledPanel2(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(0, 0, 5, 0);
		// GroupBox pairs the check box with lockingPanel; the box itself fills row 0 of the page.
		this.add(new GroupBox(optimisticLockingCheckBox, lockingPanel), constraints);

		ButtonGroup group = new ButtonGroup();
		// Rows 0 and 1 of lockingPanel; the field row and the cache row follow at 2 and 3.
		versionLockingButton = buildRadioButton(resourceBundle, "versionLocking", group, 0);
		timestampLockingButton = buildRadioButton(resourceBundle, "timestampLocking", group, 1);

		GridBagConstraints rowConstraints = new GridBagConstraints();
		rowConstraints.gridx = 0;
		rowConstraints.gridy = 2;
		rowConstraints.anchor = GridBagConstraints.LINE_START;
		rowConstraints.insets = new Insets(5, 5, 0, 5);
		JLabel fieldLabel = new JLabel(resourceBundle.getString("lockingField"));
		lockingPanel.add(fieldLabel, rowConstraints);
		lockingFieldChooser = new ListChooser();
		lockingFieldChooser.setTitle(resourceBundle.getTitle("chooseALockingField"));
		lockingFieldChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		lockingFieldChooser.addActionListener(this);
		fieldLabel.setLabelFor(lockingFieldChooser);
		rowConstraints.gridx = 1;
		rowConstraints.weightx = 1.0;
		rowConstraints.fill = GridBagConstraints.HORIZONTAL;
		lockingPanel.add(lockingFieldChooser, rowConstraints);

		storeVersionInCacheCheckBox = new JCheckBox(resourceBundle.getString("storeVersionInCache"));
		storeVersionInCacheCheckBox.setMnemonic(resourceBundle.getMnemonic("storeVersionInCache"));
		storeVersionInCacheCheckBox.addActionListener(this);
		rowConstraints.gridx = 0;
		rowConstraints.gridy = 3;
		// Spans both columns like the radio buttons, without stretching.
		rowConstraints.gridwidth = 2;
		rowConstraints.fill = GridBagConstraints.NONE;
		lockingPanel.add(storeVersionInCacheCheckBox, rowConstraints);

		// the rows above stay at the top
		constraints.gridy = 1;
		constraints.weighty = 1.0;
		this.add(new JPanel(), constraints);
	}

	/**
	 * Creates a radio button with the text and mnemonic of key, joins it to the group and to this
	 * page's listeners, and places it in column 0 of the given lockingPanel row, across both
	 * columns.
	 */
	private JRadioButton buildRadioButton(ResourceBundle resourceBundle, String key, ButtonGroup group, int row)
	{
		JRadioButton button = new JRadioButton(resourceBundle.getString(key));
		button.setMnemonic(resourceBundle.getMnemonic(key));
		button.addActionListener(this);
		group.add(button);
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = row;
		constraints.gridwidth = 2;
		constraints.anchor = GridBagConstraints.LINE_START;
		lockingPanel.add(button, constraints);
		return button;
	}

	public String getTopicID()
	{
		return "descriptor.locking";
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWClassDescriptor) modelObject;
	}

	private MWDescriptorLockingPolicy getPolicy()
	{
		return descriptor.getLockingPolicy();
	}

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
		if ( ! populating) {
			populate();
		}
	}

	/** The locking widgets are on only while the descriptor uses optimistic locking. */
	public void populate()
	{
		populating = true;
		MWDescriptorLockingPolicy policy = getPolicy();
		// locking is false without a policy or with NO_LOCKING, and every value below then shows
		// off. Example: TIMESTAMP_LOCKING gives locking true, the timestamp button selected and
		// the version button not.
		boolean locking = (policy != null) && ! MWDescriptorLockingPolicy.NO_LOCKING.equals(policy.getLockingType());
		// The check box stays enabled whenever a policy exists, so locking can be turned back on
		// while the group is off.
		optimisticLockingCheckBox.setEnabled(policy != null);
		optimisticLockingCheckBox.setSelected(locking);
		versionLockingButton.setSelected(locking && MWDescriptorLockingPolicy.VERSION_LOCKING.equals(policy.getLockingType()));
		timestampLockingButton.setSelected(locking && MWDescriptorLockingPolicy.TIMESTAMP_LOCKING.equals(policy.getLockingType()));
		// The field list is all of the descriptor's fields each time; the policy's lock field is
		// shown selected only while locking.
		lockingFieldChooser.setData(CollectionTools.collection(descriptor.allFields()), locking ? policy.getLockField() : null);
		storeVersionInCacheCheckBox.setSelected(locking && policy.isStoreInCache());
		// Everything in lockingPanel follows locking at once; the heading check box is outside
		// this panel and keeps its own enabled state.
		SwingUtility.setEverythingEnabled(lockingPanel, locking);
		populating = false;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Events fired while populate sets selections, and any without a policy, are dropped.
		if (populating || getPolicy() == null) {
			return;
		}
		populating = true;
		MWDescriptorLockingPolicy policy = getPolicy();
		Object source = e.getSource();
		if (source == optimisticLockingCheckBox) {
			// optimistic locking starts as version locking
			policy.setLockingType(optimisticLockingCheckBox.isSelected() ? MWDescriptorLockingPolicy.VERSION_LOCKING : MWDescriptorLockingPolicy.NO_LOCKING);
		} else if (source == versionLockingButton) {
			policy.setLockingType(MWDescriptorLockingPolicy.VERSION_LOCKING);
		} else if (source == timestampLockingButton) {
			policy.setLockingType(MWDescriptorLockingPolicy.TIMESTAMP_LOCKING);
		} else if (source == lockingFieldChooser) {
			policy.setLockField((MWDatabaseField) lockingFieldChooser.getSelectedItem());
		} else if (source == storeVersionInCacheCheckBox) {
			policy.setStoreInCache(storeVersionInCacheCheckBox.isSelected());
		}
		populating = false;
		// Repopulating after the write turns the group on or off when the check box changed the
		// locking type.
		populate();
	}
}
