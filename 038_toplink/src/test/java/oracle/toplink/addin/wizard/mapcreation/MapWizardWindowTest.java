package oracle.toplink.addin.wizard.mapcreation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.ClosedMaps;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > TopLink Object-Relational Map on the project the user picked in the tree: the map
 * goes into that project's toplink folder with the chosen connection, and its sessions file (in
 * the project's source path) holds the map's session; a project with no source path gets the map
 * and no sessions file, with no error.
 */
@ExtendWith(ClosedMaps.class)
class MapWizardWindowTest
{
  @TempDir
  File dir;

  /** The connection the user made in the IDE (its store) for the test database. */
  private static void postgresConnection() throws Exception
  {
    Properties props = new Properties();
    try (InputStream in = MapWizardWindowTest.class.getResourceAsStream("/toplink-test.properties"))
    {
      props.load(in);
    }
    ConnectionDescriptor pg = new ConnectionDescriptor("pg", "JDBC");
    pg.put("URL", "jdbc:postgresql://" + props.getProperty("host") + ":" + props.getProperty("port") + "/"
                  + props.getProperty("database"));
    pg.put("username", props.getProperty("user"));
    pg.put("password", props.getProperty("password"));
    pg.put("JdbcDriver", "org.postgresql.Driver");
    ConnectionManager.getInstance().putConnectionDescriptor("pg", pg);
  }

  /** A project on disk (with src as its source path or none), opened by File > Open and picked in the tree. */
  private File openAndPickProject(String name, boolean sourcePath) throws Exception
  {
    File jpr = new File(dir, name + "/" + name + ".jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(sourcePath ? new URLPath(URLFactory.newDirURL(new File(dir, name + "/src"))).asArray() : new java.net.URL[0]);
    project.save();
    NodeFactory.uncache(project.getURL());

    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
    WindowUser.select("Application1.jws", "Project1.jpr");
    WindowUser.select("Application1.jws", name + ".jpr");
    assertEquals(name + ".jpr", Ide.getActiveProject().getShortLabel());
    return jpr.getParentFile();
  }

  /** File > New > TopLink Object-Relational Map, named, OK; answers the map file once written. */
  private static File newMap(File projectDir, String mapName) throws Exception
  {
    WindowUser.menu("File", "New", "TopLink Object-Relational Map");
    Window wizard = WindowUser.dialog("Create Object-Relational Map");
    WindowUser.fill(wizard, "TopLink Map Name:", mapName);
    WindowUser.press(wizard, "OK");
    WindowUser.closed(wizard);
    // the map is made in the background, under a progress dialog that closes when it is done
    Window progress = WindowUser.findWindow("TopLink Map Creation", 2000);
    if (progress != null)
      WindowUser.closed(progress);
    File map = new File(projectDir, "toplink/" + mapName + "/" + mapName + ".mwp");
    WindowUser.waitFor(map::isFile, map.getPath());
    return map;
  }

  @Test
  void theMapWizardMakesAMapInThePickedProjectWithItsSessionsFile() throws Exception
  {
    WindowUser.start();
    postgresConnection();
    File projectDir = openAndPickProject("Store", true);

    newMap(projectDir, "Sales");

    File sessions = new File(projectDir, "src/META-INF/sessions.xml");
    WindowUser.waitFor(() -> sessions.isFile() && read(sessions).contains("<name>default</name>"), "the map's session in " + sessions);
    assertTrue(read(sessions).contains("jdbc:postgresql://"), read(sessions));
    assertNull(WindowUser.findWindow("Exception", 1000));
  }

  @Test
  void aProjectWithNoSourcePathGetsTheMapAndNoSessionsFile() throws Exception
  {
    WindowUser.start();
    postgresConnection();
    File projectDir = openAndPickProject("Bare", false);

    newMap(projectDir, "Plain");

    assertNull(WindowUser.findWindow("Exception", 2000));
    assertFalse(new File(projectDir, "src/META-INF/sessions.xml").exists());
  }

  private static String read(File file)
  {
    try
    {
      return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
