package oracle.jdevimpl.cm.dt.sqlplus;

import java.io.File;

/**
 * The SQL*Plus settings (kept in the IDE settings under "SqlPlusOptions"): where the SQL*Plus
 * executable is. A null path makes the runner ask for it.
 */
public class SqlPlusOptions
{
    private String _sqlPlusPath;

    public String getSqlPlusPath()
    {
        return _sqlPlusPath;
    }

    public void setSqlPlusPath(String sqlPlusPath)
    {
        _sqlPlusPath = sqlPlusPath;
    }

    /**
     * A null target creates a new instance. Otherwise the given target is overwritten and returned.
     */
    public Object copyTo(Object target)
    {
        SqlPlusOptions copy = target != null ? (SqlPlusOptions) target : new SqlPlusOptions();
        copy._sqlPlusPath = _sqlPlusPath;
        return copy;
    }

    /**
     * Whether the path names an executable file.
     */
    public static boolean validateSQLPlus(String path)
    {
        File f = new File(path);
        return f.isFile() && f.canExecute();
    }
}
