/*
 * Opens edit dialogs for existing Oracle sequences, synonyms, tables and views, and returns
 * whether the dialog ended successfully. Sequences and synonyms get a DBObjectOnePageDialog
 * holding one panel. Tables and views get a DBObjectEditDialog on which several Navigable pages
 * and named verifiers are registered. Panel and verifier classes named by string are resolved
 * through loadClass on first use and stored in static fields, so later edits reuse the same Class
 * objects. In every method the verifiers are registered before the Namespace is built from the
 * database and object, and the dialog runs last.
 */
package oracle.jdevimpl.cm.dt.wizards;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.ui.DBObjectEditDialog;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.cm.dt.ui.SequencePanel;
import oracle.jdeveloper.cm.dt.ui.SynonymPanel;
import oracle.jdeveloper.cm.dt.ui.sql.SQLQueryEditDialog;
import oracle.jdeveloper.cm.dt.verifier.SequenceInfoVerifier;
import oracle.jdeveloper.cm.dt.verifier.SynonymInfoVerifier;

/**
 * Every member is static, so the cached Class fields below are shared by all edits made through
 * this class.
 */
public class OracleDBObjectEditor
{

  private OracleDBObjectEditor()
    {
    // This constructor needs to be private to prevent this class from been subclassed.
    }

  /**
   * Help topic IDs for the sequence and synonym panels; the table and view pages use inline
   * literal help IDs instead.
   */
  public static final String HELP_DB_SEQUENCE_INFO  = "f1_dbnewsequencewizardsequenceinfo_html";
  public static final String HELP_DB_SYNONYM_INFO   = "f1_dbnewsynonymwizardsynonyminfo_html";

  /**
   * Returns the result of doOnePageEditDialog for a SequencePanel titled with the localized
   * SEQUENCE_EDIT string. The assignment inside the conditional stores the loaded verifier class
   * in sequenceVerifierClass, so only the first call goes through loadClass.
   */
  public static boolean editSequence(OracleDatabase oracleDatabase, Sequence sequence)
    {
    // Create an info dialog
    DBObjectOnePageDialog dbObjectOnePageDialog = new DBObjectOnePageDialog();

    // Register the verifiers.
    dbObjectOnePageDialog.registerVerifier(SequenceInfoVerifier.KEY,
                                           sequenceVerifierClass != null
                                           ? sequenceVerifierClass
                                           : (sequenceVerifierClass =
                                              loadClass("oracle.jdeveloper.cm.dt.verifier.SequenceInfoVerifier")));


    // Create an empty Namespace
    Namespace namespace = dbObjectOnePageDialog.createNamespace(oracleDatabase, sequence,
                                                                null);

    // The help ID is set on the panel before the dialog is shown with it.
    DefaultTraversablePanel target = new SequencePanel();
    target.setHelpID(HELP_DB_SEQUENCE_INFO);

    // The dialog's boolean result is returned unchanged.
    boolean isOk = dbObjectOnePageDialog.doOnePageEditDialog(CmWizardsArb.getString(CmWizardsArb.SEQUENCE_EDIT),
                                            target, namespace);

    return isOk;
  }


  /**
   * Follows the same steps as editSequence, but with SynonymPanel, the synonym verifier, its help
   * ID and the SYNONYM_EDIT title.
   */
  public static boolean editSynonym(OracleDatabase oracleDatabase, Synonym synonym)
    {
    // Create an info dialog
    DBObjectOnePageDialog dbObjectOnePageDialog = new DBObjectOnePageDialog();

    // Register the verifiers.
    dbObjectOnePageDialog.registerVerifier(SynonymInfoVerifier.KEY,
                                           synonymVerifierClass != null
                                           ? synonymVerifierClass
                                           : (synonymVerifierClass =
                                              loadClass("oracle.jdeveloper.cm.dt.verifier.SynonymInfoVerifier")));

    // Create an empty Namespace
    Namespace namespace = dbObjectOnePageDialog.createNamespace(oracleDatabase, synonym, null);

    DefaultTraversablePanel target = new SynonymPanel();
    target.setHelpID(HELP_DB_SYNONYM_INFO);

    return dbObjectOnePageDialog.doOnePageEditDialog(CmWizardsArb.getString(CmWizardsArb.SYNONYM_EDIT),
                                              target, namespace);
    }
  
  /**
   * Builds the table editor from a fixed series of Navigable pages with verifiers registered under
   * string keys, then returns the result of editObject. For example, a table without
   * OracleStorageProperties gets seven pages (info, columns, primary key, unique, foreign key,
   * check, indexes), and one with that property gets an eighth storage page.
   */
  public static boolean editTable(OracleDatabase oracleDatabase, Table table)
    {

    // Create an edit dialog
    DBObjectEditDialog dlg = new DBObjectEditDialog();

    // Create navigables and make the information dialog aware of them.
    String title = CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_TITLE);
    // The local title is reused for several values: here it is the page label, and it is
    // reassigned below as a verifier key and again for each later page.
    Navigable navigable = new Navigable(title,
                                          tableInfoPanelClass != null
                                          ? tableInfoPanelClass
                                          : (tableInfoPanelClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.TableInfoPanel")));
    navigable.setHelpID("f1_edit_table_info_html");
    dlg.registerNavigable(navigable);

    // Register the verifiers.
    title = "TableInfoVerifier";

    dlg.registerVerifier(title,
                         tableVerifierClass != null
                         ? tableVerifierClass
                         : (tableVerifierClass =
                            loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditTableInfoVerifier")));
    // Column page and its verifier are registered as a pair, like the info page above.
    title = CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_TITLE);

    navigable = new Navigable(title, columnInfoPanelClass != null
                              ? columnInfoPanelClass
                              : (columnInfoPanelClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.ColumnInfoPanel")));
    navigable.setHelpID("f1_edit_table_col_info_html");
    dlg.registerNavigable(navigable);
    dlg.registerVerifier("ColumnInfoVerifier",
                         columnVerifierClass != null
                         ? columnVerifierClass
                         : (columnVerifierClass =
                            loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditColumnInfoVerifier")));

    // Verifier for the constraint pages.
    dlg.registerVerifier("ConstraintsInfoVerifier",
                         constraintVerifierClass != null
                         ? constraintVerifierClass
                         : (constraintVerifierClass =
                            loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditConstraintInfoVerifier")));
    // The four constraint pages that follow register no verifiers of their own; the single
    // ConstraintsInfoVerifier registered just before them is the only constraint verifier.
    title = CmWizardsArb.getString(CmWizardsArb.PK_PANEL_TITLE);
    navigable = new Navigable(title, pkConstraintPanelClass != null
                              ? pkConstraintPanelClass
                              : (pkConstraintPanelClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.PKConstraintPanel")));
    navigable.setHelpID("f1_bdbwcreateprimarykey_html");

    dlg.registerNavigable(navigable);
    title = CmWizardsArb.getString(CmWizardsArb.UNIQUE_PANEL_TITLE);
    navigable = new Navigable(title, uniqueConstraintsPanelClass != null
                              ? uniqueConstraintsPanelClass
                              : (uniqueConstraintsPanelClass =
                                 loadClass("oracle.jdeveloper.cm.dt.ui.table.UniqueConstraintsPanel")));
    navigable.setHelpID("f1_bdbwcreatetableuniqueconstraints_html");

    dlg.registerNavigable(navigable);
    title = CmWizardsArb.getString(CmWizardsArb.FK_PANEL_TITLE);
    navigable = new Navigable(title, fkConstraintsPanelClass != null
                              ? fkConstraintsPanelClass
                              : (fkConstraintsPanelClass =
                                 loadClass("oracle.jdeveloper.cm.dt.ui.table.FKConstraintsPanel")));
    navigable.setHelpID("f1_bdbwcreatetableforeignkey_html");

    dlg.registerNavigable(navigable);
    title = CmWizardsArb.getString(CmWizardsArb.CHECK_PANEL_TITLE);
    navigable = new Navigable(title, checkConstraintsPanelClass != null
                              ? checkConstraintsPanelClass
                              : (checkConstraintsPanelClass =
                                 loadClass("oracle.jdeveloper.cm.dt.ui.table.CheckConstraintsPanel")));
    navigable.setHelpID("f1_bdbwcreatetablecheckconstraints_html");

    dlg.registerNavigable(navigable);

    // Index page, followed by its own verifier.
    title = CmWizardsArb.getString(CmWizardsArb.INDEX_PANEL_TITLE);
    navigable = new Navigable(title, indexPanelClass != null
                              ? indexPanelClass
                              : (indexPanelClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.IndexPanel")));
    navigable.setHelpID("f1_bdbwcreatetableindexes_html");

    dlg.registerNavigable(navigable);
    dlg.registerVerifier("IndexVerifier",
                         indexVerifierClass != null
                         ? indexVerifierClass
                         : (indexVerifierClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditIndexInfoVerifier")));
    // If the OracleStorageProperties are present, then add the storage panels
    // to the edit wizard.
    if (table.getProperty("OracleStorageProperties") != null)
      {

      // Storage page and verifier are reached only when the table's OracleStorageProperties
      // property is non-null.
      title = CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_TITLE);
      navigable = new Navigable(title, storageInfoPanelClass != null
                                ? storageInfoPanelClass
                                : (storageInfoPanelClass =
                                   loadClass("oracle.jdeveloper.cm.dt.ui.table.StorageInfoPanel")));
      navigable.setHelpID("f1_edit_table_store_html");

      dlg.registerNavigable(navigable);
      dlg.registerVerifier("StorageInfoVerifier",
                           storageVerifierClass != null
                           ? storageVerifierClass
                           : (storageVerifierClass =
                              loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditStorageInfoVerifier")));
      }
    
    // Actually do the edit with the dialog and return true on success.
    Namespace namespace = dlg.createNamespace(oracleDatabase, table, null);
    // The cast gives null the static type String[], so it is passed as the array argument itself
    // instead of being matched as a single String.
    return dlg.editObject(namespace,
                          CmWizardsArb.getString(CmWizardsArb.TABLE_EDITOR_TITLE),
                          (String[]) null);
    }
  
  /**
   * Registers two pages, the view info panel and the master navigable of a new SQLQueryEditDialog,
   * plus one verifier, then runs editObject. A declarative view passes null as the starting page,
   * while any other view passes the localized VIEW_QUERY_INFO title.
   */
  public static boolean editView(OracleDatabase oracleDatabase, View view)
    {

    // Create an information dialog
    DBObjectEditDialog dbObjectEditDialog = new DBObjectEditDialog();

    // Create a generic navigable and make the information dialog aware of it.
    Navigable navigable = new Navigable(CmWizardsArb.getString(CmWizardsArb.VIEW_INFO),
                                        viewInfoPanelClass != null
                                        ? viewInfoPanelClass
                                        : (viewInfoPanelClass =
                                           loadClass("oracle.jdeveloper.cm.dt.ui.view.ViewInfoPanel")));
    navigable.setHelpID("f1_dbviewwizardviewinfo_html");

    // The info page is registered before the query editor's navigable.
    dbObjectEditDialog.registerNavigable(navigable);
    // Go ahead and create the SQLQueryEditor
    SQLQueryEditDialog sqlQueryEditDialog = new SQLQueryEditDialog();

    // Add the navigable from the editor to the list managed by the editor dialog.
    dbObjectEditDialog.registerNavigable(sqlQueryEditDialog.getMasterNavigable());

    // Register the view verifier.
    dbObjectEditDialog.registerVerifier("ViewInfoVerifier",
                                        viewVerifierClass != null
                                        ? viewVerifierClass
                                        : (viewVerifierClass =
                                           loadClass("oracle.jdevimpl.cm.dt.wizards.view.EditViewVerifier")));
    // Non-declarative views open on the query page.
    String queryPage = view.isDeclarative() ? null :
                       CmWizardsArb.getString(CmWizardsArb.VIEW_QUERY_INFO);

    // The namespace is created only after every page and the verifier are in place.
    Namespace namespace = dbObjectEditDialog.createNamespace(oracleDatabase, view, null);
    // queryPage may be null here, which happens for declarative views.
    return dbObjectEditDialog.editObject(namespace,
                                                 CmWizardsArb.getString(CmWizardsArb.VIEW_EDITOR_TITLE),
                                                 queryPage);
    }

  /**
   * Resolves a class by its fully qualified name for the lazy caches in the edit methods.
   * Package-private, so other classes in this package can call it too.
   */
  static Class loadClass(String name)
    {
    try
      {
      // Class.forName uses this class's defining loader and also initializes the class it loads.
      return Class.forName(name);
      }
    catch (ClassNotFoundException ex)
      {
      // A lookup failure becomes an Error carrying the original message, so callers need neither
      // declare nor catch a checked exception.
      throw new NoClassDefFoundError(ex.getMessage());
      }
    }


  /**
   * Each field stays null until the first edit that needs it, and is then written by the
   * conditional assignment in that method. For example, the first editView call sets
   * viewInfoPanelClass and viewVerifierClass, and later calls read them.
   */
  private static Class viewInfoPanelClass;
  private static Class viewVerifierClass;
  private static Class tableInfoPanelClass;
  private static Class tableVerifierClass;
  private static Class columnInfoPanelClass;
  private static Class columnVerifierClass;
  private static Class constraintVerifierClass;
  private static Class pkConstraintPanelClass;
  private static Class uniqueConstraintsPanelClass;
  private static Class fkConstraintsPanelClass;
  private static Class checkConstraintsPanelClass;
  private static Class indexPanelClass;
  private static Class indexVerifierClass;
  private static Class storageInfoPanelClass;
  private static Class storageVerifierClass;
  private static Class synonymVerifierClass;
  private static Class sequenceVerifierClass;
  }
