package oracle.jdeveloper.offlinedb.wizard.verifier;

import java.util.ArrayList;

import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.SchemaObjectManager;
import oracle.javatools.db.UniqueConstraint;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

/**
 * <p> Utility class to keep general functions that are common to all verifiers
 * </p>
 */
public class OfflineVerifierUtil {
    private OfflineVerifierUtil() {
        super();
    }

    /**
     * Returns any foreign key references for a unique constraint. May return a
     * zero length array but never <code>null</code>
     * @param ucon the constraint whose referers are looked up
     * @param prov the provider whose object manager resolves the referers
     * @return the foreign keys referencing the constraint
     */
    public static FKConstraint[] getReferences(Constraint ucon,
                                               OfflineDBObjectProvider prov) {
        ArrayList result = new ArrayList();
        // Only unique constraints are looked up. Any other constraint gets an empty array.
        if (ucon instanceof UniqueConstraint) {
            // We would check the unique constraints and any PK that has
            // any references
            SchemaObjectManager man = prov.getObjectManager();
            try {
                DBObjectID[] refs = man.getReferers(ucon);
                for (int j = 0; j < refs.length; j++) {
                    // Referers that resolve to something other than a foreign key are skipped.
                    DBObject obj = refs[j].resolveID();
                    if (obj instanceof FKConstraint) {
                        result.add(obj);
                    }
                }
            } catch (Exception cme) {
            }
        }
        // If the lookup throws, whatever was collected so far is returned. The result may be empty
        // but is never null.
        return (FKConstraint[])result.toArray(new FKConstraint[0]);

    }
}
