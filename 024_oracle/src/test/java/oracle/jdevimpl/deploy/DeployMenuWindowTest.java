/*
 * Builds a project on disk with one source class, a web.xml and three WAR profiles, saves it, and
 * drops it from the node cache so that File > Open loads it afresh through the window. It then
 * opens Run > Deploy, waits for the submenu to fill with the three profiles and the New item, and
 * deploys the first profile. The written WAR is polled until its web.xml entry can be read, and
 * then it is checked for the compiled class. Last it opens the profile gallery from the same
 * submenu and cancels it.
 */
package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project with three WAR profiles, opened by File > Open and selected: Run > Deploy lists the
 * three; choosing one packs the compiled classes under WEB-INF/classes and web.xml into its WAR;
 * New Deployment Profile... opens the gallery's profile types.
 */
class DeployMenuWindowTest
{
  @TempDir
  File dir;

  @Test
  void runDeployListsTheProfilesAndDeploysTheChosenOne() throws Exception
  {
    WindowUser.start();
    File jpr = new File(dir, "Deployed/Deployed.jpr");
    File src = new File(dir, "Deployed/src/calc/Calculator.java");
    src.getParentFile().mkdirs();
    // A minimal class gives the deployment something to compile into
    // classes/calc/Calculator.class.
    Files.writeString(src.toPath(), "package calc;\n\npublic class Calculator\n{\n}\n");
    File webXml = new File(dir, "Deployed/public_html/WEB-INF/web.xml");
    webXml.getParentFile().mkdirs();
    Files.writeString(webXml.toPath(), "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.4\"/>\n");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(new File(dir, "Deployed/src"))));
    JavaProject.getInstance(project).setOutputDirectory(URLFactory.newDirURL(new File(dir, "Deployed/classes")));
    // The HTML root is public_html, the parent of WEB-INF, so web.xml is expected to be packed as
    // WEB-INF/web.xml.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(webXml.getParentFile().getParentFile()));
    for (String name : new String[] { "calc", "calc2", "calc3" })
      Deployment.newDeploymentProfile(WarProfile.class, URLFactory.newFileURL(new File(dir, "Deployed/" + name + ".deploy")),
                                      new Context(null, project));
    project.save();
    // Uncaching makes File > Open read the saved .jpr instead of reusing this in-memory project.
    NodeFactory.uncache(project.getURL());

    // the deployment compiles, which saves the default workspace: no file of it is left behind
    File workspace = new File(Ide.getActiveWorkspace().getURL().toURI());
    // The workspace file is deleted at exit only if it does not exist yet, so a file the test did
    // not create is kept.
    if (!workspace.exists())
      workspace.deleteOnExit();
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
    WindowUser.select("Application1.jws", "Deployed.jpr");

    // the submenu fills itself as it opens
    JMenu deploy = (JMenu) WindowUser.menuItem("Run", "Deploy");
    WindowUser.onEdt(() -> {
      deploy.setSelected(false); // left selected by an earlier opening, it would not tell its listeners again
      deploy.setPopupMenuVisible(true);
      deploy.setSelected(true);
      return null;
    });
    // Four components: the three profiles plus the New Deployment Profile... item.
    WindowUser.waitFor(() -> deploy.getMenuComponentCount() == 4, "the profiles in Run > Deploy");
    assertEquals(List.of("1 calc.deploy", "2 calc2.deploy", "3 calc3.deploy", "New Deployment Profile..."),
                 WindowUser.labels(deploy));
    // The menu item is fetched on the event thread and then clicked.
    WindowUser.click(WindowUser.onEdt(() -> (JMenuItem) deploy.getMenuComponent(0)));

    File war = new File(dir, "Deployed/deploy/calc.war");
    // The file can appear before the archive is complete, so its entries are read in a retry loop
    // below.
    WindowUser.waitFor(war::exists, war.getPath());
    List<String> entries = new ArrayList<String>();
    // Each try reopens the JAR and refills entries; an archive that cannot be opened yet counts as
    // not ready.
    WindowUser.waitFor(() -> {
      try (JarFile jar = new JarFile(war))
      {
        entries.clear();
        for (Object e : Collections.list(jar.entries()))
          entries.add(e.toString());
        // web.xml serves as the sign that the archive is readable; the class entry is asserted
        // only afterwards.
        return entries.contains("WEB-INF/web.xml");
      }
      catch (Exception e)
      {
        return false;
      }
    }, "the WAR's entries");
    assertTrue(entries.contains("WEB-INF/classes/calc/Calculator.class"), entries.toString());

    // New Deployment Profile... opens the gallery at the profile types
    WindowUser.menu("Run", "Deploy", "New Deployment Profile...");
    Window chooser = WindowUser.dialog("Deployment Profiles");
    // Cancel closes the gallery without adding another profile to the project.
    WindowUser.press(chooser, "Cancel");
    WindowUser.closed(chooser);
  }
}
