package oracle.jdeveloper.cm.dt.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.Step;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.ora.OracleDDLGenerator;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

/**
 * A dialog of tabs that creates a database object ("NewObject", no "OriginalObject") or changes
 * one ("OriginalObject" as it is, "NewObject" as edited) in the schema given. The tabs share this
 * launcher as their context; OK checks every tab, then creates or changes the object in the
 * database, and the dialog stays open when that fails.
 */
public abstract class TabbedDialogLauncher extends DBWizardLauncher {
    private final List _tabs = new ArrayList();
    private Traversable[] _panels;

    protected TabbedDialogLauncher(Database db, Schema schema) {
        super(null, db, null);
        put("Schema", schema);
    }

    protected Schema getSchema() {
        return (Schema)find("Schema");
    }

    protected DBObjectProvider getProvider() {
        return getDatabase();
    }

    /** A tab made from the Traversable panel class, after those added before. */
    public void addTab(Class panelClass, String helpID, String title) {
        _tabs.add(new Step(title, panelClass, helpID));
    }

    /** The panels of the tabs, in order (made on first call). */
    public Traversable[] getTabs() {
        if (_panels == null) {
            _panels = new Traversable[_tabs.size()];
            for (int i = 0; i < _panels.length; i++)
                _panels[i] = ((Step)_tabs.get(i)).getTraversable();
        }
        return _panels;
    }

    public boolean runWizardImpl() {
        return createObjectImpl();
    }

    /**
     * Shows the tabs (no dialog without a display) until the user cancels or the object is
     * created or changed; true in the latter case.
     */
    protected boolean createObjectImpl() {
        final Traversable[] tabs = getTabs();
        final TraversableContext tc = this;
        for (int i = 0; i < tabs.length; i++)
            tabs[i].onEntry(tc);
        if (GraphicsEnvironment.isHeadless())
            return false;
        final JTabbedPane pane = new JTabbedPane();
        for (int i = 0; i < tabs.length; i++)
            pane.addTab(((Step)_tabs.get(i)).getTitle(), (Component)tabs[i]);
        final int[] shown = { 0 };
        pane.addChangeListener(e -> {
            try {
                tabs[shown[0]].onExit(tc);
            } catch (TraversalException ex) {
                ex.showMessageDialog(pane);
            }
            shown[0] = pane.getSelectedIndex();
            tabs[shown[0]].onEntry(tc);
        });
        SchemaObject obj = (SchemaObject)find("NewObject");
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow());
        dlg.setTitle(obj.getName());
        dlg.setContent(pane);
        dlg.pack();
        try {
            while (dlg.runDialog())
                if (commit())
                    return true;
            return false;
        } finally {
            dlg.dispose();
        }
    }

    /**
     * Every tab gives its values; then the object is created or changed in the database. False,
     * with the reason shown, when a tab refuses its values or the database the statements.
     */
    public boolean commit() {
        Traversable[] tabs = getTabs();
        try {
            for (int i = 0; i < tabs.length; i++)
                tabs[i].onExit(this);
        } catch (TraversalException e) {
            e.showMessageDialog(null);
            return false;
        }
        SchemaObject obj = (SchemaObject)find("NewObject");
        SchemaObject orig = (SchemaObject)find("OriginalObject");
        try {
            if (orig == null)
                getDatabase().createObject(obj, false);
            else
                getDatabase().updateObject(orig, obj);
            return true;
        } catch (DBException e) {
            if (e.getCause() instanceof SQLException)
                SQLErrorDialog.showErrorDialog(null, obj.getName(), (SQLException)e.getCause());
            else
                oracle.ide.dialogs.MessageDialog.error(null, e.getMessage(), obj.getName(), null);
            return false;
        }
    }

    /** A tab showing the SQL the dialog will run, made by the context's DDL generator on entry. */
    abstract static class SQLTab extends DefaultTraversablePanel {
        private final JTextArea _sql = new JTextArea(12, 50);

        SQLTab() {
            super.setLayout(new BorderLayout());
            _sql.setEditable(false);
            add(new JScrollPane(_sql), BorderLayout.CENTER);
        }

        public String getSQL() {
            return _sql.getText();
        }

        abstract String ddl(OracleDDLGenerator gen, TraversableContext tc) throws DBException;

        public void onEntry(TraversableContext tc) {
            try {
                _sql.setText(ddl((OracleDDLGenerator)tc.find("DDlGenerator"), tc));
            } catch (DBException e) {
                _sql.setText(e.getMessage());
            }
        }
    }

    /** The tab showing the SQL that will create the new object. */
    public static class CreateSQLTab extends SQLTab {
        String ddl(OracleDDLGenerator gen, TraversableContext tc) throws DBException {
            return gen.getCreateDDL((SchemaObject)tc.find("NewObject"));
        }
    }

    /** The tab showing the SQL that will change the object as edited. */
    public static class EditSQLTab extends SQLTab {
        String ddl(OracleDDLGenerator gen, TraversableContext tc) throws DBException {
            return gen.getUpdateDDL((SchemaObject)tc.find("OriginalObject"), (SchemaObject)tc.find("NewObject"));
        }
    }
}
