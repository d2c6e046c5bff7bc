/*
 * Lets the user decide whether a table reference mapping keeps a two-way relationship, and pick
 * the partner mapping on the other side. The mapping is always read from the parent
 * ReferenceMappingPanel, so the panel shows whatever mapping the parent holds at that moment.
 * populate() must run before anything is shown: initialize() only creates the widgets, and
 * populate() builds the layout and loads the values. The shared populating flag makes
 * actionPerformed and relationshipChanged return at once while the panel is writing to the model
 * or reloading itself.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.toplink.uitools.AccessibleTitledPanel2;
import oracle.toplink.uitools.GroupBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

public class BidirectionalRelationshipPanel extends JPanel
	implements ChangeListener, ActionListener 
{
	/**
	 * Parent panel that supplies the mapping on every call to getMapping(); nothing is cached
	 * here.
	 */
	private ReferenceMappingPanel referenceMappingPanel;
	private JCheckBox maintainBidirectionalRelationshipCheckBox;
	/**
	 * Container that holds the partner chooser in the checkbox-headed layout; it is emptied and
	 * refilled each time the layout is rebuilt.
	 */
	private JComponent panel;
	private ListChooser relationshipPartnerChooser;	
	// =========================================================================
	// CONSTRUCTION
	// =========================================================================
	public BidirectionalRelationshipPanel(ReferenceMappingPanel parent)
	{
		// The panel uses a single grid cell, which holds either the group box or the chooser.
		super(new GridBagLayout());
		this.referenceMappingPanel = parent;
		// Only creates and configures the widgets; initializeLayout() runs later, from populate().
		this.initialize();
	}
	// =========================================================================
	// CALLBACKS
	// =========================================================================
	public void actionPerformed(ActionEvent ae) 
	{
		// Skips events raised while the panel itself is loading the widgets or already handling a
		// user action.
		if (this.populating) {
			return;
		}
		// Held true until the end, so that the model update and chooser refresh below cannot
		// trigger this handler again.
		this.populating = true;
		if (ae.getSource() == maintainBidirectionalRelationshipCheckBox) {
			this.getMapping().setMaintainsBidirectionalRelationship(maintainBidirectionalRelationshipCheckBox.isSelected());
			if (!this.getMapping().isMaintainsBidirectionalRelationship()) {
				// When the checkbox is cleared, the partner is reset to null and the chooser is
				// reloaded so it no longer shows the old partner.
				this.getMapping().setRelationshipPartnerMapping(null);
				this.updateRelationshipPartnerChooser();
			}
		} else if (ae.getSource() == relationshipPartnerChooser) {
			// The chooser's selection is written back as the mapping's partner.
			this.getMapping().setRelationshipPartnerMapping((MWMapping) this.relationshipPartnerChooser.getSelectedItem());
		}
		this.populating = false;
	}
	// =========================================================================
// CONVENIENCE METHODS
	// =========================================================================	
	private MWTableReferenceMapping getMapping() {
		// Assumes the parent's mapping is an MWTableReferenceMapping; any other mapping type makes
		// this cast throw.
		return (MWTableReferenceMapping) this.referenceMappingPanel.getMapping();
	}
	// =========================================================================
	// INITIALIZATION
	// =========================================================================
	private void initialize() 
	{
		ResourceBundle bundle = Resources.getResourceBundle();
		this.maintainBidirectionalRelationshipCheckBox 
			= new JCheckBox(bundle.getString("maintainBidirectionalRelationship"));
		this.maintainBidirectionalRelationshipCheckBox.setMnemonic(bundle.getMnemonic("maintainBidirectionalRelationship"));
		this.maintainBidirectionalRelationshipCheckBox.addActionListener(this);
		// The change listener updates the chooser's enabled state whenever the checkbox changes.
		this.maintainBidirectionalRelationshipCheckBox.addChangeListener(this);
		
		this.panel = new AccessibleTitledPanel2(new BorderLayout());
		
		relationshipPartnerChooser = new ListChooser();
		relationshipPartnerChooser.setTitle(bundle.getTitle("chooseRelationshipPartner"));
		relationshipPartnerChooser.setListLabelText(bundle.getString("referenceDescriptorMappings"));
		relationshipPartnerChooser.setListLabelMnemonic(bundle.getMnemonic("referenceDescriptorMappings"));
		relationshipPartnerChooser.setInputLabelText(bundle.getString("mappingName"));
		relationshipPartnerChooser.setInputLabelMnemonic(bundle.getMnemonic("mappingName"));	
		relationshipPartnerChooser.setLabelText(bundle.getString("relationshipPartner"));
		relationshipPartnerChooser.setLabelMnemonic(bundle.getMnemonic("relationshipPartner"));
		relationshipPartnerChooser.addActionListener(this);
		// Starts disabled; populate() later enables it according to the mapping.
		relationshipPartnerChooser.setEnabled(false);
		relationshipPartnerChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
	}
	private void initializeLayout() 
	{
		// Clears the previous layout, so that calling populate() again does not add a second copy
		// of the widgets.
		this.removeAll();
		
		// When the mapping may be a CMR mapping, the checkbox is left out and the chooser is
		// always used.
		boolean choosable = ! this.getMapping().isPossiblyACMRMapping();
		ResourceBundle bundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();
		
		if (choosable) {
			this.setBorder(null);
			
			this.panel.removeAll();
			this.panel.setBorder(null);
			
			this.maintainBidirectionalRelationshipCheckBox.setBorder(null);
			// Clears the border set earlier and puts back the look-and-feel checkbox border before
			// the checkbox becomes the group box header.
			LookAndFeel.installBorder(this.maintainBidirectionalRelationshipCheckBox, "CheckBox.border");
			
			this.panel.add(this.relationshipPartnerChooser, BorderLayout.CENTER);
			// The checkbox becomes the header of a box that wraps the chooser.
			GroupBox groupBox = new GroupBox(this.maintainBidirectionalRelationshipCheckBox, this.panel);
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 1.0;
			constraints.weighty =  0.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.insets = new Insets(0,0,0,0);
			this.add(groupBox, constraints);
		}
		else {
			// With no checkbox in this layout, the checkbox's text is used as the title of a
			// bordered frame around the chooser.
			this.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(bundle.getString("maintainBidirectionalRelationship")),
				BorderFactory.createEmptyBorder(0, 5, 5, 5)));
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 1.0;
			constraints.weighty =  0.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.insets = new Insets(0,0,0,0);
			this.add(this.relationshipPartnerChooser, constraints);
		}
	}
	// =========================================================================
	// POPULATING
	// =========================================================================
	private boolean populating;

	protected void populate() {
		// Holding the flag during the rebuild keeps the action events raised while loading values
		// from being written back to the mapping.
		this.populating = true;
		this.initializeLayout();
		
		boolean choosable = ! this.getMapping().isPossiblyACMRMapping();
		// The checkbox is hidden exactly when the layout above left it out.
		this.maintainBidirectionalRelationshipCheckBox.setVisible(choosable);
		this.relationshipPartnerChooser.setChoosable(choosable);
		if (choosable) {
			this.updateMaintainBidirectionalRelationshipCheckBox();
			// The chooser is usable only while the mapping maintains the relationship.
			this.relationshipPartnerChooser.setEnabled(this.getMapping().isMaintainsBidirectionalRelationship());
		} else {
			// With no checkbox available, the chooser is always enabled.
			this.relationshipPartnerChooser.setEnabled(true);
		}
		this.updateRelationshipPartnerChooser();
		this.populating = false;
	}
	protected void referenceDescriptorChanged() {
		// The partner choices come from the mapping, so a new reference descriptor needs the list
		// reloaded.
		updateRelationshipPartnerChooser();
	}
	protected void relationshipChanged() {
		if (this.populating) 
			return;
		// Updates both widgets after an external change, unless the panel is in the middle of
		// populating.
		this.updateMaintainBidirectionalRelationshipCheckBox();
		this.updateRelationshipPartnerChooser();
	}
	// =========================================================================
	// PROPERTY CHANGE NOTIFICATION
	// =========================================================================
	public void stateChanged(ChangeEvent ce) {
		if (ce.getSource() == this.maintainBidirectionalRelationshipCheckBox) {
			// Reads the flag from the mapping, not from the checkbox, so the enabled state follows
			// the model.
			this.relationshipPartnerChooser.setEnabled(this.getMapping().isMaintainsBidirectionalRelationship());
		}
	}
	public void updateMaintainBidirectionalRelationshipCheckBox() {
		this.maintainBidirectionalRelationshipCheckBox.setSelected(this.getMapping().isMaintainsBidirectionalRelationship());
	}
	private void updateRelationshipPartnerChooser() {
		// Loads the current choices and selects the mapping's current partner, which may be null.
		this.relationshipPartnerChooser.setData(this.getMapping().getRelationshipPartnerMappingChoices(), this.getMapping().getRelationshipPartnerMapping());
	}	
}
