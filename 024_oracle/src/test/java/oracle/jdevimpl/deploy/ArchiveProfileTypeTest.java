/*
 * Starts the IDE, loads deployment, and checks that the gallery category named by DtArb's string
 * 11 holds a DeployWizard item. It then makes an ArchiveProfile for a new project and checks that
 * the profile node and its JAR take their names from the given URL. Last it checks that the
 * deployment explorer's tree shows the type and the JAR as its first two children.
 */
package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.gallery.GalleryManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plain JAR profile type, brought by its deploy add-in from the IDE start: listed in the
 * gallery, and a new profile of a project names its archive next to it.
 */
class ArchiveProfileTypeTest
{
  @TempDir
  Path dir;

  @Test
  void jarProfileTypeIsListedAndMakesProfiles() throws Exception
  {
    // An empty failures map, rendered as {}, means every add-in started; otherwise the map's text
    // becomes the failure message.
    assertEquals("{}", IdeTestStart.start().getFailures().toString());
    Deployment.processLoad();
    boolean listed = false;
    // Every item is scanned, so the check does not depend on the wizard's position in the
    // category.
    for (Object wizard : GalleryManager.getGalleryManager().getGallery().getItems(oracle.jdevimpl.deploy.res.DtArb.getString(11)))
      listed |= wizard.getClass().getSimpleName().equals("DeployWizard");
    assertTrue(listed, "the JAR profile's wizard is in the gallery");

    Path projectDir = Files.createDirectories(dir.resolve("hr"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("hr.jpr").toFile()));
    // The URL names hrlib with no extension; the profile node is expected to end in .deploy and
    // its archive in .jar.
    URL url = URLFactory.newFileURL(projectDir.resolve("hrlib").toFile());
    Node node = Deployment.newDeploymentProfile(ArchiveProfile.class, url, new Context(null, project));
    assertNotNull(node);
    assertTrue(node.getURL().getPath().endsWith("hrlib.deploy"), node.getURL().toString());
    ArchiveProfile profile = (ArchiveProfile) node.getData();
    assertTrue(profile.getJarURL().getPath().endsWith("hrlib.jar"), String.valueOf(profile.getJarURL()));

    // its structure: the type and the archive it writes
    javax.swing.tree.TreeNode tree = new oracle.jdevimpl.deploy.explorer.DeploymentExplorer().buildTree(profile);
    assertEquals("Type: JAR File", tree.getChildAt(0).toString());
    assertTrue(tree.getChildAt(1).toString().startsWith("JAR: "), tree.getChildAt(1).toString());
  }
}
