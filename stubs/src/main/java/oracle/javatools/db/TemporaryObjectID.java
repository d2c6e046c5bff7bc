// Stand-in for the IDE's database-model temporary id (oracle.javatools.db): the id of an object that is not yet in the database.
package oracle.javatools.db;

public class TemporaryObjectID implements DBObjectID
{
    private final String _type;
    private final String _name;

    private TemporaryObjectID(String type, String name)
    {
        _type = type;
        _name = name;
    }

    /** A new id for the object, distinct from every other id (also of an object of the same name). */
    public static TemporaryObjectID createID(DBObject object)
    {
        return new TemporaryObjectID(object.getType(), object.getName());
    }

    public String toString()
    {
        return "new " + _type + " " + _name;
    }

    /** A temporary id stands for an object not yet in any database: it resolves to the original it was copied from, if any. */
    public DBObject resolveID() throws DBException
    {
        if (_original != null)
            return _original;
        throw new DBException(toString() + " is not in the database");
    }

    /** The object this id's object was copied from; a temporary id made for a new object has none. */
    public DBObject resolveOriginalID() throws DBException
    {
        return _original;
    }

    private DBObject _original;

    /** A new id for the object, a new version of original (null for a new object). */
    public static TemporaryObjectID createID(DBObject object, DBObject original)
    {
        TemporaryObjectID id = new TemporaryObjectID(object.getType(), object.getName());
        id._original = original;
        return id;
    }

    public String getType()
    {
        return _type;
    }
}
