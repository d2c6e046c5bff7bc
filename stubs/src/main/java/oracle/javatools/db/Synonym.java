// Stand-in for the IDE's database-model synonym (oracle.javatools.db): another name for a schema object, holding the id of the object it stands for.
package oracle.javatools.db;

public class Synonym extends SchemaObject
{
    private DBObjectID _reference;

    public Synonym(String name, Schema schema)
    {
        super("SYNONYM", schema, name);
    }

    /** The id of the object the synonym stands for; null when it names none. */
    public DBObjectID getReference()
    {
        return _reference;
    }

    public void setReference(DBObjectID reference)
    {
        _reference = reference;
    }

    public Synonym()
    {
        this(null, null);
    }

    /** The id of the object the synonym stands for. */
    public DBObjectID[] getReferenceIDs()
    {
        return _reference == null ? new DBObjectID[0] : new DBObjectID[] { _reference };
    }

    public void replaceReferenceIDs(java.util.Map idMap)
    {
        if (_reference != null && idMap.containsKey(_reference))
            _reference = (DBObjectID) idMap.get(_reference);
    }

    /** A synonym standing for the object of reference (null: none yet). */
    public Synonym(String name, Schema schema, DBObjectID reference)
    {
        this(name, schema);
        _reference = reference;
    }
}
