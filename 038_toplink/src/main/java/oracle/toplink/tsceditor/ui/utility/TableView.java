/*
 * Shows a table inside a scroll pane whose JTable model is always a SortedTableModel wrapping the
 * caller's AbstractTableModel. Callers supply data through setModel and columns through
 * setColumnModel. Selection queries turn sorted view rows back into rows of the wrapped model. A
 * listener on the table's enabled property keeps the viewport background in step with the table.
 */
package oracle.toplink.tsceditor.ui.utility;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

public class TableView extends JScrollPane {

    private JTable table;

    public TableView() {
        super();
        this.initialize();
    }

    public AbstractTableModel getModel() {
        return this.getSortedTableModel().getModel();
    }

    public JTable getTable() {
        return this.table;
    }

    public JTableHeader getTableHeader() {
        return this.getTable().getTableHeader();
    }

    public int getSelectedRow() {
        int row = this.getTable().getSelectedRow();
        // The JTable reports a row in sorted view order, and converting it gives an index that
        // callers can use on getModel() directly.
        return this.getSortedTableModel().convertViewRowToModelRow(row);
    }

    public int[] getSelectedRows() {
        int[] rows = this.getTable().getSelectedRows();
        return this.getSortedTableModel().convertViewRowsToModelRows(rows);
    }

    protected SortedTableModel getSortedTableModel() {
        // The cast holds only while the model set in initialize stays in place; giving the table
        // another model through getTable().setModel makes this and every method using it throw
        // ClassCastException.
        return (SortedTableModel) this.getTable().getModel();
    }

    protected void initialize() {
        // create the table
        this.table = new oracle.toplink.uitools.Table();
        this.table.addPropertyChangeListener("enabled", new PropertyChangeHandler());
        // With automatic column creation off, setModel adds no columns, so columns appear only
        // through setColumnModel.
        this.table.setAutoCreateColumnsFromModel(false);
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.table.setBorder(oracle.toplink.uitools.border.BorderConstants.NO_BORDER);
        this.table.setCellSelectionEnabled(true);
        // Enabling cell selection turns on both row and column selection, and turning columns back
        // off leaves whole-row selection, so these two calls must stay in this order.
        this.table.setColumnSelectionAllowed(false);
        this.table.setDoubleBuffered(true);
        this.table.setGridColor(this.table.getGridColor().brighter());
        this.table.setRowHeight(20);
        this.table.setShowGrid(true);

        // add mouse listener to the table header
        SortedTableModel model = new SortedTableModel();
        model.addMouseListenerToTableHeader(this.table);

        this.table.setModel(model);
        this.setViewportView(this.table);
        this.setViewportBorder(oracle.toplink.uitools.border.BorderConstants.NO_BORDER);

        this.getViewport().setBackground(this.table.getBackground());
        this.getViewport().setPreferredSize(new Dimension(50, 50));

        this.getVerticalScrollBar().setUnitIncrement(15);
        this.getHorizontalScrollBar().setUnitIncrement(15);
    }

    public boolean isEditable() {
        return this.getSortedTableModel().isEditable();
    }

    public void setColumnModel(javax.swing.table.TableColumnModel columnModel) {
        this.getTable().setColumnModel(columnModel);
    }

    public void setEditable(boolean editable) {
        this.getSortedTableModel().setEditable(editable);
    }

    public void setModel(AbstractTableModel dataModel) {
        this.getSortedTableModel().setModel(dataModel);
    }

    /**
     * Registered only for the enabled property, so the viewport shows the look-and-feel control
     * color while disabled and the table background again once enabled.
     */
    protected class PropertyChangeHandler implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent e) {
            if (TableView.this.table.isEnabled()) {
                TableView.this.getViewport().setBackground(TableView.this.table.getBackground());
            } else {
                TableView.this.getViewport().setBackground(UIManager.getColor("control"));
            }
        }
    }
}
