/*
 * Builds a panel around one TableView listing the source and target fields of each field
 * association in an MWReference. initialize first fills a three-column model with a selection
 * column plus source and target field columns bound to model indices 0, 1 and 2. It then gives the
 * view a TablePropertiesAssociationTableDataModel. setReference stores the reference and makes it
 * that model's model object, which drives the row count and cell values.
 */
package oracle.toplink.workbench.ui.database;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableColumnModel;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;
import oracle.toplink.workbench.ui.tools.MWTableColumn;
import oracle.toplink.workbench.ui.tools.SelectionColumnCellRenderer;
import oracle.toplink.workbench.ui.tools.SortedTableHeaderLabel;
import oracle.toplink.workbench.ui.tools.TableView;

public final class TablePropertiesReferencePageAssociationPanel extends JPanel {
    private MWReference reference;
    /**
     * Set in initialize during construction; getModel and populateAssociationTable depend on it.
     */
    private TableView tableView;   
    public TablePropertiesReferencePageAssociationPanel() {
        super(new GridBagLayout());
        initialize();
    }

    private AbstractTableModel getModel() {
        // No cast is needed because only setModelObject from the base model type is called.
        return tableView.getModel();
    }
    private MWReference getReference() {
        return reference;
    }
    private void initialize() {
        GridBagConstraints constraints = new GridBagConstraints();

        DefaultTableColumnModel headerModel = new DefaultTableColumnModel();

        // The columns are all added before the TableView exists and are handed to it with
        // setColumnModel.
        initializeTableColumnModel(headerModel);

        tableView = new TableView();
        tableView.setColumnModel(headerModel);
        tableView.setModel(new TablePropertiesAssociationTableDataModel());
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        // The view spans two grid rows, fills both directions and takes all extra space; it is the
        // panel's only child.
        constraints.gridheight = 2;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        add(tableView, constraints);

    }

    private void initializeTableColumnModel(DefaultTableColumnModel headerModel) {
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        SortedTableHeaderLabel headerRenderer = new SortedTableHeaderLabel();

        // Index 0 reads as null in the data model, so this column shows only what
        // SelectionColumnCellRenderer draws with the association icon.
        MWTableColumn selectionColumn = new MWTableColumn(0);
        selectionColumn.setOrderAllowed(false);
        selectionColumn.setHeaderRenderer(headerRenderer);
        selectionColumn.setCellRenderer(new SelectionColumnCellRenderer(IconLibrary.getIconLibrary().getIcon("table.fieldAssociation")));
        selectionColumn.setHeaderValue("");

        // Equal widths and resizing off pin the column at 20 pixels.
        selectionColumn.setMinWidth(20);
        selectionColumn.setPreferredWidth(20);
        selectionColumn.setMaxWidth(20);
        selectionColumn.setResizable(false);

        headerModel.addColumn(selectionColumn);

        MWTableColumn sourceFieldColumn = new MWTableColumn(TablePropertiesAssociationTableDataModel.SOURCE_FIELD_COLUMN);
        sourceFieldColumn.setHeaderRenderer(headerRenderer);
        // Header text comes from the package bundle under the key sourceField; the target column
        // uses targetField.
        sourceFieldColumn.setHeaderValue(resourceBundle.getString("sourceField"));
        sourceFieldColumn.setMinWidth(120);
        sourceFieldColumn.setPreferredWidth(120);
        sourceFieldColumn.setCellRenderer(new CellRenderer(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER));
        headerModel.addColumn(sourceFieldColumn);

        MWTableColumn targetFieldColumn = new MWTableColumn(TablePropertiesAssociationTableDataModel.TARGET_FIELD_COLUMN);
        targetFieldColumn.setHeaderRenderer(headerRenderer);
        targetFieldColumn.setHeaderValue(resourceBundle.getString("targetField"));
        targetFieldColumn.setMinWidth(120);
        targetFieldColumn.setPreferredWidth(120);
        targetFieldColumn.setCellRenderer(new CellRenderer(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER));
        // No column is added for model index 3, so the FOREIGN_KEY_IN_TARGET_TABLE_COLUMN constant
        // has no place in this view.
        headerModel.addColumn(targetFieldColumn);
    }

    private void populateAssociationTable() {
        getModel().setModelObject(getReference());
    }

    public void setReference(MWReference reference) {
        this.reference = reference;
        // A null reference gives a model with zero rows.
        populateAssociationTable();
    }
}
