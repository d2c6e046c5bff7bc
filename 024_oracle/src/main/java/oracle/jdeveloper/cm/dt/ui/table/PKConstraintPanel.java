/*
 * Edits the new table's primary key through a column selection panel. On entry it hands the panel
 * the table's key, or a new unattached one. On exit it reads the chosen columns back, puts the key
 * back on the table and has the verifier check both the key and the table.
 */
package oracle.jdeveloper.cm.dt.ui.table;

import java.awt.BorderLayout;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.dt.verifier.table.ConstraintsInfoVerifier;

/**
 * The primary key page: the columns of the new table's one primary key. A key left without
 * columns is dropped from the table.
 */
public class PKConstraintPanel extends DefaultTraversablePanel {
    private final ConstraintColumnSelectionPanel _columns = new ConstraintColumnSelectionPanel();
    private Table _table;

    public PKConstraintPanel() {
        super.setLayout(new BorderLayout());
        add(_columns, BorderLayout.CENTER);
    }

    public ConstraintColumnSelectionPanel getColumnsPanel() {
        return _columns;
    }

    public void onEntry(TraversableContext tc) {
        _table = (Table)tc.find("NewObject");
        Constraint pk = null;
        Constraint[] cons = _table.getConstraints();
        // The loop stops at the first "PrimaryKeyConstraint", so only that one is edited and any
        // later ones are left alone.
        for (int i = 0; i < cons.length && pk == null; i++)
            if ("PrimaryKeyConstraint".equals(cons[i].getType()))
                pk = cons[i];
        if (pk == null)
            pk = new Constraint("PrimaryKeyConstraint", _table.getSchema(), _table.getName() + "_PK");
        _columns.setConstraint(pk, _table);
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        Constraint pk = _columns.getConstraint();
        _columns.updateConstraint();
        // Taking the key off before the column check drops a key the user emptied. Re-adding it
        // afterwards keeps a single copy on the table.
        _table.removeConstraint(pk);
        if (pk.getColumnNames().length == 0)
            return;
        _table.addConstraint(pk);
        ConstraintsInfoVerifier verifier = (ConstraintsInfoVerifier)tc.find("ConstraintsInfoVerifier");
        if (verifier != null) {
            // A null old constraint checks the key as new, and verifyRelation then checks the
            // whole table. With no verifier in the context, neither check runs.
            verifier.verifyConstraint(null, pk);
            verifier.verifyRelation();
        }
    }
}
