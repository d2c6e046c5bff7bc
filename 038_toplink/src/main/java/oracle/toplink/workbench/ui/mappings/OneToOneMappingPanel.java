/*
 * Edits a one-to-one mapping through two tabs: the general tab gains a "use joining" checkbox and
 * an indirection panel, and a table-reference tab holds a reference chooser with an association
 * panel below it. User actions on the checkbox or chooser are written into the mapping in
 * actionPerformed, while "usesJoining" changes coming from the mapping refresh the checkbox
 * through propertyChange. The inherited populating flag links these paths: while it is set, both
 * handlers return at once, so updates this panel makes itself are not handled again. The listener
 * methods must be called in pairs on the same mapping.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JCheckBox;
import javax.swing.border.EmptyBorder;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.ui.database.TablePropertiesReferencePageAssociationOneToOneMappingPanel;

/**
 * An MWOneToOneMapping lives in the context of a table reference. This panel
 * allows the user to specify the various properties of the relationship.
 */
public class OneToOneMappingPanel extends TableReferenceMappingPanel {

    /**
     * Assigned in initializeGeneralPanel, so getResourceBundle returns null until that has run.
     */
    private ResourceBundle resourceBundle;
    private IndirectionPanel indirectionPanel;
    private JCheckBox usesJoiningCheckBox;
    private TablePropertiesReferencePageAssociationOneToOneMappingPanel oneToOneAssociationPanel;

    /**
     * Adds a listener for the "usesJoining" property only, on top of the superclass listeners;
     * getMapping must already return a mapping.
     */
    void installListeners() {
        super.installListeners();
        getMapping().addPropertyChangeListener("usesJoining", this);
    }

    void uninstallListeners() {
        super.uninstallListeners();
        getMapping().removePropertyChangeListener("usesJoining", this);
    }

    /**
     * Returns early while populating so that refreshes caused by this panel's own writes are
     * skipped.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if (populating) {
            return;
        }
        super.propertyChange(e);
        String propertyName = e.getPropertyName();
        if (propertyName == "usesJoining") {
            populateUsesJoining();
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (populating) {
            return;
        }
        super.actionPerformed(e);

        // The flag is raised after super.actionPerformed, so the superclass still handles the
        // event; the flag then covers the mapping writes below.
        populating = true;

        // The table reference panel is checked for null because it exists only once
        // initializeTableReferencePanel has run.
        if (getTableReferencePanel() != null && e.getSource() == getTableReferencePanel().getTableReferenceChooser()) {
        	MWReference reference = (MWReference) getTableReferencePanel().getTableReferenceChooser().getSelectedItem();
        	// The reference is set only when the chosen one differs by identity, so picking the
        	// current reference again does not change the mapping.
        	if (getTableReferenceMapping().getReference() != reference) {
        		getTableReferenceMapping().setReference(reference);
        	}
        	// The association panel gets the mapping before the reference, so the new reference is
        	// applied to the current mapping.
        	getOneToOneAssociationPanel().setMapping(getOneToOneMapping());
        	getOneToOneAssociationPanel().setReference(reference);
        } else if (e.getSource().equals(getUsesJoiningCheckBox())) {
            getOneToOneMapping().setUsesJoining(getUsesJoiningCheckBox().isSelected());
        }

        populating = false;
    }

    protected IndirectionPanel getIndirectionPanel() {
        return indirectionPanel;
    }

    protected TablePropertiesReferencePageAssociationOneToOneMappingPanel getOneToOneAssociationPanel(){
        return oneToOneAssociationPanel;
    }

    public MWOneToOneMapping getOneToOneMapping() {
        return (MWOneToOneMapping) getMapping();
    }

    protected ResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    public String getTopicID() {
        return "mapping.oneToOne";
    }

    protected JCheckBox getUsesJoiningCheckBox() {
        return usesJoiningCheckBox;
    }

    /**
     * Superclass rows are laid out first, then the checkbox and the indirection panel each claim
     * the next free row via incrementGridBagVerticalSize.
     */
    protected void initializeGeneralPanel() {

        super.initializeGeneralPanel();

        GridBagConstraints constraints = new GridBagConstraints();
        resourceBundle = Resources.getResourceBundle();
        MappedMappingPanel.HelpTopicPanel generalPanel = getGeneralPanel();
        generalPanel.setTopicID("mapping.oneToOne.general");

        // One-To-One Mapping uses joining
        setUsesJoiningCheckBox(new JCheckBox(getResourceBundle().getString("useJoining"), false));
        getUsesJoiningCheckBox().setMnemonic(getResourceBundle().getMnemonic("useJoining"));
        getUsesJoiningCheckBox().addActionListener(this);
        constraints.gridx = 0;
        constraints.gridy = incrementGridBagVerticalSize();
        constraints.gridwidth = 1;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(0, 5, 0, 0);
        generalPanel.add(getUsesJoiningCheckBox(), constraints);

        // One-To-One Mapping indirection panel
        setIndirectionPanel(new IndirectionPanel());
        constraints.gridx = 0;
        constraints.gridy = incrementGridBagVerticalSize();
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 5, 0, 0);
        generalPanel.add(getIndirectionPanel(), constraints);
    }

	/**
	 * Does not call the superclass; it builds its own tab, titled with the chooser panel's name,
	 * with a 5-pixel empty border.
	 */
	protected void initializeTableReferencePanel() {

    	GridBagConstraints constraints = new GridBagConstraints();

    	MappedMappingPanel.HelpTopicPanel panel = new MappedMappingPanel.HelpTopicPanel(new BorderLayout());
		panel.setTopicID("mapping.oneToOne.tableReference");
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));

        tableReferencePanel = new ReferenceChooserPanel();
		tableReferencePanel.getTableReferenceChooser().addActionListener(this);
		panel.add(tableReferencePanel, BorderLayout.CENTER);
		getTabbedPane().add(panel, tableReferencePanel.getName());

	    // The chooser sits at row 0 of ReferenceChooserPanel, so the association panel at row 1
	    // spans two columns below it and takes all extra space (weights 1.0, fill BOTH).
	    oneToOneAssociationPanel = new TablePropertiesReferencePageAssociationOneToOneMappingPanel();
	    constraints.gridx = 0;
	    constraints.gridy = 1;
	    constraints.gridwidth = 2;
	    constraints.gridheight = 1;
	    constraints.weightx = 1.0;
	    constraints.weighty = 1.0;
	    constraints.fill = GridBagConstraints.BOTH;
	    constraints.anchor = GridBagConstraints.PAGE_START;
	    constraints.insets = new Insets(5, 0, 0, 0);
	    tableReferencePanel.add(oneToOneAssociationPanel, constraints);
	}

    /**
     * The child panels are pointed at the current mapping before the checkbox is synced, since
     * they keep no mapping of their own until this call.
     */
    protected void populate() {
        super.populate();
        MWOneToOneMapping otoMapping = getOneToOneMapping();
        getIndirectionPanel().setMapping(otoMapping);
	    getOneToOneAssociationPanel().setMapping(otoMapping);

        populateUsesJoining();
    }

    /**
     * Copies the mapping's usesJoining value into the checkbox, with the flag raised so that
     * listeners of this panel ignore the update.
     */
    private void populateUsesJoining() {

        populating = true;

        MWOneToOneMapping otoMapping = getOneToOneMapping();
        getUsesJoiningCheckBox().setSelected(otoMapping.usesJoining());

        populating = false;
    }

    protected void setIndirectionPanel(IndirectionPanel indirectionPanel) {
        this.indirectionPanel = indirectionPanel;
    }

    protected void setUsesJoiningCheckBox(JCheckBox usesJoiningCheckBox) {
        this.usesJoiningCheckBox = usesJoiningCheckBox;
    }
}
