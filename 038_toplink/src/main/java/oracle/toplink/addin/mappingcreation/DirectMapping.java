/*
 * Holds one object field name paired with the database column it maps to; MappingState builds
 * these and stores each under its field name, so a later direct mapping for that field replaces
 * it.
 */
package oracle.toplink.addin.mappingcreation;

/**
 * A container class for field/table data for a direct mapping.
 *
 */
public class DirectMapping {

    private String objectField;

    private String dbColumn;

    /**
     * Protected, so only this package or subclasses can create one.
     */
    protected DirectMapping(String objectField, String dbColumn) {
        super();
        setObjectField(objectField);
        setDbColumn(dbColumn);
    }

    public String getDbColumn() {
        return dbColumn;
    }

    public String getObjectField() {
        return objectField;
    }

    public void setDbColumn(String dbColumn) {
        this.dbColumn = dbColumn;
    }

    public void setObjectField(String objectField) {
        this.objectField = objectField;
    }
}
