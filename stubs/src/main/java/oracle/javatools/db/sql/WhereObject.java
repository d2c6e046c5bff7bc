// Stand-in for the IDE's database-model query fragment (oracle.javatools.db.sql): the WHERE condition of a query, held as its text.
package oracle.javatools.db.sql;

public class WhereObject implements SQLFragment
{
    private final String _text;

    public WhereObject(String text)
    {
        _text = text;
    }

    public String getSQLText()
    {
        return _text;
    }

    public String toString()
    {
        return _text;
    }
}
