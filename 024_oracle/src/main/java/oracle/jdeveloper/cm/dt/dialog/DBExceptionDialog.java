package oracle.jdeveloper.cm.dt.dialog;

import java.awt.Component;

import oracle.javatools.db.DBException;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Shows a failure of the database model: the message of the exception and of every exception
 * chained after it (a batch reports one failure per object).
 */
public final class DBExceptionDialog
{
    private DBExceptionDialog()
    {
    }

    public static void showErrorDialog(Component parent, String title, DBException ex)
    {
        StringBuffer text = new StringBuffer();
        for (DBException e = ex; e != null; e = e.getNextException())
        {
            if (text.length() > 0)
                text.append('\n');
            text.append(e.getMessage());
        }
        ExceptionDialog.showExceptionDialog(parent, ex, title, text.toString(), null);
    }
}
