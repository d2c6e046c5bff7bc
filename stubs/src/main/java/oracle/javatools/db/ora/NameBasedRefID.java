// Stand-in for the IDE's database-model vendor name reference (oracle.javatools.db.ora): an id that refers to an object by its schema and name alone (no reference id can be made of it).
package oracle.javatools.db.ora;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;

public class NameBasedRefID implements DBObjectID
{
    private final String _schemaName;
    private final String _name;

    public NameBasedRefID(String schemaName, String name)
    {
        _schemaName = schemaName;
        _name = name;
    }

    public String getSchemaName()
    {
        return _schemaName;
    }

    public String getName()
    {
        return _name;
    }

    public DBObject resolveID() throws DBException
    {
        throw new DBException(_schemaName + "." + _name + " is referred to by name only");
    }
}
