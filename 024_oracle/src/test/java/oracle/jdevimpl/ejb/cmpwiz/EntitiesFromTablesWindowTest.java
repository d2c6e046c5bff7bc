/*
 * Runs entity generation from tables through the IDE's windows, as a user would. It prepares a
 * project on disk with an ejb-jar.xml and the embedded server as CMP provider, registers a
 * connection named winitems over the test database, and opens the project through File > Open. It
 * then starts the wizard from the ejb-jar.xml row's popup, picks the table and goes to the
 * summary. The summary tree's rows are gathered into a list of file paths, and after Finish each
 * .java entry must exist on disk, five in all.
 */
package oracle.jdevimpl.ejb.cmpwiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTree;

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
 * A project with an ejb-jar.xml (its persistence manager the embedded server's), opened by File >
 * Open: New EJB > entities from tables (the wizard titled as the menu item), a connection's table moved to the chosen list, Next, Finish:
 * the bean class and the home, remote, local home and local interfaces its summary listed are
 * written (and no source file for a key of a JDK class is listed).
 */
class EntitiesFromTablesWindowTest
{
  @TempDir
  File dir;

  @Test
  void finishWritesTheClassesTheSummaryLists() throws Exception
  {
    WindowUser.start();
    // The key column is a VARCHAR, so the key type is String; the summary check further down makes
    // sure no String.java is listed for it.
    TestDb.exec("DROP TABLE IF EXISTS win_item", "CREATE TABLE win_item (code VARCHAR(10) PRIMARY KEY, label VARCHAR(30))");
    // The descriptor is stored under the same name that the wizard's connection combo is later set
    // to.
    ConnectionManager.getInstance().putConnectionDescriptor("winitems", TestDb.descriptor("winitems"));
    File jpr = new File(dir, "Stock/Stock.jpr");
    File src = new File(dir, "Stock/src");
    src.mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src)));
    // The descriptor is saved before opening, so the reopened project shows an ejb-jar.xml row to
    // right-click.
    EjbAppManager.findOrCreateEjbJarNode(project, EjbAppManager.getDefaultEjbVersion()).save();
    EjbAppManager.getEjbModuleContainer(project).setCmpProvider(EjbAddin.ORION_PM_KEY);
    // Saved so that File > Open reads back the source path and the CMP provider set above.
    project.save();
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);

    JMenuItem fromTables = SessionBeanWindowTest.item(WindowUser.rightClick("Application1.jws", "Stock.jpr", "ejb-jar.xml"),
                                                      EjbController.NEW_CMP_ENTITIES_FROM_TABLES_CMD_ID);
    assertNotNull(fromTables);
    WindowUser.click(fromTables);
    // The wizard is found as the window that shows a Next > button.
    Window wizard = WindowUser.windowShowing("Next >");
    assertEquals("New CMP Entity Beans from Tables", WindowUser.onEdt(() -> ((java.awt.Dialog) wizard).getTitle()));
    // Swing components are read and changed through onEdt, on the event thread.
    CmpTablesPanel tables = WindowUser.onEdt(() -> WindowUser.all(wizard, CmpTablesPanel.class).get(0));
    WindowUser.onEdt(() -> {
      tables.connectionCombo.setSelectedItem("winitems");
      return null;
    });
    // The table list fills after the connection is selected, so the test waits until win_item is
    // in it before choosing it.
    WindowUser.waitFor(() -> tables.availableTablesModel.contains("win_item"), "the connection's tables");
    WindowUser.choose(wizard, "win_item");
    // The > button moves the chosen table into the chosen list before Next >.
    WindowUser.press(wizard, ">");
    WindowUser.press(wizard, "Next >");
    List<String> summary = new ArrayList<String>();
    // Each poll clears the list before refilling it, so repeated polls leave no duplicate rows.
    // Trees that are not showing add nothing, because the loop condition rereads isShowing on each
    // row.
    WindowUser.waitFor(() -> {
      summary.clear();
      for (JTree tree : WindowUser.all(wizard, JTree.class))
        for (int row = 0; tree.isShowing() && row < tree.getRowCount(); row++)
          summary.add(String.valueOf(tree.getPathForRow(row).getLastPathComponent()));
      return summary.stream().anyMatch(s -> s.endsWith("WinItemBean.java"));
    }, "the summary");
    // Checked before Finish, while the list still holds what the wizard's summary showed.
    assertFalse(summary.stream().anyMatch(s -> s.endsWith("String.java")), summary.toString());
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);

    // Each summary entry is used directly as a file path, so the listed names must be full paths
    // for the files to be found.
    for (String file : summary)
      if (file.endsWith(".java"))
        assertTrue(new File(file).exists(), file + " of " + summary);
    // Five files: the bean class plus the home, remote, local home and local interfaces.
    assertTrue(summary.stream().filter(s -> s.endsWith(".java")).count() == 5, summary.toString());
  }
}
