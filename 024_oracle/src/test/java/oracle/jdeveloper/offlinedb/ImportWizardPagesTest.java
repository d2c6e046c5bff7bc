package oracle.jdeveloper.offlinedb;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Arrays;

import javax.swing.JComboBox;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.WizardCallbacks;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.handler.ImportHandler;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdeveloper.offlinedb.panels.ImportConnectionPanel;
import oracle.jdeveloper.offlinedb.panels.ImportSchemaPanel;
import oracle.jdeveloper.offlinedb.panels.ImportSelectionPanel;
import oracle.jdeveloper.offlinedb.panels.ImportSummaryPanel;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The import wizard's pages, in the order the wizard shows them, on the values the wizard puts in
 * its context (ImportWizard.invoke), then the import it runs with the pages' choices.
 */
class ImportWizardPagesTest
{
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
    ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
  }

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

  @Test
  void chosenTableIsImportedIntoTheProject() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("wiz"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("wiz.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);

    Namespace ws = new Namespace();
    ws.put("TargetDBObjectProvider", pro);
    ws.put("SchemaList", pro.listSchemas(false));
    TraversableContext tc = new TraversableContext(ws);
    tc.setWizardCallbacks(new WizardCallbacks()
    {
      public void wizardEnableButtons(Boolean back, Boolean next, Boolean finish)
      {
      }
    });

    ImportConnectionPanel connection = new ImportConnectionPanel();
    connection.onEntry(tc);
    combo(connection).setSelectedItem(CONN);
    connection.onExit(tc);
    Database db = (Database) tc.get(ImportConnectionPanel.CHOSEN_DATABASE);
    assertEquals(CONN, db.getConnectionName());

    ImportSelectionPanel selection = new ImportSelectionPanel();
    selection.onEntry(tc);
    selection.setSchema(db.getSchema("h65wiz"));
    SchemaObjectDescriptor[] available = selection.getAvailableObjects();
    assertEquals(Arrays.asList("job", "loc"), Arrays.stream(available).map(SchemaObjectDescriptor::getName).toList());
    selection.selectObjects(new SchemaObjectDescriptor[] { available[1] });
    selection.onExit(tc);

    ImportSchemaPanel schema = new ImportSchemaPanel();
    schema.onEntry(tc);
    schema.onExit(tc);
    ImportSummaryPanel summary = new ImportSummaryPanel();
    summary.onEntry(tc);
    assertTrue(summary.getSummaryText().contains("loc"), summary.getSummaryText());

    // what the wizard runs on Finish
    SchemaObjectDescriptor[] chosen = (SchemaObjectDescriptor[]) ws.get("SelectDBObjectsPanel.SELECTED_OBJECTS");
    new ImportHandler().handleImport(chosen, db, pro, (Schema) ws.get("TargetSchema"),
                                     Boolean.TRUE.equals(ws.get(ImportSchemaPanel.AUTO_REPLACE_OBJS_KEY)) ? 1 : 10,
                                     Boolean.TRUE.equals(ws.get(ImportSchemaPanel.DEPENDENCIES_KEY)));
    assertEquals(Arrays.asList("loc"), Arrays.asList(pro.listObjects("TABLE", pro.getSchema("h65wiz"))));
  }

  /** Leaving the connection page forward needs a connection. */
  @Test
  void connectionPageNeedsAConnection() throws Exception
  {
    IdeTestStart.start();
    TraversableContext tc = new TraversableContext(new Namespace());
    tc.setWizardCallbacks(new WizardCallbacks()
    {
      public void wizardEnableButtons(Boolean back, Boolean next, Boolean finish)
      {
      }
    });
    ImportConnectionPanel connection = new ImportConnectionPanel();
    connection.onEntry(tc);
    combo(connection).setSelectedItem(null);
    assertThrows(TraversalException.class, () -> connection.onExit(tc));
  }
}
