package oracle.jdeveloper.cm.dt.ui.reconcile;

import java.util.List;
import java.util.Map;

import oracle.ide.util.ModelUtil;
import oracle.javatools.db.diff.ResultSet;

/**
 * A DependancySeeker which calculates the dependancies for an FK Constraint Conflict. It will
 * look for the referenced constraint and return that as a depedant conflict.
 */
public class FKConstraintDependancySeeker extends ColumnConstraitDependancySeeker
{

    /**
     * {@inheritDoc}
     */
    public List getDependancies(ResultSet root, ResultSet parent, ResultSet ccrs)
    {
        // The referenced constraint is appended to the list returned by the superclass.
        List result = super.getDependancies(root, parent, ccrs);
        // we need to exclude any thing not changed.
        if (!root.isSame() && !ccrs.isSame())
        {
            // The map and each entry may be missing, so every lookup is guarded.
            Map rrnm = ccrs.getAllObjectsMap();
            ResultSet rrnrs =
                (rrnm != null ? (ResultSet) rrnm.get("ReferencedRelation") : null);
            String refdRelName = (rrnrs != null ? rrnrs.getAVal() : null);
            // Check A first and if the name is not there use B.
            ResultSet rcnrs =
                (rrnm != null ? (ResultSet) rrnm.get("ReferencedConstraintName") : null);
            String refdConName = (rcnrs != null ? rcnrs.getAVal() : null);
            // The B side name is used when the A side has no name.
            if (!ModelUtil.hasLength(refdConName))
            {
                refdConName = (rcnrs != null ? rcnrs.getBVal() : null);
            }

            // Look for the referenced constraint among the changed constraints.
            ResultSet refdConRS =
                (ModelUtil.hasLength(refdConName) ? find(root, "constraints", refdConName, null) :
                    null);
            if (refdConRS != null)
                result.add(refdConRS);
        }
        return result;
    }
}
