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

    private DBObjectID _id;
    private final java.util.Map _properties = new java.util.HashMap();

    public DBObjectID getID()
    {
        return _id;
    }

    public void setID(DBObjectID id)
    {
        _id = id;
    }

    /** A named extra property of the object (e.g. a database's storage settings); null when unset. */
    public Object getProperty(String name)
    {
        return _properties.get(name);
    }

    public void setProperty(String name, Object value)
    {
        _properties.put(name, value);
    }
}
