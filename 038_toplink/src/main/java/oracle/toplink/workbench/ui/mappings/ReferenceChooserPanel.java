package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;

import javax.swing.JPanel;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * The class chooses a MWReference.
 */
public class ReferenceChooserPanel extends JPanel {

	/** The list chooser used to choose a reference. */
	private ListChooser tableReferenceChooser;
	
	/**
	 * Creates a ReferenceChooserPanel.
	 */
	public ReferenceChooserPanel() {
		// GridBagLayout is required, because initialize and OneToOneMappingPanel add children with
		// GridBagConstraints.
		super(new GridBagLayout());
		initialize();
	}
	
	/**
	 * Returns the list chooser used to choose a reference.
	 * 
	 * @return The list chooser used to choose a reference
	 */
	public ListChooser getTableReferenceChooser() {
		return tableReferenceChooser;
	}
	
	/**
	 * Initializes this ReferenceChooserPanel.
	 */
	protected void initialize() {
	
		// Resource bundle
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		// OneToOneMappingPanel uses this name as the title of its tab.
		setName(resourceBundle.getString("tableReference.name"));
	
		// GridBagLayout constraints
		GridBagConstraints constraints = new GridBagConstraints();
	
		// Table Reference chooser
		tableReferenceChooser = new ListChooser();
		tableReferenceChooser.setLabelText(resourceBundle.getString("tableReference"));
		tableReferenceChooser.setLabelMnemonic(resourceBundle.getMnemonic("tableReference"));
		tableReferenceChooser.setNonExistingObjectAllowed(true);
        tableReferenceChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// The chooser stretches across the width but takes no extra height. That leaves the
		// vertical space for the association panel that OneToOneMappingPanel adds at row 1.
		constraints.weightx = 1.0d;
		constraints.weighty = 0.0d;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		add(tableReferenceChooser, constraints);
	}
	
	/**
	 * Changes whether the list chooser accepts any reference name.
	 * 
	 * @param editable <code>true</code> the list chooser accepts any reference
	 * name; <code>false</code> only names of the existing references
	 */
	public void setEditable(boolean editable) {
		tableReferenceChooser.setEditable(editable);
	}
	
	/**
	 * Sets the reference that is selected.
	 * 
	 * @param selectedReference The selected reference
	 */
	public void setReference(MWReference selectedReference) {
		tableReferenceChooser.setSelectedItem(selectedReference);
	}
	
	/**
	 * Sets the collection of references that can be selected.
	 * 
	 * @param choices The references possible choices
	 */
	public void setReferenceChoices(Collection choices) {
		tableReferenceChooser.setData(choices);
	}
}
