// Stand-in for the IDE's database-model trigger (oracle.javatools.db): what it fires on (base type 0 a table, 1 a view, 2 a schema, other the database), the owner and name of that table or view, and its events.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

public class Trigger extends SchemaObject
{
    private int _baseType;
    private Schema _tableOwner;
    private String _tableName;
    private final List _events = new ArrayList();

    public Trigger(String name, Schema schema)
    {
        super("TRIGGER", schema, name);
    }

    public int getBaseType()
    {
        return _baseType;
    }

    public void setBaseType(int baseType)
    {
        _baseType = baseType;
    }

    /** The owner of the table or view (of the schema, for a schema trigger) it fires on. */
    public Schema getTableOwner()
    {
        return _tableOwner;
    }

    public void setTableOwner(Schema owner)
    {
        _tableOwner = owner;
    }

    public String getTableName()
    {
        return _tableName;
    }

    public void setTableName(String tableName)
    {
        _tableName = tableName;
    }

    /** The events it fires on (INSERT, UPDATE, DELETE, ...); the list itself, to add to. */
    public List getEvents()
    {
        return _events;
    }
}
