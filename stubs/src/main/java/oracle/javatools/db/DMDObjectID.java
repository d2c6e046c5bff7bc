// Stand-in for the IDE's database-model metadata id (oracle.javatools.db): the id of an object read from a database's metadata, by schema, type and name.
package oracle.javatools.db;

public class DMDObjectID implements DBObjectID
{
    private final String _type;
    private final Schema _schema;
    private final String _name;

    public DMDObjectID(String type, Schema schema, String name)
    {
        _type = type;
        _schema = schema;
        _name = name;
    }

    public Schema getSchema()
    {
        return _schema;
    }

    public String getName()
    {
        return _name;
    }

    public String getType()
    {
        return _type;
    }

    public DBObject resolveID() throws DBException
    {
        throw new DBException(_type + " " + _name + " has no provider");
    }
}
