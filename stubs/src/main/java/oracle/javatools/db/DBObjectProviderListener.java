// Stand-in for the IDE's database-model provider listener (oracle.javatools.db): told of schema objects added to or removed from a provider.
package oracle.javatools.db;

public interface DBObjectProviderListener
{
    void schemaObjectsAdded(DBObjectProvider provider, Schema schema, SchemaObject[] objs);

    void schemaObjectsRemoved(DBObjectProvider provider, Schema schema, SchemaObject[] objs);
}
