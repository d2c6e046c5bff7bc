/*
 * Runs the two descriptor wizards in order on a new project with initialized content sets and
 * looks each result up through EjbAppManager. ejb-jar.xml must end in META-INF, exist on disk and
 * load into a model; orion-ejb-jar.xml is checked for its META-INF path and its loaded model. Both
 * wizards share one context whose node is the project.
 */
package oracle.jdevimpl.deploy.ejb;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.ide.model.ProjectContent;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.deploy.ejb.dd.EjbJarWizard;
import oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEjbJarWizard;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The ejb-jar.xml wizard makes the project's EJB module descriptor, the server's wizard its orion-ejb-jar.xml beside it. */
class EjbJarWizardTest
{
  @TempDir
  Path dir;

  @Test
  void wizardsCreateTheModulesDescriptors() throws Exception
  {
    // The IDE must run before nodes are created.
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(Files.createDirectories(dir.resolve("crm")).resolve("crm.jpr").toFile()));
    ProjectContent.initializeContentSets(project);
    Context context = new Context(null, project);

    // invoke returns true once the wizard has made the descriptor.
    assertTrue(new EjbJarWizard().invoke(context));
    EjbJarNode ejbJar = EjbAppManager.findEjbJarNode(project);
    assertNotNull(ejbJar);
    assertTrue(ejbJar.getURL().getPath().endsWith("META-INF/ejb-jar.xml"), ejbJar.getURL().toString());
    // The node's URL must point at a real file, not only a node in memory.
    assertTrue(Files.exists(Path.of(ejbJar.getURL().getPath())));
    assertNotNull(ejbJar.getEjbJar());

    // Runs second, once the project already has its ejb-jar.xml.
    assertTrue(new Oc4jEjbJarWizard().invoke(context));
    OrionEjbJarNode orion = EjbAppManager.findOrionEjbJarNode(project);
    assertNotNull(orion);
    assertTrue(orion.getURL().getPath().endsWith("META-INF/orion-ejb-jar.xml"), orion.getURL().toString());
    assertNotNull(orion.getOrionEjbJar());
  }
}
