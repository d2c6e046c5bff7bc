/*
 * Builds a web project in code, without windows, deploys an EAR profile that holds the project's
 * WAR profile, then opens both archives to check what was packed. The IDE start must report no
 * failures, and Deployment.processLoad() is called before any profile is made. The HTML root and
 * context root are set before the profiles are created. The EAR's dependency on the WAR profile is
 * set before deploying, since the EAR's application.xml is checked for the WAR's URI and the
 * context root.
 */
package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarFile;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The J2EE profile types, brought by the J2EE deploy add-in from the IDE start: a web project's
 * WAR profile and an EAR profile holding it, deployed to an EAR file through the EAR profile's
 * design time (the WAR packed first, then the EAR assembled with its application.xml).
 */
class J2eeProfilesTest
{
  @TempDir
  Path dir;

  @Test
  void earProfileAssemblesTheWarModuleIntoAnEarFile() throws Exception
  {
    // An empty collection of failures prints as {}, so a failed start shows its failures in the
    // assertion message.
    assertEquals("{}", IdeTestStart.start().getFailures().toString());
    Deployment.processLoad();

    Path projectDir = Files.createDirectories(dir.resolve("shop"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Files.writeString(projectDir.resolve("public_html/index.html"), "<html/>");
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("shop.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    J2eeSettings.getInstance(project).setJ2eeWebContextRoot("store");
    // The saved web.xml is what the last check expects to find as WEB-INF/web.xml in the WAR.
    WebAppNode.findOrCreateIn(project).save();
    Context context = new Context(null, project);

    Node warNode = Deployment.newDeploymentProfile(WarProfile.class,
      URLFactory.newFileURL(projectDir.resolve("webapp").toFile()), context);
    assertNotNull(warNode, "the WAR profile type is registered");
    // The archive's name follows the profile node's file name: webapp gives webapp.war.
    assertTrue(((WarProfile) warNode.getData()).getJarURL().getPath().endsWith("webapp.war"));
    assertNotNull(Deployment.newDeploymentProfile(EjbProfile.class,
      URLFactory.newFileURL(projectDir.resolve("ejb").toFile()), context), "the EJB JAR profile type too");
    Node earNode = Deployment.newDeploymentProfile(EarProfile.class,
      URLFactory.newFileURL(projectDir.resolve("app").toFile()), context);
    EarProfile ear = (EarProfile) earNode.getData();
    // A single dependency, made of the project's URL and the WAR profile node's URL, is what puts
    // webapp.war into the EAR.
    ear.setProfileDeps(new ProfileDep[] { new ProfileDep(project.getURL(), warNode.getURL()) });

    Context deploy = new Context(null, project);
    deploy.setNode(earNode);
    // With deploy-async off, the archives are read right after deploy returns, with no polling as
    // in the window tests.
    deploy.setProperty("deploy-async", Boolean.FALSE);
    Deployment.deploy(deploy, "EarProfile.deployToEarFile");

    // The archives are written to a deploy folder beside shop.jpr and are named after their
    // profiles: app gives app.ear.
    try (JarFile file = new JarFile(projectDir.resolve("deploy/app.ear").toFile()))
    {
      assertNotNull(file.getEntry("webapp.war"));
      String appXml = new String(file.getInputStream(file.getEntry("META-INF/application.xml")).readAllBytes(), "UTF-8");
      assertTrue(appXml.contains("<web-uri>webapp.war</web-uri>"), appXml);
      assertTrue(appXml.contains("<context-root>store</context-root>"), appXml);
    }
    try (JarFile war = new JarFile(projectDir.resolve("deploy/webapp.war").toFile()))
    {
      assertNotNull(war.getEntry("WEB-INF/web.xml"), "packed by the WAR deployer");
      assertNotNull(war.getEntry("index.html"));
    }
  }
}
