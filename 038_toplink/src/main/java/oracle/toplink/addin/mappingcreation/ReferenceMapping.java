package oracle.toplink.addin.mappingcreation;

/**
 * A field of a class generated from a table that refers to another table:
 * the field, the source table and column, the target table and column
 * (tables as "schema.table"), and whether the field is a one-to-one or a
 * one-to-many reference (neither until set).
 */
public class ReferenceMapping {

    private String objectField;

    private String sourceTable;

    private String sourceColumn;

    private String targetTable;

    private String targetColumn;

    private boolean oneToOne;

    private boolean oneToMany;

    protected ReferenceMapping(String objectField, String sourceTable, String sourceColumn, String targetTable, String targetColumn) {
        super();
        this.objectField = objectField;
        this.sourceTable = sourceTable;
        this.sourceColumn = sourceColumn;
        this.targetTable = targetTable;
        this.targetColumn = targetColumn;
    }

    public String getObjectField() {
        return objectField;
    }

    public String getSourceTable() {
        return sourceTable;
    }

    public String getSourceColumn() {
        return sourceColumn;
    }

    public String getTargetTable() {
        return targetTable;
    }

    public String getTargetColumn() {
        return targetColumn;
    }

    public boolean isOneToOne() {
        return oneToOne;
    }

    public boolean isOneToMany() {
        return oneToMany;
    }

    public void setOneToOne() {
        oneToOne = true;
        oneToMany = false;
    }

    public void setOneToMany() {
        oneToMany = true;
        oneToOne = false;
    }
}
