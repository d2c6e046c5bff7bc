package oracle.jdeveloper.cm.dt.ui.table;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Edits the columns of a key constraint: the table's columns, those of the key selected.
 */
public class ConstraintColumnSelectionPanel extends ConstraintPanel {
    private final DefaultListModel _model = new DefaultListModel();
    private final JList _columns = new JList(_model);

    public ConstraintColumnSelectionPanel() {
        super.setLayout(new BorderLayout());
        _columns.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        add(new JLabel(CmWizardsArb.getString(CmWizardsArb.PK_LABEL_COLUMNS).replace("&", "")), BorderLayout.NORTH);
        add(new JScrollPane(_columns), BorderLayout.CENTER);
    }

    public JList getColumnList() {
        return _columns;
    }

    protected void showConstraint() {
        _model.clear();
        _columns.clearSelection();
        if (getTable() == null)
            return;
        Column[] cols = getTable().getColumns();
        for (int i = 0; i < cols.length; i++)
            _model.addElement(cols[i].getName());
        Constraint con = getConstraint();
        if (con == null)
            return;
        List key = Arrays.asList(con.getColumnNames());
        List rows = new ArrayList();
        for (int i = 0; i < _model.size(); i++)
            if (key.contains(_model.get(i)))
                rows.add(Integer.valueOf(i));
        int[] sel = new int[rows.size()];
        for (int i = 0; i < sel.length; i++)
            sel[i] = ((Integer)rows.get(i)).intValue();
        _columns.setSelectedIndices(sel);
    }

    public void updateConstraint() {
        Constraint con = getConstraint();
        if (con != null)
            replaceColumns(con, toStrings(_columns.getSelectedValuesList().toArray()));
    }

    private static String[] toStrings(Object[] values) {
        String[] s = new String[values.length];
        for (int i = 0; i < values.length; i++)
            s[i] = String.valueOf(values[i]);
        return s;
    }

    /** The constraint's columns become columns (in table order). */
    static void replaceColumns(Constraint con, String[] columns) {
        con.clearColumnNames();
        for (int i = 0; i < columns.length; i++)
            con.addColumnName(columns[i]);
    }
}
