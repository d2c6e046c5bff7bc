/*
 * Refuses to leave a page when an edit changes the datatype of a column the original table already
 * has, comparing type names while ignoring case. Otherwise it defers to the base verifier, and a
 * column new to the table may take any type.
 */
package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Column;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractColumnInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Column verifier for editing an existing table: columns may be added, removed and made
 * (not) nullable, but an existing column keeps its datatype.
 */
public class EditColumnInfoVerifier extends AbstractColumnInfoVerifier {
    public EditColumnInfoVerifier() {
        super();
    }

    private Column getOriginalColumn(Column col) {
        Table orig = (Table)getOriginalRelation();
        return orig == null || col == null ? null : orig.getColumn(col.getName());
    }

    public boolean canChangeColumnType(Column col) {
        return isEditable() && getOriginalColumn(col) == null;
    }

    public void verifyColumn(Column oldCol, Column newCol) throws TraversalException {
        // The column to compare with is oldCol when the original table has a column of its name,
        // else the original's column named as newCol. When neither name matches, the column counts
        // as new and is not checked.
        Column was = oldCol != null && getOriginalColumn(oldCol) != null ? oldCol : getOriginalColumn(newCol);
        if (was != null && newCol.getTypeName() != null &&
            !was.getTypeName().equalsIgnoreCase(newCol.getTypeName()))
            throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_ERROR_DATATYPE_CHANGE), CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_ERROR_COLUMN_SHRINKING_TITLE), null);
        super.verifyColumn(oldCol, newCol);
    }
}
