/*
 * Builds and runs an Oracle create-table wizard. The constructor first seeds the traversable
 * context: it attaches storage properties to the new table and adds the tablespace list and a DDL
 * generator. It then registers verifier classes under string keys and adds the welcome, content
 * and finish pages. Wizard classes are looked up by name once and kept in static fields, so later
 * launchers reuse them. On finish, a commit listener reads the table and database back out of the
 * same context and creates the table, reporting any failure and making the commit fail.
 */
package oracle.jdevimpl.cm.dt.wizards.table;

import java.sql.SQLException;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Table;
import oracle.javatools.db.ora.OracleDDLGenerator;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.db.ora.OracleStorageProperties;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdeveloper.cm.dt.wizard.table.TableWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class OracleTableWizardLauncher extends TableWizardLauncher {
  /**
   * Help topic identifiers, each passed to the page it belongs to when that page is added below.
   */
  public static final String HELP_WELCOME = "f1_bdbwcreatetablewelcome_html";
  public static final String HELP_TABLE_INFO = "f1_bdbwcreatetabletablename_html";
  public static final String HELP_COLUMN = "f1_bdbwcreatetablecolumns_html";  
  public static final String HELP_PK = "f1_bdbwcreateprimarykey_html";
  public static final String HELP_UK = "f1_bdbwcreatetableuniqueconstraints_html";  
  public static final String HELP_FK = "f1_bdbwcreatetableforeignkey_html";
  public static final String HELP_CHECK = "f1_bdbwcreatetablecheckconstraints_html";
  public static final String HELP_INDEX = "f1_bdbwcreatetableindexes_html";
  public static final String HELP_ORA_STORAGE = "f1_bdbwcreatetablestorageoptions_html";
  public static final String HELP_FINISH = "f1_bdbwcreatetablefinish_html";

  /**
   * Key passed to addWelcomePage together with the welcome title and text.
   */
  private static final String WELCOME_KEY = "OracleTableWizardKey";
  // Lazily resolved wizard classes, loaded on first use
  private static Class cachedTableInfoVerifier; 
  /**
   * These fields are static and unsynchronized, so two launchers built at once may each load a
   * class and store it; Class.forName gives the same Class for the same name and loader, so the
   * stored value does not change.
   */
  private static Class cachedColumnInfoVerifier;
  private static Class cachedConstraintsInfoVerifier;
  private static Class cachedIndexVerifier;
  private static Class cachedStorageInfoVerifier;
  private static Class cachedTableInfoPanel;
  private static Class cachedColumnInfoPanel;  
  private static Class cachedPkPanel;
  private static Class cachedUniquePanel;
  private static Class cachedFkPanel;
  private static Class cachedCheckPanel;
  private static Class cachedIndexPanel;
  private static Class cachedStoragePanel;
  private static Class cachedFinishPanel;
  
  public OracleTableWizardLauncher(Context ctx, OracleDatabase db) {
    super(ctx, db, CmWizardsArb.getString(CmWizardsArb.TABLE_WIZARD_TITLE));
    //put the Oracle properties into the traversable context
    Table table = (Table)get("NewObject");
    table.setProperty("OracleStorageProperties", new OracleStorageProperties());

    // Context entries are keyed by literal strings, so any reader must use these exact spellings,
    // including the mixed case of DDlGenerator.
    put("Tablespaces", db.listTablespaces());
    put("DDlGenerator", new OracleDDLGenerator(db));

    // Each lookup follows the same steps: read the cache, load by name only when it is null, store
    // the result, then use it.
    Class tmpClass;
    tmpClass = cachedTableInfoVerifier;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdevimpl.cm.dt.wizards.table.CreationTableInfoVerifier");
      cachedTableInfoVerifier = tmpClass;
    }
    registerVerifier("TableInfoVerifier", tmpClass);
    tmpClass = cachedColumnInfoVerifier;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdevimpl.cm.dt.wizards.table.CreationColumnInfoVerifier");
      cachedColumnInfoVerifier = tmpClass;
    }
    registerVerifier("ColumnInfoVerifier", tmpClass);
    tmpClass = cachedConstraintsInfoVerifier;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdevimpl.cm.dt.wizards.table.CreationConstraintsInfoVerifier");
      cachedConstraintsInfoVerifier = tmpClass;
    }
    registerVerifier("ConstraintsInfoVerifier", tmpClass);
    tmpClass = cachedIndexVerifier;
    if (tmpClass==null) {
      // Unlike the other verifiers, this one is loaded from the shared verifier package.
      tmpClass = classForName("oracle.jdeveloper.cm.dt.verifier.table.AbstractIndexInfoVerifier"); 
      cachedIndexVerifier = tmpClass;
    }
    registerVerifier("IndexVerifier", tmpClass);
    tmpClass = cachedStorageInfoVerifier;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdevimpl.cm.dt.wizards.table.CreationStorageInfoVerifier");
      cachedStorageInfoVerifier = tmpClass;
    }
    registerVerifier("StorageInfoVerifier", tmpClass);

    // The welcome page is added before any content page, and the finish page is added last through
    // its own method.
    addWelcomePage(CmWizardsArb.getString(CmWizardsArb.TABLE_WELCOME_TOP), 
                   CmWizardsArb.getString(CmWizardsArb.TABLE_WELCOME_TEXT),
                   WELCOME_KEY, 
                   HELP_WELCOME);


    tmpClass = cachedTableInfoPanel;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdeveloper.cm.dt.ui.table.TableInfoPanel");
      cachedTableInfoPanel = tmpClass;
    }
    // addPage takes a class name, so the loaded Class serves only to supply that name and to make
    // sure the class exists before the page is added.
    addPage(tmpClass.getName(), HELP_TABLE_INFO, CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_TITLE));

    tmpClass = cachedColumnInfoPanel;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdeveloper.cm.dt.ui.table.ColumnInfoPanel");
      cachedColumnInfoPanel = tmpClass;
    }
    addPage(tmpClass.getName(), HELP_COLUMN, CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_TITLE));
    tmpClass = cachedPkPanel;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdeveloper.cm.dt.ui.table.PKConstraintPanel");
      cachedPkPanel = tmpClass;
    }
    addPage(tmpClass.getName(), HELP_PK, CmWizardsArb.getString(CmWizardsArb.PK_PANEL_TITLE));
    tmpClass = cachedUniquePanel;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdeveloper.cm.dt.ui.table.UniqueConstraintsPanel");
      cachedUniquePanel = tmpClass;
    }
    addPage(tmpClass.getName(), HELP_UK, CmWizardsArb.getString(CmWizardsArb.UNIQUE_PANEL_TITLE));
    tmpClass = cachedFkPanel;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdeveloper.cm.dt.ui.table.FKConstraintsPanel");
      cachedFkPanel = tmpClass;
    }
    addPage(tmpClass.getName(), HELP_FK, CmWizardsArb.getString(CmWizardsArb.FK_PANEL_TITLE));
    tmpClass = cachedCheckPanel;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdeveloper.cm.dt.ui.table.CheckConstraintsPanel");
      cachedCheckPanel = tmpClass;
    }    
    addPage(tmpClass.getName(), HELP_CHECK, CmWizardsArb.getString(CmWizardsArb.CHECK_PANEL_TITLE));
    tmpClass = cachedIndexPanel;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdeveloper.cm.dt.ui.table.IndexPanel");
      cachedIndexPanel = tmpClass;
    }
    addPage(tmpClass.getName(), HELP_INDEX, CmWizardsArb.getString(CmWizardsArb.INDEX_PANEL_TITLE));
    
    tmpClass = cachedStoragePanel;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdeveloper.cm.dt.ui.table.StorageInfoPanel");
      cachedStoragePanel = tmpClass;
    }
    addPage(tmpClass.getName(), HELP_ORA_STORAGE, CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_TITLE));

    tmpClass = cachedFinishPanel;
    if (tmpClass==null) {
      tmpClass = classForName("oracle.jdeveloper.cm.dt.wizard.SchemaObjectFinishPanel");
      cachedFinishPanel = tmpClass;
    }
    // The finish page is added through addFinishPage instead of addPage.
    addFinishPage(tmpClass.getName(), HELP_FINISH, CmWizardsArb.getString(CmWizardsArb.FINISH_TITLE));
      
    // Nothing in the pages writes to the database; the table is only created when this listener's
    // commit runs.
    this.addCommitListener(new TableCommitListener());
  }

  /**
   * Passes the generic wizard's boolean result straight back to the caller.
   */
  public boolean runWizardImpl() {
    return super.runGenericWizard();
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the constructor needs
   * no throws clause and a missing class aborts construction with that error.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cfe) {
      //this should never occur since these classes should all be available
      throw new NoClassDefFoundError(cfe.getMessage());
    }
  }
  
  /**
   * Only commit does work; checkCommit, rollback and cancel are left empty.
   */
  private static class TableCommitListener implements CommitListener {
    public void checkCommit(ApplyEvent applyEvent) {
    }

    public void rollback(ApplyEvent applyEvent) {
    }

    public void cancel(ApplyEvent applyEvent) {
    }

    public void commit(ApplyEvent applyEvent) throws TraversalException {
      TraversableContext tc = applyEvent.getTraversableContext();
      // Reads the same NewObject entry the constructor prepared and the database stored under
      // DBObjectProvider; either cast fails if the context holds another type.
      final Table table = (Table)tc.find("NewObject");
      final OracleDatabase db = (OracleDatabase)tc.find("DBObjectProvider");
      //Create the table
      try {
        db.createObject(table, false);
      }
      catch (DBException dbex) {
        // The DBException's cause decides the report: an SQLException gets the SQL error dialog,
        // and anything else gets the generic exception dialog.
        Throwable t = dbex.getCause();
        if (t instanceof SQLException) {
          // The SQL error dialog is shown before the cleanup below, so the user sees the error
          // even if the delete then fails.
          SQLErrorDialog.showErrorDialog(null,
                                         CmWizardsArb.getString(CmWizardsArb.TABLE_WIZARD_ERROR_CREATION_TITLE),
                                         (SQLException)t);
          // If table already exists don't drop it 
          if (((SQLException)t).getErrorCode() != 955) {
            // For any other SQL error code a delete is tried; its own DBException is swallowed, so
            // the creation error already shown stays the one reported.
            try {
              db.deleteObject(table, true);
            }
            catch (DBException dbex2) {
            }
          }
        } else {
          // Shows the cause when there is one and otherwise the DBException itself; for example, a
          // DBException with a null cause is shown as is, while one wrapping an
          // IllegalStateException shows that exception.
          Throwable th = t!=null?t:dbex;
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                              th,
                                              CmWizardsArb.getString(CmWizardsArb.TABLE_WIZARD_ERROR_CREATION_TITLE),
                                              "Error creating table", null);
          
        }
        //make sure the commit fails
        throw new TraversalException(null);
      }
    }
  }
}
