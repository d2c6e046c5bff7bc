/*
 * Drives the IDE through its menus to make a map with the generic platform and a PostgreSQL
 * deployment connection, then checks the files that were written. The connection is registered
 * with the connection manager from a test properties resource. A project with a source path is
 * saved, dropped from the node cache and opened through File > Open, so the IDE reads it from
 * disk. After the wizard and its optional progress window close, the sessions file must name the
 * generic database platform class. The project is then saved, its maps closed and the project
 * reopened; the map, saved again, must hold the login URL and no platform-name element.
 */
package oracle.toplink.addin.wizard.mapcreation;

import static org.junit.jupiter.api.Assertions.assertFalse;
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
import oracle.toplink.addin.manager.MWJDeveloperMediator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * The map wizard's connection list is labelled Deployment Connection:, and the platform
 * <Generic> chosen there is the map's and its session's platform (the generic database platform); the map's
 * file holds them once its project is saved, and keeps them when the map is read again and saved.
 */
@ExtendWith(ClosedMaps.class)
class MapWizardPlatformWindowTest
{
  /**
   * JUnit makes a fresh directory for each test, and the project, map and sessions file all live
   * under it.
   */
  @TempDir
  File dir;

  @Test
  void theGenericPlatformChosenInTheWizardIsTheMapsPlatform() throws Exception
  {
    WindowUser.start();
    Properties props = new Properties();
    // getResourceAsStream gives null when the resource is absent, and Properties.load then throws
    // NullPointerException, so the properties file must be on the test classpath.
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
    File jpr = new File(dir, "Kiosk/Kiosk.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    // The Java source path is set to Kiosk/src, which is where the sessions file is written, as
    // META-INF/sessions.xml.
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Kiosk/src"))).asArray());
    project.save();
    // Uncaching drops the in-memory node, so File > Open reads the saved project instead of
    // reusing the object built above.
    NodeFactory.uncache(project.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
    WindowUser.select("Application1.jws", "Kiosk.jpr");

    WindowUser.menu("File", "New", "TopLink Object-Relational Map");
    Window wizard = WindowUser.dialog("Create Object-Relational Map");
    WindowUser.fill(wizard, "TopLink Map Name:", "Sales");
    // the platform list's <Generic>, picked from its drop-down
    javax.swing.JComboBox platforms = WindowUser.onEdt(() -> WindowUser.all(wizard, javax.swing.JComboBox.class).stream()
      .filter(b -> "Oracle10g".equals(b.getSelectedItem())).findFirst().get());
    // The platform box is identified by its initially selected item, which only holds before the
    // pick below changes it.
    WindowUser.clickOn(platforms);
    WindowUser.choose(WindowUser.popup(), "<Generic>");
    WindowUser.pick(wizard, "Deployment Connection:", "pg");
    WindowUser.press(wizard, "OK");
    WindowUser.closed(wizard);
    // The progress window may already be gone when it is looked for; a null result skips waiting
    // for it to close.
    Window progress = WindowUser.findWindow("TopLink Map Creation", 2000);
    if (progress != null)
      WindowUser.closed(progress);
    File mwp = new File(dir, "Kiosk/toplink/Sales/Sales.mwp");
    File sessions = new File(dir, "Kiosk/src/META-INF/sessions.xml");
    // Waiting on the session name first ensures the file has been written before its platform
    // class is checked.
    WindowUser.waitFor(() -> read(sessions).contains("<name>default</name>"), "the map's session in " + sessions);
    assertTrue(read(sessions).contains("<platform-class>oracle.toplink.platform.database.DatabasePlatform</platform-class>"), read(sessions));
    // the project saved from its row; after a restart (the map and project read again from disk) the map saved from its row
    WindowUser.select("Application1.jws", "Kiosk.jpr");
    WindowUser.menu("File", "Save");
    // Runs on the event thread. Closing the project's maps and uncaching it makes the next File >
    // Open read both from disk, as after a restart.
    WindowUser.onEdt(() -> {
      MWJDeveloperMediator.instance().closeTopLinkProjects(Ide.getActiveProject());
      NodeFactory.uncache(Ide.getActiveProject().getURL());
      return null;
    });
    WindowUser.menu("File", "Open...");
    open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
    WindowUser.select("Application1.jws", "Kiosk.jpr", "Sales");
    WindowUser.menu("File", "Save");
    WindowUser.waitFor(() -> read(mwp).contains("jdbc:postgresql://"), "the map's login in " + mwp);
    // The generic platform is saved as no platform-name element at all, so the check is for its
    // absence after the map's own save.
    assertFalse(read(mwp).contains("<platform-name>"), read(mwp));
  }

  private static String read(File file)
  {
    try
    {
      // A missing or unreadable file reads as an empty string, so waitFor keeps polling until the
      // content appears.
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
