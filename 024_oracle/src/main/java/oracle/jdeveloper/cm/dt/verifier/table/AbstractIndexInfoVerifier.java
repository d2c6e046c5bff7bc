/*
 * Controls index editing within the table wizard and validates index changes. An absent original
 * relation means a new table, so reordering, adding and editing are open; for an existing table,
 * getOriginalIndex matches indexes by name against the original table to decide which indexes
 * count as new. verifyIndex sends each old/new index pair to the provider and hands failures to
 * processValidationException.
 */
package oracle.jdeveloper.cm.dt.verifier.table;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Index;
import oracle.javatools.db.Table;
import oracle.javatools.db.ValidationException;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class AbstractIndexInfoVerifier extends AbstractTableVerifier implements IndexInfoVerifier {
    protected String getErrorTitle() {
        return CmWizardsArb.format(CmWizardsArb.INDEX_ERROR_TITLE, getModifiedRelation().getName());
    }

    protected String getInvalidNameMessage(String name) {
        return CmWizardsArb.format(ModelUtil.hasLength(name) ?
                                   361 : 362,
                                   name);
    }

    protected String getChildType() {
        return "INDEX";
    }

    public void verifyIndex(Index oldIndex, Index newIndex) throws TraversalException {
        try {
            DBObjectProvider pro = getProvider();
            pro.validateObject(oldIndex, newIndex);
        } catch (ValidationException ve) {
            processValidationException(ve);
        }
    }

    /**
     * Renaming is allowed only for an index with no same-named index in the original table, which
     * includes every index of a new table.
     */
    public boolean canRenameIndex(Index index) {
        return getOriginalIndex(index) == null;
    }

    public boolean canRemoveIndexes() {
        return isEditable();
    }

    public boolean canRemoveIndex(Index index) {
        return isEditable();
    }

    public boolean canReorderIndexes() {
        return getOriginalRelation() == null;
    }

    public boolean canMoveIndexUp(Index index) {
        return getOriginalRelation() == null;
    }

    public boolean canMoveIndexDown(Index index) {
        return getOriginalRelation() == null;
    }

    public boolean canAddIndexes() {
        return getOriginalRelation() == null;
    }

    public boolean canAddIndex(Index index) {
        return getOriginalIndex(index) == null;
    }

    public boolean canEditIndex(Index index) {
        return getOriginalRelation() == null;
    }

    /**
     * Looks up by name in the original table; returns null when the index is null or the table is
     * new.
     */
    protected Index getOriginalIndex(Index index) {
        Index result = null;
        Table original = (Table)getOriginalRelation();
        if ((index != null) && (original != null))
            result = original.getIndex(index.getName());
        return result;
    }

    /**
     * A new table always reports true; otherwise it scans the modified table's indexes and stops
     * at the first whose name is absent from the original, e.g. original {A}, modified {A, B}
     * gives true at B.
     */
    protected boolean hasNewIndex() {
        boolean result = true;
        if (getOriginalRelation() != null) {
            result = false;
            Index[] changeIndexes = ((Table)getModifiedRelation()).getIndexes();
            for (int i = 0; i < changeIndexes.length; i++) {
                if (getOriginalIndex(changeIndexes[i]) == null) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
