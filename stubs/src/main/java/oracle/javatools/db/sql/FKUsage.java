// Stand-in for the IDE's database-model foreign-key usage (oracle.javatools.db.sql): a join condition taken from a foreign key, with the FROM entry on its referenced side.
package oracle.javatools.db.sql;

import oracle.javatools.db.DBObjectID;

public class FKUsage extends DBObjectUsage
{
    private final FromObject _right;

    public FKUsage(DBObjectID fkID, FromObject right)
    {
        super(fkID);
        _right = right;
    }

    public FromObject getRightFromObject()
    {
        return _right;
    }
}
