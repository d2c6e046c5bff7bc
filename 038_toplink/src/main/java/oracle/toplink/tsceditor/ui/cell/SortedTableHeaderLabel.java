/*
 * Renders a table header cell as its value's text plus an arrow showing the column's sort order.
 * Each prepareLabel call lets the base renderer set up the label first, then update copies the
 * table's orientation and reads the header column, which must be a TableColumn from the editor's
 * utility package, to pick the icon.
 */
package oracle.toplink.tsceditor.ui.cell;

import javax.swing.Icon;
import javax.swing.JTable;

import oracle.toplink.tsceditor.ui.utility.TableColumn;
import oracle.toplink.uitools.ArrowIcon;
import oracle.toplink.uitools.cell.CellRenderer;

public class SortedTableHeaderLabel extends CellRenderer {
    public static final Icon UP_ARROW_ICON = new ArrowIcon(10, 10, 1, false);
    public static final Icon DOWN_ARROW_ICON = new ArrowIcon(10, 10, 5, false);
public void prepareLabel(JTable table, Object value, boolean isEnabled, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {
    super.prepareLabel(table, value, isEnabled, isSelected, hasFocus, rowIndex, columnIndex);
    update(table);
}
public void format(Object value) {
    // A null value clears the text rather than showing "null".
    if(value != null)
        setText(value.toString());
    else
        setText(null);
}
protected void update(JTable table) {
    setComponentOrientation(table.getComponentOrientation());

    // Show the sort order of the column as an arrow icon
    TableColumn column = (TableColumn) table.getTableHeader().getColumnModel().getColumn(getColumnIndex());
    // Order 1 shows the up arrow, order 2 shows the down arrow, and any other value shows no icon.
    int order = column.getOrder();
    if(order == 1)
        setIcon(UP_ARROW_ICON);
    else if(order == 2)
        setIcon(DOWN_ARROW_ICON);            
    else
        setIcon(null);
}
}
