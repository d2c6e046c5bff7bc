package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An EJB JAR imported into a project: its descriptor becomes the project's, its bean classes are unpacked. */
class EjbImporterTest
{
  @TempDir
  Path dir;

  @Test
  void importsTheBeansOfAnEjbJar() throws Exception
  {
    IdeTestStart.start();
    Path jar = dir.resolve("cart-ejb.jar");
    try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar)))
    {
      out.putNextEntry(new JarEntry("META-INF/ejb-jar.xml"));
      out.write(("<?xml version=\"1.0\"?>\n<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\">"
        + "<enterprise-beans><session><ejb-name>Cart</ejb-name><home>shop.CartHome</home>"
        + "<remote>shop.Cart</remote><ejb-class>shop.CartBean</ejb-class>"
        + "<session-type>Stateless</session-type><transaction-type>Container</transaction-type>"
        + "</session></enterprise-beans></ejb-jar>\n").getBytes("UTF-8"));
      out.putNextEntry(new JarEntry("shop/CartBean.class"));
      out.write(new byte[] { (byte) 0xca, (byte) 0xfe, (byte) 0xba, (byte) 0xbe });
    }
    Path src = Files.createDirectories(dir.resolve("shop/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop/shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    JavaProject.getInstance(project).setOutputDirectory(
      URLFactory.newDirURL(Files.createDirectories(dir.resolve("shop/classes")).toFile()));

    Namespace namespace = new Namespace();
    namespace.put(EjbImporter.PROJECT, project);
    namespace.put(EjbImporter.EJB_DESCRIPTOR_URL, URLFactory.newJarURL(jar.toFile(), "META-INF/ejb-jar.xml"));
    namespace.put(EjbImporter.INCLUDE_EJB_CLASSES_SET, new HashSet(Collections.singleton("shop/CartBean.class")));
    namespace.put(EjbImporter.LOG_TO_SYSTEM_OUT, Boolean.TRUE);
    new EjbImporter(namespace).importEjbs();

    String ejbJar = Files.readString(src.resolve("META-INF/ejb-jar.xml"));
    assertTrue(ejbJar.contains("<ejb-name>Cart</ejb-name>"), ejbJar);
    assertTrue(Files.exists(dir.resolve("shop/imported_classes/shop/CartBean.class")));
    EjbEngine engine = EjbAppManager.getEjbModuleEngine(project).getEjbEngine("Cart");
    assertNotNull(engine.getSessionEngine());
  }
}
