// Stand-in for the IDE's database-model FROM entry (oracle.javatools.db.sql): a relation, join or subquery of a query's FROM clause, with its alias.
package oracle.javatools.db.sql;

public class FromObject extends AliasFragment
{
    public FromObject(SQLFragment expression, String alias)
    {
        super(expression, alias);
    }
}
