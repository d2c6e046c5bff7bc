/*
 * Sets table-level editing rules and checks for the table wizard: name, schema, temporary state
 * and comment follow isEditable, creating a schema is never offered, and verifyObject runs the
 * inherited relation validation.
 */
package oracle.jdeveloper.cm.dt.verifier.table;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public abstract class AbstractTableInfoVerifier extends AbstractTableVerifier implements TableInfoVerifier {

    public boolean canChangeName() {
        return isEditable();
    }


    public boolean canChangeSchema() {
        return isEditable();
    }


    public boolean canChangeTempState() {
        return isEditable();
    }


    public boolean canCreateSchema() {
        return false;
    }


    public boolean canChangeComment() {
        return isEditable();
    }

    protected AbstractTableInfoVerifier() {
        super();
    }

    /**
     * Asks the provider for a unique TABLE name in the schema; any answer different from the
     * requested name is treated as a clash and reported. With no provider the check is skipped.
     */
    protected void verifyTableNotExist(Schema schema, String name) throws TraversalException {
        DBObjectProvider prov = getProvider();
        if (prov != null) {
            String altName = prov.getUniqueName("TABLE", schema, name);
            if (ModelUtil.areDifferent(name, altName))
                throw new TraversalException(CmWizardsArb.format(CmWizardsArb.TABLE_INFO_ERROR_OBJECT_EXISTS, name),
                                             CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_ERROR_TITLE), null);
        }
    }

    /**
     * isValidName comes from the inherited verifier; failing it reports the bad schema name under
     * the table error title.
     */
    public void verifySchemaName(String name) throws TraversalException {
        if (!isValidName(name))
            throw new TraversalException(CmWizardsArb.format(CmWizardsArb.TABLE_INFO_ERROR_BAD_SCHEMA_NAME, name),
                                         CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_ERROR_TITLE), null);
    }

    public void verifyObject() throws TraversalException {
        verifyRelation();
    }
}
