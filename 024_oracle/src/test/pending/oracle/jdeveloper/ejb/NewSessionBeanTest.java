package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A new session bean: its classes and descriptor entries generated, then a field added through its engine. */
class NewSessionBeanTest
{
  @TempDir
  Path dir;

  @Test
  void generatesASessionBeanAndAddsAFieldThroughItsEngine() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("shop/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop/shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    Context context = new Context(null, project);

    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("Cart");
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("shop.CartBean");
    state.setRemote(true);
    state.setRemoteInterface("shop.Cart");
    state.setHomeInterface("shop.CartHome");
    EjbGenerator generator = new EjbGenerator(context, state);
    assertTrue(generator.saveToParent(null));

    String bean = Files.readString(src.resolve("shop/CartBean.java"));
    assertTrue(bean.contains("implements SessionBean") && bean.contains("ejbCreate")
               && bean.contains("SessionContext _context;"), bean);
    String home = Files.readString(src.resolve("shop/CartHome.java"));
    assertTrue(home.contains("EJBHome") && home.contains("Cart create() throws"), home);
    String ejbJar = Files.readString(src.resolve("META-INF/ejb-jar.xml"));
    assertTrue(ejbJar.contains("<ejb-name>Cart</ejb-name>") && ejbJar.contains("<home>shop.CartHome</home>"), ejbJar);

    EjbEngine engine = EjbAppManager.getEjbModuleEngine(project).getEjbEngine("Cart");
    assertNotNull(engine.getSessionEngine());
    EjbFieldInfo total = new EjbFieldInfo(new oracle.jdeveloper.engine.FieldInfo("int", "total", Modifier.PRIVATE));
    total.setExposeGetters(EjbConstants.REMOTE);
    engine.addField(total);
    engine.getEjbModuleEngine().commitTrans();
    assertTrue(engine.getBeanEngine().getSourceFile().getText().contains("private int total;"),
               engine.getBeanEngine().getSourceFile().getText());
    assertTrue(engine.getRemoteEngine().getSourceFile().getText().contains("int getTotal()"),
               engine.getRemoteEngine().getSourceFile().getText());
    assertEquals("total", engine.getField("total").name);
  }
}
