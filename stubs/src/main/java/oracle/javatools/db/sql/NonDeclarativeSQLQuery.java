// Stand-in for the IDE's database-model text-only query (oracle.javatools.db.sql): a view's query kept as its text alone, not taken apart.
package oracle.javatools.db.sql;

public class NonDeclarativeSQLQuery extends SQLQuery
{
    public NonDeclarativeSQLQuery()
    {
    }

    public NonDeclarativeSQLQuery(String text)
    {
        super(text);
    }
}
