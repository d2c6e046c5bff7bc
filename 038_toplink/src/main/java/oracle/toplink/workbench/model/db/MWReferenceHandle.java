package oracle.toplink.workbench.model.db;

import java.io.PrintWriter;

import oracle.toplink.workbench.model.MWModelObject;

/**
 * Points at one MWReference. While a project is being read, only the table and reference names are
 * held; postProjectBuild turns them into the live reference.
 */
public class MWReferenceHandle extends MWModelObject  {

    private MWReference reference; 

    // transient variables to hold our lists of table and column names during a build
    private String referenceTableName;
    private String referenceName;

    /**
     * Default constructor - disallow.
     */
    private MWReferenceHandle() {
        super();
    }

    public MWReferenceHandle(MWModelObject parent) {
        super(parent);
    }

    public MWReference getReference() {
        return reference;
    }

    public void setReference(MWReference reference) {
        this.reference = reference;
    }

    // ********** MWModelObject implementation  **********

    public void removedTable(MWTable removedTable) {
        super.removedTable(removedTable);
        if (reference != null) {
            if ((reference.getSourceTable() == removedTable) || (reference.getTargetTable() == removedTable))
                reference = null;
        }
    }

    // ********** MWModel implementation  **********

    public void removedReference(MWReference removedReference) {
        if (reference == removedReference) {
            reference = null;
        }
    }   

    // ********** post-projectBuild implementation  **********

    private String getReferenceTableName() {
        if (referenceTableName != null) {
            return referenceTableName;
        }
        if (reference == null) {
            return null;
        }
        return reference.getSourceTable().getFullyQualifiedName();
    }

    private String getReferenceName() {
        if (referenceName != null) {
            return referenceName;
        }
        if (reference == null) {
            return null;
        }
        return reference.getName();
    }

    private void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    private void setReferenceTableName(String referenceTableName) {
        this.referenceTableName = referenceTableName;
    }

    /**
     * Resolves only when both names are present. If the table is no longer in the database, the
     * reference is left unchanged. The names are cleared either way, so resolution happens at most
     * once per build.
     */
    protected void postProjectBuild() {
        super.postProjectBuild();
        if ((referenceTableName != null) && (referenceName != null)) { 
            MWTable referenceTable = getDatabase().getTableNamed(referenceTableName);
            // do this test since the MWTable may be missing if the
            // source database was edited
            if (referenceTable != null) {
                reference = referenceTable.getReferenceNamed(referenceName);
            }
        }
        // the transient names are no longer needed once the reference is resolved
        this.referenceTableName = null;
        this.referenceName = null;
    }

    // ********** utility methods  **********

    protected void toString(PrintWriter pw) {
            if (this.getReference() == null) {
                pw.print("null");
            } else {
                this.getReference().toString(pw);
            }
    }

    /* backward compatible with TopLink's PLSW */
    public void legacy35SetReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    /* backward compatible with TopLink's PLSW */
    public void legacy35SetReferenceTable(MWTable referenceTable) {
        this.referenceTableName = referenceTable.getFullyQualifiedName();
    }
}
