package oracle.jdeveloper.cm.dt.ui;

import java.sql.SQLException;

import oracle.ide.Ide;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.Traversable;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

/**
 * A dialog of one page that creates a database object: the page edits the launcher's "NewObject"
 * and OK creates it in the launcher's database. The dialog comes back when the page refuses its
 * values or the database the object.
 */
public class DBObjectOnePageDialog {
    public DBObjectOnePageDialog() {
    }

    /** True when the object was created; false when the user cancelled (or there is no display). */
    public boolean doOnePageCreateDialog(String title, Traversable panel, DBWizardLauncher launcher) {
        while (true) {
            TDialogLauncher dlg = new TDialogLauncher(Ide.getMainWindow(), title, panel, launcher);
            if (!dlg.showDialog())
                return false;
            if (create(launcher))
                return true;
        }
    }

    /**
     * Creates the launcher's "NewObject" in its database; false, with the database's reason
     * shown, when it refuses.
     */
    public boolean create(DBWizardLauncher launcher) {
        SchemaObject obj = (SchemaObject)launcher.find("NewObject");
        Database db = launcher.getDatabase();
        try {
            db.createObject(obj, false);
            return true;
        } catch (DBException e) {
            if (e.getCause() instanceof SQLException)
                SQLErrorDialog.showErrorDialog(null, launcher.getTitle(), (SQLException)e.getCause());
            else
                oracle.ide.dialogs.MessageDialog.error(null, e.getMessage(), launcher.getTitle(), null);
            return false;
        }
    }
}
