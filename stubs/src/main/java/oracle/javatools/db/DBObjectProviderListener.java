// Stand-in for the IDE's database-model provider listener (oracle.javatools.db): told of schema objects added to or removed from a provider.
package oracle.javatools.db;

public interface DBObjectProviderListener
{
    void schemaObjectsAdded(DBObjectProvider provider, Schema schema, SchemaObject[] objs);

    void schemaObjectsRemoved(DBObjectProvider provider, Schema schema, SchemaObject[] objs);

    /** A schema was added to the provider. */
    default void schemaAdded(DBObjectProvider provider, Schema schema)
    {
    }

    default void schemaRemoved(DBObjectProvider provider, Schema schema)
    {
    }

    /** The provider has read its schemas for the first time. */
    default void providerOpened(DBObjectProvider provider)
    {
    }

    /** The provider has read its schemas again. */
    default void providerReloaded(DBObjectProvider provider)
    {
    }
}
