/*
 * Builds a panel around one TableView that lists the field associations of an MWReference and,
 * through a check box, which of them are target foreign keys of an MWOneToOneMapping. initialize
 * fills a four-column model bound to model indices 0 to 3, then gives the view a
 * TablePropertiesAssociationOneToOneMappingTableModel. setReference makes the reference that
 * model's model object. setMapping hands the mapping straight to the model, where the check-box
 * column needs it before painting or editing.
 */
package oracle.toplink.workbench.ui.database;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableColumnModel;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CheckBoxTableCell;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.MWTableColumn;
import oracle.toplink.workbench.ui.tools.SelectionColumnCellRenderer;
import oracle.toplink.workbench.ui.tools.SortedTableHeaderLabel;
import oracle.toplink.workbench.ui.tools.TableView;

public final class TablePropertiesReferencePageAssociationOneToOneMappingPanel extends JPanel {
    private MWReference reference;
    /**
     * Created in initialize, which the constructor runs, so getModel and the setters depend on it.
     */
    private TableView tableView;   
    public TablePropertiesReferencePageAssociationOneToOneMappingPanel() {
        super(new GridBagLayout());
        initialize();
    }

    private TablePropertiesAssociationOneToOneMappingTableModel getModel() {
        // The cast holds because initialize installs this model type and nothing here replaces it.
        return (TablePropertiesAssociationOneToOneMappingTableModel)tableView.getModel();
    }
    private MWReference getReference() {
        return reference;
    }
    private void initialize() {
        GridBagConstraints constraints = new GridBagConstraints();

        DefaultTableColumnModel headerModel = new DefaultTableColumnModel();

        // The column model is complete before the TableView is built and is then handed to it with
        // setColumnModel.
        initializeTableColumnModel(headerModel);

        tableView = new TableView();
        tableView.setColumnModel(headerModel);
        tableView.setModel(new TablePropertiesAssociationOneToOneMappingTableModel());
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

        // Model index 0 holds no value in the table model, so this column only shows what
        // SelectionColumnCellRenderer draws with the association icon.
        MWTableColumn selectionColumn = new MWTableColumn(0);
        selectionColumn.setOrderAllowed(false);
        selectionColumn.setHeaderRenderer(headerRenderer);
        selectionColumn.setCellRenderer(new SelectionColumnCellRenderer(IconLibrary.getIconLibrary().getIcon("table.fieldAssociation")));
        selectionColumn.setHeaderValue(" ");

        // Equal minimum, preferred and maximum widths with resizing off pin the column at 20
        // pixels.
        selectionColumn.setMinWidth(20);
        selectionColumn.setPreferredWidth(20);
        selectionColumn.setMaxWidth(20);
        selectionColumn.setResizable(false);

        headerModel.addColumn(selectionColumn);

        MWTableColumn sourceFieldColumn = new MWTableColumn(TablePropertiesAssociationOneToOneMappingTableModel.SOURCE_FIELD_COLUMN);
        sourceFieldColumn.setHeaderRenderer(headerRenderer);
        sourceFieldColumn.setHeaderValue(resourceBundle.getString("sourceField"));
        sourceFieldColumn.setMinWidth(120);
        sourceFieldColumn.setPreferredWidth(120);
        sourceFieldColumn.setCellRenderer(new CellRenderer(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER));
        headerModel.addColumn(sourceFieldColumn);

        MWTableColumn targetFieldColumn = new MWTableColumn(TablePropertiesAssociationOneToOneMappingTableModel.TARGET_FIELD_COLUMN);
        targetFieldColumn.setHeaderRenderer(headerRenderer);
        targetFieldColumn.setHeaderValue(resourceBundle.getString("targetField"));
        targetFieldColumn.setMinWidth(120);
        targetFieldColumn.setPreferredWidth(120);
        targetFieldColumn.setCellRenderer(new CellRenderer(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER));
        headerModel.addColumn(targetFieldColumn);
        
        // Bound to the model's Boolean column; ordering is turned off for it, as for the selection
        // column.
        MWTableColumn targetForeignKeyColumn = new MWTableColumn(TablePropertiesAssociationOneToOneMappingTableModel.FOREIGN_KEY_IN_TARGET_TABLE_COLUMN);
        targetForeignKeyColumn.setOrderAllowed(false);
        targetForeignKeyColumn.setHeaderRenderer(headerRenderer);
        targetForeignKeyColumn.setHeaderValue(resourceBundle.getString("constraintLocation.target"));
        targetForeignKeyColumn.setMinWidth(120);
        targetForeignKeyColumn.setPreferredWidth(120);
        // Separate CheckBoxTableCell instances render and edit the cell; an edited Boolean reaches
        // the model's setValueAt, which adds or removes the target foreign key.
        targetForeignKeyColumn.setCellRenderer(new CheckBoxTableCell());
        targetForeignKeyColumn.setCellEditor(new CheckBoxTableCell());
        headerModel.addColumn(targetForeignKeyColumn);        
        
    }

    private void populateAssociationTable() {
        getModel().setModelObject(getReference());
    }

    public void setReference(MWReference reference) {
        this.reference = reference;
        // Replaces the model object, so a null reference leaves the table with zero rows.
        populateAssociationTable();
    }
    public void setMapping(MWOneToOneMapping mapping) {
        // The panel keeps no copy of the mapping; only the model holds it.
        getModel().setMapping(mapping);
    }
}
