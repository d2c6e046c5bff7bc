/*
 * Converts a workbench project into a runtime project, choosing per instance whether table and
 * field names keep their schema qualifier.
 */
package oracle.toplink.addin.persistence;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.persistence.MWProjectToRuntimeProjectConverter;

public class JDeveloperMWProjectToRuntimeProjectConverter extends MWProjectToRuntimeProjectConverter {
    private boolean shouldUseQualifiedSchemaNames;

    public JDeveloperMWProjectToRuntimeProjectConverter(boolean shouldUseQualifiedSchemaNames) {
        this.shouldUseQualifiedSchemaNames = shouldUseQualifiedSchemaNames;
    }

    protected String getRuntimeName(MWDatabaseField field) {
        if (shouldUseQualifiedSchemaNames) {
            return field.getQualifiedName();
        } else {
            // An unqualified field name is the table's short name, a dot, then the field name;
            // table EMP with field ID gives EMP.ID.
            StringBuffer sb = new StringBuffer(20);
            sb.append(field.getTable().getShortName());
            sb.append('.');
            sb.append(field.getName());
            return sb.toString();
        }
    }

    protected String getRuntimeName(MWTable table) {
        return shouldUseQualifiedSchemaNames ? table.getFullyQualifiedName() : table.getShortName();
    }
}
