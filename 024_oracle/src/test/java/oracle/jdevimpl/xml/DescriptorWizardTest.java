/*
 * Runs each descriptor wizard headlessly against one project whose content sets are initialised as
 * for a new project, with a Context holding that project. A wizard's invoke creates its descriptor
 * at a fixed place under WEB-INF or META-INF and adds its node to the project. isAvailable is
 * checked to show which wizards stop offering themselves once their descriptor exists, and a
 * second invoke of the web wizard keeps the same node. All the wizards run in sequence in a single
 * test, so each later one sees the project state the earlier ones left.
 */
package oracle.jdevimpl.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode;
import oracle.jdeveloper.xml.j2ee.ear.ApplicationNode;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdeveloper.xml.oc4j.car.OrionApplicationClientNode;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode;
import oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.deploy.ear.dd.ApplicationWizard;
import oracle.jdevimpl.deploy.jar.ApplicationClientWizard;
import oracle.jdevimpl.deploy.war.dd.WebAppWizard;
import oracle.jdevimpl.deploy.war.oc4j.Oc4jWebAppWizard;
import oracle.jdevimpl.xml.oc4j.car.OrionApplicationClientWizard;
import oracle.jdevimpl.xml.oc4j.jazn.JaznDataWizard;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The descriptor wizards create web.xml, application.xml, application-client.xml and the server's application-client, security realm and web-module descriptors in a project, once. */
class DescriptorWizardTest
{
  @TempDir
  Path dir;

  @Test
  void wizardsCreateTheirDescriptorOnlyWhereNoneIsYet() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("hr"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("hr.jpr").toFile()));
    // as a new project gets them: the Java content set rooted at src
    ProjectContent.initializeContentSets(project);
    // Only the project is set on the context; its first argument is null.
    Context context = new Context(null, project);

    DescriptorWizard webWizard = new WebAppWizard();
    assertTrue(webWizard.isAvailable(context));
    // invoke returns true here and leaves web.xml both on disk and as a project element.
    assertTrue(webWizard.invoke(context));
    WebAppNode web = WebAppNode.findInElement(project);
    assertNotNull(web, "web.xml is added to the project");
    assertTrue(web.getURL().getPath().endsWith("WEB-INF/web.xml"), web.getURL().toString());
    assertTrue(Files.exists(Path.of(web.getURL().getPath())));
    // started again, the wizard finds the node it made
    assertTrue(webWizard.invoke(context));
    assertSame(web, WebAppNode.findInElement(project));

    DescriptorWizard appWizard = new ApplicationWizard();
    assertTrue(appWizard.isAvailable(context));
    assertTrue(appWizard.invoke(context));
    ApplicationNode app = ApplicationNode.findInElement(project);
    assertTrue(app.getURL().getPath().endsWith("META-INF/application.xml"), app.getURL().toString());
    // Once application.xml exists the application wizard is no longer available; the web wizard's
    // availability is not checked again after its first run.
    assertFalse(appWizard.isAvailable(context), "a second application.xml is not offered");

    // the application client's descriptor and the server's own one, next to application.xml
    DescriptorWizard appClientWizard = new ApplicationClientWizard();
    assertTrue(appClientWizard.invoke(context));
    // Looked up through DescriptorNode.findInElement with the node class and then cast; the
    // descriptor it holds is checked to be an ApplicationClient.
    ApplicationClientNode appClient = (ApplicationClientNode) DescriptorNode.findInElement(project, ApplicationClientNode.class);
    assertTrue(appClient.getURL().getPath().endsWith("META-INF/application-client.xml"));
    assertTrue(appClient.getDescriptor() instanceof oracle.jdeveloper.xml.j2ee.car.ApplicationClient);
    assertFalse(appClientWizard.isAvailable(context));
    // The server-specific client descriptor goes beside application-client.xml in META-INF and,
    // like it, is offered only once.
    DescriptorWizard clientWizard = new OrionApplicationClientWizard();
    assertTrue(clientWizard.invoke(context));
    OrionApplicationClientNode client = OrionApplicationClientNode.findInElement(project);
    assertTrue(client.getURL().getPath().endsWith("META-INF/orion-application-client.xml"));
    assertNotNull(client.getOrionApplicationClient());
    assertFalse(clientWizard.isAvailable(context));

    // the server's security realm and web-module descriptors
    assertTrue(new JaznDataWizard().invoke(context));
    JaznDataNode jazn = JaznDataNode.findInElement(project);
    assertTrue(jazn.getURL().getPath().endsWith("META-INF/jazn-data.xml"));
    assertNotNull(jazn.getJaznData());
    assertTrue(new Oc4jWebAppWizard().invoke(context));
    OrionWebAppNode orionWeb = OrionWebAppNode.findInElement(project);
    assertTrue(orionWeb.getURL().getPath().endsWith("WEB-INF/orion-web.xml"));
    assertNotNull(orionWeb.getOrionWebApp());
  }
}
