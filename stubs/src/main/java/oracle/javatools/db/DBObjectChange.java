// Stand-in for the IDE's database-model change event (oracle.javatools.db): a change to a schema object, handed to the object's listeners.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DBObjectChange
{
    private final DBObject _object;
    private final List _removed;

    private DBObjectChange(DBObject object, Collection removed)
    {
        _object = object;
        _removed = removed == null ? new ArrayList() : new ArrayList(removed);
    }

    /** The object that changed. */
    public DBObject getDBObject()
    {
        return _object;
    }

    /** The children the change removed from it; none for other changes. */
    public List getRemovedChildren()
    {
        return _removed;
    }

    /** Tells the object's listeners that it changed. */
    public static void fireObjectUpdated(SchemaObject object)
    {
        fire(object, new DBObjectChange(object, null));
    }

    /** Tells the listeners of parent's top-level object that parent lost the children removed. */
    public static void fireChildrenRemoved(DBObject parent, Collection removed)
    {
        DBObject top = parent;
        while (top != null && !(top instanceof SchemaObject && top.getParent() == null))
            top = top.getParent();
        if (top != null)
            fire((SchemaObject) top, new DBObjectChange(parent, removed));
    }

    /** Tells the provider that the schema's settings changed (properties: the changed properties, or null). */
    public static void fireSchemaUpdated(DBObjectProvider provider, Schema schema, java.util.Map properties)
    {
        if (provider instanceof AbstractDBObjectProvider)
            ((AbstractDBObjectProvider) provider).schemaUpdated(new DBObjectChange(schema, null));
    }

    /** Tells the object's listeners (those of its top-level object) that its properties changed. */
    public static void firePropertiesChanged(DBObject object, java.util.Map properties)
    {
        DBObject top = object;
        while (top != null && top.getParent() != null)
            top = top.getParent();
        if (top instanceof SchemaObject)
            fire((SchemaObject) top, new DBObjectChange(object, null));
    }

    private static void fire(SchemaObject target, DBObjectChange change)
    {
        SchemaObjectListener[] listeners = target.getObjectListeners();
        for (int i = 0; i < listeners.length; i++)
            listeners[i].schemaObjectUpdated(change);
    }
}
