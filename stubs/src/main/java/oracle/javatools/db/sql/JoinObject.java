// Stand-in for the IDE's database-model join (oracle.javatools.db.sql): two FROM expressions joined.
package oracle.javatools.db.sql;

public class JoinObject implements SQLFragment
{
    private final SQLFragment _left;
    private final SQLFragment _right;
    private final String _condition;

    public JoinObject(SQLFragment left, SQLFragment right, String condition)
    {
        _left = left;
        _right = right;
        _condition = condition;
    }

    public SQLFragment getLeftExpression()
    {
        return _left;
    }

    public SQLFragment getRightExpression()
    {
        return _right;
    }

    public String getSQLText()
    {
        return _left.getSQLText() + " JOIN " + _right.getSQLText() + (_condition == null ? "" : " ON " + _condition);
    }

    /** The kind of join (INNER, LEFT OUTER, ...). */
    public String getJoinType()
    {
        return "INNER";
    }
}
