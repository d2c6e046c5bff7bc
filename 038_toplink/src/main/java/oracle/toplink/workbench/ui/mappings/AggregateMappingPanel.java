package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;

import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.ComboBoxCell;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.desc.MWAggregateDescriptor;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWAggregateMapping;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;
import oracle.toplink.workbench.ui.tools.MWTableColumn;
import oracle.toplink.workbench.ui.tools.SortedTableHeaderLabel;
import oracle.toplink.workbench.ui.tools.TableView;

/**
 * Panel for aggregate mappings. It adds an allows-null check box to the general tab and a fields
 * tab that pairs each aggregate path with a database field. The fields tab is shown only when the
 * owning descriptor is not itself an aggregate.
 */
public class AggregateMappingPanel extends ReferenceMappingPanel {

    /** Resource bundle */
    private ResourceBundle resourceBundle;

    /** Allows null checkbox */
    private JCheckBox allowsNullCheckBox;

    /** The fields page that contains the field tables */
    private MappedMappingPanel.HelpTopicPanel fieldsPage;

    /** The field table for aggregate mapping field */
    private JTable fieldsTable;

    /** The field combo box for the fields table */
    private ComboBoxCell fieldComboBoxEditor;
    /**
     * Rendering and editing use separate combo cells. Only the editor is given the list of field
     * choices.
     */
    private ComboBoxCell fieldComboBoxRenderer;

    /** The combo box model containing the fields for the target table */
    private DefaultListModel databaseFieldComboBoxModel;

    /** The table view for the fields table */
    private TableView tableView;

    void installListeners() {
        super.installListeners();

        // Must be matched by the removal in uninstallListeners, or a detached panel keeps reacting
        // to changes in allowsNull.
        getMappedMapping().addPropertyChangeListener("allowsNull", this);
    }

    void uninstallListeners() {
        super.uninstallListeners();

        getMappedMapping().removePropertyChangeListener("allowsNull", this);
    }

    public void propertyChange(PropertyChangeEvent e) {

        // Guard against recursion
        if (populating)
            return;

        // The superclass handles its own properties first; only allowsNull is refreshed here.
        super.propertyChange(e);

        String propertyName = e.getPropertyName();
        if (propertyName == "allowsNull") {
            populateAllowsNull();
        }
    }

    public void actionPerformed(ActionEvent e) {

        // Guard from cascading events
        if (populating)
            return;

        super.actionPerformed(e);
        // The flag is raised only after the superclass handler, so that handler runs unguarded.
        // The model changes below then happen with the flag set. populateFieldsTable clears the
        // flag itself, so it is already false once that call returns.
        populating = true;

        if (e.getSource() == getAllowsNullCheckBox()) {
            getAggregateMapping().setAllowsNull(getAllowsNullCheckBox().isSelected());
        }

        if (e.getSource() == referenceDescriptorChooser) {
            // A different reference descriptor changes the available paths, so the fields table is
            // rebuilt.
            populateFieldsTable();
        }

        populating = false;
    }

    /**
     * Answer the aggregate mapping
     */
    public MWAggregateMapping getAggregateMapping() {
        return (MWAggregateMapping)getMapping();
    }

    /**
     * Answer the allows null check box
     */
    protected JCheckBox getAllowsNullCheckBox() {
        return allowsNullCheckBox;
    }

    /**
     * Answer the database field combo box model
     */
    protected DefaultListModel getDatabaseFieldComboBoxModel() {
        return databaseFieldComboBoxModel;
    }

    /**
     * Answer the fields page
     */
    public JPanel getFieldsPage() {
        return fieldsPage;
    }

    /**
     * Answer the fields table
     */
    protected JTable getFieldsTable() {
        return fieldsTable;
    }

    /**
     * Answer the model
     */
    protected AbstractTableModel getModel() {
        return (AbstractTableModel)getFieldsTable().getModel();
    }

    /**
     * Answer the resource bundle
     */
    protected ResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    /**
     * Return the help topic id to the mapping page
     */
    public String getTopicID() {
        return "mapping.aggregate";
    }

    /**
     * Initialize the AggregateMappingPanel
     */
    protected void initialize() {
        // Assigned before super.initialize(), so any overridden setup that the superclass calls,
        // such as initializeGeneralPanel, can read the bundle.
        resourceBundle = Resources.getResourceBundle();
        super.initialize();
        // The fields page is built last. Until then getFieldsPage() and getFieldsTable() return
        // null.
        initializeFieldsPage();
    }

    /**
     * Initialize the model of the fields table
     */
    protected void initializeAggregateFieldModel(DefaultTableColumnModel headerModel) {
        // Create a header renderer for the column header
        SortedTableHeaderLabel headerRenderer = new SortedTableHeaderLabel();

        // Create the field description table column
        MWTableColumn descriptionColumn = new MWTableColumn(AggregateMappingPanelFieldsDataModel.DESCRIPTION);
        descriptionColumn.setHeaderRenderer(headerRenderer);
        descriptionColumn.setCellRenderer(CellRenderer.DEFAULT_CELL_RENDERER);
        descriptionColumn.setHeaderValue(resourceBundle.getString("fieldDescription"));
        descriptionColumn.setPreferredWidth(210);
        // The minimum width equals the preferred width, so the column can widen but never narrows
        // below its starting size.
        descriptionColumn.setMinWidth(210);
        headerModel.addColumn(descriptionColumn);

        // Create the field column
        MWTableColumn fieldColumn = new MWTableColumn(AggregateMappingPanelFieldsDataModel.FIELD);
        fieldComboBoxRenderer = new ComboBoxCell();
        fieldComboBoxRenderer.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        fieldColumn.setCellRenderer(fieldComboBoxRenderer);
        fieldColumn.setHeaderRenderer(headerRenderer);
        fieldColumn.setHeaderValue(resourceBundle.getString("fields"));
        fieldColumn.setMinWidth(150);
        fieldColumn.setPreferredWidth(150);
        headerModel.addColumn(fieldColumn);

        // Create the field combo box editor
        fieldComboBoxEditor = new ComboBoxCell();
        fieldComboBoxEditor.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        fieldColumn.setCellEditor(fieldComboBoxEditor);

        // Create the database field combo box model and add it to the editor
        databaseFieldComboBoxModel = new DefaultListModel();
        // One model is shared by every edit of the field column. populateFieldsTable refills it
        // each time the panel is populated.
        fieldComboBoxEditor.setModel(databaseFieldComboBoxModel);
    }

    /**
     * Initialize the fields page that contains the table for fields
     */
    protected void initializeFieldsPage() {
        GridBagConstraints constraints = new GridBagConstraints();
        fieldsPage = new MappedMappingPanel.HelpTopicPanel();
        fieldsPage.setTopicID("mapping.aggregate.fields");

        // Build the field table
        DefaultTableColumnModel headerModel = new DefaultTableColumnModel();
        initializeAggregateFieldModel(headerModel);
        tableView = new TableView();
        tableView.setColumnModel(headerModel);
        // Column indexes DESCRIPTION and FIELD tie each column to the value the data model returns
        // for it.
        tableView.setModel(new AggregateMappingPanelFieldsDataModel());
        fieldsTable = tableView.getTable();

        constraints.gridx = 0;
        constraints.gridy = 0;
        // The table takes all extra space in both directions.
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.gridwidth = 1;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 5, 5, 5);

        fieldsPage.add(tableView, constraints);
    }

    protected void initializeGeneralPanel() {
        super.initializeGeneralPanel();
        GridBagConstraints constraints = new GridBagConstraints();
        MappedMappingPanel.HelpTopicPanel generalPanel = getGeneralPanel();
        generalPanel.setTopicID("mapping.aggregate.general");

        setAllowsNullCheckBox(new JCheckBox(getResourceBundle().getString("allowsNull")));
        getAllowsNullCheckBox().setMnemonic(getResourceBundle().getMnemonic("allowsNull"));
        getAllowsNullCheckBox().addActionListener(this);

        constraints.gridx = 0;
        // Places the check box on the next free row, below the general components the superclass
        // adds.
        constraints.gridy = incrementGridBagVerticalSize();
        constraints.weightx = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 5, 0, 0);

        generalPanel.add(getAllowsNullCheckBox(), constraints);
    }

    /**
     * @see MappingPane#populate()
     */
    protected void populate() {
        super.populate();

        // Ensure that the table is no longer editing
        if (getFieldsTable().isEditing())
            getFieldsTable().getCellEditor().cancelCellEditing();

        // The pending edit was cancelled, not committed, so a half-entered value never reaches the
        // newly shown mapping.
        populateAllowsNull();

        // Remove the fields page if the mapped descriptor is an aggregate descriptor
        if (getDescriptor().isAggregateDescriptor()) {
            // JTabbedPane ignores the removal of a tab that is not present, so this holds when the
            // page was never added.
            getTabbedPane().remove(getFieldsPage());
        }
        else {
            // JTabbedPane.add drops an existing tab for the same component first, so repeated
            // populates move the page to the end instead of duplicating it.
            getTabbedPane().add(getResourceBundle().getString("fields"), getFieldsPage());
            populateFieldsTable();
        }
    }

    /**
     * Populate the allows null check box
     */
    private void populateAllowsNull() {
        // Resets the flag to false on return, even when the caller had already set it.
        populating = true;
        getAllowsNullCheckBox().setSelected(getAggregateMapping().allowsNull());
        populating = false;
    }

    private void setAllowsNullCheckBox(JCheckBox allowsNullCheckBox) {
        this.allowsNullCheckBox = allowsNullCheckBox;
    }

    protected void setDatabaseFieldChoicesEnabled(boolean enabled) {}

    /**
     * Aggregate mappings have no bidirectional relationship panel.
     * @see MappedMappingPanel#shouldHaveBidirectionalRelationshipPanel()
     */
    public boolean shouldHaveBidirectionalRelationshipPanel() {
        return false;
    }

    /**
     * Populate the fields table
     */
    protected void populateFieldsTable() {
        populating = true;
        MWAggregateMapping aggregateMapping = getAggregateMapping();
        if (aggregateMapping != null) {
            // Make sure that the fields correlate to the selected table
            aggregateMapping.updatePathsToFields();

            MWMappingDescriptor descriptor = aggregateMapping.getDescriptor();
            // Only class descriptors supply field choices. Otherwise the list is cleared so fields
            // from a previous mapping do not linger.
            if (descriptor.isClassDescriptor()) {
                getDatabaseFieldComboBoxModel().replace(((MWClassDescriptor)descriptor).getAllFields().toArray());
            }
            else {
                getDatabaseFieldComboBoxModel().clear();
            }

            getModel().setModelObject(getAggregateMapping());
        }
        // With at least one row, both columns 0 and 1 are selected. With no mapping the table
        // keeps its previous model object.
        if (getFieldsTable().getModel().getRowCount() > 0) {
            getFieldsTable().setColumnSelectionInterval(0, 1);
        }
        populating = false;
    }

    /**
     * Populate the reference descriptor chooser.
     */
    protected void populateReferenceDescriptorChooser() {
        populating = true;
        // Copied into a new Vector, so the removals below leave the project's own collection
        // untouched.
        Vector choices = new Vector(getMapping().getProject().getAllAggregateDescriptors());

        // Remove the aggregate descriptor of the mapping and every descriptor
        // that can reference it from the choices.
        if (getMapping().getDescriptor().isAggregateDescriptor()) {
            choices.remove(getMapping().getDescriptor());

            // Removal goes through the iterator; removing from the Vector while iterating would
            // throw ConcurrentModificationException.
            for(Iterator descriptors = choices.iterator();descriptors.hasNext();) {
                MWAggregateDescriptor descriptor = (MWAggregateDescriptor)descriptors.next();
    
                if (descriptor.canReference(getMapping().getAggregateDescriptor()))
                    descriptors.remove();
            }
        }
        
        referenceDescriptorChooser.setData(choices,
           getReferenceMapping().getReferenceDescriptor());
           
        populating = false;
    }
}
