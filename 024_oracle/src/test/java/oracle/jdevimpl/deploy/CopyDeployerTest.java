/*
 * Tests the local Tomcat copy deployer in two steps. packWar builds a project with an HTML root, a
 * web.xml and a WAR profile, then runs the packaging sequence to write the WAR. Each test then
 * deploys that profile through TomcatLocalDeployer. One test registers a connection that names a
 * temporary webapps directory and expects the WAR copied there and a Copied line in the log. The
 * other sets no connection and expects a DeployException with its reason logged. Both tests write
 * to the shared StringWriter, whose text serves as the assertion message.
 */
package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.XMLDataNode;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.war.WarProfile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Deploying a web module to a local Tomcat: the WAR is packed by the packaging sequence, then the
 * copy deployer puts it in the webapps directory the profile's connection names.
 */
class CopyDeployerTest
{
  @TempDir
  Path dir;

  /**
   * One log per test instance; the PrintWriters wrap it with autoflush, so its text is complete
   * when read.
   */
  private final StringWriter log = new StringWriter();

  private WarProfile packWar(String name) throws Exception
  {
    Path projectDir = Files.createDirectories(dir.resolve(name));
    Files.createDirectories(projectDir.resolve("public_html"));
    Files.writeString(projectDir.resolve("public_html/index.html"), "<html/>");
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    // a web module has its web.xml (the J2EE add-in's WAR deployer packs it)
    oracle.jdevimpl.IdeTestStart.start();
    oracle.jdeveloper.model.J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    oracle.jdeveloper.xml.j2ee.war.WebAppNode.findOrCreateIn(project).save();
    XMLDataNode profileNode = (XMLDataNode) NodeFactory.findOrCreate(XMLDataNode.class,
      URLFactory.newFileURL(projectDir.resolve("webapp1.deploy").toFile()));
    WarProfile profile = new WarProfile();
    PackagingFileGroup webFiles = PackagingFileGroup.newEmptyGroup("web-files", "");
    // The group's one contributor is the public_html directory, which holds index.html.
    webFiles.setContributors(new Contributor[] {
      new Contributor(4, URLFactory.newDirURL(projectDir.resolve("public_html").toFile())) });
    profile.getFileGroups().setGroups(new FileGroup[] { webFiles });
    // The WAR goes to deploy/<name>.war inside the project, e.g. deploy/shop.war; the copy test
    // expects the same file name, shop.war, in webapps.
    profile.setJarURL(URLFactory.newFileURL(projectDir.resolve("deploy/" + name + ".war").toFile()));
    profileNode.setData(profile, false);
    DeployShell dsh = new DeployShell(DeployShell.DEFAULT_FACTORY, new PrintWriter(log, true));
    // Runs the packaging sequence for this profile node, so the WAR is written before either test
    // deploys the profile.
    new DynamicDeployer("packaging-sequence", project, profileNode).deploy(dsh);
    return profile;
  }

  @Test
  void warIsCopiedToTheConnectionsWebappsDirectory() throws Exception
  {
    WarProfile profile = packWar("shop");
    Path webapps = Files.createDirectories(dir.resolve("tomcat/webapps"));
    // a name of this run's own (the IDE start keeps the connections it saw in its system folder)
    String name = "tomcat-" + dir.getFileName();
    ConnectionDescriptor tomcat = new ConnectionDescriptor(name, "Tomcat_5.x_Local");
    // The connection gets only its type and the webapps directory property that the copy uses.
    tomcat.setProperty("Tomcat_webapps_dir", webapps.toString());
    ConnectionManager.getInstance().putConnectionDescriptor(name, tomcat);
    // The profile finds its target by this name in ConnectionManager.
    profile.setDefaultConnection(name);

    DeployShell dsh = new DeployShell(DeployShell.DEFAULT_FACTORY, new PrintWriter(log, true));
    // The deployer is given no node (null) and works from the profile alone.
    new TomcatLocalDeployer(null, profile).deploy(dsh);
    assertTrue(Files.isRegularFile(webapps.resolve("shop.war")), log.toString());
    assertTrue(log.toString().contains("Copied "), log.toString());
  }

  /** With no connection to deploy to, the deployment fails and says why. */
  @Test
  void noConnectionFailsTheDeployment() throws Exception
  {
    WarProfile profile = packWar("orphan");
    DeployShell dsh = new DeployShell(DeployShell.DEFAULT_FACTORY, new PrintWriter(log, true));
    // Unlike the profile in the test above, this one has no default connection set.
    assertThrows(DeployException.class, () -> new TomcatLocalDeployer(null, profile).deploy(dsh));
    assertTrue(log.toString().contains("Unable to find a connection to use for deployment"), log.toString());
  }
}
