/*
 * Builds a web project on disk with a public_html folder, gives it a WAR profile whose one file
 * group takes that folder, and runs the WAR deployers against it. Each test calls webProject
 * first, which starts the IDE and fills the shared project and profile fields. The tests then
 * check the archive's entries, or that a project without web.xml leaves no archive behind. Every
 * assertion message is the deploy log, so a failure shows what the deployers printed.
 */
package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarFile;

import oracle.ide.model.NodeFactory;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.deploy.war.TomcatWarDeployer;
import oracle.jdevimpl.deploy.war.WarDeployer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A web project packed by its WAR profile through the WAR deployer, then copied into a local
 * Tomcat's webapps directory.
 */
class WarDeployerTest
{
  /**
   * JUnit gives each test its own directory, so the project folders store, bare and portal never
   * meet.
   */
  @TempDir
  Path dir;

  /**
   * Collects everything each DeployShell prints; it serves as the assertion message.
   */
  private final StringWriter log = new StringWriter();

  /**
   * Null until webProject sets it, so each test must call webProject before using project or
   * profile.
   */
  private Project project;
  private WarProfile profile;

  /**
   * Lays out dir/name/public_html/index.html, registers name.jpr through NodeFactory, points the
   * project's HTML root at public_html and builds a profile whose single group contributes that
   * folder. No web.xml is written here; tests that need one save it themselves. For "store" the
   * archive goes to dir/store/deploy/store.war.
   */
  private void webProject(String name) throws Exception
  {
    // The IDE must run before nodes, settings and profiles are created.
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve(name));
    Files.createDirectories(projectDir.resolve("public_html"));
    Files.writeString(projectDir.resolve("public_html/index.html"), "<html/>");
    project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    profile = new WarProfile();
    PackagingFileGroup webFiles = PackagingFileGroup.newEmptyGroup("web-files", "");
    webFiles.setContributors(new Contributor[] {
      new Contributor(4, URLFactory.newDirURL(projectDir.resolve("public_html").toFile())) });
    profile.getFileGroups().setGroups(new FileGroup[] { webFiles });
    profile.setJarURL(URLFactory.newFileURL(projectDir.resolve("deploy/" + name + ".war").toFile()));
  }

  @Test
  void warIsPackedAndCopiedToTomcat() throws Exception
  {
    webProject("store");
    // Writes the project's web.xml to disk; missingWebXmlFailsTheDeployment shows packing fails
    // without it.
    WebAppNode.findOrCreateIn(project).save();

    DeployShell dsh = new DeployShell(DeployShell.DEFAULT_FACTORY, new PrintWriter(log, true));
    // Packs deploy/store.war first; the Tomcat deployer below starts from that archive.
    new WarDeployer(project, profile).deploy(dsh);

    Path webapps = Files.createDirectories(dir.resolve("tomcat/webapps"));
    // a name of this run's own (the IDE start keeps the connections it saw in its system folder)
    String name = "tomcat-" + dir.getFileName();
    // The connection's webapps property tells the Tomcat deployer which folder to copy into.
    ConnectionDescriptor tomcat = new ConnectionDescriptor(name, "Tomcat_5.x_Local");
    tomcat.setProperty("Tomcat_webapps_dir", webapps.toString());
    ConnectionManager.getInstance().putConnectionDescriptor(name, tomcat);
    // The deployer reaches the connection through this name, so it must be set before deploy.
    profile.setDefaultConnection(name);
    new TomcatLocalDeployer(project, profile).deploy(dsh);

    // The copy keeps the file name store.war and holds web.xml and the public_html files at the
    // root.
    try (JarFile war = new JarFile(webapps.resolve("store.war").toFile()))
    {
      assertNotNull(war.getEntry("WEB-INF/web.xml"), log.toString());
      assertNotNull(war.getEntry("index.html"), log.toString());
    }
  }

  /** A web project without web.xml is not packed: the deployment fails and says so. */
  @Test
  void missingWebXmlFailsTheDeployment() throws Exception
  {
    // No WebAppNode is saved, so this project has no web.xml.
    webProject("bare");
    DeployShell dsh = new DeployShell(DeployShell.DEFAULT_FACTORY, new PrintWriter(log, true));
    assertThrows(DeployException.class, () -> new WarDeployer(project, profile).deploy(dsh));
    // The failure comes before anything is written: deploy/bare.war must not exist.
    assertFalse(Files.exists(Path.of(profile.getJarURL().getPath())));
    assertFalse(log.toString().isEmpty());
  }

  /** For Tomcat, the workspace's .adf/META-INF goes into the war's classes directory. */
  @Test
  void tomcatWarCarriesTheWorkspaceMetaInf() throws Exception
  {
    webProject("portal");
    WebAppNode.findOrCreateIn(project).save();
    Path metaInf = Files.createDirectories(dir.resolve(".adf/META-INF"));
    Files.writeString(metaInf.resolve("adf-config.xml"), "<adf-config/>");
    Workspace workspace = (Workspace) NodeFactory.findOrCreate(Workspace.class,
      URLFactory.newFileURL(dir.resolve("portal.jws").toFile()));
    // The active workspace is IDE-wide state; the finally block puts the previous one back for
    // later tests.
    Workspace before = Ide.getActiveWorkspace();
    Ide.setActiveWorkspace(workspace);
    try
    {
      DeployShell dsh = new DeployShell(DeployShell.DEFAULT_FACTORY, new PrintWriter(log, true));
      // Reads the .adf/META-INF of the active workspace, which lies in dir beside portal.jws.
      new TomcatWarDeployer(project, profile).deploy(dsh);
    }
    finally
    {
      Ide.setActiveWorkspace(before);
    }

    // No copy step here: the archive stays at the profile's jar URL, with the workspace's META-INF
    // under WEB-INF/classes.
    try (JarFile war = new JarFile(profile.getJarURL().getPath()))
    {
      assertNotNull(war.getEntry("WEB-INF/classes/META-INF/adf-config.xml"), log.toString());
      assertNotNull(war.getEntry("WEB-INF/web.xml"), log.toString());
    }
  }
}
