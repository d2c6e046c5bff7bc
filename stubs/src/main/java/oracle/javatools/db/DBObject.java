// Stand-in for the IDE's database-model object (oracle.javatools.db): a named object of a given type.
package oracle.javatools.db;

public class DBObject
{
    private String _name;
    private final String _type;

    public DBObject(String type, String name)
    {
        _type = type;
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getType()
    {
        return _type;
    }

    public String toString()
    {
        return _name;
    }
}
