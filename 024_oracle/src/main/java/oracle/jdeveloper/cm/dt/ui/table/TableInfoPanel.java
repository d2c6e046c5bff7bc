/*
 * Edits which schema owns the new table and what it is named. On entry it lists the provider's
 * schemas when the provider is a Database, makes sure the table's own schema is listed and
 * selected, and enables each field as the verifier allows. On exit it copies both values onto the
 * table.
 */
package oracle.jdeveloper.cm.dt.ui.table;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.dt.verifier.table.TableInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * The table page: the schema that owns the new table ("NewObject") and its name, checked by the
 * "TableInfoVerifier" on leaving.
 */
public class TableInfoPanel extends DefaultTraversablePanel {
    private final JComboBox _schema = new JComboBox();
    private final JTextField _name = new JTextField(30);
    /**
     * This is the "NewObject" table read on entry and written on exit.
     */
    private Table _table;

    public TableInfoPanel() {
        super.setLayout(new GridBagLayout());
        JLabel lblSchema = new JLabel();
        JLabel lblName = new JLabel();
        ResourceUtils.resLabel(lblSchema, _schema, CmWizardsArb.getString(CmWizardsArb.LABEL_SCHEMA));
        ResourceUtils.resLabel(lblName, _name, CmWizardsArb.getString(CmWizardsArb.LABEL_NAME));
        Insets in = new Insets(2, 2, 2, 2);
        add(lblSchema, gbc(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in));
        add(_schema, gbc(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in));
        add(lblName, gbc(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in));
        add(_name, gbc(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in));
        // The empty label in the third row spans both columns with weight 1 each way. It takes up
        // the spare space, keeping the fields at the top.
        add(new JLabel(), gbc(0, 2, 2, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, in));
    }

    public void onEntry(TraversableContext tc) {
        _table = (Table)tc.find("NewObject");
        TableInfoVerifier verifier = (TableInfoVerifier)tc.find("TableInfoVerifier");
        // Cleared on each entry, so repeated visits do not duplicate schemas.
        _schema.removeAllItems();
        Object provider = tc.find("DBObjectProvider");
        // With no provider, or a provider that is not a Database, only the table's own schema is
        // listed.
        if (provider instanceof Database) {
            try {
                Schema[] schemas = ((Database)provider).listSchemas();
                for (int i = 0; i < schemas.length; i++)
                    _schema.addItem(schemas[i]);
            } catch (DBException e) {
                // only the table's own schema is offered
            }
        }
        // The schema is added only when getIndexOf, which compares with equals, does not find it,
        // so it is never listed twice. The cast holds because new JComboBox() uses a
        // DefaultComboBoxModel.
        if (_table.getSchema() != null && ((javax.swing.DefaultComboBoxModel)_schema.getModel()).getIndexOf(_table.getSchema()) < 0)
            _schema.addItem(_table.getSchema());
        _schema.setSelectedItem(_table.getSchema());
        _name.setText(_table.getName());
        // With no verifier, both fields are editable.
        _schema.setEnabled(verifier == null || verifier.canChangeSchema());
        _name.setEnabled(verifier == null || verifier.canChangeName());
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        // The selected item is null when the list is empty, which happens when no schemas were
        // listed and the table has no schema.
        _table.setSchema((Schema)_schema.getSelectedItem());
        // The name is trimmed, so " EMP " is stored as "EMP". An empty name is not rejected here;
        // that check is left to verifyRelation.
        _table.setName(_name.getText().trim());
        TableInfoVerifier verifier = (TableInfoVerifier)tc.find("TableInfoVerifier");
        if (verifier != null)
            verifier.verifyRelation();
    }
}
