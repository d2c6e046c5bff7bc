package oracle.jdeveloper.cm.dt.ui.table;

import javax.swing.JPanel;

import oracle.javatools.db.Constraint;
import oracle.javatools.db.Table;

/**
 * The detail editor of one constraint of a table: shows the constraint given to it and writes
 * the user's changes back to it.
 */
public abstract class ConstraintPanel extends JPanel {
    private Constraint _constraint;
    private Table _table;

    /** Shows the constraint (null: nothing to edit) of that table. */
    public void setConstraint(Constraint constraint, Table table) {
        _constraint = constraint;
        _table = table;
        setEnabled(constraint != null);
        showConstraint();
    }

    public Constraint getConstraint() {
        return _constraint;
    }

    protected Table getTable() {
        return _table;
    }

    /** Fills the editor from getConstraint(). */
    protected abstract void showConstraint();

    /** Writes the editor's values to getConstraint(). */
    public abstract void updateConstraint();
}
