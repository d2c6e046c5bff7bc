package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.jar.JarFile;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.war.WarProfile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Web Project, named and placed under a folder, Finish: the project shows with its WAR profile;
 * Run > Deploy lists the profile, and choosing it writes the WAR beside it.
 */
class WebProjectWindowTest
{
  @TempDir
  File dir;

  @Test
  void newWebProjectGetsItsWarProfile() throws Exception
  {
    WindowUser.start();
    WindowUser.menu("File", "New", "Web Project");
    Window wizard = WindowUser.dialog("Create Web Project");
    WindowUser.fill(wizard, "Project Name:", "Storefront");
    WindowUser.fill(wizard, "Directory Name:", new File(dir, "Storefront").getPath());
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);

    WindowUser.path("Application1.jws", "Storefront.jpr");
    assertEquals("Storefront.jpr", Ide.getActiveProject().getShortLabel());
    File profile = new File(dir, "Storefront/deploy/webapp.deploy");
    assertTrue(profile.exists(), profile + " in " + java.util.Arrays.toString(new File(dir, "Storefront").list()));
    NodeFactory.uncache(URLFactory.newFileURL(profile));
    Node read = NodeFactory.findOrCreate(URLFactory.newFileURL(profile));
    assertTrue(read.getData() instanceof WarProfile, String.valueOf(read.getData()));
    assertTrue(((WarProfile) read.getData()).getJarURL().toString().endsWith("/Storefront/deploy/webapp.war"),
               String.valueOf(((WarProfile) read.getData()).getJarURL()));

    // the deployment saves the default workspace: no file of it is left behind
    File workspace = new File(Ide.getActiveWorkspace().getURL().toURI());
    if (!workspace.exists())
      workspace.deleteOnExit();
    JMenu deploy = (JMenu) WindowUser.menuItem("Run", "Deploy");
    WindowUser.onEdt(() -> {
      deploy.setSelected(false); // left selected by an earlier opening, it would not tell its listeners again
      deploy.setPopupMenuVisible(true);
      deploy.setSelected(true);
      return null;
    });
    WindowUser.waitFor(() -> deploy.getMenuComponentCount() > 0
                       && "1 webapp.deploy".equals(((JMenuItem) deploy.getMenuComponent(0)).getText()), "the profile in Run > Deploy");
    WindowUser.click(WindowUser.onEdt(() -> (JMenuItem) deploy.getMenuComponent(0)));
    File war = new File(dir, "Storefront/deploy/webapp.war");
    WindowUser.waitFor(() -> {
      try (JarFile jar = new JarFile(war))
      {
        return jar.getEntry("WEB-INF/web.xml") != null;
      }
      catch (IOException e)
      {
        return false;
      }
    }, "web.xml in " + war);
    // the EAR is written after the WAR: the folder is left (and deleted) once it is
    WindowUser.logTab("Deployment", "Wrote EAR file to " + new File(dir, "Storefront/deploy/webapp.ear").getPath());
  }
}
