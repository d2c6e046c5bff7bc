// Stand-in for the IDE's database-model schema object (oracle.javatools.db): an object owned by a schema.
package oracle.javatools.db;

public class SchemaObject extends DBObject
{
    private Schema _schema;

    public SchemaObject(String type, Schema schema, String name)
    {
        super(type, name);
        _schema = schema;
    }

    public Schema getSchema()
    {
        return _schema;
    }

    public void setSchema(Schema schema)
    {
        _schema = schema;
    }
}
