// Stand-in for the IDE's database-model object type (oracle.javatools.db.datatypes): a user-defined type held as its specification and body source.
package oracle.javatools.db.datatypes;

import oracle.javatools.db.SpecPlSql;

public class ObjectType extends SpecPlSql
{
    public ObjectType()
    {
        super("TYPE");
    }

    private String _typeCode = "OBJECT";

    /** "OBJECT" or "COLLECTION" (a collection type has no body). */
    public String getTypeCode()
    {
        return _typeCode;
    }

    public void setTypeCode(String typeCode)
    {
        _typeCode = typeCode;
    }

    public ObjectType(String name, oracle.javatools.db.Schema schema)
    {
        this();
        setName(name);
        setSchema(schema);
    }
}
