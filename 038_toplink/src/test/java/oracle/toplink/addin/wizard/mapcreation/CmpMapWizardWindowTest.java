package oracle.toplink.addin.wizard.mapcreation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.toplink.addin.ClosedMaps;
import oracle.toplink.addin.manager.MWJDeveloperMediator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > TopLink Object-Relational Map (EJB 2 CMP): the connection and platform picked in
 * the wizard are in the project's toplink-ejb-jar map on disk, also once the project is saved,
 * read again and the map saved; the item is no longer offered on a project with that map.
 */
@ExtendWith(ClosedMaps.class)
class CmpMapWizardWindowTest
{
  @TempDir
  File dir;

  @Test
  void theCmpMapIsWrittenWithTheChosenConnectionAndPlatform() throws Exception
  {
    WindowUser.start();
    Properties props = new Properties();
    try (InputStream in = getClass().getResourceAsStream("/toplink-test.properties"))
    {
      props.load(in);
    }
    ConnectionDescriptor pg = new ConnectionDescriptor("pg", "JDBC");
    pg.put("URL", "jdbc:postgresql://" + props.getProperty("host") + ":" + props.getProperty("port") + "/" + props.getProperty("database"));
    pg.put("username", props.getProperty("user"));
    pg.put("password", props.getProperty("password"));
    pg.put("JdbcDriver", "org.postgresql.Driver");
    ConnectionManager.getInstance().putConnectionDescriptor("pg", pg);
    File jpr = new File(dir, "Warehouse/Warehouse.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    project.save();
    NodeFactory.uncache(project.getURL());
    open(jpr);
    WindowUser.select("Application1.jws", "Warehouse.jpr");

    WindowUser.menu("File", "New", "TopLink Object-Relational Map (EJB 2 CMP)");
    Window wizard = WindowUser.dialog("Create Object-Relational Map");
    assertTrue(WindowUser.onEdt(() -> WindowUser.all(wizard, JLabel.class).stream().anyMatch(l -> l.isShowing()
      && "Connection:".equals(l.getText()) && l.getDisplayedMnemonic() == 'C' && l.getLabelFor() instanceof JComboBox)), WindowUser.texts(wizard));
    pickIn(wizard, "MySQL");
    pickIn(wizard, "pg");
    WindowUser.press(wizard, "OK");
    WindowUser.closed(wizard);
    File mwp = new File(dir, "Warehouse/toplink/toplink-ejb-jar/toplink-ejb-jar.mwp");
    WindowUser.waitFor(() -> read(mwp).contains("jdbc:postgresql://"), "the map's login in " + mwp);
    assertTrue(read(mwp).contains("<platform-name>MySQL</platform-name>"), read(mwp));
    assertFalse(WindowUser.menuItem("File", "New", "TopLink Object-Relational Map (EJB 2 CMP)").isEnabled());
    WindowUser.path("toplink-ejb-jar"); // the wizard opens the map in its editor after writing it: its structure shows

    // the project saved from its row; after a restart (the map's editor left, map and project read again) the map saved from its row
    WindowUser.select("Application1.jws", "Warehouse.jpr");
    WindowUser.menu("File", "Save");
    WindowUser.select("Application1.jws");
    WindowUser.onEdt(() -> {
      MWJDeveloperMediator.instance().closeTopLinkProjects(Ide.getActiveProject());
      NodeFactory.uncache(Ide.getActiveProject().getURL());
      return null;
    });
    open(jpr);
    WindowUser.select("Application1.jws", "Warehouse.jpr", "toplink-ejb-jar");
    WindowUser.menu("File", "Save");
    WindowUser.waitFor(() -> read(mwp).contains("jdbc:postgresql://"), "the map's login in " + mwp);
    assertTrue(read(mwp).contains("<platform-name>MySQL</platform-name>"), read(mwp));
  }

  private static void open(File jpr) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  /** Picks item from the drop-down of the wizard's combo box that lists it. */
  private static void pickIn(Window wizard, String item) throws Exception
  {
    JComboBox box = WindowUser.onEdt(() -> WindowUser.all(wizard, JComboBox.class).stream()
      .filter(b -> java.util.stream.IntStream.range(0, b.getItemCount()).anyMatch(i -> item.equals(b.getItemAt(i)))).findFirst().get());
    WindowUser.clickOn(box);
    WindowUser.choose(WindowUser.popup(), item);
  }

  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
