package oracle.toplink.workbench.model.db;

import java.io.PrintWriter;

import oracle.toplink.workbench.model.MWModelObject;

/**
 * MWFieldHandles hold on to an MWDatabaseField. When the handle is loaded in a
 * detached state, it holds the table name and field name of the field as strings.
 * When the handle is resolved later in post build, it will try and resolve those
 * names to an actual field object. If it is not found, the handle will remain
 * disconnected and won't resolve at all.
 */
public class MWFieldHandle extends MWModelObject
{
    /**
     * The field.
     */
    private MWDatabaseField field;

    /**
     * The fieldTableName is set if the "field" is not yet resolved
     */
    private String fieldTableName;

    /**
     * The fieldName is set if the "field" is not yet resolved
     */
    private String fieldName;

    private MWFieldHandle() {
        super();
    }

    public MWFieldHandle(MWModelObject parent) {
        super(parent);
    }

    public MWDatabaseField getField() {
        return field;
    }

    public void setField(MWDatabaseField field) {
        this.field = field;
    }

    /**
     * Returns the pending table name while the handle is unresolved, otherwise the resolved
     * field's table name; null when neither is set.
     */
    private String getFieldTableName() {
        if (fieldTableName != null) {
            return fieldTableName;
        }

        if (field == null) {
            return null;
        }

        return field.getTable().getName();
    }

    private void setFieldTableName(String fieldTableName) {
        this.fieldTableName = fieldTableName;
    }

    /**
     * Returns the pending field name while unresolved, otherwise the resolved field's name; null
     * when neither is set.
     */
    private String getFieldName() {
        if (fieldName != null) {
            return fieldName;
        }

        if (field == null) {
            return null;
        }

        return field.getName();
    }

    private void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    protected void postProjectBuild()
    {
        super.postProjectBuild();

        // Both names are needed to resolve. If the table is missing, field is left as it was. If
        // the table is found, field takes whatever getFieldNamed returns for the name.
        if ((fieldTableName != null) && (fieldName != null)) {
            MWTable fieldTable = this.getDatabase().getTableNamed(fieldTableName);
            if (fieldTable != null) {
                field = fieldTable.getFieldNamed(fieldName);
            }
         }
       // The names are cleared even when resolution fails, so an unresolved handle stays
       // disconnected for good.
       fieldTableName = null;
       fieldName = null;
    }

    /**
    * @see oracle.toplink.workbench.model.MWModelObject#toString()
    */
    protected void toString(PrintWriter pw)
    {
        // Prints nothing when the field never resolved.
        if (getField() != null) {
            getField().toString(pw);
        }
    }

    // The following methods exist for backwards compatibility purposes.
    
    public void legacy35SetFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Stores the fully qualified name, which postProjectBuild later passes to getTableNamed.
     */
    public void legacy35SetFieldTable(MWTable fieldTable) {
        this.fieldTableName = fieldTable.getFullyQualifiedName();
    }
}
