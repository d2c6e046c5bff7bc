package oracle.jdeveloper.offlinedb;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.WizardCallbacks;
import oracle.javatools.db.Column;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.handler.GenerateHandler;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdeveloper.offlinedb.panels.GenerateConnectionPanel;
import oracle.jdeveloper.offlinedb.panels.GenerateOptionsPanel;
import oracle.jdeveloper.offlinedb.panels.GenerateSQLPanel;
import oracle.jdeveloper.offlinedb.panels.GenerateSelectionPanel;
import oracle.jdeveloper.offlinedb.panels.GenerateSummaryPanel;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The generate wizard's pages, in the order the wizard shows them, on the values it puts in its
 * context (GenerateWizard.invokeGenerateWizard), then the generate it runs: a SQL script of an
 * offline table.
 */
class GenerateWizardPagesTest
{
  @TempDir
  Path dir;

  @Test
  void offlineTableIsGeneratedAsScript() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("genwiz"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("genwiz.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("SALES"), false);
    Schema sales = pro.getSchema("SALES");
    Table orders = new Table("ORDERS", sales);
    orders.addColumn(new Column("ID", "NUMBER", true));
    pro.createObject(orders, false);

    Namespace ns = new Namespace();
    ns.put("Schema", sales);
    ns.put("DBObjectProvider", pro);
    GenerateDescriptor desc = new GenerateDescriptor();
    ns.put("oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY", desc);
    TraversableContext tc = new TraversableContext(ns);
    tc.setWizardCallbacks(new WizardCallbacks()
    {
      public void wizardEnableButtons(Boolean back, Boolean next, Boolean finish)
      {
      }
    });

    GenerateSelectionPanel selection = new GenerateSelectionPanel();
    selection.onEntry(tc);
    selection.setSchema(sales);
    SchemaObjectDescriptor[] available = selection.getAvailableObjects();
    assertEquals(1, available.length);
    selection.selectObjects(available);
    selection.onExit(tc);
    assertEquals(1, desc.getObjectIDs().length);

    GenerateOptionsPanel options = new GenerateOptionsPanel();
    options.onEntry(tc);
    assertThrows(TraversalException.class, () -> options.onExit(tc));
    options.setGenerateScripts(true);
    options.onExit(tc);

    GenerateSQLPanel sql = new GenerateSQLPanel();
    sql.onEntry(tc);
    sql.setScriptFile(projectDir.resolve("sales.sql").toString());
    sql.setGenerateSchemaNames(true);
    sql.onExit(tc);
    GenerateConnectionPanel connection = new GenerateConnectionPanel();
    connection.onEntry(tc);
    connection.onExit(tc);
    GenerateSummaryPanel summary = new GenerateSummaryPanel();
    summary.onEntry(tc);
    assertTrue(summary.getSummaryText().contains("sales.sql"), summary.getSummaryText());

    // what the wizard runs on Finish
    new GenerateHandler().handleGenerate(desc, pro);
    String script = Files.readString(projectDir.resolve("sales.sql"));
    assertTrue(script.contains("CREATE TABLE \"SALES\".\"ORDERS\""), script);
  }
}
