/*
 * Drives the running IDE's real windows through WindowUser to check the Java types of generated
 * CMP fields. A table with INTEGER and NUMERIC(10,2) columns is created in the test database and
 * registered as a connection. A project with a saved ejb-jar.xml and a CMP provider is made and
 * opened through File > Open.... The entities-from-tables item is found on ejb-jar.xml's context
 * menu by command id and clicked. The wizard is run on that table, and the test waits for the
 * generated bean source to check its getters.
 */
package oracle.jdevimpl.ejb.cmpwiz;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;

import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.ejb.EjbAddin;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbController;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * New EJB > entities from tables on a table with integer and numeric columns: the bean's fields of the integer
 * column are Long, of the numeric one with a scale Double.
 */
class CmpFieldTypesWindowTest
{
  @TempDir
  File dir;

  @Test
  void integerAndNumericColumnsGetNumberFields() throws Exception
  {
    WindowUser.start();
    // Dropping the table first lets a rerun start from the same schema. price has scale 2, the
    // numeric case the test expects as Double.
    TestDb.exec("DROP TABLE IF EXISTS win_stock", "CREATE TABLE win_stock (code VARCHAR(10) PRIMARY KEY, quantity INTEGER, price NUMERIC(10,2))");
    ConnectionManager.getInstance().putConnectionDescriptor("winstock", TestDb.descriptor("winstock"));
    File jpr = new File(dir, "Depot/Depot.jpr");
    File src = new File(dir, "Depot/src");
    src.mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src)));
    // ejb-jar.xml is saved before the project, so the reopened project has the node that is
    // right-clicked below.
    EjbAppManager.findOrCreateEjbJarNode(project, EjbAppManager.getDefaultEjbVersion()).save();
    EjbAppManager.getEjbModuleContainer(project).setCmpProvider(EjbAddin.ORION_PM_KEY);
    project.save();
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);

    // The menu item is looked up by its command id rather than by its label.
    JMenuItem fromTables = SessionBeanWindowTest.item(WindowUser.rightClick("Application1.jws", "Depot.jpr", "ejb-jar.xml"),
                                                      EjbController.NEW_CMP_ENTITIES_FROM_TABLES_CMD_ID);
    assertNotNull(fromTables);
    WindowUser.click(fromTables);
    Window wizard = WindowUser.windowShowing("Next >");
    // The tables panel is fetched on the event dispatch thread; its fields are then used directly.
    CmpTablesPanel tables = WindowUser.onEdt(() -> WindowUser.all(wizard, CmpTablesPanel.class).get(0));
    // onEdt takes a callable that returns a value, so this action returns null.
    WindowUser.onEdt(() -> {
      tables.connectionCombo.setSelectedItem("winstock");
      return null;
    });
    // The table list fills after the connection is chosen, so the test waits for "win_stock"
    // before picking it.
    WindowUser.waitFor(() -> tables.availableTablesModel.contains("win_stock"), "the connection's tables");
    WindowUser.choose(wizard, "win_stock");
    // The ">" button moves the picked table into the chosen list.
    WindowUser.press(wizard, ">");
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);

    File bean = new File(src, "depot/WinStockBean.java"); // the project's default package
    WindowUser.waitFor(bean::exists, bean.getPath());
    String text = Files.readString(bean.toPath());
    // The INTEGER column must give a Long getter and the NUMERIC(10,2) column a Double getter.
    assertTrue(text.contains("Long getQuantity()") && text.contains("Double getPrice()"), text);
  }
}
