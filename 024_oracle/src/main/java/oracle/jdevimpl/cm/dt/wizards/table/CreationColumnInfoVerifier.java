package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractColumnInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Column verifier for the CreateTableWizard: every column of the new table may be changed, and
 * the table must have at least one column.
 */
public class CreationColumnInfoVerifier extends AbstractColumnInfoVerifier {
    public CreationColumnInfoVerifier() {
        super();
    }

    public void verifyRelation() throws TraversalException {
        if (getModifiedRelation().getColumns().length == 0)
            throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_TOP_LABEL), CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_TITLE), null);
        super.verifyRelation();
    }
}
