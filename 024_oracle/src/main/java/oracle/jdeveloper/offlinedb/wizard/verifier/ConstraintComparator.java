package oracle.jdeveloper.offlinedb.wizard.verifier;

import java.util.Comparator;

import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;

/**
 * <p>
 * Comparator for Constraints. We consider two constraints identical if there
 * name and relation name is the same. This will return the same value as long
 * as we never allow two constraints with the same name in a relation
 * <p>
 */
class ConstraintComparator implements Comparator {
    public ConstraintComparator() {
        super();
    }

    /**
     * Returns 0 when the objects are equal or share a non-null ID; otherwise orders them by the
     * text "schema.relation.name", so two constraints only match by name within the same schema
     * and relation.
     */
    public int compare(Object o, Object p) {
        int result = 0;
        if (!ModelUtil.areEqual(o, p)) {
            Constraint ca = (Constraint) o;
            Constraint cb = (Constraint) p;
            DBObjectID caID = ca.getID();
            // A null ID never counts as a match, so two constraints without IDs are always told
            // apart by name.
            if (caID != null && ModelUtil.areEqual(caID, cb.getID())) {
                // We already know they are the same. Let the caller come to the same conclusion
                // the hard way
                result = 0;
            } else {
                // else compare by schema name, relation name and finally by constraint name
                Relation aRelation = ca.getRelation();
                Relation bRelation = cb.getRelation();
                FastStringBuffer aname = new FastStringBuffer();
                FastStringBuffer bname = new FastStringBuffer();
                if (aRelation != null) {
                    Schema aSchema = aRelation.getSchema();
                    if (aSchema != null) {
                        aname.append(aSchema.getName());
                        aname.append(".");
                    }
                    aname.append(aRelation.getName());
                    aname.append(".");
                }
                aname.append(ca.getName());
                if (bRelation != null) {
                    Schema bSchema = bRelation.getSchema();
                    if (bSchema != null) {
                        bname.append(bSchema.getName());
                        bname.append(".");
                    }
                    bname.append(bRelation.getName());
                    bname.append(".");
                }
                bname.append(cb.getName());
                // For example, "HR.EMP.PK_EMP" sorts before "HR.EMP.UK_EMP". A missing schema or
                // relation just drops that prefix.
                result = aname.toString().compareTo(bname.toString());
            }
        }
        return result;
    }
}
