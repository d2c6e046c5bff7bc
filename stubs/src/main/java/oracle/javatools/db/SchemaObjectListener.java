// Stand-in for the IDE's database-model object listener (oracle.javatools.db): told when a schema object (or what it owns) has changed.
package oracle.javatools.db;

public interface SchemaObjectListener
{
    void schemaObjectUpdated(DBObjectChange change);
}
