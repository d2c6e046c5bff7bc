/*
 * Edits a collection mapping's ordering criteria: whether query results are ordered, by which
 * query key of the reference descriptor, and in which direction. The check box is the title of a
 * GroupBox that holds orderingPanel, which in turn holds the query key chooser and the ascending
 * and descending buttons. Each widget event writes one value to the criteria while populating is
 * set, then calls populate, which rereads all the widgets. setOrderingCriteria must run before any
 * other call to populate, because populate uses the criteria without a null check. actionPerformed
 * ignores events while no criteria are set.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.TreeSet;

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
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWCollectionOrderingCriteria;

/**
 * The ordering criteria of a collection mapping: whether the query results are ordered, by
 * which query key of the reference descriptor, ascending or descending. Choices are written to
 * the criteria; the mapping panel calls populate when the criteria or the reference descriptor
 * change.
 */
public class CollectionOrderingCriteriaPanel extends JPanel implements ActionListener {

	/**
	 * The criteria being edited. Their owner supplies the reference descriptor whose query keys
	 * are offered.
	 */
	private MWCollectionOrderingCriteria orderingCriteria;

	private JCheckBox orderQueryResultsCheckBox;
	private JPanel orderingPanel;
	private ListChooser queryKeyChooser;
	private JRadioButton ascendingRadioButton;
	private JRadioButton descendingRadioButton;

	/** True while the widgets are set from the criteria. */
	private boolean populating;

	public CollectionOrderingCriteriaPanel() {
		super(new GridBagLayout());
		initialize();
	}

	public void actionPerformed(ActionEvent e) {
		// Events fired while the widgets are set from the criteria, or before any criteria exist,
		// are ignored.
		if (this.populating || this.orderingCriteria == null) {
			return;
		}
		Object source = e.getSource();
		// While the flag is set, events that the write causes to be fed back into actionPerformed
		// are ignored.
		this.populating = true;
		if (source == this.orderQueryResultsCheckBox) {
			this.orderingCriteria.setUseOrdering(this.orderQueryResultsCheckBox.isSelected());
		} else if (source == this.queryKeyChooser) {
			// The chooser holds query key names as Strings, not query key objects, so the
			// selection is stored as a name.
			this.orderingCriteria.setQueryKeyName((String) this.queryKeyChooser.getSelectedItem());
		} else if (source == this.ascendingRadioButton) {
			this.orderingCriteria.setAscending(true);
		} else if (source == this.descendingRadioButton) {
			this.orderingCriteria.setAscending(false);
		}
		// The flag is cleared before populate, which manages it itself and then shows the new
		// state.
		this.populating = false;
		populate();
	}

	public MWCollectionOrderingCriteria getOrderingCriteria() {
		return this.orderingCriteria;
	}

	protected void initialize() {
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();

		this.orderQueryResultsCheckBox = new JCheckBox(resourceBundle.getString("orderQueryResults"), false);
		this.orderQueryResultsCheckBox.setMnemonic(resourceBundle.getMnemonic("orderQueryResults"));
		this.orderQueryResultsCheckBox.addActionListener(this);
		this.orderingPanel = new AccessibleTitledPanel2(new GridBagLayout());
		// The check box heads the group box around orderingPanel, so it stays outside the panel
		// whose widgets are disabled.
		GroupBox groupBox = new GroupBox(this.orderQueryResultsCheckBox, this.orderingPanel);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		add(groupBox, constraints);

		JLabel queryKeyLabel = new JLabel(resourceBundle.getString("queryKey"));
		queryKeyLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("queryKey"));
		constraints.gridx = 0;
		// The reused constraints now lay out orderingPanel's own grid, so the position is reset to
		// the first cell.
		constraints.gridy = 0;
		constraints.weightx = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		this.orderingPanel.add(queryKeyLabel, constraints);

		this.queryKeyChooser = new ListChooser();
		this.queryKeyChooser.setLabelMnemonic(resourceBundle.getMnemonic("queryKey"));
		this.queryKeyChooser.setTitle(resourceBundle.getTitle("chooseAQueryKey"));
		this.queryKeyChooser.setListLabelText(resourceBundle.getString("queryKeys"));
		this.queryKeyChooser.setListLabelMnemonic(resourceBundle.getMnemonic("queryKeys"));
		this.queryKeyChooser.setInputLabelText(resourceBundle.getString("queryKeyName"));
		this.queryKeyChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("queryKeyName"));
		this.queryKeyChooser.addActionListener(this);
		constraints.gridx = 1;
		constraints.gridy = 0;
		// The chooser spans columns 1 and 2, above the ascending and descending buttons in those
		// columns.
		constraints.gridwidth = 2;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(0, 5, 0, 0);
		this.orderingPanel.add(this.queryKeyChooser, constraints);
		queryKeyLabel.setLabelFor(this.queryKeyChooser);

		this.ascendingRadioButton = new JRadioButton(resourceBundle.getString("ascending"));
		this.ascendingRadioButton.setMnemonic(resourceBundle.getMnemonic("ascending"));
		this.ascendingRadioButton.addActionListener(this);
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.weightx = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(5, 5, 0, 0);
		this.orderingPanel.add(this.ascendingRadioButton, constraints);

		this.descendingRadioButton = new JRadioButton(resourceBundle.getString("descending"));
		this.descendingRadioButton.setMnemonic(resourceBundle.getMnemonic("descending"));
		this.descendingRadioButton.addActionListener(this);
		constraints.gridx = 2;
		constraints.gridy = 1;
		constraints.weightx = 1.0;
		// The descending button takes the spare width, keeping both buttons packed to the left.
		this.orderingPanel.add(this.descendingRadioButton, constraints);

		ButtonGroup group = new ButtonGroup();
		group.add(this.ascendingRadioButton);
		group.add(this.descendingRadioButton);
	}

	/**
	 * Sets the widgets from the criteria. The query keys offered are those of the owner's
	 * reference descriptor (none while it has none); the ordering widgets are enabled only
	 * while ordering is used.
	 */
	public void populate() {
		this.populating = true;
		boolean ordering = this.orderingCriteria.usesOrdering();
		this.orderQueryResultsCheckBox.setSelected(ordering);

		// A TreeSet sorts the names and drops duplicates; keys named name, id and name become id,
		// name.
		TreeSet names = new TreeSet();
		MWDescriptor referenceDescriptor = this.orderingCriteria.getOwner().getReferenceDescriptor();
		if (referenceDescriptor != null) {
			for (Iterator stream = referenceDescriptor.allQueryKeys(); stream.hasNext(); ) {
				names.add(((MWQueryKey) stream.next()).getName());
			}
		}
		// The criteria's current name is selected among the choices.
		this.queryKeyChooser.setData(names, this.orderingCriteria.getQueryKeyName());

		if (this.orderingCriteria.isAscending()) {
			this.ascendingRadioButton.setSelected(true);
		} else {
			this.descendingRadioButton.setSelected(true);
		}
		// Only orderingPanel's contents follow the ordering flag and this panel's own enabled
		// state; the check box stays usable so ordering can be switched back on.
		SwingUtility.setEverythingEnabled(this.orderingPanel, ordering && isEnabled());
		this.populating = false;
	}

	public void setOrderingCriteria(MWCollectionOrderingCriteria orderingCriteria) {
		// The widgets are filled from the new criteria right away.
		this.orderingCriteria = orderingCriteria;
		populate();
	}
}
