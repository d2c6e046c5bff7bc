// Stand-in for the IDE's database-model query (oracle.javatools.db.sql): a SELECT statement held as its text.
package oracle.javatools.db.sql;

public class SQLQuery
{
    private String _text;

    public SQLQuery()
    {
    }

    public SQLQuery(String text)
    {
        _text = text;
    }

    public String getSQLText()
    {
        return _text;
    }

    public void setSQLText(String text)
    {
        _text = text;
    }

    public String toString()
    {
        return _text;
    }
}
