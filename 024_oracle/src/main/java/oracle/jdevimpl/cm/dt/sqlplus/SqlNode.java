package oracle.jdevimpl.cm.dt.sqlplus;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.TextNode;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * A SQL script file (.sql): opened in the code editor as PL/SQL, runnable through SQL*Plus.
 */
public class SqlNode extends TextNode
{
    /** The file dialogs' filter for SQL scripts. */
    public static final URLFilter SQL_FILTER =
        new DefaultURLFilter(ConnectionArb.getString(ConnectionArb.SQLFILE_TITLE), ".sql");

    public SqlNode()
    {
    }

    public SqlNode(URL url)
    {
        super(url);
    }

    public Icon getIcon()
    {
        return ConnectionArb.getIcon(ConnectionArb.SQLNODE_GIF);
    }
}
