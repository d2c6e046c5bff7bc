package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.jdeveloper.cm.dt.verifier.table.AbstractConstraintsInfoVerifier;

/**
 * Constraint verifier for the CreateTableWizard: every constraint of the new table may be added,
 * changed or removed; the table's constraints are checked as a whole on leaving a page.
 */
public class CreationConstraintsInfoVerifier extends AbstractConstraintsInfoVerifier {
    public CreationConstraintsInfoVerifier() {
        super();
    }

    protected String getChildType() {
        return getType();
    }
}
