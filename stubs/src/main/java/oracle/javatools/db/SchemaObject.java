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

    private transient java.util.List _objectListeners;

    /** listener hears of changes to this object (and to what it owns), see DBObjectChange. */
    public synchronized void addObjectListener(SchemaObjectListener listener)
    {
        if (_objectListeners == null)
            _objectListeners = new java.util.concurrent.CopyOnWriteArrayList();
        if (!_objectListeners.contains(listener))
            _objectListeners.add(listener);
    }

    public synchronized void removeObjectListener(SchemaObjectListener listener)
    {
        if (_objectListeners != null)
            _objectListeners.remove(listener);
    }

    synchronized SchemaObjectListener[] getObjectListeners()
    {
        return _objectListeners == null ? new SchemaObjectListener[0]
               : (SchemaObjectListener[]) _objectListeners.toArray(new SchemaObjectListener[0]);
    }
}
