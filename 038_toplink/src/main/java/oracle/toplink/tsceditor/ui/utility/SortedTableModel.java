/*
 * Wraps one table model and presents its rows through an index array that maps each view row to a
 * model row. Setting a model, or any change in it, rebuilds the array and re-sorts it by the
 * current column and order; a header click picks the column and cycles the order. Cell reads,
 * writes and editability go through the same mapping, so callers working with view rows reach the
 * right model rows.
 */
package oracle.toplink.tsceditor.ui.utility;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;

/**
 * Shows the rows of a table model sorted by one column: clicking a column
 * header sorts by that column, ascending first, then descending, then in the
 * model's order again. The view rows are converted back to the model's rows
 * for the callers. Cells are editable only while the model allows it and the
 * table is editable.
 */
public class SortedTableModel extends javax.swing.table.AbstractTableModel {

    private AbstractTableModel model;
    /**
     * Entry i is the model row shown at view row i; its length is the view's row count.
     */
    private Integer[] viewToModel = new Integer[0];
    /**
     * -1 while no column is sorted; otherwise a model column index, not a view one.
     */
    private int sortColumn = -1;
    private int order = TableColumn.NONE;
    private boolean editable = true;
    /**
     * Compares cell texts by the rules of the default locale.
     */
    private final Collator collator = Collator.getInstance();
    /**
     * Kept in a field so setModel can remove this same instance from the old model.
     */
    private final TableModelListener modelListener = new TableModelListener() {
        public void tableChanged(TableModelEvent e) {
            // Sorting first resizes the mapping to the model's new row count before the forwarded
            // event makes anyone read it.
            SortedTableModel.this.sort();
            // While rows are sorted, the model's row indexes no longer match view rows, so
            // everything is reported as changed; a HEADER_ROW (structure) event is always
            // forwarded as is.
            if ((e.getFirstRow() != TableModelEvent.HEADER_ROW) && (order != TableColumn.NONE) && (sortColumn != -1)) {
                SortedTableModel.this.fireTableDataChanged();
                return;
            }
            // Unsorted, view row i is model row i, so the event's rows can be passed on with this
            // model as the source.
            SortedTableModel.this.fireTableChanged(new TableModelEvent(SortedTableModel.this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
        }
    };

    public SortedTableModel() {
        super();
    }

    /**
     * Clicking a column header of the table changes the order of that column.
     */
    public void addMouseListenerToTableHeader(final JTable table) {
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                TableColumnModel columns = table.getColumnModel();
                int viewColumn = columns.getColumnIndexAtX(e.getX());
                if (viewColumn == -1) {
                    return;
                }
                javax.swing.table.TableColumn column = columns.getColumn(viewColumn);
                int modelColumn = column.getModelIndex();
                // A new column starts ascending; clicking the same column again cycles ascending,
                // descending, none; e.g. DESCENDING (2) gives (2+1)%3 = 0, back to the model's
                // order.
                int newOrder = (modelColumn != sortColumn) ? TableColumn.ASCENDING : (order + 1) % 3;
                // Every sortable header is cleared first so that only the clicked one shows an
                // order; plain Swing columns carry no order.
                for (int i = columns.getColumnCount(); i-- > 0;) {
                    if (columns.getColumn(i) instanceof TableColumn) {
                        ((TableColumn) columns.getColumn(i)).setOrder(TableColumn.NONE);
                    }
                }
                if (column instanceof TableColumn) {
                    ((TableColumn) column).setOrder(newOrder);
                }
                sortBy(modelColumn, newOrder);
                // The header paints the orders, so it must be redrawn.
                table.getTableHeader().repaint();
            }
        });
    }

    public int convertViewRowToModelRow(int row) {
        // Indexes outside the view, such as -1 for no selection, are returned unchanged.
        return ((row < 0) || (row >= this.viewToModel.length)) ? row : this.viewToModel[row].intValue();
    }

    public int[] convertViewRowsToModelRows(int[] rows) {
        int[] result = new int[rows.length];
        for (int i = rows.length; i-- > 0;) {
            result[i] = this.convertViewRowToModelRow(rows[i]);
        }
        return result;
    }

    public Class getColumnClass(int column) {
        return (this.model == null) ? Object.class : this.model.getColumnClass(column);
    }

    public int getColumnCount() {
        return (this.model == null) ? 0 : this.model.getColumnCount();
    }

    public String getColumnName(int column) {
        // With no model, the superclass supplies its default spreadsheet-style names (A, B, C...).
        return (this.model == null) ? super.getColumnName(column) : this.model.getColumnName(column);
    }

    public AbstractTableModel getModel() {
        return this.model;
    }

    public int getRowCount() {
        return this.viewToModel.length;
    }

    public Object getValueAt(int row, int column) {
        return this.model.getValueAt(this.convertViewRowToModelRow(row), column);
    }

    public boolean isCellEditable(int row, int column) {
        // Both this wrapper's flag and the model must allow editing.
        return this.editable && this.model.isCellEditable(this.convertViewRowToModelRow(row), column);
    }

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Moves the listener from the old model to the new one; the sort column and order are kept and
     * applied to the new rows.
     */
    public void setModel(AbstractTableModel model) {
        if (this.model != null) {
            this.model.removeTableModelListener(this.modelListener);
        }
        this.model = model;
        if (model != null) {
            model.addTableModelListener(this.modelListener);
        }
        this.sort();
        // The new model's columns may differ, so a structure change is fired.
        this.fireTableStructureChanged();
    }

    public void setValueAt(Object value, int row, int column) {
        this.model.setValueAt(value, this.convertViewRowToModelRow(row), column);
    }

    private void sort() {
        int count = (this.model == null) ? 0 : this.model.getRowCount();
        // The mapping starts as the identity, which is also the result when nothing is sorted.
        this.viewToModel = new Integer[count];
        for (int i = 0; i < count; i++) {
            this.viewToModel[i] = Integer.valueOf(i);
        }
        // A sort column beyond the model's columns, as after switching to a narrower model, leaves
        // the model's order.
        if ((this.order == TableColumn.NONE) || (this.sortColumn == -1) || (this.sortColumn >= this.getColumnCount())) {
            return;
        }
        // Arrays.sort on objects is stable, so rows with equal values keep their model order in
        // either direction.
        Arrays.sort(this.viewToModel, new Comparator() {
            public int compare(Object o1, Object o2) {
                Object value1 = model.getValueAt(((Integer) o1).intValue(), sortColumn);
                Object value2 = model.getValueAt(((Integer) o2).intValue(), sortColumn);
                int result = compareValues(value1, value2);
                // Descending negates the comparison, so nulls come last instead of first.
                return (order == TableColumn.DESCENDING) ? -result : result;
            }
        });
    }

    /**
     * Nulls sort before any value. A non-String Comparable is compared naturally when the other
     * value is of its class; anything else is compared by its text. Example: Integers 9 and 10 put
     * 9 first, but the strings "9" and "10" go through the collator and "10" comes first.
     */
    private int compareValues(Object value1, Object value2) {
        if (value1 == null) {
            return (value2 == null) ? 0 : -1;
        }
        if (value2 == null) {
            return 1;
        }
        if ((value1 instanceof Comparable) && value1.getClass().isInstance(value2) && ! (value1 instanceof String)) {
            return ((Comparable) value1).compareTo(value2);
        }
        return this.collator.compare(value1.toString(), value2.toString());
    }

    /**
     * A new column or order can move every row, so a full data change is fired.
     */
    private void sortBy(int column, int newOrder) {
        this.sortColumn = column;
        this.order = newOrder;
        this.sort();
        this.fireTableDataChanged();
    }
}
