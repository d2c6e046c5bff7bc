// Stand-in for the IDE's database-model usage (oracle.javatools.db.sql): a table or view used in a FROM clause, by its id.
package oracle.javatools.db.sql;

import oracle.javatools.db.DBObjectID;

public class RelationUsage extends DBObjectUsage
{
    public RelationUsage(DBObjectID id)
    {
        super(id);
    }
}
