// Stand-in for the IDE's database-model data type (oracle.javatools.db.datatypes): a named SQL type a column can take.
package oracle.javatools.db.datatypes;

public class DataType
{
    private final String _name;

    public DataType(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public String toString()
    {
        return _name;
    }
}
