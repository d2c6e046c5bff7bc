// Stand-in for the IDE's database-model column (oracle.javatools.db): a column's name, SQL type and nullability.
package oracle.javatools.db;

public class Column extends DBObject
{
    private final String _typeName;
    private final boolean _notNull;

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
}
