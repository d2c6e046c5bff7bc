package oracle.jdevimpl.deploy;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;

import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.jdeveloper.cm.ConnectionManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A web project's WAR profile, Deploy to > New Connection...: the wizard offers the profile's types; a local Tomcat
 * connection's folder page, Finish: the WAR is copied into that folder; the connection is listed under the profile's
 * Deploy to (deploying to it copies the WAR again) and in the Connections tab.
 */
class DeployToNewConnectionWindowTest
{
  @TempDir
  File dir;

  @Test
  void newLocalConnectionGetsTheWarCopiedIntoItsFolder() throws Exception
  {
    WindowUser.start();
    WindowUser.menu("File", "New", "Web Project");
    Window project = WindowUser.dialog("Create Web Project");
    WindowUser.fill(project, "Project Name:", "Tomcopy");
    WindowUser.fill(project, "Directory Name:", new File(dir, "Tomcopy").getPath());
    WindowUser.press(project, "Finish");
    WindowUser.closed(project);
    // the deployment saves the default workspace: no file of it is left behind
    File workspace = new File(Ide.getActiveWorkspace().getURL().toURI());
    if (!workspace.exists())
      workspace.deleteOnExit();

    File webapps = new File(dir, "webapps");
    webapps.mkdirs();
    try
    {
      WindowUser.popupMenu(WindowUser.rightClick("Application1.jws", "Tomcopy.jpr", "webapp.deploy"), "Deploy to", "New Connection...");
      Window wizard = WindowUser.dialog("Create Application Server Connection");
      WindowUser.press(wizard, "Next >");
      WindowUser.fill(wizard, "Connection Name:", "TomcopyServer");
      WindowUser.pick(wizard, "Connection Type:", "Tomcat_5.x_Local");
      WindowUser.press(wizard, "Next >");
      JTextComponent folder = WindowUser.field(wizard, "Tomcat Directory");
      WindowUser.clickOn(folder);
      WindowUser.type(folder, webapps.getPath());
      WindowUser.press(wizard, "Next >");
      WindowUser.press(wizard, "Finish");
      WindowUser.closed(wizard);

      File war = new File(webapps, "webapp.war");
      WindowUser.waitFor(() -> hasWebXml(war), "web.xml in " + war);
      // listed under Deploy to: deploying to it copies the WAR again
      war.delete();
      WindowUser.popupMenu(WindowUser.rightClick("Application1.jws", "Tomcopy.jpr", "webapp.deploy"), "Deploy to", "TomcopyServer");
      WindowUser.waitFor(() -> hasWebXml(war), "web.xml in " + war + " again");
      WindowUser.tab("Connections");
      WindowUser.path("Application Server", "TomcopyServer");
    }
    finally
    {
      WindowUser.tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("TomcopyServer");
    }
  }

  private static boolean hasWebXml(File war)
  {
    try (JarFile jar = new JarFile(war))
    {
      return jar.getEntry("WEB-INF/web.xml") != null;
    }
    catch (IOException e)
    {
      return false;
    }
  }
}
