/*
 * Supplies the column-editing rules and checks for a relation wizard. Most permission checks
 * simply follow isEditable, with adding columns further capped by column count; verifyColumn hands
 * each old/new column pair to the provider and passes failures to processValidationException.
 * Data-type helpers decide which types accept a default value and, for Oracle providers, which
 * types are listed first and which type is the default.
 */
package oracle.jdeveloper.cm.dt.verifier.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.Column;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.ora.BaseOracleDatabase;
import oracle.javatools.db.ora.Oracle10gR2;
import oracle.jdeveloper.cm.dt.verifier.relation.AbstractRelationVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public abstract class AbstractColumnInfoVerifier extends AbstractRelationVerifier implements ColumnInfoVerifier {

    protected AbstractColumnInfoVerifier() {
        super();
    }

    public boolean canAddColumns() {
        // Adding stops once the modified relation holds 1000 columns: at 999 it is still allowed,
        // at 1000 it is not.
        return isEditable() && getModifiedRelation().getColumns().length < 1000;
    }

    public boolean canAddColumn(Column col) {
        return isEditable();
    }

    public boolean canRemoveColumns() {
        return isEditable();
    }

    public boolean canRemoveColumn(Column col) {
        return isEditable();
    }

    public boolean canReorderColumns() {
        return isEditable();
    }

    public boolean canMoveColumnUp(Column col) {
        return isEditable();
    }

    public boolean canMoveColumnDown(Column col) {
        return isEditable();
    }

    public boolean canRenameColumn(Column col) {
        return isEditable();
    }

    public boolean canChangeColumnType(Column col) {
        return isEditable();
    }

    public boolean canChangeColumnSize(Column col) {
        return isEditable();
    }

    public boolean canChangeColumnNotNullState(Column col) {
        return isEditable();
    }

    public boolean canChangeColumnDefaultValue(Column col) {
        return isEditable();
    }

    public boolean canChangeColumnComment(Column col) {
        return isEditable();
    }

    // Large object and LONG RAW datatypes that shouldn't use a DefaultValue
    private static HashSet noDefValDataTypes = new HashSet(Arrays.asList(new String[]{"BLOB", "BFILE", "LONG RAW", "CLOB", "NCLOB"}));

    /**
     * A null type returns true; a ComplexType returns false; any other type returns true unless
     * its name is in the set, so NUMBER gives true and CLOB gives false.
     */
    public boolean canTakeDefaultValue(DataType datatype) {
        boolean result = datatype == null;
        if (!result && !(datatype instanceof ComplexType)) {
            if (!noDefValDataTypes.contains(datatype.getName()))
                result = true;
        }
        return result;
    }
    
    public void verifyColumn(Column oldCol, Column newCol) throws TraversalException {
        DBObjectProvider pro = getProvider();
        // With no provider there is nothing to validate against, so the column passes unchecked.
        if (pro != null) {
            try {
                pro.validateObject(oldCol, newCol);
            } catch (ValidationException ve) {
                processValidationException(ve);
            }
        }
    }

    protected String getErrorTitle() {
        return CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_ERROR_INVALID_COLUMN_NAME_TITLE);
    }

    /**
     * Formats the relation name together with the column name, picking one key when the column
     * name has text and another when it is empty or null.
     */
    protected String getInvalidNameMessage(String name) {
        return CmWizardsArb.format(ModelUtil.hasLength(name) ?
                                      46 : 47,
                                   getModifiedRelation().getName(), name);
    }

    /**
     * Makes verifyRelation validate with the COLUMN child type.
     */
    protected String getChildType() {
        return "COLUMN";
    }


    /**
     * Only Oracle providers get a preferred list; any other provider, or none, yields null.
     */
    public DataType[] getPreferredTypes()
    {
        DBObjectProvider pro = getProvider();
        if (pro instanceof BaseOracleDatabase)
            return getOraclePreferredTypes();
        else
            return null;
    }
    
    // Returning a DataType array provides a list of preferred, sorted data types for the cell editor. These types will appear at the top of the list.
    private static final String[] ORA_TYPES = {"VARCHAR2", "NUMBER", "DATE" , "CLOB", "BLOB"};
    /**
     * Resolves each name in ORA_TYPES order against the Oracle10gR2 type set and drops names the
     * registry does not find, so the array may hold fewer than five entries.
     */
    protected final DataType[] getOraclePreferredTypes()
    {
        Collection retval = new ArrayList();
        DataTypeRegistry dtr = DataTypeRegistry.getInstance();
        for (int i=0; i<ORA_TYPES.length; i++) {
            String s = ORA_TYPES[i];
            DataType type = dtr.findDataType(s, Oracle10gR2.class);
            if (type != null)
                retval.add(type);
        }
        return (DataType[])retval.toArray(new DataType[retval.size()]);
    }
    
    /**
     * VARCHAR2 for Oracle providers, CHAR for any other provider, and null when no provider is
     * set.
     */
    public DataType getDefaultType()
    {
        DBObjectProvider pro = getProvider();
        if (pro instanceof BaseOracleDatabase)
            return pro.getDataType("VARCHAR2");
        else if (pro != null) {
            return pro.getDataType("CHAR");
        } else
            return null;
    }
    
}
