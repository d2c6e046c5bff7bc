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

    private DBObjectProvider _provider;

    /** The id of an object the provider holds, read from there when resolved. */
    public DMDObjectID(String type, Schema schema, String name, DBObjectProvider provider)
    {
        this(type, schema, name);
        _provider = provider;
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
        if (_provider == null)
            throw new DBException(_type + " " + _name + " has no provider");
        return _provider.getObject(_type, _schema, _name);
    }
}
