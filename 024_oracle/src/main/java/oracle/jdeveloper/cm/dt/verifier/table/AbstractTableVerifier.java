/*
 * Supplies the fixed table error title and the invalid-name message used by table verifiers that
 * do not override them.
 */
package oracle.jdeveloper.cm.dt.verifier.table;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.dt.verifier.relation.AbstractRelationVerifier;
import oracle.jdeveloper.cm.dt.verifier.relation.RelationVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * This class determines what attributes of a table may be edited.
 */
public abstract class AbstractTableVerifier extends AbstractRelationVerifier implements RelationVerifier {
    protected AbstractTableVerifier() { }

    protected String getErrorTitle() {
        return CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_ERROR_TITLE);
    }

    /**
     * Chooses one message key when the name has text and another when it is empty or null.
     */
    protected String getInvalidNameMessage(String name) {
        return CmWizardsArb.format(ModelUtil.hasLength(name) ?
                                   24 : 23,
                                   name);
    }
}
