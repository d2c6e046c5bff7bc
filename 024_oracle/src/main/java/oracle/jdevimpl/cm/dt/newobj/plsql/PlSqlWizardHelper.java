/*
 * Runs a modal dialog that asks for the name of a new PL/SQL function, package or procedure, and
 * for its kind when that is not preset. It then checks the name against the database and builds
 * the object. createPlSql gets a default model from the current selection through _getDefaultModel
 * and builds the dialog in _createDialog. It adds a vetoable closing listener that runs
 * _validateModel and writes the chosen type and internal name into the shared model. Only after
 * runDialog reports OK does _createPlsql build the object, announce it to the connection browser's
 * database and queue an editor on it; DialogListener keeps OK enabled only while the name field
 * has text.
 */
package oracle.jdevimpl.cm.dt.newobj.plsql;

import java.awt.EventQueue;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.editor.EditorUtil;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.AbstractDatabase;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.jdbc.JdbcNodeFactory;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdevimpl.cm.dt.browser.jdbc.JdbcBrowser;
import oracle.jdevimpl.cm.dt.compiler.PlSqlCreationException;

/**
 * This implements the helper for the PL/SQL wizard which is
 * able to create PL/SQL subprograms and packages.
 */
public final class PlSqlWizardHelper
{
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private PlSqlWizardHelper()
    {
    }


    /**
     * Returns null when the provider has no node for the name; otherwise it casts the node's
     * browser to JdbcBrowser, and a failed cast surfaces as the ClassCastException that
     * _createPlsql catches and shows.
     */
    private static JdbcBrowser _getJdbcBrowser(String connName)
    {
        ConnectionsProvider cns = ConnectionsProvider.getInstance();
        ConnectionNode cn = cns.getConnectionNode(connName);
        if(cn == null)
            return null;

        JdbcBrowser b = (JdbcBrowser)cn.getConnectionBrowser();
        return b;
    }


    /**
     * Chooses the title and help topic from the model's object type. Any type other than PACKAGE,
     * PROCEDURE or FUNCTION, null included, keeps the subprogram help topic, uses the generic
     * wizard title and sets editType, so the panel lets the user pick the type from the model's
     * list.
     */
    private static JEWTDialog _createDialog(NewPlsqlModel model, NewPlsqlPanel panel)
    {
        Frame frame = Ide.getMainWindow();
        String objType = model.getObjectType();
        String title = null;
        String helpID = "f1_sqlplsqlsubprogram_html";
        boolean editType = false;
        if("PACKAGE".equals(objType))
        {
            title = ConnectionArb.getString(ConnectionArb.NEWPLSQL_PACKAGE);
            helpID = "f1_sqlplsqlpackage_html";
        }
        else if("PROCEDURE".equals(objType))
        {
            title = ConnectionArb.getString(ConnectionArb.NEWPLSQL_PROCEDURE);
            helpID = "f1_sqlplsqlprocedure_html";
        }
        else if("FUNCTION".equals(objType))
        {
            title = ConnectionArb.getString(ConnectionArb.NEWPLSQL_FUNCTION);
            helpID = "f1_sqlplsqlfunction_html";
        }
        else 
        {
            editType = true;
            title = ConnectionArb.getString(ConnectionArb.NEWPLSQL_WIZNAME);
        }

        JEWTDialog dlg = new JEWTDialog(frame, title, 7);
        dlg.setContent(panel);
        dlg.setInitialFocus(panel.fldName);

        HelpSystem.getHelpSystem().registerTopic(panel, helpID);

        // disable the OK button by default.
        dlg.setOKButtonEnabled(false);
        // OK starts disabled on the line above, and this listener is what turns it on once the
        // name field has text, so an empty name can never be confirmed.
        panel.fldName.getDocument().addDocumentListener(new DialogListener(dlg));
        panel.setUseType(editType);
        panel.setTypesList(model.getTypesList());
        
        return dlg;
    }

    /**
     * Only the first selected element is used, and only if it is Locatable; an empty or null
     * selection, or a first element without a URL, gives null.
     */
    private static URL _getSelectedURL(Context ctx)
    {
        Element[] sel = ctx.getSelection();
        return ((sel != null) && (sel.length > 0) && (sel[0] instanceof Locatable))
               ? ((Locatable)sel[0]).getURL()
               : null;
    }


    /**
     * Connection, schema and object type come from the selected node's URL when it is a
     * connection-manager URL. A type outside SUPPORTED_TYPES is dropped: a URL typed PROCEDURE
     * keeps it, while one typed TRIGGER becomes null, and the dialog then asks the user for the
     * type. The object name always starts as null.
     */
    public static NewPlsqlModel _getDefaultModel(Context context, Database db)
    {
        URL cUrl = _getSelectedURL(context);
        String connName = null;
        String schema = null;
        String objType = null;

        if(CmUtil.isCMUrl(cUrl))
        {
            connName = CmUtil.getConnName(cUrl);
            schema = CmUtil.getSchema(cUrl);
            // make sure this is a type where we can create a PLSQL
            objType = CmUtil.getDbObjectType(cUrl);

            if(!_isSupportedType(objType))
                objType = null;
        }

        // When the URL gave no schema, the database user name is the fallback; a RuntimeException
        // from that call is swallowed and leaves the schema null.
        if(schema == null)
        {
            try
            {
                schema = db.getUserName();
            }
            catch(RuntimeException ex)
            {
                // failed to default to the database user name. Ignore.
            }
        }

        NewPlsqlModel model = 
            new NewPlsqlModel(connName,
                                     objType,
                                     null,
                                     schema);
        model.setTypesList(_getTypesList());
        return model;
    }

    /**
     * Runs three checks in order and stops at the first failure: the name must be valid for the
     * database, no object of that type may already exist under the name, and getUniqueName must
     * give back the same name.
     */
    private static void _validateModel(String schema,
                                       String objName,
                                       String objType,
					                   Database db)
        throws TraversalException
    {

        if(!db.isValidName(objName))
        {
            throw new TraversalException(
                ConnectionArb.getString(ConnectionArb.NEWPLSQL_NAMENOTVALID),
                ConnectionArb.getString(ConnectionArb.NEWPLSQL_NAMENOTVALID_TITLE), null);
        }

        // The lookups use the internal form, the same form createPlSql later stores on the model.
        objName = db.getInternalName(objName);

        // check to see if this name already exists.

        if(db.exists(objType, schema, objName))
        {
            throw new TraversalException(
                ConnectionArb.getString(ConnectionArb.NEWPLSQL_NAMEINUSE),
                ConnectionArb.getString(ConnectionArb.NEWPLSQL_NAMEINUSE_TITLE),
                null);
        }

        try
        {
            // A unique name different from the requested one means the requested name is taken, so
            // it is reported as in use. A DBException from either call becomes a
            // TraversalException carrying its message, so the caller handles a single exception
            // type.
            String otherName = db.getUniqueName(objType, db.getSchema(schema), objName);
            if(ModelUtil.areDifferent(otherName, objName))
            {
                throw new TraversalException(
                    ConnectionArb.getString(ConnectionArb.NEWPLSQL_NAMEINUSE),
                    ConnectionArb.getString(ConnectionArb.NEWPLSQL_NAMEINUSE_TITLE),
                    null);
            }
        }
        catch(DBException ex)
        {
            throw new TraversalException(ex.getLocalizedMessage());
        }
    }
    
    /**
     * Returns true on every path, whether the user confirmed, cancelled or creation failed.
     */
    public static boolean createPlSql(Context context, final Database db)
    {
        final NewPlsqlModel model = _getDefaultModel(context, db);
        final String objType = model.getObjectType();
        
        final NewPlsqlPanel panel = new NewPlsqlPanel();

        final JEWTDialog dlg = _createDialog(model, panel);
        if(dlg == null)
            return true;

        // Validation runs only on dialog-closing events. Throwing PropertyVetoException after the
        // message is shown keeps the dialog open so the user can correct the name; the model is
        // only updated once validation passes.
        dlg.addVetoableChangeListener(new VetoableChangeListener()
        {
            public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
            {
                if(JEWTDialog.isDialogClosingEvent(evt))
                {
                    // just validate the panel given.
                    String type = objType != null ? objType : panel.getObjectType();
                    // A type preset from the selection wins over the panel's choice; otherwise the
                    // panel's type list decides.
                    String name = panel.getObjectName();
                    String schema = model.getSchema();
                    String conn = model.getConnectionName();
                    try
                    {
                        // validate that this is OK.
                        _validateModel(schema, name, type, db);
                    }
                    catch(TraversalException ex)
                    {
                        ex.showMessageDialog(dlg);
                        throw new PropertyVetoException("no", evt);
                    }

                    // set it on the model.
                    model.setObjectType(type);
                    // The name is stored in internal form so the lookups in _createPlsql match
                    // what the database holds.
                    model.setObjectName(db.getInternalName(name));
                }
            }
        });

        // The object is created only when runDialog returns true, which follows a closing event
        // that passed validation.
        boolean okToCreate = WizardLauncher.runDialog(dlg);
        if(okToCreate)
        {
            _createPlsql(model);
        }

        return true;
    }


    /**
     * Arrays.asList gives a fixed-size list backed by SUPPORTED_TYPES, so the panel offers exactly
     * those three types.
     */
    private static List _getTypesList()
    {
        return Arrays.asList(SUPPORTED_TYPES);
    }

    /**
     * Builds the object through PlSqlDirector, then, if the connection has a browser, fetches the
     * new object, fires an objects-added event and opens an editor on its Spec part. Each handled
     * failure is shown in a dialog over the main window rather than propagated.
     */
    private static void _createPlsql(NewPlsqlModel model)
    {
        Frame parent = Ide.getMainWindow();

        // build the object, then refresh the browser and open an editor.
        try
        {
            PlSqlDirector director = new PlSqlDirector(model);
            director.build();

            // insert nodes if needed.
            JdbcBrowser jdbcBrowser = _getJdbcBrowser(model.getConnectionName());
            // Without a browser the object is still built, but no event is fired and no editor
            // opens.
            if(jdbcBrowser != null)
            {
                String dbType = model.getObjectType();
                Database db = jdbcBrowser.getDatabase();

                Schema schema = db.getSchema(model.getSchema());
                SchemaObject obj = db.getObject(dbType, schema, model.getObjectName());
                // The event is fired only when the object was found and the database is an
                // AbstractDatabase, which is the type that offers fireObjectsAdded.
                if(obj != null && db instanceof AbstractDatabase)
                {
                    ((AbstractDatabase)db).fireObjectsAdded(schema, 
                                                            new SchemaObject[] { obj });
                }

                // open the editor on this, if possible.
                URL nodeURL = CmUtil.getNodeURL(model.getConnectionName(), 
                                                null, 
                                                model.getSchema(), 
                                                dbType, 
                                                model.getObjectName(),
                                                "Spec");
                final Node cbn = JdbcNodeFactory.getNode(jdbcBrowser.getDatabase(), nodeURL);
                // Opening the editor is deferred to the event thread, so it runs after the current
                // event has finished.
                EventQueue.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        EditorUtil.openDefaultEditorInFrame(cbn);
                    }
                });
            }

        }
        catch(final PlSqlCreationException ex)
        {
            ExceptionDialog.showExceptionDialog(parent, ex);
        }
        catch(final ClassCastException ex)
        {
            ExceptionDialog.showExceptionDialog(parent, ex);
        }
        catch(final DBException ex)
        {
            // A DBException wrapping an SQLException gets the SQL error dialog; any other cause
            // falls back to the generic exception dialog.
            Throwable cause = ex.getCause();
            if(cause instanceof SQLException)
            {
                SQLErrorDialog.showErrorDialog(parent,
                                               "Error Creating PL/SQL Subprogram",
                                               (SQLException)cause);
            }
            else
            {
                ExceptionDialog.showExceptionDialog(parent, ex);
            }
        }
        catch(final NullPointerException ex)
        {
            // not expected, but show it to the user if it happens.
            ExceptionDialog.showExceptionDialog(parent, ex);
        }
    }


    /**
     * Implement a DocumentListener that will be used to tell
     * us when the document we are interested in has changed and
     * then will use that to enable/disable buttons in our dialog.
     */
    private static class DialogListener implements DocumentListener
    {
        /**
         * Dialog whose OK button follows the name field's contents.
         */
        private JEWTDialog _dlg;

        private DialogListener(JEWTDialog dlg)
        {
            _dlg = dlg;
        }
        

        /**
         * Insert, remove and attribute changes all go through the same check, so the button state
         * always matches the current text.
         */
        public void insertUpdate(DocumentEvent e)
        {
            _checkDocument(e);
        }

        public void removeUpdate(DocumentEvent e)
        {
            _checkDocument(e);
        }


        public void changedUpdate(DocumentEvent e)
        {
            _checkDocument(e);
        }

        
        /**
         * Re-reads the whole document on every change: typing "a" into an empty field enables OK,
         * and deleting it back to empty disables it again.
         */
        private void _checkDocument(DocumentEvent e)
        {
            String text = _getDocumentText(e.getDocument());
            if(ModelUtil.hasLength(text))
            {
                // enable the OK button, so that we can have it pressed.
                _dlg.setOKButtonEnabled(true);
            }
            else
            {
                _dlg.setOKButtonEnabled(false);
            }
        }

        private static String _getDocumentText(Document doc)
        {
            String txt;
            try
            {
                // Reads from offset 0 to the full length; a BadLocationException gives null
                // instead of text.
                txt = doc.getText(0, doc.getLength());
            }
            catch(BadLocationException e)
            {
                txt = null;
            }

            return txt;
        }
    }
    
    /**
     * Case-sensitive exact match; a null type never matches, because equals is called on the array
     * element.
     */
    private static boolean _isSupportedType(String objType)
    {
        for(int i = 0; i < SUPPORTED_TYPES.length; ++i)
        {
            if(SUPPORTED_TYPES[i].equals(objType))
                return true;
        }
        
        return false;
    }
    
    /**
     * The only kinds this wizard creates. They also fill the panel's type list and filter the type
     * taken from the selection.
     */
    private static final String[] SUPPORTED_TYPES = new String[] {
                                            "FUNCTION",
                                            "PACKAGE",
                                            "PROCEDURE"
                                          };
}
