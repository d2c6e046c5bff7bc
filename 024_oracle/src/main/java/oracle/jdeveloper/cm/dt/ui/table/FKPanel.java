package oracle.jdeveloper.cm.dt.ui.table;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.javatools.db.Constraint;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Edits a foreign key: its local columns, the referenced table ([schema.]table) and the
 * referenced columns (comma separated; none: the referenced table's primary key).
 */
public class FKPanel extends ConstraintPanel {
    private final ConstraintColumnSelectionPanel _local = new ConstraintColumnSelectionPanel();
    private final JTextField _refTable = new JTextField(20);
    private final JTextField _refColumns = new JTextField(20);

    public FKPanel() {
        super.setLayout(new BorderLayout());
        JPanel ref = new JPanel(new GridLayout(2, 2));
        ref.add(new JLabel(CmWizardsArb.getString(CmWizardsArb.FK_LABEL_TABLE).replace("&", "")));
        ref.add(_refTable);
        ref.add(new JLabel(CmWizardsArb.getString(CmWizardsArb.FK_HEADER_REF)));
        ref.add(_refColumns);
        add(ref, BorderLayout.NORTH);
        add(_local, BorderLayout.CENTER);
    }

    public ConstraintColumnSelectionPanel getLocalColumns() {
        return _local;
    }

    public JTextField getReferencedTableField() {
        return _refTable;
    }

    public JTextField getReferencedColumnsField() {
        return _refColumns;
    }

    protected void showConstraint() {
        Constraint con = getConstraint();
        _local.setConstraint(con, getTable());
        _refTable.setText(con == null || con.getReferencedTableName() == null ? "" : con.getReferencedTableName());
        _refColumns.setText(con == null ? "" : String.join(", ", con.getReferencedColumnNames()));
    }

    public void updateConstraint() {
        Constraint con = getConstraint();
        if (con == null)
            return;
        _local.updateConstraint();
        con.setReferencedTableName(_refTable.getText().trim());
        con.clearReferencedColumnNames();
        String[] cols = _refColumns.getText().split(",");
        for (int i = 0; i < cols.length; i++)
            if (cols[i].trim().length() > 0)
                con.addReferencedColumnName(cols[i].trim());
    }
}
