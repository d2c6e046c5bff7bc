package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.jdeveloper.cm.dt.verifier.table.AbstractConstraintsInfoVerifier;

/**
 * Constraint verifier for editing an existing table: constraints may be added, changed and
 * removed (a changed one is dropped and added again); the table's constraints are checked as a
 * whole on leaving a page.
 */
public class EditConstraintInfoVerifier extends AbstractConstraintsInfoVerifier {
    public EditConstraintInfoVerifier() {
        super();
    }

    protected String getChildType() {
        return getType();
    }
}
