/*
 * Links a source table to a target table, holding each through an MWTableHandle created in
 * initialize(), so the tables can be set as objects or, for TopLink, as names on the handles.
 * Public setters fire property changes with the value the handle holds afterwards. When a table is
 * replaced in the model, replacedTable moves either end from the old table to the new one.
 * toString prints the pair as source=>target, with "null" for a missing end.
 */
package oracle.toplink.workbench.model.db;

import java.io.PrintWriter;
import java.util.Collection;

import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWPersistentObject;

public class MWTableAssociation extends MWPersistentObject  {

    /**
     * Each handle is a child of this object, listed by addChildrenTo next to the target handle.
     */
    protected MWTableHandle sourceTableHandle;
        public static String SOURCE_TABLE_PROPERTY = "source table";

    protected MWTableHandle targetTableHandle;
        public static String TARGET_TABLE_PROPERTY = "target table";

    // ********** Constructors **********

    /** Default constructor - for TopLink use only. */
    protected MWTableAssociation() {
        super();
    }

    /**
     * The handles are only created in initialize(), so that must already have run within
     * super(parent, name) before the two setTable calls.
     */
    public MWTableAssociation(MWModelObject parent, String name, MWTable sourceTable, MWTable targetTable) {
        super(parent, name);
        this.sourceTableHandle.setTable(sourceTable);
        this.targetTableHandle.setTable(targetTable);
    }

    protected void initialize() {
        super.initialize();
        this.sourceTableHandle = new MWTableHandle(this);
        this.targetTableHandle = new MWTableHandle(this);
    }

    /**
     * Adds both handles to the children collection after the superclass's children.
     */
    protected void addChildrenTo(Collection children) {
        super.addChildrenTo(children);
        children.add(sourceTableHandle);
        children.add(targetTableHandle);
    }

    // ********** table association functions **********

    public boolean isEquivalentTo(MWTableAssociation exampleTableAssociation) {
        return this.getSourceTable() == exampleTableAssociation.getSourceTable() &&
                this.getTargetTable() == exampleTableAssociation.getTargetTable();
    }

    public MWTable getSourceTable() {
        return this.sourceTableHandle.getTable();
    }

    public MWTable getTargetTable() {
        return this.targetTableHandle.getTable();
    }

    /**
     * The change event reports the table the handle holds after setTable, not the argument as
     * passed.
     */
    public void setSourceTable(MWTable sourceTable) {
        MWTable oldSourceTable = this.getSourceTable();
        this.sourceTableHandle.setTable(sourceTable);
        this.firePropertyChange(SOURCE_TABLE_PROPERTY, oldSourceTable, this.getSourceTable());
    }

    public void setTargetTable(MWTable targetTable) {
        MWTable oldTargetTable = this.getTargetTable();
        this.targetTableHandle.setTable(targetTable);
        this.firePropertyChange(TARGET_TABLE_PROPERTY, oldTargetTable, this.getTargetTable());
    }

    /**
     * Same steps as setTargetTable, but being private it is not affected by a subclass override of
     * the public setter.
     */
    private void setTargetTableWithoutClearingFieldAssociations(MWTable targetTable) {
        MWTable oldTargetTable = this.getTargetTable();
        this.targetTableHandle.setTable(targetTable);
        this.firePropertyChange(TARGET_TABLE_PROPERTY, oldTargetTable, this.getTargetTable());
    }

    // ********** utility methods  **********

    private void printTableOn(MWTable table, PrintWriter pw) {
        if (table == null) {
            pw.print("null");
        } else {
            pw.print(table.getName());
        }
    }

    // ********** MWModelObject overrides **********

    /* address problem where a table has been replaced that is the source or target... */
    public void replacedTable(MWTable oldTable, MWTable newTable) {
        super.replacedTable(oldTable, newTable);
        if (this.getSourceTable() == oldTable) {
            this.setSourceTable(newTable);
        }
        if (this.getTargetTable() == oldTable) {
            this.setTargetTableWithoutClearingFieldAssociations(newTable);
        }
    }

    // ********** utility methods  **********

    protected void toString(PrintWriter pw) {
        this.printTableOn(this.getSourceTable(), pw);
        pw.print("=>");
        this.printTableOn(this.getTargetTable(), pw);
    }

    // ********** for TopLink use only **********  

    private void setTargetTableNameForTopLink(String tableName) {
        // TopLink persists the target end as the handle's table name instead of the table object.
        targetTableHandle.setTableName(tableName);
    }

    private String getTargetTableNameForTopLink() {
        return targetTableHandle.getTableName();
    }

    /**
     * Same name-based access as for the target, applied to the source handle.
     */
    private void setSourceTableNameForTopLink(String tableName) {
        sourceTableHandle.setTableName(tableName);
    }

    private String getSourceTableNameForTopLink() {
        return sourceTableHandle.getTableName();
    }

}
