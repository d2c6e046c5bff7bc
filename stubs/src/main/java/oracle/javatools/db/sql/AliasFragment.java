// Stand-in for the IDE's database-model aliased fragment (oracle.javatools.db.sql): an expression of a query with the name (alias) it goes by.
package oracle.javatools.db.sql;

public abstract class AliasFragment implements SQLFragment
{
    private SQLFragment _expression;
    private String _alias;

    protected AliasFragment(SQLFragment expression, String alias)
    {
        _expression = expression;
        _alias = alias;
    }

    public SQLFragment getExpression()
    {
        return _expression;
    }

    /** The alias, or the expression's text when there is none. */
    public String getName()
    {
        return _alias != null ? _alias : _expression == null ? null : _expression.getSQLText();
    }

    public String getAlias()
    {
        return _alias;
    }

    /** The expression followed by its alias. */
    public String getSQLText()
    {
        String exp = _expression == null ? "" : _expression.getSQLText();
        return _alias == null ? exp : exp + " " + _alias;
    }
}
