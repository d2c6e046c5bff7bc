// Stand-in for the IDE's database-model object usage (oracle.javatools.db.sql): a query's use of a database object, by the object's id.
package oracle.javatools.db.sql;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;

public class DBObjectUsage implements SQLFragment
{
    private final DBObjectID _id;

    public DBObjectUsage(DBObjectID id)
    {
        _id = id;
    }

    public DBObjectID getObjectID()
    {
        return _id;
    }

    /** The object's name (its id resolved); empty when it does not resolve. */
    public String getSQLText()
    {
        try
        {
            DBObject obj = _id == null ? null : _id.resolveID();
            return obj == null ? "" : obj.getName();
        }
        catch (DBException e)
        {
            return "";
        }
    }
}
