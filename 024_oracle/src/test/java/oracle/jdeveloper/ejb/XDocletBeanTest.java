/*
 * Exercises XEjbGenerator, which writes bean classes that carry XDoclet tags, and its static
 * helpers that add entries to an EnterpriseBeans list. The two generation tests differ only in the
 * type code and name, and they check the tag attributes in the written source. The third test
 * builds an empty ejb-jar model in memory with EjbJarIO and checks the order in which the helpers
 * append beans. Every test goes through projectContext, which starts the IDE and registers the
 * source root before any state is made.
 */
package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarIO;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A new bean for XDoclet: its bean class carries the @ejb.bean tag XDoclet reads the descriptors from. */
class XDocletBeanTest
{
  /**
   * Each test gets its own directory, so all three can use pay/src.
   */
  @TempDir
  Path dir;

  @Test
  void writesTheBeanTagsXDocletReads() throws Exception
  {
    Path src = Files.createDirectories(dir.resolve("pay/src"));
    Context context = projectContext(src);
    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("Payroll");
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("pay.PayrollBean");
    state.setRemote(true);
    // Both flags are passed as they are, and the result is asserted before the source is read.
    assertTrue(new XEjbGenerator(context, state).generateBean(true, false));

    String bean = Files.readString(src.resolve("pay/PayrollBean.java"));
    // With no type set, the tag reads Stateless, and setRemote(true) gives view-type remote; every
    // check is a plain substring match.
    assertTrue(bean.contains("@ejb.bean") && bean.contains("name=\"Payroll\"") && bean.contains("type=\"Stateless\"")
               && bean.contains("view-type=\"remote\"") && bean.contains("implements SessionBean"), bean);
  }

  @Test
  void givesAnEntityBeanItsFacadeTag() throws Exception
  {
    Path src = Files.createDirectories(dir.resolve("pay/src"));
    Context context = projectContext(src);
    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("Ledger");
    state.setEjbType(2);
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("pay.LedgerBean");
    state.setRemote(true);
    assertTrue(new XEjbGenerator(context, state).generateBean(true, false));

    String bean = Files.readString(src.resolve("pay/LedgerBean.java"));
    // With type code 2 the class carries @ejb.facade and some type="Stateful" attribute; these
    // substring checks do not tie the attribute to a particular tag.
    assertTrue(bean.contains("@ejb.facade") && bean.contains("type=\"Stateful\""), bean);
  }

  @Test
  void placesEntityAndMessageDrivenBeansInTheGivenList() throws Exception
  {
    NewEjbState state = EjbAppManager.createNewEjbState(projectContext(Files.createDirectories(dir.resolve("pay/src"))));
    // A 2.0 ejb-jar model is created in memory only, so this test writes nothing to disk.
    EnterpriseBeans beans = ((EjbJar) new EjbJarIO().create(EjbJarIO.SYSTEM_ID_2_0)).getEnterpriseBeans();
    state.setEjbName("Ledger");
    state.setEjbType(2);
    state.setEntityPersistenceType("Bean");
    // getEntity builds its entry from the state's current name and type, so both are set before
    // each call.
    XEjbGenerator.getEntity(beans, state);
    state.setEjbName("Inbox");
    state.setEjbType(4);
    // The same state is reused: its name and type are changed, and the message-driven entry
    // follows the entity.
    XEjbGenerator.getMessageDriven(beans, state);
    // The names come back as Ledger then Inbox, which shows that both helpers append to the given
    // list.
    assertArrayEquals(new String[] { "Ledger", "Inbox" }, EjbJarHelper.getEjbNames(beans));
  }

  /** The IDE started and a project pay.jpr whose Java source root is src. */
  private Context projectContext(Path src) throws Exception
  {
    // Called from every test, so the IDE is started once per test in this class.
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("pay/pay.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    return new Context(null, project);
  }
}
