/*
 * Edits the new table's storage settings. On entry it fetches the table's storage properties
 * object, rebuilds the tablespace list, fills the four number fields and enables each field as the
 * verifier allows. On exit it writes the fields back into that same object and asks the verifier
 * to check the table. onExit relies on the _props that onEntry fetched, so entry must come first.
 */
package oracle.jdeveloper.cm.dt.ui.table;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Table;
import oracle.javatools.db.ora.OracleStorageProperties;
import oracle.jdeveloper.cm.dt.verifier.table.StorageInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * The storage page: the tablespace (from "Tablespaces"; blank for the default) and the space
 * and transaction settings of the new table's "OracleStorageProperties", checked by the
 * "StorageInfoVerifier" on leaving. A blank number leaves the setting unset; a table without
 * storage settings shows none.
 */
public class StorageInfoPanel extends DefaultTraversablePanel {
    private final JComboBox _tablespace = new JComboBox();
    private final JTextField _pctFree = new JTextField(5);
    private final JTextField _pctUsed = new JTextField(5);
    private final JTextField _iniTrans = new JTextField(5);
    private final JTextField _maxTrans = new JTextField(5);
    /**
     * This is null when the table has no storage settings. onExit then writes nothing back.
     */
    private OracleStorageProperties _props;

    public StorageInfoPanel() {
        super.setLayout(new BorderLayout());
        // The grid holds five rows of label and field, with 4-pixel gaps both ways.
        JPanel grid = new JPanel(new GridLayout(5, 2, 4, 4));
        addRow(grid, 113, _tablespace);
        addRow(grid, 114, _pctFree);
        addRow(grid, 115, _pctUsed);
        addRow(grid, 116, _iniTrans);
        addRow(grid, 117, _maxTrans);
        add(grid, BorderLayout.NORTH);
    }

    /**
     * The int is the label's resource key for CmWizardsArb. Every '&' is removed, since a plain
     * JLabel would show it as text.
     */
    private static void addRow(JPanel grid, int label, java.awt.Component c) {
        grid.add(new JLabel(CmWizardsArb.getString(label).replace("&", "")));
        grid.add(c);
    }

    public JTextField getPercentFreeField() {
        return _pctFree;
    }

    public JTextField getPercentUsedField() {
        return _pctUsed;
    }

    public void onEntry(TraversableContext tc) {
        Table table = (Table)tc.find("NewObject");
        _props = (OracleStorageProperties)table.getProperty("OracleStorageProperties");
        StorageInfoVerifier verifier = (StorageInfoVerifier)tc.find("StorageInfoVerifier");
        // The list is rebuilt on each entry, so repeated visits do not pile up entries. The blank
        // first item stands for no tablespace.
        _tablespace.removeAllItems();
        _tablespace.addItem("");
        Object spaces = tc.find("Tablespaces");
        // Any value that is not a String[], including null, leaves only the blank choice.
        if (spaces instanceof String[])
            for (int i = 0; i < ((String[])spaces).length; i++)
                _tablespace.addItem(((String[])spaces)[i]);
        if (_props == null) {
            // a table without storage settings (e.g. one read from the database): nothing to edit
            setFieldsEnabled(false);
            return;
        }
        setFieldsEnabled(true);
        // A null tablespace selects the blank item.
        _tablespace.setSelectedItem(_props.getTablespace() == null ? "" : _props.getTablespace());
        _pctFree.setText(text(_props.getPercentFree()));
        _pctUsed.setText(text(_props.getPercentUsed()));
        _iniTrans.setText(text(_props.getInitrans()));
        _maxTrans.setText(text(_props.getMaxtrans()));
        // Without a verifier, every field stays enabled by the call just above.
        if (verifier != null) {
            _tablespace.setEnabled(verifier.canChangeTablespace());
            _pctFree.setEnabled(verifier.canChangePercentFree());
            _pctUsed.setEnabled(verifier.canChangePercentUsed());
            _iniTrans.setEnabled(verifier.canChangeInitrans());
            _maxTrans.setEnabled(verifier.canChangeMaxtrans());
        }
    }

    private static String text(Integer value) {
        // A null value is shown as an empty field, and 10 as "10".
        return value == null ? "" : value.toString();
    }

    /**
     * The text is trimmed before parsing: " 10 " gives 10, and a blank field gives null. Text that
     * is not an integer, such as "ten", throws a TraversalException carrying that text, which
     * keeps the user on the page. No range is checked here, so "-5" passes.
     */
    private static Integer number(JTextField field) throws TraversalException {
        String s = field.getText().trim();
        if (s.length() == 0)
            return null;
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            throw new TraversalException(s, CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_VALUE_TITLE), null);
        }
    }

    private void setFieldsEnabled(boolean enabled) {
        _tablespace.setEnabled(enabled);
        _pctFree.setEnabled(enabled);
        _pctUsed.setEnabled(enabled);
        _iniTrans.setEnabled(enabled);
        _maxTrans.setEnabled(enabled);
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        // A table without storage settings is left as it is, and its verifier is not called.
        if (_props == null)
            return;
        Object space = _tablespace.getSelectedItem();
        // Both an empty selection and the blank item are stored as null.
        _props.setTablespace(space == null || "".equals(space) ? null : space.toString());
        // The fields are stored in order. If a later field fails to parse, the settings before it
        // are already written.
        _props.setPercentFree(number(_pctFree));
        _props.setPercentUsed(number(_pctUsed));
        _props.setInitrans(number(_iniTrans));
        _props.setMaxtrans(number(_maxTrans));
        StorageInfoVerifier verifier = (StorageInfoVerifier)tc.find("StorageInfoVerifier");
        if (verifier != null)
            verifier.verifyRelation();
    }
}
