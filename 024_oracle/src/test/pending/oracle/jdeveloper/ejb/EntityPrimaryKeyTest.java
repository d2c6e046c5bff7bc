package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

/** A new CMP entity bean with its own primary key class, kept in step when a key field is added. */
class EntityPrimaryKeyTest
{
  @TempDir
  Path dir;

  @Test
  void keepsThePrimaryKeyClassInStepWithItsFields() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("shop/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop/shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    Context context = new Context(null, project);

    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("Order");
    state.setEjbType(2);
    state.setEntityPersistenceType("Bean");
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("shop.OrderBean");
    state.setLocal(true);
    state.setLocalInterface("shop.OrderLocal");
    state.setLocalHomeInterface("shop.OrderLocalHome");
    state.setCustomPrimaryKey("shop.OrderPK");
    assertTrue(new EjbGenerator(context, state).saveToParent(null));
    String ejbJar = Files.readString(src.resolve("META-INF/ejb-jar.xml"));
    assertTrue(ejbJar.contains("<prim-key-class>shop.OrderPK</prim-key-class>"), ejbJar);

    EjbEngine engine = EjbAppManager.getEjbModuleEngine(project).getEjbEngine("Order");
    EjbPkEngine pkEngine = engine.getPkEngine();
    assertNotNull(pkEngine);
    pkEngine.addPkField("int", "id");
    pkEngine.addPkField("String", "region");
    engine.getEjbModuleEngine().commitTrans();
    String pk = pkEngine.getSourceFile().getText();
    assertTrue(pk.contains("public int id;") && pk.contains("public String region;"), pk);
    assertTrue(pk.contains("OrderPK(int id, String region)"), pk);
    assertTrue(pk.contains("otherOrderPK.id == id && otherOrderPK.region.equals(region)"), pk);
  }
}
