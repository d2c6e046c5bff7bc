// Stand-in for the IDE's database-model reference id (oracle.javatools.db): an id that refers to an object held by another provider.
package oracle.javatools.db;

public interface DBReferenceID extends DBObjectID
{
    /** The object referred to, read from the database db. */
    DBObject resolveReference(Database db) throws DBException;

    /** The id of the local object that stands for the one referred to; null when there is none yet. */
    DBObjectID getOfflineID();
}
