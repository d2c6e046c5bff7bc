package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import oracle.ide.WindowUser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Project1 with two classes and a web.xml: a JAR and a WAR profile made by File > New > Deployment Profiles, each
 * chosen from Run > Deploy, write their archives (the classes at the JAR's root, under WEB-INF/classes in the WAR
 * beside web.xml, the WAR then into an EAR), as the Deployment log tab says.
 */
class ArchiveProfilesWindowTest
{
  @TempDir
  File dir;

  @Test
  void runDeployWritesEachProfilesArchive() throws Exception
  {
    FirstProject project = new FirstProject(dir);
    try
    {
      project.newProfile("JAR File", "JAR Deployment Profile Properties");
      FirstProject.deploy("1 archive1.deploy");
      File jar = new File(project.folder(), "deploy/archive1.jar");
      List<String> entries = FirstProject.entries(jar, "shop/Item.class");
      assertTrue(entries.contains("shop/Cart.class"), entries.toString());
      assertTrue(WindowUser.logTab("Deployment", "Deployment finished").contains("Wrote JAR file to " + jar.getPath()));

      project.newProfile("WAR File", "WAR Deployment Profile Properties");
      FirstProject.deploy("2 webapp1.deploy");
      File war = new File(project.folder(), "deploy/webapp1.war");
      entries = FirstProject.entries(war, "WEB-INF/web.xml");
      assertTrue(entries.contains("WEB-INF/classes/shop/Cart.class") && entries.contains("WEB-INF/classes/shop/Item.class"), entries.toString());
      // the WAR is then assembled into an EAR beside it
      String log = WindowUser.logTab("Deployment", "Wrote EAR file to " + new File(project.folder(), "deploy/webapp1.ear").getPath());
      assertTrue(log.contains("Wrote WAR file to " + war.getPath()), log);
    }
    finally
    {
      project.restore();
    }
  }
}
