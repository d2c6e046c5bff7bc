// Stand-in for the IDE's database-model vendor query (oracle.javatools.db.ora): a query in the vendor database's dialect, held as its text.
package oracle.javatools.db.ora;

import oracle.javatools.db.sql.SQLQuery;

public class OracleSQLQuery extends SQLQuery
{
    public OracleSQLQuery()
    {
    }
}
