// Stand-in for the IDE's database-model constraint (oracle.javatools.db): a named constraint of a table over some of its columns.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

public class Constraint extends SchemaObject
{
    private final List _columnNames = new ArrayList();

    /** type: "PrimaryKeyConstraint", "UniqueConstraint" (the constraint kinds the wizards name). */
    public Constraint(String type, Schema schema, String name)
    {
        super(type, schema, name);
    }

    public void addColumnName(String column)
    {
        _columnNames.add(column);
    }

    public String[] getColumnNames()
    {
        return (String[]) _columnNames.toArray(new String[_columnNames.size()]);
    }

    private String _referencedTable;
    private final List _referencedColumnNames = new ArrayList();
    private String _checkCondition;

    /** A foreign key's referenced table ([schema.]table); null for other constraints. */
    public String getReferencedTableName()
    {
        return _referencedTable;
    }

    public void setReferencedTableName(String table)
    {
        _referencedTable = table;
    }

    public void addReferencedColumnName(String column)
    {
        _referencedColumnNames.add(column);
    }

    public String[] getReferencedColumnNames()
    {
        return (String[]) _referencedColumnNames.toArray(new String[_referencedColumnNames.size()]);
    }

    /** A check constraint's condition (SQL); null for other constraints. */
    public String getCheckCondition()
    {
        return _checkCondition;
    }

    public void setCheckCondition(String condition)
    {
        _checkCondition = condition;
    }

    public void clearColumnNames()
    {
        _columnNames.clear();
    }

    public void clearReferencedColumnNames()
    {
        _referencedColumnNames.clear();
    }

    private Relation _relation;

    /** The table (or view) the constraint belongs to; null until it is added to one. */
    public Relation getRelation()
    {
        return _relation;
    }

    void setRelation(Relation relation)
    {
        _relation = relation;
    }
}
