/*
 * Single wizard page with a TopLink map chooser on top and a multiple-class chooser below it.
 * Selecting a map repopulates the chooser with the types that can still get descriptors, using
 * Utility. Any insert, remove or structure change in the selected-classes tree re-evaluates
 * whether the owning dialog's OK button is enabled. Both populate and those listeners use the
 * owning dialog, so setOwningDialog must be called first. getSelectedMetaClasses turns the
 * chooser's selection into a collection of ExternalTypes.
 */
package oracle.toplink.addin.wizard.descriptorcreation;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.wizard.ui.utility.TopLinkMapCreationPanel;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.ui.meta.ExternalTypeMetaClassAdapter;
import oracle.toplink.workbench.ui.meta.MetaClassRepository;
import oracle.toplink.workbench.ui.meta.MultipleClassChooserPane;

public class DescriptorSelectionPanel extends DefaultTraversablePanel {
	private MultipleClassChooserPane multipleClassChooserPane;
	private TopLinkMapCreationPanel tlMapCreationPanel;
	/**
	 * Set by the wizard and used to enable or disable OK; it must be non-null before populate or
	 * any selection change.
	 */
	private JEWTDialog owningDialog;

	/**
	 * Root for the class chooser: the display string and icon come from the project, the candidate
	 * classes from the repository, and the initially selected classes from existingTypes.
	 */
	private class ProjectRootValue implements MultipleClassChooserPane.RootValue {
		private final Collection existingTypes;
		private final MWProject project;
		private final MetaClassRepository repository;

		private ProjectRootValue(MWProject project, MetaClassRepository repository, Collection existingTypes) {
			this.project = project;
			this.repository = repository;
			this.existingTypes = existingTypes;
		}

		public MetaClassRepository classRepository() {
			return this.repository;
		}

		public String displayString() {
			return this.project.displayString();
		}

		public Collection getSelectedMetaClasses() {
			return this.existingTypes;
		}

		public String iconKey() {
			return this.project.iconKey();
		}
	}

public DescriptorSelectionPanel() {
	super();
	initializeLayout();
}
/**
 * Two grid rows share one constraints object, so every field is set again for each component. Row
 * 0 holds the map chooser, stretched horizontally with a 5-pixel left inset. Row 1 holds the class
 * chooser, which fills both directions with a 5-pixel top inset.
 */
private void initializeLayout() {
	
	setLayout(new GridBagLayout());
	GridBagConstraints contraints = new GridBagConstraints();
	
	tlMapCreationPanel = new TopLinkMapCreationPanel();
	tlMapCreationPanel.addActionListener(buildTlMapSelectionlistener());
	contraints.gridx = 0;
	contraints.gridy = 0;
	contraints.gridheight = 1;
	contraints.gridwidth = 1;
	contraints.weightx = 1.0;
	contraints.weighty = 1.0;
	contraints.fill = GridBagConstraints.HORIZONTAL;
	contraints.anchor = GridBagConstraints.PAGE_START;
	contraints.insets = new Insets(0,5,0,0);
	
	add(tlMapCreationPanel,contraints);
	
	multipleClassChooserPane = new MultipleClassChooserPane(new ExternalTypeMetaClassAdapter());
	multipleClassChooserPane.addSelectedTreeModelListener(buildClassSelectionListener());
	contraints.gridx = 0;
	contraints.gridy = 1;
	contraints.gridheight = 1;
	contraints.gridwidth = 1;
	contraints.weightx = 1.0;
	contraints.weighty = 1.0;
	contraints.fill = GridBagConstraints.BOTH;
	contraints.anchor = GridBagConstraints.PAGE_START;
	contraints.insets = new Insets(5,0,0,0);
	
	add(multipleClassChooserPane,contraints);
	
}
/**
 * Each map selection action rebuilds the class chooser from the newly selected map, which may be
 * null.
 */
private ActionListener buildTlMapSelectionlistener() {
	
	return new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			populateMultipleClassChooserPanel(tlMapCreationPanel.getSelectedItem());
		}
	};
}
/**
 * Inserts, removals and structure changes re-check the OK button; node changes only print a
 * message.
 */
private TreeModelListener buildClassSelectionListener() {

	return new TreeModelListener() {
		
		public void treeStructureChanged(TreeModelEvent e) {
			updateButtonEnablement((TreeModel) e.getSource());
		}
		public void treeNodesRemoved(TreeModelEvent e) {
			updateButtonEnablement((TreeModel) e.getSource());
		}
		public void treeNodesInserted(TreeModelEvent e) {
			updateButtonEnablement((TreeModel) e.getSource());
		}
		public void treeNodesChanged(TreeModelEvent e) {
			System.out.println("treeNodesChagned");
		}
		
		private void updateButtonEnablement(TreeModel model) {
			// OK is enabled only when a map is selected and the selected-classes root has at least
			// one child. For example, with a map chosen but zero classes selected, OK stays
			// disabled.
			DescriptorSelectionPanel.this.getOwningDialog().setOKButtonEnabled((tlMapCreationPanel.getSelectedItem() != null) && (model.getChildCount(model.getRoot()) > 0));
		}
	};
}
/**
 * Fills the map chooser from the IDE project. If no map ends up selected, OK is disabled straight
 * away, because no tree event has fired yet.
 */
public void populate(Context dataContext) {
	tlMapCreationPanel.populate(dataContext.getProject());
	if (tlMapCreationPanel.getSelectedItem() == null) {
		getOwningDialog().setOKButtonEnabled(false);
	}
}
private void populateMultipleClassChooserPanel(TopLinkProjectContext tlProjectContext) {

	// For a null context Utility returns an empty NullMetaClassRepository, but the null branch
	// below repopulates with an empty list instead.
	MetaClassRepository repository = Utility.buildAvailableTypes(tlProjectContext);
	if (tlProjectContext != null) {
		// The empty list means no classes start out selected when a map is chosen.
		MultipleClassChooserPane.RootValue rootValue = new ProjectRootValue(tlProjectContext.getMwProject(), repository, Collections.EMPTY_LIST);
		multipleClassChooserPane.repopulate(rootValue);
	}
	else {
		multipleClassChooserPane.repopulate(Collections.EMPTY_LIST);
	}		
}
public java.awt.Component getDefaultFocusComponent() {
	return tlMapCreationPanel.getDefaultFocusComponent();
}
public JEWTDialog getOwningDialog() {
	return owningDialog;
}
public void setOwningDialog(JEWTDialog owningDialog) {
	this.owningDialog = owningDialog;
}
public TopLinkProjectContext getSelectedItem() {
	return tlMapCreationPanel.getSelectedItem();
}

/**
 * Answer an collection of ExternalTypes representing the selected
 * types
 */
public Collection getSelectedMetaClasses() {
	// The chooser's selection map holds iterators as values. Only the first value is taken and
	// copied into a collection, so the map must have at least one entry.
	return CollectionTools.collection((Iterator) multipleClassChooserPane.selectedMetaClasses().values().iterator().next());	
}
public String getHelpId()
{
	// The wizard registers this id with the help system for the panel.
	return "wizard.toplinkdescriptors";
}


}
