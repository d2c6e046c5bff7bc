// Stand-in for the IDE's database-model vendor name reference (oracle.javatools.db.ora): an id that refers to an object by its name alone (no reference id can be made of it).
package oracle.javatools.db.ora;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;

public class NameBasedRefID implements DBObjectID
{
    private final String _type;
    private final String _name;

    public NameBasedRefID(String type, String name)
    {
        _type = type;
        _name = name;
    }

    public String getType()
    {
        return _type;
    }

    public DBObject resolveID() throws DBException
    {
        throw new DBException(_type + " " + _name + " is referred to by name only");
    }
}
