package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.war.WarProfile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > New > Web Project, named and placed under a folder, Finish: the project shows with its WAR profile. */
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
  }
}
