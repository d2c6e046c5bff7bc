// Stand-in for the IDE's database-model type usage (oracle.javatools.db.datatypes): a column's use of a data type, its type name with the sizes given to it (e.g. VARCHAR2(30)).
package oracle.javatools.db.datatypes;

public class DataTypeUsage
{
    private final String _typeName;
    private final String[] _arguments;

    /** typeText: the type as the column gives it, with its arguments in parentheses. */
    public DataTypeUsage(String typeText)
    {
        String t = typeText == null ? "" : typeText.trim();
        int open = t.indexOf('(');
        if (open > 0 && t.endsWith(")"))
        {
            _typeName = t.substring(0, open).trim();
            String[] args = t.substring(open + 1, t.length() - 1).split(",");
            for (int i = 0; i < args.length; i++)
                args[i] = args[i].trim();
            _arguments = args;
        }
        else
        {
            _typeName = t;
            _arguments = new String[0];
        }
    }

    public String getTypeName()
    {
        return _typeName;
    }

    public String[] getArguments()
    {
        return _arguments.clone();
    }
}
