/*
 * Builds the multi-step create wizard and the paged edit dialog for tables in an offline database
 * provider. Both paths resolve panel and verifier classes by name on first use and keep them in
 * static fields. Both expose verifiers under "TableInfoVerifier", "ColumnInfoVerifier",
 * "ConstraintsInfoVerifier" and "IndexVerifier", so the panels find them either way. Creation
 * fills a namespace with the new Table, provider and context, runs a nine-step FSMWizard, and
 * relies on the nested commit listener to write the schema and table into the provider. Editing
 * opens a DBObjectEditDialog on a page chosen from the table's columns and the selected child.
 */
package oracle.jdeveloper.offlinedb.wizard;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Column;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.UniqueConstraint;
import oracle.jdeveloper.cm.dt.ui.DBObjectEditDialog;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.wizard.verifier.OfflineColumnInfoVerifier;
import oracle.jdeveloper.offlinedb.wizard.verifier.OfflineConstraintsInfoVerifier;
import oracle.jdeveloper.offlinedb.wizard.verifier.OfflineIndexVerifier;
import oracle.jdeveloper.offlinedb.wizard.verifier.OfflineTableInfoVerifier;

public class TableWizard extends AbstractSchemaObjectWizard
{
  // dialog context sensitive help ids
  public static final String HELP_WELCOME = "f1_offdbnewtablewizardwelcome_html";
  /**
   * Help topic ids attached to the matching wizard steps; all but the welcome and finish ids are
   * also attached to the matching edit pages.
   */
  public static final String HELP_TABLE_INFO = "f1_offdbnewtablewizardtableinfo_html";
  public static final String HELP_COLUMN_INFO = "f1_offdbnewtablewizardcolinfo_html";
  public static final String HELP_PK_INFO = "f1_bdbwcreateprimarykey_html";
  public static final String HELP_UNIQUECONSTRAINT_INFO = "f1_bdbwcreatetableuniqueconstraints_html";
  public static final String HELP_FK_INFO = "f1_bdbwcreatetableforeignkey_html";
  public static final String HELP_CHECKCONSTRAINT_INFO = "f1_bdbwcreatetablecheckconstraints_html";
    
  public static final String HELP_INDEX_PANEL = "f1_bdbwcreatetableindexes_html";
  public static final String HELP_FINISH = "f1_offdbnewtablewizardfinish_html";

  /**
   * Passed to WelcomePanel.newStep as the welcome step's id.
   */
  public static final String WELCOME_ID = "OFFLINEDB_TABLE_WELCOME";
  
  /*
   * Cached panel and verifier classes, loaded on first use.
   */
  private static Class cachedTableInfoPanelClass;
  /**
   * Panel class caches, null until classForName first fills them. The edit FK page uses
   * cachedFKConstraintsOfflinePanelClass, while the create FK step uses
   * cachedFKConstraintsPanelClass, so the two paths show different FK panel classes. The finish
   * panel class is used only by creation.
   */
  private static Class cachedColumnInfoPanelClass;
  private static Class cachedPKConstraintPanelClass;
  private static Class cachedUniqueConstraintsPanelClass;
  private static Class cachedFKConstraintsPanelClass;
  private static Class cachedCheckConstraintsPanelClass;
  private static Class cachedIndexPanelClass;
  private static Class cachedTableFinishPanelClass;
  private static Class cachedFKConstraintsOfflinePanelClass;
  
  /**
   * Verifier class caches, used only by editing, which registers classes; creation instead puts
   * ready-made verifier instances into its namespace.
   */
  private static Class cachedTableInfoVerifierClass;
  private static Class cachedColumnInfoVerifierClass;
  private static Class cachedConstraintsInfoVerifierClass;
  private static Class cachedIndexVerifierClass;
  
  public TableWizard()
  {
    super();
  }

  // ---------------------------
  //  Impl interface
  // ---------------------------

  
  public String getShortLabel()
  {
    return OfflineDBArb.getString(OfflineDBArb.TABLE_TITLE);
  }

  public String getDescription()
  {
    return OfflineDBArb.getString(OfflineDBArb.TABLE_DESC);
  }

  public String getType()
  {
    return "TABLE";
  }
  
  protected boolean doInvokeEditWizard(OfflineDBObjectProvider pro, 
                                     SchemaObject obj, 
                                     DBObject child, 
                                     Context context)
  {
    boolean retval = false;

    // The cast requires obj to be a Table; any other SchemaObject fails here with
    // ClassCastException.
    Table table = (Table) obj;

    DBObjectEditDialog dlg = new DBObjectEditDialog();
    String navTitle = OfflineDBArb.getString(OfflineDBArb.TABLE_INFO);
    // Each page pairs a bundle title with a panel class; the same bundle strings serve below as
    // the page names chosen from the child.
    Class navPanelClass = cachedTableInfoPanelClass;
    if (navPanelClass == null)
    {
      navPanelClass = classForName("oracle.jdeveloper.offlinedb.panels.OfflineTableInfoPanel");
      cachedTableInfoPanelClass = navPanelClass;
    }
    Navigable n = new Navigable(navTitle, navPanelClass);
    n.setHelpID(TableWizard.HELP_TABLE_INFO);
    dlg.registerNavigable(n);

    navTitle = OfflineDBArb.getString(OfflineDBArb.COLUMN_INFO);
    navPanelClass = cachedColumnInfoPanelClass;
    if (navPanelClass == null)
    {
      navPanelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.ColumnInfoPanel");
      cachedColumnInfoPanelClass = navPanelClass;
    }
    n = new Navigable(navTitle, navPanelClass);
    n.setHelpID(TableWizard.HELP_COLUMN_INFO);
    dlg.registerNavigable(n);

    navTitle = OfflineDBArb.getString(OfflineDBArb.PK_INFO);
    navPanelClass = cachedPKConstraintPanelClass;
    if (navPanelClass == null)
    {
      navPanelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.PKConstraintPanel");
      cachedPKConstraintPanelClass = navPanelClass;
    }
    n = new Navigable(navTitle, navPanelClass);
    n.setHelpID(TableWizard.HELP_PK_INFO);
    dlg.registerNavigable(n);

    navTitle = OfflineDBArb.getString(OfflineDBArb.UNIQUE_CONSTRAINT_INFO);
    navPanelClass = cachedUniqueConstraintsPanelClass;
    if (navPanelClass == null)
    {
      navPanelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.UniqueConstraintsPanel");
      cachedUniqueConstraintsPanelClass = navPanelClass;
    }
    n = new Navigable(navTitle, navPanelClass);
    n.setHelpID(HELP_UNIQUECONSTRAINT_INFO);
    dlg.registerNavigable(n);

    navTitle = OfflineDBArb.getString(OfflineDBArb.FK_INFO);
    // The edit FK page uses the offline FK panel class rather than the class the create wizard's
    // FK step loads.
    navPanelClass = cachedFKConstraintsOfflinePanelClass;
    if (navPanelClass == null)
    {
      navPanelClass = classForName("oracle.jdeveloper.offlinedb.panels.OfflineFKConstraintsPanel");
      cachedFKConstraintsOfflinePanelClass = navPanelClass;
    }
    n = new Navigable(navTitle, navPanelClass);
    n.setHelpID(HELP_FK_INFO);
    dlg.registerNavigable(n);

    navTitle = OfflineDBArb.getString(OfflineDBArb.CHECK_CONSTRAINT_INFO);
    navPanelClass = cachedCheckConstraintsPanelClass;
    if (navPanelClass == null)
    {
      navPanelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.CheckConstraintsPanel");
      cachedCheckConstraintsPanelClass = navPanelClass;
    }
    n = new Navigable(navTitle, navPanelClass);
    n.setHelpID(HELP_CHECKCONSTRAINT_INFO);
    dlg.registerNavigable(n);

    navTitle = OfflineDBArb.getString(OfflineDBArb.INDEX_PANEL);
    navPanelClass = cachedIndexPanelClass;
    if (navPanelClass == null)
    {
      navPanelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.IndexPanel");
      cachedIndexPanelClass = navPanelClass;
    }
    n = new Navigable(navTitle, navPanelClass);
    n.setHelpID(TableWizard.HELP_INDEX_PANEL);
    dlg.registerNavigable(n);

    ///////////////////////////////////
    //  Register the verifiers so the panels can find them.
    ///////////////////////////////////
    Class verifierClass = cachedTableInfoVerifierClass;
    // These keys are the same ones creation uses for its verifier instances, so the shared panels
    // look verifiers up identically in both paths.
    if (verifierClass == null)
    {
      verifierClass = classForName("oracle.jdeveloper.offlinedb.wizard.verifier.OfflineTableInfoVerifier");
      cachedTableInfoVerifierClass = verifierClass;
    } 
    dlg.registerVerifier("TableInfoVerifier", verifierClass);

    verifierClass = cachedColumnInfoVerifierClass;
    if (verifierClass == null)
    {
      verifierClass = classForName("oracle.jdeveloper.offlinedb.wizard.verifier.OfflineColumnInfoVerifier");
      cachedColumnInfoVerifierClass = verifierClass;
    } 
    dlg.registerVerifier("ColumnInfoVerifier", verifierClass);

    verifierClass = cachedConstraintsInfoVerifierClass;
    if (verifierClass == null)
    {
      verifierClass = classForName("oracle.jdeveloper.offlinedb.wizard.verifier.OfflineConstraintsInfoVerifier");
      cachedConstraintsInfoVerifierClass = verifierClass;
    } 
    dlg.registerVerifier("ConstraintsInfoVerifier", verifierClass);
    
    verifierClass = cachedIndexVerifierClass;
    if (verifierClass == null)
    {
      verifierClass = classForName("oracle.jdeveloper.offlinedb.wizard.verifier.OfflineIndexVerifier");
      cachedIndexVerifierClass = verifierClass;
    } 
    dlg.registerVerifier("IndexVerifier", verifierClass);
    
    dlg.setUpdateable(canUpdateObject(obj, pro));

    String page = null;

    // Now comes the tricky part, if there are no columns, we must
    //  route on to the column panel.
    Column[] columns = table.getColumns();
    // A table with null or empty columns always opens on the column page, whatever the child.
    // Otherwise the first instanceof match on child picks the page, and a null or unmatched child
    // leaves page null. For example, a two-column table edited from its PKConstraint opens on the
    // primary key page, while a table with no columns edited from that constraint opens on
    // columns.
    if (columns != null && columns.length >= 1)
    {
      // Now we need to look into the child item and pick up its page name...
      if (child != null)
      {
        // Branches are tried in this order, so a child matching several of these types gets the
        // first one's page.
        if (child instanceof Column)
          page = OfflineDBArb.getString(OfflineDBArb.COLUMN_INFO);
        else if (child instanceof PKConstraint)
          page = OfflineDBArb.getString(OfflineDBArb.PK_INFO);
        else if (child instanceof UniqueConstraint)
          page = OfflineDBArb.getString(OfflineDBArb.UNIQUE_CONSTRAINT_INFO);
        else if (child instanceof FKConstraint)
          page = OfflineDBArb.getString(OfflineDBArb.FK_INFO);
        else if (child instanceof CheckConstraint)
          page = OfflineDBArb.getString(OfflineDBArb.CHECK_CONSTRAINT_INFO);
        else if (child instanceof Index)
          page = OfflineDBArb.getString(OfflineDBArb.INDEX_PANEL);
      }
    }
    else
    {
      page = OfflineDBArb.getString(OfflineDBArb.COLUMN_INFO);
    }

    /* Here we reload the schemas from the DB to get their
     * current contents!
     */
    Namespace ns = dlg.createNamespace(pro, table, child);
    try
    {
      // The namespace already exists, so a DBException only leaves out "SchemaList" and the dialog
      // still opens.
      Schema[] schemas = pro.listSchemas(false);
      ns.put("SchemaList", schemas);
    }
    catch (DBException dbe)
    {
      // The schema list is left out if it can't be loaded
    }

    // Returns the dialog's boolean result; page may be null, as traced above.
    retval = dlg.editObject(ns, OfflineDBArb.getString(OfflineDBArb.TABLE_EDIT), page);

    return retval;
  }

  protected SchemaObject doInvokeCreateWizard(OfflineDBObjectProvider pro, Schema schema, Context context)
  {
    SchemaObject retval = null;

    // Reload the schemas so that we know that what we have is what is on
    // there...
    Schema[] schemas = null;
    // As in editing, a load failure is ignored and schemas stays null until the fallback below.
    try
    {
      schemas = pro.listSchemas(false);
    }
    catch (DBException dbe)
    {
      // Ignore that error!
    }
    // The inherited helper gets the possibly null list, and its result becomes the schema of the
    // new table and of the fallback list.
    schema = getSchemaForCreate(pro, schema, schemas);

    // Just to make sure...
    if (schemas == null)
    {
      // Ensures the namespace always gets a non-null list, even when the load failed.
      schemas = new Schema[]{schema};
    }

    String untitled = getNewDefaultName(pro, schema);

    // The table exists only in memory here; it is written to the provider only by
    // TableCommitListener.commit.
    Table newTable = new Table(untitled, schema);

    // These keys are read back by name: the commit listener looks up "NewObject",
    // "DBObjectProvider" and "Context", so renaming any of them breaks the commit.
    Namespace ns = new Namespace();
    ns.put("Schema", schema);
    ns.put("SchemaList", schemas);
    ns.put("NewObject", newTable);
    ns.put("DBObjectProvider", pro);
    ns.put("Context", context);
    /*
     * Populate the namespace with the verifiers.
     */
    OfflineTableInfoVerifier tiv = new OfflineTableInfoVerifier();
    // Each verifier is initialized with the provider, a null second argument and the new table,
    // then stored under the key that editing registers its verifier class with.
    tiv.initializeVerifier(pro, null, newTable);
    ns.put("TableInfoVerifier", tiv);

    OfflineColumnInfoVerifier civ = new OfflineColumnInfoVerifier();
    civ.initializeVerifier(pro, null, newTable);
    ns.put("ColumnInfoVerifier", civ);

    OfflineConstraintsInfoVerifier coiv = new OfflineConstraintsInfoVerifier();
    coiv.initializeVerifier(pro, null, newTable);
    ns.put("ConstraintsInfoVerifier", coiv);

    OfflineIndexVerifier oiv = new OfflineIndexVerifier();
    oiv.initializeVerifier(pro, null, newTable);
    ns.put("IndexVerifier", oiv);

    // Nine slots filled in the order listed below. Index 0 is the welcome step and index 8 the
    // finish step, which setWelcomePageAdded and setFinishPageAdded below declare to the wizard.
    Step[] steps = new Step[9];

    // The items in here are:
    //  WelcomePanel,
    //  Table Info
    //  Column Info
    //  Primary Key Info
    //  Unique Constraints Info
    //  Table FK Constraints Info
    //  Check Constraints Info
    //  Indexes Info
    //  Finish Panel
    String stepLabel = getShortLabel();
    String welcomeMessage = OfflineDBArb.getString(OfflineDBArb.TABLE_WELCOME);
    String welcomeCaption = OfflineDBArb.getString(OfflineDBArb.TABLE_WELCOME_DESC);
    // The welcome step reuses the wizard's short label as its title, with bundle welcome texts,
    // WELCOME_ID and HELP_WELCOME.
    steps[0] = WelcomePanel.newStep(stepLabel,
                                    welcomeMessage, 
                                    welcomeCaption,
                                    WELCOME_ID,
                                    TableWizard.HELP_WELCOME);

    stepLabel = OfflineDBArb.getString(OfflineDBArb.TABLE_INFO);
    Class panelClass = cachedTableInfoPanelClass;
    if (panelClass == null)
    {
      panelClass = classForName("oracle.jdeveloper.offlinedb.panels.OfflineTableInfoPanel");
      cachedTableInfoPanelClass = panelClass;
    }
    steps[1] = new Step(stepLabel, 
                               panelClass,
                               TableWizard.HELP_TABLE_INFO);

    stepLabel = OfflineDBArb.getString(OfflineDBArb.COLUMN_INFO);
    panelClass = cachedColumnInfoPanelClass;
    if (panelClass == null)
    {
      panelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.ColumnInfoPanel");
      cachedColumnInfoPanelClass = panelClass;
    }
    steps[2] = new Step(stepLabel,
                               panelClass,
                               TableWizard.HELP_COLUMN_INFO);

    stepLabel = OfflineDBArb.getString(OfflineDBArb.PK_INFO);
    panelClass = cachedPKConstraintPanelClass;
    if (panelClass == null)
    {
      panelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.PKConstraintPanel");
      cachedPKConstraintPanelClass = panelClass;
    }
    steps[3] = new Step(stepLabel,
                               panelClass,
                               TableWizard.HELP_PK_INFO);

    stepLabel = OfflineDBArb.getString(OfflineDBArb.UNIQUE_CONSTRAINT_INFO);
    panelClass = cachedUniqueConstraintsPanelClass;
    if (panelClass == null)
    {
      panelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.UniqueConstraintsPanel");
      cachedUniqueConstraintsPanelClass = panelClass;
    }
    steps[4] = new Step(stepLabel,
                               panelClass,
                               TableWizard.HELP_UNIQUECONSTRAINT_INFO);

    stepLabel = OfflineDBArb.getString(OfflineDBArb.FK_INFO);
    // This FK step loads cachedFKConstraintsPanelClass, a different panel class from the edit
    // dialog's offline FK page.
    panelClass = cachedFKConstraintsPanelClass;
    if (panelClass == null)
    {
      panelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.FKConstraintsPanel");
      cachedFKConstraintsPanelClass = panelClass;
    }
    steps[5] = new Step(stepLabel,
                               panelClass,
                               TableWizard.HELP_FK_INFO);

    stepLabel = OfflineDBArb.getString(OfflineDBArb.CHECK_CONSTRAINT_INFO);
    panelClass = cachedCheckConstraintsPanelClass;
    if (panelClass == null)
    {
      panelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.CheckConstraintsPanel");
      cachedCheckConstraintsPanelClass = panelClass;
    }
    steps[6] = new Step(stepLabel,
                               panelClass,
                               TableWizard.HELP_CHECKCONSTRAINT_INFO);

    stepLabel = OfflineDBArb.getString(OfflineDBArb.INDEX_PANEL);
    panelClass = cachedIndexPanelClass;
    if (panelClass == null)
    {
      panelClass = classForName("oracle.jdeveloper.cm.dt.ui.table.IndexPanel");
      cachedIndexPanelClass = panelClass;
    }
    steps[7] = new Step(stepLabel,
                               panelClass,
                               TableWizard.HELP_INDEX_PANEL);

    stepLabel = OfflineDBArb.getString(OfflineDBArb.FINISH);
    panelClass = cachedTableFinishPanelClass;
    if (panelClass == null)
    {
      panelClass = classForName("oracle.jdeveloper.offlinedb.panels.OfflineTableFinishPanel");
      cachedTableFinishPanelClass = panelClass;
    }
    steps[8] = new Step(stepLabel,
                               panelClass,
                               TableWizard.HELP_FINISH);

    FSMWizard wiz = new FSMWizard(steps, ns);
    wiz.setShowStepNumber(true);

    // The finish page is one of the steps
    wiz.setFinishPageAdded(true);
    // The welcome page is one of the steps
    wiz.setWelcomePageAdded(true);

    wiz.updateImage(OfflineDBArb.getImage(OfflineDBArb.TABLE_WIZ));
    wiz.setWizardTitle(OfflineDBArb.getString(OfflineDBArb.TABLE_NEW));

    // This listener is where the schema and table are written to the provider.
    TableCommitListener tcl = new TableCommitListener();
    wiz.addCommitListener(tcl);

    WizardDialog dialog = wiz.getDialog(Ide.getMainWindow());

    // runDialog returns whether the wizard finished. The dialog is disposed whatever the outcome,
    // before the result is used.
    boolean done = dialog.runDialog();

    dialog.dispose();

    // A cancelled wizard returns null, and a finished one returns newTable, the object put under
    // "NewObject".
    if (done)
    {
      retval = newTable;
    }

    return retval;
  }

  /**
   * Resolves panel and verifier classes by name, rethrowing ClassNotFoundException as the
   * unchecked NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Commit-only listener: checkCommit, rollback and cancel do nothing, so every provider write
   * happens in commit.
   */
  private static class TableCommitListener implements CommitListener
  {
    public void checkCommit(ApplyEvent event)
    {
    }

    public void rollback(ApplyEvent event)
    {
    }

    public void cancel(ApplyEvent event)
    {
    }

    public void commit(ApplyEvent event) throws TraversalException
    {
      TraversableContext tc = event.getTraversableContext();
      // These lookups depend on the keys that doInvokeCreateWizard put into its namespace.
      Table newTable = (Table) tc.find("NewObject");
      OfflineDBObjectProvider pro = (OfflineDBObjectProvider) tc.find("DBObjectProvider");
      Context context = (Context) tc.find("Context");
      try
      {
        // Make sure that the table's schema exists.
        Schema newSchema = newTable.getSchema();
        // The schema is matched by name. If the provider has none, the table's own schema object
        // is created first. If it has one, the table is repointed to the provider's instance, so
        // it does not hold a separate object with the same name.
        Schema existingSchema = pro.getSchema(newSchema.getName());
        if (existingSchema == null)
        {
          // Oops, it doesn't exist yet!
          pro.createSchema(newSchema, false);
        }
        else
        {
          // Just to ensure that we are working with the
          // proper schema object
          newTable.setSchema(existingSchema);
        }
        // Runs only after the schema step; if it fails, a schema created just above is not removed
        // here.
        pro.createObject(newTable, false);
      }
      catch (DBException dbe)
      {
        // The error is shown to the user with the bundle's formatted message. A TraversalException
        // is then thrown, so commit ends through its declared exception rather than returning
        // normally.
        ExceptionDialog.showExceptionDialog(context,
                                            dbe,
                                            OfflineDBArb.getString(OfflineDBArb.TABLE_NEW),
                                            OfflineDBArb.format(OfflineDBArb.TABLE_CREATE_ERROR, 
                                              dbe.getMessage()), 
                                            null);
        throw new TraversalException(null);
      }
    }
  }
}
