/*
 * Runs the import wizard from an offline schema's context menu without a display, and checks its
 * connection page on its own. setUp creates a source schema holding tables loc and job, starts the
 * IDE, and registers a connection whose name matches that schema's. The first test finds Import
 * Database Objects in the menu and registers a headless callback before clicking it. The callback
 * picks the connection, reads the chosen database back from the shared traversable context,
 * selects one table, captures the summary and presses Finish. The second test enters and leaves
 * the connection page alone with nothing chosen.
 */
package oracle.jdeveloper.offlinedb;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.WizardCallbacks;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdeveloper.offlinedb.panels.ImportConnectionPanel;
import oracle.jdeveloper.offlinedb.panels.ImportSelectionPanel;
import oracle.jdeveloper.offlinedb.panels.ImportSummaryPanel;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdevimpl.Components;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The import wizard, opened from an offline schema's menu: its pages in the order the wizard
 * shows them, then the import its Finish runs with the pages' choices.
 */
class ImportWizardPagesTest
{
  /**
   * One string serves as both the connection name and the source schema's name.
   */
  private static final String CONN = "h65wiz";

  @TempDir
  Path dir;

  @BeforeAll
  static void setUp() throws Exception
  {
    TestDb.exec("DROP SCHEMA IF EXISTS h65wiz CASCADE", "CREATE SCHEMA h65wiz",
                "CREATE TABLE h65wiz.loc (id integer PRIMARY KEY, city varchar(40))",
                "CREATE TABLE h65wiz.job (id integer PRIMARY KEY)");
    IdeTestStart.start();   // DatabaseAddin's JDBC browser gives the connection's database
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
  }

  @AfterAll
  static void tearDown() throws Exception
  {
    // Only the connection registration is undone here.
    ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
  }

  /**
   * Depth-first search for the first JComboBox under a container, or null if there is none; a
   * nested container that holds one is searched a second time to return its combo.
   */
  private static JComboBox combo(Container c)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JComboBox)
        return (JComboBox) child;
      if (child instanceof Container && combo((Container) child) != null)
        return combo((Container) child);
    }
    return null;
  }

  /** Job: the offline schema's Import Database Objects: a connection, a table of one of its schemas; Finish imports it into the project. */
  @Test
  void chosenTableIsImportedIntoTheProject() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("wiz"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("wiz.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    // The offline schema carries the source schema's name, and the imported table is later looked
    // for there.
    pro.createSchema(new Schema("h65wiz"), false);
    // The schema's folder node serves as both the context's node and its selection, so the menu is
    // prepared for a schema.
    SchemaNode node = pro.getSchemaFolder(pro.getSchema("h65wiz"));
    Context context = new Context(null, project, node);
    context.setSelection(new Element[] { node });
    ContextMenu menu = NavigatorManager.getWorkspaceNavigatorManager().getContextMenu();
    menu.prepare(context);
    AbstractButton importItem = null;
    // Mnemonic markers are removed before the prefix test; a later match overwrites an earlier
    // one.
    for (Component c : menu.getGUI().getComponents())
      if (c instanceof AbstractButton && String.valueOf(((AbstractButton) c).getText()).replace("&", "").startsWith("Import Database Objects"))
        importItem = (AbstractButton) c;
    assertNotNull(importItem, "the schema's menu offers Import Database Objects");

    String[] summary = new String[1];
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard wiz = (FSMWizard) w;
      wiz.setSelectedIndex(1);
      // The connection page's combo is set by the registered connection's name.
      combo((Container) wiz.getTraversable(1)).setSelectedItem(CONN);
      wiz.setSelectedIndex(2);
      // Once the wizard has moved to page 2, the connection page's choice can be read as a
      // Database from the shared traversable context.
      Database db = (Database) wiz.getTraversableContext().get(ImportConnectionPanel.CHOSEN_DATABASE);
      assertEquals(CONN, db.getConnectionName());
      ImportSelectionPanel selection = (ImportSelectionPanel) wiz.getTraversable(2);
      try
      {
        // setSchema throws a checked DBException, which the lambda cannot pass on, so it is
        // wrapped.
        selection.setSchema(db.getSchema("h65wiz"));
      }
      catch (DBException e)
      {
        throw new IllegalStateException(e);
      }
      SchemaObjectDescriptor[] available = selection.getAvailableObjects();
      // Available objects come sorted by name, job before loc, so index 1 selects loc.
      assertEquals(Arrays.asList("job", "loc"), Arrays.stream(available).map(SchemaObjectDescriptor::getName).toList());
      selection.selectObjects(new SchemaObjectDescriptor[] { available[1] });
      // Page 3 is passed through with its defaults on the way to the summary page.
      wiz.setSelectedIndex(3);
      wiz.setSelectedIndex(4);
      summary[0] = ((ImportSummaryPanel) wiz.getTraversable(4)).getSummaryText();
      Components.button(wiz, "Finish").doClick();
    });
    try
    {
      importItem.doClick();
    }
    finally
    {
      WizardDialog.setHeadlessUser(null);
    }
    assertTrue(summary[0].contains("loc"), summary[0]);
    // Only the selected table, loc, reaches the offline schema; job stays out.
    assertEquals(Arrays.asList("loc"), Arrays.asList(pro.listObjects("TABLE", pro.getSchema("h65wiz"))));
  }

  /** Leaving the connection page forward needs a connection. */
  @Test
  void connectionPageNeedsAConnection() throws Exception
  {
    IdeTestStart.start();
    // The callbacks do nothing, so the panel's requests to enable wizard buttons have a target
    // while no wizard is shown.
    TraversableContext tc = new TraversableContext(new Namespace());
    tc.setWizardCallbacks(new WizardCallbacks()
    {
      public void wizardEnableButtons(Boolean back, Boolean next, Boolean finish)
      {
      }
    });
    ImportConnectionPanel connection = new ImportConnectionPanel();
    connection.onEntry(tc);
    // Clearing the selection leaves the page with no connection, so onExit must throw.
    combo(connection).setSelectedItem(null);
    assertThrows(TraversalException.class, () -> connection.onExit(tc));
  }
}
