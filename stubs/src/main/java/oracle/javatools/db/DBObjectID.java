// Stand-in for the IDE's database-model object id (oracle.javatools.db): what identifies a database object apart from its name.
package oracle.javatools.db;

public interface DBObjectID
{

    /** The object the id stands for, read from where it lives. */
    DBObject resolveID() throws DBException;

    /** The id of the owning object's id (a column's table); null for a top-level object. */
    default DBObjectID getParent()
    {
        return null;
    }

    /** The type of the object the id stands for; null when the id does not say. */
    default String getType()
    {
        return null;
    }

    /** Whether id stands for the same object (strict: also the same kind of id). */
    default boolean equals(DBObjectID id, boolean strict)
    {
        return equals(id);
    }
}
