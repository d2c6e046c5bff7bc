/*
 * Supplies the aggregate mapping panel's fields table with one row per path-to-field of the
 * aggregate mapping, in the order given by getSortedPathsToFields. The DESCRIPTION column shows
 * each path's full description, and the FIELD column shows and sets its database field. The panel
 * sets the model object to the mapping, and until it does the table has no rows.
 */
package oracle.toplink.workbench.ui.mappings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.mappings.MWAggregateMapping;
import oracle.toplink.workbench.model.mappings.MWAggregatePathToField;
import oracle.toplink.workbench.ui.tools.AbstractTableModel;

public class AggregateMappingPanelFieldsDataModel extends AbstractTableModel {

    private ResourceBundle resourceBundle;
    private AggregateMappingPanel aggregateMappingPanel;

    protected class PropertyChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {}
    }

    // Table columns
    public static final int DESCRIPTION = 0;
    /**
     * FIELD is 1; these indexes match the MWTableColumn indexes the panel builds its column model
     * with.
     */
    public static final int FIELD = DESCRIPTION + 1;

    public AggregateMappingPanelFieldsDataModel() {
        super();
        setColumnCount(2);
    }

    protected PropertyChangeListener createPropertyChangeListener() {
        return new PropertyChangeHandler();
    }

    /**
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        // The model object is null until the panel sets it, so an empty table never reaches
        // getValueAt with no mapping.
        if (getAggregateMapping() != null) {
            return getAggregateMapping().getPathsToFieldsCount();
        }
        else {
            return 0;
        }
    }

    /**
     * Answer the aggregate mapping
     */
    public MWAggregateMapping getAggregateMapping() {
        return (MWAggregateMapping)getModelObject();
    }

    /**
     * Answer the aggregate mapping panel
     */
    protected AggregateMappingPanel getAggregateMappingPanel() {
        return aggregateMappingPanel;
    }

    /**
     * Answer the number of columns
     */
    public int getNumColumns() {
        return 2;
    }

    /**
     * Answer the resource bundle
     */
    protected ResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    /**
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        // Copies the sorted paths into a list on each call and takes the row-th entry, so row 1 is
        // the second sorted path.
        MWAggregatePathToField pathToField = (MWAggregatePathToField)new ArrayList(getAggregateMapping().getSortedPathsToFields()).get(row);
        switch (column) {
            case DESCRIPTION :
                return pathToField.getFullDescription(false);
            case FIELD :
                return pathToField.getField();
        }

        // Any column index other than 0 or 1 yields null.
        return null;
    }

    public Object getTableRowLabel(int row) {
        return null;
    }

    /**
     * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    public void setValueAt(Object o, int row, int column) {
        // Uses the same sorted lookup as getValueAt so the edited row is the displayed row; edits
        // to the description column are ignored.
        MWAggregatePathToField pathToField = (MWAggregatePathToField)new ArrayList(getAggregateMapping().getSortedPathsToFields()).get(row);
        if (column == FIELD) {
            pathToField.setField((MWDatabaseField)o);
        }
    }
}
