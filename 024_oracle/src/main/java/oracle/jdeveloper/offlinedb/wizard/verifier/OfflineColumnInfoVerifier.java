/*
 * Decides what may be done to a column of an offline table. Removal and type changes both rely on
 * getColumnUsages, which collects the constraints of the column's relation that list the column.
 * Removal needs that list to be empty. A type change is refused by any foreign key in the list, or
 * by a primary or unique key that foreign keys refer to. Preferred and default types depend on
 * isOracle, which tests the provider's data type settings against a class that is loaded once by
 * name and cached in a static field.
 */
package oracle.jdeveloper.offlinedb.wizard.verifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.db.Column;
import oracle.javatools.db.ColumnConstraint;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Relation;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.datatypes.DataType;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractColumnInfoVerifier;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.model.DataTypeSettings;

/**
 * <p> Verifier for an offline Column </p>
 */
public class OfflineColumnInfoVerifier extends AbstractColumnInfoVerifier {
    /**
     * Stays null until the first isOracle call loads the class; after that, every instance reuses
     * it.
     */
    private static Class baseOracleDatabaseClass;

    public boolean canRemoveColumn(Column col) {
        boolean result = super.canRemoveColumn(col);
        // The && skips the usage scan when the base class already refuses.
        return result && getColumnUsages(col).size() == 0;
    }

    public boolean canChangeColumnType(Column col) {
        // A non-editable verifier returns false without scanning any usages.
        boolean ccct = isEditable();
        if (ccct) {
            try {
                List usages = getColumnUsages(col);
                Iterator i = usages.iterator();
                while (i.hasNext()) {
                    Constraint con = (Constraint) i.next();
                    // Any foreign key that lists this column refuses the change at once, whatever
                    // that key references.
                    if (con instanceof FKConstraint) {
                        ccct = false;
                        return ccct;
                    } else if (con instanceof PKConstraint ||
                               con instanceof UniqueConstraint) {
                        // A temporary ID is resolved to its original constraint, so the referer
                        // lookup runs on the stored object rather than on the edited copy.
                        if (con.getID() instanceof TemporaryObjectID) {
                            con =
(Constraint)((TemporaryObjectID)con.getID()).resolveOriginalID();
                        }
                        // not need to verify all usages because we would not
                        // ever support having the same unique or primary key. All of
                        // primary keys or unique keys have the same set of columns
                        FKConstraint[] fkrefs = 
                            OfflineVerifierUtil.getReferences(con,
                                                              (OfflineDBObjectProvider)getProvider());
                        // The first key with foreign key referers ends the scan with false; keys
                        // without referers let the loop go on to the next usage.
                        if (fkrefs != null && fkrefs.length > 0) {
                            // If there are fk references then we can't do or anything
                            // just give up
                            ccct = false;
                            return ccct;
                        }
                    }

                }
            } catch (DBException dbe) {
                // One reason for exception is because this is called before the
                // relation is created for a new (user still creating it) column so
                // we give up and set it to false
                ccct = false;
            }
        }
        return ccct;
    }

    /**
     * Only ColumnConstraint entries are inspected. A constraint whose column array lists col twice
     * is added twice, and a column with no relation yields an empty list.
     */
    private List getColumnUsages(Column col) {
        List result = new ArrayList();
        Relation rel = col.getRelation();
        if (rel != null) {
            Constraint[] cons = rel.getConstraints();
            for (int i = 0; i < cons.length; i++) {
                Column[] ccols = null;
                Constraint con = cons[i];
                if (con instanceof ColumnConstraint) {
                    ccols = ((ColumnConstraint)con).getColumns();
                }
                if (ccols != null) {
                    for (int j = 0; j < ccols.length; j++) {
                        if (col.equals(ccols[j])) {
                            result.add(con);
                        }
                    }
                }
            }
            return result;
        } else {
            return result;
        }

    }

    /**
     * Sources that are not Oracle-based get null instead of a type list.
     */
    public DataType[] getPreferredTypes() {
        if (isOracle()) {
            return getOraclePreferredTypes();
        } else {
            return null;
        }
    }

    public DataType getDefaultType() {
        if (isOracle()) {
            OfflineDBObjectProvider pro = 
                (OfflineDBObjectProvider)getProvider();
            // The default type is looked up by name from the provider, so the result depends on
            // that provider knowing VARCHAR2.
            return pro.getDataType("VARCHAR2");
        } else {
            return super.getDefaultType();
        }
    }

    private boolean isOracle() {
        OfflineDBObjectProvider pro =
            (OfflineDBObjectProvider)getProvider();
        DataTypeSettings settings =
            pro.getSettings().getDataTypeSettings();
        Class c = baseOracleDatabaseClass;
        if (c == null) {
            c = loadClass("oracle.javatools.db.ora.BaseOracleDatabase");
            baseOracleDatabaseClass = c;
        }
        // True when the settings' source class is BaseOracleDatabase or one of its subclasses.
        return c.isAssignableFrom(settings.getSource());
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as an unchecked Error that carries
            // only its message, so isOracle needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
