package oracle.jdeveloper.cm.dt.dialog;

import java.awt.Component;
import java.sql.SQLException;

import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Shows a failed SQL statement's error: each error of the chain with its SQL state and vendor
 * code.
 */
public final class SQLErrorDialog
{
    private SQLErrorDialog()
    {
    }

    public static void showErrorDialog(Component parent, String title, SQLException ex)
    {
        StringBuffer text = new StringBuffer();
        for (SQLException e = ex; e != null; e = e.getNextException())
        {
            if (text.length() > 0)
                text.append('\n');
            text.append(e.getMessage());
            if (e.getSQLState() != null)
                text.append(" [").append(e.getSQLState()).append(", ").append(e.getErrorCode()).append(']');
        }
        ExceptionDialog.showExceptionDialog(parent, ex, title, text.toString(), null);
    }
}
