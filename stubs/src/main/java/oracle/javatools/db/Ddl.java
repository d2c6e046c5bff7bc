// Stand-in for the IDE's database-model DDL script (oracle.javatools.db): statements to run in order, with the SQL*Plus prompt and spool lines a script shows.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

public class Ddl
{
    /** Each entry: a statement, or a script command (PROMPT, SPOOL) when it starts with "@@". */
    private final List _lines = new ArrayList();

    public Ddl()
    {
    }

    public void addStatement(String statement)
    {
        _lines.add(statement);
    }

    /** A SQL*Plus command line (PROMPT ..., SPOOL ...), not run as a statement. */
    public void addCommand(String command)
    {
        _lines.add("@@" + command);
    }

    public void append(Ddl other)
    {
        if (other != null && other != this)
            _lines.addAll(other._lines);
    }

    /** The statements without the script commands. */
    public String[] getStatements()
    {
        List result = new ArrayList();
        for (int i = 0; i < _lines.size(); i++)
        {
            String line = (String) _lines.get(i);
            if (!line.startsWith("@@"))
                result.add(line);
        }
        return (String[]) result.toArray(new String[result.size()]);
    }

    /** A copy without the script commands (for running on a connection). */
    public Ddl stripPrompts()
    {
        Ddl copy = new Ddl();
        String[] statements = getStatements();
        for (int i = 0; i < statements.length; i++)
            copy.addStatement(statements[i]);
        return copy;
    }

    public boolean isEmpty()
    {
        return _lines.isEmpty();
    }

    /** The script: each command on its own line, each statement ended by ";". */
    public String getDdl()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < _lines.size(); i++)
        {
            String line = (String) _lines.get(i);
            if (line.startsWith("@@"))
                sb.append(line.substring(2)).append('\n');
            else
                sb.append(line).append(";\n\n");
        }
        return sb.toString();
    }

    public String toString()
    {
        return getDdl();
    }
}
