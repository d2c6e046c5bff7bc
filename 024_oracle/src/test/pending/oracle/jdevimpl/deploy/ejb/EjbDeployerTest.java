package oracle.jdevimpl.deploy.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarFile;

import javax.tools.ToolProvider;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A generated session bean, compiled, packed with its ejb-jar.xml by the EJB JAR profile's deployer. */
class EjbDeployerTest
{
  @TempDir
  Path dir;

  @Test
  void packsTheBeansAndTheirDescriptorIntoTheJar() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("shop/src"));
    Path classes = Files.createDirectories(dir.resolve("shop/classes"));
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
    assertTrue(new EjbGenerator(context, state).saveToParent(null));

    // the generated classes compile against the EJB API
    java.io.ByteArrayOutputStream javac = new java.io.ByteArrayOutputStream();
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, javac, javac,
      "-d", classes.toString(), "-cp", System.getProperty("java.class.path"),
      src.resolve("shop/CartBean.java").toString(), src.resolve("shop/Cart.java").toString(),
      src.resolve("shop/CartHome.java").toString()), javac.toString());

    EjbProfile profile = new EjbProfile();
    PackagingFileGroup beans = PackagingFileGroup.newEmptyGroup("classes", "");
    beans.setContributors(new Contributor[] { new Contributor(4, URLFactory.newDirURL(classes.toFile())) });
    profile.getFileGroups().setGroups(new FileGroup[] { beans });
    profile.setJarURL(URLFactory.newFileURL(dir.resolve("shop/deploy/shop-ejb.jar").toFile()));
    StringWriter log = new StringWriter();
    new EjbDeployer(project, profile).deploy(new DeployShell(DeployShell.DEFAULT_FACTORY, new PrintWriter(log, true)));

    try (JarFile jar = new JarFile(dir.resolve("shop/deploy/shop-ejb.jar").toFile()))
    {
      assertNotNull(jar.getEntry("META-INF/ejb-jar.xml"), log.toString());
      assertNotNull(jar.getEntry("shop/CartBean.class"), log.toString());
      assertNotNull(jar.getEntry("shop/CartHome.class"), log.toString());
    }
  }
}
