// Stand-in for the IDE's database-model object id (oracle.javatools.db): what identifies a database object apart from its name.
package oracle.javatools.db;

public interface DBObjectID
{

    /** The object the id stands for, read from where it lives. */
    DBObject resolveID() throws DBException;
}
