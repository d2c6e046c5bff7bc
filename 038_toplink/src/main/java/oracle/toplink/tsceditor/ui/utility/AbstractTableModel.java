package oracle.toplink.tsceditor.ui.utility;

/**
 * The base of the editor's table models, the data a {@link TableView} shows
 * through its {@link SortedTableModel}.
 */
public abstract class AbstractTableModel extends javax.swing.table.AbstractTableModel {

    protected AbstractTableModel() {
        super();
    }
}
