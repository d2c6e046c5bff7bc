// Stand-in for the IDE's database-model ORDER BY entry (oracle.javatools.db.sql): an expression a query sorts by, ascending or descending.
package oracle.javatools.db.sql;

public class OrderByObject implements SQLFragment
{
    private final SQLFragment _expression;
    private final boolean _descending;

    public OrderByObject(SQLFragment expression, boolean descending)
    {
        _expression = expression;
        _descending = descending;
    }

    public SQLFragment getExpression()
    {
        return _expression;
    }

    public String getSQLText()
    {
        return (_expression == null ? "" : _expression.getSQLText()) + (_descending ? " DESC" : "");
    }
}
