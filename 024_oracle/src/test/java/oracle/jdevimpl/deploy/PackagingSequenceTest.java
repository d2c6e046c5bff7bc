package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Collectors;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.XMLDataNode;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project's JAR deployment profile deployed as the IDE's "deploy to JAR file" does: the packaging
 * sequence (ModulePackager over the dependency graph, the archive deployer) collects the files of
 * the profile's file groups and writes the archive.
 */
class PackagingSequenceTest
{
  @TempDir
  Path dir;

  private final StringWriter log = new StringWriter();

  private Project project;
  private XMLDataNode profileNode;
  private ArchiveProfile profile;

  private void makeProject(String name) throws Exception
  {
    Path projectDir = Files.createDirectories(dir.resolve(name));
    Files.createDirectories(projectDir.resolve("classes/app"));
    // contents that shrink when compressed, as a compressed archive's entries are told by that
    Files.write(projectDir.resolve("classes/app/Main.class"), "class Main\n".repeat(50).getBytes("UTF-8"));
    Files.write(projectDir.resolve("classes/app/messages.properties"), "hello=Hello\n".repeat(50).getBytes("UTF-8"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Files.write(projectDir.resolve("public_html/index.html"), "<html/>\n".repeat(50).getBytes("UTF-8"));
    // archive entries keep their files' times to two seconds: the files are stamped on such a time
    for (String file : new String[] { "classes/app/Main.class", "classes/app/messages.properties", "public_html/index.html" })
      Files.setLastModifiedTime(projectDir.resolve(file), java.nio.file.attribute.FileTime.fromMillis(1600000000000L));
    project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    profileNode = (XMLDataNode) NodeFactory.findOrCreate(XMLDataNode.class,
      URLFactory.newFileURL(projectDir.resolve("archive1.deploy").toFile()));
    profile = ArchiveProfile.newDefaultArchiveProfile();
    profile.setJarURL(URLFactory.newFileURL(projectDir.resolve("deploy/archive1.jar").toFile()));
    profileNode.setData(profile, false);
  }

  private void deploy()
  {
    DeployShell dsh = new DeployShell(DeployShell.DEFAULT_FACTORY, new PrintWriter(log, true));
    new FinalDeployer(new DynamicDeployer("packaging-sequence", project, profileNode)).deploy(dsh);
  }

  private List<String> entries(URL jarURL) throws Exception
  {
    try (JarFile jar = new JarFile(jarURL.getPath()))
    {
      return Collections.list(jar.entries()).stream().map(e -> e.getName()).sorted()
        .collect(Collectors.toList());
    }
  }

  /** The default profile packs the project's output directory at the archive root. */
  @Test
  void jarProfileWritesTheProjectOutput() throws Exception
  {
    makeProject("app");
    deploy();
    List<String> entries = entries(profile.getJarURL());
    assertTrue(entries.contains("app/Main.class"), entries.toString());
    assertTrue(entries.contains("app/messages.properties"), entries.toString());
    assertTrue(entries.contains("META-INF/MANIFEST.MF"), entries.toString());
    assertFalse(entries.contains("index.html"), entries.toString());
    assertTrue(log.toString().contains("----  Deployment finished.  ----"), log.toString());
  }

  /** A group with a target directory puts its contributor's files under it (a WAR's web files). */
  @Test
  void fileGroupsGoUnderTheirTargetDirectories() throws Exception
  {
    makeProject("web");
    PackagingFileGroup classes = PackagingFileGroup.newEmptyGroup("WEB-INF/classes", "WEB-INF/classes/");
    classes.setContributors(new Contributor[] { new Contributor(2, null) });
    PackagingFileGroup webFiles = PackagingFileGroup.newEmptyGroup("web-files", "");
    URL htmlRoot = URLFactory.newDirURL(dir.resolve("web/public_html").toFile());
    webFiles.setContributors(new Contributor[] { new Contributor(4, htmlRoot) });
    profile.getFileGroups().setGroups(new FileGroup[] { webFiles, classes });
    deploy();
    List<String> entries = entries(profile.getJarURL());
    assertTrue(entries.contains("index.html"), entries.toString());
    assertTrue(entries.contains("WEB-INF/classes/app/Main.class"), entries.toString());
    assertFalse(entries.contains("app/Main.class"), entries.toString());
  }

  /** A profile naming no archive stops the deployment: it is logged incomplete, nothing is written. */
  @Test
  void profileWithoutArchiveIsIncomplete() throws Exception
  {
    makeProject("nojar");
    URL jarURL = profile.getJarURL();
    profile.setJarURL(null);
    deploy();
    assertFalse(Files.exists(Path.of(jarURL.getPath())));
    assertTrue(log.toString().contains("####  Deployment incomplete.  ####"), log.toString());
  }

  /** A second run with nothing changed leaves the archive as it is and says so. */
  @Test
  void unchangedArchiveIsNotRewritten() throws Exception
  {
    makeProject("again");
    deploy();
    long written = Files.getLastModifiedTime(Path.of(profile.getJarURL().getPath())).toMillis();
    log.getBuffer().setLength(0);
    deploy();
    assertEquals(written, Files.getLastModifiedTime(Path.of(profile.getJarURL().getPath())).toMillis());
    assertTrue(log.toString().contains("The JAR file is already up to date"), log.toString());
  }

  /** A profile another profile depends on is packed first; a cycle is reported and both are packed. */
  @Test
  void dependedOnProfilesArePackedFirstAndCyclesReported() throws Exception
  {
    makeProject("lib");
    Project libProject = project;
    XMLDataNode libNode = profileNode;
    ArchiveProfile libProfile = profile;
    makeProject("app");
    profile.setProfileDeps(new ProfileDep[] { new ProfileDep(libProject.getURL(), libNode.getURL()) });
    deploy();
    String out = log.toString();
    int libWritten = out.indexOf("Wrote JAR file to " + libProfile.getJarURL().getPath());
    int appWritten = out.indexOf("Wrote JAR file to " + profile.getJarURL().getPath());
    assertTrue(libWritten >= 0 && appWritten > libWritten, out);

    libProfile.setProfileDeps(new ProfileDep[] { new ProfileDep(project.getURL(), profileNode.getURL()) });
    log.getBuffer().setLength(0);
    deploy();
    assertTrue(log.toString().contains("Cycle detected in deployment profile dependencies:"), log.toString());
    assertTrue(log.toString().contains("----  Deployment finished.  ----"), log.toString());
  }
}
