// Stand-in for the IDE's database-model column (oracle.javatools.db): a column's name, SQL type and nullability.
package oracle.javatools.db;

public class Column extends DBObject
{
    private String _typeName;
    private boolean _notNull;

    public Column(String name, String typeName, boolean notNull)
    {
        super("COLUMN", name);
        _typeName = typeName;
        _notNull = notNull;
    }

    public String getTypeName()
    {
        return _typeName;
    }

    public boolean isNotNull()
    {
        return _notNull;
    }

    public Column()
    {
        this(null, null, false);
    }

    public Column(String name)
    {
        this(name, null, false);
    }

    private Relation _relation;

    /** The table or view owning the column; null until it is added to one. */
    public DBObject getParent()
    {
        return _relation;
    }

    public Relation getRelation()
    {
        return _relation;
    }

    public void setRelation(Relation relation)
    {
        _relation = relation;
    }

    /** As DBObject's, with the column's type and nullability (the copy belongs to no relation yet). */
    public DBObject copyTo(DBObject target)
    {
        Column copy = target == null ? new Column(getName(), _typeName, _notNull) : (Column) target;
        super.copyTo(copy);
        return copy;
    }

    public void setTypeName(String typeName)
    {
        _typeName = typeName;
    }

    public void setNotNull(boolean notNull)
    {
        _notNull = notNull;
    }

    /** The column's use of its type (the type name and sizes). */
    public oracle.javatools.db.datatypes.DataTypeUsage getDataTypeUsage()
    {
        return new oracle.javatools.db.datatypes.DataTypeUsage(_typeName);
    }
}
