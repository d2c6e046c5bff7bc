// Stand-in for the IDE's database-model query (oracle.javatools.db.sql): a SELECT statement held as its text.
package oracle.javatools.db.sql;

/**
 * Keeps a query only as its text; getSelectObjects reparses that text on each call, splitting the
 * select list at commas outside parentheses and taking a trailing word as alias.
 */
public class SQLQuery implements SQLFragment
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

    /** The select list, read from the text: each top-level entry between SELECT and FROM, with its alias. */
    public SelectObject[] getSelectObjects()
    {
        java.util.List result = new java.util.ArrayList();
        String t = _text == null ? "" : _text.trim();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)^\\s*select\\s+(?:distinct\\s+)?(.*?)\\s+from\\s").matcher(t + " ");
        if (m.find())
        {
            String list = m.group(1);
            int depth = 0;
            int start = 0;
            for (int i = 0; i <= list.length(); i++)
            {
                char c = i < list.length() ? list.charAt(i) : ',';
                if (c == '(')
                    depth++;
                else if (c == ')')
                    depth--;
                else if (c == ',' && depth == 0)
                {
                    String item = list.substring(start, i).trim();
                    start = i + 1;
                    java.util.regex.Matcher a = java.util.regex.Pattern.compile("(?is)^(.*?)\\s+(?:as\\s+)?([\\w$#\"]+)$").matcher(item);
                    if (a.find() && !a.group(1).endsWith("."))
                        result.add(new SelectObject(new SQLText(a.group(1)), a.group(2)));
                    else
                        result.add(new SelectObject(new SQLText(item), null));
                }
            }
        }
        return (SelectObject[]) result.toArray(new SelectObject[result.size()]);
    }
}
