/*
 * Registers a PostgreSQL connection, then runs the TopLink project wizard from the workspace row.
 * The first page takes the project name and directory; the next takes the map name, platform and
 * deployment connection. After Finish, the tree must show the map under the new project. The
 * project file must record the TopLink technology and the map's path, and the map file must hold
 * the chosen platform and the connection's URL.
 */
package oracle.toplink.addin.wizard.projectcreation;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JComboBox;

import oracle.ide.WindowUser;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.toplink.addin.ClosedMaps;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > TopLink Project on the workspace: a new project in the tree whose file is saved
 * with the TopLink technology and its map, written with the map name, connection and platform
 * the wizard's map page took.
 */
@ExtendWith(ClosedMaps.class)
class TopLinkProjectWindowTest
{
  @TempDir
  File dir;

  @Test
  void theProjectIsSavedWithItsTechnologyAndItsMap() throws Exception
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
    // The workspace row is selected first, so the wizard starts from it rather than from a
    // project.
    WindowUser.select("Application1.jws");

    WindowUser.menu("File", "New", "TopLink Project");
    Window wizard = WindowUser.dialog("Create a TopLink-Enabled Project");
    WindowUser.fill(wizard, "Project Name:", "Orders");
    WindowUser.fill(wizard, "Directory Name:", new File(dir, "Orders").getPath());
    WindowUser.press(wizard, "Next >");
    WindowUser.fill(wizard, "TopLink Map Name:", "Shop");
    // The platform box is found by its initially selected item, because combo boxes here are
    // matched by content, not by label.
    JComboBox platforms = WindowUser.onEdt(() -> WindowUser.all(wizard, JComboBox.class).stream()
      .filter(b -> "Oracle10g".equals(b.getSelectedItem())).findFirst().get());
    WindowUser.clickOn(platforms);
    WindowUser.choose(WindowUser.popup(), "HSQL");
    WindowUser.pick(wizard, "Deployment Connection:", "pg");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);

    // The map's row under the new project in the tree, Orders.jpr then Shop.
    WindowUser.path("Application1.jws", "Orders.jpr", "Shop");
    File jpr = new File(dir, "Orders/Orders.jpr");
    // the technology scope's TopLink (the libraries' "TopLink" is an id)
    WindowUser.waitFor(() -> read(jpr).contains("<value v=\"TopLink\"/>"), "the TopLink technology in " + jpr);
    // The map is listed by its path relative to the project, toplink/Shop/Shop.mwp, the same
    // layout as the map file read next.
    assertTrue(read(jpr).contains("toplink/Shop/Shop.mwp"), read(jpr));
    String map = read(new File(dir, "Orders/toplink/Shop/Shop.mwp"));
    // Both checks share one assertion, so a failure message shows the whole map file.
    assertTrue(map.contains("<platform-name>HSQL</platform-name>") && map.contains("jdbc:postgresql://"), map);
  }

  private static String read(File file)
  {
    try
    {
      // A missing file reads as an empty string, so the polls above keep waiting instead of
      // failing.
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
