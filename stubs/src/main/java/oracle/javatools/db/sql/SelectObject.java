// Stand-in for the IDE's database-model select-list entry (oracle.javatools.db.sql): an expression of a query's select list, with its alias.
package oracle.javatools.db.sql;

public class SelectObject extends AliasFragment
{
    public SelectObject(SQLFragment expression, String alias)
    {
        super(expression, alias);
    }
}
