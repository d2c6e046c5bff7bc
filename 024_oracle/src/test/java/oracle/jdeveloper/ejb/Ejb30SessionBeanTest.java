/*
 * Starts the IDE, makes a project with one source root, and fills a NewEjbState that EjbGenerator
 * turns into a bean class and a remote interface. The test then reads both files for their
 * annotations and looks the bean's engine up through the node of its source file.
 */
package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An EJB 3.0 session bean: an annotated bean class and business interface, no descriptor entry; its engine is found from the class. */
class Ejb30SessionBeanTest
{
  @TempDir
  Path dir;

  @Test
  void generatesAnAnnotatedSessionBean() throws Exception
  {
    // The IDE is started inside the test, before NodeFactory and EjbAppManager are used.
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("quote/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("quote/quote.jpr").toFile()));
    // Generated files land under this root, in folders named after the package: quote.QuoteBean
    // becomes quote/QuoteBean.java.
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    Context context = new Context(null, project);
    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("Quote");
    state.setEjbVersion(EjbUtils.getEjbVersion(4));
    state.setBeanClass("quote.QuoteBean");
    state.setRemote(true);
    state.setRemoteInterface("quote.Quote");
    assertTrue(new EjbGenerator(context, state).saveToParent(null));

    String bean = Files.readString(src.resolve("quote/QuoteBean.java"));
    assertTrue(bean.contains("@Stateless") && bean.contains("implements Quote"), bean);
    String remote = Files.readString(src.resolve("quote/Quote.java"));
    assertTrue(remote.contains("@Remote") && remote.contains("interface Quote"), remote);

    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class,
      URLFactory.newFileURL(src.resolve("quote/QuoteBean.java").toFile()));
    // The engine is found from the bean's source node, not by the EJB name Quote.
    EjbEngine engine = EjbAppManager.getEjbModuleEngine(project).getEjb30Engine(node);
    assertNotNull(engine);
    assertNotNull(engine.getSessionEngine());
  }
}
