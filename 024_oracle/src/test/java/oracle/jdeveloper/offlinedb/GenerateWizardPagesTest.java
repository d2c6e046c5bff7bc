/*
 * Drives the offline database's generate wizard end to end without a display, then reconciles a
 * later offline change into the generated table. The test builds a project whose offline schema
 * "sales" holds one table, finds the Generate item in that schema's context menu, and registers a
 * headless callback with WizardDialog before clicking the item. The callback walks the wizard's
 * pages by index, sets each page's choices, captures the summary text and presses Finish. The
 * script file and the database are checked afterwards. The class's setUp must have created the
 * target schema and registered the connection, and tearDown removes both.
 */
package oracle.jdeveloper.offlinedb;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.FSMWizard;
import oracle.javatools.db.Column;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdeveloper.offlinedb.panels.GenerateConnectionPanel;
import oracle.jdeveloper.offlinedb.panels.GenerateOptionsPanel;
import oracle.jdeveloper.offlinedb.panels.GenerateSQLPanel;
import oracle.jdeveloper.offlinedb.panels.GenerateSelectionPanel;
import oracle.jdeveloper.offlinedb.panels.GenerateSummaryPanel;
import oracle.jdevimpl.Components;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The generate wizard, opened from an offline schema's menu: its pages in the order the wizard
 * shows them, then what its Finish generates: a SQL script of an offline table and the table in
 * another schema of the tests' PostgreSQL database.
 */
class GenerateWizardPagesTest
{
  /**
   * Connection name registered in setUp and removed in tearDown; the reconcile step also finds its
   * menu item by this text.
   */
  private static final String CONN = "h8gen";

  /**
   * JUnit injects a fresh temporary directory for the test, so the project and script files never
   * outlive the run.
   */
  @TempDir
  Path dir;

  @BeforeAll
  static void setUp() throws Exception
  {
    IdeTestStart.start();
    // Dropping with CASCADE before creating gives each run an empty target schema, whatever an
    // earlier run left in it.
    TestDb.exec("DROP SCHEMA IF EXISTS h8gendst CASCADE", "CREATE SCHEMA h8gendst");
    // The descriptor is registered under CONN so that the connection page's combo can select it by
    // that name.
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
  }

  @AfterAll
  static void tearDown() throws Exception
  {
    ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    TestDb.exec("DROP SCHEMA IF EXISTS h8gendst CASCADE");
  }

  /** Job: generate an offline table from its schema's menu as a script and into another schema of a database; reconcile a change from the table's menu. */
  @Test
  void offlineTableIsGeneratedAsScriptAndIntoADatabase() throws Exception
  {
    Path projectDir = Files.createDirectories(dir.resolve("genwiz"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("genwiz.jpr").toFile()));
    // The project gets offline database settings before the provider is asked for, the same order
    // every test in these classes uses.
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("sales"), false);
    // The table is attached to the schema instance the provider returns, not to the one passed to
    // createSchema.
    Schema sales = pro.getSchema("sales");
    Table orders = new Table("orders", sales);
    orders.addColumn(new Column("id", "integer", true));
    pro.createObject(orders, false);

    SchemaNode node = pro.getSchemaFolder(sales);
    // The context names the schema node both as its node and as its selection, as a navigator
    // click would, so the menu's listeners see a schema.
    Context context = new Context(null, project, node);
    context.setSelection(new Element[] { node });
    ContextMenu menu = NavigatorManager.getWorkspaceNavigatorManager().getContextMenu();
    menu.prepare(context);
    AbstractButton generate = null;
    List<String> labels = new ArrayList<>();
    // Every button's text is kept for the failure message; String.valueOf turns a null text into
    // "null", and removing "&" drops mnemonic markers before the prefix test.
    for (Component c : menu.getGUI().getComponents())
      if (c instanceof AbstractButton)
      {
        labels.add(((AbstractButton) c).getText());
        if (String.valueOf(((AbstractButton) c).getText()).replace("&", "").startsWith("Generate"))
          generate = (AbstractButton) c;
      }
    assertNotNull(generate, "the schema's menu offers Generate: " + labels);

    // A one-element array lets the callback hand the summary text back out of the lambda.
    String[] summary = new String[1];
    // The callback runs in place of showing the wizard and receives it; the click on the menu item
    // returns only after the callback has finished.
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard wiz = (FSMWizard) w;
      // The callback selects pages directly by index, here 1 to 5, instead of pressing Next.
      wiz.setSelectedIndex(1);
      GenerateSelectionPanel selection = (GenerateSelectionPanel) wiz.getTraversable(1);
      selection.setSchema(sales);
      SchemaObjectDescriptor[] available = selection.getAvailableObjects();
      // Only "orders" exists in the offline schema, so exactly one object is available and all of
      // it is selected.
      assertEquals(1, available.length);
      selection.selectObjects(available);
      wiz.setSelectedIndex(2);
      GenerateOptionsPanel options = (GenerateOptionsPanel) wiz.getTraversable(2);
      // nothing to generate to: the page refuses to be left
      assertThrows(TraversalException.class, () -> options.onExit(wiz.getTraversableContext()));
      options.setGenerateScripts(true);
      options.setGenerateToDatabase(true);
      wiz.setSelectedIndex(3);
      GenerateSQLPanel sql = (GenerateSQLPanel) wiz.getTraversable(3);
      sql.setScriptFile(projectDir.resolve("sales.sql").toString());
      // With schema names on, the script qualifies the table with the target schema from the
      // connection page, giving "CREATE TABLE h8gendst.orders" as checked below.
      sql.setGenerateSchemaNames(true);
      wiz.setSelectedIndex(4);
      GenerateConnectionPanel connection = (GenerateConnectionPanel) wiz.getTraversable(4);
      connection.getConnCombo().setSelectedItem(CONN);
      connection.setSchemaName("h8gendst");
      wiz.setSelectedIndex(5);
      // The summary is read before Finish, while the summary page is still current.
      summary[0] = ((GenerateSummaryPanel) wiz.getTraversable(5)).getSummaryText();
      Components.button(wiz, "Finish").doClick();
    });
    try
    {
      generate.doClick();
    }
    finally
    {
      // Clearing the callback in finally keeps later wizards from being driven by this one, even
      // if the click throws.
      WizardDialog.setHeadlessUser(null);
    }
    assertTrue(summary[0].contains("sales.sql"), summary[0]);
    String script = Files.readString(projectDir.resolve("sales.sql"));
    assertTrue(script.contains("CREATE TABLE h8gendst.orders"), script);
    // JDBC metadata with a null column pattern lists every column of h8gendst.orders; its first
    // row must be "id".
    try (java.sql.Connection conn = TestDb.connect();
         java.sql.ResultSet rs = conn.getMetaData().getColumns(null, "h8gendst", "orders", null))
    {
      assertTrue(rs.next());
      assertEquals("id", rs.getString("COLUMN_NAME"));
    }

    // reconcile: a column added offline reaches the generated table through the table's menu
    // ("Generate to" its target connection: ALTER, not CREATE)
    orders = (Table) pro.getObject("TABLE", sales, "orders");
    // The temporary copy takes the new column, so updateObject receives the stored table and its
    // changed version as two separate objects.
    Table changed = (Table) oracle.javatools.db.DBUtil.makeTemporaryCopy(orders);
    changed.addColumn(new Column("qty", "integer", false));
    pro.updateObject(orders, changed);
    // The node is looked up from the table fetched again from the provider after the update.
    Element table = pro.getNodeCache().findNode(pro.getObject("TABLE", sales, "orders"));
    context = new Context(null, project, (oracle.ide.model.Node) table);
    context.setSelection(new Element[] { table });
    // no navigator's menu reaches a table (the add-in listens for schemas, schema folders and generate files only): its listener fills one here
    menu = new ContextMenu();
    // The add-in object itself is added as the menu's listener, so it fills this menu for the
    // table context.
    menu.addContextMenuListener((oracle.ide.controller.ContextMenuListener) oracle.ide.AddinManager.getAddinManager().getAddin(OfflineDBAddin.class.getName()));
    menu.prepare(context);
    AbstractButton reconcile = null;
    labels.clear();
    for (Component c : menu.getGUI().getComponents())
      if (c instanceof AbstractButton)
      {
        labels.add(((AbstractButton) c).getText());
        // The item is found by the connection name in its text, the target the earlier generation
        // used.
        if (String.valueOf(((AbstractButton) c).getText()).contains(CONN))
          reconcile = (AbstractButton) c;
      }
    assertNotNull(reconcile, "the table's menu offers to generate to its target connection: " + labels);
    assertTrue(reconcile.isEnabled());
    reconcile.doClick();   // confirmed (no display: yes)
    try (java.sql.Connection conn = TestDb.connect();
         java.sql.ResultSet rs = conn.getMetaData().getColumns(null, "h8gendst", "orders", "qty"))
    {
      assertTrue(rs.next(), "the offline column is added to the generated table");
    }
  }
}
