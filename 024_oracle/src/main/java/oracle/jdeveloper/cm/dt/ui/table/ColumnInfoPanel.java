package oracle.jdeveloper.cm.dt.ui.table;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Column;
import oracle.javatools.db.Table;
import oracle.javatools.db.datatypes.DataType;
import oracle.jdeveloper.cm.dt.verifier.table.ColumnInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * The columns page: one row per column of the new table (name, type, not null). Leaving it
 * gives the table these columns, each checked by the "ColumnInfoVerifier", then the whole list.
 */
public class ColumnInfoPanel extends DefaultTraversablePanel {
    private final DefaultTableModel _model = new DefaultTableModel(new Object[] {
            CmWizardsArb.getString(CmWizardsArb.CONSTRAINTS_INFO_HEADER_NAME), CmWizardsArb.getString(CmWizardsArb.CONSTRAINTS_INFO_HEADER_TYPE), CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_LABEL_NOT_NULL).replace("&", "") }, 0) {
        public Class getColumnClass(int col) {
            return col == 2 ? Boolean.class : String.class;
        }
    };
    private final JTable _columns = new JTable(_model);
    private final JButton _add = new JButton(CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_TOOLTIP_ADD));
    private final JButton _remove = new JButton(CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_TOOLTIP_REMOVE));
    private Table _table;
    private String _defaultType;

    public ColumnInfoPanel() {
        super.setLayout(new BorderLayout());
        add(new JLabel(CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_LABEL_COLUMNS).replace("&", "")), BorderLayout.NORTH);
        add(new JScrollPane(_columns), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(_add);
        buttons.add(_remove);
        add(buttons, BorderLayout.SOUTH);
        _add.addActionListener(e -> _model.addRow(new Object[] { freeName(), _defaultType, Boolean.FALSE }));
        _remove.addActionListener(e -> {
            int row = _columns.getSelectedRow();
            if (row >= 0)
                _model.removeRow(row);
        });
    }

    /** A default column name that no column in the list has yet. */
    private String freeName() {
        int n = _model.getRowCount() + 1;
        while (true) {
            String name = "COLUMN" + n++;
            boolean taken = false;
            for (int row = 0; row < _model.getRowCount() && !taken; row++)
                taken = name.equals(_model.getValueAt(row, 0));
            if (!taken)
                return name;
        }
    }

    public void onEntry(TraversableContext tc) {
        _table = (Table)tc.find("NewObject");
        ColumnInfoVerifier verifier = (ColumnInfoVerifier)tc.find("ColumnInfoVerifier");
        DataType type = verifier == null ? null : verifier.getDefaultType();
        _defaultType = type == null ? null : type.getName();
        _model.setRowCount(0);
        Column[] cols = _table.getColumns();
        for (int i = 0; i < cols.length; i++)
            _model.addRow(new Object[] { cols[i].getName(), cols[i].getTypeName(), Boolean.valueOf(cols[i].isNotNull()) });
        _add.setEnabled(verifier == null || verifier.canAddColumns());
        _remove.setEnabled(verifier == null || verifier.canRemoveColumns());
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        if (_columns.isEditing())
            _columns.getCellEditor().stopCellEditing();
        Column[] old = _table.getColumns();
        for (int i = 0; i < old.length; i++)
            _table.removeColumn(old[i]);
        // Back (direction 2) keeps the columns unchecked
        ColumnInfoVerifier verifier = tc.getDirection() == 2 ? null : (ColumnInfoVerifier)tc.find("ColumnInfoVerifier");
        for (int row = 0; row < _model.getRowCount(); row++) {
            Object name = _model.getValueAt(row, 0);
            Object type = _model.getValueAt(row, 1);
            Column col = new Column(name == null ? null : name.toString().trim(),
                                    type == null ? null : type.toString().trim(),
                                    Boolean.TRUE.equals(_model.getValueAt(row, 2)));
            _table.addColumn(col);
            if (verifier != null)
                verifier.verifyColumn(null, col);
        }
        if (verifier != null)
            verifier.verifyRelation();
    }
}
