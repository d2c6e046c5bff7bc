package oracle.toplink.tsceditor.ui.utility;

/**
 * A column of a {@link TableView} that knows the order its rows are sorted
 * by: {@link #NONE}, {@link #ASCENDING} (1) or {@link #DESCENDING} (2).
 */
public class TableColumn extends javax.swing.table.TableColumn {

    public static final int NONE = 0;
    public static final int ASCENDING = 1;
    public static final int DESCENDING = 2;

    private int order = NONE;

    public TableColumn(int modelIndex) {
        super(modelIndex);
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
