/*
 * Edits a one-to-many mapping on top of the table reference editor it extends, adding a collection
 * indirection panel to the general tab and a collection options tab that holds the container
 * policy and ordering criteria panels. populate pushes the mapping and its ordering criteria
 * object into those sub-panels. The panel listens both to the mapping and to the criteria object
 * the mapping holds. When the mapping swaps in a new criteria object, propertyChange moves the
 * criteria listeners over and refreshes the ordering panel. The inherited populating flag makes
 * the event handlers return early while values are being written into the UI.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.mappings.MWOneToManyMapping;

public class OneToManyMappingPanel extends TableReferenceMappingPanel {


	/**
	 * Assigned at the start of initialize; getResourceBundle returns null before that.
	 */
	private ResourceBundle resourceBundle;

	/** This panel contains the collection indirection strategy
	 */
	protected CollectionIndirectionPanel collectionIndirectionPanel;

	/**
	 * The orderingCriteriaPanel is created in initializeCollectionOptionsPanel
	 * to display the oneToManyMapping's order by criteria.
	 */
	protected CollectionOrderingCriteriaPanel orderingCriteriaPanel;

	/**
	 * the panel containing all the panels pertaining to the collection types
	 */
	private JPanel collectionOptionsPanel;


	/**
	 * Built in initializeCollectionOptionsPanel and given the mapping on every populate; null
	 * before then.
	 */
	private ContainerPolicyPanel containerPolicyPanel;

/**
 * Listen for indirection and ordering criteria changes.
 */
void installListeners() {
	super.installListeners();
	// Indirection changes refresh the collection indirection panel; an orderingCriteria change
	// means the mapping now holds a different criteria object.
	getMapping().addPropertyChangeListener("usesIndirection", this);
	getMapping().addPropertyChangeListener("usesTransparentIndirection", this);
	getMapping().addPropertyChangeListener("orderingCriteria", this);


	// These listeners sit on the criteria object held at install time, not on the mapping, so
	// propertyChange must move them when the mapping replaces that object.
	getOneToManyMapping().getOrderingCriteria().addPropertyChangeListener("ascending", this);
	getOneToManyMapping().getOrderingCriteria().addPropertyChangeListener("useOrdering", this);
	getOneToManyMapping().getOrderingCriteria().addPropertyChangeListener("queryKeyName", this);

}
void uninstallListeners() {
	super.uninstallListeners();
	getMapping().removePropertyChangeListener("usesIndirection", this);
	getMapping().removePropertyChangeListener("usesTransparentIndirection", this);
	getMapping().removePropertyChangeListener("orderingCriteria", this);


	// The criteria object is looked up again from the mapping, so removal reaches the object that
	// propertyChange last attached the listeners to.
	getOneToManyMapping().getOrderingCriteria().removePropertyChangeListener("ascending", this);
	getOneToManyMapping().getOrderingCriteria().removePropertyChangeListener("useOrdering", this);
	getOneToManyMapping().getOrderingCriteria().removePropertyChangeListener("queryKeyName", this);
}

/**
 * Refresh the indirection or ordering criteria panel when the matching property changes.
 */
public void propertyChange(PropertyChangeEvent e) {

	// If we are in the middle of populating, just return
	if (populating) return;

	// The superclass handles its own properties first; the branches below react to this panel's
	// additional properties.
	super.propertyChange(e);

	String propertyName = e.getPropertyName();

	if (propertyName == "usesIndirection"
		|| propertyName == "usesTransparentIndirection"
	) {
		getCollectionIndirectionPanel().populate();
	}

	else if ((propertyName == "orderingCriteria")
		|| (propertyName == "ascending")
		|| (propertyName == "useOrdering")
		|| (propertyName == "queryKeyName")
	) {
		// The mapping replaced its criteria object: detach from the old one the panel still shows,
		// point the panel at the new one, then attach to the new one so later ascending,
		// useOrdering and queryKeyName events arrive.
		if (propertyName == "orderingCriteria") {
			// Move the criteria listeners from the criteria the panel shows to the mapping's current criteria.
			if (getOrderingCriteriaPanel().getOrderingCriteria() != null) {
				getOrderingCriteriaPanel().getOrderingCriteria().removePropertyChangeListener("ascending", this);
				getOrderingCriteriaPanel().getOrderingCriteria().removePropertyChangeListener("useOrdering", this);
				getOrderingCriteriaPanel().getOrderingCriteria().removePropertyChangeListener("queryKeyName", this);
				getOrderingCriteriaPanel().setOrderingCriteria(getOneToManyMapping().getOrderingCriteria());
			}
			getOneToManyMapping().getOrderingCriteria().addPropertyChangeListener("ascending", this);
			getOneToManyMapping().getOrderingCriteria().addPropertyChangeListener("useOrdering", this);
			getOneToManyMapping().getOrderingCriteria().addPropertyChangeListener("queryKeyName", this);
		}
		// The ordering panel is refreshed only when it has a criteria object to show.
		if (getOrderingCriteriaPanel().getOrderingCriteria() != null) {
			getOrderingCriteriaPanel().populate();
		}
	}
}
/**
 * Refresh the ordering criteria panel when the reference descriptor changes.
 */
public void actionPerformed(ActionEvent e) {

	// If we are in the middle of populating, just return
	if (populating) return;

	super.actionPerformed(e);
	// Set after the superclass has handled the event, so only this panel's refresh is shielded:
	// property events fired while the ordering panel repopulates are ignored by propertyChange.
	populating = true;

	// Among action events, only those from the reference descriptor chooser trigger a refresh of
	// the ordering panel here.
	if (e.getSource() == referenceDescriptorChooser) {
		if (getOrderingCriteriaPanel().getOrderingCriteria() != null) {
			getOrderingCriteriaPanel().populate();
		}
	}

	populating = false;
}
protected CollectionIndirectionPanel getCollectionIndirectionPanel() {
	return this.collectionIndirectionPanel;
}

/**
 * @return JPanel
 */
protected JPanel getCollectionOptionsPanel() {
	return collectionOptionsPanel;
}

	public MWOneToManyMapping getOneToManyMapping() {
		// Throws ClassCastException if the current mapping is not an MWOneToManyMapping.
		return (MWOneToManyMapping) getMapping();
	}

/**
 * @return oracle.toplink.workbench.ui.mappings.CollectionOrderingCriteriaPanel
 */
public CollectionOrderingCriteriaPanel getOrderingCriteriaPanel() {
	return orderingCriteriaPanel;
}

/**
 * @return ResourceBundle
 */
protected ResourceBundle getResourceBundle() {
	return this.resourceBundle;
}


	public String getTopicID() {
		return "mapping.oneToMany";
	}


/**
 * Initialize the UI.
 */
protected void initialize() {
	// Assigned before super.initialize() and before initializeCollectionOptionsPanel, which reads
	// the tab title from it.
	this.resourceBundle = Resources.getResourceBundle();
	super.initialize();

	initializeCollectionOptionsPanel();
	initializeTableReferencePanel();
}

/**
 * Build the collection options tab with the container policy and ordering criteria panels.
 */
protected void initializeCollectionOptionsPanel() {
	GridBagConstraints constraints = new GridBagConstraints();
	// This local shadows the field; setCollectionOptionsPanel below stores it.
	MappedMappingPanel.HelpTopicPanel collectionOptionsPanel = new MappedMappingPanel.HelpTopicPanel();

	collectionOptionsPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
	collectionOptionsPanel.setTopicID("mapping.oneToMany.collectionOptions");
	collectionOptionsPanel.setName(getResourceBundle().getString("collectionOptions.name"));

	setCollectionOptionsPanel(collectionOptionsPanel);

	JScrollPane collectionScrollPaneAdapter = new JScrollPane(collectionOptionsPanel);
	collectionScrollPaneAdapter.setBorder(BorderConstants.NO_BORDER);
	collectionScrollPaneAdapter.setViewportBorder(BorderConstants.NO_BORDER);
	// Each scroll-arrow step moves the view 10 pixels.
	collectionScrollPaneAdapter.getVerticalScrollBar().setUnitIncrement(10);

	// The tab title is the localized name set on the panel above.
	getTabbedPane().addTab(collectionOptionsPanel.getName(), collectionScrollPaneAdapter);

	this.containerPolicyPanel = new ContainerPolicyPanel();
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	// Row 0 gets no extra height, so the container policy panel keeps its preferred height.
	constraints.weighty = 0.0;

	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.insets = new Insets(0, 0, 0, 0);

	collectionOptionsPanel.add(this.containerPolicyPanel, constraints);

	setOrderingCriteriaPanel(new CollectionOrderingCriteriaPanel());
	constraints.gridx = 0;
	constraints.gridy = 1;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	// Row 1 takes all spare height; with the PAGE_START anchor and HORIZONTAL fill, both panels
	// stay at the top when the tab is taller than its content.
	constraints.weighty = 1.0;

	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.PAGE_START;
	constraints.insets = new Insets(5, 0, 0, 0);

	collectionOptionsPanel.add(this.getOrderingCriteriaPanel(), constraints);

}

/**
 * Add the collection indirection panel to the general panel.
 */
protected void initializeGeneralPanel() {
	super.initializeGeneralPanel();

	GridBagConstraints constraints = new GridBagConstraints();
	MappedMappingPanel.HelpTopicPanel generalPanel = getGeneralPanel();
	generalPanel.setTopicID("mapping.oneToMany.general");

	// Created here, so getCollectionIndirectionPanel returns null until initializeGeneralPanel has
	// run; the new panel is given this editor.
	setCollectionIndirectionPanel(new CollectionIndirectionPanel(this));

	constraints.gridx = 0;
	// The row index comes from incrementGridBagVerticalSize().
	constraints.gridy = incrementGridBagVerticalSize();
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;

	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.anchor = GridBagConstraints.CENTER;

	generalPanel.add(getCollectionIndirectionPanel(), constraints);
}

/**
 * Populate the UI components with values from the model.
 */
	protected void populate() {
		super.populate();
	
		MWOneToManyMapping otmMapping = getOneToManyMapping();
		// Each populate rebinds all three sub-panels to the mapping now shown, because the
		// switcher reuses one editor instance for successive mappings of the same class.
		getCollectionIndirectionPanel().setCollectionMapping(otmMapping);
	
		getOrderingCriteriaPanel().setOrderingCriteria(otmMapping.getOrderingCriteria());

		this.containerPolicyPanel.setMapping(otmMapping);
	}

/**
 * @param collectionIndirectionPanel oracle.toplink.workbench.ui.mappings.CollectionIndirectionPanel
 */
protected void setCollectionIndirectionPanel(CollectionIndirectionPanel collectionIndirectionPanel) {
	this.collectionIndirectionPanel = collectionIndirectionPanel;
}
/**
 * @param collectionOptionsPanel javax.swing.JPanel
 */
protected void setCollectionOptionsPanel(JPanel collectionOptionsPanel) {
	this.collectionOptionsPanel = collectionOptionsPanel;
}
/**
 * @param orderingCriteriaPanel oracle.toplink.workbench.ui.mappings.CollectionOrderingCriteriaPanel
 */
public void setOrderingCriteriaPanel(CollectionOrderingCriteriaPanel orderingCriteriaPanel) {
	this.orderingCriteriaPanel = orderingCriteriaPanel;
}
}
