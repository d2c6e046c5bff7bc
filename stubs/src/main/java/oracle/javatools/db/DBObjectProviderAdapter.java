// Stand-in for the IDE's database-model provider adapter (oracle.javatools.db): a listener that ignores every event until a subclass overrides it.
package oracle.javatools.db;

public class DBObjectProviderAdapter implements DBObjectProviderListener
{
    public void schemaObjectsAdded(DBObjectProvider provider, Schema schema, SchemaObject[] objs)
    {
    }

    public void schemaObjectsRemoved(DBObjectProvider provider, Schema schema, SchemaObject[] objs)
    {
    }
}
