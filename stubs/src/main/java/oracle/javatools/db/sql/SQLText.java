// Stand-in for the IDE's database-model plain expression (oracle.javatools.db.sql): SQL text taken as it is written.
package oracle.javatools.db.sql;

public class SQLText implements SQLFragment
{
    private final String _text;

    public SQLText(String text)
    {
        _text = text;
    }

    public String getSQLText()
    {
        return _text;
    }
}
