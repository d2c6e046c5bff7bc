// Stand-in for the IDE's database-model index expression (oracle.javatools.db.sql): one expression (usually a column) an index is built over.
package oracle.javatools.db.sql;

public class IndexObject implements SQLFragment
{
    private final SQLFragment _expression;

    public IndexObject(SQLFragment expression)
    {
        _expression = expression;
    }

    public SQLFragment getExpression()
    {
        return _expression;
    }

    public String getSQLText()
    {
        return _expression.getSQLText();
    }
}
