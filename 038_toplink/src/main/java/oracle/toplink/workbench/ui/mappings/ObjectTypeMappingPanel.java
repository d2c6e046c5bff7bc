/*
 * Edits an object type mapping in a Swing panel: a database type, an object type, and a table of
 * database-value to object-value pairs, one of which can be flagged as the default attribute
 * value. populate loads the mapping into the two choosers and the table model. User picks and
 * button presses go through actionPerformed, which the populating flag guards, and write into the
 * mapping. Property changes reported by the mapping come back through propertyChange, which
 * reselects the choosers, refreshes the table and recomputes the buttons. Add and edit open
 * ConversionValueDialog. It parses the typed text through the mapping and rejects repeated values
 * before it lets the dialog close.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableColumnModel;

import oracle.toplink.exceptions.ConversionException;
import oracle.toplink.uitools.ChooserGroup;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.cell.CheckBoxTableCell;
import oracle.toplink.uitools.dialog.ClosingDialogListener;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.mappings.MWObjectTypeMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;
import oracle.toplink.workbench.ui.tools.MWTableColumn;
import oracle.toplink.workbench.ui.tools.SelectionColumnCellRenderer;
import oracle.toplink.workbench.ui.tools.SortedTableHeaderLabel;
import oracle.toplink.workbench.ui.tools.TableView;

/**
 * This class is used to display/edit the preferences for a "object type"
 * mapping in a given descriptor.
 */
public class ObjectTypeMappingPanel extends DirectToFieldMappingPanel implements ActionListener {

    /**
     * Labels, mnemonics and column headers come from this bundle. It is loaded in initialize
     * before the superclass initializes, so the builders of this class can read it.
     */
    private ResourceBundle resourceBundle;

    /**
     * Both choosers hold MWClass items. A user's pick reaches the mapping through actionPerformed.
     * resetDatabaseTypeChoices refills their lists with this panel detached as listener.
     */
    private ListChooser databaseTypeChooser;
    private ListChooser objectTypeChooser;

    /**
     * Null until initializeGeneralPanel creates it, so getTableView, getModel and
     * getConversionValuesTable need that method to have run first.
     */
    private TableView tableView;

    /**
     * Add needs both types set on the mapping. Edit also needs exactly one selected row, and
     * remove needs at least one, as computed in populateConversionValueButtons.
     */
    private JButton addConversionValueButton;
    private JButton editConversionValueButton;
    private JButton removeConversionValueButton;

    /**
     * Each button is given one of these constants as its action command. actionPerformed compares
     * the event's command with the same constant objects by reference.
     */
    public final static String ACTION_ADD = "Add";
    public final static String ACTION_EDIT = "Edit";
    public final static String ACTION_REMOVE = "Remove";

    /**
     * Updates the buttons whenever the table selection changes.
     */
    protected class ListSelectionHandler implements ListSelectionListener {

        /**
         * Any change in the table selection recounts the selected rows, so edit and remove match
         * the current selection.
         */
        public void valueChanged(ListSelectionEvent e) {
            ObjectTypeMappingPanel.this.populateConversionValueButtons();
        }
    }

    /**
    * Creates a new ObjectTypeMappingPanel.
    */
    public ObjectTypeMappingPanel() {
        super();
    }

    /**
     * This action listener is notified when an action is detected
     * in the source.
     *
     * @param  a The action signifying that some sort of change has
     *           been requested by the user.
     */
    public void actionPerformed(ActionEvent a) {
        // Don't do anything unless changed by the user
        if (populating) return;

        // The superclass handles its own controls first, while populating is still false.
        super.actionPerformed(a);

        // Stays set for the branch below, so events raised by the mapping updates or the dialogs
        // return early at the guard above instead of re-entering this method.
        populating = true;

        // Add a conversion value
        if (a.getActionCommand() == ACTION_ADD) {
            promptToAddConversionValue();
        }
        // Edit a conversion value
        else if (a.getActionCommand() == ACTION_EDIT) {
            promptToEditConversionValue();
        }
        // Remove a conversion value
        else if (a.getActionCommand() == ACTION_REMOVE) {
            removeSelectedConversionValues();
        }
        // Change the database type
        else if (a.getSource() == databaseTypeChooser) {
            // The object type is read only to decide whether the table is enabled, so it is left
            // uncast.
            MWClass selectedDatabaseType = (MWClass)databaseTypeChooser.getSelectedItem();
            Object selectedObjectType = objectTypeChooser.getSelectedItem();

            // The mapping is updated first. If the mapping reports a databaseType change,
            // propertyChange then reselects the chooser and recomputes the buttons.
            getObjectTypeMapping().setDatabaseType(selectedDatabaseType);
            // Conversion values need both types. For example, picking a database type while the
            // object type chooser has no selection leaves the table disabled.
            getConversionValuesTable().setEnabled(selectedDatabaseType != null && selectedObjectType != null);
        }
        // Change the object type
        else if (a.getSource() == objectTypeChooser) {
            MWClass selectedDatabaseType = (MWClass)databaseTypeChooser.getSelectedItem();
            MWClass selectedObjectType = (MWClass)objectTypeChooser.getSelectedItem();

            // Same rule as the database branch; here the object type is cast because the mapping
            // setter takes an MWClass.
            getObjectTypeMapping().setObjectType(selectedObjectType);
            getConversionValuesTable().setEnabled(selectedDatabaseType != null && selectedObjectType != null);
        }

        // Cleared after every branch, including when no branch matched, so the next user action
        // passes the guard again.
        populating = false;
    }

    /**
     * Retrieves the table that holds the conversion values.
     *
     * @return The table used to hold the conversion values
     */
    protected JTable getConversionValuesTable() {
        // The JTable inside the view; selection checks, editing state and row selection go through
        // it.
        return getTableView().getTable();
    }

    protected AbstractTableModel getModel() {
        return getTableView().getModel();
    }

    /**
     * Returns the mapping displayed in the panel as an object type mapping.
     *
     * @return The object type mapping
     */
    public MWObjectTypeMapping getObjectTypeMapping() {
        // The cast assumes the panel holds an object type mapping. getRowCount in the table model
        // checks the result for null before using it.
        return (MWObjectTypeMapping)getMapping();
    }

    protected TableView getTableView() {
        return tableView;
    }

    public String getTopicID() {
        return "mapping.objectType";
    }

    /**
     * Initializes the state of this panel
     */
    protected void initialize() {
        // Set before super.initialize() because overridden builders such as initializeGeneralPanel
        // read it, should the superclass invoke them.
        resourceBundle = oracle.toplink.workbench.ui.mappings.Resources.getResourceBundle();
        super.initialize();
    }

    /**
     * Builds the General panel with the type choosers and the conversion
     * value table.
     */
    protected void initializeGeneralPanel() {
        // The superclass builds the general panel and its earlier rows. Rows added here go below
        // them through incrementGridBagVerticalSize.
        super.initializeGeneralPanel();
        getGeneralPanel().setTopicID("mapping.objectType");

        GridBagConstraints constraints = new GridBagConstraints();

        // Database type choice
        ChooserGroup group = new ChooserGroup(true);
        // The first ChooserGroup collects only the two choosers. The variable is reassigned later
        // to size the buttons together.
        databaseTypeChooser = new ListChooser();
        databaseTypeChooser.setLabelText(resourceBundle.getString("databaseType.label"));
        databaseTypeChooser.setLabelMnemonic(resourceBundle.getMnemonic("databaseType.label"));
        databaseTypeChooser.setTitle(resourceBundle.getTitle("chooseADatabaseType"));
        databaseTypeChooser.setInputLabelText(resourceBundle.getString("databaseTypeName"));
        databaseTypeChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("databaseTypeName"));
        databaseTypeChooser.setListLabelText(resourceBundle.getString("types"));
        databaseTypeChooser.setListLabelMnemonic(resourceBundle.getMnemonic("types"));
        // Registering this panel routes a user's pick through actionPerformed, which stores it in
        // the mapping.
        databaseTypeChooser.addActionListener(this);
        // Each class is listed with its package, so same-named classes in different packages can
        // be told apart.
        databaseTypeChooser.setCellRendererAdapter(new CellRendererAdapter() {

            public void format(Object value) {
                format.text = ((MWClass)value).displayStringWithPackage();
            }
        });

        constraints.gridx = 0;
        // Each call takes the next free row of the general panel's grid, so the order of these add
        // calls sets the vertical order.
        constraints.gridy = incrementGridBagVerticalSize();
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0d;
        constraints.weighty = 0.0d;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(10, 0, 0, 0);
        getGeneralPanel().add(databaseTypeChooser, constraints);
        group.addChooser(databaseTypeChooser);

        // Object type choice
        objectTypeChooser = new ListChooser();
        objectTypeChooser.setLabelText(resourceBundle.getString("objectType.label"));
        objectTypeChooser.setLabelMnemonic(resourceBundle.getMnemonic("objectType.label"));
        objectTypeChooser.setTitle(resourceBundle.getTitle("chooseAnObjectType"));
        objectTypeChooser.setInputLabelText(resourceBundle.getString("objectTypeName"));
        objectTypeChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("objectTypeName"));
        objectTypeChooser.setListLabelText(resourceBundle.getString("types"));
        objectTypeChooser.setListLabelMnemonic(resourceBundle.getMnemonic("types"));
        objectTypeChooser.addActionListener(this);
        objectTypeChooser.setCellRendererAdapter(new CellRendererAdapter() {

            public void format(Object value) {
                format.text = ((MWClass)value).displayStringWithPackage();
            }
        });

        constraints.gridx = 0;
        constraints.gridy = incrementGridBagVerticalSize();
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0d;
        constraints.weighty = 0.0d;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 0, 0, 0);
        getGeneralPanel().add(objectTypeChooser, constraints);
        group.addChooser(objectTypeChooser);

        // "Conversion Values" panel
        JPanel conversionValueTablePanel = new JPanel(new GridBagLayout());

        constraints.gridx = 0;
        constraints.gridy = incrementGridBagVerticalSize();
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0d;
        // Only this row gets vertical weight, so extra height in the panel goes to the conversion
        // value table.
        constraints.weighty = 1.0d;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(10, 0, 0, 0);
        getGeneralPanel().add(conversionValueTablePanel, constraints);

        // Table column model
        DefaultTableColumnModel headerModel = new DefaultTableColumnModel();
        // The columns are defined before the view receives its model. Each MWTableColumn names a
        // model index from ConversionValueTableDataModel.
        this.initializeTableColumnModel(headerModel);

        tableView = new TableView();
        tableView.setColumnModel(headerModel);
        // The model holds no copy of the values; every cell is read through this panel's current
        // mapping.
        tableView.setModel(new ConversionValueTableDataModel(this));

        JTable table = tableView.getTable();
        // Ties edit and remove enablement to the number of selected rows.
        table.getSelectionModel().addListSelectionListener(new ListSelectionHandler());

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        // The table spans the three button rows on the left, and each button sits in grid column 1
        // beside it.
        constraints.gridheight = 3;
        constraints.weightx = 1.0d;
        constraints.weighty = 1.0d;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        conversionValueTablePanel.add(tableView, constraints);

        // Add button
        addConversionValueButton = new JButton(resourceBundle.getString("add"));
        addConversionValueButton.setMnemonic(resourceBundle.getMnemonic("add"));
        addConversionValueButton.setActionCommand(ACTION_ADD);
        addConversionValueButton.addActionListener(this);
        // These are starting states only. populate calls populateConversionValueButtons, which
        // recomputes all three from the mapping and the selection.
        addConversionValueButton.setEnabled(true);

        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0d;
        constraints.weighty = 0d;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 5, 0, 0);
        conversionValueTablePanel.add(addConversionValueButton, constraints);

        // Edit button
        editConversionValueButton = new JButton(resourceBundle.getString("edit"));
        editConversionValueButton.setMnemonic(resourceBundle.getMnemonic("edit"));
        editConversionValueButton.setActionCommand(ACTION_EDIT);
        editConversionValueButton.addActionListener(this);
        editConversionValueButton.setEnabled(false);

        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0d;
        constraints.weighty = 0.0d;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 5, 0, 0);
        conversionValueTablePanel.add(editConversionValueButton, constraints);

        // Remove button
        removeConversionValueButton = new JButton(resourceBundle.getString("remove"));
        removeConversionValueButton.setMnemonic(resourceBundle.getMnemonic("remove"));
        removeConversionValueButton.setActionCommand(ACTION_REMOVE);
        removeConversionValueButton.addActionListener(this);
        removeConversionValueButton.setEnabled(false);

        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0d;
        constraints.weighty = 0.0d;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // PAGE_START keeps the last button at the top of its cell rather than centered in the
        // space the table's height leaves.
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(5, 5, 0, 0);
        conversionValueTablePanel.add(removeConversionValueButton, constraints);

        // Set all the buttons to be the same length
        group = new ChooserGroup(true);
        // The third accessible child of each chooser is grouped with the three table buttons, so
        // updateLength gives all five the same length and they line up.
        group.addComponent((JComponent)databaseTypeChooser.getAccessibleContext().getAccessibleChild(2));
        group.addComponent((JComponent)objectTypeChooser.getAccessibleContext().getAccessibleChild(2));
        group.addComponent(addConversionValueButton);
        group.addComponent(editConversionValueButton);
        group.addComponent(removeConversionValueButton);
        group.updateLength();
    }

    protected void initializeTableColumnModel(DefaultTableColumnModel headerModel) {
        // One header renderer instance is shared by all four columns.
        SortedTableHeaderLabel headerRenderer = new SortedTableHeaderLabel();

        // Column #1 - Selection
        MWTableColumn selectionColumn = new MWTableColumn(ConversionValueTableDataModel.DATABASE_VALUE_COLUMN - 1);
        // Model index DATABASE_VALUE_COLUMN - 1 is 0, for which getValueAt answers null. The
        // column only shows a selection marker and cannot be sorted.
        selectionColumn.setOrderAllowed(false);
        selectionColumn.setHeaderRenderer(headerRenderer);
        selectionColumn.setCellRenderer(new SelectionColumnCellRenderer( IconLibrary.getIconLibrary().getIcon("mapping.objectType")));
        selectionColumn.setHeaderValue(" ");
        // Equal minimum, preferred and maximum widths of 20, with resizing off, fix the marker
        // column's width.
        selectionColumn.setMinWidth(20);
        selectionColumn.setPreferredWidth(20);
        selectionColumn.setMaxWidth(20);
        selectionColumn.setResizable(false);
        headerModel.addColumn(selectionColumn);

        // Column #2 - Database Value
        MWTableColumn databaseValueColumn = new MWTableColumn(ConversionValueTableDataModel.DATABASE_VALUE_COLUMN);
        databaseValueColumn.setHeaderRenderer(headerRenderer);
        databaseValueColumn.setHeaderValue(resourceBundle.getString("databaseValue.column"));
        databaseValueColumn.setPreferredWidth(120);
        // Database and object values are shown as the strings the mapping formats in getValueAt.
        databaseValueColumn.setCellRenderer(new CellRenderer(CellRendererAdapter.STRING_CELL_RENDERER));
        databaseValueColumn.setMinWidth(120);
        headerModel.addColumn(databaseValueColumn);

        // Column #3 - Object Value
        MWTableColumn objectValueColumn = new MWTableColumn(ConversionValueTableDataModel.OBJECT_VALUE_COLUMN);
        objectValueColumn.setHeaderRenderer(headerRenderer);
        objectValueColumn.setHeaderValue(resourceBundle.getString("objectValue.column"));
        objectValueColumn.setMinWidth(120);
        objectValueColumn.setPreferredWidth(120);
        objectValueColumn.setCellRenderer(new CellRenderer(CellRendererAdapter.STRING_CELL_RENDERER));
        headerModel.addColumn(objectValueColumn);

        // Column #4 - Default Attribute Value
        MWTableColumn defaultAttributeValueColumn = new MWTableColumn(ConversionValueTableDataModel.DEFAULT_ATTRIBUTE_VALUE_COLUMN);
        // The default column holds Booleans from getValueAt. Its check box editor passes the new
        // Boolean to setValueAt, which moves or clears the mapping's default.
        defaultAttributeValueColumn.setOrderAllowed(false);
        defaultAttributeValueColumn.setHeaderRenderer(headerRenderer);
        defaultAttributeValueColumn.setCellEditor(new CheckBoxTableCell());
        defaultAttributeValueColumn.setHeaderValue(resourceBundle.getString("defaultAttributeValue.column"));
        defaultAttributeValueColumn.setMinWidth(125);
        defaultAttributeValueColumn.setPreferredWidth(125);
        defaultAttributeValueColumn.setCellRenderer(new CheckBoxTableCell());
        headerModel.addColumn(defaultAttributeValueColumn);
    }

    /**
     * Populates the panel with the state of the mapping.
     */
    protected void populate() {
        // The superclass populates first, so getMapping already answers the mapping shown here.
        super.populate();

        MWObjectTypeMapping otMapping = getObjectTypeMapping();

        // Set the mapping for the table data model
        getModel().setModelObject(otMapping);

        // The choice lists are rebuilt before selecting, so the mapping's current types are
        // available in them. The refill runs with the action listener detached.
        this.resetDatabaseTypeChoices();
        databaseTypeChooser.setSelectedItem(otMapping.getDatabaseType());
        objectTypeChooser.setSelectedItem(otMapping.getObjectType());

        // One full refresh after the model object changes makes the table redraw the new mapping's
        // rows.
        getModel().fireTableModelEvent();
        // Button states depend on the types just selected and on whatever selection the refreshed
        // table keeps.
        populateConversionValueButtons();
    }

    /**
     * Prompts the user to add a conversion value.
     */
    private void promptToAddConversionValue() {
        // Add mode starts with no originals. Both text fields open empty, and preClosingDialog
        // treats any parsed pair as changed.
        ConversionValueDialog dlg = new ConversionValueDialog(
            null,
            null,
            getObjectTypeMapping(),
            ConversionValueDialog.MODE_ADD
        );

        // The table refresh below runs once showDialog returns.
        dlg.showDialog();
        // Passes the mapping's entry count after the dialog, together with the database value
        // column.
        getModel().fireTableModelEvent(
            getObjectTypeMapping().getObjectValuesDictionarySize(),
            ConversionValueTableDataModel.DATABASE_VALUE_COLUMN
        );
    }

    /**
     * Prompts the user to edit a conversion value.
     */
    private void promptToEditConversionValue() {
        Object dbValue = null;
        Object objectValue = null;

        // Edit is enabled only for exactly one selected row. Its values are read at the mapping
        // row the table view answers for it, which differs from the view row once the table is
        // sorted. They are the mapping's own objects, so the dialog can compare them with the
        // parsed input. With no selection, both stay null.
        for (int row = getModel().getRowCount() - 1; row >= 0; row--) {
            if (getConversionValuesTable().isRowSelected(row)) {
                dbValue = getObjectTypeMapping().getDatabaseValue(getTableView().getSelectedRow());
                objectValue = getObjectTypeMapping().getObjectValue(getTableView().getSelectedRow());
            }
        }

        // Edit mode may remove and reinsert the entry stored under originalDatabaseValue, so these
        // must be the mapping's own stored objects, not parsed copies.
        ConversionValueDialog dlg = new ConversionValueDialog(
            dbValue,
            objectValue,
            getObjectTypeMapping(),
            ConversionValueDialog.MODE_EDIT
        );

        dlg.showDialog();
        // A full refresh, because an edit can move an entry or change the default check on any
        // row.
        getModel().fireTableModelEvent();
    }

    /*
     * The state of the mapping has changed, re-populate the panel
     */
    public void propertyChange(PropertyChangeEvent pce) {
        // The superclass reacts to its own properties first.
        super.propertyChange(pce);

        // Property names are compared by reference with string literals. Literals are interned, so
        // a match needs the mapping to fire the name as an interned string.
        if (pce.getPropertyName() == "databaseType") {
            databaseTypeChooser.setSelectedItem(getObjectTypeMapping().getDatabaseType());
            populateConversionValueButtons();
        }
        else if (pce.getPropertyName() == "objectType") {
            objectTypeChooser.setSelectedItem(getObjectTypeMapping().getObjectType());
            populateConversionValueButtons();
        }
        else if (pce.getPropertyName() == "objectValuesDictionary" ||
                 pce.getPropertyName() == "defaultAttributeValue") {
            // A dictionary or default change can alter any row, including which row shows the
            // default check, so the whole table is refreshed before the buttons are recomputed.
            getModel().fireTableModelEvent();
            populateConversionValueButtons();
        }
    }

    /**
     * Removes the selected conversion values from the mapping.
     */
    private void removeSelectedConversionValues() {
        // Cancelling an open cell edit first keeps its pending value from being applied after the
        // rows have shifted.
        if (this.getConversionValuesTable().isEditing()) {
            this.getConversionValuesTable().getCellEditor().cancelCellEditing();
        }

        // These are row indexes in the mapping's order, which the removal by index below expects.
        int[] selectedRows = this.getTableView().getSelectedRows();
        int index = selectedRows.length;

        // When the indexes are ascending, removing from the last one down keeps the earlier ones
        // valid. For example, with rows {1, 3} selected, entry 3 goes first and then entry 1.
        while (--index >= 0) {
            getObjectTypeMapping().removeObjectValue(selectedRows[index]);
        }

        // Reports rows 0 through the new size minus one as updated. For example, 5 entries with 2
        // removed gives rows 0 to 2.
        getModel().fireTableModelEvent(
            0,
            getObjectTypeMapping().getObjectValuesDictionarySize() - 1,
            TableModelEvent.ALL_COLUMNS,
            TableModelEvent.UPDATE
        );

        // Reselect the first row
        if (getModel().getRowCount() > 0) {
            // Selecting row 0 after a removal gives edit and remove a target again. Column 0 is
            // the marker column.
            getConversionValuesTable().setRowSelectionInterval(0, 0);
            getConversionValuesTable().setColumnSelectionInterval(0, 0);
        }
        else {
            // With no rows left there is nothing to select, and the call below turns edit and
            // remove off.
            getConversionValuesTable().clearSelection();
        }

        populateConversionValueButtons();
    }

    protected void resetDatabaseTypeChoices() {

        // Set the database types
        Set databaseTypes = getDatabaseTypes();
        // The listener is detached while the list is replaced, so any action setData fires does
        // not reach actionPerformed and write a selection into the mapping.
        databaseTypeChooser.removeActionListener(this);
        databaseTypeChooser.setData(databaseTypes);
        databaseTypeChooser.addActionListener(this);

        // Set the object types
        TreeSet objectTypes = new TreeSet(databaseTypes);

        // The object type list is the database types plus the attribute's own type. Built by
        // TreeSet(Collection) from a Set-typed value, it uses natural ordering, so each MWClass in
        // it must be comparable with the others.
        if (getMapping() != null) {
            MWClass attributeType = getMapping().getInstanceVariable().getType();
            // A primitive attribute type is left out. An attribute type already among the database
            // types is not added twice, since the set ignores an equal element.
            if (!attributeType.isPrimitive()) {
                objectTypes.add(attributeType);
            }
        }

        objectTypeChooser.removeActionListener(this);
        // Replaced with the listener detached, for the same reason as the database type list.
        objectTypeChooser.setData(objectTypes);
        objectTypeChooser.addActionListener(this);
    }

    /**
     * Enables/disables the buttons
     */
    protected void populateConversionValueButtons() {
        // Marked as populating so actionPerformed ignores any event raised while the buttons
        // change.
        populating = true;
        // All three buttons need both types on the mapping, because the dialog reads both type
        // names to fill its read-only fields.
        boolean enable = (getObjectTypeMapping().getObjectType() != null) &&
                         (getObjectTypeMapping().getDatabaseType() != null);
        int numSelectedRows = 0;

        // Counts the selected rows one by one. For example, rows 0 and 2 of 3 selected gives 2,
        // which enables remove but not edit.
        for (int row = getModel().getRowCount() - 1; row >= 0; row--) {
            if (getConversionValuesTable().isRowSelected(row)) {
                numSelectedRows++;
            }
        }

        addConversionValueButton.setEnabled(enable);
        // Edit needs exactly one row, because the dialog edits a single pair.
        editConversionValueButton.setEnabled(enable && numSelectedRows == 1);
        removeConversionValueButton.setEnabled(enable && numSelectedRows > 0);
        populating = false;
    }

    /**
     * This dialog requests the user to enter a database value and an object
     * value, either for a new conversion value or to edit an existing one,
     * depending on the mode.
     */
    private static class ConversionValueDialog extends OptionDialogPane implements ClosingDialogListener {

        /**
         * Used for the dialog's title, description, labels and warning texts.
         */
        private ResourceBundle resourceBundle;
        /**
         * The stored pair being edited, or null for an add. preClosingDialog compares the parsed
         * input with them and uses them to remove or restore the original entry.
         */
        private Object originalDatabaseValue;
        private Object originalObjectValue;
        /**
         * Parses the typed text, checks for repeated values and receives the new pair.
         */
        private MWObjectTypeMapping mapping;
        private static String mode;
        /**
         * Both fields feed updateOKButton through a CVDocumentListener, and preClosingDialog
         * parses their text.
         */
        private OTextField dbValueTextField;
        private OTextField objectValueTextField;

        public final static String MODE_ADD = "add";
        public final static String MODE_EDIT = "edit";

        /**
         * Creates a new ConversionValueDialog
         */
        private ConversionValueDialog(Object databaseValue,
                                      Object objectValue,
                                      MWObjectTypeMapping otMapping,
                                      String modeString) {
            super();
            resourceBundle = Resources.getResourceBundle();
            originalDatabaseValue = databaseValue;
            originalObjectValue = objectValue;
            mapping = otMapping;
            mode = modeString;
            // The layout reads the mapping and the originals, so they are stored before it is
            // built.
            initializeLayout();
            // Registering itself lets preClosingDialog keep the dialog open when the input is
            // invalid or repeated.
            addClosingDialogListener(this);
        }

        private String getStringValue(Object object) {
            // A null original, as in add mode, gives an empty field.
            if (object == null) {
                return "";
            }

            return object.toString();
        }

        private void initializeLayout() {
            setAction("ok space cancel");
            // OK starts disabled. updateOKButton enables it once both value fields hold text.
            getDefaultConfirmedAction().setEnabled(false);
            setMinimumWidth(400);
            setHelpButtonVisible(false);
            setTopicID("mapping.objectType");
            setTitle(resourceBundle.getTitle("enterConversionValue"));
            setDescription(resourceBundle.getDescription("enterConversionValue"));
            setDescriptionTitle(resourceBundle.getDescriptionTitle("enterConversionValue"));

            GridBagConstraints constraints = new GridBagConstraints();

            // Create the panel that will contain this dialog's UI
            JPanel messagePanel = new JPanel(new GridBagLayout());
            setOptionPanel(messagePanel, true);

            // Database Panel
            JPanel databasePanel = new JPanel(new GridBagLayout());
            databasePanel.setBorder(new TitledBorder(resourceBundle.getTitle("database")));
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 1.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.insets = new Insets(0, 0, 0, 0);
            messagePanel.add(databasePanel, constraints);

            // 1st Row - Database Type
            JLabel dbTypeLabel = new JLabel(resourceBundle.getString("databaseType"));
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 0.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.NONE;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.insets = new Insets(0, 5, 0, 0);
            databasePanel.add(dbTypeLabel, constraints);

            JTextField dbType = new JTextField();
            dbType.setEditable(false);
            // The mapping's database type is read with no null check, so the dialog needs both
            // types set. populateConversionValueButtons enables add and edit only in that case.
            dbType.setText(mapping.getDatabaseType().displayStringWithPackage());
            constraints.gridx = 1;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 1.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.insets = new Insets(0, 5, 0, 5);
            databasePanel.add(dbType, constraints);
            dbTypeLabel.setLabelFor(dbType);

            // 2nd Row - Database Value
            JLabel dbValueLabel = new JLabel();
            resourceBundle.updateTextAndMnemonic(
                dbValueLabel,
                "databaseValue"
            );
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 0.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.insets = new Insets(5, 5, 5, 0);
            databasePanel.add(dbValueLabel, constraints);

            // Prefilled with the original's toString in edit mode, and empty in add mode.
            dbValueTextField = new OTextField(this.getStringValue(originalDatabaseValue));
            dbValueTextField.addDocumentListener(new CVDocumentListener());
            constraints.gridx = 1;
            constraints.gridy = 1;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 1.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.insets = new Insets(5, 5, 5, 5);
            databasePanel.add(dbValueTextField, constraints);
            dbValueLabel.setLabelFor(dbValueTextField);
            // Focus starts in the database value field, the first input.
            setFocus(dbValueTextField);

            // Object Panel
            JPanel objectPanel = new JPanel(new GridBagLayout());
            objectPanel.setBorder(new TitledBorder(resourceBundle.getTitle("object")));
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 1.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.insets = new Insets(5, 0, 0, 0);
            messagePanel.add(objectPanel, constraints);

            // 1st Row - Object Type
            JLabel objectTypeLabel = new JLabel(resourceBundle.getString("objectType"));
            constraints.gridx = 0;
            constraints.gridy = 2;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 0.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.NONE;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.insets = new Insets(0, 5, 0, 0);
            objectPanel.add(objectTypeLabel, constraints);

            JTextField objectType = new JTextField();
            objectType.setEditable(false);
            // As for the database type, the object type must already be set on the mapping.
            objectType.setText(mapping.getObjectType().displayStringWithPackage());
            constraints.gridx = 1;
            constraints.gridy = 2;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 1.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.insets = new Insets(0, 5, 0, 5);
            objectPanel.add(objectType, constraints);
            objectTypeLabel.setLabelFor(objectType);

            // 2nd Row - Object Value
            JLabel objectValueLabel = new JLabel();
            resourceBundle.updateTextAndMnemonic(
                objectValueLabel,
                "objectValue"
            );
            constraints.gridx = 0;
            constraints.gridy = 3;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 0.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.NONE;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.insets = new Insets(5, 5, 5, 0);
            objectPanel.add(objectValueLabel, constraints);

            // Prefilled from the original object value in the same way as the database value
            // field.
            objectValueTextField = new OTextField(this.getStringValue(originalObjectValue));
            objectValueTextField.addDocumentListener(new CVDocumentListener());
            constraints.gridx = 1;
            constraints.gridy = 3;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 1.0d;
            constraints.weighty = 0.0d;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.insets = new Insets(5, 5, 5, 5);
            objectPanel.add(objectValueTextField, constraints);
            objectValueLabel.setLabelFor(objectValueTextField);

        }

        private boolean isAdd() {
            // Mode is compared by reference with the constants, which are what the panel passes
            // in.
            return ( mode == MODE_ADD );
        }

        private boolean isEdit() {
            return ( mode == MODE_EDIT );
        }

        /**
         * Nothing to do after closing; the panel refreshes its table once showDialog returns.
         */
        public void postClosingDialog() {}

        /**
         *  @see ClosingDialogListener#preClosingDialog()
         */
        public boolean preClosingDialog() {

            // Take no action if the "cancel" button was pressed.
            if (!isConfirmed()) {
                // Returning true lets the dialog close. Cancel closes without touching the
                // mapping.
                return true;
            }

            // Validate the input
            String dbValueText = dbValueTextField.getText();
            String objValueText = objectValueTextField.getText();
            Object dbValue = null;
            Object objValue = null;

            try {
                // Both strings are parsed by the mapping into its database and object types. A
                // failure on either stops before the mapping changes.
                dbValue = mapping.buildDatabaseValueFromString(dbValueText);
                objValue = mapping.buildObjectValueFromString(objValueText);
            }
            catch(ConversionException ce) {
                // The warning describes the expected format for the class the text failed to
                // convert to. Returning false keeps the dialog open for correction.
                this.showInvalidConversionDialog(ce);
                return false;
            }

            // No need to change, values have not changed!
            if (objValue.equals(originalObjectValue) && dbValue.equals(originalDatabaseValue)) {
                // In edit mode an unchanged pair closes with no change to the mapping. In add mode
                // the originals are null, which a parsed value does not equal under the equals
                // contract.
                return true;
            }

            // We should not allow a repeated database value
            if ((this.isAdd() || !dbValue.equals(originalDatabaseValue)) && mapping.containsDatabaseValue(dbValue)) {
                // An edit that keeps its database value replaces its own entry, so only a new
                // or changed database value is checked here.
                this.showRepeatedDatabaseValueDialog(dbValueText);
                // Keeps the dialog open so the user can enter another database value.
                return false;
            }

            try {
                // Only an edit of the entry that currently holds the default sets this, so an add
                // leaves the default alone.
                boolean editsDefault = false;
                // Edit the conversion value
                if (this.isEdit()) {
                    // If the database value has changed remove the entry
                    if (!dbValue.equals(originalDatabaseValue)) {
                        // For example, editing 1→A into 2→A removes the entry for 1 here and
                        // setObjectValue below adds 2→A. With the same database value, the entry
                        // is overwritten instead.
                        mapping.removeObjectValue(originalDatabaseValue);
                    }

                    // If the modified object value was the default attribute value
                    // then we need to update the default attribute value
                    editsDefault = (mapping.getDefaultAttributeValue() == originalObjectValue);
                }

                // Adds or overwrites the pair. This is where the mapping may throw the
                // ConversionValueException handled below.
                mapping.setObjectValue(dbValue, objValue);
                if (editsDefault) {
                    // The default is compared by reference, so it becomes the object value the
                    // mapping stored for the edited entry.
                    mapping.setDefaultAttributeValue(mapping.getObjectValue(dbValue));
                }
            }
            catch(MWObjectTypeMapping.ConversionValueException cve) {
                // A ConversionValueException from the mapping is reported as a repeated object
                // value and keeps the dialog open. An entry removed above for a changed database
                // value is put back first; its object value left the mapping with it.
                if (this.isEdit() && !dbValue.equals(originalDatabaseValue)) {
                    try {
                        mapping.setObjectValue(originalDatabaseValue, originalObjectValue);
                    }
                    catch(MWObjectTypeMapping.ConversionValueException restored) {
                        // cannot happen, see above
                    }
                }
                this.showRepeatedObjectValueDialog(objValueText);
                return false;
            }

            // Closing is allowed only once the mapping has accepted the new pair.
            return true;
        }

        protected String getInvalidInputMessage(String javaClassName) {
            // Wrapped in an array because the bundle formats its messages from an argument list.
            Object[] className = new Object[] { javaClassName };

            // Each known wrapper, big number or date class picks its own message key, with the
            // class name as a message argument.
            if (javaClassName.equals("java.lang.Boolean")) {
                return resourceBundle.getString("beEitherTrueOrFalse",
                                                className);
            }

            if (javaClassName.equals("java.lang.Byte")) {
                return resourceBundle.getString("beBetween0And127Inclusive",
                                                className);
            }

            if (javaClassName.equals("java.lang.Character")) {
                return resourceBundle.getString("beASingleCharacter",
                                                className);
            }

            if (javaClassName.equals("java.lang.Double")) {
                // The lower bound is -Double.MAX_VALUE because Double.MIN_VALUE is the smallest
                // positive double, not the most negative one. Float follows the same rule. Bounds
                // are formatted with the default locale's NumberFormat.
                return resourceBundle.getString("beBetweenDouble",
                                                new Object[] { javaClassName,
                                                               NumberFormat.getInstance().format(-Double.MAX_VALUE),
                                                               NumberFormat.getInstance().format(Double.MAX_VALUE) });
            }

            if (javaClassName.equals("java.lang.Float")) {
                return resourceBundle.getString("beBetweenFloat",
                                                new Object[] { javaClassName,
                                                               NumberFormat.getInstance().format(-Float.MAX_VALUE),
                                                               NumberFormat.getInstance().format(Float.MAX_VALUE) });
            }

            if (javaClassName.equals("java.lang.Integer")) {
                // Integral types use their MIN_VALUE and MAX_VALUE. For example, Integer gives
                // -2,147,483,648 to 2,147,483,647 in a locale that groups digits with commas.
                return resourceBundle.getString("beBetweenInteger",
                                                new Object[] { javaClassName,
                                                               NumberFormat.getInstance().format(Integer.MIN_VALUE),
                                                               NumberFormat.getInstance().format(Integer.MAX_VALUE) });
            }

            if (javaClassName.equals("java.lang.Long")) {
                return resourceBundle.getString("beBetweenLong",
                                                new Object[] { javaClassName,
                                                               NumberFormat.getInstance().format(Long.MIN_VALUE),
                                                               NumberFormat.getInstance().format(Long.MAX_VALUE) });
            }

            if (javaClassName.equals("java.lang.Short")) {
                return resourceBundle.getString("beBetweenShort",
                                                new Object[] { javaClassName,
                                                               NumberFormat.getInstance().format(Short.MIN_VALUE),
                                                               NumberFormat.getInstance().format(Short.MAX_VALUE) });
            }

            if (javaClassName.equals("java.lang.String")) {
                return resourceBundle.getString("beAString",
                                                className);
            }

            if (javaClassName.equals("java.math.BigDecimal")) {
                return resourceBundle.getString("containsOnlyDigits",
                                                className);
            }

            if (javaClassName.equals("java.math.BigInteger")) {
                return resourceBundle.getString("containsOnlyDigitsAnd",
                                                className);
            }

            if (javaClassName.equals("java.sql.Date")) {
                return resourceBundle.getString("beInTheFormat1",
                                                className);
            }

            if (javaClassName.equals("java.sql.Time")) {
                return resourceBundle.getString("beInTheFormat2",
                                                className);
            }

            if (javaClassName.equals("java.sql.Timestamp")) {
                return resourceBundle.getString("beInTheFormat3",
                                                className);
            }

            if (javaClassName.equals("java.util.Date")) {
                return resourceBundle.getString("beInTheFormat4",
                                                className);
            }

            if (javaClassName.equals("java.util.Calendar")) {
                return resourceBundle.getString("beInTheFormat5",
                                                className);
            }

            // Any other class falls back to the generic illegal-format text, with no class name in
            // it.
            return resourceBundle.getString("illegalFormat");
        }

        private void showInvalidConversionDialog(ConversionException ce) {
            OptionPane invalidInputDialog = new OptionPane();
            invalidInputDialog.setAction("ok");
            invalidInputDialog.setIcon("OptionPane.warningIcon");
            invalidInputDialog.setTitle(resourceBundle.getString("illegalFormat"));
            // The message is picked from the class the failed conversion aimed at, via
            // getInvalidInputMessage.
            invalidInputDialog.setMessage(getInvalidInputMessage(ce.getClassToConvertTo().getName()));
            invalidInputDialog.showDialog();
        }

        private void showRepeatedDatabaseValueDialog(String valueString) {
            OptionPane repeatedDBValueDialog = new OptionPane();
            repeatedDBValueDialog.setAction("ok");
            repeatedDBValueDialog.setIcon("OptionPane.warningIcon");
            repeatedDBValueDialog.setTitle(resourceBundle.getTitle("repeatedDatabaseValue"));
            // The message shows the text the user typed, not the parsed value.
            repeatedDBValueDialog.setMessage(resourceBundle.getMessage(
                "theDatabaseValueAlreadyExists",
                valueString
            ));
            repeatedDBValueDialog.showDialog();
        }

        private void showRepeatedObjectValueDialog(String valueString) {
            OptionPane repeatedObjValueDialog = new OptionPane();
            repeatedObjValueDialog.setAction("ok");
            repeatedObjValueDialog.setIcon("OptionPane.warningIcon");
            repeatedObjValueDialog.setTitle(resourceBundle.getTitle("repeatedObjectValue"));
            repeatedObjValueDialog.setMessage(resourceBundle.getMessage(
                "theObjectValueAlreadyExists",
                valueString
            ));
            repeatedObjValueDialog.showDialog();
        }

        private void updateOKButton() {
            // An empty string in either field disables OK. Text made only of spaces counts as
            // filled and is left to the parser.
            boolean enableOKButton = ((dbValueTextField.getText() != null) &&
                                      (!dbValueTextField.getText().equals("")) &&
                                      (objectValueTextField.getText() != null) &&
                                      (!objectValueTextField.getText().equals("")));

            // Looks up the OK action by name, the same action initializeLayout disabled through
            // getDefaultConfirmedAction.
            getAction("ok").setEnabled(enableOKButton);
        }

        private class CVDocumentListener implements DocumentListener {

            /**
             * All three document notifications rerun the same check, so typing, deleting or
             * attribute changes keep OK in step.
             */
            public void changedUpdate(DocumentEvent de) {
                updateOKButton();
            }

            public void insertUpdate(DocumentEvent de) {
                updateOKButton();
            }

            public void removeUpdate(DocumentEvent de) {
                updateOKButton();
            }
        }
    }

    /**
     * Table model listing the conversion values of the mapping
     */
    private class ConversionValueTableDataModel extends AbstractTableModel {

        /** The panel whose mapping supplies the conversion values */
        private ObjectTypeMappingPanel objectTypeMappingPanel;

        // Columns found on this table
        public static final int DATABASE_VALUE_COLUMN         = 1;
        /**
         * Data columns start at model index 1. Index 0 is the selection marker column, for which
         * getValueAt answers null.
         */
        public static final int OBJECT_VALUE_COLUMN           = 2;
        public static final int DEFAULT_ATTRIBUTE_VALUE_COLUMN = 3;

        /**
        * This class listens to property change events from the mapping
        * and figures out how to properly change the state
        * of the specialized table data model
        */
        protected class PropertyChangeHandler implements PropertyChangeListener {

            /**
            * Listens to the mapping for property change notification.
            */
            public void propertyChange(PropertyChangeEvent e) {
                String propertyName = e.getPropertyName();

                // A change to the values or to either type can alter every row, so all rows are
                // reported as updated.
                if (propertyName == "objectValuesDictionary" ||
                        propertyName == "databaseType" ||
                        propertyName == "objectType") {
                    // getRowCount is read after the change, so the range covers the rows that
                    // exist now.
                    fireTableModelEvent(0,
                                                getRowCount() - 1,
                                                TableModelEvent.ALL_COLUMNS,
                                                TableModelEvent.UPDATE);
                }
            }
        }

        /**
         * Creates a new ConversionValueTableDataModel.
         */

        public ConversionValueTableDataModel(ObjectTypeMappingPanel panel) {
            super();
            objectTypeMappingPanel = panel;
            // Four columns: the marker column plus the three data columns.
            setColumnCount(4);
        }

        protected PropertyChangeListener createPropertyChangeListener() {
            // The base model asks for this listener to follow the mapping. It refreshes the rows
            // on value and type changes.
            return new PropertyChangeHandler();
        }

        /**
         * Returns the number of conversion values held onto by the mapping.
         *
         * @return The number of conversion values
         */
        public int getRowCount() {
            // With no mapping yet, for example before the panel is populated, the table is empty.
            if (objectTypeMappingPanel.getObjectTypeMapping() == null) {
                return 0;
            }

            return objectTypeMappingPanel.getObjectTypeMapping().getObjectValuesDictionarySize();
        }

        /**
         * Returns the value for the cell at the <code>column</code> and
         * <code>row</code>.
         *
         * @param	row		the row whose value is to be looked up
         * @param	column	the column whose value is to be looked up
         * @return	the value Object at the specified cell
         */
        public Object getValueAt(int row, int column) {
            MWObjectTypeMapping mapping = objectTypeMappingPanel.getObjectTypeMapping();

            // Column numbers are the model indexes given to the MWTableColumns, not view
            // positions.
            switch (column) {
                case DATABASE_VALUE_COLUMN:
                    return mapping.getDatabaseValueAsString(row);

                case OBJECT_VALUE_COLUMN:
                    return mapping.getObjectValueAsString(row);

                case DEFAULT_ATTRIBUTE_VALUE_COLUMN:
                    // The default is matched by reference, so a row is checked only when its
                    // stored object is the default itself. An equal but distinct object shows
                    // unchecked.
                    return new Boolean(mapping.getObjectValue(row) == mapping.getDefaultAttributeValue());
                default: 
                	// Column 0, the marker column, has no value.
                	return null;
            }

        }

        /**
         * Removes several conversion values before firing a single table
         * model event.
         *
         * @param removeIndexes The rows corresponding to the conversion values to be removed
         */
        protected void removeRows(int[] removeIndexes) {
            int removeLength = removeIndexes.length;

            // An empty index list removes nothing and fires no event.
            if (removeLength == 0) {
                return;
            }

            // Entries are removed from the mapping by index, so the indexes must follow the
            // mapping's row order.
            MWObjectTypeMapping mapping = objectTypeMappingPanel.getObjectTypeMapping();

            // Skip a last index that lies past the conversion values
            if (removeIndexes[removeLength - 1] == mapping.getObjectValuesDictionarySize()) {
                // An index equal to the entry count points past the data. For example, with 3
                // entries and indexes {1, 3}, only index 1 is removed.
                removeLength--;
            }

            // Remove all the rows that were selected
            for (int i = 0; i < removeLength; i++) {
                // Each remaining index is removed in the order given, first to last.
                mapping.removeObjectValue(removeIndexes[i]);
            }

            // Only fire the table model event if something was truly deleted
            if (removeLength != 0) {
                // A single refresh for the whole batch, sent through the enclosing panel's model.
                ObjectTypeMappingPanel.this.getModel().fireTableModelEvent();
            }
        }

        public void setValueAt(Object o, int row, int column) {
            MWObjectTypeMapping mapping = objectTypeMappingPanel.getObjectTypeMapping();

            // Only the default column is written here; edits to any other column are ignored.
            switch (column) {
                case DEFAULT_ATTRIBUTE_VALUE_COLUMN:
                    // Checking a row makes its stored object value the default, so the reference
                    // test in getValueAt shows that row checked and the previous default row
                    // unchecked.
                    if (((Boolean)o).booleanValue()) {
                        mapping.setDefaultAttributeValue(
                            mapping.getObjectValue(row)
                        );
                    }
                    else {
                        // Unchecking clears the default to null, so no row shows the default check
                        // unless its stored object value is null.
                        mapping.setDefaultAttributeValue(null);
                    }
            }
        }
    }
}
