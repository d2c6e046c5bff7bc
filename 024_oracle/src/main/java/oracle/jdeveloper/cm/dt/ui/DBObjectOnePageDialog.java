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

    private java.awt.Dimension _size;

    /** A dialog of that size. */
    public DBObjectOnePageDialog(int width, int height) {
        _size = new java.awt.Dimension(width, height);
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

    private final java.util.Map _verifiers = new java.util.LinkedHashMap();
    private boolean _updateable = true;

    /** The page's verifier under key: made (for the dialog's provider and objects) with the dialog's values. */
    public void registerVerifier(String key, Class verifierClass) {
        _verifiers.put(key, verifierClass);
    }

    /** Whether the edited object may be changed (false: the page only shows it). */
    public void setUpdateable(boolean updateable) {
        _updateable = updateable;
    }

    /** The values of a dialog that makes newObject ("NewObject") in provider. */
    public oracle.ide.util.Namespace createCreateNamespace(oracle.javatools.db.DBObjectProvider provider,
                                                           SchemaObject newObject, oracle.javatools.db.DBObject parent) {
        return createNamespace(provider, null, newObject, parent);
    }

    /** The values of a dialog that edits object: "NewObject" is a copy to edit, "OriginalObject" the object. */
    public oracle.ide.util.Namespace createNamespace(oracle.javatools.db.DBObjectProvider provider,
                                                     SchemaObject object, oracle.javatools.db.DBObject parent) {
        return createNamespace(provider, object, (SchemaObject)oracle.javatools.db.DBUtil.makeTemporaryCopy(object), parent);
    }

    private oracle.ide.util.Namespace createNamespace(oracle.javatools.db.DBObjectProvider provider, SchemaObject original,
                                                      SchemaObject modified, oracle.javatools.db.DBObject parent) {
        oracle.ide.util.Namespace ns = new oracle.ide.util.Namespace();
        ns.put("DBObjectProvider", provider);
        if (original != null)
            ns.put("OriginalObject", original);
        ns.put("NewObject", modified);
        if (parent != null)
            ns.put("Parent", parent);
        if (modified != null && modified.getSchema() != null)
            ns.put("Schema", modified.getSchema());
        ns.put("Updateable", Boolean.valueOf(_updateable));
        for (java.util.Iterator it = _verifiers.entrySet().iterator(); it.hasNext(); ) {
            java.util.Map.Entry e = (java.util.Map.Entry)it.next();
            try {
                oracle.jdeveloper.cm.dt.verifier.AbstractSchemaObjectVerifier verifier =
                    (oracle.jdeveloper.cm.dt.verifier.AbstractSchemaObjectVerifier)((Class)e.getValue()).getDeclaredConstructor().newInstance();
                verifier.initializeVerifier(provider, original, modified);
                ns.put((String)e.getKey(), verifier);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("cannot make verifier " + e.getValue(), ex);
            }
        }
        return ns;
    }

    /**
     * Shows the page on the values; when the user takes them, the provider ("DBObjectProvider")
     * creates "NewObject". True when it did (never without a display); the dialog comes back when
     * the provider refuses.
     */
    public boolean doOnePageCreateDialog(String title, Traversable panel, oracle.ide.util.Namespace ns) {
        while (true) {
            TDialogLauncher dlg = new TDialogLauncher(Ide.getMainWindow(), title, panel, ns);
            if (_size != null)
                dlg.setInitialSize(_size.width, _size.height);
            if (!dlg.showDialog())
                return false;
            if (create(ns))
                return true;
        }
    }

    /** Has the provider create "NewObject"; false, with the reason shown, when it refuses. */
    public boolean create(oracle.ide.util.Namespace ns) {
        SchemaObject obj = (SchemaObject)ns.get("NewObject");
        Object provider = ns.get("DBObjectProvider");
        try {
            if (provider instanceof oracle.jdeveloper.offlinedb.OfflineDBObjectProvider)
                ((oracle.jdeveloper.offlinedb.OfflineDBObjectProvider)provider).createObject(obj, false);
            else if (provider instanceof Database)
                ((Database)provider).createObject(obj, false);
            return true;
        } catch (DBException e) {
            oracle.ide.dialogs.MessageDialog.error(Ide.getMainWindow(), e.getMessage(), String.valueOf(obj.getName()), null);
            return false;
        }
    }

    /**
     * As doOnePageCreateDialog, for an object that exists: when the user takes the values, the
     * provider changes the object ("OriginalObject") into the edited copy ("NewObject").
     */
    public boolean doOnePageEditDialog(String title, Traversable panel, oracle.ide.util.Namespace ns) {
        while (true) {
            if (!new TDialogLauncher(Ide.getMainWindow(), title, panel, ns).showDialog())
                return false;
            if (update(ns))
                return true;
        }
    }

    /** Has the provider change "OriginalObject" into "NewObject"; false, with the reason shown, when it refuses. */
    public boolean update(oracle.ide.util.Namespace ns) {
        SchemaObject original = (SchemaObject)ns.get("OriginalObject");
        SchemaObject modified = (SchemaObject)ns.get("NewObject");
        Object provider = ns.get("DBObjectProvider");
        if (original == null || modified == null || !_updateable)
            return true;
        try {
            if (provider instanceof oracle.jdeveloper.offlinedb.OfflineDBObjectProvider)
                ((oracle.jdeveloper.offlinedb.OfflineDBObjectProvider)provider).updateObject(original, modified);
            else if (provider instanceof Database)
                ((Database)provider).updateObject(original, modified);
            return true;
        } catch (DBException e) {
            oracle.ide.dialogs.MessageDialog.error(Ide.getMainWindow(), e.getMessage(), String.valueOf(modified.getName()), null);
            return false;
        }
    }

    private final java.util.List _commitListeners = new java.util.ArrayList();

    /** Told (checkCommit, then commit) when the user takes the dialog's values. */
    public void addCommitListener(oracle.ide.panels.CommitListener listener) {
        _commitListeners.add(listener);
    }

    /**
     * Shows the page on the values (width by height) and, when the user takes them, has the commit
     * listeners commit them; true when they did (never without a display).
     */
    public boolean launchDialog(String title, Traversable panel, oracle.ide.util.Namespace ns, int width, int height) {
        while (true) {
            TDialogLauncher dlg = new TDialogLauncher(Ide.getMainWindow(), title, panel, ns);
            dlg.setInitialSize(width, height);
            if (!dlg.showDialog())
                return false;
            if (commit(dlg.getTraversableContext()))
                return true;
        }
    }

    /** Has the commit listeners check and commit the values; false (with the reason shown) when one refuses. */
    public boolean commit(oracle.ide.panels.TraversableContext tc) {
        oracle.ide.panels.ApplyEvent ae = new oracle.ide.panels.ApplyEvent(tc);
        try {
            for (int i = 0; i < _commitListeners.size(); i++)
                ((oracle.ide.panels.CommitListener)_commitListeners.get(i)).checkCommit(ae);
            for (int i = 0; i < _commitListeners.size(); i++)
                ((oracle.ide.panels.CommitListener)_commitListeners.get(i)).commit(ae);
            return true;
        } catch (oracle.ide.panels.TraversalException e) {
            for (int i = 0; i < _commitListeners.size(); i++)
                ((oracle.ide.panels.CommitListener)_commitListeners.get(i)).rollback(ae);
            e.showMessageDialog(Ide.getMainWindow());
            return false;
        }
    }
}
