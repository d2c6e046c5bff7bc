// Stand-in for the IDE's database-model vendor id of a top-level object (oracle.javatools.db.ora): a schema object of a live database, by type, schema and name.
package oracle.javatools.db.ora;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;

public class TopLevelObjectID implements DBObjectID
{
    private final String _type;
    private final Schema _schema;
    private final String _name;
    private final DBObjectProvider _provider;

    public TopLevelObjectID(String type, Schema schema, String name, DBObjectProvider provider)
    {
        _type = type;
        _schema = schema;
        _name = name;
        _provider = provider;
    }

    public String getType()
    {
        return _type;
    }

    public Schema getSchema()
    {
        return _schema;
    }

    public String getName()
    {
        return _name;
    }

    public DBObjectProvider getProvider()
    {
        return _provider;
    }

    /** The object of that type and name in the provider's schema. */
    public DBObject resolveID() throws DBException
    {
        if (_provider == null)
            throw new DBException(_type + " " + _name + " has no provider");
        return _provider.getObject(_type, _schema, _name);
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof TopLevelObjectID))
            return false;
        TopLevelObjectID id = (TopLevelObjectID) o;
        return java.util.Objects.equals(_type, id._type) && java.util.Objects.equals(_schema, id._schema)
               && java.util.Objects.equals(_name, id._name);
    }

    public int hashCode()
    {
        return java.util.Objects.hash(_type, _name);
    }
}
