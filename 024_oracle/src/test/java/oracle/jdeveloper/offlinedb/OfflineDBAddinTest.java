/*
 * Tests the offline database add-in once the IDE is started: how files are recognized, a schema's
 * context menu, the gallery's schema wizard, and the pages and dialogs that create or edit offline
 * objects. Each test builds its own project in a subfolder of the temporary directory, gives it
 * offline database settings, and takes that project's provider. Pages run without a wizard through
 * onEntry and onExit on a TraversableContext wrapping a Namespace. The Namespace's "NewObject"
 * entry holds the object a page fills in or a dialog edits, and the provider receives that object
 * afterwards.
 */
package oracle.jdeveloper.offlinedb;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The offline database's add-in, started with the IDE: its files, and the menu of a schema in the navigator. */
class OfflineDBAddinTest
{
  /**
   * JUnit injects a fresh temporary directory; each test works in its own subfolder.
   */
  @TempDir
  Path dir;

  @Test
  void schemaMenuOffersNewObjectsAndImport() throws Exception
  {
    IdeTestStart.start();
    // Once the IDE is started, a .schema file's URL is recognized as a schema node, even though
    // the file does not exist.
    assertEquals(SchemaNode.class, Recognizer.recognizeURL(URLFactory.newFileURL(dir.resolve("HR.schema").toFile())));

    Path projectDir = Files.createDirectories(dir.resolve("menus"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("menus.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("HR"), false);
    SchemaNode node = pro.getSchemaFolder(pro.getSchema("HR"));

    Context context = new Context(null, project, node);
    context.setSelection(new Element[] { node });
    oracle.ide.controller.ContextMenu cm = NavigatorManager.getWorkspaceNavigatorManager().getContextMenu();
    cm.prepare(context);
    List<String> labels = new ArrayList<>();
    List<String> newItems = new ArrayList<>();
    // Top-level button texts go into labels; for each submenu its item texts go into newItems,
    // while the submenu's own title also lands in labels, because JMenu is a button.
    for (Component c : cm.getGUI().getComponents())
    {
      if (c instanceof AbstractButton)
        labels.add(((AbstractButton) c).getText());
      if (c instanceof JMenu)
        for (Component i : ((JMenu) c).getMenuComponents())
          newItems.add(((AbstractButton) i).getText());
    }
    // Null texts are skipped and "&" is removed before the prefix test.
    assertTrue(labels.stream().anyMatch(l -> l != null && l.replace("&", "").startsWith("Import Database Objects")), labels.toString());
    assertTrue(newItems.contains("New Table"), newItems.toString());
  }

  /** The gallery's offline schema wizard is there for a project; its page takes no name a schema file can't have, nor one in use. */
  @Test
  void galleryOffersTheSchemaWizard() throws Exception
  {
    // start returns the add-in loader, whose gallery is searched for the offline schema wizard;
    // orElseThrow fails the test if it is absent.
    oracle.ideimpl.AddinLoader loader = IdeTestStart.start();
    oracle.ide.wizard.Wizard wizard = loader.getGallery().stream()
      .filter(w -> w instanceof oracle.jdeveloper.offlinedb.wizard.SchemaWizard).findFirst().orElseThrow();
    Path projectDir = Files.createDirectories(dir.resolve("gallery"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("gallery.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    // A context naming only the project is enough for the wizard to be offered once the project
    // has offline database settings.
    assertTrue(wizard.isAvailable(new Context(null, project)));

    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("HR"), false);
    // The schema page takes its provider from the "DBObjectProvider" entry and writes the chosen
    // name into the "NewObject" schema.
    oracle.ide.util.Namespace ns = new oracle.ide.util.Namespace();
    ns.put("DBObjectProvider", pro);
    ns.put("NewObject", new Schema("X"));
    oracle.ide.panels.TraversableContext tc = new oracle.ide.panels.TraversableContext(ns);
    oracle.jdeveloper.cm.dt.ui.SchemaPanel page = new oracle.jdeveloper.cm.dt.ui.SchemaPanel();
    page.onEntry(tc);
    // Traced: "a/b" is refused, "HR" is refused because the provider already holds it, and "SCOTT"
    // is accepted and becomes the new schema's name.
    page.setSchemaName("a/b");
    assertThrows(oracle.ide.panels.TraversalException.class, () -> page.onExit(tc));
    page.setSchemaName("HR");
    assertThrows(oracle.ide.panels.TraversalException.class, () -> page.onExit(tc));
    page.setSchemaName("SCOTT");
    page.onExit(tc);
    assertEquals("SCOTT", ((Schema) ns.get("NewObject")).getName());
  }

  /** The synonym wizard's page: a synonym stands for an object of the offline schema (none: refused), and the provider keeps it. */
  @Test
  void synonymPageNamesTheObjectItStandsFor() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("syn"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("syn.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("HR"), false);
    Schema hr = pro.getSchema("HR");
    oracle.javatools.db.Table emp = new oracle.javatools.db.Table("EMP", hr);
    emp.addColumn(new oracle.javatools.db.Column("ID", "NUMBER", true));
    pro.createObject(emp, false);

    // The synonym comes from the provider's object factory and starts as S1 in HR; the page
    // renames it.
    oracle.javatools.db.Synonym syn = pro.getObjectFactory().newSynonym();
    syn.setName("S1");
    syn.setSchema(hr);
    oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog dialog = new oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog();
    // The verifier is registered under its own KEY before the namespace is made.
    dialog.registerVerifier(oracle.jdeveloper.offlinedb.wizard.verifier.OfflineSynonymInfoVerifier.KEY,
                            oracle.jdeveloper.offlinedb.wizard.verifier.OfflineSynonymInfoVerifier.class);
    oracle.ide.util.Namespace ns = dialog.createCreateNamespace(pro, syn, null);
    // The page is also given the provider's schemas under "SchemaList".
    ns.put("SchemaList", pro.listSchemas(false));
    oracle.ide.panels.TraversableContext tc = new oracle.ide.panels.TraversableContext(ns);
    oracle.jdeveloper.offlinedb.panels.OfflineSynonymPanel page = new oracle.jdeveloper.offlinedb.panels.OfflineSynonymPanel();
    page.onEntry(tc);
    page.setSynonymName("EMPS");
    // "NOPE" names nothing in HR, so leaving the page throws; "EMP" names the table created above
    // and is accepted.
    page.setForObject(hr, "NOPE");
    assertThrows(oracle.ide.panels.TraversalException.class, () -> page.onExit(tc));
    page.setForObject(hr, "EMP");
    page.onExit(tc);
    // The same synonym object the page edited is handed to the provider, now named EMPS.
    pro.createObject(syn, false);
    assertEquals(java.util.Arrays.asList("EMPS"), java.util.Arrays.asList(pro.listObjects("SYNONYM", hr)));
    // The synonym's reference resolves to the very table object the provider returns for EMP.
    assertSame(pro.getObject("TABLE", hr, "EMP"),
               ((oracle.javatools.db.Synonym) pro.getObject("SYNONYM", hr, "EMPS")).getReference().resolveID());

    // the edit dialog's OK: the provider takes the edited copy
    oracle.ide.util.Namespace edit = dialog.createNamespace(pro, pro.getObject("SYNONYM", hr, "EMPS"), null);
    ((oracle.javatools.db.Synonym) edit.get("NewObject")).setName("EMPLOYEES");
    // update returns true, and the provider then lists only the new name, EMPLOYEES.
    assertTrue(dialog.update(edit));
    assertEquals(java.util.Arrays.asList("EMPLOYEES"), java.util.Arrays.asList(pro.listObjects("SYNONYM", hr)));
  }

  /** The provider refusing an edit (a name in use) brings the edit dialog back, and its next OK saves the edit. */
  @Test
  void refusedEditShowsTheDialogAgain() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("again"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("again.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("HR"), false);
    Schema hr = pro.getSchema("HR");
    // Two tables, A and B, exist so that renaming A to B clashes with a name in use.
    for (String name : new String[] { "A", "B" })
    {
      oracle.javatools.db.Table t = new oracle.javatools.db.Table(name, hr);
      t.addColumn(new oracle.javatools.db.Column("ID", "NUMBER", true));
      pro.createObject(t, false);
    }
    oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog dialog = new oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog();
    oracle.ide.util.Namespace ns = dialog.createNamespace(pro, pro.getObject("TABLE", hr, "A"), null);
    String[] names = { "B", "C" };
    // Counts how often the dialog is shown; the callback reads it to pick the next name from
    // names.
    int[] shown = { 0 };
    // The callback runs each time the dialog would appear and returns true for OK. Traced: the
    // first showing sets "B", which the provider refuses, so the dialog comes back; the second
    // sets "C", which is saved.
    oracle.ide.panels.TDialogLauncher.setHeadlessUser(page -> {
      ((oracle.javatools.db.Table) ns.get("NewObject")).setName(names[shown[0]++]);
      return true;
    });
    try
    {
      assertTrue(dialog.doOnePageEditDialog("Edit", new oracle.ide.panels.DefaultTraversablePanel(), ns));
    }
    finally
    {
      oracle.ide.panels.TDialogLauncher.setHeadlessUser(null);
    }
    // Two showings in all; C exists afterwards and A does not, so the second OK renamed the
    // original table.
    assertEquals(2, shown[0]);
    assertNotNull(pro.getObject("TABLE", hr, "C"));
    assertNull(pro.getObject("TABLE", hr, "A"));
  }

  /** The new PL/SQL page makes a procedure from its template; the offline database keeps it as a file and lists it. */
  @Test
  void newProcedureIsMadeFromItsTemplate() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("plsql"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("plsql.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("HR"), false);
    Schema hr = pro.getSchema("HR");

    oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog dialog = new oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog(350, 245);
    oracle.ide.util.Namespace ns = dialog.createCreateNamespace(pro, null, null);
    // These entries give the page its default name and type, the schema to create in, and the
    // schemas it can offer.
    ns.put("Plsql Default Name", "PROCEDURE1");
    ns.put("Plsql Default Type", "PROCEDURE");
    ns.put("Schema", hr);
    ns.put("SchemaList", pro.listSchemas(false));
    oracle.ide.panels.TraversableContext tc = new oracle.ide.panels.TraversableContext(ns);
    oracle.jdeveloper.cm.dt.ui.plsql.NewPlsqlSubprogramPanel page = new oracle.jdeveloper.cm.dt.ui.plsql.NewPlsqlSubprogramPanel();
    page.onEntry(tc);
    // "1BAD" is refused when the page is left, and "RAISE_SALARY" is accepted.
    page.setSelectedName("1BAD");
    assertThrows(oracle.ide.panels.TraversalException.class, () -> page.onExit(tc));
    page.setSelectedName("RAISE_SALARY");
    page.onExit(tc);
    // The page leaves in "NewObject" a procedure whose source, built from the template, contains
    // the chosen name.
    oracle.javatools.db.Procedure proc = (oracle.javatools.db.Procedure) ns.get("NewObject");
    assertTrue(proc.getSource().contains("RAISE_SALARY"), proc.getSource());
    // the project is the active one, as the user's project is while the wizard runs (the PL/SQL
    // node finds its provider through the active project)
    Project active = oracle.ide.Ide.getActiveProject();
    oracle.ide.Ide.setActiveProject(project);
    try
    {
      pro.createObject(proc, false);
    }
    finally
    {
      // Restoring the previous active project in finally keeps a throwing createObject from
      // leaving this test's project active.
      oracle.ide.Ide.setActiveProject(active);
    }
    assertEquals(java.util.Arrays.asList("RAISE_SALARY"), java.util.Arrays.asList(pro.listObjects("PROCEDURE", hr)));
  }

  /** The table wizard's edit dialog: on OK the provider takes the edited copy of the table (its new name and column). */
  @Test
  void tableEditDialogAppliesTheEditedCopy() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("tabedit"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("tabedit.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("HR"), false);
    Schema hr = pro.getSchema("HR");
    oracle.javatools.db.Table dept = new oracle.javatools.db.Table("DEPT", hr);
    dept.addColumn(new oracle.javatools.db.Column("ID", "NUMBER", true));
    pro.createObject(dept, false);

    oracle.jdeveloper.cm.dt.ui.DBObjectEditDialog dlg = new oracle.jdeveloper.cm.dt.ui.DBObjectEditDialog();
    // The offline table verifier is registered under the name "TableInfoVerifier" before the
    // namespace is made.
    dlg.registerVerifier("TableInfoVerifier", oracle.jdeveloper.offlinedb.wizard.verifier.OfflineTableInfoVerifier.class);
    oracle.ide.util.Namespace ns = dlg.createNamespace(pro, pro.getObject("TABLE", hr, "DEPT"), null);
    // "NewObject" holds an editable copy of DEPT; the rename and the new column are made on it.
    oracle.javatools.db.Table copy = (oracle.javatools.db.Table) ns.get("NewObject");
    copy.setName("DEPARTMENTS");
    copy.addColumn(new oracle.javatools.db.Column("NAME", "VARCHAR2(30)", false));
    dlg.commit(ns);
    // After commit the provider lists only DEPARTMENTS, and that table has two columns, ID and
    // NAME.
    assertEquals(java.util.Arrays.asList("DEPARTMENTS"), java.util.Arrays.asList(pro.listObjects("TABLE", hr)));
    assertEquals(2, ((oracle.javatools.db.Table) pro.getObject("TABLE", hr, "DEPARTMENTS")).getColumns().length);
  }
}
