/*
 * Edits a variable one-to-one mapping, adding an indirection panel, a query key association tab
 * and a class indicator tab to the inherited table-reference panel. The reference descriptor
 * chooser lists only the project's interface descriptors, sorted by display string. The class
 * indicator field combo box is filled with the primary table's fields that are not primary keys
 * and are String- or Number-compatible, taken from the owning class descriptor. It is hidden when
 * the owner is not a class descriptor. A new classIndicatorPolicy, a change to that policy's
 * field, or a new reference descriptor refills it, and the populating flag suppresses the events
 * the refill itself raises.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.border.EmptyBorder;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorFactory;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.tools.Displayable;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;
import oracle.toplink.workbench.tools.iterators.NullIterator;
import oracle.toplink.workbench.ui.Variable1to1ClassIndicatorPolicyPanel;

public class VariableOneToOneMappingPanel extends TableReferenceMappingPanel 
{

	private Variable1to1ClassIndicatorPolicyPanel classIndicatorPolicyPanel;
	private ForeignKeyQueryKeyListPanel foreignKeyQueryKeyPanel;
	private IndirectionPanel indirectionPanel;

	public VariableOneToOneMappingPanel() {
		super();
	}


	//listening for instance vars of mappings
	void installListeners() {
		super.installListeners();
		getMapping().addPropertyChangeListener("classIndicatorPolicy", this);
		// Listens on the policy object held at install time; its field changes arrive here as a
		// property named field.
		getVariableOneToOneMapping().getClassIndicatorPolicy().addPropertyChangeListener("field", this);
	}

	//remove listening for instance vars of mappings
	void uninstallListeners() {
		super.uninstallListeners();
		getMapping().removePropertyChangeListener("classIndicatorPolicy", this);
		// Removes the listener from whichever policy the mapping holds now, so it pairs with
		// installListeners only when the same policy object is still attached.
		getVariableOneToOneMapping().getClassIndicatorPolicy().removePropertyChangeListener("field", this);
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (populating)
			return;

		super.propertyChange(e);

		// Both a replaced policy and a new field on the current one lead to the same refill of the
		// indicator field choices.
		String propertyName = e.getPropertyName();

		//instance vars for Panel
		if (propertyName == "classIndicatorPolicy")
			populateClassIndicatorPolicyPanelIndicatorFields();
		else if (propertyName == "field")
			populateClassIndicatorPolicyPanelIndicatorFields();
	}


	public void actionPerformed(ActionEvent e) {
		if (populating)
			return;

		super.actionPerformed(e);

		populating = true;

		// A new reference descriptor triggers the same refill as
		// populateClassIndicatorPolicyPanelIndicatorFields, done inline because populating is
		// already set here.
		if (e.getSource() == referenceDescriptorChooser) {
			MWVariableOneToOneMapping mapping = getVariableOneToOneMapping();
			
			classIndicatorPolicyPanel.setClassIndicatorPolicy(getVariableOneToOneMapping().getClassIndicatorPolicy());
			MWMappingDescriptor descriptor = mapping.getDescriptor();
			boolean isClassDescriptor = descriptor.isClassDescriptor();
			classIndicatorPolicyPanel.getClassIndicatorFieldComboBox().setVisible(isClassDescriptor);
			// The cast is reached only after isClassDescriptor() is true; with no primary table
			// there are no fields to offer, so the list is emptied and the selection cleared.
			if (isClassDescriptor && ((MWClassDescriptor) descriptor).getPrimaryTable() != null) {
				classIndicatorPolicyPanel.setAvailableIndicatorFields(retrieveSuitableClassIndicatorFields(mapping.getClassDescriptor().getPrimaryTable().databaseFields()));
				classIndicatorPolicyPanel.getClassIndicatorFieldComboBox().setSelectedItem(getVariableOneToOneMapping().getClassIndicatorPolicy().getField());
			} else {
				classIndicatorPolicyPanel.setAvailableIndicatorFields(NullIterator.instance());
				classIndicatorPolicyPanel.getClassIndicatorFieldComboBox().setSelectedItem(null);
			}
		}

		populating = false;
	}

	public MWVariableOneToOneMapping getVariableOneToOneMapping() {
		return (MWVariableOneToOneMapping) getMapping();
	}	

	public String getTopicID() {
		return "mapping.variableOneToOne";
	}	

	protected void initialize() {
		// Set before super.initialize(), so the bundle is there for any overridden initializer the
		// superclass calls, as well as for the tab title read below.
		resourceBundle = Resources.getResourceBundle();
		super.initialize();
		// Runs after super.initialize(), so the class indicator tab is added after any tabs
		// created during that call.
		initializeClassIndicatorPolicyPanel();
	}

	protected void initializeClassIndicatorPolicyPanel() {
		HelpTopicPanel panel = new HelpTopicPanel(new BorderLayout());
		panel.setTopicID("mapping.variableOneToOne.ClassIndicatorInfo");
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		// The field must be set before the panel is added to the tab below.
		setClassIndicatorPolicyPanel(new Variable1to1ClassIndicatorPolicyPanel());

		panel.add(classIndicatorPolicyPanel, BorderLayout.CENTER);
		getTabbedPane().addTab(resourceBundle.getString("classIndicatorInfo"), panel);
	}

	protected void initializeGeneralPanel() {
		super.initializeGeneralPanel();

		java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();
		HelpTopicPanel generalPanel = getGeneralPanel();
		generalPanel.setTopicID("mapping.variableOneToOne.general");

		indirectionPanel = new IndirectionPanel();

		constraints.gridx = 0;
		constraints.gridy = incrementGridBagVerticalSize();
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 5, 5, 0);
		getGeneralPanel().add(indirectionPanel, constraints);
	}

	protected void initializeTableReferencePanel() {
		HelpTopicPanel panel = new HelpTopicPanel(new BorderLayout());
		panel.setTopicID("mapping.variableOneToOne.queryKeyAssociations");
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		foreignKeyQueryKeyPanel = new ForeignKeyQueryKeyListPanel(this);
		panel.add(foreignKeyQueryKeyPanel, BorderLayout.CENTER);
		// JTabbedPane uses a String constraint as the tab title, so this tab is titled with the
		// query key panel's name.
		getTabbedPane().add(panel, foreignKeyQueryKeyPanel.getName());
	}

	protected void populate() {
		super.populate();
		// Rebinds the indirection panel to the mapping on every populate.
		indirectionPanel.setMapping(getVariableOneToOneMapping());
		populateReferenceDescriptorChooser();
		populateClassIndicatorPolicyPanelIndicatorFields();
	}

	/**
	 * Filters out the primary key database fields and all the fields
	 * that can not be used as a class indicator field.
	 */
	private Iterator retrieveSuitableClassIndicatorFields(Iterator original) {
		// Accepts a field only if it is not a primary key and its java type is String or a
		// supertype of it (an untyped field reads as Object), or Number or a subtype of it.
		// A field typed Object, String or Integer passes.
		return new FilteringIterator(original) {
			
			/**
			 * Returns whether the passed object should be passed on by this
			 * iterator. Subclasses must implement this method.
			 */
			protected boolean accept(Object next) {
				MWDatabaseField field = (MWDatabaseField) next;
				Class javaType = field.javaType();
				if (!field.isPrimaryKey()) {
					if (javaType.isAssignableFrom(String.class)) {
						return true;
					}
					if (Number.class.isAssignableFrom(javaType)) {
						return true;
					}
				}
				// A Boolean field fails both tests, as does any primary key field whatever its
				// type.
				return false;
			}	
		};
	}

	public void setClassIndicatorPolicyPanel(Variable1to1ClassIndicatorPolicyPanel classIndicatorPolicyPanel) {
		this.classIndicatorPolicyPanel = classIndicatorPolicyPanel;
	}
	
	public boolean shouldHaveBidirectionalRelationshipPanel() {
		return false;
	}
	
	public void populateReferenceChoices() {
		// Delegates entirely to the query key association panel, which rebuilds its own choices.
		foreignKeyQueryKeyPanel.populate();
	}

	protected void populateReferenceDescriptorChooser() {
		populating = true;

		// Only interface descriptors are offered; the returned list is sorted in place by display
		// string before it is handed to the chooser.
		List choices = MWDescriptorFactory.instance().getAllInterfaceDescriptors(getProject());
		Collections.sort(choices, Displayable.COMPARATOR);

		referenceDescriptorChooser.putClientProperty("project", getProject());
		// Preselects the mapping's current reference descriptor among the sorted choices.
		referenceDescriptorChooser.setData(choices, getReferenceMapping().getReferenceDescriptor());

		populating = false;
	}	

	protected void populateClassIndicatorPolicyPanelIndicatorFields() {
		populating = true;
		
		Iterator choices = null;
		MWVariableOneToOneMapping mapping = getVariableOneToOneMapping();
		classIndicatorPolicyPanel.setClassIndicatorPolicy(getVariableOneToOneMapping().getClassIndicatorPolicy());
		MWMappingDescriptor descriptor = mapping.getDescriptor();
		boolean isClassDescriptor = descriptor.isClassDescriptor();
		// The combo box is hidden, not disabled, when the owner is not a class descriptor; the
		// policy is still assigned to the panel above.
		classIndicatorPolicyPanel.getClassIndicatorFieldComboBox().setVisible(isClassDescriptor);
		if (isClassDescriptor && ((MWClassDescriptor) descriptor).getPrimaryTable() != null) {
			choices = retrieveSuitableClassIndicatorFields(mapping.getClassDescriptor().getPrimaryTable().databaseFields());
			classIndicatorPolicyPanel.setAvailableIndicatorFields(choices);
			classIndicatorPolicyPanel.getClassIndicatorFieldComboBox().setSelectedItem(getVariableOneToOneMapping().getClassIndicatorPolicy().getField());
		} else {
			classIndicatorPolicyPanel.setAvailableIndicatorFields(NullIterator.instance());
			classIndicatorPolicyPanel.getClassIndicatorFieldComboBox().setSelectedItem(null);
		}
		populating = false;
	}
}
