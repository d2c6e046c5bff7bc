// Stand-in for the IDE's database-model usage (oracle.javatools.db.sql): a column used in an expression, by its id.
package oracle.javatools.db.sql;

import oracle.javatools.db.DBObjectID;

public class ColumnUsage extends DBObjectUsage
{
    public ColumnUsage(DBObjectID id)
    {
        super(id);
    }
}
