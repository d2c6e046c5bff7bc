/*
 * Decides which synonym properties can be edited and supplies the error title and invalid-name
 * messages for the shared schema-object check that verifySynonym runs. Name, schema and the
 * referenced object can change only while the synonym is new, meaning no original object exists.
 */
package oracle.jdeveloper.cm.dt.verifier;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class SynonymInfoVerifier extends AbstractSchemaObjectVerifier {

    public SynonymInfoVerifier() {
        super();
    }

    public void verifySynonym() throws TraversalException {
        verifySchemaObject();
    }

    protected String getErrorTitle() {
        return CmWizardsArb.format(CmWizardsArb.SYNONYM_ERROR_TITLE, getModifiedObject().getName());
    }

    /**
     * Uses one message key for a non-empty rejected name and another for an empty or null one.
     */
    protected String getInvalidNameMessage(String name) {
        return CmWizardsArb.format(ModelUtil.hasLength(name) ?
                                   201 : 200,
                                   name);
    }


    public boolean canChangeSchema() {
        return getOriginalObject() == null;
    }


    public boolean canCreateSchema() {
        return getOriginalObject() == null;
    }


    public boolean canChangeName() {
        return getOriginalObject() == null;
    }


    public boolean canChangeReference() {
        return getOriginalObject() == null;
    }

    public static String KEY = "SynonymInfoVerifier";


}
