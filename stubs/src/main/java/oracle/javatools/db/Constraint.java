// Stand-in for the IDE's database-model constraint (oracle.javatools.db): a named constraint of a table over some of its columns.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

public class Constraint extends SchemaObject implements ColumnConstraint
{
    private final List _columnNames = new ArrayList();

    /** type: "PrimaryKeyConstraint", "UniqueConstraint" (the constraint kinds the wizards name). */
    @java.beans.ConstructorProperties({ "type", "schema", "name" })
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

    /** The constraint's kind: "PrimaryKeyConstraint", "UniqueConstraint", "CheckConstraint" or "FKConstraint". */
    public String getConstraintType()
    {
        return getType();
    }

    public DBObject getParent()
    {
        return _relation;
    }

    /** As DBObject's, with the columns, the referenced table and columns and the condition. */
    public DBObject copyTo(DBObject target)
    {
        Constraint copy = target != null ? (Constraint) target
                          : getClass() == Constraint.class ? new Constraint(getType(), getSchema(), getName())
                          : (Constraint) super.copyTo(null);
        super.copyTo(copy);
        copy.clearColumnNames();
        copy._columnNames.addAll(_columnNames);
        copy.clearReferencedColumnNames();
        copy._referencedColumnNames.addAll(_referencedColumnNames);
        copy.setReferencedTableName(_referencedTable);
        copy.setCheckCondition(_checkCondition);
        return copy;
    }

    /** Replaces the columns (for reading a constraint back from its file). */
    public void setColumnNames(String[] columns)
    {
        _columnNames.clear();
        if (columns != null)
            _columnNames.addAll(java.util.Arrays.asList(columns));
    }

    public void setReferencedColumnNames(String[] columns)
    {
        _referencedColumnNames.clear();
        if (columns != null)
            _referencedColumnNames.addAll(java.util.Arrays.asList(columns));
    }

    /** The relation's columns the constraint names (those the relation has). */
    public Column[] getColumns()
    {
        java.util.List cols = new java.util.ArrayList();
        Column[] all = _relation == null ? new Column[0] : _relation.getColumns();
        for (int i = 0; i < _columnNames.size(); i++)
            for (int j = 0; j < all.length; j++)
                if (all[j].getName() != null && all[j].getName().equalsIgnoreCase((String) _columnNames.get(i)))
                    cols.add(all[j]);
        return (Column[]) cols.toArray(new Column[cols.size()]);
    }
}
